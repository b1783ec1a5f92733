/*
 * Click listener that reports a fixed index, captured at construction, to its callback on every
 * click; the clicked View itself is not passed on.
 */
package ui.listeners;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public final int index;
    public final IndexClickCallback callback;

    public interface IndexClickCallback {
        void onIndexClicked(int position);
    }

    public IndexedClickListener(IndexClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        callback.onIndexClicked(index);
    }
}
