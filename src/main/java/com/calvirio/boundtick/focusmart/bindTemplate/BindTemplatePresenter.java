/*
 * Runs the network calls behind the template-binding screen. Each public method follows the same
 * pattern: check connectivity, build a request bean, show progress, convert the bean with
 * beanToRequestBody, and register the model's subscription in disposableRegistry. A matching pair
 * of private success and error handlers then hides progress and reports back to the view. The
 * store identity comes from shared preferences: "store_id" for the device and goods checks, and
 * "store_code" for binding and template queries. Goods lookups are the only flow that can make a
 * delayed second attempt.
 */
package com.calvirio.boundtick.focusmart.bindTemplate;

import android.os.Handler;
import android.text.TextUtils;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.RequestDeviceBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.focusmart.bindGood.GoodsInfoBean;
import com.calvirio.boundtick.focusmart.bindGood.RequestCheckGoodsBean;
import com.calvirio.boundtick.util.NetworkUtils;
import com.calvirio.common.log.Logger;
import com.calvirio.common.utils.SpUtils;

import io.reactivex.disposables.Disposables;

import java.util.List;

import okhttp3.RequestBody;

public class BindTemplatePresenter extends TemplateContract.TemplatePresenter {
    @Override
    public void onStart() {

    }

    @Override
    protected TemplateContract.TemplateModel getModel() {
        // A new model instance is returned on each call, and the model field is cast to
        // TemplateModel wherever it is used.
        return new TemplateModelImpl();
    }

