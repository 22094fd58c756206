/*
 * Opens whatever a list row stands for, based on the FileBO stored in the clicked view's tag. A
 * folder opens a nested copy of the folder screen, while video, image and other files open viewer
 * screens by router name.
 */
package com.ixveno.light.netdisk.view.activity.FileDirList;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class FileItemClickListener extends NoDoubleClickListener {
    final FileDirListActivity activity;

    FileItemClickListener(FileDirListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        try {
            // Any exception, such as a missing or wrong tag, is caught below, and the click then
            // does nothing.
            FileBO file = (FileBO)view.getTag();
            // Folder is matched case-sensitively; the other types are matched ignoring case.
            if ("folder".equals(file.getType())) {
                Intent intent = new Intent();
                intent.setClass(activity, FileDirListActivity.class);
                intent.putExtra("FILE_DIR_NAME", file.getName());
                intent.putExtra("FILE_DIR_ID", file.getId());
                // Passing the current selection lets it carry on into the subfolder. No group id
                // or fromGroup flag is passed, so the child screen uses their defaults.
                intent.putExtra("SELECTED_FILE_LIST", activity.selectedFiles);

                activity.startActivity(intent);
            } else if ("video".equalsIgnoreCase(file.getType())) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("VIDEO_PATH", file.getFileUrl());
                if (file.getImage() != null) {
                    params.put("VIDEO_PLAYER_VIDEO_COVER", file.getImage().getUrl());
                }
                // 乘以1024换算为字节
                params.put("fileSize", (long)(file.getSize() * 1024.0));
                RouterUtils.open(activity, "ACTIVITY_PLAYER_VIDEO", params);
            }
            else if("image".equalsIgnoreCase(file.getType())){
                ImageBO imageBO = file.getImage();
                // An image without image data opens nothing.
                if(imageBO != null){
                    List<PhotoGalleryBO> photoGalleryBOList = new ArrayList<>();
                    PhotoGalleryBO gallery = new PhotoGalleryBO();
                    gallery.setGif(imageBO.isGif());
                    gallery.setWidth(imageBO.getWidth());
                    gallery.setHeight(imageBO.getHeight());
                    gallery.setImageUrl(imageBO.getUrl());
                    // The gallery gets a one-item list serialized to JSON with Gson.
                    photoGalleryBOList.add(gallery);
                    Gson gson = new Gson();
                    String json = gson.toJson(photoGalleryBOList);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("PARAMS_JSON", json);
                    RouterUtils.open(activity, "ACTIVITY_PHOTO_GALLERY", params);
                }
            }
            else {
                // Any other type goes to the web file viewer with its url, name and type.
                HashMap<String, Object> params = new HashMap<>();
                params.put("FILE_URL", file.getFileUrl());
                params.put("FILE_NAME", file.getName());
                params.put("FILE_TYPE", file.getType());
                RouterUtils.open(activity, "ACTIVITY_FILE_VIEW_WEB", params);
            }
        } catch(Exception e){

        }
    }
}
