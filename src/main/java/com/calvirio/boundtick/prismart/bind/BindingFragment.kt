/*
 * Runs the goods-binding screen: each goods row is inflated with a SKU input, a scan button and
 * optional extra-field pickers, and queries go through BindingPresenter. Results come back through
 * the BindingView callbacks and fill both the row views and the matching attributes2 entry. When
 * the bottom device-code field, rightEdi4, is queried, a single matching goods item leads to a
 * device-code lookup and then to checkAndSubmit. A successful submit shows a toast, clears every
 * row, extra-field view and attribute, and may finish the activity. After each submit the device
 * location is uploaded, at most once per 24-hour window.
 */
package com.calvirio.boundtick.prismart.bind

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.bean.BindDataBean
import com.calvirio.boundtick.bean.Tag
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.common.ScanActivityProvider
import com.calvirio.boundtick.prismart.bean.PriceBindBean
import com.calvirio.boundtick.prismart.bind.TemplateBindContract.BindingView
import com.calvirio.boundtick.util.DateUtils
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.DensityUtils
import com.calvirio.boundtick.view.SelectFirstLabelDialog
import com.calvirio.boundtick.view.SelectSecondaryLabelDialog
import com.calvirio.common.utils.SpUtils
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import java.text.SimpleDateFormat
import org.json.JSONArray
import org.json.JSONException

@Suppress("NAME_SHADOWING")
open class BindingFragment : BaseBindingFragment<BindingPresenter>(), BindingView {


    /**
     * Read once, when the fragment instance is built. It is expected to be a JSON array of objects
     * whose keys have the form "field*name" and whose values are Tag lists; an empty string means
     * rows get no extra fields.
     */
    private val goodsExtendName = SpUtils.getString(MyApplication.getAppContext(), "bind_goods_extend", "")

    //附加字段的选中值控件
    private val extendValueViews: MutableList<TextView> = ArrayList()

    //每个商品的附加字段选中值
    private val extendMaps: MutableList<MutableMap<String, String>> = ArrayList()

    override fun getPresenter(): BindingPresenter {
         return BindingPresenter()
    }

