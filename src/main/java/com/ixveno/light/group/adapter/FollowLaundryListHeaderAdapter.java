package com.ixveno.light.group.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.LaundryCoverBean;
import com.ixveno.light.bean.LaundryUserInfo;
import com.ixveno.light.bean.StoryBean;
import com.ixveno.light.bean.UserBean;
import com.ixveno.light.bean.VideoBean;
import com.ixveno.lightlibrary.util.MemoNameUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.CircleImageView;
import com.ixveno.lightlibrary.widget.SuperTextView;
import com.ixveno.lightlibrary.widget.emoji.EmojiTextView;
import com.ixveno.lightlibrary.widget.rclayout.RCImageView;

import java.util.List;

/**
 * 洗衣房列表
 */
public class FollowLaundryListHeaderAdapter
        extends BaseQuickAdapter<UserBean, BaseViewHolder>
        implements LoadMoreModule, UpFetchModule {

    /**
     * Read status can be switched off per list; the field default is overridden here.
     */
    public FollowLaundryListHeaderAdapter(@Nullable List<UserBean> data, boolean showReadStatus) {
        super(R.layout.layout_follow_laundry_item, data);
        this.showReadStatus = showReadStatus;
    }

    /**
     * Field initializers run before the constructor body, so the constructor argument always wins
     * despite this declaration appearing later.
     */
    private boolean showReadStatus = true;

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        LaundryUserInfo userBasicInfo = item.getUserInfo();
        List<StoryBean> storyBeans = item.getStoryList();
        CircleImageView ivUserAvater = helper.getView(R.id.iv_user_avater);
        RCImageView ivCoverBg = helper.getView(R.id.iv_cover_bg);
        TextView tvUserName = (EmojiTextView) helper.getView(R.id.tv_user_name);
        if (null != userBasicInfo) {
            ImageLoadUtils.loadImageView(getContext(), userBasicInfo.getAvatar(), ivUserAvater);
        }
        // The cover comes from the last story in the list; if any level is missing, the cover view
        // is left untouched.
        if (null != storyBeans && storyBeans.size() > 0) {
            StoryBean storyBean = storyBeans.get(storyBeans.size() - 1);
            if (null != storyBean) {
                VideoBean videoBean = storyBean.getVideo();
                if (null != videoBean) {
                    LaundryCoverBean laundryCoverBean = videoBean.getCover();
                    if (null != laundryCoverBean) {
                        String coverUrl = laundryCoverBean.getUrl();
                        // The cover is requested resized to 300 by 300.
                        ImageLoadUtils.loadImageView(getContext(), coverUrl + OssImageUtils.getSimpleResizeStyle(300, 300), ivCoverBg);
                    }
                }
            }
        }
        tvUserName.setText(MemoNameUtils.getName(item.getUserInfo().getNickname(), (int) item.getUserInfo().getId()));

        TextView tvReadStatus = (SuperTextView) helper.getView(R.id.tv_read_status);
        // The read badge shows only when enabled and the item is unread; otherwise it is gone.
        if (showReadStatus) {
            tvReadStatus.setVisibility(View.VISIBLE);
            if (!item.isRead()) {
                tvReadStatus.setVisibility(View.VISIBLE);
            } else {
                tvReadStatus.setVisibility(View.GONE);
            }
        } else {
            tvReadStatus.setVisibility(View.GONE);
        }

    }
}
