/*
 * Shows the customer search: a search bar whose text either starts a lookup in
 * CustomerSearchViewModel or clears its results, a list of result rows, and a selection path that
 * copies a customer into InvoiceViewModel and then calls onDismiss. CustomerSearchScreen builds
 * the callbacks and the bar; CustomerRow draws each result, and its click reaches the same
 * OnCustomerSelected callback through CustomerSelectAction. Submitting typed text goes the same
 * way, with empty id, phone and email. Both composables sit in Compose restart groups and register
 * lambdas that re-run them with the same arguments.
 */
package app.customersearch;

import app.ui2.TextStyles;

import androidx.compose.foundation.layout.Arrangement;
import app.compose.LayoutOutlines;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;
import androidx.compose.foundation.layout.ColumnKt;

import app.validation.ContactValidators;
import app.invoice.ui.InvoiceViewModel;

import app.compose.Material3Divider;
import app.compose.Material3Text;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import app.theme.ColorPalette;

import app.ui2.LazyItemList;

import kotlinx.coroutines.Job;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Only static composables live here; the class keeps no state.
 */
public final class CustomerSearchContent {
    /**
     * Every parameter is checked non-null before the restart group opens; that group is closed by
     * endRestartGroup at the end, whichever branch the body takes.
     */
    public static final void CustomerSearchScreen(final TextFieldValue searchTerm,
            final Function1<? super TextFieldValue, Unit> onSearchTermUpdated, final InvoiceViewModel invoiceViewModel,
            final CustomerSearchViewModel customerSearchViewModel, final Function0<Unit> onDismiss, Composer composer,
            final int i) {
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        Intrinsics.checkNotNullParameter(onSearchTermUpdated, "onSearchTermUpdated");
        Intrinsics.checkNotNullParameter(invoiceViewModel, "invoiceViewModel");
        Intrinsics.checkNotNullParameter(customerSearchViewModel, "customerSearchViewModel");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer composerImpl = composer.startRestartGroup(-1062016395);
        // Copies the chosen customer into the invoice and closes the search
        final class OnCustomerSelected extends Lambda implements Function4 {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                String id = (String) obj;
                String name = (String) obj2;
                String phone = (String) obj3;
                String email = (String) obj4;
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(phone, "phone");
                Intrinsics.checkNotNullParameter(email, "email");
                InvoiceViewModel invoiceViewModel2 = invoiceViewModel;
                // customerId gets the id as given, so a typed name selected through
                // SelectTypedName stores an empty id.
                invoiceViewModel2.customerId.setValue(id);
                invoiceViewModel2.customerName.updateText(name);
                // Keeps only the digits of phone and then at most the last 10, e.g. "+1 (555)
                // 123-4567" gives "15551234567" and then "5551234567"; shorter input is kept whole
                // and an empty phone stays empty.
                StringBuilder filterTo = new StringBuilder();
                int length = phone.length();
                for (int index = 0; index < length; index++) {
                    char charAt = phone.charAt(index);
                    if (Character.isDigit(charAt)) {
                        filterTo.append(charAt);
                    }
                }
                String sb = filterTo.toString();
                Intrinsics.checkNotNullExpressionValue(sb, "filterTo(StringBuilder(), predicate).toString()");
                String digits = StringsKt.takeLast(sb, 10);
                ContactValidators contactFields = invoiceViewModel2.phoneAndEmail;
                contactFields.phoneValidator.updateText(digits);
                contactFields.emailValidator.updateText(email);
                // onDismiss is called only after every invoice field has been written.
                onDismiss.invoke();
                return Unit.INSTANCE;
            }

            public OnCustomerSelected() {
                super(4);
            }
        }
        // One instance serves both the list rows and SelectTypedName, so both selection paths
        // write the invoice the same way.
        final OnCustomerSelected onCustomerSelected = new OnCustomerSelected();
        // The placeholder text for the bar is read from a string resource during this composition.
        String hint = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_invoice_customer_search_hint, composerImpl, 0);
        // Passes the new text on and restarts the customer lookup
        final class OnSearchTermChanged extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                TextFieldValue it = (TextFieldValue) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The caller's text state is updated before the lookup is restarted.
                onSearchTermUpdated.invoke(it);
                String searchText = it.getText();
                CustomerSearchViewModel customerSearchViewModel2 = customerSearchViewModel;
                Intrinsics.checkNotNullParameter(searchText, "searchTerm");
                // The previous searchJob is passed to cancel(null) before a replacement is stored, so
                // searchJob only ever holds the newest job.
                Job searchJob = customerSearchViewModel2.searchJob;
                if (searchJob != null) {
                    searchJob.cancel(null);
                }
                // z is true only for text of length 1 or more; empty text clears the results
                // instead of querying.
                boolean z = true;
                if (searchText.length() <= 0) {
                    z = false;
                }
                if (z) {
                    // The task runs in viewModelScope, so it ends with the view model as well as
                    // when the next text change cancels it.
                    customerSearchViewModel2.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(customerSearchViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchCustomersTask(customerSearchViewModel2, searchText, null));
                } else {
                    // customerResults and customerItems are one list, so this also empties what
                    // SearchResults shows.
                    customerSearchViewModel2.customerResults.clear();
                }
                return Unit.INSTANCE;
            }

            public OnSearchTermChanged() {
                super(1);
            }
        }
        OnSearchTermChanged onSearchTermChanged = new OnSearchTermChanged();
        // The dismiss wrapper is rebuilt only when changed(onDismiss) is true or nothing is stored yet;
        // otherwise the stored one is reused.
        composerImpl.startReplaceableGroup(1157296644);
        boolean dismissChanged = composerImpl.changed(onDismiss);
        Object rememberedDismiss = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (dismissChanged || rememberedDismiss == empty) {
            // Takes no arguments and only forwards to onDismiss.
            final class DismissAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                }

                public DismissAction() {
                    super(0);
                }
            }
            rememberedDismiss = new DismissAction();
            composerImpl.updateRememberedValue(rememberedDismiss);
        }
        composerImpl.endReplaceableGroup();
        Function0 dismissAction = (Function0) rememberedDismiss;
        // Same remember pattern, keyed on onCustomerSelected, for the handler run when the typed
        // text is submitted.
        composerImpl.startReplaceableGroup(1157296644);
        boolean submitChanged = composerImpl.changed(onCustomerSelected);
        Object rememberedSubmit = composerImpl.rememberedValue();
        if (submitChanged || rememberedSubmit == empty) {
            // Uses the typed text as the customer name, without an id, phone or email
            final class SelectTypedName extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    String it = (String) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The text becomes the name; id, phone and email are empty, so the digit
                    // filter leaves the phone empty too.
                    onCustomerSelected.invoke("", it, "", "");
                    return Unit.INSTANCE;
                }

                public SelectTypedName() {
                    super(1);
                }
            }
            rememberedSubmit = new SelectTypedName();
            composerImpl.updateRememberedValue(rememberedSubmit);
        }
        composerImpl.endReplaceableGroup();
        // Draws the result list, skipped when flags & 11 equal 2 and the composer is skipping.
        final class SearchResults extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Each entry is drawn by a CustomerItemLambda bound to onCustomerSelected;
                    // customerItems is the list OnSearchTermChanged clears.
                    LazyItemList.LazyItemList(customerSearchViewModel.customerItems,
                            (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composer2, 2141497888, true, new CustomerItemLambda(onCustomerSelected)), composer2, 56);
                }
                return Unit.INSTANCE;
            }

            public SearchResults() {
                super(2);
            }
        }
        // Moves the caller's flag bits for searchTerm (mask 14) three places up into mask 112, the
        // slot of SearchBar's second argument, which is also searchTerm; e.g. i = 6 gives 48.
        int shiftedFlags = i << 3;
        // onSearchTermChanged is built anew on each composition, while the dismiss and submit
        // handlers come from the remembered slots above.
        SearchBarKt.SearchBar(hint, searchTerm, onSearchTermChanged, dismissAction, (Function1) rememberedSubmit, null,
                false, (Function2) ComposableLambdaKt.composableLambda(composerImpl, -1730432659, true, new SearchResults()), composerImpl,
                (shiftedFlags & 112) | 12582912, 96);
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda re-enters CustomerSearchScreen with the captured arguments and
            // the original i with bit 1 set, passed through updateChangedFlags.
            final class RecomposeCustomerSearch extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    ((Number) obj2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                    CustomerSearchContent.CustomerSearchScreen(searchTerm, onSearchTermUpdated, invoiceViewModel,
                            customerSearchViewModel, onDismiss, (Composer) obj, updateChangedFlags);
                    return Unit.INSTANCE;
                }

                public RecomposeCustomerSearch() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RecomposeCustomerSearch());
        }
    }

    /**
     * Draws one result as a clickable column: the name, then phone and email when present, then a
     * 14-unit spacer and a divider; a click passes the customer's fields to onSelect.
     */
    public static final void CustomerRow(final Customer customer, final Function4 onSelect, Composer composer,
            final int i) {
        int dirty;
        Composer composerImpl = composer.startRestartGroup(-56999842);
        // Missing bits for customer come from changed(customer): 4 if true, else 2; onSelect gets 32 or
        // 16 from changedInstance() the same way.
        if ((i & 14) == 0) {
            if (composerImpl.changed(customer)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty |= i;
        } else {
            dirty = i;
        }
        if ((i & 112) == 0) {
            dirty |= composerImpl.changedInstance(onSelect) ? 32 : 16;
        }
        // skipToGroupEnd() replaces drawing only when dirty & 91 equals 18, e.g. 2 | 16, and getSkipping() is true.
        if ((dirty & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Companion modifier = Modifier.Companion;
            androidx.compose.ui.Modifier fillMaxWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            // f is reused for the spacer height below the email.
            float f = 14;
            // Full width, with 32 and 14 as the first two padding values, and clickable through a
            // CustomerSelectAction for this customer.
            Modifier columnModifier = app.compose.ClickableModifiers.clickable(
                    app.compose.PaddingModifiers.padding(fillMaxWidth, 32, f, 0.0f, 0.0f, 12),
                    new CustomerSelectAction(onSelect, customer));
            composerImpl.startReplaceableGroup(-483455358);
            // Column children stack from the top and align to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 skippableUpdate = LayoutKt.modifierMaterializerOf(columnModifier);
            // The throw is reached only if invalidApplier() returns; nothing below runs unless the composer's
            // field applier is an Applier.
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // A new node is created while inserting; otherwise the existing one is reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The measure policy and composition locals are written to the node through
            // ComposeUpdater.set before its modifier is applied.
            app.compose.ComposeUpdater.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composerImpl, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting is set or the stored value differs from compoundKeyHash.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
                LayoutOutlines.setCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash);
            }
            // Applies the clickable, padded column modifier to the node.
            skippableUpdate.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);
            // The name is drawn for every customer, unlike phone and email.
            String name = customer.getName();
            FontWeight fontWeight = FontWeight.Companion.getW500();
            long sp = TextUnitKt.getSp(24);
            long sp2 = TextUnitKt.getSp(16);
            // getSp(24) and getSp(16) feed the name style; the phone and email lines below use 20 and 14.
            TextStyle textStyle = TextStyles.TextStyle(0L, sp2, fontWeight, 0L, 0, sp, null, 16646137);
            Material3Text.Text(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle,
                    composerImpl, 0, 3120, 55294);
            String phone = customer.getPhone();
            // This startReplaceableGroup() call pairs with the endReplaceableGroup() after the block whether or not the phone is
            // shown; the phone needs to be non-null and non-empty.
            composerImpl.startReplaceableGroup(834371905);
            // z ends true only for a non-empty phone; a null or empty phone skips the Text, but
            // the group is still ended.
            if (phone != null) {
                boolean z = true;
                if (phone.length() <= 0) {
                    z = false;
                }
                if (z) {
                    Modifier phoneModifier = app.compose.PaddingModifiers.padding(modifier, 0.0f, 2, 0.0f, 0.0f, 13);
                    // Phone and email both use paletteSlot13 as the text color and in their style,
                    // and 2 as the second padding value.
                    long j = ColorPalette.paletteSlot13;
                    long sp3 = TextUnitKt.getSp(20);
                    long sp4 = TextUnitKt.getSp(14);
                    Material3Text.Text(phone, phoneModifier, j, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            TextStyles.TextStyle(j, sp4, fontWeight, 0L, 0, sp3, null, 16646136), composerImpl, 48, 3120,
                            55288);
                }
            }
            composerImpl.endReplaceableGroup();
            String email = customer.getEmail();
            composerImpl.startReplaceableGroup(834372526);
            // Same non-null, non-empty rule as the phone, written as one condition.
            if (email != null && email.length() > 0) {
                long j = ColorPalette.paletteSlot13;
                Material3Text.Text(email, app.compose.PaddingModifiers.padding(modifier, 0.0f, 2, 0.0f, 0.0f, 13), j, 0L, null,
                        null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        TextStyles.TextStyle(j, TextUnitKt.getSp(14), fontWeight, 0L, 0, TextUnitKt.getSp(20), null, 16646136), composerImpl, 48,
                        3120, 55288);
            }
            composerImpl.endReplaceableGroup();
            // Spacer height f matches the row's second padding value, 14.
            SpacerKt.Spacer(app.compose.SizeModifiers.height(modifier, f), composerImpl, 0);
            // The divider ends each row, so consecutive results are separated.
            Material3Divider.Divider(null, 0.0f, 0L, composerImpl, 0, 7);
            LayoutOutlines.endGroups(composerImpl, false, true, false, false);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart reuses the caller's i, not the dirty flags computed above.
            endRestartGroup.updateScope(new CustomerRowLambda(customer, onSelect, i));
        }
    }
}
