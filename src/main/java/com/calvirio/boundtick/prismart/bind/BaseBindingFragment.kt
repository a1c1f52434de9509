/*
 * Runs the shared screen for binding goods to a price tag. It inflates one layout, builds a
 * horizontal row of count options, and keeps a column of goods item views beside a list of
 * attribute records at the same indexes, which subclasses fill in. A tag id can be typed in the
 * lower field, come from a camera scan, or be picked in the goods dialog. Each one goes through
 * getDeviceCode, which sorts it by shape and either submits it or treats it as a goods barcode.
 * checkAndSubmit checks and reshapes the id, then submitBindData packs every attribute record into
 * one BindDataBean for the subclass.
 */
package com.calvirio.boundtick.prismart.bind

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.bean.BindDataBean
import com.calvirio.boundtick.bean.BindGoodsBean
import com.calvirio.boundtick.common.BaseFragment
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.common.TipDialog
import com.calvirio.boundtick.common.ScanActivityProvider
import com.calvirio.boundtick.databinding.FragmentPriceBindBinding
import com.calvirio.boundtick.login.LoginActivity
import com.calvirio.boundtick.prismart.bean.PriceBindBean
import com.calvirio.boundtick.util.PrismartUtils
import com.calvirio.boundtick.view.DensityUtils
import com.calvirio.common.mvp.base.BasePresenter
import com.umeng.analytics.MobclickAgent
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

/**
 * Subclasses supply item views, goods lookup, submission and dialogs. This base owns the binding,
 * the count row and the attribute list. init runs from createView, so mBinding is assigned before
 * any other member reads it.
 */
abstract class BaseBindingFragment<T : BasePresenter<*, *>> : BaseFragment<T>() {
    protected lateinit var mBinding: FragmentPriceBindBinding

    /**
     * A value of -1 means no scan is pending and 9000 means a tag-id scan. Any other value is the
     * index of the item whose edit text gets the scanned text. onActivityResult resets it to -1.
     */
    private var scanType = -1
    /**
     * init replaces it with setGoodsCount before the count row is built. It only matters when
     * setGoodsCountOptions returns null, where it gives the default options "1" to screenCount.
     */
    private var screenCount = 4
    /**
     * Sent with every submission. The count listener sets it to true only when the chosen count is
     * 0.
     */
    private var fullScreen = true
    /**
     * One record per slot up to the largest count option. The record at index i belongs to the
     * item view at index i in llParent.
     */
    private var attributes = ArrayList<AllStarGoodsBean.Attribute>()

    private val codePrefixStart = "2130"
    private val codePrefixEnd = "2137"

    override fun createView(inflater: LayoutInflater): View {
        mBinding = FragmentPriceBindBinding.inflate(inflater)
        init()
        return mBinding.root
    }


    abstract fun setGoodsCount(): Int
    abstract fun createItem(position: Int): View
    abstract fun setGoodsCountOptions(): List<String>?
    abstract fun handleDialogSelectedItem(itemBean: AllStarGoodsBean.PageData, position: Int)
    abstract fun queryGoods(position: Int, deviceCode: String)
    abstract fun submitData(bean: BindDataBean)
    abstract fun showAlertDialog(message: String)
    abstract fun saveGoodsInfo(requestCode: Int, pageData: AllStarGoodsBean.PageData)

