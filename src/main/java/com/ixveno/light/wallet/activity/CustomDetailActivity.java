package com.ixveno.light.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.bean.CustomRecordBean;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.widget.TopToolbar;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \t2\u00020\u0001:\u0001\tB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J\u0012\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0014\u00a8\u0006\n", d2 = {"Lcom/ixveno/light/wallet/activity/CustomDetailActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "()V", "getTag", "", "onCreate", "", "arg0", "Landroid/os/Bundle;", "Companion", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class CustomDetailActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    private HashMap _$_findViewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_detail);
        ((TopToolbar)this._$_findCachedViewById(com.ixveno.light.ViewIds.toolbar)).setClickListerer(new CustomDetailToolbarListener(this));
        Serializable serializableExtra = this.getIntent().getSerializableExtra("CUSTOM_RECORD");
        if (serializableExtra instanceof CustomRecordBean.CustomRecordBO) {
            CustomRecordBean.CustomRecordBO bo = (CustomRecordBean.CustomRecordBO)serializableExtra;
            TextView tv_type = (TextView)this._$_findCachedViewById(com.ixveno.light.ViewIds.tv_type);
            switch(bo.getPay_tool()) {
                case 1:
                    tv_type.setText("支付宝支付");
                    break;
                case 2:
                    tv_type.setText("微信支付");
                    break;
                case 3:
                    tv_type.setText("余额消费");
                    break;
                default:
                    tv_type.setText("苹果内购支付");
            }

            TextView tv_count = (TextView)this._$_findCachedViewById(com.ixveno.light.ViewIds.tv_count);
            tv_count.setText(String.valueOf(bo.getOrder_amount() / 100.0F));
            TextView tvTime = (TextView)this._$_findCachedViewById(com.ixveno.light.ViewIds.tv_exchange_time);
            tvTime.setText(bo.getPay_time());
            TextView tvDesc = (TextView)this._$_findCachedViewById(com.ixveno.light.ViewIds.tv_exchange_desc);
            String roomDesc = "举办Live";
            CustomRecordBean.CustomRecordBO.RoomInfoBean roomInfo = bo.getRoom_info();
            if (roomInfo != null) {
                roomDesc = "赞助自习室，规模" + roomInfo.getSeat_count() + "座·" + roomInfo.getDuration() / 3600 + "小时";
            }

            tvDesc.setText(roomDesc);
            TextView tvNo = (TextView)this._$_findCachedViewById(com.ixveno.light.ViewIds.tv_exchange_no);
            tvNo.setText(bo.getOrder_no());
        }

    }

    public static final void launch(Context context, CustomRecordBean.CustomRecordBO bo) {
        Companion.launch(context, bo);
    }

    @Override
    public String getTag() {
        return "交易详情";
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        public final void launch(Context context, CustomRecordBean.CustomRecordBO bo) {
            Intent i = new Intent(context, CustomDetailActivity.class);
            i.putExtra("CUSTOM_RECORD", bo);
            context.startActivity(i);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
