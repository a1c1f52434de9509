/*
 * Shows a web page or an HTML snippet in a WebView, with a title bar back button and full-screen
 * video support. onCreate reads the page address and title from the launching Intent. A page
 * address gets encrypted user fields from SpUtils appended and is loaded. Otherwise the shared
 * RICH_TEXT_CONTENT string is loaded as HTML; that field also decides whether the progress dialog
 * is shown and whether images are scaled after load. chromeClient and
 * showCustomView/exitCustomView manage a black full-screen container for video, and the lifecycle
 * methods turn JavaScript on and off.
 */
package com.calvirio.boundtick.home

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.CommonActivity
import com.calvirio.boundtick.util.DESUtils
import com.calvirio.common.log.Logger
import com.calvirio.common.utils.SpUtils
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class BannerWebViewActivity : CommonActivity() {

    private var url: String? = null
    private var title: String? = null

    /**
     * Assigned in onCreate before any settings, client or load call touches it, so every other
     * method assumes onCreate has run.
     */
    private lateinit var webView: WebView

    private lateinit var titleView: TextView

    //视屏播放
    private var customViewContainer: FrameLayout? = null

    //用于视屏播放后的退出,系统标记接口
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null

    /**
     * Forwards full-screen requests from page content to showCustomView and exitCustomView, which
     * keep customViewContainer and customViewCallback in step.
     */
    private val chromeClient = object : WebChromeClient() {
        override fun onShowCustomView(
            view: View?,
            callback: IX5WebChromeClient.CustomViewCallback?
        ) {
            super.onShowCustomView(view, callback)
            showCustomView(view, callback)
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            exitCustomView()
        }
    }

    companion object {
        const val H5URL = "H5Url"
        const val H5TITLE = "title"
        /**
         * Set by the caller before this activity is started and cleared in onDestroy, so the next
         * launch does not see old content.
         */
        @JvmField//为了JAVA调用
        var RICH_TEXT_CONTENT : String?= null  //富文本内容

    }

    /**
     * 加密用户信息参数
     */
    private fun getEncryptedUserParams(): String {
        // Builds uid=…&uname=…&orgCode=…&orgName=…&shopCode=…&shopName=… from the stored values,
        // each defaulting to an empty string, so the keys are present even when logged out.
        var clearTextParams = ""
        // 获取用户登录信息
        val userId = SpUtils.getString(this, "user_id", "")
        val userName = SpUtils.getString(this, "user_name", "")
        val orgCode = SpUtils.getString(this, "customerStoreCode", "")
        val orgName = SpUtils.getString(this, "merchant_name", "")
        val shopCode = SpUtils.getString(this, "store_code", "")
        val shopName = SpUtils.getString(this, "store_name", "")
        clearTextParams += "uid="
        clearTextParams += userId
        clearTextParams += "&"
        clearTextParams += "uname="
        clearTextParams += userName
        clearTextParams += "&"
        clearTextParams += "orgCode="
        clearTextParams += orgCode
        clearTextParams += "&"
        clearTextParams += "orgName="
        clearTextParams += orgName
        clearTextParams += "&"
        clearTextParams += "shopCode="
        clearTextParams += shopCode
        clearTextParams += "&"
        clearTextParams += "shopName="
        clearTextParams += shopName
        // DES加密
        return DESUtils.encrypt(DESUtils.PASSWORD, clearTextParams)
    }



    /**
     * 获取请求参数
     */
    private fun getQueryParams(): String {
        // With url "page" this yields "?&uid=<cipher>"; with "page?a=1" it yields "&uid=<cipher>",
        // giving "page?a=1&uid=<cipher>" once onCreate appends it to url.
        val builder = StringBuilder()
        builder.append(if (url?.contains("?") == true) "" else "?")
        builder.append("&")
        builder.append("uid=")
        builder.append(getEncryptedUserParams())
        return builder.toString()
    }




    /**
     * Does nothing unless showCustomView created a container. Otherwise it detaches the container
     * from the decor view and only then tells the callback the custom view is hidden.
     */
    private fun exitCustomView() {
        if (customViewContainer == null) {
            return
        }

        val decor = window?.decorView as? FrameLayout

        // 不指定屏幕方向
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        customViewContainer?.removeAllViews()
        decor?.removeView(customViewContainer)

        // Cleared so showCustomView will accept the next full-screen request.
        customViewContainer = null

        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }

    /**
     * Builds a javascript: URL that sets maxWidth '100%' and height 'auto' on every img element,
     * then runs it in the current page. onPageFinished calls it only for rich-text content.
     */
    private fun scaleImages() {
        val builder = StringBuilder()
        builder.append("javascript")
        builder.append(":")
        builder.append("(")
        builder.append("function")
        builder.append("(")
        builder.append(")")
        builder.append("{")
        builder.append("var")
        builder.append(" ")
        builder.append("objs")
        builder.append(" ")
        builder.append("=")
        builder.append(" ")
        builder.append("document")
        builder.append(".")
        builder.append("getElementsByTagName")
        builder.append("(")
        builder.append("'")
        builder.append("img")
        builder.append("'")
        builder.append(")")
        builder.append(";")
        builder.append("for")
        builder.append("(")
        builder.append("var")
        builder.append(" ")
        builder.append("i")
        builder.append("=")
        builder.append("0")
        builder.append(";")
        builder.append("i")
        builder.append("<")
        builder.append("objs")
        builder.append(".")
        builder.append("length")
        builder.append(";")
        builder.append("i")
        builder.append("++")
        builder.append(")")
        builder.append("{")
        builder.append("var")
        builder.append(" ")
        builder.append("img")
        builder.append("=")
        builder.append("objs")
        builder.append("[")
        builder.append("i")
        builder.append("]")
        builder.append(";")
        // 宽度设置成最大
        builder.append("img")
        builder.append(".")
        builder.append("style")
        builder.append(".")
        builder.append("maxWidth")
        builder.append(" ")
        builder.append("=")
        builder.append(" ")
        builder.append("'")
        builder.append("100%")
        builder.append("'")
        builder.append(";")
        // 高度自适应
        builder.append("img")
        builder.append(".")
        builder.append("style")
        builder.append(".")
        builder.append("height")
        builder.append(" ")
        builder.append("=")
        builder.append(" ")
        builder.append("'")
        builder.append("auto")
        builder.append("'")
        builder.append(";")
        builder.append("}")
        builder.append("}")
        builder.append(")")
        builder.append("(")
        builder.append(")")
        val js = builder.toString()
        webView.loadUrl(js)
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSettings() {
        // Needed for the script injected by scaleImages; onStop and onResume turn this off and
        // back on later.
        webView.settings.javaScriptEnabled = true
        //支持页面缩放
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false

        //不使用缓存
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // 文件访问权限，包含 file:/ 连接
        webView.settings.allowFileAccess = true
        //是否使用 window.open 打开新页面。
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        //是否加载图片资源
        webView.settings.loadsImagesAutomatically = true

        //默认的文本编码名称
        webView.settings.defaultTextEncodingName = "utf-8"
        //是否显示垂直滚动
        webView.isVerticalScrollBarEnabled = false
        //是否显示水平
        webView.isHorizontalScrollBarEnabled = false
        //WebView的硬件加速
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.settings.domStorageEnabled = true
        //允许加载混合资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.settings.mixedContentMode = 0/*WebSettings.MIXED_CONTENT_ALWAYS_ALLOW*/
        }
        //是否应启用块 网络映像资源。 默认为false（false 表示允许网络资源），如果为true表示不加载网络图片
        webView.settings.blockNetworkImage = false

        //初始化浏览器驱动
        webView.webChromeClient = chromeClient
    }


    private fun initWebViewClient() {

        webView.webViewClient = object : WebViewClient() {

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                //关闭圆形进度条
                hideProgress()
                //富文本内容 修改img标签宽高
                if(RICH_TEXT_CONTENT!=null){
                    scaleImages()
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                //非加载富文本 才显示进度条
                if(RICH_TEXT_CONTENT==null){
                    showProgress()
                    mDialog.setCancelable(true)
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Hides the dialog so a failed load does not leave it on screen, since
                // onPageFinished may not be the only callback that arrives.
                hideProgress()
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
                //证书校验失败时取消加载
                handler?.cancel()
            }

            override fun onRenderProcessGone(view: WebView?, detail: WebViewClient.RenderProcessGoneDetail?): Boolean {
                return super.onRenderProcessGone(view, detail)
            }

            // Addresses with one of the listed schemes go to whichever app handles them through
            // ACTION_VIEW. If startActivity throws, for example ActivityNotFoundException when no
            // app is installed, the exception is swallowed and true is still returned, so the
            // WebView never tries to load that scheme itself. Every other address is loaded in
            // this same WebView, and the method always returns true.
            override fun shouldOverrideUrlLoading(view: WebView, url: String):Boolean {
                try {
                    if (url.startsWith("weixin://")
                        || url.startsWith("alipays://")
                        || url.startsWith("mailto:")
                        || url.startsWith("tel:")
                        || url.startsWith("dianping://")
                        ||url.startsWith("baiduboxlite://") //baidu网盘特殊处理
                        ||url.startsWith("baiduboxapp://")
                    ) {
                        //处理协议
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }
                } catch (ignored: Exception) {
                    return true
                }
                view.loadUrl(url)
                return true
            }

        }
    }

    private fun onBackClick(
        activity: BannerWebViewActivity,
        view: View
    ) {
        // Steps back through the WebView history first and closes the activity only when there is
        // no page to return to.
        if(activity.webView.canGoBack()) {
            activity.webView.goBack() // 后退
        }else {
            activity.finish()
        }
    }

    private fun showCustomView(
        view: View?,
        callback: IX5WebChromeClient.CustomViewCallback?
    ) {

        // Only one custom view is kept at a time; a second request is refused at once by reporting
        // it hidden.
        if (customViewContainer != null) {
            callback?.onCustomViewHidden()
            return
        }

        customViewContainer = FrameLayout(this).apply {
            setBackgroundColor(Color.BLACK)
        }
        customViewCallback = callback

        // The view goes into the container before the container is attached to the decor view,
        // where it covers the whole window, including the title bar.
        customViewContainer?.addView(view)
        val decor = window?.decorView as? FrameLayout

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED //不指定屏幕方向
        decor?.addView(customViewContainer)//添加到decorView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_banner_web_view)
        webView = findViewById(R.id.web_view_content)
        titleView = findViewById(R.id.tv_title)
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            onBackClick(this, it)
        }
        // H5URL takes priority: RICH_TEXT_CONTENT is used only when no address was passed, and
        // with neither the activity closes.
        url = intent.getStringExtra(H5URL)
        title = intent.getStringExtra(H5TITLE)

        //初始化 webSettings
        initWebSettings()
        initWebViewClient()

        if(url!=null){
            titleView.text=title
            webView.loadUrl(url+getQueryParams())
            Logger.d("BannerWebViewActivity",url+getQueryParams())
        }else if(RICH_TEXT_CONTENT!=null&&RICH_TEXT_CONTENT!!.isNotEmpty()){
            //加载富文本内容
            webView.loadDataWithBaseURL(null, RICH_TEXT_CONTENT!!, "text/html", "utf-8", null)
        }else{
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy();
        // Clears the shared content so a later launch with only an address does not skip its
        // progress dialog or scale its images.
        RICH_TEXT_CONTENT = null//置空
        //清除webView缓存
        try {
            webView.clearCache(true)
            webView.destroy()
        } catch (ignored: java.lang.Exception) {

        }
    }

    /**
     * Hardware back follows the same rule as the title bar back button; with no history it falls
     * through to the default, which finishes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode== KeyEvent.KEYCODE_BACK){
            //点击了返回键
            if(webView.canGoBack()){
                webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        // Turns JavaScript back on after onStop disabled it; on first start this repeats the
        // setting from initWebSettings.
        webView.settings.javaScriptEnabled = true
    }

    override fun onStop() {
        super.onStop()
        // Scripts cannot run while the activity is not visible.
        webView.settings.javaScriptEnabled = false
    }
}