    /**
     * Example with null options and screenCount 4: the options are "1".."4", four blank records
     * are made, and one item view is shown at the start.
     */
    protected open fun setupGoodsCountList() {
        val goodsCountOptions = setGoodsCountOptions()
        val options = goodsCountOptions ?: Array(screenCount) { (it + 1).toString() }.toMutableList()

        // 1 创建适配器
        val adapter = BindGoodsCountAdapter(
            requireContext(),
            options,
        )

        // 2 设置适配器
        mBinding.rvBindGoodsCount.adapter = adapter

        // 3 设置布局管理器
        mBinding.rvBindGoodsCount.layoutManager =
            LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

        // TemplateBindFragment subclasses keep the layout's own padding and colours; every other
        // subclass gets 12dp side padding and white backgrounds.
        if (this !is TemplateBindFragment) {
            mBinding.llParent.setPadding(DensityUtils.getDp(12).toInt(), 0, DensityUtils.getDp(12).toInt(), 0)
            mBinding.llParent.setBackgroundResource(R.color.white)
            mBinding.viewDivider1.setBackgroundResource(R.color.white)
            mBinding.viewDivider2.setBackgroundResource(R.color.white)
        }

        // 4 设置数量的点击监听
        adapter.setAdapterItemClickListener { newCount ->
            val currentCount = mBinding.llParent.childCount

            // Example: going from 2 items to 4 adds views at indexes 2 and 3. Going from 4 to 1
            // removes indexes 3, 2 and 1 from the end, so the lower indexes stay valid while the
            // loop runs.
            when {
                newCount > currentCount -> {
                    for (index in 0 until newCount - currentCount) {
                        mBinding.llParent.addView(createItem(currentCount + index))
                    }
                }
                newCount < currentCount -> {
                    for (index in currentCount downTo newCount + 1) {
                        mBinding.llParent.removeViewAt(index - 1)
                        // Blanking the removed slot keeps its old goods out of the next
                        // submission, because submitBindData sends every record. eanList is left
                        // as it was.
                        attributes[index - 1].sku = ""
                        attributes[index - 1].itemName = ""
                        attributes[index - 1].info = ""
                        attributes[index - 1].position = -1
                        attributes[index - 1].isCreate = false
                        attributes[index - 1].extraMap = hashMapOf()
                    }
                }
            }
            getEditTextAt(0)?.let {
                it.requestFocus()
                it.findFocus()
            }
            // Choosing a count of 0 is the only thing that switches fullScreen on.
            setMIsFullScreen(newCount == 0)
        }

        // 5 配置商品列表
        val maxCount = options[options.size - 1]
        for (index in 0 until maxCount.toInt()) {
            val goodsBean = AllStarGoodsBean.Attribute().apply {
                sku = ""
                itemName = ""
                info = ""
                position = 0
                eanList = arrayListOf()
                isCreate = false
                extraMap = hashMapOf()
            }

            // Records are appended, so a second run of this method would add to the existing list
            // rather than rebuild it.
            attributes.add(goodsBean)
        }

        // 6 按第一个选项的数量加载条目
        val defaultCount = options[0]
        for (index in 0 until defaultCount.toInt()) {
            mBinding.llParent.addView(createItem(index))
        }

        getEditTextAt(0)?.let {
            it.requestFocus()
            it.findFocus()
        }
    }

    private fun init() {
        // Keeps the soft keyboard hidden when the screen opens.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // 透明的按钮图
        val colorDrawable = ColorDrawable(0xFFFFFF)
        mBinding.rbBindH.buttonDrawable = colorDrawable
        mBinding.rbBindV.buttonDrawable = colorDrawable

        // 扫码按钮
        mBinding.bindSysBtn3.setOnClickListener(onScanClickListener)
        // Pressing Enter in the tag field starts the same path as a scan, through
        // handleEnterSubmit.
        mBinding.rightEdi4.setOnKeyListener(onKeyListener)

        // Must run before setupGoodsCountList, which reads screenCount for its default options.
        screenCount = setGoodsCount()

        // 配置相关参数
        setupGoodsCountList()
    }

    /**
     * Reads the typed goods number from the item at goodsPosition. A blank entry shows an alert
     * instead of calling the subclass lookup.
     */
    fun queryGoods(goodsPosition: Int) {
        val mGoodsNumber = getEditTextAt(goodsPosition)?.text.toString().trim()

        Log.e("xxx", "goodsPosition = $goodsPosition")
        if (TextUtils.isEmpty(mGoodsNumber)) {
            showAlertDialog(getString(R.string.please_input_goodsnumber))
            return
        }

        queryGoods(goodsPosition, mGoodsNumber)
    }

