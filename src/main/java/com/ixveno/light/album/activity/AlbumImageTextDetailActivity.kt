/*
 * Shows one image-and-text album course. launch passes the course and its author as intent extras;
 * onCreate reads them, wires the back and author clicks, sets up the WebView and loads the course
 * HTML inside a fixed page template. JavaScript is enabled so that a script injected by
 * addImageClick can route each image tap to the bridge registered as imageListener. A
 * DiaryPresenter is attached last and torn down in onDestroy, after the WebView is detached and
 * destroyed. Every DiaryView result callback is left empty here.
 */
package com.ixveno.light.album.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView

import com.ixveno.light.R
import com.ixveno.light.activity.diary.mvp.DiaryPresenter
import com.ixveno.light.activity.diary.mvp.DiaryView
import com.ixveno.light.album.bean.AlbumCourseBO
import com.ixveno.light.widget.diary.DiaryUserView
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.diary.ReplyBO
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO
import kotlinx.android.synthetic.main.activity_album_image_text_detail.*

/**
 * 图文专辑课程详情
 */
class AlbumImageTextDetailActivity : BaseActivity(), DiaryView {

    // Set by parseIntent; stays null if the extra is missing or is not an AlbumCourseBO.
    private var courseBO: AlbumCourseBO? = null

    private var userBO: StudyDiaryUserBO? = null

    private var commonPresenter: DiaryPresenter? = null

    private val imageParser = HtmlImageGetter(this)

    private val onClickListener = AlbumImageTextDetailClickListener(this)

