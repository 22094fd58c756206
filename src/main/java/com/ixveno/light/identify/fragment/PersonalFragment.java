package com.ixveno.light.identify.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.im.TextViewExtensionsKt;
import com.ixveno.light.identify.adapter.IdentifyImgAdapter;
import com.ixveno.light.identify.bean.IdentifyBO;
import com.ixveno.light.identify.bean.IdentifyImageBO;
import com.ixveno.light.matisse.Matisse;
import com.ixveno.light.matisse.MimeType;
import com.ixveno.light.matisse.internal.entity.CaptureStrategy;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.base.LazyLoadFragment;
import com.ixveno.lightlibrary.util.ScreenUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 个人信息界面
 */
@Metadata(
        bv = {1, 0, 3},
        d1 = "\0K\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005*\u0001\f\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u000e\u001a\u00020\u000f2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0014J\b\u0010\u0012\u001a\u00020\u0013H\u0016J\b\u0010\u0014\u001a\u00020\u0015H\u0014J\u0018\u0010\u0016\u001a\u00020\u000f2\u0006\u0010\u0017\u001a\u00020\u00152\u0006\u0010\u0018\u001a\u00020\u0015H\u0002J\b\u0010\u0019\u001a\u00020\u000fH\u0002J\u0012\u0010\u001a\u001a\u00020\u000f2\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cH\u0014J\"\u0010\u001d\u001a\u00020\u000f2\u0006\u0010\u001e\u001a\u00020\u00152\u0006\u0010\u0018\u001a\u00020\u00152\b\u0010\u001f\u001a\u0004\u0018\u00010 H\u0016J\b\u0010!\u001a\u00020\u000fH\u0002J\u000e\u0010\"\u001a\u00020\u000f2\u0006\u0010#\u001a\u00020\u0004J\b\u0010$\u001a\u00020\u000fH\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u001b\u0010\u0005\u001a\u00020\u00068BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\t\u0010\n\u001a\u0004\b\u0007\u0010\bR\u0010\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\r\u00a8\u0006%",
        d2 = {"Lcom/ixveno/light/identify/fragment/PersonalFragment;", "Lcom/ixveno/lightlibrary/base/LazyLoadFragment;", "()V", "mIdentifyBO", "Lcom/ixveno/light/identify/bean/IdentifyBO;", "mImgAdapter", "Lcom/ixveno/light/identify/adapter/IdentifyImgAdapter;", "getMImgAdapter", "()Lcom/ixveno/light/identify/adapter/IdentifyImgAdapter;", "mImgAdapter$delegate", "Lkotlin/Lazy;", "mOnClick", "com/ixveno/light/identify/fragment/PersonalFragment$mOnClick$1", "Lcom/ixveno/light/identify/fragment/PersonalFragment$mOnClick$1;", "doBusiness", "", "savedInstanceState", "Landroid/os/Bundle;", "getFragmentTag", "", "getLayoutRes", "", "gotoGallery", "maxSelect", "resultCode", "initPersonalView", "initView", "rootView", "Landroid/view/View;", "onActivityResult", "requestCode", "data", "Landroid/content/Intent;", "setConfirmEnable", "setData", "identifyBO", "updateRVData", "app_csfRelease"},
        k = 1,
        mv = {1, 1, 16}
)
public final class PersonalFragment extends LazyLoadFragment {
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PersonalFragment.class), "mImgAdapter", "getMImgAdapter()Lcom/ixveno/light/identify/adapter/IdentifyImgAdapter;"))};
    IdentifyBO mIdentifyBO;
    private final Lazy   imgAdapterDelegate = LazyKt.lazy(ImgAdapterProvider.INSTANCE);
    private final RealIdClickListener viewCardClickListener = new RealIdClickListener(this);
    private HashMap      cachedViews;

    public static final IdentifyBO access$getMIdentifyBO$p(PersonalFragment fragment) {
        IdentifyBO identifyBO = fragment.mIdentifyBO;
        if (identifyBO == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
        }

        return identifyBO;
    }

    public static final void access$setMIdentifyBO$p(PersonalFragment fragment, IdentifyBO identifyBO) {
        fragment.mIdentifyBO = identifyBO;
    }

    private final void updateUploadTips() {
        TextView tipsView = (TextView)this._$_findCachedViewById(ViewIds.tv_upload_tips);
        Intrinsics.checkExpressionValueIsNotNull(tipsView, "tv_upload_tips");
        tipsView.setText("请上传能证明以上述的证件信息（" + this.getImgAdapter().getData().size() + "/9）");
    }

    private final void setupRecyclerView() {
        RecyclerView uploadView = (RecyclerView)this._$_findCachedViewById(ViewIds.rv_upload);
        Intrinsics.checkExpressionValueIsNotNull(uploadView, "rv_upload");
        uploadView.setLayoutManager(new GridLayoutManager(this.getActivity(), 3));
        this.getImgAdapter().setOnItemClickListener(new PhotoItemClickListener(this));
        RecyclerView uploadView1 = (RecyclerView)this._$_findCachedViewById(ViewIds.rv_upload);
        Intrinsics.checkExpressionValueIsNotNull(uploadView1, "rv_upload");
        uploadView1.setAdapter(this.getImgAdapter());
        this.updateUploadTips();
    }

    // Enables the banner's confirm button once the real-ID part is complete
    private final void setConfirmEnable() {
        Activity hostActivity = this.activity;
        if (hostActivity != null) {
            TextView confirmView = (TextView)hostActivity.findViewById(ViewIds.activity_banner_right_tv);
            if (confirmView != null) {
                IdentifyBO identifyBO = this.mIdentifyBO;
                if (identifyBO == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
                }

                confirmView.setEnabled(identifyBO.isRealIDCompleted());
            }
        }
    }

    @Override
    protected void initView(View rootView) {
        this.setupRecyclerView();
        EditText achievementText;
        if (this.mIdentifyBO != null) {
            achievementText = (EditText)this._$_findCachedViewById(ViewIds.et_achievement);
            IdentifyBO identifyBO = this.mIdentifyBO;
            if (identifyBO == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
            }

            achievementText.setText(identifyBO.getAchievement());
        }

        achievementText = (EditText)this._$_findCachedViewById(ViewIds.et_achievement);
        Intrinsics.checkExpressionValueIsNotNull(achievementText, "et_achievement");
        TextViewExtensionsKt.setOnTextChanged(achievementText, new AchievementWatcher(this));
        this._$_findCachedViewById(ViewIds.view_card).setOnClickListener(viewCardClickListener);
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
    }

    @Override
    public String getFragmentTag() {
        return "";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_personal;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            IdentifyBO identifyBO;
            if (requestCode != 0) {
                if (requestCode == 4096) {
                    Iterable pathResult = Matisse.obtainPathResult(data);
                    Intrinsics.checkExpressionValueIsNotNull(pathResult, "Matisse.obtainPathResult(data)");
                    Collection<IdentifyImageBO> images = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pathResult, 10));
                    Iterator iterator = pathResult.iterator();

                    while(iterator.hasNext()) {
                        Object item = iterator.next();
                        String realPath = ((Item)item).getRealPath(this.activity);
                        Intrinsics.checkExpressionValueIsNotNull(realPath, "it.getRealPath(mActivity)");
                        IdentifyImageBO image = new IdentifyImageBO(0, realPath);
                        images.add(image);
                    }

                    identifyBO = this.mIdentifyBO;
                    if (identifyBO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
                    }

                    identifyBO.getAuth_photo().addAll(images);
                    identifyBO = this.mIdentifyBO;
                    if (identifyBO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
                    }

                    if (Intrinsics.areEqual(identifyBO.getAuth_photo(), this.getImgAdapter().getData())) {
                        this.getImgAdapter().notifyDataSetChanged();
                    } else {
                        BaseAdapter adapter = (BaseAdapter)this.getImgAdapter();
                        identifyBO = this.mIdentifyBO;
                        if (identifyBO == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
                        }

                        adapter.setNewData(identifyBO.getAuth_photo());
                    }

                    this.updateUploadTips();
                }
            } else {
                Serializable extra = data != null ? data.getSerializableExtra("data") : null;
                IdentifyBO bo = (IdentifyBO)((extra instanceof IdentifyBO) ? extra : null);
                if (bo != null) {
                    identifyBO = this.mIdentifyBO;
                    if (identifyBO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
                    }

                    identifyBO.setCard_type(bo.getCard_type());
                    identifyBO = this.mIdentifyBO;
                    if (identifyBO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
                    }

                    identifyBO.setCard_number(bo.getCard_number());
                    identifyBO = this.mIdentifyBO;
                    if (identifyBO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
                    }

                    identifyBO.setReal_name(bo.getReal_name());
                    identifyBO = this.mIdentifyBO;
                    if (identifyBO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
                    }

                    identifyBO.setHolding_certificate(bo.getHolding_certificate());
                    identifyBO = this.mIdentifyBO;
                    if (identifyBO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
                    }

                    identifyBO.setPositive_img(bo.getPositive_img());
                    identifyBO = this.mIdentifyBO;
                    if (identifyBO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
                    }

                    identifyBO.setBack_img(bo.getBack_img());
                    this.setConfirmEnable();
                }
            }
        }

    }

    public final void setData(IdentifyBO identifyBO) {
        Intrinsics.checkParameterIsNotNull(identifyBO, "identifyBO");
        this.mIdentifyBO = identifyBO;
        this.getImgAdapter().setNewData(identifyBO.getAuth_photo());
        this.setConfirmEnable();
    }

    final void openImagePicker(int maxSelect, int requestCode) {
        Matisse.from(this).choose(MimeType.ofImage(), false).setCropRatio(0.0F).countable(true).capture(true).showSingleMediaType(true).captureStrategy(new CaptureStrategy(true, "com.ixveno.light.fileprovider")).maxSelectable(maxSelect).addFilter(new com.ixveno.light.picker.ImageSizeFilter(320, 320, -5120)).gridExpectedSize(ScreenUtils.dip2px(this.getActivity(), 94.0F)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85F).imageEngine(new com.ixveno.light.picker.engine.impl.GlideImageEngine()).setOnSelectedListener(UriSelectListener.INSTANCE).originalEnable(true).maxOriginalSize(10).autoHideToolbarOnSingleTap(true).setOnCheckedListener(CheckedNoop.INSTANCE).forResult(requestCode);
    }

    final IdentifyImgAdapter getImgAdapter() {
        Lazy delegate = this.imgAdapterDelegate;
        KProperty property = $$delegatedProperties[0];
        return (IdentifyImgAdapter)delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View cached = (View)this.cachedViews.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            this.cachedViews.put(id, cached);
        }

        return cached;
    }
}
