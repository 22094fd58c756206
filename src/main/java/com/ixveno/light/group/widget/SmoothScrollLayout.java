/*
 * Shows a looping list of barrage rows and moves it forward on a timer. A Handler posts a message
 * 1500 ms after the list gets data, and each message calls smoothScroll. smoothScroll scrolls the
 * RecyclerView by scrollDistance, fades the second attached child, then schedules the next
 * message, so the loop keeps itself going. Once it has data, the adapter reports Integer.MAX_VALUE
 * rows, so scrolling never reaches an end. The loop starts from setData or onAttachedToWindow.
 */
package com.ixveno.light.group.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.ContractBarrageBean;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A barrage list that scrolls by itself one item at a time and ignores touch events.
 */
public class SmoothScrollLayout extends FrameLayout {
    private RecyclerView recyclerView;
    private BarrageAdapter adapter;
    /**
     * Used by smoothScroll to reach the attached child views.
     */
    LinearLayoutManager layoutManager;

    private ScrollHandler handler;

    /**
     * Pixels scrolled per tick, converted from 31dp in the constructor, so about 93 on a screen
     * density of 3.
     */
    private int scrollDistance;


    /**
     * Static, and holding the layout only weakly, so queued ticks do not keep a detached layout
     * alive. The message contents are ignored, and each delivered message triggers one scroll.
     */
    private static class ScrollHandler extends Handler {

        private WeakReference<SmoothScrollLayout> owner;

        public ScrollHandler(SmoothScrollLayout layout) {
            owner = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // If the layout has been collected before the message arrives, the tick is dropped and
            // no further tick is scheduled.
            if (owner.get() != null) {
                owner.get().smoothScroll();
            }
        }

    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing the queue before scheduling stops a re-attach from running a second loop beside
        // one that is still queued.
        handler.removeCallbacksAndMessages(null);
        // The count is either 0 or Integer.MAX_VALUE, so this only checks whether data has been
        // set.
        if (adapter.getItemCount() > 0) {
            handler.sendEmptyMessageDelayed(0, 1500);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending ticks so the loop stops. Re-attaching restarts it through
        // onAttachedToWindow when the adapter has items.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is neither handled nor passed to the children, so the list cannot be dragged
        // or tapped.
        return false;
    }

    private static class BarrageViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        private ImageView avatarView;
        private TextView contentView;

        private ImageView ongoingView;

        private TextView bonusView;

        public BarrageViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();

            avatarView = itemView.findViewById(R.id.iv_item_img);
            contentView = itemView.findViewById(R.id.tv_item_text);
            ongoingView = itemView.findViewById(R.id.iv_ongoing);
            bonusView = itemView.findViewById(R.id.tv_bonus);
        }

        /**
         * A type of "user" gives a circular avatar, the user name and a hidden ongoing icon. Any
         * other type gives a group row with a rounded avatar (radius 6) and a visible ongoing
         * icon.
         */
        public void bindData(ContractBarrageBean.ResultListBean item) {
            if (item.getType().equals("user")) {
                ImageLoadUtils.loadCircleImageView(context, item.getUserAvatar(), avatarView);
                this.contentView.setText(item.getUserName());
                ongoingView.setVisibility(View.GONE);
                String bonusStr = "赢得了" + item.getAmount() + "元契约金";
                SpannableStringBuilder spannableString = new SpannableStringBuilder(bonusStr);
                // The span starts at 3 because the prefix is three characters, and it covers only
                // the amount. For example, amount "50" gives "赢得了50元契约金" with characters 3 to 4
                // coloured.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc924")), 3, 3 + item.getAmount().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.bonusView.setText(spannableString);
            } else {
                Log.i("SmoothScrollLayout",   "bindData: " + item.getGroupAvatar());
                ImageLoadUtils.loadRoundAvatarImageView(context, item.getGroupAvatar(), avatarView, 6);
                this.contentView.setText(item.getGroupName());
                ongoingView.setVisibility(View.VISIBLE);
                String bonusStr = "奖金池" + item.getAmount() + "元";
                SpannableStringBuilder spannableString = new SpannableStringBuilder(bonusStr);
                // The "奖金池" prefix is also three characters, so the same offsets colour just the
                // amount.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc924")), 3, 3 + item.getAmount().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.bonusView.setText(spannableString);
            }

        }

    }

    private static class BarrageAdapter extends RecyclerView.Adapter<BarrageViewHolder> {
        private List<ContractBarrageBean.ResultListBean> items = new ArrayList<>();

        public BarrageAdapter() {}

        // endless list: positions wrap around the data
        @Override
        public int getItemCount() {
            return items.size() > 0 ? Integer.MAX_VALUE : 0;
        }

        /**
         * Replaces the rows with the list's elements and rebinds every visible row.
         */
        public void setList(List<ContractBarrageBean.ResultListBean> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(BarrageViewHolder holder, int position) {
            // Wraps the position onto the data. For example, with 3 items, position 7 binds item
            // 1.
            holder.bindData(items.get(position % items.size()));
        }

        @Override
        public BarrageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_barrage_item, parent, false);
            return new BarrageViewHolder(itemView);
        }

    }

    public void setData(List<ContractBarrageBean.ResultListBean> data) {
        // Only the first non-empty list takes effect, because a non-empty adapter reports
        // Integer.MAX_VALUE. An empty list leaves the count at 0, so no tick starts.
        if (adapter != null && adapter.getItemCount() == 0 && data != null) {
            adapter.setList(data);
            if (data != null && data.size() > 0) {
                handler.sendEmptyMessageDelayed(0, 1500);
            }
        }
    }

    public void smoothScroll() {
        recyclerView.smoothScrollBy(0, scrollDistance, new AccelerateDecelerateInterpolator());
        // Child 1 is the second attached row; it fades with the alpha_out_2s animation as it
        // moves.
        layoutManager.getChildAt(1).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_2s));
        // Rescheduled on every tick, so only removing messages stops the loop.
        handler.sendEmptyMessageDelayed(0, 1500);
    }

    public SmoothScrollLayout(@NonNull Context context) {
        this(context, null);
    }

    public SmoothScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothScrollLayout(@NonNull Context context,
                              @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must be inflated into this view before rvNews can be found below.
        View.inflate(context, R.layout.layout_smooth_scroll, this);

        handler = new ScrollHandler(this);

        adapter = new BarrageAdapter();
        recyclerView = findViewById(R.id.rvNews);
        layoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        scrollDistance = ScreenUtils.dip2px(context, 31.0F);
    }

}
