/*
 * Shows unbind results in a list: setData replaces the rows, and getView renders each row's ESL id
 * in the format chosen by eslType, plus a status text looked up from the row's bak code.
 */
package com.calvirio.boundtick.prismart.unbind

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.prismart.bean.PriceBindBean
import com.calvirio.boundtick.util.PrismartUtils

class UnBindListAdapter(private var context: Context?, private val eslType: String) : BaseAdapter() {

    /**
     * The adapter keeps its own copy of the rows; later edits to the caller's list don't appear
     * until setData is called again.
     */
    private val items = ArrayList<PriceBindBean>()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = position

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        var view = convertView

        // A reused row already carries its ViewHolder in tag, which avoids repeated findViewById
        // calls; a new row is inflated and tagged here.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_handy_unbind_list, null)
            holder = ViewHolder()
            holder.tvEslId = view.findViewById(R.id.item_esl_id)
            holder.tvStatus = view.findViewById(R.id.item_status)
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        val data = items[position]
        // eslType "1" and "2" reformat the id through PrismartUtils; "0" and any other value show
        // the id unchanged.
        holder.tvEslId?.text = when (eslType) {
            "0" -> data.eslid
            "1" -> PrismartUtils.get_6_Eslid(data.eslid)
            "2" -> PrismartUtils.get_11_Eslid(data.eslid)
            else -> data.eslid
        }
        holder.tvStatus?.text = context?.getString(getStatusResId(data.bak))

        return view!!
    }

    fun setData(data: ArrayList<PriceBindBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Codes "01" to "06" each map to their own string; any other value, including an empty one,
     * falls back to R.string.djb.
     */
    private fun getStatusResId(status: String) = when (status) {
        "01" -> R.string.sql_err
        "02" -> R.string.eslid_err
        "03" -> R.string.goodsnumber_err
        "04" -> R.string.busy
        "05" -> R.string.btsid_err
        "06" -> R.string.goodsnumber_stay_query
        else -> R.string.djb
    }

    class ViewHolder {
        var tvEslId: TextView? = null
        var tvStatus: TextView? = null
    }
}
