/*
 * Displays an image from the file path passed as the bitmap_path extra, under a title bar. Closing
 * through tvClose deletes every file in the temp directory on a background thread, then finishes
 * on the main thread. The title back arrow finishes without deleting anything.
 */
package com.calvirio.boundtick.focusmanager.ui.changePrice

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.CommonActivity
import com.calvirio.boundtick.databinding.ActivityPreviewBinding
import com.calvirio.common.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewActivity : CommonActivity() {
    private val mBinding by lazy {
        DataBindingUtil.inflate<ActivityPreviewBinding>(
            LayoutInflater.from(this), R.layout.activity_preview, null, false
        )
    }

    private fun close() {
        // File deletion runs on Dispatchers.Default to keep it off the main thread. finish must
        // switch back to Main.
        CoroutineScope(Dispatchers.Default).launch {
            FileUtils.deleteAllFilesInDirectory(FileUtils.getTempFile())
            withContext(Dispatchers.Main) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        val bitmapPath = intent.getStringExtra("bitmap_path")
        // close only launches a coroutine, so the rest of onCreate still runs before the activity
        // finishes.
        if (bitmapPath == null) {
            close()
        }
        mBinding.layoutTitle.apply {
            tvTitle.text = getString(R.string.effect_preview)
            ivTitleBack.setOnClickListener {
                finish()
            }
        }
        mBinding.apply {
            Glide.with(this@PreviewActivity).load(bitmapPath).into(imagePreview)
            tvClose.setOnClickListener {
                close()
            }
        }
    }
}
