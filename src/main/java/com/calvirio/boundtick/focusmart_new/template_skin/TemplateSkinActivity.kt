/*
 * Lets the user choose a skin of one label template and a material for it, then preview or save
 * the change for the current store. init reads a TemplateEslBean from the intent and asks the
 * presenter for the template's skins. templateSkinInfoResult fills a bound and an unbound skin
 * list, checks a first skin and loads its materials. Clicks in either skin list reset the other
 * list's check, so a selection is looked up in the bound list first and in the unbound list
 * second. Preview sends only the checked skin, while save sends every checked skin of both lists.
 */
package com.calvirio.boundtick.focusmart_new.template_skin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.text.Html
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calvirio.boundtick.common.AppConstants2
import com.calvirio.boundtick.listener.ItemClickListener
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.common.ConfirmDialog
import com.calvirio.boundtick.databinding.ActivityTemplateSkinBinding
import com.calvirio.boundtick.focusmanager.ui.main.QRCodeDialog
import com.calvirio.boundtick.focusmart_new.bean.MaterialBean
import com.calvirio.boundtick.focusmart_new.bean.SkinBean
import com.calvirio.boundtick.focusmart_new.bean.SkinPreviewRequestBean
import com.calvirio.boundtick.focusmart_new.bean.SkinSaveRequestBean
import com.calvirio.boundtick.focusmart_new.bean.TemplateEslBean
import com.calvirio.boundtick.focusmart_new.material.GoodsImageActivity
import com.calvirio.boundtick.focusmart_new.material.ShowResourceActivity
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.common.utils.SpUtils

