/*
 * Drives the device-relation screen. It checks connectivity, builds request beans from arguments
 * and stored preferences, serializes them into request bodies and subscribes to the model,
 * registering every subscription and pending retry with disposableRegistry. A device lookup only
 * proceeds to loading its bound goods when the device's store matches the stored store id, and a
 * goods lookup may retry once after a configured delay when the server does not yet know the
 * barcode. Progress is shown before each request and hidden when the outcome is final.
 */
package com.calvirio.boundtick.focusmart.relation;

import android.os.Handler;
import android.text.TextUtils;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.RequestDeviceBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.focusmart.bindGood.GoodsInfoBean;
import com.calvirio.boundtick.focusmart.bindGood.RequestCheckGoodsBean;
import com.calvirio.boundtick.focusmart.bindGood.ScreenGoodsBean;
import com.calvirio.boundtick.util.NetworkUtils;
import com.calvirio.common.log.Logger;
import com.calvirio.common.utils.SpUtils;

import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class DeviceRelationPresenterImpl extends DeviceRelationContract.DeviceRelationPresenter {
    @Override
    public void onStart() {

    }

    @Override
    public void bindDeviceRelation(String deviceCode, ArrayList<GoodsRelationBean> goodsRelationBeans) {
        // Without a network the request is skipped with only a toast, so no progress is shown and
        // nothing is registered.
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }
        // Expects a non-null list; an empty list sends an empty goodsList, and each entry keeps
        // its order and contributes only sku and type.
        List<GoodsBindItemBean> goodsBindItemBeans = this.toGoodsBindItems(goodsRelationBeans);
        BindGoodsRequestBean requestBean = new BindGoodsRequestBean();
        requestBean.setDeviceCode(deviceCode);
        // Store id comes from preferences under store_id, defaulting to an empty string when none
        // was saved.
        requestBean.setStoreId(SpUtils.getString(MyApplication.getContext(), "store_id", ""));
        requestBean.setGoodsList(goodsBindItemBeans);
        view.showProgress();
        RequestBody requestBody = beanToRequestBody(requestBean);
        // Registering the subscription means disposing the registry drops a response that has not
        // arrived yet.
        disposableRegistry.register(
                model.relationDeviceGoods(requestBody)
                .subscribe(
                        objectResultBean -> this.onBindResponse(objectResultBean),
                        throwable -> this.onBindError(throwable)
                )
        );
    }

    @Override
    public void getDeviceInfo(String deviceCode) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        RequestDeviceBean requestDeviceBean = new RequestDeviceBean();
        requestDeviceBean.setDeviceCode(deviceCode);
        view.showProgress();
        RequestBody requestBody = beanToRequestBody(requestDeviceBean);
        // Success goes to onDeviceInfoResponse, which may chain into getDeviceRelation; this
        // inline error handler also logs the throwable message under the RelationPresenter tag,
        // unlike the other error paths.
        disposableRegistry.register(model.getDeviceInfo(requestBody)
                .subscribe(deviceInfoBeanResultBean -> this.onDeviceInfoResponse(deviceCode, deviceInfoBeanResultBean), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.hideProgress();
                        view.showToast(getMsg(R.string.toast_http_fail));
                        Logger.e("RelationPresenter", "error:" + throwable.getMessage());
                    }
                })
        );
    }

    @Override
    public void getDeviceRelation(String deviceCode) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        DeviceRelationRequestBean requestBean = new DeviceRelationRequestBean();
        requestBean.setDeviceCode(deviceCode);
        // Merchant id is read from the customerStoreCode preference and store id from store_id,
        // both empty when unset.
        requestBean.setMerchantId(SpUtils.getString(MyApplication.getContext(), "customerStoreCode", ""));
        requestBean.setStoreId(SpUtils.getString(MyApplication.getContext(), "store_id", ""));
        view.showProgress();
        RequestBody requestBody = beanToRequestBody(requestBean);
        disposableRegistry.register(model.getDeviceRelation(requestBody)
                .subscribe(
                        ScreenGoodsBeanResultBean -> this.onDeviceRelationResponse(ScreenGoodsBeanResultBean),
                        throwable -> this.onDeviceRelationError(throwable)
                )
        );
    }

    @Override
    public void getGoodsInfo(String code) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        RequestCheckGoodsBean requestBean = new RequestCheckGoodsBean();
        requestBean.setBarcode(code);
        requestBean.setStoreId(SpUtils.getString(MyApplication.getContext(), "store_id", ""));
        view.showProgress();
        RequestBody requestBody = beanToRequestBody(requestBean);
        // Retry delay in seconds, 5 when the preference is unset; a stored 0 turns the retry off.
        int requestGoodsTime = SpUtils.getInt(MyApplication.getContext(), "request_goods_delay_time", 5);
        loadGoodsInfo(requestBody, requestGoodsTime);
    }

    @Override
    protected DeviceRelationContract.DeviceRelationModel getModel() {
        return new DeviceRelationModelImpl();
    }

    /**
     * Hands the delay and the same request body to the response handler so a retry can resend the
     * identical body; a delay of 0 means no further retry.
     */
    private void loadGoodsInfo(RequestBody requestBody, int requestGoodsTime) {
        disposableRegistry.register(model.getGoodsInfo(requestBody)
                .subscribe(
                        goodsInfoBean -> this.onGoodsInfoResponse(requestGoodsTime, requestBody, goodsInfoBean),
                        throwable -> this.onGoodsInfoError(throwable)
                )
        );
    }

    /**
     * Copies ean, sku, name and type from each server list entry into a view-side relation bean,
     * keeping the list order.
     */
    private List<GoodsRelationBean> toRelationBeans(List<ScreenGoodsBean.ListBean> list) {
        List<GoodsRelationBean> relationBeans = new ArrayList<>();
        for (ScreenGoodsBean.ListBean listBean : list) {
            GoodsRelationBean goodsRelationBean = new GoodsRelationBean();
            goodsRelationBean.setEan(listBean.getEan());
            goodsRelationBean.setSku(listBean.getSku());
            goodsRelationBean.setGoodsName(listBean.getGoodsName());
            goodsRelationBean.setType(listBean.getType());
            relationBeans.add(goodsRelationBean);
        }
        return relationBeans;
    }

    private List<GoodsBindItemBean> toGoodsBindItems(List<GoodsRelationBean> list) {
        List<GoodsBindItemBean> bindItemBeans = new ArrayList<>();
        for (GoodsRelationBean goodsRelationBean : list) {
            GoodsBindItemBean goodsBindItemBean = new GoodsBindItemBean();
            goodsBindItemBean.setSku(goodsRelationBean.getSku());
            goodsBindItemBean.setType(goodsRelationBean.getType());
            bindItemBeans.add(goodsBindItemBean);
        }
        return bindItemBeans;
    }

    private void onDeviceInfoResponse(String deviceCode, ResultBean<DeviceInfoBean> deviceInfoBeanResultBean) throws Exception {
        view.hideProgress();
        // A device counts only when the response code passes and its store id equals the locally
        // stored one; a device from another store gets its own toast, and any failing code is
        // reported as no such device.
        if (checkResponseCode(deviceInfoBeanResultBean.getResponseCode())) {
            if (TextUtils.equals(deviceInfoBeanResultBean.getData().getStoreId(), SpUtils.getString(MyApplication.getContext(), "store_id", ""))) {
                view.deviceInfo(deviceInfoBeanResultBean.getData());
                // Chains the bound-goods lookup, which runs its own network check and shows
                // progress again.
                getDeviceRelation(deviceCode);
            }
            else {
                view.showToast(getMsg(R.string.toast_device_not_in_store));
            }
        }
        else {
            view.showToast(getMsg(R.string.toast_not_device));
        }
    }

    private void onDeviceRelationResponse(ResultBean<ScreenGoodsBean> ScreenGoodsBeanResultBean) throws Exception {
        view.hideProgress();
        String responseCode = ScreenGoodsBeanResultBean.getResponseCode();
        if (checkResponseCode(responseCode)) {
            List<ScreenGoodsBean.ListBean> list = ScreenGoodsBeanResultBean.getData().getList();
            view.deviceRelation(toRelationBeans(list));
        }
        else if (TextUtils.equals(responseCode, "E99_NO_DATA")) {
            view.deviceRelation(new ArrayList<GoodsRelationBean>());
        }
        else {
            view.showToast(getMsg(R.string.toast_screen_goods_fail));
        }
    }

    private void onGoodsInfoResponse(int requestGoodsTime, RequestBody requestBody, ResultBean<GoodsInfoBean> goodsInfoBean) throws Exception {
        String responseCode = goodsInfoBean.getResponseCode();
        // Progress is hidden only on final outcomes; the retry branch leaves it showing across the
        // wait.
        if (checkResponseCode(responseCode)) {
            view.hideProgress();
            List<GoodsInfoBean.StoreGoodsDTOListBean> list = goodsInfoBean.getData().getList();
            if (list != null && !list.isEmpty()) {
                // Only the first match is shown; a null or empty list counts as a failed lookup.
                view.goodsInfo(list.get(0));
            }
            else {
                view.showToast(getMsg(R.string.toast_goods_fail));
            }
        }
        else {
            // goods not known yet: ask once more after the configured delay in seconds
            if (requestGoodsTime != 0 && TextUtils.equals("E01_GOODS_NO_EXIST", responseCode)) {
                // Created without a looper argument, the Handler binds to the looper of the thread
                // delivering this response and runs the retry there.
                Handler handler = new Handler();
                Runnable retry = () -> {
                    retryGoodsInfo(requestBody);
                };
                // The delay is in milliseconds: with the default of 5 the retry fires after 5000
                // ms.
                handler.postDelayed(retry, requestGoodsTime * 1000);
                // Registering a removal action means disposing the registry cancels a retry that
                // has not run yet.
                disposableRegistry.register(Disposables.fromAction(() -> handler.removeCallbacks(retry)));
            }
            else {
                view.hideProgress();
                view.showToast(getMsg(R.string.toast_goods_fail));
            }
        }
    }

    /**
     * Any code other than a passing one goes to bindFail with the generic bind failure text; the
     * server's own message is not passed on.
     */
    private void onBindResponse(ResultBean<Object> objectResultBean) throws Exception {
        view.hideProgress();
        if (checkResponseCode(objectResultBean.getResponseCode())) {
            view.bindSuccess();
        }
        else {
            view.bindFail(getMsg(R.string.toast_bind_fail));
        }
    }

    private void retryGoodsInfo(RequestBody requestBody) {
        // Passing 0 makes a second E01_GOODS_NO_EXIST fall through to the failure toast, so each
        // scan gets at most one retry.
        loadGoodsInfo(requestBody, 0);
    }

    /**
     * The throwable is not inspected; this handler and the two below just hide progress and show
     * the generic failure toast.
     */
    private void onDeviceRelationError(Throwable throwable) throws Exception {
        view.hideProgress();
        view.showToast(getMsg(R.string.toast_http_fail));
    }

    private void onGoodsInfoError(Throwable throwable) throws Exception {
        view.hideProgress();
        view.showToast(getMsg(R.string.toast_http_fail));
    }

    private void onBindError(Throwable throwable) throws Exception {
        view.hideProgress();
        view.showToast(getMsg(R.string.toast_http_fail));
    }
}
