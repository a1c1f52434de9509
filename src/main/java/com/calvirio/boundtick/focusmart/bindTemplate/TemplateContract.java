/*
 * Declares the view, model and presenter roles for the template-binding screen. The presenter has
 * four abstract requests: load a template with its goods, bind goods to template areas, look up
 * goods by EAN, and look up a screen by device id. They are served by model methods that each take
 * a prepared request body and return an Observable of a ResultBean. Results reach the view through
 * its callbacks for template data, bind success or failure, an empty template, goods info and
 * device info.
 */
package com.calvirio.boundtick.focusmart.bindTemplate;

import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.common.ApiRequestPresenter;
import com.calvirio.boundtick.focusmart.bindGood.GoodsInfoBean;
import com.calvirio.common.mvp.base.BaseModel;
import com.calvirio.common.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface TemplateContract {
    interface TemplateView extends BaseView {

        void showTemplateData(List<ResultTemplateBean.ListBean> data);

        void bindSuccess();

        void bindFail(String msg);

        void templateNull();

        void goodsInfo(GoodsInfoBean.StoreGoodsDTOListBean data);

        void deviceInfo(DeviceInfoBean bean);
    }

    interface TemplateModel extends BaseModel {
        Observable<ResultBean<Object>> bindTemplate(RequestBody body);

        Observable<ResultBean<ResultTemplateBean>> getCurrentTemplateAndGoods(RequestBody body);

        Observable<ResultBean<GoodsInfoBean>> getGoodsInfo(RequestBody body);

        Observable<ResultBean<DeviceInfoBean>> getDeviceInfo(RequestBody body);
    }

    /**
     * Typed with this contract's model and view, so a concrete presenter works against exactly
     * these two interfaces.
     */
    abstract class TemplatePresenter extends ApiRequestPresenter<TemplateModel, TemplateView> {
        public abstract void getCurrentTemplateAndGoods(String templateId);

        /**
         * 商品绑定
         *
         * @param templateId 模板ID
         */
        public abstract void bindTemplate(List<RequestBindTemplateBean.BindTemplateItem> bindTemplateItemList, String templateId);

        /**
         * 获取商品信息
         */
        public abstract void getGoodsInfo(String ean);

        /**
         * 获取显示屏信息
         */
        public abstract void getScreenInfo(String hsDeviceId);
    }
}
