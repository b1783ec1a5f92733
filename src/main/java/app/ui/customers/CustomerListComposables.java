package app.ui.customers;

/**
 * Static instances created once. The top-bar lambdas read searchIcon and searchFieldIcon from
 * here.
 */
public final class CustomerListComposables {

    public static final a1.a_2 searchIcon = new a1.a_2(-1474961886, SearchIconLambda.INSTANCE, false);
    public static final a1.a_2 searchButton = new a1.a_2(1384760415, TopAppBarSearchLambda.INSTANCE, false);
    public static final a1.a_2 searchFieldIcon = new a1.a_2(-924472089, SearchFieldIconLambda.INSTANCE, false);
    public static final a1.a_2 searchFieldButton = new a1.a_2(-2028683958, TopAppBarActionLambda.INSTANCE, false);
    public static final a1.a_2 customerItem = new a1.a_2(494744841, CustomerItemLambda.INSTANCE, false);
}
