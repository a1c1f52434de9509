/*
 * Serves goods lookups for the change-price presenter by handing each query, by SKU code or by
 * goods name, to a shared GoodsSearchRepository. Each method returns the repository's Disposable
 * so the caller can register and cancel the request.
 */
package com.calvirio.boundtick.focusmanager.ui.changePrice

import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.common.GoodsSearchRepository
import io.reactivex.disposables.Disposable

class ChangePriceModel : GoodsQueryContract.Model {

    /**
     * Built on the first query and then reused for every later query from this model instance.
     */
    private val repository: GoodsSearchRepository by lazy { GoodsSearchRepository() }

    /**
     * Only onSuccess is wrapped in a new lambda; onFailure goes to the repository unchanged.
     */
    override fun queryGoods(
        code: String,
        onSuccess: (AllStarGoodsBean) -> Unit,
        onFailure: (resultCode: String, resultMsg: String) -> Unit
    ): Disposable = repository.queryGoodsBySku(code, { onSuccess(it) }, onFailure)

    override fun queryGoodsByName(
        goodsName: String,
        onSuccess: (AllStarGoodsBean) -> Unit,
        onFailure: (resultCode: String, resultMsg: String) -> Unit
    ): Disposable = repository.queryGoodsByName(goodsName, { onSuccess(it) }, onFailure)

}
