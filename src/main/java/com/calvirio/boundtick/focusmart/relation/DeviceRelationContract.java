/*
 * Ties the device-relation screen together as a model, view and presenter contract. The presenter
 * turns scanned codes into request bodies, calls the model's Observable endpoints and reports
 * results back through the view callbacks. A device lookup leads on to a relation lookup, while
 * goods lookups and bind submissions feed the editable relation list.
 */
package com.calvirio.boundtick.focusmart.relation;

import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.common.ApiRequestPresenter;
import com.calvirio.boundtick.focusmart.bindGood.GoodsInfoBean;
import com.calvirio.boundtick.focusmart.bindGood.ScreenGoodsBean;
import com.calvirio.common.mvp.base.BaseModel;
import com.calvirio.common.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public interface DeviceRelationContract {
    interface DeviceRelationModel extends BaseModel {
        Observable<ResultBean<DeviceInfoBean>> getDeviceInfo(RequestBody body);
        Observable<ResultBean<ScreenGoodsBean>> getDeviceRelation(RequestBody body);
        Observable<ResultBean<GoodsInfoBean>> getGoodsInfo(RequestBody body);
        Observable<ResultBean<Object>> relationDeviceGoods(RequestBody body);
    }

    interface DeviceRelationView extends BaseView {
        void deviceInfo(DeviceInfoBean deviceInfoBean);
        /**
         * Receives the goods currently bound to the device; an empty list means the server
         * reported no data for it.
         */
        void deviceRelation(List<GoodsRelationBean> list);
        /**
         * Gets only the first store goods entry from a successful lookup.
         */
        void goodsInfo(GoodsInfoBean.StoreGoodsDTOListBean goodsInfoBean);
        void bindSuccess();
        void bindFail(String msg);
    }

    abstract class DeviceRelationPresenter extends ApiRequestPresenter<DeviceRelationModel, DeviceRelationView> {
        public abstract void getDeviceInfo(String deviceCode);
        public abstract void getDeviceRelation(String deviceCode);
        public abstract void getGoodsInfo(String code);
        public abstract void bindDeviceRelation(String deviceCode, ArrayList<GoodsRelationBean> list);
    }
}
