/*
 * Empty paths are absent, paths starting with "http" count as present without checking, others
 * must exist locally.
 */
package com.ixveno.light.identify.bean

import android.text.TextUtils
import java.io.File

/**
 * 判断文件路径是否存在
 */
fun isPathExist(path: String?): Boolean {
    if (TextUtils.isEmpty(path)) {
        return false
    }
    return if (path!!.startsWith("http")) {
        true
    } else {
        File(path).exists()
    }
}
