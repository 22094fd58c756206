/*
 * Exposes ConfirmPopupWindow's nested builder as a top-level class, with a static init factory
 * callable from Java.
 */
package com.ixveno.lightlibrary.widget

import android.content.Context

/**
 * ConfirmPopupWindow's builder under its top-level name.
 */
class ConfirmPopupWindowBuilder(context: Context) : ConfirmPopupWindow.ConfirmPopupWindowBuilder(context) {
    companion object {
        @JvmStatic
        fun init(context: Context): ConfirmPopupWindowBuilder {
            return ConfirmPopupWindowBuilder(context)
        }
    }
}
