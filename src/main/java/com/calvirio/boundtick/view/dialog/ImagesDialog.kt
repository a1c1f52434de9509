/*
 * Shows a full-screen, black-background gallery of URL images in a swipeable banner, with a
 * position counter and a close button. Everything is assembled in the constructor, so the dialog
 * is ready to show once it is created. Dismissing the dialog also destroys the banner.
 */
package com.calvirio.boundtick.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.calvirio.boundtick.R
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

class ImagesDialog(context: Context, urlList: List<String>) :
    Dialog(context, R.style.myDialog) {
    private var mBanner: Banner<String, ImagesBannerAdapter>? = null
    init {
        // Window features must be requested before any content view is set, so this call comes
        // before setContentView.
        this.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_show_image, null)
        val close = view.findViewById<View>(R.id.dialog_close)
        val tvPosition = view.findViewById<TextView>(R.id.tv_position)
        mBanner = view.findViewById(R.id.vp_banner)
        // Auto-loop is turned off, so pages change only when the user swipes. The page listener
        // keeps the counter in sync with the current page.
        mBanner!!.setAdapter(ImagesBannerAdapter(urlList))
            .setIndicator(CircleIndicator(context), false)
            .isAutoLoop(false)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Converts the zero-based position to a one-based counter, so position 2 of 5
                // images shows "3/5".
                override fun onPageSelected(position: Int) {
                    tvPosition.text = (position + 1).toString() + "/" + urlList.size
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        // Sets the initial counter, since onPageSelected may not fire for the first page.
        tvPosition.text = "1/" + urlList.size
        close.setOnClickListener { v: View? -> onCloseClick(v) }
        setContentView(view)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        this.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Touches outside the content cannot close the dialog; it closes through the close button
        // or dismiss().
        setCanceledOnTouchOutside(false)
    }

    private fun onCloseClick(v: View?) {
        dismiss()
    }

    /**
     * Destroys the banner after the dialog is dismissed so the banner's resources are released.
     */
    override fun dismiss() {
        super.dismiss()
        mBanner?.destroy()
    }
}
