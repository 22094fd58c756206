/*
 * Handles taps on the post-choose dialog's two options, with double taps filtered by its base
 * class. It launches either the network disk screen or the file directory screen, passing the
 * dialog's type and request code, then dismisses the dialog.
 */
package com.ixveno.light.album.dialog;

import android.app.Activity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.album.activity.todo.FileDirectoryActivity;
import com.ixveno.light.album.activity.todo.NetworkDiskActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class PostChooseClickListener extends NoDoubleClickListener {
    final AlbumPostChooseDlg dlg;
    final Activity activity;

    PostChooseClickListener(AlbumPostChooseDlg dlg, Activity activity) {
        this.dlg = dlg;
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View it) {
        // A null view gives a null id, which matches neither branch, so only the dismiss below
        // runs.
        Integer viewId;
        if (it != null) {
            viewId = it.getId();
        } else {
            viewId = null;
        }

        if (viewId != null && viewId == R.id.tv_network_disk) {//网盘
            // The network disk screen gets null as its third argument, while the file directory
            // launch takes one fewer argument.
            NetworkDiskActivity.Companion.launch(this.activity,this.dlg.type,null,dlg.getRequestCode());
        } else if (viewId != null && viewId == R.id.tv_file_manage) {//文件管理
            FileDirectoryActivity.Companion.launch(this.activity, this.dlg.type,dlg.getRequestCode());
        }

        // Runs after every click, including ids that match neither option, so the dialog always
        // closes.
        this.dlg.dismiss();
    }
}
