/*
 * Shows a screen that looks up goods by a price tag id, lists the matches and opens editors for
 * each row. Typing an id and pressing Enter, or scanning one with the camera button, both end in
 * onSearch, which passes the trimmed text to presenter.getPr. The goods come back through
 * getPrResult and errors through processResponse. onActivityResult handles both the scanner and
 * GoodsModifyActivity: resultCode tells them apart, and for edits requestCode holds the list
 * position.
 */
package com.calvirio.boundtick.prismart.suguo

import android.content.Intent
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.common.AppConstants2
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.common.ScanActivityProvider
import com.calvirio.boundtick.databinding.ActivitySuguoBindEditBinding
import com.calvirio.boundtick.focusmart_new.goods_material.GoodsMaterialActivity
import com.calvirio.boundtick.login.LoginActivity
import com.calvirio.boundtick.util.ToastUtils
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import org.json.JSONArray

class SuGuoBindEditActivity : BaseActivity<GoodsPresenter>(), SuGuoBindContract.View2 {
    /**
     * Built lazily on first use in init. Each click callback opens its editor only when the item's
     * price1Description is "1" and otherwise shows a toast.
     */
    private val goodsAdapter: GoodsDetailAdapter by lazy {
        GoodsDetailAdapter(this).apply {
            // The row position becomes the request code, so onActivityResult can update that same
            // row. For example, editing row 3 starts with request code 3.
            mEditGoodsClick={goodsBean,position->
                if (goodsBean.price1Description=="1"){
                    startActivityForResult(Intent(this@SuGuoBindEditActivity,GoodsModifyActivity::class.java)
                        .putExtra("intent_key",goodsBean),position)
                }else{
                    showToast(getString(R.string.toast_goods_edit_unenable1))
                }
            }
            // Started with startActivity, so nothing comes back and the list is not refreshed from
            // this screen.
            mEditMaterialClick={goodsBean,_->
                if (goodsBean.price1Description=="1"){
                    startActivity(Intent(this@SuGuoBindEditActivity,GoodsMaterialActivity::class.java)
                        .putExtra("intent_key",goodsBean))
                }else{
                    showToast(getString(R.string.toast_goods_edit_unenable1))
                }
            }
        }
    }
    private lateinit var mBinding: ActivitySuguoBindEditBinding

    /**
     * Clears the list first so earlier goods do not stay shown after an error, then maps the
     * status to a message. An unlisted code, e.g. 500, falls to the generic HTTP failure toast.
     */
    override fun processResponse(status: Int) {
        goodsAdapter.clearData()

        when (status) {
            1115->showToast(getString(R.string.toast_device_unbind_goods))
            1508->showToast(getString(R.string.text_no_use_vh))
            1002->showToast(getString(R.string.shopwep_1002))
            1003->showToast(getString(R.string.shopwep_1003))
            1004->showToast(getString(R.string.shopwep_1004))
            1005->showToast(getString(R.string.shopwep_1005))
            1006->showToast(getString(R.string.shopwep_1006))
            // Both codes show the same toast. They then open LoginActivity and finish this screen
            // in a callback posted 200 ms later, which runs after the toast call has returned.
            1007,1008->{
                showToast(getString(R.string.shopwep_1007))
                Handler().postDelayed({
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                }, 200)
            }
            else->showToast(getString(R.string.toast_http_fail))
        }
    }
    /**
     * After 200 ms, empties the field and gives it focus again, so the next typed or scanned id
     * goes straight into it.
     */
    private fun clearEditText(){
        Handler().postDelayed({
            mBinding.rightEdit.setText("")
            mBinding.rightEdit.isFocusable=true
            mBinding.rightEdit.requestFocus()
            mBinding.rightEdit.findFocus()
        },200)
    }

    override fun getDeviceCodeResult(dataList: List<String>?, status: Int) {

    }

