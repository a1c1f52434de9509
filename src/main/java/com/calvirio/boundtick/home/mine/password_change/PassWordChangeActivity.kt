/*
 * Runs the change-password screen, where the user enters an old password, a new password and a
 * confirmation, each with its own clear icon. init binds the layout and wires the back button, the
 * save button and the field listeners. A shared text watcher and per-field focus listeners keep
 * the clear icons in step with focus and content. Save runs local checks, asks the presenter for a
 * strength rule and prompt key, and sends the change through one of two presenter calls, chosen by
 * an intent flag. The contract callback changeSuccess then confirms the change and moves on to
 * login.
 */
package com.calvirio.boundtick.home.mine.password_change

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.databinding.ActivityChangePasswordBinding
import com.calvirio.boundtick.util.PrismartUtils

class PassWordChangeActivity : BaseActivity<PasswordChangePresenter>(), PasswordChangeContract.View {
    /**
     * Set in init; every listener reads it, so any access before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityChangePasswordBinding

    override fun getLayoutId() = R.layout.activity_change_password

    override fun getPresenter(): PasswordChangePresenter = PasswordChangePresenter()

    override fun init() {
        // Inflates the layout and makes it the content view; all later steps rely on mBinding, so
        // this must run first.
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.layoutTitle.tvTitle.text = getString(R.string.psw_change)
        mBinding.layoutTitle.ivTitleBack.setOnClickListener { finish() }
        mBinding.tvSave.setOnClickListener { submitPasswordChange() }
        setupListeners()
    }

    private fun setupListeners() {
        // One watcher serves all three fields; only onTextChanged acts, recomputing every clear
        // icon from the current focus and text.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                updateClearButtons()
            }

        }
        mBinding.etPswOld.addTextChangedListener(textWatcher)
        mBinding.etPswNew.addTextChangedListener(textWatcher)
        mBinding.etPswConfirm.addTextChangedListener(textWatcher)
        // On gaining focus, this hides the other two icons and shows its own icon only when the
        // field has text; losing focus does nothing here, because the next focused field's
        // listener hides it.
        mBinding.etPswOld.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                mBinding.ivNewPasswordClear.visibility = View.GONE
                mBinding.ivConfirmPasswordClear.visibility = View.GONE
                if (!TextUtils.isEmpty(mBinding.etPswOld.text.toString())) {
                    mBinding.ivOldPasswordClear.visibility = View.VISIBLE
                }
            }
        }
        // setText("") also fires the watcher, which hides the icon since the field is now empty;
        // the explicit GONE gives the same result.
        mBinding.ivOldPasswordClear.setOnClickListener {
            mBinding.etPswOld.setText("")
            mBinding.ivOldPasswordClear.visibility = View.GONE
        }
        mBinding.etPswNew.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                mBinding.ivOldPasswordClear.visibility = View.GONE
                mBinding.ivConfirmPasswordClear.visibility = View.GONE
                if (!TextUtils.isEmpty(mBinding.etPswNew.text.toString())) {
                    mBinding.ivNewPasswordClear.visibility = View.VISIBLE
                }
            }
        }
        mBinding.ivNewPasswordClear.setOnClickListener {
            mBinding.etPswNew.setText("")
            mBinding.ivNewPasswordClear.visibility = View.GONE
        }
        mBinding.etPswConfirm.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                mBinding.ivOldPasswordClear.visibility = View.GONE
                mBinding.ivNewPasswordClear.visibility = View.GONE
                if (!TextUtils.isEmpty(mBinding.etPswConfirm.text.toString())) {
                    mBinding.ivConfirmPasswordClear.visibility = View.VISIBLE
                }
            }
        }
        mBinding.ivConfirmPasswordClear.setOnClickListener {
            mBinding.etPswConfirm.setText(
                ""
            )
            mBinding.ivConfirmPasswordClear.visibility = View.GONE
        }
    }

    // Only the focused, non-empty field shows its clear button.
    private fun updateClearButtons() {
        // Example: the new field has focus and holds "ab". The old block hides the old icon
        // because that field is unfocused, the new block shows the new icon, and the confirm block
        // hides the confirm icon.
        if (mBinding.etPswOld.isFocused) {
            if (!TextUtils.isEmpty(mBinding.etPswOld.text.toString())) {
                mBinding.ivOldPasswordClear.visibility = View.VISIBLE
                mBinding.ivNewPasswordClear.visibility = View.GONE
                mBinding.ivConfirmPasswordClear.visibility = View.GONE
            } else {
                mBinding.ivOldPasswordClear.visibility = View.GONE
            }
        } else {
            mBinding.ivOldPasswordClear.visibility = View.GONE
        }
        if (mBinding.etPswNew.isFocused) {
            if (!TextUtils.isEmpty(mBinding.etPswNew.text.toString())) {
                mBinding.ivNewPasswordClear.visibility = View.VISIBLE
                mBinding.ivOldPasswordClear.visibility = View.GONE
                mBinding.ivConfirmPasswordClear.visibility = View.GONE
            } else {
                mBinding.ivNewPasswordClear.visibility = View.GONE
            }
        } else {
            mBinding.ivNewPasswordClear.visibility = View.GONE
        }
        if (mBinding.etPswConfirm.isFocused) {
            if (!TextUtils.isEmpty(mBinding.etPswConfirm.text.toString())) {
                mBinding.ivConfirmPasswordClear.visibility = View.VISIBLE
                mBinding.ivOldPasswordClear.visibility = View.GONE
                mBinding.ivNewPasswordClear.visibility = View.GONE
            } else {
                mBinding.ivConfirmPasswordClear.visibility = View.GONE
            }
        } else {
            mBinding.ivConfirmPasswordClear.visibility = View.GONE
        }
    }

    private fun submitPasswordChange() {
        // Trimmed values are both checked and submitted, so a field of only spaces counts as empty
        // and edge spaces are never sent.
        val oldPsw = mBinding.etPswOld.text.toString().trim()
        val newPsw = mBinding.etPswNew.text.toString().trim()
        val confirmPsw =
            mBinding.etPswConfirm.text.toString().trim()
        // Checks run in order and the first failure shows its toast and returns, so the presenter
        // is never called with incomplete or mismatched input.
        if (TextUtils.isEmpty(oldPsw)) {
            showToast(getString(R.string.toast_password_edit_old))
            return
        }
        if (TextUtils.isEmpty(newPsw)) {
            showToast(getString(R.string.toast_password_edit_new))
            return
        }
        if (TextUtils.isEmpty(confirmPsw)) {
            showToast(getString(R.string.toast_password_edit_confirm))
            return
        }

        // Compared after trimming, so "abc " as the old password and "abc" as the new one count as
        // the same.
        if (TextUtils.equals(oldPsw, newPsw)) {
            showToast(getString(R.string.the_new_and_old_passwords_cannot_be_the_same))
            return
        }
        if (!TextUtils.equals(newPsw, confirmPsw)) {
            showToast(getString(R.string.toast_password_edit_new_different))
            return
        }

        // The callback gets a rule string and a prompt key; pswRule!! throws if the rule is null,
        // and the prompt only picks the message shown on a mismatch.
        mPresenter.passwordStrength { pswRule: String?, prompt: String? ->
            val psw: String = newPsw
            val match = PrismartUtils.isPassWordMatchRule(psw, pswRule!!)
            if (!match) {
                val promptStr: String
                // Maps the prompt key to a localized hint; a null or unknown key falls through to
                // the generic incorrect-rules message.
                when (prompt) {
                    "default" -> promptStr = getString(R.string.six_digit_alphanumeric_underline)
                    "lowRank" -> promptStr = getString(R.string.lowRank)
                    "mediumRank" -> promptStr = getString(R.string.mediumRank)
                    "highRank" -> promptStr = getString(R.string.highRank)
                    "crossRank" -> promptStr = getString(R.string.crossRank)
                    "specialSymbolsRank" -> promptStr =
                        getString(R.string.specialSymbolsRank)

                    else -> promptStr = getString(R.string.incorrect_password_rules)
                }
                showToast(promptStr)
                return@passwordStrength
            }
            // Reads the same key as isFirstLoginPassword; if the extra is missing it defaults to
            // false, so changePsw is used.
            val isFirstLogin = intent.getBooleanExtra("isFirstLogin", false)
            if (isFirstLogin) {
                mPresenter.firstChangePsw(oldPsw, newPsw)
            } else {
                mPresenter.changePsw(oldPsw, newPsw)
            }
        }
    }

    /**
     * Shows the success toast before startLogin, which then takes the user to the login flow.
     */
    override fun changeSuccess() {
        showToast(getString(R.string.toast_update_success))
        startLogin()
    }

    /**
     * Every validation and rule message passes through here as a short toast.
     */
    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

}
