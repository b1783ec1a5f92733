/*
 * Draws one invoice as a clickable list entry with Jetpack Compose. invoiceContent lays out a
 * column holding a header row (status badge, optional status date, reference label), an amount row
 * (customer name and formatted total) and a divider, and a tap passes the invoice id to the
 * caller. statusDate picks which date to show from the invoice status and hands it, with a
 * localized prefix, to dateLabel, which draws the text. Each method brackets its work in a restart
 * group on the Composer. When endRestartGroup returns a scope, the method registers a lambda that
 * calls itself again with the captured arguments, so Compose can redraw that part alone.
 */
package app.invoice.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.Arrangement;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceStatus;

import java.time.ZonedDateTime;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import app.currency.CurrencyUtils;
import app.compose.Material3Text;
import app.theme.ColorPalette;

import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.compose.Material3Divider;

public final class InvoiceScreen {

    /**
     * Shows prefix, one space and date as a single 14 sp line in paletteSlot13. It has no skip
     * branch, so every call and every restart redraws the text, and changed is read only to build
     * the restart flags.
     */
    public static final void dateLabel(ZonedDateTime date, String prefix, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Composer comp = composer.startRestartGroup(362441431);
        // The date is formatted in the zone carried by the ZonedDateTime, not the device zone.
        // Month and day are zero-padded to two digits, so single-digit values gain a leading zero.
        String text = prefix + " " + date.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.getDefault()));
        Modifier modifier = app.compose.PaddingModifiers.padding(Modifier.Companion, 8, 0.0f, 0.0f, 0.0f, 14);
        long textColor = ColorPalette.paletteSlot13;
        long fontSize = TextUnitKt.getSp(14);
        Material3Text.Text(text, modifier, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3120, 0, 131056);
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Re-runs this composable when its scope is invalidated.
        final class DateLabelRestart extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer restartComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // changedArg is read and dropped. The re-run uses the captured date, prefix and
                // changed, with bit 0 ORed in before RecomposeScopeImplKt.updateChangedFlags.
                InvoiceScreen.dateLabel(date, prefix, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }

            public DateLabelRestart() {
                super(2);
            }
        }
        // A restart is registered only when comp.endRestartGroup() returned a scope. Otherwise the method ends
        // without one.
        scope.updateScope(new DateLabelRestart());
    }

    /**
     * changed packs one three-bit slot per parameter, with masks 14, 112, 896 and 7168 in
     * parameter order, plus bit 0. A slot the caller already filled is taken as given, and no
     * composer comparison is made for it.
     */
    public static final void invoiceContent(InvoiceDetails invoice, Function1<? super String, Unit> onInvoiceClicked, boolean showStatusDate, boolean highlighted, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(invoice, "invoice");
        Intrinsics.checkNotNullParameter(onInvoiceClicked, "onInvoiceClicked");
        Composer comp = composer.startRestartGroup(753878776);
        // A zero slot means the caller gave no state for that parameter, so it is worked out here.
        // The slot gets the higher value (4, 32, 256, 2048) when comp.changed, comp.changedInstance or comp.changed return
        // true, and the lower value (2, 16, 128, 1024) otherwise.
        if ((changed & 14) == 0) {
            dirty = (comp.changed(invoice) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= comp.changedInstance(onInvoiceClicked) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= comp.changed(showStatusDate) ? 256 : 128;
        }
        int dirtyFlags = dirty;
        if ((changed & 7168) == 0) {
            // Example: with changed 0 and only invoice different from last time, the flags are 4 |
            // 16 | 128 | 1024 = 1172. Masked with 5851 that is 1168, not 1170, so the body below
            // runs.
            dirtyFlags |= comp.changed(highlighted) ? 2048 : 1024;
        }
        // 5851 covers bit 0 plus the upper two bits of every slot, and 1170 is 2+16+128+1024. The
        // body is therefore skipped only when all four parameters read the lower value, bit 0 is
        // clear and comp.getSkipping() also returns true.
        if ((5851 & dirtyFlags) == 1170 && comp.getSkipping()) {
            comp.skipToGroupEnd();
        } else {
            Companion modifierCompanion = Modifier.Companion;
            // highlighted is read only here. It swaps the background between paletteSlot17 and
            // paletteSlot07 and changes nothing else in the entry.
            long background = highlighted ? ColorPalette.paletteSlot17 : ColorPalette.paletteSlot07;
            // RowClick reads invoice.getId() when tapped, not during composition, and gives it to
            // onInvoiceClicked. A new instance is made on every pass through this branch.
            final class RowClick extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    String id = invoice.getId();
                    onInvoiceClicked.invoke(id);
                    return Unit.INSTANCE;
                }

                public RowClick() {
                    super(0);
                }
            }
            // Background and click handling sit on the outer column, so taps inside the header and
            // amount rows reach RowClick through their parent.
            Modifier clickableModifier = app.compose.ClickableModifiers.clickable(app.compose.BackgroundModifiers.background(modifierCompanion, background), new RowClick());
            // Every layout node here is emitted in the same order: open replaceable groups, read
            // the measure policy, compound key hash and composition locals, check the applier,
            // start a reusable node, create or reuse it, set policy, locals and hash, then
            // materialize the modifier and open its content. The endGroups calls further down
            // close these in turn, so a node's opening and closing steps must change together or
            // the composer's groups no longer match.
            comp.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), comp, 0);
            comp.startReplaceableGroup(-1323940314);
            int columnHash = comp.getCompoundKeyHash();
            CompositionLocalMap columnLocals = comp.getCurrentCompositionLocalMap();
            // nodeFactory and the three setters fetched below are obtained once and reused for the
            // column and all three rows.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 columnContent = LayoutKt.modifierMaterializerOf(clickableModifier);
            // Layout is emitted only when comp.getApplier is an Applier. Otherwise ComposablesKt.invalidApplier() runs, and if
            // it returns, throw null raises a NullPointerException.
            if (!(comp.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            comp.startReusableNode();
            // comp.getInserting chooses between creating the node with nodeFactory and calling comp.useNode(). The
            // same flag also forces the hash write below.
            if (comp.getInserting()) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            app.compose.ComposeUpdater.set(comp, columnPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.compose.ComposeUpdater.set(comp, columnLocals, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash is written on the comp.getInserting path or when the stored value differs from
            // columnHash. It is skipped when the two already match.
            if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), Integer.valueOf(columnHash))) {
                app.compose.LayoutOutlines.setCompositeKeyHash(columnHash, comp, columnHash, setHash);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, columnContent, app.compose.SkippableUpdaterFactory.SkippableUpdater(comp), comp, 2058660585);
            // fillWidth is shared by the header row, the amount row and the divider, so all three
            // span the full width.
            androidx.compose.ui.Modifier fillWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            float padding = 16;
            Modifier headerModifier = app.compose.PaddingModifiers.padding(fillWidth, padding, padding, padding, 3);
            Vertical alignment = Alignment.Companion.getCenterVertically();
            // SpaceBetween is reused by the amount row, which places the first child at the start
            // and the last at the end of each row.
            HorizontalOrVertical arrangement = Arrangement.INSTANCE.getSpaceBetween();
            comp.startReplaceableGroup(693286680);
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(arrangement, alignment, comp, 0);
            comp.startReplaceableGroup(-1323940314);
            int headerHash = comp.getCompoundKeyHash();
            CompositionLocalMap headerLocals = comp.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function3 headerContent = LayoutKt.modifierMaterializerOf(headerModifier);
            if (!(comp.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            app.compose.ComposeUpdater.set(comp, headerPolicy, setMeasurePolicy);
            app.compose.ComposeUpdater.set(comp, headerLocals, setLocals);
            if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), Integer.valueOf(headerHash))) {
                app.compose.LayoutOutlines.setCompositeKeyHash(headerHash, comp, headerHash, setHash);
            }
            headerContent.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(comp), comp, 0);
            comp.startReplaceableGroup(2058660585);
            // The status row is nested in the header row with Start arrangement. The badge and the
            // optional date therefore stay together on the left, while SpaceBetween pushes the
            // reference label to the right.
            comp.startReplaceableGroup(693286680);
            MeasurePolicy statusPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, comp, 0);
            comp.startReplaceableGroup(-1323940314);
            int statusHash = comp.getCompoundKeyHash();
            CompositionLocalMap statusLocals = comp.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function3 statusContent = LayoutKt.modifierMaterializerOf(modifierCompanion);
            if (!(comp.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            app.compose.ComposeUpdater.set(comp, statusPolicy, setMeasurePolicy);
            app.compose.ComposeUpdater.set(comp, statusLocals, setLocals);
            if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), Integer.valueOf(statusHash))) {
                app.compose.LayoutOutlines.setCompositeKeyHash(statusHash, comp, statusHash, setHash);
            }
            statusContent.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(comp), comp, 0);
            comp.startReplaceableGroup(2058660585);
            InvoiceStatusViews.InvoiceStatusBadge(invoice.getStatus(), comp, 0);
            // The optional statusDate call has its own replaceable group, so flipping
            // showStatusDate adds or drops only that part of the composition.
            comp.startReplaceableGroup(2025275030);
            if (showStatusDate) {
                // dirtyFlags & 14 forwards the invoice slot, so statusDate takes the caller's
                // answer on whether invoice changed instead of asking the composer again.
                statusDate(invoice, comp, InvoiceDetails.$stable | (dirtyFlags & 14));
            }
            app.compose.LayoutOutlines.endGroups(comp, false, false, true, false);
            comp.endReplaceableGroup();
            long secondaryColor = ColorPalette.paletteSlot13;
            long smallSize = TextUnitKt.getSp(14);
            String referenceId = invoice.getReferenceId();
            // Only the last four characters of the reference id are formatted into
            // lbl_transaction_number, so an id ending in 7315 passes 7315. An id of four
            // characters or fewer is used whole.
            String referenceLabel = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_transaction_number, new Object[]{StringsKt.takeLast(referenceId, 4)}, comp, 0);
            Material3Text.Text(referenceLabel, null, secondaryColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3072, 0, 131058);
            app.compose.LayoutOutlines.endGroups(comp, false, true, false, false);
            Modifier amountRowModifier = app.compose.PaddingModifiers.padding(fillWidth, padding, 0.0f, padding, padding, 2);
            Vertical bottomAlignment = Alignment.Companion.getBottom();
            comp.startReplaceableGroup(693286680);
            MeasurePolicy amountRowPolicy = RowKt.rowMeasurePolicy(arrangement, bottomAlignment, comp, 0);
            comp.startReplaceableGroup(-1323940314);
            int amountRowHash = comp.getCompoundKeyHash();
            CompositionLocalMap amountRowLocals = comp.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function3 amountRowContent = LayoutKt.modifierMaterializerOf(amountRowModifier);
            if (!(comp.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            app.compose.ComposeUpdater.set(comp, amountRowPolicy, setMeasurePolicy);
            app.compose.ComposeUpdater.set(comp, amountRowLocals, setLocals);
            if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), Integer.valueOf(amountRowHash))) {
                app.compose.LayoutOutlines.setCompositeKeyHash(amountRowHash, comp, amountRowHash, setHash);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, amountRowContent, app.compose.SkippableUpdaterFactory.SkippableUpdater(comp), comp, 2058660585);
            // The padding plus weight 1 with fill false let the name use at most the width the
            // amount leaves. A long name is held to that width rather than pushing the amount off
            // the row.
            Modifier namePadding = app.compose.PaddingModifiers.padding(modifierCompanion, 0.0f, 0.0f, 4, 0.0f, 11);
            if (!(1.0f > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            Modifier nameModifier = namePadding.then(new LayoutWeightElement(1.0f, false));
            long nameSize = TextUnitKt.getSp(16);
            FontWeight fontWeight = FontWeight.Companion.getW500();
            long primaryColor = ColorPalette.paletteSlot08;
            String name = invoice.getCustomer().getName();
            Material3Text.Text(name, nameModifier, primaryColor, nameSize, null, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, comp, 199680, 3120, 120784);
            long amountSize = TextUnitKt.getSp(22);
            // The amount is formatted with Locale.US whatever the device locale, so it gets a
            // dollar sign, comma grouping and two fraction digits. CurrencyUtils.fromCents
            // supplies the BigDecimal from invoice.getAmount().
            BigDecimal decimal = CurrencyUtils.fromCents(invoice.getAmount());
            String formattedAmount = NumberFormat.getCurrencyInstance(Locale.US).format(decimal);
            Material3Text.Text(formattedAmount, null, primaryColor, amountSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3072, 0, 131058);
            // The first call closes the amount row and the second closes the column opened at the
            // top of this branch.
            app.compose.LayoutOutlines.endGroups(comp, false, true, false, false);
            app.compose.LayoutOutlines.endGroups(comp, false, true, false, false);
            long dividerColor = ColorPalette.paletteSlot09;
            Material3Divider.Divider(app.compose.SizeModifiers.height(fillWidth, 1), 0.0f, dividerColor, comp, 6, 2);
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope == null) {
            return;
        }
        final class InvoiceContentRestart extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer restartComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // As in dateLabel, changedArg is ignored. Bit 0 is ORed into the captured changed
                // before updateChangedFlags, and bit 0 is one of the bits the skip test above
                // needs clear.
                InvoiceScreen.invoiceContent(invoice, onInvoiceClicked, showStatusDate, highlighted, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }

            public InvoiceContentRestart() {
                super(2);
            }
        }
        scope.updateScope(new InvoiceContentRestart());
    }

    /**
     * Works out whether invoice changed the way invoiceContent does, using only the 14 slot and
     * bit 0 of changed. It then passes one date and a localized prefix to dateLabel.
     */
    public static final void statusDate(InvoiceDetails invoice, Composer composer, int changed) {
        ZonedDateTime updatedAt;
        int prefixRes;
        Intrinsics.checkNotNullParameter(invoice, "invoice");
        Composer comp = composer.startRestartGroup(1874264374);
        // Example: changed 0 with an unchanged invoice gives dirty 2, which the test below can
        // skip. A changed invoice gives 4, and 4 & 11 is 0, so the date is drawn.
        int dirty = (changed & 14) == 0 ? changed | (comp.changed(invoice) ? 4 : 2) : changed;
        // 11 covers bit 0 and the invoice slot's upper bits. Drawing is skipped only when the slot
        // reads 2, bit 0 is clear and comp.getSkipping() returns true.
        if ((dirty & 11) != 2 || !comp.getSkipping()) {
            // Unpaid invoices show their due date, paid ones the date they were paid.
            if (invoice.getStatus() != InvoiceStatus.PAID && invoice.getStatus() != InvoiceStatus.MARKED_PAID) {
                // Each branch opens a group with its own key. The single comp.endReplaceableGroup() after the
                // if closes whichever one was opened.
                comp.startReplaceableGroup(687142125);
                ZonedDateTime dueAt = invoice.getDueAt();
                // A null due date draws nothing. The group opened above is still closed by the
                // shared endReplaceableGroup, so both branches leave the same group depth.
                if (dueAt != null) {
                    prefixRes = com.valvonix.swipesimple.R.string.due_prefix;
                    dateLabel(dueAt, StringResources_androidKt.stringResource(prefixRes, comp, 0), comp, 8);
                }
            } else {
                comp.startReplaceableGroup(687141978);
                updatedAt = invoice.getUpdatedAt();
                prefixRes = com.valvonix.swipesimple.R.string.paid_prefix;
                dateLabel(updatedAt, StringResources_androidKt.stringResource(prefixRes, comp, 0), comp, 8);
            }
            comp.endReplaceableGroup();
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope == null) {
            return;
        }
        final class StatusDateRestart extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer restartComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Restarts with the captured invoice and flags, ignoring changedArg.
                InvoiceScreen.statusDate(invoice, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }

            public StatusDateRestart() {
                super(2);
            }
        }
        scope.updateScope(new StatusDateRestart());
    }
}
