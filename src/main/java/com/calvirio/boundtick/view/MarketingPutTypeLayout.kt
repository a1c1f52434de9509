/*
 * Provides the distribution picker for a marketing push, with one tab for each mode: all devices,
 * chosen devices, device tags, goods tags and chosen goods. A tab click, or setSchedulerInfo when
 * editing, sets distributeType, resets every tab through resetTabStyles and then highlights one
 * tab and shows its panel. It also attaches the matching adapters to the shared rvDevices,
 * tag1List and tag2List views. As an AllStarView it passes lookups to a MarketingPresenter, whose
 * results come back through getDeviceResult, queryGoodsResult, tagGroupResult and tagItemResult to
 * fill those adapters. The host reads the final choice with getDistributeType and getLabelData.
 */
package com.calvirio.boundtick.view

import android.app.AlertDialog
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.bean.LabelBean
import com.calvirio.boundtick.bean.SchedulerInfo
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.databinding.MarketingPutTypeLayoutBinding
import com.calvirio.boundtick.focusmart_new.marketing.AllStarContract
import com.calvirio.boundtick.focusmart_new.marketing.MarketingPresenter
import com.calvirio.boundtick.focusmart_new.material.filter.ContentTagBean
import com.calvirio.boundtick.focusmart_new.put_marketing.CheckDevicesAdapter
import com.calvirio.boundtick.focusmart_new.put_marketing.CheckGoodsAdapter
import com.calvirio.boundtick.focusmart_new.put_marketing.ScanController
import com.calvirio.boundtick.prismart.bind.BindGoodsAdapter
import com.calvirio.boundtick.util.ToastUtils
import com.umeng.analytics.MobclickAgent

/**
 * 营销系统，编辑和新建时的电子价签标签选择下发view
 */
class MarketingPutTypeLayout : RelativeLayout, AllStarContract.AllStarView {

    /**
     * This is the only constructor, so the view can only be built with an AttributeSet, as happens
     * when it is inflated from a layout.
     */
    constructor(context: Context, attribute: AttributeSet) : super(context, attribute)

    /**
     * Inflates the layout into this view with attachToRoot set to true. The first access, which
     * happens in init, builds every child view that the other methods touch.
     */
    private val mBinding by lazy {
        DataBindingUtil.inflate<MarketingPutTypeLayoutBinding>(LayoutInflater.from(context), R.layout.marketing_put_type_layout, this, true)
    }

    /**
     * These are the codes for the five distribution modes. Their numbers do not follow tab order.
     * getDistributeType returns the same codes, and setSchedulerInfo reads saved data as the same
     * codes.
     */
    val TAG_ALL_DEVICE = 1 // 全部电子价签
    val TAG_CHECK_DEVICE = 5 // 指定部分电子价签
    val TAG_TAG_DEVICE = 3 // 标签选择电子价签
    val TAG_GOODS_CLASSIFY = 2 // 标签选择商品
    val TAG_GOODS_APPOINT = 4 // 指定部分商品
    /**
     * Created and attached in init and detached in onDetachedFromWindow. All calls go through ?.
     * so they do nothing while it is null.
     */
    private var presenter: MarketingPresenter? = null
    /**
     * Holds the mode currently selected. It decides what getLabelData collects and which adapter
     * receives tag results from the presenter.
     */
    private var distributeType = TAG_ALL_DEVICE
    private val checkDevicesAdapter by lazy { CheckDevicesAdapter(context) }
    /**
     * Device tags and goods tags each have their own pair of adapters, although both pairs share
     * tag1List and tag2List. Switching between the two tag tabs therefore keeps each side's loaded
     * groups and checks.
     */
    private val deviceFirstTagAdapter by lazy { FirstTagAdapter(context) }
    private val deviceSecondTagAdapter by lazy { ItemAdapter(context) }
    private val goodsFirstTagAdapter by lazy { FirstTagAdapter(context) }
    private val goodsSecondTagAdapter by lazy { ItemAdapter(context) }
    private val checkGoodsAdapter by lazy { CheckGoodsAdapter(context) }
    /**
     * Set by setMarketOpt. Until that call, tapping the scan icon does nothing.
     */
    private var marketOpt: ScanController? = null
    /**
     * Built on the first showProgress call and reused after that.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * 编辑时需要使用的对象
     */
    private var schedulerInfo : SchedulerInfo? = null

