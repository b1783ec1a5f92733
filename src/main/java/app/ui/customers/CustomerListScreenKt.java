/*
 * Composable functions that lay out the customer list in two shapes. CustomerListScreen builds one
 * Scaffold: its top bar's menu action opens the navigation drawer, its button slot shows the add
 * button only while the view model reports a connection, and its body holds the paged customers.
 * CustomerListScreenWide puts a similar Scaffold in one weighted pane of a full-size Row and
 * leaves the rest as an empty column. Both collect listViewModel.isConnected as state, and paging
 * data reaches PagedList through CustomerListErrorState with the shared customerItem renderer.
 * Each function registers a restart lambda built from the arguments it received, so the runtime
 * can recompose it alone.
 */
package app.ui.customers;

import androidx.compose.material.icons.filled.MenuKt;

import androidx.compose.material.icons.Icons;

import app.ui2.TextStyles;

import app.compose.LayoutOutlines;


import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;

import app.ui2.ActionButtonKt;
import app.ui2.PaddedTextKt;
import app.ui2.PagedListKt;
import app.ui2.TopBarScaffoldKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;

import androidx.compose.ui.text.TextStyle;

import app.theme.ColorPalette;
import app.theme.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.text.StringsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import app.compose.Material3Text;
import app.compose.Material3Scaffold;

