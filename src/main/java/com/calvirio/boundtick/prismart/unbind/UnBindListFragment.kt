/*
 * Shows the host activity's PriceBindBean list through a UnBindListAdapter, built with a type read
 * from shared preferences. The fragment assumes its activity is an UnBindActivity. Each time it
 * becomes visible again, it re-reads the activity's list and refreshes the adapter after a short
 * delay.
 */
package com.calvirio.boundtick.prismart.unbind

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calvirio.boundtick.databinding.FragmentPriceUnbindListBinding
import com.calvirio.boundtick.prismart.bean.PriceBindBean
import com.calvirio.common.utils.SpUtils

class UnBindListFragment : Fragment(){
    private lateinit var mBinding: FragmentPriceUnbindListBinding
    private lateinit var unBindAdapter: UnBindListAdapter
    private var mList=ArrayList<PriceBindBean>()
    private fun initAdapter() {
        //初始化Adapter
        var mType = SpUtils.getString(activity, "price_tag_type", "1")
        unBindAdapter = UnBindListAdapter(context,mType)
        // The cast throws if another activity hosts this fragment, and the adapter gets the
        // activity's own list object.
        mList = (activity as UnBindActivity).getMList()
        unBindAdapter.setData(mList)
        mBinding.acSolveLv.adapter=unBindAdapter
    }
    private fun refreshData(fragment:UnBindListFragment) {
        // Reads the list from the fragment passed in, not from the receiver.
        unBindAdapter.setData(fragment.mList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        //获取布局
        mBinding=FragmentPriceUnbindListBinding.inflate(inflater)
        //初始化适配器
        initAdapter()
        return mBinding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if(!hidden){
            // Picks up any list stored through setMList while the fragment was hidden.
            mList = (activity as UnBindActivity).getMList()
            var fragment=this
            // The refresh runs 200 ms later on the looper of the current thread.
            Handler().postDelayed({
                this@UnBindListFragment.refreshData(fragment) //匿名类调用外部类，此方法是外部类方法
            },200)
        }
    }
}
