package app.invoice.ui;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.node.d_2$a;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceStatus;
import com.google.android.gms.internal.measurement.f5_2;

import java.time.ZonedDateTime;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import money.Amounts;
import o0.jc_2;
import app.theme.ColorPalette;

import z.d_2$f;

import z1.e$a_2$a;
import z1.e$a_2$b;
import z1.e$a_2$d;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class InvoiceScreen {

    /**
     * Draws one line of text made from date in MM/dd/yyyy form together with prefix, in
     * paletteSlot13 at size 14.
     */
    public static final void dateLabel(ZonedDateTime date, String prefix, s0.j_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        s0.k_2 comp = composer.q(362441431);
        String text = f5_2.t(date, "MM/dd/yyyy", prefix, 4);
        f1.h_2 modifier = androidx.compose.foundation.layout.e.i(f1.h_2.a_2.b, 8, 0.0f, 0.0f, 0.0f, 14);
        long textColor = ColorPalette.paletteSlot13;
        long fontSize = f5_2.q(14);
        jc_2.b(text, modifier, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3120, 0, 131056);
        s0.y1_2 scope = comp.W();
        if (scope == null) {
            return;
        }
        // Re-runs this composable when its scope is invalidated.
        final class DateLabelRestart extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                s0.j_2 restartComposer = (s0.j_2) composerArg;
                ((Number) changedArg).intValue();
                // The restart repeats the call with the same date and prefix, and with the
                // original changed flags plus bit 0 set.
                InvoiceScreen.dateLabel(date, prefix, restartComposer, ac.d_2.j0(changed | 1));
                return Unit.INSTANCE;
            }

            public DateLabelRestart() {
                super(2);
            }
        }
        // A restart is registered only when comp.W() returned a scope. Otherwise the method ends
        // without one.
        scope.d = new DateLabelRestart();
    }

    /**
     * One invoice row: a clickable column holding the status and reference header, the customer
     * name and amount, then a divider. Each parameter owns a 3-bit slot in changed: invoice 14,
     * callback 112, showStatusDate 896, highlighted 7168.
     */
    public static final void invoiceContent(InvoiceDetails invoice, Function1<? super String, Unit> onInvoiceClicked, boolean showStatusDate, boolean highlighted, s0.j_2 composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(invoice, "invoice");
        Intrinsics.checkNotNullParameter(onInvoiceClicked, "onInvoiceClicked");
        s0.k_2 comp = composer.q(753878776);
        // A zero slot means the caller gave no state for that parameter, so it is worked out here.
        // The slot gets the higher value (4, 32, 256, 2048) when comp.I, comp.k or comp.c return
        // true, and the lower value (2, 16, 128, 1024) otherwise.
        if ((changed & 14) == 0) {
            dirty = (comp.I(invoice) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= comp.k(onInvoiceClicked) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= comp.c(showStatusDate) ? 256 : 128;
        }
        int dirtyFlags = dirty;
        if ((changed & 7168) == 0) {
            dirtyFlags |= comp.c(highlighted) ? 2048 : 1024;
        }
        // 5851 covers bit 0 plus the upper two bits of every slot, and 1170 is 2+16+128+1024. The
        // body is therefore skipped only when all four parameters read the lower value, bit 0 is
        // clear and comp.t() also returns true.
        if ((5851 & dirtyFlags) == 1170 && comp.t()) {
            comp.y();
        } else {
            f1.h_2.a_2 modifierCompanion = f1.h_2.a_2.b;
            long background = highlighted ? ColorPalette.paletteSlot17 : ColorPalette.paletteSlot07;
            final class RowClick extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    // The callback receives only the invoice id, read at click time from the
                    // captured invoice.
                    String id = invoice.getId();
                    onInvoiceClicked.invoke(id);
                    return Unit.INSTANCE;
                }

                public RowClick() {
                    super(0);
                }
            }
            f1.h_2 clickableModifier = androidx.compose.foundation.e.c(androidx.compose.foundation.c_2.b(modifierCompanion, background), new RowClick());
            comp.e(-483455358);
            x1.g0_2 columnPolicy = z.p.a(z.d_2.c, f1.b_2.a_2.l, comp);
            comp.e(-1323940314);
            int columnHash = comp.P;
            s0.r1_2 columnLocals = comp.O();
            d_2$a nodeFactory = z1.e.a_2.b_4;
            a1.a_2 columnContent = x1.r_2.b(clickableModifier);
            // Layout is emitted only when comp.a is an s0.d_2. Otherwise yg.b_2.L() runs, and if
            // it returns, throw null raises a NullPointerException.
            if (!(comp.a instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            comp.s();
            // comp.O chooses between creating the node with nodeFactory and calling comp.B(). The
            // same flag also forces the hash write below.
            if (comp.O) {
                comp.v(nodeFactory);
            } else {
                comp.B();
            }
            e$a_2$b setMeasurePolicy = z1.e.a_2.e_3;
            a9.c_2.A(comp, columnPolicy, setMeasurePolicy);
            e$a_2$d setLocals = z1.e.a_2.d_4;
            a9.c_2.A(comp, columnLocals, setLocals);
            e$a_2$a setHash = z1.e.a_2.f;
            // The hash is written on the comp.O path or when the stored value differs from
            // columnHash. It is skipped when the two already match.
            if (comp.O || !Intrinsics.areEqual(comp.f(), Integer.valueOf(columnHash))) {
                androidx.fragment.app.b1_2.e(columnHash, comp, columnHash, setHash);
            }
            // The same emit sequence repeats for the header, status and amount rows. Content
            // emitted later appears later in its parent, so reordering these blocks moves items on
            // screen.
            androidx.fragment.app.d1_2.c(0, columnContent, new s0.p2_2<>(comp), comp, 2058660585);
            FillElement fillWidth = androidx.compose.foundation.layout.f_2.a;
            float padding = 16;
            f1.h_2 headerModifier = androidx.compose.foundation.layout.e.h(fillWidth, padding, padding, padding, 3);
            f1.d_2.b_2 alignment = f1.b_2.a_2.j;
            d_2$f arrangement = z.d_2.g;
            comp.e(693286680);
            x1.g0_2 headerPolicy = z.r1_2.a(arrangement, alignment, comp);
            comp.e(-1323940314);
            int headerHash = comp.P;
            s0.r1_2 headerLocals = comp.O();
            a1.a_2 headerContent = x1.r_2.b(headerModifier);
            if (!(comp.a instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            comp.s();
            if (comp.O) {
                comp.v(nodeFactory);
            } else {
                comp.B();
            }
            a9.c_2.A(comp, headerPolicy, setMeasurePolicy);
            a9.c_2.A(comp, headerLocals, setLocals);
            if (comp.O || !Intrinsics.areEqual(comp.f(), Integer.valueOf(headerHash))) {
                androidx.fragment.app.b1_2.e(headerHash, comp, headerHash, setHash);
            }
            headerContent.g(new s0.p2_2<>(comp), comp, 0);
            comp.e(2058660585);
            comp.e(693286680);
            x1.g0_2 statusPolicy = z.r1_2.a(z.d_2.a, alignment, comp);
            comp.e(-1323940314);
            int statusHash = comp.P;
            s0.r1_2 statusLocals = comp.O();
            a1.a_2 statusContent = x1.r_2.b(modifierCompanion);
            if (!(comp.a instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            comp.s();
            if (comp.O) {
                comp.v(nodeFactory);
            } else {
                comp.B();
            }
            a9.c_2.A(comp, statusPolicy, setMeasurePolicy);
            a9.c_2.A(comp, statusLocals, setLocals);
            if (comp.O || !Intrinsics.areEqual(comp.f(), Integer.valueOf(statusHash))) {
                androidx.fragment.app.b1_2.e(statusHash, comp, statusHash, setHash);
            }
            statusContent.g(new s0.p2_2<>(comp), comp, 0);
            comp.e(2058660585);
            InvoiceStatusViews.InvoiceStatusBadge(invoice.getStatus(), comp, 0);
            comp.e(2025275030);
            // The status date is optional. With showStatusDate false, the badge stands alone.
            if (showStatusDate) {
                // Forwards the invoice's change bits from this call, so statusDate does not have
                // to work them out again.
                statusDate(invoice, comp, InvoiceDetails.$stable | (dirtyFlags & 14));
            }
            androidx.fragment.app.p.d(comp, false, false, true, false);
            comp.S(false);
            long secondaryColor = ColorPalette.paletteSlot13;
            long smallSize = f5_2.q(14);
            String referenceId = invoice.getReferenceId();
            String referenceLabel = yg.b_2.Y(com.valvonix.swipesimple.R.string.lbl_transaction_number, new Object[]{StringsKt.takeLast(referenceId, 4)}, comp);
            jc_2.b(referenceLabel, null, secondaryColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3072, 0, 131058);
            androidx.fragment.app.p.d(comp, false, true, false, false);
            f1.h_2 amountRowModifier = androidx.compose.foundation.layout.e.i(fillWidth, padding, 0.0f, padding, padding, 2);
            f1.d_2.b_2 bottomAlignment = f1.b_2.a_2.k;
            comp.e(693286680);
            x1.g0_2 amountRowPolicy = z.r1_2.a(arrangement, bottomAlignment, comp);
            comp.e(-1323940314);
            int amountRowHash = comp.P;
            s0.r1_2 amountRowLocals = comp.O();
            a1.a_2 amountRowContent = x1.r_2.b(amountRowModifier);
            if (!(comp.a instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            comp.s();
            if (comp.O) {
                comp.v(nodeFactory);
            } else {
                comp.B();
            }
            a9.c_2.A(comp, amountRowPolicy, setMeasurePolicy);
            a9.c_2.A(comp, amountRowLocals, setLocals);
            if (comp.O || !Intrinsics.areEqual(comp.f(), Integer.valueOf(amountRowHash))) {
                androidx.fragment.app.b1_2.e(amountRowHash, comp, amountRowHash, setHash);
            }
            androidx.fragment.app.d1_2.c(0, amountRowContent, new s0.p2_2<>(comp), comp, 2058660585);
            f1.h_2 namePadding = androidx.compose.foundation.layout.e.i(modifierCompanion, 0.0f, 0.0f, 4, 0.0f, 11);
            if (!(1.0f > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            // Weight 1 lets the customer name take the width left over in the amount row, keeping
            // the amount after it.
            f1.h_2 nameModifier = namePadding.c(new LayoutWeightElement(1.0f, false));
            long nameSize = f5_2.q(16);
            l2.y_2 fontWeight = l2.y_2.f;
            long primaryColor = ColorPalette.paletteSlot08;
            String name = invoice.getCustomer().getName();
            jc_2.b(name, nameModifier, primaryColor, nameSize, null, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, comp, 199680, 3120, 120784);
            long amountSize = f5_2.q(22);
            int stability = Amounts.stability;
            BigDecimal decimal = Amounts.toDecimal(invoice.getAmount());
            // Locale.US is fixed, so the amount shows as US dollars whatever the device locale.
            // For example, 1234.5 formats as "$1,234.50".
            String formattedAmount = NumberFormat.getCurrencyInstance(Locale.US).format(decimal);
            jc_2.b(formattedAmount, null, primaryColor, amountSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3072, 0, 131058);
            androidx.fragment.app.p.d(comp, false, true, false, false);
            androidx.fragment.app.p.d(comp, false, true, false, false);
            long dividerColor = ColorPalette.paletteSlot09;
            // A full-width divider ends every row this method draws.
            o0.a5_2.a(androidx.compose.foundation.layout.f_2.f(fillWidth, 1), 0.0f, dividerColor, comp, 6, 2);
        }
        s0.y1_2 scope = comp.W();
        if (scope == null) {
            return;
        }
        final class InvoiceContentRestart extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                s0.j_2 restartComposer = (s0.j_2) composerArg;
                ((Number) changedArg).intValue();
                InvoiceScreen.invoiceContent(invoice, onInvoiceClicked, showStatusDate, highlighted, restartComposer, ac.d_2.j0(changed | 1));
                return Unit.INSTANCE;
            }

            public InvoiceContentRestart() {
                super(2);
            }
        }
        scope.d = new InvoiceContentRestart();
    }

    /**
     * Shows the due date for unpaid invoices, or the paid date for PAID and MARKED_PAID ones. The
     * invoice's change state sits in bits 14 of changed.
     */
    public static final void statusDate(InvoiceDetails invoice, s0.j_2 composer, int changed) {
        ZonedDateTime updatedAt;
        int prefixRes;
        Intrinsics.checkNotNullParameter(invoice, "invoice");
        s0.k_2 comp = composer.q(1874264374);
        int dirty = (changed & 14) == 0 ? changed | (comp.I(invoice) ? 4 : 2) : changed;
        // 11 covers bit 0 and the invoice slot's upper bits. Drawing is skipped only when the slot
        // reads 2, bit 0 is clear and comp.t() returns true.
        if ((dirty & 11) != 2 || !comp.t()) {
            // Unpaid invoices show their due date, paid ones the date they were paid.
            if (invoice.getStatus() != InvoiceStatus.PAID && invoice.getStatus() != InvoiceStatus.MARKED_PAID) {
                // Each branch opens a group with its own key. The single comp.S(false) after the
                // if closes whichever one was opened.
                comp.e(687142125);
                ZonedDateTime dueAt = invoice.getDueAt();
                // An unpaid invoice without a due date draws nothing.
                if (dueAt != null) {
                    prefixRes = com.valvonix.swipesimple.R.string.due_prefix;
                    dateLabel(dueAt, yg.b_2.X(prefixRes, comp), comp, 8);
                }
            } else {
                comp.e(687141978);
                // For paid invoices, the last update time serves as the paid date.
                updatedAt = invoice.getUpdatedAt();
                prefixRes = com.valvonix.swipesimple.R.string.paid_prefix;
                dateLabel(updatedAt, yg.b_2.X(prefixRes, comp), comp, 8);
            }
            comp.S(false);
        } else {
            comp.y();
        }
        s0.y1_2 scope = comp.W();
        if (scope == null) {
            return;
        }
        final class StatusDateRestart extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                s0.j_2 restartComposer = (s0.j_2) composerArg;
                ((Number) changedArg).intValue();
                InvoiceScreen.statusDate(invoice, restartComposer, ac.d_2.j0(changed | 1));
                return Unit.INSTANCE;
            }

            public StatusDateRestart() {
                super(2);
            }
        }
        scope.d = new StatusDateRestart();
    }
}
