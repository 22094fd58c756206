package com.ixveno.light.adapter.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.dialog.DialogOngoingLiveBO;
import com.ixveno.light.bean.dialog.DialogOngoingPayLiveBO;
import com.ixveno.light.bean.dialog.DialogOngoingStudyRoomBO;
import com.ixveno.light.bean.dialog.DialogPayLiveCourseBO;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.concurrent.TimeUnit;

@Metadata(bv = {1, 0, 3}, d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u0012\u0012\u0004\u0012\u00020\u0002\u0012\b\u0012\u00060\u0003R\u00020\u00000\u0001:\u0001\u0012B\u0005\u00a2\u0006\u0002\u0010\u0004J\u001e\u0010\u0005\u001a\u00020\u00062\n\u0010\u0007\u001a\u00060\u0003R\u00020\u00002\b\u0010\b\u001a\u0004\u0018\u00010\u0002H\u0014J\u0014\u0010\t\u001a\u00020\u00062\n\u0010\n\u001a\u00060\u0003R\u00020\0H\u0016J\u001c\u0010\u000b\u001a\u00020\u00062\n\u0010\u0007\u001a\u00060\u0003R\u00020\u00002\u0006\u0010\f\u001a\u00020\rH\u0002J\u001c\u0010\u000e\u001a\u00020\u00062\n\u0010\u0007\u001a\u00060\u0003R\u00020\u00002\u0006\u0010\f\u001a\u00020\u000fH\u0002J\u001c\u0010\u0010\u001a\u00020\u00062\n\u0010\u0007\u001a\u00060\u0003R\u00020\u00002\u0006\u0010\f\u001a\u00020\u0011H\u0002\u00a8\u0006\u0013"}, d2={"Lcom/ixveno/light/adapter/dialog/DialogLiveAdapter;", "Lcom/ixveno/lightlibrary/base/BaseAdapter;", "Ljava/lang/Object;", "Lcom/ixveno/light/adapter/dialog/DialogLiveAdapter$LiveViewHolder;", "()V", "convert", "", "helper", "obj", "onViewRecycled", "holder", "setLiveData", "item", "Lcom/ixveno/light/bean/dialog/DialogOngoingLiveBO;", "setPayLiveData", "Lcom/ixveno/light/bean/dialog/DialogOngoingPayLiveBO;", "setStudyRoomData", "Lcom/ixveno/light/bean/dialog/DialogOngoingStudyRoomBO;", "LiveViewHolder", "app_csfRelease"}, k=1, mv={1,  1, 16})
public final class DialogLiveAdapter extends BaseAdapter<Object, DialogLiveAdapter.LiveViewHolder> {
    public DialogLiveAdapter() {
        super(R.layout.dialog_item_pay_live, null);
    }

    @Override
    protected void convert(LiveViewHolder helper, Object o) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        helper.getView(R.id.group_room).setVisibility(View.GONE);
        helper.getView(R.id.group_pay_live).setVisibility(View.GONE);
        if (o != null) {
            if ((o instanceof DialogOngoingLiveBO)) {
                ImageLoadUtils.loadImageView(getContext(), ((DialogOngoingLiveBO)o).getCover(), (ImageView)helper.getView(R.id.iv_live_cover));
                this.setLiveData(helper, (DialogOngoingLiveBO)o);
            } else if ((o instanceof DialogOngoingPayLiveBO)) {
                ImageLoadUtils.loadImageView(getContext(), ((DialogOngoingPayLiveBO)o).getCover(), (ImageView)helper.getView(R.id.iv_live_cover));
                this.setPayLiveData(helper, (DialogOngoingPayLiveBO)o);
            } else if ((o instanceof DialogOngoingStudyRoomBO)) {
                Context context = getContext();
                DialogOngoingStudyRoomBO dialogOngoingStudyRoomBO = (DialogOngoingStudyRoomBO)o;
                ImageBO imageBO = dialogOngoingStudyRoomBO.getCover();
                Intrinsics.checkExpressionValueIsNotNull(imageBO, "it.cover");
                ImageLoadUtils.loadImageView(context, imageBO.getUrl(), (ImageView)helper.getView(R.id.iv_live_cover));
                this.setStudyRoomData(helper, dialogOngoingStudyRoomBO);
            }
        }
    }

    @Override
    public void onViewRecycled(LiveViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Disposable disposable = holder.getDisposable();
        if (disposable != null && !disposable.isDisposed()) {
            disposable = holder.getDisposable();
            if (disposable != null) {
                disposable.dispose();
            }
        }
        super.onViewRecycled(holder);
    }

    private final void setStudyRoomData(LiveViewHolder holder, DialogOngoingStudyRoomBO item) {
        holder.getView(R.id.group_room).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_title_live, item.getName());
        holder.setText(R.id.tv_duration, String.valueOf(item.getSelect_duration() / 60));
        holder.setTextColor(R.id.tv_duration, this.getContext().getResources().getColor(R.color.c_999999));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(item.getOnline_count());
        stringBuilder.append('/');
        stringBuilder.append(item.getSeat_count());
        holder.setText(R.id.tv_start_time_live, stringBuilder.toString());
        Ref.LongRef endTime = new Ref.LongRef();
        endTime.element = DateTimeUtils.DateTime2timstamp(item.getEnd_time());
        holder.setDisposable(Observable.interval((long)0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new StudyRoomCountdown(endTime, holder)));
    }

    private final void setPayLiveData(LiveViewHolder holder, DialogOngoingPayLiveBO item) {
        holder.getView(R.id.group_pay_live).setVisibility(View.VISIBLE);
        DialogPayLiveCourseBO dialogPayLiveCourseBO = item.getCourse();
        Intrinsics.checkExpressionValueIsNotNull(dialogPayLiveCourseBO, "item.course");
        int courseNumber = dialogPayLiveCourseBO.getCourse_number();
        dialogPayLiveCourseBO = item.getCourse();
        Intrinsics.checkExpressionValueIsNotNull(dialogPayLiveCourseBO, "item.course");
        String courseTitle = dialogPayLiveCourseBO.getTitle();
        dialogPayLiveCourseBO = item.getCourse();
        Intrinsics.checkExpressionValueIsNotNull(dialogPayLiveCourseBO, "item.course");
        holder.setText(R.id.tv_title_live, new StringBuilder().append("第").append(courseNumber).append("期：").append(courseTitle).append("·").append(dialogPayLiveCourseBO.getTotal_unit()).append("课时").toString());
        holder.setText(R.id.tv_pay_live_title, "来自：" + item.getTitle());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("于");
        dialogPayLiveCourseBO = item.getCourse();
        Intrinsics.checkExpressionValueIsNotNull(dialogPayLiveCourseBO, "item.course");
        stringBuilder.append(dialogPayLiveCourseBO.getStart_time());
        stringBuilder.append("开始直播");
        holder.setText(R.id.tv_start_time_live, stringBuilder.toString());
        Ref.LongRef startTime = new Ref.LongRef();
        startTime.element = DateTimeUtils.DateTime2timstamp(item.getStart_time());
        holder.setDisposable(Observable.interval((long)0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new PayLiveTimer(holder, startTime)));
    }

    private final void setLiveData(LiveViewHolder holder, DialogOngoingLiveBO item) {
        holder.setText(R.id.tv_title_live, item.getTitle());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("于");
        stringBuilder.append(DateTimeUtils.getDateFormat(item.getStart_time()));
        stringBuilder.append("开始直播");
        holder.setText(R.id.tv_start_time_live, stringBuilder.toString());
        holder.setDisposable(Observable.interval((long)0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new OngoingLiveTimer(holder, item)));
    }

    @Metadata(bv={1,  0, 3}, d1={"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0086\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u001c\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\n\u00a8\u0006\u000b"}, d2={"Lcom/ixveno/light/adapter/dialog/DialogLiveAdapter$LiveViewHolder;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "view", "Landroid/view/View;", "(Lcom/ixveno/light/adapter/dialog/DialogLiveAdapter;Landroid/view/View;)V", "disposable", "Lio/reactivex/disposables/Disposable;", "getDisposable", "()Lio/reactivex/disposables/Disposable;", "setDisposable", "(Lio/reactivex/disposables/Disposable;)V", "app_csfRelease"}, k=1, mv={1,  1, 16})
    public final class LiveViewHolder extends BaseViewHolder {

        private Disposable disposable;

        public LiveViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
        }

        public final Disposable getDisposable() {
            return disposable;
        }

        public final void setDisposable(Disposable disposable) {
            if (this.disposable != null) {
                this.disposable.dispose();
            }
            this.disposable = disposable;
        }
    }
}
