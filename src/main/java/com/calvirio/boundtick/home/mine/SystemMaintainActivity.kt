/*
 * Builds a system-maintenance menu screen in which each row is a LinearLayout holding a child
 * TextView with id tv_menu for its label. initViews fills in the labels and registers this
 * activity as the click listener. Most rows are also passed through setupMenuItem, which keeps a
 * row only when MenuManager grants its menu key and otherwise hides it. onClick then routes each
 * tap by view id to the matching screen, in most cases through startTargetActivity. A tap on the
 * lcd-connect row first checks that CommonUtils.getConfig(false) returns a configuration.
 */
package com.calvirio.boundtick.home.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.AppConstants
import com.calvirio.boundtick.common.CommonActivity
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmanager.MainActivity
import com.calvirio.boundtick.focusmanager.ui.InputWifiActivity
import com.calvirio.boundtick.focusmanager.ui.changePrice.OfflineChangePriceActivity
import com.calvirio.boundtick.focusmart.device.DeviceListActivity
import com.calvirio.boundtick.focusmart.deviceGroup.GroupListActivity
import com.calvirio.boundtick.focusmart.deviceTag.DeviceTagActivity
import com.calvirio.boundtick.home.mine.ap_bind.BindApActivity
import com.calvirio.boundtick.login.ConfigActivity
import com.calvirio.boundtick.login.QueryGoodsSettingActivity
import com.calvirio.boundtick.prismart.rotate.RotateLcdActivity
import com.calvirio.boundtick.util.CommonUtils
import com.calvirio.boundtick.util.MenuManager
import com.umeng.analytics.MobclickAgent

/**
 * Registered as the click listener for the back arrow and for every visible row, so all navigation
 * from this screen passes through onClick.
 */
