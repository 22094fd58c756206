/*
 * Builds a pager with two pages, a list of my albums and a list of my paid lives, each a
 * RecyclerView made by newList, with a tab navigator over them. Albums page by the cursor tailId
 * and lives by the page number pageIndex; the two load methods send these public fields with each
 * request and hand the activity to their callbacks. The first page of both lists is requested at
 * the end of onCreate. Adapters are built lazily, and views are found through an id cache.
 */
package com.ixveno.light.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.adapter.CommonPagerAdapter;
import com.ixveno.light.adapter.MyAlbumAdapter;
import com.ixveno.light.adapter.MyLiveAdapter;
import com.ixveno.light.api.HomeCall;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.widget.MyPagerTitleView;
import com.ixveno.lightlibrary.widget.TopToolbar;
import com.ixveno.lightlibrary.widget.magicindicator.MagicIndicator;
import com.ixveno.lightlibrary.widget.magicindicator.MagicIndicatorHelper;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 我的专辑和付费Live: two paged lists, my albums (by tail id) and my paid lives (by page).
 */
public final class MyAlbumAndLiveActivity extends BaseActivity {
    /**
     * Same order as the pages added in onCreate: index 0 is the album list, index 1 the live list.
     */
    private final String[] typeTabTitle = {"我的专辑", "我的付费Live"};
    /**
     * Built on the first getValue; every later getAlbumAdapter call returns that same adapter, so
     * the listeners set in onCreate stay on the one shown in the list.
     */
    private final Lazy<MyAlbumAdapter> albumAdapter = LazyKt.lazy(MyAlbumAdapterFactory.INSTANCE);
    private final Lazy<MyLiveAdapter> liveAdapter = LazyKt.lazy(MyLiveAdapterFactory.INSTANCE);
    /**
     * Album cursor; it starts at 0, which loadMoreRecords sends to ask for the first page.
     */
    public int tailId;
    /**
     * Live page number; starts at 1, the first page.
     */
    public int pageIndex = 1;
    MyPagerTitleView albumTitleView;
    MyPagerTitleView liveTitleView;
    /**
     * Created on the first lookup in _$_findCachedViewById.
     */
    private HashMap<Integer, View> viewCache;

    public String[] getTypeTabTitle() {
        return typeTabTitle;
    }

    public MyAlbumAdapter getAlbumAdapter() {
        return albumAdapter.getValue();
    }

    public MyLiveAdapter getLiveAdapter() {
        return liveAdapter.getValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_album_and_live);
        ((TopToolbar) _$_findCachedViewById(ViewIds.top_view)).setClickListerer(new MyAlbumAndLiveToolbarListener(this));
        // Pages are added albums first, then lives, to match typeTabTitle and the tab positions.
        ArrayList<View> pages = new ArrayList<>();
        pages.add(newList(getAlbumAdapter()));
        getAlbumAdapter().setOnItemClickListener(new AlbumItemClickListener(this));
        getAlbumAdapter().getLoadMoreModule().setOnLoadMoreListener(new AlbumLoadMoreListener(this));
        pages.add(newList(getLiveAdapter()));
        // The live list gets a load-more listener but no item click listener.
        getLiveAdapter().getLoadMoreModule().setOnLoadMoreListener(new MyAlbumLoadMoreListener(this));
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new AlbumTabAdapter(this));
        MagicIndicator indicator = (MagicIndicator) _$_findCachedViewById(ViewIds.mi_type);
        indicator.setNavigator(navigator);
        ViewPager pager = (ViewPager) _$_findCachedViewById(ViewIds.vp_list);
        pager.setAdapter(new CommonPagerAdapter(this, pages));
        MagicIndicatorHelper.bind(indicator, pager);
        // Both first pages are requested only after the adapters and pager are set up, so the
        // lists are in place when results arrive.
        loadMoreRecords();
        loadMore();
    }

    private RecyclerView newList(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        return list;
    }

    /**
     * Next page of my albums; tailId 0 asks for the first page.
     */
    void loadMoreRecords() {
        HomeCall.Companion.getObtain().getMyAlbum(tailId, new AlbumRecordCallback(this), new AlbumLoadErrorHandler(this));
    }

    /**
     * Next page of my approved paid lives (audit state 1); pageIndex 1 is the first page.
     */
    void loadMore() {
        HomeCall.Companion.getObtain().getMyLive(pageIndex, 1, new LiveRecordCallback(this), new LiveLoadErrorHandler(this));
    }

    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A missing id is stored as null too, so get returns null again and every later lookup
        // repeats findViewById.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public String getTag() {
        return "我的专辑和付费Live";
    }
}
