/*
 * Runnable that joins the image URI list into one string, with each item separated by ", ", and
 * passes it to the ImageUploadListener callback.
 */
package com.ixveno.light.report.fragment

internal class JoinAndInvokeTask(imageUploadListener: ImageUploadListener, imgUriList: List<*>) : Runnable {
    private val imgUriList: List<*> = imgUriList
    private val imageUploadListener: ImageUploadListener = imageUploadListener

    override fun run() {
        imageUploadListener.callback(imgUriList.joinToString { it.toString() })
    }
}
