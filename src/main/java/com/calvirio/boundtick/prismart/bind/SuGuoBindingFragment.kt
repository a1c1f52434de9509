/*
 * Screen where a user fills a set of goods rows and then binds them to one device code typed or
 * scanned into rightEdi4. Each row comes from createItem; pressing Enter or scanning starts a
 * lookup, and the presenter sends the matches back to queryGoodsResult. There, a single match
 * fills the row through saveGoodsInfo, and several matches open a chooser whose pick returns
 * through handleDialogSelectedItem. Position -1 marks a lookup made for rightEdi4 rather than for
 * a row; a single match there asks the presenter for the device code, which getDeviceCodeResult
 * receives before calling checkAndSubmit. The per-row state lives in attributes2, indexed by row
 * position, and attributeBySku holds the full attribute of each saved goods; a successful submit
 * clears the rows and attributes2.
 */
package com.calvirio.boundtick.prismart.bind

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.AllStarGoodsBean.Attribute
import com.calvirio.boundtick.bean.AllStarGoodsBean.PageData
import com.calvirio.boundtick.bean.BindDataBean
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.common.ScanActivityProvider
import com.calvirio.boundtick.prismart.bean.PriceBindBean
import com.calvirio.boundtick.prismart.bind.TemplateBindContract.BindingView
import com.calvirio.boundtick.prismart.suguo.GoodsModifyActivity
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.common.utils.SpUtils
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import org.json.JSONArray

class SuGuoBindingFragment : BaseBindingFragment<BindingPresenter>(), BindingView {

    /**
     * Filled by saveGoodsInfo and read by a row's edit button, which sends the full attribute for
     * that row's sku to GoodsModifyActivity.
     */
    private val attributeBySku: HashMap<String, Attribute> = HashMap()

    override fun getPresenter(): BindingPresenter = BindingPresenter()

