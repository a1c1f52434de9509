/*
 * Handles the goods lookup result for BindGoodPresenterImpl. On success it shows the first store
 * goods entry. On E01_GOODS_NO_EXIST with a nonzero delay, it schedules GoodsInfoRetryTask on a
 * Handler instead of failing and keeps progress visible. It also registers a disposable that
 * removes the pending callback. The fields keep the presenter, the delay and the original body so
 * the retry can resend the same request.
 */
package com.calvirio.boundtick.focusmart.bindGood;

import android.os.Handler;
import android.text.TextUtils;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.ResultBean;

import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.RequestBody;

class GoodsInfoConsumer implements Consumer<ResultBean<GoodsInfoBean>> {

    final BindGoodPresenterImpl presenter;
    final int delayTime;
    final RequestBody body;

    GoodsInfoConsumer(final BindGoodPresenterImpl presenter, final int delayTime, final RequestBody body) {
        this.presenter = presenter;
        this.delayTime = delayTime;
        this.body = body;
    }

    @Override
    public void accept(ResultBean<GoodsInfoBean> goodsInfoBeanResultBean) throws Exception {
        String code = goodsInfoBeanResultBean.getResponseCode();

        if (presenter.checkResponseCode(code)) {
            presenter.mView.hideProgress();

            List<GoodsInfoBean.StoreGoodsDTOListBean> listBeans = goodsInfoBeanResultBean.getData().getList();
            // Only the first entry is used; a null or empty list counts as a failed lookup.
            if (listBeans != null && !listBeans.isEmpty()) {
                presenter.mView.goodsInfo(listBeans.get(0));
            } else {
                presenter.mView.showToast(presenter.getMsg(R.string.toast_goods_fail));
            }
        } else if (delayTime != 0 && TextUtils.equals("E01_GOODS_NO_EXIST", code)) {
            // Goods not known yet: ask once more after the configured delay (in seconds)
            Handler handler = new Handler();
            Runnable runnable = new GoodsInfoRetryTask(this);
            // The delay is converted to milliseconds, so the default of 5 gives 5000.
            handler.postDelayed(runnable, delayTime * 1000);
            // Disposing the registry removes the pending runnable, so the retry does not run after
            // that point.
            presenter.disposableRegistry.register(Disposables.fromAction(() -> handler.removeCallbacks(runnable)));
        } else {
            // Reached for any other code, and for E01_GOODS_NO_EXIST when delayTime is 0, as on
            // the retry. In these cases the lookup ends with a failure toast.
            presenter.mView.hideProgress();
            presenter.mView.showToast(presenter.getMsg(R.string.toast_goods_fail));
        }
    }
}
