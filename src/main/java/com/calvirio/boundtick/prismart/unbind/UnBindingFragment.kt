/*
 * Unbinds an ID that the user types or scans, or finds it first through a goods search.
 * submitInput sorts the input: ID-shaped text goes straight to unBindDevice, and anything else
 * goes to presenter.queryGoods. That result may pass through a chooser dialog to
 * presenter.getDeviceCode, and then through getDeviceCodeResult to unBindDevice. The presenter
 * reports back through the View2 callbacks, which show toasts, send an analytics event for unbind
 * results, and after a 200 ms post either clear the input or select it for a retry. The one field,
 * rightEdit, is both the entry point and where resolved IDs are written back.
 */
package com.calvirio.boundtick.prismart.unbind

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.common.AppConstants2
import com.calvirio.boundtick.common.BaseFragment
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.common.ScanActivityProvider
import com.calvirio.boundtick.databinding.FragmentHandyUnbindingBinding
import com.calvirio.boundtick.prismart.bean.PriceBindBean
import com.calvirio.boundtick.prismart.bind.BindGoodsAdapter
import com.calvirio.boundtick.util.PrismartUtils
import com.calvirio.boundtick.util.ToastUtils
import com.umeng.analytics.MobclickAgent
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

class UnBindingFragment : BaseFragment<UnbindPresenter>(), UnBindContract.View2 {

    private lateinit var binding: FragmentHandyUnbindingBinding
    /**
     * Holds the raw SCAN_RESULT of the last successful scan; it is only logged, while the input
     * field gets the trimmed copy.
     */
    private var scanResult: String = ""

    private val clickListener = View.OnClickListener { onButtonClick(it) }


    /**
     * The binding must be inflated before init, since init reads its views and the lateinit field
     * would throw if touched first.
     */
    override fun createView(inflater: LayoutInflater): View {
        binding = FragmentHandyUnbindingBinding.inflate(inflater)
        init()
        return binding.root
    }

    fun init() {
        // Keeps the soft keyboard hidden when the screen opens even though the field below takes
        // focus; activity!! throws if the fragment is not attached.
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        binding.leftTv.text = getString(R.string.price_tag_id)
        binding.btn.visibility = View.VISIBLE
        binding.btn.setOnClickListener(clickListener)
        binding.rightEdit.hint = getString(R.string.text_marketing_put_search_hint)
        // Enter submits the field; see onInputKey for which key actions count.
        binding.rightEdit.setOnKeyListener { v, keyCode, event -> onInputKey(v, keyCode, event) }
        binding.rightEdit.requestFocus()
        binding.rightEdit.findFocus()
    }

    override fun getPresenter() = UnbindPresenter()

    override fun clearEditText() {
        // Clears after 200 ms on the calling thread's Looper; the !! needs a Looper on that
        // thread, such as the main thread, or it throws.
        Handler(Looper.myLooper()!!).postDelayed({
            clearInputAndFocus()
        }, 200)
    }

    /**
     * On success it toasts and then calls clearEditText, which adds its own 200 ms, so the field
     * empties about 400 ms after this call. On failure it selects the text for a retry and shows
     * the message. Either way, one "unbind" event carrying a result property is sent.
     */
    override fun submitDataLuminaResult(isBindSuccess: Boolean, message: String) {
        val properties = HashMap<String, Any>()
        if (isBindSuccess) {
            Handler(Looper.myLooper()!!).postDelayed({
                showSuccessAndClear()
            }, 200)
            properties["result"] = "解绑成功"
            Log.i(TAG, "更新UI完毕")
        } else {
            Handler(Looper.myLooper()!!).postDelayed({
                focusAndSelectInput()
            }, 200)
            ToastUtils.showToast(message)
            properties["result"] = "解绑失败"
        }
        MobclickAgent.onEventObject(
            MyApplication.getContext(),
            "unbind",
            properties
        )
    }

    private fun focusAndSelectInput() {
        with(binding.rightEdit) {
            selectAll()
            isFocusable = true
            requestFocus()
            findFocus()
        }
    }

    private fun showSuccessAndClear() {
        val tips = getString(R.string.toast_operate_success)
        showToast(tips)
        clearEditText()
    }

