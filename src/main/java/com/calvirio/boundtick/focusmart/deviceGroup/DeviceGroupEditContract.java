/*
 * Defines the MVP contract for creating or editing a device group. It pairs an abstract presenter,
 * bound to its model and view types through ApiRequestPresenter, with the view callbacks that
 * presenter drives. The model's calls each take a prepared RequestBody and return an Observable of
 * a ResultBean.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.common.ApiRequestPresenter;
import com.calvirio.common.mvp.base.BaseModel;
import com.calvirio.common.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface DeviceGroupEditContract {

    abstract class DeviceGroupEditPresenterBase extends ApiRequestPresenter<DeviceGroupEditModel, DeviceGroupEditView> {

        public abstract void checkDeviceGroupName(String deviceGroupName);

        public abstract void getGroupTagInfo(String categoryType);

        public abstract void createDeviceGroup();

        public abstract void updateDeviceGroup();
    }

    interface DeviceGroupEditView extends BaseView {

        /**
         * Receives the tag categories already converted into adapter items.
         */
        void adapterList(List<GroupTagAdapter.GroupTagItem> deviceGroupTag);

        /**
         * Called once the group name has passed the server check.
         */
        void verificationPass();

        void createSuccess();

        void updateSuccess();

    }

    interface DeviceGroupEditModel extends BaseModel {

        Observable<ResultBean<Object>> checkDeviceGroupName(RequestBody requestBody);

        Observable<ResultBean<GroupTagBean>> getGroupTagInfo(RequestBody requestBody);

        Observable<ResultBean<Object>> createDeviceGroup(RequestBody requestBody);

        Observable<ResultBean<Object>> updateDeviceGroup(RequestBody requestBody);

    }

}
