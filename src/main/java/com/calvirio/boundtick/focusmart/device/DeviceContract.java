/*
 * Defines the model, view and presenter roles for the single-device screen. The presenter turns a
 * device code, plus a name when updating, into a request body and calls the model's Observable for
 * it. It then reports back through the view's deviceInfo, updateSuc or toast methods.
 */
package com.calvirio.boundtick.focusmart.device;

import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.common.ApiRequestPresenter;
import com.calvirio.common.mvp.base.BaseModel;
import com.calvirio.common.mvp.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface DeviceContract {

    interface DeviceModel extends BaseModel {

        Observable<ResultBean<DeviceInfoBean>> getDeviceInfo(RequestBody body);

        Observable<ResultBean<Object>> setDeviceInfo(RequestBody body);
    }

    interface DeviceView extends BaseView {

        void fail(String msg);

        void deviceInfo(DeviceInfoBean bean);

        void updateSuc();
    }

    abstract class DevicePresenter extends ApiRequestPresenter<DeviceModel, DeviceView> {

        public abstract void getScreenInfo(String code);

        public abstract void setDeviceInfo(String code, String name);
    }
}
