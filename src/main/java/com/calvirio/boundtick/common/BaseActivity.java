/*
 * Screens get one presenter for their whole life: it is attached before setContentView and init(),
 * so init() can use both the views and the presenter, and it is detached in onDestroy, which also
 * closes any loading dialog. Screens also get toasts, one loading dialog built on first use, a
 * return to login that clears the saved password, and confirm or tip dialogs built on
 * ConfirmDialog and TipDialog.
 */
package com.calvirio.boundtick.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.calvirio.boundtick.util.LocaleUtils;
import com.calvirio.boundtick.util.ToastUtils;
import com.calvirio.boundtick.view.LoadingDialog;
import com.calvirio.common.mvp.base.BasePresenter;
import com.calvirio.common.mvp.base.BaseView;
import com.calvirio.common.utils.SpUtils;

/**
 * Base of the MVP screens: creates the presenter and attaches it to this screen, sets the layout,
 * then runs init(). The presenter is offered as both presenter and mPresenter.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Takes the runtime subclass's simple name, so each screen logs under its own name, not this
     * base's.
     */
    public final String TAG = getClass().getSimpleName();
    public T presenter;
    public T mPresenter;
    /**
     * Built by the first showProgress and reused after it, so repeated calls show the same dialog
     * rather than building a new one each time.
     */
    private LoadingDialog loadingDialog;

    /**
     * May return null; the attach and detach steps then skip the presenter.
     */
    protected abstract T getPresenter();

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context in the saved language before any resource is read, so the screen's
        // strings follow that language.
        super.attachBaseContext(LocaleUtils.setLanguage(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching before setContentView and init() means a presenter call made from init()
        // already has its view.
        presenter = mPresenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        setContentView(getLayoutId());
        init();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Closing the dialog here keeps a showing dialog from staying tied to a destroyed screen.
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showProgress() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).setShowMessage(false).create();
        }
        loadingDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

    @Override
    public void startLogin() {
        // The saved password may no longer be good (changed, or the session gone): auto-login must
        // not retry it, as logging out clears it too.
        SpUtils.putString(this, "password", "");
        Intent intent = new Intent().setClassName(this, "com.calvirio.boundtick.login.LoginActivity");
        // NEW_TASK with CLEAR_TASK drops every activity of the task, so Back from the login screen
        // cannot reach a screen of the old session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * A two-button dialog; an empty button text keeps the default label.
     */
    public void showDialog(Context context, String title, String msg, String okText, String cancelText,
            ConfirmCallback callback) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context).titleTxt(title).msgTxt(msg);
        if (!TextUtils.isEmpty(okText)) {
            builder.rightTxt(okText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            builder.leftTxt(cancelText);
        }
        // The builder takes Kotlin lambdas, so each click handler returns Unit.INSTANCE after
        // calling back.
        builder.rightClick(() -> {
            callback.submit();
            return kotlin.Unit.INSTANCE;
        }).leftClick(() -> {
            callback.cancel();
            return kotlin.Unit.INSTANCE;
        }).show();
    }

    /**
     * A one-button dialog that only closes.
     */
    public void showDialog(Context context, String title, String msg, String okText) {
        showTipsDialog(context, title, msg, okText);
    }

    public void showTipsDialog(Context context, String title, String msg, String okText) {
        TipDialog.Builder builder = new TipDialog.Builder(context);
        builder.setTitleTxt(title);
        builder.setMsgTxt(msg);
        builder.setCloseTxt(okText);
        builder.show();
    }

    /**
     * Gets the two-button dialog's outcome: submit for the right button, cancel for the left.
     */
    public interface ConfirmCallback {
        void submit();

        void cancel();
    }
}
