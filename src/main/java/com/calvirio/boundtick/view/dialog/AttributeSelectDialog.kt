package com.calvirio.boundtick.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.AttributeSelectDialogBinding
import com.calvirio.boundtick.prismart.goodsdetail.AttributeItemAdapter

/**
 * Bottom dialog to pick the value of one enumerated goods attribute: the title names the
 * attribute, the line under it the goods' SKU, the list offers "no value" and each option with
 * the current one marked. A tap passes the value ("" for none) to onSelect and closes the dialog.
 */
class AttributeSelectDialog(
    context: Context,
    private val sku: String,
    private val title: String,
    private val current: String?,
    private val options: ArrayList<String>,
    private val onSelect: (String?) -> Unit
) : Dialog(context, R.style.MyDialog) {

    private lateinit var mBind: AttributeSelectDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.attribute_select_dialog, null, false)
        setContentView(mBind.root)
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.AnimBottom)
        mBind.tvAlertName.text = title
        mBind.tvAlertDesc.text = sku
        mBind.rvItem.layoutManager = LinearLayoutManager(context)
        mBind.rvItem.adapter = AttributeItemAdapter(context, options, current) { value ->
            onSelect.invoke(value)
            dismiss()
        }
        mBind.imgClose.setOnClickListener { dismiss() }
    }
}
