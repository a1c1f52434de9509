/*
 * Hosts a two-column grid of offline templates, built from a list passed in through the
 * newInstance arguments. onCreate reads the arguments. onViewCreated then builds an
 * OfflineTemplateAdapter whose click callback hands the template to the host
 * OfflineChangePriceActivity and then runs the listener set by setItemClickListener. resetAdapter
 * lets callers clear the grid's selection.
 */
package com.calvirio.boundtick.focusmanager.ui.changePrice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.calvirio.boundtick.databinding.FragmentOfflineTemplateBinding

class OfflineTemplateFragment : Fragment() {
    private var param1: ArrayList<OfflineTemplateInfo>? = null
    private var param2 = 0
    /**
     * Does nothing until setItemClickListener replaces it. It runs after the host activity has
     * received the template.
     */
    private var itemClickFun: () -> Unit = {}
    private lateinit var mBinding: FragmentOfflineTemplateBinding
    private var adapter: OfflineTemplateAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(offlineTemplateList: ArrayList<OfflineTemplateInfo>, type: Int): OfflineTemplateFragment {
            return OfflineTemplateFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("param1", offlineTemplateList)
                    putInt("param2", type)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getParcelableArrayList("param1")
            param2 = it.getInt("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentOfflineTemplateBinding.inflate(layoutInflater, null, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a list argument no adapter is created, so no clicks can occur and resetAdapter
        // does nothing.
        param1?.let {
            val rvTemplate = mBinding.rvTemplate
            rvTemplate.layoutManager = GridLayoutManager(requireActivity(), 2)
            // The as? cast yields null under any other host activity, and then only itemClickFun
            // runs.
            adapter = OfflineTemplateAdapter(requireActivity(), it) { template ->
                (activity as? OfflineChangePriceActivity)?.setSelectedTemplate(template)
                itemClickFun()
            }
            rvTemplate.adapter = adapter
        }
    }

    fun resetAdapter() {
        adapter?.resetData()
    }

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    fun setItemClickListener(function: () -> Unit): OfflineTemplateFragment {
        this.itemClickFun = function
        return this
    }
}
