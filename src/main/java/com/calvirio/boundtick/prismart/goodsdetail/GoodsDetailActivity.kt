/*
 * Lets the user look up one goods item by a typed or scanned code, shows its labels, prices and
 * extension attributes, and sends edited values back through the presenter. Search text is
 * debounced through hsHandler. Only text that contains a newline, such as the text written by the
 * scan-result path, reaches mPresenter.getGoodsInfo. The reply arrives in getGoodsInfoResult,
 * which shows the empty state, a chooser dialog for several matches, or fillGoodsInfo for one
 * match. fillGoodsInfo builds the price grid and extension rows from priceList and expandList as
 * they stand at that moment, so getTranslateGoodsResult has to have delivered them first.
 * submitGoods reads those views back, keeps extension values that differ from attributeJson and
 * posts the result as JSON to saveGoods.
 */
package com.calvirio.boundtick.prismart.goodsdetail

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.Tag
import com.calvirio.boundtick.bean.TranslateGoodsBean
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.common.ScanActivityProvider
import com.calvirio.boundtick.databinding.ActivityPrismartGoodsDetailBinding
import com.calvirio.boundtick.databinding.ItemGoodsPriceExpandBinding
import com.calvirio.boundtick.prismart.bean.ProductBean
import com.calvirio.boundtick.prismart.bind.BindGoodsJSONArrayAdapter
import com.calvirio.boundtick.util.AppUtils
import com.calvirio.boundtick.util.LocaleUtils
import com.calvirio.boundtick.util.MenuManager
import com.calvirio.boundtick.util.SafeHandler
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.DensityUtils
import com.calvirio.boundtick.view.EnableEditText
import com.calvirio.boundtick.view.SelectFirstLabelDialog
import com.calvirio.boundtick.view.SelectSecondaryLabelDialog
import com.calvirio.boundtick.view.dialog.AttributeSelectDialog
import com.calvirio.common.log.Logger
import com.calvirio.common.utils.KeyboardStateObserver
import com.calvirio.common.utils.SpUtils
import com.umeng.analytics.MobclickAgent
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import org.json.JSONArray
import org.json.JSONObject

/**
 * 商品详情页
 */
