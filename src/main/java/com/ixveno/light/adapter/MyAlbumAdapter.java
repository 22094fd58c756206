package com.ixveno.light.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.MyAlbumRecordBean;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0005¢\u0006\u0002\u0010\u0004J\u001a\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u00032\b\u0010\b\u001a\u0004\u0018\u00010\u0002H\u0014¨\u0006\t"}, d2 = {"Lcom/ixveno/light/adapter/MyAlbumAdapter;", "Lcom/ixveno/lightlibrary/base/BaseAdapter;", "Lcom/ixveno/light/bean/MyAlbumRecordBean$MyAlbumRecordBO;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "()V", "convert", "", "helper", "item", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class MyAlbumAdapter extends BaseAdapter<MyAlbumRecordBean.MyAlbumRecordBO, BaseViewHolder> {
    public MyAlbumAdapter() {
        super(R.layout.item_my_album, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyAlbumRecordBean.MyAlbumRecordBO myAlbumRecordBO) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
        StringBuilder append = new StringBuilder().append("已更新").append(myAlbumRecordBO != null ? Integer.valueOf(myAlbumRecordBO.getHas_update()) : null).append("期/共").append(myAlbumRecordBO != null ? Integer.valueOf(myAlbumRecordBO.getAlbum_total()) : null).append("期");
        View view = baseViewHolder.getView(R.id.tv_progress);
        ((TextView) view).setText(append.toString());
        ImageLoadUtils.loadImageView(getContext(), OssImageUtils.getWebp(myAlbumRecordBO != null ? myAlbumRecordBO.getCover_url() : null), (ImageView) baseViewHolder.getView(R.id.iv_cover));
        Integer type = myAlbumRecordBO != null ? myAlbumRecordBO.getType() : null;
        if (type != null && type.intValue() == 1) {
            ((TextView) baseViewHolder.getView(R.id.tv_type)).setText("图文专辑");
        } else if (type != null && type.intValue() == 2) {
            ((TextView) baseViewHolder.getView(R.id.tv_type)).setText("音频专辑");
        } else if (type != null && type.intValue() == 3) {
            ((TextView) baseViewHolder.getView(R.id.tv_type)).setText("视频专辑");
        }
        ((TextView) baseViewHolder.getView(R.id.tv_title)).setText(myAlbumRecordBO != null ? myAlbumRecordBO.getAlbum_title() : null);
        ((TextView) baseViewHolder.getView(R.id.tv_num)).setText(String.valueOf(myAlbumRecordBO != null ? Integer.valueOf(myAlbumRecordBO.getPerson_buy_num()) : null) + "人已购");
        ((TextView) baseViewHolder.getView(R.id.tv_price)).setText(String.valueOf(myAlbumRecordBO != null ? Integer.valueOf(myAlbumRecordBO.getPrice() / 100) : null) + "T币");
        Integer state = myAlbumRecordBO != null ? myAlbumRecordBO.getState() : null;
        if (state != null && state.intValue() == 0) {
            baseViewHolder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            ((TextView) baseViewHolder.getView(R.id.tv_status)).setText("审核中");
            ((TextView) baseViewHolder.getView(R.id.tv_status)).setTextColor(Color.parseColor("#FF5AC3BE"));
        } else if (state != null && state.intValue() == 1) {
            baseViewHolder.getView(R.id.tv_status).setVisibility(View.GONE);
        } else if (state != null && state.intValue() == 2) {
            baseViewHolder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            ((TextView) baseViewHolder.getView(R.id.tv_status)).setText("未过审");
            ((TextView) baseViewHolder.getView(R.id.tv_status)).setTextColor(Color.parseColor("#FFF25C38"));
        } else if (state != null && state.intValue() == 3) {
            baseViewHolder.getView(R.id.tv_status).setVisibility(View.GONE);
        }
    }
}