    /**
     * An empty list counts as full success, and each returned entry is reported as a failure: its
     * bak code becomes a toast through getStateTextResId, so bak "02" shows eslid_err.
     */
    override fun unBindResult(responseList: ArrayList<PriceBindBean>) {
        Log.i(TAG, "rootBeans.getDataList().size()==" + responseList.size)
        if (responseList.isEmpty()) {
            val tips = getString(R.string.toast_operate_success)
            showToast(tips)
            clearEditText()
        } else {
            Handler(Looper.myLooper()!!).postDelayed({
                refocusAndSelectInput()
            }, 200)
            responseList.map { it.bak }.forEach {
                val stateDescription = getString(getStateTextResId(it))
                showToast(stateDescription)
            }
        }

    }

    private fun refocusAndSelectInput() {
        with(binding.rightEdit) {
            selectAll()
            isFocusable = true
            requestFocus()
            findFocus()
        }
    }

    /**
     * The status is turned into its decimal string, and Int.toString never yields the zero-padded
     * "01" to "06"; those codes are matched only by string states such as bak.
     */
    override fun processResponse(status: Int) {
        val stateDescription = getString(getStateTextResId(status.toString()))
        showToast(stateDescription)
    }

    override fun getDeviceCodeResult(dataList: List<String>?, status: Int) {
        // 1001 is the only status treated as success; any other goes to processResponse.
        if (status != 1001) {
            processResponse(status)
            return
        }
        if (dataList == null || dataList.isEmpty()) {
            val tips = getString(R.string.toast_no_bind_device)
            showToast(tips)
            clearEditText()
            return
        }

        // dataList is non-empty here, so a set size of 1 means every entry is the same code.
        // ["A","A"] writes and unbinds "A", while ["A","B"] gives size 2, shows the more-devices
        // toast and selects the input.
        if (HashSet(dataList).size <= 1) {
            binding.rightEdit.setText(dataList[0])
            unBindDevice(dataList[0])
        } else {
            val tips = getString(R.string.toast_bind_more_device)
            showToast(tips)
            with(binding.rightEdit) {
                requestFocus()
                findFocus()
                selectAll()//将内容全部选中
            }
        }
    }

