/*
 * Builds the goods-entry rows of a template binding screen. The user picks how many goods to bind,
 * then fills one row per goods by typing a code or name and pressing Enter, or by scanning with
 * the camera. The count and its options come from the template held by the host
 * TemplateBindActivity, with values saved through SpUtils as a fallback. template is assigned only
 * in setGoodsCount, so setGoodsCountOptions and submitData see null until that has run. Each
 * submit passes the current number of rows in llParent to the presenter as the goods count.
 */
package com.calvirio.boundtick.prismart.bind

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.bean.BindDataBean
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.common.ScanActivityProvider
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateBean
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateBindActivity
import com.calvirio.common.utils.SpUtils
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

class TemplateBindFragment : BindingFragment() {
    private var template: TemplateBean? = null
    private var showSelectGoods = true

    /**
     * Makes the field focusable, including in touch mode, before asking the input method to show
     * the keyboard for it; flags 0 means no special show flags.
     */
    private fun showKeyboardFor(goodsNameText: EditText, view: View) {
        goodsNameText.requestFocus()
        goodsNameText.isFocusable = true
        goodsNameText.isFocusableInTouchMode = true
        goodsNameText.requestFocus()
        val imm: InputMethodManager =
            goodsNameText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(goodsNameText, 0)
    }

    private fun requestCameraPermission(
        view: TemplateBindFragment,
        position: Int,
        itemView: View?
    ) {
        // Asks at runtime for the camera permission group. On grant it opens the scanner for this
        // row, and on denial it shows a dialog instead.
        AndPermission.with(view.context)
            .runtime()
            .permission(Permission.Group.CAMERA)
            .onGranted(object : Action<List<String>> {
                override fun onAction(permissions: List<String>) {
                    openScanActivity(view, position, permissions)
                }
            }).onDenied(object : Action<List<String>> {
                override fun onAction(permissions: List<String>) {
                    showCameraPermissionDenied(view, permissions)
                }
            }).start()
    }

    private fun openScanActivity(
        view: TemplateBindFragment,
        position: Int,
        permissions: List<String>
    ) {
        val intent = Intent(view.activity, ScanActivityProvider.getScanActivity())
        // The row index is recorded before launch, and the scan activity is started with request
        // code 1.
        view.setScanType(position)
        view.startActivityForResult(intent, 1)
    }

    private fun showCameraPermissionDenied(
        view: TemplateBindFragment,
        permissions: List<String>
    ) {
        view.showAlertDialog(view.getString(R.string.toast_camera_permission))
    }

