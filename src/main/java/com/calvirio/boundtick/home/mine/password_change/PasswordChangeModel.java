/*
 * Turns each model call into a call on ApiService obtained from RetrofitHelper, then composes
 * RxSchedulers.rxSchedulerHelper onto the stream. Both change methods call the same modifyPassword
 * method; which server path is reached depends only on the URL the presenter passes in.
 */
package com.calvirio.boundtick.home.mine.password_change;

import com.google.gson.JsonObject;
import com.calvirio.boundtick.api.ApiService;
import com.calvirio.common.http.RetrofitHelper;
import com.calvirio.common.mvp.rx.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class PasswordChangeModel implements PasswordChangeContract.Model {


    @Override
    public Observable<JsonObject> changePsw(String id, RequestBody body) {
        return RetrofitHelper.getApi(ApiService.class)
                .modifyPassword( id, body)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<JsonObject> firstChangePsw(String id, RequestBody body) {
        return RetrofitHelper.getApi(ApiService.class)
                .modifyPassword(id, body)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<JsonObject> passwordStrength(String id) {
        // The argument is the full strength-query URL; no body is sent.
        return RetrofitHelper.getApi(ApiService.class)
                .passwordStrength(id)
                .compose(RxSchedulers.rxSchedulerHelper());
    }


}
