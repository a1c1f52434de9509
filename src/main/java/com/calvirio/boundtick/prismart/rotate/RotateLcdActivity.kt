/*
 * Rotates price-tag displays to one of four installation orientations, targeting them either by a
 * list of device codes or by a set of chosen screen resolutions. Two radio buttons switch one
 * RecyclerView between a list backed by the devices adapter and a three-column grid backed by the
 * resolution adapter. Codes entered by keyboard or camera scan end with a newline, which makes the
 * text watcher send them to the presenter, and found devices come back through getDeviceResult.
 * Confirm checks that a mode and at least one target are chosen, then calls batchRotate. A
 * successful rotation closes the screen. The chosen orientation is kept in selectedMode and the
 * fetched resolutions in resolutionList.
 */
package com.calvirio.boundtick.prismart.rotate

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.common.ScanActivityProvider
import com.calvirio.boundtick.databinding.ActivityRotateBinding
import com.calvirio.boundtick.focusmart_new.put_marketing.CheckDevicesAdapter
import com.calvirio.boundtick.prismart.bean.CheckResolution
import com.calvirio.boundtick.prismart.bind.BindGoodsAdapter
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.DensityUtils
import com.calvirio.common.utils.SpUtils
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

class RotateLcdActivity : BaseActivity<RotateLcdPresenter>(), RotateContract.RotateView {


