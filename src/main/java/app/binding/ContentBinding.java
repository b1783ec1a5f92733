package app.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import m6.RowWidget;
import o2.ButtonWidget;
import o5.CardWidget;

/**
 * Plain view holder, not a ViewDataBinding: it has no dirty flags and refreshes nothing.
 */
public final class ContentBinding {
  public final CardWidget eighthCard;

  public final ButtonWidget firstButton;

  public final CardWidget firstCard;

  public final RowWidget firstRow;

  public final LottieAnimationView emptyAnimation;

  public final CardWidget fifthCard;

  public final RowWidget fifthRow;

  public final CardWidget fourthCard;

  public final RowWidget fourthRow;

  public final ComposeView composeView;

  public final ConstraintLayout contentLayout;

  public final CardWidget secondCard;

  public final RowWidget secondRow;

  public final ButtonWidget secondButton;

  public final CardWidget seventhCard;

  public final RowWidget seventhRow;

  public final CardWidget sixthCard;

  public final RowWidget sixthRow;

  public final ScrollView scrollView;

  public final TextView subtitleText;

  public final TextView titleText;

  public final CardWidget thirdCard;

  public final RowWidget thirdRow;

  public final ButtonWidget thirdButton;

  /**
   * The parameter order differs from the field order, and many parameters share a type: eight
   * CardWidget, seven RowWidget and three ButtonWidget. Callers must keep this exact order, since
   * a swap still compiles.
   */
  public ContentBinding(ScrollView rootView, ComposeView composeView, CardWidget firstCard,
      CardWidget secondCard, RowWidget firstRow, RowWidget secondRow, CardWidget thirdCard,
      RowWidget thirdRow, RowWidget fourthRow, CardWidget fourthCard, RowWidget fifthRow,
      CardWidget fifthCard, CardWidget sixthCard, LottieAnimationView emptyAnimation,
      TextView titleText, TextView subtitleText, ConstraintLayout contentLayout,
      CardWidget seventhCard, ButtonWidget firstButton, RowWidget sixthRow, RowWidget seventhRow,
      CardWidget eighthCard, ButtonWidget secondButton, ButtonWidget thirdButton) {
    this.eighthCard = eighthCard;
    this.firstButton = firstButton;
    this.firstCard = firstCard;
    this.firstRow = firstRow;
    this.emptyAnimation = emptyAnimation;
    this.fifthCard = fifthCard;
    this.fifthRow = fifthRow;
    this.fourthCard = fourthCard;
    this.fourthRow = fourthRow;
    this.composeView = composeView;
    this.contentLayout = contentLayout;
    this.secondCard = secondCard;
    this.secondRow = secondRow;
    this.secondButton = secondButton;
    this.seventhCard = seventhCard;
    this.seventhRow = seventhRow;
    this.sixthCard = sixthCard;
    this.sixthRow = sixthRow;
    // The root ScrollView is stored under the name scrollView.
    this.scrollView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.thirdCard = thirdCard;
    this.thirdRow = thirdRow;
    this.thirdButton = thirdButton;
  }
}
