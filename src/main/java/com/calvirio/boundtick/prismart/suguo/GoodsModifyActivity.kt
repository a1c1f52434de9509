/*
 * Shows a form for one goods record and saves it through the presenter, either as an edit of an
 * existing record or as a new record built from a passed-in sku. init reads the Attribute from the
 * intent, picks the mode by whether its sku contains itemSeparate, and fills the form. saveGoods
 * validates the input, writes the form back into goodsInfo, copies it into a GoodsBean and calls
 * changeGoods or createGoods. Results come back through createOrModifyGoodsResult, which on
 * success returns goodsInfo to the caller, or through processResponse, which shows a status
 * message and may redirect to login.
 */
package com.calvirio.boundtick.prismart.suguo

import android.content.Intent
import android.os.Handler
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.databinding.DataBindingUtil
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.common.AppConstants2
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.databinding.ActivitySuguoGoodsEditBinding
import com.calvirio.boundtick.login.LoginActivity
import com.calvirio.boundtick.util.DateUtils
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.boundtick.util.ToastUtils
import org.json.JSONArray

class GoodsModifyActivity : BaseActivity<GoodsPresenter>(), SuGuoBindContract.View2 {

    private lateinit var binding: ActivitySuguoGoodsEditBinding
    /**
     * In edit mode this is the record passed in; in create mode it is replaced by a fresh
     * Attribute that keeps only the sku. saveGoods writes the form into it, and on success it is
     * returned to the caller.
     */
    private var goodsInfo: AllStarGoodsBean.Attribute? = null
    /**
     * True when the incoming sku already contains itemSeparate. It chooses changeGoods or
     * createGoods, and it decides whether the code field is editable and whether saveGoods
     * rebuilds the sku.
     */
    private var isEditMode = false
    private val itemSeparate = '-'

    override fun init() {
        binding = DataBindingUtil.setContentView(this, layoutId)
        goodsInfo = intent.getSerializableExtra("intent_key") as AllStarGoodsBean.Attribute?
        if (goodsInfo == null) {
            // The return is needed because every later step dereferences goodsInfo with !!.
            finish()
            return
        }


        // For example, a sku of "A12-0034" gives edit mode, while "A12" gives create mode.
        isEditMode = goodsInfo!!.sku.contains(itemSeparate)

        binding.contentTitle.tvTitle.text = getString(R.string.text_goods_edit)
        binding.contentTitle.ivTitleBack.setOnClickListener { finish() }

        binding.goodsName.priceNameText.text = appendRequiredMark(getString(R.string.text_goods_name))
        binding.goodsCode.priceNameText.text = appendRequiredMark(getString(R.string.text_goods_code))
        binding.goodsEan.priceNameText.text = getString(R.string.text_goods_barcode)
        binding.goodsPrice.priceNameText.text = appendRequiredMark(getString(R.string.text_goods_price))
        binding.goodsUnit.priceNameText.text = getString(R.string.text_goods_unit)
        binding.goodsOrigin.priceNameText.text = getString(R.string.text_goods_origin)
        binding.goodsSpecification.priceNameText.text = getString(R.string.text_goods_specification)
        binding.goodsShelfCode.priceNameText.text = getString(R.string.text_goods_shelf_code)
        binding.goodsShelfTier.priceNameText.text = getString(R.string.text_goods_shelf_tier)
        binding.goodsShelfColumn.priceNameText.text = getString(R.string.text_goods_shelf_column)

        if (isEditMode) {
            // With limit = 2 only the first separator splits, so "A12-00-34" gives the prefix
            // "A12" and the code "00-34". The code field is then disabled, so the existing sku
            // cannot change.
            val skuItems = goodsInfo!!.sku.split(itemSeparate, limit = 2)
            binding.goodsSku.text = skuItems[0]
            binding.goodsCode.priceValueEdit.setText(skuItems[1])
            binding.goodsCode.priceValueEdit.isEnabled = false
        } else {
            val sku = goodsInfo!!.sku
            // Discarding the passed object means that in create mode every field except sku starts
            // empty.
            goodsInfo = AllStarGoodsBean.Attribute()
            goodsInfo!!.sku = sku
            binding.goodsSku.text = goodsInfo!!.sku
            binding.goodsCode.priceValueEdit.setText("")
            binding.goodsCode.priceValueEdit.isEnabled = true
        }

        binding.goodsName.priceValueEdit.setText(goodsInfo!!.itemName ?: "")
        binding.goodsEan.priceValueEdit.setText(goodsInfo!!.ean ?: "")
        binding.goodsPrice.priceValueEdit.setText(goodsInfo!!.price1 ?: "")
        binding.goodsUnit.priceValueEdit.setText(goodsInfo!!.unit ?: "")
        binding.goodsOrigin.priceValueEdit.setText(goodsInfo!!.placeOfOrigin ?: "")
        binding.goodsSpecification.priceValueEdit.setText(goodsInfo!!.specification ?: "")
        binding.goodsShelfCode.priceValueEdit.setText(goodsInfo!!.shelfCode ?: "")
        binding.goodsShelfTier.priceValueEdit.setText(goodsInfo!!.shelfTier ?: "")
        binding.goodsShelfColumn.priceValueEdit.setText(goodsInfo!!.shelfColumn ?: "")

        var promoText = ""
        // An empty value or "0" means no promotion date and leaves the field blank. Otherwise the
        // string is read as a Long and formatted by DateUtils.getDate.
        if (!goodsInfo!!.promoDateFrom.isNullOrEmpty() && goodsInfo!!.promoDateFrom != "0") {
            promoText = DateUtils.getDate(goodsInfo!!.promoDateFrom!!.toLong())
        }
        binding.promoStart.setText(promoText)

        promoText = ""
        if (!goodsInfo!!.promoDateTo.isNullOrEmpty() && goodsInfo!!.promoDateTo != "0") {
            promoText = DateUtils.getDate(goodsInfo!!.promoDateTo!!.toLong())
        }
        binding.promoEnd.setText(promoText)

        binding.goodsName.priceValueEdit.setInputType(InputType.TYPE_CLASS_TEXT)
        binding.goodsUnit.priceValueEdit.setInputType(InputType.TYPE_CLASS_TEXT)
        binding.goodsOrigin.priceValueEdit.setInputType(InputType.TYPE_CLASS_TEXT)
        binding.goodsSpecification.priceValueEdit.setInputType(InputType.TYPE_CLASS_TEXT)
        binding.goodsShelfCode.priceValueEdit.setInputType(InputType.TYPE_CLASS_TEXT)
        binding.goodsShelfTier.priceValueEdit.setInputType(InputType.TYPE_CLASS_TEXT)
        binding.goodsShelfColumn.priceValueEdit.setInputType(InputType.TYPE_CLASS_TEXT)

        binding.detailSave.setOnClickListener {
            saveGoods()
        }
    }

