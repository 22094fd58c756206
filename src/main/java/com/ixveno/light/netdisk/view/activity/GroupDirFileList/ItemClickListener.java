/*
 * Handles row taps by opening the file according to its type. Folders open a nested
 * GroupDirFileListActivity for the same group, with the folder's name and ID as extras. Videos
 * open the video player, and images open a one-item photo gallery. Any other type opens a web file
 * viewer with the file's URL, name and type. The player, gallery and viewer are reached through
 * RouterUtils with a parameter map.
 */
package com.ixveno.light.netdisk.view.activity.GroupDirFileList;

import android.content.Intent;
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

class ItemClickListener extends NoDoubleClickListener {

    final GroupDirFileListActivity activity;

    ItemClickListener( GroupDirFileListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {

        // The row's tag must hold a FileBO. Any exception, such as a missing or wrong tag, is
        // logged and the tap does nothing more.
        try {
            FileBO bo = (FileBO) v.getTag();

            // The folder check is case-sensitive, while the video and image checks below ignore
            // case.
            if ("folder".equals(bo.getType())) {
                Intent intent = new Intent();
                intent.setClass(activity, GroupDirFileListActivity.class);
                intent.putExtra("GROUP_ID", activity.groupId);
                intent.putExtra("FILE_DIR_NAME", bo.getName());
                intent.putExtra("FILE_DIR_ID", bo.getId());

                activity.startActivity(intent);
            } else if ("video".equalsIgnoreCase(bo.getType())) {

                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("VIDEO_PATH", bo.getFileUrl());

                if(null != bo.getImage()){
                    parameters.put("VIDEO_PLAYER_VIDEO_COVER", bo.getImage().getUrl());
                }

                // The size is multiplied by 1024 and truncated to a long; for example 2.5 becomes
                // 2560.
                parameters.put("fileSize", (long) (bo.getSize() * 1024.0));

                RouterUtils.open( activity, "ACTIVITY_PLAYER_VIDEO", parameters );

            } else if ("image".equalsIgnoreCase(bo.getType())) {
                ImageBO image = bo.getImage();

                // An image row without an ImageBO opens nothing.
                if ( image != null ) {
                    ArrayList<PhotoGalleryBO> galleryArray = new ArrayList<>();

                    PhotoGalleryBO gallery = new PhotoGalleryBO();
                    gallery.setGif(image.isGif());
                    gallery.setWidth(image.getWidth());
                    gallery.setHeight(image.getHeight());
                    gallery.setImageUrl(image.getUrl());
                    galleryArray.add(gallery);

                    // The gallery receives a JSON array holding the single tapped image.
                    String json = new Gson().toJson(galleryArray);

                    HashMap<String, Object> parameters = new HashMap<>();
                    parameters.put( "PARAMS_JSON", json );

                    RouterUtils.open( activity, "ACTIVITY_PHOTO_GALLERY", parameters );
                }
            } else {
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("FILE_URL", bo.getFileUrl());
                parameters.put("FILE_NAME", bo.getName());
                parameters.put("FILE_TYPE", bo.getType());

                RouterUtils.open( activity, "ACTIVITY_FILE_VIEW_WEB", parameters );
            }
        } catch ( Exception e ) {
            Log.e("文件操作", "onNoDoubleClick: failed to open item", e);
        }
    }
}