    @Override
    public void getScreenInfo(String deviceCode) {
        // When offline, only a toast is shown and no progress or request is started, so this path
        // needs no hideProgress.
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }
        RequestDeviceBean requestDeviceBean = new RequestDeviceBean();
        requestDeviceBean.setDeviceCode(deviceCode);
        view.showProgress();
        RequestBody requestBody = beanToRequestBody(requestDeviceBean);
        // Both callbacks begin with hideProgress, which balances the showProgress above whether
        // the request succeeds or fails.
        disposableRegistry.register(
                ((TemplateContract.TemplateModel) model).getDeviceInfo(requestBody)
                .subscribe(response -> onDeviceInfoResult(response),
                        error -> onDeviceInfoError(error)));
    }

    private void onDeviceInfoResult(ResultBean resultBean) throws Exception {
        view.hideProgress();
        // A success code alone is not enough: the device's storeId must also equal the stored
        // "store_id" (empty string when unset). A device from another store therefore gets the
        // not-in-store toast instead of its details.
        if (checkResponseCode(resultBean.getResponseCode())) {
            if (TextUtils.equals(((DeviceInfoBean)resultBean.getData()).getStoreId(), SpUtils.getString(MyApplication.getContext(), "store_id", ""))) {
                view.deviceInfo((DeviceInfoBean) resultBean.getData());
            } else {
                view.showToast(getMsg(R.string.toast_device_not_in_store));
            }
        } else {
            // Any non-success code is reported as an unknown device, whatever the specific code
            // is.
            view.showToast(getMsg(R.string.toast_not_device));
        }
    }

    private void onDeviceInfoError(Throwable error) throws Exception {
        view.hideProgress();
        view.showToast(getMsg(R.string.toast_http_fail));
        // Of the error handlers here, only this one logs; the others just show a toast.
        Logger.e("getDeviceInfo", "error:" + error.getMessage());
    }

    @Override
    public void getGoodsInfo(String code) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }
        RequestCheckGoodsBean requestCheckGoods = new RequestCheckGoodsBean();
        requestCheckGoods.setBarcode(code);
        // Goods are scoped by "store_id" here, while bindTemplate and getCurrentTemplateAndGoods
        // send "store_code".
        requestCheckGoods.setStoreId(SpUtils.getString(MyApplication.getContext(), "store_id", ""));
        view.showProgress();
        // This is the delay in seconds before the single retry, default 5. A stored 0 turns the
        // retry off, because onGoodsInfoResult treats time 0 as the last attempt.
        int time = SpUtils.getInt(MyApplication.getContext(), "request_goods_delay_time", 5);
        getGoodsInfoWithRetry(beanToRequestBody(requestCheckGoods), time);
    }

    /**
     * Each call sends the same RequestBody and passes the delay on to the result handler. The
     * retry is started with 0, so a second retry can never be scheduled.
     */
    private void getGoodsInfoWithRetry(RequestBody requestCheckGoodsRb, int time) {
        disposableRegistry.register(
                ((TemplateContract.TemplateModel) model).getGoodsInfo(requestCheckGoodsRb)
                .subscribe(response -> onGoodsInfoResult(time, requestCheckGoodsRb, response),
                        error -> onGoodsInfoError(error)));
    }

    private void onGoodsInfoResult(int time, RequestBody requestCheckGoodsRb, ResultBean resultBean) throws Exception {
        String responseCode = resultBean.getResponseCode();
        // Progress stays visible while a retry is pending. It is hidden only on success, on a
        // final failure, or in onGoodsInfoError.
        if (checkResponseCode(responseCode)) {
            view.hideProgress();
            List<GoodsInfoBean.StoreGoodsDTOListBean> list = ((GoodsInfoBean) resultBean.getData()).getList();
            if (list != null && !list.isEmpty()) {
                // Only the first item is passed to the view. A null or empty list counts as
                // goods not found.
                view.goodsInfo(list.get(0));
            } else {
                view.showToast(getMsg(R.string.toast_goods_fail));
            }
        } else if (time == 0 || !TextUtils.equals("E01_GOODS_NO_EXIST", responseCode)) {
            view.hideProgress();
            view.showToast(getMsg(R.string.toast_goods_fail));
        } else {
            // goods not found yet: retry once after the configured delay
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getGoodsInfoWithRetry(requestCheckGoodsRb, 0);
                }
            }, time * 1000);
            // Registering a Disposable that clears the handler means that disposing the registry
            // also drops a retry that has not run yet.
            disposableRegistry.register(Disposables.fromAction(() -> handler.removeCallbacksAndMessages(null)));
        }
    }

    /**
     * A transport error ends the lookup with no retry; only the not-exist response code leads to a
     * second attempt.
     */
    private void onGoodsInfoError(Throwable error) throws Exception {
        view.hideProgress();
        view.showToast(getMsg(R.string.toast_http_fail));
    }

    @Override
    public void bindTemplate(List<RequestBindTemplateBean.BindTemplateItem> bindList, String deviceCode) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }
        RequestBindTemplateBean requestBindTemplateBean = new RequestBindTemplateBean();
        requestBindTemplateBean.setDeviceCode(deviceCode);
        requestBindTemplateBean.setStoreCode(SpUtils.getString(MyApplication.getContext(), "store_code", ""));
        // bindList is sent as given, with no check here for null or empty.
        requestBindTemplateBean.setBindList(bindList);
        view.showProgress();
        RequestBody requestBody = beanToRequestBody(requestBindTemplateBean);
        disposableRegistry.register(
                ((TemplateContract.TemplateModel) model).bindTemplate(requestBody)
                .subscribe(response -> onBindTemplateResult(response),
                        error -> onBindTemplateError(error)));
    }

    private void onBindTemplateResult(ResultBean resultBean) throws Exception {
        view.hideProgress();
        if (checkResponseCode(resultBean.getResponseCode())) {
            // On success only bindSuccess is called; the response data is not read.
            view.bindSuccess();
        } else {
            view.showToast(getMsg(R.string.toast_bind_fail));
        }
    }

    private void onBindTemplateError(Throwable error) throws Exception {
        view.hideProgress();
        view.showToast(getMsg(R.string.toast_http_fail));
    }

    @Override
    public void getCurrentTemplateAndGoods(String deviceCode) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }
        RequestTemplateBean requestTemplateBean = new RequestTemplateBean();
        requestTemplateBean.setDeviceCode(deviceCode);
        requestTemplateBean.setStoreCode(SpUtils.getString(MyApplication.getContext(), "store_code", ""));
        view.showProgress();
        RequestBody requestBody = beanToRequestBody(requestTemplateBean);
        disposableRegistry.register(
                ((TemplateContract.TemplateModel) model).getCurrentTemplateAndGoods(requestBody)
                .subscribe(response -> onCurrentTemplateResult(response),
                        error -> onCurrentTemplateError(error)));
    }

    private void onCurrentTemplateResult(ResultBean resultBean) throws Exception {
        view.hideProgress();
        if (checkResponseCode(resultBean.getResponseCode())) {
            List<ResultTemplateBean.ListBean> list = ((ResultTemplateBean) resultBean.getData()).getList();
            // Only a non-empty list reaches showTemplateData, which is called through a cast to
            // TemplateView; the return skips templateNull.
            if (list != null && !list.isEmpty()) {
                ((TemplateContract.TemplateView)view).showTemplateData(list);
                return;
            }
        }
        // Reached for a non-success code, a null list or an empty list, so all three look the same
        // to the view. Transport errors show the HTTP-failure toast instead.
        view.templateNull();
    }

    private void onCurrentTemplateError(Throwable error) throws Exception {
        view.hideProgress();
        view.showToast(getMsg(R.string.toast_http_fail));
    }
}
