/*
 * Declares the MVP pieces of the device-tag screen. The view callbacks cover tag details, bind
 * success and clearing the input. The model has three request Observables, each taking a prepared
 * RequestBody. The abstract presenter ties the model and view types together through
 * ApiRequestPresenter.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.common.ApiRequestPresenter;
import com.calvirio.common.mvp.base.BaseModel;
import com.calvirio.common.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface DeviceTagContract {

    interface DeviceTagView extends BaseView {
        public void deviceTagDetail(ResultDeviceTagBean tagBean);

        /**
         * action and deviceCode come back unchanged from the bindTag call that produced them.
         */
        void bindSuccess(int action, String deviceCode);

        public void clearEt();

    }

    interface DeviceTagModel extends BaseModel {

        public Observable<ResultBean<DeviceInfoBean>> getDeviceInfo(RequestBody params);

        public Observable<ResultBean<ResultDeviceTagBean>> getDeviceTagDetail(RequestBody params);

        public Observable<ResultBean<Object>> bindTag(RequestBody params);
    }

    public abstract class BaseDeviceTagPresenter extends ApiRequestPresenter<DeviceTagModel, DeviceTagView> {
        public abstract void bindTag(Map<String, List<String>> tagMap, int action, String deviceCode);

        public abstract void getDeviceInfo(String deviceCode);
    }
}
