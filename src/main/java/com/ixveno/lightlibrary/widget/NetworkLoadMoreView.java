/*
 * Load-more footer for a list adapter built on BaseLoadMoreView, supplying the footer layout and
 * its four state views by id. On each convert it checks connectivity first: offline, it shows a
 * toast and forces the fail view visible with the other three hidden, whatever LoadMoreStatus
 * says; online, the base class picks the view from the status.
 */
package com.ixveno.lightlibrary.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.R;
import com.ixveno.lightlibrary.util.SystemUtils;

public class NetworkLoadMoreView extends BaseLoadMoreView {

    public int getLayoutId() {
        return R.layout.adapter_view_load_more;
    }

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // parent only supplies layout params; the view is not attached, since the list adds the
        // footer row itself.
        return LayoutInflater.from(parent.getContext())
                .inflate(this.getLayoutId(), parent, false);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, int position, @NonNull LoadMoreStatus loadMoreStatus) {
        // Without a network connection, always show the failure view
        if (!SystemUtils.isNetworkAvailable()) {
            // The toast appears each time the footer is bound while offline, so scrolling back to
            // it repeats the message.
            BaseApplication.app.showToast(R.string.network_is_not_available, false);
            isVisible(this.getLoadingView(holder), false);
            isVisible(this.getLoadComplete(holder), false);
            isVisible(this.getLoadFailView(holder), true);
            isVisible(this.getLoadEndView(holder), false);
        } else {
            super.convert(holder, position, loadMoreStatus);
        }
    }

    /**
     * Control the display and hiding of View
     *
     * @param view view to be displayed or hidden
     * @param isVisible Is it displayed
     */
    private final void isVisible(@NonNull View view, boolean isVisible) {
        // GONE rather than INVISIBLE, so hidden state views take no space in the footer.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
