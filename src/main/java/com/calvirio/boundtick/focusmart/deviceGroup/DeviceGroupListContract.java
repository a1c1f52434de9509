/*
 * Declares the group-list MVP contract. The presenter looks up a device by code, loads the group
 * list and searches groups by name. The view clears its input and shows either the whole list or a
 * single group, while the model turns each request body into an Observable of ResultBean.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.common.ApiRequestPresenter;
import com.calvirio.common.mvp.base.BaseModel;
import com.calvirio.common.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface DeviceGroupListContract {

    abstract class DeviceGroupListPresenterBase extends ApiRequestPresenter<DeviceGroupListModel, DeviceGroupListView> {

        public abstract void getDeviceInfo(String deviceCode);

        public abstract void getGroupList();

        public abstract void searchGroup(String deviceGroupName);

    }

    interface DeviceGroupListView extends BaseView {

        void clearEt();

        void setGroupList(List<GroupListBean.DeviceGroup> groupListData);

        /**
         * Receives one group together with a current device id.
         */
        void setGroupBean(GroupListBean.DeviceGroup info, String currDeviceId);

    }

    interface DeviceGroupListModel extends BaseModel {

        Observable<ResultBean<DeviceInfoBean>> getDeviceInfo(RequestBody requestBody);

        Observable<ResultBean<GroupListBean>> getGroupList(RequestBody requestBody);

        Observable<ResultBean<GroupListBean.DeviceGroup>> searchGroup(RequestBody requestBody);

    }

}
