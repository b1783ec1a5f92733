/*
 * Builds the settings screen and handles what follows a permission request. onCreateView fetches a
 * SettingsViewModel with OwnerType.ACTIVITY, inflates the layout and checks every required child
 * view. It packs those views into a ContentBinding, then sets each row's click listener, title and
 * LiveData observers against the view's lifecycle. When a request made through permissionLauncher
 * returns, the callback either raises one of three view-model prompt flags or adds a
 * DeviceManagementFragment. Three static render functions each draw one AppAlertDialog in Compose
 * and register themselves to restart. binding exists only from onCreateView to onDestroyView, and
 * viewModel must be assigned before anything reads it.
 */
package com.valvonix.swipesimple.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementFragment;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

import app.binding.ContentBinding;
import app.widget.CardWidget;
import app.ui2.AppAlertDialogKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.ui2.ComposeOptionsKt;
import app.model2.Merchant;
import app.model2.Session2;
import app.util2.PermissionRationale;
import app.widget.RowWidget;
import app.di4.AppComponentHolder;
import app.settings.ResetUploadFlagAndRefreshAction;
import app.settings.ResetUploadFlagAction;
import app.settings.AutoSwitchTextConsumer;
import app.settings.ClearSalesTaxPromptAction;
import app.settings.ClearPaymentPromptAction;
import app.settings.CardVisibilityConsumer;
import app.settings.ClickableBinder;
import app.settings.ContainerVisibilityConsumer;
import app.settings.CountBinder;
import app.settings.DiagnosticUploadDateConsumer;
import app.settings.DiagnosticUploadStateConsumer;
import app.settings.EnabledTextConsumer;
import app.settings.IntTextBinder;
import app.settings.ClearLocationPromptAction;
import app.settings.ClearBluetoothPromptAction;
import app.settings.MerchantAccountCountObserver;
import app.settings.MerchantAccountLiveData;
import app.settings.OnlineStatusConsumer;
import app.settings.ClearMerchantAccountPromptAction;
import app.settings.OpenBluetoothSettingsAction;
import app.settings.OpenLocationSettingsAction;
import app.settings.SettingsStatusContent;
import app.settings.ProfileVisibilityConsumer;
import app.settings.SettingsActivityClickListener;
import app.settings.SettingsLegalClickListener;
import app.settings.SettingsNavigationClickListener;
import app.settings.SettingsSectionContent;
import app.settings.SettingsSectionContentThree;
import app.settings.SettingsSectionContentTwo;
import app.settings.SettingsSupportClickListener;
import app.settings.SignatureModeTextConsumer;
import app.settings.SwitchVisibilityConsumer;
import app.settings.TextBinder;
import app.settings.TextSetConsumer;
import app.settings.ReaderEnabledTextConsumer;
import app.settings.VisibilityBinder;
import app.settings.VisibilityBinderThree;
import app.settings.VisibilityBinderTwo;
import app.settings.YesNoTextBinder;
import app.viewmodel.BaseViewModel;
import app.viewmodel.OwnerType;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.viewbinding.ViewBindings;
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed;
import kotlin.jvm.functions.Function2;

/**
 * Every access to view-model state goes through the viewModel field and throws
 * UninitializedPropertyAccessException, naming the field, while it is still null. onCreateView is
 * where it gets assigned. The static methods take the fragment as an explicit argument instead of
 * using this, and read only its fields and public methods.
 */
