/*
 * Shows and edits one store goods record that is looked up by a scanned or typed code. Text in the
 * search field is debounced through SafeHandler, and once it contains a line break,
 * handleHandlerMessage asks the presenter for that record. The result comes back through
 * showGoodsInfo, which stores the record, fills three editable extra fields and lays out a
 * two-column grid of configured read-only fields. saveGoods copies the edits and any chosen image
 * URL into the stored record and passes it to the presenter. saveSuccess then calls clear to reset
 * the screen for the next scan.
 */
package com.calvirio.boundtick.focusmart.goodsDetail

import android.app.Activity
import android.content.Intent
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.AppConstants
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.common.ScanActivityProvider
import com.calvirio.boundtick.databinding.ActivityGoodsDetailBinding
import com.calvirio.boundtick.focusmart.bindGood.GoodsInfoBean
import com.calvirio.boundtick.util.SafeHandler
import com.calvirio.boundtick.util.ToastUtils
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

class GoodsDetailActivity : BaseActivity<GoodsDetailPresenter>(), GoodsDetailContract.View2, View.OnClickListener {

    private lateinit var binding: ActivityGoodsDetailBinding
    private lateinit var hsHandler: SafeHandler
    private lateinit var goodsDetail: GoodsInfoBean.StoreGoodsDTOListBean
    private lateinit var gson: Gson
    private lateinit var adapter: GoodsDetailAdapter
    private var imageUrl: String? = null

    /**
     * The same code is used to cancel a pending lookup in the search watcher and to recognise that
     * lookup in handleHandlerMessage.
     */
    private val messageWhat = 91111
    /**
     * Every message the handler delivers is routed to handleHandlerMessage together with this
     * activity.
     */
    private val handlerCallback: SafeHandler.MessageCallback = SafeHandler.MessageCallback { message, o ->
        handleHandlerMessage(this, message, o)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_detail
    }

    override fun getPresenter(): GoodsDetailPresenter {
        return GoodsDetailPresenter()
    }

