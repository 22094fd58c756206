/*
 * Builds each row of a list of requests to become a host: a circular avatar, a display name
 * resolved from the nickname and user id, a formatted apply time, and an agree button. The agree
 * button gets a LiverApplyAgreeClickListener made from this adapter and the row's bean. The bean's
 * status flag decides whether the row shows the agree button or the cancel label.
 */
package com.ixveno.light.studyroom.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.studyroom.bean.ApplyListRespBean;
import com.ixveno.light.studyroom.widget.AgreeListener;
import com.ixveno.lightlibrary.util.MemoNameUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

/**
 * 站上主播申请
 */

public class LiverApplyAdapter extends BaseQuickAdapter<ApplyListRespBean.ApplyListBean, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    /**
     * Package-visible and set once in the constructor; the shown code only stores it.
     */
    AgreeListener listener;

    public LiverApplyAdapter(@Nullable List<ApplyListRespBean.ApplyListBean> data, AgreeListener listener) {
        super(R.layout.adapter_liver_apply_item, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ApplyListRespBean.ApplyListBean bean) {
        String nickname = bean.getUserInfo().getNickname();

        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        Button bt_agree = holder.getView(R.id.bt_agree);
        ImageView iv_avatar = holder.getView(R.id.iv_avatar);
        TextView tv_cancel = holder.getView(R.id.tv_cancel);

        String avatar = bean.getUserInfo().getAvatar();
        ImageLoadUtils.loadCircleAvatarImageView(getContext(), avatar, iv_avatar);

        // Adding the value to an empty string turns whatever getName returns into the text passed
        // to setText.
        tv_name.setText("" + MemoNameUtils.getName(nickname, bean.getUserInfo().getId()));
        tv_time.setText(StringUtils.getTimeShowString(bean.getApplyTime()));
        // A new listener is attached on every bind because holders are recycled, so each button
        // must carry the bean of the row it now shows.
        bt_agree.setOnClickListener(new LiverApplyAgreeClickListener(this, bean));
        // Both branches set both views, so a recycled holder never keeps the visibility from the
        // row it showed before.
        if (bean.isStatus()) {
            bt_agree.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.GONE);
        } else {
            bt_agree.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.VISIBLE);
        }

    }
}
