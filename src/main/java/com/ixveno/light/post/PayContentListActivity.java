/*
 * Lets the user pick one paid content item and returns it to the caller. Companion.launch starts
 * the screen for a result with request code 132 and the currently selected id. onCreate wires the
 * toolbar and fills the list through PayContentRepository with a PayContentSelectHandler, and the
 * adapter is built lazily on first use. updateRightEnable keeps the right toolbar button enabled
 * only while some item is checked, and that button sends the first checked item back under
 * "payContent".
 */
package com.ixveno.light.post;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.post.api.PayContentRepository;
import com.ixveno.light.post.bean.PayContentListBean;
import com.ixveno.light.post.imageeditor.widget.itemdecorator.CommonPaddingItemDecoration;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.util.DensityUtils;
import com.ixveno.lightlibrary.widget.TopToolbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class PayContentListActivity extends BaseActivity implements TopToolbar.ToolbarClickListener {

    public static final int REQUEST_CODE = 132;
    public static final Companion Companion = new Companion(null);
    @Override
    public void clickLeft() {
        TopToolbar.ToolbarClickListener.DefaultImpls.clickLeft(this);
        finish();
    }

    @Override
    public void clickRight() {
        TopToolbar.ToolbarClickListener.DefaultImpls.clickRight(this);
        // Stays null when nothing is checked, in which case the result extra is null but RESULT_OK
        // is still set.
        PayContentListBean.ListBean selectItem = null;
        // Only the first checked item in list order is returned, even if several are checked.
        for (PayContentListBean.ListBean listBean : getAdapter().getData()) {
            if (listBean.isChecked()) {
                selectItem = listBean;
                break;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("payContent", selectItem);
        setResult(RESULT_OK, intent);
        finish();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(BaseActivity activity, String selectId) {
            Intent i = new Intent(activity, PayContentListActivity.class);
            i.putExtra("selectId", selectId);
            // The result reaches the calling activity's onActivityResult with REQUEST_CODE.
            activity.startActivityForResult(i, REQUEST_CODE);
        }
    }

    public final String getSelectId() {
        return selectId;
    }

    public final void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    public static final void launch(BaseActivity activity, String selectId) {
        Companion.launch(activity, selectId);
    }

    private String selectId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_content_list_activity);

        ((TopToolbar) _$_findCachedViewById(ViewIds.toolbar)).setClickListerer(this);
        // A missing extra is replaced by an empty string, keeping selectId non-null.
        selectId = getIntent().getStringExtra("selectId");
        if (selectId == null) {
            selectId = "";
        }

        setupRecyclerView();
        loadPayContent();
    }

    private void setupRecyclerView() {
        RecyclerView rvPay = (RecyclerView) _$_findCachedViewById(ViewIds.rv_pay);
        rvPay.setAdapter(getAdapter());
        ((RecyclerView) _$_findCachedViewById(ViewIds.rv_pay)).addItemDecoration(
                new CommonPaddingItemDecoration(0, 0, (int) DensityUtils.dp2px(24f), 0,
                        0, (int) DensityUtils.dp2px(24f), 1, 0)
        );
    }

    /**
     * Created on the first getAdapter call, which happens in setupRecyclerView during onCreate;
     * the provider receives this activity.
     */
    private final Lazy adapter$delegate =
            LazyKt.lazy(new PayContentAdapterProvider(this));

    public final BaseAdapter<PayContentListBean.ListBean, BaseViewHolder> getAdapter() {
        Lazy lazy = adapter$delegate;
        return (BaseAdapter) lazy.getValue();
    }

    @Override
    public String getTag() {
        return "我的付費内容列表";
    }

    private void loadPayContent() {
        PayContentRepository.INSTANCE.getPayContentList(this, new PayContentSelectHandler(this));
    }

    /**
     * The right button is enabled exactly when at least one item in the adapter data is checked,
     * so an empty list leaves it disabled.
     */
    final void updateRightEnable() {
        Collection<PayContentListBean.ListBean> checkedItems = new ArrayList<>();
        for (PayContentListBean.ListBean listBean : getAdapter().getData()) {
            if (listBean.isChecked()) {
                checkedItems.add(listBean);
            }
        }
        ((TopToolbar) _$_findCachedViewById(ViewIds.toolbar)).toolbarRightEnable(!checkedItems.isEmpty());
    }

    /**
     * Maps a view id to the view found for it; created on first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap cachedViews;

    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    public View _$_findCachedViewById(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(viewId);
        // A null entry, whether absent or a stored failed lookup, triggers findViewById again, so
        // ids missing from the layout are looked up on every call.
        if (view == null) {
            view = this.findViewById(viewId);
            this.cachedViews.put(viewId, view);
        }

        return view;
    }
}