    /**
     * Starts in the all-devices mode, with the same styling that the all-devices tab click
     * applies.
     */
    init {
        presenter = MarketingPresenter()
        presenter?.attachView(this)
        distributeType = TAG_ALL_DEVICE
        resetTabStyles()
        mBinding.allDeviceText.setTextColor(resources.getColor(R.color.main_blue))
        mBinding.allDeviceText.setBackgroundResource(R.drawable.bg_radius4_f7f_stroke)
        mBinding.tvAllTips.visibility = View.VISIBLE
        bindClickListeners()
    }

    /**
     * rvDevices is shared with the chosen-devices list. Removing decor before adding it again
     * keeps a single copy of the divider when this setup runs more than once.
     */
    private fun setupCheckGoodsList() {
        mBinding.rvDevices.layoutManager = LinearLayoutManager(context)
        mBinding.rvDevices.removeItemDecoration(decor)
        mBinding.rvDevices.addItemDecoration(decor)
        mBinding.rvDevices.adapter = checkGoodsAdapter
    }

    /**
     * Counts how many saved selections fall under each tag group. Each inner list in labels has
     * its group label at index 0. A list with one element marks the whole group as selected and
     * gives (1, true). Each longer list adds one to that group's count and gives false. Example:
     * [[A],[B,b1],[B,b2]] gives A=(1,true) and B=(2,false). Any parse error is swallowed and
     * returns the map built so far.
     */
    private fun parseTagCounts(info: SchedulerInfo): HashMap<String, Pair<Int, Boolean>> {
        val map = HashMap<String, Pair<Int, Boolean>>()
        try {
            // Serializing labels to JSON and reading it back turns whatever shape labels holds
            // into typed lists of LabelBean.
            val lits: ArrayList<ArrayList<LabelBean>> = Gson().fromJson(Gson().toJson(info.labels), object : TypeToken<ArrayList<ArrayList<LabelBean>>>() {}.type)
            for (list in lits) {
                if (list.size == 1) {
                    // 全选
                    map[list[0].id] = Pair(1,true)
                } else if (list.size > 1) {
                    // A later list with the same group id raises the count. A one-element list for
                    // that group coming afterwards would reset the entry to (1, true).
                    if (map.containsKey(list[0].id)) {
                        map[list[0].id] = Pair(map[list[0].id]!!.first + 1, false)
                    } else {
                        map[list[0].id] = Pair(1, false)
                    }
                }
            }
        } catch (e: Exception) {
        }
        return map;
    }

    /**
     * 添加商品到列表，有重复检查
     */
    private fun addGoodsIfAbsent(data: AllStarGoodsBean.PageData) {
        // Duplicates are found through the list's contains, so two goods count as the same only
        // when PageData's equals treats them as equal.
        if (checkGoodsAdapter.data.contains(data)) {
            ToastUtils.showToast(context.getString(R.string.toast_goods_exist))
        } else {
            checkGoodsAdapter.addItem(data)
        }
    }

    /**
     * Collects every saved label that should appear checked. A one-element list contributes its
     * group label. A longer list contributes the items from index 1 onward and skips the group at
     * index 0. Example: [[A],[B,b1,b2]] gives {A, b1, b2}. Parse errors are swallowed, and the set
     * removes duplicates by LabelBean's equality.
     */
    private fun parseTagLabels(info: SchedulerInfo): HashSet<LabelBean> {
        val set = HashSet<LabelBean>()
        try {
            val lits: ArrayList<ArrayList<LabelBean>> = Gson().fromJson(Gson().toJson(info.labels), object : TypeToken<ArrayList<ArrayList<LabelBean>>>() {}.type)
            for (list in lits) {
                if (list.size == 1) {
                    // 全选
                    set.add(list[0])
                } else if (list.size > 1) {
                    for (i in 1 until list.size) {
                        set.add(list[i])
                    }
                }
            }
        } catch (e: Exception) {
        }
        return set
    }


