/*
 * Drives a banner carousel in which each page lets the user pick a video and, on some layouts, an
 * image for one screen resolution. getItemViewType turns each page's resolution string into one of
 * six view-type constants. onCreateHolder inflates the data-binding layout for that type,
 * stretches it to fill the page and decorates its container with a shadow. onBindView then loads
 * the page's video and image URLs with Glide, sets a select or replace hint and wires the clicks.
 * Every click is reported through jumpGoodsImageActivityListener with the page's resolution and a
 * slot code: 2 for the video slot and 1 for the image slot. The list is held both in
 * screenBannerBeans and in the base adapter, and updateSourceData replaces the two together.
 */
package com.calvirio.boundtick.focusmart_new.goods_material

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.databinding.ItemScreen1280800Binding
import com.calvirio.boundtick.databinding.ItemScreen270480Binding
import com.calvirio.boundtick.databinding.ItemScreen450800Binding
import com.calvirio.boundtick.databinding.ItemScreen490480Binding
import com.calvirio.boundtick.databinding.ItemScreen8001280Binding
import com.calvirio.boundtick.databinding.ItemScreen800450Binding
import com.calvirio.boundtick.focusmart_new.bean.ScreenBannerBean
import com.calvirio.boundtick.util.CommonUtils
import com.calvirio.boundtick.view.DensityUtils
import com.calvirio.boundtick.view.ShadowDrawable
import com.youth.banner.adapter.BannerAdapter

/**
 * The list is kept in this class as well as being handed to BannerAdapter, because getItemViewType
 * reads it by index. It is a var so that updateSourceData can replace it.
 */
