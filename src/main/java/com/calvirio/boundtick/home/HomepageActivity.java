/*
 * Home screen of the app: a pager with a work page and a personal page, switched by a bottom radio
 * group, plus the callbacks the home presenter invokes with banner, notice, version and store
 * results. init drives the flow and reruns on every new intent. It binds views, builds both pages,
 * then either loads terminals from the intent and checks the version, or asks the presenter for
 * the store list. It then asks for location permission and shows the SaaS expiry warning and any
 * forced password prompt. The work page's views, the notice list and the terminal list are fields,
 * so presenter callbacks and RxBus events can update the pages after they are built.
 */
package com.calvirio.boundtick.home;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvirio.boundtick.R;
import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.bean.AppVersionBean;
import com.calvirio.boundtick.bean.NoticeBean;
import com.calvirio.boundtick.bean.Terminal;
import com.calvirio.boundtick.bean.TerminalInfo;
import com.calvirio.boundtick.common.AppConstants;
import com.calvirio.boundtick.common.BaseActivity;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.focusmart_new.saas_record.SaasOrderRecordActivity;
import com.calvirio.boundtick.focusmart_new.saas_record.TerminalExpiredDialog;
import com.calvirio.boundtick.focusmart_new.system_monitor.SystemMonitorActivity;
import com.calvirio.boundtick.home.mine.MultiLanguage;
import com.calvirio.boundtick.home.mine.SystemMaintainActivity;
import com.calvirio.boundtick.home.mine.TalkWebViewActivity;
import com.calvirio.boundtick.home.mine.password_change.PassWordChangeActivity;
import com.calvirio.boundtick.home.shop_select.ShopSelectActivity;
import com.calvirio.boundtick.home.shop_select.StoreBean;
import com.calvirio.boundtick.login.LoginActivity;
import com.calvirio.boundtick.prismart.bind.BindActivity;
import com.calvirio.boundtick.prismart.unbind.UnBindActivity;
import com.calvirio.boundtick.util.CommonUtils;
import com.calvirio.boundtick.util.DateUtils;
import com.calvirio.boundtick.util.MenuManager;
import com.calvirio.boundtick.util.ToastUtils;
import com.calvirio.boundtick.view.HomeTabLayout;
import com.calvirio.boundtick.view.NoScrollViewPager;
import com.calvirio.boundtick.view.dialog.CalviRioUpgradeDialog;
import com.calvirio.common.mvp.base.BackgroundObserver;
import com.calvirio.common.mvp.rx.EventCode;
import com.calvirio.common.mvp.rx.RxBus;
import com.calvirio.common.utils.CalviRioAlertDialog;
import com.calvirio.common.utils.CalviRioAlertDialog2;
import com.calvirio.common.utils.CalviRioOnlyOptDialog;
import com.calvirio.common.utils.SpUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/**
 * Presenter callbacks land in the public HomeView methods. The public Unit-returning methods let
 * outside callbacks reach the private menu and banner logic; they return null as their Unit value.
 */
@SuppressLint("NonConstantResourceId")
public class HomepageActivity extends BaseActivity<HomePresenterImpl> implements HomeContract.HomeView {
    /**
     * ButterKnife.bind at the start of init fills these bound views, so nothing may touch them
     * before that.
     */
    @BindView(R.id.rb_home_my)
    RadioButton mRbHomeMy;
    @BindView(R.id.rb_home_work)
    RadioButton mRbHomeWork;
    @BindView(R.id.rg_home_group)
    RadioGroup mRgHomeGroup;
    /**
     * Page 0 is the work page and page 1 the personal page, fixed by the order setupPager adds
     * them; onTabChecked relies on these indices.
     */
    @BindView(R.id.vp_home)
    NoScrollViewPager mVpHome;
    /**
     * Assigned in createWorkPage and written by updateStoreName, so updateStoreName must not run
     * before setupPager; init keeps that order.
     */
    private TextView shopNameText;
    /**
     * Kept so onKeyDown can tell whether the upgrade dialog is on screen and swallow the back key.
     */
    private CalviRioUpgradeDialog upgradeDialog;
    /**
     * Final list that setTerminals and storeList refill in place; openShopSelect passes its
     * current contents to the shop picker.
     */
    private final ArrayList<Terminal> terminals = new ArrayList<>();
    /**
     * True between onStart and onStop; refreshBannerIfVisible uses it so a foreground change does
     * not reload banners for a hidden activity.
     */
    private boolean isVisible = false;
    /**
     * Banner data, filled from the launch intent in init or by getBannerResult; null means no
     * banner list has been loaded yet, which getBannerResult treats as changed.
     */
    private List<NoticeBean> noticeList;

    /**
     * Lives on the personal page; showVersionDialog shows it when the server has a newer version
     * and hides it otherwise.
     */
    private TextView newTagView;

    /**
     * Inflated work page; refreshBannerView and showSaasExpiredWarning look up their children in
     * it, so both need createWorkPage to have run first.
     */
    private View workView;