    override fun queryGoodsResult(dataLIst: List<AllStarGoodsBean.PageData>?) {
        if (dataLIst == null || dataLIst.isEmpty()) {
            showToast(getString(R.string.toast_no_goods))
            return
        }
        // A single match skips the chooser and looks up devices for its sku directly.
        if (dataLIst.size == 1) {
            presenter.getDeviceCode(dataLIst[0].attribute.sku)
        } else {
            showGoodsChooser(dataLIst)
        }
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    private fun onButtonClick(v: View) {
        when (v.id) {
            // Casts the host to UnBindActivity, so any other host would throw ClassCastException.
            R.id.back_btn -> (activity as UnBindActivity).showExitDialog()
            R.id.btn -> {
                // The scanner opens only after the camera group is granted; a denial just shows a
                // toast.
                AndPermission.with(context)
                    .runtime()
                    .permission(*Permission.Group.CAMERA)
                    .onGranted { permissions: List<String?>? -> onCameraPermissionGranted(permissions) }
                    .onDenied { permissions: List<String?>? -> onCameraPermissionDenied(permissions) }
                    .start()
            }
        }
    }

    private fun onInputKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_DOWN submits, so one Enter press, which also sends ACTION_UP, starts a
        // single lookup. Returning false leaves the key to the field's default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            submitInput()
        }
        return false
    }


    private fun onCameraPermissionGranted(permissions: List<String?>?) {
        // onActivityResult does not check this request code, so any RESULT_OK result that carries
        // data is read as a scan.
        startActivityForResult(Intent(activity, ScanActivityProvider.getScanActivity()), 1)
    }

    private fun onCameraPermissionDenied(permissions: List<String?>?) {
        val tips = getString(R.string.toast_camera_permission)
        showToast(tips)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i(TAG, "PriceUnBind   resultCode$resultCode")
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A missing SCAN_RESULT becomes "", which submitInput then rejects with the
            // please-input prompt.
            scanResult = data.getStringExtra("SCAN_RESULT") ?: ""
            Log.i(TAG, "PriceUnBind  resultString===$scanResult")
            binding.rightEdit.setText(scanResult.trim())
            submitInput()
        }
    }

    /**
     * Routes the trimmed text. 18 characters, or 11 with a hyphen, is used as an ID as it is, so
     * "ab-12345678" unbinds at once. 6 characters that pass PrismartUtils.judgeContainsStr are
     * expanded by get_11_Eslid, written back and used. Any other text, such as a 12-character
     * code, goes to queryGoods.
     */
    private fun submitInput() {
        val inputStr = binding.rightEdit.text.toString().trim()
        if (inputStr.isEmpty()) {
            val tips = getString(R.string.please_input_priceid)
            showToast(tips)
            clearEditText()
            return
        }
        // Selecting the text means the next typed value replaces it instead of appending to it.
        binding.rightEdit.selectAll()
        binding.rightEdit.findFocus()
        if (inputStr.length == 18 || (inputStr.length == 11 && inputStr.contains("-"))) {
            unBindDevice(inputStr)
            // One analytics event is counted for each direct ID lookup, from either branch.
            MobclickAgent.onEvent(
                MyApplication.getContext(),
                "get_device_by_id"
            )
        } else if (inputStr.length == 6 && PrismartUtils.judgeContainsStr(
                inputStr
            )
        ) {
            val eslId = PrismartUtils.get_11_Eslid(inputStr)
            binding.rightEdit.setText(eslId)
            unBindDevice(eslId)
            MobclickAgent.onEvent(
                MyApplication.getContext(),
                "get_device_by_id"
            )
        } else {
            presenter.queryGoods(inputStr)
        }
    }


    private fun clearInputAndFocus() {
        with(binding.rightEdit) {
            setText("")
            isFocusable = true
            requestFocus()
            findFocus()
        }
    }

    /**
     * The dialog cannot be closed by back or an outside touch. It closes only through Cancel,
     * which clears the input after 200 ms, or through an item tap, which starts getDeviceCode for
     * that item's sku.
     */
    private fun showGoodsChooser(dataList: List<AllStarGoodsBean.PageData>) {
        val dialog = AlertDialog.Builder(activity)
        dialog.setTitle(activity!!.getString(R.string.please_choose_one))
        val bindView = LayoutInflater.from(activity).inflate(R.layout.dialog_bind_price_goods, null)
        val rvGoods = bindView.findViewById<View>(R.id.rv_price_bind) as RecyclerView
        val goodsAdapter = BindGoodsAdapter(activity!!, dataList)
        rvGoods.layoutManager = LinearLayoutManager(activity)
        rvGoods.adapter = goodsAdapter
        dialog.setView(bindView)
        dialog.setNegativeButton(
            activity!!.getString(R.string.cancel),
            DialogInterface.OnClickListener { di, i -> onChooserCancel(di, i) })
        val alertDialog = dialog.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
        // The listener is attached after create and show, because it needs alertDialog to dismiss
        // the dialog.
        goodsAdapter.setAdapterItemClickListener { item, _ ->
            val sku = item.attribute.sku
            presenter.getDeviceCode(sku)
            alertDialog.dismiss()
        }
    }

    private fun onChooserCancel(di: DialogInterface, i: Int) {
        clearEditText()
    }


    /**
     * Wraps the single ID in a one-element list with only eslid set and passes "0" as
     * priceTagType. The URL joins the host, unbind path and JSESSIONID constants in that order.
     */
    private fun unBindDevice(eslId: String) {
        val url =
            ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.PrismartEndpoints.UNBIND + ApiEndpoints.PrismartEndpoints.JSESSIONID
        val responseBean = PriceBindBean()
        responseBean.eslid = eslId
        presenter.unBind(url, "0", arrayListOf(responseBean))
    }

    /**
     * Maps a state code to a message resource: "" maps to dbd, and any code not listed, such as
     * "99", falls back to the same busy text as "04".
     */
    private fun getStateTextResId(state: String): Int {
        return when (state) {
            "01" -> R.string.sql_err
            "02" -> R.string.eslid_err
            "03" -> R.string.goodsnumber_err
            "04" -> R.string.busy
            "05" -> R.string.btsid_err
            "06" -> R.string.goodsnumber_stay_query
            AppConstants2.PRISMART_CODE_1002 -> R.string.shopwep_1002
            AppConstants2.PRISMART_CODE_1003 -> R.string.shopwep_1003
            AppConstants2.PRISMART_CODE_1004 -> R.string.shopwep_1004
            AppConstants2.PRISMART_CODE_1005 -> R.string.shopwep_1005
            AppConstants2.PRISMART_CODE_1006 -> R.string.shopwep_1006
            AppConstants2.PRISMART_CODE_1007 -> R.string.shopwep_1007
            AppConstants2.PRISMART_CODE_1008 -> R.string.shopwep_1008
            AppConstants2.PRISMART_CODE_1508 -> R.string.text_no_use_vh
            "" -> R.string.dbd
            else -> R.string.busy
        }
    }

    /**
     * Resolves the resource and reuses the String overload, so both toast paths end in
     * ToastUtils.showToast.
     */
    override fun showToast(strRes: Int) {
        showToast(getString(strRes))
    }
}