    // Injects a script that collects every img src into an array and gives each image an onclick
    // passing that array and the tapped src to window.imageListener.openImage. It needs JavaScript
    // enabled and the bridge from initWebView, and only reaches images already in the loaded page.
    fun addImageClick(webView: WebView?) {
        webView?.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                " var array=new Array(); " +
                " for(var j=0;j<objs.length;j++){ " +
                "array[j]=objs[j].src; " +
                "} " +
                " for(var i=0;i<objs.length;i++) " +
                "{" +
                " objs[i].onclick=function()  " +
                "{  " +
                " window.imageListener.openImage(array, this.src);  " +
                "} " +
                "}" +
                "})()")
    }

    // Exposed to page scripts as imageListener; the page-side call comes from the script in
    // addImageClick.
    class MyJavascriptInterface(mContext: Context) {
        var mContext: Context
        init {
            this.mContext = mContext

        }
        /**
         * Only methods carrying this annotation can be called from JavaScript on current Android
         * versions.
         */
        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        fun openImage(urlList: Array<String>, url: String) {
        }
    }


    // Null until parseIntent has found a course.
    public fun getAlbumId(): String? {
        return courseBO?.albumId
    }

    // Base64-decodes the second comma-separated part, so "a,b" decodes "b". Returns null for empty
    // input, for input with no second part (split[1] throws and is caught), for bad Base64, or
    // when BitmapFactory cannot decode the bytes.
    fun stringToBitmap(string: String?): Bitmap? {
        if (android.text.TextUtils.isEmpty(string)) {
            return null
        }
        //将字符串转换成Bitmap类型
        var bitmap: Bitmap? = null
        try {
            val split = string!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val bitmapArray: ByteArray
            bitmapArray = Base64.decode(split[1], Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return bitmap
    }

    // Wraps the course content in a full HTML page whose viewport blocks user zoom and whose CSS
    // caps img and iframe width at the screen width.
    private fun getHtmlStr(str: String?): String {
        return "<!DOCTYPE html> <html><head><meta charset=\"utf-8\"><title></title><meta content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\" name=\"viewport\" /><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><meta http-equiv=\"Pragma\" content=\"no-cache\" /><meta http-equiv=\"Cache-Control\" content=\"no-cache\" /><meta http-equiv=\"Expires\" content=\"0\" /><meta http-equiv=\"Access-Control-Allow-Origin\" content=\"*\" /><meta name=\"format-detection\" content=\"telephone=no\" /><style>body{ padding:0 0; font-size:15px; margin:0; background-color:#fff;color:#333; font-family: \"Microsoft YaHei\",\"Open Sans\",\"Helvetica Neue\",Helvetica,Arial,sans-serif; font-weight:300; word-break: break-all;}  p{text-align:left;line-height:30px; }   blockquote p{margin-top:16px;}   blockquote{padding:16px;  background-color:#f6f6f6; font-size:16px; display: block; -webkit-margin-before: 1em; -webkit-margin-after: 0em;-webkit-margin-start: 0px;-webkit-margin-end: 0px;}  img{width: auto;max-width:100%;} div{text-align:center;}  h1{font-size:24px; margin:20px 0 0 0;}  h2{margin-top:16px; font-size:21px; font-weight:bold;}   h3{font-size:19px; border-left:4px #4d8ae7 solid; padding-left:20px;} iframe,img {width: auto;max-width: 100%; } a{color:#4d8ae7;}</style></head><body> " +
                str + " </body></html>"
    }

    companion object {

        /**
         * These extra keys must match the ones parseIntent reads; bo may be null, which leaves
         * userBO null.
         */
        fun launch(context: Context, courseBO: AlbumCourseBO, bo: StudyDiaryUserBO?) {
            val intent = Intent(context, AlbumImageTextDetailActivity::class.java)
            intent.putExtra("courseBO", courseBO)
            intent.putExtra("userBO", bo)
            context.startActivity(intent)
        }
    }

    private fun initWebView() {
        webView.clearCache(true)// 清除webview的缓存
        webView.settings.apply {
            setUseWideViewPort(true)//将图片调整到适合webview的大小
            setLoadWithOverviewMode(true)// 缩放至屏幕的大小
            setBuiltInZoomControls(false)//设置页面放大缩小
            setLoadsImagesAutomatically(true)
            setJavaScriptEnabled(true)//支持(true)、屏蔽(false)js脚本
            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        }

        // The client and bridge are set before initData loads the page, because an added
        // JavaScript object only becomes visible to scripts after the next page load.
        webView.webViewClient = AlbumImageTextWebViewClient(this)

        // This name must match window.imageListener in the addImageClick script.
        webView.addJavascriptInterface(MyJavascriptInterface(this), "imageListener")

    }

    private fun initData() {
        diaryUserView.setShowDelBtn(false)
        diaryUserView.setShowVerify(true)
        diaryUserView.setData(userBO, null, DiaryUserView.TYPE_SIZE1)

        tv_title.text = courseBO?.title
        webView.loadData(getHtmlStr(courseBO?.content), "text/html; charset=UTF-8", null)
    }

    private fun initView() {
        iv_back.setOnClickListener(onClickListener)
        diaryUserView.setOnClickListener(onClickListener)
    }

    private fun parseIntent() {
        // The safe cast yields null instead of throwing when the extra is absent or of another
        // type.
        courseBO = intent?.getSerializableExtra("courseBO") as? AlbumCourseBO
        userBO = intent?.getSerializableExtra("userBO") as? StudyDiaryUserBO
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        // The layout must be set before the init calls, since the synthetic view properties look
        // up views in it; parseIntent must precede initData, which reads the parsed beans.
        setContentView(R.layout.activity_album_image_text_detail)
        parseIntent()
        initView()
        initWebView()
        initData()
        initPresenter()
    }

    // The WebView is removed from the view tree by clearing all of its parent's children, which
    // also removes any siblings, before destroy() is called.
    override fun onDestroy() {
        webView?.let {
            val parent = it.parent
            if (parent is ViewGroup) {
                parent.removeAllViews()
            }
        }
        webView?.let {
            it.destroy()
        }

        super.onDestroy()
        // The presenter is stopped, detached from this view and dropped so it holds no reference
        // to the finished activity.
        commonPresenter?.onDestroy()
        commonPresenter?.detachView()
        commonPresenter = null
    }

    override fun getTag() = "图文专辑课程详情页"

    override fun getRootView() = iv_back

    private fun initPresenter() {
        commonPresenter = DiaryPresenter()
        commonPresenter?.attachView(this)
        commonPresenter?.onCreate()
    }

    // Gives the presenter this activity as its host.
    override fun getAct(): Activity = this@AlbumImageTextDetailActivity

    // These DiaryView callbacks have empty bodies, so delete, post, share, like, unlike and reply
    // results change nothing on this screen.
    override fun deleteSuccess(diaryId: Long) {

    }

    override fun postSuccess(data: StudyDiaryBO?) {

    }

    override fun shareSuccess(diaryId: Long) {

    }

    override fun likeSuccess(diaryId: Long) {

    }

    override fun cancelLikeSuccess(diaryId: Long) {

    }

    override fun replySuccess(diaryId: Long, data: ReplyBO?) {

    }

}
