/*
 * Binds pay-live notice rows: title and date, an optional content block, an optional nested list
 * of tip cards, and an action label chosen from the notice type. A null item leaves the holder as
 * it was.
 */
package com.ixveno.light.adapter.notice;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.notice.PayLiveBO;
import com.ixveno.lightlibrary.base.BaseAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * @Description: 通知中心 付费直播 Adapter
 */
public final class NoticePayLiveAdapter extends BaseAdapter<PayLiveBO, BaseViewHolder> {
    public NoticePayLiveAdapter() {
        super(R.layout.item_notice_pay_live, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayLiveBO item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        if (item == null) {
            return;
        }
        // group_content is hidden first and shown again only when content exists, so a recycled
        // row never keeps the previous item's content.
        helper.setText(R.id.tv_notice_live_state, item.getTitle())
                .setText(R.id.tv_notice_time, item.getDate())
                .setGone(R.id.group_content, true);

        PayLiveBO.PayLiveContentBO bo = item.getContent();
        if (null != bo) {
            helper.setGone(R.id.group_content, false)
                    .setText(R.id.tv_notice_content_tip, bo.getTitleDes())
                    .setText(R.id.tv_notice_content, bo.getTitle());
        }
        // The nested list gets a new layout manager and adapter on every bind. It is hidden by
        // default, and a non-null but empty list still makes it visible.
        RecyclerView rvCards = (RecyclerView) helper.getView(R.id.rv_tips);
        rvCards.setVisibility(View.GONE);
        List<PayLiveBO.PayLiveContentBO> cards = item.getList();
        if (null != cards) {
            rvCards.setVisibility(View.VISIBLE);
            rvCards.setLayoutManager(new LinearLayoutManager(getContext()));
            NoticePayLiveTipAdapter cardAdapter = new NoticePayLiveTipAdapter();
            cardAdapter.setNewData(item.getList());
            rvCards.setAdapter(cardAdapter);
        }

        // Unknown types keep the empty string, so the label is cleared rather than carried over
        // from a recycled row. For example, type 18 gets the replay label and type 5 gets no text.
        String text = "";
        int type = item.getType();
        switch (type) {
            case 2:
            case 17:
            case 20:
                text = "去直播";
                break;
            // Type 16 gets the same label as types 2, 17 and 20 through its own case.
            case 16:
                text = "去直播";
                break;
            case 18:
                text = "查看直播回放";
                break;
            case 19:
                text = "查看";
                break;
            case 6:
                text = "查看更新日程";
                break;
            case 7:
                text = "查看详情";
                break;
            default:
                break;
        }
        helper.setText(R.id.tv_go_start, text);
    }
}