public final class SettingsFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned in onCreateView and never cleared, so it stays set across later view recreations,
     * while onCreateView fetches it again each time it runs. Before the first assignment, every
     * read below throws UninitializedPropertyAccessException rather than a plain
     * NullPointerException, with the field name in the message.
     */
    public SettingsViewModel viewModel;
    /**
     * Holds the views of the current view only. It is set once every required child has been found
     * in onCreateView and reset to null in onDestroyView. Every use wraps it in
     * Intrinsics.checkNotNull, so reading it while no view exists fails with NullPointerException
     * instead of touching stale views.
     */
    public ContentBinding binding;
    /**
     * Created in the constructor because the Activity Result API requires registration before the
     * fragment reaches the CREATED state. Registering later, for example from a click handler,
     * throws IllegalStateException. Its callback is what turns a finished permission request into
     * a prompt flag or a navigation.
     */
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Stops the lifecycle observer that calls viewModel.start() from being added more than once.
     * onCreateView runs again each time the view is rebuilt, for example when the fragment returns
     * from the back stack. The fragment instance and its lifecycle stay the same, so without this
     * flag each new view would add another observer and start the view model again.
     */
    private boolean startObserverAdded;

    public SettingsFragment() {
        // RequestMultiplePermissions delivers a Map from permission name to a granted flag, which
        // is why the callback casts its Object argument to Map.
        RequestMultiplePermissions contract = new RequestMultiplePermissions();
        // The anonymous callback captures SettingsFragment.this and reads viewModel only when a
        // result arrives, not at registration. While the constructor runs, viewModel is still null
        // and the fragment has no context.
        permissionLauncher = registerForActivityResult(contract, new ActivityResultCallback() {
            // Decides which settings prompt to show once the permission request returns
            @Override
            public final void onActivityResult(Object o) {
                // True as soon as any single permission was refused. Example: a result with one
                // permission TRUE and another FALSE gives true and leads to the app-settings
                // prompt. An empty map contains no FALSE, so it takes the all-granted path below.
                boolean containsValue = ((Map) o).containsValue(Boolean.FALSE);
                SettingsFragment settingsFragment = SettingsFragment.this;
                // When every permission is granted, the device checks run in a fixed order:
                // Bluetooth first, then location, and navigation happens only when neither is off.
                // Exactly one outcome fires per result. A device with both Bluetooth and location
                // off therefore gets only the Bluetooth flag raised this time.
                if (!containsValue) {
                    SettingsViewModel settingsViewModel = settingsFragment.viewModel;
                    // viewModel is re-read and checked before each use, as at every access in this
                    // class. throwUninitializedPropertyAccessException always throws, so the throw
                    // null after it is never reached and only closes the branch for Java's flow
                    // rules.
                    if (settingsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Context context = settingsFragment.getContext();
                    // Bluetooth state is asked of the view model's permissionsService, using the
                    // fragment's context at the moment the result arrives.
                    if (settingsViewModel.permissionsService.isBluetoothOff(context)) {
                        SettingsViewModel settingsViewModel2 = settingsFragment.viewModel;
                        if (settingsViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // This only ever raises the flag to TRUE; the callback never sets it back
                        // to FALSE. LiveData.setValue must run on the main thread, which is where
                        // activity results are delivered.
                        settingsViewModel2.showBluetoothSettingsPrompt.setValue(Boolean.TRUE);
                    } else {
                        SettingsViewModel settingsViewModel2 = settingsFragment.viewModel;
                        if (settingsViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Context context2 = settingsFragment.getContext();
                        // Reached only when Bluetooth is not off. Location is checked with a fresh
                        // getContext() call, not the context fetched for the Bluetooth check.
                        if (settingsViewModel2.permissionsService.isLocationOff(context2)) {
                            SettingsViewModel settingsViewModel3 = settingsFragment.viewModel;
                            if (settingsViewModel3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            // Same raise-only rule as the Bluetooth flag. This flag is never
                            // touched on a result where Bluetooth was off.
                            settingsViewModel3.showLocationSettingsPrompt.setValue(Boolean.TRUE);
                        } else {
                            // All permissions are granted and neither radio is off, so the device
                            // management screen is added directly and no prompt flag is set.
                            SettingsFragment.showDeviceManagement(settingsFragment);
                        }
                    }
                } else {
                    SettingsViewModel settingsViewModel = settingsFragment.viewModel;
                    if (settingsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Any refusal ends here without checking Bluetooth or location, so those two
                    // prompts can only follow a request in which every permission was granted.
                    settingsViewModel.showAppSettingsPrompt.setValue(Boolean.TRUE);
                }
            }
        });
    }

    /**
     * Draws one AppAlertDialog inside a Compose restart group. The body never reads changed; the
     * value is only handed to the restart lambda, so a later recomposition calls this function
     * again with the same value. The title reuses lbl_device_management, as the other two render
     * functions do.
     */
    public static final void renderDeviceManagementItem(SettingsFragment settingsFragment, Composer composer, int changed) {
        // Dereferences the argument, so a null fragment fails here with NullPointerException
        // before any group is started on the Composer. A failed call therefore cannot leave an
        // unbalanced group behind.
        settingsFragment.getClass();
        // startRestartGroup must be matched by the endRestartGroup call below on the same
        // Composer. Every Compose call in between, including stringResource and AppAlertDialog,
        // receives q rather than the outer composer. The key is a fixed integer that differs from
        // the keys in the other two render functions.
        Composer q = composer.startRestartGroup(-78131180);
        // Three fresh action objects are built on every composition, each holding the fragment.
        // They go to AppAlertDialog as its first three arguments in this order. The sibling
        // functions put other action classes in the same three slots.
        ResetUploadFlagAction dismissAction = new ResetUploadFlagAction(settingsFragment);
        ResetUploadFlagAndRefreshAction cancelAction = new ResetUploadFlagAndRefreshAction(settingsFragment);
        ClearMerchantAccountPromptAction openAction = new ClearMerchantAccountPromptAction(settingsFragment);
        // The title is read through q with stringResource. The two sibling functions take their
        // body and button text from the fragment's getString instead.
        String title = StringResources_androidKt.stringResource(R.string.lbl_device_management, q, 0);
        SettingsViewModel settingsViewModel = settingsFragment.viewModel;
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The body text comes from permissionRationaleText, applied to whatever
        // PermissionRationale the view model holds at composition time, read with getValue. This
        // dialog's text therefore depends on view-model state, while its button label is the fixed
        // lbl_app_settings string.
        AppAlertDialogKt.AppAlertDialog(dismissAction, cancelAction, openAction, title,
                ComposeOptionsKt.permissionRationaleText((PermissionRationale) settingsViewModel.permissionRationale.getValue(), q),
                StringResources_androidKt.stringResource(R.string.lbl_app_settings, q, 0), null, 0L, q, 0, 192);
        // When W is non-null, its updateScope receives a content object carrying this fragment and the
        // incoming changed value. Each render function pairs with its own class:
        // SettingsSectionContent here, Two for Bluetooth and Three for location.
        ScopeUpdateScope W = q.endRestartGroup();
        // endRestartGroup returns null when the Composer has nothing to restart for this group,
        // and then no restart lambda is registered.
        if (W != null) {
            W.updateScope(new SettingsSectionContent(settingsFragment, changed));
        }
    }

    /**
     * Builds a new DeviceManagementFragment each time and places it in R.id.fragment_view with a
     * null tag, using the manager from getParentFragmentManager(). The transaction is finished with commit() before returning.
     */
    public static final void showDeviceManagement(SettingsFragment settingsFragment) {
        // getParentFragmentManager throws IllegalStateException when the fragment is not
        // associated with a FragmentManager, so this may only run while the fragment is added.
        FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add rather than replace, so whatever already sits in R.id.fragment_view is kept and the
        // new fragment goes on top of it. Each call adds another instance, so two results that
        // both reach this point stack two DeviceManagementFragments. With no addToBackStack call,
        // the transaction is not recorded on the back stack.
        transaction.add(R.id.fragment_view, new DeviceManagementFragment(), null);
        // commit schedules the transaction to run later on the main thread rather than at once. It
        // throws IllegalStateException if the fragment manager has already saved its state.
        transaction.commit();
    }

    /**
     * Same shape as renderDeviceManagementItem, but the body and button text are fixed strings
     * fetched with the fragment's getString. No view-model value is read, so the dialog's text
     * never depends on view-model state.
     */
    public static final void renderBluetoothPermissionItem(SettingsFragment settingsFragment, Composer composer, int changed) {
        settingsFragment.getClass();
        // Fixed group key that differs from the other two render functions' keys. It must be
        // balanced by the endRestartGroup call below.
        Composer q = composer.startRestartGroup(-208817022);
        // The dismiss, cancel and open slots get ClearPaymentPromptAction,
        // ClearSalesTaxPromptAction and OpenBluetoothSettingsAction, each built with the fragment
        // and rebuilt on every composition.
        ClearPaymentPromptAction dismissAction = new ClearPaymentPromptAction(settingsFragment);
        ClearSalesTaxPromptAction cancelAction = new ClearSalesTaxPromptAction(settingsFragment);
        OpenBluetoothSettingsAction openAction = new OpenBluetoothSettingsAction(settingsFragment);
        String title = StringResources_androidKt.stringResource(R.string.lbl_device_management, q, 0);
        // Fragment.getString resolves through the fragment's context, so a fragment that is not
        // attached throws IllegalStateException here, during composition.
        String rationale = settingsFragment.getString(R.string.lbl_bluetooth_settings_permission_rationale);
        // checkNotNullExpressionValue throws NullPointerException if getString returned null. The
        // quoted text is only the message it would carry.
        Intrinsics.checkNotNullExpressionValue(rationale, "getString(R.string.lbl_b\u2026ngs_permission_rationale)");
        String buttonText = settingsFragment.getString(R.string.lbl_bluetooth_settings);
        Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.lbl_bluetooth_settings)");
        // The trailing arguments null, 0L, q, 0 and 192 are the same in all three dialogs. The
        // three differ only in their actions, title source, body and button text.
        AppAlertDialogKt.AppAlertDialog(dismissAction, cancelAction, openAction, title, rationale, buttonText, null, 0L, q, 0, 192);
        ScopeUpdateScope W = q.endRestartGroup();
        if (W != null) {
            W.updateScope(new SettingsSectionContentTwo(settingsFragment, changed));
        }
    }

    /**
     * Location twin of renderBluetoothPermissionItem, with identical steps.
     * ClearBluetoothPromptAction, ClearLocationPromptAction and OpenLocationSettingsAction fill
     * the three action slots, and location strings supply the body and button.
     */
    public static final void renderLocationPermissionItem(SettingsFragment settingsFragment, Composer composer, int changed) {
        settingsFragment.getClass();
        // Its own fixed key, different from the other two, balanced by the endRestartGroup call
        // below on q.
        Composer q = composer.startRestartGroup(364659647);
        ClearBluetoothPromptAction dismissAction = new ClearBluetoothPromptAction(settingsFragment);
        ClearLocationPromptAction cancelAction = new ClearLocationPromptAction(settingsFragment);
        OpenLocationSettingsAction openAction = new OpenLocationSettingsAction(settingsFragment);
        String title = StringResources_androidKt.stringResource(R.string.lbl_device_management, q, 0);
        // Like the Bluetooth dialog, this reads nothing from the view model. Only the actions and
        // these two strings set it apart.
        String rationale = settingsFragment.getString(R.string.lbl_location_settings_permission_rationale);
        Intrinsics.checkNotNullExpressionValue(rationale, "getString(R.string.lbl_l\u2026ngs_permission_rationale)");
        String buttonText = settingsFragment.getString(R.string.lbl_location_settings);
        Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.lbl_location_settings)");
        AppAlertDialogKt.AppAlertDialog(dismissAction, cancelAction, openAction, title, rationale, buttonText, null, 0L, q, 0, 192);
        ScopeUpdateScope W = q.endRestartGroup();
        if (W != null) {
            W.updateScope(new SettingsSectionContentThree(settingsFragment, changed));
        }
    }

    /**
     * viewModel must be assigned before any other step, because the lifecycle observer, every
     * LiveData subscription and several direct reads below depend on it. The view lookups run as a
     * chain of nested checks. The method returns only from the innermost level, and any missing
     * view falls through to the throw at the end.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Only the inflater is null-checked. viewGroup may be null, which inflate accepts when
        // attachToRoot is false.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Fetched again on every view creation with OwnerType.ACTIVITY. This must come before the
        // lifecycle observer is added, because that observer's onCreate runs during addObserver
        // and reads this field.
        viewModel = getScopedViewModel(SettingsViewModel.class, OwnerType.ACTIVITY);
        // attachToRoot is false, so viewGroup only supplies layout parameters and the fragment
        // manager attaches the returned root itself. Attaching here as well would leave the view
        // with a parent already, and the manager's own attach would fail.
        View inflate = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
        // missingId always holds the id of the lookup in progress. It is reassigned just before
        // each findChildViewById, so when a check fails, the value left behind is the id that was
        // not found. Example: if settings_reader_layout is absent, every earlier lookup succeeds,
        // missingId becomes R.id.settings_reader_layout, its null check fails and control drops to
        // the throw.
        int missingId = R.id.permissionsComposeView;
        // findChildViewById searches the whole inflated tree for the id and returns null when the
        // id is absent. The nested if turns that null into the failure path instead of a later
        // crash.
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(inflate, R.id.permissionsComposeView);
        if (composeView != null) {
            missingId = R.id.settings_about_header;
            // Header TextViews are only checked for presence and are not stored. The binding keeps
            // no reference to the about, point-of-sale or support headers.
            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.settings_about_header) != null) {
                missingId = R.id.settings_active_merchant_account_layout;
                View merchantAccountView = ViewBindings.findChildViewById(inflate, R.id.settings_active_merchant_account_layout);
                if (merchantAccountView != null) {
                    // Included rows come in two wrapper types, produced by CardWidget.bind or
                    // RowWidget.bind on the found view. The code below uses layout and titleText
                    // on both types, and valueText only on CardWidget rows.
                    CardWidget merchantAccountLayout = CardWidget.bind(merchantAccountView);
                    missingId = R.id.settings_automatic_adjustment_layout;
                    View automaticAdjustmentView = ViewBindings.findChildViewById(inflate, R.id.settings_automatic_adjustment_layout);
                    if (automaticAdjustmentView != null) {
                        CardWidget automaticAdjustmentLayout = CardWidget.bind(automaticAdjustmentView);
                        missingId = R.id.settings_company_layout;
                        View companyView = ViewBindings.findChildViewById(inflate, R.id.settings_company_layout);
                        if (companyView != null) {
                            // The company row is a RowWidget. Later the reseller name goes into
                            // its titleText, since the code below writes no value text on
                            // RowWidget rows.
                            RowWidget companyLayout = RowWidget.bind(companyView);
                            missingId = R.id.settings_device_management_layout;
                            View deviceManagementView = ViewBindings.findChildViewById(inflate, R.id.settings_device_management_layout);
                            if (deviceManagementView != null) {
                                RowWidget deviceManagementLayout = RowWidget.bind(deviceManagementView);
                                missingId = R.id.settings_offline_mode_layout;
                                View offlineModeView = ViewBindings.findChildViewById(inflate, R.id.settings_offline_mode_layout);
                                if (offlineModeView != null) {
                                    CardWidget offlineModeLayout = CardWidget.bind(offlineModeView);
                                    missingId = R.id.settings_point_of_sale_header;
                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.settings_point_of_sale_header) != null) {
                                        missingId = R.id.settings_privacy_policy_layout;
                                        View privacyPolicyView = ViewBindings.findChildViewById(inflate, R.id.settings_privacy_policy_layout);
                                        if (privacyPolicyView != null) {
                                            RowWidget privacyPolicyLayout = RowWidget.bind(privacyPolicyView);
                                            missingId = R.id.settings_reader_layout;
                                            View readerView = ViewBindings.findChildViewById(inflate, R.id.settings_reader_layout);
                                            if (readerView != null) {
                                                RowWidget readerLayout = RowWidget.bind(readerView);
                                                missingId = R.id.settings_receipt_printing_layout;
                                                View receiptPrintingView = ViewBindings.findChildViewById(inflate, R.id.settings_receipt_printing_layout);
                                                if (receiptPrintingView != null) {
                                                    CardWidget receiptPrintingLayout = CardWidget.bind(receiptPrintingView);
                                                    missingId = R.id.settings_reset_password_layout;
                                                    View resetPasswordView = ViewBindings.findChildViewById(inflate, R.id.settings_reset_password_layout);
                                                    if (resetPasswordView != null) {
                                                        RowWidget resetPasswordLayout = RowWidget.bind(resetPasswordView);
                                                        missingId = R.id.settings_sales_tax_layout;
                                                        View salesTaxView = ViewBindings.findChildViewById(inflate, R.id.settings_sales_tax_layout);
                                                        if (salesTaxView != null) {
                                                            CardWidget salesTaxLayout = CardWidget.bind(salesTaxView);
                                                            missingId = R.id.settings_save_card_layout;
                                                            View saveCardView = ViewBindings.findChildViewById(inflate, R.id.settings_save_card_layout);
                                                            if (saveCardView != null) {
                                                                CardWidget saveCardLayout = CardWidget.bind(saveCardView);
                                                                missingId = R.id.settings_send_diagnostic_animation;
                                                                // The diagnostic animation, description text, label
                                                                // and container are stored as plain views rather
                                                                // than wrapped, so the binding exposes them
                                                                // directly.
                                                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.settings_send_diagnostic_animation);
                                                                if (lottieAnimationView != null) {
                                                                    missingId = R.id.settings_send_diagnostic_desc_text;
                                                                    TextView sendDiagnosticDescText = (TextView) ViewBindings.findChildViewById(inflate, R.id.settings_send_diagnostic_desc_text);
                                                                    if (sendDiagnosticDescText != null) {
                                                                        missingId = R.id.settings_send_diagnostic_label;
                                                                        TextView sendDiagnosticLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.settings_send_diagnostic_label);
                                                                        if (sendDiagnosticLabel != null) {
                                                                            missingId = R.id.settings_send_diagnostic_layout;
                                                                            // settings_send_diagnostic_layout is cast to
                                                                            // ConstraintLayout. The layout must declare it with
                                                                            // that type, or the cast throws ClassCastException
                                                                            // before the null check is reached.
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.settings_send_diagnostic_layout);
                                                                            if (constraintLayout != null) {
                                                                                missingId = R.id.settings_signature_layout;
                                                                                View signatureView = ViewBindings.findChildViewById(inflate, R.id.settings_signature_layout);
                                                                                if (signatureView != null) {
                                                                                    CardWidget signatureLayout = CardWidget.bind(signatureView);
                                                                                    missingId = R.id.settings_software_package_layout;
                                                                                    View softwarePackageView = ViewBindings.findChildViewById(inflate, R.id.settings_software_package_layout);
                                                                                    if (softwarePackageView != null) {
                                                                                        CardWidget softwarePackageLayout = CardWidget.bind(softwarePackageView);
                                                                                        missingId = R.id.settings_support_center_layout;
                                                                                        View supportCenterView = ViewBindings.findChildViewById(inflate, R.id.settings_support_center_layout);
                                                                                        if (supportCenterView != null) {
                                                                                            RowWidget supportCenterLayout = RowWidget.bind(supportCenterView);
                                                                                            missingId = R.id.settings_support_header;
                                                                                            // Third and last header checked only for presence.
                                                                                            // The lookups after it are rows again.
                                                                                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.settings_support_header) != null) {
                                                                                                missingId = R.id.settings_terms_of_service_layout;
                                                                                                View termsOfServiceView = ViewBindings.findChildViewById(inflate, R.id.settings_terms_of_service_layout);
                                                                                                if (termsOfServiceView != null) {
                                                                                                    RowWidget termsOfServiceLayout = RowWidget.bind(termsOfServiceView);
                                                                                                    missingId = R.id.settings_tip_layout;
                                                                                                    View tipView = ViewBindings.findChildViewById(inflate, R.id.settings_tip_layout);
                                                                                                    if (tipView != null) {
                                                                                                        CardWidget tipLayout = CardWidget.bind(tipView);
                                                                                                        missingId = R.id.settings_user_layout;
                                                                                                        View userView = ViewBindings.findChildViewById(inflate, R.id.settings_user_layout);
                                                                                                        if (userView != null) {
                                                                                                            CardWidget userLayout = CardWidget.bind(userView);
                                                                                                            missingId = R.id.settings_version_layout;
                                                                                                            View versionView = ViewBindings.findChildViewById(inflate, R.id.settings_version_layout);
                                                                                                            if (versionView != null) {
                                                                                                                CardWidget versionLayout = CardWidget.bind(versionView);
                                                                                                                // Built only after every lookup has succeeded, so a
                                                                                                                // failed lookup leaves binding as it was. The root
                                                                                                                // is cast to ScrollView, so the layout's top element
                                                                                                                // must be one. The arguments are positional and must
                                                                                                                // follow ContentBinding's constructor order. Many
                                                                                                                // share the same type, so a swap would still compile
                                                                                                                // but wire rows to the wrong fields.
                                                                                                                this.binding = new ContentBinding((ScrollView) inflate, composeView, merchantAccountLayout, automaticAdjustmentLayout, companyLayout, deviceManagementLayout, offlineModeLayout, privacyPolicyLayout, readerLayout, receiptPrintingLayout, resetPasswordLayout, salesTaxLayout, saveCardLayout, lottieAnimationView, sendDiagnosticDescText, sendDiagnosticLabel, constraintLayout, signatureLayout, softwarePackageLayout, supportCenterLayout, termsOfServiceLayout, tipLayout, userLayout, versionLayout);
                                                                                                                // Only onCreate does work here: it calls viewModel.start(),
                                                                                                                // reading the field at callback time. All the other
                                                                                                                // callbacks are empty.
                                                                                                                if (!startObserverAdded) {
                                                                                                                // Set first. addObserver below brings the new
                                                                                                                // observer up to the fragment's current state at
                                                                                                                // once, so start() runs during that call. The flag
                                                                                                                // then keeps later view recreations from adding a
                                                                                                                // second observer and starting the view model again.
                                                                                                                startObserverAdded = true;
                                                                                                                // LifecycleRegistry catches a newly added observer
                                                                                                                // up to the current state immediately. During
                                                                                                                // onCreateView the fragment's own lifecycle is
                                                                                                                // already at least CREATED, so onCreate here is
                                                                                                                // called synchronously inside addObserver, and
                                                                                                                // start() runs before the row wiring below. This is
                                                                                                                // the fragment's lifecycle, not the view's, so the
                                                                                                                // observer outlives view recreation.
                                                                                                                getLifecycle().addObserver(new DefaultLifecycleObserver() {
                                                                                                                    @Override
                                                                                                                    public final void onCreate(LifecycleOwner owner) {
                                                                                                                        BaseViewModel baseViewModel = SettingsFragment.this.viewModel;
                                                                                                                        if (baseViewModel == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        baseViewModel.start();
                                                                                                                    }

                                                                                                                    @Override
                                                                                                                    public final void onPause(LifecycleOwner owner) {
                                                                                                                    }

                                                                                                                    @Override
                                                                                                                    public final void onResume(LifecycleOwner owner) {
                                                                                                                    }

                                                                                                                    @Override
                                                                                                                    public final void onDestroy(LifecycleOwner owner) {
                                                                                                                    }

                                                                                                                    @Override
                                                                                                                    public final void onStart(LifecycleOwner owner) {
                                                                                                                    }

                                                                                                                    @Override
                                                                                                                    public final void onStop(LifecycleOwner owner) {
                                                                                                                    }
                                                                                                                });
                                                                                                                }
                                                                                                                ContentBinding contentBinding = this.binding;
                                                                                                                // Intrinsics.checkNotNull throws
                                                                                                                // NullPointerException if binding is null. It was
                                                                                                                // assigned earlier in this call, so the check passes
                                                                                                                // here; the same check is repeated before each later
                                                                                                                // read of the field.
                                                                                                                Intrinsics.checkNotNull(contentBinding);
                                                                                                                CardWidget merchantAccountRow = contentBinding.settingsActiveMerchantAccountLayout;
                                                                                                                // SettingsNavigationClickListener serves four rows,
                                                                                                                // told apart only by the integer: 0 here, 1 for
                                                                                                                // signature, 2 for receipt printing and 3 for the
                                                                                                                // reader row.
                                                                                                                merchantAccountRow.layout.setOnClickListener(new SettingsNavigationClickListener(this, 0));
                                                                                                                // Titles are set once from string resources when the
                                                                                                                // view is created.
                                                                                                                merchantAccountRow.titleText.setText(getString(R.string.lbl_payment_device));
                                                                                                                SettingsViewModel settingsViewModel = this.viewModel;
                                                                                                                if (settingsViewModel == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // A new MerchantAccountLiveData is built on every
                                                                                                                // view creation and combines two sources.
                                                                                                                // multipleMerchantAccounts feeds
                                                                                                                // MerchantAccountCountObserver and networkConnected
                                                                                                                // feeds OnlineStatusConsumer, and both are given the
                                                                                                                // combined object. Its own value then reaches the
                                                                                                                // row through ClickableBinder.
                                                                                                                MerchantAccountLiveData merchantAccountLiveData = new MerchantAccountLiveData();
                                                                                                                LiveData liveData = settingsViewModel.multipleMerchantAccounts;
                                                                                                                MerchantAccountCountObserver countObserver = new MerchantAccountCountObserver(merchantAccountLiveData);
                                                                                                                // countObserver::invoke is a method reference that
                                                                                                                // adapts the consumer to the Observer type that
                                                                                                                // addSource expects.
                                                                                                                merchantAccountLiveData.addSource(liveData, countObserver::invoke);
                                                                                                                LiveData liveData2 = settingsViewModel.networkConnected;
                                                                                                                OnlineStatusConsumer onlineStatusConsumer = new OnlineStatusConsumer(merchantAccountLiveData);
                                                                                                                merchantAccountLiveData.addSource(liveData2, onlineStatusConsumer::invoke);
                                                                                                                // Observing with getViewLifecycleOwner ties the
                                                                                                                // subscription to this view. LiveData removes the
                                                                                                                // observer when the view is destroyed, so a rebuilt
                                                                                                                // view registers fresh observers instead of adding
                                                                                                                // to old ones. LiveData delivers the latest value
                                                                                                                // once the view is at least STARTED. Every
                                                                                                                // subscription below follows this pattern, with a
                                                                                                                // ChangedObserver around a binder function.
                                                                                                                merchantAccountLiveData.observe(getViewLifecycleOwner(), new ChangedObserver(new ClickableBinder(merchantAccountRow)));
                                                                                                                SettingsViewModel settingsViewModel2 = this.viewModel;
                                                                                                                if (settingsViewModel2 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // The merchant account row has two observers: the
                                                                                                                // combined source above, and
                                                                                                                // activeMerchantAccountName through TextBinder.
                                                                                                                settingsViewModel2.activeMerchantAccountName.observe(getViewLifecycleOwner(), new ChangedObserver(new TextBinder(merchantAccountRow)));
                                                                                                                ContentBinding contentBinding2 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding2);
                                                                                                                RowWidget deviceManagementRow = contentBinding2.settingsDeviceManagementLayout;
                                                                                                                // SettingsLegalClickListener serves three rows with
                                                                                                                // different integers: 2 here for device management,
                                                                                                                // 1 for privacy policy and 0 for terms of service.
                                                                                                                deviceManagementRow.layout.setOnClickListener(new SettingsLegalClickListener(this, 2));
                                                                                                                deviceManagementRow.titleText.setText(getString(R.string.lbl_device_management));
                                                                                                                ContentBinding contentBinding3 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding3);
                                                                                                                // DisposeOnViewTreeLifecycleDestroyed disposes the
                                                                                                                // composition when the lifecycle owner found on the
                                                                                                                // view tree is destroyed. For a fragment's view that
                                                                                                                // owner is the view lifecycle, so the composition
                                                                                                                // ends with the view rather than lingering in a
                                                                                                                // detached ComposeView.
                                                                                                                DisposeOnViewTreeLifecycleDestroyed compositionStrategy = DisposeOnViewTreeLifecycleDestroyed.INSTANCE;
                                                                                                                ComposeView permissionsView = contentBinding3.permissionsComposeView;
                                                                                                                permissionsView.setViewCompositionStrategy(compositionStrategy);
                                                                                                                SettingsStatusContent dialogsContent = new SettingsStatusContent(this);
                                                                                                                // The content is a ComposableLambdaImpl around
                                                                                                                // SettingsStatusContent, which holds this fragment;
                                                                                                                // the true argument marks the lambda as tracked. The
                                                                                                                // strategy is set before setContent so it is already
                                                                                                                // in place when the composition is created.
                                                                                                                permissionsView.setContent((Function2) new ComposableLambdaImpl(-324737597, true, dialogsContent));
                                                                                                                ContentBinding contentBinding4 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding4);
                                                                                                                CardWidget receiptPrintingRow = contentBinding4.settingsReceiptPrintingLayout;
                                                                                                                // Receipt printing: listener integer 2.
                                                                                                                // creditSettingsVisible feeds VisibilityBinderThree
                                                                                                                // and receiptCount feeds IntTextBinder, both acting
                                                                                                                // on this row.
                                                                                                                receiptPrintingRow.layout.setOnClickListener(new SettingsNavigationClickListener(this, 2));
                                                                                                                receiptPrintingRow.titleText.setText(getString(R.string.lbl_receipt_printing));
                                                                                                                SettingsViewModel settingsViewModel3 = this.viewModel;
                                                                                                                if (settingsViewModel3 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                settingsViewModel3.creditSettingsVisible.observe(getViewLifecycleOwner(), new ChangedObserver(new VisibilityBinderThree(receiptPrintingRow)));
                                                                                                                SettingsViewModel settingsViewModel4 = this.viewModel;
                                                                                                                if (settingsViewModel4 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                settingsViewModel4.receiptCount.observe(getViewLifecycleOwner(), new ChangedObserver(new IntTextBinder(receiptPrintingRow)));
                                                                                                                ContentBinding contentBinding5 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding5);
                                                                                                                CardWidget signatureRow = contentBinding5.settingsSignatureLayout;
                                                                                                                // Signature: listener integer 1. tipPromptVisible
                                                                                                                // feeds CardVisibilityConsumer and signatureMode
                                                                                                                // feeds SignatureModeTextConsumer, which also
                                                                                                                // receives the fragment.
                                                                                                                signatureRow.layout.setOnClickListener(new SettingsNavigationClickListener(this, 1));
                                                                                                                signatureRow.titleText.setText(getString(R.string.lbl_signature));
                                                                                                                SettingsViewModel settingsViewModel5 = this.viewModel;
                                                                                                                if (settingsViewModel5 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                settingsViewModel5.tipPromptVisible.observe(getViewLifecycleOwner(), new ChangedObserver(new CardVisibilityConsumer(signatureRow)));
                                                                                                                SettingsViewModel settingsViewModel6 = this.viewModel;
                                                                                                                if (settingsViewModel6 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                settingsViewModel6.signatureMode.observe(getViewLifecycleOwner(), new ChangedObserver(new SignatureModeTextConsumer(signatureRow, this)));
                                                                                                                ContentBinding contentBinding6 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding6);
                                                                                                                CardWidget saveCardRow = contentBinding6.settingsSaveCardLayout;
                                                                                                                // SettingsSupportClickListener is shared the same
                                                                                                                // way: 3 here for save card, 2 for automatic
                                                                                                                // adjustment, 1 for sales tax and 0 for the company
                                                                                                                // row.
                                                                                                                saveCardRow.layout.setOnClickListener(new SettingsSupportClickListener(this, 3));
                                                                                                                saveCardRow.titleText.setText(getString(R.string.lbl_save_card));
                                                                                                                SettingsViewModel settingsViewModel7 = this.viewModel;
                                                                                                                if (settingsViewModel7 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // nonTerminalCreditSettingsVisible feeds
                                                                                                                // SwitchVisibilityConsumer, and saveCardMode feeds
                                                                                                                // AutoSwitchTextConsumer, which also gets the
                                                                                                                // fragment.
                                                                                                                settingsViewModel7.nonTerminalCreditSettingsVisible.observe(getViewLifecycleOwner(), new ChangedObserver(new SwitchVisibilityConsumer(saveCardRow)));
                                                                                                                SettingsViewModel settingsViewModel8 = this.viewModel;
                                                                                                                if (settingsViewModel8 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                settingsViewModel8.saveCardMode.observe(getViewLifecycleOwner(), new ChangedObserver(new AutoSwitchTextConsumer(saveCardRow, this)));
                                                                                                                ContentBinding contentBinding7 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding7);
                                                                                                                CardWidget automaticAdjustmentRow = contentBinding7.settingsAutomaticAdjustmentLayout;
                                                                                                                automaticAdjustmentRow.layout.setOnClickListener(new SettingsSupportClickListener(this, 2));
                                                                                                                automaticAdjustmentRow.titleText.setText(getString(R.string.lbl_automatic_adjustment));
                                                                                                                // The value text is set once here to lbl_enabled.
                                                                                                                // The only subscription on this row is
                                                                                                                // automaticAdjustmentEnabled through
                                                                                                                // VisibilityBinder.
                                                                                                                automaticAdjustmentRow.valueText.setText(getString(R.string.lbl_enabled));
                                                                                                                SettingsViewModel settingsViewModel9 = this.viewModel;
                                                                                                                if (settingsViewModel9 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                settingsViewModel9.automaticAdjustmentEnabled.observe(getViewLifecycleOwner(), new ChangedObserver(new VisibilityBinder(automaticAdjustmentRow)));
                                                                                                                ContentBinding contentBinding8 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding8);
                                                                                                                CardWidget salesTaxRow = contentBinding8.settingsSalesTaxLayout;
                                                                                                                // Sales tax: listener integer 1.
                                                                                                                // creditOptionsVisible feeds
                                                                                                                // ProfileVisibilityConsumer, and collectTaxEnabled
                                                                                                                // feeds EnabledTextConsumer together with the
                                                                                                                // fragment.
                                                                                                                salesTaxRow.layout.setOnClickListener(new SettingsSupportClickListener(this, 1));
                                                                                                                salesTaxRow.titleText.setText(getString(R.string.lbl_sales_tax));
                                                                                                                SettingsViewModel settingsViewModel10 = this.viewModel;
                                                                                                                if (settingsViewModel10 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                settingsViewModel10.creditOptionsVisible.observe(getViewLifecycleOwner(), new ChangedObserver(new ProfileVisibilityConsumer(salesTaxRow)));
                                                                                                                SettingsViewModel settingsViewModel11 = this.viewModel;
                                                                                                                if (settingsViewModel11 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                settingsViewModel11.collectTaxEnabled.observe(getViewLifecycleOwner(), new ChangedObserver(new EnabledTextConsumer(salesTaxRow, this)));
                                                                                                                ContentBinding contentBinding9 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding9);
                                                                                                                CardWidget tipRow = contentBinding9.settingsTipLayout;
                                                                                                                // SettingsActivityClickListener serves four rows: 3
                                                                                                                // here for tip, 0 for offline mode, 2 for support
                                                                                                                // center and 1 for reset password.
                                                                                                                tipRow.layout.setOnClickListener(new SettingsActivityClickListener(this, 3));
                                                                                                                tipRow.titleText.setText(getString(R.string.lbl_tip));
                                                                                                                SettingsViewModel settingsViewModel12 = this.viewModel;
                                                                                                                if (settingsViewModel12 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // tippingSettingsVisible feeds
                                                                                                                // ContainerVisibilityConsumer, and
                                                                                                                // promptForTipEnabled feeds
                                                                                                                // ReaderEnabledTextConsumer with the fragment. Both
                                                                                                                // act on the tip row.
                                                                                                                settingsViewModel12.tippingSettingsVisible.observe(getViewLifecycleOwner(), new ChangedObserver(new ContainerVisibilityConsumer(tipRow)));
                                                                                                                SettingsViewModel settingsViewModel13 = this.viewModel;
                                                                                                                if (settingsViewModel13 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                settingsViewModel13.promptForTipEnabled.observe(getViewLifecycleOwner(), new ChangedObserver(new ReaderEnabledTextConsumer(tipRow, this)));
                                                                                                                ContentBinding contentBinding10 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding10);
                                                                                                                CardWidget offlineModeRow = contentBinding10.settingsOfflineModeLayout;
                                                                                                                offlineModeRow.layout.setOnClickListener(new SettingsActivityClickListener(this, 0));
                                                                                                                offlineModeRow.titleText.setText(getString(R.string.lbl_offline_mode));
                                                                                                                SettingsViewModel settingsViewModel14 = this.viewModel;
                                                                                                                if (settingsViewModel14 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // Offline mode: listener integer 0.
                                                                                                                // deferTransactionsVisible feeds
                                                                                                                // VisibilityBinderTwo, and offlineModeEnabled feeds
                                                                                                                // YesNoTextBinder with the fragment.
                                                                                                                settingsViewModel14.deferTransactionsVisible.observe(getViewLifecycleOwner(), new ChangedObserver(new VisibilityBinderTwo(offlineModeRow)));
                                                                                                                SettingsViewModel settingsViewModel15 = this.viewModel;
                                                                                                                if (settingsViewModel15 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                settingsViewModel15.offlineModeEnabled.observe(getViewLifecycleOwner(), new ChangedObserver(new YesNoTextBinder(offlineModeRow, this)));
                                                                                                                ContentBinding contentBinding11 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding11);
                                                                                                                RowWidget companyRow = contentBinding11.settingsCompanyLayout;
                                                                                                                companyRow.layout.setOnClickListener(new SettingsSupportClickListener(this, 0));
                                                                                                                // The company row's titleText receives the reseller
                                                                                                                // name, and no separate title string is set on this
                                                                                                                // row.
                                                                                                                TextView companyText = companyRow.titleText;
                                                                                                                SettingsViewModel settingsViewModel16 = this.viewModel;
                                                                                                                if (settingsViewModel16 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // Only a null check on sessionService. The session
                                                                                                                // is then taken from the static
                                                                                                                // AppComponentHolder.component, not from that
                                                                                                                // service, and is read once, with no observer. A
                                                                                                                // reseller change shows only after the view is
                                                                                                                // rebuilt.
                                                                                                                settingsViewModel16.sessionService.getClass();
                                                                                                                Session2 session = AppComponentHolder.component;
                                                                                                                Merchant company;
                                                                                                                Merchant.Reseller reseller;
                                                                                                                String resellerName;
                                                                                                                // Each link may be null, and the chain stops at the
                                                                                                                // first null. Example: a session whose company has
                                                                                                                // no reseller leaves resellerName null, and the row
                                                                                                                // shows lbl_unknown. A reseller whose getName
                                                                                                                // returns null ends the same way, as does a null
                                                                                                                // component.
                                                                                                                if (session != null && (company = session.getCompany()) != null
                                                                                                                        && (reseller = company.getReseller()) != null) {
                                                                                                                    resellerName = reseller.getName();
                                                                                                                } else {
                                                                                                                    resellerName = null;
                                                                                                                }
                                                                                                                companyText.setText(resellerName == null ? getString(R.string.lbl_unknown) : resellerName);
                                                                                                                ContentBinding contentBinding12 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding12);
                                                                                                                RowWidget supportCenterRow = contentBinding12.settingsSupportCenterLayout;
                                                                                                                // Support center: listener integer 2. The two
                                                                                                                // observers that follow are not bound to this row:
                                                                                                                // DiagnosticUploadDateConsumer and
                                                                                                                // DiagnosticUploadStateConsumer receive the fragment
                                                                                                                // itself.
                                                                                                                supportCenterRow.layout.setOnClickListener(new SettingsActivityClickListener(this, 2));
                                                                                                                supportCenterRow.titleText.setText(getString(R.string.lbl_support_center));
                                                                                                                SettingsViewModel settingsViewModel17 = this.viewModel;
                                                                                                                if (settingsViewModel17 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                settingsViewModel17.lastDiagnosticUploadDate.observe(getViewLifecycleOwner(), new ChangedObserver(new DiagnosticUploadDateConsumer(this)));
                                                                                                                SettingsViewModel settingsViewModel18 = this.viewModel;
                                                                                                                if (settingsViewModel18 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                settingsViewModel18.uploadingDiagnostics.observe(getViewLifecycleOwner(), new ChangedObserver(new DiagnosticUploadStateConsumer(this)));
                                                                                                                ContentBinding contentBinding13 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding13);
                                                                                                                RowWidget readerRow = contentBinding13.settingsReaderLayout;
                                                                                                                // Reader: listener integer 3.
                                                                                                                // cardReaderSettingsVisible feeds CountBinder with
                                                                                                                // this row.
                                                                                                                readerRow.layout.setOnClickListener(new SettingsNavigationClickListener(this, 3));
                                                                                                                readerRow.titleText.setText(getString(R.string.lbl_reader));
                                                                                                                SettingsViewModel settingsViewModel19 = this.viewModel;
                                                                                                                if (settingsViewModel19 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                settingsViewModel19.cardReaderSettingsVisible.observe(getViewLifecycleOwner(), new ChangedObserver(new CountBinder(readerRow)));
                                                                                                                ContentBinding contentBinding14 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding14);
                                                                                                                RowWidget resetPasswordRow = contentBinding14.settingsResetPasswordLayout;
                                                                                                                // Reset password has only a click listener and a
                                                                                                                // title, with no observer.
                                                                                                                resetPasswordRow.layout.setOnClickListener(new SettingsActivityClickListener(this, 1));
                                                                                                                resetPasswordRow.titleText.setText(getString(R.string.lbl_reset_password));
                                                                                                                ContentBinding contentBinding15 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding15);
                                                                                                                CardWidget versionRow = contentBinding15.settingsVersionLayout;
                                                                                                                // The version row has no click listener. Its text
                                                                                                                // comes from appVersion through TextSetConsumer.
                                                                                                                versionRow.titleText.setText(getString(R.string.lbl_version));
                                                                                                                SettingsViewModel settingsViewModel20 = this.viewModel;
                                                                                                                if (settingsViewModel20 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                settingsViewModel20.appVersion.observe(getViewLifecycleOwner(), new ChangedObserver(new TextSetConsumer(versionRow)));
                                                                                                                ContentBinding contentBinding16 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding16);
                                                                                                                CardWidget userRow = contentBinding16.settingsUserLayout;
                                                                                                                // Visibility is forced to VISIBLE here and again for
                                                                                                                // the software package row. Both rows read their
                                                                                                                // values once, with no observer, so they do not
                                                                                                                // change until the view is rebuilt.
                                                                                                                userRow.layout.setVisibility(View.VISIBLE);
                                                                                                                userRow.titleText.setText(getString(R.string.lbl_user));
                                                                                                                TextView userText = userRow.valueText;
                                                                                                                SettingsViewModel settingsViewModel21 = this.viewModel;
                                                                                                                if (settingsViewModel21 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // Looks up the key logging.user.email on
                                                                                                                // loggingService.preferences with a null default.
                                                                                                                // When the lookup yields null, the row shows
                                                                                                                // lbl_unknown.
                                                                                                                String string = settingsViewModel21.loggingService.preferences.getString("logging.user.email", null);
                                                                                                                userText.setText(string == null ? getString(R.string.lbl_unknown) : string);
                                                                                                                ContentBinding contentBinding17 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding17);
                                                                                                                CardWidget softwarePackageRow = contentBinding17.settingsSoftwarePackageLayout;
                                                                                                                softwarePackageRow.layout.setVisibility(View.VISIBLE);
                                                                                                                softwarePackageRow.titleText.setText(getString(R.string.lbl_software_package));
                                                                                                                TextView softwarePackageText = softwarePackageRow.valueText;
                                                                                                                SettingsViewModel settingsViewModel22 = this.viewModel;
                                                                                                                if (settingsViewModel22 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // loadSettings() is called directly during view
                                                                                                                // creation, and getSoftwarePackageDisplay is read
                                                                                                                // once. A null display falls back to lbl_unknown,
                                                                                                                // like the user and company rows.
                                                                                                                String softwarePackageDisplay = settingsViewModel22.settingsService.loadSettings().getSoftwarePackageDisplay();
                                                                                                                softwarePackageText.setText(softwarePackageDisplay == null ? getString(R.string.lbl_unknown) : softwarePackageDisplay);
                                                                                                                ContentBinding contentBinding18 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding18);
                                                                                                                // These two rows read binding again for each
                                                                                                                // statement, each time behind checkNotNull. Privacy
                                                                                                                // policy gets listener integer 1 and terms of
                                                                                                                // service gets 0.
                                                                                                                contentBinding18.settingsPrivacyPolicyLayout.layout.setOnClickListener(new SettingsLegalClickListener(this, 1));
                                                                                                                ContentBinding contentBinding19 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding19);
                                                                                                                contentBinding19.settingsPrivacyPolicyLayout.titleText.setText(getString(R.string.lbl_privacy_policy));
                                                                                                                ContentBinding contentBinding20 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding20);
                                                                                                                contentBinding20.settingsTermsOfServiceLayout.layout.setOnClickListener(new SettingsLegalClickListener(this, 0));
                                                                                                                ContentBinding contentBinding21 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding21);
                                                                                                                contentBinding21.settingsTermsOfServiceLayout.titleText.setText(getString(R.string.lbl_terms_of_service));
                                                                                                                ContentBinding contentBinding22 = this.binding;
                                                                                                                Intrinsics.checkNotNull(contentBinding22);
                                                                                                                // rootView is the ScrollView passed first to
                                                                                                                // ContentBinding, the same object inflate returned.
                                                                                                                // Returning it gives the fragment manager the view
                                                                                                                // to attach.
                                                                                                                ScrollView scrollView = contentBinding22.rootView;
                                                                                                                Intrinsics.checkNotNullExpressionValue(scrollView, "binding.root");
                                                                                                                return scrollView;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the required-view checks above finds null. missingId
        // still holds the id that failed, so the message names it, for example "Missing required
        // view with ID: com.valvonix.swipesimple:id/settings_tip_layout".
        String resourceName = inflate.getResources().getResourceName(missingId);
        // The failure surfaces as a NullPointerException. The partly found views are dropped, and
        // binding is not assigned, because that assignment comes only after every lookup has
        // succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * By the time this runs, the view lifecycle owner has moved to DESTROYED. The LiveData
     * observers registered with it and the ComposeView composition are therefore already released.
     * Clearing binding afterwards drops the references to the old views while the fragment itself
     * may live on, for example on the back stack.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // From here on, any checkNotNull on binding throws, so nothing may read it until
        // onCreateView runs again.
        this.binding = null;
    }
}
