/*
 * Handles taps inside the popup that a long press on a reply opens. Any tap first dismisses the
 * popup held in the shared reference of ReplyLongClickListener. A tap on the copy row then puts
 * the reply's text on the clipboard as plain text and shows the copied toast from
 * R.string.str_has_copied.
 */
package com.ixveno.light.widget.reply;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ReplyCopyClickListener extends NoDoubleClickListener {
    final ReplyLongClickListener listener;
    final ReplyBO reply;

    ReplyCopyClickListener(ReplyLongClickListener replyLongClickListener, ReplyBO replyBO) {
        this.listener = replyLongClickListener;
        this.reply = replyBO;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "v");
        // Reads the popup through the reference that ReplyLongClickListener overwrites on each
        // long press, so the popup dismissed is the one shown last.
        ReplyOperatePopupWindow replyOperatePopupWindow = (ReplyOperatePopupWindow) this.listener.popupRef.element;
        if (replyOperatePopupWindow != null) {
            replyOperatePopupWindow.dismiss();
        }
        // Taps on any other id only close the popup.
        if (view.getId() == R.id.copy_tv) {
            ClipboardManager systemService = (ClipboardManager) this.listener.fragment.getHostActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // A missing clipboard service raises a NullPointerException through the Kotlin
            // intrinsic instead of failing on the call below.
            if (systemService == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The clip is labelled "text" and holds the content of the reply this listener was
            // built for.
            systemService.setPrimaryClip(ClipData.newPlainText("text", this.reply.getContent()));
            ToastHelper.showToast(this.listener.fragment.getHostActivity(), Integer.valueOf(R.string.str_has_copied), true);
        }
    }
}
