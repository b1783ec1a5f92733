/*
 * Starts a prepared MediaPlayer, keeps the binding's video view surface from drawing above the
 * window, and loops playback.
 */
package card_input.handlers;

import android.media.MediaPlayer;

import app.binding.CardInputBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final CardInputBinding binding;

    public VideoPreparedListener(CardInputBinding cardInputBinding) {
        this.binding = cardInputBinding;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        final CardInputBinding cardInputBinding = this.binding;
        Intrinsics.checkNotNullParameter(cardInputBinding, "$this_with");
        mediaPlayer.start();
        // setZOrderOnTop(false) keeps the video surface behind the window, so other views in the
        // layout can draw over it.
        cardInputBinding.aries8CardReaderVideoView.setZOrderOnTop(false);
        mediaPlayer.setLooping(true);
    }
}
