package com.ixveno.lightlibrary.util;

import android.view.View;
import android.view.Window;

import com.ixveno.lightlibrary.base.BaseActivity;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\0 \r2\u00020\u0001:\u0002\r\u000eB\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\u0005\u001a\u00020\u0006H\u0002R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f"}, d2 = {"Lcom/ixveno/lightlibrary/utils/SoftKeyBoardListener;", "", "activity", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "(Lcom/ixveno/lightlibrary/base/BaseActivity;)V", "onSoftKeyBoardChangeListener", "Lcom/ixveno/lightlibrary/utils/SoftKeyBoardListener$OnSoftKeyBoardChangeListener;", "rootView", "Landroid/view/View;", "rootViewVisibleHeight", "", "setOnSoftKeyBoardChangeListener", "", "Companion", "OnSoftKeyBoardChangeListener", "lightlibrary_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class SoftKeyBoardListener {
    public static final Companion Companion = new Companion(null);
    int rootViewVisibleHeight;
    OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    final View rootView;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardHide(int height);

        void keyBoardShow(int height);
    }

    private final void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.onSoftKeyBoardChangeListener = listener;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void setListener(BaseActivity activity, OnSoftKeyBoardChangeListener keyChangeListener) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(keyChangeListener, "keyChangeListener");
            new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(keyChangeListener);
        }
    }

    public SoftKeyBoardListener(BaseActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Window window = activity.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "activity.window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "activity.window.decorView");
        this.rootView = decorView;
        // Layout changes of the decor view are watched to detect the soft keyboard.
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }
}
