/*
 * Handles the footer move button. With a non-empty selection it serializes the selected files to
 * JSON and opens the group move screen with that JSON and the group ID. An empty selection does
 * nothing.
 */
package com.ixveno.light.netdisk.view.activity.GroupDirFileList;

import android.view.View;

import com.google.gson.Gson;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

class MoveClickListener extends NoDoubleClickListener {

    final GroupDirFileListActivity activity;

    MoveClickListener( GroupDirFileListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {

        // The activity closes itself when the move screen later posts EVENT_GROUP_FILE_MOVE.
        if ( activity.selectedFiles != null && activity.selectedFiles.size() > 0 ) {
            String json = new Gson().toJson( activity.selectedFiles );

            HashMap<String, Object> parameters = new HashMap<>();
            parameters.put("GROUP_ID", activity.groupId);
            parameters.put("PARAMS_JSON", json);


            RouterUtils.open(activity, "ACTIVITY_GROUP_FILE_LIST_MOVE", parameters);
        }
    }
}
