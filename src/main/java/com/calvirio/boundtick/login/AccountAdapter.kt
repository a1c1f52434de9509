/*
 * Shows stored login accounts in a RecyclerView list, with each row bound to its account name.
 * Tapping a row hands that UserInfo to onItemClick. Tapping the close icon removes the account
 * from the shared list, writes the remaining list as Gson JSON under the "login_accounts" key
 * through SpUtils, and refreshes every row. The caller's list is changed in place, so it stays in
 * step with what is saved.
 */
package com.calvirio.boundtick.login

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.UserInfo
import com.calvirio.boundtick.databinding.AccountItemBinding
import com.calvirio.common.utils.SpUtils

class AccountAdapter(
    val context: Context,
    val list: MutableList<UserInfo>,
    private val onItemClick: (UserInfo) -> Unit,
) : RecyclerView.Adapter<AccountAdapter.AccountViewHolder>() {
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.dataBing.tvAccountName.text = list[position].accountName
        holder.dataBing.ivClose.setOnClickListener {
            list.removeAt(position)
            val json = Gson().toJson(list)
            SpUtils.putString(context, "login_accounts", json)
            // A full refresh rebinds every row, so each click handler captures its new position.
            notifyDataSetChanged()
        }
        holder.dataBing.root.setOnClickListener {
            onItemClick(list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder =
        AccountViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.account_item, null, false
            )
        )


    inner class AccountViewHolder(val dataBing: AccountItemBinding) :
        RecyclerView.ViewHolder(dataBing.root)
}