    /**
     * Inflates one goods row. Position is zero-based, but the label shows position + 1, so row 0
     * reads as goods "1". The edit button stays hidden until saveGoodsInfo accepts a goods for
     * this row.
     */
    override fun createItem(position: Int): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_item_goods_edit, null, false)
        val tvPosition = view.findViewById<TextView>(R.id.tv_item_goods_sku)
        val etSku = view.findViewById<EditText>(R.id.et_item_goods_sku)
        val tvInfo = view.findViewById<TextView>(R.id.tv_item_goods_name)
        val constraintLayoutScan = view.findViewById<ConstraintLayout>(R.id.constraintLayoutScan)
        val tvEdit = view.findViewById<TextView>(R.id.tv_item_goods_edit)

        etSku.hint = getString(R.string.text_input_code_or_name1)
        val pos = position + 1
        tvPosition.text = getString(R.string.goods, "$pos")
        tvInfo.text = getString(R.string.please_input_goodsnumber)
        tvEdit.isVisible = false

        // Tapping anywhere on the row makes the code field focusable, focuses it and opens the
        // soft keyboard on it.
        view.setOnClickListener {
            etSku.requestFocus()
            etSku.isFocusable = true
            etSku.isFocusableInTouchMode = true
            etSku.requestFocus()
            val inputManager =
                etSku.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(etSku, 0)
        }
        // Scanning needs the camera permission. setScanType records which row the scan is for
        // before the scan activity starts with request code 1; a refusal shows the camera
        // permission message instead.
        constraintLayoutScan.setOnClickListener {
            AndPermission.with(this@SuGuoBindingFragment).runtime().permission(
                Permission.Group.CAMERA
            ).onGranted {
                val permissionOn = Intent(activity, ScanActivityProvider.getScanActivity())
                setScanType(position)
                startActivityForResult(permissionOn, 1)
            }.onDenied {
                showAlertDialog(getString(R.string.toast_camera_permission))
            }.start()
        }
        // Only the key-down half of Enter starts the lookup, so one press runs it once. The lookup
        // runs 200 ms later on this thread's looper, and returning false leaves the event
        // unconsumed.
        etSku.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                Handler(Looper.myLooper()!!).postDelayed(
                        {
                            queryGoods(position)
                        }, 200)
            }
            false
        }
        // Does nothing while the row has no saved sku; otherwise it opens the edit screen with the
        // row position as the request code.
        tvEdit.setOnClickListener {
            val itemRawCode = attributes2[position].sku
            if (itemRawCode.isEmpty()) return@setOnClickListener
            val intent = Intent(activity, GoodsModifyActivity::class.java)
            intent.putExtra("intent_key", attributeBySku[attributes2[position].sku])
            startActivityForResult(intent, position)
        }
        return view
    }

    /**
     * 1001 is the success status here, as it is for resultCode in submitDataResult. Any other
     * status goes to processResponse, and an empty list leaves rightEdi4 focused and selected for
     * a new entry.
     */
    override fun getDeviceCodeResult(dataList: List<String>?, status: Int) {
        if (status != 1001) {
            processResponse(status)
            return
        }
        if (dataList.isNullOrEmpty()) {
            showAlertDialog(getString(R.string.toast_no_bind_device))
            binding.rightEdi4.requestFocus()
            binding.rightEdi4.findFocus()
            binding.rightEdi4.selectAll()
            return
        }
        //可能存在多个设备
        val contiueSubmit = HashSet(dataList).size <= 1
        if (contiueSubmit) {
            //更新数据
            binding.rightEdi4.setText(dataList[0])
            checkAndSubmit()
        } else {
            showAlertDialog(getString(R.string.toast_bind_more_device))
            binding.rightEdi4.requestFocus()
            binding.rightEdi4.findFocus()
            binding.rightEdi4.selectAll()
        }
    }

    /**
     * A chooser pick is accepted only when price1Description is "1". It is then sent back through
     * queryGoodsResult as a one-item list, so it follows the same single-match path as a direct
     * lookup.
     */
    override fun handleDialogSelectedItem(itemBean: PageData, position: Int) {
        if (itemBean.attribute.price1Description == "1") {
            queryGoodsResult(arrayListOf(itemBean), position, null)
        } else {
            showAlertDialog(getString(R.string.toast_goods_edit_unenable))
            Handler(Looper.myLooper()!!).postDelayed({ refocusItem(position) }, 200)
        }
    }

    override fun processResponse(status: Int) {
        processMessage(status)
    }

    override fun queryGoods(position: Int, deviceCode: String) {
        presenter.queryGoods(position, deviceCode, true)
    }

    /**
     * goodsPosition -1 means the lookup was for rightEdi4; any other value is a row index.
     */
    override fun queryGoodsResult(dataLIst: List<PageData>?, goodsPosition: Int,sku: String?) {
        when (goodsPosition) {
            -1 -> {
                if (dataLIst.isNullOrEmpty()) {
                    showAlertDialog(
                        getString(
                            R.string.toast_find_esl_empty_goods,
                            binding.rightEdi4.text.toString().trim()
                        )
                    )
                } else {
                    // A single match passes its sku to getDeviceCode; several matches open the
                    // chooser, still marked with position -1.
                    if (dataLIst.size == 1) {
                        //只有一个可以直接上传
                        val sku = dataLIst[0].attribute.sku
                        presenter.getDeviceCode(sku)
                    } else {
                        showGoodsDialog(dataLIst, goodsPosition)
                    }
                }
                // Selecting the whole text of rightEdi4 lets the next scan or typed input replace
                // it.
                binding.rightEdi4.setSelection(0, binding.rightEdi4.text.length)
            }
            else -> {
                if (dataLIst.isNullOrEmpty()) {
                    // The not-found handling runs after a 200 ms delay, the same delay the other
                    // refocus steps use.
                    Handler(Looper.myLooper()!!).postDelayed({ onGoodsNotFound(goodsPosition) }, 200)
                } else {
                    if (dataLIst.size > 1) {
                        showGoodsDialog(dataLIst, goodsPosition)
                    } else if (dataLIst.size == 1) {
                        //只有一个可以直接赋值
                        saveGoodsInfo(goodsPosition, dataLIst[0])
                        // Moves focus to the next row, or to rightEdi4 after the last row. For
                        // example, with 4 rows, saving row 3 gives 4, which is not less than 4, so
                        // rightEdi4 takes the focus.
                        val nextPosition = goodsPosition + 1
                        if (nextPosition < binding.llParent.childCount) {
                            getEditTextAt(nextPosition)?.requestFocus()
                            getEditTextAt(nextPosition)?.findFocus()
                        } else {
                            binding.rightEdi4.requestFocus()
                            binding.rightEdi4.findFocus()
                        }
                    }
                }
            }
        }
    }

    /**
     * Rejects goods whose price1Description is not "1" and refocuses the row after 200 ms.
     * Accepted goods get a label: a sku containing "-" gets the name and price added when they are
     * present, so "12-3", "Tea" and "5" give "12-3 / Tea / 5", and the button reads as edit. Any
     * other sku shows alone, and the button reads as create.
     */
    override fun saveGoodsInfo(goodsPosition: Int, dialogBean: PageData) {
        if ("1" != dialogBean.attribute.price1Description) {
            Handler(Looper.myLooper()!!).postDelayed({ refocusItemAfterUnenable(goodsPosition) }, 200)
            showAlertDialog(getString(R.string.toast_goods_edit_unenable))
            return
        }
        val stringBuffer = StringBuffer()
        stringBuffer.append(dialogBean.attribute.sku)
        if (dialogBean.attribute.sku.contains("-")) {
            if (!dialogBean.attribute.itemName.isNullOrEmpty()) {
                stringBuffer.append(" / ${dialogBean.attribute.itemName}")
            }
            val price = dialogBean.attribute.price1
            if (!price.isNullOrEmpty()) {
                stringBuffer.append(" / ${dialogBean.attribute.price1}")
            }
            getGoodsEditView(goodsPosition)?.text = getString(R.string.text_edit)
        } else {
            getGoodsEditView(goodsPosition)?.text = getString(R.string.text_create_goods)
        }

        // The stored attribute is also stamped with its row, so the edit screen receives the
        // position along with the goods.
        attributeBySku[dialogBean.attribute.sku] = dialogBean.attribute
        dialogBean.attribute.position = goodsPosition

        attributes2[goodsPosition].sku = dialogBean.attribute.sku
        attributes2[goodsPosition].itemName = dialogBean.attribute.itemName
        attributes2[goodsPosition].position = goodsPosition
        // Info is whatever the row's field held at save time, trimmed, not the sku.
        attributes2[goodsPosition].info = getEditTextAt(goodsPosition)?.text.toString().trim()
        // A comma list "a,b" becomes ["a","b"], and a null or empty value becomes an empty list.
        // On an exception, the raw value is kept as a single item.
        val eans = dialogBean.attribute.ean
        var list: List<String> = arrayListOf()
        try {
            if (!eans.isNullOrEmpty() && eans.isNotEmpty()) {
                list = eans.split(",")
            }
            attributes2[goodsPosition].eanList = list
        } catch (e: Exception) {
            list = arrayListOf(eans)
            attributes2[goodsPosition].eanList = list
        }
        attributes2[goodsPosition].isCreate = false
        getGoodsEditView(goodsPosition)?.isVisible = true
        getTvNameStateValue(goodsPosition)?.visibility = View.GONE
        getGoodsNameView(goodsPosition)?.text = stringBuffer
    }

    /**
     * The number of rows comes from preferences and defaults to 4 when nothing is stored.
     */
    override fun setGoodsCount(): Int {
        return SpUtils.getInt(MyApplication.getContext(), "bind_goods_count", 4)
    }

    /**
     * The stored options are a comma-separated string. An empty stored value returns null, and so
     * does a failed split.
     */
    override fun setGoodsCountOptions(): List<String>? {
        val count = SpUtils.getString(MyApplication.getContext(), "bind_goods_options", "")
        if (count.isEmpty()) return null
        var strings: List<String>? = null
        try {
            strings = count.split(",").toList()
        } catch (e: Exception) {
        }
        return strings
    }

    override fun showAlertDialog(message: String) {
        showMessageDialog(activity, message)
    }

    override fun showToast(msg: String?) {
        msg?.let { ToastUtils.showToast(it) }
    }

    /**
     * The current number of rows goes with the bean, so the presenter knows how many rows to read.
     */
    override fun submitData(bean: BindDataBean) {
        presenter.submitData(bean, null, binding.llParent.childCount)
    }

    /**
     * On failure the message is shown and rightEdi4 is selected for correction. On success, the
     * reset, and closing the activity when isFinish is set, run after 200 ms.
     */
    override fun submitDataLuminaResult(
        isBindSuccess: Boolean,
        message: String,
        isFinish: Boolean,
    ) {
        if (!isBindSuccess) {
            showMessageDialog(activity, message)
            binding.rightEdi4.setSelection(binding.rightEdi4.text.length)
            binding.rightEdi4.selectAll()
        } else {
            Handler(Looper.myLooper()!!).postDelayed({ onBindSuccessAndFinish(isFinish) }, 200)
            Log.i(TAG, "更新UI完毕")
        }
    }

    /**
     * A null or empty array is treated as a failed call and handled by status. Otherwise only
     * entries whose resultCode is not 1001 are kept, each with its code as text in bak and its
     * eslId.
     */
    override fun submitDataResult(jsonArr: JSONArray?, status: Int) {
        val responseList: MutableList<PriceBindBean> = mutableListOf<PriceBindBean>()
        if (null == jsonArr || jsonArr.length() == 0) {
            processResponse(status)
            binding.rightEdi4.setSelection(0, binding.rightEdi4.text.length)
            return
        }
        val length = jsonArr.length()
        for (i in 0 until length) {
            val json = jsonArr.getJSONObject(i)
            if (json.optInt("resultCode") != 1001) {
                val priceBindBean = PriceBindBean()
                priceBindBean.bak = "" + json.optInt("resultCode")
                priceBindBean.setESLID(json.optString("eslId"))
                responseList.add(priceBindBean)
            }
        }
        // With no failed entries, the bind succeeded: the rows are reset after 200 ms and the
        // stored "bing_list" value is cleared. Otherwise one dialog opens for each failed code.
        if (responseList.size == 0) {
            Log.i("Bind", "responseList.size()==" + responseList.size)
            Handler(Looper.myLooper()!!).postDelayed({ onBindSuccess() }, 200)
            Log.i(TAG, "更新UI完毕")
            SpUtils.putPrismartString(activity, "bing_list", "")
        } else {
            responseList.forEach {
                showAlertDialog(ResultMessages.getPrisMartMessage(it.bak))
            }
            binding.rightEdi4.setSelection(0, binding.rightEdi4.text.length)
        }
    }

    /**
     * These row lookups return null for a position at or past the row count, which is why callers
     * use ?. on them.
     */
    private fun getGoodsEditView(position: Int) =
        if (binding.llParent.childCount > position) binding.llParent.getChildAt(
            position
        ).findViewById<TextView>(R.id.tv_item_goods_edit)
        else null

    private fun getGoodsNameView(position: Int) =
        if (binding.llParent.childCount > position) binding.llParent.getChildAt(
            position
        ).findViewById<TextView>(R.id.tv_item_goods_name)
        else null

    private fun getGoodsStateView(position: Int) =
        if (binding.llParent.childCount > position) binding.llParent.getChildAt(
            position
        ).findViewById<TextView>(R.id.tv_goods_state)
        else null

    private fun getGoodsInfoLayout(position: Int) =
        if (binding.llParent.childCount > position) binding.llParent.getChildAt(
            position
        ).findViewById<LinearLayout>(R.id.ll_goods_info)
        else null

    /**
     * Focuses the row's code field and selects its text, so the user can retype after a rejected
     * pick.
     */
    private fun refocusItem(position: Int) {
        getEditTextAt(position)?.requestFocus()
        getEditTextAt(position)?.findFocus()
        getEditTextAt(position)?.selectAll()
    }

    private fun getTvNameStateValue(position: Int) =
        if (binding.llParent.childCount > position) binding.llParent.getChildAt(
            position
        ).findViewById<TextView>(R.id.tv_to_add)
        else null

    private fun getTvNameValue(position: Int) =
        if (binding.llParent.childCount > position) binding.llParent.getChildAt(
            position
        ).findViewById<TextView>(R.id.tv_item_goods_name_value)
        else null

    /**
     * Hides the goods details and shows the to-add marker. The dialog is shown only while the
     * fragment is attached, because this runs delayed and getString throws on a detached fragment.
     */
    private fun onGoodsNotFound(position: Int) {
        getTvNameValue(position)?.visibility = View.GONE
        getTvNameStateValue(position)?.visibility = View.VISIBLE
        getGoodsStateView(position)?.visibility = View.GONE
        getGoodsInfoLayout(position)?.visibility = View.GONE
        // 获取输入框焦点
        getEditTextAt(position)?.requestFocus()
        getEditTextAt(position)?.findFocus()
        getEditTextAt(position)?.selectAll()
        if (isAdded) {
            showAlertDialog(getString(R.string.toast_no_goods))
        }
    }

    /**
     * Clears every row's views and every attributes2 entry back to empty, empties rightEdi4 and
     * returns the focus to the first row.
     */
    private fun resetAllItems() {
        val childCount: Int = binding.llParent.childCount
        for (position in 0 until childCount) {
            getEditTextAt(position)?.setText("")
            getTvNameValue(position)?.visibility = View.GONE
            getTvNameStateValue(position)?.visibility = View.VISIBLE
            getGoodsInfoLayout(position)?.visibility = View.GONE
            getGoodsStateView(position)?.visibility = View.GONE
            getGoodsEditView(position)?.visibility = View.GONE
            getGoodsNameView(position)?.text = getString(R.string.please_input_goodsnumber)
        }

        for (i in 0 until attributes2.size) {
            val itemsData: Attribute = attributes2[i]
            itemsData.position = 0
            itemsData.sku = ""
            itemsData.itemName = ""
            itemsData.info = ""
            itemsData.eanList = mutableListOf()
            itemsData.isCreate = false
        }
        binding.rightEdi4.setText("")
        getEditTextAt(0)?.requestFocus()
        getEditTextAt(0)?.findFocus()
    }

    /**
     * Used after saveGoodsInfo rejects a goods, so the same row can take another code.
     */
    private fun refocusItemAfterUnenable(position: Int) {
        getEditTextAt(position)?.requestFocus()
        getEditTextAt(position)?.findFocus()
        getEditTextAt(position)?.selectAll()
    }

    /**
     * Closes the activity only when the presenter reported isFinish; otherwise the screen stays
     * open, cleared for the next bind.
     */
    private fun onBindSuccessAndFinish(finish: Boolean) {
        showToast(getString(R.string.binding_is_ok))

        //重置所有数据
        resetAllItems()
        if (finish) activity?.finish()
    }

    /**
     * Resets without closing; this is the path used by submitDataResult.
     */
    private fun onBindSuccess() {
        ToastUtils.showToast(getString(R.string.binding_is_ok))

        resetAllItems()
    }
}
