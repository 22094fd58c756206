package com.ixveno.light.vlog.popupwindow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.adapter.TitleAdapter;
import com.ixveno.lightlibrary.util.ScreenUtils;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B'\u0012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\n\b\u0002\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a2\u0006\u0002\u0010\tJ\b\u0010\u0014\u001a\u00020\u0015H\u0002J\b\u0010\u0016\u001a\u00020\u0015H\u0002R\u0017\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u000e\u0010\f\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013\u00a8\u0006\u0017"}, d2 = {"Lcom/ixveno/light/vlog/popupwindow/StickerPopupWindow;", "Landroid/app/Dialog;", "adapter", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "context", "Landroid/content/Context;", "onConfirmClick", "Landroid/view/View$OnClickListener;", "(Landroidx/recyclerview/widget/RecyclerView$Adapter;Landroid/content/Context;Landroid/view/View$OnClickListener;)V", "getAdapter", "()Landroidx/recyclerview/widget/RecyclerView$Adapter;", "mContext", "Landroid/app/Activity;", "mRootView", "Landroid/view/View;", "getOnConfirmClick", "()Landroid/view/View$OnClickListener;", "setOnConfirmClick", "(Landroid/view/View$OnClickListener;)V", "initSetting", "", "initView", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class StickerPopupWindow extends Dialog {
    private final RecyclerView.Adapter<BaseViewHolder> adapter;
    private Activity mContext;
    private View mRootView;
    private View.OnClickListener onConfirmClick;

    private final void disableCancelOnTouchOutside() {
        setCanceledOnTouchOutside(false);
    }

    public StickerPopupWindow(RecyclerView.Adapter<BaseViewHolder> adapter, Context context, View.OnClickListener onConfirmClick) {
        super(context, R.style.BaseDialog);
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.adapter = adapter;
        this.onConfirmClick = onConfirmClick;
        this.mContext = (Activity) context;
        View inflate = View.inflate(context, R.layout.popupwindow_sticker, null);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "View.inflate(context, R.…opupwindow_sticker, null)");
        this.mRootView = inflate;
        setContentView(this.mRootView);
        disableCancelOnTouchOutside();
        initWindowLayout();
    }

    public StickerPopupWindow(RecyclerView.Adapter adapter, Context context, View.OnClickListener onClickListener, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(adapter, context, (i & 4) != 0 ? null : onClickListener);
    }

    public final RecyclerView.Adapter<BaseViewHolder> getAdapter() {
        return this.adapter;
    }

    public final View.OnClickListener getOnConfirmClick() {
        return this.onConfirmClick;
    }

    public final void setOnConfirmClick(View.OnClickListener onClickListener) {
        this.onConfirmClick = onClickListener;
    }

    private final void initWindowLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        Window window2 = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window2, "window");
        WindowManager.LayoutParams attributes = window2.getAttributes();
        attributes.dimAmount = 0.0f;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = ScreenUtils.getHeight(this.mContext) - ScreenUtils.getWidth(this.mContext) * 9 / 16 - ScreenUtils.dip2px(this.mContext, 45.0f);
        window.setAttributes(attributes);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ((ImageView) this.mRootView.findViewById(ViewIds.iv_confirm)).setOnClickListener(new StickerConfirmClickListener(this));
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter instanceof TitleAdapter) {
            RecyclerView recyclerView = (RecyclerView) this.mRootView.findViewById(ViewIds.rv_sticker);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mRootView.rv_sticker");
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        RecyclerView recyclerView2 = (RecyclerView) this.mRootView.findViewById(ViewIds.rv_sticker);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "mRootView.rv_sticker");
        recyclerView2.setAdapter(this.adapter);
    }
}