    /**
     * Held in a field so the same instance registered with observeForever in createWorkPage can be
     * removed again in onDestroy.
     */
    private final Observer<Boolean> bannerObserver = aBoolean -> refreshBannerIfVisible(aBoolean);

    private void onCheckUpgradeClick(View v) {
        // Passes true, unlike the automatic checks in init and onActivityResult, which pass false;
        // showVersionDialog then toasts on an up-to-date result and shows the dialog even for an
        // ignored version.
        presenter.versionVerify(CommonUtils.getAppVersionCode(HomepageActivity.this), true);
    }

    private void onLanguageClick(View v) {
        startActivity(new Intent(HomepageActivity.this, MultiLanguage.class));
    }

    private void onChangePasswordClick(View v) {
        startActivity(new Intent(HomepageActivity.this, PassWordChangeActivity.class));
    }

    private void onGoodsSettingClick(View v) {
        startActivity(new Intent(HomepageActivity.this, SystemMaintainActivity.class));
    }

    private void onLogoutClick(View v) {
        showLogoutDialog();
    }

    /**
     * Lays out the shared menu RecyclerView for whichever side hasPrisMart selects: that side's
     * adapter, a grid whose column count depends on the adapter size, the bind/unbind row only on
     * the PrisMart side, and a final visibility decision.
     */
    private Unit applyMenuLayout(List savedMenus,
                                 View llBindAndUnbindParent,
                                 MenuAdapter menuAdapterForPrisMart,
                                 RecyclerView recyclerView,
                                 View itemBind,
                                 View itemUnbind,
                                 AtomicBoolean isLocalRecode,
                                 MenuAdapter menuAdapterForFocusMart,
                                 Boolean hasPrisMart) {

        // Unboxed here, so hasPrisMart must not be null or a NullPointerException is thrown.
        if (hasPrisMart) {
            // The bind/unbind row appears when the saved menus hold either permission key,
            // independent of the grid adapter's contents.
            llBindAndUnbindParent.setVisibility(savedMenus.contains("PDA:esl:bind") || savedMenus.contains("PDA:esl:unbind") ? View.VISIBLE : View.GONE);
            // More than four items gives three columns, otherwise two: five menus give a 3-column
            // grid, four give a 2-column grid.
            int spanCount = menuAdapterForPrisMart.getList().size() > 4 ? 3 : 2;
            recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
            recyclerView.setAdapter(menuAdapterForPrisMart);

            // isLocalRecode is a latch shared with createWorkPage; it is set whenever the bind or
            // unbind item is visible and never cleared here.
            if (itemBind.getVisibility() == View.VISIBLE || itemUnbind.getVisibility() == View.VISIBLE) {
                isLocalRecode.set(true);
            }
        } else {
            // On the FocusMart side the bind/unbind row is always hidden, whatever the saved menus
            // contain.
            llBindAndUnbindParent.setVisibility(View.GONE);
            int spanCount = menuAdapterForFocusMart.getList().size() > 4 ? 3 : 2;
            recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
            recyclerView.setAdapter(menuAdapterForFocusMart);
        }
        // The grid stays visible on the PrisMart side while the latch is set even when its adapter
        // is empty; otherwise it shows only when the current adapter has at least one item.
        boolean shouldShowRecyclerView =
                (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() != 0) ||
                        (hasPrisMart && isLocalRecode.get());

        recyclerView.setVisibility(shouldShowRecyclerView ? View.VISIBLE : View.GONE);
        return null;
    }

    private Unit fetchBannerDetail(Long id) {
        // The presenter answers through getBannerDetailResult.
        presenter.getBannerDetail(id);
        return null;
    }

    /**
     * Positive button of the location dialog: opens this app's settings page so the user can grant
     * the permission by hand.
     */
    private void onPermissionDialogOk(DialogInterface dialog, int which) {
        openAppSettings();
        dialog.dismiss();
    }

    private void onDontRemindClick(NoticeBean notice, CalviRioAlertDialog2 dialog) {
        // Only one notice id is remembered; init skips the popup when the first popup-enabled
        // notice has this id, so saving a different notice replaces the earlier choice.
        SpUtils.putString(this, "notice_id", notice.getId() + "");
        dialog.dismiss();
    }

