/*
 * Builds one UploadBean per ImageItem, in list order, with its imagePath and fileType 1, then
 * sends the whole list to the application's OssUploader in a single uploadMultiFiles call whose
 * results go to the callback.
 */
package com.ixveno.light.api

import com.ixveno.light.bean.ImageItem
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.bean.UploadBean
import com.ixveno.lightlibrary.upload.callback.FileListCallback
import com.ixveno.lightlibrary.upload2.OssUploader

/**
 * 多图上传
 */
suspend fun ImageUploadCoroutine(
    imgs: ArrayList<ImageItem>,
    callback: FileListCallback
) {
    val arrayList = ArrayList<UploadBean>()
    imgs.forEach {
        arrayList.add(UploadBean().apply {
            filePath = it.imagePath
            fileType = 1
        })
    }

    OssUploader.getInstance(BaseApplication.app)
        .uploadMultiFiles(arrayList, callback)
}
