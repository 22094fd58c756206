/*
 * Feeds a mixed list of team summaries and study-room cards into one multi-type adapter, where
 * each item's runtime class decides its layout. A study-room entry is type 2, a team summary is
 * type 1, and anything else is -1. convert fills a team card with up to three member avatars and
 * the study count. It fills a room card with the cover, a blurred or cropped background, the
 * owner's avatar and the names. Each card carries its item as a tag, and a single click listener
 * instance is shared by all cards.
 */
package com.ixveno.light.group.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.group.bean.TeamFoundBean;
import com.ixveno.light.group.bean.TeamStudyRoomBean;
import com.ixveno.light.widget.WatchAvatarView;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.AnimationUtils2;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamMemberStudyAdapter extends BaseAdapter<Object, BaseViewHolder> {
    OnJumpPageListener jumpPageListener;
    String teamId;
    private int type;
    /**
     * A single listener for every card; it holds this adapter, and the clicked item travels on the
     * card view's tag.
     */
    private NoDoubleClickListener cardClickListener = new TeamMemberClickListener(this);

    public TeamMemberStudyAdapter(String teamId, int type) {
        this.teamId = teamId;
        this.type = type;
        initItemTypes();
    }

    private void initItemTypes() {
        // The delegate receives this adapter. The codes registered here must match the ones
        // getItemTypeOf returns, or items would map to the wrong layout.
        setMultiTypeDelegate(new TeamMemberItemTypeDelegate(this));
        getMultiTypeDelegate()
            .addItemType(-1, R.layout.head_follow_item_sp_card_invalid)
            .addItemType(1, R.layout.item_team_member_study_avatar)
            .addItemType(2, R.layout.head_follow_item_sp_card);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // Placeholders return before the tag and listener are set, so they cannot be clicked.
        if (getItemTypeOf(item) == -1) {
            return;
        }
        if (getItemTypeOf(item) == 1) {
            AnimationUtils2.dotAnimation(helper.getView(R.id.dot));
            TeamFoundBean teamFoundBean = (TeamFoundBean) item;
            WatchAvatarView watchAvatarView = (WatchAvatarView)helper.getView(R.id.iv_study_avatar);
            watchAvatarView.setImageList(getAvatarUrls(teamFoundBean, helper));
            // The count is shown with the 人 suffix appended.
            helper.setText(R.id.tv_study_count, teamFoundBean.getStudyNum() + "人");
        } else if (getItemTypeOf(item) == 2) {
            TeamStudyRoomBean.RoomListBO bean = (TeamStudyRoomBean.RoomListBO) item;
            AnimationUtils2.dotAnimation(helper.getView(R.id.dot));
            ImageBO imageBO = bean.getRoomCove();
            // loading image
            ImageLoadUtils.loadImageView(getContext(), imageBO == null ? null : OssImageUtils.getWebp(imageBO.getUrl()), ((ImageView) helper.getView(R.id.iv_cover)));
            // Falls back to a 20x20 blur of the cover when there is no cover, its size is
            // unusable, or the scaled height rounds down to zero. For a height of 1, 1 * 90 / 131
            // = 0, so the blur path runs.
            if (imageBO == null || imageBO.getWidth() <= 0 || imageBO.getHeight() <= 0 || bean.getRoomCove().getHeight() * 90 / 131 <= 0) {
                ImageLoadUtils.loadImageView(getContext(), imageBO == null ? null : OssImageUtils.getBlurImage(imageBO.getUrl(), 20, 20), ((ImageView) helper.getView(R.id.iv_cover2)));
            } else {
                // Requests a cropped card image whose height is 90/131 of the original, with 0
                // passed as the width. A 1310px-high cover asks for height 900.
                ImageLoadUtils.loadImageView(getContext(), OssImageUtils.getSpCardImage(imageBO.getUrl(), 0, imageBO.getHeight() * 90 / 131, 10, 10), ((ImageView) helper.getView(R.id.iv_cover2)));
            }

            ImageLoadUtils.loadCircleAvatarImageView(getContext(), OssImageUtils.getWebp(bean.getGroupUserAvatar()), ((ImageView) helper.getView(R.id.iv_avatar)));
            helper.setText(R.id.tv_name, bean.getGroupUserNickName());
            helper.setText(R.id.tv_desc, bean.getRoomName());
            helper.setText(R.id.tv_title, R.string.str_sp_study_room);
        }
        // The bound item rides on the card so the shared listener can tell which card was tapped.
        helper.getView(R.id.cl_card).setTag(item);
        helper.getView(R.id.cl_card).setOnClickListener(cardClickListener);
    }

    public void setJumpPageListener(OnJumpPageListener lister) {
        this.jumpPageListener = lister;
    }

    /**
     * The type comes from the object's runtime class, so the list can mix both bean kinds. Null
     * and unknown classes give -1.
     */
    final int getItemTypeOf(Object item) {
        int type = -1;
        if (item instanceof TeamStudyRoomBean.RoomListBO) {
            type = 2;
        } else if (item instanceof TeamFoundBean) {
            type = 1;
        }
        return type;
    }

    /**
     * Collects at most three avatar URLs, skipping members without user info, and shows the "more"
     * marker once three are collected. With five members where the second lacks user info, the
     * first, third and fourth are used and the marker shows. A null team or member list returns
     * null and leaves the marker untouched.
     */
    private List<String> getAvatarUrls(TeamFoundBean teamFoundBean, BaseViewHolder helper) {
        if (teamFoundBean != null && teamFoundBean.getMemberList() != null) {
            List<String> avatarUrls = new ArrayList<>();
            for (TeamFoundBean.MemberListBO memberBoList : teamFoundBean.getMemberList()) {
                if (avatarUrls.size() >= 3) {
                    break;
                }
                if (memberBoList.getUserInfo() != null) {
                    avatarUrls.add(memberBoList.getUserInfo().getAvatar());
                }
            }
            if (avatarUrls.size() >= 3) {
                helper.getView(R.id.iv_avatar_more).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_avatar_more).setVisibility(View.GONE);
            }
            return avatarUrls;
        }
        return null;
    }

    public interface OnJumpPageListener {
        void showStudySleepPop();

        void jumpToLiveRoomPage(TeamStudyRoomBean.RoomListBO item);
    }
}
