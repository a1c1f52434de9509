package com.calvirio.boundtick.common

import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import okhttp3.RequestBody

/**
 * Base of the models that build their own request bodies, in the envelope ApiRequestPresenter makes.
 */
open class AppModel {
    private val envelope = object : ApiRequestPresenter<BaseModel, BaseView>() {
        override fun getModel(): BaseModel? = null

        override fun onStart() {
        }
    }

    fun <T> beanToWiseRequestBody(data: T): RequestBody = envelope.beanToWiseRequestBody(data)
}
