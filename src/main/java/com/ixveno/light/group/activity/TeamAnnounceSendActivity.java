/*
 * Lets the user write one announcement and send it to several chosen groups. The group choice
 * comes back through onActivityResult with request code 1. The text arrives through a watcher that
 * stores it in mContent, and checkBtnEnable enables the confirm view only when both are present.
 * Confirm and the chooser row share one click listener. sendAnnounce joins the group ids and hands
 * them, the content and a callback to the batch repository. Views are looked up through a
 * per-activity id cache.
 */
package com.ixveno.light.group.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.group.widget.TeamAvatarsView;
import com.ixveno.light.group.api.GroupBatchRepository;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.group.GroupInfo;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.TopToolbar;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.ranges.RangesKt;

public final class TeamAnnounceSendActivity extends BaseActivity implements TopToolbar.ToolbarClickListener {
    public static final Companion Companion = new Companion();
    /**
     * Id-to-view cache, created lazily by _$_findCachedViewById and emptied only by
     * _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;
    List<GroupInfo> mGroupList;
    private final AnnounceSendClickListener mOnListener = new AnnounceSendClickListener(this);
    private String mContent = "";

    public static final class Companion {
        private Companion() {
        }

        public final void launch(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Starts the screen with no extras; groups and content are both chosen on the screen
            // itself.
            context.startActivity(new Intent(context, TeamAnnounceSendActivity.class));
        }
    }

    public static final void access$setMGroupList$p(TeamAnnounceSendActivity activity, List list) {
        activity.mGroupList = list;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached hit is returned directly. A null lookup result is stored too, but it reads back
        // as null and so is looked up again on the next call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }

    final void checkBtnEnable() {
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_confirm);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_confirm");
        // enabled becomes true only when at least one group is chosen and mContent is non-empty;
        // every other case leaves it false.
        boolean enabled = false;
        if (this.mGroupList != null) {
            List list = this.mGroupList;
            if (list != null && list.size() > 0) {
                boolean hasContent;
                CharSequence mContent = this.mContent;
                if (mContent != null) {
                    if (mContent.length() > 0) {
                        hasContent = true;
                        if (hasContent) {
                            enabled = true;
                        }
                    }
                }
                hasContent = false;
                if (hasContent) {
                    enabled = true;
                }
            }
        }
        textView.setEnabled(enabled);
    }

    @Override
    public void clickLeft() {
        // Runs the interface's default handling, then closes the screen as the back key would.
        TopToolbar.ToolbarClickListener.ToolbarClickDefaults.clickLeft(this);
        onBackPressed();
    }

    @Override
    public void clickRight() {
        TopToolbar.ToolbarClickListener.ToolbarClickDefaults.clickRight(this);
    }

    @Override
    public String getTag() {
        return "群发公告";
    }

    public final String getMContent() {
        return this.mContent;
    }

    public final void initViews() {
        ((TopToolbar) _$_findCachedViewById(ViewIds.toolbar)).setClickListerer(this);
        ((ConstraintLayout) _$_findCachedViewById(ViewIds.cl_choose)).setOnClickListener(this.mOnListener);
        ((EditText) _$_findCachedViewById(ViewIds.et_content)).addTextChangedListener(new AnnounceContentTextWatcher(this));
        ((TextView) _$_findCachedViewById(ViewIds.tv_confirm)).setOnClickListener(this.mOnListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results change nothing, including the button state.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            Serializable serializableExtra;
            if (intent != null) {
                serializableExtra = intent.getSerializableExtra("groupList");
            } else {
                serializableExtra = null;
            }
            // Anything other than a mutable list, including a missing extra, is ignored and keeps
            // the previous selection.
            List list = (List) (TypeIntrinsics.isMutableList(serializableExtra) ? serializableExtra : null);
            if (list != null) {
                this.mGroupList = list;
                TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_choose_tip);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tv_choose_tip");
                // The tip shows how many groups were chosen, and the avatar strip gets at most the
                // first three. For example, 5 groups give subList(0, 3) and 2 give subList(0, 2).
                textView.setText(String.valueOf(list.size()));
                TeamAvatarsView teamAvatarsView = (TeamAvatarsView) _$_findCachedViewById(ViewIds.teamAvatars);
                teamAvatarsView.setData(list.subList(0, RangesKt.coerceAtMost(3, list.size())));
            }
        }
        // Runs for every OK result, whatever the request code.
        checkBtnEnable();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_team_announce_send);
        initViews();
    }

    public final void sendAnnounce() {
        if (SystemUtils.isNetworkAvailable()) {
            // Builds a comma-separated id list: each id gets a trailing comma and the last one is
            // cut off below, so ids 12 and 30 become "12,30".
            StringBuffer stringBuffer = new StringBuffer();
            List<GroupInfo> list = this.mGroupList;
            if (list != null) {
                for (GroupInfo groupInfo : list) {
                    stringBuffer.append(groupInfo.getId() + ",");
                }
            }
            // Loading is shown before the request starts; AnnounceSendCallback receives the
            // result.
            showLoading();
            GroupBatchRepository groupBatchRepository = GroupBatchRepository.INSTANCE;
            String substring = stringBuffer.substring(0, stringBuffer.length() - 1);
            Intrinsics.checkExpressionValueIsNotNull(substring, "groupIds.substring(0, groupIds.length - 1)");
            groupBatchRepository.sendAnnouncement2Groups(substring, this.mContent, new AnnounceSendCallback(this));
            return;
        }
        showToast((int) R.string.network_is_not_available, false);
    }

    public final void setMContent(String str) {
        // A null argument throws instead of being stored, so this setter never leaves mContent
        // null.
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.mContent = str;
    }
}
