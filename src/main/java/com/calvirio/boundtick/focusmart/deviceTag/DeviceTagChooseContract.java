package com.calvirio.boundtick.focusmart.deviceTag;

import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.common.ApiRequestPresenter;
import com.calvirio.common.mvp.base.BaseModel;
import com.calvirio.common.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Groups the MVP pieces for loading tag groups. The presenter's searchGroupTagList takes no
 * arguments. The model's version takes a RequestBody and returns an observable of the wrapped
 * paged result. The view receives the group list beans through tagData.
 */
public interface DeviceTagChooseContract {

    interface DeviceTagChooseView extends BaseView {
        void tagData(List<ResultDeviceTagChooseBean.ListBean> data);
    }

    interface DeviceTagChooseModel extends BaseModel {
        Observable<ResultBean<ResultDeviceTagChooseBean>> searchGroupTagList(RequestBody requestBody);
    }

    abstract class DeviceTagChoosePresenter extends ApiRequestPresenter<DeviceTagChooseModel, DeviceTagChooseView> {
        public abstract void searchGroupTagList();
    }
}
