/*
 * Drives the login screen. onCreate builds a LoginBinding from the inflated layout, gets the
 * LoginViewModel and tells it whether this launch follows a logout. It then subscribes to the view
 * model's LiveData streams and turns each value into a dialog, toast or visibility change.
 * attemptLogin works in the other direction: it validates the two text fields and hands a login
 * request to the view model. The binding, viewModel and loadingDialog fields are shared by the
 * observers and the lifecycle methods, and binding and viewModel must be set in onCreate before
 * anything reads them. onResume restores the keep-logged-in switch from shared preferences, and
 * onDestroy dismisses any open progress dialog.
 */
package com.valvonix.swipesimple.ui.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;

import kotlin.collections.CollectionsKt;

import com.airbnb.lottie.LottieAnimationView;
import com.valvonix.sdk.core.MerchantAccount;
import android.preference.PreferenceManager;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;
import com.valvonix.swipesimple.views.PrimaryButton;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.common.ViewClickListener;

import app.config.Environment2;
import app.config.EnvironmentHolder;

import app.currentbatch.ViewClickHandler;

import app.binding.InputPair;
import app.binding.LoginBinding;
import app.binding.Triple;

import app.di5.DialogClickRouter;

import app.ui.dialog2.GreenKeyDialogListener;

import app.itemform.CheckedChangeListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import listeners.DialogClickListener;

import app.login.flow.ChoiceDialogListener;
import login.ExitAppListener;
import app.login.flow.LoginEditorActionListener;
import app.login.flow.LoginRequestSupplier;
import app.login.flow.PasswordDialogShowListener;
import app.login.flow.SecretTapDetector;
import app.login.flow.SecretTapListener;
import app.login.flow.SessionPurgeMode;

public final class LoginActivity extends BaseActivity {

  public static final int DEFAULT_FLAG = 0;

  /**
   * Assigned from initViewModel in onCreate. Every read in this class checks it for null and
   * throws UninitializedPropertyAccessException naming viewModel, so none of the methods or
   * observers here may run before onCreate has assigned it.
   */
  public LoginViewModel viewModel;
  /**
   * Holds the latest progress dialog, set by the messageEvent observer. The dismissEvent observer
   * and onDestroy dismiss it but leave the reference in place, so the field can still point at a
   * dialog that is already closed.
   */
  public AlertDialog loadingDialog;
  /**
   * Holds typed views of activity_login and is assigned only after every lookup in onCreate
   * succeeds. As with viewModel, each read here checks for null and throws
   * UninitializedPropertyAccessException naming binding, so attemptLogin, onResume and every
   * observer depend on onCreate having completed the lookup.
   */
  public LoginBinding binding;

