/*
 * Builds the card-input screen of a transaction: it inflates the layout, checks that each required
 * child view exists, and wires view-model LiveData to small observer objects that set text and
 * visibility on a shared binding. Buttons and the save-card checkbox get listeners, two
 * ComposeViews host the permission content and the bottom-sheet content, and three static
 * composables draw settings dialogs. A multiple-permission launcher, registered at construction,
 * turns the grant result into one of four view-model flags. The binding exists from onCreateView
 * to onDestroyView, and the observers are tied to the view lifecycle.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.valvonix.sdk.core.CardAID;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import card_input.handlers.AppSettingsConfirm;
import card_input.handlers.AppSettingsDialogRestart;
import card_input.handlers.AppSettingsDismiss;
import card_input.handlers.AppSettingsDismissRequest;
import card_input.handlers.BluetoothSettingsConfirm;
import card_input.handlers.BluetoothSettingsDialogRestart;
import card_input.handlers.BluetoothSettingsDismiss;
import card_input.handlers.BluetoothSettingsDismissRequest;
import card_input.handlers.DialogClickListener;
import card_input.handlers.DialogFlagContent;
import card_input.handlers.LocationSettingsConfirm;
import card_input.handlers.LocationSettingsDialogRestart;
import card_input.handlers.LocationSettingsDismiss;
import card_input.handlers.LocationSettingsDismissRequest;
import card_input.handlers.PermissionStateContent;
import card_input.handlers.ReaderDetectedCallback;
import card_input.handlers.VelteDexCallback;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import com.airbnb.lottie.RenderMode;
import kotlin.jvm.functions.Function1;
import app.itemform.CheckedChangeListener;
import app.binding.CardInputBinding;
import app.util2.PermissionHelper;
import app.util2.PermissionRationale;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import app.ui.common.ViewClickListener;
import app.ui.dialog2.GreenKeyDialogListener;
import app.ui2.AppAlertDialogKt;
import app.ui2.ComposeOptionsKt;
import app.di5.DialogClickRouter;
import androidx.compose.ui.res.StringResources_androidKt;
import app.currentbatch.ViewClickHandler;
import kotlin.jvm.functions.Function2;

public final class TransactionCardInputFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    public CardInputBinding binding;
    /**
     * Assigned at the start of onCreateView. The permission callback and the static dialogs read
     * it, so they expect a view to have been created first.
     */
    public TransactionCardInputViewModel viewModel;
    /**
     * Requests several permissions at once and delivers the result to the callback built in the
     * constructor.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;

    public TransactionCardInputFragment() {
        // Registering here, while the fragment is being constructed, meets the AndroidX rule that
        // result launchers are registered before the fragment is created.
        RequestMultiplePermissions contract = new RequestMultiplePermissions();
        ActivityResultCallback<Map<String, Boolean>> callback =
              new ActivityResultCallback<Map<String, Boolean>>() {
                  @Override
                  public final void onActivityResult(Map<String, Boolean> p) {
                      // A single denial decides the outcome: for example, {A=true, B=false} sets
                      // hasReaderConnected and skips the checks below.
                      if (p.containsValue(Boolean.FALSE)) {
                          viewModel.hasReaderConnected.setValue(Boolean.TRUE);
                          return;
                      }
                      // With every permission granted, the first matching case wins in this order.
                      // If both Bluetooth and location are off, only isTerminalEnabled is set; if
                      // neither is off, isAudioEnabled is set.
                      if (viewModel.permissionsService.isBluetoothOff(getContext())) {
                          viewModel.isTerminalEnabled.setValue(Boolean.TRUE);
                      } else if (viewModel.permissionsService.isLocationOff(getContext())) {
                          viewModel.isPinEntryEnabled.setValue(Boolean.TRUE);
                      } else {
                          viewModel.isAudioEnabled.setValue(Boolean.TRUE);
                      }
                  }
              };
        permissionLauncher = registerForActivityResult(contract, callback);
    }

    // Card reader dialog whose action leads to the app settings
    public static final void appSettingsDialog(TransactionCardInputFragment fragment, Composer composer, int changed) {
        // The restart group lets Compose rerun only this dialog when something it read changes.
        Composer restartGroup = composer.startRestartGroup(1986290604);
        // The dismiss-request, confirm and dismiss handlers are built fresh on each composition,
        // and each one holds the fragment.
        AppSettingsDismissRequest onDismissRequest = new AppSettingsDismissRequest(fragment);
        AppSettingsConfirm onConfirm = new AppSettingsConfirm(fragment);
        AppSettingsDismiss onDismiss = new AppSettingsDismiss(fragment);
        // Title and button text come through stringResource, which reads resources through the
        // composition, while the Bluetooth and location dialogs call getString on the fragment
        // directly.
        String title = StringResources_androidKt.stringResource(R.string.lbl_card_reader, restartGroup, 0);
        // The rationale reads the current supportedInputMethods value, which loadCardAids sets.
        // The cast expects that value to be a PermissionRationale.
        AppAlertDialogKt.AppAlertDialog(onDismissRequest, onDismiss, onConfirm, title,
              ComposeOptionsKt.permissionRationaleText(
                    (PermissionRationale) fragment.viewModel.supportedInputMethods.getValue(), restartGroup),
              StringResources_androidKt.stringResource(R.string.lbl_app_settings, restartGroup, 0), null, 0L,
              restartGroup, 0, 192);
        // endRestartGroup returns null when the group has nothing that can trigger recomposition.
        // Otherwise the registered lambda calls this function again with the same fragment and
        // changed flags.
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AppSettingsDialogRestart(fragment, changed));
        }
    }

    // Card reader dialog whose action leads to the Bluetooth settings
    public static final void bluetoothSettingsDialog(TransactionCardInputFragment fragment, Composer composer, int changed) {
        // Same shape as appSettingsDialog, but with a fixed Bluetooth rationale instead of one
        // computed from supportedInputMethods.
        Composer restartGroup = composer.startRestartGroup(-646347366);
        BluetoothSettingsDismissRequest onDismissRequest = new BluetoothSettingsDismissRequest(fragment);
        BluetoothSettingsConfirm onConfirm = new BluetoothSettingsConfirm(fragment);
        BluetoothSettingsDismiss onDismiss = new BluetoothSettingsDismiss(fragment);
        // getString here needs the fragment to be attached to a context when the dialog composes.
        String title = fragment.getString(R.string.lbl_card_reader);
        String rationale = fragment.getString(R.string.lbl_bluetooth_settings_permission_rationale);
        String confirmText = fragment.getString(R.string.lbl_bluetooth_settings);
        AppAlertDialogKt.AppAlertDialog(onDismissRequest, onDismiss, onConfirm, title, rationale, confirmText, null, 0L,
              restartGroup, 0, 192);
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BluetoothSettingsDialogRestart(fragment, changed));
        }
    }

    // Card reader dialog whose action leads to the location settings
    public static final void locationSettingsDialog(TransactionCardInputFragment fragment, Composer composer, int changed) {
        // Same as the Bluetooth dialog except for the rationale and confirm text, which point to
        // location settings.
        Composer restartGroup = composer.startRestartGroup(1484766999);
        LocationSettingsDismissRequest onDismissRequest = new LocationSettingsDismissRequest(fragment);
        LocationSettingsConfirm onConfirm = new LocationSettingsConfirm(fragment);
        LocationSettingsDismiss onDismiss = new LocationSettingsDismiss(fragment);
        String title = fragment.getString(R.string.lbl_card_reader);
        String rationale = fragment.getString(R.string.lbl_location_settings_permission_rationale);
        String confirmText = fragment.getString(R.string.lbl_location_settings);
        AppAlertDialogKt.AppAlertDialog(onDismissRequest, onDismiss, onConfirm, title, rationale, confirmText, null, 0L,
              restartGroup, 0, 192);
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LocationSettingsDialogRestart(fragment, changed));
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Fetched before inflation because the observers and listeners wired below read it.
        viewModel = getActivityViewModel(this, TransactionCardInputViewModel.class);

        // attachToRoot is false because the fragment's returned view is added to the container by
        // the system.
        View view = inflater.inflate(R.layout.fragment_transaction_card_input, container, false);

        // Each required view is looked up in turn; the first missing one is reported below
        int id;
        // A break leaves id on the failing lookup; control only reaches the end of the block by
        // returning, once every lookup has succeeded.
        missingId:
        {
            id = R.id.aries8_card_reader_video_view;
            VideoView videoView = (VideoView) ViewBindings.findChildViewById(view, id);
            if (videoView == null) {
                break missingId;
            }
            id = R.id.bottomSheetComposeView;
            ComposeView bottomSheetComposeView = (ComposeView) ViewBindings.findChildViewById(view, id);
            if (bottomSheetComposeView == null) {
                break missingId;
            }
            id = R.id.permissionsComposeView;
            ComposeView permissionsComposeView = (ComposeView) ViewBindings.findChildViewById(view, id);
            if (permissionsComposeView == null) {
                break missingId;
            }
            id = R.id.transaction_card_input_animation_view;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.transaction_card_input_button_keyed_entry;
            AppCompatButton keyedEntryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (keyedEntryButton == null) {
                break missingId;
            }
            id = R.id.transaction_card_input_button_select_different_reader;
            TextView selectDifferentReaderButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (selectDifferentReaderButton == null) {
                break missingId;
            }
            id = R.id.transaction_card_input_button_select_reader;
            AppCompatButton selectReaderButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (selectReaderButton == null) {
                break missingId;
            }
            // The barrier, the low-battery icon and label, the separator and the two borders are
            // only checked for presence; the binding does not keep them.
            id = R.id.transaction_card_input_cash_keyed_barrier;
            if ((Barrier) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.transaction_card_input_low_battery_icon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.transaction_card_input_low_battery_label;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.transaction_card_input_low_battery_layout;
            ConstraintLayout lowBatteryLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (lowBatteryLayout == null) {
                break missingId;
            }
            id = R.id.transaction_card_input_primary_message;
            TextView primaryMessage = (TextView) ViewBindings.findChildViewById(view, id);
            if (primaryMessage == null) {
                break missingId;
            }
            id = R.id.transaction_card_input_save_card_checkbox;
            CheckBox saveCardCheckbox = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (saveCardCheckbox == null) {
                break missingId;
            }
            id = R.id.transaction_card_input_save_card_checkbox_disclaimer_separator;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.transaction_card_input_save_card_disclaimer;
            TextView saveCardDisclaimer = (TextView) ViewBindings.findChildViewById(view, id);
            if (saveCardDisclaimer == null) {
                break missingId;
            }
            id = R.id.transaction_card_input_save_card_layout_border_bottom;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.transaction_card_input_save_card_layout_border_top;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.transaction_card_input_save_card_layout_group;
            Group saveCardLayoutGroup = (Group) ViewBindings.findChildViewById(view, id);
            if (saveCardLayoutGroup == null) {
                break missingId;
            }
            id = R.id.transaction_card_input_secondary_message;
            TextView secondaryMessage = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondaryMessage == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so the layout's top-level element must be one.
            CardInputBinding binding = new CardInputBinding((ConstraintLayout) view, videoView,
                  bottomSheetComposeView, permissionsComposeView, animationView, keyedEntryButton,
                  selectDifferentReaderButton, selectReaderButton, lowBatteryLayout, primaryMessage,
                  saveCardCheckbox, saveCardDisclaimer, saveCardLayoutGroup, secondaryMessage);

            this.binding = binding;

            // This observer is added to the view lifecycle, so it is dropped with the view that
            // owns the binding created here.
            getViewLifecycleOwner().getLifecycle().addObserver(new CardReaderLifecycleObserver(binding, this));

            // Every observe call below uses the view lifecycle owner, so values arrive only while
            // the view is at least started, and the observer is removed when the view is
            // destroyed.
            viewModel.statusMessage.observe(getViewLifecycleOwner(),
                  new LiveDataObserverAdapter(new PrimaryMessageObserver(binding)));

            // This flag controls the visibility of the low-battery layout.
            viewModel.isManualEntryEnabled.observe(getViewLifecycleOwner(),
                  new LiveDataObserverAdapter(new AlternateViewVisibilityObserver(binding)));

            // errorMessage2 sets the secondary line, which also hides itself when the message is
            // empty.
            viewModel.errorMessage2.observe(getViewLifecycleOwner(),
                  new LiveDataObserverAdapter(new SecondaryMessageObserver(binding)));

            // Each readerName value rewrites the save-card disclaimer through a string template.
            viewModel.readerName.observe(getViewLifecycleOwner(),
                  new LiveDataObserverAdapter(new SaveCardDisclaimerObserver(binding, this)));

            viewModel.isSaveCardAllowed.observe(getViewLifecycleOwner(),
                  new LiveDataObserverAdapter(new GroupVisibilityObserver(binding)));

            saveCardCheckbox.setOnCheckedChangeListener(new CheckedChangeListener(2, this));

            binding.transactionCardInputButtonSelectReader
                  .setOnClickListener(new DialogClickRouter(9, this));

            binding.transactionCardInputButtonSelectDifferentReader
                  .setOnClickListener(new ViewClickHandler(9, this));

            // Merges isSwipeEnabled and inputState into one value for ReaderAvailabilityObserver.
            // Each source callback is built with inputData, and that observer reads inputData's
            // value as a ReaderAvailability.
            CardInputLiveData inputData = new CardInputLiveData();

            inputData.addSource(viewModel.isSwipeEnabled,
                  new LiveDataObserverAdapter(new VelteDexCallback(inputData)));
            inputData.addSource(viewModel.inputState,
                  new LiveDataObserverAdapter(new ReaderDetectedCallback(inputData)));

            inputData.observe(getViewLifecycleOwner(),
                  new LiveDataObserverAdapter(new ReaderAvailabilityObserver(binding)));

            // isCardReaderConnected decides whether the keyed-entry button is shown.
            viewModel.isCardReaderConnected.observe(getViewLifecycleOwner(),
                  new LiveDataObserverAdapter(new CardInputViewVisibilityObserver(binding)));

            binding.transactionCardInputButtonKeyedEntry.setOnClickListener(
                  new ViewClickListener(10, this));

            // Each emission opens a new chooser that lists the AID names.
            viewModel.availableAids.observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(
                  new Function1<List<CardAID>, Unit>() {
                      @Override
                      public final Unit invoke(List<CardAID> selections) {
                          // collectionSizeOrDefault gives the list's size as the initial capacity,
                          // or 10 when the input is an Iterable without a size.
                          ArrayList arrayList =
                                new ArrayList(CollectionsKt.collectionSizeOrDefault(selections, 10));
                          for (CardAID cardAID : selections) {
                              arrayList.add(cardAID.getName());
                          }
                          // Names keep the order of selections, so an item's position matches the
                          // CardAID at that index in the list handed to DialogClickListener.
                          String[] items = (String[]) arrayList.toArray(new String[0]);
                          // getContext() is used directly because the observer only runs while the
                          // view, and so the attached fragment, is active.
                          AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                                .setTitle(R.string.lbl_card_aid_selection_prompt_title)
                                .setItems(items, new DialogClickListener(selections, TransactionCardInputFragment.this, 0))
                                .setCancelable(false);
                          // Key events go to GreenKeyDialogListener; with setCancelable(false),
                          // the back key and outside taps do not dismiss the dialog.
                          builder.setOnKeyListener(new GreenKeyDialogListener());
                          builder.create().show();
                          return Unit.INSTANCE;
                      }
                  }));

            // Each reset event shows a connection-error message; the null listener on OK leaves
            // the button to simply dismiss it.
            viewModel.resetEvent.observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(
                  new Function1<Unit, Unit>() {
                      @Override
                      public final Unit invoke(Unit unit) {
                          new AlertDialog.Builder(getContext())
                                .setMessage(R.string.err_card_reader_connection_error)
                                .setPositiveButton(R.string.lbl_ok, null)
                                .setCancelable(false)
                                .setOnKeyListener(new GreenKeyDialogListener())
                                .create().show();
                          return Unit.INSTANCE;
                      }
                  }));

            // b is read again from the field, which was just set to this same binding.
            CardInputBinding b;
            b = this.binding;
            // The composition is disposed when the view tree's lifecycle owner, here the fragment
            // view's, is destroyed, which matches the binding's lifetime.
            b.permissionsComposeView.setViewCompositionStrategy(
                  ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
            // PermissionStateContent is built with the fragment and supplies the composable drawn
            // in this view.
            b.permissionsComposeView.setContent(
                  (Function2) new ComposableLambdaImpl(-2115846629, true, new PermissionStateContent(this)));

            b = this.binding;
            b.bottomSheetComposeView.setViewCompositionStrategy(
                  ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
            // The bottom sheet gets the same disposal rule and its own content holder.
            b.bottomSheetComposeView.setContent(
                  (Function2) new ComposableLambdaImpl(-728592974, true, new DialogFlagContent(this)));

            // Returns the inflated view itself, since the binding wraps it as its root.
            return this.binding.getRoot();
        }
        // For example, if transaction_card_input_secondary_message is absent, id still holds it
        // and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The Lottie animation is set to software rendering here, since onCreateView has already
        // created the binding before this runs.
        binding.transactionCardInputAnimationView.setRenderMode(RenderMode.SOFTWARE);

        // inputState also feeds the merged reader value; this second observer uses the same
        // binding to drive the animation.
        viewModel.inputState.observe(getViewLifecycleOwner(),
              new LiveDataObserverAdapter(new CardInputAnimationRenderer(binding, this)));
    }

    @Override
    public final void onDestroyView() {
        // super runs first, then the field is cleared. The observers keep their own binding
        // reference but are removed along with the view lifecycle.
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Gets the permissions PermissionHelper lists to request, publishes a rationale for them to
     * supportedInputMethods for appSettingsDialog to read, and returns the same array to the
     * caller.
     */
    public final String[] loadCardAids() {
        String[] aids = PermissionHelper.getPermissionsToRequest(requireContext());
        viewModel.supportedInputMethods.setValue(PermissionHelper.rationaleFor(aids));
        return aids;
    }

    /**
     * Read by ReaderAvailabilityObserver: UNSUPPORTED hides both reader buttons, SELECT_READER
     * shows the select button, and SELECT_DIFFERENT_READER shows the different-reader button.
     */
    public enum ReaderAvailability {
        UNSUPPORTED, SELECT_READER, SELECT_DIFFERENT_READER,
    }

    public static final int INITIAL_STATE = 0;
}
