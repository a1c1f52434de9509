/*
 * Entry screen that draws edge to edge and offers two image buttons. Next starts
 * OfflineChangePriceActivity with a "source" extra naming this screen, and back finishes the
 * activity.
 */
package com.calvirio.boundtick.focusmanager.ui.changePrice

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.CommonActivity
import com.calvirio.boundtick.databinding.ActivitySupperBinding

class SupperActivity : CommonActivity() {

    /**
     * Lazy, so inflation happens on first access inside onCreate. It inflates with no parent and
     * is attached by setContentView.
     */
    private val binding: ActivitySupperBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.activity_supper, null, false
        )
    }

    /**
     * 下一步
     */
    private fun onPriceClicked(view: View) {
        val intent = Intent(this, OfflineChangePriceActivity::class.java)
        // Tags the launch with a "source" extra whose value is this class's name.
        intent.putExtra("source", "SupperActivity")
        startActivity(intent)
    }

    /*
    * 退出界面
    * */
    private fun onCloseClicked(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen bounds, for example under
        // the status bar. It is applied before setContentView and only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
        }
        setContentView(binding.root)


        binding.imgNext.setOnClickListener { onPriceClicked(it) }

        binding.imgBack.setOnClickListener { onCloseClicked(it) }
    }


}
