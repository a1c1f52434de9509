/*
 * Implements the image model by posting the body to the goods image endpoint through ApiService,
 * with RxSchedulers.rxSchedulerHelper() composed onto the result.
 */
package com.calvirio.boundtick.focusmart.goodsDetail

import com.calvirio.boundtick.api.ApiEndpoints.DeviceApiEndpoints
import com.calvirio.boundtick.api.ApiEndpoints.HOST
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.Observable
import okhttp3.RequestBody

class GoodsImageModel: GoodsImageContract.Model {

    override fun getImageData(body: RequestBody): Observable<ResultBean<GoodsImgResultBean>> {
        // The body is the serialized RequestImageListBean built by GoodsImagePresenter.
        return RetrofitHelper.getApi(ApiService::class.java)
            .getGoodsImgInfo(HOST + DeviceApiEndpoints.getGoodsImg,body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }
}
