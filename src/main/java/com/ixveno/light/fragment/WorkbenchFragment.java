package com.ixveno.light.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.StudyRoomOrderInfoBO;
import com.ixveno.light.post.upload.diary.PostUploadManager;
import com.ixveno.light.qa.activity.QaExistSettingActivity;
import com.ixveno.light.qa.activity.QaGuideActivity;
import com.ixveno.lightlibrary.base.LazyLoadFragment;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.permission.rxpermissions.RxPermissions;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.widget.EntranceLayout;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(bv = {1, 0, 3}, d1 = "\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\r\u001a\u00020\u000e2\f\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u000e0\u0010H\u0002J\u0012\u0010\u0011\u001a\u00020\u000e2\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0014J\b\u0010\u0014\u001a\u00020\u0015H\u0016J\b\u0010\u0016\u001a\u00020\u0017H\u0014J\u000e\u0010\u0018\u001a\u00020\u000e2\u0006\u0010\u0019\u001a\u00020\u001aJ\u0012\u0010\u001b\u001a\u00020\u000e2\b\u0010\u001c\u001a\u0004\u0018\u00010\u001dH\u0014J\b\u0010\u001e\u001a\u00020\u000eH\u0014R\u001b\u0010\u0003\u001a\u00020\u00048FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001f", d2 = {"Lcom/ixveno/light/fragment/WorkbenchFragment;", "Lcom/ixveno/lightlibrary/base/LazyLoadFragment;", "()V", "noDoubleClickListener", "Lcom/ixveno/lightlibrary/listener/NoDoubleClickListener;", "getNoDoubleClickListener", "()Lcom/ixveno/lightlibrary/listener/NoDoubleClickListener;", "noDoubleClickListener$delegate", "Lkotlin/Lazy;", "roomInfo", "Lcom/ixveno/light/bean/StudyRoomOrderInfoBO;", "rxPermissions", "Lcom/ixveno/lightlibrary/permission/rxpermissions/RxPermissions;", "checkPostState", "", "postExe", "Lkotlin/Function0;", "doBusiness", "savedInstanceState", "Landroid/os/Bundle;", "getFragmentTag", "", "getLayoutRes", "", "getWhetherCreated", "context", "Landroid/content/Context;", "initView", "rootView", "Landroid/view/View;", "onFragmentFirstVisible", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class WorkbenchFragment extends LazyLoadFragment {
    static final KProperty[] noDoubleClickDelegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WorkbenchFragment.class), "noDoubleClickListener", "getNoDoubleClickListener()Lcom/ixveno/lightlibrary/listener/NoDoubleClickListener;"))};
    private final Lazy noDoubleClickLazy = LazyKt.lazy(new TodoHolderFactory(this));
    StudyRoomOrderInfoBO roomInfo;
    RxPermissions rxPermissions;
    private HashMap childViewCache;

    public static final void access$checkPostState(WorkbenchFragment fragment, Function0 postExe) {
        fragment.checkPostState(postExe);
    }

    @Override
    protected void initView(View rootView) {
        ((ConstraintLayout) _$_findCachedViewById(ViewIds.ll_send_image_text)).setOnClickListener(getNoDoubleClickListener());
        ((ConstraintLayout) _$_findCachedViewById(ViewIds.ll_send_video)).setOnClickListener(getNoDoubleClickListener());
        ((EntranceLayout) _$_findCachedViewById(ViewIds.el_create_group)).setOnClickListener(getNoDoubleClickListener());
        ((EntranceLayout) _$_findCachedViewById(ViewIds.el_support_study_room)).setOnClickListener(getNoDoubleClickListener());
        ((EntranceLayout) _$_findCachedViewById(ViewIds.el_create_qa)).setOnClickListener(getNoDoubleClickListener());
        ((EntranceLayout) _$_findCachedViewById(ViewIds.el_create_live)).setOnClickListener(getNoDoubleClickListener());
        ((EntranceLayout) _$_findCachedViewById(ViewIds.el_create_pay_content)).setOnClickListener(getNoDoubleClickListener());
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    public final void getWhetherCreated(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (AppSettings.isFirstCreateQa()) {
            QaGuideActivity.Companion.launch(context);
            return;
        }
        QaExistSettingActivity.Companion.launch(context);
    }

    final void checkPostState(Function0<Unit> postExe) {
        switch (PostUploadManager.INSTANCE.getUploadStates()) {
            case 1:
                showToast(R.string.str_upload_diary_is_uploading, false);
                return;
            case 2:
                if (PostUploadManager.INSTANCE.isComplete()) {
                    postExe.invoke();
                    return;
                } else {
                    PostUploadManager.INSTANCE.showErrPopupWindow();
                    return;
                }
            case 3:
                PostUploadManager.INSTANCE.showErrPopupWindow();
                return;
            default:
                return;
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this.childViewCache != null) {
            this.childViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this.childViewCache == null) {
            this.childViewCache = new HashMap();
        }
        View view = (View) this.childViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View findViewById = rootView.findViewById(i);
        this.childViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
    }

    @Override
    public String getFragmentTag() {
        return "工作台";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.workbench_fragment;
    }

    public final NoDoubleClickListener getNoDoubleClickListener() {
        Lazy lazy = this.noDoubleClickLazy;
        KProperty property = noDoubleClickDelegates[0];
        return (NoDoubleClickListener) lazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