    override fun init() {
        binding = DataBindingUtil.setContentView(this, layoutId) as ActivityGoodsDetailBinding
        binding.layoutTitle.tvTitle.text = getString(R.string.text_goods_manager)
        binding.layoutTitle.ivTitleBack.setOnClickListener(this)
        binding.layoutSearch.ivScan.setOnClickListener(this)
        binding.tvGoodsDetailSave.setOnClickListener(this)
        binding.imgGoodsDetail.setOnClickListener(this)
        binding.layoutSearch.etSearch.hint = getString(R.string.hint_scan_sku)
        //new Gson() 会将属性为空的字段直接丢弃。使用GsonBuilder不会丢弃属性的字段值为空的字段
        gson = GsonBuilder().serializeNulls().create()

        // The adapter must exist before showGoodsInfo or clear run, because both call it directly.
        initRecyclerView()
        initHsHandler()
        initTextListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without an Intent are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when(requestCode) {
            AppConstants.REQUEST_CODE_SCAN -> {
                val result = data.getStringExtra("SCAN_RESULT")
                // Appending a line break makes the scanned code look like a finished entry, so the
                // debounced search watcher triggers a lookup exactly as it would after typing a
                // code and pressing Enter.
                binding.layoutSearch.etSearch.setText(result + "\n")
            }
            AppConstants.REQUEST_CODE_IMG_SELECT -> {
                // A missing extra becomes an empty string, and an empty URL keeps the image that
                // is already shown.
                val url = data.getStringExtra("goods_img_url") ?: ""
                if (!TextUtils.isEmpty(url)) {
                    this.imageUrl = url
                    // Glide skips its disk cache here, so a new image saved under the same URL is
                    // not served from an old cached copy.
                    Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.imgGoodsDetail)
                }
            }
            else -> {}
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_title_back -> { finish() }
            R.id.iv_scan -> {
                // The scanner opens only if the camera permission group is granted; otherwise a
                // toast is shown.
                AndPermission.with(this)
                    .runtime()
                    .permission(*Permission.Group.CAMERA)
                    .onGranted { openScanner(it) }
                    .onDenied { showCameraPermissionDenied(it) }
                    .start()
            }
            R.id.tv_goods_detail_save -> { // 保存
                saveGoods()
            }
            // The image picker needs the goods name, so taps before any record has loaded do
            // nothing.
            R.id.img_goods_detail -> if (this::goodsDetail.isInitialized) {
                startActivityForResult(Intent(this, GoodsImageActivity::class.java).apply {
                    putExtra("goods_img_url", imageUrl)
                    putExtra("goods_name", goodsDetail.goodsName)
                }, AppConstants.REQUEST_CODE_IMG_SELECT)
            }
        }
    }

    override fun onDestroy() {
        hsHandler.onDestroy()
        super.onDestroy()
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun saveSuccess() {
        showToast(getString(R.string.toast_goods_save_success))
        clear()
    }

    override fun showGoodsInfo(goodsBean: GoodsInfoBean.StoreGoodsDTOListBean, configList: List<TableFieldConfig>) {
        this.goodsDetail = goodsBean
        // The save button appears only after goodsDetail has been set just above, because
        // saveGoods writes into it.
        binding.tvGoodsDetailSave.visibility = View.VISIBLE
        binding.llGoodsDetailNull.visibility = View.GONE
        // 清空重新绑定
        binding.etGoodsDetailValue1.text.clear()
        binding.etGoodsDetailValue2.text.clear()
        binding.etGoodsDetailValue3.text.clear()
        // The loaded record's URL replaces any image that was picked for a previous record.
        this.imageUrl = goodsBean.url
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.imgGoodsDetail)
        } else {
            binding.imgGoodsDetail.setImageResource(R.mipmap.icon_goods_img_add)
        }
        binding.tvGoodsDetailTitle.text = goodsBean.goodsName
        // 待显示 包括可编辑的额外字段
        val mapDetail: MutableMap<String, String> = mutableMapOf() // key:字段名，value:显示名
        // Only fields with detailFlag 1 are kept. Because the map is keyed by field name, a
        // duplicate fieldName keeps the last displayName.
        configList.forEach {
            if (it.detailFlag == 1) { // 1: 详情中显示的
                mapDetail[it.fieldName] = it.displayName
            }
        }
        // With serializeNulls, properties whose value is null are still written to the JSON.
        // Configured fields that are null therefore still reach the containsKey checks below.
        val goodsJson = gson.toJson(goodsBean)
        val goodsData = JSON.parseObject(goodsJson)
        val datas: MutableList<ShowListBean> = mutableListOf()
        // The three extra keys go only to the edit texts and never to the grid; every other key
        // becomes a row. For example, if extraTxt2 and goodsName are both flagged, extraTxt2 fills
        // the second edit text when it is non-empty, and goodsName becomes a ShowListBean of its
        // display name and the goods name.
        mapDetail.forEach { (key, value) ->
            if (TextUtils.equals(key, "extraTxt1")) { // 赋值额外字段1
                if (goodsData.containsKey(key)) {
                    val v = goodsData.getString(key) ?: ""
                    // An empty value leaves the field as cleared above, so the hint stays visible.
                    if (!TextUtils.isEmpty(v)) binding.etGoodsDetailValue1.setText(v)
                }
            } else if (TextUtils.equals(key, "extraTxt2")) { // 赋值额外字段2
                if (goodsData.containsKey(key)) {
                    val v = goodsData.getString(key) ?: ""
                    if (!TextUtils.isEmpty(v)) binding.etGoodsDetailValue2.setText(v)
                }
            } else if (TextUtils.equals(key, "extraTxt3")) { // 赋值额外字段3
                if (goodsData.containsKey(key)) {
                    val v = goodsData.getString(key) ?: ""
                    if (!TextUtils.isEmpty(v)) binding.etGoodsDetailValue3.setText(v)
                }
            } else {
                if (goodsData.containsKey(key)) {
                    val data = ShowListBean(value, goodsData.getString(key))
                    datas.add(data)
                }
            }
        }
        // The adapter receives a complete new list, so rows from the previous record do not
        // remain.
        adapter.replace(datas)
    }

    private fun initHsHandler() {
        hsHandler = SafeHandler()
        hsHandler.setHandler(handlerCallback)
    }

    private fun initRecyclerView() {
        adapter = GoodsDetailAdapter(this)
        binding.rvGoodsDetail.layoutManager = GridLayoutManager(this, 2)
        binding.rvGoodsDetail.adapter = adapter
        // Tapping a grid item only shows a toast of its key and value, joined by a full-width
        // colon.
        adapter.mListener = com.calvirio.boundtick.listener.ItemClickListener { bean: ShowListBean, _: Int ->
            val key = bean.key
            val value = bean.value
            showToast("$key：$value")
        }
    }

    private fun initTextListeners() {
        binding.layoutSearch.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each change cancels the pending message and posts a new one 500 ms later, so only
            // text that stays unchanged for 500 ms is examined. A scanner that types "123"
            // followed by a line break within that window produces a single message.
            override fun afterTextChanged(s: Editable?) {
                val value = s.toString()
                hsHandler.removeMessages(messageWhat)
                val message = Message.obtain()
                message.what = messageWhat
                message.obj = value
                hsHandler.sendMessageDelayed(message, 500)
            }
        })

        // One watcher is shared by all three extra fields. A line break moves focus to the next
        // field, and a line break in the third field saves the record. Calling setText here runs
        // the watcher again, but the stripped text has no line break, so that second pass does
        // nothing.
        val ls = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val value = s.toString();
                if (value.contains("\n") || value.contains("\r")) {
                    when {
                        binding.etGoodsDetailValue1.hasFocus() -> {
                            binding.etGoodsDetailValue1.setText(value.replace("\r", "").replace("\n", ""))
                            binding.etGoodsDetailValue2.requestFocus()
                            // The cursor is placed at the end of the next field so that new input
                            // is appended to its existing value.
                            binding.etGoodsDetailValue2.setSelection(binding.etGoodsDetailValue2.text.length)
                        }
                        binding.etGoodsDetailValue2.hasFocus() -> {
                            binding.etGoodsDetailValue2.setText(value.replace("\r", "").replace("\n", ""))
                            binding.etGoodsDetailValue3.requestFocus()
                            binding.etGoodsDetailValue3.setSelection(binding.etGoodsDetailValue3.text.length)
                        }
                        binding.etGoodsDetailValue3.hasFocus() -> {
                            binding.etGoodsDetailValue3.setText(value.replace("\r", "").replace("\n", ""))
                            // 执行保存操作
                            if (this@GoodsDetailActivity::goodsDetail.isInitialized && binding.tvGoodsDetailSave.visibility == View.VISIBLE) {
                                saveGoods()
                            }
                        }
                    }
                }
            }
        }
        binding.etGoodsDetailValue1.addTextChangedListener(ls)
        binding.etGoodsDetailValue2.addTextChangedListener(ls)
        binding.etGoodsDetailValue3.addTextChangedListener(ls)
    }

    /**
     * goodsDetail must already be initialized, or the lateinit access throws. The presenter
     * receives the same mutated object that showGoodsInfo stored.
     */
    private fun saveGoods() {
        // 读取可编辑字段值
        val v1 = binding.etGoodsDetailValue1.text.toString()
        val v2 = binding.etGoodsDetailValue2.text.toString()
        val v3 = binding.etGoodsDetailValue3.text.toString()
        // 保存参数赋值
        goodsDetail.extraTxt1 = v1;
        goodsDetail.extraTxt2 = v2;
        goodsDetail.extraTxt3 = v3;
        // When no image has been loaded or picked, the record's existing url is left unchanged.
        imageUrl?.let {
            goodsDetail.url = it
        }
        presenter.saveGoods(goodsDetail)
    }

    private fun handleHandlerMessage(activity: GoodsDetailActivity, message: Message, o: Any?) {
        when (message.what) {
            activity.messageWhat -> {
                // A lookup runs only when the text that settled contains a line break; typing
                // without Enter never searches. Writing back the stripped code starts a new
                // debounced message, but that text has no line break, so no second lookup follows.
                // selectAll lets the next scan replace the old code.
                val code = message.obj as String
                if (code.contains("\n") || code.contains("\r")) {
                    val value = code.replace("\n", "").replace("\r", "")
                    activity.presenter.getGoodsInfo(value)
                    activity.binding.layoutSearch.etSearch.setText(value)
                    activity.binding.layoutSearch.etSearch.selectAll()
                }
            }
        }
    }

    private fun openScanner(p: MutableList<String>) {
        startActivityForResult(Intent(this, ScanActivityProvider.getScanActivity()), AppConstants.REQUEST_CODE_SCAN)
    }

    private fun showCameraPermissionDenied(p: MutableList<String>) {
        showToast(getString(R.string.toast_camera_permission))
    }

    /**
     * goodsDetail cannot be reset because it is lateinit. Hiding the save button is what blocks
     * both save paths until the next record loads. Clearing the search text posts a debounced
     * message with empty text, which triggers no lookup.
     */
    fun clear() {
        binding.tvGoodsDetailTitle.text = ""
        binding.layoutSearch.etSearch.text.clear()
        binding.layoutSearch.etSearch.hint = getString(R.string.hint_scan_sku)
        binding.layoutSearch.etSearch.requestFocus()
        // Resource id 0 removes the image instead of showing the add-image placeholder.
        binding.imgGoodsDetail.setImageResource(0)
        imageUrl = null
        binding.etGoodsDetailValue1.text.clear()
        binding.etGoodsDetailValue2.text.clear()
        binding.etGoodsDetailValue3.text.clear()
        adapter.clear()
        binding.tvGoodsDetailSave.visibility = View.INVISIBLE
        binding.llGoodsDetailNull.visibility = View.VISIBLE
    }
}
