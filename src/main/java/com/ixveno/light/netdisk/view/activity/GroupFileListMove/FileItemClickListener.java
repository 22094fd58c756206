/*
 * Opens a tapped entry of the folder list according to its type string. A folder reopens this same
 * move screen one level deeper. It passes the group id, the folder's id and name, and the current
 * selection as JSON, so the next screen can restore that selection. Videos go to the player,
 * images to a one-picture gallery, and anything else to a web file viewer, each through a named
 * route with a parameter map.
 */
package com.ixveno.light.netdisk.view.activity.GroupFileListMove;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.ArrayList;
import java.util.HashMap;

class FileItemClickListener extends NoDoubleClickListener {
    final GroupFileListMoveActivity activity;

    FileItemClickListener(GroupFileListMoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        try {
            // Expects each item view's tag to hold its FileBO. A failure here is caught, logged and
            // the tap does nothing more.
            FileBO bean = (FileBO) v.getTag();
            // The folder match is case-sensitive, unlike the video and image checks below.
            if ("folder".equals(bean.getType())) {
                // The selection is serialised because the next screen reads PARAMS_JSON back into
                // its selection list, replacing any serialized list extra.
                String json = new Gson().toJson(activity.selectedFiles);
                HashMap<String, Object> params = new HashMap<>();
                params.put("GROUP_ID", activity.groupId);
                params.put("FILE_DIR_ID", bean.getId());
                params.put("FILE_DIR_NAME", bean.getName());
                params.put("PARAMS_JSON", json);
                RouterUtils.open(activity, "ACTIVITY_GROUP_FILE_LIST_MOVE", params);
            } else if ("video".equalsIgnoreCase(bean.getType())) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("VIDEO_PATH", bean.getFileUrl());
                if (null != bean.getImage()) {
                    params.put("VIDEO_PLAYER_VIDEO_COVER", bean.getImage().getUrl());
                }
                // The size is scaled by 1024 and truncated to long; for example, 2.5 becomes 2560.
                params.put("fileSize", (long) (bean.getSize() * 1024.0));
                RouterUtils.open(activity, "ACTIVITY_PLAYER_VIDEO", params);
            } else if ("image".equalsIgnoreCase(bean.getType())) {
                ImageBO imageBean = bean.getImage();
                // An image entry without ImageBO data opens nothing.
                if (null != imageBean) {
                    ArrayList<PhotoGalleryBO> photoGalleryList = new ArrayList<>();
                    PhotoGalleryBO photoBean = new PhotoGalleryBO();
                    photoBean.setGif(imageBean.isGif());
                    photoBean.setWidth(imageBean.getWidth());
                    photoBean.setHeight(imageBean.getHeight());
                    photoBean.setImageUrl(imageBean.getUrl());
                    photoGalleryList.add(photoBean);
                    String json = new Gson().toJson(photoGalleryList);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("PARAMS_JSON", json);
                    RouterUtils.open(activity, "ACTIVITY_PHOTO_GALLERY", params);
                }
            } else {
                // Any other type, including a null one, falls through to the web viewer.
                HashMap<String, Object> params = new HashMap<>();
                params.put("FILE_URL", bean.getFileUrl());
                params.put("FILE_NAME", bean.getName());
                params.put("FILE_TYPE", bean.getType());
                RouterUtils.open(activity, "ACTIVITY_FILE_VIEW_WEB", params);
            }
        } catch (Exception e) {
            Log.e("文件操作", "onNoDoubleClick: failed to open item", e);
        }
    }
}