class ScreenBannerAdapter(private var screenBannerBeans: List<ScreenBannerBean>) :
    BannerAdapter<ScreenBannerBean, RecyclerView.ViewHolder>(screenBannerBeans) {
    /**
     * View-type ids that getItemViewType returns and onCreateHolder matches. Their values only
     * need to be distinct. VIEW_490_480 has no branch of its own in onCreateHolder; it reaches the
     * else branch, which inflates the 490x480 layout.
     */
    companion object {
        const val VIEW_800_450 = 1
        const val VIEW_800_1280 = 2
        const val VIEW_450_800 = 3
        const val VIEW_1280_800 = 4
        const val VIEW_270_480 = 5
        const val VIEW_490_480 = 6
    }

    // Unknown resolutions fall back to the 800x450 layout
    override fun getItemViewType(position: Int): Int {
        // getRealPosition turns the banner's adapter position into an index into
        // screenBannerBeans, so the lookup indexes the same list that updateSourceData replaces.
        // An index past the end of that list throws.
        val itemResolution = screenBannerBeans[getRealPosition(position)].resolution
        // Matching is exact and case-sensitive. For example, "450x800" gives VIEW_450_800 (3),
        // while "450X800" or " 450x800" matches nothing and gets VIEW_800_450 (1).
        return when {
            itemResolution == "1280x800" -> VIEW_1280_800
            itemResolution == "270x480" -> VIEW_270_480
            itemResolution == "800x450" -> VIEW_800_450
            itemResolution == "800x1280" -> VIEW_800_1280
            itemResolution == "450x800" -> VIEW_450_800
            itemResolution == "490x480" -> VIEW_490_480

            else -> VIEW_800_450
        }
    }

    /**
     * Picks the binding code by the holder's class, which onCreateHolder chose from the view type.
     * Four layouts (800x450, 450x800, 270x480, 490x480) have a video slot and an image slot. The
     * 800x1280 and 1280x800 layouts bind only the video slot and ignore imageUrl. The add icons
     * are made visible whether or not a URL is set. Only the hint text differs between the empty
     * and the filled case. A holder of any other class is left unbound.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, data: ScreenBannerBean, position: Int, size: Int) {
        if (holder is BannerViewHolder800450) {
            // The video URL is loaded as an image into the top view. Its corners are rounded to 8
            // dp by a bitmap transform on the decoded bitmap, not by clipping the view.
            Glide.with(MyApplication.getAppContext()).load(data.videoUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.getDp(8).toInt())))
                .into(holder.topImage)
            // FIT_XY stretches the loaded bitmap to the view's bounds and ignores its aspect
            // ratio.
            holder.topImage.scaleType = ImageView.ScaleType.FIT_XY
            holder.videoAdd.visibility = View.VISIBLE
            // An empty videoUrl shows the "select a video" hint, and any non-empty value shows the
            // "replace the video" hint. The check is on the string only, so a URL that fails to
            // load still shows "replace".
            holder.tvVideoTip.text =  if (data.videoUrl.isEmpty()) {
                MyApplication.getInstance().getString(R.string.click_here_to_select_a_video)

            } else {
                MyApplication.getInstance().getString(R.string.click_here_to_replace_the_video)

            }
            // The icon and the preview both report slot code 2. The lambda reads
            // jumpGoodsImageActivityListener when the click happens, not when the view is bound,
            // so a listener assigned after binding still receives the click.
            holder.videoAdd.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 2)
            }
            holder.topImage.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 2)
            }
            // Only this load skips Glide's disk cache. A new file at the same path is then read
            // again from its source instead of from disk. Glide's memory cache is still used.
            Glide.with(MyApplication.getAppContext()).load(data.imageUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.getDp(8).toInt())))
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.bottomImage)
            holder.imageAdd.visibility = View.VISIBLE
            holder.tvImageTip.text =  if (data.imageUrl.isEmpty()) {
                MyApplication.getInstance().getString(R.string.click_here_to_select_a_img)

            } else {
                MyApplication.getInstance().getString(R.string.click_here_to_replace_the_img)

            }
            // The image slot reports slot code 1. The bottom image and its add icon raise the same
            // callback.
            holder.bottomImage.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 1)
            }
            holder.imageAdd.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 1)
            }
        } else if (holder is BannerViewHolder8001280) {
            // This layout alone shows a placeholder drawable while the load runs or when it gives
            // nothing. It also rounds the corners to 12 dp instead of 8.
            Glide.with(MyApplication.getAppContext())
                .load(data.videoUrl)
                .placeholder(R.mipmap.bg_screen_video_800_1280)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.getDp(12).toInt())))
                .into(holder.imageVideoPreview)
            holder.imageVideoPreview.scaleType = ImageView.ScaleType.FIT_XY
            // This portrait layout has only a video slot, so no image is loaded and no slot-1
            // click is wired.
            holder.videoAdd.visibility = View.VISIBLE
            holder.tvVideoTip.text =  if (data.videoUrl.isEmpty()) {
                MyApplication.getInstance().getString(R.string.click_here_to_select_a_video)

            } else {
                MyApplication.getInstance().getString(R.string.click_here_to_replace_the_video)

            }
            holder.videoAdd.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 2)
            }
            holder.imageVideoPreview.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 2)
            }
        } else if (holder is BannerViewHolder450800) {
            // Same two-slot pattern as the 800x450 branch: the video sits in the left view and the
            // image in the right view. Unlike the 800x450 bottom image, the right image here uses
            // Glide's default disk caching.
            Glide.with(MyApplication.getAppContext()).load(data.videoUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.getDp(8).toInt())))
                .into(holder.leftVideoImage)
            holder.leftVideoImage.scaleType = ImageView.ScaleType.FIT_XY
            holder.videoAdd.visibility = View.VISIBLE
            holder.tvVideoTip.text =  if (data.videoUrl.isEmpty()) {
                MyApplication.getInstance().getString(R.string.click_here_to_select_a_video)

            } else {
                MyApplication.getInstance().getString(R.string.click_here_to_replace_the_video)

            }
            holder.videoAdd.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 2)
            }
            holder.leftVideoImage.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 2)
            }
            // The image URL goes to the right view. An empty imageUrl only changes the hint below.
            Glide.with(MyApplication.getAppContext()).load(data.imageUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.getDp(8).toInt())))
                .into(holder.rightImage)
            holder.rightImage.scaleType = ImageView.ScaleType.FIT_XY
            holder.imageAdd.visibility = View.VISIBLE
            holder.tvImageTip.text =  if (data.imageUrl.isEmpty()) {
                MyApplication.getInstance().getString(R.string.click_here_to_select_a_img)

            } else {
                MyApplication.getInstance().getString(R.string.click_here_to_replace_the_img)

            }
            // The right image and its icon report slot code 1 with this page's resolution.
            holder.rightImage.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 1)
            }
            holder.imageAdd.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 1)
            }
        } else if (holder is BannerViewHolder1280800) {
            // This layout has only a video slot, like the 800x1280 branch, but uses 8 dp corners
            // and no placeholder.
            Glide.with(MyApplication.getAppContext()).load(data.videoUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.getDp(8).toInt())))
                .into(holder.imageVideoPreview)
            holder.imageVideoPreview.scaleType = ImageView.ScaleType.FIT_XY
            holder.videoAdd.visibility = View.VISIBLE
            holder.tvVideoTip.text =  if (data.videoUrl.isEmpty()) {
                MyApplication.getInstance().getString(R.string.click_here_to_select_a_video)

            } else {
                MyApplication.getInstance().getString(R.string.click_here_to_replace_the_video)

            }
            holder.videoAdd.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 2)
            }
            holder.imageVideoPreview.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 2)
            }
        } else if (holder is BannerViewHolder270480) {
            // Binds the video slot exactly as the 450x800 branch does. Both slots keep 8 dp
            // corners and FIT_XY.
            Glide.with(MyApplication.getAppContext()).load(data.videoUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.getDp(8).toInt())))
                .into(holder.leftVideoImage)
            holder.leftVideoImage.scaleType = ImageView.ScaleType.FIT_XY
            holder.videoAdd.visibility = View.VISIBLE
            holder.tvVideoTip.text =  if (data.videoUrl.isEmpty()) {
                MyApplication.getInstance().getString(R.string.click_here_to_select_a_video)

            } else {
                MyApplication.getInstance().getString(R.string.click_here_to_replace_the_video)

            }
            holder.videoAdd.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 2)
            }
            holder.leftVideoImage.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 2)
            }
            // The image slot reports code 1, and its hint follows whether imageUrl is empty.
            Glide.with(MyApplication.getAppContext()).load(data.imageUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.getDp(8).toInt())))
                .into(holder.rightImage)
            holder.rightImage.scaleType = ImageView.ScaleType.FIT_XY
            holder.imageAdd.visibility = View.VISIBLE
            holder.tvImageTip.text =  if (data.imageUrl.isEmpty()) {
                MyApplication.getInstance().getString(R.string.click_here_to_select_a_img)

            } else {
                MyApplication.getInstance().getString(R.string.click_here_to_replace_the_img)

            }
            holder.rightImage.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 1)
            }
            holder.imageAdd.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 1)
            }
        } else if (holder is BannerViewHolder490480) {
            // Also covers the pages that onCreateHolder built in its else branch. Both slots are
            // bound as in the 450x800 branch.
            Glide.with(MyApplication.getAppContext()).load(data.videoUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.getDp(8).toInt())))
                .into(holder.leftVideoImage)
            holder.leftVideoImage.scaleType = ImageView.ScaleType.FIT_XY
            holder.videoAdd.visibility = View.VISIBLE
            holder.tvVideoTip.text =  if (data.videoUrl.isEmpty()) {
                MyApplication.getInstance().getString(R.string.click_here_to_select_a_video)

            } else {
                MyApplication.getInstance().getString(R.string.click_here_to_replace_the_video)

            }
            holder.videoAdd.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 2)
            }
            holder.leftVideoImage.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 2)
            }
            // Loads imageUrl into the right view with the default cache strategy.
            Glide.with(MyApplication.getAppContext()).load(data.imageUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.getDp(8).toInt())))
                .into(holder.rightImage)
            holder.rightImage.scaleType = ImageView.ScaleType.FIT_XY
            holder.imageAdd.visibility = View.VISIBLE
            holder.tvImageTip.text =  if (data.imageUrl.isEmpty()) {
                MyApplication.getInstance().getString(R.string.click_here_to_select_a_img)

            } else {
                MyApplication.getInstance().getString(R.string.click_here_to_replace_the_img)

            }
            holder.rightImage.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 1)
            }
            holder.imageAdd.setOnClickListener {
                jumpGoodsImageActivityListener(data.resolution, 1)
            }
        }
    }

    /**
     * Caches the views of the 800x450 binding once per holder, so a recycled page is rebound
     * without looking up its views again.
     */
    class BannerViewHolder800450 (@NonNull viewDataBinding: ItemScreen800450Binding) :
        RecyclerView.ViewHolder(viewDataBinding.root) {
        val topImage: ImageView
        val videoAdd: ImageView
        val bottomImage: ImageView
        val imageAdd: ImageView
        val tvVideoTip: TextView
        val tvImageTip: TextView

        init {
            topImage = viewDataBinding.topImage
            videoAdd = viewDataBinding.videoAdd
            bottomImage = viewDataBinding.bottomImage
            imageAdd = viewDataBinding.imageAdd
            tvVideoTip = viewDataBinding.tvVideoTip
            tvImageTip = viewDataBinding.tvImageTip
        }

    }

    /**
     * Holds only the video preview, its add icon and its hint. onBindView sets nothing else for
     * this layout.
     */
    class BannerViewHolder8001280(@NonNull viewDataBinding: ItemScreen8001280Binding) :
        RecyclerView.ViewHolder(viewDataBinding.root) {
        val imageVideoPreview: ImageView
        val videoAdd: ImageView
        val tvVideoTip: TextView

        init {
            imageVideoPreview = viewDataBinding.imageVideoPreview
            videoAdd = viewDataBinding.videoAdd
            tvVideoTip = viewDataBinding.tvVideoTip
        }
    }

    /**
     * Keeps a left video view and a right image view, each with its own add icon and hint text.
     */
    class BannerViewHolder450800(@NonNull viewDataBinding: ItemScreen450800Binding) :
        RecyclerView.ViewHolder(viewDataBinding.root) {
        val leftVideoImage: ImageView
        val rightImage: ImageView
        val videoAdd: ImageView
        val imageAdd: ImageView
        val tvVideoTip: TextView
        val tvImageTip: TextView

        init {
            leftVideoImage = viewDataBinding.leftVideoImage
            rightImage = viewDataBinding.rightImage
            videoAdd = viewDataBinding.videoAdd
            imageAdd = viewDataBinding.imageAdd
            tvVideoTip = viewDataBinding.tvVideoTip
            tvImageTip = viewDataBinding.tvImageTip
        }
    }

    /**
     * Holds the same three views as the 800x1280 holder, but typed to the 1280x800 binding.
     */
    class BannerViewHolder1280800(@NonNull viewDataBinding: ItemScreen1280800Binding) :
        RecyclerView.ViewHolder(viewDataBinding.root) {
        val imageVideoPreview: ImageView
        val videoAdd: ImageView
        val tvVideoTip: TextView

        init {
            imageVideoPreview = viewDataBinding.imageVideoPreview
            videoAdd = viewDataBinding.videoAdd
            tvVideoTip = viewDataBinding.tvVideoTip
        }
    }

    /**
     * Has the same field set as the 450x800 holder, read from the 270x480 binding.
     */
    class BannerViewHolder270480(@NonNull viewDataBinding: ItemScreen270480Binding) :
        RecyclerView.ViewHolder(viewDataBinding.root) {
        val leftVideoImage: ImageView
        val rightImage: ImageView
        val videoAdd: ImageView
        val imageAdd: ImageView
        val tvVideoTip: TextView
        val tvImageTip: TextView

        init {
            leftVideoImage = viewDataBinding.leftVideoImage
            rightImage = viewDataBinding.rightImage
            videoAdd = viewDataBinding.videoAdd
            imageAdd = viewDataBinding.imageAdd
            tvVideoTip = viewDataBinding.tvVideoTip
            tvImageTip = viewDataBinding.tvImageTip
        }
    }

    /**
     * Has the same field set again, read from the 490x480 binding. onBindView matches it by class.
     */
    class BannerViewHolder490480(@NonNull viewDataBinding: ItemScreen490480Binding) :
        RecyclerView.ViewHolder(viewDataBinding.root) {
        val leftVideoImage: ImageView
        val rightImage: ImageView
        val videoAdd: ImageView
        val imageAdd: ImageView
        val tvVideoTip: TextView
        val tvImageTip: TextView

        init {
            leftVideoImage = viewDataBinding.leftVideoImage
            rightImage = viewDataBinding.rightImage
            videoAdd = viewDataBinding.videoAdd
            imageAdd = viewDataBinding.imageAdd
            tvVideoTip = viewDataBinding.tvVideoTip
            tvImageTip = viewDataBinding.tvImageTip
        }
    }

    /**
     * Receives (resolution, slot code) for every click: 1 for the image slot and 2 for the video
     * slot. The default does nothing, so clicks are dropped until the owner assigns a handler.
     */
    var jumpGoodsImageActivityListener: (String, Int) -> Unit = { _, _ ->

    }

    /**
     * Swaps the list that getItemViewType reads and the base adapter's data, then rebinds every
     * page. View types are recomputed, so a page whose resolution changed gets a new layout.
     */
    fun updateSourceData(screenBannerBeans: List<ScreenBannerBean>) {
        // Both lists must change together. getItemViewType indexes this field, while onBindView is
        // handed items from the base adapter's list. If only one were replaced, they could
        // disagree on size or order.
        this.screenBannerBeans = screenBannerBeans
        setDatas(screenBannerBeans)
    }

    /**
     * Maps each view-type id to its layout and holder. Any id that is not explicitly matched,
     * VIEW_490_480 included, builds the 490x480 layout.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_800_450 -> {
                // The layout is inflated against parent with attachToRoot false, so RecyclerView
                // attaches the root itself later.
                val view = DataBindingUtil.inflate<ItemScreen800450Binding>(LayoutInflater.from(MyApplication.getAppContext()), R.layout.item_screen_800_450, parent, false)
                // Replaces whatever params the inflater gave the root with MATCH_PARENT in both
                // directions, so each layout fills the whole banner page.
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                view.root.layoutParams =layoutParams
                // Every layout's container gets the same shadow decoration. The arguments are a
                // white colour, the ARGB colour #3387ADFE with alpha 0x33, sizes converted from 8
                // dp and 10 dp, and the integers 0 and 10.
                ShadowDrawable.setShadowDrawable(view.container, Color.parseColor("#ffffff"), CommonUtils.dp2px(MyApplication.getContext(),8f), Color.parseColor("#3387ADFE"), CommonUtils.dp2px(MyApplication.getContext(),10f),0, 10)
                BannerViewHolder800450(view)
            }

            VIEW_800_1280 -> {
                val view = DataBindingUtil.inflate<ItemScreen8001280Binding>(LayoutInflater.from(MyApplication.getAppContext()), R.layout.item_screen_800_1280, parent, false)
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                view.root.layoutParams =layoutParams
                ShadowDrawable.setShadowDrawable(view.container, Color.parseColor("#ffffff"), CommonUtils.dp2px(MyApplication.getContext(),8f), Color.parseColor("#3387ADFE"), CommonUtils.dp2px(MyApplication.getContext(),10f),0, 10)
                BannerViewHolder8001280(view)
            }

            VIEW_450_800 -> {
                val view = DataBindingUtil.inflate<ItemScreen450800Binding>(LayoutInflater.from(MyApplication.getAppContext()), R.layout.item_screen_450_800, parent, false)
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                view.root.layoutParams =layoutParams
                ShadowDrawable.setShadowDrawable(view.container, Color.parseColor("#ffffff"), CommonUtils.dp2px(MyApplication.getContext(),8f), Color.parseColor("#3387ADFE"), CommonUtils.dp2px(MyApplication.getContext(),10f),0, 10)
                BannerViewHolder450800(view)
            }

            VIEW_1280_800 -> {
                val view = DataBindingUtil.inflate<ItemScreen1280800Binding>(LayoutInflater.from(MyApplication.getAppContext()), R.layout.item_screen_1280_800, parent, false)
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                view.root.layoutParams =layoutParams
                ShadowDrawable.setShadowDrawable(view.container, Color.parseColor("#ffffff"), CommonUtils.dp2px(MyApplication.getContext(),8f), Color.parseColor("#3387ADFE"), CommonUtils.dp2px(MyApplication.getContext(),10f),0, 10)
                BannerViewHolder1280800(view)
            }

            VIEW_270_480 -> {
                val view = DataBindingUtil.inflate<ItemScreen270480Binding>(LayoutInflater.from(MyApplication.getAppContext()), R.layout.item_screen_270_480, parent, false)
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                view.root.layoutParams =layoutParams
                ShadowDrawable.setShadowDrawable(view.container, Color.parseColor("#ffffff"), CommonUtils.dp2px(MyApplication.getContext(),8f), Color.parseColor("#3387ADFE"), CommonUtils.dp2px(MyApplication.getContext(),10f),0, 10)
                BannerViewHolder270480(view)
            }

            else -> {
                // Reached for VIEW_490_480 and for any id that getItemViewType does not produce,
                // so a new view type added without its own branch silently gets the 490x480
                // layout.
                val view = DataBindingUtil.inflate<ItemScreen490480Binding>(LayoutInflater.from(MyApplication.getAppContext()), R.layout.item_screen_490_480, parent, false)
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                view.root.layoutParams =layoutParams
                ShadowDrawable.setShadowDrawable(view.container, Color.parseColor("#ffffff"), CommonUtils.dp2px(MyApplication.getContext(),8f), Color.parseColor("#3387ADFE"), CommonUtils.dp2px(MyApplication.getContext(),10f),0, 10)
                BannerViewHolder490480(view)
            }
        }
    }


}
