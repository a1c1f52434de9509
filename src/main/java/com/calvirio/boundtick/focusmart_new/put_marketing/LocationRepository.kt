/*
 * Supplies location data for LocationPresenterImpl. It posts the given request body to the
 * marketing location address, built from the host constant plus the endpoint path, and returns the
 * Observable after applying the shared RxSchedulers transformer.
 */
package com.calvirio.boundtick.focusmart_new.put_marketing

import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.ResultListBean
import com.calvirio.boundtick.focusmart_new.bean.MaerketingLocationBean
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.Observable
import okhttp3.RequestBody

class LocationRepository : LocationContract.LocationModel {

    override fun getPutLocation(body: RequestBody): Observable<ResultBean<ResultListBean<MaerketingLocationBean>>> =
            RetrofitHelper.getApi(ApiService::class.java)
                    .getMarketingLocation(
                            ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.MARKETING_LOCATION,
                            body
                    )
                    .compose(RxSchedulers.rxSchedulerHelper())

}
