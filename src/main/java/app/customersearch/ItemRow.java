/*
 * Composable body that draws one item row inside a ConstraintLayout: a square thumbnail, a column
 * with the item name and on-hand quantity, a column with the price and an optional plus-tax label,
 * and a divider under them. Compose calls it with the layout scope, the Composer and change flags,
 * and every value it shows comes from the constructor fields and the ItemEntity. The thumbnail is
 * loaded with Glide from the item's URL and request headers. Its placeholder bitmap is rebuilt on
 * each composition from the item's initials. The constraint lambdas and the size transform are
 * remembered, keyed on their inputs, so they are rebuilt only when those inputs change.
 */
package app.customersearch;

import app.ui2.TextStyles;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;

import java.util.Arrays;
import java.util.Map;

import app.compose.Material3Divider;
import app.compose.Material3Text;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

import app.currency.CurrencyUtils;
import app.util2.ImageLoader;
import com.bumptech.glide.load.model.GlideUrl;
import app.favorites.HttpUtils;
import com.bumptech.glide.integration.compose.GlideImageKt;
import com.bumptech.glide.integration.compose.Placeholder;
import app.item.db.ItemEntity;
import app.theme.ColorPalette;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import kotlin.jvm.functions.Function3;

/**
 * Three-argument function whose arguments are the ConstraintLayoutScope, the Composer and the
 * change flags as a Number; it always returns Unit.
 */
public final class ItemRow extends Lambda implements Function3 {
    public final ItemEntity item;
    /**
     * Halved to give the placeholder text size in pixels.
     */
    public final int placeholderSizePx;
    /**
     * Used as both width and height of the thumbnail, so the image slot is square.
     */
    public final int imageSizeDp;
    /**
     * Key of the remembered ImageSizeTransform: a new size builds a new transform.
     */
    public final int imageSizePx;
    /**
     * Passed with the image URL to ImageLoader.fromUrl to build the GlideUrl.
     */
    public final Map imageHeaders;
    /**
     * Shows the plus-tax label only together with the item's own isTaxable flag.
     */
    public final boolean taxEnabled;

    public ItemRow(ItemEntity item, int placeholderSizePx, int unusedSizePx, int imageSizeDp, int imageSizePx, Map imageHeaders, boolean taxEnabled) {
        super(3);
        this.item = item;
        this.placeholderSizePx = placeholderSizePx;
        this.imageSizeDp = imageSizeDp;
        this.imageSizePx = imageSizePx;
        this.imageHeaders = imageHeaders;
        this.taxEnabled = taxEnabled;
    }