    /**
     * Builds one goods row for the given position and registers that row's map in extendMaps
     * before any label rows are added. Tapping the row opens the keyboard, tapping the scan area
     * asks for camera permission, and Enter triggers a delayed goods query for this position.
     */
    override fun createItem(position: Int): View {

        val inflate = LayoutInflater.from(activity).inflate(R.layout.layout_item_goods, null, false)
        val tvItemGoodsOrder = inflate.findViewById<TextView>(R.id.tv_item_goods_order)
        val editText = inflate.findViewById<EditText>(R.id.et_item_goods_sku)
        val scanLayout = inflate.findViewById<ConstraintLayout>(R.id.constraintLayoutScan)
        val llGoodsExtend = inflate.findViewById<LinearLayout>(R.id.ll_goods_extend)
        editText.hint = getString(com.calvirio.boundtick.R.string.text_input_code_or_name1)
        // The label is one-based, so position 0 shows as goods "1".
        tvItemGoodsOrder.text = getString(com.calvirio.boundtick.R.string.goods, (position + 1).toString())
        //标签附加字段的选中值
        val extendList: MutableMap<String, String> = mutableMapOf()
        extendMaps.add(extendList)
        inflate.setOnClickListener { v ->
            showSoftKeyboard(editText, v)
        }
        scanLayout.setOnClickListener { v ->
            requestCameraScan(this,position,v)
        }
        editText.setOnKeyListener { v, keyCode, event ->
            onEnterKeyPressed(this,position,v,keyCode,event)
        }
        // A bad configuration, such as a non-array string or a key without "*", is caught here and
        // only logged. The row is still returned, but it may have fewer extra-field rows than
        // configured, or none.
        try {
            if (goodsExtendName.isNotEmpty()) {
                val jsonArray: JsonArray = JsonParser.parseString(goodsExtendName).asJsonArray
                val listOfT = object : TypeToken<List<Tag>>() {}.type
                // Example: [{"color*Color":[tag1,tag2]}] adds one row labelled "Color" whose
                // picked value is stored under "color". A key whose Tag list is null or empty adds
                // no row.
                for (extendItem in jsonArray) {
                    val extendItemObject = extendItem.asJsonObject
                    val keySet = extendItemObject.keySet()
                    for (key in keySet) {
                        val valueElement = extendItemObject.get(key)
                        val type = Gson().fromJson<List<Tag>>(valueElement, listOfT)
                        if (!type.isNullOrEmpty()) {
                            addLabelRow(key,llGoodsExtend,position,extendList,type)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG,"后台配置的，绑定商品的扩展字段格式不正确！！！")
        }
        return inflate
    }

    /**
     * Returns false even after Enter, so the key event still reaches the EditText's own handling.
     * The query runs 200 ms later on the current thread's looper, which must exist because of the
     * !!.
     */
    private fun onEnterKeyPressed(fragment: BindingFragment, position: Int, view: View, keyCode: Int, event: KeyEvent):Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            Handler(Looper.myLooper()!!).postDelayed(Runnable {
                queryGoodsAt(fragment, position)
            }, 200)
        }
        return false
    }
    private fun queryGoodsAt(fragment: BindingFragment, i: Int) {
        fragment.queryGoods(i)
    }
    /**
     * Focus is requested both before and after the focusable flags are set, so the EditText can
     * take focus even if it was not focusable in touch mode. Only then is the soft keyboard shown
     * for it.
     */
    private fun showSoftKeyboard(editText: EditText, view: View) {
        editText.requestFocus()
        //设置可获得焦点
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        //请求获得焦点
        editText.requestFocus()
        val manager =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(editText, 0)
    }

    /**
     * Asks for the camera permission group at runtime. If it is granted the scanner is started for
     * row i; if it is denied an alert explains that the camera permission is needed.
     */
    private fun requestCameraScan(fragment: BindingFragment, i: Int,view: View) {
        AndPermission.with(fragment.context).runtime()
            .permission(*arrayOf(com.yanzhenjie.permission.runtime.Permission.Group.CAMERA))
            .onGranted { permissions ->
                startScanActivity(fragment, i, permissions)
            }.onDenied { permissions ->
                showCameraPermissionDenied(fragment, permissions)
            }.start()
    }

    private fun startScanActivity(fragment: BindingFragment, i: Int, permissions: List<String>) {
        val intent = Intent(
            fragment.activity,
            ScanActivityProvider.getScanActivity()
        )
        // The row index is recorded before the scanner starts, so the scan result can later be
        // tied to this row; the request code passed is 1.
        fragment.setScanType(i)
        fragment.startActivityForResult(intent, 1)
    }

    private fun showCameraPermissionDenied(fragment: BindingFragment, permissions: List<String>) {
        val string = fragment.getString(com.calvirio.boundtick.R.string.toast_camera_permission)
        fragment.showAlertDialog(string)
    }

    //配置格式为 "字段*字段名称"
    private fun addLabelRow(
        fieldsInfo: String,
        llGoodsExtend: LinearLayout,
        position: Int,
        extraMap: MutableMap<String, String>,
        list: List<Tag>
    ) {
        // Needs at least one "*": with none, fieldsList[1] throws, and createItem's catch skips
        // this and any later rows. Example: "size*Size" gives fields "size" and fieldsName "Size".
        val fieldsList = fieldsInfo.split("*")
        val fields = fieldsList[0]
        val fieldsName = fieldsList[1]
        val itemLayout = LinearLayout(activity)
        itemLayout.orientation = LinearLayout.HORIZONTAL
        itemLayout.gravity = Gravity.CENTER_VERTICAL
        itemLayout.setPadding(
            DensityUtils.getDp(8).toInt(),
            DensityUtils.getDp(8).toInt(),
            DensityUtils.getDp(8).toInt(),
            DensityUtils.getDp(8).toInt()
        )
        // The row is added to its parent before its layoutParams are read, because the parent
        // supplies LinearLayout.LayoutParams here and the cast depends on them.
        llGoodsExtend.addView(itemLayout)
        val layoutParams = itemLayout.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.marginStart = DensityUtils.getDp(16).toInt()
        layoutParams.marginEnd = DensityUtils.getDp(16).toInt()
        layoutParams.bottomMargin = DensityUtils.getDp(16).toInt()
        itemLayout.setBackgroundResource(R.drawable.bg_gray_border_4)
        val textName = TextView(activity)
        val textValue = TextView(activity)
        textValue.textSize = 12f
        textValue.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_646))
        textName.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_646))
        textName.textSize = 12f
        // Registered so resetAllItems can clear it. The value view fills the space left between
        // the name and the arrow, through weight 1.
        extendValueViews.add(textValue)
        val imageArrow = ImageView(activity)
        textValue.gravity = Gravity.END
        textName.text = fieldsName
        textValue.hint = getString(R.string.please_select)
        imageArrow.setImageResource(R.mipmap.icon_arrow_right)
        itemLayout.addView(textName)
        itemLayout.addView(textValue)
        itemLayout.addView(imageArrow)
        // The children were added to a LinearLayout, so these params can be cast and adjusted
        // after addView.
        val valueParams = textValue.layoutParams as LinearLayout.LayoutParams
        valueParams.weight = 1f
        valueParams.marginStart = DensityUtils.getDp(16).toInt()
        valueParams.marginEnd = DensityUtils.getDp(16).toInt()
        itemLayout.setOnClickListener { v ->
            onLabelRowClick(list, this, textValue, fieldsName, extraMap, fields, position, v)
        }
    }

    /**
     * Opens a picker seeded with the value shown now, or with null if nothing is picked yet. The
     * choice is written to the TextView and to extraMap under fields, and the whole map is stored
     * on attributes2[position].
     */
    private fun onLabelRowClick(
        list: List<Tag>,
        fragment: BindingFragment,
        textValue: TextView,
        fieldsName: String,
        extraMap: MutableMap<String, String>,
        fields: String,
        position: Int,
        view: View
    ) {
        val selected = textValue.text.toString()
        val current: String? = if (selected.isEmpty()) null else selected
        //有二级标签时显示二级选择弹窗
        if (list[0].children != null && list[0].children?.size != 0) {
            SelectSecondaryLabelDialog(fragment.requireActivity(), current, fieldsName, list) { value: String? ->
                textValue.text = value
                // The two-level picker can return null; then the text is cleared but the map and
                // the attribute keep their earlier value.
                if (value != null) {
                    extraMap[fields] = value
                    // mutableMapOf creates a LinkedHashMap, which extends HashMap, so this cast
                    // succeeds for maps made in createItem.
                    fragment.attributes2[position].setExtraMap(extraMap as HashMap<String, String>)
                }
            }.show()
            return
        }
        SelectFirstLabelDialog(fragment.requireActivity(), current, fieldsName, list) { value: String ->
            textValue.text = value
            extraMap[fields] = value
            fragment.attributes2[position].setExtraMap(extraMap as HashMap<String, String>)
        }.show()
    }

    /**
     * Example with 4 rows: position 1 moves focus to row 2, while position 3 gives 4, which is not
     * below childCount, so focus goes to the device-code field rightEdi4.
     */
    private fun focusNextItem(position: Int, fragment: BindingFragment) {
        val newPosition = position + 1
        if (newPosition < fragment.binding.llParent.childCount) {
            fragment.getEditTextAt(newPosition)?.requestFocus()
            fragment.getEditTextAt(newPosition)?.findFocus()
        } else {
            fragment.binding.rightEdi4.requestFocus()
            fragment.binding.rightEdi4.findFocus()
        }
    }

    /**
     * Runs 200 ms after an empty query result. The name is hidden and the "to add" state is shown.
     * If the create_goods_type preference is on and a sku exists, the row is marked for creation;
     * otherwise the input is focused and selected so it can be retyped.
     */
    private fun handleGoodsNotFound(fragment: BindingFragment, position: Int, sku: String?) {
        fragment.getTvNameValue(position)?.visibility = View.GONE
        fragment.getTvNameStateValue(position)?.visibility = View.VISIBLE
        fragment.getGoodsStateView(position)?.visibility = View.GONE
        fragment.getGoodsInfoLayout(position)?.visibility = View.GONE
        if (SpUtils.getBoolean(MyApplication.getAppContext(), "create_goods_type", false)) {
            //允许新建商品
            if (sku != null) {
                fragment.markGoodsToCreate(sku, position)
            }
        } else {
            fragment.getEditTextAt(position)?.requestFocus()
            fragment.getEditTextAt(position)?.findFocus()
            fragment.getEditTextAt(position)?.selectAll()
            // The fragment may have been detached during the 200 ms delay, and getString needs an
            // attached fragment, so the dialog is shown only while isAdded.
            if (fragment.isAdded) {
                val string = fragment.getString(R.string.toast_no_goods)
                fragment.showAlertDialog(string)
            }
        }
    }

    /**
     * Returns the screen to its first state after a successful bind: every row's input and views,
     * every extra-field value view and map, and every attributes2 entry are blanked. Then the
     * device code is cleared and focus goes back to row 0.
     */
    private fun resetAllItems() {
        val childCount = binding.llParent.childCount
        for (i in 0 until childCount) {
            getEditTextAt(i)?.setText("")
            getTvNameValue(i)?.visibility = View.GONE
            getTvNameStateValue(i)?.visibility = View.VISIBLE
            getGoodsInfoLayout(i)?.visibility = View.GONE
            getGoodsStateView(i)?.visibility = View.GONE
        }
        for (textValue in extendValueViews) {
            textValue.text = ""
        }
        for (map in extendMaps) {
            map.clear()
        }
        // Each attribute gets a new empty HashMap, so no row keeps a reference to the extendMaps
        // entry it had before.
        for (i in 0 until attributes2.size) {
            val attribute = attributes2[i]
            attribute.setPosition(0)
            attribute.setSku("")
            attribute.setItemName("")
            attribute.setInfo("")
            attribute.setEanList(ArrayList())
            attribute.setCreate(false)
            attribute.setExtraMap(HashMap())
        }
        binding.rightEdi4.setText("")
        getEditTextAt(0)?.requestFocus()
        getEditTextAt(0)?.findFocus()
    }

    /**
     * Keeps the typed sku with an empty name and sets create to true, so the submit carries this
     * row as a new goods item. The SKU is shown and the EAN view is hidden.
     */
    private fun markGoodsToCreate(sku: String, position: Int) {
        attributes2[position].setSku(sku)
        attributes2[position].setItemName("")
        attributes2[position].setCreate(true)
        getGoodsStateView(position)?.visibility = View.VISIBLE
        getTvNameStateValue(position)?.visibility = View.GONE
        getGoodsInfoLayout(position)?.visibility = View.VISIBLE
        getSkuView(position)?.text = sku
        getEanView(position)?.visibility = View.GONE
    }

    //每天最多上报一次位置信息
    private fun uploadPositionInfo() {
        val lastUploadTime = SpUtils.getLong(context, "upload_position_information_time", 0L)
        if (DateUtils.getCurrentDateWeeHours() - lastUploadTime < 86400000) {
            return
        }
        if (!AndPermission.hasPermissions(context, Permission.Group.LOCATION)) {
            return
        }
        val locationManager = TencentLocationManager.getInstance(context)
        // Privacy consent is set before the single location request, which delivers its callback
        // on the main looper.
        TencentLocationManager.setUserAgreePrivacy(true)
        locationManager.requestSingleFreshLocation(null, object : TencentLocationListener {
            override fun onLocationChanged(tencentLocation: TencentLocation?, error: Int, reason: String?) {
                // An upload happens only for a non-null location with error 0. Any other callback
                // is ignored, and nothing is retried here.
                if (tencentLocation != null && error == 0) {
                    val map = HashMap<String, Any>()
                    map["channel"] = "android"
                    map["reportTime"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
                    map["org"] = SpUtils.getString(MyApplication.getContext(), "customerStoreCode", "")
                    map["terminal"] = SpUtils.getString(MyApplication.getContext(), "store_code", "")
                    map["terminalName"] = SpUtils.getString(MyApplication.getContext(), "store_name", "")
                    map["userName"] = SpUtils.getString(MyApplication.getContext(), "user_name", "")
                    val location = HashMap<String, Any>()
                    location["lat"] = tencentLocation.latitude
                    location["lng"] = tencentLocation.longitude
                    map["location"] = location
                    val addressComponent = HashMap<String, String>()
                    addressComponent["nation"] = tencentLocation.nation
                    addressComponent["province"] = tencentLocation.province
                    addressComponent["city"] = tencentLocation.city
                    addressComponent["district"] = tencentLocation.district
                    addressComponent["street"] = tencentLocation.street
                    addressComponent["street_number"] = tencentLocation.address
                    map["address_component"] = addressComponent
                    // The map holds the report time, store and user values from preferences,
                    // lat/lng, and address parts, where street_number is taken from the location's
                    // address.
                    mPresenter.uploadLocation(map)
                }
            }

            override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
            }
        }, Looper.getMainLooper())
    }


    /**
     * Status 1001 is the only case handled here; every other status goes to processResponse. For
     * 1001, an empty list and a list with more than one distinct code both show an alert and
     * select rightEdi4 for retyping.
     */
    override fun getDeviceCodeResult(dataList: List<String>?, status: Int) {
        if (status == 1001) {
            if (dataList.isNullOrEmpty()) {
                val string = getString(com.calvirio.boundtick.R.string.toast_no_bind_device)
                showAlertDialog(string)
                binding.rightEdi4.requestFocus()
                binding.rightEdi4.findFocus()
                binding.rightEdi4.selectAll()
            } else {
                // Duplicates collapse in the HashSet: ["A","A"] counts as one code, so "A" is
                // filled in and submitted, while ["A","B"] is rejected.
                if (HashSet(dataList).size > 1) {
                    //多个设备码
                    val string = getString(com.calvirio.boundtick.R.string.toast_bind_more_device)
                    showAlertDialog(string)
                    binding.rightEdi4.requestFocus()
                    binding.rightEdi4.findFocus()
                    binding.rightEdi4.selectAll()
                } else {
                    binding.rightEdi4.setText(dataList?.get(0))
                    checkAndSubmit()
                }
            }
        } else {
            processResponse(status)
        }
    }

    /**
     * Like the other row lookups below, this returns null when the position is past the last row
     * instead of indexing out of range.
     */
    fun getTvNameStateValue(position: Int): TextView? {
        if (binding.llParent.childCount > position) {
            return binding.llParent.getChildAt(position).findViewById(R.id.tv_to_add)
        }
        return null
    }

    fun getTvNameValue(position: Int): TextView? {
        if (binding.llParent.childCount > position) {
            return binding.llParent.getChildAt(position).findViewById(R.id.tv_item_goods_name_value)
        }
        return null
    }

    override fun processResponse(status: Int) {
        processMessage(status)
    }

    /**
     * goodsPosition -1 marks a query from rightEdi4. One hit asks for the goods' device code,
     * several open a chooser, and none shows an alert with the typed text. Any other position is a
     * row query; in that case one hit is bound at once and focus moves on.
     */
    override fun queryGoodsResult(dataLIst: List<AllStarGoodsBean.PageData>?, goodsPosition: Int, sku: String?) {
        if (goodsPosition == -1) {
            if (!dataLIst.isNullOrEmpty()) {
                if (dataLIst.size == 1) {//单个商品
                    mPresenter.getDeviceCode(dataLIst[0].attribute.sku)
                } else {//多个商品
                    //弹窗显示商品列表
                    showGoodsDialog(dataLIst, goodsPosition)
                }
            } else {
                //弹窗提示，商品不存在
                var msg = getString(R.string.toast_find_esl_empty_goods, binding.rightEdi4.text.toString().trim())
                showAlertDialog(msg)
            }
            // The whole device-code text is selected, so the next scan or input replaces it.
            binding.rightEdi4.setSelection(0, binding.rightEdi4.text.length)
        } else {
            if (dataLIst.isNullOrEmpty()) {
                // The not-found handling is delayed 200 ms, the same delay used after Enter.
                Handler(Looper.myLooper()!!).postDelayed(Runnable {
                    handleGoodsNotFound(this,goodsPosition,sku)
                }, 200)
            } else if (dataLIst.size > 1) {//多个
                //弹窗显示商品列表
                showGoodsDialog(dataLIst, goodsPosition)
            } else if (dataLIst.size == 1) {//单个
                saveGoodsInfo(goodsPosition, dataLIst[0]) //直接绑定

                //跳转焦点至下一个item，或底下的设备码输入框
                val newPosition = goodsPosition + 1
                if (newPosition < binding.llParent.childCount) {
                    getEditTextAt(newPosition)?.requestFocus()
                    getEditTextAt(newPosition)?.findFocus()
                } else {
                    binding.rightEdi4.requestFocus()
                    binding.rightEdi4.findFocus()
                }
            }
        }
    }

    /**
     * The focus move is delayed 200 ms, which lets the chooser dialog close before focus changes.
     */
    override fun handleDialogSelectedItem(itemBean: AllStarGoodsBean.PageData, position: Int) {
        //绑定商品，保存商品信息
        saveGoodsInfo(position, itemBean)
        //选中后，跳转焦点至下一个item，或底下的设备码输入框
        Handler(Looper.myLooper()!!).postDelayed(Runnable {
            focusNextItem(position,this)
        }, 200)
    }

    override fun queryGoods(position: Int, deviceCode: String) {
        // The third argument is always false for queries from this fragment.
        mPresenter.queryGoods(position, deviceCode, false)
    }

    /**
     * If the bind_goods_count preference was never set, 4 rows are used.
     */
    override fun setGoodsCount(): Int {
        //绑定商品数量配置
        return SpUtils.getInt(MyApplication.getContext(), "bind_goods_count", 4)
    }

    /**
     * Returns null when the preference is empty. Otherwise it returns the comma-separated entries
     * as they are, e.g. "2,4,6" gives ["2","4","6"].
     */
    override fun setGoodsCountOptions(): List<String>? {
        val option: String = SpUtils.getString(MyApplication.getContext(), "bind_goods_options", "")
        if (option.isEmpty()) {
            return null
        }
        return try {
            option.split(",").toList()
        } catch (e: Exception) {
            null
        }
    }
    override fun showAlertDialog(message: String) {
        showMessageDialog(activity, message)
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }


    /**
     * requestCode is the row position. When the goods item has no name, the name and "to add"
     * views are hidden and only SKU and EAN show. In both cases the attribute then gets the goods
     * sku and name, the position, the trimmed typed input as info, the EAN list and create set to
     * false.
     */
    override fun saveGoodsInfo(requestCode: Int, pageData: AllStarGoodsBean.PageData) {

        if (pageData.attribute.itemName!=null) {
            getTvNameValue(requestCode)?.visibility = View.VISIBLE
            getTvNameValue(requestCode)?.text =pageData.attribute.itemName
            getTvNameStateValue(requestCode)?.visibility = View.GONE
            getGoodsStateView(requestCode)?.visibility = View.GONE
            getGoodsInfoLayout(requestCode)?.visibility = View.VISIBLE
            getSkuView(requestCode)?.text =getString(R.string.sku,pageData.attribute.sku)
            getEanView(requestCode)?.visibility = View.VISIBLE
            // The EAN text is set only when the goods item has an EAN; otherwise the view stays
            // visible with whatever text it held before.
            if (pageData.attribute.ean!=null&&pageData.attribute.ean.isNotEmpty()) {
                getEanView(requestCode)?.text = getString(com.calvirio.boundtick.R.string.ean, pageData.attribute.ean)
            }
            attributes2[requestCode].sku = pageData.attribute.itemName
        } else {
            getTvNameValue(requestCode)?.visibility = View.GONE
            getTvNameStateValue(requestCode)?.visibility = View.GONE
            getGoodsStateView(requestCode)?.visibility = View.GONE
            getGoodsInfoLayout(requestCode)?.visibility = View.VISIBLE
            getSkuView(requestCode)?.text =getString(R.string.sku,pageData.attribute.sku)
            getEanView(requestCode)?.visibility = View.VISIBLE
            if (pageData.attribute.ean!=null&&pageData.attribute.ean.isNotEmpty()) {
                getEanView(requestCode)?.text = getString(com.calvirio.boundtick.R.string.ean, pageData.attribute.ean)
            }
            attributes2[requestCode].itemName = ""
        }
        attributes2.get(requestCode).sku =pageData.attribute.sku
        attributes2.get(requestCode).setItemName(pageData.attribute.itemName)
        attributes2.get(requestCode).setPosition(requestCode)
        attributes2.get(requestCode).setInfo(getEditTextAt(requestCode)?.text.toString().trim())
        attributes2.get(requestCode).setEanList(pageData.getArticleIndexes())
        attributes2.get(requestCode).setCreate(false)
    }

    private fun getSkuView(item: Int): TextView? {
        if (binding.llParent.childCount > item) {
            return binding.llParent.getChildAt(item).findViewById(R.id.tv_sku)
        }
        return null
    }
    private fun getEanView(item: Int): TextView? {
        if (binding.llParent.childCount > item) {
            return binding.llParent.getChildAt(item).findViewById(R.id.tv_ean)
        }
        return null
    }
    private fun getGoodsStateView(item: Int): TextView? {
        if (binding.llParent.childCount > item) {
            return binding.llParent.getChildAt(item).findViewById(R.id.tv_goods_state)
        }
        return null
    }
    private fun getGoodsInfoLayout(item: Int): LinearLayout? {
        if (binding.llParent.childCount > item) {
            return binding.llParent.getChildAt(item).findViewById(R.id.ll_goods_info)
        }
        return null
    }
    /**
     * The row count is passed along with the bean. The daily location upload starts right after
     * the submit is sent and does not wait for its result.
     */
    override fun submitData(bean: BindDataBean) {
        mPresenter.submitData(bean,null,binding.llParent.childCount)
        uploadPositionInfo()
    }

    /**
     * On success, the reset and the optional activity finish run after 200 ms. On failure, the
     * message is shown and the device code is selected for correction.
     */
    override fun submitDataLuminaResult(
        isBindSuccess: Boolean, message: String, isFinish: Boolean
    ) {
        if (isBindSuccess) {
            Handler(Looper.myLooper()!!).postDelayed(Runnable {
                onBindFinished(this, isFinish)
            }, 200)
            Log.i(TAG, "更新UI完毕")
        } else {
            showMessageDialog(activity, message)
            binding.rightEdi4.setSelection(binding.rightEdi4.text.length)
            binding.rightEdi4.selectAll()
        }
    }

    @Throws(JSONException::class)
    override fun submitDataResult(jsonArr: JSONArray?,status:Int) {
        val responseList = ArrayList<PriceBindBean>()

        if (jsonArr == null || jsonArr.length() == 0) {
            processResponse(status)
            binding.rightEdi4.setSelection(0, binding.rightEdi4.text.length)
            return
        }
        val len = jsonArr.length()
        for (i in 0 until len) {
            val bind = jsonArr.getJSONObject(i)
            // optInt gives 0 when resultCode is missing, so such an entry counts as a failure.
            // Example: codes [1001, 5, 1001] collect one bean with bak "5".
            if (bind.optInt("resultCode") != 1001) {
                val bindBean = PriceBindBean()
                bindBean.bak = "" + bind.optInt("resultCode")
                bindBean.setESLID(bind.optString("eslId"))
                responseList.add(bindBean)
            }
        }
        if (responseList.size == 0) {
            Log.i("Bind", "responseList.size()==" + responseList.size)
            Handler(Looper.myLooper()!!).postDelayed(Runnable {
                onBindSucceeded(this)
            }, 200)
            Log.i(TAG, "更新UI完毕")
            // The bing_list preference is cleared only when every entry succeeded.
            SpUtils.putPrismartString(activity, "bing_list", "")
        } else {
            // Each failed entry gets its own alert, from the message that ResultMessages gives for
            // its code.
            for (code in responseList) {
                val prisMartMessage1 = ResultMessages.getPrisMartMessage(code.bak)
                showAlertDialog(prisMartMessage1)
            }
            binding.rightEdi4.setSelection(0, binding.rightEdi4.text.length)
        }
    }


    private fun onBindSucceeded(fragment: BindingFragment) {
        ToastUtils.showToast(fragment.getString(com.calvirio.boundtick.R.string.binding_is_ok))
        fragment.resetAllItems()
    }
    /**
     * isFinish closes the host activity after the reset; a null activity, for example after
     * detaching, is skipped.
     */
    private fun onBindFinished(fragment: BindingFragment, isFinish: Boolean) {
        val string = fragment.getString(com.calvirio.boundtick.R.string.binding_is_ok)
        fragment.showToast(string)
        fragment.resetAllItems()
        if (isFinish) {
            val activity = fragment.activity
            activity?.finish()
        }
    }

}
