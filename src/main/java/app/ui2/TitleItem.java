/*
 * Lazy-list item that draws a title, or nothing when the title is null. The lambda emits a column
 * node directly through the composer and sets its measure policy, composition locals and key hash.
 * It then draws the title with a 16 sp style and closes the groups and node through endGroups.
 */
package app.ui2;

import androidx.compose.runtime.ComposablesKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.Arrangement.Vertical;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import util.DBUtil;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;
import app.compose.Material3Text;

public final class TitleItem extends Lambda<Unit> implements Function3<LazyItemScope, Composer, Integer, Unit> {
    /**
     * Title to draw; null leaves the item empty.
     */
    public final String $it;
    /**
     * Changed flags of the call that created this item; bits 13–15 are moved into the text slot of
     * the Text call.
     */
    public final int $$changed;

    public TitleItem(String str, int changed) {
        super(3);
        this.$it = str;
        this.$$changed = changed;
    }

    @Override
    public Unit invoke(LazyItemScope lazyItemScope, Composer composer, Integer num) {
        invoke(lazyItemScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope $receiver, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($receiver, "$this$item");
        // Mask 81 yields 16 only when nothing this lambda reads has changed; a skipping composer
        // then keeps the existing title.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        String title = this.$it;
        // A null title returns before any group is opened, so the item composes nothing and has
        // nothing to close.
        if (title == null) {
            return;
        }
        // Full width, 36 of padding in the first position only, and a fixed height of 52.
        Modifier height = app.compose.SizeModifiers.height(app.compose.PaddingModifiers.padding(SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f),
                36, 0.0f, 0.0f, 0.0f, 14), 52);
        Vertical top = Arrangement.INSTANCE.getTop();
        composer.startReplaceableGroup(-483455358);
        // Children are centred horizontally within the 52-high column, starting at the top.
        MeasurePolicy rememberColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getCenterHorizontally(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 materializerOf = LayoutKt.modifierMaterializerOf(height);
        // Emitting the node requires an Applier; otherwise invalidApplier throws.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // The node is created on insertion and reused on recomposition.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        app.compose.ComposeUpdater.set(composer, rememberColumnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        app.compose.ComposeUpdater.set(composer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only on insertion or when the remembered hash differs.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
            app.compose.LayoutOutlines.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
        }
        materializerOf.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 0);
        composer.startReplaceableGroup(2058660585);
        // maxLines is 1 at this call, and the style sets 16 sp. $$changed >> 12 & 14 moves the
        // creator's bits 13–15 into slot 0, the title's slot.
        Material3Text.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                TextStyles.TextStyle(0L, TextUnitKt.getSp(16), null, 0L, 0, 0L, null, 16777213), composer, this.$$changed >> 12 & 14, 1575984,
                55294);
        // Balances the replaceable groups and the node opened above, in reverse order.
        app.compose.LayoutOutlines.endGroups(composer, false, true, false, false);
    }
}
