package com.ixveno.light.album.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 创建付费内容: the entry page that leads to creating a paid live series or a paid album. The
 * creation screens close it once they succeed.
 */
public final class PayCreateGuideActivity extends BaseActivity {
    private final Lazy<AlbumEntryClickListener> clickListener = LazyKt.lazy(new PayGuideLazyInit(this));

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PayCreateGuideActivity.class));
    }

    @Override
    public String getTag() {
        return "创建付费内容";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_create_guide);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.cl_pay).setOnClickListener(clickListener.getValue());
        findViewById(R.id.cl_album).setOnClickListener(clickListener.getValue());
    }
}
