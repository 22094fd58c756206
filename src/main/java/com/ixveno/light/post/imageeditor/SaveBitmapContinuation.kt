package com.ixveno.light.post.imageeditor

import android.graphics.Bitmap
import android.net.Uri
import kotlin.jvm.internal.Ref

// Bitmaps with an aspect ratio beyond 3:1 are not passed on
suspend fun saveBitmapContinuation(
    fragment: PictureEditFragment,
    src: Ref.ObjectRef<Bitmap?>
): Uri? = if (src.element != null && (src.element!!.width > 3 * src.element!!.height || src.element!!.height > 3 * src.element!!.width
    )
) {
    // A 301x100 bitmap is replaced with null; 300x100, exactly 3:1, is passed on.
    fragment.saveBitmap(null)
} else {
    fragment.saveBitmap(src.element)
}
