/*
 * Drives the device-group detail screen: it looks up a device by code, checks that the device
 * belongs to the current store and may join a group, loads a group's details, and unbinds a group,
 * reporting each outcome to the view. Every request method follows the same order: return with a
 * network-error toast when offline, show progress, build a RequestBody, subscribe to the model's
 * Observable and register the subscription with DisposableRegistry, then hide progress in both the
 * success and the error callback. A successful getDeviceInfo chains into checkDeviceGroup, so
 * adding a device takes two requests in sequence.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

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

public class DeviceGroupDetailPresenter extends DeviceGroupContract.DeviceGroupPresenter {

    @Override
    public void onStart() {

    }

    /**
     * Returns a new DeviceGroupRemoteModel on each call; the request methods below reach the
     * server through `model`.
     */
    @Override
    protected DeviceGroupRemoteModel getModel() {
        return new DeviceGroupRemoteModel();
    }

    /**
     * Looks up the device by its code. Only a device whose store id matches the saved "store_id"
     * moves on to the group check, carrying its code, id and size.
     */
    @Override
    public void getDeviceInfo(String inputDeviceCode) {

        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        RequestDeviceBean deviceByCodeBean = new RequestDeviceBean();

        deviceByCodeBean.setDeviceCode(inputDeviceCode);

        RequestBody requestBody = beanToRequestBody(deviceByCodeBean);

        // The success callback hands this code, as the user entered it, to checkDeviceGroup.
        final String deviceCode = inputDeviceCode;

        view.showProgress();

        DisposableRegistry.register(model.getDeviceInfo(requestBody).subscribe(new Consumer<ResultBean<DeviceInfoBean>>() {
            @Override
            public void accept(ResultBean<DeviceInfoBean> bean) throws Exception {

                String responseCode = bean.getResponseCode();

                // Progress is hidden before the response code is examined, so every branch starts
                // with the indicator off. That includes the chained checkDeviceGroup, which shows
                // its own progress.
                view.hideProgress();

                // Goes on only when checkResponseCode accepts the code; toast_not_device is the
                // message id passed along with it.
                if (checkResponseCode(responseCode, R.string.toast_not_device)) {
                    // TextUtils.equals treats two nulls as equal. A device whose store id differs
                    // from the saved one stops here with a toast.
                    if (!TextUtils.equals(bean.getData().getStoreId(), SpUtils.getString(MyApplication.getContext(), "store_id", ""))) {
                        view.showToast(getMsg(R.string.toast_device_not_in_store));
                    } else {
                        // Builds the size from width, "x" and height; for example, width 1920 and
                        // height 1080 give "1920x1080".
                        String deviceSize = bean.getData().getWidth() + "x" + bean.getData().getHeight();
                        String deviceId = bean.getData().getId();

                        checkDeviceGroup(deviceCode,deviceId,deviceSize);

                    }
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any error emitted by the request ends the flow here with the generic
                // HTTP-failure toast.
                view.showToast(getMsg(R.string.toast_http_fail));
                view.hideProgress();
            }
        }));

    }

    /**
     * Asks the server whether the device id may be added to a group. If the server accepts, the
     * view receives the code, id and size, and its input field is cleared.
     */
    @Override
    public void checkDeviceGroup(final String deviceCode,  final String deviceId, final String size) {

        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        view.showProgress();

        // The body is built from the bare device id string, not from a request bean.
        RequestBody requestBody = beanToRequestBody(deviceId);

        DisposableRegistry.register(model.checkAddDeviceGroup(requestBody).subscribe(new Consumer<CheckDeviceGroupBean>() {
            @Override
            public void accept(CheckDeviceGroupBean deviceGroupAuthorizeBean) throws Exception {

                view.hideProgress();

                String responseCode = deviceGroupAuthorizeBean.getResponseCode();

                // toast_device_using is passed with the code to checkResponseCode. On rejection,
                // neither view.deviceInfo nor clearEt runs, so the entered code stays in the
                // field.
                if (checkResponseCode(responseCode, R.string.toast_device_using)) {

                    view.deviceInfo(deviceCode,deviceId,size);

                    view.clearEt();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                view.showToast(getMsg(R.string.toast_http_fail));

                view.hideProgress();
            }
        }));

    }

    /**
     * Loads one group's details by its id and passes the resulting GroupInfoBean to
     * view.groupInfo.
     */
    @Override
    public void getGroupInfo(String deviceGroupId) {

        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        view.showProgress();

        RequestBody requestBody = beanToRequestBody(deviceGroupId);

        DisposableRegistry.register(model.getGroupInfo(requestBody).subscribe(new Consumer<ResultBean<GroupInfoBean>>() {
            @Override
            public void accept(ResultBean<GroupInfoBean> bean) throws Exception {

                view.hideProgress();

                String responseCode = bean.getResponseCode();

                if (checkResponseCode(responseCode, R.string.toast_not_device_group)) {

                    GroupInfoBean groupInfoBean = bean.getData();

                    view.groupInfo(groupInfoBean);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                view.showToast(getMsg(R.string.toast_http_fail));

                view.hideProgress();

                // Unlike the other error callbacks, this one also logs the throwable's message
                // under the class name.
                Logger.e("DeviceGroupDetailPresenter", throwable.getMessage());
            }
        }));

    }

    /**
     * Unbinds the group with the given id. On success the view is told first, and then the success
     * toast is shown.
     */
    @Override
    public void unbindDeviceGroup(String deviceGroupId) {

        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        view.showProgress();

        RequestBody requestBody = beanToRequestBody(deviceGroupId);

        DisposableRegistry.register(model.unbindDeviceGroup(requestBody).subscribe(new Consumer<ResultBean<Object>>() {
            @Override
            public void accept(ResultBean<Object> bean) throws Exception {
                view.hideProgress();

                String responseCode = bean.getResponseCode();

                if (checkResponseCode(responseCode, R.string.toast_unbinding_fail)) {

                    view.unbindSuccess();

                    view.showToast(getMsg(R.string.toast_unbinding_success));

                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.hideProgress();

                view.showToast(getMsg(R.string.toast_http_fail));
            }
        }));

    }
}
