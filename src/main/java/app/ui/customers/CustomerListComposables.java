/*
 * Holds five composable lambda wrappers, each built once at class load around a singleton lambda
 * with a fixed key. The top app bar lambdas read searchIcon and searchFieldIcon from here as their
 * button content.
 */
package app.ui.customers;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class CustomerListComposables {

    public static final ComposableLambdaImpl searchIcon = new ComposableLambdaImpl(-1474961886, false, SearchIconLambda.INSTANCE);
    public static final ComposableLambdaImpl searchButton = new ComposableLambdaImpl(1384760415, false, TopAppBarSearchLambda.INSTANCE);
    public static final ComposableLambdaImpl searchFieldIcon = new ComposableLambdaImpl(-924472089, false, SearchFieldIconLambda.INSTANCE);
    public static final ComposableLambdaImpl searchFieldButton = new ComposableLambdaImpl(-2028683958, false, TopAppBarActionLambda.INSTANCE);
    public static final ComposableLambdaImpl customerItem = new ComposableLambdaImpl(494744841, false, CustomerItemLambda.INSTANCE);
}