    /**
     * 获取设备号
     */
    fun getDeviceCode(deviceCode: String) {
        // Only three shapes count as a tag id: 18 characters, 11 characters containing a dash, or
        // 6 characters that pass judgeContainsStr. Those are written into the tag field and
        // submitted. Anything else, for example a 13-digit barcode, goes to queryGoods with
        // position -1.
        when {
            deviceCode.length == 18 -> {
                Log.i(TAG, "价签")
                mBinding.rightEdi4.setText(deviceCode)
                checkAndSubmit()
                // 友盟统计
                MobclickAgent.onEvent(MyApplication.getContext(), "get_device_by_id")
            }

            deviceCode.length == 11 && deviceCode.contains("-") -> {
                Log.i(TAG, "价签")
                mBinding.rightEdi4.setText(deviceCode)
                checkAndSubmit()
                // 友盟统计
                MobclickAgent.onEvent(MyApplication.getContext(), "get_device_by_id")
            }

            deviceCode.length == 6 && PrismartUtils.judgeContainsStr(deviceCode) -> {
                Log.i(TAG, "价签")
                mBinding.rightEdi4.setText(deviceCode)
                checkAndSubmit()
                // 友盟统计
                MobclickAgent.onEvent(MyApplication.getContext(), "get_device_by_id")
            }

            else -> {
                // 商品条码
                queryGoods(-1, deviceCode)
            }
        }
    }

    private val onScanClickListener: View.OnClickListener =
        View.OnClickListener {
            onScanButtonClick(it)
        }

    private val onKeyListener =
        View.OnKeyListener { v, keyCode, event ->
            onInputKeyPressed(v, keyCode, event)
        }

