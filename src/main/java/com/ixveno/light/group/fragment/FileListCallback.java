/*
 * Renders up to two file previews on TeamFoundFragment from a successful file-list response and
 * resets the team's file-update marker. It reads the team ID and creator flag from the host
 * NewTeamActivity, zeroes a per-team, per-user value in shared preferences and calls
 * clearUnreadByCondition. It then toggles the fragment's file rows, divider, spacing and
 * empty-state views. The first list item binds to the first row and the second to the second row;
 * later items are not shown here.
 */
package com.ixveno.light.group.fragment;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.light.group.activity.NewTeamActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

import java.util.List;

class FileListCallback extends BaseObserver<FileListBean> {
    final TeamFoundFragment teamFragment;

    FileListCallback(TeamFoundFragment teamFoundFragment) {
        this.teamFragment = teamFoundFragment;
    }

    @Override
    public void onSuccess(FileListBean fileListBean) {
        List<FileBO> fileBoList = fileListBean.getFileList();
        // Nothing runs once the fragment has no activity, since every later step casts
        // getActivity() to NewTeamActivity.
        if (!(this.teamFragment.getActivity() == null || (NewTeamActivity) this.teamFragment.getActivity() == null)) {
            // The key joins the current team ID, the marker text and the user ID, so team 12 and
            // user 34 give 12_SP_TEAM_FILE_UPDATE_34, and writing 0 resets that value.
            SpUtils.saveLong("SP_TEAM", ((NewTeamActivity) this.teamFragment.getActivity()).getCurrentTeamID()
                    + "_SP_TEAM_FILE_UPDATE_" + BaseApplication.app.getUid(), 0L);
            ((NewTeamActivity) this.teamFragment.getActivity()).clearUnreadByCondition();
            // A null list leaves every file view as it was.
            if (fileBoList != null) {
                if (fileBoList.size() > 0) {
                    // With files, the add-file row gives way to the first file row, the
                    // latest-file section and the divider with 10dp spacing, and the no-file hint
                    // is hidden.
                    this.teamFragment.addFileLayout.setVisibility(View.GONE);
                    this.teamFragment.firstFileLayout.setVisibility(View.VISIBLE);
                    FileBO firstFile = fileBoList.get(0);
                    this.teamFragment.bindFileItem(
                            firstFile,
                            this.teamFragment.firstFileIcon,
                            this.teamFragment.firstFileName,
                            this.teamFragment.firstUploadTime);
                    this.teamFragment.dividerView.setVisibility(View.VISIBLE);
                    this.teamFragment.latestFileLayout.setVisibility(View.VISIBLE);
                    this.teamFragment.diaryDivider.setBackgroundColor(this.teamFragment.getResources().getColor(R.color.white));
                    this.teamFragment.dividerLayoutParams.height = SystemUtils.dip2px(10f);
                    this.teamFragment.noFileLayout.setVisibility(View.GONE);
                } else {
                    // An empty list hides the first file row, and the add-file row shows only when
                    // the activity reports a creator.
                    this.teamFragment.firstFileLayout.setVisibility(View.GONE);
                    this.teamFragment.addFileLayout.setVisibility(
                            ((NewTeamActivity) this.teamFragment.getActivity()).isCreator() ? View.VISIBLE : View.GONE);
                    // Non-creators, judged by the fragment's own isCreator field, get the
                    // latest-file section with the no-file hint and no divider.
                    if (!this.teamFragment.isCreator) {
                        this.teamFragment.latestFileLayout.setVisibility(View.VISIBLE);
                        this.teamFragment.dividerView.setVisibility(View.GONE);
                        this.teamFragment.dividerLayoutParams.height = SystemUtils.dip2px(10f);
                        this.teamFragment.noFileLayout.setVisibility(View.VISIBLE);
                    }
                }

                // Checked apart from the branch above, so the second row is hidden for lists of
                // zero or one file and bound to item 1 otherwise.
                if (fileBoList.size() > 1) {
                    this.teamFragment.secondFileLayout.setVisibility(View.VISIBLE);
                    FileBO secondFile = fileBoList.get(1);
                    this.teamFragment.bindFileItem(
                            secondFile,
                            this.teamFragment.fileIcon,
                            this.teamFragment.fileName,
                            this.teamFragment.uploadTime);
                } else {
                    this.teamFragment.secondFileLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
