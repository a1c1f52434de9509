/*
 * Shows a support conversation page in a Tencent X5 WebView and opens it by POSTing form-encoded
 * client details to talkUrl. initWebView attaches the clients and then calls postClientInfo. When
 * the page asks for a file, the chrome client stores the WebView's callback and launches an image
 * picker. The picked result comes back through onActivityResult into handleFileChooserResult,
 * which answers that callback and then clears it. onDestroy detaches and destroys the WebView.
 */
package com.calvirio.boundtick.home.mine

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.calvirio.boundtick.R
import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.common.CommonActivity
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmanager.util.WifiUtils
import com.calvirio.boundtick.util.CommonUtils
import com.calvirio.boundtick.util.DeviceUtils
import com.calvirio.common.utils.SpUtils
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.net.URLEncoder

class TalkWebViewActivity: CommonActivity() {

    private var rootLayout: LinearLayout? = null
    private var webView: WebView? = null
    /**
     * Shared between onShowFileChooser and onActivityResult; it is reset to null after each reply,
     * so each request is answered only once.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri?>>? = null
    /**
     * Used only as the POST target in postClientInfo; nothing else loads this address.
     */
    private val talkUrl: String = "https://support.qq.com/product/YOUR_PRODUCT_ID"

    /**
     * 文件选择器的 requestCode
     */
    private val fileChooserRequestCode = 10000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initWebView()
    }

    private fun getLayoutId(): Int {
        return R.layout.activity_talk
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.text_talk)

        rootLayout = findViewById(R.id.root)
        webView = findViewById(R.id.web_view)

        val webSettings = webView?.settings
        webSettings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        webView?.webViewClient = TalkWebViewClient()
        webView?.webChromeClient = object : WebChromeClient() {
            // Returning true tells the WebView the app will answer filePathCallback itself; the
            // callback is stored first so the result handler can reply to it.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri?>>?, fileChooserParams: FileChooserParams?): Boolean {
                fileChooserCallback = filePathCallback
                openFileChooser()
                return true
            }
        }
        // Called last, after both clients are attached, so the first page load already uses them.
        postClientInfo()
    }

    /**
     * 处理文件选择结果
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The handler ignores results with another request code, and results that arrive when no
        // callback is pending.
        if (requestCode != fileChooserRequestCode || fileChooserCallback == null) {
            return
        }
        var results: Array<Uri?>? = null
        if (resultCode == Activity.RESULT_OK && data != null) {
            val dataString = data.dataString
            val clipData = data.clipData
            // With multiple selection, each clip item gives one URI; for example, three picked
            // images give an array of three.
            if (clipData != null) {
                results = arrayOfNulls(clipData.itemCount)
                for (i in 0 until clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    results[i] = item.uri
                }
            }
            // When the intent also carries dataString, its single URI replaces any array built
            // from clipData.
            if (dataString != null) results = arrayOf(Uri.parse(dataString))
        }
        // results is still null when the user cancelled or the intent has no data, and the page
        // receives that null.
        fileChooserCallback!!.onReceiveValue(results)
        fileChooserCallback = null
    }

    /**
     * 打开系统的文件选择器
     */
    private fun openFileChooser() {
        val chooserIntent = Intent(Intent.ACTION_GET_CONTENT)
        chooserIntent.addCategory(Intent.CATEGORY_OPENABLE)
        // Only image content is offered in the picker.
        chooserIntent.type = "image/*"
        startActivityForResult(Intent.createChooser(chooserIntent, "Image Chooser"), fileChooserRequestCode)
    }

    //Webview client
    class TalkWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            super.shouldOverrideUrlLoading(view, url)
            view.loadUrl(url)
            return true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with the picker code go to handleFileChooserResult only while a callback is
        // waiting.
        if (requestCode == fileChooserRequestCode) {
            if (fileChooserCallback == null) return
            if (fileChooserCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data)
            }
        } else {
            // Any other result that arrives while a callback is pending answers it with null, so
            // the page's file input is not left waiting.
            if (fileChooserCallback != null) {
                fileChooserCallback?.onReceiveValue(null)
                fileChooserCallback = null
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is removed from the root layout before destroy(), and the field is then
        // cleared.
        rootLayout?.removeAllViews()
        webView?.destroy()
        webView = null
    }

    /**
     * 同步客户端信息
     */
    private fun postClientInfo() {
        // Each stored value falls back to "unKnow" when its key is absent.
        val customerStoreCode: String = SpUtils.getString(this, "customerStoreCode", "unKnow")
        val storeCode: String = SpUtils.getString(MyApplication.getContext(), "store_code", "unKnow")
        val user      = SpUtils.getString(this, "user_name", "unKnow")
        // netType is "wifi" when WifiUtils.isWifi is true; any other connection is sent as "4G".
        // customInfo joins the three stored values into one encoded field, for example
        // "merchant:A1 storeCode:S2 user:u1".
        val clientInfo  = "clientInfo=${enc(ApiEndpoints.HOST)}&clientVersion=${enc(CommonUtils.getAppVersionName(this))}&os=${enc("${DeviceUtils.getDeviceBrand()} ${DeviceUtils.getSystemModel()}")}&osVersion=${enc(DeviceUtils.getSystemVersion())}&netType=${if(WifiUtils.isWifi(this)) "wifi" else "4G" }&imei=${enc(DeviceUtils.getIMEI(this))}&customInfo=${enc("merchant:${customerStoreCode} storeCode:${storeCode} user:${user}")}"
        // The form string is sent as the POST body; webView!! throws if the layout has no
        // web_view.
        webView!!.postUrl(talkUrl, clientInfo.toByteArray())
    }

    /**
     * URLEncoder turns spaces into '+' and ':' into %3A, so "merchant:A1 storeCode:S2" becomes
     * "merchant%3AA1+storeCode%3AS2"; a null value is encoded as the text "null".
     */
    private fun enc(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8")
}
