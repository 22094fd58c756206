package com.ixveno.light.live.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.MyLiveBean;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.text.SimpleDateFormat;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {"\u0000$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0005\u00a2\u0006\u0002\u0010\u0004J\u001a\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u00032\b\u0010\u000e\u001a\u0004\u0018\u00010\u0002H\u0014R\u001b\u0010\u0005\u001a\u00020\u00068BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\t\u0010\n\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\u000f"}, d2 = {"Lcom/ixveno/light/live/adapter/LiveManageAdapter;", "Lcom/ixveno/lightlibrary/base/BaseAdapter;", "Lcom/ixveno/light/bean/MyLiveBean$MyLiveBO;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "()V", "mFormat", "Ljava/text/SimpleDateFormat;", "getMFormat", "()Ljava/text/SimpleDateFormat;", "mFormat$delegate", "Lkotlin/Lazy;", "convert", "", "helper", "item", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class LiveManageAdapter extends BaseAdapter<MyLiveBean.MyLiveBO, BaseViewHolder> {
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(LiveManageAdapter.class), "mFormat",
            "getMFormat()Ljava/text/SimpleDateFormat;"))};
    private final Lazy<SimpleDateFormat> mFormat$delegate = LazyKt.lazy(LiveTimeFormat.INSTANCE);

    public LiveManageAdapter() {
        super(R.layout.item_album_manage, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLiveBean.MyLiveBO item) {
        if (item == null) {
            return;
        }
        ImageLoadUtils.loadImageView(getContext(), item.getCover() + OssImageUtils.getWebp(),
                (ImageView) helper.getView(R.id.iv_icon));
        BaseViewHolder holder = helper.setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_type, "\u4ed8\u8d39Live").setText(R.id.tv_title, item.getTitle());
        // total_price is stored in cents
        String price = String.format("%.2fT\u5e01", Integer.parseInt(item.getTotal_price()) / 100.0F);
        holder.setText(R.id.tv_price, price);
        String auditState = item.getAudit_state();
        Integer state;
        if (auditState != null) {
            state = Integer.parseInt(auditState);
        } else {
            state = null;
        }
        if (state == null || state.intValue() != 0) {
            if (state != null && state.intValue() == 2) {
                helper.setText(R.id.tv_status, "\u672a\u8fc7\u5ba1").setTextColorRes(R.id.tv_status, R.color.c_F25C38)
                        .setGone(R.id.tv_edit, false);
            } else {
                helper.setText(R.id.tv_status, "").setGone(R.id.tv_edit, false);
            }
        } else {
            helper.setText(R.id.tv_status, "\u5ba1\u6838\u4e2d").setTextColorRes(R.id.tv_status, R.color.c_5AC3BE)
                    .setGone(R.id.tv_edit, true);
        }
    }
}
