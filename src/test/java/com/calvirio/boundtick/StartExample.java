/*
 * Starts a local platform server, writes its host, port, portal and two keys into the app's
 * preferences, then launches whatever activity the manifest names as launcher and prints and
 * screenshots it. It then types the admin credentials, presses login and polls the main looper for
 * the activity the login screen starts, and shows that one as well. start builds and resumes an
 * activity from an intent, show prints the visible text tree and saves a PNG under target/, and
 * print walks the views depth first. The server is stopped in a finally block, so a failing step
 * still releases it.
 */
package com.calvirio.boundtick;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.common.utils.SpUtils;
import com.calvirio.stubs.server.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program: the stand-in platform server, the app's server address and keys set, and the
 * manifest's launcher activity under Robolectric. Prints what the screen shows and saves a
 * screenshot under target/, then logs in as the seed user admin and does the same for the hub.
 * Run it with: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        // The server is started first because its host, port and portal are read from it in the
        // next lines.
        PlatformServer server = new PlatformServer().start();
        try {
            // Robolectric's application for this run; the preferences written to it are what the
            // app reads at start.
            Application app = RuntimeEnvironment.getApplication();
            SpUtils.putString(app, "host", server.host());
            SpUtils.putString(app, "port", String.valueOf(server.port()));
            SpUtils.putString(app, "portal", server.portal());
            // The install's keys (README, "Settings that hold keys and addresses"): none is built in.
            SpUtils.putString(app, "des_key", "start-example-des");
            SpUtils.putString(app, "aes_key", "start-example-16");
            ((MyApplication) app).initRetrofit();

            // By this line the address and keys are in the preferences and initRetrofit has run
            // after them. The intent comes from the package manager's launcher entry, so the test
            // follows whatever activity the manifest marks as launcher.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity login = start(launch);
            show(login, "start-login.png");

            ((EditText) login.findViewById(R.id.et_account)).setText("admin");
            ((EditText) login.findViewById(R.id.et_password)).setText("admin123");
            ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
            // The login goes out over the network to the local server, so its answer is not ready
            // when the click returns.
            login.findViewById(R.id.btn_login).performClick();
            Intent next = null;
            // Polls for up to 10 seconds of wall-clock time. Each round runs the main looper's
            // pending work, checks for a started activity and sleeps 10 ms so that background
            // threads can deliver the server's answer.
            for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(login).getNextStartedActivity();
                Thread.sleep(10);
            }
            // If the login started nothing within the 10 seconds, the second screenshot is skipped
            // and the run still ends without a failure.
            if (next != null) {
                show(start(next), "start-home.png");
            }
        } finally {
            // Runs even if an earlier step threw, so the server's port is released.
            server.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent's component class name is resolved by reflection. asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible, so its views are
        // laid out before they are drawn.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the work the activity posted during setup, such as adapter fills or delayed text,
        // before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void show(Activity activity, String screenshot) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        print(root);
        // The bitmap takes the decor view's laid-out size. A width or height of 0 makes
        // createBitmap throw, which is why start lays the activity out first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels appear here only because the class runs under native graphics mode.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which is the module root under Maven, so
        // target/ already exists there.
        File file = new File("target", screenshot);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getPath());
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText, Button and CheckBox are TextView subclasses, so fields and buttons are printed
        // too.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead. For example, an empty account box prints its
            // hint text.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
