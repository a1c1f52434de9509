/*
 * Lets the user set two goods-binding options, a background-submit switch and an optional request
 * delay, and writes both to preferences only when Save is pressed. onCreate inflates the layout,
 * findViews looks up the widgets and loads the submit switch, then bindTimeSettings loads the
 * delay and wires the delay switch, the stepper and the save button. While the screen is open, the
 * delay lives in delayTime, and a stored value of 0 means the delay is off. Leaving with the back
 * arrow discards any changes.
 */
package com.calvirio.boundtick.home.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.CommonActivity
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.DensityUtils
import com.calvirio.common.utils.SpUtils

/**
 * 与商品绑定相关的设置
 */
class GoodsBindSettingActivity : CommonActivity() {

    // 控件
    private lateinit var mIvTitleBack: ImageView
    private lateinit var mTvTitle: TextView
    private lateinit var rlLayoutTitle: RelativeLayout
    private lateinit var btnSave: View// 保存

    private lateinit var swSubmit: Switch // 后台提交
    private lateinit var swTime: Switch // 时间开关
    private lateinit var rlEditTime: RelativeLayout // 输入延时的容器
    private lateinit var tvTime: TextView // 展示时间
    private lateinit var vReduce: View // 减少
    private lateinit var vAdd: View // 增加

    // 变量
    private val maxTime = 30 // 最大值
    private val minTime = 5 // 最小值
    private val stepTime = 5 // 步长-步进
    /**
     * Working delay, changed in steps of stepTime between minTime and maxTime, and saved only from
     * the save button.
     */
    private var delayTime = 5 // 默认初始时间为5

    private fun getLayoutResId(): Int = R.layout.activity_setting_goods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        findViews()
        bindTimeSettings()
    }

    private fun findViews() {
        mIvTitleBack = findViewById(R.id.iv_title_back)
        mTvTitle = findViewById(R.id.tv_title)
        rlLayoutTitle = findViewById(R.id.rl_layout_title)

        mIvTitleBack.setOnClickListener { finish() }
        mTvTitle.text = getString(R.string.goods_bind_setting)

        btnSave = findViewById(R.id.btn_save)

        swSubmit = findViewById(R.id.sw_goods_submit)
        swSubmit.isChecked = SpUtils.getBoolean(this, "submit", true)

        swTime = findViewById(R.id.sw_goods_time)
        rlEditTime = findViewById(R.id.rl_edit_time)
        tvTime = findViewById(R.id.tv_time)
        vReduce = findViewById(R.id.tv_time_reduce)
        vAdd = findViewById(R.id.tv_time_add)

        // 设置增加减少按钮点击区域
        DensityUtils.expandTouchArea(vReduce, 20)
        DensityUtils.expandTouchArea(vAdd, 20)
    }

    /**
     * 绑定延时相关设置
     */
    private fun bindTimeSettings() {
        // SP值为0，代表未开启延时
        val time = SpUtils.getInt(this, "request_goods_delay_time", 5)
        // A stored 0 means disabled, so the stepper restarts at minTime. For example, a stored 15
        // shows 15 with the switch on, while a stored 0 shows 5 with the switch off.
        delayTime = if (time == 0) minTime else time // 取默认值或记录的值

        // 延时开关
        swTime.isChecked = (time != 0)
        // INVISIBLE rather than GONE keeps the row's space in the layout, so toggling does not
        // shift the views around it.
        rlEditTime.visibility = if (swTime.isChecked) View.VISIBLE else View.INVISIBLE
        tvTime.text = delayTime.toString() // 默认时间
        swTime.setOnCheckedChangeListener { _, checked ->
            rlEditTime.visibility = if (checked) View.VISIBLE else View.INVISIBLE
        }

        // 减少时间
        vReduce.setOnClickListener {
            // For example, 10 steps down to 5, and further taps then do nothing.
            if (delayTime != minTime) {
                delayTime -= stepTime
                tvTime.text = delayTime.toString()
            }
        }

        // 增加时间
        vAdd.setOnClickListener {
            // For example, 25 steps up to 30, and further taps do nothing because 30 is not below
            // maxTime.
            if (delayTime < maxTime) {
                delayTime += stepTime
                tvTime.text = delayTime.toString()
            }
        }

        // 保存按钮
        btnSave.setOnClickListener {
            SpUtils.putBoolean(this, "submit", swSubmit.isChecked)
            // With the switch off, 0 is stored and the value in delayTime is dropped.
            // bindTimeSettings later reads that 0 back as disabled.
            SpUtils.putInt(this, "request_goods_delay_time", if (swTime.isChecked) delayTime else 0)
            ToastUtils.showToast(getString(R.string.settingOk))
            finish()
        }
    }
}
