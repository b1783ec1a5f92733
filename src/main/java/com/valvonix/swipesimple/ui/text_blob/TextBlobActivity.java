/*
 * Shows a toolbar title and a vertical stack of text blobs, all read from the launching intent
 * under the keys that IntentFactory writes. The first blob goes into the first_text_blob view from
 * the layout as plain text. Each later blob gets a new TextView, parsed as HTML and pinned below
 * the view before it with a ConstraintSet, so the views form a chain down the parent
 * ConstraintLayout.
 */
package com.valvonix.swipesimple.ui.text_blob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import java.util.Iterator;

import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.ArrayIteratorKt;
import androidx.appcompat.app.ActionBar;

/**
 * Reads its extras only in onCreate, so changing the extras after launch has no effect until the
 * activity is created again.
 */
public final class TextBlobActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_blob);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.enableHomeAsUp();

        // A missing title extra falls back to the app name. An empty string is still a non-null
        // value, so it is used as the title.
        final String title =
            getIntent().getStringExtra(IntentFactory._toolbar_title_) != null
                ? getIntent().getStringExtra(IntentFactory._toolbar_title_)
                : this.getString(R.string.app_name);

        final ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }

        final String[] textBlobArray =
            getIntent().getStringArrayExtra(IntentFactory._text_blob_array_);

        // With a null or empty array the method stops here, and first_text_blob keeps whatever
        // text the layout gives it.
        if (textBlobArray == null || textBlobArray.length == 0) {
            return;
        }

        // The margin becomes the top margin of every connection made below. Without the extra it
        // is DEFAULT_MARGIN.
        final int margin = getIntent().getIntExtra(IntentFactory._text_blob_margin_, DEFAULT_MARGIN);

        final ConstraintLayout parentLayout = findViewById(R.id.text_blob_parent_constraint_layout);
        TextView firstTextBlob = findViewById(R.id.first_text_blob);
        // Element 0 is set directly, without Html.fromHtml. The loop below skips index 0 so that
        // this view is not filled twice.
        firstTextBlob.setText(textBlobArray[0]);

        // The index is counted by hand next to the iterator. If it ever wrapped to a negative
        // value, the check below throws instead of handing out a bad id.
        int index = 0;
        final Iterator iterator = ArrayIteratorKt.iterator(textBlobArray);
        while (iterator.hasNext()) {
            final int nextIndex = index + 1;
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            final IndexedValue<Object> indexedTextBlob = new IndexedValue<>(index, iterator.next());
            final String stringTextBlob = (String) indexedTextBlob.getValue();
            final int itemId = indexedTextBlob.getIndex();

            if (itemId != 0) {
                TextView textBlob = new TextView(this);
                textBlob.setText(Html.fromHtml(stringTextBlob));
                // The array index is used as the view id, so the ids are 1, 2, and so on.
                // ConstraintSet needs a non-zero id to connect a view, which is why the blob at
                // index 0 is never created here.
                textBlob.setId(itemId);

                // Full width (MATCH_PARENT, -1) and height sized to the text (WRAP_CONTENT, -2).
                textBlob.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

                // The view must be added to the parent before clone(), or the cloned set would not
                // contain it and connect/applyTo would have no view to constrain.
                parentLayout.addView(textBlob);

                // A fresh set is cloned each pass, so it includes the blobs added earlier and
                // applyTo keeps their constraints.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(parentLayout);
                final int textBlobId = textBlob.getId();
                final int previousId = firstTextBlob.getId();
                // Attach the new blob below the previous one, using the requested margin.
                constraintSet.connect(textBlobId, ConstraintSet.TOP, previousId, ConstraintSet.BOTTOM, margin);
                constraintSet.applyTo(parentLayout);
                // firstTextBlob now holds the previous blob. For three blobs, view 1 sits below
                // first_text_blob and view 2 sits below view 1.
                firstTextBlob = textBlob;
            }
            index = nextIndex;
        }
    }

    /**
     * A margin of zero stacks the blobs with no gap between them.
     */
    public static final int DEFAULT_MARGIN = 0;

    /**
     * The key constants here are the same keys onCreate reads, so both sides stay in step only if
     * they keep sharing them.
     */
    public static final class IntentFactory {
        public static final String _toolbar_title_ = "_toolbar_title_";
        public static final String _text_blob_array_ = "_text_blob_array_";
        public static final String _text_blob_margin_ = "_text_blob_margin_";

        /**
         * The array and margin are stored as given. A null title or array shows up in onCreate as
         * a missing extra and takes the fallback path there.
         */
        public static Intent createIntent(
            final Context context,
            final String toolbarTitle,
            final String[] textBlobArray,
            final int margin) {

            Intent intent = new Intent(context, TextBlobActivity.class);
            intent.putExtra(_toolbar_title_, toolbarTitle);
            intent.putExtra(_text_blob_array_, textBlobArray);
            intent.putExtra(_text_blob_margin_, margin);
            return intent;
        }
    }
}
