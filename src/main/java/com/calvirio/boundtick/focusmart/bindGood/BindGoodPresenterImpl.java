/*
 * Drives the bind-goods screen. Each public call first checks the network and builds a request
 * bean holding the device code or barcode. All calls except getScreenInfo also add the store_id
 * saved in SpUtils. The call then shows progress, converts the bean to a body and subscribes to
 * the model, registering the subscription in mDisposableRegistry. Result and error handlers hide
 * progress before telling the view, except on the goods retry path, which leaves it showing. The
 * goods lookup lives in loadGoodsInfo so that GoodsInfoConsumer and GoodsInfoRetryTask can resend
 * the same body once after a delay.
 */
package com.calvirio.boundtick.focusmart.bindGood;

import android.text.TextUtils;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.RequestDeviceBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.util.NetworkUtils;
import com.calvirio.common.log.Logger;
import com.calvirio.common.utils.SpUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class BindGoodPresenterImpl extends BindGoodContract.BindGoodPresenterBase {

    /**
     * Returns a fresh BindGoodModelImpl, which holds no state.
     */
    @Override
    protected BindGoodContract.BindGoodModel getModel() {
        return new BindGoodModelImpl();
    }

    @Override
    public void onStart() {

    }

    /**
     * Sends the goods list for one device. Validation runs before showProgress, so a rejected call
     * leaves no spinner to hide.
     */
    @Override
    public void bindGoods(List<RequestBindGoodsBean.GoodsListBean> listBeans, String deviceCode, final String msg) {

        // With no network, the call ends with a toast before any bean is built or progress is
        // shown; the other request methods use the same guard.
        if (!NetworkUtils.isNetworkAvailable()) {
            mView.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        // Every item needs both an ean and a sku. TextUtils.isEmpty treats null and "" alike, and
        // the first bad item aborts the whole bind. An empty list passes this loop and is sent as
        // is.
        for (RequestBindGoodsBean.GoodsListBean goodsListBean : listBeans) {
            if (TextUtils.isEmpty(goodsListBean.getEan()) || TextUtils.isEmpty(goodsListBean.getSku())) {
                mView.showToast(getMsg(R.string.toast_goods_null));
                return;
            }
        }

        RequestBindGoodsBean request = new RequestBindGoodsBean();
        request.setDeviceCode(deviceCode);
        // The store comes from the saved store_id preference and falls back to an empty string
        // when none is saved.
        request.setStoreId(SpUtils.getString(MyApplication.getContext(), "store_id", ""));
        request.setGoodsList(listBeans);

        mView.showProgress();

        RequestBody body = beanToRequestBody(request);

        mDisposableRegistry.register(mModel
                .bindGoods(body).
                        subscribe(new Consumer<ResultBean<Object>>() {
                                      @Override
                                      public void accept(ResultBean<Object> objectResultBean) throws Exception {
                                          mView.hideProgress();
                                          String responseCode = objectResultBean.getResponseCode();
                                          // checkResponseCode decides success, and any other code
                                          // becomes the generic bind-fail message. Transport
                                          // errors go to the second consumer, which shows the
                                          // HTTP-failure toast instead.
                                          if (checkResponseCode(responseCode)) {
                                              mView.bindSuccess(msg);
                                          } else {
                                              mView.bindFail(getMsg(R.string.toast_bind_fail));
                                          }
                                      }
                                  }
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        mView.hideProgress();
                                        mView.showToast(getMsg(R.string.toast_http_fail));
                                    }
                                }
                        )
        );
    }

    /**
     * Looks up goods by the scanned barcode within the saved store.
     */
    @Override
    public void getGoodsInfo(String goodsCode) {

        if (!NetworkUtils.isNetworkAvailable()) {
            mView.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        RequestCheckGoodsBean requestCheckGoodsBean = new RequestCheckGoodsBean();
        requestCheckGoodsBean.setBarcode(goodsCode);
        requestCheckGoodsBean.setStoreId(SpUtils.getString(MyApplication.getContext(), "store_id", ""));

        mView.showProgress();

        // The retry wait, in seconds, is read from preferences with a default of 5. A value of 0
        // turns the retry off in GoodsInfoConsumer.
        int delay = SpUtils.getInt(MyApplication.getContext(), "request_goods_delay_time", 5);
        loadGoodsInfo(beanToRequestBody(requestCheckGoodsBean), delay);

    }

    @Override
    public void getScreenGoods(String deviceCode) {
        if (!NetworkUtils.isNetworkAvailable()) {
            mView.showToast(getMsg(R.string.tip_network_error));
            return;
        }
        RequestDeviceGoodsBean requestDeviceGoodsBean = new RequestDeviceGoodsBean();
        requestDeviceGoodsBean.setDeviceCode(deviceCode);
        requestDeviceGoodsBean.setStoreId(SpUtils.getString(MyApplication.getContext(), "store_id", ""));

        mView.showProgress();

        RequestBody body = beanToRequestBody(requestDeviceGoodsBean);
        // The lambdas delegate to onScreenGoodsResult and onHttpError instead of using anonymous
        // consumers.
        mDisposableRegistry.register(mModel.getScreenGoods(body)
                .subscribe(resultBean -> onScreenGoodsResult(resultBean), error -> onHttpError(error)));
    }

    /**
     * Package-private so that GoodsInfoRetryTask can reuse it; it sends the already built body, so
     * the retry repeats the exact request. It does not show progress, because the caller already
     * has, and that progress stays up across the retry.
     */
    final void loadGoodsInfo(RequestBody body, int delay) {
        mDisposableRegistry.register(mModel
                .getGoodsInfo(body)
                .subscribe(new GoodsInfoConsumer(this, delay, body), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideProgress();
                        mView.showToast(getMsg(R.string.toast_http_fail));
                    }
                }));
    }

    /**
     * Checks a device code and accepts it only when the server places the device in the saved
     * store. Unlike the other requests, this body carries no store id.
     */
    @Override
    public void getScreenInfo(String deviceCode) {

        if (!NetworkUtils.isNetworkAvailable()) {
            mView.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        RequestDeviceBean requestDeviceBean = new RequestDeviceBean();
        requestDeviceBean.setDeviceCode(deviceCode);

        mView.showProgress();

        RequestBody body = beanToRequestBody(requestDeviceBean);
        mDisposableRegistry.register(mModel
                .getDeviceInfo(body).
                        subscribe(new Consumer<ResultBean<DeviceInfoBean>>() {
                                      @Override
                                      public void accept(ResultBean<DeviceInfoBean> deviceInfoBeanResultBean) throws Exception {
                                          mView.hideProgress();
                                          String responseCode = deviceInfoBeanResultBean.getResponseCode();
                                          if (checkResponseCode(responseCode)) {
                                              // TextUtils.equals is null-safe, but a null storeId
                                              // does not match the "" default used when no store
                                              // is saved.
                                              String storeId = deviceInfoBeanResultBean.getData().getStoreId();
                                              String saveStoreId = SpUtils.getString(MyApplication.getContext(), "store_id", "");
                                              if (TextUtils.equals(storeId, saveStoreId)) {
                                                  mView.deviceInfo(deviceInfoBeanResultBean.getData());
                                              } else {
                                                  mView.showToast(getMsg(R.string.toast_device_not_in_store));
                                              }

                                          } else {
                                              // Every non-success code is reported as an unknown
                                              // device, whatever the actual cause.
                                              mView.showToast(getMsg(R.string.toast_not_device));
                                          }
                                      }
                                  }
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        mView.hideProgress();
                                        mView.showToast(getMsg(R.string.toast_http_fail));
                                        Logger.e("绑定商品", "error:" + throwable.getMessage());
                                    }
                                }
                        )
        );
    }


    /**
     * Error path for getScreenGoods: it hides progress and shows the HTTP-failure toast.
     */
    private void onHttpError(Throwable error) throws Exception {
        mView.hideProgress();
        mView.showToast(getMsg(R.string.toast_http_fail));
    }

    /**
     * Handles three outcomes. Success passes the data's list on, which may be null. E99_NO_DATA
     * gives the view an empty list rather than an error. Any other code shows a failure toast.
     */
    private void onScreenGoodsResult(ResultBean<ScreenGoodsBean> resultBean) throws Exception {
        mView.hideProgress();
        String responseCode = resultBean.getResponseCode();
        if (checkResponseCode(responseCode)) {
            mView.screenGoods(resultBean.getData().getList());
        } else if (TextUtils.equals(responseCode, "E99_NO_DATA")) {
            mView.screenGoods(new ArrayList<>());
        } else {
            mView.showToast(getMsg(R.string.toast_screen_goods_fail));
        }
    }
}
