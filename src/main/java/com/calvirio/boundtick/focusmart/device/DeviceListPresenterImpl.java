/*
 * Drives the device-list screen with the same sequence for each request: check the network, show
 * progress, build the body, subscribe to the model, register the subscription, then hide progress
 * first in every callback. getDeviceList judges success by comparing the raw code with "SUC"
 * instead of calling checkResponseCode. It sends the user to login on the security-error code and
 * otherwise shows the server's own message. getScreenInfo repeats DeviceDetailPresenter's lookup,
 * including the check that the device belongs to the saved store.
 */
package com.calvirio.boundtick.focusmart.device;

import android.text.TextUtils;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.RequestDeviceBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.util.NetworkUtils;
import com.calvirio.common.log.Logger;
import com.calvirio.common.utils.SpUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.RequestBody;

public class DeviceListPresenterImpl extends DeviceListContract.DeviceListPresenter {

    /**
     * Creating a new model on each call is harmless because DeviceListModelImpl keeps no state.
     */
    @Override
    protected DeviceListContract.DeviceListModel getModel() {
        return new DeviceListModelImpl();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getDeviceList(String storeId) {
        // Returning here, before showProgress, avoids leaving a spinner up with no request to hide
        // it.
        if (!NetworkUtils.isNetworkAvailable()) {
            mView.showToast(getMsg(R.string.tip_network_error));
            return;
        }
        final RequestDeviceListBean myBean = new RequestDeviceListBean();
        myBean.setStoreId(storeId);

        mView.showProgress();
        RequestBody body = beanToRequestBody(myBean);

            DisposableRegistry.register(mModel.getDeviceList(body)
                    .subscribe(new Consumer<DeviceListBean>() {
                        @Override
                        public void accept(DeviceListBean bean) throws Exception {
                            mView.hideProgress();
                            // TextUtils.equals handles a null code without throwing; a null code
                            // simply falls through to the failure branches.
                            if (TextUtils.equals(bean.getResponseCode(), "SUC")) {
                                List<DeviceListBean.DataBean> list = bean.getData();
                                mView.deviceList(list);
                            } else {
                                // The expired-login code shows a timeout toast and then calls
                                // startLogin, so the user is sent to sign in again instead of
                                // seeing the server's message.
                                if (TextUtils.equals("E99_SECURITY_ERROR", bean.getResponseCode())) {
                                    mView.showToast(getMsg(R.string.toast_login_timeout));
                                    mView.startLogin();
                                } else {
                                    // For any other code, the server's responseMsg becomes the
                                    // toast text as it is.
                                    mView.showToast(bean.getResponseMsg());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.hideProgress();
                            // Unlike the error handler in getScreenInfo, this one does not log the
                            // throwable.
                            mView.showToast(getMsg(R.string.toast_http_fail));

                        }
                    }));

    }


    @Override
    public void getScreenInfo(String code) {
        if (!NetworkUtils.isNetworkAvailable()) {
            mView.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        final RequestDeviceBean myBean = new RequestDeviceBean();
        myBean.setDeviceCode(code);
        mView.showProgress();
        RequestBody body = beanToRequestBody(myBean);
        DisposableRegistry.register(mModel.getDeviceInfo(body)
                .subscribe(new Consumer<ResultBean<DeviceInfoBean>>() {
                    @Override
                    public void accept(ResultBean<DeviceInfoBean> bean) throws Exception {
                        mView.hideProgress();
                        String responseCode = bean.getResponseCode();
                        if (checkResponseCode(responseCode)) {
                            // With no store saved the default is an empty string, so only a device
                            // whose storeId is also empty passes. For example, a saved "S1"
                            // against a device with "S2" shows the not-in-store toast.
                            String storeId = SpUtils.getString(MyApplication.getContext(), "store_id", "");
                            String codeStoreId = bean.getData().getStoreId();
                            if (TextUtils.equals(codeStoreId, storeId)) {
                                mView.deviceInfo(bean.getData());
                            } else {
                                mView.showToast(getMsg(R.string.toast_device_not_in_store));
                            }
                        } else {
                            // toast error code
                            mView.showToast(getMsg(R.string.toast_not_device));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideProgress();
                        mView.showToast(getMsg(R.string.toast_http_fail));
                        Logger.e("DeviceListPresenter", "error:" + throwable.getMessage());
                    }
                }));
    }

}
