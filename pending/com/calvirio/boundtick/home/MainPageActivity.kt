/*
 * Hosts the home and profile screens in one container and swaps them by hiding and showing rather
 * than replacing, so each keeps its view and state between switches. The two lazy fragment
 * properties are shared by first-time setup, the bottom navigation callback and the switch helper,
 * and they look up existing fragments by tag before creating new ones. On a fresh start the
 * fragments must be added before the first switch. Back presses go through a confirmation dialog
 * instead of closing the activity directly.
 */
package com.calvirio.boundtick.home

import android.content.DialogInterface
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.CommonActivity
import com.calvirio.boundtick.databinding.ActivityMainPageBinding
import com.calvirio.boundtick.view.BottomNavigationUtils
import com.calvirio.common.mvp.rx.RxBus
import com.calvirio.common.utils.CalviRioAlertDialog

class MainPageActivity : CommonActivity() {
    /**
     * Looks up the tag first so that after recreation the fragment the framework restored is
     * reused rather than a second copy being built; the tag must match the one passed to add in
     * addFragments.
     */
    private val homeFragment by lazy {
        supportFragmentManager.findFragmentByTag("HomeFragment") as? HomeFragment
                ?: HomeFragment.newInstance()
    }
    private val profileFragment by lazy {
        supportFragmentManager.findFragmentByTag("ProfileFragment") as? ProfileFragment
                ?: ProfileFragment.newInstance()
    }

    /**
     * Adds both fragments hidden in one transaction so later switches only toggle visibility. It
     * must run only once per fresh start, because calling it again would add duplicates under the
     * same tags.
     */
    private fun addFragments() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.mainContainer, homeFragment, "HomeFragment")
        transaction.add(R.id.mainContainer, profileFragment, "ProfileFragment")

        transaction.hide(homeFragment)
        transaction.hide(profileFragment)
        transaction.commit()
    }

    private fun showExitDialog() {
        val dialog = CalviRioAlertDialog(this)
        dialog.setAlertName(getString(R.string.alert))
        dialog.setAlertContent(getString(R.string.dialog_quit_msg, getString(R.string.app_name)))
        dialog.setCheckOkButton(true)
        dialog.setOkButtonContent(getString(R.string.ok))
        dialog.setCancelButtonContent(getString(R.string.cancel))
        dialog.setOnOkClickListener { onExitConfirmed(dialog, this) }
        dialog.setOnCancelListener { onExitCancelled(dialog, it) }
        dialog.show()
    }

    /**
     * Dismisses the dialog first, then sends the value on the bus, and finishes the activity last.
     */
    private fun onExitConfirmed(dialog: CalviRioAlertDialog, activity: MainPageActivity) {
        dialog.dismiss()
        // notify bus subscribers before the activity closes
        RxBus.get().send(90008)
        activity.finish()
    }

    private fun onExitCancelled(dialog: CalviRioAlertDialog, di: DialogInterface) {
        dialog.dismiss()
    }


    /**
     * Hides and shows in one commit, so neither fragment is visible alone partway through a
     * switch. Passing the already visible fragment as shown leaves the screen unchanged.
     */
    private fun switchFragment(shown: Fragment, hidden: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(hidden)
        transaction.show(shown)
        transaction.commit()
    }


    /**
     * Back never pops anything here; it always asks first, and only the OK button in the dialog
     * finishes the activity.
     */
    override fun onBackPressed() {
        showExitDialog()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityMainPageBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_main_page)
        // On recreation the fragment manager has already restored both fragments and their hidden
        // state, so adding and switching again is skipped.
        if (savedInstanceState == null) {
            addFragments()
            switchFragment(homeFragment, profileFragment)
        }

        binding.mainBottom.apply {
            // Only the two listed item ids switch screens; any other id leaves the current
            // fragment visible.
            BottomNavigationUtils.init(this) {
                when (it) {
                    R.id.navigation_home -> {
                        switchFragment(homeFragment, profileFragment)
                    }

                    R.id.navigation_setting -> {
                        switchFragment(profileFragment, homeFragment)
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
