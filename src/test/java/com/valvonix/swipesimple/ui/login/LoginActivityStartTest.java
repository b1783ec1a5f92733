/*
 * Checks start-up under the host runner. The application object is SwipeSimpleApplication, and
 * once the package's signature list is emptied the log-in activity shows an alert dialog titled
 * with lbl_invalid_app_signature.
 */
package com.valvonix.swipesimple.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.Signature;
import com.valvonix.swipesimple.AppStart;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.SwipeSimpleApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start: the manifest's Application builds its component, and the log-in screen raises the signature dialog. */
@RunWith(AppStart.HostRunner.class)
public class LoginActivityStartTest {

    @Test
    public void unsignedBuildOpensLoginUnderTheSignatureDialog() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SwipeSimpleApplication);
        // Set to an empty array, not null, and before the activity is built, so the activity finds
        // no signatures when it starts.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[0];
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Runs the work posted to the main looper during start-up, so a dialog raised there is
        // showing before it is looked up.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals(app.getString(R.string.lbl_invalid_app_signature),
                Shadows.shadowOf((AlertDialog) dialog).getTitle().toString());
    }
}