    @Override
    public final Object invoke(Object scope, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Java applies & before ^, so this tests (flags & 0xb) == 2; for flags 2, 2 & 11 = 2 and 2
        // ^ 2 = 0, so the row is skipped while the composer allows skipping.
        if ((((Number) obj2).intValue() & 0xb ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ConstraintLayoutScope constraintLayoutScope = (ConstraintLayoutScope) scope;
            // Four references: the thumbnail, the name and quantity column, the price column and
            // the divider, in that order.
            ConstraintLayoutScope.ConstrainedLayoutReferences referenceCache = constraintLayoutScope.createRefs();
            // The reference cache belongs to this scope, so the references are created from it.
            ConstrainedLayoutReference layoutReferenceA = referenceCache.component1();
            ConstrainedLayoutReference layoutReferenceA2 = referenceCache.component2();
            ConstrainedLayoutReference layoutReferenceA3 = referenceCache.component3();
            ConstrainedLayoutReference layoutReferenceA4 = referenceCache.component4();
            ItemEntity itemEntity = this.item;
            String str = itemEntity.imageUrl;
            GlideUrl imageSource;
            // An item with no image URL gives GlideImage a null model.
            if (str != null) {
                imageSource = ImageLoader.fromUrl(str, this.imageHeaders);
            } else {
                imageSource = null;
            }
            ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            // Kept for the quantity plural and for wrapping the placeholder bitmap.
            Resources resources = ((Context) composer.consume(localContext)).getResources();
            composer.startReplaceableGroup(1252344359);
            Context context = (Context) composer.consume(localContext);
            String placeholderText = itemEntity.initials;
            // Stored initials win, and they are derived from the item name only when the field is
            // null.
            if (placeholderText == null) {
                placeholderText = HttpUtils.initialsOf(itemEntity.name);
            }
            // Draws the item's initials onto the rounded mask as the image placeholder.
            Paint paint = new Paint();
            // For a placeholder size of 96 px the text is 48 px, half the slot.
            paint.setTextSize(this.placeholderSizePx >> 1);
            paint.setColor(ContextCompat.getColor(context, com.valvonix.sdk.R.color.valvonix_black));
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            Rect rect = new Rect();
            // Math.min keeps the end index within the string, so one-letter initials measure one
            // character and longer ones only the first two.
            paint.getTextBounds(placeholderText, 0, Math.min(placeholderText.length(), 2), rect);
            Resources resources2 = context.getResources();
            Drawable drawableB = ResourcesCompat.getDrawable(resources2, com.valvonix.swipesimple.R.drawable.rect_rounded_mask, null);
            // Throws if the rounded mask drawable cannot be loaded.
            Intrinsics.checkNotNull(drawableB);
            int intrinsicWidth = drawableB.getIntrinsicWidth();
            int intrinsicHeight = drawableB.getIntrinsicHeight();
            Bitmap bitmap;
            if (drawableB instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawableB;
                if (bitmapDrawable.getBitmap() == null) {
                    throw new IllegalArgumentException("bitmap is null");
                }
                // A bitmap already at the intrinsic size is used as is; any other size is scaled
                // to the intrinsic width and height.
                if (intrinsicWidth == bitmapDrawable.getBitmap().getWidth() && intrinsicHeight == bitmapDrawable.getBitmap().getHeight()) {
                    bitmap = bitmapDrawable.getBitmap();
                } else {
                    bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth, intrinsicHeight, true);
                }
            } else {
                // The drawable's bounds are saved here and restored after drawing, because
                // setBounds changes the shared drawable for any other user.
                Rect bounds = drawableB.getBounds();
                int left = bounds.left;
                int top = bounds.top;
                int right = bounds.right;
                int bottom = bounds.bottom;
                bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                drawableB.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                drawableB.draw(new Canvas(bitmap));
                drawableB.setBounds(left, top, right, bottom);
            }
            Canvas canvas = new Canvas(bitmap);
            // The text is centered horizontally, and subtracting the negative ascent and the
            // descent centers the glyphs vertically: height 100, ascent -40, descent 10 gives a
            // baseline at (100 + 40 - 10) / 2 = 65.
            canvas.drawText(placeholderText, canvas.getWidth() >> 1, (canvas.getHeight() - paint.ascent() - paint.descent()) / 2.0f, paint);
            composer.endReplaceableGroup();
            Placeholder placeholder = GlideImageKt.placeholder(new BitmapDrawable(resources, bitmap));
            Companion companion = Modifier.Companion;
            float f = this.imageSizeDp;
            // Pins the thumbnail with ConstraintSetLambda and gives it imageSizeDp for both width
            // and height.
            Modifier modifierA = constraintLayoutScope.constrainAs(app.compose.SizeModifiers.height(app.compose.SizeModifiers.width(companion, f), f), layoutReferenceA, ConstraintSetLambda.INSTANCE);
            int sizePx = this.imageSizePx;
            Integer numValueOf = sizePx;
            composer.startReplaceableGroup(1157296644);
            boolean changed = composer.changed(numValueOf);
            Object objRememberedValue = composer.rememberedValue();
            Object emptyValue = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Builds the transform on the first composition, when nothing is remembered, or when
            // the pixel size has changed.
            if (changed || objRememberedValue == emptyValue) {
                objRememberedValue = new ImageSizeTransform(sizePx);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceableGroup();
            // The remembered transform goes to GlideImage as a Function1, together with the
            // initials placeholder and the content description "Image".
            GlideImageKt.GlideImage(imageSource, "Image", modifierA, null, null, 0.0f, null, placeholder, null, null, (Function1) objRememberedValue, composer, 56, 0, 888);
            androidx.compose.ui.Modifier fillElement = SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0f);
            composer.startReplaceableGroup(511388516);
            // The non-short-circuit | runs both changed checks, so the second reference is checked
            // and recorded even when the first has already changed.
            boolean anchorsChanged = composer.changed(layoutReferenceA) | composer.changed(layoutReferenceA3);
            Object objRememberedValue2 = composer.rememberedValue();
            if (anchorsChanged || objRememberedValue2 == emptyValue) {
                objRememberedValue2 = new AnchorConstraints(layoutReferenceA, layoutReferenceA3);
                composer.updateRememberedValue(objRememberedValue2);
            }
            composer.endReplaceableGroup();
            // The name column fills the row height, and its constraints come from the thumbnail
            // and price references.
            Modifier modifierA2 = constraintLayoutScope.constrainAs(fillElement, layoutReferenceA2, (Function1) objRememberedValue2);
            // Both columns use this centered vertical arrangement; only their horizontal alignment
            // differs.
            HorizontalOrVertical vertical = Arrangement.INSTANCE.getCenter();
            Horizontal horizontal = Alignment.Companion.getStart();
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicyA = ColumnKt.columnMeasurePolicy(vertical, horizontal, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The key hash, the composition locals and the node factory are read before the node
            // starts and then applied to it.
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 composableLambdaImplC = LayoutKt.modifierMaterializerOf(modifierA2);
            // Compose requires an Applier here; invalidApplier throws otherwise.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            app.compose.ComposeUpdater.set(composer, measurePolicyA, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.compose.ComposeUpdater.set(composer, localMap, setLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when it differs from the remembered
            // value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                app.compose.LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, composableLambdaImplC, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 2058660585);
            String name = itemEntity.name;
            FontWeight fontWeight = FontWeight.Companion.getW500();
            long jQ = TextUnitKt.getSp(16);
            // Item name in 16 sp medium (W500) weight.
            Material3Text.Text(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, TextStyles.TextStyle(0L, jQ, fontWeight, 0L, 0, 0L, null, 16777209), composer, 0, 3120, 55294);
            long quantity = itemEntity.onHandCount;
            Object[] objArr = {quantity};
            // The plural form is chosen from the count cast to int, while the template is
            // formatted with the original long count.
            String quantityString = resources.getQuantityString(com.valvonix.swipesimple.R.plurals.lbl_item_list_item_quantity_template, (int) quantity, Arrays.copyOf(objArr, objArr.length));
            // Secondary color shared by the quantity line and the plus-tax label.
            long secondaryTextColor = ColorPalette.paletteSlot13;
            Material3Text.Text(quantityString, null, secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120826);
            app.compose.LayoutOutlines.endLayout(composer);
            // The price column is placed with EndAlignedConstraints and its children are centered
            // horizontally.
            Modifier modifierA3 = constraintLayoutScope.constrainAs(companion, layoutReferenceA3, EndAlignedConstraints.instance);
            Horizontal horizontal2 = Alignment.Companion.getCenterHorizontally();
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicyA2 = ColumnKt.columnMeasurePolicy(vertical, horizontal2, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function3 composableLambdaImplC2 = LayoutKt.modifierMaterializerOf(modifierA3);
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
            // Reuses the setters taken for the first column, since both nodes are the same kind of
            // layout node.
            app.compose.ComposeUpdater.set(composer, measurePolicyA2, setMeasurePolicy);
            app.compose.ComposeUpdater.set(composer, localMap2, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash2)) {
                app.compose.LayoutOutlines.setCompositeKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, composableLambdaImplC2, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 2058660585);
            // Price formatted by CurrencyUtils' default instance.
            Material3Text.Text(CurrencyUtils.format(CurrencyUtils.DEFAULT_INSTANCE, itemEntity.price, false, 6), null, ColorPalette.paletteSlot03, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122874);
            composer.startReplaceableGroup(-1044483758);
            // Both the item's taxable flag and the row's taxEnabled must be true.
            if (itemEntity.isTaxable && this.taxEnabled) {
                Material3Text.Text(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_invoice_item_list_item_plus_tax, composer, 0), null, secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122874);
            }
            composer.endReplaceableGroup();
            // These calls close the price column's node and its enclosing groups, in the reverse
            // order they were opened.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(1157296644);
            boolean changed2 = composer.changed(layoutReferenceA2);
            Object objRememberedValue4 = composer.rememberedValue();
            // The divider's constraint lambda is rebuilt only when the name column's reference
            // changes.
            if (changed2 || objRememberedValue4 == emptyValue) {
                objRememberedValue4 = new StartAnchorConstraints(layoutReferenceA2);
                composer.updateRememberedValue(objRememberedValue4);
            }
            composer.endReplaceableGroup();
            // The divider uses the fourth reference and is anchored by the name column reference.
            Material3Divider.Divider(constraintLayoutScope.constrainAs(companion, layoutReferenceA4, (Function1) objRememberedValue4), 0.0f, 0L, composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
