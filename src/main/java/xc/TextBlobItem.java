/*
 * Composable for one row of the lazy text list. It takes the string at the given index, parses it
 * as HTML and converts the resulting Spanned into an AnnotatedString. It then draws that text with
 * the Material 3 Text composable, using a style from TextStyleCopies.copyWithParagraphLineBreak
 * applied to the default TextStyle.
 */
package xc;

import kotlin.Unit;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import app.compose.TextStyleCopies;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import app.compose.Material3Text;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

public final class TextBlobItem extends Lambda implements Function4 {
    public final Object[] items;

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        LazyItemScope itemScope = (LazyItemScope) o;
        int index = ((Number) o1).intValue();
        Composer composer = (Composer) o2;
        int changed = ((Number) o3).intValue();
        int dirty;
        // Compose change bookkeeping: when the caller has not already recorded whether the item
        // scope changed, the composer is asked and the answer merged into dirty. The index is
        // handled the same way below.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The row is skipped only when neither the scope nor the index changed and the composer
        // allows skipping. Otherwise the row is drawn again.
        if ((((changed & 0x70) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The cast requires every element to be a String, which holds because
            // TextBlobListContent passes its String array.
            String html = (String) items[index];
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            Spanned spanned;
            // The flags overload of fromHtml exists from API 24 (N). Older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(html, 63);
            } else {
                spanned = Html.fromHtml(html);
            }
            // Either branch appends the parsed text to the builder, which toAnnotatedString then
            // turns into the displayed text.
            if ((Object) spanned instanceof AnnotatedString) {
                builder.append((AnnotatedString) (Object) spanned);
            } else {
                builder.append(spanned);
            }
            AnnotatedString text = builder.toAnnotatedString();
            TextStyle baseStyle = TextStyle.Companion.getDefault();
            Material3Text.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    TextStyleCopies.copyWithParagraphLineBreak(baseStyle), composer, 0, 0,
                    131070);
        }
        return Unit.INSTANCE;
    }

    public TextBlobItem(Object[] objects) {
        super(4);
        items = objects;
    }
}
