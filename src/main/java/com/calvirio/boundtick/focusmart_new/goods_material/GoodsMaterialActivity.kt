/*
 * Drives a screen for looking up one goods item, editing its advertising image and video
 * materials, and saving the result through the presenter. A SKU arrives in one of two ways. It can
 * come from the intent extra, which queries materials at once, or from the search box, where text
 * containing a newline is debounced through the handler and sent to the presenter, and several
 * matches open a chooser dialog. queryGoodsMaterialResult stores the bean, snapshots its original
 * lists and fills six resolution slots shared by bannerMap and the landscape and portrait lists
 * shown in the banner. Picks returned from GoodsImageActivity and deletions from the bottom panel
 * change the bean and the pending delete lists, and saveMaterialChanges merges both into one
 * request.
 */
package com.calvirio.boundtick.focusmart_new.goods_material

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.common.ScanActivityProvider
import com.calvirio.boundtick.databinding.ActivityPrismartGoodsMaterialBinding
import com.calvirio.boundtick.focusmart_new.bean.GoodsMaterialBean
import com.calvirio.boundtick.focusmart_new.bean.GoodsMaterialSaveRequestBean
import com.calvirio.boundtick.focusmart_new.bean.MaterialBean
import com.calvirio.boundtick.focusmart_new.bean.ScreenBannerBean
import com.calvirio.boundtick.focusmart_new.material.GoodsImageActivity
import com.calvirio.boundtick.prismart.bind.BindGoodsAdapter
import com.calvirio.boundtick.util.CommonUtils
import com.calvirio.boundtick.util.SafeHandler
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.common.utils.SpUtils
import com.umeng.analytics.MobclickAgent
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.youth.banner.indicator.RectangleIndicator

/**
 * 素材修改界面
 */
