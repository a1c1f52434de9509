package com.calvirio.boundtick;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.robolectric.Robolectric;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;
import java.util.List;

/** Opens screens the way their callers start them and says which did not open. */
public final class ScreenLaunches {
    private ScreenLaunches() {
    }

    /** One line per screen that threw, showed no content or finished on opening; empty when all opened. */
    public static String failuresOpening(List<Intent> launches) {
        StringBuilder failures = new StringBuilder();
        for (Intent launch : launches) {
            String name = launch.getComponent().getShortClassName() + " " + launch.getExtras();
            try {
                Class<? extends Activity> type =
                        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, launch).setup().get();
                // Posted and debounced work runs, as after a second on screen.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                ViewGroup content = activity.findViewById(android.R.id.content);
                if (content == null || content.getChildCount() == 0) {
                    failures.append(name).append(": no content view\n");
                } else if (activity.isFinishing()) {
                    failures.append(name).append(": finished on opening\n");
                }
            } catch (Throwable t) {
                StringWriter trace = new StringWriter();
                t.printStackTrace(new PrintWriter(trace));
                failures.append(name).append(": ").append(trace.toString().split("\n\tat org.robolectric", 2)[0]).append('\n');
            }
        }
        return failures.toString();
    }
}