class GoodsDetailActivity : BaseActivity<GoodsDetailPresenter>(), View.OnClickListener,
    GoodsDetailContract.GoodsDetailView {
    /**
     * Both flags start false and are only switched on by checkMenuPermissions during init. canEdit
     * is handed to each new PriceAdapter, and canExtend decides whether extension edit fields and
     * selection dialogs respond.
     */
    private var canEdit = false
    private var canExtend = false

    // 商品属性JSON
    private var attributeJson: JSONObject? = null

    /**
     * The first access inflates the layout and installs it as the content view, which happens at
     * the top of init; later accesses reuse the same binding.
     */
    private val binding: ActivityPrismartGoodsDetailBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            layoutId
        )
    }
    /**
     * The same what code is used to cancel, post and recognise the debounced search message, so a
     * newer text always replaces a pending one.
     */
    private val scanMessageWhat = 91111
    /**
     * Filled only by getTranslateGoodsResult and read only when fillGoodsInfo builds the price
     * grid and extension rows; later changes do not redraw views already on screen.
     */
    private val priceList by lazy { ArrayList<TranslateGoodsBean>() }
    private val expandList by lazy { ArrayList<TranslateGoodsBean>() }
    /**
     * sku and itemName are reset and refilled from the attribute object on each fillGoodsInfo; an
     * empty itemName makes submitGoods refuse to save.
     */
    private var sku = ""
    private var itemName = ""
    /**
     * Replaced only when a response carries an articleIndexes array; a response without one leaves
     * the previous list in place, and submitGoods sends whatever it holds.
     */
    private val articleIndexes by lazy { ArrayList<String>() }
    /**
     * Maps each config key to the JSON text of its value, parsed in init; createExpandItemView
     * looks up a row's mapping here to decide whether it becomes a label picker.
     */
    private val extensionMap = mutableMapOf<String, String>()

    /**
     * Bound to the looper of the thread running init and used only to delay the scroll after the
     * keyboard appears.
     */
    private var uiHandler: Handler? = null
    /**
     * Must be set by initHsHandler before the text watcher added in setListener fires, which init
     * ensures by calling them in that order.
     */
    private lateinit var hsHandler: SafeHandler
    /**
     * Runs when the debounced search message fires with the latest field text. Text without a
     * newline, such as partly typed input, is ignored, so only input ending a line triggers a
     * lookup.
     */
    private val handlerCallback =
        SafeHandler.MessageCallback { msg: Message, obj: Any? ->
            if (msg.what == scanMessageWhat) {
                val text = msg.obj as String
                if (text.contains("\n")) {
                    // A newline with nothing else, e.g. "\n" or " \n ", trims to empty, so the
                    // field is cleared and the user is prompted for a code instead of querying.
                    if (text.trim().isEmpty()) {
                        binding.layoutSearch.etSearch.setText("")
                        this@GoodsDetailActivity.showToast(
                            this@GoodsDetailActivity.getString(
                                R.string.hint_scan_sku
                            )
                        )
                        return@MessageCallback
                    }
                    // Removes every newline, not only the trailing one: "4006\n" becomes "4006"
                    // and is sent to getGoodsInfo.
                    val match = text.replace("\n", "")
                    mPresenter.getGoodsInfo(match)
                    // Writing the cleaned text back fires the watcher again, but the new text has
                    // no newline, so that second message does nothing.
                    binding.layoutSearch.etSearch.setText(match)
                    // Selecting all and focusing lets the next entered code overwrite the previous
                    // one.
                    binding.layoutSearch.etSearch.selectAll()
                    binding.layoutSearch.etSearch.requestFocus()
                }
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.activity_prismart_goods_detail
    }

    override fun init() {
        binding.layoutTitle.tvTitle.text =
            this@GoodsDetailActivity.getString(R.string.text_goods_info_modify)
        binding.layoutTitle.ivTitleBack.setOnClickListener(this)
        binding.layoutSearch.ivScan.setOnClickListener(this)
        binding.tvGoodsDetailSave.setOnClickListener(this)
        binding.layoutSearch.etSearch.hint =
            this@GoodsDetailActivity.getString(R.string.text_input_code_or_name1)
        // The search field takes focus while the soft keyboard is kept hidden.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding.layoutSearch.etSearch.requestFocus()
        // The non-null assertion throws if the current thread has no looper.
        this.uiHandler = Handler(Looper.myLooper()!!)
        initHsHandler()
        setListener()
        // Permission flags are set before any goods are shown, so the first adapter and rows
        // already get the final values.
        checkMenuPermissions()

        // 解析扩展字段配置
        val extendJson = SpUtils.getString(this@GoodsDetailActivity, "modify_goods_extend", "")
        // The config is expected as a JSON array of objects, e.g. [{"k":[...]}]; each key of each
        // object goes into extensionMap, and a repeated key overwrites the earlier one. Any parse
        // failure is only logged, and entries stored before it are kept.
        try {
            if (extendJson.isNotEmpty()) {
                val jsonArray = JsonParser.parseString(extendJson).asJsonArray
                for (element in jsonArray) {
                    val keyJson = element.asJsonObject
                    for (key in keyJson.keySet()) {
                        // toString on a Gson JsonElement yields its JSON text, so a nested array
                        // stays parseable later and a string value is stored with its surrounding
                        // quotes.
                        val value = keyJson[key].toString()
                        extensionMap[key] = value
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "格式不正确！")
        }
    }

    /**
     * Returns a new presenter each time the base class asks for one.
     */
    override fun getPresenter(): GoodsDetailPresenter {
        return GoodsDetailPresenter()
    }

    /**
     * 保存商品
     */
    private fun submitGoods() {
        // An empty itemName means no goods with a name are loaded, so the save stops with a
        // message before anything is built.
        if (itemName.isEmpty()) {
            ToastUtils.showToast(R.string.goods_name_illegal_pattern)
            return
        }

        // The request body holds the identifiers and indexes from the last fillGoodsInfo, the item
        // name, a fixed UPDATE command and, below, the merged attribute map.
        val goods = HashMap<String, Any>()
        goods["articleId"] = sku
        goods["articleIndexes"] = articleIndexes
        goods["articleName"] = itemName
        goods["command"] = "UPDATE"

        val attributeMap = HashMap<String, String>()

        val adapter = binding.rvPrice.adapter as PriceAdapter
        // A null price map from the adapter ends the save silently, with no request sent.
        val priceMap = adapter.getPriceMap() ?: return
        attributeMap.putAll(priceMap)

        // 保存自定义字段
        val expandMap = HashMap<String, String>()
        // Each extension row carries its TranslateGoodsBean as tag; the value is read from the
        // edit field if it is visible, otherwise from the selection text.
        for (i in 0 until binding.llExpend.childCount) {
            var attrValue: String? = null
            val et = binding.llExpend[i].findViewById<EnableEditText>(R.id.et_goods_price_expand_value)
            val tv = binding.llExpend[i].findViewById<TextView>(R.id.tv_select_value)
            val expandBean = binding.llExpend[i].tag as TranslateGoodsBean
            // getString throws when the attribute is missing, which maps to "", so an untouched
            // empty field for a missing attribute is not sent. With no attributeJson at all,
            // attrValue stays null and every row counts as changed.
            try {
                attrValue = attributeJson?.getString(expandBean.attributeName)
            } catch (e: Exception) {
                attrValue = ""
            }
            if (et.visibility == View.VISIBLE) {
                // Only changed values are sent: with an original of "500g", a field still reading
                // "500g" is left out and "450g" is sent.
                if (et.text.toString() != attrValue) {
                    expandMap[expandBean.attributeName] = et.text.toString()
                }
            } else {
                if (tv.text.toString() != attrValue) {
                    expandMap[expandBean.attributeName] = tv.text.toString()
                }
            }
        }
        // Extension values go in after prices, so a key present in both maps is sent with the
        // extension value.
        attributeMap.putAll(expandMap)
        goods["attribute"] = attributeMap

        // 价格或扩展字段有改动时上报统计
        for (map in priceMap) {
            if (map.value != attributeJson?.optString(map.key)) {
                MobclickAgent.onEvent(MyApplication.getContext(), "goods_modified_price")
                break
            }
        }
        for (map in expandMap) {
            if (map.value != attributeJson?.optString(map.key)) {
                MobclickAgent.onEvent(MyApplication.getContext(), "goods_modified_price")
                break
            }
        }
        // Gson turns the map, the index list and the nested attribute map into one JSON object for
        // saveGoods.
        val json = Gson().toJson(goods)
        mPresenter.saveGoods(json)
    }

    /**
     * 填充商品信息
     */
    private fun fillGoodsInfo(jsonObj: JSONObject) {
        // Switches from the empty state to the filled state before parsing; the catch below
        // switches back if anything fails.
        binding.tvGoodsDetailSave.visibility = View.VISIBLE
        binding.llGoodsDetailNull.visibility = View.INVISIBLE
        // The indexes are joined with commas for the EAN label, e.g. ["111","222"] gives "111,222"
        // and an empty array gives "".
        val articleIndexesArray = jsonObj.optJSONArray("articleIndexes")
        val articleIndexesSb = StringBuilder()
        if (articleIndexesArray != null) {
            articleIndexes.clear()
            for (i in 0 until articleIndexesArray.length()) {
                val index = articleIndexesArray.getString(i)
                articleIndexes.add(index)
                if (i == articleIndexesArray.length() - 1) {
                    articleIndexesSb.append(index)
                } else {
                    articleIndexesSb.append("$index,")
                }
            }
        }

        val itemJson = jsonObj.optJSONObject("attribute")
        try {
            // clear also empties the search field; its watcher then posts empty text, which the
            // debounced callback ignores.
            clear()
            attributeJson = itemJson
            itemName = ""
            sku = ""
            var unit: String? = ""
            if (itemJson != null) {
                // A missing itemName, sku or unit becomes "", so the labels never show a null.
                val p = Gson().fromJson(itemJson.toString(), ProductBean::class.java)
                itemName = p.itemName ?: ""
                sku = p.sku ?: ""
                unit = p.unit
                if (unit == null) {
                    unit = ""
                }
            }
            binding.tvGoodsDetailTitle.text = itemName
            // Labels are rebuilt from scratch, so a previous item's SKU, EAN and unit do not
            // remain.
            binding.flowLayout.removeAllView()
            binding.flowLayout.addLabels(String.format("%s %s", "SKU:", sku), true)
            binding.flowLayout.addLabels(
                String.format(
                    "%s %s",
                    "EAN:",
                    articleIndexesSb.toString()
                ), true
            )
            binding.flowLayout.addLabels(
                String.format(
                    "%s %s",
                    getString(R.string.unit),
                    unit
                ), true
            )

            // Each item gets a new two-column grid adapter, given attributeJson and canEdit; it
            // holds the price fields that submitGoods later reads via getPriceMap.
            binding.rvPrice.layoutManager = GridLayoutManager(this@GoodsDetailActivity, 2)
            val adapter = PriceAdapter(this@GoodsDetailActivity, attributeJson, canEdit)
            adapter.setData(priceList)
            binding.rvPrice.adapter = adapter

            // Every extension row except the last gets a divider; e.g. with three rows, only the
            // first two show one.
            for (i in 0 until expandList.size) {
                if (i == expandList.size - 1) {
                    binding.llExpend.addView(createExpandItemView(expandList[i], false))
                } else {
                    binding.llExpend.addView(createExpandItemView(expandList[i], true))
                }
            }

            // 为价格输入框添加焦点监听器
            initPriceFocusListeners()
        } catch (exception: Exception) {
            // Any exception while building leaves the page cleared and in the empty state.
            clear()
            binding.tvGoodsDetailSave.visibility = View.INVISIBLE
            binding.llGoodsDetailNull.visibility = View.VISIBLE
        }
    }

    /**
     * 展示选择商品数据
     */
    private fun showMultiGoodsDialog(pageData: JSONArray) {
        val builder = AlertDialog.Builder(this@GoodsDetailActivity)
        builder.setTitle(this@GoodsDetailActivity.getString(R.string.please_choose_one))
        val contentView = LayoutInflater.from(this@GoodsDetailActivity)
            .inflate(R.layout.dialog_bind_price_goods, null)
        val priceBindGoodsRecyclerView =
            contentView.findViewById<RecyclerView>(R.id.rv_price_bind)
        // The adapter is built from whatever the callback has assigned by the time
        // sortJsonGoodsData returns; until then the list is an empty array.
        var sortedGoodsDataList = JSONArray()
        AppUtils.sortJsonGoodsData(pageData) { result: JSONArray ->
            sortedGoodsDataList = result
        }
        val priceBindGoodsAdapter = BindGoodsJSONArrayAdapter(
            this@GoodsDetailActivity,
            sortedGoodsDataList
        )
        priceBindGoodsRecyclerView.layoutManager = LinearLayoutManager(this@GoodsDetailActivity)
        priceBindGoodsRecyclerView.adapter = priceBindGoodsAdapter
        builder.setView(contentView)

        // Cancelling empties the search field; the watcher's message for that empty text triggers
        // no lookup.
        builder.setNegativeButton(this@GoodsDetailActivity.getString(R.string.cancel)) { dialog: DialogInterface, which: Int ->
            binding.layoutSearch.etSearch.setText("")
            binding.layoutSearch.etSearch.selectAll()
        }
        val alertDialog = builder.create()
        // The dialog is not cancelable, so it closes only through Cancel or by picking a goods
        // row.
        alertDialog.setCancelable(false)
        alertDialog.show()
        // Picking a row fills the page with that goods object and closes the dialog.
        priceBindGoodsAdapter.setAdapterItemClickListener { itemBean: JSONObject, position: Int ->
            fillGoodsInfo(itemBean)
            alertDialog.dismiss()
        }
    }

    /**
     * 清除已输入的数据
     */
    private fun clear() {
        // Only views are reset; sku, itemName, articleIndexes and attributeJson keep their values
        // until the next fillGoodsInfo.
        binding.llExpend.removeAllViews()
        binding.tvGoodsDetailTitle.text = ""
        binding.layoutSearch.etSearch.text.clear()
        binding.layoutSearch.etSearch.hint =
            this@GoodsDetailActivity.getString(R.string.text_input_code_or_name1)
        binding.layoutSearch.etSearch.requestFocus()
    }

    /**
     * Builds one extension row in one of three modes. An enumerated bean gets an enumeration
     * picker, and a bean whose mapping has a non-empty Tag list in extensionMap gets a label
     * picker. Any other bean gets a plain edit field.
     */
    private fun createExpandItemView(`bean`: TranslateGoodsBean, showDivider: Boolean): View {
        val inflater = LayoutInflater.from(this)
        val binding: ItemGoodsPriceExpandBinding = DataBindingUtil.inflate(
            inflater, R.layout.item_goods_price_expand, null, false
        )
        // The tag is how submitGoods later finds the bean behind each row.
        binding.getRoot().tag = `bean`
        binding.expandNameText.text = LocaleUtils.goodsTranslate(`bean`.i18n)
        binding.dividerView.visibility = if (showDivider) View.VISIBLE else View.GONE
        if (`bean`.isEnumerate) {
            binding.selectValueText.visibility = View.VISIBLE
            binding.expandValueEdit.visibility = View.GONE
            // Shows the current attribute value, or "" when it is missing.
            binding.selectValueText.text = attributeJson?.optString(`bean`.attributeName)
            binding.selectValueText.setOnClickListener { v ->
                showEnumSelectDialog(
                    `bean`,
                    binding,
                    v
                )
            }
        } else {
            var originStr: String? = null
            // Map keys are unique, so at most one entry matches the mapping.
            extensionMap.forEach { (key, value) ->
                if (key == `bean`.mapping) {
                    originStr = value
                }
            }
            if (originStr != null) {
                try {
                    // The TypeToken keeps the generic List<Tag> type that Gson needs at runtime.
                    val tagType = object : TypeToken<List<Tag>>() {}.type
                    val t = Gson().fromJson<MutableList<Tag>>(
                        originStr, tagType
                    ) as List<Tag>?
                    if (!t.isNullOrEmpty()) {
                        binding.selectValueText.visibility = View.VISIBLE
                        binding.expandValueEdit.visibility = View.GONE
                        // Label-picker rows show the value stored under the mapping key, not under
                        // attributeName.
                        binding.selectValueText.text = attributeJson?.optString(`bean`.mapping)
                        binding.selectValueText.setOnClickListener { v ->
                            showLabelSelectDialog(
                                t,
                                binding,
                                `bean`,
                                v
                            )
                        }

                        // Returning here skips the edit-field setup below.
                        return binding.getRoot()
                    }
                } catch (e: Exception) {
                    // Unparseable tag text falls through to the plain edit field.
                    Logger.e(TAG, "解析产地数据" + e.message)
                }
            }
            binding.selectValueText.visibility = View.GONE
            binding.expandValueEdit.visibility = View.VISIBLE
            // The edit field's edit state follows canExtend.
            binding.expandValueEdit.changeEditStatus(canExtend)
            var text = attributeJson?.optString(`bean`.attributeName)
            // optString gives "null" for a JSON null, and that text is kept only for "string"
            // attributes; e.g. a null number attribute shows an empty field.
            if (text == "null" && `bean`.type != "string") {
                text = ""
            }
            binding.expandValueEdit.setText(text)
        }
        return binding.getRoot()
    }

    private fun showEnumSelectDialog(
        bean: TranslateGoodsBean,
        binding: ItemGoodsPriceExpandBinding, v: View
    ) {
        // Without the extend permission, tapping the row opens no dialog.
        if (!canExtend) return
        // The dialog starts from the row's current text and writes the chosen value back into it,
        // where submitGoods reads it.
        AttributeSelectDialog(
            this, sku,
            LocaleUtils.goodsTranslate(bean.i18n),
            binding.selectValueText.text.toString(), bean.enumerations
        ) { content: String? -> binding.selectValueText.text = content }.show()
    }

    private fun showLabelSelectDialog(
        originLabels: List<Tag>,
        binding: ItemGoodsPriceExpandBinding,
        bean: TranslateGoodsBean, v: View
    ) {
        if (!canExtend) return
        // The first tag alone decides the dialog: no children means a single-level picker,
        // otherwise a two-level one. The list is non-empty because createExpandItemView only wires
        // this for non-empty lists.
        if (originLabels[0].children == null || originLabels[0].children!!.isEmpty()) {
            // 无二级目录调用该弹窗
            SelectFirstLabelDialog(
                this, binding.selectValueText.text.toString(),
                LocaleUtils.goodsTranslate(bean.i18n),
                originLabels
            ) { content ->
                binding.selectValueText.text = content
            }.show()
        } else {
            SelectSecondaryLabelDialog(
                this, binding.selectValueText.text.toString(),
                LocaleUtils.goodsTranslate(bean.i18n), originLabels
            ) { content -> binding.selectValueText.text = content }.show()
        }
    }

    /**
     * 初始化 Handler
     */
    private fun initHsHandler() {
        // Routes messages sent to hsHandler into handlerCallback.
        hsHandler = SafeHandler()
        hsHandler.setHandler(handlerCallback)
    }

    /**
     * 为价格输入框添加焦点监听器
     */
    private fun initPriceFocusListeners() {
        // 监听软键盘状态
        KeyboardStateObserver.getKeyboardStateObserver(this)
            .setKeyboardVisibilityListener(object :
                KeyboardStateObserver.KeyboardVisibilityListener {
                // Scans the edit fields of the extension rows and scrolls only if one of them
                // holds focus.
                override fun onKeyboardShow() {
                    // 检查是否有任何价格输入框获得了焦点
                    var hasPriceFieldFocused = false
                    for (i in 0 until binding.llExpend.childCount) {
                        val editText = binding.llExpend[i].findViewById<EnableEditText>(R.id.et_goods_price_expand_value)

                        if (editText.isFocused) {
                            hasPriceFieldFocused = true
                            break
                        }
                    }

                    // 只有当有任何价格字段获得焦点时才滚动
                    if (hasPriceFieldFocused) {
                        // Clearing pending callbacks first keeps repeated keyboard events from
                        // queueing several scrolls; only the latest one runs, 100 ms later.
                        uiHandler?.removeCallbacksAndMessages(null)
                        this@GoodsDetailActivity.uiHandler?.postDelayed({
                            scrollToFocusedPrice()
                        }, 100L)
                    }
                }

                override fun onKeyboardHide() {
                    // 键盘隐藏时不执行任何操作
                }
            })

        // 为价格输入框添加仅处理滚动的焦点监听器
        for (i in 0 until binding.llExpend.childCount) {
            val editText = binding.llExpend[i].findViewById<EnableEditText>(R.id.et_goods_price_expand_value)
            // Gaining focus scrolls at once; if the keyboard then opens, onKeyboardShow adds
            // another delayed scroll.
            editText.setOnFocusChangeListener { view, hasFocus: Boolean ->
                if (hasFocus) {
                    // 滚动到合适位置
                    scrollToFocusedPrice()
                }
            }
        }
    }

    /**
     * 滚动到合适的价格位置
     */
    private fun scrollToFocusedPrice() {
        // 滚动80dp
        binding.scrollView.smoothScrollBy(0, DensityUtils.getDp(80).toInt())
    }

    /**
     * 检查菜单权限
     */
    private fun checkMenuPermissions() {
        // Each flag is turned on when MenuManager reports the matching menu code; nothing turns it
        // off again.
        if (MenuManager.getInstance().hasMenu("PDA:esl:goods:edit")) {
            canEdit = true
        }
        if (MenuManager.getInstance().hasMenu("PDA:esl:goods:extend")) {
            canExtend = true
        }
    }

    /**
     * 设置搜索监听器
     */
    private fun setListener() {
        // Debounces input: each change cancels the pending message and posts the whole current
        // text 500 ms later. A burst of changes "4", "40" … "4006\n" within 500 ms yields one
        // message with the full text.
        binding.layoutSearch.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val message = s.toString()
                hsHandler.removeMessages(scanMessageWhat)
                val m2 = Message.obtain()
                m2.what = scanMessageWhat
                m2.obj = message
                hsHandler.sendMessageDelayed(m2, 500)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the launch in onCameraGranted. The appended newline makes the
        // result pass the callback's newline check, so it is looked up after the usual debounce.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1) {
            val code = data.getStringExtra("SCAN_RESULT")
            binding.layoutSearch.etSearch.setText(code + "\n")
        }
    }

    /**
     * API 返回调用
     */
    override fun getGoodsInfoResult(jsonObject: JSONObject?) {
        // A missing reply object or a missing pageData array both lead to the cleared empty state.
        if (jsonObject == null) {
            clear()
            binding.tvGoodsDetailSave.visibility = View.INVISIBLE
            binding.llGoodsDetailNull.visibility = View.VISIBLE
            return
        }
        val pageData = jsonObject.optJSONArray("pageData")
        if (pageData == null) {
            clear()
            binding.tvGoodsDetailSave.visibility = View.INVISIBLE
            binding.llGoodsDetailNull.visibility = View.VISIBLE
            return
        }
        // Zero matches only shows a toast; the page keeps whatever it showed before.
        if (pageData.length() == 0) {
            showToast(getString(R.string.toast_no_goods))
            return
        }
        // More than one match lets the user pick one; exactly one match is filled directly.
        if (pageData.length() > 1) {
            showMultiGoodsDialog(pageData)
            return
        }
        val goods = pageData[0] as JSONObject
        fillGoodsInfo(goods)
    }

    override fun getTranslateGoodsResult(
        listPrice: ArrayList<TranslateGoodsBean>,
        listExpand: ArrayList<TranslateGoodsBean>
    ) {
        // The lists are replaced, not merged; the new entries take effect at the next
        // fillGoodsInfo.
        priceList.clear()
        expandList.clear()
        priceList.addAll(listPrice)
        expandList.addAll(listExpand)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_title_back -> finish()
            R.id.tv_goods_detail_save -> submitGoods()
            // The scan screen opens only after camera permission is granted; denial shows a toast.
            R.id.iv_scan ->
                AndPermission.with(this@GoodsDetailActivity)
                    .runtime()
                    .permission(*arrayOf(Permission.Group.CAMERA))
                    .onGranted(this::onCameraGranted)
                    .onDenied(this::onCameraDenied)
                    .start()
        }
    }


    /**
     * After a successful save the page returns to the empty state with the save button hidden.
     */
    override fun saveGoodsResult() {
        this@GoodsDetailActivity.showToast(this@GoodsDetailActivity.getString(R.string.toast_goods_save_success))
        clear()
        binding.tvGoodsDetailSave.visibility = View.INVISIBLE
        binding.llGoodsDetailNull.visibility = View.VISIBLE
    }

    /**
     * 权限管理，允许权限回调
     */
    private fun onCameraGranted(data: List<String?>?) {
        // Request code 1 is the value onActivityResult checks for.
        startActivityForResult(Intent(this, ScanActivityProvider.getScanActivity()), 1)
    }


    /**
     * 权限管理，拒绝权限回调
     */
    private fun onCameraDenied(data: List<String?>?) {
        showToast(getString(R.string.toast_camera_permission))
    }

    /**
     * Routes this screen's toasts to ToastUtils.
     */
    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }
}
