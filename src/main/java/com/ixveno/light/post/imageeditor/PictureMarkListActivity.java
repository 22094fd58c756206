package com.ixveno.light.post.imageeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.post.bean.PictureMarkBO;
import com.ixveno.lightlibrary.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Metadata(
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0006\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0004*\u0002\u0004\n\u0018\0  2\u00020\u0001:\u0001 B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\f\u001a\u00020\rH\u0016J\r\u0010\u000e\u001a\u00020\u0004H\u0002\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u000f\u001a\u00020\u0010H\u0002J\b\u0010\u0011\u001a\u00020\u0010H\u0002J\"\u0010\u0012\u001a\u00020\u00102\u0006\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u00142\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0014J\u0012\u0010\u0018\u001a\u00020\u00102\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0014J \u0010\u001b\u001a\u00020\u00102\u0006\u0010\u001c\u001a\u00020\u001d2\u0006\u0010\u001e\u001a\u00020\u00142\u0006\u0010\u001f\u001a\u00020\u001dH\u0016R\u001b\u0010\u0003\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u0010\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u000b\u00a8\u0006!"},
   d2 = {"Lcom/ixveno/light/post/imageeditor/PictureMarkListActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "()V", "mAdapter", "com/ixveno/light/post/imageeditor/PictureMarkListActivity$initMarkListAdapter$1", "getMAdapter", "()Lcom/ixveno/light/post/imageeditor/PictureMarkListActivity$initMarkListAdapter$1;", "mAdapter$delegate", "Lkotlin/Lazy;", "mOnclick", "com/ixveno/light/post/imageeditor/PictureMarkListActivity$mOnclick$1", "Lcom/ixveno/light/post/imageeditor/PictureMarkListActivity$mOnclick$1;", "getTag", "", "initMarkListAdapter", "initMarkListData", "", "initView", "onActivityResult", "requestCode", "", "resultCode", "data", "Landroid/content/Intent;", "onCreate", "arg0", "Landroid/os/Bundle;", "setFullScreen", "isFullScreen", "", "color", "isDarkMode", "Companion", "app_csfRelease"},
   mv = {1, 1, 16}
)
public final class PictureMarkListActivity extends BaseActivity {
    private final Lazy adapterDelegate = LazyKt.lazy(new MarkAdapterProvider(this));
    private final MarkListBackClickListener clickListener = new MarkListBackClickListener(this);
    public static final int REQUEST_CODE_MARK = 2;
    public static final PictureMarkListActivity.MarkListLauncher Companion = new PictureMarkListActivity.MarkListLauncher((DefaultConstructorMarker)null);
    private HashMap _$_findViewCache;
    static final KProperty[] adapterPropertyRefs = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PictureMarkListActivity.class), "mAdapter", "getMAdapter()Lcom/ixveno/light/post/imageeditor/PictureMarkListActivity$initMarkListAdapter$1;"))};

    public String getTag() {
        return "标注内容";
    }

    final BaseQuickAdapter<PictureMarkBO, BaseViewHolder> createMarkListAdapter(){
        return new BaseQuickAdapter<PictureMarkBO, BaseViewHolder>(
                R.layout.activity_picture_mark_list_item, null) {
            protected void convert(BaseViewHolder helper, PictureMarkBO item)
            {
                if(item == null) return;
                helper.setImageResource(R.id.iv_mark, item.getImgResId()).setText(R.id.tv_mark, item.getMarkName());
            }
        };
    }

    private void initMarkListData() {
        List<PictureMarkBO> list = new ArrayList<>();
        list.add(new PictureMarkBO(1, R.drawable.icon_mark_notes, this.getString(R.string.picture_mark_notes), this.getString(R.string.picture_mark_notes)));
        list.add(new PictureMarkBO(2, R.drawable.icon_mark_book, this.getString(R.string.picture_mark_book), this.getString(R.string.picture_mark_book)));
        list.add(new PictureMarkBO(3, R.drawable.icon_mark_learning_materials, this.getString(R.string.picture_mark_learning_material), this.getString(R.string.picture_mark_learning_material)));
        list.add(new PictureMarkBO(4, R.drawable.icon_mark_certificate, this.getString(R.string.picture_mark_certificate), this.getString(R.string.picture_mark_certificate)));
        list.add(new PictureMarkBO(5, R.drawable.icon_mark_goods_recommend, this.getString(R.string.picture_mark_goods_recommend), this.getString(R.string.picture_mark_goods_recommend)));
        list.add(new PictureMarkBO(6, R.drawable.icon_mark_location, this.getString(R.string.picture_mark_location), this.getString(R.string.picture_mark_location)));
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView adapterRecyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.recycler_view);
        adapterRecyclerView.setAdapter(this.getMAdapter());


        this.getMAdapter().setNewData(list);
        this.getMAdapter().setOnItemClickListener(new MarkItemClickListener(this));
    }

    private void initView() {
        ((ImageView)this._$_findCachedViewById(ViewIds.iv_back)).setOnClickListener(this.clickListener);
    }


    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null) {
            PictureMarkBO mark = (PictureMarkBO) data.getSerializableExtra("mark");
            Intent result = new Intent();
            result.putExtra("mark", mark);
            this.setResult(Activity.RESULT_OK, result);
            this.finish();
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStatusBarColor(Color.parseColor("#191919"));
        this.setStatusBarTheme(false);
        this.setContentView(R.layout.activity_picture_mark_list);
        this.initView();
        this.initMarkListData();
    }

    public void setFullScreen(boolean isFullScreen, int color, boolean isDarkMode) {
        super.setFullScreen(false, Color.parseColor("#191919"), false);
    }

    final BaseQuickAdapter<PictureMarkBO, BaseViewHolder> getMAdapter() {
        Lazy delegate = this.adapterDelegate;
        KProperty property = adapterPropertyRefs[0];
        return (BaseQuickAdapter)delegate.getValue();
    }

    public static final void launchForResult(BaseActivity activity, int requestCode){
        Companion.launchForResult(activity, requestCode);
    }

    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public static final class MarkListLauncher {
        public final void launchForResult(BaseActivity context, int requestCode){
            BaseActivity.startSelfForResult(context, PictureMarkListActivity.class, null, requestCode);
        }

        private MarkListLauncher() {}

        public MarkListLauncher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
