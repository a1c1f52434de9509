/*
 * Displays one resource named by the "intent_key" extra. Image extensions are shown through Glide
 * with caching off, and anything else plays in the Jzvd video view. The bottom button depends on
 * the extras: with "intent_key2" it downloads through the presenter, with a material bean it
 * returns RESULT_OK, and otherwise it closes. Whether the video view is visible decides if back
 * presses and onPause go to Jzvd.
 */
package com.calvirio.boundtick.focusmart_new.material

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.databinding.ActivityResourceShowBinding
import com.calvirio.boundtick.focusmart_new.bean.MaterialBean
import com.calvirio.boundtick.util.ToastUtils

class ShowResourceActivity : BaseActivity<DownloadPresenter>(), DownloadContract.View2 {

    private lateinit var mBinding: ActivityResourceShowBinding

    private var intentKey: String? = null

    private var intentKey2: String? = null

    private var material: MaterialBean? = null

    override fun getPresenter(): DownloadPresenter {
        return DownloadPresenter()
    }

    override fun init() {

        mBinding = DataBindingUtil.setContentView(this,getLayoutId())

        intentKey = intent.getStringExtra("intent_key")
        intentKey2 = intent.getStringExtra("intent_key2")
        material = intent.getSerializableExtra("intent_key_material") as MaterialBean?

        Log.i("Show Resource", "准备展示---->> $intentKey")
        // A null or empty key ends the screen before anything is shown.
        if (intentKey.isNullOrEmpty()){
            finish()
            return
        }

        var fileName = intentKey!!
        // Only the text before the first '?' is used to read the extension. The full key, query
        // included, is still what gets loaded.
        if (fileName.contains("?")){
            val key = fileName.split("?")
            fileName = if (key.isNotEmpty()) key[0] else fileName
        }

        // For "clip.Mp4?v=2" the name becomes "clip.Mp4", which splits into ["clip", "Mp4"]. The
        // last part lowercased, "mp4", selects the video branch.
        val result = fileName.split('.')

        // A name without a dot gives one part and closes the screen.
        if (result.size < 2){
            finish()
            return
        }

        // The comparison ignores case, so "PNG" is shown as an image.
        when(result[result.size - 1].map { Character.toLowerCase(it) }.joinToString("")){
            "bmp","gif","jpg","png","jpeg" ->{
                mBinding.imgView.visibility = View.VISIBLE
                val builder = Glide.with(this@ShowResourceActivity)
                        .load(intentKey)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                builder.into(mBinding.imgView)
            }
            else -> {
                // Every other extension, known or not, goes to the player. A playback error shows
                // a toast and closes the screen.
                mBinding.videoView.let {
                    it.errorListener = {
                        showToast(getString(R.string.toast_video_play_fail))
                        finish()
                    }
                    it.visibility = View.VISIBLE
                    it.setUp(intentKey,"")
                    it.startVideo()
                }
            }
        }

        mBinding.tvClose.run {
            // intentKey2 is checked before material, in the same order as onConfirmClick, so each
            // label matches the action its tap runs.
            text = when{
                intentKey2 != null -> getString(R.string.text_downlaod)
                material != null -> getString(R.string.text_use)
                else -> getString(R.string.text_close)
            }
            setOnClickListener {
                onConfirmClick(it)
            }
        }

        mBinding.imgClose.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onCloseClick(it: View?) {
        finish()
    }

    private fun onConfirmClick(it: View?) {
        when {
            intentKey2 != null -> {
                presenter.downloadPublicMaterial(intentKey2!!)
            }
            material != null -> finishWithResult()
            else -> finish()
        }
    }

    private fun finishWithResult() {
        // Returns the intent that started this screen, so the caller gets its own extras back,
        // material included.
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_resource_show
    }

    override fun onBackPressed() {
        if (mBinding.videoView.visibility == View.VISIBLE){
            // When Jzvd reports that it handled the press, the activity stays open.
            if (Jzvd.backPress()){
                return
            }
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()

        if (mBinding.videoView.visibility == View.VISIBLE){
            Jzvd.releaseAllVideos()
        }
    }

    override fun downloadMaterialResult() {
        // The screen stays open after a download, and only this toast reports it.
        showToast(getString(R.string.toast_downlaod_success))
    }
}
