/*
 * Builds the profile screen from values kept in shared preferences and the installed app's
 * version, and routes each row tap to another screen, a version check or a logout flow. The
 * version check goes to the presenter and comes back through showVersionDialog. That method
 * compares the installed version code with the reported one and then opens an upgrade dialog or
 * shows a latest-version toast. The new-version tag is set in two places: from the stored flag
 * whenever the fragment is shown or hidden, and from each check result. The binding is created
 * lazily when createView first returns its root, and initViews runs only after the view exists.
 */
package com.calvirio.boundtick.home

import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.AppVersionBean
import com.calvirio.boundtick.common.BaseFragment
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.databinding.FragmentProfileBinding
import com.calvirio.boundtick.home.profile.ProfileContract
import com.calvirio.boundtick.home.profile.ProfilePresenter
import com.calvirio.boundtick.home.mine.MultiLanguage
import com.calvirio.boundtick.home.mine.SystemMaintainActivity
import com.calvirio.boundtick.home.mine.password_change.PassWordChangeActivity
import com.calvirio.boundtick.login.LoginActivity
import com.calvirio.boundtick.util.AppUtils
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.dialog.CalviRioUpgradeDialog
import com.calvirio.common.utils.CalviRioAlertDialog
import com.calvirio.common.utils.SpUtils

class ProfileFragment : BaseFragment<ProfilePresenter>(), ProfileContract.View {


    /**
     * Holds the most recent upgrade dialog and is replaced each time a newer version is reported.
     */
    private var upgradeDialog: CalviRioUpgradeDialog? = null

    /**
     * Inflated once with no parent. createView hands out this same root, so every access
     * goes through one binding.
     */
    private val databind: FragmentProfileBinding by lazy {
        DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.fragment_profile, null, false
        )
    }

    /**
     * Empty stored values leave the layout's default texts untouched, because each field is
     * written only when its preference is non-empty.
     */
    private fun initViews() {
        databind.logoutRow.setOnClickListener {
            onLogoutRowClick(it)
        }
        databind.hiddenRow.visibility = View.GONE
        databind.versionRow.setOnClickListener {
            onVersionRowClick(it)
        }
        databind.languageRow.setOnClickListener {
            onLanguageRowClick(it)
        }

        databind.passwordRow.setOnClickListener {
            onPasswordRowClick(it)
        }
        databind.maintainRow.setOnClickListener {
            onMaintainRowClick(it)
        }
        // The decoded head portrait is wrapped so it draws as a circle instead of a square.
        val roundBitmapDrawable = RoundedBitmapDrawableFactory
                .create(resources,
                        BitmapFactory.decodeResource(resources, R.mipmap.pic_head_portrait))
        roundBitmapDrawable.isCircular = true
        databind.headImage.setImageDrawable(roundBitmapDrawable)
        val name =
                SpUtils.getString(
                        MyApplication.getContext(), "user_name", ""
                )
        val userName =
                SpUtils.getString(
                        MyApplication.getContext(), "login_username", ""
                )
        if (!TextUtils.isEmpty(name)) {
            // For a stored name of 1024 the text becomes the staff id label, a full-width colon,
            // then 1024.
            databind.tvStaffId.text = String.format("%s：%s", getString(R.string.staff_id), name)
        }
        if (!TextUtils.isEmpty(userName)) {
            databind.tvUserName.text = userName
        }
        val versionCode = AppUtils.getAppVersionCode(MyApplication.getContext())
        // For version name 2.1 and code 35 this shows "v2.1_35".
        val versionName = "v" + AppUtils.getAppVersionName(MyApplication.getContext()) + "_" + versionCode
        databind.tvVersion.text = versionName
    }


    private fun onLogoutRowClick(view: View) {
        showLogoutDialog()
    }

    private fun onVersionRowClick(view: View) {
        // Sends the installed version code to the presenter; the answer arrives later in
        // showVersionDialog.
        mPresenter.versionVerify(AppUtils.getAppVersionCode(activity))
    }

    private fun onLanguageRowClick(view: View) {
        startActivity(Intent(activity, MultiLanguage::class.java))
    }

    private fun onPasswordRowClick(view: View) {
        startActivity(Intent(activity, PassWordChangeActivity::class.java))
    }

    private fun onMaintainRowClick(view: View) {
        startActivity(Intent(activity, SystemMaintainActivity::class.java))
    }

    private fun showUpgradeDialog(bean: AppVersionBean) {
        // Does nothing while the fragment is detached and activity is null.
        activity?.let {
            upgradeDialog = CalviRioUpgradeDialog(it, bean)
            // Tapping outside the dialog does not close it, so the user must use its own buttons.
            upgradeDialog?.setCanceledOnTouchOutside(false)
            upgradeDialog?.show()
        }
    }

    private fun showLogoutDialog() {
        activity?.let {
            val dialog = CalviRioAlertDialog(it)
            dialog.setAlertName(it.getString(R.string.alert))
            dialog.setAlertContent(it.getString(R.string.dialog_quit_msg, it.getString(R.string.app_name)))
            dialog.setOkButtonContent(it.getString(R.string.ok))
            dialog.setCheckOkButton(true)
            dialog.setCancelButtonContent(it.getString(R.string.cancel))
            dialog.setOnOkClickListener { onLogoutConfirmed(dialog, it) }
            dialog.setOnCancelListener { onLogoutCancelled(dialog, it) }
            dialog.show()
        }
    }

    /**
     * Clears auto login, the agreement flag and the saved password before opening the login
     * screen, so that screen starts without them. It then finishes the hosting activity so that
     * back does not return to the profile.
     */
    private fun onLogoutConfirmed(dialog: CalviRioAlertDialog, it: FragmentActivity) {
        dialog.dismiss()
        SpUtils.putBoolean(it, "auto_login", false)
        SpUtils.putBoolean(it, "check_user_agreement", false)
        SpUtils.putString(it, "password", "")
        it.startActivity(Intent(it, LoginActivity::class.java))
        it.finish()
    }

    private fun onLogoutCancelled(dialog: CalviRioAlertDialog, di: DialogInterface) {
        dialog.dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): ProfileFragment =
                ProfileFragment()
    }


    /**
     * Returns the lazily inflated root and ignores the inflater it is given.
     */
    override fun createView(inflater: LayoutInflater?): View {
        return databind.root
    }

    override fun getPresenter(): ProfilePresenter {
        return ProfilePresenter()
    }


    /**
     * Runs on each switch from the main page. The stored flag defaults to false, so a missing key
     * hides the tag.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val isHasNewVersion = SpUtils.getBoolean(activity?.let { it1 -> it1 }, "is_have_new_version", false)
        databind.tvNewTag.visibility = if (!isHasNewVersion) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    /**
     * A null bean is treated like being up to date. Otherwise bean.version must parse as an
     * integer: with installed code 35, a reported 36 shows the tag and the upgrade dialog, while
     * 35 or lower shows the toast and hides the tag.
     */
    override fun showVersionDialog(appVersionBean: AppVersionBean?) {
        if (appVersionBean == null) {
            showToast(getString(R.string.currently_the_latest_version))
            databind.tvNewTag.visibility = View.GONE
            return
        }
        val versionCode = AppUtils.getAppVersionCode(activity)
        if (versionCode < appVersionBean.version.toInt()) {
            databind.tvNewTag.visibility = View.VISIBLE
            showUpgradeDialog(appVersionBean)
        } else {
            showToast(getString(R.string.currently_the_latest_version))
            databind.tvNewTag.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
