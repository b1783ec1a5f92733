/*
 * Chooses and plays the card-reader prompt for each CardReaderState it receives, writing into the
 * binding owned by the fragment. A connected PAX_ARIES8 gets a looping-free video in the VideoView
 * while the animation view is hidden. Every other state hides the video, resets the animation
 * view, and picks a raw animation resource from the state type, reader model, connection kind and
 * supported input methods. It then sets a repeat count and starts playback. An unknown state
 * subclass makes it throw.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import android.content.Context;
import android.view.View;
import android.widget.VideoView;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.CardInputMethod;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.sdk.core.enums.CardReaderType;
import com.valvonix.swipesimple.R;

import java.util.List;

import app.binding.CardInputBinding;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import card_input.handlers.VideoPreparedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardInputAnimationRenderer extends Lambda<Unit> implements Function1<CardReaderState, Unit> {
  @Override
  public Unit invoke(CardReaderState reader) {
    // The video path applies only to a connected reader whose model is PAX_ARIES8. Every other
    // state, including a connected reader of another model, uses the animation view.
    boolean usingVideo = false;
    if (reader instanceof CardReaderState.Connected) {
      CardReaderState.Connected rdr = (CardReaderState.Connected) reader;
      CardReaderInfo info = rdr.connectedReader;
      usingVideo = info.getCardReaderModel() == CardReaderModel.PAX_ARIES8;
    }

    if (usingVideo) {
      binding.transactionCardInputAnimationView.setVisibility(View.INVISIBLE);
      binding.aries8CardReaderVideoView.setVisibility(View.VISIBLE);
      VideoView videoView = binding.aries8CardReaderVideoView;
      // Puts the video surface above the rest of the window so that it is not hidden behind
      // sibling views.
      videoView.setZOrderOnTop(true);
      Context context = fragment.getContext();
      // The URI is built from the package name and the raw resource id. If the fragment has no
      // context, string concatenation inserts the text "null" in place of the package name.
      videoView.setVideoPath(
          "android.resource://" + (context != null ? context.getPackageName() : null) + "/" + R.raw.aries8);
      videoView.start();
      videoView.setOnPreparedListener(new VideoPreparedListener(binding));
    } else {
      binding.aries8CardReaderVideoView.setVisibility(View.GONE);
      binding.transactionCardInputAnimationView.setVisibility(View.VISIBLE);
      // Stops and clears any animation that is running before a new resource is assigned, so the
      // earlier state's clip does not keep playing.
      binding.transactionCardInputAnimationView.cancelAnimation();
      binding.transactionCardInputAnimationView.clearAnimation();
      // A null state reaches this point, because every instanceof check fails, and is rejected
      // here with a NullPointerException.
      Intrinsics.checkNotNullExpressionValue(reader, "cardReaderState");

      // Getting next animation
      int nextAnimation;
      if (reader instanceof CardReaderState.NoReadersAvailable) {
        nextAnimation = R.raw.card_input_animation_no_readers_available;
      } else if (reader instanceof CardReaderState.ReadersAvailable) {
        CardReaderState.ReadersAvailable rdrs = (CardReaderState.ReadersAvailable) reader;
        List<CardReaderInfo> readers = rdrs.availableReaders;
        boolean isAudioReader = false;
        // One audio-jack reader anywhere in the list is enough to pick the audio-jack animation.
        // An empty list, or a list with only other types, picks the Bluetooth one.
        for (CardReaderInfo reder2 : readers) {
          if (reder2.getCardReaderType() == CardReaderType.AUDIO_JACK) {
            isAudioReader = true;
            break;
          }
        }
        if (isAudioReader) {
          nextAnimation = R.raw.card_input_animation_readers_available_audio_jack;
        } else {
          nextAnimation = R.raw.card_input_animation_readers_available_bluetooth;
        }
      } else if (reader instanceof CardReaderState.Connecting) {
        CardReaderState.Connecting cnn = (CardReaderState.Connecting) reader;
        CardReaderInfo info = cnn.connectingReader;
        boolean isAudioReader = false;
        if (info.getCardReaderType() == CardReaderType.AUDIO_JACK) {
          isAudioReader = true;
        }

        if (isAudioReader) {
          nextAnimation = R.raw.card_input_animation_connecting_audio_jack;
        } else {
          nextAnimation = R.raw.card_input_animation_connecting_bluetooth;
        }
      } else if (reader instanceof CardReaderState.Connected) {
        CardReaderState.Connected rdr = (CardReaderState.Connected) reader;

        CardReaderModel model = rdr.connectedReader.getCardReaderModel();
        // containsAll ignores order and extras, so [DIP, SWIPE, KEY] counts as swipe+dip. The
        // single-method branches use exact list equality, so [SWIPE] or [SWIPE_FALLBACK] gives
        // swipe-only and [DIP] gives dip-only. Anything left, such as [TAP], [SWIPE, TAP] or an
        // empty list, falls back to the full swipe/dip/tap animation.
        if (model == CardReaderModel.PAX_A80) {
          CardInputMethod SWIPE = CardInputMethod.SWIPE;
          CardInputMethod DIP = CardInputMethod.DIP;
          CardInputMethod TAP = CardInputMethod.TAP;

          List<CardInputMethod> cardInputMethods = rdr.cardInputMethodList;
          List<CardInputMethod> SWIPE_DIP_TAP =
              CollectionsKt.listOf(SWIPE, DIP, TAP);
          List<CardInputMethod> SWIPE_DIP =
              CollectionsKt.listOf(SWIPE, DIP);

          if (cardInputMethods.containsAll(SWIPE_DIP_TAP)) {
            nextAnimation = R.raw.card_input_animation_swipe_dip_tap_pax_a80;
          } else if (cardInputMethods.containsAll(SWIPE_DIP)) {
            nextAnimation = R.raw.card_input_animation_swipe_dip_pax_a80;
          } else if (Intrinsics.areEqual(cardInputMethods,
                  CollectionsKt.listOf(SWIPE)) ||
              Intrinsics.areEqual(cardInputMethods,
                  CollectionsKt.listOf(CardInputMethod.SWIPE_FALLBACK))) {
            nextAnimation = R.raw.card_input_animation_swipe_only_pax_a80;
          } else if (Intrinsics.areEqual(cardInputMethods,
              CollectionsKt.listOf(DIP))) {
            nextAnimation = R.raw.card_input_animation_dip_only_pax_a80;
          } else {
            nextAnimation = R.raw.card_input_animation_swipe_dip_tap_pax_a80;
          }
        } else if (model == CardReaderModel.PAX_A920 || model == CardReaderModel.PAX_A920_PRO) {
          CardInputMethod SWIPE = CardInputMethod.SWIPE;
          CardInputMethod DIP = CardInputMethod.DIP;
          CardInputMethod TAP = CardInputMethod.TAP;

          List<CardInputMethod> cardInputMethods = rdr.cardInputMethodList;
          List<CardInputMethod> SWIPE_DIP_TAP =
              CollectionsKt.listOf(SWIPE, DIP, TAP);
          List<CardInputMethod> SWIPE_DIP =
              CollectionsKt.listOf(SWIPE, DIP);

          if (cardInputMethods.containsAll(SWIPE_DIP_TAP)) {
            nextAnimation = R.raw.card_input_animation_swipe_dip_tap_pax_a920;
          } else if (cardInputMethods.containsAll(SWIPE_DIP)) {
            nextAnimation = R.raw.card_input_animation_swipe_dip_pax_a920;
          } else if (Intrinsics.areEqual(cardInputMethods,
              CollectionsKt.listOf(SWIPE)) ||
              Intrinsics.areEqual(cardInputMethods,
                  CollectionsKt.listOf(CardInputMethod.SWIPE_FALLBACK))) {
            nextAnimation = R.raw.card_input_animation_swipe_only_pax_a920;
          } else if (Intrinsics.areEqual(cardInputMethods,
              CollectionsKt.listOf(DIP))) {
            nextAnimation = R.raw.card_input_animation_dip_only_pax_a920;
          } else {
            nextAnimation = R.raw.card_input_animation_swipe_dip_tap_pax_a920;
          }
        } else if (model == CardReaderModel.PAX_ARIES8) {
          nextAnimation = R.raw.aries8;
        } else {
          // Any other connected model shows a generic connected animation, chosen only by whether
          // the reader uses the audio jack.
          CardReaderInfo info = rdr.connectedReader;
          boolean isAudioReader = false;
          if (info.getCardReaderType() == CardReaderType.AUDIO_JACK) {
            isAudioReader = true;
          }

          if (isAudioReader) {
            nextAnimation = R.raw.card_input_animation_connected_audio_jack;
          } else {
            nextAnimation = R.raw.card_input_animation_connected_bluetooth;
          }
        }
      } else {
        // Covers any CardReaderState subclass beyond the four handled above.
        throw new NoWhenBranchMatchedException();
      }

      // Setting the next animation
      binding.transactionCardInputAnimationView.setAnimation(nextAnimation);

      // Connected animations play once, all others loop
      int newRepeatCount;

      // Only the two generic connected animations get 0, so they play once. Every other resource,
      // including the PAX ones, gets -1. Case labels on R.raw ids compile only while those ids are
      // constant expressions.
      switch (nextAnimation) {
        case R.raw.card_input_animation_connected_audio_jack:
        case R.raw.card_input_animation_connected_bluetooth:
          newRepeatCount = 0;
          break;
        default:
          newRepeatCount = -1;
          break;
      }
      binding.transactionCardInputAnimationView.setRepeatCount(newRepeatCount);
      binding.transactionCardInputAnimationView.playAnimation();
    }

    return Unit.INSTANCE;
  }

  /**
   * The fragment is needed only to obtain a context for the video URI. The binding holds both
   * views that this renderer switches between.
   */
  public CardInputAnimationRenderer(CardInputBinding binding, TransactionCardInputFragment fragment) {
    super(1);
    this.fragment = fragment;
    this.binding = binding;
  }

  public final TransactionCardInputFragment fragment;
  public final CardInputBinding binding;
}
