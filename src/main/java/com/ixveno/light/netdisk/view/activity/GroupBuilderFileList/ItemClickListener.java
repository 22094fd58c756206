/*
 * Opens a tapped list item according to the FileBO stored as the view's tag. Folders open
 * FileDirListActivity with the group id, the folder id and name, and the current selection.
 * Videos, images and other files are opened by route name in a player, a photo gallery or a web
 * file viewer.
 */
package com.ixveno.light.netdisk.view.activity.GroupBuilderFileList;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.netdisk.view.activity.FileDirList.FileDirListActivity;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.ArrayList;
import java.util.HashMap;

class ItemClickListener extends NoDoubleClickListener {
    final GroupBuilderFileListActivity activity;

    ItemClickListener(GroupBuilderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Any exception, such as a missing tag or a tag that is not a FileBO, is logged and the
        // tap does nothing more.
        try {
            FileBO fileInfo = (FileBO) v.getTag();
            // The folder match is case-sensitive, unlike the video and image checks below.
            if ("folder".equals(fileInfo.getType())) {
                // 打开文件夹
                Intent intent = new Intent();
                intent.setClass(activity, FileDirListActivity.class);
                intent.putExtra("FILE_DIR_NAME", fileInfo.getName());
                Log.d("文件操作", "onNoDoubleClick: " + fileInfo.getId());
                intent.putExtra("file_from_group", true);
                intent.putExtra("GROUP_ID", activity.groupId);
                intent.putExtra("FILE_DIR_ID", fileInfo.getId());
                // The current selection is carried into the folder page's intent.
                intent.putExtra("SELECTED_FILE_LIST", activity.selectedFiles);
                activity.startActivity(intent);
            } else {
                // 文件打开，需要进行判断，
                if ("video".equalsIgnoreCase(fileInfo.getType())) {
                    // 打开视频播放页面，
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("VIDEO_PATH", fileInfo.getFileUrl());
                    // 设置底图
                    if (fileInfo.getImage() != null) {
                        // The cover is added only when the item has an image; otherwise the player
                        // gets only the path and size.
                        params.put("VIDEO_PLAYER_VIDEO_COVER", fileInfo.getImage().getUrl());
                    }
                    // getSize is multiplied by 1024 and cast to a long; for example, 2.5 becomes
                    // 2560.
                    params.put("fileSize", (long) (fileInfo.getSize() * 1024.0));
                    RouterUtils.open(activity, "ACTIVITY_PLAYER_VIDEO", params);
                } else if ("image".equalsIgnoreCase(fileInfo.getType())) {
                    // 打开图片查看页面，
                    ImageBO image = fileInfo.getImage();
                    // An image item without an ImageBO opens nothing.
                    if (image != null) {
                        ArrayList<PhotoGalleryBO> photos = new ArrayList<>();
                        PhotoGalleryBO photoGalleryBO = new PhotoGalleryBO();
                        photoGalleryBO.setGif(image.isGif());
                        photoGalleryBO.setWidth(image.getWidth());
                        photoGalleryBO.setHeight(image.getHeight());
                        photoGalleryBO.setImageUrl(image.getUrl());
                        photos.add(photoGalleryBO);
                        // The gallery takes a JSON array, here holding one photo built from the
                        // image's gif flag, width, height and URL.
                        String json = new Gson().toJson(photos);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("PARAMS_JSON", json);
                        RouterUtils.open(activity, "ACTIVITY_PHOTO_GALLERY", params);
                    }
                } else {
                    // Every other type goes to the web viewer with its URL, name and type.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("FILE_URL", fileInfo.getFileUrl());
                    params.put("FILE_NAME", fileInfo.getName());
                    params.put("FILE_TYPE", fileInfo.getType());
                    RouterUtils.open(activity, "ACTIVITY_FILE_VIEW_WEB", params);
                }
            }
        } catch (Exception e) {
            Log.e("文件操作", "onNoDoubleClick: failed to open item", e);
        }
    }
}
