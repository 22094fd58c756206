/*
 * Shows a team or discussion-group announcement and lets the group's builder write or edit it.
 * onCreate reads the intent extras into fields, then initView sets up the editor, counter, confirm
 * button and poster row from those fields, then bindListeners attaches the click and text
 * listeners, each of which receives the activity. So parseIntent must run before initView, and
 * initView before bindListeners, because each step reads what the one before it set.
 * modifyAnnouncement sends the new text through GroupService and hands the result to an
 * AnnouncementPostObserver.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.group.api.GroupService;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.lightlibrary.widget.rclayout.RCImageView;

import java.util.Date;

public class TeamEditAnnouncementActivity extends BaseActivity {
    /**
     * Null when the intent has no "team_announcement" extra. An empty or null value selects the
     * editable layout in initView.
     */
    String announcement;
    TextView rightTextView;
    View nextLayout;
    EditText announcementEdit;
    boolean isBuilder;

    TextView announcementNumView;
    /**
     * Set to true only in initView, and only for a builder who opens an empty announcement.
     */
    boolean editable;
    ConfirmPopupWindow confirmPopup;
    ConfirmPopupWindow clearConfirmPopup;
    /**
     * Used for the remaining-characters label. For example, a 40-character announcement shows 960.
     */
    int maxLength;
    /**
     * Length of the announcement passed in, or 0 when there is none.
     */
    int originalLength;
    /**
     * Filled from "GROUP_ID" with a default of 0 and passed to teamModifyAnnouncement.
     */
    Integer groupId;
    private RCImageView posterImage;
    private TextView nameView;
    private TextView dateView;
    RelativeLayout posterLayout;
    private boolean isGroup;
    private String builderName;
    private String builderAvatar;
    /**
     * Passed to new Date(long), so it is read as milliseconds since the epoch. It must be greater
     * than 0 for the poster row to be shown.
     */
    private long builderPostTime;
    int builderId;
    private View backLayout;

    public TeamEditAnnouncementActivity() {
        this.editable = false;
        this.maxLength = 1000;
        this.originalLength = 0;
    }

    /**
     * Reads isGroup, announcement, isBuilder and the builder fields, so parseIntent has to have
     * run first.
     */
    private void initView() {
        this.nextLayout = this.findViewById(R.id.activity_banner_next_ll);
        this.rightTextView = this.findViewById(R.id.activity_banner_right_tv);
        this.backLayout = this.findViewById(R.id.activity_banner_back_ll);
        posterLayout = findViewById(R.id.rl_poster);
        posterImage = findViewById(R.id.iv_poster);
        nameView = findViewById(R.id.tv_name);
        dateView = findViewById(R.id.tv_date);
        final TextView title = this.findViewById(R.id.activity_banner_title_tv);
        this.nextLayout.setVisibility(View.VISIBLE);
        this.announcementEdit = this.findViewById(R.id.team_announcement_et);
        this.announcementNumView = this.findViewById(R.id.announcement_num_tv);
        this.rightTextView.setText(this.getString(R.string.str_confirm));
        if (this.isGroup) {
            this.announcementEdit.setHint(this.getString(R.string.str_group_announcement_hint));
            title.setText(this.getString(R.string.str_discussion_announcement));
        }else {
            this.announcementEdit.setHint(this.getString(R.string.str_team_announcement_hint));
            title.setText(this.getString(R.string.str_team_announcement));
        }
        // An existing announcement is shown read-only but stays selectable. Removing the key
        // listener blocks typing, and the cursor is placed at the end of the text.
        if (!TextUtils.isEmpty(this.announcement)) {
            this.announcementEdit.setText(this.announcement);
            this.announcementEdit.setSelection(this.announcement.length());
            this.announcementNumView.setText("" + (this.maxLength - this.announcement.length()));
            this.announcementEdit.setFocusableInTouchMode(false);
            this.announcementEdit.setFocusable(false);
            this.announcementEdit.setCursorVisible(false);
            this.announcementEdit.setTextIsSelectable(true);
            this.announcementEdit.setKeyListener(null);
        }
        else {
            this.announcementEdit.setFocusableInTouchMode(true);
            this.announcementEdit.setFocusable(true);
            this.announcementEdit.setCursorVisible(true);
            this.announcementNumView.setText("" + this.maxLength);
        }
        // Only a builder sees the right button. It reads "edit" over existing text and "done" over
        // an empty one.
        if (this.isBuilder) {
            this.rightTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(this.announcement)) {
                this.editable = false;
                this.announcementNumView.setVisibility(View.GONE);
                this.rightTextView.setText(this.getResources().getString(R.string.edit));
            }
            else {
                this.editable = true;
                this.announcementNumView.setVisibility(View.VISIBLE);
                // In this branch the announcement is null or empty, so originalLength is 0 and the
                // button and its container start out disabled.
                if (this.originalLength == 0) {
                    this.rightTextView.setEnabled(false);
                    this.nextLayout.setEnabled(false);
                }
                this.rightTextView.setText(this.getResources().getString(R.string.str_done));
            }
        }
        else {
            // Non-builders get neither the counter nor the confirm button.
            this.announcementNumView.setVisibility(View.GONE);
            this.rightTextView.setVisibility(View.GONE);
        }
        // The poster row is shown only when the name, the avatar and a positive post time are all
        // present. Otherwise it keeps its layout visibility.
        if (builderName!=null&&builderAvatar!=null&&builderPostTime>0) {
            posterLayout.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageView(this, OssImageUtils.getWebp(builderAvatar), posterImage);
            nameView.setText(builderName);
            dateView.setText(DateTimeUtils.toString(new Date(builderPostTime),
                    DateTimeUtils.DATE_FORMAT_YMD_HM_EN_2));
        }
    }

    /**
     * With a null intent every field keeps its default, and groupId stays null.
     */
    private void parseIntent() {
        final Intent intent = this.getIntent();
        if (intent != null) {
            isGroup=intent.getBooleanExtra("IS_GROUP", false);
            groupId = intent.getIntExtra("GROUP_ID", 0);
            this.announcement = intent.getStringExtra("team_announcement");
            if (this.announcement != null) {
                this.originalLength = this.announcement.length();
            }
            builderName =intent.getStringExtra("BUILDER_NAME");
            builderAvatar =intent.getStringExtra("BUILDER_AVATAR");
            builderId=intent.getIntExtra("BUILDER_ID",0);
            isBuilder = intent.getBooleanExtra("IS_BUILDER", false);
            builderPostTime = intent.getLongExtra("BUILDER_POST_TIME",0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the toolbar back button's click listener, so the hardware key and the
        // toolbar behave the same.
        this.backLayout.performClick();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_edit_announcement);
        this.setFullScreen(false);
        this.parseIntent();
        this.initView();
        this.bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void bindListeners() {
        this.posterImage.setOnClickListener(new AnnouncementUserHomeClickListener(this));
        this.announcementEdit.addTextChangedListener(new AnnouncementTextWatcher(this));
        this.nextLayout.setOnClickListener((View.OnClickListener)new EditAnnouncementClickListener(this));
        this.backLayout.setOnClickListener((View.OnClickListener)new EditAnnouncementBackClickListener(this));
    }

    /**
     * When offline, shows a toast and returns before any loading indicator appears. Otherwise the
     * observer is given the text that was sent.
     */
    final void modifyAnnouncement(final String announcement) {
        if (!SystemUtils.isNetworkAvailable()) {
            this.showToast(R.string.err_network_not_available, false);
            return;
        }
        this.showLoading();
        GroupService.obtain().teamModifyAnnouncement(groupId,announcement, new AnnouncementPostObserver(TeamEditAnnouncementActivity.this, announcement));
    }

    @Override
    public String getTag() {
        return "编辑群公告";
    }
}