    private fun handleEnterKey(
        view: TemplateBindFragment,
        position: Int,
        itemView: View?,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Only the key-down half of Enter triggers a lookup, so one press queries once. The query
        // is posted 200 ms later on the current thread's looper, which the key listener's thread
        // is expected to have. Returning false leaves the key event unconsumed for default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && (event.action == KeyEvent.ACTION_DOWN)) {
            Handler(Looper.myLooper()!!).postDelayed({
                queryGoodsDelayed(view, position)
            }, 200)
        }
        return false
    }

    private fun queryGoodsDelayed(view: TemplateBindFragment, position: Int) {
        view.queryGoods(position)
    }

    override fun setupGoodsCountList() {
        // A screen count of 0 forces the goods selector and its rows off, even if the activity
        // asked to show them.
        if (getMScreenCount() == 0) {
            showSelectGoods = false
        }
        if (showSelectGoods) {
            mBinding.viewDivider1.visibility = View.VISIBLE
            mBinding.viewDivider2.visibility = View.VISIBLE
        } else {
            mBinding.viewDivider1.visibility = View.GONE
            mBinding.viewDivider2.visibility = View.GONE
        }

        mBinding.llSelectGoods.visibility = if (showSelectGoods) View.VISIBLE else View.GONE
        mBinding.llParent.visibility = if (showSelectGoods) View.VISIBLE else View.GONE
        if (!showSelectGoods) {
            return
        }
        // When no options are configured, they default to "1" through the screen count, e.g. a
        // count of 3 gives ["1","2","3"].
        var goodsOptions = setGoodsCountOptions()
        if (goodsOptions == null) {
            goodsOptions = Array(getMScreenCount()) {
                "${it + 1}"
            }.toList()
        }
        val mGoodsCountAdapter = BindGoodsCountAdapter(requireContext(), goodsOptions)
        mBinding.rvBindGoodsCount.adapter = mGoodsCountAdapter
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.rvBindGoodsCount.layoutManager = linearLayoutManager

        // it is the chosen count. Growing from 1 row to 3 appends rows built for indexes 1 and 2.
        // Shrinking from 4 to 2 removes index 3 and then index 2, resetting attributes2 at those
        // indexes. A choice of 0 switches full screen on.
        mGoodsCountAdapter.setAdapterItemClickListener {
            val childViewCount = mBinding.llParent.childCount
            if (it > childViewCount) {
                for (i in 0 until it - childViewCount) {
                    mBinding.llParent.addView(createItem(childViewCount + i))
                }
            } else if (it < childViewCount) {//删除多余的条目，并清空对应索引的数据
                for (i in childViewCount downTo (it + 1)) {
                    mBinding.llParent.removeViewAt(i - 1)
                    attributes2[i - 1].sku = ""
                    attributes2[i - 1].itemName = ""
                    attributes2[i - 1].info = ""
                    attributes2[i - 1].position = -1
                    attributes2[i - 1].isCreate = false
                }

            }
            getEditTextAt(0)?.requestFocus()
            getEditTextAt(0)?.findFocus()
            setMIsFullScreen(it == 0)
        }
        // attributes2 gets one blank entry per goods up to the last option, e.g. options
        // ["1","2","4"] give 4 entries, which the removal branch above indexes into. parseInt
        // throws if that option is not an integer.
        val lastItem = Integer.parseInt(goodsOptions[goodsOptions.size - 1])
        for (i in 0 until lastItem) {
            val item = AllStarGoodsBean.Attribute()
            item.sku = ""
            item.itemName = ""
            item.info = ""
            item.position = 0
            item.eanList = arrayListOf()
            item.isCreate = false
            attributes2.add(item)
        }
        // Only the first row exists at start, and its code field takes focus.
        mBinding.llParent.addView(createItem(0))
        getEditTextAt(0)?.requestFocus()
        getEditTextAt(0)?.findFocus()
    }

    override fun setGoodsCount(): Int {
        // Casting the host to TemplateBindActivity throws if the fragment is attached elsewhere.
        template = (activity as TemplateBindActivity).checkTemplate
        showSelectGoods = (activity as TemplateBindActivity).isShowSelectGoods
        return try {
            // Uses the last scene number, e.g. ["1","2","4"] gives 4. Any failure, such as a null
            // template, an empty list or a non-numeric entry, falls back to the saved
            // "bind_goods_count", or 4.
            template?.sceneNumberList?.get(template?.sceneNumberList!!.size - 1)!!.toInt()
        } catch (e: Exception) {
            SpUtils.getInt(MyApplication.getContext(), "bind_goods_count", 4)
        }
    }

    @SuppressLint("InflateParams")
    override fun createItem(position: Int): View {
        // The row is inflated with no parent and is attached later by llParent.addView, which is
        // why the InflateParams lint warning is suppressed.
        val view = LayoutInflater.from(
            activity
        ).inflate(R.layout.layout_item_goods1, null, false)
        val goodsSkuTv: TextView = view.findViewById(R.id.tv_item_goods_sku)
        val goodsSkuText: EditText = view.findViewById(R.id.et_item_goods_sku)
        val goodsNameTv: TextView = view.findViewById(R.id.tv_item_goods_name)
        val scanMacro: ConstraintLayout = view.findViewById(R.id.constraintLayoutScan)
        goodsSkuText.hint = getString(R.string.text_input_code_or_name1)
        // Labels are numbered from 1, so the row at position 0 reads as goods 1.
        goodsSkuTv.text = getString(R.string.goods, "${position + 1}")
        goodsNameTv.text = getString(R.string.goods_name, "${position + 1}")
        view.setOnClickListener { showKeyboardFor(goodsSkuText, it) }
        scanMacro.setOnClickListener {
            requestCameraPermission(this, position, it)
        }
        goodsSkuText.setOnKeyListener { v, keyCode, event ->
            handleEnterKey(this, position, v, keyCode, event)
        }
        return view
    }

    override fun setGoodsCountOptions(): List<String>? {
        val goodsCountListTemp: MutableList<String>? = template?.sceneNumberList
        // Without template scene numbers, options come from the saved comma-separated
        // "bind_goods_options" string, e.g. "1,2,4" gives ["1","2","4"]. An empty string yields
        // null, and the caller then falls back to counting up to the screen count.
        return if (goodsCountListTemp == null || goodsCountListTemp.isEmpty()) {
            val goodsCount: String =
                SpUtils.getString(
                    MyApplication.getContext(),
                    "bind_goods_options",
                    ""
                )
            if (goodsCount.isEmpty()) null else {
                try {
                    goodsCount.split(",").toList()
                } catch (e: Exception) {
                    null
                }
            }
        } else {
            // "0" entries are removed in place from the template's own list, e.g. ["0","1","3"]
            // becomes ["1","3"]. If nothing is left, null is returned.
            val each = goodsCountListTemp.iterator()
            while (each.hasNext()) {
                if (each.next() == "0") {
                    each.remove()
                }
            }
            if (goodsCountListTemp.isEmpty()) null else goodsCountListTemp
        }
    }

    override fun showAlertDialog(message: String) {
        showMessageDialog(activity, message)
    }

    override fun submitData(bean: BindDataBean) {
        // The goods count sent is the number of rows currently in llParent, not the highest option
        // offered.
        presenter.submitData(bean, template, mBinding.llParent.childCount)
    }
}
