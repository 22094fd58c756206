/*
 * Rewrites the clipboard text through the emoji converter each time the primary clip changes while
 * the comment screen's clipboard is set. It reads the text of the first clip item, then replaces
 * the clip with a plain-text clip holding the parsed result.
 */
package com.ixveno.light.activity.diary;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.widget.emoji.EmojiConverter;

/**
 * Replaces the clipboard's text with its emoji-parsed form whenever the primary clip changes.
 */
class PrimaryClipEmojiListener implements ClipboardManager.OnPrimaryClipChangedListener {
    final StudyDiaryCommentActivity activity;

    PrimaryClipEmojiListener(StudyDiaryCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClipChanged() {
        if (activity.clipboard == null) {
            return;
        }
        // The listener unregisters itself before writing, because setPrimaryClip fires a primary
        // clip change again and would otherwise call this method recursively.
        activity.clipboard.removePrimaryClipChangedListener(this);
        // Only the first item of the clip is read, so any further items are dropped when the clip
        // is replaced.
        ClipData.Item primaryClipData = activity.clipboard.getPrimaryClip().getItemAt(0);
        CharSequence primaryClipText = primaryClipData.getText();
        if (primaryClipText == null) {
            // A clip with no text, such as a URI-only item, is left as it is, but the listener
            // must still be re-registered before returning.
            activity.clipboard.addPrimaryClipChangedListener(this);
            return;
        }
        String clipboardText = primaryClipText.toString();
        activity.clipboard.setPrimaryClip(ClipData.newPlainText("text",
                EmojiConverter.getInstance(BaseApplication.app).parseEmoji(clipboardText)));
        // Registered again only after the new clip is set, so the change caused by this write is
        // not handled.
        activity.clipboard.addPrimaryClipChangedListener(this);
    }
}
