/*
 * Handles JPush callbacks; connection changes, custom messages, button clicks and arriving
 * notifications are only logged. When a notification is opened, the handler reads customerCode,
 * storeCode and sendTag from its extras and routes them by the activities tracked in
 * ActivityStackManager. An open HomepageActivity gets them through startToSystemMonitorActivity,
 * an open LoginActivity through setPushExtraMessage, and with neither open LoginActivity is
 * launched with them as intent extras.
 */
package com.calvirio.boundtick.common

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.calvirio.boundtick.home.HomepageActivity
import com.calvirio.boundtick.login.LoginActivity
import com.calvirio.common.utils.ContextUtils

import org.json.JSONException
import org.json.JSONObject

class JpushReceiver : JPushMessageReceiver() {
    private val TAG: String = "PushMessageReceiver"
    /**
     * 和JPush服务器连接状态发生变化时的回调
     *
     * @param isConnected true表示连接成功，false表示连接断开
     */
    override fun onConnected(context: Context?, isConnected: Boolean) {
        super.onConnected(context, isConnected)
        Log.e(TAG, "[onConnected isConnected] $isConnected")
    }

    /**
     * 收到自定义消息时的回调
     * @param context   上下文对象
     * @param customMessage 收到的自定义消息@CustomMessage
     */
    override fun onMessage(context: Context, customMessage: CustomMessage) {
        Log.e(TAG, "[onMessage] $customMessage")
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮")
    }

    /**
     * 收到消息通知时
     * @param context   上下文对象
     * @param message 收到的通知
     */
    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] $message")
    }

    /**
     * 用户点击通知：交给已打开的首页或登录页处理，否则启动登录页
     * @param context   上下文对象
     * @param message 收到的通知
     */
    @Throws(JSONException::class)
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        Log.d(TAG, message.toString())

        var homepageActivity: Activity? = null
        var loginActivity: Activity? = null
        // The whole stack is scanned from bottom to top, so if several instances of one type are
        // tracked, the one nearest the top wins.
        ActivityStackManager.activityStack.forEach {
            if (it is HomepageActivity) {
                homepageActivity = it
            }
            if (it is LoginActivity) {
                loginActivity = it
            }
        }
       // The extras are parsed as a JSON object; malformed JSON throws JSONException, and any
       // missing key becomes an empty string through optString.
       val jsonObject = JSONObject(message.notificationExtras)
        //客户code
        val customerCode = jsonObject.optString("customerCode", "")
        //门店code
        val storeCode = jsonObject.optString("storeCode", "")
        val sendTag = jsonObject.optString("sendTag", "")
        // HomepageActivity takes precedence: if both activities are tracked, LoginActivity is not
        // told.
        if (homepageActivity != null) {
            (homepageActivity as HomepageActivity).startToSystemMonitorActivity(customerCode, storeCode, sendTag)
        } else if (loginActivity != null) {
            (loginActivity as LoginActivity).setPushExtraMessage(customerCode, storeCode, sendTag)
        } else {
            val intent = Intent()
            intent.component = ComponentName(ContextUtils.getContext(), "com.calvirio.boundtick.login.LoginActivity")
            // NEW_TASK lets the activity start from a context that is not an activity; the three
            // values reach LoginActivity under the intent_ keys.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("intent_merchant_code", customerCode)
            intent.putExtra("intent_store_code", storeCode)
            intent.putExtra("intent_send_tag", sendTag)
            ContextUtils.getContext().startActivity(intent)
        }
    }
}
