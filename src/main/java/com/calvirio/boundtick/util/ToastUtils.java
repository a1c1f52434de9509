/*
 * Shows long toasts with a custom layout from any thread by posting the work to the UI thread
 * through MyApplication. One Toast object is created on first use and reused, with a newly
 * inflated view and message set on each call. The int overloads first resolve string resources and
 * then take the String path.
 */
package com.calvirio.boundtick.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.common.MyApplication;

public class ToastUtils {

    /**
     * Shared by all calls, so later messages reuse this object rather than creating new Toast
     * instances.
     */
    private static Toast mToast;

    private static void showToastWithGravity(@NonNull final String message, final int gravity){

        MyApplication.getInstance().runOnUiThread(()->{
            if (mToast == null) {
                // The message given here is only initial text; what is shown comes from the
                // layout's TextView, which is set below.
                mToast = Toast.makeText(MyApplication.getAppContext(), message, Toast.LENGTH_LONG);
            }
            View view = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.toast_layout,null);
            TextView textView = (TextView) view.findViewById(R.id.hs_toast);
            textView.setText(message);
            mToast.setView(view);
            // -1 means no gravity change, so the shared toast keeps whatever gravity was last set
            // on it.
            if (gravity != -1)
                mToast.setGravity(gravity, 0, 0);
            mToast.show();
        });
    }

    /**
     * The resource is resolved on the calling thread via the application context; only the display
     * step is posted to the UI thread.
     */
    public static void showToast(@StringRes final int strId) {

        showToast(MyApplication.getAppContext().getResources().getString(strId));
    }

    public static void showToastCenter(@StringRes final int strId) {

        showToastCenter(MyApplication.getAppContext().getResources().getString(strId));
    }

    public static void showToast(@NonNull final String message) {
        showToastWithGravity(message, -1);
    }

    public static void showToastCenter(@NonNull final String message) {
        showToastWithGravity(message, Gravity.CENTER);
    }
}
