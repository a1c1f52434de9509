/*
 * Screen for binding AP codes to the current store. On start it asks the presenter for the bound
 * list and shows each entry's mac. A code is submitted whenever the input field's text contains a
 * newline, whether typed or appended to a camera scan result. A successful bind adds the code to
 * the top of the list and shows a tip dialog. A delete goes through a confirm dialog and the
 * presenter, and deleteAPResult then removes the row. Each result callback casts the
 * RecyclerView's adapter to the ApAdapter set in initAdapter.
 */
package com.calvirio.boundtick.home.mine.ap_bind

import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.MacBean
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.common.ScanActivityProvider
import com.calvirio.boundtick.common.TipDialog
import com.calvirio.boundtick.databinding.ActivitySystemBindApBinding
import com.calvirio.boundtick.view.DensityUtils
import com.calvirio.common.utils.SpUtils
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

class BindApActivity : BaseActivity<ApBindPresenter>(), ApBindContract.ApBindView {
    private lateinit var mBinding: ActivitySystemBindApBinding
    /**
     * Joins a label and a value; for example, "ID: " and "42" give "ID: 42".
     */
    private val format = "%s%s"

    private fun showDeleteDialog(code: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.you_sure_you_want_to_delete_it))
        builder.setPositiveButton(getString(R.string.delete)) { _, _ ->
            mPresenter.deleteAP(code)
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.show()
        // Dialog buttons exist only after show(), so their colors are set after it.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(resources.getColor(R.color.colorPrimary))
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(resources.getColor(R.color.gray_9c))
    }

    private fun initAdapter() {

        mBinding.apList.layoutManager = LinearLayoutManager(this)
        mBinding.apList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Puts a 1 dp gap above every row, including the first.
                outRect.top = DensityUtils.getDp(1).toInt()
            }
        })
        mBinding.apList.adapter = ApAdapter { code ->
            showDeleteDialog(code)
        }

    }

    private fun startScan() {
        AndPermission.with(this)
            .runtime()
            .permission(
                Permission.Group.CAMERA
            )
            .onDenied {
                showToast(getString(R.string.toast_camera_permission))
            }
            .onGranted {
                // Request code 1 is what onActivityResult matches to read the scan result.
                startActivityForResult(
                    Intent(
                        this,
                        ScanActivityProvider.getScanActivity()
                    ), 1
                )
            }
            .start()
    }

    override fun bindApResult(resultCode: Int, resultMsg: String, apCode: String) {
        val builder = TipDialog.Builder(this)
        builder.closeTxt = getString(R.string.confirm)
        builder.msgTxt = (
            if (resultCode == 1001) {
                val adapter = mBinding.apList.adapter as ApAdapter
                adapter.addItem(apCode)
                getString(R.string.toast_bind_success)
            } else
                getString(R.string.toast_bind_fail)
        )
        builder.gravity = Gravity.CENTER_HORIZONTAL
        builder.show()
    }

    override fun deleteAPResult(apCode: String) {
        val adapter = mBinding.apList.adapter as ApAdapter
        adapter.deleteItem(apCode)
    }

    override fun getAPsResult(list: List<MacBean>) {
        val macList = mutableListOf<String>()
        // Only each bean's mac is kept for display.
        list.forEach { macList.add(it.mac) }
        val adapter = mBinding.apList.adapter as ApAdapter
        // Appends to whatever the adapter already holds without clearing earlier entries.
        adapter.addAllItem(macList)
    }

    override fun getPresenter(): ApBindPresenter = ApBindPresenter()


    override fun init() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Both values come from shared preferences, default to empty, and are shown after their
        // labels.
        val merchantId = SpUtils.getString(this, "customerStoreCode", "")
        val storeId = SpUtils.getString(this, "store_code", "")
        mBinding.title.tvTitle.text = getString(R.string.text_epd_setting)
        mBinding.title.ivTitleBack.setOnClickListener { finish() }
        mBinding.merchantId.text = String.format(format, getString(R.string.text_merchant_id_), merchantId)
        mBinding.storeId.text = String.format(format, getString(R.string.text_store_id_), storeId)

        DensityUtils.expandTouchArea(mBinding.scanImage, 20)

        // Scan button click event
        mBinding.scanImage.setOnClickListener { startScan() }

        // Listen for changes in the content of the edittext
        mBinding.apCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Reads the whole field rather than the changed span, so a newline anywhere
                // triggers the check.
                var text = mBinding.apCode.text.toString()
                if (text.contains("\n")) {
                    // A field holding only whitespace and a newline is cleared instead of
                    // submitted.
                    if (text.trim().isEmpty()) {
                        // Posting defers setText until the current change finishes, instead of
                        // editing the text from inside the watcher.
                        Handler().postDelayed({
                            mBinding.apCode.setText("") // Empty the edittext here
                        }, 50)
                    } else {
                        // Example: "ab12\n" becomes "ab12" and is sent as "AB12". The field is
                        // then set back to "ab12", and because that text has no newline, the
                        // watcher runs again without submitting.
                        text = text.replace("\n", "").trim()
                        mPresenter.bindAP(text.uppercase())
                        Handler().postDelayed({
                            // Here set the delayed text selection
                            mBinding.apCode.setText(text)
                            // Selecting all lets the next typed or scanned code replace this one.
                            mBinding.apCode.selectAll()
                        }, 100)
                    }
                }

            }

            override fun afterTextChanged(s: Editable?) {}

        })
        mPresenter.getAPs()

        initAdapter()

    }


    override fun getLayoutId(): Int = R.layout.activity_system_bind_ap


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return
        }
        when (requestCode) {
            1 -> {
                // The SCAN_RESULT extra is trimmed, and a missing or blank value is ignored.
                val scanCode = data.getStringExtra("SCAN_RESULT")?.trim()
                if (scanCode.isNullOrEmpty())
                    return
                // Appending a newline sends the scan through the text watcher's submit path, so
                // scanned and typed codes are bound the same way.
                mBinding.apCode.setText("$scanCode\n")
            }
        }
    }

    override fun showToast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }


}