    /**
     * Back-key confirmation; confirming runs quitApp, which finishes without clearing any saved
     * credentials.
     */
    private void showQuitDialog() {
        final CalviRioAlertDialog dialog = new CalviRioAlertDialog(this);
        dialog.setAlertName(getString(R.string.alert));
        dialog.setAlertContent(getString(R.string.dialog_quit_msg, getString(R.string.app_name)));
        dialog.setCheckOkButton(true);
        dialog.setOkButtonContent(getString(R.string.ok));
        dialog.setCancelButtonContent(getString(R.string.cancel));
        dialog.setOnOkClickListener(() -> quitApp(dialog));
        dialog.setOnCancelListener(dialogInterface -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Clears auto-login, the user-agreement flag and the saved password before opening the login
     * screen, so the next launch cannot sign in automatically.
     */
    private void logout(CalviRioAlertDialog dialog) {
        dialog.dismiss();
        MobclickAgent.onEvent(MyApplication.getContext(), "login_quit");
        SpUtils.putBoolean(HomepageActivity.this, "auto_login", false);
        SpUtils.putBoolean(HomepageActivity.this, "check_user_agreement", false);
        SpUtils.putString(HomepageActivity.this, "password", "");
        startActivity(new Intent(HomepageActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * The list must not be null, since addAll would throw; updateStoreName then shows the saved
     * store name and registers the device.
     */
    private void setTerminals(ArrayList<Terminal> list) {
        terminals.clear();
        terminals.addAll(list);
        updateStoreName();
    }

    /**
     * Targets the system details page for this package; any failure to start it, such as no
     * matching activity, is printed and ignored.
     */
    private void openAppSettings() {
        try {
            Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri settingsUri = Uri.fromParts("package", getPackageName(), null);
            settingsIntent.setData(settingsUri);
            startActivity(settingsIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the three store keys that updateStoreName and storeList read back.
     */
    private void saveStoreInfo(StoreBean.StoreListBean storeListBean) {
        SpUtils.putString(getApplicationContext(), "store_code", storeListBean.getStoreCode());
        SpUtils.putString(getApplicationContext(), "store_id", storeListBean.getId());
        SpUtils.putString(getApplicationContext(), "store_name", storeListBean.getName());
    }

    /**
     * Reads the cached terminal list JSON, keeps terminals with 30 or fewer days left, shows a
     * warning strip on the work page, and pops the full dialog at most once per stored day value.
     * An empty cache or no terminal within 30 days leaves the strip as the layout has it.
     */
    private void showSaasExpiredWarning() {
        String terminalListJson = SpUtils.getString(this, "saas_terminal_info_list", "");
        if (terminalListJson.isEmpty()) {
            return;
        }

        List<TerminalInfo> terminalList = new Gson().fromJson(terminalListJson, new TypeToken<List<TerminalInfo>>() {
        }.getType());
        List<TerminalInfo> expiredTerminals = new ArrayList<>();
        for (TerminalInfo item : terminalList) {
            // The bound is inclusive: 30 remaining days warns, 31 does not.
            if (item.getRemainingDays() <= 30) {
                expiredTerminals.add(item);
            }
        }

        if (expiredTerminals.size() == 0) {
            return;
        }

        View llSaasExpired = workView.findViewById(R.id.llSaasExpired);
        llSaasExpired.setVisibility(View.VISIBLE);
        TextView textWarn = workView.findViewById(R.id.textWarn);
        textWarn.setSelected(true);

        // One terminal gets its name and expiry date formatted as a four-digit year, month and day
        // separated by slashes; two or more get only their count.
        if (expiredTerminals.size() == 1) {
            TerminalInfo item = expiredTerminals.get(0);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
            String expiredDate = sdf.format(item.getExpiredTime());

            String warnText = getString(R.string.terminal_expired_single_tips, item.getTerminalName(), expiredDate);
            textWarn.setText(warnText);
        } else {
            String warnText = getString(R.string.terminal_expired_multiple_tips, "" + expiredTerminals.size());
            textWarn.setText(warnText);
        }

        // Attached before the daily check so the strip stays clickable even on days the dialog is
        // skipped.
        llSaasExpired.setOnClickListener(view -> onSaasRecordClick(view));

        //一天只展示一次
        long lastShowExpired = SpUtils.getLong(HomepageActivity.this, "last_show_expired", 0);
        // The stored value is the same value this check reads, so a repeat on the same day gives a
        // difference of 0 and returns; the dialog shows again only once the value has advanced by
        // at least 86,400,000 ms.
        if (DateUtils.getCurrentDateWeeHours() - lastShowExpired < 24 * 60 * 60 * 1000) {
            return;
        }
        SpUtils.putLong(HomepageActivity.this, "last_show_expired", DateUtils.getCurrentDateWeeHours());
        TerminalExpiredDialog warnDialog = new TerminalExpiredDialog(this, expiredTerminals);
        warnDialog.show();
    }

    private void refreshBannerIfVisible(Boolean aBoolean) {
        // Reloads banners only when the work page is selected, the observed value is true and the
        // activity is started; the result arrives in getBannerResult.
        if (mVpHome.getCurrentItem() == 0 && aBoolean && isVisible) {
            presenter.getBanner();
        }
    }

    /**
     * 刷新轮播图页面
     */
    private void refreshBannerView() {
        // Two fixed layouts: with notices the banner shows, the menu content gets a 90dp top
        // margin and the menu block 40dp with the large-radius background; without notices the
        // banner is gone, the margins become 0dp and 30dp and the small-radius background is used.
        Banner banner = workView.findViewById(R.id.banner);
        LinearLayout llMenuContent = workView.findViewById(R.id.llMenuContent);
        LinearLayout llMenuLayout = workView.findViewById(R.id.llMenuLayout);
        // The casts require llMenuContent to sit in a LinearLayout and llMenuLayout in a
        // RelativeLayout; a different parent in the layout file throws ClassCastException.
        LinearLayout.LayoutParams menuContentParams = (LinearLayout.LayoutParams) llMenuContent.getLayoutParams();
        if (noticeList != null && noticeList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            menuContentParams.topMargin = CommonUtils.dp2px(this, 90);
            llMenuLayout.setBackgroundResource(R.drawable.bg_home_radius_300);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llMenuLayout.getLayoutParams();
            params.topMargin = CommonUtils.dp2px(this, 40);

            // A new adapter and click callback are built on every refresh, so the banner always
            // shows the current noticeList.
            HomeBannerAdapter homeBannerAdapter = new HomeBannerAdapter(noticeList);
            homeBannerAdapter.setItemClick(new NoticeIdCallback(this));
            banner.setAdapter(homeBannerAdapter)
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new RectangleIndicator(this));
            // From API 21 the banner is clipped to an outline whose corner radius is 30 pixels;
            // older versions use the banner library's own rounding of 8.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final float radius = 30;
                banner.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                    }
                });
                banner.setClipToOutline(true);
            } else {
                banner.setBannerRound(8);
            }
        } else {
            banner.setVisibility(View.GONE);
            menuContentParams.topMargin = CommonUtils.dp2px(this, 0);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llMenuLayout.getLayoutParams();
            params.topMargin = CommonUtils.dp2px(this, 30);

            llMenuLayout.setBackgroundResource(R.drawable.bg_home_radius_10);
        }

        // The margins were changed on the existing params objects without setLayoutParams, so both
        // views must request layout for the change to show.
        llMenuContent.requestLayout();
        llMenuLayout.requestLayout();
    }


    /**
     * Builds the personal page: wires its entries, shows the talk entry only when the menu manager
     * has "PDA:talk", draws a circular avatar, and fills staff id, user name and version from
     * preferences.
     */
    private View createPersonalPage() {
        View view = View.inflate(this, R.layout.my_pager, null);
        newTagView = view.findViewById(R.id.tv_new_tag);
        view.findViewById(R.id.bt_logout).setOnClickListener(v -> onLogoutClick(v));
        View talkView = view.findViewById(R.id.personal_talk);
        if (MenuManager.getInstance().hasMenu("PDA:talk")) {
            talkView.setVisibility(View.VISIBLE);
            talkView.setOnClickListener(v -> onTalkClick(v));
        } else {
            talkView.setVisibility(View.GONE);
        }
        view.findViewById(R.id.check_app_upgrade).setOnClickListener(v -> onCheckUpgradeClick(v));
        view.findViewById(R.id.personal_language).setOnClickListener(v -> onLanguageClick(v));
        view.findViewById(R.id.personal_change_password).setOnClickListener(v -> onChangePasswordClick(v));
        view.findViewById(R.id.personal_goods_setting).setOnClickListener(v -> onGoodsSettingClick(v));
        ImageView icon = view.findViewById(R.id.login_icon);
        TextView workCode = view.findViewById(R.id.tv_workCode);
        TextView trueName = view.findViewById(R.id.tv_trueName);
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.pic_head_portrait);
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(getResources(), bm);
        dr.setCircular(true);
        icon.setImageDrawable(dr);
        String work_code = SpUtils.getString(MyApplication.getContext(), "user_name", "");
        String login_username = SpUtils.getString(MyApplication.getContext(), "login_username", "");

        // Empty preference values leave whatever text the layout provides; the staff id label uses
        // a full-width colon as separator.
        if (!TextUtils.isEmpty(work_code)) {
            workCode.setText(String.format("%s：%s", getString(R.string.staff_id), work_code));
        }
        if (!TextUtils.isEmpty(login_username)) {
            trueName.setText(login_username);
        }

        int versionCode = CommonUtils.getAppVersionCode(MyApplication.getContext());
        String versionName = CommonUtils.getAppVersionName(MyApplication.getContext());
        // Version label combines name and code, for example name 1.2.0 and code 45 give
        // "v1.2.0_45".
        String versionNumberStr = "v" + versionName + "_" + versionCode;
        ((TextView) view.findViewById(R.id.tv_app_version)).setText(versionNumberStr);
        return view;
    }

    /**
     * Shown by onLocationDenied; the positive button opens app settings and the negative one only
     * closes the dialog.
     */
    private void showLocationDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.will_get_your_location_to_facilitate_store_selection)
                .setPositiveButton(getString(R.string.to_open), (dialog, which) ->
                        onPermissionDialogOk(dialog, which))
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    private void setupPager() {
        List<View> views = new ArrayList<>();
        View workPage = createWorkPage();
        View personalPage = createPersonalPage();
        views.add(workPage);
        views.add(personalPage);
        mVpHome.setAdapter(new HomePagerAdapter(HomepageActivity.this, views));
        // Checking the work tab fires the listener init set earlier, which selects page 0; init
        // must install the listener before this call for that to happen.
        mRbHomeWork.setChecked(true);
    }

    /**
     * Shows a notice body as HTML, using FROM_HTML_MODE_LEGACY from Android N and the one-argument
     * form before it. The cancel-side button saves the id so init stops popping this notice; the
     * ok-side button only closes.
     */
    private void showNoticeDialog(NoticeBean notice) {
        CalviRioAlertDialog2 dialog = new CalviRioAlertDialog2(this);
        dialog.setAlertName(notice.getName());
        Spanned fromHtml = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(notice.getContent(), Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(notice.getContent());
        dialog.setAlertContent(fromHtml);
        dialog.setCancelButtonContent(getString(R.string.dont_remind_again));
        dialog.setOkButtonContent(getString(R.string.reminder_next_time));
        dialog.setCancelOnclickListener(() -> onDontRemindClick(notice, dialog));
        dialog.setOnOkClickListener(() -> dialog.dismiss());
        dialog.show();
    }

    private View createWorkPage() {
        workView = View.inflate(this, R.layout.work_pager, null);
        // observeForever is not tied to a lifecycle, so onDestroy must remove bannerObserver
        // explicitly.
        BackgroundObserver.getInstance().foreground.observeForever(bannerObserver);

        // Uses whatever noticeList init already took from the intent, so the first layout already
        // matches the launch banners.
        refreshBannerView();
        HomeTabLayout homeTabLayout = workView.findViewById(R.id.home_tab_layout);
        shopNameText = workView.findViewById(R.id.tv_shop_name);
        RecyclerView rvMenu = workView.findViewById(R.id.rv_menu);
        shopNameText.setOnClickListener(v -> onShopNameClick(v));
        List<String> focusMartMenuList = MenuManager.getInstance().getFocusMartMenus();
        // Both menu lists are copied so the entries appended below do not change the lists held by
        // MenuManager.
        List<String> prisMartMenuList = new ArrayList<>(MenuManager.getInstance().getPrisMartMenus());
        List<String> focusMartMenus = new ArrayList<>(focusMartMenuList);
        String customerStoreCode = SpUtils.getString(this, "customerStoreCode", "");
        // For one specific customer store code, two extra entries are appended to the PrisMart
        // menus only.
        if ("suguo".equals(customerStoreCode)) {
            prisMartMenuList.add("suguo_bind");
            prisMartMenuList.add("suguo_edit");
        }
        MenuAdapter menuAdapterForPrisMart = new MenuAdapter(this, prisMartMenuList);
        MenuAdapter menuAdapterForFocusMart = new MenuAdapter(this, focusMartMenus);
        // With either side empty there is nothing to switch between, so the tab strip is hidden.
        if (focusMartMenus.size() == 0 || prisMartMenuList.size() == 0) {
            homeTabLayout.setVisibility(View.GONE);
        }
        // Shared with TemplatePresenter and passed back into applyMenuLayout, so its latched value
        // survives tab switches.
        AtomicBoolean isLocalRecode = new AtomicBoolean();

        View llBindAndUnbindParent = workView.findViewById(R.id.containerBindLayout);
        View itemBind = workView.findViewById(R.id.layout_menu_bind);
        View itemUnbind = workView.findViewById(R.id.layout_menu_unbind);

        // INVISIBLE rather than GONE keeps the item's space in the row; applyMenuLayout still
        // counts an INVISIBLE item as not visible.
        if (prisMartMenuList.contains("PDA:esl:bind")) {
            itemBind.setVisibility(View.VISIBLE);
            itemBind.setOnClickListener(v -> onBindClick(v));
        } else {
            itemBind.setVisibility(View.INVISIBLE);
        }

        if (prisMartMenuList.contains("PDA:esl:unbind")) {
            itemUnbind.setVisibility(View.VISIBLE);
            itemUnbind.setOnClickListener(v -> onUnbindClick(v));
        } else {
            itemUnbind.setVisibility(View.INVISIBLE);
        }

        homeTabLayout.setCallBack(new TemplatePresenter(this, prisMartMenuList, llBindAndUnbindParent, menuAdapterForPrisMart, rvMenu, itemUnbind, itemBind, isLocalRecode, menuAdapterForFocusMart));
        // An empty PrisMart list starts on the right tab, otherwise the left one.
        if (prisMartMenuList.size() == 0) {
            homeTabLayout.setRightClick();
        } else {
            homeTabLayout.setLeftClick();
        }
        Intent intent = getIntent();
        // When the intent carries a merchant code the store monitor screen opens at once; since
        // onNewIntent reruns init, a later intent with these extras does the same.
        if (!TextUtils.isEmpty(intent.getStringExtra("intent_merchant_code"))) {
            startToSystemMonitorActivity(intent.getStringExtra("intent_merchant_code"),
                    intent.getStringExtra("intent_store_code"), intent.getStringExtra("intent_send_tag"));
        }
        return workView;
    }

    private void onTalkClick(View v) {
        startActivity(new Intent(HomepageActivity.this, TalkWebViewActivity.class));
        // The analytics event is sent after the talk page is started.
        MobclickAgent.onEvent(MyApplication.getContext(), "talk_click");
    }

    private void onShopNameClick(View v) {
        openShopSelect();
    }

    private void onBindClick(View v) {
        startActivity(new Intent(this, BindActivity.class));
    }

    private void onUnbindClick(View v) {
        startActivity(new Intent(this, UnBindActivity.class));
    }

    /**
     * Logout confirmation; it uses the same alert and text as the quit dialog, but confirming runs
     * logout instead of quitApp.
     */
    private void showLogoutDialog() {
        final CalviRioAlertDialog alertDialog = new CalviRioAlertDialog(HomepageActivity.this);
        alertDialog.setAlertName(getString(R.string.alert));
        alertDialog.setAlertContent(getString(R.string.dialog_quit_msg, getString(R.string.app_name)));
        alertDialog.setOkButtonContent(getString(R.string.ok));
        alertDialog.setCheckOkButton(true);
        alertDialog.setCancelButtonContent(getString(R.string.cancel));

        alertDialog.setOnOkClickListener(() -> logout(alertDialog));
        alertDialog.setOnCancelListener(dialogInterface -> alertDialog.dismiss());
        alertDialog.show();
    }

    private void showUpgradeDialog(AppVersionBean versionBean) {
        upgradeDialog = new CalviRioUpgradeDialog(this, versionBean);
        // Touching outside does not close it, and onKeyDown swallows the back key while it is
        // showing.
        upgradeDialog.setCanceledOnTouchOutside(false);
        upgradeDialog.show();
    }

    private void openShopSelect() {
        Intent intent = new Intent(this, ShopSelectActivity.class);
        // Sends the current terminals, which are empty if neither setTerminals nor storeList has
        // run yet.
        intent.putExtra("store_list", terminals);
        startActivity(intent);
    }

    private void quitApp(CalviRioAlertDialog dialog) {
        dialog.dismiss();
        // Broadcasts the login-finish event over RxBus and reports the process end to analytics
        // before finishing; unlike logout it leaves auto-login and the password in place.
        RxBus.get().send(AppConstants.RxEventCodes.RX_LOGIN_FINISH);
        MobclickAgent.onKillProcess(getApplicationContext());
        finish();
    }

    private void onSaasRecordClick(View view) {
        startActivity(new Intent(this, SaasOrderRecordActivity.class));
    }

    private void onTabChecked(RadioGroup group, int checkedId) {
        // Switches pages without animation; any other checked id is ignored.
        switch (checkedId) {
            case R.id.rb_home_my:
                mVpHome.setCurrentItem(1, false);
                break;
            case R.id.rb_home_work:
                mVpHome.setCurrentItem(0, false);
                break;

        }
    }

    private void onLocationDenied(List<String> permissions) {
        // The counter starts at 1 and grows on each denial, so the dialog appears on the third,
        // fourth and fifth denials (stored counts 3 to 5) and never after.
        int deniedCount = SpUtils.getInt(this, "location_denied_count", 1);
        if (deniedCount > 2 && deniedCount <= 5) {
            showLocationDialog();
        }
        SpUtils.putInt(this, "location_denied_count", deniedCount + 1);
    }

    private void openFirstLoginPasswordChange() {
        Intent intent = new Intent(this, PassWordChangeActivity.class);
        // The extra marks the first-login variant; openPasswordChange starts the same screen
        // without it.
        intent.putExtra("isFirstLogin", true);
        startActivity(intent);

    }

    private void openPasswordChange() {
        startActivity(new Intent(HomepageActivity.this, PassWordChangeActivity.class));
    }

    @Override
    protected HomePresenterImpl getPresenter() {
        return new HomePresenterImpl();
    }


    @Override
    public void getBannerDetailResult(NoticeBean bean, boolean isEventDel) {
        // A deleted event or a null result shows a toast and reloads the banner list so the stale
        // item disappears.
        if (isEventDel || bean == null) {
            ToastUtils.showToast(R.string.the_event_is_over);
            presenter.getBanner();
        } else {
            Intent intent = new Intent(this, BannerWebViewActivity.class);
            // Content type 2 passes the content as a page URL with a title; any other type is
            // handed over through a static field on the web view activity, set just before it
            // starts.
            if (bean.getContentType() == 2) {
                intent.putExtra("H5Url", bean.getContent());
                intent.putExtra("title", bean.getName());
            } else {
                BannerWebViewActivity.RICH_TEXT_CONTENT = bean.getContent();
            }
            startActivity(intent);
        }
    }

    @Override
    public void getBannerResult(List<NoticeBean> noticeBeans) {
        // Null or empty results are always applied, which hides the banner; otherwise the view is
        // rebuilt only when the list differs.
        if (noticeBeans == null || noticeBeans.size() == 0) {
            this.noticeList = noticeBeans;
            refreshBannerView();
        } else {
            if (noticeList == null) {
                this.noticeList = noticeBeans;
                refreshBannerView();
            } else if (noticeList.size() != noticeBeans.size()) {
                this.noticeList = noticeBeans;
                refreshBannerView();
            } else {
                // Same size is treated as unchanged when the old list contains every new item by
                // NoticeBean.equals; for example old [A,B] and new [B,A] keep the banner, while
                // new [A,C] rebuilds it.
                if (!noticeList.containsAll(noticeBeans)) {
                    this.noticeList = noticeBeans;
                    refreshBannerView();
                }
            }
        }

    }

    @Override
    public void getNoticeDetailResult(NoticeBean bean) {
        // A null detail is ignored, so no popup appears.
        if (bean != null) {
            showNoticeDialog(bean);
        }
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        hideProgress();
        // Without a host the rest of the setup is skipped and the user returns to login.
        if (ApiEndpoints.AllStarEndpoints.HOST == null) {
            startActivity(new Intent(HomepageActivity.this, LoginActivity.class));
            finish();
            return;
        }
        // 0xFFFFFF has a zero alpha byte, so the drawable is fully transparent and the radio
        // buttons show no check indicator.
        final ColorDrawable colorDrawable = new ColorDrawable(0xFFFFFF);
        mRbHomeWork.setButtonDrawable(colorDrawable);
        mRbHomeMy.setButtonDrawable(colorDrawable);
        mRgHomeGroup.setOnCheckedChangeListener((group, checkedId) -> onTabChecked(group, checkedId));

        // Only the first notice with popup enabled is considered; the loop breaks there whether or
        // not its detail is fetched. For example, if the first such notice's id equals the saved
        // "notice_id", nothing is fetched and later popup notices are not checked.
        if (getIntent().getSerializableExtra("intent_home_banner") != null) {
            noticeList = (ArrayList<NoticeBean>) getIntent().getSerializableExtra("intent_home_banner");

            if (noticeList != null && !noticeList.isEmpty()) {
                for (int i = 0; i < noticeList.size(); i++) {
                    if (Boolean.TRUE.equals(noticeList.get(i).getEnablePopup())) {
                        String lastShowId = SpUtils.getString(this, "notice_id", "");
                        if (lastShowId.isEmpty() || !lastShowId.equals(noticeList.get(i).getId() + "")) {
                            presenter.getNoticeDetail(noticeList.get(i).getId());
                        }
                        break;
                    }
                }
            }
        }
        // Must follow the noticeList setup, which createWorkPage reads, and precede setTerminals
        // and showSaasExpiredWarning, which need shopNameText and workView.
        setupPager();
        // The flag defaults to true. When true, terminals come from the intent and the version is
        // checked; when false, the store list is fetched and handled in storeList, and no version
        // check runs here.
        boolean checkAllStar = SpUtils.getBoolean(MyApplication.getContext(), "check_all_star", true);
        if (checkAllStar) {
            ArrayList<Terminal> list = (ArrayList<Terminal>) getIntent().getSerializableExtra("store_list");
            setTerminals(list);
            int versionCode = CommonUtils.getAppVersionCode(this);
            presenter.versionVerify(versionCode, false);
        } else {
            String customerStoreCode = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "");
            String myWorkCode = SpUtils.getString(MyApplication.getAppContext(), "work_code", "");
            presenter.getStoreInfo(customerStoreCode, myWorkCode);
        }

        // Registers the @EventCode method updateStoreName for RX_STORE_UPDATE; onDestroy
        // unregisters.
        RxBus.get().register(this);

        // Granting does nothing further; each denial goes through onLocationDenied's counter.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(permissions -> {

                })
                .onDenied(permissions -> {
                    onLocationDenied(permissions);
                }).start();
        showSaasExpiredWarning();
        boolean forceModifyPsw = SpUtils.getBoolean(HomepageActivity.this, "force_modify_password", false);
        boolean isFirstLogin = SpUtils.getBoolean(HomepageActivity.this, "is_user_first_login", false);
        // The first-login prompt takes priority, so at most one password dialog is shown; neither
        // can be dismissed by touching outside.
        if (isFirstLogin) {
            onlyOptDialog = new CalviRioOnlyOptDialog(HomepageActivity.this);
            onlyOptDialog.setAlertContent(getString(R.string.please_change_the_password_because_you_logged_in_with_your_initial_password));
            onlyOptDialog.setTvOk(getString(R.string.to_modify));
            onlyOptDialog.setOnOkClickListener(() -> openFirstLoginPasswordChange());
            onlyOptDialog.setCanceledOnTouchOutside(false);
            onlyOptDialog.show();
        } else if (forceModifyPsw) {
            onlyOptDialog = new CalviRioOnlyOptDialog(HomepageActivity.this);
            onlyOptDialog.setAlertContent(getString(R.string.please_change_the_password));
            onlyOptDialog.setTvOk(getString(R.string.to_modify));
            onlyOptDialog.setOnOkClickListener(() -> openPasswordChange());
            onlyOptDialog.setCanceledOnTouchOutside(false);
            onlyOptDialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage;
    }

