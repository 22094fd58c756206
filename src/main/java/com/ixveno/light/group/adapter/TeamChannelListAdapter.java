package com.ixveno.light.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.db.IMTeamDaoImpl;
import com.ixveno.lightlibrary.db.TeamChannelHelper;
import com.ixveno.lightlibrary.db.entity.IMTeam;
import com.ixveno.lightlibrary.db.entity.TeamChannel;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.SpanFormatter;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.TeamHelper2;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.CircleImageView;

import java.util.List;

/**
 * Lists the user's channels. Type 0 is a team chat and type 1 is the system notice entry.
 */
public class TeamChannelListAdapter extends BaseAdapter<TeamChannel, BaseViewHolder> {
    private View.OnLongClickListener longClickListener;

    private float msgTextWidth;

    private float contentTextWidth;

    private BaseActivity activity;

    private NoDoubleClickListener clickListener = new TeamChannelDetailClickListener(this);

    public TeamChannelListAdapter(BaseActivity activity, @Nullable List<TeamChannel> data) {
        super(R.layout.activity_my_team_adapter, data);
        this.activity = activity;
        msgTextWidth = ScreenUtils.getWidth(BaseApplication.app) - ScreenUtils.dip2px(BaseApplication.app, 200);
        contentTextWidth = ScreenUtils.getWidth(BaseApplication.app) - ScreenUtils.dip2px(BaseApplication.app, 176);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamChannel item) {
        //绑定View
        View item_view = helper.getView(R.id.item_view);
        //头像
        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        //标题
        TextView tv_title = helper.getView(R.id.tv_title);
        //消息内容
        TextView tv_content = helper.getView(R.id.tv_content);
        //未读消息数
        TextView tv_msg_new = helper.getView(R.id.tv_msg_new);
        //未读消息点
        ImageView iv_msg_new = helper.getView(R.id.iv_msg_new);
        //文字消息内容
        TextView tv_msg_content = helper.getView(R.id.tv_content);
        //消息点
        View iv_msg_notify = helper.getView(R.id.iv_msg_notify);
        //群类型ICON
        ImageView team_type_iv = helper.getView(R.id.team_type_iv);

        View timeline_type_iv = helper.getView(R.id.timeline_msg_type_iv);
        TextView tv_msg_time = helper.getView(R.id.tv_msg_time);

        // Rows are recycled, so every optional indicator is hidden again before this item decides
        // what to show.
        timeline_type_iv.setVisibility(View.GONE);
        tv_msg_time.setVisibility(View.GONE);
        team_type_iv.setVisibility(View.GONE);

        iv_msg_notify.setVisibility(View.GONE);
        //设置内容点击监听
        item_view.setOnClickListener(null);
        // If no long-click listener has been set, the item view keeps whatever long-click handler
        // it already had.
        if (longClickListener != null) {
            item_view.setOnLongClickListener(longClickListener);
        }
        iv_msg_new.setVisibility(View.GONE);
        //未读数句不显示
        tv_msg_new.setVisibility(View.GONE);
        iv_avatar.setVisibility(View.VISIBLE);


        //自己的UID
        int uid = item.getUid();

        if (item != null) {
            //item的消息类型
            int type = item.getType();

            //判断是否为空处理

            Integer msg_type = item.getType();
            if (msg_type == null) {
                msg_type = 0;
            }
            String msg_content = item.getMessage();
            if (msg_content == null) {
                msg_content = "";
            }
            long postTime = item.getPostTime();
            //item设置标签
            item_view.setTag(item);
            //群消息提醒是否开启（未屏蔽）
            boolean msgNotify = false;
            // msgNotify is true only when the team is known to the IM service and its notify type
            // is not Mute. The mute dot is shown whenever msgNotify is false, including when the
            // team is not found.
            if (type == 0) {
                String teamId = item.getTeamId();
                IMTeam team = IMTeamDaoImpl.getInstance().getFirstIMTeam(teamId + "");
                Team imTeam =
                        NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
                if (imTeam != null && imTeam.getMessageNotifyType() != TeamMessageNotifyTypeEnum.Mute) {
                    msgNotify = true;
                }
                iv_msg_notify.setVisibility(msgNotify ? View.GONE : View.VISIBLE);

                if (team != null) {
                    //加载头像图片
                    ImageLoadUtils.loadImage(activity, OssImageUtils.getWebp(team.getAvatar()), iv_avatar, new RequestOptions().placeholder(R.drawable.group_conversation_icon).centerCrop().dontAnimate());
                    tv_title.setText(team.getName());
                    //显示群类型ICON
                    TeamHelper2.showTeamIcon(team_type_iv, team.getTeamType());

                    // For image, voice and video messages a placeholder label replaces empty
                    // content. Non-empty content is shown as it is.
                    if (msg_type == 11) {

                    } else if (msg_type == 13) {
                        if (StringUtils.isEmpty(msg_content)) {
                            msg_content = "[图片]";
                        }
                    } else if (msg_type == 12) {
                        if (StringUtils.isEmpty(msg_content)) {
                            msg_content = "[语音]";
                        }
                    } else if (msg_type == 14) {
                        if (StringUtils.isEmpty(msg_content)) {
                            msg_content = "[视频]";
                        }
                    } else if (msg_type != 84 && msg_type != 83 && msg_type != 85 && msg_type >= 1000 && msg_type <= 1013) {
                        tv_msg_time.setVisibility(View.VISIBLE);
                        timeline_type_iv.setVisibility(View.VISIBLE);
                        tv_msg_time.setText("， " + DateTimeUtils.getIMChannelMsgTimeFotmat(postTime));
                        if (msg_type == 1011) {
                            timeline_type_iv.setBackgroundResource(R.drawable.post_type_new);
                        }
                    }
                    //判断该团体是否存在新消息
                    boolean isNewMessage = SpUtils.getBoolean("SP_NEW_MESSAGR", teamId + BaseApplication.app.getUid(), false);
                    long team_file_sp = SpUtils.getLong("SP_TEAM", teamId + "_SP_TEAM_FILE_UPDATE_" + BaseApplication.app.getUid());
                    long team_notice_sp = SpUtils.getLong("SP_TEAM", teamId + "_SP_TEAM_NOTICE_UPDATE_" + BaseApplication.app.getUid());
                    //未读消息数
                    if (!msgNotify) {
                        int unReadCount = item.getUnReadCount();
                        if (!item.getIsRead() && isNewMessage && unReadCount != 0) {
                            tv_content.setText(SpanFormatter.getTextColorFormat("[私信" + unReadCount + "条]" + "  " + msg_content, "[私信" + unReadCount + "条]" + "  ", "#ff4140"));
                        } else {
                            tv_content.setText(msg_content);
                        }
                    } else {
                        tv_content.setText(msg_content);
                    }
                    // When both timestamps are set, the newer one decides the label. On a tie the
                    // notice label wins.
                    if (team_file_sp != 0 || team_notice_sp != 0) {
                        String msgText = "";
                        if (team_file_sp > team_notice_sp) {
                            msgText = "[有新文件]" + "  ";
                        } else {
                            msgText = "[有新公告]" + "  ";
                        }
                        // The team creator is matched by comparing the creator account with the
                        // lower-case prefix followed by the uid. The creator sees the plain
                        // content without the label.
                        if (imTeam != null && imTeam.getCreator().equals(("timing_test_").toLowerCase() + uid)) {
                            tv_content.setText(msg_content);
                        } else {
                            tv_content.setText(SpanFormatter.getTextColorFormat(msgText + msg_content, msgText, "#ff4140"));
                        }
                    }

                    //有人@我
                    boolean isMine = SpUtils.getLong("SP_TEAM", teamId + "@" + uid) != 0;
                    if (isMine) {
                        tv_content.setText(SpanFormatter.getTextColorFormat("[有人@我]" + "  " + msg_content, "[有人@我]" + "  ", "#ff4140"));
                    }


                    // Only a team row with a local record gets the detail click listener, so rows
                    // whose team is missing stay unclickable.
                    item_view.setOnClickListener(clickListener);
                } else {
                    // A team channel with no local team record is deleted for this user. The row
                    // is still bound in its current state.
                    TeamChannelHelper.INSTANCE.delete(uid, teamId);
                }

            } else if (type == 1) {
                //系统消息
                ImageLoadUtils.loadResImageView(activity, R.drawable.team_notice_icon_new, iv_avatar);
                tv_msg_content.setText(activity.getString(R.string.im_team_notice_title));
                tv_content.setText(item.getMessage());
                item_view.setOnClickListener(clickListener);
            }


            if (!item.getIsRead()) {
                if (type == 0 || type == 1) {
                    //群、通知消息：有未读条数时显示条数，否则显示未读点
                    int unReadCount = item.getUnReadCount();
                    if (unReadCount > 0) {
                        showUnreadCount(iv_msg_new, tv_msg_new, unReadCount);
                    } else {
                        showUnReadPoint(iv_msg_new, tv_msg_new);
                    }

                    // A team whose messages are not notified only shows the dot, even when an
                    // unread count exists, because this replaces the count set above.
                    if (type == 0 && !msgNotify) {
                        showUnReadPoint(iv_msg_new, tv_msg_new);
                    }
                } else {
                    //其他消息只在有未读条数时显示条数
                    int unreadCount = item.getUnReadCount();
                    if (unreadCount > 0) {
                        showUnreadCount(iv_msg_new, tv_msg_new, unreadCount);
                    }
                }

            } else {
                //已读
                //隐藏气泡
                iv_msg_new.setVisibility(View.GONE);
                //隐藏未读消息数
                tv_msg_new.setVisibility(View.GONE);
            }
        }
    }

