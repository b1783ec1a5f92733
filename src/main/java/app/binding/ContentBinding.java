/*
 * Collects references to the views of one screen: a ScrollView root, title and subtitle text, an
 * animation view, a ComposeView, a ConstraintLayout and many CardWidget and RowWidget entries. The
 * constructor copies each argument into a final field of the same name and does nothing else. It
 * checks no argument for null, touches no view and keeps no state beyond these references. Callers
 * read the fields directly.
 */
package app.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.widget.CardWidget;
import app.widget.RowWidget;

/**
 * Immutable once built: every field is final and assigned exactly once, so pointing at a different
 * view means constructing a new instance.
 */
public final class ContentBinding {
  public final CardWidget settingsTipLayout;

  public final CardWidget settingsSoftwarePackageLayout;

  public final CardWidget settingsActiveMerchantAccountLayout;

  public final RowWidget settingsCompanyLayout;

  /**
   * Stored as given; nothing here starts, stops or configures the animation.
   */
  public final LottieAnimationView emptyAnimation;

  public final CardWidget settingsSalesTaxLayout;

  public final RowWidget settingsResetPasswordLayout;

  public final CardWidget settingsReceiptPrintingLayout;

  public final RowWidget settingsReaderLayout;

  /**
   * The ComposeView is stored without any content being set on it here.
   */
  public final ComposeView permissionsComposeView;

  public final ConstraintLayout contentLayout;

  public final CardWidget settingsAutomaticAdjustmentLayout;

  public final RowWidget settingsDeviceManagementLayout;

  public final CardWidget settingsUserLayout;

  public final CardWidget settingsSignatureLayout;

  public final RowWidget settingsTermsOfServiceLayout;

  public final CardWidget settingsSaveCardLayout;

  public final RowWidget settingsSupportCenterLayout;

  /**
   * Passed first to the constructor but declared late, and it is not checked to contain the other
   * views.
   */
  public final ScrollView rootView;

  public final TextView subtitleText;

  public final TextView titleText;

  public final CardWidget settingsOfflineModeLayout;

  public final RowWidget settingsPrivacyPolicyLayout;

  public final CardWidget settingsVersionLayout;

  /**
   * The parameter order differs from the field order, and many parameters share a type: eleven
   * CardWidget and seven RowWidget. Callers must keep this exact order, since
   * a swap still compiles.
   */
  public ContentBinding(ScrollView rootView, ComposeView permissionsComposeView, CardWidget settingsActiveMerchantAccountLayout,
      CardWidget settingsAutomaticAdjustmentLayout, RowWidget settingsCompanyLayout, RowWidget settingsDeviceManagementLayout, CardWidget settingsOfflineModeLayout,
      RowWidget settingsPrivacyPolicyLayout, RowWidget settingsReaderLayout, CardWidget settingsReceiptPrintingLayout, RowWidget settingsResetPasswordLayout,
      CardWidget settingsSalesTaxLayout, CardWidget settingsSaveCardLayout, LottieAnimationView emptyAnimation,
      TextView titleText, TextView subtitleText, ConstraintLayout contentLayout,
      CardWidget settingsSignatureLayout, CardWidget settingsSoftwarePackageLayout, RowWidget settingsSupportCenterLayout, RowWidget settingsTermsOfServiceLayout,
      CardWidget settingsTipLayout, CardWidget settingsUserLayout, CardWidget settingsVersionLayout) {
    // Assignments follow field order, not parameter order, and each pairs a field with the
    // parameter of the same name. Reordering these lines changes nothing, but reordering the
    // parameters silently rewires every caller.
    this.settingsTipLayout = settingsTipLayout;
    this.settingsSoftwarePackageLayout = settingsSoftwarePackageLayout;
    this.settingsActiveMerchantAccountLayout = settingsActiveMerchantAccountLayout;
    this.settingsCompanyLayout = settingsCompanyLayout;
    this.emptyAnimation = emptyAnimation;
    this.settingsSalesTaxLayout = settingsSalesTaxLayout;
    this.settingsResetPasswordLayout = settingsResetPasswordLayout;
    this.settingsReceiptPrintingLayout = settingsReceiptPrintingLayout;
    this.settingsReaderLayout = settingsReaderLayout;
    this.permissionsComposeView = permissionsComposeView;
    this.contentLayout = contentLayout;
    this.settingsAutomaticAdjustmentLayout = settingsAutomaticAdjustmentLayout;
    this.settingsDeviceManagementLayout = settingsDeviceManagementLayout;
    this.settingsUserLayout = settingsUserLayout;
    this.settingsSignatureLayout = settingsSignatureLayout;
    this.settingsTermsOfServiceLayout = settingsTermsOfServiceLayout;
    this.settingsSaveCardLayout = settingsSaveCardLayout;
    this.settingsSupportCenterLayout = settingsSupportCenterLayout;
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.settingsOfflineModeLayout = settingsOfflineModeLayout;
    this.settingsPrivacyPolicyLayout = settingsPrivacyPolicyLayout;
    this.settingsVersionLayout = settingsVersionLayout;
  }
}
