/*
 * Holds mutable upload state: whether an upload is running, and its type code.
 */
package com.ixveno.light.treehole.intercom

data class WallUploadStateBO(
    var isUploading: Boolean,
    var uploadType: Int
)
