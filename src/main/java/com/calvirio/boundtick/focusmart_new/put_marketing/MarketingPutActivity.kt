/*
 * Lets the user choose one put location from a horizontal list, attach materials to it, and then
 * open a confirm screen with both. In init the presenter is asked for locations, and
 * getLocationResult fills locationAdapter. It also seeds resolution from the first entry, which
 * matches the adapter's reset selection. Adding a material opens GoodsImageActivity with the
 * selected location's resolution, and each MaterialDetailBean that comes back is appended to
 * checkAdapter. Picking a location whose resolution differs, while materials exist, asks for
 * confirmation and clears them. Next validates the inputs and starts the confirm screen for result
 * 2182; that result code closes this screen.
 */
package com.calvirio.boundtick.focusmart_new.put_marketing

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.common.ConfirmDialog
import com.calvirio.boundtick.databinding.ActivityMarketingPutBinding
import com.calvirio.boundtick.focusmart_new.bean.MaerketingLocationBean
import com.calvirio.boundtick.focusmart_new.bean.MaterialDetailBean
import com.calvirio.boundtick.focusmart_new.marketing.MarketingListActivity
import com.calvirio.boundtick.focusmart_new.material.GoodsImageActivity
import com.calvirio.boundtick.focusmart_new.material.ShowResourceActivity
import com.calvirio.boundtick.listener.ItemClickListener
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.DensityUtils

class MarketingPutActivity : BaseActivity<LocationPresenterImpl>(), LocationContract.LocationView, View.OnClickListener {
    /**
     * Assigned in init; being lateinit, any access before init throws.
     */
    private lateinit var mBinding: ActivityMarketingPutBinding
    /**
     * Resolution of the currently selected location; empty until the first location result
     * arrives, and compared on each location click to detect a change.
     */
    private var resolution: String = ""
    private val locationAdapter by lazy {
        PutLocationAdapter(this).apply {
            mListener = ItemClickListener<MaerketingLocationBean> { bean, index ->
                if (resolution != bean.resolution && checkAdapter.itemCount != 0) {
                    ConfirmDialog.Builder(this@MarketingPutActivity)
                        .titleTxt(getString(R.string.dialog_prompt))
                        .msgTxt(getString(R.string.text_confirm_clear_location_material))
                        .rightClick {
                            // Inside apply, this is the PutLocationAdapter, so select and
                            // notifyDataSetChanged act on the adapter.
                            this.select = index
                            this.notifyDataSetChanged()
                            resolution = bean.resolution
                            checkAdapter.clear() //分辨率被修改，
                        }.show()
                } else {
                    this.select = index
                    this.notifyDataSetChanged()
                    resolution = bean.resolution
                }
            }
        }
    }

    /**
     * Tapping a material opens ShowResourceActivity with the item's string under "intent_key".
     */
    private val checkAdapter by lazy {
        CheckMarketingAdapter(this).apply {
            mListener = ItemClickListener<String> { s, index ->
                val intent = Intent(this@MarketingPutActivity, ShowResourceActivity::class.java)
                intent.putExtra("intent_key", s)
                startActivity(intent)
            }
        }

    }

    override fun getPresenter(): LocationPresenterImpl {
        return LocationPresenterImpl();
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_marketing_put;
    }


    /**
     * An empty result shows the empty layout, hides the location list and leaves resolution as it
     * was.
     */
    override fun getLocationResult(resultList: List<MaerketingLocationBean>) {
        if (resultList.isEmpty()) {
            mBinding.emptyLayout.visibility = View.VISIBLE
            mBinding.putLocationList.visibility = View.GONE
            return
        }
        // addAll clears and resets select to 0, so taking index 0's resolution keeps the tracked
        // resolution in step with the highlighted row.
        resolution = resultList[0].resolution
        locationAdapter.addAll(resultList)
    }

    override fun init() {
        // The binding must exist before any view setup below; the location request is sent last so
        // both adapters are attached before results arrive.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mBinding.titleLayout.tvTitle.text = getString(R.string.text_put_marketing)
        mBinding.titleLayout.ivTitleBack.setOnClickListener(this)
        mBinding.titleLayout.tvTitleSecond.text = getString(R.string.launch_history)
        mBinding.titleLayout.tvTitleSecond.setOnClickListener(this)
        mBinding.titleLayout.tvTitleSecond.visibility = View.VISIBLE
        mBinding.putLocationList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.putLocationList.adapter = locationAdapter
        mBinding.materialAddLayout.setOnClickListener(this)
        mBinding.putMarketingList.layoutManager = LinearLayoutManager(this)
        mBinding.putMarketingList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item, the first included, gets an 8dp top gap.
                outRect.top = DensityUtils.getDp(8).toInt()
            }
        })
        mBinding.putMarketingList.adapter = checkAdapter
        mBinding.nextText.setOnClickListener(this);
        mPresenter.getPutLocation();
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checked before the request code, so any returning activity with result code 2182 closes
        // this screen; goToConfirm starts the confirm screen with 2182.
        if (resultCode == 2182) {
            finish()
            return
        }
        // Result from the material picker started with 273; a null intent or a null
        // "intent_result" extra is ignored.
        if (requestCode == 273) {
            if (data == null) {
                return
            }
            val bean = data.getSerializableExtra("intent_result") as MaterialDetailBean? ?: return
            checkAdapter.addBean(bean)
        }

    }

    /**
     * Checks run in order: a selected location, at least one material, then each material's
     * duration not below 10; the first failure shows its toast and stops. Example: durations 12
     * and 8 pass the first item and stop at the second.
     */
    private fun goToConfirm() {
        val location = locationAdapter.getCheckLocation()
        if (location == null) {
            showToast(getString(R.string.text_preview));
            return
        }
        val tagList = checkAdapter.data
        if (tagList.isEmpty()) {
            showToast(getString(R.string.toast_add_material));
            return
        }
        for (item in tagList) {
            if (item.duration < 10) {
                showToast(getString(R.string.toast_material_time_min));
                return
            }
        }
        val nextIntent = Intent(this, MarketingPutConfirmActivity::class.java)
        nextIntent.putExtra("intent_key_location", location)
        nextIntent.putExtra("intent_key_material", tagList)
        startActivityForResult(nextIntent, 2182)
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_title_back -> finish()
            R.id.tv_material_add -> {
                // With no locations loaded nothing happens; otherwise the picker receives the
                // selected location's resolution plus fixed flags and content type "4".
                val location = locationAdapter.getCheckLocation() ?: return
                val intent = Intent()
                intent.setClass(this@MarketingPutActivity, GoodsImageActivity::class.java)
                intent.putExtra("intent_key", true)
                intent.putExtra("intent_from_marketing_put", true)
                intent.putExtra("intent_key_resolution", location.resolution)
                intent.putExtra("intent_goods_content_type", "4")
                startActivityForResult(intent, 273)
            }
            R.id.tv_next -> goToConfirm()
            // The second title text opens the history list without expecting a result.
            R.id.tv_title_second -> {
                val intent = Intent(this, MarketingListActivity::class.java)
                startActivity(intent)
            }
        }
    }

}