public final class CustomerListScreenKt {
    /**
     * Throws on any null argument before its restart group opens, so a failure leaves no group
     * unbalanced.
     */
    public static final void CustomerListScreen(Function0<Unit> createCustomerClicked,
            Function1<? super String, Unit> customerClicked, CustomerListViewModel listViewModel,
            Function0<Unit> navigateToCustomerSearch, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(createCustomerClicked, "createCustomerClicked");
        Intrinsics.checkNotNullParameter(customerClicked, "customerClicked");
        Intrinsics.checkNotNullParameter(listViewModel, "listViewModel");
        Intrinsics.checkNotNullParameter(navigateToCustomerSearch, "navigateToCustomerSearch");
        // Opens the restart group that endRestartGroup closes below; every path through this
        // method must reach that call.
        Composer restartGroup = composer.startRestartGroup(-1593924237);
        // Of the lambdas below, only AddButtonContent reads this value, when it decides whether to
        // draw the button.
        State isConnected = SnapshotStateKt.collectAsState(listViewModel.isConnected, null, restartGroup, 0, 1);
        // Top bar content: the customers title, a menu icon whose action opens the navigation
        // drawer through DismissAction, and searchButton as the last composable slot. A new
        // DismissAction is built on each run and captures the same listViewModel.
        final class TitleContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer contentComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                } else {
                    TopBarScaffoldKt.topBarScaffold(
                            StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_customers, contentComposer, 0),
                            new DismissAction(listViewModel), MenuKt.getMenu(Icons.Filled.INSTANCE), null,
                            (Function3) CustomerListComposables.searchButton, contentComposer, 24576, 8);
                }
                return Unit.INSTANCE;
            }

            public TitleContent() {
                super(2);
            }
        }
        // Button slot content: draws nothing while isConnected is false, and the add-customer
        // ActionButton wired to createCustomerClicked while it is true.
        final class AddButtonContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer contentComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                } else if ((Boolean) isConnected.getValue()) {
                    // Shifts the caller's flags left by three before masking. With 3638 from
                    // CompactCustomerListScreen, 3638 << 3 = 29104 and 29104 & 0x70 = 48.
                    int flags = changed << 3 & 0x70;
                    ActionButtonKt.ActionButton(com.valvonix.swipesimple.R.string.lbl_add_customer_button,
                            createCustomerClicked, contentComposer, flags);
                }
                return Unit.INSTANCE;
            }

            public AddButtonContent() {
                super(2);
            }
        }
        // Body content: takes the Scaffold's inner padding and emits one Column node, filling the
        // available size within that padding, that holds the paged customer list.
        final class ScaffoldContent extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
                PaddingValues paddingValues = (PaddingValues) paddingArg;
                Composer contentComposer = (Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                // When the padding bits are empty, they are filled from composer.changed: 4 if the
                // padding changed, 2 if it is the same. For example, incoming 16 with unchanged
                // padding gives 18, and 18 & 0x5b = 18, so the body is skipped while the composer
                // is skipping.
                if ((((flags & 0xe) == 0 ? flags | (contentComposer.changed(paddingValues) ? 4 : 2) : flags)
                        & 0x5b) == 18 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                } else {
                    // Padding is applied after fillMaxSize, so the content stays inside the
                    // padding values the Scaffold passes in.
                    androidx.compose.ui.Modifier modifier = PaddingKt.padding(
                            SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), paddingValues);
                    // The Column is expanded in place: a replaceable group, a group for the node,
                    // then the node itself. The closing calls at the end of this block must match
                    // them in reverse.
                    contentComposer.startReplaceableGroup(-483455358);
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), contentComposer, 0);
                    contentComposer.startReplaceableGroup(-1323940314);
                    // The compound key hash and the current composition locals are read before the
                    // node starts, so they describe this position in the tree and can be written
                    // into the node.
                    int keyHash = contentComposer.getCompoundKeyHash();
                    CompositionLocalMap localMap = contentComposer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    kotlin.jvm.functions.Function3 materializer = LayoutKt.modifierMaterializerOf(modifier);
                    // Layout nodes can only be emitted through an Applier. Any other applier stops
                    // composition in invalidApplier, so the throw null after it is never reached.
                    if (!(contentComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    contentComposer.startReusableNode();
                    // While inserting, a fresh node is created from the constructor; on
                    // recomposition the node already at this slot is reused.
                    if (contentComposer.getInserting()) {
                        contentComposer.createNode(constructor);
                    } else {
                        contentComposer.useNode();
                    }
                    app.compose.ComposeUpdater.set(contentComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.compose.ComposeUpdater.set(contentComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when inserting or when the remembered hash
                    // differs, so an unchanged position needs no update.
                    if (contentComposer.getInserting()
                            || !Intrinsics.areEqual(contentComposer.rememberedValue(), keyHash)) {
                        LayoutOutlines.setCompositeKeyHash(keyHash, contentComposer, keyHash, setKeyHash);
                    }
                    // Passes the materializer along with the group key 2058660585, which
                    // CustomerListScreenWide opens by hand at the same point of its own node
                    // sequence.
                    LayoutOutlines.materializeAndStartContent(0, materializer, app.compose.SkippableUpdaterFactory.SkippableUpdater(contentComposer), contentComposer, 2058660585);
                    // Collects listViewModel.customerState as LazyPagingItems inside the column,
                    // so the list becomes a child of this node.
                    LazyPagingItems lazyPagingItems = LazyPagingItemsKt
                            .collectAsLazyPagingItems(listViewModel.customerState, null, contentComposer, 8, 1);
                    int stable = LazyPagingItems.$stable;
                    // Draws the whole paged list, with its empty-result and error strings, through
                    // PagedList.
                    CustomerListScreenKt.CustomerListErrorState(lazyPagingItems, contentComposer, 8);
                    // These four end calls must stay in this order so that the groups and the node
                    // opened above close in reverse.
                    contentComposer.endReplaceableGroup();
                    contentComposer.endNode();
                    contentComposer.endReplaceableGroup();
                    contentComposer.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }

            public ScaffoldContent() {
                super(3);
            }
        }
        // All three slot lambdas are wrapped by composableLambda under fixed keys, so their
        // identity carries across recompositions of this screen. The 2 and the trailing flag
        // values go unchanged to the Scaffold wrapper.
        Material3Scaffold.Scaffold(null, (Function2) ComposableLambdaKt.composableLambda(restartGroup, 1452816175, true, new TitleContent()),
                null, null, (Function2) ComposableLambdaKt.composableLambda(restartGroup, 206835724, true, new AddButtonContent()), 2,
                0L, 0L, null, (Function3) ComposableLambdaKt.composableLambda(restartGroup, -1676791740, true, new ScaffoldContent()),
                restartGroup, 805330992, 461);
        // endRestartGroup returns null when there is no scope to restart; otherwise the scope is
        // given a lambda that runs this function again.
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable when its scope is invalidated.
            final class RecomposeScreen extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer scopeComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    CustomerListScreenKt.CustomerListScreen(createCustomerClicked, customerClicked, listViewModel,
                            navigateToCustomerSearch, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }

                public RecomposeScreen() {
                    super(2);
                }
            }
            scope.updateScope(new RecomposeScreen());
        }
    }

    /**
     * weight is the list pane's share of the Row and the second pane gets 1 - weight. Since both
     * Row weights must be positive, weight must lie strictly between 0 and 1.
     */
    public static final void CustomerListScreenWide(float weight, CustomerListViewModel listViewModel,
            Function0<Unit> createCustomerClicked, Function0<Unit> navigateToCustomerSearch, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(listViewModel, "listViewModel");
        Intrinsics.checkNotNullParameter(createCustomerClicked, "createCustomerClicked");
        Intrinsics.checkNotNullParameter(navigateToCustomerSearch, "navigateToCustomerSearch");
        // Everything up to endRestartGroup belongs to this group, including the Row node emitted
        // by hand below.
        Composer restartGroup = composer.startRestartGroup(-1841805256);
        State isConnected = SnapshotStateKt.collectAsState(listViewModel.isConnected, null, restartGroup, 0, 1);
        // The Row centres its children horizontally and aligns them to the top.
        HorizontalOrVertical arrangement = Arrangement.INSTANCE.getCenter();
        androidx.compose.ui.Modifier fillElement = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
        restartGroup.startReplaceableGroup(693286680);
        // This is the same node-emission sequence as the Scaffold body column, here applied to a
        // full-size Row.
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getTop(), restartGroup, 0);
        restartGroup.startReplaceableGroup(-1323940314);
        int keyHash = restartGroup.getCompoundKeyHash();
        CompositionLocalMap localMap = restartGroup.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 materializer = LayoutKt.modifierMaterializerOf(fillElement);
        if (!(restartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(constructor);
        } else {
            restartGroup.useNode();
        }
        app.compose.ComposeUpdater.set(restartGroup, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        app.compose.ComposeUpdater.set(restartGroup, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (restartGroup.getInserting() || !Intrinsics.areEqual(restartGroup.rememberedValue(), keyHash)) {
            LayoutOutlines.setCompositeKeyHash(keyHash, restartGroup, keyHash, setKeyHash);
        }
        // Here the materializer is invoked directly, and the Row's content group is opened on the
        // next line.
        materializer.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(restartGroup), restartGroup, 0);
        restartGroup.startReplaceableGroup(2058660585);
        // List pane on the left, remaining width left as an empty column.
        final class WideContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer contentComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                } else {
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    Companion modifierCompanion = Modifier.Companion;
                    // For example, weight 0.4 gives the Scaffold weight 0.4 and the column 0.6, a
                    // 40/60 split of the Row's width. With fill set to true, each pane takes up
                    // its full share.
                    float listWeight = weight;
                    androidx.compose.ui.Modifier listModifier = rowScope.weight(modifierCompanion, listWeight, true);
                    CustomerListViewModel viewModel = listViewModel;
                    // The top bar comes from CustomerListTopBar rather than an inline lambda and
                    // is built on the same view model.
                    ComposableLambda topBar = ComposableLambdaKt.composableLambda(contentComposer, -1274243974, true,
                            new CustomerListTopBar(viewModel));
                    State<Boolean> connectedState = isConnected;
                    Function0<Unit> onCreateCustomer = createCustomerClicked;
                    int flags = changed;
                    // Passes the outer changed value to AddCustomerButtonContent without shifting
                    // it, because that class derives the button flags itself. The body slot comes
                    // from CustomerItemRenderer built on the same view model.
                    Material3Scaffold.Scaffold(listModifier, (Function2) topBar, null, null,
                            (Function2) ComposableLambdaKt.composableLambda(contentComposer, 847308349, true,
                                    new AddCustomerButtonContent(flags, connectedState, onCreateCustomer)),
                            2, 0L, 0L, null,
                            (Function3) ComposableLambdaKt.composableLambda(contentComposer, 270185733, true,
                                    new CustomerItemRenderer(viewModel)),
                            contentComposer, 805330992, 460);
                    // fillMaxHeight on the second weighted pane makes the empty column span the
                    // Row's full height.
                    androidx.compose.ui.Modifier detailModifier = SizeKt
                            .fillMaxHeight(rowScope.weight(modifierCompanion, 1.0F - listWeight, true), 1.0f);
                    // Empty Column node: the same group-and-node sequence as above, with the
                    // content group opened and closed at once because the column has no children.
                    contentComposer.startReplaceableGroup(-483455358);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), contentComposer, 0);
                    contentComposer.startReplaceableGroup(-1323940314);
                    int columnKeyHash = contentComposer.getCompoundKeyHash();
                    CompositionLocalMap columnLocalMap = contentComposer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 columnConstructor = ComposeUiNode.Companion.getConstructor();
                    kotlin.jvm.functions.Function3 columnMaterializer = LayoutKt.modifierMaterializerOf(detailModifier);
                    if (!(contentComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    contentComposer.startReusableNode();
                    if (contentComposer.getInserting()) {
                        contentComposer.createNode(columnConstructor);
                    } else {
                        contentComposer.useNode();
                    }
                    app.compose.ComposeUpdater.set(contentComposer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.compose.ComposeUpdater.set(contentComposer, columnLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 columnSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (contentComposer.getInserting()
                            || !Intrinsics.areEqual(contentComposer.rememberedValue(), columnKeyHash)) {
                        LayoutOutlines.setCompositeKeyHash(columnKeyHash, contentComposer, columnKeyHash, columnSetKeyHash);
                    }
                    columnMaterializer.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(contentComposer), contentComposer, 0);
                    contentComposer.startReplaceableGroup(2058660585);
                    contentComposer.endReplaceableGroup();
                    contentComposer.endNode();
                    contentComposer.endReplaceableGroup();
                    contentComposer.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }

            public WideContent() {
                super(2);
            }
        }
        // Called between the Row's content-group start and end, so both panes become children of
        // the Row node.
        AppTheme.ThemedContent((Function2) ComposableLambdaKt.composableLambda(restartGroup, 1384651446, true, new WideContent()),
                restartGroup, 6);
        // Closes the Row's content group, its node and the two outer groups in reverse of their
        // opening; this must happen before endRestartGroup.
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable when its scope is invalidated.
            final class RecomposeWideScreen extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer scopeComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The restart reuses the captured weight, view model and callbacks.
                    CustomerListScreenKt.CustomerListScreenWide(weight, listViewModel, createCustomerClicked,
                            navigateToCustomerSearch, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }

                public RecomposeWideScreen() {
                    super(2);
                }
            }
            scope.updateScope(new RecomposeWideScreen());
        }
    }

    /**
     * Draws one customer as a full-width clickable Column, 64 high and centred vertically: first
     * the name, then the card details when they are not blank.
     */
    public static final void CustomerListItem(Customer customer, Composer composer, int changed) {
        Composer restartGroup = composer.startRestartGroup(1423116908);
        // For example, with changed 0, a customer equal to the last one gives 2, and 2 & 0xb = 2,
        // so the row is skipped while the composer is skipping. A different customer gives 4 and
        // the row is redrawn.
        if ((((changed & 0xe) == 0 ? (restartGroup.changed(customer) ? 4 : 2) | changed : changed) & 0xb) == 2
                && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            Companion modifierCompanion = Modifier.Companion;
            // A click on the row runs NoOpAction, so tapping a row has no effect.
            androidx.compose.ui.Modifier modifier = app.compose.ClickableModifiers.clickable(
                    app.compose.SizeModifiers.height(SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 64),
                    NoOpAction.INSTANCE);
            HorizontalOrVertical arrangement = Arrangement.INSTANCE.getCenter();
            restartGroup.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), restartGroup, 0);
            restartGroup.startReplaceableGroup(-1323940314);
            int keyHash = restartGroup.getCompoundKeyHash();
            CompositionLocalMap localMap = restartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 materializer = LayoutKt.modifierMaterializerOf(modifier);
            if (!(restartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(constructor);
            } else {
                restartGroup.useNode();
            }
            app.compose.ComposeUpdater.set(restartGroup, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(restartGroup, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (restartGroup.getInserting() || !Intrinsics.areEqual(restartGroup.rememberedValue(), keyHash)) {
                LayoutOutlines.setCompositeKeyHash(keyHash, restartGroup, keyHash, setKeyHash);
            }
            LayoutOutlines.materializeAndStartContent(0, materializer, app.compose.SkippableUpdaterFactory.SkippableUpdater(restartGroup), restartGroup, 2058660585);
            // Both text lines use 16 of horizontal padding and no vertical padding.
            float horizontalPadding = 16;
            androidx.compose.ui.Modifier nameModifier = app.compose.PaddingModifiers.padding(modifierCompanion, horizontalPadding, 0.0F,
                    horizontalPadding, 0.0F, 10);
            // The name is always drawn; only the details line is optional.
            PaddedTextKt.PaddedText(customer.getName(), null, 0L, 0, 0, 0L, 0L, null, nameModifier, null,
                    restartGroup, 100663296, 766);
            String customerCardDetails = customer.getCustomerCardDetails();
            // Blank card details are not shown.
            if (!!StringsKt.isBlank(customerCardDetails)) {
                // Turning a blank string, such as one made only of spaces, into null lets the
                // single null check below handle both cases.
                customerCardDetails = null;
            }
            if (customerCardDetails != null) {
                androidx.compose.ui.Modifier detailsModifier = app.compose.PaddingModifiers.padding(modifierCompanion, horizontalPadding,
                        0.0F, horizontalPadding, 0.0F, 10);
                long color;
                // The text colour and the style colour both come from paletteSlot13; the style
                // also sets a 14sp size, a 20sp line height and a medium weight.
                long styleColor = color = ColorPalette.paletteSlot13;
                FontWeight fontWeight = FontWeight.Companion.getMedium();
                long lineHeight = TextUnitKt.getSp(20);
                long fontSize = TextUnitKt.getSp(14);
                Material3Text.Text(customerCardDetails, detailsModifier, color, 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null,
                        TextStyles.TextStyle(styleColor, fontSize, fontWeight, 0L, 0, lineHeight, null, 16646136),
                        restartGroup, 48, 3120, 55288);
            }
            // Closes the groups and the node the column opened above, as the explicit end calls do
            // in the other functions.
            LayoutOutlines.endGroups(restartGroup, false, true, false, false);
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            // RecomposeCustomerListItem keeps the customer and the original flags so that the row
            // can be redrawn alone.
            scope.updateScope(new RecomposeCustomerListItem(customer, changed));
        }
    }

    /**
     * Draws the whole paged customer list through PagedList, passing it the refresh-error,
     * page-fetch-error and empty-result strings and the shared customerItem renderer.
     */
    public static final void CustomerListErrorState(LazyPagingItems<Customer> lazyPagingItems, Composer composer,
            int changed) {
        Composer restartGroup = composer.startRestartGroup(1991209163);
        int flags;
        // When the caller left the items bits empty, they are filled from composer.changed: 4 for
        // new items, 2 for the same ones.
        if ((changed & 0xe) == 0) {
            flags = (restartGroup.changed(lazyPagingItems) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // For example, changed 0 with the same LazyPagingItems gives 2, so the list is skipped
        // while the composer is skipping.
        if ((flags & 0xb) == 2 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            Integer emptyResult = com.valvonix.swipesimple.R.string.lbl_fetch_customers_empty_result;
            ComposableLambda itemContent = CustomerListComposables.customerItem;
            int stable = LazyPagingItems.$stable;
            // Only the items' own bits (flags & 0xe) are forwarded, combined with the fixed value
            // 0xdb6008; the string CustomerListScreenLazyColumn is passed unchanged.
            PagedListKt.PagedList(lazyPagingItems, com.valvonix.swipesimple.R.string.lbl_fetch_customers_refresh_error,
                    com.valvonix.swipesimple.R.string.lbl_fetch_customers_page_fetch_error, emptyResult, null, false,
                    "CustomerListScreenLazyColumn", (Function3) itemContent, restartGroup, flags & 0xe | 0xdb6008, 0);
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            // Distributor receives the items and the original changed value, and is used to
            // restart this function.
            scope.updateScope(new Distributor(lazyPagingItems, changed));
        }
    }
}