    private fun onInputKeyPressed(
        v: View?,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        ensureSoftInputMode()

        // Reacts only to the key-down of Enter and returns false, so the view still handles the
        // key normally. The 200 ms delay lets that handling finish before the field is read.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            Handler(Looper.myLooper()!!)
                .postDelayed({
                    handleEnterSubmit()
                }, 200)
        }
        return false
    }

    /**
     * Runs after a delay, so isAdded guards the string lookup and alert against a fragment that
     * has been detached in the meantime.
     */
    private fun handleEnterSubmit() {
        val inputMac = mBinding.rightEdi4.text.toString().trim()
        if (inputMac.isEmpty()) {
            if (isAdded) {
                showAlertDialog(getString(R.string.please_input_priceid))
            }
            scheduleInputFocus()
        } else {
            getDeviceCode(inputMac)
        }
    }

    /**
     * Only changes the mode while it is still unspecified; any mode set elsewhere is kept.
     */
    private fun ensureSoftInputMode() {
        if (requireActivity().window.attributes.softInputMode ==
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED
        ) {
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN,
            )
        }
    }

    private fun onScanButtonClick(view: View) {
        Log.i(TAG, "设备扫描")
        AndPermission
            .with(context)
            .runtime()
            .permission(Permission.Group.CAMERA)
            .onGranted {
                // scanType is set to 9000 before launching, so onActivityResult sends the result
                // to getDeviceCode rather than to an item field.
                val intent = Intent(activity, ScanActivityProvider.getScanActivity())
                scanType = 9000
                startActivityForResult(intent, 1)
            }.onDenied {
                showAlertDialog(getString(R.string.toast_camera_permission))
            }.start()
    }

    /**
     * When a check fails, it shows an alert and then clears and refocuses the tag field after 50
     * ms.
     */
    protected fun checkAndSubmit() {
        val mac = mBinding.rightEdi4.text.toString().trim()
        // 判空
        if (mac.isEmpty()) {
            showAlertDialog(getString(R.string.please_input_priceid))
            scheduleInputFocus()
            return
        }

        // 判数字字母的组合
        if (!PrismartUtils.is_alphanumeric(mac)) {
            showAlertDialog(getString(R.string.please_input_letters_or_numbers))
            scheduleInputFocus()
            return
        }

        // 对6位的编码进行前置处理
        if (mac.length == 6 && PrismartUtils.judgeContainsStr(mac)) {
            // A 6-character id is replaced by the value from get_11_Eslid. It is written back into
            // the field because submitBindData reads the id from there.
            val eslid = PrismartUtils.get_11_Eslid(
                mac,
            )

            // 设置新值
            mBinding.rightEdi4.setText(eslid)
        }

        // The keyboard is hidden before the subclass submits.
        hideKeyboard()
        submitBindData()
    }

    private fun submitBindData() {
        // Reads the field again rather than taking a parameter, which is how it picks up the
        // reshaped id from checkAndSubmit.
        val eslId = mBinding.rightEdi4.text.toString().trim()
        val priceBindBean = PriceBindBean()
        priceBindBean.setESLID(eslId)
        priceBindBean.setBak("")

        val goodsList = ArrayList<BindGoodsBean>()
        // Every slot is sent, including unused ones with empty sku and itemName, so the list size
        // always equals the largest count option.
        for (attribute in attributes) {
            goodsList.add(
                BindGoodsBean(
                    attribute.itemName,
                    attribute.sku,
                    attribute.eanList,
                    attribute.isCreate,
                    attribute.extraMap,
                ),
            )
        }
        submitData(BindDataBean(eslId, fullScreen, goodsList))
    }

    /**
     * Turns a server status into an alert. Unlisted statuses get the generic failure text.
     */
    fun processMessage(status: Int) {
        when (status) {
            1111 -> {
                showAlertDialog(
                    getString(R.string.toast_find_esl_empty_goods, mBinding.rightEdi4.text.toString().trim()),
                )
            }

            1508 -> {
                showAlertDialog(getString(R.string.text_no_use_vh))
            }

            1002 -> {
                showAlertDialog(
                    getString(R.string.shopwep_1002),
                )
            }

            1003 -> {
                showAlertDialog(
                    getString(R.string.shopwep_1003),
                )
            }

            1004 -> {
                showAlertDialog(
                    getString(R.string.shopwep_1004),
                )
            }
            1005, -> {
                showAlertDialog(
                    getString(R.string.shopwep_1005),
                )
            }
            1006, -> {
                showAlertDialog(
                    getString(R.string.shopwep_1006),
                )
            }
            // Statuses 1007 and 1008 share one message. After 200 ms they open the login screen
            // and close the current activity.
            1007,
            1008,
            -> {
                showAlertDialog(
                    getString(R.string.shopwep_1007),
                )
                Handler(Looper.myLooper()!!)
                    .postDelayed({
                        redirectToLogin()
                    }, 200)
            }

            else -> {
                showAlertDialog(getString(R.string.toast_http_fail))
            }
        }
    }

    private fun redirectToLogin() {
        startActivity(Intent(activity, LoginActivity::class.java))
        activity?.finish()
    }

    /**
     * Needs a Looper on the calling thread, because Looper.myLooper() is force-unwrapped. The 50
     * ms delay lets the alert appear before the field is cleared and focused.
     */
    private fun scheduleInputFocus() {
        Handler(Looper.myLooper()!!)
            .postDelayed({
                clearAndFocusInput()
            }, 50)
    }

    private fun clearAndFocusInput() {
        val input = mBinding.rightEdi4
        input.setText("")
        input.isFocusable = true
        input.requestFocus()
        input.findFocus()
    }

    fun getMIsFullScreen(): Boolean = fullScreen

    fun getMScreenCount(): Int = screenCount

    fun setMIsFullScreen(isBig: Boolean) {
        this.fullScreen = isBig
    }

    fun setMScreenCount(screenId: Int) {
        this.screenCount = screenId
    }

    /**
     * A curGoodsPosition of -1 means the lookup came from the tag field rather than from an item.
     * The dialog cannot be cancelled, so it closes only through the cancel button or a picked row.
     */
    protected fun showGoodsDialog(dataList: List<AllStarGoodsBean.PageData>, curGoodsPosition: Int) {
        val dialogBuilder = AlertDialog.Builder(activity)
        dialogBuilder.setTitle(
            requireActivity().getString(R.string.please_choose_one),
        )

        // 获取布局
        val goodsView: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_bind_price_goods, null)
        val bindPriceRecycler: RecyclerView = goodsView.findViewById(R.id.rv_price_bind)

        // 1 创建适配器
        val adapter =
            BindGoodsAdapter(
                requireActivity(),
                dataList,
            )

        // 2 设置布局管理器
        bindPriceRecycler.layoutManager =
            LinearLayoutManager(activity)
        bindPriceRecycler.adapter = adapter
        dialogBuilder.setView(goodsView)

        // 4 监听点击
        dialogBuilder.setNegativeButton(
            requireActivity().getString(R.string.cancel),
        ) { dialog, which ->
            // 关闭按钮时获取焦点
            if (curGoodsPosition == -1) {
                // A lookup from the tag field is discarded by clearing the field. A lookup from an
                // item refocuses that item's field after 50 ms instead.
                mBinding.rightEdi4.setText("")
            } else {
                Handler(Looper.myLooper()!!)
                    .postDelayed({
                        focusItemEditText(curGoodsPosition)
                    }, 50)
            }
        }

        // 创建 AlertDialog 实例
        val alertDialog = dialogBuilder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()

        // 5 点击回调
        adapter.setAdapterItemClickListener { goods, position ->
            Log.i(TAG, "点击了===" + goods.attribute.itemName)

            // 说明输入的是商品编码
            if (curGoodsPosition == -1) {
                // The chosen sku goes back through getDeviceCode. An sku that does not have a
                // tag-id shape starts another goods lookup with position -1.
                getDeviceCode(goods.attribute.sku)
                alertDialog.dismiss()
                return@setAdapterItemClickListener
            }

            handleDialogSelectedItem(goods, curGoodsPosition)
            alertDialog.dismiss()
        }
    }

    /**
     * Shows message in the prompt dialog, with a close button.
     */
    protected fun showMessageDialog(context: Context?, message: String) {
        // Nothing is shown without a context.
        if (context == null) return
        TipDialog.Builder(context).apply {
            msgTxt = message
            show()
        }
    }

    fun getScanType(): Int = scanType

    fun setScanType(scanType: Int) {
        this.scanType = scanType
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE,
            ) as InputMethodManager
        // Hides the keyboard from whichever view in the activity currently has focus.
        if (inputMethodManager.isActive) {
            inputMethodManager.hideSoftInputFromWindow(
                requireActivity().currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS,
            )
        }
    }

    /**
     * An OK result with data is routed by scanType: 9000 goes to getDeviceCode, and any other
     * value fills that item's field and runs queryGoods for it. A result code of 2182 carrying an
     * attribute is wrapped in PageData and handed to saveGoodsInfo with the original requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i(TAG, "PriceBind   resultCode" + resultCode)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (scanType == -1) return

            // A missing extra becomes an empty string, which getDeviceCode treats as a goods
            // barcode.
            val scanResult = data.getStringExtra("SCAN_RESULT") ?: ""
            if (scanType == 9000) {
                getDeviceCode(scanResult)
            } else {
                Log.i(TAG, "商品编码")
                getEditTextAt(scanType)?.setText(scanResult)
                queryGoods(scanType)
            }
        } else if (resultCode == 2182 && data != null) {
            val scanResult = data.getSerializableExtra("intent_key2") as AllStarGoodsBean.Attribute?

            // 保存数据
            if (scanResult != null) {
                val list = AllStarGoodsBean.PageData().apply {
                    attribute = scanResult
                }

                // 保存数据
                saveGoodsInfo(requestCode, list)
            }
        }

        // Clearing scanType means a later result without a fresh scan launch is ignored.
        scanType = -1
    }

    /**
     * Returns null when position is not below the number of item views. The view must contain
     * et_item_goods_sku.
     */
    protected fun getEditTextAt(position: Int): EditText? =
        if (mBinding.llParent.childCount > position) {
            val itemView = mBinding.llParent.getChildAt(position)
            itemView.findViewById<EditText>(R.id.et_item_goods_sku)
        } else {
            null
        }

    private fun focusItemEditText(position: Int) {
        getEditTextAt(position)?.let {
            it.requestFocus()
            it.findFocus()
            // Selects the whole entry so the next input or scan overwrites it.
            it.selectAll()
        }
    }

    protected val binding: FragmentPriceBindBinding get() = mBinding

    protected fun setBinding(binding: FragmentPriceBindBinding) {
        this.mBinding = binding
    }

    protected val attributes2: ArrayList<AllStarGoodsBean.Attribute>
        get() = attributes

    /**
     * Swaps the list that the count listener and submitBindData read. It must hold at least as
     * many records as the largest count option, or shrinking the count will index past its end.
     */
    protected fun setAttributes(attributes: ArrayList<AllStarGoodsBean.Attribute>) {
        this.attributes = attributes
    }
}