    public void setOnLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * 显示未读消息点
     */
    public void showUnReadPoint(ImageView iv_msg_new, TextView tv_msg_new) {
        iv_msg_new.setVisibility(View.VISIBLE);
        tv_msg_new.setVisibility(View.GONE);
    }

    /**
     * 显示红色气泡未读消息数
     */
    public void showUnreadCount(ImageView iv_msg_new, TextView tv_msg_new, int unReadCount) {
        if (iv_msg_new != null) {
            iv_msg_new.setVisibility(View.GONE);
        }
        //tv_msg_new未读消息数string
        String strUnread = String.valueOf(unReadCount);
        //显示未读消息
        tv_msg_new.setVisibility(View.VISIBLE);
        // Padding is reset first because a recycled view may still have the extra padding from an
        // earlier "99+" bind.
        tv_msg_new.setPadding(0, 0, 0, 0);

        // Counts from 1 to 9 use the small badge background and 10 or more use the wide one. For
        // example, 5 uses new_msg_bg and 42 uses new_msg_bg2.
        if (unReadCount > 9) {
            tv_msg_new.setBackgroundResource(R.drawable.new_msg_bg2);
        } else {
            tv_msg_new.setBackgroundResource(R.drawable.new_msg_bg);
        }

        // Above 99, for example 150, the text is capped as "99+" and gets 4dp padding on each side
        // to fit.
        if (unReadCount > 99) {
            tv_msg_new.setPadding(ScreenUtils.dip2px(activity, 4), 0, ScreenUtils.dip2px(activity, 4), 0);
            strUnread = "99+";
        }

        tv_msg_new.setText(strUnread);
    }
}
