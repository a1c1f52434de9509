/*
 * Defines the MVP contract for the device group screen. The view interface receives entered group
 * info, scanned device info, unbind success and a request to clear its input. The abstract
 * presenter extends ApiRequestPresenter, typed to this contract's model and view. The model
 * interface's calls each take an okhttp RequestBody and return an RxJava Observable.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.common.ApiRequestPresenter;
import com.calvirio.common.mvp.base.BaseModel;
import com.calvirio.common.mvp.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface DeviceGroupContract {

    interface DeviceGroupView extends BaseView {

        /**
         * 显示输入的分组信息
         */
        void groupInfo(GroupInfoBean groupInfoBean);

        /**
         * 显示扫描设备信息
         */
        void deviceInfo(String deviceId, String deviceCode, String config);

        /**
         * 解除设备绑定成功
         */
        void unbindSuccess();

        /**
         * 清除输入框
         */
        void clearEt();
    }

    /**
     * Callers pass plain strings. Implementations must build the RequestBody that each model
     * method expects. The generic parameters tie this presenter to DeviceGroupModel and
     * DeviceGroupView.
     */
    abstract class DeviceGroupPresenter extends ApiRequestPresenter<DeviceGroupModel, DeviceGroupView> {
        /**
         * 通过 id 或者 name 查询分组
         *
         * @param deviceGroupName 分组 name
         * @param deviceGroupId   分组 id
         */
        public abstract void checkDeviceGroup(String deviceGroupName, String deviceGroupId, String storeId);

        /**
         * 配置设备
         *
         * @param deviceCode 设备 code
         */
        public abstract void getDeviceInfo(String deviceCode);

        /**
         * 解除分组绑定
         */
        public abstract void unbindDeviceGroup(String deviceGroupId);

        /**
         * 扫描之后获取数据回显
         */
        public abstract void getGroupInfo(String deviceGroupId);


    }

    interface DeviceGroupModel extends BaseModel {
        /**
         * 查询分组是否已经添加过
         *
         * @param requestBody id or name
         */
        Observable<CheckDeviceGroupBean> checkAddDeviceGroup(RequestBody requestBody);


        /**
         * Wraps the device lookup result in a ResultBean, unlike checkAddDeviceGroup, which emits
         * a CheckDeviceGroupBean directly.
         */
        Observable<ResultBean<DeviceInfoBean>> getDeviceInfo(RequestBody requestBody);


        /**
         * The payload type is Object, so only the ResultBean envelope carries meaning for callers.
         */
        Observable<ResultBean<Object>> unbindDeviceGroup(RequestBody requestBody);

        Observable<ResultBean<GroupInfoBean>> getGroupInfo(RequestBody requestBody);
    }
}
