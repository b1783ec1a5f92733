/*
 * Restarts the view model and the card-reader video each time the fragment's view resumes, and
 * leaves every other lifecycle callback empty. The fragment adds it to the view lifecycle, and it
 * uses that view's binding.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import android.view.View;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import app.binding.CardInputBinding;

public final class CardReaderLifecycleObserver implements DefaultLifecycleObserver {
    public final TransactionCardInputFragment fragment;
    public final CardInputBinding binding;

    public CardReaderLifecycleObserver(CardInputBinding binding, TransactionCardInputFragment fragment) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        // start() runs on every resume, not only the first one.
        fragment.viewModel.start();
        // Only a visible video is restarted, so a hidden one stays stopped.
        boolean videoVisible = binding.aries8CardReaderVideoView.getVisibility() == View.VISIBLE;
        if (videoVisible) {
            VideoView video = binding.aries8CardReaderVideoView;
            video.start();
            boolean isPlaying = video.isPlaying();
            // If playback has not begun right after start(), the surface is drawn above the
            // window; once it is playing, it keeps normal order.
            video.setZOrderOnTop(!isPlaying);
        }
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
    }
}
