/*
 * Shows a popup with a list of report options and a close button. The caller supplies ReportItem
 * entries, each pairing a label with a callback. The constructor inflates the layout through the
 * superclass, binds the list into a RecyclerView adapter and wires the close view to
 * DismissClickListener. Tapping a row runs that item's callback through ReportItemClickListener,
 * without dismissing the popup.
 */
package com.ixveno.lightlibrary.widget.report;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.lightlibrary.LayoutIds;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.widget.AnimatedPopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CommonReportPopupWindow extends AnimatedPopupWindow {
    private final Context context;
    private final ArrayList<ReportItem> mList;

    /**
     * One row of the popup: the text shown in tv_content and the action run when the row's
     * item_view is tapped.
     */
    public static final class ReportItem {
        private String content;
        private Function0<Unit> onItemClicked;

        public ReportItem(String text, Function0<Unit> function) {
            // These checks throw at once on a null argument, so getContent and getOnItemClicked
            // never return null.
            Intrinsics.checkParameterIsNotNull(text, "text");
            Intrinsics.checkParameterIsNotNull(function, "function");
            this.content = text;
            this.onItemClicked = function;
        }

        public final String getContent() {
            return this.content;
        }

        public final void setContent(String content) {
            Intrinsics.checkParameterIsNotNull(content, "<set-?>");
            this.content = content;
        }

        public final Function0<Unit> getOnItemClicked() {
            return this.onItemClicked;
        }

        public final void setOnItemClicked(Function0<Unit> function) {
            Intrinsics.checkParameterIsNotNull(function, "<set-?>");
            this.onItemClicked = function;
        }
    }

    public final ArrayList<ReportItem> getMList() {
        return this.mList;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Both arguments are checked for null only after the superclass has already inflated the
     * layout with the context.
     */
    public CommonReportPopupWindow(ArrayList<ReportItem> mList, Context context) {
        super(context, LayoutIds.popupwindow_common_report);
        Intrinsics.checkParameterIsNotNull(mList, "mList");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.mList = mList;
        this.context = context;
        // Both the list and the close view are looked up in the content view that the superclass
        // set up from popupwindow_common_report.
        RecyclerView listView = (RecyclerView) getContentView().findViewById(ResourceIds.list);
        final int i = LayoutIds.common_popupwindow_item;
        BaseQuickAdapter<ReportItem, BaseViewHolder> adapter = new BaseQuickAdapter<ReportItem, BaseViewHolder>(i) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, ReportItem reportItem) {
                Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
                // A null item leaves the row unbound, so it keeps whatever text, listener and
                // divider state the recycled holder last had.
                if (reportItem != null) {
                    ((TextView) baseViewHolder.getView(ResourceIds.tv_content)).setText(reportItem.getContent());
                    ((ConstraintLayout) baseViewHolder.getView(ResourceIds.item_view)).setOnClickListener(new ReportItemClickListener(reportItem));
                    // no divider below the last item
                    if (baseViewHolder.getAdapterPosition() == this.getData().size() - 1) {
                        // With three items, the row at position 2 equals size 3 minus 1, so its
                        // divider is hidden.
                        baseViewHolder.getView(ResourceIds.view_line).setVisibility(View.GONE);
                    } else {
                        // Recycled holders may arrive with the divider hidden from an earlier
                        // last-row binding, so every other row sets it visible again.
                        baseViewHolder.getView(ResourceIds.view_line).setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // The whole list is given at once, so paging is switched off (this adapter has no paging module).
        BaseLoadMoreModule loadMoreModule = adapter instanceof LoadMoreModule ? adapter.getLoadMoreModule() : null;
        if (loadMoreModule != null) {
            loadMoreModule.setEnableLoadMore(false);
        }
        // Throws if the layout has no view with the list id, before the adapter is attached.
        Intrinsics.checkExpressionValueIsNotNull(listView, "list");
        listView.setAdapter(adapter);
        // The items are handed over only after the adapter is attached to the RecyclerView, so
        // they are shown through that adapter.
        adapter.setNewData(this.mList);
        ((TextView) getContentView().findViewById(ResourceIds.tv_close)).setOnClickListener(new DismissClickListener(this));
        setFocusable(true);
    }
}
