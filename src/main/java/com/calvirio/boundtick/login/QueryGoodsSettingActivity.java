/*
 * Shows and saves three product-search settings kept in SpUtils storage: whether product search is
 * mandatory, whether goods are created automatically, and the sort rule. onCreate finds the views,
 * fills them from storage, and only then attaches listeners. While the screen is open, the two
 * group choices are tracked in fields as radio-button ids, and the four sort buttons are kept
 * exclusive by hand. Nothing is written until Save is clicked, which turns the ids and the checked
 * sort button back into the stored values and then closes the screen.
 */
package com.calvirio.boundtick.login;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.common.CommonActivity;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.util.ToastUtils;
import com.calvirio.common.utils.SpUtils;

/**
 * description: 商品查询设置
 */
public class QueryGoodsSettingActivity extends CommonActivity {

    /**
     * Holds a radio-button id and not the stored boolean. onSaveClick turns it back into a boolean
     * by comparing it with R.id.radio_other.
     */
    private int productSearchChoice;
    private int createGoodsChoice;
    private ImageView backButton;
    private TextView titleView;
    private RadioGroup searchGroup;
    private RadioGroup createGroup;
    private RadioButton defaultSortButton;
    private RadioButton skuSortButton;
    private RadioButton eanSortButton;
    private RadioButton nameSortButton;
    private Button saveButton;

    /**
     * Turns each stored boolean into the id of the button to check. For example, a stored true for
     * mandatory_product_search selects radio_other, and a missing key reads as false and selects
     * radio_number.
     */
    private void loadSettings() {
        titleView.setText(R.string.query_goods_setting);
        productSearchChoice = SpUtils.getBoolean(MyApplication.getAppContext(), "mandatory_product_search", false)
                ? R.id.radio_other
                : R.id.radio_number;
        // The listeners are not attached yet when this runs, so the field has to be set directly
        // here. The group listener does not do it on this first check.
        searchGroup.check(productSearchChoice);
        createGoodsChoice = SpUtils.getBoolean(MyApplication.getAppContext(), "create_goods_type", false)
                ? R.id.radio_auto_create
                : R.id.radio_un_auto_create;
        createGroup.check(createGoodsChoice);

        // An empty, missing or unknown value falls through to the default button, which is the
        // same state that saving "" produces.
        String sortRule = SpUtils.getString(MyApplication.getAppContext(), "sort_goods_data_rules", "");
        switch (sortRule) {
            case "ean":
                checkSortButton(eanSortButton);
                break;
            case "sku":
                checkSortButton(skuSortButton);
                break;
            case "name":
                checkSortButton(nameSortButton);
                break;
            default:
                checkSortButton(defaultSortButton);
                break;
        }
    }

    /**
     * Runs after loadSettings, so the initial checks made there do not trigger these handlers.
     */
    private void bindListeners() {
        defaultSortButton.setOnCheckedChangeListener((button, isChecked) -> onDefaultSortCheckedChange(button, isChecked));
        skuSortButton.setOnCheckedChangeListener((button, isChecked) -> onSkuSortCheckedChange(button, isChecked));
        eanSortButton.setOnCheckedChangeListener((button, isChecked) -> onEanSortCheckedChange(button, isChecked));
        nameSortButton.setOnCheckedChangeListener((button, isChecked) -> onNameSortCheckedChange(button, isChecked));
        saveButton.setOnClickListener(view -> onSaveClick(view));
        backButton.setOnClickListener(view -> onBackClick(view));
        searchGroup.setOnCheckedChangeListener((group, checkedId) -> onSearchModeChanged(group, checkedId));
        createGroup.setOnCheckedChangeListener((group, checkedId) -> onCreateModeChanged(group, checkedId));
    }

    private void findViews() {
        backButton = findViewById(R.id.iv_title_back);
        titleView = findViewById(R.id.tv_title);
        searchGroup = findViewById(R.id.radio_group);
        createGroup = findViewById(R.id.radio_group1);
        defaultSortButton = findViewById(R.id.radio_def_sort);
        skuSortButton = findViewById(R.id.radio_sku_sort);
        eanSortButton = findViewById(R.id.radio_ean_sort);
        nameSortButton = findViewById(R.id.radio_name_sort);
        saveButton = findViewById(R.id.btn_save);
    }

    /**
     * Acts only when the button becomes checked. The calls with false that checkSortButton causes
     * on the other buttons are ignored here.
     */
    private void onDefaultSortCheckedChange(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            checkSortButton(defaultSortButton);
        }
    }

    private void onSkuSortCheckedChange(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            checkSortButton(skuSortButton);
        }
    }

    private void onEanSortCheckedChange(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            checkSortButton(eanSortButton);
        }
    }

    private void onNameSortCheckedChange(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            checkSortButton(nameSortButton);
        }
    }

    /**
     * The two group settings are saved from the tracked ids, and the sort rule is read from the
     * buttons' current state.
     */
    private void onSaveClick(View view) {
        SpUtils.putBoolean(QueryGoodsSettingActivity.this, "mandatory_product_search",
                productSearchChoice == R.id.radio_other);
        SpUtils.putBoolean(QueryGoodsSettingActivity.this, "create_goods_type",
                createGoodsChoice == R.id.radio_auto_create);
        // Checked in the order name, sku, ean, and the first checked button wins. For example, sku
        // checked gives "sku", and the default button gives "", which loadSettings maps back to
        // the default.
        String sortRule = nameSortButton.isChecked()
                ? "name"
                : skuSortButton.isChecked()
                ? "sku"
                : eanSortButton.isChecked()
                ? "ean"
                : "";
        SpUtils.putString(QueryGoodsSettingActivity.this, "sort_goods_data_rules", sortRule);
        ToastUtils.showToast(R.string.save_success);
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSearchModeChanged(RadioGroup group, int checkedId) {
        productSearchChoice = checkedId;
    }

    private void onCreateModeChanged(RadioGroup group, int checkedId) {
        createGoodsChoice = checkedId;
    }

    /**
     * Clears all four buttons and then checks the given one, so exactly one sort button ends up
     * checked, whatever the state was before.
     */
    private void checkSortButton(RadioButton radioButton) {
        defaultSortButton.setChecked(false);
        skuSortButton.setChecked(false);
        eanSortButton.setChecked(false);
        nameSortButton.setChecked(false);
        radioButton.setChecked(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_query_goods_setting);
        // Must run first, because loadSettings and bindListeners use the view fields that it
        // assigns.
        findViews();
        loadSettings();
        bindListeners();
    }
}
