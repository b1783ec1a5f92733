/*
 * Draws invoice status chips. InvoiceStatusBadge maps each InvoiceStatus to a tint, and StatusChip
 * draws a fixed-size bordered box holding the status text upper-cased in that tint. Both functions
 * follow the same restartable pattern: open a restart group, fold each parameter's change state
 * into a dirty value, skip when nothing changed, and register an update lambda that calls the
 * function again with its original arguments. The badge passes its status flags into the chip's
 * status slot by shifting them three bits.
 */
package app.invoice.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.BorderModifierNodeElement;
import kotlin.jvm.functions.Function0;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceStatus;

import java.util.Locale;

import kotlin.Unit;
import app.favorites.HttpUtils;
import app.theme.ColorPalette;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public final class InvoiceStatusViews {
    /**
     * tint is a Compose color in its raw long form; it colors both the border and the text.
     */
    public static final void StatusChip(long tint, InvoiceStatus status, Composer composer, int changed) {
        int dirty;
        Composer composer2 = composer.startRestartGroup(994689556);
        // Bits 1-3 carry tint's flags. When they are 0, composer2.changed(tint) sets 4 or 2. When a
        // caller already filled them, as VOIDED does with 6, that check is skipped.
        if ((changed & 14) == 0) {
            dirty = (composer2.changed(tint) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Status flags sit in bits 4-6; only when the caller left them 0 does
        // composer2.changed(status) add 32 or 16.
        if ((changed & 112) == 0) {
            dirty |= composer2.changed(status) ? 32 : 16;
        }
        // Skips only when (dirty & 91) == 18, which needs bit 0 clear, tint marked 2 and status
        // marked 16. Example: 2 | 16 gives 18, so if the composer allows it, nothing is redrawn.
        if ((dirty & 91) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Alignment alignment = Alignment.Companion.getCenter();
            // Width 96 and height 24, with a border of width 2 in the tint around a rounded shape
            // built from 8; the Box centers its content.
            Modifier sizeModifier = app.compose.SizeModifiers.height(app.compose.SizeModifiers.width(Modifier.Companion, 96), 24);
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(8);
            Modifier modifier = androidx.compose.foundation.BorderKt.border(sizeModifier, app.compose.BorderStrokeFactory.BorderStroke(2, app.compose.SolidColorFactory.SolidColor(tint)), shape);
            composer2.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, composer2, 0);
            composer2.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer2.getCompoundKeyHash();
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 materialized = LayoutKt.modifierMaterializerOf(modifier);
            // Same node steps as any hand-emitted layout: check the applier, create the node on
            // first composition, and use the existing one afterwards.
            if (!(composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            HttpUtils.setIfChanged(composer2, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            HttpUtils.setIfChanged(composer2, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is rewritten only for a new node or when the remembered value no longer
            // matches.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                app.compose.LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash);
            }
            // Materializing the modifier applies the size and border to the node before its text
            // content is composed.
            materialized.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(composer2), composer2, 0);
            composer2.startReplaceableGroup(2058660585);
            // The label is whatever status.toString() returns, upper-cased with Locale.ROOT so the
            // result does not depend on the device language.
            String upperCase = status.toString().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            FontWeight fontWeight = FontWeight.Companion.getW500();
            // (dirty << 6) & 896 moves tint's flags from bits 1-3 to bits 7-9, the third-parameter
            // slot of Text, where tint is passed as the color. Example: a tint flag of 4 becomes
            // 256.
            Material3Text.Text(upperCase, null, tint, TextUnitKt.getSp(14), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, ((dirty << 6) & 896) | 199680, 0, 131026);
            app.compose.LayoutOutlines.endGroups(composer2, false, true, false, false);
        }
        // When endRestartGroup returns a scope, the update lambda lets the runtime call StatusChip
        // again on its own with the original arguments.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // The caller's raw changed value is stored, not dirty, so the replay works out change
            // state again from those flags.
            scope.updateScope(new StatusChipUpdate(tint, status, changed));
        }
    }

    /**
     * Replays StatusChip from the stored tint, status and flags in whatever Composer the runtime
     * passes.
     */
    public static final class StatusChipUpdate extends Lambda implements Function2 {
        public final InvoiceStatus $status;
        public final long $tint;
        public final int $$changed;

        public StatusChipUpdate(long tint, InvoiceStatus invoiceStatus, int changed) {
            super(2);
            this.$tint = tint;
            this.$status = invoiceStatus;
            this.$$changed = changed;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            ((Number) p2).intValue();
            long tint = this.$tint;
            InvoiceStatus invoiceStatus = this.$status;
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            InvoiceStatusViews.StatusChip(tint, invoiceStatus, composer, updatedChanged);
            return Unit.INSTANCE;
        }
    }

    /**
     * A null status throws in checkNotNullParameter before any group opens, which also keeps the
     * switch below from seeing null.
     */
    public static final void InvoiceStatusBadge(InvoiceStatus status, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(status, "status");
        Composer composer2 = composer.startRestartGroup(-137841575);
        if ((changed & 14) == 0) {
            dirty = (composer2.changed(status) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // (dirty & 11) == 2 needs bit 0 clear and status marked 2; only then, and only if the
        // composer allows it, is the badge skipped.
        if ((dirty & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            switch (status) {
                case PAID:
                case MARKED_PAID:
                    // Each branch uses its own group key and closes it with endReplaceableGroup() before the
                    // break. Keep keys distinct when adding a status.
                    composer2.startReplaceableGroup(-1187594278);
                    // (dirty << 3) & 112 moves the status flags from bits 1-3 to bits 4-6, the
                    // status slot of StatusChip. Example: 4 becomes 32, and tint's slot stays 0,
                    // so StatusChip checks the tint itself.
                    StatusChip(ColorPalette.paletteSlot12, status, composer2, (dirty << 3) & 112);
                    composer2.endReplaceableGroup();
                    break;
                case PAST_DUE:
                case UNDELIVERED:
                    composer2.startReplaceableGroup(-1187594115);
                    StatusChip(ColorPalette.paletteSlot10, status, composer2, (dirty << 3) & 112);
                    composer2.endReplaceableGroup();
                    break;
                case UNPAID:
                    composer2.startReplaceableGroup(-1187593991);
                    StatusChip(ColorPalette.paletteSlot11, status, composer2, (dirty << 3) & 112);
                    composer2.endReplaceableGroup();
                    break;
                case VOIDED:
                    composer2.startReplaceableGroup(-1187593864);
                    StatusChip(ColorKt.Color(0xFF000000L), status, composer2, ((dirty << 3) & 112) | 6);
                    composer2.endReplaceableGroup();
                    break;
                // Statuses not listed draw nothing, but they still open and close an empty group
                // under their own key.
                default:
                    composer2.startReplaceableGroup(-1187593764);
                    composer2.endReplaceableGroup();
                    break;
            }
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // The caller's raw changed value is stored, so the replay starts from the same flags.
            scope.updateScope(new InvoiceStatusBadgeUpdate(status, changed));
        }
    }

    /**
     * Replays InvoiceStatusBadge with the stored status in the Composer the runtime passes.
     */
    public static final class InvoiceStatusBadgeUpdate extends Lambda implements Function2 {
        public final InvoiceStatus $status;
        public final int $$changed;

        public InvoiceStatusBadgeUpdate(InvoiceStatus invoiceStatus, int changed) {
            super(2);
            this.$status = invoiceStatus;
            this.$$changed = changed;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            ((Number) p2).intValue();
            InvoiceStatus invoiceStatus = this.$status;
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            InvoiceStatusViews.InvoiceStatusBadge(invoiceStatus, composer, updatedChanged);
            return Unit.INSTANCE;
        }
    }
}
