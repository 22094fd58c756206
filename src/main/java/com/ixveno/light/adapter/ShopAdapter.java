package com.ixveno.light.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.ShopBean.ShopBO;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.GlideUtils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\t\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\u0010\u001a\u00020\u000bJ\u001a\u0010\u0011\u001a\u00020\u000b2\u0006\u0010\u0012\u001a\u00020\u00032\b\u0010\u0013\u001a\u0004\u0018\u00010\u0002H\u0014R5\u0010\u0005\u001a\u001d\u0012\u0013\u0012\u00110\u0007\u00a2\u0006\f\b\b\u0012\b\b\t\u0012\u0004\b\b(\n\u0012\u0004\u0012\u00020\u000b0\u0006X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000f\u00a8\u0006\u0014"}, d2 = {"Lcom/ixveno/light/adapter/ShopAdapter;", "Lcom/ixveno/lightlibrary/base/BaseAdapter;", "Lcom/ixveno/light/bean/ShopBean$ShopBO;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "()V", "onItemSelected", "Lkotlin/Function1;", "", "Lkotlin/ParameterName;", "name", "id", "", "getOnItemSelected", "()Lkotlin/jvm/functions/Function1;", "setOnItemSelected", "(Lkotlin/jvm/functions/Function1;)V", "cancelAllSelected", "convert", "helper", "item", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class ShopAdapter extends BaseAdapter<ShopBO, BaseViewHolder> {
    public Function1<? super Integer, Unit> onItemSelectedCallback;
    @Override
    protected void convert(BaseViewHolder helper, ShopBO item){
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        GlideUtils.loadImageView(getContext(), item.getCover_url(), (ImageView)helper.getView(R.id.iv_cover));
                TextView textView = (TextView)helper.getView(R.id.tv_name);
        textView.setText(item.getTitle());
        textView = (TextView)helper.getView(R.id.tv_desc);
        textView.setText(item.getDescription());
        switch(item.getType()){
        case 1:
            textView = (TextView)helper.getView(R.id.tv_type);
                textView.setText("图文专辑");
            break;
        case 2:
            textView = (TextView)helper.getView(R.id.tv_type);
                 textView.setText("音频专辑");
            break;
        case 3:
            textView = (TextView)helper.getView(R.id.tv_type);
                 textView.setText("视频专辑");
            break;
        case 4:
            textView = (TextView)helper.getView(R.id.tv_type);
                 textView.setText("付费Live");
            break;
        case 5:
            textView = (TextView)helper.getView(R.id.tv_type);
                 textView.setText("契约群");
            break;
        case 6:
            textView = (TextView)helper.getView(R.id.tv_type);
                  textView.setText("打卡群");
            break;
        case 7:
            textView = (TextView)helper.getView(R.id.tv_type);
                 textView.setText("讨论组");
            break;
        default:
        }

       ((CheckBox)helper.getView(R.id.cb_choose)).setChecked(item.isCheck());
        ((CheckBox)helper.getView(R.id.cb_choose)).setOnClickListener(new ShopItemClickListener(this, item));
    }

    public final void cancelAllSelected() {
        int i = this.getData().size();
        int n = 0;

        while(true) {
            if(n < i) {
                ShopBO item = (ShopBO)this.getData().get(n);
                if(!item.isCheck()) {
                    ++n;
                    continue;
                }
                item = (ShopBO)this.getData().get(n);
                item.setCheck(false);
                this.refreshNotifyItemChanged(n);
                ++n;
                continue;
            }

            return;
        }
    }

    public final Function1<Integer, Unit> getOnItemSelected() {
        Function1<? super Integer, Unit> callback = this.onItemSelectedCallback;
        if(callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onItemSelected");
        }

        return (Function1<Integer, Unit>)callback;
    }

    public final void setOnItemSelected(Function1<? super Integer, Unit> onItemSelected) {
        Intrinsics.checkParameterIsNotNull(onItemSelected, "<set-?>");
        this.onItemSelectedCallback = onItemSelected;
    }

    public ShopAdapter() {
        super(R.layout.item_shop_content, null);
    }
}