  /**
   * Validates the email and password fields and, when both are non-empty, starts a login through
   * the view model. Both checks always run, so a blank email and a blank password get their field
   * errors in the same pass. Only length is tested: a value of " " has length 1 and counts as
   * filled. Nothing is handed to the view model while either field is empty.
   */
  public final void attemptLogin() {
    hideKeyboard();

    LoginBinding viewBinding = binding;
    if (viewBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    String username = String.valueOf(viewBinding.emailEditText.getText());

    LoginBinding viewBinding3 = binding;
    if (viewBinding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    String password = String.valueOf(viewBinding3.passwordEditText.getText());

    LoginBinding viewBinding4 = binding;
    if (viewBinding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // The keep-logged-in choice comes from the third member of the extraOptions Triple, the
    // SwitchCompat found as mKeepLoggedInSwitch in onCreate. It is read here, before validation,
    // and passed along with the credentials.
    boolean keepLoggedIn = ((SwitchCompat) viewBinding4.extraOptions.third).isChecked();

    // errors is a 0/1 flag rather than a count. Each failing check sets it to 1, and only 0 lets
    // the request through. For example, an empty email with a filled password leaves errors at 1,
    // shows one field error and returns without a request.
    int errors = 0;
    if ((username.length() == 0 ? 1 : 0) != 0) {
      LoginBinding viewBinding2 = binding;
      if (viewBinding2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      viewBinding2.emailEditText.setError(getString(R.string.error_email_cannot_be_blank));
      errors = 1;
    }
    if ((password.length() == 0 ? 1 : 0) != 0) {
      LoginBinding viewBinding5 = binding;
      if (viewBinding5 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      viewBinding5.passwordEditText.setError(getString(R.string.error_password_cannot_be_blank));
      errors = 1;
    }
    if (errors == 0) {
      LoginViewModel loginViewModel = viewModel;
      if (loginViewModel != null) {
        // A LoginRequestSupplier built from the view model, username, password and keepLoggedIn is
        // passed to addDisposable. The method then returns without a result, so anything that
        // follows the request is left to the view model.
        loginViewModel.addDisposable(new LoginRequestSupplier(loginViewModel, username, password, keepLoggedIn));
        return;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      }
    }
  }

  /**
   * Runs the whole setup as one chain: look up every required view, build binding, set the content
   * view, get the view model, register the observers in a fixed order, then set the padding, click
   * listeners and version text. Each step sits inside the success branch of the null check before
   * it. A missing view or an unset field therefore throws and stops every step after it.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflated with no parent and attachToRoot false. The view is attached by setContentView only
    // after every required child has been found.
    View root = getLayoutInflater().inflate(R.layout.activity_login, null, false);
    // Before each lookup, id is set to the view about to be fetched. When a lookup returns null,
    // control falls out of the nested ifs to the throw at the end of the method with id still
    // naming that view. For example, a missing mLoginLogoAnimation leaves id at
    // R.id.mLoginLogoAnimation, and the exception message carries its resource name.
    int id = R.id.guideline_horizontal_25;
    // This label is the target of the break after the extraOptions block. A root-level view found
    // missing later in the chain then reaches the root-level throw rather than the nested one.
    findViews:
    if ((Guideline) ViewBindings.findChildViewById(root, id) != null) {
      id = R.id.guideline_horizontal_33;
      if ((Guideline) ViewBindings.findChildViewById(root, id) != null) {
        id = R.id.guideline_horizontal_45;
        Guideline line45 = (Guideline) ViewBindings.findChildViewById(root, id);
        if (line45 != null) {
          id = R.id.guideline_vertical_05;
          if ((Guideline) ViewBindings.findChildViewById(root, id) != null) {
            id = R.id.guideline_vertical_50;
            if ((Guideline) ViewBindings.findChildViewById(root, id) != null) {
              id = R.id.guideline_vertical_95;
              if ((Guideline) ViewBindings.findChildViewById(root, id) != null) {
                id = R.id.login_activity_secret_app_environment_toggle_left_tap;
                // leftTap and rightTap are plain Views. Near the end of onCreate each is given a
                // click handler that holds the shared SecretTapDetector.
                View leftTap = ViewBindings.findChildViewById(root, id);
                if (leftTap != null) {
                  id = R.id.login_activity_secret_app_environment_toggle_right_tap;
                  View rightTap = ViewBindings.findChildViewById(root, id);
                  if (rightTap != null) {
                    id = R.id.login_activity_staging_banner;
                    ImageView stagingBanner = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (stagingBanner != null) {
                      id = R.id.login_version_text;
                      TextView versionText = (TextView) ViewBindings.findChildViewById(root, id);
                      if (versionText != null) {
                        id = R.id.logo_image;
                        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(root, id);
                        if (logoImage != null) {
                          id = R.id.mDemoButton;
                          PrimaryButton demoButton = (PrimaryButton) ViewBindings.findChildViewById(root, id);
                          if (demoButton != null) {
                            id = R.id.mLoginEmailEditLayout;
                            // The TextInputLayout wrappers are required but not stored. Only the
                            // edit texts inside them go into the binding.
                            if ((TextInputLayout) ViewBindings.findChildViewById(root, id) != null) {
                              id = R.id.mLoginEmailEditText;
                              TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                              if (emailEditText != null) {
                                id = R.id.mLoginExtraOptionsLayout;
                                // The two children of extraOptions are searched within
                                // extraOptions using nested_id rather than id. If either child is
                                // missing, the exception names that nested id rather than going to
                                // the root-level throw.
                                View extraOptions = ViewBindings.findChildViewById(root, id);
                                if (extraOptions != null) {
                                  int nested_id = R.id.mForgotPasswordButton;
                                  TextView nestedView1 = (TextView) ViewBindings.findChildViewById(extraOptions, nested_id);
                                  if (nestedView1 != null) {
                                    nested_id = R.id.mKeepLoggedInSwitch;
                                    SwitchCompat nestedView2 = (SwitchCompat) ViewBindings.findChildViewById(extraOptions, nested_id);
                                    if (nestedView2 != null) {
                                      // The Triple holds the container as first, the
                                      // forgot-password TextView as second and the keep-logged-in
                                      // SwitchCompat as third. attemptLogin, onResume and the
                                      // click setup below rely on these positions, casting second
                                      // to TextView and third to SwitchCompat.
                                      Triple extraOptionsBinding = new Triple(
                                          (ConstraintLayout) extraOptions,
                                          nestedView1,
                                          nestedView2
                                      );
                                      id = R.id.mLoginFadeInLayout;
                                      ConstraintLayout fadeIn = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                                      if (fadeIn != null) {
                                        id = R.id.mLoginInitAnimation;
                                        LottieAnimationView initAnim = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
                                        if (initAnim != null) {
                                          // The inflated root is cast to ConstraintLayout, so a
                                          // root of any other type throws ClassCastException. The
                                          // same object is passed to LoginBinding twice, as its
                                          // first and thirteenth arguments.
                                          ConstraintLayout rootContainer = (ConstraintLayout) root;
                                          id = R.id.mLoginLogoAnimation;
                                          LottieAnimationView logoAnim = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
                                          if (logoAnim != null) {
                                            id = R.id.mLoginPasswordEditLayout;
                                            if ((TextInputLayout) ViewBindings.findChildViewById(root, id) != null) {
                                              id = R.id.mLoginPasswordEditText;
                                              TextInputEditText passwordEditText = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                              if (passwordEditText != null) {
                                                id = R.id.mLoginPulseAnimation;
                                                LottieAnimationView pulseAnim = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
                                                if (pulseAnim != null) {
                                                  id = R.id.mSignInButton;
                                                  PrimaryButton signInButton = (PrimaryButton) ViewBindings.findChildViewById(root, id);
                                                  if (signInButton != null) {
                                                    // binding is assigned only after all lookups above
                                                    // have succeeded. It is therefore either fully
                                                    // populated or never set, and in the second case
                                                    // onCreate has already thrown.
                                                    binding = new LoginBinding(
                                                        rootContainer,
                                                        line45,
                                                        leftTap,
                                                        rightTap,
                                                        stagingBanner,
                                                        versionText,
                                                        logoImage,
                                                        demoButton,
                                                        emailEditText,
                                                        extraOptionsBinding,
                                                        fadeIn,
                                                        initAnim,
                                                        rootContainer,
                                                        logoAnim,
                                                        passwordEditText,
                                                        pulseAnim,
                                                        signInButton
                                                    );
                                                    // setContentView runs after binding is assigned and
                                                    // before any observer is registered, because several
                                                    // observers read binding when they fire.
                                                    setContentView(rootContainer);
                                                    // initViewModel's result is cast to LoginViewModel,
                                                    // so a value of another type throws
                                                    // ClassCastException before any observer exists.
                                                    viewModel = (LoginViewModel) initViewModel();
                                                    Intent callingIntent = getIntent();
                                                    Intrinsics.checkNotNullExpressionValue(callingIntent, "this.intent");
                                                    Bundle extras = callingIntent.getExtras();
                                                    // A true is.post.logout.intent extra selects
                                                    // SessionPurgeMode.PURGE. No extras, a missing key
                                                    // (getBoolean then returns false) or a false value
                                                    // selects DEFAULT. For example, an intent carrying
                                                    // the extra as true stores PURGE.
                                                    SessionPurgeMode purgeMode = ((extras != null)
                                                        ? extras.getBoolean("is.post.logout.intent")
                                                        : false)
                                                        ? SessionPurgeMode.PURGE
                                                        : SessionPurgeMode.DEFAULT;
                                                    LoginViewModel loginViewModel = viewModel;
                                                    if (loginViewModel != null) {
                                                      Intrinsics.checkNotNullParameter(purgeMode, "loginStrategy");
                                                      // loginStrategy is set before any observer below is
                                                      // registered, so it already holds this launch's mode
                                                      // when the first observed value arrives.
                                                      loginViewModel.loginStrategy.set(purgeMode);
                                                      LoginViewModel loginVM = viewModel;
                                                      if (loginVM != null) {
                                                        // Every message event inflates a fresh,
                                                        // non-cancelable progress dialog and stores it in
                                                        // loadingDialog. A second message dismisses the
                                                        // previous dialog before it overwrites that
                                                        // reference.
                                                        Function1 showProgressAction = new Function1() {
                                                          @Override
                                                          public final Object invoke(Object obj) {
                                                            // The observer receives the message text, and
                                                            // checkNotNullParameter throws if the event carries
                                                            // null.
                                                            String message = (String) obj;
                                                            Intrinsics.checkNotNullParameter(message, "message");
                                                            LoginActivity activityRef = LoginActivity.this;
                                                            View dialogView = activityRef.getLayoutInflater()
                                                                .inflate(R.layout.dialog_progress, null, false);
                                                            // dialogId does the same job for the progress layout
                                                            // that id does for the login layout. If the message,
                                                            // progress or title view is missing, the exception
                                                            // below names it, and no dialog is built.
                                                            int dialogId = R.id.message;
                                                            TextView dialogTitle = (TextView) ViewBindings.findChildViewById(dialogView, dialogId);
                                                            if (dialogTitle != null) {
                                                              dialogId = R.id.progress;
                                                              if ((ProgressBar) ViewBindings.findChildViewById(dialogView, dialogId) != null) {
                                                                dialogId = R.id.title;
                                                                TextView titleView = (TextView) ViewBindings.findChildViewById(dialogView, dialogId);
                                                                if (titleView != null) {
                                                                  LinearLayout dialogBinding = (LinearLayout) dialogView;
                                                                  // The title row is removed and only
                                                                  // the message text is shown.
                                                                  titleView.setVisibility(View.GONE);
                                                                  dialogTitle.setText(message);
                                                                  AlertDialog.Builder progressBuilder = new AlertDialog.Builder(activityRef)
                                                                      .setCancelable(false)
                                                                      .setView(dialogBinding);
                                                                  Intrinsics.checkNotNullExpressionValue(progressBuilder,
                                                                      "Builder(this)\n          \u2026iew(progressBinding.root)");
                                                                  // GreenKeyDialogListener is attached as the key
                                                                  // listener on each of the five dialogs this class
                                                                  // builds: progress, error, change-password,
                                                                  // signature and account picker.
                                                                  progressBuilder.setOnKeyListener(new GreenKeyDialogListener());
                                                                  AlertDialog progressDialog = progressBuilder.create();
                                                                  Intrinsics.checkNotNullExpressionValue(progressDialog,
                                                                      "Builder(this)\n          \u2026n()\n            .create()");
                                                                  if (activityRef.loadingDialog != null) {
                                                                    activityRef.loadingDialog.dismiss();
                                                                  }
                                                                  // The new dialog is stored before show(). A
                                                                  // dismissEvent or onDestroy that follows therefore
                                                                  // acts on this dialog and not on an earlier one.
                                                                  activityRef.loadingDialog = progressDialog;
                                                                  progressDialog.show();
                                                                  return Unit.INSTANCE;
                                                                }
                                                              }
                                                            }
                                                            // Reached only when one of the three progress-layout
                                                            // views is missing, in which case no dialog is shown
                                                            // and loadingDialog keeps its previous value.
                                                            String missingId = dialogView.getResources()
                                                                .getResourceName(dialogId);
                                                            throw new NullPointerException(
                                                                "Missing required view with ID: ".concat(missingId)
                                                            );
                                                          }
                                                        };
                                                        LambdaObserverAdapter progressObserver =
                                                            new LambdaObserverAdapter(showProgressAction);
                                                        // Each observer is registered with this activity as
                                                        // its LifecycleOwner. LiveData therefore delivers
                                                        // values only while the activity is at least
                                                        // started, and it removes the observer when the
                                                        // activity is destroyed.
                                                        loginVM.messageEvent.observe(this, progressObserver);
                                                        LoginViewModel vmRef = viewModel;
                                                        if (vmRef != null) {
                                                          // Closes whatever loadingDialog holds, and does
                                                          // nothing when no progress dialog has been shown
                                                          // yet. The field is not cleared, so the next message
                                                          // event also calls dismiss on this closed dialog
                                                          // before it replaces the reference.
                                                          Function1 dismissProgress = new Function1() {
                                                            @Override
                                                            public final Object invoke(Object obj) {
                                                              Unit it = (Unit) obj;
                                                              Dialog activeDialog = loadingDialog;
                                                              if (activeDialog != null) {
                                                                activeDialog.dismiss();
                                                              }
                                                              return Unit.INSTANCE;
                                                            }
                                                          };
                                                          LambdaObserverAdapter dismissObserver =
                                                              new LambdaObserverAdapter(dismissProgress);
                                                          vmRef.dismissEvent.observe(this, dismissObserver);
                                                          LoginViewModel innerVM = viewModel;
                                                          if (innerVM != null) {
                                                            Function1 showError = new Function1() {
                                                              @Override
                                                              public final Object invoke(Object obj) {
                                                                // The pair is (title, message), and a null on either
                                                                // side falls back to a string resource. For example,
                                                                // (null, "Server busy") shows the title_error_login
                                                                // text above "Server busy", while (null, null) shows
                                                                // title_error_login with error_unknown. A null pair
                                                                // itself fails checkNotNullParameter.
                                                                Pair info = (Pair) obj;
                                                                Intrinsics.checkNotNullParameter(info, "errorTitleMesssagePair");
                                                                String errorTitle = (String) info.getFirst();
                                                                LoginActivity host = LoginActivity.this;
                                                                if (errorTitle == null) {
                                                                  errorTitle = host.getString(R.string.title_error_login);
                                                                  Intrinsics.checkNotNullExpressionValue(errorTitle,
                                                                      "getString(R.string.title_error_login)");
                                                                }
                                                                String errorMessage = (String) info.getSecond();
                                                                if (errorMessage == null) {
                                                                  errorMessage = host.getString(R.string.error_unknown);
                                                                  Intrinsics.checkNotNullExpressionValue(errorMessage,
                                                                      "getString(R.string.error_unknown)");
                                                                }
                                                                // The OK button has no listener, so pressing it only
                                                                // closes the dialog. The error dialog is cancelable
                                                                // and is not stored in loadingDialog.
                                                                AlertDialog.Builder errorBuilder = new AlertDialog.Builder(host)
                                                                    .setTitle(errorTitle)
                                                                    .setMessage(errorMessage)
                                                                    .setPositiveButton(R.string.lbl_ok, null);
                                                                Intrinsics.checkNotNullExpressionValue(errorBuilder,
                                                                    "Builder(this)\n          \u2026   null\n                )");
                                                                errorBuilder.setOnKeyListener(new GreenKeyDialogListener());
                                                                errorBuilder.create().show();
                                                                // After the error dialog is shown, the password
                                                                // field is emptied, so a retry starts from a blank
                                                                // password while the email stays as typed. A null
                                                                // Editable is skipped.
                                                                LoginBinding pwdBinding = host.binding;
                                                                if (pwdBinding != null) {
                                                                  Editable passwordText = pwdBinding.passwordEditText.getText();
                                                                  if (passwordText != null) {
                                                                    passwordText.clear();
                                                                  }
                                                                  return Unit.INSTANCE;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                              }
                                                            };
                                                            LambdaObserverAdapter showErrorObserver =
                                                                new LambdaObserverAdapter(showError);
                                                            innerVM.errorEvent.observe(this, showErrorObserver);
                                                            LoginViewModel changePwdVM = viewModel;
                                                            if (changePwdVM != null) {
                                                              // refreshEvent opens a change-password dialog with
                                                              // two password fields, titled with app_name. OK and
                                                              // Cancel get null listeners here.
                                                              Function1 changePasswordDialog = new Function1() {
                                                                @Override
                                                                public final Object invoke(Object obj) {
                                                                  Unit it = (Unit) obj;
                                                                  LoginActivity dialogHost = LoginActivity.this;
                                                                  int requiredId;
                                                                  View pwdDialogView = dialogHost.getLayoutInflater()
                                                                      .inflate(R.layout.dialog_change_password, null, false);
                                                                  // requiredId plays the same role as dialogId in the
                                                                  // progress dialog: it names the lookup that failed
                                                                  // in the exception at the end of this function.
                                                                  requiredId = R.id.mPasswordAttempt1EditText;
                                                                  TextInputEditText attempt1View = (TextInputEditText) ViewBindings.findChildViewById(pwdDialogView, requiredId);
                                                                  if (attempt1View != null) {
                                                                    requiredId = R.id.mPasswordAttempt1Layout;
                                                                    if ((TextInputLayout) ViewBindings.findChildViewById(pwdDialogView, requiredId) != null) {
                                                                      requiredId = R.id.mPasswordAttempt2EditText;
                                                                      TextInputEditText attempt2View = (TextInputEditText) ViewBindings.findChildViewById(pwdDialogView, requiredId);
                                                                      if (attempt2View != null) {
                                                                        requiredId = R.id.mPasswordAttempt2Layout;
                                                                        if ((TextInputLayout) ViewBindings.findChildViewById(pwdDialogView, requiredId) != null) {
                                                                          LinearLayout rootDialogLayout = (LinearLayout) pwdDialogView;
                                                                          InputPair inputPair = new InputPair(rootDialogLayout, attempt1View, attempt2View);
                                                                          AlertDialog.Builder pwdBuilder = new AlertDialog.Builder(dialogHost)
                                                                              .setView(rootDialogLayout)
                                                                              .setTitle(R.string.app_name)
                                                                              .setPositiveButton(android.R.string.ok, null)
                                                                              .setNegativeButton(android.R.string.cancel, null);
                                                                          Intrinsics.checkNotNullExpressionValue(pwdBuilder,
                                                                              "Builder(this)\n          \u2026       null\n            )");
                                                                          pwdBuilder.setOnKeyListener(new GreenKeyDialogListener());
                                                                          AlertDialog pwdAlert = pwdBuilder.create();
                                                                          // The show listener is attached before show();
                                                                          // attached afterwards, it would not run for this
                                                                          // showing. It receives the dialog, the InputPair
                                                                          // holding both edit texts and the activity.
                                                                          pwdAlert.setOnShowListener(new PasswordDialogShowListener(pwdAlert, inputPair, dialogHost));
                                                                          pwdAlert.show();
                                                                          return Unit.INSTANCE;
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                  String name = pwdDialogView.getResources().getResourceName(requiredId);
                                                                  throw new NullPointerException("Missing required view with ID: ".concat(name));
                                                                }
                                                              };
                                                              LambdaObserverAdapter changePwdObserver = new LambdaObserverAdapter(changePasswordDialog);
                                                              changePwdVM.refreshEvent.observe(this, changePwdObserver);
                                                              LoginViewModel envVM = viewModel;
                                                              if (envVM != null) {
                                                                // The staging banner follows the view model's
                                                                // environment value. STAGING shows it, and
                                                                // PRODUCTION, any other value or null hides it with
                                                                // GONE.
                                                                LiveData envLiveData = envVM.environment;
                                                                Function1 envBannerAction = new Function1() {
                                                                  @Override
                                                                  public final Object invoke(Object obj) {
                                                                    Environment2 current = (Environment2) obj;
                                                                    LoginBinding envBinding = LoginActivity.this.binding;
                                                                    if (envBinding != null) {
                                                                      int visibility = current == Environment2.STAGING ? View.VISIBLE : View.GONE;
                                                                      envBinding.stagingBanner.setVisibility(visibility);
                                                                      return Unit.INSTANCE;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                  }
                                                                };
                                                                LambdaObserverAdapter envObserver = new LambdaObserverAdapter(envBannerAction);
                                                                envLiveData.observe(this, envObserver);
                                                                LoginViewModel introVM = viewModel;
                                                                if (introVM != null) {
                                                                  // isPurging is handled by LoginIntroObserver. It
                                                                  // receives savedInstanceState, which it checks for
                                                                  // null before choosing the animated path.
                                                                  LiveData showIntro = introVM.isPurging;
                                                                  LoginIntroObserver introHandler = new LoginIntroObserver(savedInstanceState, this);
                                                                  LambdaObserverAdapter introObserver = new LambdaObserverAdapter(introHandler);
                                                                  showIntro.observe(this, introObserver);
                                                                  LoginViewModel sigVM = viewModel;
                                                                  if (sigVM != null) {
                                                                    Function1 invalidSigAction = new Function1() {
                                                                      @Override
                                                                      public final Object invoke(Object obj) {
                                                                        Unit it = (Unit) obj;
                                                                        Intrinsics.checkNotNullParameter(it, "it");
                                                                        // The signature dialog is not cancelable, so the
                                                                        // back key and outside taps do not close it. Its
                                                                        // only button is wired to ExitAppListener(0).
                                                                        AlertDialog.Builder exitBuilder = new AlertDialog.Builder(LoginActivity.this)
                                                                            .setTitle(R.string.lbl_invalid_app_signature)
                                                                            .setMessage(R.string.lbl_invalid_app_signature_message)
                                                                            .setPositiveButton(R.string.lbl_close_application, new ExitAppListener(0))
                                                                            .setCancelable(false);
                                                                        Intrinsics.checkNotNullExpressionValue(exitBuilder,
                                                                            "Builder(this)\n          \u2026    .setCancelable(false)");
                                                                        exitBuilder.setOnKeyListener(new GreenKeyDialogListener());
                                                                        exitBuilder.create().show();
                                                                        return Unit.INSTANCE;
                                                                      }
                                                                    };
                                                                    LambdaObserverAdapter invalidSigObserver =
                                                                        new LambdaObserverAdapter(invalidSigAction);
                                                                    sigVM.signatureMismatchEvent.observe(this, invalidSigObserver);
                                                                    LoginViewModel tabletVM = viewModel;
                                                                    if (tabletVM != null) {
                                                                      // notTerminalFlag sets the demo button's visibility:
                                                                      // true shows it and false hides it with GONE. A null
                                                                      // value fails checkNotNullExpressionValue and
                                                                      // throws.
                                                                      LiveData tabletStatus = tabletVM.notTerminalFlag;
                                                                      Function1 tabletAction = new Function1() {
                                                                        @Override
                                                                        public final Object invoke(Object obj) {
                                                                          Boolean isTablet = (Boolean) obj;
                                                                          LoginBinding viewBinding = LoginActivity.this.binding;
                                                                          if (viewBinding != null) {
                                                                            Intrinsics.checkNotNullExpressionValue(isTablet, "isSupported");
                                                                            int visibility = isTablet.booleanValue() ? View.VISIBLE : View.GONE;
                                                                            viewBinding.demoButton.setVisibility(visibility);
                                                                            return Unit.INSTANCE;
                                                                          }
                                                                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                          throw null;
                                                                        }
                                                                      };
                                                                      LambdaObserverAdapter tabletObserver = new LambdaObserverAdapter(tabletAction);
                                                                      tabletStatus.observe(this, tabletObserver);
                                                                      LoginViewModel accountsVM = viewModel;
                                                                      if (accountsVM != null) {
                                                                        Function1 accountsAction = new Function1() {
                                                                          @Override
                                                                          public final Object invoke(Object obj) {
                                                                            List accounts = (List) obj;
                                                                            Intrinsics.checkNotNullParameter(accounts, "merchantAccounts");
                                                                            // For a List, collectionSizeOrDefault returns its
                                                                            // size, so the ArrayList starts at exactly that
                                                                            // capacity. Names are collected in list order, so
                                                                            // item i in the picker is accounts.get(i), and the
                                                                            // whole list goes to ChoiceDialogListener. For
                                                                            // example, three accounts give a three-entry array.
                                                                            // An empty list shows a picker with no items and
                                                                            // only the cancel button.
                                                                            ArrayList nameList = new ArrayList(CollectionsKt.collectionSizeOrDefault(accounts, 10));
                                                                            for (Object accountObject : accounts) {
                                                                              MerchantAccount accountRef = (MerchantAccount) accountObject;
                                                                              nameList.add(accountRef.getName());
                                                                            }
                                                                            String[] nameArray = (String[]) nameList.toArray(new String[0]);
                                                                            LoginActivity host = LoginActivity.this;
                                                                            AlertDialog.Builder accountPicker = new AlertDialog.Builder(host)
                                                                                .setTitle(R.string.lbl_choose_account_to_associate)
                                                                                .setItems(nameArray, new ChoiceDialogListener(accounts, 0, host))
                                                                                .setCancelable(true)
                                                                                .setNegativeButton(R.string.lbl_cancel, new DialogClickListener(2, host));
                                                                            Intrinsics.checkNotNullExpressionValue(accountPicker,
                                                                                "Builder(this)\n          \u2026ounts()\n                }");
                                                                            accountPicker.setOnKeyListener(new GreenKeyDialogListener());
                                                                            accountPicker.create().show();
                                                                            return Unit.INSTANCE;
                                                                          }
                                                                        };
                                                                        LambdaObserverAdapter accountsObserver = new LambdaObserverAdapter(accountsAction);
                                                                        accountsVM.merchantAccountsEvent.observe(this, accountsObserver);
                                                                        LoginBinding rootBinding = binding;
                                                                        if (rootBinding != null) {
                                                                          // The top padding equals the platform's
                                                                          // status_bar_height dimension, looked up by name in
                                                                          // the android package. getIdentifier returns 0 when
                                                                          // the name is not found, and the padding then stays
                                                                          // 0. For example, a 24dp value on a screen of
                                                                          // density 2.0 gives 48 pixels.
                                                                          int statusBarId = getResources()
                                                                              .getIdentifier("status_bar_height", "dimen", "android");
                                                                          int statusBarPadding = (statusBarId > 0)
                                                                              ? getResources().getDimensionPixelSize(statusBarId)
                                                                              : 0;
                                                                          rootBinding.root.setPadding(0, statusBarPadding, 0, 0);
                                                                          // One SecretTapDetector instance is handed to the
                                                                          // click handlers of both tap areas below. When it
                                                                          // reports a matched sequence, the listener flips the
                                                                          // app environment and shows a toast.
                                                                          SecretTapDetector secretTapDetector =
                                                                              new SecretTapDetector(new SecretTapListener() {
                                                                                @Override
                                                                                public final void onSecretSequenceMatched() {
                                                                                  LoginActivity host = LoginActivity.this;
                                                                                  LoginViewModel vm = host.viewModel;
                                                                                  if (vm != null) {
                                                                                    EnvironmentHolder envService = vm.appEnvironmentService;
                                                                                    // The current value comes from
                                                                                    // envService.environment, not from the view model's
                                                                                    // environment LiveData. Any value other than
                                                                                    // PRODUCTION, null included, leads to PRODUCTION.
                                                                                    // For example, PRODUCTION becomes STAGING, and
                                                                                    // STAGING becomes PRODUCTION.
                                                                                    Environment2 currentEnv = envService.environment.getValue();
                                                                                    // Toggles between production and staging.
                                                                                    Environment2 targetEnv = (currentEnv == Environment2.PRODUCTION)
                                                                                        ? Environment2.STAGING
                                                                                        : Environment2.PRODUCTION;
                                                                                    Intrinsics.checkNotNullParameter(targetEnv, "appEnvironment");
                                                                                    // onNext publishes the new value on
                                                                                    // envService.environment. The toast then names the
                                                                                    // value through
                                                                                    // lbl_app_environment_updated_template, formatted
                                                                                    // with the enum's toString.
                                                                                    envService.environment.onNext(targetEnv);
                                                                                    String updateMsg = host.getString(
                                                                                        R.string.lbl_app_environment_updated_template,
                                                                                        new Object[]{targetEnv}
                                                                                    );
                                                                                    Toast.makeText(host.getApplicationContext(), updateMsg, Toast.LENGTH_LONG).show();
                                                                                    return;
                                                                                  }
                                                                                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                  throw null;
                                                                                }
                                                                              });
                                                                          LoginBinding clicksBinding = binding;
                                                                          if (clicksBinding != null) {
                                                                            // The two tap areas use different handler classes,
                                                                            // each built with the code 2 and the same detector
                                                                            // instance.
                                                                            clicksBinding.leftTap.setOnClickListener(
                                                                                new DialogClickRouter(2, secretTapDetector)
                                                                            );
                                                                            LoginBinding clicksBinding2 = binding;
                                                                            if (clicksBinding2 != null) {
                                                                              clicksBinding2.rightTap.setOnClickListener(
                                                                                  new ViewClickHandler(2, secretTapDetector)
                                                                              );
                                                                              LoginBinding clicksBinding3 = binding;
                                                                              if (clicksBinding3 != null) {
                                                                                // The password field's keyboard action is handled by
                                                                                // LoginEditorActionListener, which holds this
                                                                                // activity.
                                                                                clicksBinding3.passwordEditText.setOnEditorActionListener(
                                                                                    new LoginEditorActionListener(this)
                                                                                );
                                                                                LoginBinding clicksBinding4 = binding;
                                                                                // This listener is attached once binding is
                                                                                // complete. onResume later calls setChecked on the
                                                                                // same switch, and a CompoundButton notifies its
                                                                                // listener whenever that call changes the checked
                                                                                // state.
                                                                                if (clicksBinding4 != null) {
                                                                                  ((SwitchCompat) clicksBinding4.extraOptions.third)
                                                                                      .setOnCheckedChangeListener(
                                                                                          new CheckedChangeListener(
                                                                                              1,
                                                                                              this
                                                                                          )
                                                                                      );
                                                                                  LoginBinding clicksBinding5 = binding;
                                                                                  if (clicksBinding5 != null) {
                                                                                    // The sign-in button, the forgot-password text
                                                                                    // (second in the Triple) and the demo button are
                                                                                    // each wired with the code 3 and this activity,
                                                                                    // through three different handler classes.
                                                                                    clicksBinding5.signInButton.setOnClickListener(
                                                                                        new DialogClickRouter(3, this)
                                                                                    );
                                                                                    LoginBinding clicksBinding6 = binding;
                                                                                    if (clicksBinding6 != null) {
                                                                                      ((TextView) clicksBinding6.extraOptions.second)
                                                                                          .setOnClickListener(
                                                                                              new ViewClickHandler(
                                                                                                  3,
                                                                                                  this
                                                                                              )
                                                                                          );
                                                                                      LoginBinding clicksBinding7 = binding;
                                                                                      if (clicksBinding7 != null) {
                                                                                        clicksBinding7.demoButton.setOnClickListener(
                                                                                            new ViewClickListener(3, this)
                                                                                        );
                                                                                        LoginBinding clicksBinding8 = binding;
                                                                                        if (clicksBinding8 != null) {
                                                                                          // The version text is filled from
                                                                                          // template_login_version and two fixed string
                                                                                          // literals. The method returns right after this, the
                                                                                          // last step of setup.
                                                                                          String buildInfo = getString(
                                                                                              R.string.template_login_version,
                                                                                              new Object[]{"7.3.1", "1990000375"}
                                                                                          );
                                                                                          clicksBinding8.versionText.setText(buildInfo);
                                                                                          return;
                                                                                        } else {
                                                                                          // These else branches match the nested checks above.
                                                                                          // Each re-read of binding or viewModel that finds
                                                                                          // null throws UninitializedPropertyAccessException,
                                                                                          // and no later step of setup runs.
                                                                                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                          throw null;
                                                                                        }
                                                                                      } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                      }
                                                                                    } else {
                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                      throw null;
                                                                                    }
                                                                                  } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                  }
                                                                                } else {
                                                                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                  throw null;
                                                                                }
                                                                              } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                              }
                                                                            } else {
                                                                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                              throw null;
                                                                            }
                                                                          } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                          }
                                                                        } else {
                                                                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                          throw null;
                                                                        }
                                                                      } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                        throw null;
                                                                      }
                                                                    } else {
                                                                      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                      throw null;
                                                                    }
                                                                  } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                    throw null;
                                                                  }
                                                                } else {
                                                                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                  throw null;
                                                                }
                                                              } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                throw null;
                                                              }
                                                            } else {
                                                              Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                              throw null;
                                                            }
                                                          } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                            throw null;
                                                          }
                                                        } else {
                                                          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                          throw null;
                                                        }
                                                      } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                        throw null;
                                                      }
                                                    } else {
                                                      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                      throw null;
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                      // A view of the root layout is missing; it is reported against the root layout.
                                      break findViews;
                                    }
                                  }
                                  // Reached when either child of extraOptions is missing.
                                  // nested_id still holds that child's id, and its resource name
                                  // is resolved through the resources of extraOptions.
                                  String missingNestedId = extraOptions.getResources().getResourceName(nested_id);
                                  throw new NullPointerException("Missing required view with ID: ".concat(missingNestedId));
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
    // Reached when a root-level view is missing, either by falling out of the chain or through
    // break findViews. id holds the last lookup attempted, which is the one that failed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final void onDestroy() {
    // Any progress dialog still held is dismissed before super.onDestroy(), so its window does not
    // outlive the activity.
    Dialog progress = loadingDialog;
    if (progress != null) {
      progress.dismiss();
    }
    super.onDestroy();
  }

  @Override
  public final void onResume() {
    // Runs on every resume, not only the first. The switch is reset from default shared
    // preferences under _stay_logged_in_pref_key_, with true when nothing is stored, before
    // super.onResume(). A value stored while the activity was paused is picked up here.
    LoginBinding viewBinding = binding;
    if (viewBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ((SwitchCompat) viewBinding.extraOptions.third).setChecked(
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
            .getBoolean("_stay_logged_in_pref_key_", true)
    );
    super.onResume();
  }
}
