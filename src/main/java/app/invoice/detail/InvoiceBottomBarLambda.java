/*
 * Draws the invoice bottom bar: a white column holding a divider and a full-width row with three
 * buttons, Void, Mark paid and Resend. Each button gets a click lambda that shares the view model,
 * emailState and sendingFlag captured here. When the flag holds true the lambda acts on the view
 * model; otherwise it writes a message into emailState. Each message is the offline_invoice_error
 * string filled with that button's lowercased label. The column and the row are built with the
 * same manual node sequence, so their start and end calls must stay paired.
 */
package app.invoice.detail;

import app.invoice.ui.InvoiceSummaryScreenKt;
import app.theme.ColorPalette;
import app.ui2.ButtonKt;
import java.util.Locale;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvoiceBottomBarLambda extends Lambda implements Function3 {
    /**
     * Passed unchanged to all three click lambdas. Void and Mark paid write its secondaryState,
     * and Resend reads its detailsState.
     */
    public final InvoiceDetailsViewModel viewModel;
    /**
     * Shared with every click lambda as the place where a button's message is stored when the flag
     * is false.
     */
    public final MutableState<String> emailState;
    /**
     * One State decides for all three buttons whether a click acts or only stores its message. It
     * is read when a button is clicked, not when the bar is drawn.
     */
    public final State<Boolean> sendingFlag;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RowScope BottomAppBar = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(BottomAppBar, "$this$BottomAppBar");
        // 81 keeps bits 0, 4 and 6. A value of exactly 16, with composer.getSkipping() true, bypasses the
        // whole bar.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Children are stacked from the top and aligned to the start edge. 0xFFFFFFFF is
            // opaque white, used as the bar's background.
            Vertical columnArrangement = Arrangement.INSTANCE.getTop();
            Companion modifier = Modifier.Companion;
            Modifier columnModifier = app.compose.BackgroundModifiers.background(modifier, ColorKt.Color(0xFFFFFFFFL));
            // This key, together with -1323940314 just below, opens the column's groups. The last
            // two endReplaceableGroup calls of the method close them; the row repeats the pattern
            // with 693286680.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            // Fetched once and reused when the row's node is created, since both containers are
            // ComposeUiNode instances.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
            // Layout continues only if composer.getApplier() is an Applier. Otherwise ComposablesKt.invalidApplier() is called
            // and null is thrown, so no container is built.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is created from nodeFactory; on later passes the
            // existing node is reused instead.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeUpdater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash goes to setCompositeKeyHash only while inserting or when the remembered
            // value differs from columnKeyHash. An unchanged hash therefore causes no write on
            // recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                app.compose.LayoutOutlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, columnContent, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 2058660585);
            // The value 16 is used both for the divider and for the row padding passed to
            // PaddingModifiers.padding.
            float spacing = 16;
            InvoiceSummaryScreenKt.SummaryDivider(spacing, ColorPalette.paletteSlot16, composer, 6, 0);
            // The row takes the full width after the same padding of 16 applied to the plain
            // Modifier.
            Modifier rowModifier = SizeKt.fillMaxWidth(app.compose.PaddingModifiers.padding(modifier, spacing), 1.0f);
            androidx.compose.ui.Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            // SpaceBetween puts the first and last buttons at the row edges and shares the
            // remaining space between the three.
            HorizontalOrVertical rowArrangement = Arrangement.INSTANCE.getSpaceBetween();
            composer.startReplaceableGroup(693286680);
            // The row's measure policy combines the SpaceBetween arrangement with vertical
            // centring, so buttons of different heights line up on their centres.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeUpdater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            // Same rule as for the column: the row's key hash is written only when inserting or
            // when it differs from the remembered value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                app.compose.LayoutOutlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, rowContent, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 2058660585);
            Object[] voidArgs = new Object[1];
            // Lowercasing with Locale.ROOT keeps the result independent of the device language,
            // for example when a locale has special casing rules for i.
            String voidLabel = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_void, composer, 0).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(voidLabel, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            voidArgs[0] = voidLabel;
            // The lowercased label fills the single format argument of offline_invoice_error. This
            // text is what the Void click stores in emailState when the flag is false.
            String voidMessage = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.offline_invoice_error, voidArgs, composer, 0);
            Modifier voidModifier = app.compose.SizeModifiers.height(modifier, 40);
            // 0xFFFF0000 is opaque red. It is used for the width-1 border and also as the button's
            // last colour argument.
            long borderColor = ColorKt.Color(0xFFFF0000L);
            // Void is the only button given a BorderStroke border in borderColor, with 100687878 as its
            // flags. Mark paid and Resend pass null there and use valvonix_blue.
            ButtonKt.PrimaryButton(voidModifier, new VoidInvoiceClickLambda(this.viewModel, this.emailState, voidMessage, this.sendingFlag), 0L, null, app.compose.BorderStrokeFactory.BorderStroke(1, app.compose.SolidColorFactory.SolidColor(borderColor)), false, StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_void, composer, 0), 0L, borderColor, composer, 100687878, 172);
            Object[] markPaidArgs = new Object[1];
            String markPaidLabel = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_mark_invoice_as_paid, composer, 0).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(markPaidLabel, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            markPaidArgs[0] = markPaidLabel;
            // Built exactly like the Void message, but from the Mark paid label.
            String markPaidMessage = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.offline_invoice_error, markPaidArgs, composer, 0);
            // When the flag is true, this click sets secondaryState to InvoiceStatus.MARKED_PAID;
            // otherwise it stores markPaidMessage.
            ButtonKt.PrimaryButton(app.compose.SizeModifiers.height(modifier, 40), new MarkPaidClickLambda(this.viewModel, this.emailState, markPaidMessage, this.sendingFlag), 0L, null, null, false, StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_mark_invoice_as_paid, composer, 0), 0L, ColorResources_androidKt.colorResource(com.valvonix.sdk.R.color.valvonix_blue, composer, 0), composer, 6, 188);
            Object[] resendArgs = new Object[1];
            String resendLabel = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_resend, composer, 0).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(resendLabel, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            resendArgs[0] = resendLabel;
            // Built like the other two messages, from the Resend label.
            String resendMessage = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.offline_invoice_error, resendArgs, composer, 0);
            // When the flag is true, this click reads the loaded details and asks the view model
            // to pick a contact method; otherwise it stores resendMessage.
            ButtonKt.PrimaryButton(app.compose.SizeModifiers.height(modifier, 40), new ResendInvoiceClickLambda(this.viewModel, this.emailState, resendMessage, this.sendingFlag), 0L, null, null, false, StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_resend, composer, 0), 0L, ColorResources_androidKt.colorResource(com.valvonix.sdk.R.color.valvonix_blue, composer, 0), composer, 6, 188);
            // The sequence endReplaceableGroup, endNode, endReplaceableGroup, endReplaceableGroup appears once for the row and once for the column. Adding or
            // removing a container needs a matching set at this point.
            composer.endReplaceableGroup();
            // Closes the row node opened by the second startReusableNode call; the two calls that
            // follow close the row's -1323940314 and 693286680 groups.
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Closes the column node; the two remaining calls close its -1323940314 and -483455358
            // groups, in reverse order of opening.
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }

    public InvoiceBottomBarLambda(InvoiceDetailsViewModel invoiceDetailsViewModel, MutableState emailState, State sendingFlag) {
        super(3);
        this.viewModel = invoiceDetailsViewModel;
        this.emailState = emailState;
        this.sendingFlag = sendingFlag;
    }
}
