/*
 * Opens the photo gallery when an image message is tapped. It receives the session's image
 * messages from IMUtils and turns each attachment into a gallery item through the activity. It
 * records which of them was tapped and launches PhotoGalleryActivity from the model's context, or
 * shows a toast when no item could be built.
 */
package com.ixveno.light.msg.activity;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.light.bean.PhotoGalleryBO;

import java.util.ArrayList;

class ImageGalleryCallback implements IMUtils.DataCallback {

    final P2PConversationActivity activity;
    final IMMessage message;
    final RefreshModel model;

    ImageGalleryCallback(P2PConversationActivity activity, IMMessage message, RefreshModel model) {
        this.activity = activity;
        this.message = message;
        this.model = model;
    }

    @Override
    public void onDataListener(Object objects) {
        // Each element is assumed to be an IMMessage with an ImageAttachment; anything else fails
        // the casts below with ClassCastException.
        ArrayList<IMMessage> msgs = (ArrayList) objects;
        ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();
        ArrayList<PhotoGalleryBO> photoList = new ArrayList<>();
        Intent intent = new Intent();
        // With a null or empty list, the gallery falls back to the tapped image alone, at position
        // 0.
        if (msgs != null && msgs.size() > 0) {
            for (int i = 0; i < msgs.size(); i++) {
                IMMessage msg = msgs.get(i);
                ImageAttachment attachment = (ImageAttachment) msg.getAttachment();
                // Matched with isTheSame, not by reference; the stored position is the index in
                // photoList.
                if (msg.isTheSame(message)) {
                    // Read before the add, so attachments that built no item shift the index: with
                    // messages [a (no item), b, tapped c], a is skipped, b becomes 0, and 1 is
                    // stored for c.
                    intent.putExtra("HAS_CLICK_POSITION", photoList.size());
                }
                PhotoGalleryBO photo = activity.buildPhotoGalleryBO(attachment);
                if (photo != null) {
                    photoList.add(photo);
                }
            }
        } else {
            PhotoGalleryBO photo = activity.buildPhotoGalleryBO(imageAttachment);
            if (photo != null) {
                photoList.add(photo);
            }
            intent.putExtra("HAS_CLICK_POSITION", 0);
        }
        // The gallery only opens when there is at least one item; otherwise the toast says the
        // image has expired or been deleted.
        if (photoList.size() > 0) {
            Context context = model.getContext();
            intent.putExtra("SELECTED_IMAGES_LIST", photoList);
            intent.putExtra("SHOW_CLICK_POSITION", false);
            // Passes the launching screen's class name so the gallery knows its parent.
            intent.putExtra("PARENT_ACTIVITY", context.getClass().getCanonicalName());
            intent.setClass(context, PhotoGalleryActivity.class);
            context.startActivity(intent);
        } else {
            activity.showToast("该图片已过期，或被删除", false);
        }
    }
}