class GoodsMaterialActivity : BaseActivity<GoodsMaterialPresenter>(),
    GoodsMaterialContract.GoodsMaterialView, View.OnClickListener {

    /**
     * Set in init before anything else, and every other method reads views through it, so no UI
     * work may run before init.
     */
    private lateinit var mBinding: ActivityPrismartGoodsMaterialBinding
    /**
     * Created by initHsHandler, which init calls before initSkuInputWatcher registers the watcher
     * that posts to it.
     */
    private lateinit var mHsHandler: SafeHandler
    /**
     * The working copy of the goods' materials. queryGoodsMaterialResult replaces it,
     * onActivityResult edits it in place and clear sets it to null; the delete listeners use !! on
     * it and save returns early without it.
     */
    private var goodsMaterialBean: GoodsMaterialBean? = null
    /**
     * Taken from the "intent_key" extra. When it is null the screen stays in search mode;
     * otherwise init hides the search area and queries this item's materials directly.
     */
    private var goodsAttribute: AllStarGoodsBean.Attribute? = null

    /**
     * Built by refreshBanners on first use or anew by the orientation tab. clear nulls both, so
     * the next refresh attaches fresh adapters.
     */
    private var landscapeAdapter: ScreenBannerAdapter? = null
    private var portraitAdapter: ScreenBannerAdapter? = null

    /**
     * Original materials the user removed, kept until save. A later pick with the same materialId
     * takes the entry back out. At save time only entries whose id exists in the matching original
     * snapshot are kept, and those are flagged as deleted.
     */
    private val mDeleteMaterialVideoList = ArrayList<GoodsMaterialBean.MaterialBean>()//要删除的广告视频
    private val mDeleteMaterialImageList = ArrayList<GoodsMaterialBean.MaterialBean>()//要删除的广告图片
    /**
     * Snapshot of the lists as loaded by queryGoodsMaterialResult. onActivityResult checks it to
     * decide isChanged, and save uses it to filter the delete lists.
     */
    private val videoList = ArrayList<GoodsMaterialBean.MaterialBean>()//原视频素材
    private val imageList = ArrayList<GoodsMaterialBean.MaterialBean>()//原图片素材

    /**
     * The slot objects are the same instances stored in bannerMap, so writing a slot through the
     * map changes what these lists show.
     */
    private val landscapeBanners = ArrayList<ScreenBannerBean>()
    private val portraitBanners = ArrayList<ScreenBannerBean>()
    /**
     * Chooses which list refreshBanners pushes to the banner; only the orientation tab callback
     * changes it.
     */
    private var isLandscape = true
    /**
     * Keyed by "widthxheight". A video reaches a slot only if its size forms one of these keys
     * exactly, e.g. width 1280 and height 800 give "1280x800".
     */
    private val bannerMap = HashMap<String, ScreenBannerBean>()

    /**
     * Installs the slot tap handler that opens GoodsImageActivity. Content type 1 sends type "1"
     * with the fixed resolution "800x600" and request code 546. Any other type sends the tapped
     * slot's resolution with type "2" and request code 819, which onActivityResult handles as a
     * video.
     */
    private fun bindJumpListener(adapter: ScreenBannerAdapter) {
        adapter.jumpGoodsImageActivityListener = { resolution, contentType ->
            val intent = Intent()
            intent.setClass(this@GoodsMaterialActivity, GoodsImageActivity::class.java)
            if (contentType == 1) {
                intent.putExtra("intent_goods_content_type", "1")
                intent.putExtra("intent_key_resolution", "800x600")
            } else {
                intent.putExtra("intent_key_resolution", resolution)
                intent.putExtra("intent_goods_content_type", "2")
            }
            startActivityForResult(intent, if (contentType == 1) 546 else 819)
        }
    }

    /**
     * Rebuilds every slot from the bean. Each slot is cleared, and all six then get the first
     * image's url, or an empty string when there is no image. Each video fills the slot whose key
     * matches its size, and a video of any other size is left out of the preview. If two videos
     * share a size, the later one wins. The active list then goes to the banner, and the count
     * badge is updated.
     */
    private fun refreshBanners(goodsMaterialBean: GoodsMaterialBean) {
        // 清空所有槽位
        for (b in landscapeBanners) b.clear()
        for (b in portraitBanners) b.clear()

        // 遍历图片
        val firstImageUrl =
            if (!goodsMaterialBean.imageList.isNullOrEmpty()) goodsMaterialBean.imageList[0].url else ""
        // Every slot shows the same first image, whatever its own resolution.
        for ((_, slot) in bannerMap) {
            slot.imageUrl = firstImageUrl
        }

        // 遍历视频，逐槽位定位资源
        for (v in goodsMaterialBean.videoList) {
            // The key is built from the values as they stand, so only an exact string match with a
            // map key fills a slot.
            val key = "${v.width}x${v.height}"
            val slot = bannerMap[key]
            slot?.videoUrl = v.preview
        }

        // Sorting by sort gives the same slot order on every refresh.
        landscapeBanners.sortWith { a, b -> compareLandscape(a, b) }
        portraitBanners.sortWith { a, b -> comparePortrait(a, b) }

        if (isLandscape) {
            // This is the first use for this orientation, or the first after clear. Adapter,
            // lifecycle observer and indicator are attached here, and later calls only swap in the
            // data.
            if (landscapeAdapter == null) {
                landscapeAdapter = ScreenBannerAdapter(landscapeBanners)
                mBinding.banner.setAdapter(landscapeAdapter)
                mBinding.banner.addBannerLifecycleObserver(this)
                mBinding.banner.setIndicator(RectangleIndicator(this))
            } else {
                landscapeAdapter?.updateSourceData(landscapeBanners)
            }
            // Rebound on every refresh, so the adapter has the jump handler whichever branch
            // produced it.
            bindJumpListener(landscapeAdapter!!)
        } else {
            if (portraitAdapter == null) {
                portraitAdapter = ScreenBannerAdapter(portraitBanners)
                mBinding.banner.setAdapter(portraitAdapter)
                mBinding.banner.addBannerLifecycleObserver(this)
                mBinding.banner.setIndicator(RectangleIndicator(this))
            } else {
                portraitAdapter?.updateSourceData(portraitBanners)
            }
            bindJumpListener(portraitAdapter!!)
        }

        updateMaterialCount(goodsMaterialBean)
    }

    /**
     * Orders slots by ascending sort value, so a slot with sort 1 comes before one with sort 4.
     */
    private fun compareLandscape(a: ScreenBannerBean, b: ScreenBannerBean): Int {
        val av = a.sort
        val bv = b.sort
        return if (av < bv) -1 else 1
    }

    /**
     * Applies the same ascending order to the portrait list.
     */
    private fun comparePortrait(a: ScreenBannerBean, b: ScreenBannerBean): Int {
        val av = a.sort
        val bv = b.sort
        return if (av < bv) -1 else 1
    }

    /**
     * The badge shows images plus videos in the bean. For example, one image and two videos show
     * 3, and zero hides the badge.
     */
    private fun updateMaterialCount(bean: GoodsMaterialBean) {
        val total = bean.imageList.size + bean.videoList.size
        if (total == 0) {
            mBinding.tvMaterialCount.visibility = View.GONE
        } else {
            mBinding.tvMaterialCount.visibility = View.VISIBLE
            mBinding.tvMaterialCount.text =
                (bean.imageList.size + bean.videoList.size).toString()
        }
    }


    /**
     * Returns to the empty search state: clears the title and input, refocuses the input, shows
     * the empty view, drops pending deletes and snapshots, and nulls the bean and both adapters. A
     * later pick result is then skipped because the bean is null.
     */
    private fun clear() {
        mBinding.tvGoodsDetailTitle.setText("")
        mBinding.layoutContentSearch.etSearch.text.clear()
        mBinding.layoutContentSearch.etSearch.hint = getString(R.string.hint_scan_sku)
        mBinding.layoutContentSearch.etSearch.requestFocus()
        mBinding.llGoodsDetailNull.visibility = View.VISIBLE
        mBinding.contentGroup.visibility = View.GONE

        mDeleteMaterialImageList.clear()
        mDeleteMaterialVideoList.clear()
        videoList.clear()
        imageList.clear()

        hideBottomPanel()
        goodsMaterialBean = null
        landscapeAdapter = null
        portraitAdapter = null
    }

    /**
     * Starts the picker with request code 546, which onActivityResult treats as an image
     * replacement, and passes the current goods name.
     */
    private fun openImageEditor() {
        val intent = Intent(this@GoodsMaterialActivity, GoodsImageActivity::class.java)
        intent.putExtra("goods_name", goodsMaterialBean?.itemName)
        intent.putExtra("intent_goods_content_type", "1")
        startActivityForResult(intent, 546)
    }

    /**
     * Hides the dimming view and animates the panel from -420dp back to 0 over 150 ms. The img
     * branch of onClick runs the reverse animation.
     */
    private fun hideBottomPanel() {
        mBinding.viewBg.visibility = View.GONE
        val mAnimator = ObjectAnimator.ofFloat(
            mBinding.bottomView, "translationY",
            -CommonUtils.dp2px(this@GoodsMaterialActivity, 420f).toFloat(),
            0f
        )
        mAnimator.duration = 150
        mAnimator.start()
    }

    /**
     * Routes delayed search messages to handlerCallback.
     */
    private fun initHsHandler() {
        mHsHandler = SafeHandler()
        mHsHandler.setHandler(handlerCallback)
    }

    /**
     * 扫码输入框监听
     */
    private fun initSkuInputWatcher() {
        // Acts only when the text holds a newline, which a scanner result gets when
        // onActivityResult writes it into the box. The pending search is removed before a new one
        // is posted, so changes within 500 ms of each other collapse into one search on the latest
        // text.
        mBinding.layoutContentSearch.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val content = s.toString()
                if (content.contains("\n")) {
                    mHsHandler.removeMessages(SEARCH_MESSAGE_WHAT)
                    val msg = Message.obtain()
                    msg.what = SEARCH_MESSAGE_WHAT
                    msg.obj = content
                    mHsHandler.sendMessageDelayed(msg, 500)
                }
            }
        })
    }

    /**
     * 初始化广告预览的横竖屏切换
     */
    private fun initBannerSwitch() {
        // Each tab switch builds a new adapter over the shared slot list, so slot contents filled
        // earlier appear without a refresh.
        mBinding.screenTab.callBack = { landscape ->
            if (landscape) {
                // 切到横屏
                landscapeAdapter = ScreenBannerAdapter(landscapeBanners)
                mBinding.banner.setAdapter(landscapeAdapter)
                mBinding.banner.addBannerLifecycleObserver(this)
                mBinding.banner.setIndicator(RectangleIndicator(this))
                bindJumpListener(landscapeAdapter!!)
                // From now on refreshBanners updates this adapter rather than the other one.
                isLandscape = true
            } else {
                // 切到竖屏
                portraitAdapter = ScreenBannerAdapter(portraitBanners)
                mBinding.banner.setAdapter(portraitAdapter)
                mBinding.banner.addBannerLifecycleObserver(this)
                mBinding.banner.setIndicator(RectangleIndicator(this))
                bindJumpListener(portraitAdapter!!)
                isLandscape = false
            }
        }
        // Slots are created here, so init must run this before any material result can arrive.
        initBannerData()
    }

    /**
     * 初始化横竖屏的广告宽高
     */
    private fun initBannerData() {
        // Each slot gets a distinct trailing number from 1 to 6 and is stored both in bannerMap
        // and in one display list. Four slots go to the landscape list and two to the portrait
        // list.
        bannerMap["800x450"] = ScreenBannerBean("800x450", "", "", 1)
        landscapeBanners.add(bannerMap["800x450"]!!)

        bannerMap["800x1280"] = ScreenBannerBean("800x1280", "", "", 2)
        landscapeBanners.add(bannerMap["800x1280"]!!)

        bannerMap["450x800"] = ScreenBannerBean("450x800", "", "", 3)
        landscapeBanners.add(bannerMap["450x800"]!!)

        bannerMap["1280x800"] = ScreenBannerBean("1280x800", "", "", 4)
        landscapeBanners.add(bannerMap["1280x800"]!!)

        bannerMap["270x480"] = ScreenBannerBean("270x480", "", "", 5)
        portraitBanners.add(bannerMap["270x480"]!!)

        bannerMap["490x480"] = ScreenBannerBean("490x480", "", "", 6)
        portraitBanners.add(bannerMap["490x480"]!!)
    }

    override fun getPresenter(): GoodsMaterialPresenter {
        return GoodsMaterialPresenter()
    }

    override fun init() {

        // The binding must exist before any listener or view access below.
        mBinding = DataBindingUtil.setContentView(this, layoutId)

        // The cast yields null when the extra is absent, which selects search mode further down.
        goodsAttribute = intent.getSerializableExtra("intent_key") as AllStarGoodsBean.Attribute?

        mBinding.layoutContentTitle.tvTitle.setText(getString(R.string.text_goods_material_modify))
        mBinding.layoutContentTitle.ivTitleBack.setOnClickListener(this)

        mBinding.tvSave.setOnClickListener(this)

        mBinding.img.setOnClickListener(this)
        mBinding.viewBg.setOnClickListener(this)
        mBinding.imgScan.setOnClickListener(this)

        // 关闭底部面板
        mBinding.bottomView.onCloseBottomView = { hideBottomPanel() }

        // 替换图片
        mBinding.bottomView.onReplaceImageListener = { openImageEditor() }

        // 替换视频
        mBinding.bottomView.onReplaceOrAddVideoListener = {
            val intent = Intent(this@GoodsMaterialActivity, GoodsImageActivity::class.java)
            intent.putExtra("goods_name", goodsMaterialBean?.itemName)
            intent.putExtra("intent_goods_content_type", "2")
            startActivityForResult(intent, 819)
        }

        // 删除图片
        mBinding.bottomView.onImageDeleteListener = { b ->
            if (b != null) {
                // A null from the panel records nothing but still refreshes the preview. The !!
                // needs materials to be loaded before the panel can delete.
                mDeleteMaterialImageList.add(b)
            }
            refreshBanners(goodsMaterialBean!!)//更新一下界面
        }

        // 删除视频
        mBinding.bottomView.onVideoDeleteListener = { b ->
            if (b != null) {
                // Same as the image case; the entry is kept until save filters it against the
                // original videos.
                mDeleteMaterialVideoList.add(b)
            }
            refreshBanners(goodsMaterialBean!!)//更新一下界面
        }

        //初始化横竖屏切换的banner区域
        initBannerSwitch()

        //初始化扫码输入的处理对象
        initHsHandler()

        //初始化扫码监听
        initSkuInputWatcher()

        //商品素材是否由输入sku搜索进来的，如果不是，则需要隐藏输入框界面
        if (goodsAttribute == null) {
            // In search mode the inline scan icon shares the camera permission and scanner flow of
            // img_scan in onClick.
            mBinding.layoutContentSearch.ivScan.setOnClickListener(this)
            mBinding.layoutContentSearch.etSearch.hint = getString(R.string.text_input_code_or_name1)
        } else {
            // With goods passed in, the search area is hidden. A minimal PageData holding only the
            // name, SKU and EAN as a one-item list is built, so the presenter can fetch materials
            // at once.
            mBinding.layoutContentSearch.root.visibility = View.GONE
            val pageData = AllStarGoodsBean.PageData()
            val attribute = AllStarGoodsBean.Attribute()
            pageData.attribute = attribute
            attribute.setItemName(goodsAttribute!!.itemName)
            attribute.setSku(goodsAttribute!!.sku)
            pageData.articleIndexes = arrayListOf(goodsAttribute!!.ean)
            mPresenter.getGoodsMaterial(pageData)
        }
    }

    /**
     * Handles three request codes. Code 1 writes the scan result plus a trailing newline into the
     * search box, so the watcher starts a search. Codes 546 and 819 merge a picked image or video
     * into the loaded bean. Cancelled results, null data and picks with no bean loaded are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                val scanResult = data.getStringExtra("SCAN_RESULT")
                mBinding.layoutContentSearch.etSearch.setText(scanResult + "\n")
            } else if ((requestCode == 546 || requestCode == 819) && goodsMaterialBean != null) {
                val resultBean =
                    data.getSerializableExtra("intent_result") as MaterialBean?

                if (resultBean != null) {

                    //移除对应的删除素材
                    var delFindVideoResult: GoodsMaterialBean.MaterialBean? = null
                    // A picked id that was marked for deletion is taken back out of both delete
                    // lists, which cancels that deletion. If several entries share the id, only
                    // the last one found is removed.
                    for (b in mDeleteMaterialVideoList) {
                        if (b.materialId == resultBean.id) {
                            delFindVideoResult = b
                        }
                    }
                    if (delFindVideoResult != null) {
                        mDeleteMaterialVideoList.remove(delFindVideoResult)
                    }

                    var delFindImageResult: GoodsMaterialBean.MaterialBean? = null
                    for (b in mDeleteMaterialImageList) {
                        if (b.materialId == resultBean.id) {
                            delFindImageResult = b
                        }
                    }
                    if (delFindImageResult != null) {
                        mDeleteMaterialImageList.remove(delFindImageResult)
                    }

                    // isChanged stays true unless the picked id is among the originally loaded
                    // images. For example, re-picking the original image submits it as unchanged.
                    if (requestCode == 546) {
                        var isChanged = true
                        for (material in imageList) {
                            if (material.materialId == resultBean.id) {
                                isChanged = false
                            }
                        }
                        val material = GoodsMaterialBean.MaterialBean()
                        material.tagIdList = resultBean.tagIdList
                        material.height = resultBean.height
                        material.level = "0"
                        material.materialId = resultBean.id
                        material.name = resultBean.name
                        material.preview = resultBean.preview
                        material.type = "1"
                        material.url = resultBean.url
                        material.width = resultBean.width
                        material.source = resultBean.source
                        material.isChanged = isChanged
                        material.md5 = resultBean.md5

                        // Only the text after the last dot is kept, e.g. "image.jpg" gives "jpg";
                        // text without a dot is kept whole.
                        if (resultBean.formats != null && resultBean.formats.isNotEmpty()) {
                            material.formats = resultBean.formats.split(".").last()
                        }

                        // Clearing first leaves exactly one image in the bean after a pick.
                        goodsMaterialBean?.imageList?.clear()
                        goodsMaterialBean?.imageList?.add(material)
                    } else {
                        var isChanged = true
                        for (material in videoList) {
                            if (material.materialId == resultBean.id) {
                                isChanged = false
                            }
                        }
                        // remove is given a bean that holds only the picked width and height.
                        // Whether it takes out an existing video of that size depends on how
                        // MaterialBean defines equality.
                        val fakeMaterial = GoodsMaterialBean.MaterialBean()
                        fakeMaterial.height = resultBean.height
                        fakeMaterial.width = resultBean.width
                        goodsMaterialBean?.videoList?.remove(fakeMaterial)

                        val material = GoodsMaterialBean.MaterialBean()
                        material.height = resultBean.height
                        material.level = "0"
                        material.materialId = resultBean.id
                        material.name = resultBean.name
                        material.preview = resultBean.preview
                        material.type = "2"
                        material.url = resultBean.url
                        material.width = resultBean.width
                        material.source = resultBean.source
                        material.md5 = resultBean.md5
                        material.tagIdList = resultBean.tagIdList
                        material.isChanged = isChanged
                        // The picked duration is converted to Long for the bean.
                        material.duration = resultBean.duration.toLong()

                        if (resultBean.formats != null && resultBean.formats.isNotEmpty()) {
                            material.formats = resultBean.formats.split(".").last()
                        }

                        // refreshBanners then puts this video into the slot that matches its size.
                        goodsMaterialBean?.videoList?.add(material)
                    }
                    // Checked above: a pick after clear() is ignored.
                    refreshBanners(goodsMaterialBean!!)

                    // The panel receives the updated bean so its lists match the preview.
                    mBinding.bottomView.notifyDataChange(goodsMaterialBean)
                }
            }
        }
    }

    /**
     * Handles the title back button, both scan icons, the dimming view, the preview image that
     * opens the bottom panel, and save. Any other id does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_title_back -> finish()

            R.id.iv_scan, R.id.img_scan -> {
                // Camera permission is requested on every tap. Only when it is granted does the
                // scanner start with request code 1; a denial shows a toast.
                AndPermission
                    .with(this)
                    .runtime()
                    .permission(Permission.Group.CAMERA)
                    .onGranted {
                        val intent = Intent(
                            this@GoodsMaterialActivity,
                            ScanActivityProvider.getScanActivity()
                        )
                        startActivityForResult(intent, 1)
                    }
                    .onDenied {
                        val content = getString(R.string.toast_camera_permission)
                        showToast(content)
                    }
                    .start()
            }

            R.id.view_bg -> {
                hideBottomPanel()
            }

            R.id.img -> {
                // The lift animation runs only while the dimming view is hidden, so repeated taps
                // don't stack. The panel data is refreshed either way.
                if (mBinding.viewBg.visibility != View.VISIBLE) {
                    mBinding.viewBg.visibility = View.VISIBLE
                    val mAnimator = ObjectAnimator.ofFloat(
                        mBinding.bottomView, "translationY", 0f,
                        -CommonUtils.dp2px(this@GoodsMaterialActivity, 420f).toFloat()
                    )
                    mAnimator.duration = 150
                    mAnimator.start()
                }
                mBinding.bottomView.notifyDataChange(goodsMaterialBean)
            }

            R.id.tv_save -> {
                saveMaterialChanges()
            }

            else -> {}
        }
    }

    /**
     * 保存修改
     */
    private fun saveMaterialChanges() {
        // Builds one request per kind. It lists the delete entries still found in the original
        // snapshot, flagged isChanged and isDelete, then appends the bean's current list. For
        // example, with originals A and B, deleting B and adding C sends B as deleted followed by
        // the bean's current videos.
        if (goodsMaterialBean == null) return


        val iterator: MutableIterator<GoodsMaterialBean.MaterialBean> = mDeleteMaterialVideoList.iterator()
        var deleteMaterialBean: GoodsMaterialBean.MaterialBean

        //删除列表中不属于原视频素材的，不再提交
        while (iterator.hasNext()) {
            deleteMaterialBean = iterator.next()
            // With no original videos, every delete entry is dropped at once.
            if (videoList.isEmpty()) {
                mDeleteMaterialVideoList.clear()
                break
            }

            // Entries whose id is not among the originals are removed through the iterator, so the
            // list can change while it is being walked.
            var findDeleteMaterialBean = false
            for (bean in videoList) {
                if (bean.materialId == deleteMaterialBean.materialId) {
                    findDeleteMaterialBean = true
                }
            }
            if (!findDeleteMaterialBean) {
                iterator.remove()
            }
        }

        // This local shadows the snapshot field of the same name, so from here on videoList means
        // the request list.
        val videoList = ArrayList<GoodsMaterialBean.MaterialBean>()
        videoList.addAll(mDeleteMaterialVideoList)

        // The flags are set on the same objects already added above, so the request carries them.
        for (bean in mDeleteMaterialVideoList) {
            bean.isChanged = true
            bean.isDelete = true
        }
        videoList.addAll(goodsMaterialBean!!.videoList)

        val iteratorImage: MutableIterator<GoodsMaterialBean.MaterialBean> = mDeleteMaterialImageList.iterator()

        var findDeleteImageMaterialBean: GoodsMaterialBean.MaterialBean

        //删除列表中不属于原图片素材的，不再提交
        while (iteratorImage.hasNext()) {
            findDeleteImageMaterialBean = iteratorImage.next()
            // With no original images, every delete entry is dropped at once.
            if (imageList.isEmpty()) {
                mDeleteMaterialImageList.clear()
                break
            }

            var deleteResult = false
            for (bean in imageList) {
                if (bean.materialId == findDeleteImageMaterialBean.materialId) {
                    deleteResult = true
                }
            }
            if (!deleteResult) {
                iteratorImage.remove()
            }
        }

        // This local shadows the imageList snapshot field in the rest of the method.
        val imageList = ArrayList<GoodsMaterialBean.MaterialBean>()
        imageList.addAll(mDeleteMaterialImageList)
        for (bean in mDeleteMaterialImageList) {
            bean.isChanged = true
            bean.isDelete = true
        }
        imageList.addAll(goodsMaterialBean!!.imageList)

        //统计修改的图片素材
        for (bean in imageList) {
            // At most one analytics event per kind. It fires when any request entry is changed or
            // deleted, before the request is sent.
            if (bean.isChanged || bean.isDelete) {
                MobclickAgent.onEvent(
                    MyApplication.getContext(),
                    "goods_material_modified_img"
                )
                break
            }
        }

        //统计修改的视频素材
        for (bean in videoList) {
            if (bean.isChanged || bean.isDelete) {
                MobclickAgent.onEvent(
                    MyApplication.getContext(),
                    "goods_material_modified_video"
                )
                break
            }
        }

        //构造传给后台的数据
        val saveBean = GoodsMaterialSaveRequestBean()
        saveBean.itemName = goodsMaterialBean!!.itemName
        saveBean.sku = goodsMaterialBean!!.sku
        // The store code is read from shared preferences, with an empty string when it is unset.
        saveBean.storeCode = SpUtils.getString(
            MyApplication.getAppContext(),
            "store_code",
            ""
        )
        saveBean.storeSync = "0"
        saveBean.videoList = videoList
        saveBean.imageList = imageList

        //提交到后台保存
        mPresenter.saveGoods(saveBean)
    }

    /**
     * Called by the presenter with loaded materials. It stores the bean and copies its lists into
     * the snapshots, which then hold the same MaterialBean objects. It then refreshes the preview,
     * fills the title, SKU and EAN lines, and replaces the empty view with the content.
     */
    override fun queryGoodsMaterialResult(goodsMaterialBean: GoodsMaterialBean) {

        this.goodsMaterialBean = goodsMaterialBean

        videoList.clear()
        imageList.clear()
        videoList.addAll(goodsMaterialBean.videoList)
        imageList.addAll(goodsMaterialBean.imageList)

        refreshBanners(goodsMaterialBean)

        //更新了商品基本信息界面
        mBinding.tvGoodsDetailTitle.setText(goodsMaterialBean.itemName)
        mBinding.tvGoodsDetailSku.setText(String.format("%s %s", "SKU:", goodsMaterialBean.sku))

        var eanText = ""
        // A null EAN shows as an empty value after "EAN:".
        if (goodsMaterialBean.ean != null) {
            eanText = goodsMaterialBean.ean.toString()
        }
        mBinding.tvGoodsDetailEan.setText(
            String.format("%s %s", "EAN:", eanText)
        )

        //隐藏商品空布局界面
        mBinding.llGoodsDetailNull.visibility = View.INVISIBLE
        mBinding.contentGroup.visibility = View.VISIBLE
    }

    override fun queryGoodsResult(pageDataList: List<AllStarGoodsBean.PageData>?) {
        // Any non-empty result, even a single match, opens a chooser that can't be cancelled by
        // back or outside touch. Tapping a row requests that item's materials and closes the
        // dialog. A null or empty result resets the screen through clear and shows a toast.
        if (pageDataList != null && pageDataList.isNotEmpty()) {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle(getString(R.string.please_choose_one))
            val dialog_view = LayoutInflater.from(this@GoodsMaterialActivity)
                .inflate(R.layout.dialog_bind_price_goods, null)
            val mRecyclerView = dialog_view.findViewById<View>(R.id.rv_price_bind) as RecyclerView
            val adapter = BindGoodsAdapter(this@GoodsMaterialActivity, pageDataList)
            mRecyclerView.layoutManager = LinearLayoutManager(this@GoodsMaterialActivity)
            mRecyclerView.adapter = adapter
            alertDialog.setView(dialog_view)
            // Cancel only closes the dialog and leaves the search state as it was.
            alertDialog.setNegativeButton(
                getString(R.string.cancel), DialogInterface.OnClickListener
                { dialog, which -> })
            val dialog = alertDialog.create()
            dialog.setCancelable(false)
            dialog.show()
            adapter.setAdapterItemClickListener { itemBean, position ->
                Log.i(
                    TAG,
                    "点击了===" + itemBean.attribute.itemName
                )
                mPresenter.getGoodsMaterial(itemBean)
                dialog.dismiss()
            }
        } else {
            clear()
            ToastUtils.showToast(getString(R.string.toast_no_goods))
        }
    }

    /**
     * On success the screen resets and then closes.
     */
    override fun saveGoodsResult() {
        val msg = getString(R.string.toast_goods_save_success)
        showToast(msg)
        clear()
        finish()
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    protected override fun getLayoutId(): Int {
        return R.layout.activity_prismart_goods_material
    }

    /**
     * Runs 500 ms after the last input that contains a newline. The query is the trimmed text with
     * every newline removed, e.g. "AB12\n" becomes "AB12". Blank input clears the box and prompts
     * for a new scan. After the request, the box gets the cleaned text, which has no newline, so
     * no further search is scheduled. Selecting that text lets the next scan replace it.
     */
    private val handlerCallback =
        SafeHandler.MessageCallback { msg, obj ->
            if (msg!!.what == SEARCH_MESSAGE_WHAT) {
                val skuStr = msg.obj as String
                if (skuStr.contains("\n")) {
                    val sku = skuStr.trim().toString().replace("\n", "")
                    //扫码回来sku或者商品名称为空的，重新扫描数据
                    if (skuStr.trim().toString().isEmpty()) {
                        mBinding.layoutContentSearch.etSearch.setText("")
                        showToast(getString(R.string.hint_scan_sku))
                        return@MessageCallback
                    }
                    mPresenter.getGoodsInfo(sku)
                    mBinding.layoutContentSearch.etSearch.setText(sku)
                    mBinding.layoutContentSearch.etSearch.selectAll()
                }
            }
        }

    companion object {
        /**
         * The watcher and handlerCallback share this code, and removeMessages depends on it to
         * cancel the earlier pending search.
         */
        private const val SEARCH_MESSAGE_WHAT = 91111

        /**
         * These strings equal the bannerMap keys built in initBannerData.
         */
        const val VIDEO_1280_800 = "1280x800"
        const val VIDEO_800_450 = "800x450"
        const val VIDEO_800_1280 = "800x1280"
        const val VIDEO_450_800 = "450x800"

        const val VIDEO_270_480 = "270x480"
        const val VIDEO_490_480 = "490x480"
    }
}
