/*
 * Hosts a RecyclerView that scrolls endlessly through a list of active-user rows on a one-second
 * RxJava ticker. The adapter reports Integer.MAX_VALUE items whenever it has rows, and each
 * position wraps back onto the list, so scrolling never runs out. setData and setDataFromVlog both
 * replace the rows, dispose any running ticker and start a new one on the main thread. The vlog
 * variant also adds an item decoration, scrolls by 31dp instead of 29dp, and fades the second
 * visible child on each tick. Detaching from the window disposes the ticker, and re-attaching
 * restarts it through whichever entry point started it.
 */
package com.ixveno.lightlibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.lightlibrary.R;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ClockAutoScrollLayout extends FrameLayout {

    /**
     * Four separate fade animations, picked by tick count modulo 4 in the vlog ticker. Each fades
     * from 1 to 0.3 over 900 ms, and fillAfter keeps the faded state after it ends.
     */
    ArrayList<AlphaAnimation>alphaAnimations = new ArrayList<>();

    public ClockAutoScrollLayout(@NonNull Context context) {
        this(context, null);
    }

    public ClockAutoScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockAutoScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before findViewById can locate the list.
        View.inflate(context, R.layout.layout_clock_record_smooth_scroll, this);
        adapter = new ClockRecordAdapter();
        recyclerView = findViewById(R.id.list);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Default distance scrolled per tick. setDataFromVlog overwrites it with 31dp, and setData
        // never sets it back.
        scrollOffset = ScreenUtils.dip2px(context, 29);


        AlphaAnimation alphaAnimation0 = new AlphaAnimation(1, 0.3f);
        alphaAnimation0.setDuration(900);
        alphaAnimation0.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.3f);
        alphaAnimation.setDuration(900);
        alphaAnimation.setFillAfter(true);


        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1, 0.3f);
        alphaAnimation2.setDuration(900);
        alphaAnimation2.setFillAfter(true);

        AlphaAnimation alphaAnimation3 = new AlphaAnimation(1, 0.3f);
        alphaAnimation3.setDuration(900);
        alphaAnimation3.setFillAfter(true);
        alphaAnimations.add(alphaAnimation0);
        alphaAnimations.add(alphaAnimation);
        alphaAnimations.add(alphaAnimation2);
        alphaAnimations.add(alphaAnimation3);
    }

    RecyclerView recyclerView;
    private ClockRecordAdapter adapter;
    LinearLayoutManager layoutManager;
    int scrollOffset;

    /**
     * A null list leaves the rows unchanged and starts no ticker. An empty list clears the rows
     * but does not stop a ticker that is already running.
     */
    public void setData(ArrayList<StudyAndLifeBO.ActiveUserInfo> list) {
        if (adapter != null) {
            adapter.setList(list);
            if (list != null && list.size() > 0) {
                // Only one ticker may run at a time, so the previous subscription is disposed
                // before a new one is created.
                if (subscription != null && !subscription.isDisposed()) {
                    subscription.dispose();
                    subscription = null;
                }
                // Records the entry point so that onAttachedToWindow restarts the ticker through
                // setData.
                vlogTicker = false;
                // The first tick comes after one second and then one every second. observeOn moves
                // the ticks to the main thread because the consumers touch views.
                subscription = Observable.interval(1, 1l, java.util.concurrent.TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AutoScrollTickConsumer(ClockAutoScrollLayout.this), new AutoScrollErrorConsumer(ClockAutoScrollLayout.this));

            }
        }
    }

    /**
     * Holds the only running ticker. It is disposed and nulled on restart and on detach.
     */
    Disposable subscription;

    /**
     * Whether the current ticker was started by setDataFromVlog rather than setData.
     */
    private boolean vlogTicker;

    /**
     * Set when a running ticker was stopped because the view left the window.
     */
    private boolean stoppedOnDetach;

    public void setDataFromVlog(ArrayList<StudyAndLifeBO.ActiveUserInfo> list) {
        if (adapter != null) {
            // The guard stops repeated calls from stacking one decoration per call.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new AutoScrollItemDecoration(ClockAutoScrollLayout.this));
            }
            scrollOffset = ScreenUtils.dip2px(getContext(), 31);
            adapter.setList(list);
            if (list != null && list.size() > 0) {
                // The subscription is disposed without an isDisposed check, which is harmless on a
                // subscription that is already disposed.
                if (subscription != null) {
                    subscription.dispose();
                    subscription = null;
                }
                // Makes a later re-attach restart the ticker through this method.
                vlogTicker = true;
                subscription = Observable.interval(1, java.util.concurrent.TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            // Scrolls one row height per tick with an ease-in/ease-out motion.
                            recyclerView.smoothScrollBy(0, scrollOffset, new AccelerateDecelerateInterpolator());
                            // Index 1 is the second child currently laid out, not adapter position
                            // 1.
                            View view = recyclerView.getChildAt(1);
                            if (recyclerView.getChildAt(1) != null) {
                                // The tick number picks the animation. For example, tick 5 gives 5
                                // % 4 = 1, the second fade. The string round trip turns the long
                                // remainder into an int index.
                                view.startAnimation(alphaAnimations.get(Integer.parseInt((aLong.longValue() % 4 + "")) ));
                            }
                        });
            }
        }
    }

    private static class ClockRecordAdapter extends RecyclerView.Adapter<ClockRecordHolder> {

        private ArrayList<StudyAndLifeBO.ActiveUserInfo> list = new ArrayList<>();

        public ClockRecordAdapter() {

        }

        @Override
        public int getItemCount() {
            // Reports Integer.MAX_VALUE rows when the list is non-empty, so smooth scrolling never
            // reaches an end. An empty list reports zero rows.
            return list.size() > 0 ? Integer.MAX_VALUE : 0;
        }

        /**
         * The rows are copied into the adapter's own list, so later changes to the caller's list
         * do not reach the adapter. A null argument keeps the previous rows.
         */
        public void setList(ArrayList<StudyAndLifeBO.ActiveUserInfo> list) {
            if (list == null) {
                return;
            }
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ClockRecordHolder holder, int position) {
            // A recycled view may still carry a fillAfter fade. Clearing the animation and
            // resetting alpha shows every rebound row fully opaque.
            holder.itemView.clearAnimation();
            holder.itemView.setAlpha(1.0f);
            // The position wraps onto the real list. For example, with 3 rows, position 7 binds
            // row 7 % 3 = 1.
            holder.bindData(list.get(position % list.size()));
        }

        @Override
        public ClockRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ClockRecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_clock_record_item, parent, false));
        }

    }

    private static class ClockRecordHolder extends RecyclerView.ViewHolder {

        private Context context;
        private ImageView avatarView;
        private TextView contentView;

        public ClockRecordHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            avatarView = itemView.findViewById(R.id.iv_avatar);
            contentView = itemView.findViewById(R.id.tv_clock_record);
        }

        /**
         * Builds a status message for the row type: type 1, type 2, and every other value share
         * one branch. Each branch uses a day-count phrasing when days is above zero and a
         * first-day phrasing otherwise.
         */
        public void bindData(StudyAndLifeBO.ActiveUserInfo userInfo) {
            ImageLoadUtils.loadCircleImageView(context, userInfo.getUserInfo().getAvatar(), avatarView);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFF600"));
            if (userInfo.getType() == 1) {
                if (userInfo.getDays() > 0) {
                    stringBuilder.append("正在学习，已打卡").append(String.valueOf(userInfo.getDays())).append("天");
                } else {
                    stringBuilder.append("正在学习,第一天打卡");
                }
                // The highlight starts at index 5, just after the four-character status word and
                // its comma, and runs to the end of the text.
                stringBuilder.setSpan(foregroundColorSpan, 5, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (userInfo.getType() == 2) {
                if (userInfo.getDays() > 0) {
                    stringBuilder.append("起床了，已打卡").append(String.valueOf(userInfo.getDays())).append("天");
                } else {
                    stringBuilder.append("起床了,第一天打卡");
                }

                // This status word is three characters, so the highlight starts at index 4, after
                // the comma.
                stringBuilder.setSpan(foregroundColorSpan, 4, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                if (userInfo.getDays() > 0) {
                    stringBuilder.append("睡觉了，已打卡").append(String.valueOf(userInfo.getDays())).append("天");
                } else {
                    stringBuilder.append("睡觉了,第一天打卡");
                }
                stringBuilder.setSpan(foregroundColorSpan, 4, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            contentView.setText(stringBuilder);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (stoppedOnDetach) {
            stoppedOnDetach = false;
            // The rows are copied first because setList clears the adapter's list before adding
            // the new rows. Passing adapter.list directly would empty it.
            ArrayList<StudyAndLifeBO.ActiveUserInfo> rows = new ArrayList<>(adapter.list);
            // Restarts through the same entry point that started the ticker, so the vlog scroll
            // offset and fades return as well.
            if (vlogTicker) {
                setDataFromVlog(rows);
            } else {
                setData(rows);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // stoppedOnDetach is set only when a live ticker was actually stopped, so attaching never
        // starts a ticker that was not already running.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
            stoppedOnDetach = true;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false means child views never receive touches and the event is reported as not
        // handled by this view.
        return false;
    }
}
