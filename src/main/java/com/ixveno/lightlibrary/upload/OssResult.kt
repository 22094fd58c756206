/*
 * Holds the outcome of one upload: a success flag, sn, file ID, URL and an error code and message,
 * all mutable. toString prints them under the label OssResultBO.
 */
package com.ixveno.lightlibrary.upload

data class OssResult(
        var result: Boolean,
        var sn: String,
        var fileID: Int,
        var url: String,
        var errorCode: Int,
        var errorMsg: String
) {
    override fun toString(): String {
        return "OssResultBO(" +
                "result=$result, " +
                "sn=$sn, " +
                "fileID=$fileID, " +
                "url=$url, " +
                "errorCode=$errorCode, " +
                "errorMsg=$errorMsg" +
                ")"
    }
}
