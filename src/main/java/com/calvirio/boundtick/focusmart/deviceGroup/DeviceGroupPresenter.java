/*
 * Presenter for the device-group screen. Each of its three requests first checks that a network is
 * available. It then shows progress, turns a request into a body with beanToRequestBody, calls the
 * remote model and registers the subscription with DisposableRegistry. getDeviceInfo looks up a
 * scanned device code and goes on to searchGroup only when the device's store id equals the store
 * id saved under "store_id". getGroupList asks for the groups of that saved store and hands them
 * to the view. After a request is sent, its success and error paths both hide progress, and errors
 * end in a toast rather than a thrown exception.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import android.text.TextUtils;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.RequestDeviceBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.util.NetworkUtils;
import com.calvirio.common.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import okhttp3.RequestBody;

public class DeviceGroupPresenter extends DeviceGroupListContract.DeviceGroupListPresenterBase {

    @Override
    protected DeviceGroupListContract.DeviceGroupListModel getModel() {
        return new DeviceGroupListRemoteModel();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void getDeviceInfo(String deviceCode) {
        // With no network only a toast is shown: progress was never started, so there is nothing
        // to hide.
        if(!NetworkUtils.isNetworkAvailable()){
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }
        RequestDeviceBean requestDeviceBean= new RequestDeviceBean();
        requestDeviceBean.setDeviceCode(deviceCode);
        view.showProgress();
        RequestBody  requestBody = beanToRequestBody(requestDeviceBean);
        // The first Consumer handles any server reply, including a failing response code. The
        // second handles transport errors.
        DisposableRegistry.register(((DeviceGroupListContract.DeviceGroupListModel) model).getDeviceInfo(requestBody)
                .subscribe(new Consumer<ResultBean<DeviceInfoBean>>() {
                    @Override
                    public void accept(ResultBean<DeviceInfoBean> deviceInfoBeanResultBean) throws Exception {
                         String responseCode = deviceInfoBeanResultBean.getResponseCode();
                         view.hideProgress();
                         // R.string.toast_not_device is the message handed to checkResponseCode
                         // for a failing code; only a passing code continues.
                         boolean isSuccess = checkResponseCode(responseCode, R.string.toast_not_device);
                         if(isSuccess){
                             DeviceInfoBean data = deviceInfoBeanResultBean.getData();
                             // A device from another store is refused here. If no store was saved,
                             // the default empty string is compared. Only a match reaches
                             // searchGroup, which sends a second request for the same code.
                             if(!TextUtils.equals(data.getStoreId(), SpUtils.getString(MyApplication.getContext(),"store_id",""))){
                                 view.showToast(MyApplication.getContext().getString(R.string.toast_device_not_in_store));
                                 return;
                             }
                             searchGroup(deviceCode);
                         }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String errorMsg = MyApplication.getContext().getString(R.string.toast_http_fail);
                        view.showToast(errorMsg);
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public void getGroupList() {
        if(!NetworkUtils.isNetworkAvailable()){
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }
        view.showProgress();
        RequestGroupListBean requestGroupListBean = new RequestGroupListBean();
        // Page 1 with a page size of 1000 asks for up to 1000 groups of the store in one reply.
        requestGroupListBean.setCurrentPage(1);
        requestGroupListBean.setPageSize(1000);
        List<String> storeList= new ArrayList<>();
        // The store list always has exactly one entry: the saved store id, or an empty string when
        // none was saved.
        storeList.add(SpUtils.getString(MyApplication.getContext(),"store_id",""));
        requestGroupListBean.setStoreIdList(storeList);
        RequestBody requestBody = beanToRequestBody(requestGroupListBean);
        DisposableRegistry.register(((DeviceGroupListContract.DeviceGroupListModel) model).getGroupList(requestBody).subscribe(new Consumer<ResultBean<GroupListBean>>() {
            @Override
            public void accept(ResultBean<GroupListBean> groupListBeanResultBean) throws Exception {
                    view.hideProgress();
                    String responseCode = groupListBeanResultBean.getResponseCode();
                    // A failing code here uses the generic HTTP failure message, not the
                    // device-not-found one.
                    boolean success = checkResponseCode(responseCode, R.string.toast_http_fail);
                    if(success){
                        GroupListBean result = groupListBeanResultBean.getData();
                        List<GroupListBean.DeviceGroup> list = result.getList();
                        view.setGroupList(list);
                    }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.hideProgress();
                view.showToast(MyApplication.getContext().getString(R.string.toast_http_fail));
            }
        }));
    }

    @Override
    public void searchGroup(String deviceCode) {

        if(!NetworkUtils.isNetworkAvailable()){
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }
        view.showProgress();
        // Unlike the other two requests, the raw device code string is passed to beanToRequestBody
        // rather than a request bean. The input field is cleared as soon as the request is sent,
        // and again on success.
        RequestBody requestBody= beanToRequestBody(deviceCode);
        view.clearEt();
        DisposableRegistry.register(((DeviceGroupListContract.DeviceGroupListModel) model).searchGroup(requestBody)
                .subscribe(new Consumer<ResultBean<GroupListBean.DeviceGroup>>() {
                    @Override
                    public void accept(ResultBean<GroupListBean.DeviceGroup> deviceGroupResultBean) throws Exception {
                        view.hideProgress();
                        String responseCode = deviceGroupResultBean.getResponseCode();
                        boolean isSuccess = checkResponseCode(responseCode, R.string.toast_not_device);
                        if(isSuccess){
                            GroupListBean.DeviceGroup deviceGroup = deviceGroupResultBean.getData();
                            // The view gets both the group found and the device code it was looked
                            // up by.
                            view.setGroupBean(deviceGroup,deviceCode);
                            view.clearEt();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideProgress();
                        view.showToast(MyApplication.getContext().getString(R.string.toast_http_fail));
                    }
                }));



    }
}
