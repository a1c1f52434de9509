/*
 * A bottom panel that shows a goods material's first image and its video list, and lets the user
 * preview, replace, add or delete them. The host hands in data through notifyDataChange, which
 * stores the bean and calls refresh to redraw both sections. Every user action is forwarded to the
 * host through the public lambda properties. Both delete paths first change the stored bean's
 * lists in place and redraw, and only then call the host's listener.
 */
package com.calvirio.boundtick.focusmart_new.goods_material

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.BottomViewLayout2Binding
import com.calvirio.boundtick.focusmart_new.bean.GoodsMaterialBean
import com.calvirio.boundtick.focusmart_new.bean.GoodsMaterialBean.MaterialBean
import com.calvirio.boundtick.focusmart_new.material.ShowResourceActivity
import com.calvirio.boundtick.view.DensityUtils

class BottomView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
) : ConstraintLayout(context, attr, 0) {
    /**
     * This holds the same object the host passed in, so the deletions below also change the host's
     * lists.
     */
    private var goodsMaterial: GoodsMaterialBean? = null
    private lateinit var binding: BottomViewLayout2Binding
    /**
     * The callbacks default to empty lambdas, so a click before the host assigns one does nothing.
     */
    var onReplaceImageListener: () -> Unit = {}
    var onReplaceOrAddVideoListener: () -> Unit = {}
    var onVideoDeleteListener: (MaterialBean?) -> Unit = {}
    var onImageDeleteListener: (MaterialBean?) -> Unit = {}

    var onCloseBottomView: () -> Unit = {}
    /**
     * The adapter is created on first use, which is inside bindListeners during init.
     */
    private val adapter: BottomViewAdapter by lazy {
        BottomViewAdapter()
    }

    init {
        // Passing true attaches the inflated layout to this view, so its views become children of
        // the panel.
        binding = BottomViewLayout2Binding.inflate(LayoutInflater.from(context), this, true)
        bindListeners()
        // The bean is still null here, so the first refresh shows both placeholders and the
        // add-image label.
        refresh()
        binding.rvVideoItem.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row except the first gets an 8dp top gap, so with three videos only
                // positions 1 and 2 are shifted down.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = DensityUtils.getDp(8).toInt()
                }
            }
        })
    }

    private fun refresh() {
        // 刷新imageView
        goodsMaterial?.imageList.let {
            if (it != null && it.isNotEmpty()) {
                binding.tvImgPlaceholder.visibility = GONE
                binding.imageContainer.itemContainer.visibility = VISIBLE
                binding.imageContainer.run {
                    // Only the first image is shown, with its corners rounded by 8dp.
                    Glide
                        .with(context)
                        .load(it[0].preview)
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    DensityUtils.getDp(8).toInt(),
                                ),
                            ),
                        )
                        .into(imageView)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    nameText.text = it[0].name
                    // An image 1080 wide and 1920 high is shown as "1080 * 1920".
                    resolutionText.text = "${it[0].width} * ${it[0].height}"
                    previewImage.setOnClickListener(this@BottomView::openImageActivity)
                }
                binding.tvAddImg.text = context.getString(R.string.replace_img)
            } else {
                binding.tvImgPlaceholder.visibility = VISIBLE
                binding.imageContainer.itemContainer.visibility = GONE
                binding.tvAddImg.text = context.getString(R.string.add_img)
            }
        }

        // 刷新videoView
        goodsMaterial?.videoList.let {
            if (it != null && it.isNotEmpty()) {
                binding.tvVideoPlaceholder.visibility = GONE
                binding.rvVideoItem.visibility = VISIBLE
                // goodsMaterial is non-null here because its videoList was just read as non-null,
                // and the adapter gets the whole bean.
                adapter.mGoodsMaterialBean = goodsMaterial!!
                with(binding.rvVideoItem) {
                    layoutManager = LinearLayoutManager(this@BottomView.context)
                    adapter = this@BottomView.adapter
                }
            } else {
                binding.tvVideoPlaceholder.visibility = VISIBLE
                binding.rvVideoItem.visibility = GONE
            }
        }
    }

    private fun bindListeners() {
        binding.imgClose.setOnClickListener(this::onCloseClick)
        binding.root.setOnClickListener(this::onRootClick)
        binding.imgTip.setOnClickListener(this::onImageTipClick)
        binding.videoTip.setOnClickListener(this::onVideoTipClick)
        binding.tvAddImg.setOnClickListener(this::onReplaceImageClick)
        binding.tvAddVideo.setOnClickListener(this::onReplaceVideoClick)
        // The removed video is dropped from the shared list and the panel is redrawn before the
        // host hears of it. Removing the last video switches the section to its placeholder.
        adapter.onClickDeleteItem = {
            goodsMaterial?.videoList?.remove(it)
            notifyDataChange(goodsMaterial)
            onVideoDeleteListener(it)
        }
        binding.imageContainer.deleteImage.setOnClickListener(this::onImageDeleteClick)
    }

    /**
     * Passing null clears the panel back to placeholders.
     */
    fun notifyDataChange(goodsMaterialBean: GoodsMaterialBean?) {
        goodsMaterial = goodsMaterialBean
        refresh()
    }

    private fun openImageActivity(view: View) {
        val intent =
            Intent(binding.imageContainer.previewImage.context, ShowResourceActivity::class.java)
        // This sends the first image's url, not its preview, under the key "intent_key".
        intent.putExtra(
            "intent_key",
            goodsMaterial!!.imageList!![0].url,
        )
        binding.imageContainer.previewImage.context.startActivity(intent)
    }

    private fun onCloseClick(view: View) {
        onCloseBottomView()
    }

    /**
     * Having a click listener makes the root consume taps, so they do not reach views behind the
     * panel.
     */
    private fun onRootClick(view: View) {
        // DoNothing
    }

    private fun onImageTipClick(view: View) {
        // While the tip is visible, further taps return early, so only one hide is scheduled; it
        // fires 3000 ms after the tap that showed the tip.
        if (binding.imgTipGroup.visibility == VISIBLE) return
        binding.imgTipGroup.visibility = VISIBLE
        Handler(Looper.myLooper()!!).postDelayed({
            hideImageTip()
        }, 3000)
    }

    private fun hideImageTip() {
        binding.imgTipGroup.visibility = GONE
    }

    private fun onVideoTipClick(view: View) {
        if (binding.videoTipGroup.visibility == VISIBLE) return
        binding.videoTipGroup.visibility = VISIBLE
        Handler(Looper.myLooper()!!).postDelayed({
            hideVideoTip()
        }, 3000)
    }

    private fun hideVideoTip() {
        binding.videoTipGroup.visibility = GONE
    }

    private fun onReplaceImageClick(view: View) {
        onReplaceImageListener()
    }

    private fun onReplaceVideoClick(view: View) {
        onReplaceOrAddVideoListener()
    }

    private fun onImageDeleteClick(view: View) {
        // The first image is read before the list is cleared so the host still receives it. The
        // clear empties the whole list, not only that entry.
        val bean = goodsMaterial?.imageList?.get(0)
        goodsMaterial?.imageList?.clear()
        notifyDataChange(goodsMaterial)
        onImageDeleteListener(bean)
    }
}
