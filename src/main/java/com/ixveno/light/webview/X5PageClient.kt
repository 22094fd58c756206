/*
 * After a page loads in the album page type, passes a JSON object with title and content to the
 * page's defaultValue JavaScript function. The album course is used first, the album post data
 * only when there is no course, and nothing is sent when neither exists.
 */
package com.ixveno.light.webview

import com.google.gson.JsonObject
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.ixveno.light.ViewIds

class X5PageClient(private val activity: X5WebViewActivity) : WebViewClient() {

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        if (activity.fromType == PageType.TYPE_ALBUM) {
            val albumCourse = activity.albumCourse()
            val p = if (albumCourse != null) {
                albumCourse.title to albumCourse.content
            } else {
                val albumPostData = activity.albumPostData()
                if (albumPostData != null) {
                    albumPostData.title to albumPostData.content
                } else {
                    null
                }
            }
            if (p != null) {
                val gson = JsonObject()
                gson.addProperty("title", p.first)
                gson.addProperty("content", p.second)
                // escape for embedding inside a single-quoted JS string literal
                activity.findViewById<X5WebView>(ViewIds.webView)
                    .loadUrl(
                        "javascript:defaultValue('" +
                            gson.toString().replace("\\", "\\\\").replace("'", "\\'") + "')"
                    )
            }
        }
    }
}
