/*
 * Loads the device-tag groups for the tag chooser and hands them to the view. searchGroupTagList
 * checks the network, then posts a request of type 0 through the model. It shows progress while
 * waiting and hides it in both the result and the error handler. A passing response code sends the
 * group list to the view's tagData; a failing code or a thrown error ends in a toast instead.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.focusmart.deviceGroup.RequestGroupTagBean;
import com.calvirio.boundtick.util.NetworkUtils;
import com.calvirio.common.log.Logger;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class DeviceTagChoosePresenter extends DeviceTagChooseContract.DeviceTagChoosePresenter {
    @Override
    protected DeviceTagChooseContract.DeviceTagChooseModel getModel() {
        return new DeviceTagChooseModelImpl();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void searchGroupTagList() {

        // Returning here, before showProgress, means there is no progress indicator left to hide.
        if (!NetworkUtils.isNetworkAvailable()) {
            mView.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        RequestGroupTagBean homeRequestBean = new RequestGroupTagBean();
        //当前请求为设备标签的列表
        homeRequestBean.setType(String.valueOf(0));

        RequestBody requestBody = beanToRequestBody(homeRequestBean);
        mView.showProgress();
        mRxManager.register(mModel.searchGroupTagList(requestBody)
                .subscribe(new Consumer<ResultBean<ResultDeviceTagChooseBean>>() {
                    @Override
                    public void accept(ResultBean<ResultDeviceTagChooseBean> bean) throws Exception {
                        String responseCode = bean.getResponseCode();
                        mView.hideProgress();
                        // The list from getData() goes to the view as it is, with no null or empty
                        // check here.
                        if (checkResponseCode(responseCode, R.string.toast_not_device)) {
                            ArrayList<ResultDeviceTagChooseBean.ListBean> data = bean.getData().getList();
                            mView.tagData(data);
                        } else {
                            mView.showToast(getMsg(R.string.toast_tag_fail));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideProgress();
                        mView.showToast(getMsg(R.string.toast_http_fail));
                        // Only the error path logs, and it logs the message text, not the stack
                        // trace.
                        Logger.e("DeviceTagChoosePresenter", "error:" + throwable.getMessage());
                    }
                }));
    }

}
