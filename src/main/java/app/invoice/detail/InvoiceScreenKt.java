package app.invoice.detail;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.d_2$a;
import androidx.compose.ui.platform.c3_2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceStatus;
import com.google.android.gms.internal.measurement.f5_2;

import api.ApiResult;

import app.invoice.ui.InvoiceLabelsKt;
import app.invoice.ui.InvoiceStatusViews;

import app.ui.dialog.ErrorDialogContent;

import java.time.ZonedDateTime;

import java.util.List;

import o0.jc_2;
import o0.y8_2;

import s0.j_2$a_2$a;
import s0.p2_2;
import s0.y1_2;

import theme.AppThemeKt;
import app.theme.ColorPalette;

import app.ui2.LoadingIndicatorKt;
import app.ui2.PaddedTextKt;

import z.d_2$f;
import z.d_2$i;
import z.r1_2;

import z1.e$a_2$a;
import androidx.activity.compose.BackHandlerKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Compose screens and rows for one invoice's details. Each top-level function has the same shape:
 * it works out skip flags from changed, then either draws or skips, and then stores a restart
 * lambda on the scope when composerImpl.W() returns one.
 */
public final class InvoiceScreenKt {

    /**
     * Confirmation dialog for moving the invoice to status. Only VOIDED and MARKED_PAID get a
     * title and body text. Dismissing writes null to viewModel.secondaryState, and InvoiceContent
     * shows this dialog only while that state is non-null, so clearing it removes the dialog.
     */
    public static final void showConfirmationDialog(InvoiceDetailsViewModel viewModel, InvoiceStatus status,
            Function0<Unit> onConfirm, s0.j_2 composer, int changed) {
        s0.k_2 composerImpl = composer.q(1756197926);
        long backgroundColor = l1.t_2.d;
        f1.h_2 modifier = c3_2.a(f1.h_2.a_2.b, "ConfirmationDialog");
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
        final class ConfirmButton extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                s0.j_2 innerComposer = (s0.j_2) composerArg;
                // 0xb covers bits 0, 1 and 3 of the lambda's flags. The body is skipped only when
                // bit 1 alone among them is set (value 2) and innerComposer.t() is also true. The
                // other lambdas in this file use the same test.
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.t()) {
                    innerComposer.y();
                } else {
                    // This is built inside the else branch, so every run that is not skipped makes
                    // a fresh ConfirmActionClick over the current viewModel and onConfirm.
                    ConfirmActionClick onClick = new ConfirmActionClick(viewModel, onConfirm);
                    o0.e1_2.b(onClick, null, false, null, null, null, null, null, null,
                            a1.b_2.b(innerComposer, 265425515, new ConfirmButtonLabel(status)), innerComposer,
                            805306368, 510);
                }
                return Unit.INSTANCE;
            }

            public ConfirmButton() {
                super(2);
            }
        }
        final class DismissButton extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                s0.j_2 innerComposer = (s0.j_2) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.t()) {
                    innerComposer.y();
                } else {
                    o0.e1_2.b(new DismissDialogClick(viewModel), null, false, null, null, null, null, null, null,
                            ComposableSingletons$InvoiceScreenKt.dismissButtonLabel, innerComposer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }

            public DismissButton() {
                super(2);
            }
        }
        final class DialogTitle extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                s0.j_2 innerComposer = (s0.j_2) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.t()) {
                    innerComposer.y();
                } else {
                    int titleRes;
                    switch (status) {
                        case VOIDED:
                            // Each case opens with its own constant. Every path, including the
                            // default early return, reaches innerComposer.G() before leaving, so
                            // keep e and G paired when adding a status.
                            innerComposer.e(-907469866);
                            titleRes = com.valvonix.swipesimple.R.string.lbl_void_confirmation_title;
                            break;
                        case MARKED_PAID:
                            innerComposer.e(-907469750);
                            titleRes = com.valvonix.swipesimple.R.string.lbl_mark_as_paid_confirmation_title;
                            break;
                        default:
                            // Only voiding and marking as paid have a title.
                            innerComposer.e(-907469608);
                            innerComposer.G();
                            return Unit.INSTANCE;
                    }
                    String title = yg.b_2.X(titleRes, innerComposer);
                    jc_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            innerComposer, 0, 0, 131070);
                    innerComposer.G();
                }
                return Unit.INSTANCE;
            }

            public DialogTitle() {
                super(2);
            }
        }
        final class DialogText extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                s0.j_2 innerComposer = (s0.j_2) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.t()) {
                    innerComposer.y();
                } else {
                    int textRes;
                    switch (status) {
                        case VOIDED:
                            innerComposer.e(-907469488);
                            textRes = com.valvonix.swipesimple.R.string.lbl_confirm_void_invoice;
                            break;
                        case MARKED_PAID:
                            innerComposer.e(-907469375);
                            textRes = com.valvonix.swipesimple.R.string.lbl_confirm_mark_as_paid_invoice;
                            break;
                        default:
                            // Other statuses leave the body empty as well, matching the title.
                            innerComposer.e(-907469275);
                            innerComposer.G();
                            return Unit.INSTANCE;
                    }
                    String text = yg.b_2.X(textRes, innerComposer);
                    jc_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            innerComposer, 0, 0, 131070);
                    innerComposer.G();
                }
                return Unit.INSTANCE;
            }

            public DialogText() {
                super(2);
            }
        }
        o0.c0_2.a(new DismissRequest(), a1.b_2.b(composerImpl, 1895290478, new ConfirmButton()), modifier,
                a1.b_2.b(composerImpl, -1872282768, new DismissButton()), null,
                a1.b_2.b(composerImpl, -1344888718, new DialogTitle()),
                a1.b_2.b(composerImpl, -1081191693, new DialogText()), null, backgroundColor, 0L, 0L, 0L, 0.0F,
                null, composerImpl, 102436272, 0, 16016);
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            // Re-invokes this composable with the same arguments on recomposition.
            final class ConfirmationDialogRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 innerComposer = (s0.j_2) composerArg;
                    ((Number) changedArg).intValue();
                    // Bit 0 is set on the original changed, not on any computed flags. For
                    // example, 0 becomes 1 and 6 becomes 7.
                    int updatedFlags = ac.d_2.j0(changed | 1);
                    InvoiceScreenKt.showConfirmationDialog(viewModel, status, onConfirm, innerComposer, updatedFlags);
                    return Unit.INSTANCE;
                }

                public ConfirmationDialogRestart() {
                    super(2);
                }
            }
            scope.d = new ConfirmationDialogRestart();
        }
    }

    /**
     * Lazy list of an invoice's fields in a fixed order: customer, sent date, status, optional due
     * date and tip, separator, line items, subtotal, discounts, tax, total, note, end item.
     * Reordering the scope.b calls reorders the screen.
     */
    public static final void InvoiceDetailsContent(InvoiceDetails invoice, z.k1_2 padding, boolean showTip,
            s0.j_2 composer, int changed) {
        int dirty = changed;
        s0.k_2 composerImpl = composer.q(1465507986);
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.I(invoice) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.I(padding) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.c(showTip) ? 256 : 128;
        }
        // 0x2db keeps bit 0, bits 1 and 3, bits 4 and 6, and bits 7 and 9. 146 is 2 + 16 + 128.
        // Both dirty = 146 and dirty = 0x1b6 mask to 146 and can skip. 148 (4 + 16 + 128) masks to
        // 144 and always redraws.
        if ((dirty & 0x2db) == 146 && composerImpl.t()) {
            composerImpl.y();
        } else {
            d_2$i defaultArrangement = z.d_2.a;
            // The same 16 serves as the gap between items and as the list's own edge padding.
            float spacing = 16;
            z.d_2.h_2 verticalArrangement = z.d_2.h(spacing, f1.b_2.a_2.i);
            // The incoming padding is added on top of the 16. For example, 56 from padding.c()
            // gives a top inset of 72.
            float topPadding = padding.c() + spacing;
            float bottomPadding = padding.a() + spacing;
            z.l1_2 contentPadding = new z.l1_2(spacing, topPadding, spacing, bottomPadding);
            // The computed flags are captured here so that each item row receives them as its
            // changed value.
            int itemFlags = dirty;
            final class ListContent extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object scopeArg) {
                    a0.g0_2 scope = (a0.g0_2) scopeArg;
                    Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                    InvoiceDetails details = invoice;
                    int flags = itemFlags;
                    CustomerNameItem customerNameItem = new CustomerNameItem(details, flags);
                    scope.b(null, null, new a1.a_2(1194761254, customerNameItem, true));
                    DateSentItem dateSentItem = new DateSentItem(details, flags);
                    scope.b(null, null, new a1.a_2(-1305736675, dateSentItem, true));
                    StatusItem statusItem = new StatusItem(details, flags);
                    scope.b(null, null, new a1.a_2(983739742, statusItem, true));
                    ZonedDateTime dueAt = details.getDueAt();
                    if (dueAt != null) {
                        DueDateItem dueDateItem = new DueDateItem(dueAt);
                        scope.b(null, null, new a1.a_2(1841852212, dueDateItem, true));
                    }
                    // showTip alone does not add the tip row; details.getPromptForTip() must also
                    // be true.
                    if (showTip && details.getPromptForTip()) {
                        scope.b(null, null, ComposableSingletons$InvoiceScreenKt.tipItem);
                    }
                    scope.b(null, null, ComposableSingletons$InvoiceScreenKt.summarySeparatorItem);
                    // The item rows and their footer appear together, and only for a non-empty
                    // item list.
                    if (!details.getItems().isEmpty()) {
                        List<Invoice.Item> items = details.getItems();
                        int size = items.size();
                        ItemContentType itemContentType = new ItemContentType(items);
                        InvoiceItemRow invoiceItemRow = new InvoiceItemRow(items);
                        scope.c(size, null, itemContentType, new a1.a_2(-632812321, invoiceItemRow, true));
                        scope.b(null, null, ComposableSingletons$InvoiceScreenKt.itemsFooterItem);
                    }
                    if (details.hasSubtotal()) {
                        SubtotalItem subtotalItem = new SubtotalItem(details);
                        scope.b(null, null, new a1.a_2(607772601, subtotalItem, true));
                    }
                    // Discount rows are added unconditionally. An empty list contributes zero rows
                    // and, unlike items, no footer.
                    List<AppliedDiscount> discounts = details.getDiscounts();
                    int size = discounts.size();
                    DiscountContentType discountContentType = new DiscountContentType(discounts);
                    DiscountRow discountRow = new DiscountRow(discounts);
                    scope.c(size, null, discountContentType, new a1.a_2(-632812321, discountRow, true));
                    Invoice.Adjustment adjustment = details.getAdjustment();
                    // Tax row shows for a non dual-pricing adjustment or a plain tax.
                    if ((adjustment != null && !adjustment.getAdjustmentDisplay().isDualPricingEnabled())
                            || details.getTax() != null) {
                        // A non-null getTax() shows this row even when the adjustment has dual
                        // pricing enabled.
                        TaxItem taxItem = new TaxItem(details);
                        scope.b(null, null, new a1.a_2(-1397718278, taxItem, true));
                    }
                    // The total always shows, after any discount and tax rows.
                    TotalItem totalItem = new TotalItem(details);
                    scope.b(null, null, new a1.a_2(1267725280, totalItem, true));
                    String note = details.getNote();
                    if (note != null) {
                        NoteItem noteItem = new NoteItem(note);
                        scope.b(null, null, new a1.a_2(682454269, noteItem, true));
                    }
                    scope.b(null, null, ComposableSingletons$InvoiceScreenKt.listEndItem);
                    return Unit.INSTANCE;
                }

                public ListContent() {
                    super(1);
                }
            }
            a0.a_2.a(c3_2.a(androidx.compose.foundation.layout.f_2.b, "InvoiceDetailsLazyColumn"), null,
                    contentPadding, false, verticalArrangement, null, null, false, new ListContent(), composerImpl,
                    24582, 234);
        }
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            final class DetailsContentRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 innerComposer = (s0.j_2) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = ac.d_2.j0(changed | 1);
                    InvoiceScreenKt.InvoiceDetailsContent(invoice, padding, showTip, innerComposer, updatedFlags);
                    return Unit.INSTANCE;
                }

                public DetailsContentRestart() {
                    super(2);
                }
            }
            scope.d = new DetailsContentRestart();
        }
    }

    /**
     * Screen variant with an optional close button. viewModel, invoiceId and onErrorToast are
     * checked for null here, but onClose is not, because it may be null. BackPressed checks
     * onClose before calling it.
     */
    public static final void InvoiceDetailsScreen(boolean showCloseButton, Function1<? super Boolean, Unit> onClose,
            InvoiceDetailsViewModel viewModel, String invoiceId, Function1<? super String, Unit> onErrorToast,
            s0.j_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(invoiceId, "invoiceId");
        Intrinsics.checkNotNullParameter(onErrorToast, "onErrorToast");
        s0.k_2 composerImpl = composer.q(1691456096);
        final class BackPressed extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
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
        // Read once per pass and captured by ScreenContent, so the top bar, bottom bar and content
        // all see the same result.
        ApiResult result = (ApiResult) viewModel.detailsState.getValue();
        final class ScreenContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                s0.j_2 innerComposer = (s0.j_2) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.t()) {
                    innerComposer.y();
                } else {
                    ApiResult<InvoiceDetails, ApiErrors> detailsResult = result;
                    y8_2.b(null,
                            a1.b_2.b(innerComposer, 461819386,
                                    new DetailsScreenTopBar(showCloseButton, detailsResult, onClose, viewModel)),
                            a1.b_2.b(innerComposer, -1195288871, new DetailsScreenBottomBar(detailsResult, viewModel)),
                            null, null, 0, 0L, 0L, null,
                            a1.b_2.b(innerComposer, -405974321,
                                    new DetailsScreenContent(viewModel, invoiceId, changed, onErrorToast, result,
                                            onClose)),
                            innerComposer, 805306800, 505);
                }
                return Unit.INSTANCE;
            }

            public ScreenContent() {
                super(2);
            }
        }
        AppThemeKt.ThemedContent(a1.b_2.b(composerImpl, 145891134, new ScreenContent()), composerImpl, 6);
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            final class DetailsScreenRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 innerComposer = (s0.j_2) composerArg;
                    ((Number) changedArg).intValue();
                    InvoiceScreenKt.InvoiceDetailsScreen(showCloseButton, onClose, viewModel, invoiceId, onErrorToast,
                            innerComposer, ac.d_2.j0(changed | 1));
                    return Unit.INSTANCE;
                }

                public DetailsScreenRestart() {
                    super(2);
                }
            }
            scope.d = new DetailsScreenRestart();
        }
    }

    /**
     * Screen variant driven by onBackPressed. Unlike InvoiceDetailsScreen, every object argument
     * is null-checked, and the back callback is kept across passes.
     */
    public static final void InvoiceScreen(Function0<Unit> onBackPressed, InvoiceDetailsViewModel viewModel,
            String invoiceId, Function1<? super String, Unit> onErrorToast, s0.j_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(invoiceId, "invoiceId");
        Intrinsics.checkNotNullParameter(onErrorToast, "onErrorToast");
        s0.k_2 composerImpl = composer.q(985213717);
        // BackPressedCallback is rebuilt and stored only when I(onBackPressed) returns true or the
        // slot still holds the empty marker; otherwise the stored instance is reused.
        composerImpl.e(1157296644);
        boolean callbackChanged = composerImpl.I(onBackPressed);
        Object onBack = composerImpl.f();
        if (callbackChanged || onBack == s0.j_2.a_2.a) {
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
            onBack = new BackPressedCallback();
            composerImpl.C(onBack);
        }
        composerImpl.S(false);
        ((BackHandlerKt) null).BackHandler(false, (Function0) onBack, composerImpl, 0, 1);
        ApiResult result = (ApiResult) viewModel.detailsState.getValue();
        final class InvoiceScaffold extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                s0.j_2 innerComposer = (s0.j_2) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.t()) {
                    innerComposer.y();
                } else {
                    ApiResult<InvoiceDetails, ApiErrors> detailsResult = result;
                    a1.a_2 topBar = a1.b_2.b(innerComposer, -321092305, new InvoiceScreenTopBar(detailsResult));
                    a1.a_2 bottomBar = a1.b_2.b(innerComposer, 579975630,
                            new InvoiceScreenBottomBar(detailsResult, viewModel));
                    Function1<? super String, Unit> errorToast = onErrorToast;
                    y8_2.b(null, topBar, bottomBar, null, null, 0, 0L, 0L, null,
                            a1.b_2.b(innerComposer, 1631075140,
                                    new InvoiceScreenContent(changed, viewModel, invoiceId, onBackPressed,
                                            errorToast)),
                            innerComposer, 805306800, 505);
                }
                return Unit.INSTANCE;
            }

            public InvoiceScaffold() {
                super(2);
            }
        }
        AppThemeKt.ThemedContent(a1.b_2.b(composerImpl, 1685280627, new InvoiceScaffold()), composerImpl, 6);
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            final class InvoiceScreenRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 innerComposer = (s0.j_2) composerArg;
                    ((Number) changedArg).intValue();
                    InvoiceScreenKt.InvoiceScreen(onBackPressed, viewModel, invoiceId, onErrorToast, innerComposer,
                            ac.d_2.j0(changed | 1));
                    return Unit.INSTANCE;
                }

                public InvoiceScreenRestart() {
                    super(2);
                }
            }
            scope.d = new InvoiceScreenRestart();
        }
    }

    /**
     * Error dialog with one OK button. message uses the 0xe bits of changed and onDismiss the 0x70
     * bits; onDismiss is checked with k rather than I.
     */
    public static final void showErrorDialog(String message, Function0<Unit> onDismiss, s0.j_2 composer, int changed) {
        int dirty = changed;
        s0.k_2 composerImpl = composer.q(755654217);
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.I(message) ? 4 : 2) | changed;
        }
        int flags = (changed & 0x70) == 0 ? dirty | (composerImpl.k(onDismiss) ? 32 : 16) : dirty;
        // 0x5b is bits 0, 1, 3, 4 and 6, and 18 is 2 + 16. The body is skipped only when both
        // parameter groups hold their lower value and bit 0 is clear.
        if ((flags & 0x5b) == 18 && composerImpl.t()) {
            composerImpl.y();
        } else {
            long backgroundColor = l1.t_2.d;
            f1.h_2 modifier = c3_2.a(f1.h_2.a_2.b, "InvoiceErrorDialog");
            // DismissRequest is reused across passes until I(onDismiss) returns true or the slot
            // holds the empty marker.
            composerImpl.e(1157296644);
            boolean callbackChanged = composerImpl.I(onDismiss);
            Object onDismissRequest = composerImpl.f();
            if (callbackChanged || onDismissRequest == s0.j_2.a_2.a) {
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
                composerImpl.C(onDismissRequest);
            }
            composerImpl.S(false);
            final class OkButton extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 innerComposer = (s0.j_2) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.t()) {
                        innerComposer.y();
                    } else {
                        // The OK click follows the same caching rule as DismissRequest, keyed on
                        // onDismiss inside this lambda's own composer.
                        innerComposer.e(1157296644);
                        Function0<Unit> dismiss = onDismiss;
                        boolean dismissChanged = innerComposer.I(dismiss);
                        Object onClick = innerComposer.f();
                        if (dismissChanged || onClick == s0.j_2.a_2.a) {
                            onClick = new ErrorDialogOkClick(dismiss);
                            innerComposer.C(onClick);
                        }
                        innerComposer.G();
                        o0.e1_2.b((Function0) onClick, null, false, null, null, null, null, null, null,
                                ComposableSingletons$InvoiceScreenKt.errorConfirmButtonLabel, innerComposer,
                                805306368, 510);
                    }
                    return Unit.INSTANCE;
                }

                public OkButton(int dirtyFlags) {
                    super(2);
                }
            }
            final class MessageText extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 innerComposer = (s0.j_2) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.t()) {
                        innerComposer.y();
                    } else {
                        String text = message;
                        // A null message shows no text.
                        jc_2.b(text == null ? "" : text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, innerComposer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }

                public MessageText() {
                    super(2);
                }
            }
            o0.c0_2.a((Function0) onDismissRequest, a1.b_2.b(composerImpl, -2020268799, new OkButton(flags)), modifier,
                    null, null, ComposableSingletons$InvoiceScreenKt.errorDialogTitle,
                    a1.b_2.b(composerImpl, -1223858916, new MessageText()), null, backgroundColor, 0L, 0L, 0L, 0.0F,
                    null, composerImpl, 102433200, 0, 16024);
        }
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            final class ErrorDialogRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 innerComposer = (s0.j_2) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = ac.d_2.j0(changed | 1);
                    InvoiceScreenKt.showErrorDialog(message, onDismiss, innerComposer, updatedFlags);
                    return Unit.INSTANCE;
                }

                public ErrorDialogRestart() {
                    super(2);
                }
            }
            scope.d = new ErrorDialogRestart();
        }
    }

    /**
     * Customer name at full width. The skip test folds the flag fill and the 0xb check into one
     * expression: details' group is filled with 4 or 2 only when the caller left 0xe clear.
     */
    public static final void CustomerName(InvoiceDetails details, s0.j_2 composer, int changed) {
        s0.k_2 composerImpl = composer.q(1868145615);
        if ((((changed & 0xe) == 0 ? (composerImpl.I(details) ? 4 : 2) | changed : changed) & 0xb) == 2
                && composerImpl.t()) {
            composerImpl.y();
        } else {
            FillElement fillMaxWidth = androidx.compose.foundation.layout.f_2.a;
            PaddedTextKt.PaddedText(details.getCustomer().getName(), null,
                    d2.b_2.a(com.valvonix.sdk.R.color.valvonix_blue, composerImpl), 0, 0, 0L, 0L, null,
                    fillMaxWidth, null, composerImpl, 100663296, 762);
        }
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            scope.d = new CustomerNameRestart(details, changed);
        }
    }

    /**
     * Sent label and creation time side by side in one row. Children added to the row go between
     * the d1_2.c call and the p.d call.
     */
    public static final void DateSentRow(InvoiceDetails details, s0.j_2 composer, int changed) {
        s0.k_2 composerImpl = composer.q(603509228);
        if ((((changed & 0xe) == 0 ? (composerImpl.I(details) ? 4 : 2) | changed : changed) & 0xb) == 2
                && composerImpl.t()) {
            composerImpl.y();
        } else {
            f1.h_2 modifier = androidx.compose.foundation.layout.f_2.e(c3_2.a(f1.h_2.a_2.b, "DateSentRow"));
            f1.d_2.b_2 verticalAlignment = f1.b_2.a_2.j;
            d_2$f horizontalArrangement = z.d_2.g;
            composerImpl.e(693286680);
            x1.g0_2 measurePolicy = r1_2.a(horizontalArrangement, verticalAlignment, composerImpl);
            composerImpl.e(-1323940314);
            int compositeKeyHash = composerImpl.P;
            s0.r1_2 localMap = composerImpl.O();
            z1.e.R0.getClass();
            d_2$a nodeFactory = z1.e.a_2.b_4;
            a1.a_2 rowContent = x1.r_2.b(modifier);
            // If composerImpl.a is not an s0.d_2, yg.b_2.L() runs. Should it return, throw null
            // raises a NullPointerException, so the row is never built past this point.
            if (!(composerImpl.a instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composerImpl.s();
            if (composerImpl.O) {
                composerImpl.v(nodeFactory);
            } else {
                composerImpl.B();
            }
            a9.c_2.A(composerImpl, measurePolicy, z1.e.a_2.e_3);
            a9.c_2.A(composerImpl, localMap, z1.e.a_2.d_4);
            e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.f(), compositeKeyHash)) {
                androidx.fragment.app.b1_2.e(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.fragment.app.d1_2.c(0, rowContent, new p2_2<>(composerImpl), composerImpl, 2058660585);
            PaddedTextKt.PaddedText(yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_invoice_sent, composerImpl),
                    null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
            // Read as java.time pattern letters: full month name, unpadded day and four-digit
            // year, then a 12-hour time with the AM/PM marker.
            PaddedTextKt.PaddedText(f5_2.t(details.getCreatedAt(), "MMMM d, yyyy - h:mm a", null, 12), null, 0L, 0,
                    0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
            androidx.fragment.app.p.d(composerImpl, false, true, false, false);
        }
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            scope.d = new DateSentRowRestart(details, changed);
        }
    }

    /**
     * Bottom bar with its own error dialog. errorMessageState starts as null and is kept across
     * passes. While it is non-null, ErrorDialog shows with ClearErrorMessage as its dismiss
     * action. The same state is handed to BottomBarContent.
     */
    public static final void InvoiceBottomBar(InvoiceDetailsViewModel viewModel, s0.j_2 composer, int changed) {
        s0.k_2 composerImpl = composer.q(144093889);
        composerImpl.e(-492369756);
        Object remembered = composerImpl.f();
        j_2$a_2$a empty = s0.j_2.a_2.a;
        if (remembered == empty) {
            remembered = a0.p.N(null);
            composerImpl.C(remembered);
        }
        composerImpl.S(false);
        s0.g1_2 errorMessageState = (s0.g1_2) remembered;
        s0.g1_2 uiState = a0.p.y(viewModel.uiState, composerImpl);
        String errorMessage = (String) errorMessageState.getValue();
        // The group opened here is closed by the S(false) after the if on both the null and
        // non-null paths.
        composerImpl.e(-1348088238);
        if (errorMessage != null) {
            composerImpl.e(1157296644);
            boolean stateChanged = composerImpl.I(errorMessageState);
            Object onDismiss = composerImpl.f();
            if (stateChanged || onDismiss == empty) {
                onDismiss = new ClearErrorMessage(errorMessageState);
                composerImpl.C(onDismiss);
            }
            composerImpl.S(false);
            ErrorDialogContent.ErrorDialog(errorMessage, (Function0) onDismiss, composerImpl, 0);
            Unit unit = Unit.INSTANCE;
        }
        composerImpl.S(false);
        o0.g0_2.a(c3_2.a(f1.h_2.a_2.b, "InvoiceBottomBar"), ColorPalette.paletteSlot07, 0L, 0, null, null,
                a1.b_2.b(composerImpl, -376653639, new BottomBarContent(viewModel, errorMessageState, uiState)),
                composerImpl, 1575942, 52);
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            scope.d = new InvoiceBottomBarRestart(viewModel, changed);
        }
    }

    /**
     * Body of InvoiceScreen, chosen by the type of viewModel.detailsState. Success draws the
     * details and any pending confirmation; Idle shows a loading indicator. Error, Empty and
     * Failure lead to the fetch error dialog, whose dismiss action is built from fetchErrorState
     * and onBackPressed. Loading shows the no-invoice-selected label, and anything else draws
     * nothing.
     */
    public static final void InvoiceContent(InvoiceDetailsViewModel viewModel, z.k1_2 padding, Function0 onBackPressed,
            String invoiceId, s0.j_2 composer, int changed) {
        s0.k_2 composerImpl = composer.q(-432573406);
        s0.l0_2.d(invoiceId, new InvoiceDetailsContentContinuation(viewModel, invoiceId, null), composerImpl);
        composerImpl.e(-492369756);
        Object remembered = composerImpl.f();
        j_2$a_2$a empty = s0.j_2.a_2.a;
        if (remembered == empty) {
            // Starts false; only a true value shows the fetch error dialog.
            remembered = a0.p.N(Boolean.FALSE);
            composerImpl.C(remembered);
        }
        composerImpl.S(false);
        s0.g1_2 fetchErrorState = (s0.g1_2) remembered;
        composerImpl.e(1998396472);
        if ((Boolean) fetchErrorState.getValue()) {
            String errorMessage = yg.b_2.X(
                    com.valvonix.swipesimple.R.string.lbl_fetch_invoice_details_dialog_error_message, composerImpl);
            composerImpl.e(511388516);
            boolean depsChanged = composerImpl.I(fetchErrorState) | composerImpl.I(onBackPressed);
            Object onDismiss = composerImpl.f();
            if (depsChanged || onDismiss == empty) {
                onDismiss = new FetchErrorDismiss(fetchErrorState, onBackPressed);
                composerImpl.C(onDismiss);
            }
            composerImpl.S(false);
            showErrorDialog(errorMessage, (Function0) onDismiss, composerImpl, 0);
        }
        composerImpl.S(false);
        ApiResult result = (ApiResult) viewModel.detailsState.getValue();
        if (result instanceof ApiResult.Success) {
            composerImpl.e(1998396858);
            InvoiceDetails details = (InvoiceDetails) ((ApiResult.Success) result).data;
            // & binds before |, so this is $stable | (changed & 0x70), and only the caller's
            // padding bits pass through. For example, changed = 0x3e keeps 0x30 and drops 0x0e.
            int detailsFlags = InvoiceDetails.$stable | changed & 0x70;
            InvoiceDetailsContent(details, padding, viewModel.featureEnabled, composerImpl, detailsFlags);
            // secondaryState doubles as the visibility flag. A non-null value opens the
            // confirmation for that status, and the dialog's DismissRequest writes null back.
            InvoiceStatus pendingStatus = (InvoiceStatus) viewModel.secondaryState.getValue();
            if (pendingStatus != null) {
                showConfirmationDialog(viewModel, pendingStatus, new StatusChangeAction(pendingStatus, viewModel, details),
                        composerImpl, 8);
            }
        } else if (result instanceof ApiResult.Idle) {
            composerImpl.e(1998398171);
            LoadingIndicatorKt.LoadingIndicator(
                    yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_fetching_invoice_details, composerImpl), 0L,
                    composerImpl, 0, 2);
        } else if (result instanceof ApiResult.Error || result instanceof ApiResult.Empty
                || result instanceof ApiResult.Failure) {
            composerImpl.e(1998398420);
            composerImpl.e(1157296644);
            boolean stateChanged = composerImpl.I(fetchErrorState);
            Object effect = composerImpl.f();
            // Rebuilt only when I(fetchErrorState) returns true or nothing is stored yet. The same
            // effect object is then passed below with result as the first argument.
            if (stateChanged || effect == empty) {
                effect = new ShowFetchErrorEffect(fetchErrorState, null);
                composerImpl.C(effect);
            }
            composerImpl.S(false);
            s0.l0_2.d(result, (Function2) effect, composerImpl);
        } else if (result instanceof ApiResult.Loading) {
            composerImpl.e(1998398577);
            InvoiceLabelsKt.MessageLabel(com.valvonix.swipesimple.R.string.lbl_no_invoice_selected, composerImpl, 0);
        } else {
            composerImpl.e(1998398680);
        }
        composerImpl.S(false);
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            scope.d = new InvoiceContentRestart(viewModel, padding, onBackPressed, invoiceId, changed);
        }
    }

    /**
     * Status label and badge in one row, laid out the same way as DateSentRow.
     */
    public static final void StatusRow(InvoiceDetails details, s0.j_2 composer, int changed) {
        s0.k_2 composerImpl = composer.q(1562001400);
        if ((((changed & 0xe) == 0 ? (composerImpl.I(details) ? 4 : 2) | changed : changed) & 0xb) == 2
                && composerImpl.t()) {
            composerImpl.y();
        } else {
            f1.h_2 modifier = androidx.compose.foundation.layout.f_2.e(c3_2.a(f1.h_2.a_2.b, "StatusRow"));
            f1.d_2.b_2 verticalAlignment = f1.b_2.a_2.j;
            d_2$f horizontalArrangement = z.d_2.g;
            composerImpl.e(693286680);
            x1.g0_2 measurePolicy = r1_2.a(horizontalArrangement, verticalAlignment, composerImpl);
            composerImpl.e(-1323940314);
            int compositeKeyHash = composerImpl.P;
            s0.r1_2 localMap = composerImpl.O();
            z1.e.R0.getClass();
            d_2$a nodeFactory = z1.e.a_2.b_4;
            a1.a_2 rowContent = x1.r_2.b(modifier);
            if (!(composerImpl.a instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composerImpl.s();
            if (composerImpl.O) {
                composerImpl.v(nodeFactory);
            } else {
                composerImpl.B();
            }
            a9.c_2.A(composerImpl, measurePolicy, z1.e.a_2.e_3);
            a9.c_2.A(composerImpl, localMap, z1.e.a_2.d_4);
            e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.f(), compositeKeyHash)) {
                androidx.fragment.app.b1_2.e(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.fragment.app.d1_2.c(0, rowContent, new p2_2<>(composerImpl), composerImpl, 2058660585);
            PaddedTextKt.PaddedText(yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_invoice_status, composerImpl),
                    null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
            InvoiceStatusViews.StatusBadge(details.getStatus(), composerImpl, 0);
            // These four closing calls use the same false, true, false, false sequence that
            // DateSentRow passes to p.d.
            composerImpl.S(false);
            composerImpl.S(true);
            composerImpl.S(false);
            composerImpl.S(false);
        }
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            scope.d = new StatusRowRestart(details, changed);
        }
    }

    /**
     * Routes result to onError through stored effects. An Error uses text built from its error
     * list, falling back to error_unknown when that text is null. Empty and Failure always use
     * error_unknown, and Idle shows a loading indicator.
     */
    public static final void InvoiceErrorContent(ApiResult result, Function1 onError, s0.j_2 composer, int changed) {
        s0.k_2 composerImpl = composer.q(-1053880995);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.I(result) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x70) == 0 ? dirty | (composerImpl.k(onError) ? 32 : 16) : dirty) & 0x5b) == 18
                && composerImpl.t()) {
            composerImpl.y();
        } else {
            if (result instanceof ApiResult.Idle) {
                composerImpl.e(-63571);
                LoadingIndicatorKt.LoadingIndicator(null, 0L, composerImpl, 0, 3);
            } else {
                boolean isError = result instanceof ApiResult.Error;
                j_2$a_2$a empty = s0.j_2.a_2.a;
                Object effect;
                if (isError) {
                    composerImpl.e(-63468);
                    String message = CollectionsKt.firstOrNull(((ApiErrors) ((ApiResult.Error) result).error).getErrors());
                    composerImpl.e(-63424);
                    if (message == null) {
                        message = yg.b_2.X(com.valvonix.swipesimple.R.string.error_unknown, composerImpl);
                    }
                    composerImpl.S(false);
                    composerImpl.e(511388516);
                    // Both onError and message feed the rebuild check, so a different message
                    // replaces the stored UpdateDetailsCoroutine.
                    boolean depsChanged = composerImpl.I(onError) | composerImpl.I(message);
                    effect = composerImpl.f();
                    if (depsChanged || effect == empty) {
                        effect = new UpdateDetailsCoroutine(onError, message, null);
                        composerImpl.C(effect);
                    }
                    composerImpl.S(false);
                    s0.l0_2.d(result, (Function2) effect, composerImpl);
                } else if (!(result instanceof ApiResult.Empty) && !(result instanceof ApiResult.Failure)) {
                    composerImpl.e(-62811);
                } else {
                    composerImpl.e(-63056);
                    String message = yg.b_2.X(com.valvonix.swipesimple.R.string.error_unknown, composerImpl);
                    composerImpl.e(511388516);
                    boolean depsChanged = composerImpl.I(onError) | composerImpl.I(message);
                    effect = composerImpl.f();
                    if (depsChanged || effect == empty) {
                        effect = new UpdateDetailsSecondCoroutine(onError, message, null);
                        composerImpl.C(effect);
                    }
                    composerImpl.S(false);
                    s0.l0_2.d(result, (Function2) effect, composerImpl);
                }
            }
            composerImpl.S(false);
        }
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            scope.d = new InvoiceDetailsSheetLambda(result, onError, changed);
        }
    }
}
