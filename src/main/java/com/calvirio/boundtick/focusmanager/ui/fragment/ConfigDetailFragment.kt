/*
 * Shows one tab of detail for a single FocusSystem passed in through the fragment arguments. The
 * tab's tag picks one of five containers to reveal and one bind method that copies fields into the
 * view binding. The feedback tab also registers a FocusController listener, which reloads the
 * device's message history into a list shared with a FeedAdapter. That listener is removed in
 * onDestroy.
 */
package com.calvirio.boundtick.focusmanager.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.FragmentConfigDetailBinding
import com.calvirio.boundtick.focusmanager.control.FocusController
import com.calvirio.boundtick.focusmanager.control.Lumina
import com.calvirio.boundtick.focusmanager.control.LuminaManager
import com.calvirio.boundtick.focusmanager.model.FocusMessage
import com.calvirio.boundtick.focusmanager.model.FocusSystem
import com.calvirio.boundtick.focusmanager.ui.FeedAdapter
import com.calvirio.boundtick.view.DensityUtils
import java.text.NumberFormat
import java.util.Date

/**
 * Argument keys written by newInstance and read back in onCreate; the two must match.
 */
private const val ARG_TAG = "tag"
private const val ARG_FOCUS_SYSTEM = "focusSystem"

class ConfigDetailFragment : Fragment() {
    private var tabTag: String? = null
    private var focusSystem: FocusSystem? = null
    private lateinit var mBinding: FragmentConfigDetailBinding
    private var listChangeListener: FocusController.LuminaListChangeListener? = null
    /**
     * The adapter is given this list, and it is only cleared and refilled in place, never
     * reassigned.
     */
    private val history = ArrayList<FocusMessage>()

    /**
     * Work is posted to the UI thread. It is skipped if the fragment has no activity, and the list
     * stays unchanged if LuminaManager has no entry for the device id.
     */
    private fun refreshHistory() {
        activity?.runOnUiThread {
            LuminaManager.getInstance().get(focusSystem?.device?.id)?.let { device ->
                history.clear()
                history.addAll(device.history)
                // newest first
                history.sortWith(Comparator { c1, c2 -> c2.timestamp.compareTo(c1.timestamp) })
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Built on first use; requireActivity throws if the fragment is not attached at that moment.
     */
    private val adapter by lazy {
        FeedAdapter(requireActivity(), history)
    }

    private fun setupFeedList() {
        mBinding.j.layoutManager = LinearLayoutManager(activity)
        mBinding.j.adapter = adapter
        // Any list change reloads the history of this fragment's device, whatever list the
        // callback passes in.
        listChangeListener = object : FocusController.LuminaListChangeListener {
            override fun listChangeListener(focusSystemList: List<Lumina>?) {
                refreshHistory()
            }
        }
        FocusController.getInstance()
            .registerLuminaListChangeListener(listChangeListener)
        // Initial load, so the feed is filled without waiting for a change event.
        refreshHistory()
    }

    private fun bindConfig() {
        focusSystem?.config?.let {
            mBinding.x.text = it.merchantID
            mBinding.K.text = it.storeCode
            mBinding.z.text = it.ntpServer
            mBinding.C.text = it.agentUrl
            mBinding.I.text = it.wifi?.ssid
            mBinding.D.text = it.wifi?.psk
            mBinding.g.setText(it.mqtt?.url)
            mBinding.h.setText(it.mqtt?.user)
            mBinding.f.setText(it.mqtt?.password)
        }
    }

    private fun bindRuntime() {
        focusSystem?.runtime?.let {
            NumberFormat.getInstance().let { formatter ->
                mBinding.H.text = Date(focusSystem?.time ?: 0).toString()
                mBinding.G.text = "${it.routines}"
                // The formatter uses the default locale's grouping; in a US locale, 1234567
                // becomes "1,234,567".
                mBinding.m.text = formatter.format(it.freeMem)
                mBinding.l.text = formatter.format(it.freeDisk)
                it.heap?.let { heap ->
                    mBinding.r.text = formatter.format(heap.objects)
                    mBinding.s.text = formatter.format(heap.sys)
                    mBinding.o.text = formatter.format(heap.alloc)
                    mBinding.q.text = formatter.format(heap.inuse)
                    mBinding.p.text = formatter.format(heap.idle)
                }
            }
        }
    }

    private fun bindNetwork() {
        focusSystem?.network?.let {
            // This inner it shadows the outer network value.
            it.netIface?.let {
                mBinding.N.text = it.name
                mBinding.t.text = it.iPv4
                mBinding.u.text = it.iPv4
                mBinding.w.text = it.mac
            }
            it.accessPoint?.let {
                mBinding.O.text = it.ssid
                mBinding.F.text = "${it.rssi}"
                mBinding.n.text = "${it.frequency}"
                mBinding.v.text = "${it.linkSpeed}"
                mBinding.y.text = "${it.noise}"
            }
        }
    }

    private fun bindSummary() {
        focusSystem?.device?.let {
            // Width and height are passed as strings to fill the screen_info format resource.
            mBinding.J.text = getString(R.string.screen_info, "${it.screenWidth}", "${it.screenHeight}")
            mBinding.E.text = "${it.rotation}"
            mBinding.A.text = it.playerVersion
            mBinding.B.text = "${it.playerVersionCode}"
        }
        focusSystem?.let {
            mBinding.k.text = it.caCertMD5
            mBinding.L.text = it.release?.version
            // Safe calls leave the text null when release or code is absent.
            mBinding.M.text = it.release?.code?.toString()
        }
    }

    /**
     * Hides all five containers first, so exactly one is visible, provided target is one of them.
     */
    private fun showOnly(target: ConstraintLayout){
        mBinding.a.visibility = View.GONE
        mBinding.b.visibility = View.GONE
        mBinding.c.visibility = View.GONE
        mBinding.d.visibility = View.GONE
        mBinding.e.visibility = View.GONE
        target.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            tabTag = getString(ARG_TAG)
            // The cast requires the arguments to carry a FocusSystem; newInstance puts one there.
            focusSystem = getSerializable(ARG_FOCUS_SYSTEM) as FocusSystem
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the binding's root is returned as the fragment view.
        mBinding = FragmentConfigDetailBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs even on tabs that never created a listener, in which case null is passed.
        FocusController.getInstance().unRegisterLuminaListChangeListener(listChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tag is matched against string resources. An unknown tag hides nothing and binds
        // nothing.
        when {
            tabTag == getString(R.string.tab_summary) -> {
                showOnly(mBinding.e)
                bindSummary()
            }
            tabTag == getString(R.string.tab_config) -> {
                showOnly(mBinding.a)
                bindConfig()
            }
            tabTag == getString(R.string.tab_network) -> {
                showOnly(mBinding.c)
                bindNetwork()
            }
            tabTag == getString(R.string.tab_runtime) -> {
                showOnly(mBinding.d)
                bindRuntime()
            }
            tabTag == getString(R.string.tab_feedback) -> {
                // The decoration is added before the adapter is set.
                mBinding.j.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect, view: View,
                        parent: RecyclerView, state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // The first item gets no offset, so a 1dp gap appears only between rows.
                        if (parent.getChildLayoutPosition(view) != 0) {
                            outRect.top = DensityUtils.getDp(1).toInt()
                        }
                    }
                })
                showOnly(mBinding.b)
                setupFeedList()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(tag: String, system: FocusSystem) =
            ConfigDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TAG, tag)
                    putSerializable(ARG_FOCUS_SYSTEM, system)
                }
            }
    }
}
