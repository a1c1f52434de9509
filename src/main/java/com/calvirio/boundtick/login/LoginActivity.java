/*
 * Runs the login screen: on start it refills the account, password, agreement and auto-login
 * choices from SpUtils preferences and may log in at once, then wires the field icons and an
 * account-history popup. Every login attempt goes through attemptLogin, which requires the
 * agreement checkbox (showing a statement dialog otherwise), checks both fields and hands them to
 * LoginPresenter, which answers through the LoginView methods near the end. On success the
 * credentials and a most-recent-first account list under "login_accounts" are saved, and
 * HomepageActivity is started with the store list, any push target and notices. An RxBus event
 * with RX_LOGIN_FINISH closes the screen from elsewhere.
 */
package com.calvirio.boundtick.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.calvirio.boundtick.R;
import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.bean.NoticeBean;
import com.calvirio.boundtick.bean.Terminal;
import com.calvirio.boundtick.bean.UserInfo;
import com.calvirio.boundtick.common.AppConstants;
import com.calvirio.boundtick.common.BaseActivity;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.focusmanager.ui.changePrice.SupperActivity;
import com.calvirio.boundtick.home.BannerWebViewActivity;
import com.calvirio.boundtick.home.HomepageActivity;
import com.calvirio.boundtick.util.CommonUtils;
import com.calvirio.boundtick.util.ToastUtils;
import com.calvirio.common.mvp.rx.EventCode;
import com.calvirio.common.mvp.rx.RxBus;
import com.calvirio.common.utils.CalviRioAlert1Dialog;
import com.calvirio.common.utils.SpUtils;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@SuppressLint("NonConstantResourceId")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.cb_auto_login)
    CheckBox mCbAutoLogin;
    @BindView(R.id.cb_agreement)
    CheckBox mCbAgreement;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.iv_account_clear)
    ImageView mIvAccountClear;
    @BindView(R.id.iv_account_expend)
    ImageView mIvAccountExpend;
    @BindView(R.id.iv_password_clear)
    ImageView mIvPasswordClear;
    @BindView(R.id.iv_change_input_type)
    ImageView mIvChangeInputType;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.rl_account)
    RelativeLayout mRlAccount;
    @BindView(R.id.tv_supper_app)
    TextView mTvSupperApp;

    /**
     * Push target set through setPushExtraMessage; loginSuccessAllStar forwards these only when
     * the launching intent carries no merchant code, then nulls them so a later login does not
     * reuse them.
     */
    private String pushMerchantCode;
    private String pushStoreCode;
    private String pushSendTag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void init() {
        // Binding must come first because restoreLoginState and bindListeners touch the bound
        // views; registering with RxBus lets otherFinish receive its event until onDestroy
        // unregisters it.
        ButterKnife.bind(this);
        RxBus.get().register(this);
        // Runs before bindListeners, so the text set while restoring does not fire the watchers
        // that toggle the clear icons.
        restoreLoginState();
        bindListeners();
    }

    /**
     * Same page and extras as the clickable span in buildAgreementText; passed to the statement
     * dialog as its first callback.
     */
    private Unit openPrivacyAgreement() {
        String url = ApiEndpoints.AllStarEndpoints.HOST + "base/privacy/privacy-domestic.html";
        Intent intent = new Intent(LoginActivity.this, BannerWebViewActivity.class);
        intent.putExtra("H5Url", url);
        intent.putExtra("title", getString(R.string.privacy_agreement));
        startActivity(intent);
        return Unit.INSTANCE;
    }

    /**
     * Checking the box first means the repeated attemptLogin passes the agreement gate instead of
     * reopening this dialog.
     */
    private Unit confirmAgreement() {
        mCbAgreement.setChecked(true);
        attemptLogin();
        return Unit.INSTANCE;
    }

    private void showStatementDialog() {
        Dialog dialog = new CalvirioStatementDialog(this, this::openPrivacyAgreement, this::confirmAgreement);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * When the picked account matches the last saved user_name, its saved password is restored;
     * any other account gets an empty password. Setting the account text makes the account watcher
     * show the clear icon, so hiding it has to come after the setText calls.
     */
    private void fillAccount(UserInfo userInfo) {
        String account = SpUtils.getString(MyApplication.getContext(), "user_name", "");
        if (account.equals(userInfo.getAccountName())) {
            String pwd = SpUtils.getString(MyApplication.getContext(), "password", "");
            if (!TextUtils.isEmpty(account)) {
                mEtAccount.setText(account);
            }
            mEtPassword.setText(pwd);
        } else {
            mEtAccount.setText(userInfo.getAccountName());
            mEtPassword.setText("");
        }
        mCbAgreement.setChecked(userInfo.isConsentAgreement());
        mIvAccountClear.setVisibility(View.GONE);
        mEtPassword.requestFocus();
    }


    private void restoreLoginState() {
        String account = SpUtils.getString(MyApplication.getContext(), "user_name", "");
        String password = SpUtils.getString(MyApplication.getContext(), "password", "");
        // The agreement flag is only ever written as true, by attemptLogin once the box is
        // checked.
        boolean isAgreement = SpUtils.getBoolean(LoginActivity.this, "check_user_agreement", false);
        if (!TextUtils.isEmpty(account)) {
            mEtAccount.setText(account);
        }
        mCbAgreement.setChecked(isAgreement);
        tvVersion.setText(getString(R.string.version_name, CommonUtils.getAppVersionName(this)));
        mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Auto-login defaults to true, so on a first run with a saved password it is on.
        boolean autoLogin = SpUtils.getBoolean(LoginActivity.this, "auto_login", true);
        mCbAutoLogin.setChecked(autoLogin);
        if (autoLogin && !TextUtils.isEmpty(password)) {
            mEtPassword.setText(password);
        } else {
            mEtPassword.setText("");
        }
        // Tests the field contents rather than the stored strings, so it fires only when both were
        // actually filled above; if the agreement box is unchecked this shows the statement dialog
        // instead of logging in.
        if (autoLogin && !TextUtils.isEmpty(mEtAccount.getText()) && !TextUtils.isEmpty(mEtPassword.getText())) {
            attemptLogin();
        }
        // Without LinkMovementMethod the ClickableSpan set in buildAgreementText would draw but
        // not react to taps.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAgreement.setText(buildAgreementText());
    }


    /**
     * Single entry for logging in, from the button, from auto-login and from the statement dialog.
     * Both fields are trimmed, so input made only of spaces counts as empty and shows the matching
     * toast without calling the presenter.
     */
    private void attemptLogin() {
        if (!mCbAgreement.isChecked()) {
            showStatementDialog();
            return;
        } else {
            SpUtils.putBoolean(LoginActivity.this, "check_user_agreement", true);
        }
        String account = mEtAccount.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showToast(getString(R.string.login_alert_name));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.login_alert_pwd));
            return;
        }
        mPresenter.login(account, password, this);
    }

    /**
     * Builds one string of prefix, two spaces and protocol text, colouring the prefix grey and
     * making the rest a blue, non-underlined link. For a 10-character prefix the grey span covers
     * 0 to 12 and the link runs from 12 to the end.
     */
    private CharSequence buildAgreementText() {
        String login_signifies_agreement = getString(R.string.login_signifies_agreement) + "  ";
        String agreementText = login_signifies_agreement + getString(R.string.protocol_content);
        SpannableString sb = new SpannableString(agreementText);
        sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_333)),
                0, login_signifies_agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url = ApiEndpoints.AllStarEndpoints.HOST + "base/privacy/privacy-domestic.html";
                Intent intent = new Intent(LoginActivity.this, BannerWebViewActivity.class);
                intent.putExtra("H5Url", url);
                intent.putExtra("title", getString(R.string.privacy_agreement));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_blue));
                ds.setUnderlineText(false);
            }
        }, login_signifies_agreement.length(), agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    private void bindListeners() {
        mIvSetting.setOnClickListener(this::openConfigPage);
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the account also empties the password, so a saved password never stays
                // next to a blank or different account typed from scratch.
                if (TextUtils.isEmpty(s.toString())) {
                    mEtPassword.setText("");
                    mIvAccountClear.setVisibility(View.GONE);
                } else {
                    mIvAccountClear.setVisibility(View.VISIBLE);
                }
            }
        });
        mEtAccount.setOnFocusChangeListener(this::onAccountFocusChange);
        mIvAccountClear.setOnClickListener(this::clearAccount);
        mIvAccountExpend.setOnClickListener(this::onAccountExpandClick);
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    mIvPasswordClear.setVisibility(View.GONE);
                } else {
                    mIvPasswordClear.setVisibility(View.VISIBLE);
                }
            }
        });
        mEtPassword.setOnFocusChangeListener(this::onPasswordFocusChange);
        mIvPasswordClear.setOnClickListener(this::clearPassword);
        mIvChangeInputType.setOnClickListener(this::togglePasswordVisibility);
    }

    private void openConfigPage(View v) {
        startActivity(new Intent(this, ConfigActivity.class));
    }

    private void onAccountFocusChange(View view, boolean hasFocus) {
        // The clear icon shows only while the field has focus and text; losing focus always hides
        // it.
        if (hasFocus && mEtAccount.getText().length() > 0) {
            mIvAccountClear.setVisibility(View.VISIBLE);
        } else {
            mIvAccountClear.setVisibility(View.GONE);
        }
    }

    private void clearAccount(View v) {
        mEtAccount.setText("");
    }

    private void onAccountExpandClick(View view) {
        showAccountPopup();
    }

    private void onPasswordFocusChange(View view, boolean hasFocus) {
        if (hasFocus && mEtPassword.getText().length() > 0) {
            mIvPasswordClear.setVisibility(View.VISIBLE);
        } else {
            mIvPasswordClear.setVisibility(View.GONE);
        }
    }

    private void clearPassword(View v) {
        mEtPassword.setText("");
    }

    /**
     * Flips only between the exact password-text and plain-text types; any other input type leaves
     * the field and icon unchanged.
     */
    private void togglePasswordVisibility(View v) {
        if (mEtPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            mIvChangeInputType.setImageResource(R.mipmap.ic_eye_password_open);
        } else if (mEtPassword.getInputType() == InputType.TYPE_CLASS_TEXT) {
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mIvChangeInputType.setImageResource(R.mipmap.ic_eye_password_close);
        }
    }

    /**
     * Shared by onAccountSelected: fills the fields from the chosen history entry, then closes the
     * popup.
     */
    private Unit selectAccount(PopupWindow popupWindow, UserInfo userInfo) {
        fillAccount(userInfo);
        popupWindow.dismiss();
        return null;
    }

    private void openSupperApp(View v) {
        startActivity(new Intent(this, SupperActivity.class));
    }

    /**
     * The binding class attaches this to btn_login through a debouncing listener; the switch
     * currently handles only that id.
     */
    @OnClick(R.id.btn_login)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                attemptLogin();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the bus stops delivering events to a finishing
        // activity.
        RxBus.get().unRegister(this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the portal entry each time the screen stops; it reappears only after the presenter
        // calls showSuperAppPortal again.
        mTvSupperApp.setVisibility(View.GONE);
    }

    @EventCode(code = AppConstants.RxEventCodes.RX_LOGIN_FINISH)
    public void otherFinish() {
        finish();
    }

    public void setPushExtraMessage(@NotNull String customerCode, @NotNull String storeCode, @NotNull String sendTag) {
        pushMerchantCode = customerCode;
        pushStoreCode = storeCode;
        pushSendTag = sendTag;
    }

    /**
     * The password is stored only when auto-login is checked, otherwise an empty string replaces
     * it. Any failure while reading or writing the history is printed and skipped, so navigation
     * still happens.
     */
    @Override
    public void loginSuccessAllStar(List<Terminal> storeList, List<NoticeBean> noticeBeanList) {
        String account = mEtAccount.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        SpUtils.putString(MyApplication.getContext(), "user_name", account);
        // Kept only for logging in automatically on the next start.
        SpUtils.putString(MyApplication.getContext(), "password", mCbAutoLogin.isChecked() ? password : "");
        SpUtils.putBoolean(LoginActivity.this, "auto_login", mCbAutoLogin.isChecked());
        Gson gson = new Gson();
        String userInfoJson = SpUtils.getString(this, "login_accounts", "");
        List<UserInfo> list = null;
        try {
            if (TextUtils.isEmpty(userInfoJson)) {
                list = new ArrayList<>();
            } else {
                // Parsed with a TypeToken so Gson builds a List of UserInfo rather than of generic
                // maps.
                list = gson.fromJson(userInfoJson, new TypeToken<List<UserInfo>>() {
                }.getType());
            }
            UserInfo info = new UserInfo(account, mCbAgreement.isChecked());
            // Removing entries equal to either agreement flag, then inserting at index 0, moves
            // this account to the top. With five saved accounts and a new one the list reaches six
            // and the entry at index 5, the oldest, is dropped.
            list.remove(info);
            // Entries saved before the agreement was recorded hold the other flag.
            list.remove(new UserInfo(account, !info.isConsentAgreement()));
            list.add(0, info);
            if (list.size() > 5) {
                list.remove(5);
            }
            SpUtils.putString(this, "login_accounts", gson.toJson(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(LoginActivity.this, HomepageActivity.class);
        // The cast throws ClassCastException if the presenter's list implementation is not
        // Serializable.
        intent.putExtra("store_list", (Serializable) storeList);
        Intent extras = getIntent();
        // Push data in the launching intent wins over values given through setPushExtraMessage.
        if (!TextUtils.isEmpty(extras.getStringExtra("intent_merchant_code"))) {
            intent.putExtra("intent_merchant_code", extras.getStringExtra("intent_merchant_code"));
            intent.putExtra("intent_store_code", extras.getStringExtra("intent_store_code"));
            intent.putExtra("intent_send_tag", extras.getStringExtra("intent_send_tag"));
        } else if (!TextUtils.isEmpty(pushMerchantCode)) {
            intent.putExtra("intent_merchant_code", pushMerchantCode);
            intent.putExtra("intent_store_code", pushStoreCode);
            intent.putExtra("intent_send_tag", pushSendTag);
            pushMerchantCode = null;
            pushStoreCode = null;
            pushSendTag = null;
        }
        // The banner extra is added only for a non-empty notice list, so HomepageActivity sees it
        // missing otherwise.
        if (noticeBeanList != null && noticeBeanList.size() > 0) {
            intent.putExtra("intent_home_banner", (Serializable) noticeBeanList);
        }
        startActivity(intent);
        // Finishing removes the login screen, so going back from the home page does not return
        // here.
        finish();
    }

    @Override
    public void terminalsIsEmpty() {
        CalviRioAlert1Dialog dialog = new CalviRioAlert1Dialog(this);
        dialog.setAlertContent(getString(R.string.no_available_stores_please_contact_the_administrator));
        dialog.setTvOk(getString(R.string.ok));
        // The OK button only dismisses; the user stays on the login screen.
        dialog.setOnOkClickListener(dialog::dismiss);
        dialog.show();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showSuperAppPortal() {
        mTvSupperApp.setVisibility(View.VISIBLE);
        mTvSupperApp.setOnClickListener(this::openSupperApp);
    }

    //功能描述:显示选项
    void showAccountPopup() {
        // Returns without a popup when there is no history, when it fails to parse, or when it
        // parses to an empty list.
        String userInfoJson = SpUtils.getString(this, "login_accounts", "");
        if (TextUtils.isEmpty(userInfoJson)) {
            return;
        }
        Gson gson = new Gson();
        List<UserInfo> list = null;
        try {
            list = gson.fromJson(userInfoJson, new TypeToken<List<UserInfo>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (list == null || list.size() == 0) {
            return;
        }
        //设置contentView
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.account_popup_layout, null);

        // Width is the screen width less 64dp; height is 52dp per account, so three saved accounts
        // give a 156dp popup.
        int popupWidth = CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this, 64.0F);
        int popupHeight = list.size() * CommonUtils.dp2px(this, 52.0F);

        //创建PopupWindow对象
        final PopupWindow popupWindow = new PopupWindow(contentView, popupWidth, popupHeight);
        //设置此参数获得焦点，否则无法点击
        popupWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        //需要设置一下此参数，点击外边可消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Shown 8dp below the account row before its list is filled; the adapter set below
        // supplies the rows.
        popupWindow.showAsDropDown(mRlAccount, 0, CommonUtils.dp2px(this, 8.0F));
        RecyclerView rv = contentView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the full stored list and a LoginUserInfoCallback built with this
        // activity and the popup.
        AccountAdapter adapter = new AccountAdapter(this, list, new LoginUserInfoCallback(this, popupWindow));
        rv.setAdapter(adapter);
    }

    // Called when an account is picked from the account popup
    public Unit onAccountSelected(PopupWindow popupWindow, UserInfo userInfo) {
        // Public so the popup's callback can reach the private selectAccount.
        selectAccount(popupWindow, userInfo);
        return null;
    }

}
