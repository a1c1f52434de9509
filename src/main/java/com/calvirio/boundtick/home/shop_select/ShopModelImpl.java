/*
 * Sends the request through the shared Retrofit API service's prisMartPostForm call and applies
 * the common RxSchedulers transformer before returning the stream.
 */
package com.calvirio.boundtick.home.shop_select;

import com.google.gson.JsonObject;
import com.calvirio.boundtick.api.ApiService;
import com.calvirio.common.http.RetrofitHelper;
import com.calvirio.common.mvp.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;

public class ShopModelImpl implements ShopContract.ShopModel {

    @Override
    public Observable<JsonObject> selectPrisMartStore(String url, HashMap<String, String> params) {
        return RetrofitHelper.getApi(ApiService.class)
                .prisMartPostForm(url, params)
                .compose(RxSchedulers.rxSchedulerHelper());
    }
}
