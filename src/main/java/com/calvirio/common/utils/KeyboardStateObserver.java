/*
 * The constructor hooks onLayout to every global layout of the activity's content view. onLayout
 * tells the listener only when the shown state flips, and the state starts as hidden. Example: a
 * root height of 2000 and a visible bottom of 1200 leave a gap of 800, which is above 2000 / 4 =
 * 500, so the keyboard counts as shown.
 */
package com.calvirio.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes: the visible part of the window shrinking by more
 * than a quarter of the screen means the keyboard is showing.
 */
public class KeyboardStateObserver {
    private final View content;
    private KeyboardVisibilityListener listener;
    private boolean keyboardShowing;

    private KeyboardStateObserver(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::onLayout);
    }

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    public void setKeyboardVisibilityListener(KeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void onLayout() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int screenHeight = content.getRootView().getHeight();
        boolean showing = screenHeight - visible.bottom > screenHeight / 4;
        if (showing != keyboardShowing) {
            // The state is recorded even when no listener is set, so a listener set later hears
            // only the next change.
            keyboardShowing = showing;
            if (listener != null) {
                if (showing) {
                    listener.onKeyboardShow();
                } else {
                    listener.onKeyboardHide();
                }
            }
        }
    }

    public interface KeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
