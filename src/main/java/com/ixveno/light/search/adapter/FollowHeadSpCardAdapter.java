/*
 * Binds follow-page cards into three layouts chosen per item by a FollowSpCardTypeDelegate: an
 * invalid card, a question card with a count, and a study-room card with cover, avatar and title.
 * The constructor computes the first item's left margin and registers the layouts before any bind
 * can happen. Both filled card types store their item as the tag of cl_card and share one
 * cardClickListener built from this adapter. launchStudyRoom opens the study room detail page for
 * a card's learning room ID.
 */
package com.ixveno.light.search.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.search.bean.FollowSpCardBean;
import com.ixveno.light.studyroom.activity.StudyRoomDetailActivity;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.AnimationUtils2;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

public class FollowHeadSpCardAdapter extends BaseAdapter<FollowSpCardBean.FollowSPCardBO, BaseViewHolder> {


    public void setJumpPageListener(JumpPageListener jumpPageListener) {
        this.jumpPageListener = jumpPageListener;
    }

    JumpPageListener jumpPageListener;

    String eventPage = "关注页";

    public void setmEventPage(String eventPage) {
        this.eventPage = eventPage;
    }

    Activity activity;

    private int leftMargin = 0;   // 首个item 的 leftMargin;

    public FollowHeadSpCardAdapter(Activity activity) {
        this.activity = activity;
        leftMargin = ScreenUtils.dip2px(activity, 15.0F);    //针对第一个item 需要一个外边距
        initMultiTypeDelegate();
    }


    private void initMultiTypeDelegate() {

        // The delegate gets this adapter, and the keys registered below are the view types convert
        // branches on: types 1 and 2 are filled with data, while a -1 card only gets the margin.
        FollowSpCardTypeDelegate multiTypeDelegate = new FollowSpCardTypeDelegate(this);
        setMultiTypeDelegate(multiTypeDelegate);

        getMultiTypeDelegate().addItemType(-1, R.layout.head_follow_item_sp_card_invalid)
                .addItemType(1, R.layout.head_follow_item_sp_card_qa)
                .addItemType(2, R.layout.head_follow_item_sp_card);
    }

    // 处理卡片点击
    private NoDoubleClickListener cardClickListener = new FollowSpCardClickListener(this);

    /**
     * Package-visible so other classes in this package can open the room; it starts
     * StudyRoomDetailActivity from the adapter's activity with the card's learning room ID.
     */
    final void launchStudyRoom(FollowSpCardBean.FollowSPCardBO spCardItem) {
        StudyRoomDetailActivity.launch(activity, spCardItem.getSpLearningRoomID());
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowSpCardBean.FollowSPCardBO item) {

        // Holders are recycled, so the margin is set on every bind. Without the else branch, a
        // view first shown at position 0 would keep its 15dp margin at later positions. A position
        // of NO_POSITION (-1) counts as not first.
        if (holder.getAdapterPosition() == 0) {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).leftMargin = leftMargin;  // 第一个item添加外边距
        } else {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).leftMargin = 0;
        }

        // 刷新小红点
        if (holder.getItemViewType() == 1) {
            holder.setText(R.id.tv_count, item.getQuestionRoomNum() + "");
            AnimationUtils2.dotAnimation(holder.getView(R.id.dot));
            holder.getView(R.id.cl_card).setTag(item);
            holder.getView(R.id.cl_card).setOnClickListener(cardClickListener);
        } else if (holder.getItemViewType() == 2) {
            AnimationUtils2.dotAnimation(holder.getView(R.id.dot));  // 播放动画


            ImageLoadUtils.loadImageView(activity, OssImageUtils.getWebp(item.getSpLearningRoomAvatar()), (ImageView) holder.getView(R.id.iv_cover));

            // 封面尺寸有效时按比例取图，否则使用模糊图
            if (item.getCover() != null && item.getCover().getWidth() > 0 && item.getCover().getHeight() > 0
                    && item.getCover().getHeight() * 90 / 131 > 0
            ) {
                // The requested height is cover height * 90 / 131 in integer division. A height of
                // 262 gives 23580 / 131 = 180, passed with 0, 10 and 10. A height of 1 gives 0,
                // which fails the check above and takes the blur path. Width must be positive, but
                // only height feeds the size.
                ImageLoadUtils.loadImageView(activity, OssImageUtils.getSpCardImage(item.getSpLearningRoomAvatar(), 0, item.getCover().getHeight() * 90 / 131, 10, 10),
                        (ImageView) holder.getView(R.id.iv_cover2));
            } else {
                ImageLoadUtils.loadImageView(activity, OssImageUtils.getBlurImage(item.getSpLearningRoomAvatar(), 20, 20),
                        (ImageView) holder.getView(R.id.iv_cover2));  //带blur模糊效果
            }

            ImageLoadUtils.loadCircleAvatarImageView(activity, OssImageUtils.getWebp(item.getSpAvatar()), (ImageView) holder.getView(R.id.iv_avatar));
            holder.setText(R.id.tv_name, item.getSpNickName());
            holder.setText(R.id.tv_desc, item.getLearningRoomName());
            // Only card types 2, 3 and 4 set the title string; any other type leaves tv_title as
            // it was.
            if (item.getType() == 2) {
                // 云自习室
                holder.setText(R.id.tv_title, R.string.str_sp_study_room);
            } else if (item.getType() == 3) {
                // 免费直播，
                holder.setText(R.id.tv_title, R.string.str_sp_free_live);
            }
            if (item.getType() == 4) {
                // 付费直播
                holder.setText(R.id.tv_title, R.string.str_sp_pay_live);
            }
            holder.getView(R.id.cl_card).setTag(item);
            holder.getView(R.id.cl_card).setOnClickListener(cardClickListener);
        }
    }


    public interface JumpPageListener {
        // 跳转 私塾直播间
        void jumpToLiveRoomPage(FollowSpCardBean.FollowSPCardBO cardBO);
    }
}