    override fun getPresenter(): GoodsPresenter {
        return GoodsPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_suguo_goods_edit
    }


    /**
     * Appends "*" and colours only that last character red. For example, "Name" has length 4, so
     * the span covers 4 to 5.
     */
    private fun appendRequiredMark(text: String): SpannableString {
        val start = text.length
        val content = "$text*"
        val spanString = SpannableString(content)
        spanString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorRed)),
            start,
            start + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanString
    }

    private fun saveGoods() {
        // Required fields are checked in the order name, code, price. The first empty one shows
        // its toast and stops the save.
        if (binding.goodsName.priceValueEdit.text.toString().isEmpty()) {
            showToast(getString(R.string.toast_goods_name))
            return
        }
        if (binding.goodsCode.priceValueEdit.text.toString().isEmpty()) {
            showToast(getString(R.string.toast_goods_code))
            return
        }
        if (binding.goodsPrice.priceValueEdit.text.toString().isEmpty()) {
            showToast(getString(R.string.toast_goods_price))
            return
        }

        val promoStartText = binding.promoStart.text.toString().trim()
        // Promotion dates are optional, but a non-empty one must be exactly 8 characters after
        // trimming. Only the length is checked here.
        if (promoStartText.isNotEmpty() && promoStartText.length != 8) {
            showToast(getString(R.string.toast_goods_promo_start))
            return
        }

        val promoEndText = binding.promoEnd.text.toString().trim()
        if (promoEndText.isNotEmpty() && promoEndText.length != 8) {
            showToast(getString(R.string.toast_goods_promo_end))
            return
        }

        //拿到用户编辑信息
        goodsInfo!!.apply {
            this.itemName = binding.goodsName.priceValueEdit.text.toString().trim()
            this.ean = binding.goodsEan.priceValueEdit.text.toString().trim()
            this.price1 = binding.goodsPrice.priceValueEdit.text.toString().trim()
            this.unit = binding.goodsUnit.priceValueEdit.text.toString().trim()
            this.placeOfOrigin = binding.goodsOrigin.priceValueEdit.text.toString().trim()
            this.specification = binding.goodsSpecification.priceValueEdit.text.toString().trim()
            this.shelfCode = binding.goodsShelfCode.priceValueEdit.text.toString().trim()
            this.shelfTier = binding.goodsShelfTier.priceValueEdit.text.toString().trim()
            this.shelfColumn = binding.goodsShelfColumn.priceValueEdit.text.toString().trim()
            // An empty date is stored as "0", the same value that init treats as no date.
            this.promoDateFrom = if (promoStartText.isEmpty()) "0" else DateUtils.getPrisMartDate(promoStartText)
            this.promoDateTo = if (promoEndText.isEmpty()) "0" else DateUtils.getPrisMartDate(promoEndText)
            if (!isEditMode) {
                // In create mode the full sku is the displayed prefix, "-", then the entered code.
                // For example, "A12" and "0034" give "A12-0034", the form that init later treats
                // as edit mode.
                this.sku = binding.goodsSku.text.toString().trim() + "-" + binding.goodsCode.priceValueEdit.text.toString().trim()
            }
            this.price1Description = "1"
        }

        // The presenter receives this copy, not goodsInfo itself. price1Description is always set
        // to "1".
        val goodsBean = GoodsBean().apply {
            this.sku = goodsInfo?.sku
            this.itemName = goodsInfo?.itemName
            this.ean = goodsInfo?.ean
            this.price1 = goodsInfo?.price1
            this.unit = goodsInfo?.unit
            this.placeOfOrigin = goodsInfo?.placeOfOrigin
            this.specification = goodsInfo?.specification
            this.shelfCode = goodsInfo?.shelfCode
            this.shelfTier = goodsInfo?.shelfTier
            this.shelfColumn = goodsInfo?.shelfColumn
            this.promoDateFrom = goodsInfo?.promoDateFrom
            this.promoDateTo = goodsInfo?.promoDateTo
            this.price1Description = "1"
        }

        if (isEditMode) {
            mPresenter.changeGoods(goodsBean)
        } else {
            mPresenter.createGoods(goodsBean)
        }
    }


    /**
     * Only PRISMART_CODE_1001 counts as success. Any other code shows its message and keeps the
     * form open for another attempt.
     */
    override fun createOrModifyGoodsResult(resultCode: String) {
        if (AppConstants2.PRISMART_CODE_1001 == resultCode) {
            showToast(getString(R.string.toast_operate_success))
        } else {
            showToast(ResultMessages.getAllStarMessage(resultCode))
            return
        }

        val intent = Intent()
        // The updated goodsInfo goes back under "intent_key2" with the INTENT_RESULT_FINISH result
        // code, so the calling screen can pick up the change.
        intent.putExtra("intent_key2", goodsInfo)
        setResult(AppConstants2.INTENT_RESULT_FINISH, intent)

        finish()
    }

    /**
     * Maps a numeric status to a toast. Statuses 1007 and 1008 share a message and also open
     * login. Any unlisted status falls back to the toast_goods_save_fail text.
     */
    override fun processResponse(status: Int) {
        when (status) {
            1002 -> {
                showToast(getString(R.string.shopwep_1002))
            }
            1003 -> {
                showToast(getString(R.string.shopwep_1003))
            }
            1004 -> {
                showToast(getString(R.string.shopwep_1004))
            }
            1005 -> {
                showToast(getString(R.string.toast_goods_exist))
            }
            1006 -> {
                showToast(getString(R.string.shopwep_1006))
            }
            1007, 1008 -> {
                showToast(getString(R.string.shopwep_1007))
                // The 200 ms delay lets the toast be posted before gotoLogin starts login and
                // finishes this screen.
                Handler().postDelayed({ gotoLogin() }, 200)
            }
            1508 -> {
                showToast(getString(R.string.text_no_use_vh))
            }
            else -> {
                showToast(getString(R.string.toast_goods_save_fail))
            }
        }
    }

    private fun gotoLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)

        // Finishing removes the edit form from the back stack, so Back from login does not return
        // to it.
        finish()
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    /**
     * This screen only uses the create/modify result, so this and the remaining View2 callbacks
     * are left empty.
     */
    override fun getDeviceCodeResult(dataList: List<String>?, status: Int) {

    }

    override fun submitDataResult(jsonArr: JSONArray?, status: Int) {
    }

    override fun getPrResult(goodsList: List<GoodsBean>?) {
    }

    override fun queryGoodsResult(itemList: ArrayList<GoodsBean>?, goodsPosition: Int) {

    }


}