    /**
     * Kept so onDestroy can dismiss a password prompt that is still open.
     */
    private CalviRioOnlyOptDialog onlyOptDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with this request code re-runs the automatic version check.
        if (requestCode == 2457) {
            int versionCode = CommonUtils.getAppVersionCode(this);
            presenter.versionVerify(versionCode, false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; it always asks through showQuitDialog.
        showQuitDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
        // removeObservers(this) only drops observers bound to this activity's lifecycle, so the
        // observeForever registration needs the separate removeObserver call.
        BackgroundObserver.getInstance().foreground.removeObservers(this);
        BackgroundObserver.getInstance().foreground.removeObserver(bannerObserver);
        if (onlyOptDialog != null) {
            onlyOptDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the upgrade dialog shows; any other key, or back without that
        // dialog, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                upgradeDialog != null && upgradeDialog.isShowing()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one before init reruns, so init reads the new extras and
        // rebuilds both pages.
        setIntent(intent);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isVisible = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isVisible = false;
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }

    @Override
    public void showVersionDialog(AppVersionBean appVersionBean, boolean isCheckedVersion) {
        // A null result means no newer version: the toast appears only for a manual check and the
        // new tag is hidden.
        if (appVersionBean == null) {
            if (isCheckedVersion) {
                showToast(getString(R.string.currently_the_latest_version));
            }
            newTagView.setVisibility(View.GONE);
        } else {
            int versionCode = CommonUtils.getAppVersionCode(this);
            String ingoreVersion = SpUtils.getString(MyApplication.getAppContext(), "ignore_app_version", "");
            // Versions are compared as integers, so a non-numeric server version throws
            // NumberFormatException. For example, installed 45, server "46" and ignored "46": an
            // automatic check only shows the tag, while a manual check opens the dialog.
            if (versionCode < Integer.parseInt(appVersionBean.getVersion())) {
                newTagView.setVisibility(View.VISIBLE);
                if (ingoreVersion.equals(appVersionBean.getVersion()) && !isCheckedVersion) {

                } else {
                    showUpgradeDialog(appVersionBean);
                }
            } else {
                // Once the app is up to date, the ignored-version preference is cleared so a
                // future ignore starts fresh.
                SpUtils.putString(MyApplication.getAppContext(), "ignore_app_version", "");
                if (isCheckedVersion) {
                    showToast(getString(R.string.currently_the_latest_version));
                }
                newTagView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 跳转到门店状态页面
     *
     * @param merchant_code
     * @param store_code
     */
    public void startToSystemMonitorActivity(String merchant_code, String store_code, String send_tag) {
        // Forwards the three values under the same extra keys it was given; any of them may be
        // null.
        Intent intent = new Intent(this, SystemMonitorActivity.class);
        intent.putExtra("intent_merchant_code", merchant_code);
        intent.putExtra("intent_store_code", store_code);
        intent.putExtra("intent_send_tag", send_tag);
        startActivity(intent);
    }

    @Override
    public void storeList(List<StoreBean.StoreListBean> localStoreList) {
        // With no stores the activity finishes, leaving the home screen.
        if (localStoreList == null || localStoreList.size() == 0) {
            finish();
            return;
        }
        terminals.clear();
        for (StoreBean.StoreListBean storeListBean : localStoreList) {
            Terminal terminal = new Terminal();
            terminal.setAddress(storeListBean.getAddress());
            terminal.setTerminalName(storeListBean.getName());
            terminal.setTerminal(storeListBean.getStoreCode());
            terminal.setId(storeListBean.getId());
            terminals.add(terminal);
        }
        // A single store is saved when its code differs and then shown. With several stores the
        // saved code is searched for: saved "S2" with stores S1 and S2 shows the name, while S1
        // and S3 open the shop picker instead.
        String myStoreCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "");
        if (localStoreList.size() == 1) {
            StoreBean.StoreListBean storeListBean = localStoreList.get(0);
            boolean b = TextUtils.equals(myStoreCode, storeListBean.getStoreCode());
            if (!b) {
                saveStoreInfo(storeListBean);
            }
            updateStoreName();
        } else {
            boolean isFind = false;
            for (StoreBean.StoreListBean storeListBean : localStoreList) {
                boolean b = TextUtils.equals(myStoreCode, storeListBean.getStoreCode());
                if (b) {
                    isFind = true;
                    break;
                }
            }
            if (isFind) {
                updateStoreName();
            } else {
                openShopSelect();
            }
        }
    }

    @EventCode(code = AppConstants.RxEventCodes.RX_STORE_UPDATE)
    public void updateStoreName() {
        String storeName = SpUtils.getString(getApplicationContext(), "store_name", "");
        shopNameText.setText(storeName);
        presenter.registerDevice();
    }

    public Unit updateMenuLayout(List savedMenus, View llBindAndUnbindParent, MenuAdapter menuAdapterForPrisMart, RecyclerView recyclerView,
                                 View itemBind, View itemUnbind, AtomicBoolean isLocalRecode, MenuAdapter menuAdapterForFocusMart, Boolean hasPrisMart) {
        // Public entry that delegates unchanged to applyMenuLayout.
        return applyMenuLayout(savedMenus, llBindAndUnbindParent, menuAdapterForPrisMart, recyclerView, itemBind, itemUnbind, isLocalRecode, menuAdapterForFocusMart, hasPrisMart);
    }

    public Unit requestBannerDetail(Long id) {
        // Public entry that delegates unchanged to fetchBannerDetail.
        return fetchBannerDetail(id);
    }
}
