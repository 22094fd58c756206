/*
 * Returns true for every link, so the web view follows none of them itself, and after each page
 * finishes it asks the detail activity to add its image click handling.
 */
package com.ixveno.light.album.activity

import android.webkit.WebView
import android.webkit.WebViewClient

class AlbumImageTextWebViewClient(private val activity: AlbumImageTextDetailActivity): WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url?.startsWith("http")
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.addImageClick(view)
    }
}
