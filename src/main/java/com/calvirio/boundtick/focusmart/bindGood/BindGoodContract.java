/*
 * Defines the three MVP roles of the bind-goods screen. The model returns Rx observables of
 * ResultBean for each request body. The view receives parsed results or messages. The presenter
 * base joins the two through ApiRequestPresenter. Presenter methods take plain codes and lists,
 * then build the request bodies, call the model and report back to the view.
 */
package com.calvirio.boundtick.focusmart.bindGood;

import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.common.ApiRequestPresenter;
import com.calvirio.common.mvp.base.BaseModel;
import com.calvirio.common.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface BindGoodContract {

    interface BindGoodModel extends BaseModel {
        Observable<ResultBean<GoodsInfoBean>> getGoodsInfo(RequestBody body);

        Observable<ResultBean<DeviceInfoBean>> getDeviceInfo(RequestBody body);

        Observable<ResultBean<Object>> bindGoods(RequestBody body);

        Observable<ResultBean<ScreenGoodsBean>> getScreenGoods(RequestBody body);
    }

    interface BindGoodView extends BaseView {
        void goodsInfo(GoodsInfoBean.StoreGoodsDTOListBean bean);

        void deviceInfo(DeviceInfoBean bean);

        void bindSuccess(String msg);

        void bindFail(String msg);

        void screenGoods(List<ScreenGoodsBean.ListBean> listBean);
    }

    abstract class BindGoodPresenterBase extends ApiRequestPresenter<BindGoodModel, BindGoodView> {
        public abstract void getGoodsInfo(String goodsCode);

        public abstract void getScreenInfo(String deviceCode);

        /**
         * In BindGoodPresenterImpl, msg is never sent to the server; it is handed back unchanged
         * to BindGoodView.bindSuccess when the call succeeds.
         */
        public abstract void bindGoods(List<RequestBindGoodsBean.GoodsListBean> listBeans, String deviceCode, String msg);

        public abstract void getScreenGoods(String deviceCode);
    }

}
