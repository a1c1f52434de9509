/*
 * MVP contract for the home screen. The model issues banner, notice, device, version and store
 * requests as Observables. The abstract presenter turns view actions into model calls and reports
 * back through the view callbacks.
 */
package com.calvirio.boundtick.home;

import com.google.gson.JsonObject;
import com.calvirio.boundtick.bean.AppVersionBean;
import com.calvirio.boundtick.bean.NoticeBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.common.ApiRequestPresenter;
import com.calvirio.boundtick.home.shop_select.StoreBean;
import com.calvirio.common.mvp.base.BaseModel;
import com.calvirio.common.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface HomeContract {

    interface HomeView extends BaseView{

        void getBannerResult(List<NoticeBean> noticeBeans);

        /**
         * isEmpty is true when the server reports no notice detail; the bean is null in that case.
         */
        void getBannerDetailResult(NoticeBean noticeBean, boolean isEmpty);

        void getNoticeDetailResult(NoticeBean noticeBean);

        /**
         * A null bean means no version file was returned; isCheckUpGrade records whether the check
         * was started by the user.
         */
        void showVersionDialog(AppVersionBean appVersionBean, boolean isCheckUpGrade);

        void storeList(List<StoreBean.StoreListBean> storeList);

        void fail(String msg);

    }

    interface HomeModel extends BaseModel{

        /**
         * Every model method takes a ready RequestBody. All except getStoreInfo also take the full
         * endpoint URL from the caller.
         */
        Observable<ResultBean<List<NoticeBean>>> getBanner(String url, RequestBody requestBody);

        Observable<ResultBean<NoticeBean>> getBannerDetail(String url, RequestBody requestBody);

        Observable<JsonObject> registerDevice(String url, RequestBody requestBody);

        Observable<ResultBean<AppVersionBean>> versionVerify(String url, RequestBody requestBody);

        /**
         * No URL parameter, because the implementation builds the store-list endpoint itself.
         */
        Observable<ResultBean<StoreBean>> getStoreInfo(RequestBody requestBody);

    }

    /**
     * Bound to HomeModel and HomeView through ApiRequestPresenter, which supplies the model, view
     * and request-body helpers used by the implementation.
     */
    abstract class HomePresenterBase extends ApiRequestPresenter<HomeModel,HomeView>{

        public abstract void getBanner();

        public abstract void getBannerDetail(Long noticeId);

        public abstract void getNoticeDetail(Long noticeId);

        public abstract void registerDevice();

        public abstract void versionVerify(int versionCode, boolean isCheckUpGrade);

        public abstract void getStoreInfo(String merchant, String workCode);

    }

}
