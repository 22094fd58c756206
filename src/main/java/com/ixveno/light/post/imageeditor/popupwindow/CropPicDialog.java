package com.ixveno.light.post.imageeditor.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.post.imageeditor.data.CropOption;
import com.ixveno.light.post.imageeditor.data.EditorDataKt;
import com.ixveno.lightlibrary.base.BaseDialog;
import com.ixveno.lightlibrary.util.DensityUtils;

import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0=\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\n\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0007\n\u0002\b\u0002*\u0001\b\u0018\u00002\u00020\u0001:\u0001\u001eB\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0013\u001a\u00020\u0012H\u0016J\b\u0010\u0014\u001a\u00020\u0012H\u0016J\b\u0010\u0015\u001a\u00020\u0012H\u0016J\u0010\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u0019H\u0016J\b\u0010\u001a\u001a\u00020\u0017H\u0016J\u000e\u0010\u001b\u001a\u00020\u00172\u0006\u0010\u001c\u001a\u00020\u001dR\u001b\u0010\u0007\u001a\u00020\b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000b\u0010\f\u001a\u0004\b\t\u0010\nR\u001a\u0010\u0004\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001f", d2 = {"Lcom/ixveno/light/post/imageeditor/popupwindow/CropPicDialog;", "Lcom/ixveno/lightlibrary/base/BaseDialog;", "context", "Landroid/content/Context;", "cropClickListener", "Lcom/ixveno/light/post/imageeditor/popupwindow/CropPicDialog$OnCropClickListener;", "(Landroid/content/Context;Lcom/ixveno/light/post/imageeditor/popupwindow/CropPicDialog$OnCropClickListener;)V", "cropAdapter", "com/ixveno/light/post/imageeditor/popupwindow/CropPicDialog$cropAdapter$2$1", "getCropAdapter", "()Lcom/ixveno/light/post/imageeditor/popupwindow/CropPicDialog$cropAdapter$2$1;", "cropAdapter$delegate", "Lkotlin/Lazy;", "getCropClickListener", "()Lcom/ixveno/light/post/imageeditor/popupwindow/CropPicDialog$OnCropClickListener;", "setCropClickListener", "(Lcom/ixveno/light/post/imageeditor/popupwindow/CropPicDialog$OnCropClickListener;)V", "lastSelectedPosition", "", "getHeight", "getLayoutResId", "getWidth", "onCreateDialog", "", "mRootView", "Landroid/view/View;", "preSetting", "showRation", "ration", "", "OnCropClickListener", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class CropPicDialog extends BaseDialog {
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CropPicDialog.class), "cropAdapter", "getCropAdapter()Lcom/ixveno/light/post/imageeditor/popupwindow/CropPicDialog$cropAdapter$2$1;"))};
    
    private OnCropClickListener cropClickListener;
    private final kotlin.Lazy cropAdapter$delegate;
    int lastSelectedPosition;
    
    public CropPicDialog(Context context, OnCropClickListener cropClickListener) {
        super(context, false, null, 0);
        this.cropClickListener = cropClickListener;
        this.lastSelectedPosition = -1;
        this.cropAdapter$delegate = LazyKt.lazy(new CropAdapterProvider(this));
    }
    
    public final OnCropClickListener getCropClickListener() {
        return cropClickListener;
    }
    
    public final void setCropClickListener(OnCropClickListener cropClickListener) {
        this.cropClickListener = cropClickListener;
    }
    
    @java.lang.Override()
    public int getHeight() {
        return (int) DensityUtils.dp2px(150.0F);
    }
    
    @java.lang.Override()
    public void onCreateDialog(View mRootView) {
        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(ViewIds.rv_crop);
        recyclerView.setAdapter(getCropAdapter());
        getCropAdapter().setNewData(EditorDataKt.getCropDatas());
        getCropAdapter().setOnItemClickListener(new CropItemClickListener(this));
        ((ImageView) mRootView.findViewById(ViewIds.iv_close)).setOnClickListener(new CloseClickListener(this));
        ((ImageView) mRootView.findViewById(ViewIds.iv_selected)).setOnClickListener(new ConfirmClickListener(this));
    }
    
    @java.lang.Override()
    public void preSetting() {
        setBackgroundDrawable(new ColorDrawable(-1));
    }
    
    @java.lang.Override()
    public int getLayoutResId() {
        return R.layout.picture_edit_crop_dialog;
    }
    
    @java.lang.Override()
    public int getWidth() {
        return -1;
    }
    
    public final void showRation(float ration) {
        show();
        // Highlight the crop option whose ratio matches the given one (-1 when none does)
        List<CropOption> data = getCropAdapter().getData();
        ArrayList<Float> rations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
        for (CropOption option : data) {
            rations.add(option.getRation());
        }
        lastSelectedPosition = rations.indexOf(ration);
        getCropAdapter().notifyDataSetChanged();
    }
    
    @SuppressWarnings("unchecked")
    private final BaseQuickAdapter<CropOption, BaseViewHolder> getCropAdapter() {
        kotlin.Lazy delegate = this.cropAdapter$delegate;
        KProperty property = $$delegatedProperties[0];
        return (BaseQuickAdapter<CropOption, BaseViewHolder>) delegate.getValue();
    }
    
    public static abstract interface OnCropClickListener {
        
        public abstract void onCropClick(boolean isOriginal, boolean isFlip, float ration);
        
        public abstract void onCropCancel();
        
        public abstract void onCropConfirm();
    }
}
