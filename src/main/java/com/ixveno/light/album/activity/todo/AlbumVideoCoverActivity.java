package com.ixveno.light.album.activity.todo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.album.fragment.AlbumCoverFragment;
import com.ixveno.light.album.fragment.AlbumGalleryFragment;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

/**
 * 封面照片、视频选择列表页
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0A\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0002*\u0001\f\u0018\0 \"2\u00020\u0001:\u0001\"B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\u0004H\u0002J\b\u0010\u001c\u001a\u00020\u001aH\u0002J\b\u0010\u001d\u001a\u00020\u000fH\u0016J\b\u0010\u001e\u001a\u00020\u001aH\u0002J\u0012\u0010\u001f\u001a\u00020\u001a2\b\u0010 \u001a\u0004\u0018\u00010!H\u0014R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\u0005\u001a\u00020\u00068BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\t\u0010\n\u001a\u0004\b\u0007\u0010\bR\u0010\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\rR#\u0010\u000e\u001a\n \u0010*\u0004\u0018\u00010\u000f0\u000f8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0013\u0010\n\u001a\u0004\b\u0011\u0010\u0012R\u001b\u0010\u0014\u001a\u00020\u00158BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0018\u0010\n\u001a\u0004\b\u0016\u0010\u0017\u00a8\u0006#", d2 = {"Lcom/ixveno/light/album/activity/todo/AlbumVideoCoverActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "()V", "mCurFrg", "Lcom/ixveno/lightlibrary/base/BaseFragment;", "mGalleryFrg", "Lcom/ixveno/light/album/fragment/AlbumGalleryFragment;", "getMGalleryFrg", "()Lcom/ixveno/light/album/fragment/AlbumGalleryFragment;", "mGalleryFrg$delegate", "Lkotlin/Lazy;", "mOnClick", "com/ixveno/light/album/activity/todo/AlbumVideoCoverActivity$mOnClick$1", "Lcom/ixveno/light/album/activity/todo/AlbumVideoCoverActivity$mOnClick$1;", "mPath", "", "kotlin.jvm.PlatformType", "getMPath", "()Ljava/lang/String;", "mPath$delegate", "mVideoFrg", "Lcom/ixveno/light/album/fragment/AlbumCoverFragment;", "getMVideoFrg", "()Lcom/ixveno/light/album/fragment/AlbumCoverFragment;", "mVideoFrg$delegate", "checkFrg", "", "fragment", "checkView", "getTag", "initView", "onCreate", "arg0", "Landroid/os/Bundle;", "Companion", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class AlbumVideoCoverActivity extends BaseActivity {
    // Property references backing the lazy delegates
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlbumVideoCoverActivity.class),
            "mPath", "getMPath()Ljava/lang/String;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlbumVideoCoverActivity.class), "mVideoFrg",
            "getMVideoFrg()Lcom/ixveno/light/album/fragment/AlbumCoverFragment;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlbumVideoCoverActivity.class), "mGalleryFrg",
            "getMGalleryFrg()Lcom/ixveno/light/album/fragment/AlbumGalleryFragment;"))};
    public static final AlbumVideoCoverActivity.Companion Companion = new AlbumVideoCoverActivity.Companion((DefaultConstructorMarker)null);
    private BaseFragment mCurFrg;
    private HashMap _$_findViewCache;
    private final Lazy mPath$delegate = LazyKt.lazy(new AlbumVideoCoverPathReader(this));
    private final Lazy mVideoFrg$delegate = LazyKt.lazy(new AlbumCoverFragmentFactory(this));
    private final Lazy mGalleryFrg$delegate = LazyKt.lazy(AlbumGalleryFragmentFactory.INSTANCE);
    private final AlbumVideoCoverClickListener mOnClick = new AlbumVideoCoverClickListener(this);

    private final void initView() {
        ((ImageView)this._$_findCachedViewById(ViewIds.iv_back)).setOnClickListener(this.mOnClick);
        ((TextView)this._$_findCachedViewById(ViewIds.tv_video)).setOnClickListener(this.mOnClick);
        ((TextView)this._$_findCachedViewById(ViewIds.tv_photo_gallery)).setOnClickListener(this.mOnClick);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_album_video_cover);
        this.initView();
        this.checkFrg(this.getMVideoFrg());
    }

    final void checkFrg(BaseFragment fragment) {
        if (!Intrinsics.areEqual(this.mCurFrg, fragment)) {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, "supportFragmentManager.beginTransaction()");
            if (this.mCurFrg != null) {
                BaseFragment current = this.mCurFrg;
                if (current == null) {
                    Intrinsics.throwNpe();
                }

                transaction.hide(current);
            }

            if (!fragment.isAdded()) {
                transaction.add(R.id.fl_container, fragment);
            }

            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
            this.mCurFrg = fragment;
            this.checkView();
        }
    }

    private final void checkView() {
        if (this.mCurFrg instanceof AlbumCoverFragment) {
            ((TextView)this._$_findCachedViewById(ViewIds.tv_video)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
            ((TextView)this._$_findCachedViewById(ViewIds.tv_video)).setTextColor(ContextCompat.getColor(this, R.color.white));
            View line = this._$_findCachedViewById(ViewIds.line_video);
            Intrinsics.checkExpressionValueIsNotNull(line, "line_video");
            line.setVisibility(View.VISIBLE);
            ((TextView)this._$_findCachedViewById(ViewIds.tv_photo_gallery)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
            ((TextView)this._$_findCachedViewById(ViewIds.tv_photo_gallery)).setTextColor(ContextCompat.getColor(this, R.color.white60));
            line = this._$_findCachedViewById(ViewIds.line_photo_gallery);
            Intrinsics.checkExpressionValueIsNotNull(line, "line_photo_gallery");
            line.setVisibility(View.GONE);
        } else {
            ((TextView)this._$_findCachedViewById(ViewIds.tv_photo_gallery)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
            ((TextView)this._$_findCachedViewById(ViewIds.tv_photo_gallery)).setTextColor(ContextCompat.getColor(this, R.color.white));
            View line = this._$_findCachedViewById(ViewIds.line_photo_gallery);
            Intrinsics.checkExpressionValueIsNotNull(line, "line_photo_gallery");
            line.setVisibility(View.VISIBLE);
            ((TextView)this._$_findCachedViewById(ViewIds.tv_video)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
            ((TextView)this._$_findCachedViewById(ViewIds.tv_video)).setTextColor(ContextCompat.getColor(this, R.color.white60));
            line = this._$_findCachedViewById(ViewIds.line_video);
            Intrinsics.checkExpressionValueIsNotNull(line, "line_video");
            line.setVisibility(View.GONE);
        }

    }

    final String getMPath() {
        Lazy lazy = this.mPath$delegate;
        KProperty property = $$delegatedProperties[0];
        return (String)lazy.getValue();
    }

    final AlbumCoverFragment getMVideoFrg() {
        Lazy lazy = this.mVideoFrg$delegate;
        KProperty property = $$delegatedProperties[1];
        return (AlbumCoverFragment)lazy.getValue();
    }

    final AlbumGalleryFragment getMGalleryFrg() {
        Lazy lazy = this.mGalleryFrg$delegate;
        KProperty property = $$delegatedProperties[2];
        return (AlbumGalleryFragment)lazy.getValue();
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

    @Override
    public String getTag() {
        return "专辑视频封面选择页";
    }

    public static final class Companion {
        private Companion() {
        }

        public final void launch(Activity context, String path, int requestCode) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(path, "path");
            context.startActivityForResult((new Intent(context, AlbumVideoCoverActivity.class)).putExtra("path", path), requestCode);
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
