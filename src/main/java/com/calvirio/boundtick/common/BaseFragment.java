package com.calvirio.boundtick.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calvirio.boundtick.util.ToastUtils;
import com.calvirio.boundtick.view.LoadingDialog;
import com.calvirio.common.mvp.base.BasePresenter;
import com.calvirio.common.mvp.base.BaseView;
import com.calvirio.common.utils.SpUtils;

/**
 * Base of the MVP fragments: the presenter is attached when the fragment is created, before
 * createView builds the content. The presenter is offered as both presenter and mPresenter.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {
    public final String TAG = getClass().getSimpleName();
    public T presenter;
    public T mPresenter;
    private LoadingDialog loadingDialog;

    protected abstract T getPresenter();

    protected abstract View createView(LayoutInflater inflater);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = mPresenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showProgress() {
        showProgress(null, false, false, null);
    }

    /**
     * The loading dialog with its message (shown when showMessage is set); a cancelable one shows
     * cancelMsg, when there is one, as it is cancelled.
     */
    public void showProgress(String msg, boolean showMessage, boolean cancelable, String cancelMsg) {
        hideProgress();
        loadingDialog = new LoadingDialog.Builder(requireContext()).setMessage(msg).setShowMessage(showMessage)
                .setCancelable(cancelable).create();
        if (cancelMsg != null) {
            loadingDialog.setOnCancelListener(dialog -> showToast(cancelMsg));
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
        SpUtils.putString(requireContext(), "password", "");
        Intent intent = new Intent().setClassName(requireContext(), "com.calvirio.boundtick.login.LoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        requireActivity().finish();
    }
}
