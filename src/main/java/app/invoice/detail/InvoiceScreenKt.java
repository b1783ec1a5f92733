/*
 * Builds an invoice detail view with Jetpack Compose. Two screen functions each read
 * viewModel.detailsState once per pass and hand the result to the top bar, bottom bar and body
 * lambdas of a Scaffold inside AppTheme. InvoiceContent starts the fetch keyed by invoiceId and
 * branches on the same state: a lazy list of the invoice, a loading indicator, an error flow or a
 * placeholder label. The view model's secondaryState holds a pending InvoiceStatus; a non-null
 * value opens showConfirmationDialog, and the dialog's dismiss request sets it back to null. The
 * row functions open layout node groups by hand, so each start call must be matched by its end
 * call in the same order.
 */
package app.invoice.detail;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement.SpacedAligned;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceStatus;

import app.result.ApiResult;

import app.invoice.ui.InvoiceLabelsKt;
import app.invoice.ui.InvoiceStatusViews;

import app.ui.dialog.ErrorDialogContent;

import java.time.ZonedDateTime;

import java.util.List;

import app.compose.Material3Text;
import app.compose.Material3Scaffold;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.ScopeUpdateScope;

import app.theme.AppTheme;
import app.theme.ColorPalette;

import app.ui2.LoadingIndicatorKt;
import app.ui2.PaddedTextKt;

import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import androidx.compose.foundation.layout.Arrangement.Horizontal;
import androidx.compose.foundation.layout.RowKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.activity.compose.BackHandlerKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Compose screens and rows for one invoice's details. Each top-level function has the same shape:
 * it works out skip flags from changed, then either draws or skips, and then stores a restart
 * lambda on the scope when composerImpl.endRestartGroup() returns one.
 */
public final class InvoiceScreenKt {

    /**
     * Asks the user to confirm a status change. Only VOIDED and MARKED_PAID get a title and body
     * text; for any other status both slots draw nothing. Nothing here reads changed to decide on
     * skipping, so the dialog is rebuilt whenever this function runs. changed is used only by the
     * restart lambda.
     */
    public static final void showConfirmationDialog(InvoiceDetailsViewModel viewModel, InvoiceStatus status,
            Function0<Unit> onConfirm, Composer composer, int changed) {
        // Must be closed by the endRestartGroup call after the AlertDialog. No return path exists
        // between the two, so the group cannot be left open.
        Composer composerImpl = composer.startRestartGroup(1756197926);
        long backgroundColor = ColorKt.Color(0xFFFFFFFFL);
        // The test tag lets UI tests find this dialog by the name "ConfirmationDialog".
        Modifier modifier = TestTagKt.testTag(Modifier.Companion, "ConfirmationDialog");
        // The dismiss request clears secondaryState. InvoiceContent shows this dialog only while
        // that value is non-null, so clearing it removes the dialog on the next pass.
        final class DismissRequest extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                viewModel.secondaryState.setValue(null);
                return Unit.INSTANCE;
            }

