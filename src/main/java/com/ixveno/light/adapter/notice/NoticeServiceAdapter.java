/*
 * Binds service notice rows with a business name, title, date, optional content block and optional
 * nested tip list, then sets up to two action buttons. The button layout depends on pageType,
 * which is fixed at construction or changed through the setter. Page type 0 uses one mapping from
 * notice type to buttons. Any other page type shows a single button whose label depends on a
 * different set of notice types.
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
 * @Description: 通知中心 服务通知 Adapter
 */
public final class NoticeServiceAdapter extends BaseAdapter<PayLiveBO, BaseViewHolder> {
    /**
     * Selects which button mapping convert applies; 0 is the default and the only value handled on
     * its own.
     */
    private int pageType;

    public NoticeServiceAdapter() {
        this(0);
    }

    public NoticeServiceAdapter(int pageType) {
        super(R.layout.item_notice_service, null);
        this.pageType = pageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayLiveBO item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_notice_service_title, item.getBusiness())
                .setText(R.id.tv_notice_service_state, item.getTitle())
                .setText(R.id.tv_notice_time, item.getDate())
                .setGone(R.id.group_content, true);

        PayLiveBO.PayLiveContentBO contentBo = item.getContent();
        if (null != contentBo) {
            helper.setGone(R.id.group_content, false)
                    .setText(R.id.tv_notice_content_tip, contentBo.getTitleDes())
                    .setText(R.id.tv_notice_content, contentBo.getTitle());
        }
        RecyclerView rvCards = (RecyclerView) helper.getView(R.id.rv_tips);
        View bottomLine = helper.getView(R.id.view_bottom_line);
        // The divider and nested list are hidden first and shown together only when the item has a
        // list, so recycled rows don't keep them.
        bottomLine.setVisibility(View.GONE);
        rvCards.setVisibility(View.GONE);
        List<PayLiveBO.PayLiveContentBO> cards = item.getList();
        if (null != cards) {
            rvCards.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
            rvCards.setLayoutManager(new LinearLayoutManager(getContext()));
            NoticeTipAdapter cardAdapter = new NoticeTipAdapter();
            cardAdapter.setNewData(item.getList());
            rvCards.setAdapter(cardAdapter);
        }

        // pageType 0
        if (pageType == 0) {
            // In page type 0, only type 10 shows both buttons. Types 11, 24, 23 and 21 show the
            // first button alone with a label for that type, and every other type hides both.
            if (item.getType() == 10) {
                helper.setGone(R.id.group_btn1,false);
                helper.setGone(R.id.group_btn2,false);
                helper.setText(R.id.tv_go_start,"查看自习室详情");
                helper.setText(R.id.tv_go_start2,"查看自习室赞助记录");
            } else if (item.getType() == 11) {
                helper.setGone(R.id.group_btn1,false);
                helper.setGone(R.id.group_btn2,true);
                helper.setText(R.id.tv_go_start,"查看详情");
            } else if (item.getType() == 24) {
                helper.setGone(R.id.group_btn1,false);
                helper.setGone(R.id.group_btn2,true);
                helper.setText(R.id.tv_go_start,"查看自习室赞助记录");
            } else if (item.getType() == 23) {
                helper.setGone(R.id.group_btn1,false);
                helper.setGone(R.id.group_btn2,true);
                helper.setText(R.id.tv_go_start,"查看答疑记录");
            } else if (item.getType() == 21) {
                helper.setGone(R.id.group_btn1,false);
                helper.setGone(R.id.group_btn2,true);
                helper.setText(R.id.tv_go_start,"查看Live记录");
            } else {
                helper.setGone(R.id.group_btn1,true);
                helper.setGone(R.id.group_btn2,true);
            }
            // Returning here stops the other-page-type settings below from overriding the page
            // type 0 buttons.
            return;
        }

        // other page types
        helper.setGone(R.id.group_btn1,false);
        helper.setGone(R.id.group_btn2,true);
        // The label is made visible on each bind because the default case hides it, and a recycled
        // row from an unmatched type would otherwise stay hidden. For example, type 13 shows the
        // details label, while type 10 hides the label.
        helper.setGone(R.id.tv_go_start, false);
        switch (item.getType()) {
            case 27:
                helper.setText(R.id.tv_go_start, "查看交易详情");
                return;
            case 3:
            case 13:
            case 25:
            case 26:
                helper.setText(R.id.tv_go_start, "查看详情");
                return;
            case 39:
                helper.setText(R.id.tv_go_start, "查看交易详情");
                return;
            default:
                helper.setGone(R.id.tv_go_start ,true);
        }
    }

    /**
     * Lets the owner switch the page type after construction; rows already bound keep their
     * buttons until they are bound again.
     */
    public final int getMPageType() {
        return pageType;
    }

    public final void setMPageType(int pageType) {
        this.pageType = pageType;
    }
}