class TemplateSkinActivity : BaseActivity<TemplateSkinPresenter>(), SkinContract.SkinView,
    View.OnClickListener {

    /**
     * Set only in init, which finishes the activity when it is null, so the later !! uses depend
     * on init having run first.
     */
    private var templateBean: TemplateEslBean? = null
    /**
     * Read from preferences once, on first use, with an empty string when unset; it is only used
     * in the save confirmation text.
     */
    private val currentStoreName by lazy { SpUtils.getString(this, "store_name", "") }
    private lateinit var mBinding: ActivityTemplateSkinBinding

    // 选中绑定模板的皮肤时，取消未绑定模板列表的选中
    private val bindSkinAdapter by lazy {
        SkinNameAdapter(this).apply {
            mListener = ItemClickListener { item, position ->
                unbindSkinAdapter.checkItem(-1)
                // The result arrives in materialDataResult.
                mPresenter.getMaterialList(item)
            }
        }
    }

    // 选中未绑定模板的皮肤时，取消绑定模板列表的选中
    private val unbindSkinAdapter: SkinNameAdapter by lazy {
        SkinNameAdapter(this).apply {
            mListener = ItemClickListener { item, position ->
                bindSkinAdapter.checkItem(-1)
                mPresenter.getMaterialList(item)
            }
        }
    }

    /**
     * Material list: tapping an item applies it to a skin, and the preview button opens
     * ShowResourceActivity with the material url; null items are ignored.
     */
    private val materialAdapter by lazy {
        MineSkinAdapter(this).apply {
            mListener = ItemClickListener { item, position ->
                if (!bindSkinAdapter.upDataMaterial(item)) {
                    unbindSkinAdapter.upDataMaterial(item)
                }
            }
            mPreviewListener = ItemClickListener { item, _ ->
                if (item != null) {
                    val intent = Intent(this@TemplateSkinActivity, ShowResourceActivity::class.java)
                    intent.putExtra("intent_key", item.url)
                    startActivity(intent)
                }
            }
        }
    }

    private fun openGoodsImage() {
        // With no checked skin in either list, a toast is shown and the picker is not opened.
        val checkedSkin = bindSkinAdapter.getCheckItem() ?: unbindSkinAdapter.getCheckItem()
        if (checkedSkin == null) {
            showToast(getString(R.string.toast_check_skin))
            return
        }
        val intent = Intent(this, GoodsImageActivity::class.java)
        intent.putExtra("intent_key_want", AppConstants2.WANT_LOOKALL)
        intent.putExtra("intent_key_resolution", checkedSkin.resolution)
        intent.putExtra("intent_goods_content_type", "1")
        // 273：选择素材的请求码，结果在 onActivityResult 中处理
        startActivityForResult(intent, 273)
    }

    private fun previewSkin() {
        // templateId comes from the same list as the skin, so a skin from the unbound list is sent
        // with the unbound template's id.
        var checkedSkin = bindSkinAdapter.getCheckItem()
        var templateId = bindSkinAdapter.getId()
        if (checkedSkin == null) {
            checkedSkin = unbindSkinAdapter.getCheckItem()
            templateId = unbindSkinAdapter.getId()
        }
        // Unlike openGoodsImage, a missing selection returns without a toast.
        if (checkedSkin == null) return
        val previewBean = SkinPreviewRequestBean().apply {
            this.eslTemplateId = templateId
            this.type = "1"
            this.immediately = "true"
            this.storeCodes = arrayListOf(mPresenter.getStoreCode())
            this.skinChangeList = arrayListOf(SkinPreviewRequestBean.SkinChangeBean().apply {
                this.bindKey = checkedSkin.bindKey
                this.name = checkedSkin.name
                this.resolution = checkedSkin.resolution
                // The chosen material is preferred, and the skin's own url and materialName are
                // used when getCheckUrl or getCheckName return null.
                this.url = checkedSkin.getCheckUrl() ?: checkedSkin.url
                this.materialName = checkedSkin.getCheckName() ?: checkedSkin.materialName
            })
        }
        // The template's resolution is passed separately from the skin's own resolution.
        mPresenter.skinPreview(previewBean, templateBean!!.resolution)
    }

    /**
     * The request is built only when the right button is pressed, so it reflects the checks at
     * that moment, and the result goes to saveResult.
     */
    private fun saveSkin() {
        ConfirmDialog.Builder(this)
            .titleTxt(getString(R.string.dialog_prompt))
            .msgTxt(Html.fromHtml(getString(R.string.dialog_template_skin_title, "${currentStoreName}")).toString())
            .rightClick {
                // 只提交选中的皮肤
                val skinRequestBean = SkinSaveRequestBean().apply {
                    this.id = templateBean!!.id
                    this.immediately = "true"
                    this.storeCodes = arrayListOf(mPresenter.getStoreCode())
                    // An empty list leaves bindTemplate unset. A list with skins but none checked
                    // still sends its id with an empty skinList. For example, 3 bound skins with
                    // only the second checked give a skinList of size 1.
                    if (bindSkinAdapter.itemCount != 0) {
                        this.bindTemplate = SkinBean.BindTemplateBean().apply {
                            this.id = bindSkinAdapter.getId()
                            this.skinList = ArrayList<SkinBean.BindTemplateBean.SkinListBean>().apply {
                                for (data in bindSkinAdapter.data) {
                                    if (data.isCheck) {
                                        this.add(SkinBean.BindTemplateBean.SkinListBean().apply {
                                            this.bindKey = data.bindKey
                                            this.name = data.name
                                            this.resolution = data.resolution
                                            // checkUrl and checkName are copied as they are,
                                            // without the fallback to the skin's url that
                                            // previewSkin uses.
                                            this.url = data.checkUrl
                                            this.materialName = data.checkName
                                        })
                                    }
                                }
                            }
                        }
                    }
                    if (unbindSkinAdapter.itemCount != 0) {
                        this.unBindTemplate = SkinBean.BindTemplateBean().apply {
                            this.id = unbindSkinAdapter.getId()
                            this.skinList = ArrayList<SkinBean.BindTemplateBean.SkinListBean>().apply {
                                for (data in unbindSkinAdapter.data) {
                                    if (data.isCheck) {
                                        this.add(SkinBean.BindTemplateBean.SkinListBean().apply {
                                            this.bindKey = data.bindKey
                                            this.name = data.name
                                            this.resolution = data.resolution
                                            this.url = data.checkUrl
                                            this.materialName = data.checkName
                                            // Only the unbound entries copy isCheck, which is true
                                            // here because of the filter above.
                                            this.isCheck = data.isCheck
                                        })
                                    }
                                }
                            }
                        }
                    }
                }
                mPresenter.saveTemplateSkin(skinRequestBean)
            }
            .show()
    }

    override fun getPresenter(): TemplateSkinPresenter {
        return TemplateSkinPresenter()
    }

    /**
     * init must run before any click, because it sets templateBean and mBinding. Without a
     * template extra the activity finishes before any layout is set. It wires the four clickable
     * views, puts the three adapters in horizontal lists, and finally requests the skin info that
     * templateSkinInfoResult uses to fill them.
     */
    override fun init() {
        templateBean = intent.getSerializableExtra("intent_key") as TemplateEslBean?
        if (templateBean == null) {
            finish()
            return
        }
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.layoutIncludeTitle.tvTitle.text = getString(R.string.menu_template_skin)
        mBinding.layoutIncludeTitle.ivTitleBack.setOnClickListener(this)
        mBinding.btnPreview.setOnClickListener(this)
        mBinding.btnConfirm.setOnClickListener(this)
        mBinding.tvLookMaterial.setOnClickListener(this)

        // The thumbnail is not stored in Glide's disk cache, so each open loads it again.
        Glide.with(this)
            .load(templateBean!!.thumbnail)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(mBinding.imgTemplate)
        mBinding.tvTemplateName.text = templateBean!!.name
        mBinding.rvSkinName.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvSkinName.adapter = bindSkinAdapter

        mBinding.rvSkinNameUnbind.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvSkinNameUnbind.adapter = unbindSkinAdapter

        mBinding.rvMineSkin.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvMineSkin.adapter = materialAdapter

        mPresenter.getTemplateSkinInfo(templateBean!!.id)
    }

    /**
     * On an empty list nothing is added and a toast is shown. Only bindSkinAdapter is refreshed in
     * both branches, even when the request came from an unbound skin.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun materialDataResult(materialList: List<MaterialBean>) {
        if (materialList.isEmpty()) {
            bindSkinAdapter.notifyDataSetChanged()
            showToast(getString(R.string.toast_find_empty))
            return
        }
        materialAdapter.addAll(materialList)
        bindSkinAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Anything other than a successful result for request 273 is dropped here, so the when
        // below handles only that case.
        if (!(Activity.RESULT_OK == resultCode && requestCode == 273)) {
            return
        }
        when (requestCode) {
            // 从素材选择页返回
            273 -> {
                if (data == null) return
                val materialBean = data.getSerializableExtra(
                    "intent_result") as MaterialBean? ?: return
                // The returned material is marked in the material list, then applied to the
                // checked skin in the same bound-then-unbound order as a tap.
                materialAdapter.checkItem(materialBean)
                if (!bindSkinAdapter.upDataMaterial(materialBean)) {
                    unbindSkinAdapter.upDataMaterial(materialBean)
                }
            }
        }
    }

    /**
     * Only the four views registered in init send clicks here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_title_back -> finish()
            R.id.btn_preview -> previewSkin()
            R.id.btn_confirm -> saveSkin()
            R.id.tv_look_material -> openGoodsImage()
        }
    }

    /**
     * A null bitmap means the preview failed.
     */
    override fun previewResult(previewBitmap: Bitmap?) {
        if (previewBitmap != null) {
            val qrCodeDialog = QRCodeDialog(this, previewBitmap)
            qrCodeDialog.show()
        } else {
            showToast(getString(R.string.refresh_footer_failed))
        }
    }

    /**
     * The result flag is not read: any call shows the success toast and closes the screen.
     */
    override fun saveResult(result: Boolean) {
        showToast(getString(R.string.toast_operate_success))
        finish()
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_template_skin
    }

    /**
     * Each skinList must hold at least one skin, since index 0 is read. When both templates exist,
     * only the first bound skin is checked and its materials are loaded. When only the unbound
     * template exists, its first skin is used instead. When neither exists, both lists stay hidden
     * and nothing is loaded.
     */
    override fun templateSkinInfoResult(skinBean: SkinBean?) {
        if (skinBean == null) {
            showToast(getString(R.string.toast_find_empty))
            finish()
            return
        }
        skinBean.bindTemplate?.run {
            this.skinList[0].isCheck = true
            mBinding.tvNameBind.visibility = View.VISIBLE
            mBinding.rvSkinName.visibility = View.VISIBLE
            bindSkinAdapter.setId(this.id)
            bindSkinAdapter.addAll(this.skinList)
        }
        if (skinBean.unBindTemplate != null) {
            if (skinBean.bindTemplate == null) {
                skinBean.unBindTemplate.skinList[0].isCheck = true
            }
            unbindSkinAdapter.setId(skinBean.unBindTemplate.id)
            unbindSkinAdapter.addAll(skinBean.unBindTemplate.skinList)
            mBinding.tvNameUnbind.visibility = View.VISIBLE
            mBinding.rvSkinNameUnbind.visibility = View.VISIBLE
        }
        if (skinBean.bindTemplate != null) {
            mPresenter.getMaterialList(skinBean.bindTemplate.skinList[0])
        } else if (skinBean.unBindTemplate != null) {
            mPresenter.getMaterialList(skinBean.unBindTemplate.skinList[0])
        }
    }
}