    /**
     * A null list means nothing matched, so a toast is shown and the list cleared. A non-null
     * list, even an empty one, shows no toast. Each item is copied field by field into an
     * Attribute, and the result goes to addData.
     */
    override fun getPrResult(goodsList: List<GoodsBean>?) {
        if (goodsList == null) {
            showToast(getString(R.string.text_no_goods))
            goodsAdapter.clearData()
        } else {
            val list: ArrayList<AllStarGoodsBean.Attribute> = arrayListOf()
            for (goodsBean in goodsList) {
                val itemsBean = AllStarGoodsBean.Attribute().apply {
                    sku = goodsBean.sku
                    itemName = goodsBean.itemName
                    ean = goodsBean.ean
                    price1 = goodsBean.price1
                    unit = goodsBean.unit
                    price1Description=goodsBean.price1Description
                    placeOfOrigin=goodsBean.placeOfOrigin
                    specification=goodsBean.specification
                    shelfCode=goodsBean.shelfCode
                    shelfTier=goodsBean.shelfTier
                    shelfColumn=goodsBean.shelfColumn
                    promoDateFrom=goodsBean.promoDateFrom
                    promoDateTo=goodsBean.promoDateTo
                }
                list.add(itemsBean)
            }
            goodsAdapter.addData(list)
        }
    }
    /**
     * Input of only spaces, such as "  ", trims to empty and is rejected with a toast and a
     * cleared field. Otherwise the text is selected so the next scan or keystroke replaces it, and
     * the trimmed id is sent to presenter.getPr.
     */
    private fun onSearch(){
        val temp = mBinding.rightEdit.text.toString().trim()
        if (temp.length==0){
            showToast(getString(R.string.please_input_priceid))
            clearEditText()
            return
        }
        mBinding.rightEdit.selectAll()
        mBinding.rightEdit.findFocus()
        presenter.getPr(temp)
    }

    override fun submitDataResult(jsonArr: JSONArray?, status: Int) {

    }

    override fun queryGoodsResult(itemList: ArrayList<GoodsBean>?, goodsPosition: Int) {

    }

    override fun createOrModifyGoodsResult(resultCode: String) {

    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }


    override fun getPresenter(): GoodsPresenter {
        return GoodsPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_suguo_bind_edit
    }

    override fun init() {
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.layoutContentTitle.tvTitle.text=getString(R.string.text_menu_suguo_bind_edit)
        mBinding.layoutContentTitle.ivTitleBack.setOnClickListener { finish() }

        mBinding.leftTv.text=getString(R.string.price_tag_id)
        mBinding.btn.visibility = View.VISIBLE

        // The scanner starts only after camera permission is granted. Its result comes back with
        // request code 0x001.
        mBinding.btn.setOnClickListener {
            //扫描
            AndPermission.with(this)
                .runtime()
                .permission(*Permission.Group.CAMERA)
                .onGranted {
                    startActivityForResult(
                        Intent(this, ScanActivityProvider.getScanActivity()),
                        0x001
                    )
                }
                .onDenied { showToast(getString(R.string.toast_camera_permission)) }
                .start()
        }

        mBinding.rvGoods.layoutManager = LinearLayoutManager(this)
        mBinding.rvGoods.adapter = goodsAdapter

        mBinding.rightEdit.hint=getString(R.string.please_input_priceid)

        // Only the ACTION_DOWN half of an Enter press triggers a search, so one press searches
        // once. Returning false lets the field handle the key as well.
        mBinding.rightEdit.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    onSearch()
                }
            }
            false
        }
        mBinding.rightEdit.requestFocus()
        mBinding.rightEdit.findFocus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns early when no Intent comes back, before either result case is checked.
        if (data==null){
            return
        }
        when(resultCode){
            RESULT_OK->{
                // A scan with no SCAN_RESULT extra becomes an empty string, which onSearch then
                // rejects with a toast.
                val scanResult= data.getStringExtra("SCAN_RESULT")?:""
                mBinding.rightEdit.setText(scanResult)
                onSearch()
            }
            // edited goods returned from GoodsModifyActivity; requestCode is the item position
            AppConstants2.INTENT_RESULT_FINISH->{
                // The cast to a nullable type gives null when the extra is absent, and the row is
                // then left unchanged.
                val editedGoods= data.getSerializableExtra("intent_key2") as AllStarGoodsBean.Attribute?
                if (editedGoods!=null){
                    goodsAdapter.notifyItem(requestCode,editedGoods)
                }

            }
        }
    }
}
