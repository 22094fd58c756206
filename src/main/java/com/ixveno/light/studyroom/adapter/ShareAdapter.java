/*
 * Binds each share option to a row showing its name and drawable icon; the alpha given to the
 * constructor is stored.
 */
package com.ixveno.light.studyroom.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.studyroom.bean.ShareBo;

import java.util.List;

/**
 * 分享列表适配器
 */

public class ShareAdapter extends BaseQuickAdapter<ShareBo, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    private float alpha;


    public ShareAdapter(@Nullable List<ShareBo> data,float alpha) {
        super(R.layout.adapter_share_item, data);
        this.alpha = alpha;
    }


    @Override
    protected void convert(BaseViewHolder holder, ShareBo bO) {
        String name = bO.getName();
        int resourceID = bO.getResourceID();


        ImageView iv_share_img = holder.getView(R.id.share_img_iv);
        TextView tv_share_name = holder.getView(R.id.share_name_tv);

        // A null or empty name shows as empty text, so a recycled row never keeps an old label.
        tv_share_name.setText(TextUtils.isEmpty(name) ? "" : name);
        // resourceID is used directly as a drawable resource id.
        iv_share_img.setImageResource(resourceID);
    }
}