    /**
     * 分割线
     */
    private val decor = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Uses the adapter position, so the first data item never gets the top gap.
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = DensityUtils.getDp(1).toInt()
            }
        }
    }

    /**
     * Every tab handler follows the same order: set distributeType, reset all tabs, then highlight
     * this tab and show its panel. Resetting first matters because panels such as rvDevices and
     * llTag are shared between tabs.
     */
    private fun bindClickListeners() {
        mBinding.allDeviceText.setOnClickListener {
            distributeType = TAG_ALL_DEVICE
            resetTabStyles()
            mBinding.allDeviceText.setTextColor(resources.getColor(R.color.main_blue))
            mBinding.allDeviceText.setBackgroundResource(R.drawable.bg_radius4_f7f_stroke)
            mBinding.tvAllTips.visibility = View.VISIBLE
        }

        // The hint set here also serves as a mode flag. The text watcher and queryGoodsResult
        // compare the hint against this string to choose between a device lookup and a goods
        // lookup.
        mBinding.deviceMarkText.setOnClickListener {
            distributeType = TAG_CHECK_DEVICE
            resetTabStyles()
            mBinding.deviceMarkText.setTextColor(resources.getColor(R.color.main_blue))
            mBinding.deviceMarkText.setBackgroundResource(R.drawable.bg_radius4_f7f_stroke)
            mBinding.layoutDeviceScan.visibility = View.VISIBLE
            mBinding.rvDevices.visibility = View.VISIBLE
            mBinding.deviceCodeInput.setHint(R.string.text_marketing_put_search_hint)
            setupCheckDeviceList()
        }

        // Both tag lists are rebuilt on every visit. Group data is fetched only while the
        // first-level adapter is empty, so coming back to this tab keeps what was already loaded
        // and checked.
        mBinding.deviceTagText.setOnClickListener {
            distributeType = TAG_TAG_DEVICE
            resetTabStyles()
            mBinding.deviceTagText.setTextColor(resources.getColor(R.color.main_blue))
            mBinding.deviceTagText.setBackgroundResource(R.drawable.bg_radius4_f7f_stroke)
            mBinding.llTag.visibility = View.VISIBLE
            setupDeviceFirstTagList()
            setupDeviceSecondTagList()
            if (deviceFirstTagAdapter.itemCount == 0) {
                presenter?.getDeviceTagData()
            }
        }

        mBinding.goodsCategoryText.setOnClickListener {
            distributeType = TAG_GOODS_CLASSIFY
            resetTabStyles()
            mBinding.goodsCategoryText.setTextColor(resources.getColor(R.color.main_blue))
            mBinding.goodsCategoryText.setBackgroundResource(R.drawable.bg_radius4_f7f_stroke)
            mBinding.llTag.visibility = View.VISIBLE
            setupGoodsFirstTagList()
            setupGoodsSecondTagList()
            if (goodsFirstTagAdapter.itemCount == 0) {
                presenter?.getGoodsTagData()
            }
        }

        // A different hint from the chosen-devices tab, so typed input becomes a goods query.
        mBinding.appointGoodsText.setOnClickListener {
            distributeType = TAG_GOODS_APPOINT
            resetTabStyles()
            mBinding.appointGoodsText.setTextColor(resources.getColor(R.color.main_blue))
            mBinding.appointGoodsText.setBackgroundResource(R.drawable.bg_radius4_f7f_stroke)
            mBinding.layoutDeviceScan.visibility = View.VISIBLE
            mBinding.rvDevices.visibility = View.VISIBLE
            mBinding.deviceCodeInput.setHint(R.string.text_input_code_or_name1)
            setupCheckGoodsList()
        }

        // Starts scanning through the controller set by setMarketOpt.
        mBinding.scanImage.setOnClickListener {
            marketOpt?.startScan()
        }

        // A newline in the input acts as submit, whether it is typed or arrives through
        // scanResult.
        mBinding.deviceCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = mBinding.deviceCodeInput.text.toString()
                if (str.contains("\n")) {
                    // Input that is only whitespace is cleared. The clear is posted 50ms later.
                    // setText fires this watcher again, but the new text has no newline, so that
                    // second pass does nothing.
                    if (str.trim().isEmpty()) {
                        Handler(Looper.myLooper()!!).postDelayed({
                            mBinding.deviceCodeInput.setText("")
                        }, 50)
                    } else {
                        // Removes every newline and trims the result. For example, " 123\n"
                        // becomes "123".
                        val temp = str.replace("\n", "").trim()
                        // When the hint is the device search hint, the input is looked up as a
                        // device. Any other hint sends it as a goods query.
                        if (mBinding.deviceCodeInput.hint == context.getString(R.string.text_marketing_put_search_hint)) {
                            presenter?.getDevice(temp)
                        } else {
                            presenter?.queryGoods(temp)
                        }
                        // After 100ms the box shows the cleaned code with all text selected, so
                        // the next input replaces it.
                        Handler(Looper.myLooper()!!).postDelayed({
                            mBinding.deviceCodeInput.setText(temp)
                            mBinding.deviceCodeInput.selectAll()
                        }, 100)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * Returns all five tabs to the unselected colour and background and hides every mode panel.
     * layoutDeviceScan, rvDevices and llTag are each hidden twice because two tabs share each of
     * them.
     */
    private fun resetTabStyles() {
        mBinding.allDeviceText.setTextColor(resources.getColor(R.color.text_646))
        mBinding.allDeviceText.setBackgroundResource(R.drawable.bg_radius4_f7f)
        mBinding.tvAllTips.visibility = View.GONE

        mBinding.deviceMarkText.setTextColor(resources.getColor(R.color.text_646))
        mBinding.deviceMarkText.setBackgroundResource(R.drawable.bg_radius4_f7f)
        mBinding.layoutDeviceScan.visibility = View.GONE
        mBinding.rvDevices.visibility = View.GONE

        mBinding.deviceTagText.setTextColor(resources.getColor(R.color.text_646))
        mBinding.deviceTagText.setBackgroundResource(R.drawable.bg_radius4_f7f)
        mBinding.llTag.visibility = View.GONE

        mBinding.goodsCategoryText.setTextColor(resources.getColor(R.color.text_646))
        mBinding.goodsCategoryText.setBackgroundResource(R.drawable.bg_radius4_f7f)
        mBinding.llTag.visibility = View.GONE

        mBinding.appointGoodsText.setTextColor(resources.getColor(R.color.text_646))
        mBinding.appointGoodsText.setBackgroundResource(R.drawable.bg_radius4_f7f)
        mBinding.layoutDeviceScan.visibility = View.GONE
        mBinding.rvDevices.visibility = View.GONE
    }

    /**
     * Tapping a group asks the presenter for that group's items. They come back through
     * tagItemResult.
     */
    private fun setupDeviceFirstTagList() {
        mBinding.tag1List.layoutManager = LinearLayoutManager(context)
        deviceFirstTagAdapter.groupItemOnclickListener = { bean: ContentTagBean ->
            presenter?.getDeviceTagItemData(bean)
        }
        mBinding.tag1List.adapter = deviceFirstTagAdapter
    }

    /**
     * Spacing for the two-column tag grid. Even positions get 5dp on the right and odd positions
     * 5dp on the left, which leaves a 10dp gutter. Every cell gets 10dp on top. Example: position
     * 0 gets right=5dp and position 1 gets left=5dp.
     */
    private val decorTag2 = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.right = DensityUtils.getDp(5).toInt()
            } else {
                outRect.left = DensityUtils.getDp(5).toInt()
            }
            outRect.top = DensityUtils.getDp(10).toInt()
        }
    }

    /**
     * After an item is clicked, the first-level list is redrawn so the group rows can reflect the
     * changed selection.
     */
    private fun setupDeviceSecondTagList() {
        mBinding.tag2List.layoutManager = GridLayoutManager(context, 2)
        mBinding.tag2List.removeItemDecoration(decorTag2)
        mBinding.tag2List.addItemDecoration(decorTag2)
        deviceSecondTagAdapter.goodsItemClickListener = {
            deviceFirstTagAdapter.notifyDataSetChanged()
        }
        mBinding.tag2List.adapter = deviceSecondTagAdapter
    }

    /**
     * Same shared-view handling as setupCheckGoodsList, but it attaches the device-code adapter.
     */
    private fun setupCheckDeviceList() {
        mBinding.rvDevices.layoutManager = LinearLayoutManager(context)
        mBinding.rvDevices.removeItemDecoration(decor)
        mBinding.rvDevices.addItemDecoration(decor)
        mBinding.rvDevices.adapter = checkDevicesAdapter
    }

    private fun setupGoodsFirstTagList() {
        mBinding.tag1List.layoutManager = LinearLayoutManager(context)
        goodsFirstTagAdapter.groupItemOnclickListener = { bean: ContentTagBean ->
            presenter?.getGoodsTagItemData(bean)
        }
        mBinding.tag1List.adapter = goodsFirstTagAdapter
        // Keeps up to 100 offscreen group rows cached. Only the goods setup sets this, and the
        // value stays on tag1List after switching to device tags.
        mBinding.tag1List.setItemViewCacheSize(100);
    }

    private fun setupGoodsSecondTagList() {
        mBinding.tag2List.layoutManager = GridLayoutManager(context, 2)
        mBinding.tag2List.removeItemDecoration(decorTag2)
        mBinding.tag2List.addItemDecoration(decorTag2)
        goodsSecondTagAdapter.goodsItemClickListener = {
            goodsFirstTagAdapter.notifyDataSetChanged()
        }
        mBinding.tag2List.adapter = goodsSecondTagAdapter
    }

    /**
     * Presenter callback for a device lookup. A device id already in the list shows a toast.
     * Otherwise the id is appended.
     */
    override fun getDeviceResult(deviceId: String) {
        if (checkDevicesAdapter.data.contains(deviceId)) {
            ToastUtils.showToast(context.getString(R.string.toast_device_exist))
        } else {
            checkDevicesAdapter.addString(deviceId)
        }
    }

    /**
     * Logs one analytics event named after the current mode, with a "modify_" prefix when
     * schedulerInfo is set, and then returns the mode. Each call logs another event. A code that
     * is not one of the five is returned without logging.
     */
    fun getDistributeType(): Int {
        when (distributeType) {
            TAG_ALL_DEVICE -> {
                if (schedulerInfo == null) {
                    MobclickAgent.onEvent(MyApplication.getContext(), "marketing_put_all_device")
                } else {
                    MobclickAgent.onEvent(MyApplication.getContext(), "modify_marketing_put_all_device")
                }
            }
            TAG_CHECK_DEVICE -> {
                if (schedulerInfo == null) {
                    MobclickAgent.onEvent(MyApplication.getContext(), "marketing_put_designated_device")
                } else {
                    MobclickAgent.onEvent(MyApplication.getContext(), "modify_marketing_put_designated_device")
                }
            }
            TAG_TAG_DEVICE -> {
                if (schedulerInfo == null) {
                    MobclickAgent.onEvent(MyApplication.getContext(), "marketing_put_device_tag")
                } else {
                    MobclickAgent.onEvent(MyApplication.getContext(), "modify_marketing_put_device_tag")
                }
            }
            TAG_GOODS_CLASSIFY -> {
                if (schedulerInfo == null) {
                    MobclickAgent.onEvent(MyApplication.getContext(), "marketing_put_goods_tag")
                } else {
                    MobclickAgent.onEvent(MyApplication.getContext(), "modify_marketing_put_goods_tag")
                }
            }
            TAG_GOODS_APPOINT -> {
                if (schedulerInfo == null) {
                    MobclickAgent.onEvent(MyApplication.getContext(), "marketing_put_designated_goods")
                } else {
                    MobclickAgent.onEvent(MyApplication.getContext(), "modify_marketing_put_designated_goods")
                }
            }
        }
        return distributeType
    }

    /**
     * Builds the ids to submit for the current mode. All devices gives an empty list, chosen
     * devices gives the device adapter's data, tag modes give the checked tag ids, and chosen
     * goods gives each goods' articleId.
     */
    fun getLabelData(): List<String> {
        val list: ArrayList<String>
        when (distributeType) {
            TAG_ALL_DEVICE -> {
                list = ArrayList()
            }
            TAG_CHECK_DEVICE -> {
                list = checkDevicesAdapter.data
            }
            TAG_TAG_DEVICE -> {
                list = ArrayList()
                val items = deviceFirstTagAdapter.items

                // New schedule: only groups whose items have been loaded can hold checked items,
                // so ids come only from groups the user opened.
                if (schedulerInfo == null) {
                    for (item in items) {
                        for (contentTagBean in item.list) {
                            if (contentTagBean.isCheck) {
                                list.add(contentTagBean.id)
                            }
                        }
                    }
                } else {
                    // Editing: if labels fail to parse, the saved-data list is empty and unopened
                    // groups contribute nothing.
                    val gson = Gson()
                    val jsonData: ArrayList<ArrayList<LabelBean>> = try {
                        gson.fromJson(
                            gson.toJson(schedulerInfo!!.labels),
                            object : TypeToken<ArrayList<ArrayList<LabelBean>>>() {

                            }.type
                        )
                    } catch (e: Exception) {
                        ArrayList()
                    }
                    for (item in items) {
                        // A group whose items were never loaded falls back to the saved labels.
                        // For each saved list with this group id, it adds the element at index 1,
                        // or the group id itself when the list holds only the group. Example: an
                        // unopened group B with [[B,b1,b2]] adds only b1, and with [[B]] it adds
                        // B.
                        if (item.list.size == 0) {
                            jsonData.forEach {
                                if (item.id == it[0].id) {
                                    if (it.size > 1) {
                                        list.add(it[1].id)
                                    } else {
                                        list.add(it[0].id)
                                    }
                                }
                            }
                        } else {
                            // Opened groups use the current checks, which tagItemResult set from
                            // the saved labels when the items loaded.
                            for (contentTagBean in item.list) {
                                if (contentTagBean.isCheck) {
                                    list.add(contentTagBean.id)
                                }
                            }
                        }
                    }
                }
            }
            // Same logic as the device-tag branch, applied to the goods tag adapters.
            TAG_GOODS_CLASSIFY -> {
                list = ArrayList()
                val items = goodsFirstTagAdapter.items
                if (schedulerInfo == null) {
                    for (item in items) {
                        for (contentTagBean in item.list) {
                            if (contentTagBean.isCheck) {
                                list.add(contentTagBean.id)
                            }
                        }
                    }
                } else {
                    val gson = Gson()
                    val jsonData: ArrayList<ArrayList<LabelBean>> = try {
                        gson.fromJson(
                            gson.toJson(schedulerInfo!!.labels),
                            object : TypeToken<ArrayList<ArrayList<LabelBean>>>() {

                            }.type
                        )
                    } catch (e: Exception) {
                        ArrayList()
                    }
                    for (item in items) {
                        if (item.list.size == 0) {
                            jsonData.forEach {
                                if (item.id == it[0].id) {
                                    if (it.size > 1) {
                                        list.add(it[1].id)
                                    } else {
                                        list.add(it[0].id)
                                    }
                                }
                            }
                        } else {
                            for (contentTagBean in item.list) {
                                if (contentTagBean.isCheck) {
                                    list.add(contentTagBean.id)
                                }
                            }
                        }
                    }
                }
            }
            // Chosen goods are submitted by articleId. In edit mode that field holds a sku or a
            // saved label string.
            TAG_GOODS_APPOINT -> {
                list = ArrayList()
                checkGoodsAdapter.data.forEach {
                    list.add(it.articleId)
                }
            }
            else -> {
                // An unknown mode code submits nothing.
                list = ArrayList();
            }
        }
        return list
    }

    /**
     * Hides the loading dialog if it was ever created.
     */
    override fun hideProgress() {
        loadingDialog?.hideDialog()
    }

    /**
     * Detaches the view from the presenter once this view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter?.detachView()
    }

    override fun processResponse(code: Int) {
    }

    /**
     * Presenter callback for a goods query. No match shows a toast with the trimmed query. One
     * match is used directly. Several matches open a dialog to pick one.
     */
    override fun queryGoodsResult(goodsList: List<AllStarGoodsBean.PageData>) {
        if (goodsList.isEmpty()) {
            ToastUtils.showToast(context.getString(R.string.toast_find_esl_empty_goods, mBinding.deviceCodeInput.text.toString().trim()))
        } else {
            if (goodsList.size == 1) {
                // In the chosen-devices tab, a goods match is turned into a device lookup by the
                // goods' sku. In the chosen-goods tab, the goods is added to the list.
                if (mBinding.deviceCodeInput.hint == context.getString(R.string.text_marketing_put_search_hint)) {
                    presenter?.getDeviceBySku(goodsList[0].attribute.sku)
                } else {
                    addGoodsIfAbsent(goodsList[0])
                }
            } else {
                // 搜索到多个商品，弹窗选择
                val builder = AlertDialog.Builder(context)
                builder.setTitle(context.getString(R.string.please_choose_one))
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_bind_price_goods, null)
                val rv = view.findViewById<RecyclerView>(R.id.rv_price_bind)
                val adapter = BindGoodsAdapter(context, goodsList)
                rv.layoutManager = LinearLayoutManager(rv.context)
                rv.adapter = adapter
                builder.setView(view)
                // Cancelling clears the input and gives focus back to it after 50ms.
                builder.setNegativeButton(context.getString(R.string.cancel)) { _, _ ->
                    mBinding.deviceCodeInput.setText("")
                    Handler(Looper.myLooper()!!).postDelayed({
                        mBinding.deviceCodeInput.requestFocus()
                        mBinding.deviceCodeInput.findFocus()
                    }, 50)
                }
                val dialog = builder.create()
                dialog.setCancelable(false)
                dialog.show()
                // Choosing a row routes it the same way as a single match and then closes the
                // dialog.
                adapter.setAdapterItemClickListener { goodsBean, position ->
                    if (mBinding.deviceCodeInput.hint == context.getString(R.string.text_marketing_put_search_hint)) {
                        presenter?.getDeviceBySku(goodsBean.attribute.sku)
                    } else {
                        addGoodsIfAbsent(goodsBean)
                    }
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Must be called before the scan icon has any effect.
     */
    fun setMarketOpt(marketOpt: ScanController) {
        this.marketOpt = marketOpt
    }

    /**
     * The host can replace this callback. By default it writes the scanned code into the input,
     * and the text watcher only acts when that code contains a newline.
     */
    var scanResult: ((code: String) -> Unit) = {
        mBinding.deviceCodeInput.setText(it)
    }

    /**
     * 初始化编辑数据
     */
    fun setSchedulerInfo(schedulerInfo: SchedulerInfo) {
        this.schedulerInfo = schedulerInfo
        distributeType = schedulerInfo.distributeType?.toInt() ?: TAG_ALL_DEVICE
        when(distributeType) {
            TAG_ALL_DEVICE -> {
                resetTabStyles()
                mBinding.allDeviceText.setTextColor(resources.getColor(R.color.main_blue))
                mBinding.allDeviceText.setBackgroundResource(R.drawable.bg_radius4_f7f_stroke)
                mBinding.tvAllTips.visibility = View.VISIBLE
            }

            TAG_CHECK_DEVICE -> {
                resetTabStyles()
                mBinding.deviceMarkText.setTextColor(resources.getColor(R.color.main_blue))
                mBinding.deviceMarkText.setBackgroundResource(R.drawable.bg_radius4_f7f_stroke)
                mBinding.layoutDeviceScan.visibility = View.VISIBLE
                mBinding.rvDevices.visibility = View.VISIBLE
                mBinding.deviceCodeInput.setHint(R.string.text_marketing_put_search_hint)
                // In chosen-devices mode, labels hold plain device id strings, and each one is
                // added to the list.
                val gson = Gson()
                val jsonData: ArrayList<String> =
                    gson.fromJson(
                        gson.toJson(schedulerInfo.labels),
                        object : TypeToken<ArrayList<String>>() {

                        }.type
                    )
                jsonData.forEach {
                    checkDevicesAdapter.addString(it)
                }
                setupCheckDeviceList()
            }

            TAG_TAG_DEVICE -> {
                resetTabStyles()
                mBinding.deviceTagText.setTextColor(resources.getColor(R.color.main_blue))
                mBinding.deviceTagText.setBackgroundResource(R.drawable.bg_radius4_f7f_stroke)
                mBinding.llTag.visibility = View.VISIBLE
                setupDeviceFirstTagList()
                setupDeviceSecondTagList()
                // Requests tag groups. They are preselected in tagGroupResult using the
                // schedulerInfo stored above.
                if (deviceFirstTagAdapter.itemCount == 0) {
                    presenter?.getDeviceTagData()
                }
            }

            TAG_GOODS_CLASSIFY -> {
                resetTabStyles()
                mBinding.goodsCategoryText.setTextColor(resources.getColor(R.color.main_blue))
                mBinding.goodsCategoryText.setBackgroundResource(R.drawable.bg_radius4_f7f_stroke)
                mBinding.llTag.visibility = View.VISIBLE
                setupGoodsFirstTagList()
                setupGoodsSecondTagList()
                if (goodsFirstTagAdapter.itemCount == 0) {
                    presenter?.getGoodsTagData()
                }
            }

            TAG_GOODS_APPOINT -> {
                resetTabStyles()
                mBinding.appointGoodsText.setTextColor(resources.getColor(R.color.main_blue))
                mBinding.appointGoodsText.setBackgroundResource(R.drawable.bg_radius4_f7f_stroke)
                mBinding.layoutDeviceScan.visibility = View.VISIBLE
                mBinding.rvDevices.visibility = View.VISIBLE
                mBinding.deviceCodeInput.setHint(R.string.text_input_code_or_name1)
                // The parsed labels are used only when goods is null.
                val gson = Gson()
                val jsonData: ArrayList<String> =
                    gson.fromJson(
                        gson.toJson(schedulerInfo.labels),
                        object : TypeToken<ArrayList<String>>() {

                        }.type
                    )

                // With saved goods details, each entry gets its ean, sku and name. Without them,
                // each label string becomes an articleId with an empty name and no indexes. Items
                // are added without the duplicate check in addGoodsIfAbsent.
                if (null != schedulerInfo.goods) {
                    schedulerInfo.goods.forEach {
                        val goodsBean = AllStarGoodsBean.PageData()
                        goodsBean.articleIndexes = it.ean
                        goodsBean.articleId = it.sku
                        goodsBean.articleName = it.goodsName
                        checkGoodsAdapter.addItem(goodsBean)
                    }
                } else {
                    jsonData.forEach {
                        val goodsBean = AllStarGoodsBean.PageData()
                        goodsBean.articleIndexes = arrayListOf()
                        goodsBean.articleId = it
                        goodsBean.articleName = ""
                        checkGoodsAdapter.addItem(goodsBean)
                    }
                }
                setupCheckGoodsList()
            }

        }
    }

    /**
     * Creates the non-cancellable loading dialog once and shows the same instance on later calls.
     */
    override fun showProgress() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.Builder(context)
                .setMessage(context.getString(R.string.loading))
                .setCancelable(false)
                .setCancelOutside(false)
                .create()
        }
        loadingDialog!!.showDialog()
    }

    /**
     * Shows presenter messages as short toasts.
     */
    override fun showToast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    override fun startLogin() {
    }

    /**
     * Routes the result to the adapter for the mode that is current when it arrives. In any mode
     * other than the two tag modes it is dropped. When editing, each group is first given its
     * saved count and select-all flag from parseTagCounts. Example: B=(2,false) calls setCount(2)
     * and setSelectAll(false) on group B.
     */
    override fun tagGroupResult(tagGroupData: List<ContentTagBean>) {
        if (distributeType == TAG_TAG_DEVICE) {
            schedulerInfo?.let {
                val map = parseTagCounts(it)
                for (entry in map.entries) {
                    for (contentTagBean in tagGroupData) {
                        if (contentTagBean.id == entry.key) {
                            contentTagBean.setCount(entry.value.first)
                            contentTagBean.setSelectAll(entry.value.second)
                        }
                    }
                }
            }
            deviceFirstTagAdapter.addItems(tagGroupData)
        } else if (distributeType == TAG_GOODS_CLASSIFY) {
            schedulerInfo?.let {
                val map = parseTagCounts(it)
                for (entry in map.entries) {
                    for (contentTagBean in tagGroupData) {
                        if (contentTagBean.id == entry.key) {
                            contentTagBean.setCount(entry.value.first)
                            contentTagBean.setSelectAll(entry.value.second)
                        }
                    }
                }
            }
            goodsFirstTagAdapter.addItems(tagGroupData)
        }
    }

    /**
     * A null result is ignored. When editing, every item whose id matches any label from
     * parseTagLabels is checked before the items are added. This includes group ids from
     * whole-group selections, such as A from [[A]]. Results that arrive outside the two tag modes
     * are dropped.
     */
    override fun tagItemResult(tagItemData: List<ContentTagBean>?) {
        if (tagItemData == null) {
            return
        }
        if (distributeType == TAG_TAG_DEVICE) {
            schedulerInfo?.let {
                val set = parseTagLabels(it)
                for (labelBean in set) {
                    for (i in tagItemData.indices) {
                        if (tagItemData[i].id == labelBean.id) {
                            tagItemData[i].setCheck(true)
                        }
                    }
                }
            }
            deviceSecondTagAdapter.addItems(tagItemData)
        } else if (distributeType == TAG_GOODS_CLASSIFY) {
            schedulerInfo?.let {
                val set = parseTagLabels(it)
                for (labelBean in set) {
                    for (i in tagItemData.indices) {
                        if (tagItemData[i].id == labelBean.id) {
                            tagItemData[i].setCheck(true)
                        }
                    }
                }
            }
            goodsSecondTagAdapter.addItems(tagItemData)
        }
    }
}
