/*
 * Binds the slot strip of a live room from RoomUseBO items. Each item is an audience-count tile,
 * an "audience more" tile or a user slot. Every bind first resets visibility and rebuilds the
 * layout params of the frame, avatar, placeholder, mic icon, count box and divider, using one of
 * two size sets picked by clientRole, so a recycled holder is reset for the current row. Pixel
 * sizes and the two text spans are made once in the constructor. setClientRole switches the size
 * set and rebinds all rows, and every row's click goes to a listener object given the adapter and
 * the item.
 */
package com.ixveno.light.studyroom.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.studyroom.bean.RoomUserBean;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.CircleImageView;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class LiveRoomMcListAdapter extends BaseQuickAdapter<RoomUserBean.RoomUseBO, BaseViewHolder> implements CancelAdapt, LoadMoreModule, UpFetchModule {
    /**
     * A value of 3 picks the larger size set in convert, and any other value picks the smaller
     * one.
     */
    int clientRole;

    public LiveRoomMcListAdapter(@Nullable List<RoomUserBean.RoomUseBO> data, int clientRole) {
        super(R.layout.layout_mc_live_room_item, data);
        this.clientRole = clientRole;
        // The field initializers below run before this constructor body, so the = 0 defaults do
        // not overwrite these conversions. Sizes are computed once here instead of on every bind.
        dip3Px = SystemUtils.dip2px(3f);
        dip4Px = SystemUtils.dip2px(4f);
        dip5Px = SystemUtils.dip2px(5f);
        dip6Px = SystemUtils.dip2px(6f);
        dip13Px = SystemUtils.dip2px(13);
        dip14Px = SystemUtils.dip2px(14);
        dip15Px = SystemUtils.dip2px(15);
        dip25Px = SystemUtils.dip2px(25f);
        dip27Px = SystemUtils.dip2px(27f);
        dip32Px = SystemUtils.dip2px(32f);
        dip35Px = SystemUtils.dip2px(35f);
        dip36Px = SystemUtils.dip2px(36f);
        dip38Px = SystemUtils.dip2px(38f);
        dip42Px = SystemUtils.dip2px(42f);
        // The true flag makes the sizes dip: 9 for the label and 11 for the count. These two span
        // objects are reused on every audience-count bind.
        labelSpan = new AbsoluteSizeSpan(9, true);
        numberSpan = new AbsoluteSizeSpan(11, true);

    }

    public void setClientRole(int clientRole) {
        this.clientRole = clientRole;
        // Rebinds every row so each one switches to the other size set.
        notifyDataSetChanged();
    }

    /**
     * Set through setLiveMcItemClick. The click listener objects built in convert are handed this
     * adapter.
     */
    OnLiveMcItemClickListener mcItemClickListener;
    private int dip3Px = 0;
    private int dip4Px = 0;
    private int dip5Px = 0;
    private int dip6Px = 0;
    private int dip13Px = 0;
    private int dip14Px = 0;
    private int dip15Px = 0;
    private int dip25Px = 0;
    private int dip27Px = 0;
    private int dip32Px = 0;
    private int dip35Px = 0;
    private int dip36Px = 0;
    private int dip38Px = 0;
    private int dip42Px = 0;
    private AbsoluteSizeSpan labelSpan, numberSpan;

    public void setLiveMcItemClick(OnLiveMcItemClickListener listener) {
        this.mcItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomUserBean.RoomUseBO item) {
        FrameLayout fl_member_view = helper.getView(R.id.fl_member_view);
        RelativeLayout rl_audience_view = helper.getView(R.id.rl_audience_view);
        TextView tv_num_live_room_item = helper.getView(R.id.tv_num_live_room_item);
        ImageView iv_avater_mc_live_romm_item = helper.getView(R.id.iv_avater_mc_live_romm_item);
        ImageView iv_mic_mc_live_romm_item = helper.getView(R.id.iv_mic_mc_live_romm_item);
        ImageView iv_keeper_bg_live_romm_item = helper.getView(R.id.iv_keeper_bg_live_romm_item);
        ImageView iv_nodata_live_romm_item = helper.getView(R.id.iv_nodata_live_romm_item);
        ImageView iv_audience_more = helper.getView(R.id.iv_audience_more);
        RelativeLayout rl_num_view_item = helper.getView(R.id.rl_num_view_item);
        TextView tv_line_view = helper.getView(R.id.tv_line_view);

        // Default visibilities for a member slot. The branches near the end change only what
        // differs, and this reset stops a recycled holder from showing an earlier row's tile.
        fl_member_view.setVisibility(View.VISIBLE);
        rl_audience_view.setVisibility(View.GONE);
        iv_audience_more.setVisibility(View.GONE);
        //修改管理bg布局
        ViewGroup.LayoutParams param = iv_keeper_bg_live_romm_item.getLayoutParams();
        // The keeper background is resized to 14 dp on every bind, for both roles.
        param.width = dip14Px;
        param.height = dip14Px;
        iv_keeper_bg_live_romm_item.setLayoutParams(param);


        // Role 3 uses a frame of 38 by 42 dp and an avatar and placeholder of 32 dp. The mic icon
        // is 15 dp, inset 5 right and 4 bottom. The count box is 35 dp with 6 dp on both sides,
        // and the divider is 25 dp tall.
        if (clientRole == 3) {
            //修改帧布局大小
            RelativeLayout.LayoutParams fl_params = (RelativeLayout.LayoutParams) fl_member_view.getLayoutParams();
            fl_params.width = dip38Px;
            fl_params.height = dip42Px;
            fl_params.addRule(RelativeLayout.CENTER_VERTICAL);
            fl_member_view.setLayoutParams(fl_params);

            //修改布局头像布局
            FrameLayout.LayoutParams icon_params = new FrameLayout.LayoutParams(dip32Px,
                    dip32Px);
            // New params replace the avatar's old ones on each bind, here centred only vertically.
            icon_params.gravity = Gravity.CENTER_VERTICAL;
            iv_avater_mc_live_romm_item.setLayoutParams(icon_params);

            // One params object is given to both the placeholder and the more icon, so they share
            // its size and rule.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dip32Px,
                    dip32Px);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            iv_nodata_live_romm_item.setLayoutParams(params);
            iv_audience_more.setLayoutParams(params);
            //修改麦克风布局
            FrameLayout.LayoutParams mic_params = (FrameLayout.LayoutParams) iv_mic_mc_live_romm_item.getLayoutParams();
            mic_params.width = dip15Px;
            mic_params.height = dip15Px;
            mic_params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            mic_params.rightMargin = dip5Px;
            mic_params.bottomMargin = dip4Px;
            iv_mic_mc_live_romm_item.setLayoutParams(mic_params);

            //设置右侧观众数布局
            RelativeLayout.LayoutParams rl_params = (RelativeLayout.LayoutParams) rl_num_view_item.getLayoutParams();
            rl_params.width = dip35Px;
            rl_params.height = dip35Px;
            rl_params.rightMargin = rl_params.leftMargin = dip6Px;
            // Places the count box to the right of the divider.
            rl_params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_line_view);
            rl_params.addRule(RelativeLayout.CENTER_VERTICAL);
            rl_num_view_item.setLayoutParams(rl_params);

            //设置分割线布局
            RelativeLayout.LayoutParams line_params = (RelativeLayout.LayoutParams) tv_line_view.getLayoutParams();
            line_params.height = dip25Px;
            line_params.addRule(RelativeLayout.CENTER_VERTICAL);
            tv_line_view.setLayoutParams(line_params);
        } else {
            //修改帧布局大小
            RelativeLayout.LayoutParams fl_params = (RelativeLayout.LayoutParams) fl_member_view.getLayoutParams();
            // Other roles use a frame of 36 by 38 dp and an avatar and placeholder of 27 dp,
            // centred both ways. The mic icon is 13 dp. The count box is 35 dp with only a 6 dp
            // left margin, and the divider is 27 dp tall.
            fl_params.width = dip36Px;
            fl_params.height = dip38Px;
            fl_params.addRule(RelativeLayout.CENTER_VERTICAL);
            fl_member_view.setLayoutParams(fl_params);

            //修改布局头像布局
            FrameLayout.LayoutParams icon_params = new FrameLayout.LayoutParams(dip27Px,
                    dip27Px);
            icon_params.gravity = Gravity.CENTER;
            iv_avater_mc_live_romm_item.setLayoutParams(icon_params);

            //隐藏图标image布局
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dip27Px,
                    dip27Px);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            iv_nodata_live_romm_item.setLayoutParams(params);
            iv_audience_more.setLayoutParams(params);
            //修改麦克风布局
            FrameLayout.LayoutParams mic_params = (FrameLayout.LayoutParams) iv_mic_mc_live_romm_item.getLayoutParams();
            mic_params.width = dip13Px;
            mic_params.height = dip13Px;
            mic_params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            mic_params.bottomMargin = dip4Px;
            mic_params.bottomMargin = dip3Px;
            iv_mic_mc_live_romm_item.setLayoutParams(mic_params);

            //设置右侧观众数布局
            RelativeLayout.LayoutParams rl_params = (RelativeLayout.LayoutParams) rl_num_view_item.getLayoutParams();
            rl_params.width = dip35Px;
            rl_params.height = dip35Px;
            rl_params.leftMargin = dip6Px;
            rl_params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_line_view);
            rl_params.addRule(RelativeLayout.CENTER_VERTICAL);
            rl_num_view_item.setLayoutParams(rl_params);

            //设置分割线布局
            RelativeLayout.LayoutParams line_params = (RelativeLayout.LayoutParams) tv_line_view.getLayoutParams();
            line_params.height = dip27Px;
            line_params.addRule(RelativeLayout.CENTER_VERTICAL);
            tv_line_view.setLayoutParams(line_params);
        }
        // The keeper background starts hidden. Only a slot with userType 1 turns it back on.
        iv_keeper_bg_live_romm_item.setVisibility(View.GONE);
        // An audience-count tile hides the member frame and placeholder and shows the count box. A
        // tap anywhere on the row goes to a LiveMcUserClickListener.
        if (item.isAudienceCountView()) {
            iv_nodata_live_romm_item.setVisibility(View.GONE);
            fl_member_view.setVisibility(View.GONE);
            rl_audience_view.setVisibility(View.VISIBLE);
            helper.itemView.setOnClickListener(new LiveMcUserClickListener(this, item));
            String audienceCount = StringUtils.getWatchNum(item.getAudienceCount());
            String text = audienceCount + "\n观众";
            // If the count text is "12", the full text is "12\n观众", of length 5. The 11 dip span
            // covers 0 to 2, and the 9 dip span covers 2 to 5 with the newline included.
            Spannable result = new SpannableString(text);
            result.setSpan(numberSpan, 0, audienceCount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            result.setSpan(labelSpan, audienceCount.length(), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_num_live_room_item.setText(result);
        } else if (item.isAudienceMoreView()) {
            // The more tile shows only its icon and uses the same row listener type as the count
            // tile.
            iv_audience_more.setVisibility(View.VISIBLE);
            fl_member_view.setVisibility(View.GONE);
            iv_nodata_live_romm_item.setVisibility(View.GONE);
            helper.itemView.setOnClickListener(new LiveMcUserClickListener(this, item));
        } else {
            iv_nodata_live_romm_item.setVisibility(View.GONE);
            // A positive id is a filled slot with an avatar. Zero or less is an empty slot that
            // shows the placeholder image.
            if (item.getId() > 0) {
                iv_avater_mc_live_romm_item.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageView(getContext(), item.getAvatar(), iv_avater_mc_live_romm_item);
                // userType 1 also shows the keeper background. Its mic icon is closed when
                // userStatus is 2 and open otherwise.
                if (item.getUserType() == 1) {
                    iv_mic_mc_live_romm_item.setVisibility(View.VISIBLE);
                    iv_keeper_bg_live_romm_item.setVisibility(View.VISIBLE);
                    iv_mic_mc_live_romm_item.setImageResource(item.getUserStatus() == 2 ? R.drawable
                            .icon_live_room_mic_close : R.drawable.icon_live_room_mic_open);
                } else if (item.getUserType() == 2) {
                    iv_mic_mc_live_romm_item.setVisibility(View.VISIBLE);
                    // For userType 2, a non-zero status forces the closed icon. With status 0,
                    // userStatus decides as above, so status 0 and userStatus 1 give the open
                    // icon.
                    iv_mic_mc_live_romm_item.setImageResource(item.getStatus()!=0?R.drawable
                            .icon_live_room_mic_close:(item.getUserStatus() == 2 ? R.drawable
                            .icon_live_room_mic_close : R.drawable.icon_live_room_mic_open));
                } else {
                    // Other user types show no mic icon.
                    iv_mic_mc_live_romm_item.setVisibility(View.GONE);
                }
            } else {
                iv_mic_mc_live_romm_item.setVisibility(View.GONE);
                iv_avater_mc_live_romm_item.setVisibility(View.GONE);
                iv_keeper_bg_live_romm_item.setVisibility(View.GONE);
                iv_nodata_live_romm_item.setVisibility(View.VISIBLE);
            }
            // Filled and empty slots share one listener type, given this adapter and the item.
            helper.itemView.setOnClickListener(new LiveMcSlotClickListener(this, item));
        }


    }

    /**
     * Callback type stored by setLiveMcItemClick. Its method takes a slot position and an int
     * click value.
     */
    public interface OnLiveMcItemClickListener {

        void liveMcItemClick(int mcPosition, int click);
    }
}