    private lateinit var binding: ActivityRotateBinding
    private val devicesAdapter: CheckDevicesAdapter by lazy { CheckDevicesAdapter(this) }
    private val resolutionAdapter: CheckResolutionAdapter by lazy { CheckResolutionAdapter(this) }
    /**
     * Stays -1 until one of the four orientation containers is tapped, which sets it to 0, 1, 2 or
     * 3; confirm refuses to proceed while it is -1 and otherwise passes it unchanged to
     * batchRotate.
     */
    private var selectedMode = -1
    /**
     * Cached copy of the fetched resolutions; while it is non-empty, switching to grid mode does
     * not fetch again and later results are ignored.
     */
    private val resolutionList: ArrayList<String> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_rotate
    }

    override fun getPresenter(): RotateLcdPresenter {
        return RotateLcdPresenter()
    }

    /**
     * Accepts only the first non-empty result, so the adapter is never filled twice; every
     * resolution starts unchecked.
     */
    override fun getDeviceResolutionResult(resolutionList: List<String>?) {
        if (null != resolutionList && resolutionList.isNotEmpty() && this.resolutionList.isEmpty()) {
            this.resolutionList.addAll(resolutionList)

            val list = arrayListOf<CheckResolution>()
            this.resolutionList.forEach {
                list.add(CheckResolution(false, it))
            }
            resolutionAdapter.addAllResolution(list)
        }
    }


    override fun getDeviceResult(deviceId: String) {
        // Duplicate codes are rejected with a toast, so each code appears at most once in the
        // list.
        if (devicesAdapter.data.contains(deviceId)) {
            showToast(getString(R.string.toast_device_exist))
            return
        }
        devicesAdapter.addString(deviceId)
    }

    override fun init() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.layoutTitle.tvTitle.text = getString(R.string.lcd_rotate)
        binding.tvStoreName.text = SpUtils.getString(
            MyApplication.getContext(), "store_name", ""
        )
        // Listeners are bound before the radio button is checked, so checking it can run the
        // device-mode handler.
        bindListeners()
        binding.rbDeviceMark.isChecked = true

        // Called directly as well, so the list layout is in place even if checking the radio
        // button does not fire its listener, for example when it was already checked.
        setupListLayout()


    }

    private fun setupListLayout() {
        binding.rvDevices.layoutManager =
            LinearLayoutManager(this)
        // List mode drops the grid spacing, padding and top margin that grid mode adds.
        binding.rvDevices.removeItemDecoration(decor)
        binding.rvDevices.setPadding(0,0,0,0)
        val params = binding.rvDevices.layoutParams as LinearLayout.LayoutParams
        params.topMargin = DensityUtils.getDp(0).toInt()
        binding.rvDevices.layoutParams = params
        binding.rvDevices.adapter = devicesAdapter
    }

    private fun setupGridLayout() {
        binding.rvDevices.layoutManager =
            GridLayoutManager(
                this, 3
            )
        // Removing before adding keeps the decoration attached only once, however often the user
        // switches to grid mode.
        binding.rvDevices.removeItemDecoration(decor)
        binding.rvDevices.addItemDecoration(decor)
        binding.rvDevices.setPadding(0,0,0,DensityUtils.getDp(14).toInt())
        val params = binding.rvDevices.layoutParams as LinearLayout.LayoutParams
        params.topMargin = DensityUtils.getDp(1).toInt()
        binding.rvDevices.layoutParams = params
        binding.rvDevices.adapter = resolutionAdapter
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun bindListeners() {
        binding.layoutTitle.ivTitleBack.setOnClickListener {
            finish()
        }
        binding.containerVerticalHoisting.setOnClickListener {
            // Clears all four icons first so that only the tapped orientation shows as selected.
            restSelectState()
            binding.ivVerticalHoisting.setImageDrawable(resources.getDrawable(R.drawable.ic_icon_selected))
            // Only this option and horizontal pendulum scroll the preview, 150dp in opposite
            // directions; the other two leave the scroll position as it is.
            binding.imageScrollView.scrollTo(-DensityUtils.getDp(150).toInt(), 0)
            selectedMode = 1
        }
        binding.containerVerticalPendulumTable.setOnClickListener {
            restSelectState()
            binding.ivVerticalPendulumTable.setImageDrawable(resources.getDrawable(R.drawable.ic_icon_selected))
            selectedMode = 3
        }
        binding.containerHorizontalHoisting.setOnClickListener {
            restSelectState()
            binding.ivHorizontalHoisting.setImageDrawable(resources.getDrawable(R.drawable.ic_icon_selected))
            selectedMode = 0
        }
        binding.containerHorizontalPendulumTable.setOnClickListener {
            restSelectState()
            binding.ivHorizontalPendulumTable.setImageDrawable(resources.getDrawable(R.drawable.ic_icon_selected))
            selectedMode = 2
            binding.imageScrollView.scrollTo(DensityUtils.getDp(150).toInt(), 0)
        }
        // Resolution mode hides the code input and fetches resolutions only when none are cached;
        // the label has no count here.
        binding.rbRelation.setOnCheckedChangeListener { compoundButton: CompoundButton?, checked: Boolean ->
            if (checked) {
                binding.layoutDeviceScan.visibility = View.GONE
                setupGridLayout()
                if (resolutionList.isEmpty()) {
                    presenter.getDeviceResolution()
                }
                binding.tvConfirm.text = getString(R.string.ok)
            }
        }

        binding.rbDeviceMark.setOnCheckedChangeListener { compoundButton: CompoundButton?, checked: Boolean ->
            if (checked) {
                binding.layoutDeviceScan.visibility = View.VISIBLE
                setupListLayout()
                // Device mode shows the number of entered codes on the confirm button, for example
                // ok_count with "3" for three devices.
                if (devicesAdapter.itemCount > 0) {
                    binding.tvConfirm.text =
                        getString(R.string.ok_count, devicesAdapter.itemCount.toString())
                } else {
                    binding.tvConfirm.text = getString(R.string.ok)
                }
            }
        }

        binding.imgScan.setOnClickListener { v: View? -> startScan() }
        binding.etDeviceCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the whole field rather than the changed range, so a newline anywhere
                // counts as the end of input.
                var inputText = binding.etDeviceCode.text.toString()

                // a newline ends the input: query the device and keep the trimmed code selected
                if (inputText.contains("\n")) {
                    if (inputText.trim().isEmpty()) {
                        // Whitespace-only input is cleared. The delay moves the reset out of this
                        // callback, and the reset re-enters the watcher without a newline, so
                        // nothing more happens.
                        Handler(Looper.myLooper()!!).postDelayed({
                            binding.etDeviceCode.setText("")
                        }, 50)
                    } else {
                        // For example, " AB12 \n" becomes "AB12" before it is queried.
                        inputText = inputText.replace("\n", "").trim()
                        presenter.getDevice(inputText)
                        // Writing back the code without its newline does not trigger another
                        // query, and selecting it all lets the next scan or keystroke replace it.
                        Handler(Looper.myLooper()!!).postDelayed({
                            binding.etDeviceCode.setText(inputText)
                            binding.etDeviceCode.selectAll()
                        }, 100)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tvConfirm.setOnClickListener {
            if (selectedMode == -1) {
                showToast(getString(R.string.please_select_the_price_tag_installation_method))
                return@setOnClickListener
            }
            // Resolution mode sends only the checked resolutions and passes null for the device
            // list; device mode does the reverse.
            if (binding.rbRelation.isChecked) {
                val pageData = resolutionAdapter.getData()
                val data = arrayListOf<String>()
                pageData.forEach {
                    if (it.isCheck) {
                        data.add(it.resolution)
                    }
                }
                if (data.isEmpty()) {
                    showToast(getString(R.string.please_select_resolution))
                    return@setOnClickListener
                }
                presenter.batchRotate(selectedMode, null, data)
            } else if (binding.rbDeviceMark.isChecked) {
                val data = devicesAdapter.data
                if (data.isEmpty()) {
                    showToast(getString(R.string.please_enter_price_tag_id))
                    return@setOnClickListener
                }
                presenter.batchRotate(selectedMode, data, null)
            }
        }

        // Keeps the confirm label in step with the device list as codes are added or removed.
        devicesAdapter.itemCountChangeListener = {
            val itemCount = devicesAdapter.itemCount
            if (itemCount > 0) {
                binding.tvConfirm.text =
                    getString(R.string.ok_count, itemCount.toString())
            } else {
                binding.tvConfirm.text = getString(R.string.ok)
            }
        }


    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun restSelectState() {
        binding.ivVerticalHoisting.setImageDrawable(resources.getDrawable(R.drawable.ic_icon_un_select))
        binding.ivVerticalPendulumTable.setImageDrawable(resources.getDrawable(R.drawable.ic_icon_un_select))
        binding.ivHorizontalHoisting.setImageDrawable(resources.getDrawable(R.drawable.ic_icon_un_select))
        binding.ivHorizontalPendulumTable.setImageDrawable(resources.getDrawable(R.drawable.ic_icon_un_select))
    }

    private fun startScan() {
        // The scanner opens only after camera permission is granted, and request code 1 links its
        // result to onActivityResult.
        AndPermission.with(this)
            .runtime()
            .permission(
                *Permission.Group.CAMERA
            )
            .onGranted {
                val intent = Intent(this, ScanActivityProvider.getScanActivity())
                startActivityForResult(intent, 1)
            }
            .onDenied {
                showToast(getString(R.string.toast_camera_permission))
            }.start()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1) {
                val result = data.getStringExtra("SCAN_RESULT")
                // The trailing newline makes the text watcher treat the scanned value as finished
                // input and query it at once.
                binding.etDeviceCode.setText("$result\n")
            }
        }
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    /**
     * With no goods it shows a toast. With exactly one it queries by that item's articleId. With
     * more it shows a picker, and tapping an entry queries by that entry's attribute sku.
     */
    override fun queryGoodsResult(goodsList: List<AllStarGoodsBean.PageData>) {
        if (goodsList.isEmpty()) {

            showToast(getString(R.string.toast_no_bind_device))

            return
        }
        if (goodsList.size == 1) {
            presenter.getDeviceBySku(goodsList[0].articleId)
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.please_choose_one))
        //使用自定义布局
        val inflate = LayoutInflater.from(this)
            .inflate(R.layout.dialog_bind_price_goods, null)
        val bindPrice = inflate.findViewById<View>(R.id.rv_price_bind) as RecyclerView
        val bindAdapter = BindGoodsAdapter(this, goodsList)
        bindPrice.layoutManager = LinearLayoutManager(this)
        bindPrice.adapter = bindAdapter

        builder.setView(inflate)
        // Cancel empties the code field and, after a short delay, gives it focus again for the
        // next entry.
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog1: DialogInterface?, _: Int ->
            binding.etDeviceCode.setText("")
            Handler(Looper.myLooper()!!).postDelayed({
                binding.etDeviceCode.requestFocus()
                binding.etDeviceCode.findFocus()
            }, 50)
        }


        val dialog = builder.create()
        // Not cancelable, so only the cancel button or picking an item closes the picker.
        dialog.setCancelable(false)
        //显示
        dialog.show()

        bindAdapter.setAdapterItemClickListener { itemBean: AllStarGoodsBean.PageData, _: Int ->
            Log.i(TAG, "点击了===${itemBean.attribute.itemName}")
            presenter.getDeviceBySku(itemBean.attribute.sku)
            dialog.dismiss()
        }
    }


    /**
     * Leaves the screen once the presenter reports that the rotation succeeded.
     */
    override fun batchRotateSuccess() {
        showToast(getString(R.string.price_tag_rotate_success))
        finish()
    }

    /**
     * Grid spacing: every item gets 16dp on the left and 12dp on top. Items in the third column
     * get 16dp on the right; for example, position 5 gives 5 % 3 = 2. Items in the last row get a
     * 2dp bottom gap.
     */
    private val decor = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = DensityUtils.getDp(16).toInt()
            outRect.top = DensityUtils.getDp(12).toInt()
            if (parent.getChildLayoutPosition(view) % 3 == 2) {
                outRect.right = DensityUtils.getDp(16).toInt()
            }

            parent.adapter?.let {
                // Marks the last row for a bottom gap. Example with 7 items: (7 + 2) / 3 = 3,
                // threshold (3 - 1) * 3 = 6, so only position 6 (position + 1 = 7 > 6) gets it.
                val itemCount = (it.itemCount + 2) / 3
                if (parent.getChildLayoutPosition(view) + 1 > ((itemCount - 1) * 3)) {
                    outRect.bottom = DensityUtils.getDp(2).toInt()
                }
            }
        }
    }
}
