/*
 * OkHttp callback that saves a downloaded body to a file in StoragePaths.TIMING_TEMP. Every
 * outcome is posted to the main handler as a runnable that is given this instance: error on
 * network failure or a non-success status, download-finish with the file, cancel on any exception
 * during the copy, and finish-callback if closing a stream throws.
 */
package com.ixveno.light.download

import com.ixveno.lightlibrary.common.StoragePaths
import com.ixveno.lightlibrary.util.MainThreadUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class MediaDownloadCallback(
    @JvmField val callback: () -> Unit,
    val url: String,
    val useMp4Suffix: Boolean,
    @JvmField val onResult: (String) -> Unit
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        MainThreadUtils.getMainHandler().post(ErrorCallbackRunnable(this))
    }

    override fun onResponse(call: Call, response: Response) {
        val buffer = ByteArray(2048)
        var inputStream: InputStream? = null
        var fileOS: FileOutputStream? = null
        try {
            // Names the file after the last path segment of the URL. For example ".../v/clip"
            // becomes "clip.mp4" when useMp4Suffix is set, and "clip" otherwise.
            val fileName = url.substring(url.lastIndexOf('/') + 1) + if (useMp4Suffix) ".mp4" else ""
            val file = File(StoragePaths.TIMING_TEMP, fileName)
            // Returns before any stream is opened; the finally block still runs but has nothing to
            // close.
            if (!response.isSuccessful) {
                MainThreadUtils.getMainHandler().post(ErrorCallbackRunnable(this))
                return
            }
            inputStream = response.body()!!.byteStream()
            fileOS = FileOutputStream(file)
            var len: Int
            // Copies the body in chunks of up to 2048 bytes until read returns -1.
            while (inputStream.read(buffer).also { len = it } != -1) {
                fileOS.write(buffer, 0, len)
            }
            fileOS.flush()

            MainThreadUtils.getMainHandler().post(DownloadFinishRunnable(this, file))
        } catch (e: Exception) {
            MainThreadUtils.getMainHandler().post(CancelCallbackRunnable(this))
        } finally {
            try {
                // The nested finally closes fileOS even when closing inputStream throws. A close
                // failure can post its runnable after the finish runnable has already been posted.
                try {
                    inputStream?.close()
                } finally {
                    fileOS?.close()
                }
            } catch (e: IOException) {
                MainThreadUtils.getMainHandler().post(FinishCallbackRunnable(this))
            }
        }
    }
}
