/*
 * Defines the model, view and presenter roles for the device-list screen. The presenter fetches
 * all devices for a store id and can also look up one device by code. The view receives either the
 * list of DeviceListBean records, a single DeviceInfoBean, or a failure message.
 */
package com.calvirio.boundtick.focusmart.device;

import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.common.ApiRequestPresenter;
import com.calvirio.common.mvp.base.BaseModel;
import com.calvirio.common.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface DeviceListContract {
    interface DeviceListModel extends BaseModel {

        Observable<DeviceListBean> getDeviceList(RequestBody body);

        Observable<ResultBean<DeviceInfoBean>> getDeviceInfo(RequestBody body);
    }

    interface DeviceListView extends BaseView {

        void fail(String msg);

        void deviceList(List<DeviceListBean.DataBean> list);

        void deviceInfo(DeviceInfoBean bean);
    }

    abstract class DeviceListPresenter extends ApiRequestPresenter<DeviceListModel, DeviceListView> {

        public abstract void getDeviceList(String storeId);

        public abstract void getScreenInfo(String code);
    }
}
