/*
 * Receives the image messages queried for a chat and opens PhotoGalleryActivity on them. Each
 * message's image attachment is turned into a PhotoGalleryBO by NewTeamActivity, and the ones that
 * convert are collected in order. The tapped message's place among them becomes the start
 * position. A null result shows an error toast. An empty or null list falls back to the tapped
 * message alone at position 0. If nothing converts, a toast is shown instead of opening the
 * gallery.
 */
package com.ixveno.light.group.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.light.bean.PhotoGalleryBO;

import java.util.ArrayList;

class ImageGalleryCallback implements IMUtils.DataCallback {
  final NewTeamActivity activity;
  final IMMessage message;
  final RefreshModel model;

  ImageGalleryCallback(NewTeamActivity activity, IMMessage message, RefreshModel model) {
    this.activity = activity;
    this.message = message;
    this.model = model;
  }

  @Override
  public void onDataListener(@Nullable Object object) {
    if (object == null) {
      Toast.makeText(activity, "图片信息查询出错", Toast.LENGTH_SHORT).show();
      return;
    }
    // The payload is an untyped ArrayList of IMMessage, and the casts below expect every element
    // to carry an ImageAttachment.
    ArrayList list = (ArrayList) object;
    ImageAttachment attachment = (ImageAttachment) this.message.getAttachment();
    ArrayList gallery = new ArrayList();
    Intent intent = new Intent();
    if (list != null && list.size() > 0) {
      for (int i = 0; i < list.size(); i++) {
        IMMessage item = (IMMessage) list.get(i);
        ImageAttachment attach = (ImageAttachment) item.getAttachment();
        // The click position is the index in gallery. If no item matches the tapped message, no
        // position extra is set.
        if ((message.isTheSame(item))) {
          intent.putExtra("HAS_CLICK_POSITION", gallery.size());
        }
        // Items whose conversion returns null are skipped, so gallery positions can lag list
        // positions. For example, if item 0 converts, item 1 fails and item 2 was tapped, the
        // position recorded is 1.
        PhotoGalleryBO photoModel = activity.toPhotoGalleryBO(attach);
        if (photoModel != null) {
          gallery.add(photoModel);
        }
      }
    } else {
      PhotoGalleryBO photoModel = activity.toPhotoGalleryBO(attachment);
      if (photoModel != null) {
        gallery.add(photoModel);
      }
      intent.putExtra("HAS_CLICK_POSITION", 0);
    }
    if (gallery.size() > 0) {
      // The gallery is started from the model's context, and that context's class name is passed
      // as the parent activity.
      Context context = model.getContext();
      intent.putExtra("SHOW_CLICK_POSITION", false);
      intent.putExtra("SELECTED_IMAGES_LIST", gallery);
      intent.putExtra("PARENT_ACTIVITY", context.getClass().getCanonicalName());
      intent.setClass(context, PhotoGalleryActivity.class);
      context.startActivity(intent);
    } else {
      activity.showToast("该图片已过期，或被删除", false);
    }
  }
}
