/*
 * Groups the view, model and presenter contracts of the store switch screen. The presenter asks
 * for a session for the chosen store through the model and then reports back to the view.
 */
package com.calvirio.boundtick.home.shop_select;

import com.google.gson.JsonObject;
import com.calvirio.boundtick.bean.Terminal;
import com.calvirio.boundtick.common.ApiRequestPresenter;
import com.calvirio.common.mvp.base.BaseModel;
import com.calvirio.common.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Description : AllStar更换门店相关
 */
public class ShopContract {

    interface ShopView extends BaseView {

        /**
         * Receives the full store list after the chosen entries have been marked.
         */
        void checkPrisMartStoreSuccess(List<Terminal> terminals);
    }

    interface ShopModel extends BaseModel {

        Observable<JsonObject> selectPrisMartStore(String url, HashMap<String, String> params);
    }

    abstract static class ShopPresenter extends ApiRequestPresenter<ShopModel, ShopView> {

        /**
         * 获取会话并切换到所选门店
         */
        public abstract void allStarCheckStore(List<Terminal> terminals, Terminal terminal);
    }
}
