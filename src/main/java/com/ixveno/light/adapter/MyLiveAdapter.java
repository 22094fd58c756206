package com.ixveno.light.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.MyLiveBean;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.text.DecimalFormat;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0005¢\u0006\u0002\u0010\u0004J\u001a\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u00032\b\u0010\b\u001a\u0004\u0018\u00010\u0002H\u0014¨\u0006\t"}, d2 = {"Lcom/ixveno/light/adapter/MyLiveAdapter;", "Lcom/ixveno/lightlibrary/base/BaseAdapter;", "Lcom/ixveno/light/bean/MyLiveBean$MyLiveBO;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "()V", "convert", "", "helper", "item", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class MyLiveAdapter extends BaseAdapter<MyLiveBean.MyLiveBO, BaseViewHolder> {
    public MyLiveAdapter() {
        super(R.layout.item_my_album, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyLiveBean.MyLiveBO myLiveBO) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
        StringBuilder append = new StringBuilder().append("已更新").append(myLiveBO != null ? myLiveBO.getCurrent_course() : null).append("期/共").append(myLiveBO != null ? myLiveBO.getTotal_course() : null).append("期");
        View view = baseViewHolder.getView(R.id.tv_progress);
        ((TextView) view).setText(append.toString());
        ImageLoadUtils.loadImageView(getContext(), OssImageUtils.getWebp(myLiveBO != null ? myLiveBO.getCover() : null), (ImageView) baseViewHolder.getView(R.id.iv_cover));
        ((TextView) baseViewHolder.getView(R.id.tv_type)).setText("付费Live");
        ((TextView) baseViewHolder.getView(R.id.tv_title)).setText(myLiveBO != null ? myLiveBO.getTitle() : null);
        ((TextView) baseViewHolder.getView(R.id.tv_num)).setText(String.valueOf(myLiveBO != null ? myLiveBO.getPerson_buy() : null) + "人已购");
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        View priceView = baseViewHolder.getView(R.id.tv_price);
        String total_price = myLiveBO != null ? myLiveBO.getTotal_price() : null;
        // Without a price the field shows zero
        Number price;
        if (total_price != null) {
            price = Float.parseFloat(total_price);
        } else {
            price = 0.0F;
        }
        ((TextView) priceView).setText(decimalFormat.format(price));
        String audit_state = myLiveBO != null ? myLiveBO.getAudit_state() : null;
        baseViewHolder.getView(R.id.tv_status).setVisibility(View.GONE);
        if (audit_state != null) {
            switch (audit_state) {
                case "0":
                    baseViewHolder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    ((TextView) baseViewHolder.getView(R.id.tv_status)).setText("审核中");
                    ((TextView) baseViewHolder.getView(R.id.tv_status)).setTextColor(Color.parseColor("#FF5AC3BE"));
                    return;
                case "1":
                    baseViewHolder.getView(R.id.tv_status).setVisibility(View.GONE);
                    return;
                case "2":
                    baseViewHolder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    ((TextView) baseViewHolder.getView(R.id.tv_status)).setText("未过审");
                    ((TextView) baseViewHolder.getView(R.id.tv_status)).setTextColor(Color.parseColor("#FFF25C38"));
                    return;
                default:
                    return;
            }
        }
    }
}
