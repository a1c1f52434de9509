/*
 * Presenter that runs the home screen's network calls. Each public method reads stored values such
 * as customerStoreCode through SpUtils, wraps them in a request bean, turns that into a
 * RequestBody with a base-class helper, and subscribes to the matching HomeModel call. Every
 * subscription is registered with disposableRegistry. Results reach private handlers that map
 * response codes to HomeView callbacks: "20000" is treated as success with data and "20005" as
 * success with no data.
 */
package com.calvirio.boundtick.home;

import cn.jpush.android.api.JPushInterface;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.bean.AppVersionBean;
import com.calvirio.boundtick.bean.CustomerBean;
import com.calvirio.boundtick.bean.NoticeBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.home.shop_select.StoreBean;
import com.calvirio.boundtick.login.RequestStoreListBean;
import com.calvirio.boundtick.util.MenuManager;
import com.calvirio.boundtick.util.NetworkUtils;
import com.calvirio.boundtick.util.ResultMessages;
import com.calvirio.common.log.Logger;
import com.calvirio.common.utils.SpUtils;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class HomePresenterImpl extends HomeContract.HomePresenterBase {

    /**
     * Supplies a new HomeModelImpl for the base presenter to use as its model.
     */
    @Override
    protected HomeContract.HomeModel getModel() {
        return new HomeModelImpl();
    }

    @Override
    public void onStart() {

    }

    /**
     * No network check and no progress indicator; on failure the banner simply stays unchanged.
     */
    @Override
    public void getBanner() {
        String customer = SpUtils.getString(MyApplication.getContext(), "customerStoreCode", "");
        // The request carries the stored customer code, or an empty string if none is saved,
        // together with the constant 2.
        CustomerBean customerBean = new CustomerBean(customer, 2);
        RequestBody requestBody = beanToWiseRequestBody(customerBean);
        String url = ApiEndpoints.AllStarEndpoints.HOST + "proxy/OperationCenter/pda/pullNotice";

        disposableRegistry.register(
                model.getBanner(url, requestBody)
                .subscribe(this::onBannerResult,
                        error -> {
                            // banner loading errors are ignored
                        })
        );
    }

    /**
     * Shows progress before subscribing; both the result and error handlers hide it again, so
     * every path clears the indicator.
     */
    @Override
    public void getBannerDetail(Long noticeId) {
        // Offline calls return early with a toast, before progress is shown or a request is made.
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }
        String customer = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "");
        BannerDetailRequest request = new BannerDetailRequest();
        request.setId(noticeId);
        request.setCustomer(customer);
        RequestBody requestBody = beanToWiseRequestBody(request);
        String url = ApiEndpoints.AllStarEndpoints.HOST + "proxy/OperationCenter/pda/pullNoticeDetail";

        view.showProgress();
        disposableRegistry.register(
                model.getBannerDetail(url, requestBody)
                .subscribe(this::onBannerDetailResult,
                        this::onBannerDetailError)
        );
    }

    /**
     * Uses the same endpoint and request as getBannerDetail but different handlers, and runs
     * silently: no progress, and nothing at all happens when offline.
     */
    @Override
    public void getNoticeDetail(Long noticeId) {
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        String customer = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "");
        BannerDetailRequest request = new BannerDetailRequest();
        request.setId(noticeId);
        request.setCustomer(customer);
        RequestBody requestBody = beanToWiseRequestBody(request);
        String url = ApiEndpoints.AllStarEndpoints.HOST + "proxy/OperationCenter/pda/pullNoticeDetail";
        disposableRegistry.register(
                model.getBannerDetail(url, requestBody)
                .subscribe(this::onNoticeDetailResult,
                        this::onNoticeDetailError)
        );
    }

    @Override
    public void getStoreInfo(String merchant, String workCode) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }
        RequestStoreListBean bean = new RequestStoreListBean();
        bean.setMerchantId(merchant);
        bean.setWorkCode(workCode);
        // Uses beanToRequestBody rather than beanToWiseRequestBody, unlike the other calls in this
        // presenter.
        RequestBody requestBody = beanToRequestBody(bean);

        disposableRegistry.register(model.getStoreInfo(requestBody)
                .subscribe(this::onStoreListResult, this::onStoreInfoError)
        );
    }

    @Override
    public void registerDevice() {
        String customerId = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "");
        String storeCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "");
        String deviceToken = JPushInterface.getRegistrationID(MyApplication.getAppContext());

        // Defaults to "zh-CN" when nothing is stored, which maps to CN.
        String language = SpUtils.getString(MyApplication.getContext(), "language", "zh-CN");
        String lang = "CN";
        // Anything not containing "zh-CN" maps to EN; for example "en-US" gives EN, while "zh-CN"
        // gives CN.
        if (!language.contains("zh-CN")) {
            lang = "EN";
        }
        // The esl flag is 1 only when the user's menus include the ESL system-monitor entry,
        // otherwise 0.
        int esl = MenuManager.getInstance().hasMenu("PDA:esl:systemMonitor") ? 1 : 0;
        JpushBean registerBean = new JpushBean(customerId, storeCode, deviceToken, lang, esl);
        RequestBody requestBody = beanToWiseRequestBody(registerBean);
        String url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.MonitorEndpoints.REGISTER_DEVICE;

        disposableRegistry.register(model.registerDevice(url, requestBody).subscribe(
                result -> {
                    // The untyped JsonObject is reparsed as org.json so optString can supply
                    // defaults for missing fields. Success is the literal "SUC" rather than the
                    // numeric codes used elsewhere.
                    JSONObject object = new JSONObject(result.toString());
                    String code = object.optString("responseCode", "");
                    if (code.equals("SUC")) {
                        Logger.d("HomePresenter", "上传成功");
                    } else {
                        Logger.d("HomePresenter", "上传registrationID失败   " + object.optString("responseMsg", ""));
                    }
                }, error -> {
                    Logger.d("HomePresenter", "");
                })
        );
    }

    @Override
    public void versionVerify(int version, boolean isCheckUpGrade) {
        String url = ApiEndpoints.AllStarEndpoints.HOST + "proxy/OperationCenter/pda/pullVersionFile";
        String customer = SpUtils.getString(MyApplication.getContext(), "customerStoreCode", "");
        CustomerBean customerBean = new CustomerBean(customer, 2);
        RequestBody requestBody = beanToWiseRequestBody(customerBean);

        // onVersionVerifyResult and onVersionVerifyError both hide this progress indicator.
        view.showProgress();
        disposableRegistry.register(model.versionVerify(url, requestBody)
                .subscribe(result -> onVersionVerifyResult(isCheckUpGrade, result),
                        this::onVersionVerifyError)
        );
    }

    /**
     * Codes other than "20000" and null results are ignored, matching the silent error handler in
     * getBanner.
     */
    private void onBannerResult(ResultBean bannerResult) throws Exception {
        if (bannerResult != null && "20000".equals(bannerResult.getResponseCode())) {
            List<NoticeBean> list = (List<NoticeBean>) bannerResult.getData();
                view.getBannerResult(list);
        }
    }

    /**
     * Progress is hidden first, so the view is cleared whichever branch runs below.
     */
    private void onBannerDetailResult(ResultBean bannerDetailResult) throws Exception {
        view.hideProgress();
        if (bannerDetailResult != null && "20000".equals(bannerDetailResult.getResponseCode())) {
            NoticeBean noticeBean = (NoticeBean) bannerDetailResult.getData();
                view.getBannerDetailResult(noticeBean, false);
        } else if(bannerDetailResult != null && "20005".equals(bannerDetailResult.getResponseCode())){
                view.getBannerDetailResult(null, true);
        }else if(bannerDetailResult!=null){
            // Any other code becomes a toast with the text ResultMessages maps to that code.
            view.showToast(ResultMessages.getAuroraMessage(bannerDetailResult.getResponseCode()));
        }else {
            view.showToast(getMsg(R.string.toast_http_fail));
        }
    }

    private void onBannerDetailError(Throwable throwable) throws Exception {
        view.hideProgress();
        view.showToast(getMsg(R.string.toast_http_fail));
    }

    /**
     * Same code mapping as onBannerDetailResult, but without progress handling, and an empty
     * result is reported as a null bean.
     */
    private void onNoticeDetailResult(ResultBean bannerDetailResult) throws Exception {
        if (bannerDetailResult != null && "20000".equals(bannerDetailResult.getResponseCode())) {
            NoticeBean noticeBean = (NoticeBean) bannerDetailResult.getData();
            view.getNoticeDetailResult(noticeBean);
        } else if(bannerDetailResult != null && "20005".equals(bannerDetailResult.getResponseCode())){
            view.getNoticeDetailResult(null);
        }else if(bannerDetailResult!=null){
            view.showToast(ResultMessages.getAuroraMessage(bannerDetailResult.getResponseCode()));
        }else {
            view.showToast(getMsg(R.string.toast_http_fail));
        }
    }

    private void onNoticeDetailError(Throwable throwable) throws Exception {
        view.showToast(getMsg(R.string.toast_http_fail));
    }

    private void onStoreListResult(ResultBean resultStoreListBean) throws Exception {
        // Success is decided by the base-class checkResponseCode. On success the store list is
        // taken from the StoreBean data; otherwise the server's responseMsg goes to view.fail.
        if (checkResponseCode(resultStoreListBean.getResponseCode())) {
            StoreBean storeBean = (StoreBean) resultStoreListBean.getData();
            List<StoreBean.StoreListBean> stores = storeBean.getStoreList();
            view.storeList(stores);
        } else {
            view.fail(resultStoreListBean.getResponseMsg());
        }
    }

    /**
     * Hides progress even though getStoreInfo never shows it.
     */
    private void onStoreInfoError(Throwable throwable) throws Exception {
        view.hideProgress();
        view.showToast(getMsg(R.string.toast_http_fail));
    }

    /**
     * "20000" shows the dialog with the returned version data and "20005" shows it with null. Any
     * other code shows a toast only for a user-started check (isCheckUpGrade true) and is silent
     * otherwise.
     */
    private void onVersionVerifyResult(boolean isCheckUpGrade, ResultBean<AppVersionBean> result) throws Exception {
        view.hideProgress();
        if (result == null) return;
        if(result.getResponseCode().equals("20000")) {
            AppVersionBean appVersionBean = result.getData();
            view.showVersionDialog(appVersionBean, isCheckUpGrade);
        } else if (result.getResponseCode().equals("20005")){
            view.showVersionDialog(null, isCheckUpGrade);
        } else if (isCheckUpGrade) {
            view.showToast(ResultMessages.getAuroraMessage(result.getResponseCode()));
        }
    }

    /**
     * A failed version check only logs the trace and hides progress; the user sees no message.
     */
    private void onVersionVerifyError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        view.hideProgress();
    }

}
