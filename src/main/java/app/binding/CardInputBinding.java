/*
 * Gives typed access to the card input screen's views: a video and a Lottie animation, two Compose
 * hosts, buttons for keyed entry and reader selection, a low-battery layout, primary and secondary
 * messages, and the save-card controls. getRoot returns the top-level ConstraintLayout that holds
 * them all, which is the view to attach as the screen's content.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for fragment_transaction_card_input. Each field is the view with the matching id;
 * the caller finds the views and passes them in id order.
 */
public final class CardInputBinding implements ViewBinding {
    /**
     * The one view getRoot hands out; every other field is a view somewhere inside it.
     */
    public final ConstraintLayout rootView;
    public final VideoView aries8CardReaderVideoView;
    /**
     * ComposeView lets Compose content be drawn inside this view-based layout; the two hosts take
     * their content separately.
     */
    public final ComposeView bottomSheetComposeView;
    public final ComposeView permissionsComposeView;
    public final LottieAnimationView transactionCardInputAnimationView;
    public final AppCompatButton transactionCardInputButtonKeyedEntry;
    /**
     * A plain TextView, unlike the other two AppCompatButton actions, so it carries no button
     * styling of its own.
     */
    public final TextView transactionCardInputButtonSelectDifferentReader;
    public final AppCompatButton transactionCardInputButtonSelectReader;
    public final ConstraintLayout transactionCardInputLowBatteryLayout;
    public final TextView transactionCardInputPrimaryMessage;
    public final CheckBox transactionCardInputSaveCardCheckbox;
    public final TextView transactionCardInputSaveCardDisclaimer;
    /**
     * A ConstraintLayout Group: setting its visibility changes every view it references at once,
     * so the views it references can be hidden or shown together.
     */
    public final Group transactionCardInputSaveCardLayoutGroup;
    public final TextView transactionCardInputSecondaryMessage;

    /**
     * Only stores the references: nothing is inflated, looked up or checked here, so a null
     * argument stays null in its field.
     */
    public CardInputBinding(ConstraintLayout rootView, VideoView aries8CardReaderVideoView, ComposeView bottomSheetComposeView, ComposeView permissionsComposeView, LottieAnimationView transactionCardInputAnimationView, AppCompatButton transactionCardInputButtonKeyedEntry, TextView transactionCardInputButtonSelectDifferentReader, AppCompatButton transactionCardInputButtonSelectReader, ConstraintLayout transactionCardInputLowBatteryLayout, TextView transactionCardInputPrimaryMessage, CheckBox transactionCardInputSaveCardCheckbox, TextView transactionCardInputSaveCardDisclaimer, Group transactionCardInputSaveCardLayoutGroup, TextView transactionCardInputSecondaryMessage) {
        this.rootView = rootView;
        this.aries8CardReaderVideoView = aries8CardReaderVideoView;
        this.bottomSheetComposeView = bottomSheetComposeView;
        this.permissionsComposeView = permissionsComposeView;
        this.transactionCardInputAnimationView = transactionCardInputAnimationView;
        this.transactionCardInputButtonKeyedEntry = transactionCardInputButtonKeyedEntry;
        this.transactionCardInputButtonSelectDifferentReader = transactionCardInputButtonSelectDifferentReader;
        this.transactionCardInputButtonSelectReader = transactionCardInputButtonSelectReader;
        this.transactionCardInputLowBatteryLayout = transactionCardInputLowBatteryLayout;
        this.transactionCardInputPrimaryMessage = transactionCardInputPrimaryMessage;
        this.transactionCardInputSaveCardCheckbox = transactionCardInputSaveCardCheckbox;
        this.transactionCardInputSaveCardDisclaimer = transactionCardInputSaveCardDisclaimer;
        this.transactionCardInputSaveCardLayoutGroup = transactionCardInputSaveCardLayoutGroup;
        this.transactionCardInputSecondaryMessage = transactionCardInputSecondaryMessage;
    }

    /**
     * Meets the ViewBinding contract by returning the single top-level view of the layout.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
