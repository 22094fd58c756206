/*
 * Handles one page of customer-service messages for CustomerServiceActivity, which loads older
 * messages by pulling upward. The activity's tailId picks the case: zero means the first load, so
 * the list is replaced, scrolled to its newest row and replies are marked read; otherwise the page
 * is prepended. Each success moves tailId to the last message's id and ends the up-fetch spinner.
 * A failed result only shows its error toast.
 */
package com.ixveno.light.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseUpFetchModule;
import com.ixveno.light.ViewIds;
import com.ixveno.light.api.HelpCall;
import com.ixveno.lightlibrary.bean.FeedAndHelpListBean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class CustomerServiceFeedCallback extends Lambda<Unit> implements Function1<FeedAndHelpListBean, Unit> {
    final CustomerServiceActivity activity;

    @Override
    public Unit invoke(FeedAndHelpListBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (it.isResult()) {
            // Example: with tailId 0 this page becomes the whole list and tailId is then set to
            // its last message's id, so later pages take the else branch.
            if (this.activity.getTailId() == 0) {
                this.activity.getMAdapter().setNewData(it.getQa_list());
                ((RecyclerView) this.activity.findViewById(ViewIds.list)).scrollToPosition(it.getQa_list().size() - 1);
                HelpCall.Companion.getInstance().setReplyRead();
            } else {
                BaseQuickAdapter mAdapter = this.activity.getMAdapter();
                List<FeedAndHelpListBean.FeedMessageBO> qaList = it.getQa_list();
                Intrinsics.checkExpressionValueIsNotNull(qaList, "it.qa_list");
                // Index 0 puts the older page above the rows already shown, so the list keeps
                // reading top to bottom.
                mAdapter.addData(0, qaList);
            }

            // The server's end flag turns off further up-fetching; the module may be null, so each
            // use is guarded.
            if (it.isIs_end()) {
                BaseUpFetchModule upFetchModule = this.activity.getMAdapter().getUpFetchModule();
                if (upFetchModule != null) {
                    upFetchModule.setUpFetchEnable(false);
                }
            }

            List<FeedAndHelpListBean.FeedMessageBO> qaList = it.getQa_list();
            if (qaList != null && qaList.size() > 0) {
                CustomerServiceActivity serviceActivity = this.activity;
                Object last = CollectionsKt.last(qaList);
                Intrinsics.checkExpressionValueIsNotNull(last, "list.last()");
                serviceActivity.setTailId(((FeedAndHelpListBean.FeedMessageBO) last).getId());
            }

            BaseUpFetchModule upFetchModule = this.activity.getMAdapter().getUpFetchModule();
            if (upFetchModule != null) {
                upFetchModule.setUpFetching(false);
            }
        } else {
            this.activity.showToast(it.getErrorMsg(), false);
        }
        return Unit.INSTANCE;
    }

    CustomerServiceFeedCallback(CustomerServiceActivity activity) {
        super(1);
        this.activity = activity;
    }
}
