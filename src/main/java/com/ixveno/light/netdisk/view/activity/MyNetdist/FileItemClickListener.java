/*
 * Opens a tapped file list item according to the type of the FileBO stored in the view's tag.
 * Folders start FileDirListActivity with the folder name, id and the activity's current selection.
 * Videos, images and other files are opened through RouterUtils with a route name and an extras
 * map. Any exception while reading the tag or building the request is logged, and the tap is then
 * ignored.
 */
package com.ixveno.light.netdisk.view.activity.MyNetdist;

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
import java.util.List;

class FileItemClickListener extends NoDoubleClickListener {

    final MyNetdiskActivity activity;

    FileItemClickListener(final MyNetdiskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        try {
            // A null tag, or one that is not a FileBO, ends in the catch below: it is logged and the
            // tap does nothing more.
            FileBO file = (FileBO)v.getTag();
            // The folder match is case-sensitive, unlike the video and image checks below, which
            // ignore case.
            if("folder".equals(file.getType())){
                Intent intent = new Intent();
                intent.setClass(activity, FileDirListActivity.class);
                intent.putExtra("FILE_DIR_NAME", file.getName());
                intent.putExtra("FILE_DIR_ID", file.getId());
                // Passes the current selection along, so the folder screen starts with the files
                // already chosen here.
                intent.putExtra("SELECTED_FILE_LIST", activity.selectedFiles);
                activity.startActivity(intent);
            } else if("video".equalsIgnoreCase(file.getType())) {
                HashMap<String, Object> extras = new HashMap<String, Object>();
                extras.put("VIDEO_PATH", file.getFileUrl());
                if(file.getImage() != null)
                    extras.put("VIDEO_PLAYER_VIDEO_COVER", file.getImage().getUrl());
                // The size is multiplied by 1024 and truncated to a long; for example, a size of
                // 1.5 gives 1536.
                extras.put("fileSize", (long)(file.getSize() * 1024.0));
                RouterUtils.open(activity, "ACTIVITY_PLAYER_VIDEO", extras);
            } else if("image".equalsIgnoreCase(file.getType())) {
                ImageBO image = file.getImage();
                // An image item with no ImageBO does nothing.
                if(image != null){
                    List<PhotoGalleryBO> list = new ArrayList<PhotoGalleryBO>();
                    PhotoGalleryBO photo = new PhotoGalleryBO();
                    photo.setGif(image.isGif());
                    photo.setWidth(image.getWidth());
                    photo.setHeight(image.getHeight());
                    photo.setImageUrl(image.getUrl());
                    list.add(photo);
                    // The gallery takes its photos as a JSON array, here with a single entry built
                    // from the image's gif flag, size and URL.
                    String json = new Gson().toJson(list);
                    HashMap<String, Object> extras = new HashMap<String, Object>();
                    extras.put("PARAMS_JSON", json);
                    RouterUtils.open(activity, "ACTIVITY_PHOTO_GALLERY", extras);
                }
            } else {
                // Any other type, including a null type, goes to the web file viewer with the URL,
                // name and type.
                HashMap<String, Object> extras = new HashMap<String, Object>();
                extras.put("FILE_URL", file.getFileUrl());
                extras.put("FILE_NAME", file.getName());
                extras.put("FILE_TYPE", file.getType());
                RouterUtils.open(activity, "ACTIVITY_FILE_VIEW_WEB", extras);
            }
        } catch (Exception e){
            Log.e("文件操作", "onNoDoubleClick: failed to open item", e);
        }
    }
}
