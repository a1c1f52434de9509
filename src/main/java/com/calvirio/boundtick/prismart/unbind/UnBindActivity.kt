/*
 * Hosts the unbinding screen: onCreate binds the layout, sets up the title bar and places an
 * UnBindingFragment into R.id.content. It also holds the PriceBindBean list that its fragments
 * read through getMList and write through setMList. Both the title back icon and the hardware back
 * key end in showExitDialog, which finishes the activity.
 */
package com.calvirio.boundtick.prismart.unbind

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.CommonActivity
import com.calvirio.boundtick.databinding.ActivityHandyUnbindBinding
import com.calvirio.boundtick.prismart.bean.PriceBindBean

class UnBindActivity: CommonActivity(){
    private lateinit var mBinding: ActivityHandyUnbindBinding
    private lateinit var unBindingFragment: UnBindingFragment
    private var mFragmentManager: FragmentManager? = null
    private var mFirstShow = true
    private var mList= ArrayList<PriceBindBean>()
    /**
     * Passes this activity along, so the click handler can call showExitDialog on it.
     */
    private val titleBackListener = View.OnClickListener { v:View->onTitleBackClick(this,v)}
    private val layoutResourceId: Int
        get() {
            return R.layout.activity_handy_unbind
        }
    private fun onTitleBackClick(activity: UnBindActivity, v: View) {
        val vId = v.id
        // Only the title back icon reacts; clicks from other views are ignored.
        if (vId == R.id.iv_title_back) {
            activity.showExitDialog()
        }
    }
    private fun initFragments(){
        val fm = supportFragmentManager
        mFragmentManager=fm
        (fm.findFragmentById(R.id.content) as? UnBindingFragment)?.let { unBindingFragment = it; return }
        var transaction = fm.beginTransaction()
        transaction.add(R.id.content,unBindingFragment)
        transaction.show(unBindingFragment)
        transaction.commit()
    }
    private fun initTitleBar() {
        val titleTxt=mBinding.layoutContentTitle
        titleTxt.ivTitleBack.setOnClickListener(titleBackListener)
        titleTxt.tvTitle.text = getString(R.string.text_goods_unbind)
        // Must run before initFragments, which reads this lateinit field and would otherwise
        // throw.
        unBindingFragment=UnBindingFragment()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs to come before setContentView, because Android rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        mBinding= DataBindingUtil.setContentView(this,layoutResourceId)
        //绑定布局
        initTitleBar()
        // Adds the fragment into R.id.content, or reuses the one restored on a recreation.
        initFragments()
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The activity is finished here, and super.onKeyDown still handles the back key
            // afterwards.
            showExitDialog()
        }
        return super.onKeyDown(keyCode, event)
    }
    fun getMList( ): ArrayList<PriceBindBean> {
        return mList
    }
    /**
     * Swaps the reference. Fragments that already read the old list keep it until they call
     * getMList again.
     */
    fun setMList( list: ArrayList<PriceBindBean>) {
        mList = list
    }
    fun showExitDialog() {
        // No dialog is shown; the activity closes at once.
        finish()
    }
}
