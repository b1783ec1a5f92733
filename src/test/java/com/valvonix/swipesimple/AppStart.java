package com.valvonix.swipesimple;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import kotlin.Lazy;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.Shadows;
import stubserver.StubServer;

/**
 * The program's start in its host, Robolectric (not a test; the README runs it with -Dtest=AppStart).
 * Starts the stand-in server on a free port, points the app's v4 API at it, lets Robolectric create the
 * Application from the manifest, opens the manifest's launcher activity, runs the main looper, prints
 * what the screen shows and saves a screenshot to target/start-screen.png. As on a device, the
 * manifest's content providers (Firebase's init provider) are installed before Application.onCreate.
 */
@RunWith(AppStart.HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Robolectric, with content providers installed before Application.onCreate as the platform does. The
     * stand-in server starts with the runner, before any Application is created, and the app's v4 API points at it.
     */
    public static class HostRunner extends RobolectricTestRunner {
        private static final StubServer SERVER = StubServer.start(0);

        static {
            System.out.println("stand-in server: " + SERVER.v4BaseUrl());
        }

        public HostRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            // Set before each Application is created: other tests set and clear these properties.
            System.setProperty("swipesimple.v4BaseUrl", SERVER.v4BaseUrl());
            System.setProperty("swipesimple.gatewayBaseUrl", SERVER.gatewayBaseUrl());
            System.setProperty("swipesimple.otaServerUrl", SERVER.otaBaseUrl());
            System.setProperty("swipesimple.clientStorageBaseUrl", SERVER.v4BaseUrl().replace("api/v4/", "clientstorage/"));
            // Each Application's start-up provider initialises WorkManager, which refuses a second initialisation;
            // androidx.startup keeps what it initialised for the process, and each Application is a new process.
            Class<?> workManager = sandbox.bootstrappedClass(Class.forName("androidx.work.impl.WorkManagerImpl"));
            for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
                Field field = workManager.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field initializer = sandbox.bootstrappedClass(Class.forName("androidx.startup.AppInitializer")).getDeclaredField("sInstance");
            initializer.setAccessible(true);
            initializer.set(null, null);
            sandbox.bootstrappedClass(AppStart.class).getMethod("rearmComposeDispatcher").invoke(null);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Robolectric installs the package with no signing data; this build carries no signer.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[0];
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("activity: " + launcher.getName() + "  title: " + activity.getTitle());
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - dialogView.getWidth()) / 2f,
                    (root.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /**
     * Compose's main-thread dispatcher is static and outlives a test, while the host empties the looper between tests:
     * when a test ends with work queued on the dispatcher, the message that would run it is gone and the dispatcher,
     * waiting for it, would never post another, so no Compose screen of a later test would update. It is set to post
     * again.
     */
    public static void rearmComposeDispatcher() throws ReflectiveOperationException {
        Field main = AndroidUiDispatcher.class.getDeclaredField("Main$delegate");
        main.setAccessible(true);
        Lazy<?> lazy = (Lazy<?>) main.get(null);
        if (!lazy.isInitialized()) {
            return;
        }
        Object dispatcher = ((CoroutineContext) lazy.getValue()).get(ContinuationInterceptor.Key);
        for (String name : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
            Field flag = AndroidUiDispatcher.class.getDeclaredField(name);
            flag.setAccessible(true);
            flag.setBoolean(dispatcher, false);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