class SystemMaintainActivity : CommonActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initViews()
    }

    private fun getLayoutId(): Int {
        return R.layout.activity_system_maintain
    }

    /**
     * 设置菜单项的显示和点击事件，根据权限控制
     */
    private fun setupMenuItem(layoutId: Int, text: String, menuKey: String) {
        // If the id is not found, findViewById returns null and the row is skipped entirely,
        // neither labelled nor hidden.
        val layout = this.findViewById<LinearLayout>(layoutId)
        if (layout != null) {
            // 检查是否有权限
            if (MenuManager.getInstance().hasMenu(menuKey)) {
                val textView = layout.findViewById<TextView>(R.id.tv_menu)
                textView.text = text
                layout.setOnClickListener(this)
            } else {
                layout.visibility = View.GONE
            }
        }
    }

    private fun initViews() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.system_maintain)

        // LCD旋转
        val layoutRotate = findViewById<LinearLayout>(R.id.layout_lcd_rotate)
        (layoutRotate.findViewById<View>(R.id.tv_menu) as TextView).text = getString(R.string.lcd_rotate)
        // The label and listener are set here unconditionally; setupMenuItem on the next line sets
        // them again, or hides the row when the rotate key is missing.
        layoutRotate.setOnClickListener(this)
        setupMenuItem(R.id.layout_lcd_rotate, getString(R.string.lcd_rotate), "PDA:esl:rotate")

        // 单次查询商品配置
        val layoutQueryGoodsSetting = findViewById<LinearLayout>(R.id.layout_query_goods_setting)
        (layoutQueryGoodsSetting.findViewById<View>(R.id.tv_menu) as TextView).text =
            getString(R.string.query_goods_setting)
        // This row, like system settings, log collection and scan mode below, does not go through
        // setupMenuItem, so it is shown whatever menu keys the user has.
        layoutQueryGoodsSetting.setOnClickListener(this)

        // 墨水屏(电子墨水屏)配置
        setupMenuItem(R.id.layout_epd_setting, getString(R.string.text_epd_setting), "PDA:system:epd:setting")

        // LCD连接
        setupMenuItem(R.id.layout_lcd_connect, getString(R.string.lcd_connect), "PDA:system:lcd:connect")

        // 线下调价
        setupMenuItem(R.id.layout_offline_price_adjustment, getString(R.string.offline_price_adjustment), "PDA:system:lcd:offlinePriceChange")


        // 碰一碰识别LCD价签配置
        setupMenuItem(R.id.layout_lcd_nfc, getString(R.string.lcd_nfc), "碰一碰识别LCD价签配置")

        // 营销设备查询
        setupMenuItem(R.id.layout_marketing_search, getString(R.string.marketing_device_search), "PDA:system:device:detail")

        // 营销设备标签
        setupMenuItem(R.id.layout_marketing_tag, getString(R.string.marketing_device_tag), "PDA:system:device:tag")

        // 营销设备分组 - 使用 PDA:system:device:group
        setupMenuItem(R.id.layout_marketing_device_group, getString(R.string.marketing_device_group), "PDA:system:device:group")

        // 营销设备分组绑定 - 使用 PDA:system:device:bindConfig
        setupMenuItem(R.id.layout_goods_bind_setting, getString(R.string.goods_bind_setting), "PDA:system:device:bindConfig")

        // PC营销屏 - 有任一营销设备相关权限时显示
        val tvMarketScreen = findViewById<View>(R.id.tv_market_screen)
        // These four keys are the same ones that gate the marketing rows above, so the section
        // header is visible whenever at least one of them is granted; || stops at the first key
        // found.
        val hasAnyMarketingMenu = MenuManager.getInstance().hasMenu("PDA:system:device:detail") ||
                MenuManager.getInstance().hasMenu("PDA:system:device:tag") ||
                MenuManager.getInstance().hasMenu("PDA:system:device:group") ||
                MenuManager.getInstance().hasMenu("PDA:system:device:bindConfig")
        tvMarketScreen.visibility = if (hasAnyMarketingMenu) View.VISIBLE else View.GONE

        // 系统管理
        val layoutSystemSetting = findViewById<LinearLayout>(R.id.layout_system_setting)
        (layoutSystemSetting.findViewById<View>(R.id.tv_menu) as TextView).text = getString(R.string.system_address)
        layoutSystemSetting.setOnClickListener(this)

        // 收集日志
        val layoutCollectionLog = findViewById<LinearLayout>(R.id.layout_collection_log)
        (layoutCollectionLog.findViewById<View>(R.id.tv_menu) as TextView).text = getString(R.string.collect_logs)
        layoutCollectionLog.setOnClickListener(this)

        // 扫码方式
        val layoutSwitchScan = findViewById<LinearLayout>(R.id.layout_switch_scan)
        (layoutSwitchScan.findViewById<View>(R.id.tv_menu) as TextView).text = getString(R.string.switch_scan)
        layoutSwitchScan.setOnClickListener(this)
    }


    /**
     * Builds an explicit intent for the given class and copies any bundle entries into it as
     * extras; for example, {"page": DEVICE_DETAIL} is passed on to DeviceListActivity.
     */
    private fun startTargetActivity(c: Class<out Activity>, bundle: Bundle? = null) {
        val intent = Intent(this, c)
        bundle?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
    }

    /**
     * The view id selects the target screen; ids that match no branch, such as a row's inner
     * TextView, do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_title_back -> finish()
            R.id.layout_lcd_rotate -> {
                // An analytics event is recorded before the rotate screen opens, so every tap on
                // this row is counted, even if the next screen fails.
                MobclickAgent.onEvent(MyApplication.getContext(), "system_maintain_rotate_click");
                startTargetActivity(RotateLcdActivity::class.java)
            }
            R.id.layout_query_goods_setting -> startTargetActivity(QueryGoodsSettingActivity::class.java)
            R.id.layout_epd_setting -> startTargetActivity(BindApActivity::class.java)
            R.id.layout_system_setting -> {
                val bundle = Bundle()
                bundle.putBoolean("intent_key", true)
                startTargetActivity(ConfigActivity::class.java, bundle)
            }
            R.id.layout_lcd_connect -> {
                // The Wi-Fi input screen opens only when a configuration is returned; on null the
                // user stays here and sees a failure message.
                if (CommonUtils.getConfig(false) == null) {
                    showMessage(this, getString(R.string.failed_to_obtain_configuration_information))
                } else {
                    startTargetActivity(InputWifiActivity::class.java)
                }
            }
            R.id.layout_collection_log -> startTargetActivity(CollectLogActivity::class.java)
            R.id.layout_lcd_nfc -> startTargetActivity(MainActivity::class.java)
            R.id.layout_marketing_search -> {
                val bundle = Bundle()
                // Only this device row sends a page extra; the group, tag and bind rows open their
                // screens without extras.
                bundle.putInt("page", AppConstants.DEVICE_DETAIL)
                startTargetActivity(DeviceListActivity::class.java, bundle)
            }
            R.id.layout_marketing_device_group -> {
                startTargetActivity(GroupListActivity::class.java)
            }
            R.id.layout_goods_bind_setting ->{
                startTargetActivity(GoodsBindSettingActivity::class.java)
            }
            R.id.layout_marketing_tag -> {
                startTargetActivity(DeviceTagActivity::class.java)
            }
            R.id.layout_offline_price_adjustment -> {
                // Builds the intent directly with no extras, which has the same effect as calling
                // startTargetActivity without a bundle.
                val offlineIntent = Intent(this@SystemMaintainActivity, OfflineChangePriceActivity::class.java)
                startActivity(offlineIntent)
            }
            R.id.layout_switch_scan -> {
                startTargetActivity(SelectScanActivity::class.java)
            }
        }
    }
}
