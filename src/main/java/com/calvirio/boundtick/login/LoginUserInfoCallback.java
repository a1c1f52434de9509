/*
 * Adapts a Kotlin one-argument callback to send a chosen account back to LoginActivity. invoke
 * casts its argument to UserInfo and calls onAccountSelected with that account and the stored
 * popup. It always returns null.
 */
package com.calvirio.boundtick.login;

import android.widget.PopupWindow;

import com.calvirio.boundtick.bean.UserInfo;

import kotlin.jvm.functions.Function1;

public final class LoginUserInfoCallback
implements Function1 {
    public final LoginActivity loginActivity;
    public final PopupWindow popupWindow;

    public LoginUserInfoCallback(LoginActivity loginActivity, PopupWindow popupWindow) {
        this.loginActivity = loginActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final Object invoke(Object object) {
        // The cast throws ClassCastException if the callback receives anything other than a
        // UserInfo.
        this.loginActivity.onAccountSelected(this.popupWindow, (UserInfo)object);
        return null;
    }
}
