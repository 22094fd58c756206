/*
 * Shows page load progress and titles on the host activity's UI, and sends the page's file pickers
 * through startActivityForResult. Pending upload callbacks are kept on host.activity:
 * filePathCallback goes with request code 100 and uploadMessage with code 2. The activity's result
 * handling must deliver to these callbacks and clear them.
 */
package com.ixveno.light.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.ixveno.light.ViewIds
import com.ixveno.lightlibrary.util.MainThreadUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class X5ChromeClient(@JvmField internal val host: TitleSetterProvider) : WebChromeClient() {

    override fun onProgressChanged(webView: WebView?, newProgress: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            host.activity.findViewById<ProgressBar>(ViewIds.progress).progress = newProgress
            host.activity.findViewById<ProgressBar>(ViewIds.progress).postInvalidate()
            // The bar stays visible while loading and is hidden once progress reaches 100.
            host.activity.findViewById<ProgressBar>(ViewIds.progress).visibility =
                if (newProgress == 100) View.GONE else View.VISIBLE
        }
        super.onProgressChanged(webView, newProgress)
    }

    override fun onReceivedTitle(webView: WebView?, title: String?) {
        super.onReceivedTitle(webView, title)
        // Empty or null titles are ignored, so the title already shown stays.
        if (!TextUtils.isEmpty(title)) {
            MainThreadUtils.runOnMainThread(SetTitleTask(this, title))
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // A callback that is still pending is answered with null first, so the earlier page
        // request ends instead of being silently replaced.
        if (host.activity.filePathCallback != null) {
            host.activity.filePathCallback?.onReceiveValue(null)
            host.activity.filePathCallback = null
        }
        host.activity.filePathCallback = filePathCallback
        val intent = fileChooserParams?.createIntent()
        return try {
            host.activity.startActivityForResult(intent, 100)
            true
        } catch (e: ActivityNotFoundException) {
            // Clearing the callback and returning false tells the WebView that no chooser was
            // shown.
            host.activity.filePathCallback = null
            Toast.makeText(host.activity.baseContext, "打开文件选择器失败！", Toast.LENGTH_LONG).show()
            false
        }
    }

    /**
     * Entry point for a picker that returns a single Uri, limited to images; its callback is kept
     * in uploadMessage for request code 2.
     */
    override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        host.activity.uploadMessage = uploadMsg
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        val intent = Intent.createChooser(i, "选择图片")
        host.activity.startActivityForResult(intent, 2)
    }
}
