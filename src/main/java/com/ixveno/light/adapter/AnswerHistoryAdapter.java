package com.ixveno.light.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.AnswerRoomRecordBean;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0005\u00a2\u0006\u0002\u0010\u0004J\u001a\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u00032\b\u0010\b\u001a\u0004\u0018\u00010\u0002H\u0014\u00a8\u0006\t"}, d2 = {"Lcom/ixveno/light/adapter/AnswerHistoryAdapter;", "Lcom/ixveno/lightlibrary/base/BaseAdapter;", "Lcom/ixveno/light/bean/AnswerRoomRecordBean$AnswerRoomRecordBO;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "()V", "convert", "", "helper", "item", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class AnswerHistoryAdapter extends BaseAdapter<AnswerRoomRecordBean.AnswerRoomRecordBO, BaseViewHolder> {
    public AnswerHistoryAdapter() {
        super(R.layout.item_answer_history, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerRoomRecordBean.AnswerRoomRecordBO item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        if (item != null) {
            ((TextView) helper.getView(R.id.tv_start_time)).setText(item.getStart_time() + " 赞助");
            ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
            ((TextView) helper.getView(R.id.tv_cost)).setText("提问人数：" + item.getQuestion_user_num() + "人");
            TextView view = (TextView) helper.getView(R.id.tv_scale);
            String duration_time = item.getDuration_time();
            Intrinsics.checkExpressionValueIsNotNull(duration_time, "it.duration_time");
            view.setText("答疑时长：" + (Integer.parseInt(duration_time) / 60) + "分钟");
            Context context = getContext();
            AnswerRoomRecordBean.AnswerRoomRecordBO.CoverBean cover = item.getCover();
            Intrinsics.checkExpressionValueIsNotNull(cover, "it.cover");
            ImageLoadUtils.loadImageView(context, cover.getUrl(), (ImageView) helper.getView(R.id.iv_cover));
            if (Intrinsics.areEqual(item.getState(), "1")) {
                TextView typeView = (TextView) helper.getView(R.id.tv_type);
                typeView.setText("开放中");
                typeView.setVisibility(View.VISIBLE);
                Context typeContext = typeView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(typeContext, "context");
                typeView.setBackground(typeContext.getResources().getDrawable(R.drawable.rectangle_4dp_bg_5ac3be));
            } else if (Intrinsics.areEqual(item.getState(), "2")) {
                ((TextView) helper.getView(R.id.tv_type)).setVisibility(View.GONE);
            } else {
                TextView typeView = (TextView) helper.getView(R.id.tv_type);
                typeView.setText("开放中");
                typeView.setVisibility(View.GONE);
                Context typeContext = typeView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(typeContext, "context");
                typeView.setBackground(typeContext.getResources().getDrawable(R.drawable.rectangle_4dp_bg_040404_appha70));
            }
        }
    }
}
