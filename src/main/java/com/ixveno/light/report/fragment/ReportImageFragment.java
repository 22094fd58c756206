/*
 * Lets the user attach up to four images to a message report and uploads them on request. Picked
 * images live in the data list of a lazily created ReportImageAdapter, shown in a three-column
 * grid. The item and clear listeners, onActivityResult and uploadImages all read or change that
 * one list. After each pick or removal, hasImg is updated and the host is told through
 * onSelectedImg when images remain, or through onDeleteImg when none do.
 */
package com.ixveno.light.report.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.R;
import com.ixveno.light.matisse.ImageLoaderEngine;
import com.ixveno.light.picker.ImageSizeFilter;
import com.ixveno.light.matisse.Matisse;
import com.ixveno.light.matisse.MimeType;
import com.ixveno.light.matisse.internal.entity.CaptureStrategy;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.report.adapter.ReportImageAdapter;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.LazyLoadFragment;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload2.OssUploader;
import com.ixveno.lightlibrary.util.ScreenUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息举报选择图片
 */
public final class ReportImageFragment extends LazyLoadFragment {
    /**
     * Both callbacks start as no-op objects, so they can be invoked before the host sets its own.
     */
    private Function0<Unit> selectedImgAction = DefaultSelectedAction.INSTANCE;
    private Function0<Unit> deleteImgAction = DefaultDeleteAction.INSTANCE;
    /**
     * Reflects whether the adapter held images after the last pick or removal; other changes to
     * the list do not update it.
     */
    private boolean hasImg;
    private final Lazy adapterDelegate = LazyKt.lazy(ReportImageAdapterFactory.INSTANCE);
    private HashMap _$_findViewCache;
    /**
     * Property descriptor for the lazily delegated mAdAdapter, read by getMAdAdapter.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReportImageFragment.class), "mAdAdapter", "getMAdAdapter()Lcom/ixveno/light/report/adapter/ReportImageAdapter;"))};

    /**
     * Static bridge that lets ImageItemClickListener, a separate class, call the private
     * gotoGallery.
     */
    public static final void access$gotoGallery(ReportImageFragment fragment, int requestCode) {
        fragment.gotoGallery(requestCode);
    }

    public final Function0<Unit> getOnSelectedImg() {
        return this.selectedImgAction;
    }

    /**
     * Null is rejected with an exception; to silence the callback, pass a no-op function instead.
     */
    public final void setOnSelectedImg(Function0<Unit> value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.selectedImgAction = value;
    }

    public final Function0<Unit> getOnDeleteImg() {
        return this.deleteImgAction;
    }

    public final void setOnDeleteImg(Function0<Unit> value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.deleteImgAction = value;
    }

    public final boolean getHasImg() {
        return this.hasImg;
    }

    public final void setHasImg(boolean value) {
        this.hasImg = value;
    }
    @Override
    public String getFragmentTag() {
        return "";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_report_image;
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View rootView) {
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.rv_image);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_image");
        // Sets three columns. The second lookup of the RecyclerView returns the cached instance
        // from the view cache.
        recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3));
        recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.rv_image);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_image");
        recyclerView.setAdapter(this.getMAdAdapter());
        this.getMAdAdapter().setOnItemClickListener(new ImageItemClickListener(this));
        // iv_clear must be registered as a child click view, or ImageClearClickListener never
        // receives its taps.
        this.getMAdAdapter().addChildClickViewIds(new int[]{R.id.iv_clear});
        this.getMAdAdapter().setOnItemChildClickListener(new ImageClearClickListener(this));
    }

    /**
     * With no images, calls onSuccess with an empty string at once and shows no loading. Otherwise
     * it shows loading, builds one UploadBean per image from its path with file type 1, and passes
     * the list to OssUploader. The result goes to an ImageUploadListener that holds onSuccess.
     */
    public final void uploadImages(final Function1<? super String, Unit> onSuccess) {
        Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
        if (getMAdAdapter().getData().isEmpty()) {
            onSuccess.invoke("");
        } else {
            showLoading();
            List<Item> data = this.getMAdAdapter().getData();
            ArrayList<UploadBean> uploadList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (Item it : data) {
                UploadBean uploadBean = new UploadBean();
                // Uses getPath, whereas the preview uses getRealPath.
                uploadBean.setFilePath(it.getPath(this.activity));
                uploadBean.setFileType(1);
                uploadList.add(uploadBean);
            }

            OssUploader.getInstance(BaseApplication.app).uploadMultiFiles(uploadList, new ImageUploadListener(this, onSuccess));
        }
    }

    /**
     * Caches views by id so repeated lookups skip findViewById. It returns null while the fragment
     * has no view. An id that found nothing is looked up again next time, because a stored null
     * reads as a miss.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(id);
                this._$_findViewCache.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed stops later lookups from returning views
        // from the old hierarchy.
        this._$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with non-null data is handled. The request code is not checked.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // New picks are appended to the existing ones. For example, 1 image plus 3 picked
            // gives 4, so hasImg becomes true and onSelectedImg runs.
            List<Item> result = Matisse.obtainPathResult(data);
            if (result != null) {
                getMAdAdapter().getData().addAll(result);
                // The data list was changed directly, so the adapter must be told to redraw.
                getMAdAdapter().notifyDataSetChanged();
                if (getMAdAdapter().getData().size() > 0) {
                    this.hasImg = true;
                    this.selectedImgAction.invoke();
                } else {
                    this.hasImg = false;
                    this.deleteImgAction.invoke();
                }
            }
        }

    }
    /**
     * Gives the picked items in grid order, as held by the adapter.
     */
    public final List<Item> getImages() {
        return getMAdAdapter().getData();
    }

    /**
     * Opens the Matisse picker for images only, with camera capture saved through the app's file
     * provider.
     */
    private final void gotoGallery(int requestCode) {
        Matisse
                .from(this)
                .choose(MimeType.ofImage(),false)
                .showSingleMediaType(true)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.ixveno.light.fileprovider", "dir_dynamics"))
                .maxSelectable(4 - getMAdAdapter().getData().size())
                .addFilter(new ImageSizeFilter(320, 320, 5242880))
                .gridExpectedSize((int) ScreenUtils.dp2px(94.0F))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85F)
                .imageEngine(new ImageLoaderEngine())
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .forResult(requestCode);
    }

    /**
     * The first call builds the adapter through ReportImageAdapterFactory, and later calls return
     * the same instance, so all listeners share one data list.
     */
    final ReportImageAdapter getMAdAdapter() {
        Lazy lazy = this.adapterDelegate;
        KProperty property = $$delegatedProperties[0];
        return (ReportImageAdapter)lazy.getValue();
    }
}
