/*
 * Drives the single-device screen. Each public call first checks the network, shows progress,
 * turns a request bean into a body, subscribes to the model and registers the subscription with
 * DisposableRegistry. Every result and error callback hides the progress before doing anything
 * else, so each showProgress is paired with one hideProgress. A lookup is shown only when the
 * server's code passes checkResponseCode and the device's storeId matches the store saved in
 * preferences. An update only reports success or shows a toast.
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

import okhttp3.RequestBody;

public class DeviceDetailPresenter extends DeviceContract.DevicePresenter {
    /**
     * There is nothing to prepare when the presenter starts; requests begin only when the view
     * calls one of the methods below.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getScreenInfo(String code) {
        // Returning here, before showProgress, means no spinner is left showing when there is no
        // network.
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
                            // The saved store id defaults to an empty string, so with nothing
                            // saved a device passes only if its own storeId is also empty, and a
                            // null device storeId never matches. For example, a saved "S1" against
                            // a device with "S2" gives the not-in-store toast.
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
                        Logger.e("DeviceDetailPresenter", "getDeviceInfo error:" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void setDeviceInfo(String code, String name) {
        if (!NetworkUtils.isNetworkAvailable()) {
            mView.showToast(getMsg(R.string.tip_network_error));
            return;
        }
        // Only code and name come from the caller; description and producer always go out as empty
        // strings.
        RequestUpdateInfoBean bean = new RequestUpdateInfoBean();
        bean.setCode(code);
        bean.setName(name);
        bean.setDescription("");
        bean.setProducer("");

        mView.showProgress();
        RequestBody body = beanToRequestBody(bean);
        DisposableRegistry.register(mModel.setDeviceInfo(body)
                .subscribe(new Consumer<ResultBean<Object>>() {
                    @Override
                    public void accept(ResultBean<Object> bean) throws Exception {
                        mView.hideProgress();
                        String responseCode = bean.getResponseCode();
                        if (checkResponseCode(responseCode)) {
                            // The view is told only that the update succeeded; the data in the
                            // response is not read.
                            mView.updateSuc();
                        } else {
                            mView.showToast(getMsg(R.string.toast_update_device_fail));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideProgress();
                        mView.showToast(getMsg(R.string.toast_http_fail));
                        Logger.e("DeviceDetailPresenter", "setDeviceInfo error:" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Creating a new model on each call is harmless because DeviceDetailModel holds no fields.
     */
    @Override
    protected DeviceContract.DeviceModel getModel() {
        return new DeviceDetailModel();
    }


}
