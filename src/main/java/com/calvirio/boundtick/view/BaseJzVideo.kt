package com.calvirio.boundtick.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.jzvd.JzvdStd

class BaseJzVideo : JzvdStd {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var errorListener: (() -> Unit)? = null

    override fun init(context: Context?) {
        super.init(context)
        // The retry layout is hidden as soon as the base init has run; errorListener handles errors.
        mRetryLayout.visibility = View.INVISIBLE
    }

    /**
     * super.onError runs for every error, but errorListener fires only when what equals 1.
     */
    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        if (what == 1) {
            errorListener?.invoke()
        }
    }
}
