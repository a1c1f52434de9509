/*
 * Provides a dialog that waits before appearing and, once shown, stays up for a minimum time, so
 * short operations cause no flicker. showDialog posts a show for 500 ms later. hideDialog cancels
 * that pending show, then either dismisses at once or schedules the dismiss for when 500 ms of
 * visibility have passed. Builder inflates dialog_loading into a themed instance with optional
 * message and cancel settings.
 */
package com.calvirio.boundtick.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvirio.boundtick.R;

public class LoadingDialog extends Dialog {

    private static final int MIN_DELAY = 500; // 最小显示延迟时间（毫秒）
    private static final int MIN_SHOW_TIME = 500; // 最小显示时间（毫秒）

    /**
     * Time when show() was called, or -1 when not shown through showNow or after a reset;
     * hideDialog uses it to compute the remaining visible time.
     */
    long showStartTime = -1;
    boolean dismissScheduled = false;
    boolean showScheduled = false;
    /**
     * Checked by showNow: once hideDialog sets it, a show that still runs is skipped until
     * showDialog clears it.
     */
    boolean hideRequested = false;

    /**
     * Bound to the Looper of the thread that constructs the dialog, so both runnables run there.
     */
    private final Handler handler = new Handler();
    private final Runnable dismissRunnable = () -> {
        dismissNow();
    };
    private final Runnable showRunnable = () -> {
        showNow();
    };


    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void dismissNow() {
        try {
            dismissScheduled = false;
            showStartTime = -1;
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            // Exceptions from show or dismiss are printed and swallowed, since these run later
            // from the handler with no caller to receive them.
            e.printStackTrace();
        }

    }

    private void showNow() {
        try {
            showScheduled = false;
            if (!hideRequested) {
                showStartTime = System.currentTimeMillis();
                show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void hideDialog() {
        hideRequested = true;
        handler.removeCallbacks(showRunnable);
        showScheduled = false;
        // With showStartTime at -1 the difference is huge, so the not-yet-shown case falls to the
        // else branch.
        long timeDiff = System.currentTimeMillis() - showStartTime;
        if (timeDiff < MIN_SHOW_TIME && showStartTime != -1) {
            // 如果没达到最小显示时间，等待直到达到最小显示时间
            if (!dismissScheduled) {
                // For example, if the dialog was shown 200 ms ago, the dismiss runs 300 ms later;
                // repeated calls in that window do not post again.
                handler.postDelayed(dismissRunnable, MIN_SHOW_TIME - timeDiff);
                dismissScheduled = true;
            }
        } else {
            // If hideDialog comes within 500 ms of showDialog, the show was cancelled above and
            // nothing is visible here.
            if (isShowing()) {
                dismiss();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending show or dismiss work is dropped once the window detaches.
        handler.removeCallbacks(dismissRunnable);
        handler.removeCallbacks(showRunnable);
    }

    public void showDialog() {
        // Clearing the start time and any pending dismiss restarts both timers; a second call
        // while a show is pending keeps the first schedule.
        showStartTime = -1;
        hideRequested = false;
        handler.removeCallbacks(dismissRunnable);
        dismissScheduled = false;
        if (!showScheduled) {
            handler.postDelayed(showRunnable, MIN_DELAY);
            showScheduled = true;
        }
    }

    public static class Builder {

        private boolean showMessage = true;
        private boolean cancelable = false;
        private boolean cancelOutside = false;
        private Context context;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call builds a new dialog with the CustomDialog theme; when showMessage is false,
         * the text view is hidden and the message is ignored.
         */
        public LoadingDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);

            // 加载布局
            View layout = inflater.inflate(R.layout.dialog_loading, null);

            // 实例化dialog
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.CustomDialog);

            TextView tvLoading = layout.findViewById(R.id.tv_loading_dialog);
            if (showMessage)
                tvLoading.setText(message);
            else
                tvLoading.setVisibility(View.GONE);

            loadingDialog.setContentView(layout);

            loadingDialog.setCancelable(cancelable);

            loadingDialog.setCanceledOnTouchOutside(cancelOutside);

            return loadingDialog;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.cancelOutside = isCancelOutside;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.cancelable = isCancelable;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean isShowMessage) {
            this.showMessage = isShowMessage;
            return this;
        }

    }
}
