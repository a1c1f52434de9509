/*
 * Drives the device-tag screen: it checks a device code, loads the device's tags and binds a new
 * tag map. getDeviceInfo and loadDeviceTagDetail form a two-step chain that shares one progress
 * indicator. The first request checks the device and its store, and only on a match does the
 * second fetch the tags. bindTag is a separate single request. Both public methods check the
 * network first, and loadDeviceTagDetail relies on getDeviceInfo having done so.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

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
import java.util.Map;

import okhttp3.RequestBody;

public class DeviceTagPresenter extends DeviceTagContract.BaseDeviceTagPresenter {

    @Override
    protected DeviceTagContract.DeviceTagModel getModel() {
        return new DeviceTagModelImpl();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void bindTag(final Map<String, List<String>> tagMap, final int action, final String deviceCode) {
        if (!NetworkUtils.isNetworkAvailable()) {
            mView.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        // Only tagMap goes into the request body. action and deviceCode are never sent; they are
        // only handed back to bindSuccess, which is why they are final for the anonymous consumer.
        RequestBindDeviceTagBean bindDeviceTagBean = new RequestBindDeviceTagBean();
        bindDeviceTagBean.setDeviceTagMap(tagMap);
        RequestBody requestBody = beanToRequestBody(bindDeviceTagBean);
        mView.showProgress();
        mRxManager.register(mModel.bindTag(requestBody)
                .subscribe(new Consumer<ResultBean<Object>>() {
                    @Override
                    public void accept(ResultBean<Object> bean) throws Exception {
                        String responseCode = bean.getResponseCode();
                        mView.hideProgress();
                        // Here the response message is passed to checkResponseCode. A false result
                        // still shows the generic bind-failure toast.
                        if (checkResponseCode(responseCode, bean.getResponseMsg())) {
                            mView.bindSuccess(action, deviceCode);
                        } else {
                            mView.showToast(getMsg(R.string.toast_bind_fail));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideProgress();
                        mView.showToast(getMsg(R.string.toast_http_fail));
                        Logger.e("DeviceTagPresenter", "error:" + throwable.getMessage());
                    }
                }));
    }

    /**
     * 判断设备是否存在，且是否在当前门店中 以及获取设备标签信息
     */
    @Override
    public void getDeviceInfo(final String deviceCode) {
        if (!NetworkUtils.isNetworkAvailable()) {
            mView.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        RequestDeviceBean deviceBean = new RequestDeviceBean();
        deviceBean.setDeviceCode(deviceCode);
        // The progress shown here stays visible across both requests when the store matches; every
        // other branch hides it.
        mView.showProgress();
        RequestBody requestBody = beanToRequestBody(deviceBean);
        mRxManager.register(mModel.getDeviceInfo(requestBody).subscribe(new Consumer<ResultBean<DeviceInfoBean>>() {
            @Override
            public void accept(ResultBean<DeviceInfoBean> deviceInfoBeanResultBean) throws Exception {
                String responseCode = deviceInfoBeanResultBean.getResponseCode();
                if (checkResponseCode(responseCode)) {
                    // Compares the device's store id with the one saved under store_id.
                    // TextUtils.equals treats two nulls as equal and a null against a string as
                    // different.
                    if (!TextUtils.equals(deviceInfoBeanResultBean.getData().getStoreId(), SpUtils.getString(MyApplication.getContext(),"store_id",""))) {
                        mView.hideProgress();
                        mView.showToast(getMsg(R.string.toast_device_not_in_store));
                    } else {
                        // hideProgress is not called here because loadDeviceTagDetail hides it
                        // when its own request completes or fails.
                        loadDeviceTagDetail(deviceCode);
                    }
                } else {
                    mView.hideProgress();
                    mView.showToast(getMsg(R.string.toast_not_device));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.hideProgress();
                mView.showToast(getMsg(R.string.toast_http_fail));
                Logger.e("DeviceTagPresenter", "error:" + throwable.getMessage());
            }
        }));
    }

    /**
     * 查询设备标签
     */
    private void loadDeviceTagDetail(final String deviceCode) {
        // Sends the device code together with the saved store id, the same value the store check
        // just matched.
        RequestDeviceTagBean tagBean = new RequestDeviceTagBean();
        tagBean.setDeviceCode(deviceCode);
        tagBean.setStoreId(SpUtils.getString(MyApplication.getContext(), "store_id", ""));

        RequestBody body = beanToRequestBody(tagBean);
        mRxManager.register(mModel.getDeviceTagDetail(body).subscribe(new Consumer<ResultBean<ResultDeviceTagBean>>() {
            @Override
            public void accept(ResultBean<ResultDeviceTagBean> tagBeanResultBean) throws Exception {
                String responseCode = tagBeanResultBean.getResponseCode();
                mView.hideProgress();
                // clearEt runs just before deviceTagDetail, so the input is cleared only when the
                // tags have loaded; on a failing code neither view call happens.
                if (checkResponseCode(responseCode, tagBeanResultBean.getResponseMsg())) {
                    mView.clearEt();
                    mView.deviceTagDetail(tagBeanResultBean.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Unlike the other error handlers, this one shows the toast without logging
                // anything.
                mView.hideProgress();
                mView.showToast(getMsg(R.string.toast_http_fail));
            }
        }));
    }
}
