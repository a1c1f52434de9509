/*
 * A two-option tab header inflated from home_tab. Tapping either text swaps the background image,
 * makes the tapped text 16sp in main blue, sets the other to 14sp in text_585, and reports the
 * side through callBack, with true meaning left. setLeftClick and setRightClick only fire callBack
 * with the same flags and do not change the visuals.
 */
package com.calvirio.boundtick.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.HomeTabBinding

class HomeTabLayout(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {

    private lateinit var binding: HomeTabBinding
    var callBack: ((isLeft: Boolean) -> Unit)? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot true puts the inflated views inside this RelativeLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_tab, this, true)
        binding.leftText.setOnClickListener { view -> onLeftClick(binding, context, this,view) }
        binding.rightText.setOnClickListener { view -> onRightClick(binding, context, this,view) }
    }

    private fun onLeftClick(binding: HomeTabBinding, context: Context, tabLayout: HomeTabLayout,view: View) {
        binding.tabBackground.setBackgroundResource(R.mipmap.price_tag_manager)
        binding.leftText.setTextSize(16f)
        binding.leftText.setTextColor(context.resources.getColor(R.color.main_blue))
        binding.rightText.setTextSize(14f)
        binding.rightText.setTextColor(context.resources.getColor(R.color.text_585))
        // Styling is applied before notifying, and a null callBack skips notification only.
        tabLayout.callBack?.let { callback ->
            callback.invoke(true)
        }
    }

    private fun onRightClick(binding: HomeTabBinding, context: Context, tabLayout: HomeTabLayout,view: View){
        binding.leftText.setTextSize(14f)
        binding.leftText.setTextColor(context.resources.getColor(R.color.text_585))
        binding.rightText.setTextSize(16f)
        binding.rightText.setTextColor(context.resources.getColor(R.color.main_blue))
        binding.tabBackground.setBackgroundResource(R.mipmap.market_screen_manager)
        tabLayout.callBack?.let { callback ->
            callback.invoke(false)
        }
    }

    /**
     * Useful for syncing a listener to a side without a tap, but the highlighted tab stays as it
     * was.
     */
    fun setLeftClick() {
            callBack?.invoke(true)
    }

    fun setRightClick() {
            callBack?.invoke(false)
    }


}