            public DismissRequest() {
                super(0);
            }
        }
        // Confirm slot. The button label comes from StatusButtonLambda over the same status, so
        // the confirm text follows whichever status is pending.
        final class ConfirmButton extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer innerComposer = (Composer) composerArg;
                // 0xb covers bits 0, 1 and 3 of the lambda's flags. The body is skipped only when
                // bit 1 alone among them is set (value 2) and innerComposer.getSkipping() is also true. The
                // other lambdas in this file use the same test.
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    // This is built inside the else branch, so every run that is not skipped makes
                    // a fresh DismissDialogAction over the current viewModel and onConfirm.
                    DismissDialogAction onClick = new DismissDialogAction(viewModel, onConfirm);
                    // The label lambda is wrapped with composableLambda under a fixed key in
                    // innerComposer. This lets it keep its identity across passes while its
                    // captured status is updated.
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null,
                            (Function3) ComposableLambdaKt.composableLambda(innerComposer, 265425515, true, new StatusButtonLambda(status)), innerComposer,
                            805306368, 510);
                }
                return Unit.INSTANCE;
            }

            public ConfirmButton() {
                super(2);
            }
        }
        // Cancel slot. It needs only the view model, so it clears the dialog through a new
        // ClearDialogAction and uses a shared label lambda instead of a status-specific one.
        final class DismissButton extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer innerComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    ButtonKt.TextButton(new ClearDialogAction(viewModel), null, false, null, null, null, null, null, null,
                            (Function3) InvoiceDetailsLambdas.cancelButtonContent, innerComposer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }

            public DismissButton() {
                super(2);
            }
        }
        // Title slot. It picks a string resource from status and draws it with Material3Text at
        // default styling; every argument after the string is left at zero or null.
        final class DialogTitle extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer innerComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    int titleRes;
                    // status is non-null on the path from InvoiceContent, which checks
                    // pendingStatus before calling. A Java switch on a null enum would throw
                    // NullPointerException.
                    switch (status) {
                        case VOIDED:
                            // Each case opens with its own constant. Every path, including the
                            // default early return, reaches innerComposer.endReplaceableGroup() before leaving, so
                            // keep startReplaceableGroup and endReplaceableGroup paired when adding a status.
                            innerComposer.startReplaceableGroup(-907469866);
                            titleRes = com.valvonix.swipesimple.R.string.lbl_void_confirmation_title;
                            break;
                        case MARKED_PAID:
                            innerComposer.startReplaceableGroup(-907469750);
                            titleRes = com.valvonix.swipesimple.R.string.lbl_mark_as_paid_confirmation_title;
                            break;
                        default:
                            // Only voiding and marking as paid have a title.
                            innerComposer.startReplaceableGroup(-907469608);
                            innerComposer.endReplaceableGroup();
                            return Unit.INSTANCE;
                    }
                    // Reached only after one of the two cases has set titleRes, because the
                    // default case returns first. Both the lookup and the Text call therefore sit
                    // inside the case's group.
                    String title = StringResources_androidKt.stringResource(titleRes, innerComposer, 0);
                    Material3Text.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            innerComposer, 0, 0, 131070);
                    innerComposer.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }

            public DialogTitle() {
                super(2);
            }
        }
        // Body text slot. It has the same shape as the title with different resource ids: VOIDED
        // and MARKED_PAID each get a confirmation sentence, and any other status returns with an
        // empty group.
        final class DialogText extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer innerComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    int textRes;
                    switch (status) {
                        case VOIDED:
                            innerComposer.startReplaceableGroup(-907469488);
                            textRes = com.valvonix.swipesimple.R.string.lbl_confirm_void_invoice;
                            break;
                        case MARKED_PAID:
                            innerComposer.startReplaceableGroup(-907469375);
                            textRes = com.valvonix.swipesimple.R.string.lbl_confirm_mark_as_paid_invoice;
                            break;
                        default:
                            innerComposer.startReplaceableGroup(-907469275);
                            innerComposer.endReplaceableGroup();
                            return Unit.INSTANCE;
                    }
                    // Resolved through stringResource in the current composer, so the text follows
                    // the device's configured language on each pass.
                    String text = StringResources_androidKt.stringResource(textRes, innerComposer, 0);
                    Material3Text.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            innerComposer, 0, 0, 131070);
                    innerComposer.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }

            public DialogText() {
                super(2);
            }
        }
        // Fills the confirm, dismiss, title and text slots, each wrapped with its own fixed key.
        // The dismiss-request lambda is built fresh on every call rather than remembered.
        app.compose.Material3AlertDialog.AlertDialog(new DismissRequest(), (Function2) ComposableLambdaKt.composableLambda(composerImpl, 1895290478, true, new ConfirmButton()), modifier,
                (Function2) ComposableLambdaKt.composableLambda(composerImpl, -1872282768, true, new DismissButton()), null,
                (Function2) ComposableLambdaKt.composableLambda(composerImpl, -1344888718, true, new DialogTitle()),
                (Function2) ComposableLambdaKt.composableLambda(composerImpl, -1081191693, true, new DialogText()), null, backgroundColor, 0L, 0L, 0L, 0.0F,
                null, composerImpl, 102436272, 0, 16016);
        // A non-null scope means the runtime may later re-run this function on its own. The lambda
        // stored on it calls showConfirmationDialog again with the captured viewModel, status and
        // onConfirm.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Re-invokes this composable with the same arguments on recomposition.
            final class ConfirmationDialogRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // changed | 1 sets bit 0 before the flags are updated. For example, the 8
                    // passed by InvoiceContent becomes 9 here.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    InvoiceScreenKt.showConfirmationDialog(viewModel, status, onConfirm, innerComposer, updatedFlags);
                    return Unit.INSTANCE;
                }

                public ConfirmationDialogRestart() {
                    super(2);
                }
            }
            scope.updateScope(new ConfirmationDialogRestart());
        }
    }

    /**
     * Lazy list of an invoice's fields in a fixed order: customer, sent date, status, optional due
     * date and tip, separator, line items, subtotal, discounts, tax, total, note, end item.
     * Reordering the scope.item calls reorders the screen.
     */
    public static final void InvoiceDetailsContent(InvoiceDetails invoice, PaddingValues padding, boolean showTip,
            Composer composer, int changed) {
        // dirty starts as the caller's bits. The composer fills in only the fields the caller left
        // at zero.
        int dirty = changed;
        Composer composerImpl = composer.startRestartGroup(1465507986);
        // Each parameter has its own field in changed: invoice uses bits 1 to 3 (mask 0xe),
        // padding bits 4 to 6 (0x70) and showTip bits 7 to 9 (0x380). When a field is zero, the
        // composer compares the value with the previous one and writes 4, 32 or 256 if it changed,
        // or 2, 16 or 128 if it did not.
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(invoice) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(padding) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(showTip) ? 256 : 128;
        }
        // 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and equals 146 (2 + 16 + 128) only when all
        // three parameters read as unchanged and bit 0 is clear. Example: a changed invoice with
        // the other two unchanged gives 4 + 16 + 128 = 148. 148 & 0x2db is 144, so the list is
        // drawn.
        if ((dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Horizontal defaultArrangement = Arrangement.INSTANCE.getStart();
            // The same 16 is used as the gap between list items and as the base inset on all four
            // sides.
            float spacing = 16;
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = app.compose.SpacedByArrangements.spacedBy(spacing, Alignment.Companion.getTop());
            // The incoming padding is added on top of the 16. For example, 56 from padding.calculateTopPadding()
            // gives a top inset of 72.
            float topPadding = app.compose.PaddingValuesSides.calculateTopPadding(padding) + spacing;
            // Bottom inset is built like the top one: the incoming bottom padding plus 16.
            float bottomPadding = app.compose.PaddingValuesSides.calculateBottomPadding(padding) + spacing;
            // Left and right get the plain 16. Only the top and bottom of padding reach the list's
            // content padding.
            PaddingValues contentPadding = app.compose.PaddingModifiers.PaddingValues(spacing, topPadding, spacing, bottomPadding, 0);
            // Copies dirty so the list builder lambda can pass the current flags to the rows that
            // take them.
            int itemFlags = dirty;
            // Runs as the LazyColumn's content builder and declares every row. Each item call
            // passes a null key and a null content type, so rows are identified by their position.
            // Adding or removing a conditional row shifts the positions of the rows after it.
            final class ListContent extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object scopeArg) {
                    LazyListScope scope = (LazyListScope) scopeArg;
                    Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                    // The first three rows get both details and flags. The later rows capture only
                    // the values they draw.
                    InvoiceDetails details = invoice;
                    int flags = itemFlags;
                    InvoiceItemLambda customerNameItem = new InvoiceItemLambda(details, flags);
                    scope.item(null, null, (Function3) new ComposableLambdaImpl(1194761254, true, customerNameItem));
                    InvoiceNotesItemLambda dateSentItem = new InvoiceNotesItemLambda(details, flags);
                    scope.item(null, null, (Function3) new ComposableLambdaImpl(-1305736675, true, dateSentItem));
                    InvoiceTotalsItemLambda statusItem = new InvoiceTotalsItemLambda(details, flags);
                    scope.item(null, null, (Function3) new ComposableLambdaImpl(983739742, true, statusItem));
                    // The due-date row exists only when getDueAt returns a non-null time. When it
                    // is null, the following rows move up one position.
                    ZonedDateTime dueAt = details.getDueAt();
                    if (dueAt != null) {
                        DateItemLambda dueDateItem = new DateItemLambda(dueAt);
                        scope.item(null, null, (Function3) new ComposableLambdaImpl(1841852212, true, dueDateItem));
                    }
                    // The tip row needs both the showTip argument and the invoice's own
                    // getPromptForTip to be true. Either one being false drops it.
                    if (showTip && details.getPromptForTip()) {
                        scope.item(null, null, (Function3) InvoiceDetailsLambdas.tipPromptContent);
                    }
                    scope.item(null, null, (Function3) InvoiceDetailsLambdas.sectionHeaderContent);
                    // Both the item rows and the divider after them sit inside this check. An
                    // empty item list therefore produces neither.
                    if (!details.getItems().isEmpty()) {
                        List<Invoice.Item> items = details.getItems();
                        int size = items.size();
                        // items takes the count, a null key, a per-index content-type lambda and a
                        // per-index row lambda. Both lambdas capture the same items list.
                        InvoiceItemIndexLambda itemContentType = new InvoiceItemIndexLambda(items);
                        InvoiceItemListLambda invoiceItemRow = new InvoiceItemListLambda(items);
                        scope.items(size, null, itemContentType, (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(-632812321, true, invoiceItemRow));
                        scope.item(null, null, (Function3) InvoiceDetailsLambdas.dividerContent);
                    }
                    if (details.hasSubtotal()) {
                        SubtotalItemLambda subtotalItem = new SubtotalItemLambda(details);
                        scope.item(null, null, (Function3) new ComposableLambdaImpl(607772601, true, subtotalItem));
                    }
                    // Discounts are added without an emptiness check. A list of size 0 makes items
                    // add no rows, so no guard is needed.
                    List<AppliedDiscount> discounts = details.getDiscounts();
                    int size = discounts.size();
                    ListGetLambda discountContentType = new ListGetLambda(discounts);
                    AppliedDiscountListLambda discountRow = new AppliedDiscountListLambda(discounts);
                    scope.items(size, null, discountContentType, (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(-632812321, true, discountRow));
                    // Worked cases for the check below: an adjustment with dual pricing off adds
                    // the tax row; an adjustment with dual pricing on and a null tax does not; no
                    // adjustment but a non-null tax adds it.
                    Invoice.Adjustment adjustment = details.getAdjustment();
                    // Tax row shows for a non dual-pricing adjustment or a plain tax.
                    if ((adjustment != null && !adjustment.getAdjustmentDisplay().isDualPricingEnabled())
                            || details.getTax() != null) {
                        AdjustmentTaxItemLambda taxItem = new AdjustmentTaxItemLambda(details);
                        scope.item(null, null, (Function3) new ComposableLambdaImpl(-1397718278, true, taxItem));
                    }
                    AmountItemLambda totalItem = new AmountItemLambda(details);
                    scope.item(null, null, (Function3) new ComposableLambdaImpl(1267725280, true, totalItem));
                    // Only null suppresses the note row. An empty string still adds a row with
                    // empty text.
                    String note = details.getNote();
                    if (note != null) {
                        TextItemLambda noteItem = new TextItemLambda(note);
                        scope.item(null, null, (Function3) new ComposableLambdaImpl(682454269, true, noteItem));
                    }
                    // The closing spacer row is added unconditionally and always comes last.
                    scope.item(null, null, (Function3) InvoiceDetailsLambdas.verticalSpacerContent);
                    return Unit.INSTANCE;
                }

                public ListContent() {
                    super(1);
                }
            }
            // The list fills the available height and is tagged for tests. contentPadding and the
            // 16-spaced arrangement come from the values computed above.
            app.compose.FoundationLazyColumn.LazyColumn(TestTagKt.testTag(SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0f), "InvoiceDetailsLazyColumn"), null,
                    contentPadding, false, verticalArrangement, null, null, false, new ListContent(), composerImpl,
                    24582, 234);
        }
        // The restart lambda re-runs this function with the captured invoice, padding and showTip,
        // and with changed plus bit 0.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final class DetailsContentRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    InvoiceScreenKt.InvoiceDetailsContent(invoice, padding, showTip, innerComposer, updatedFlags);
                    return Unit.INSTANCE;
                }

                public DetailsContentRestart() {
                    super(2);
                }
            }
            scope.updateScope(new DetailsContentRestart());
        }
    }

    /**
     * Detail screen that can be closed. onClose may be null, in which case a back press does
     * nothing here. changed is not used for skipping; it goes only to the body lambda and the
     * restart lambda.
     */
    public static final void InvoiceDetailsScreen(boolean showCloseButton, Function1<? super Boolean, Unit> onClose,
            InvoiceDetailsViewModel viewModel, String invoiceId, Function1<? super String, Unit> onErrorToast,
            Composer composer, int changed) {
        // viewModel, invoiceId and onErrorToast must be non-null. Kotlin's check throws at once on
        // null, before any group is opened. onClose is not checked because null is allowed.
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(invoiceId, "invoiceId");
        Intrinsics.checkNotNullParameter(onErrorToast, "onErrorToast");
        Composer composerImpl = composer.startRestartGroup(1691456096);
        // Back handler. It tells the caller whether the invoice details finished loading when the
        // user leaves.
        final class BackPressed extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Copied to a local so the null check and the call use the same reference.
                Function1<? super Boolean, Unit> callback = onClose;
                if (callback != null) {
                    // Reports whether the invoice details were loaded.
                    callback.invoke(viewModel.getStatusState() instanceof ApiResult.Success);
                }
                return Unit.INSTANCE;
            }

            public BackPressed() {
                super(0);
            }
        }
        ((BackHandlerKt) null).BackHandler(false, new BackPressed(), composerImpl, 0, 1);
        // Read once in the outer function. The same result object is then captured by
        // ScreenContent and shared by the top bar, bottom bar and body.
        ApiResult result = (ApiResult) viewModel.detailsState.getValue();
        final class ScreenContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer innerComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    // Raw ApiResult is assigned to a typed local. No runtime check happens here,
                    // so the lambdas rely on detailsState holding InvoiceDetails and ApiErrors.
                    ApiResult<InvoiceDetails, ApiErrors> detailsResult = result;
                    Material3Scaffold.Scaffold(null,
                            (Function2) ComposableLambdaKt.composableLambda(innerComposer, 461819386, true, new ReferenceIdLabel(showCloseButton, detailsResult, onClose, viewModel)),
                            (Function2) ComposableLambdaKt.composableLambda(innerComposer, -1195288871, true, new PayActionsLambda(detailsResult, viewModel)),
                            null, null, 0, 0L, 0L, null,
                            (Function3) ComposableLambdaKt.composableLambda(innerComposer, -405974321, true, new InvoiceDetailsContentLambda(viewModel, invoiceId, changed, onErrorToast, result,
                                            onClose)),
                            innerComposer, 805306800, 505);
                }
                return Unit.INSTANCE;
            }

            public ScreenContent() {
                super(2);
            }
        }
        // The whole Scaffold is drawn inside AppTheme.ThemedContent, so the bars and body pick up
        // the app theme.
        AppTheme.ThemedContent((Function2) ComposableLambdaKt.composableLambda(composerImpl, 145891134, true, new ScreenContent()), composerImpl, 6);
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final class DetailsScreenRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Re-invokes the screen with every captured argument, including a possibly
                    // null onClose.
                    InvoiceScreenKt.InvoiceDetailsScreen(showCloseButton, onClose, viewModel, invoiceId, onErrorToast,
                            innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }

                public DetailsScreenRestart() {
                    super(2);
                }
            }
            scope.updateScope(new DetailsScreenRestart());
        }
    }

    /**
     * Detail screen driven by a required onBackPressed. Back presses always reach it through a
     * remembered wrapper. The Scaffold's top bar, bottom bar and body lambdas all receive the same
     * detailsState result.
     */
    public static final void InvoiceScreen(Function0<Unit> onBackPressed, InvoiceDetailsViewModel viewModel,
            String invoiceId, Function1<? super String, Unit> onErrorToast, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(invoiceId, "invoiceId");
        Intrinsics.checkNotNullParameter(onErrorToast, "onErrorToast");
        Composer composerImpl = composer.startRestartGroup(985213717);
        // BackPressedCallback is rebuilt and stored only when changed(onBackPressed) returns true or the
        // slot still holds the empty marker; otherwise the stored instance is reused.
        composerImpl.startReplaceableGroup(1157296644);
        // Compares onBackPressed with the value from the previous pass. A new lambda instance from
        // the caller counts as changed if it is not equal.
        boolean callbackChanged = composerImpl.changed(onBackPressed);
        Object onBack = composerImpl.rememberedValue();
        if (callbackChanged || onBack == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            final class BackPressedCallback extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    onBackPressed.invoke();
                    return Unit.INSTANCE;
                }

                public BackPressedCallback() {
                    super(0);
                }
            }
            // The wrapper reads onBackPressed when invoked. It is stored in the composer slot so
            // later passes reuse it until the callback changes.
            onBack = new BackPressedCallback();
            composerImpl.updateRememberedValue(onBack);
        }
        composerImpl.endReplaceableGroup();
        ((BackHandlerKt) null).BackHandler(false, (Function0) onBack, composerImpl, 0, 1);
        // Read once per pass like the other screen. The captured result flows to both bars and to
        // ActionButtonLambda.
        ApiResult result = (ApiResult) viewModel.detailsState.getValue();
        final class InvoiceScaffold extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer innerComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    ApiResult<InvoiceDetails, ApiErrors> detailsResult = result;
                    // The top bar gets only the result. The bottom bar also gets the view model so
                    // its actions can act on it.
                    Function2 topBar = (Function2) ComposableLambdaKt.composableLambda(innerComposer, -321092305, true, new ReferenceIdHeaderLambda(detailsResult));
                    Function2 bottomBar = (Function2) ComposableLambdaKt.composableLambda(innerComposer, 579975630, true, new VoidOrPayActionsLambda(detailsResult, viewModel));
                    Function1<? super String, Unit> errorToast = onErrorToast;
                    // The body lambda receives changed, the view model, the id, onBackPressed and
                    // the toast callback. The Scaffold's own null and zero arguments are passed
                    // through untouched.
                    Material3Scaffold.Scaffold(null, topBar, bottomBar, null, null, 0, 0L, 0L, null,
                            (Function3) ComposableLambdaKt.composableLambda(innerComposer, 1631075140, true, new ActionButtonLambda(changed, viewModel, invoiceId, onBackPressed,
                                            errorToast)),
                            innerComposer, 805306800, 505);
                }
                return Unit.INSTANCE;
            }

            public InvoiceScaffold() {
                super(2);
            }
        }
        // Same theme wrapping as InvoiceDetailsScreen, under a different fixed key.
        AppTheme.ThemedContent((Function2) ComposableLambdaKt.composableLambda(composerImpl, 1685280627, true, new InvoiceScaffold()), composerImpl, 6);
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final class InvoiceScreenRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    InvoiceScreenKt.InvoiceScreen(onBackPressed, viewModel, invoiceId, onErrorToast, innerComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }

                public InvoiceScreenRestart() {
                    super(2);
                }
            }
            scope.updateScope(new InvoiceScreenRestart());
        }
    }

    /**
     * Error dialog with one OK button. message uses the 0xe bits of changed and onDismiss the 0x70
     * bits; onDismiss is checked with changedInstance rather than changed.
     */
    public static final void showErrorDialog(String message, Function0<Unit> onDismiss, Composer composer, int changed) {
        // dirty gathers the parameter bits checked below. flags then extends it with onDismiss's
        // field.
        int dirty = changed;
        Composer composerImpl = composer.startRestartGroup(755654217);
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(message) ? 4 : 2) | changed;
        }
        int flags = (changed & 0x70) == 0 ? dirty | (composerImpl.changedInstance(onDismiss) ? 32 : 16) : dirty;
        // With changed 0, as InvoiceContent passes, an unchanged message gives 2 and the same
        // onDismiss instance gives 16. 2 | 16 = 18, and 18 & 0x5b = 18, so the dialog is skipped
        // when the composer allows. A new onDismiss gives 32 instead, and 34 & 0x5b = 2, so it is
        // redrawn.
        if ((flags & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            long backgroundColor = ColorKt.Color(0xFFFFFFFFL);
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "InvoiceErrorDialog");
            // DismissRequest is reused across passes until changed(onDismiss) returns true or the slot
            // holds the empty marker.
            composerImpl.startReplaceableGroup(1157296644);
            // This uses changed rather than the changedInstance check used for flags. The wrapper
            // is rebuilt when onDismiss compares as not equal.
            boolean callbackChanged = composerImpl.changed(onDismiss);
            Object onDismissRequest = composerImpl.rememberedValue();
            if (callbackChanged || onDismissRequest == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                final class DismissRequest extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        onDismiss.invoke();
                        return Unit.INSTANCE;
                    }

                    public DismissRequest() {
                        super(0);
                    }
                }
                onDismissRequest = new DismissRequest();
                composerImpl.updateRememberedValue(onDismissRequest);
            }
            composerImpl.endReplaceableGroup();
            // OK slot. It keeps its own remembered click wrapper in innerComposer, separate from
            // the dismiss wrapper above, so the button's handler also survives passes in which
            // only the button recomposes.
            final class OkButton extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        // Each remember block is wrapped in its own replaceable group so its slots
                        // line up the same way on every pass.
                        innerComposer.startReplaceableGroup(1157296644);
                        Function0<Unit> dismiss = onDismiss;
                        boolean dismissChanged = innerComposer.changed(dismiss);
                        Object onClick = innerComposer.rememberedValue();
                        if (dismissChanged || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            onClick = new InvokeCallbackLambda(dismiss);
                            innerComposer.updateRememberedValue(onClick);
                        }
                        innerComposer.endReplaceableGroup();
                        ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null,
                                (Function3) InvoiceDetailsLambdas.okButtonContent, innerComposer,
                                805306368, 510);
                    }
                    return Unit.INSTANCE;
                }

                public OkButton(int dirtyFlags) {
                    super(2);
                }
            }
            // Message slot. A null message is drawn as an empty string instead of being passed to
            // Text.
            final class MessageText extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        String text = message;
                        Material3Text.Text(text == null ? "" : text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, innerComposer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }

                public MessageText() {
                    super(2);
                }
            }
            // There is no dismiss button (null slot). The title comes from a shared lambda, and
            // the dismiss request is the remembered wrapper, so tapping OK and dismissing both end
            // in onDismiss.
            app.compose.Material3AlertDialog.AlertDialog((Function0) onDismissRequest, (Function2) ComposableLambdaKt.composableLambda(composerImpl, -2020268799, true, new OkButton(flags)), modifier,
                    null, null, (Function2) InvoiceDetailsLambdas.errorTextContent,
                    (Function2) ComposableLambdaKt.composableLambda(composerImpl, -1223858916, true, new MessageText()), null, backgroundColor, 0L, 0L, 0L, 0.0F,
                    null, composerImpl, 102433200, 0, 16024);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final class ErrorDialogRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Re-invokes with the captured message and onDismiss and with changed plus bit
                    // 0. For example, 0 becomes 1 before updateChangedFlags.
                    InvoiceScreenKt.showErrorDialog(message, onDismiss, innerComposer, updatedFlags);
                    return Unit.INSTANCE;
                }

                public ErrorDialogRestart() {
                    super(2);
                }
            }
            scope.updateScope(new ErrorDialogRestart());
        }
    }

    /**
     * Customer name in full-width padded text with a color from resources. If the caller leaves
     * details's field at zero, changed(details) fills it with 4 or 2. The body is skipped only
     * when the result masked by 0xb equals 2, meaning details compared equal and bit 0 is clear.
     */
    public static final void CustomerName(InvoiceDetails details, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(1868145615);
        if ((((changed & 0xe) == 0 ? (composerImpl.changed(details) ? 4 : 2) | changed : changed) & 0xb) == 2
                && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Full width lets the name take the whole row in the list.
            androidx.compose.ui.Modifier fillMaxWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            // getCustomer and getName are read on every pass that isn't skipped. The name string
            // itself is not checked here.
            PaddedTextKt.PaddedText(details.getCustomer().getName(), null,
                    ColorResources_androidKt.colorResource(com.valvonix.sdk.R.color.valvonix_blue, composerImpl, 0), 0, 0, 0L, 0L, null,
                    fillMaxWidth, null, composerImpl, 100663296, 762);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // CustomerNameRestart holds details and the original changed for the next re-run.
            scope.updateScope(new CustomerNameRestart(details, changed));
        }
    }

    /**
     * Sent label and creation time side by side in one row. Children added to the row go between
     * the LayoutOutlines.materializeAndStartContent call and the LayoutOutlines.endGroups call.
     */
    public static final void DateSentRow(InvoiceDetails details, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(603509228);
        if ((((changed & 0xe) == 0 ? (composerImpl.changed(details) ? 4 : 2) | changed : changed) & 0xb) == 2
                && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The modifier makes the row full width and gives it a test tag. It is turned into the
            // node's content by modifierMaterializerOf below.
            Modifier modifier = SizeKt.fillMaxWidth(TestTagKt.testTag(Modifier.Companion, "DateSentRow"), 1.0f);
            Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
            composerImpl.startReplaceableGroup(693286680);
            // SpaceBetween with two children puts the label at the start and the date at the end,
            // both centred vertically.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            // The current key hash is compared with the remembered value below, so the node's hash
            // is written only when it differs.
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            // nodeFactory is used only when a new node is being inserted. On later passes the
            // existing node is reused.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 rowContent = LayoutKt.modifierMaterializerOf(modifier);
            // If composerImpl.getApplier is not an Applier, ComposablesKt.invalidApplier() runs. Should it return, throw null
            // raises a NullPointerException, so the row is never built past this point.
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // getInserting is true on the first composition of this row, so a node is created.
            // Afterwards useNode moves onto the node built earlier.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // The measure policy and the current composition locals are written to the node
            // through the updater on each pass that isn't skipped.
            app.compose.ComposeUpdater.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // On insert, or when the stored hash differs, setCompositeKeyHash writes the hash.
            // Otherwise the node keeps its earlier value.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                app.compose.LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            // Starts the row's content. The two PaddedText calls after it become the row's
            // children, in order.
            app.compose.LayoutOutlines.materializeAndStartContent(0, rowContent, app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, 2058660585);
            // Label text from a string resource. It is the first child, so SpaceBetween places it
            // at the start.
            PaddedTextKt.PaddedText(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_invoice_sent, composerImpl, 0),
                    null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
            // The pattern gives the full month name, an unpadded day, a four-digit year and a
            // 12-hour time with its marker. Month names and the marker follow the default Locale.
            // A new formatter is built on every pass that isn't skipped.
            PaddedTextKt.PaddedText(details.getCreatedAt().format(java.time.format.DateTimeFormatter.ofPattern("MMMM d, yyyy - h:mm a", java.util.Locale.getDefault())), null, 0L, 0,
                    0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
            // Closes the node and groups opened above in reverse order. Any change to the opening
            // sequence must be matched here.
            app.compose.LayoutOutlines.endGroups(composerImpl, false, true, false, false);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DateSentRowRestart(details, changed));
        }
    }

    /**
     * Bottom bar with its own error dialog. errorMessageState starts as null and is kept across
     * passes. While it is non-null, ErrorDialog shows with ClearEmailStateLambda as its dismiss
     * action. The same state is handed to InvoiceBottomBarLambda.
     */
    public static final void InvoiceBottomBar(InvoiceDetailsViewModel viewModel, Composer composer, int changed) {
        // There is no skip check in this function, so the bar is rebuilt whenever it runs.
        Composer composerImpl = composer.startRestartGroup(144093889);
        composerImpl.startReplaceableGroup(-492369756);
        Object remembered = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (remembered == empty) {
            // Created once per slot and then reused. The structural equality policy means that
            // setting a message equal to the current one does not trigger recomposition.
            remembered = SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.endReplaceableGroup();
        MutableState errorMessageState = (MutableState) remembered;
        // Collects viewModel.uiState as State, with null for the context argument. The State is
        // handed to the bar lambda rather than read here.
        androidx.compose.runtime.State uiState = SnapshotStateKt.collectAsState(viewModel.uiState, null, composerImpl, 0, 1);
        // Reading the state here ties this function's recomposition to the error message. Setting
        // it non-null anywhere, including inside the bar lambda, brings up the dialog below.
        String errorMessage = (String) errorMessageState.getValue();
        // The group opened here is closed by the endReplaceableGroup() after the if on both the null and
        // non-null paths.
        composerImpl.startReplaceableGroup(-1348088238);
        if (errorMessage != null) {
            composerImpl.startReplaceableGroup(1157296644);
            // errorMessageState is the same object on every pass, so the dismiss wrapper is
            // normally built once.
            boolean stateChanged = composerImpl.changed(errorMessageState);
            Object onDismiss = composerImpl.rememberedValue();
            if (stateChanged || onDismiss == empty) {
                onDismiss = new ClearEmailStateLambda(errorMessageState);
                composerImpl.updateRememberedValue(onDismiss);
            }
            composerImpl.endReplaceableGroup();
            // The dialog shows the stored message. Its dismiss wrapper captures errorMessageState.
            ErrorDialogContent.ErrorDialog(errorMessage, (Function0) onDismiss, composerImpl, 0);
            Unit unit = Unit.INSTANCE;
        }
        composerImpl.endReplaceableGroup();
        // Bottom app bar with a palette color and a test tag. Its content lambda gets the view
        // model, the error-message state and the collected uiState.
        app.compose.Material3AppBars.BottomAppBar(TestTagKt.testTag(Modifier.Companion, "InvoiceBottomBar"), ColorPalette.paletteSlot07, 0L, 0, null, null,
                (Function3) ComposableLambdaKt.composableLambda(composerImpl, -376653639, true, new InvoiceBottomBarLambda(viewModel, errorMessageState, uiState)),
                composerImpl, 1575942, 52);
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new InvoiceBottomBarRestart(viewModel, changed));
        }
    }

    /**
     * Main body that starts loading and picks what to draw. Each result branch opens its own
     * replaceable group, and the single endReplaceableGroup after the chain closes whichever one
     * was opened.
     */
    public static final void InvoiceContent(InvoiceDetailsViewModel viewModel, PaddingValues padding, Function0 onBackPressed,
            String invoiceId, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-432573406);
        // LaunchedEffect is keyed on invoiceId. The coroutine keeps running across passes with the
        // same id and is cancelled and restarted when the id changes.
        EffectsKt.LaunchedEffect(invoiceId, new InvoiceDetailsContentContinuation(viewModel, invoiceId, null), composerImpl, 0);
        composerImpl.startReplaceableGroup(-492369756);
        Object remembered = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (remembered == empty) {
            // Flag for the fetch-error dialog. It starts false and is kept across passes.
            remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.endReplaceableGroup();
        // Shared by the dialog branch below and by the error branch, which passes it into its
        // effect.
        MutableState fetchErrorState = (MutableState) remembered;
        composerImpl.startReplaceableGroup(1998396472);
        // Unboxing the stored Boolean. The dialog branch exists only while the flag is true.
        if ((Boolean) fetchErrorState.getValue()) {
            String errorMessage = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_fetch_invoice_details_dialog_error_message, composerImpl, 0);
            composerImpl.startReplaceableGroup(511388516);
            // Uses the non-short-circuit | so both changed calls always run. Each call reads a
            // slot, and skipping one would shift the slots for the calls after it.
            boolean depsChanged = composerImpl.changed(fetchErrorState) | composerImpl.changed(onBackPressed);
            Object onDismiss = composerImpl.rememberedValue();
            if (depsChanged || onDismiss == empty) {
                onDismiss = new DismissAndHideAction(fetchErrorState, onBackPressed);
                composerImpl.updateRememberedValue(onDismiss);
            }
            composerImpl.endReplaceableGroup();
            // changed 0 makes showErrorDialog compare the message and onDismiss itself.
            showErrorDialog(errorMessage, (Function0) onDismiss, composerImpl, 0);
        }
        composerImpl.endReplaceableGroup();
        // The chain below checks the result type in a fixed order. A result matching none of the
        // listed types goes to the final else.
        ApiResult result = (ApiResult) viewModel.detailsState.getValue();
        if (result instanceof ApiResult.Success) {
            composerImpl.startReplaceableGroup(1998396858);
            InvoiceDetails details = (InvoiceDetails) ((ApiResult.Success) result).getData();
            // & binds tighter than |, so this is $stable | (changed & 0x70). Bits 4 to 6 hold
            // padding's field in both functions, so the caller's knowledge about padding passes
            // through, while invoice and showTip stay zero and are compared inside.
            int detailsFlags = InvoiceDetails.$stable | changed & 0x70;
            // featureEnabled is passed as showTip, so the tip row needs both this setting and the
            // invoice's prompt flag.
            InvoiceDetailsContent(details, padding, viewModel.featureEnabled, composerImpl, detailsFlags);
            // A pending status opens the confirmation dialog over the list. A new
            // StatusChangeAction with that status and the loaded details is built on each pass
            // that shows it.
            InvoiceStatus pendingStatus = viewModel.secondaryState.getValue();
            if (pendingStatus != null) {
                showConfirmationDialog(viewModel, pendingStatus, new StatusChangeAction(pendingStatus, viewModel, details),
                        composerImpl, 8);
            }
        } else if (result instanceof ApiResult.Idle) {
            // Idle draws the indicator with the fetching text. The Loading branch below draws the
            // no-invoice-selected label instead.
            composerImpl.startReplaceableGroup(1998398171);
            LoadingIndicatorKt.showLoadingIndicator(
                    StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_fetching_invoice_details, composerImpl, 0), 0L,
                    composerImpl, 0, 2);
        } else if (result instanceof ApiResult.ServerError || result instanceof ApiResult.HttpError
                || result instanceof ApiResult.UnknownError) {
            // ServerError, HttpError and UnknownError all take this path and handle errors the
            // same way.
            composerImpl.startReplaceableGroup(1998398420);
            composerImpl.startReplaceableGroup(1157296644);
            boolean stateChanged = composerImpl.changed(fetchErrorState);
            Object effect = composerImpl.rememberedValue();
            // Rebuilt only when changed(fetchErrorState) returns true or nothing is stored yet. The same
            // effect object is then passed below with result as the first argument.
            if (stateChanged || effect == empty) {
                effect = new VisibilityUpdateContinuation(fetchErrorState, null);
                composerImpl.updateRememberedValue(effect);
            }
            composerImpl.endReplaceableGroup();
            // Keyed on result, so the effect runs once for each distinct error result. It is
            // handed fetchErrorState, the same flag that opens the dialog above.
            EffectsKt.LaunchedEffect(result, (Function2) effect, composerImpl, 0);
        } else if (result instanceof ApiResult.Loading) {
            // Loading shows the no-invoice-selected label through InvoiceLabelsKt.
            composerImpl.startReplaceableGroup(1998398577);
            InvoiceLabelsKt.ShowLabel(com.valvonix.swipesimple.R.string.lbl_no_invoice_selected, composerImpl, 0);
        } else {
            // Other result types still open a group, so the shared endReplaceableGroup below
            // always has a group to close.
            composerImpl.startReplaceableGroup(1998398680);
        }
        // Closes the group opened by whichever branch ran.
        composerImpl.endReplaceableGroup();
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new InvoiceContentRestart(viewModel, padding, onBackPressed, invoiceId, changed));
        }
    }

    /**
     * Status label and badge in one full-width row. The skip test and the node set-up match
     * DateSentRow, but the closing calls are written out inline.
     */
    public static final void StatusRow(InvoiceDetails details, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(1562001400);
        if ((((changed & 0xe) == 0 ? (composerImpl.changed(details) ? 4 : 2) | changed : changed) & 0xb) == 2
                && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Same modifier as the date row apart from the test tag "StatusRow".
            Modifier modifier = SizeKt.fillMaxWidth(TestTagKt.testTag(Modifier.Companion, "StatusRow"), 1.0f);
            Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 rowContent = LayoutKt.modifierMaterializerOf(modifier);
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeUpdater.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                app.compose.LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, rowContent, app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, 2058660585);
            // Label text is the first child, placed at the start by SpaceBetween.
            PaddedTextKt.PaddedText(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_invoice_status, composerImpl, 0),
                    null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
            // The badge is drawn from details.getStatus() as the second child, at the row's end.
            InvoiceStatusViews.InvoiceStatusBadge(details.getStatus(), composerImpl, 0);
            // These four closing calls use the same false, true, false, false sequence that
            // DateSentRow passes to LayoutOutlines.endGroups.
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StatusRowRestart(details, changed));
        }
    }

    /**
     * Turns an error result into a call to onError instead of drawing it. Idle draws a plain
     * loading indicator, and other non-error types draw nothing.
     */
    public static final void InvoiceErrorContent(ApiResult result, Function1 onError, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-1053880995);
        int dirty;
        // result uses the 0xe field and onError the 0x70 field, the same layout as
        // showErrorDialog.
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(result) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onError is checked with changedInstance. As in showErrorDialog, 18 after masking with
        // 0x5b means both arguments are unchanged and bit 0 is clear.
        if ((((changed & 0x70) == 0 ? dirty | (composerImpl.changedInstance(onError) ? 32 : 16) : dirty) & 0x5b) == 18
                && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Idle opens its own group. That group is closed by the endReplaceableGroup after the
            // whole if-else.
            if (result instanceof ApiResult.Idle) {
                composerImpl.startReplaceableGroup(-63571);
                LoadingIndicatorKt.showLoadingIndicator(null, 0L, composerImpl, 0, 3);
            } else {
                // Only ServerError has a body with server messages. HttpError and UnknownError are
                // handled in a later branch.
                boolean isError = result instanceof ApiResult.ServerError;
                Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                Object effect;
                if (isError) {
                    composerImpl.startReplaceableGroup(-63468);
                    // The body is cast to ApiErrors and its first error is taken. An empty list
                    // gives null, which falls back to the error_unknown string below.
                    String message = CollectionsKt.firstOrNull(((ApiErrors) ((ApiResult.ServerError) result).getBody()).getErrors());
                    // The conditional stringResource call sits in its own group, so the slot
                    // layout stays the same whether the fallback is used or not.
                    composerImpl.startReplaceableGroup(-63424);
                    if (message == null) {
                        message = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.error_unknown, composerImpl, 0);
                    }
                    composerImpl.endReplaceableGroup();
                    composerImpl.startReplaceableGroup(511388516);
                    // Both changed calls run because of the non-short-circuit |. The coroutine
                    // object is rebuilt when either onError or the message differs.
                    boolean depsChanged = composerImpl.changed(onError) | composerImpl.changed(message);
                    effect = composerImpl.rememberedValue();
                    if (depsChanged || effect == empty) {
                        // The coroutine captures onError and the chosen message. The null argument
                        // fills the continuation parameter.
                        effect = new UpdateDetailsCoroutine(onError, message, null);
                        composerImpl.updateRememberedValue(effect);
                    }
                    composerImpl.endReplaceableGroup();
                    // Keyed on result: a new result object restarts the coroutine, while a new
                    // effect object with the same result does not.
                    EffectsKt.LaunchedEffect(result, (Function2) effect, composerImpl, 0);
                } else if (!(result instanceof ApiResult.HttpError) && !(result instanceof ApiResult.UnknownError)) {
                    composerImpl.startReplaceableGroup(-62811);
                } else {
                    composerImpl.startReplaceableGroup(-63056);
                    // HttpError and UnknownError carry no message that is read here, so they
                    // always report the error_unknown string.
                    String message = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.error_unknown, composerImpl, 0);
                    composerImpl.startReplaceableGroup(511388516);
                    boolean depsChanged = composerImpl.changed(onError) | composerImpl.changed(message);
                    effect = composerImpl.rememberedValue();
                    if (depsChanged || effect == empty) {
                        effect = new UpdateDetailsSecondCoroutine(onError, message, null);
                        composerImpl.updateRememberedValue(effect);
                    }
                    composerImpl.endReplaceableGroup();
                    EffectsKt.LaunchedEffect(result, (Function2) effect, composerImpl, 0);
                }
            }
            // Closes the group opened by whichever branch ran. The nested groups in the
            // ServerError branch are closed inside it.
            composerImpl.endReplaceableGroup();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // This restart lambda holds result, onError and the original changed for re-running
            // this function.
            scope.updateScope(new InvoiceDetailsSheetLambda(result, onError, changed));
        }
    }
}
