/*
 * Lets the user pick the current store from a list passed in the start intent, with a search box
 * that filters the list. Depending on the "check_all_star" flag, a tap goes either through the
 * presenter, which asks for a session and then saves the choice, or straight to preferences. Both
 * paths save the code, id and name, broadcast a store update and close the screen. Leaving by back
 * is allowed only once a store name has been saved.
 */
package com.calvirio.boundtick.home.shop_select;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.Terminal;
import com.calvirio.boundtick.common.AppConstants;
import com.calvirio.boundtick.common.BaseActivity;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.util.CommonUtils;
import com.calvirio.boundtick.util.ToastUtils;
import com.calvirio.common.mvp.rx.RxBus;
import com.calvirio.common.utils.SpUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店activity
 */
@SuppressLint("NonConstantResourceId")
public class ShopSelectActivity extends BaseActivity<ShopPresenterImpl> implements ShopContract.ShopView {

    @BindView(R.id.iv_title_back)
    ImageView mIvSelectShopBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_search)
    EditText mEtSelectShop;
    @BindView(R.id.rv_shop)
    RecyclerView mRvShop;
    /**
     * The full list from the intent. It stays null when the extra is missing, and then search
     * shows nothing.
     */
    private ArrayList<Terminal> storeList;
    /**
     * The adapter keeps this exact object, so search rewrites its contents in place rather than
     * replacing it.
     */
    private final ArrayList<Terminal> filteredStores = new ArrayList<>();

    private ShopAdapter adapter;

    @Override
    protected ShopPresenterImpl getPresenter() {
        return new ShopPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_select;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Only the ArrayList type is checked by this cast. The element type is not checked
            // here.
            storeList = (ArrayList<Terminal>) intent.getSerializableExtra("store_list");
            if (storeList != null) {
                filteredStores.addAll(storeList);
            }
        }
        // The watcher fires only on later edits, and by then initRecyclerView has already set the
        // adapter.
        mEtSelectShop.addTextChangedListener(searchWatcher);
        initRecyclerView();
        mEtSelectShop.setHint(getString(R.string.input_store_name));
        mTvTitle.setText(getString(R.string.select_store));
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                checkSelectionAndExit();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkSelectionAndExit();
        }

        // Every key returns true, so the system's default back handling never runs. Whether the
        // screen closes is decided only by checkSelectionAndExit.
        return true;
    }

    /**
     * 检查用户是否已选择门店，若无则提示；若有则关闭当前界面。
     */
    private void checkSelectionAndExit() {
        // The test is whether a store name has been saved. An empty name keeps the user on this
        // screen and shows a toast.
        String storeCode = SpUtils.getString(getApplicationContext(), "store_name", "");
        if (TextUtils.isEmpty(storeCode)) {
            Toast.makeText(this, getString(R.string.please_select_store), Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * 初始化RecyclerView和adapter
     */
    private void initRecyclerView() {
        mRvShop.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopAdapter(this, filteredStores);
        mRvShop.setAdapter(adapter);
        // Draws a 1dp line under each visible row, inset 16dp on each side, on top of the rows.
        // For example, on a 360px-wide list where 16dp converts to 32px, the line runs from x 32
        // to x 328.
        mRvShop.addItemDecoration(new RecyclerView.ItemDecoration() {
            final Paint paint = new Paint();

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                paint.setColor(getResources().getColor(R.color.background_fragment));
                paint.setStrokeWidth(1f);
                paint.setAntiAlias(true);
                final Rect rect = new Rect();
                rect.left = CommonUtils.dp2px(ShopSelectActivity.this, 16);
                rect.right = parent.getWidth() - CommonUtils.dp2px(ShopSelectActivity.this, 16);
                final int count = parent.getChildCount();
                for (int index = 0; index < count; index++) {
                    View view = parent.getChildAt(index);
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int top = view.getBottom() + lp.bottomMargin;
                    int bottom = top + CommonUtils.dp2px(ShopSelectActivity.this, 1);

                    rect.top = top;
                    rect.bottom = bottom;
                    c.drawRect(rect, paint);
                }
            }
        });
        adapter.setListener((terminal, position) -> onStoreClick(terminal, position));

    }

    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The list is cleared first, so when storeList is missing the list ends up empty
            // rather than stale.
            filteredStores.clear();
            String searchText = s.toString().trim();
            if (storeList == null) {
                return;
            }
            // Trimming makes a query of only spaces count as empty, which brings back every store.
            if (TextUtils.isEmpty(searchText)) {
                filteredStores.addAll(storeList);
            } else {
                for (Terminal terminal : storeList) {
                    // Matching is a case-insensitive substring test on the terminal code, not on
                    // the name. For example, "a0" matches both "A01" and "XA0".
                    if (terminal.getTerminal().toLowerCase().contains(searchText.toLowerCase())) {
                        filteredStores.add(terminal);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * 门店点击回调
     *
     * @param terminal 点击的门店数据
     * @param position 点击的item位置
     */
    private void onStoreClick(Terminal terminal, int position) {
        if (SpUtils.getBoolean(MyApplication.getContext(), "check_all_star", true)) {
            MobclickAgent.onEvent(MyApplication.getContext(), "switch_store");
            // The full storeList is passed, not the filtered list, so marking covers every store.
            // The position argument is not used.
            mPresenter.allStarCheckStore(storeList, terminal);
        } else {
            saveStoreAndFinish(terminal);
        }
    }

    /**
     * No session request is made here; the three keys are written directly, the update is
     * broadcast and the screen closes.
     */
    private void saveStoreAndFinish(Terminal terminal) {
        SpUtils.putString(getApplicationContext(), "store_code", terminal.getTerminal());
        SpUtils.putString(getApplicationContext(), "store_id", terminal.getId());
        SpUtils.putString(getApplicationContext(), "store_name", terminal.getTerminalName());
        RxBus.get().send(AppConstants.RxEventCodes.RX_STORE_UPDATE);
        finish();
    }

    /**
     * The list argument is ignored.
     */
    @Override
    public void checkPrisMartStoreSuccess(List<Terminal> terminals) {
        // 验证门店成功，退出当前界面
        finish();
    }
}
