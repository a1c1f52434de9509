/*
 * Declares the MVP pieces used to change a password. The presenter starts a normal change, a
 * first-login change or a password-rule query. The model returns each request as an Observable of
 * JsonObject, and the view hears back only through changeSuccess and the BaseView methods.
 */
package com.calvirio.boundtick.home.mine.password_change;

import com.google.gson.JsonObject;
import com.calvirio.boundtick.common.ApiRequestPresenter;
import com.calvirio.common.mvp.base.BaseModel;
import com.calvirio.common.mvp.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface PasswordChangeContract {
    abstract class Presenter extends ApiRequestPresenter<Model, View> {



        /**
         * 密碼修改
         */
        public abstract void changePsw(String id, String body);

        /**
         * 密碼首次登入修改
         */
        public abstract void firstChangePsw(String id, String body);

        /**
         *  密碼安全檢測
         */
        public abstract void passwordStrength(PasswordChangePresenter.PasswordStrengthCallback call);
    }

    interface View extends BaseView {
        void changeSuccess();
    }

    interface Model extends BaseModel {

        /**
         * The presenter passes the full endpoint URL as the first argument here, and a prepared
         * JSON RequestBody as the second.
         */
        Observable<JsonObject> changePsw(String id, RequestBody body);

        Observable<JsonObject> firstChangePsw(String id, RequestBody body);

        Observable<JsonObject> passwordStrength(String id);
    }
}
