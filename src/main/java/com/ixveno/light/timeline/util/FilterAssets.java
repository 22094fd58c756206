package com.ixveno.light.timeline.util;

import android.content.Context;

import com.ixveno.light.R;
import com.ixveno.light.download2.NvAsset;
import com.ixveno.light.vlog.data.FilterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns the installed filter packages into the entries of a filter list.
 */
public final class FilterAssets {
    private FilterAssets() {
    }

    /**
     * The list: a "none" entry first when addNone, then the built-in effects named in builtinNames
     * (may be null), then one entry per package in assets. With cartoon the built-in entries are
     * the cartoon effect.
     */
    public static ArrayList<FilterItem> getFilterData(Context context, List<NvAsset> assets, List<String> builtinNames,
                                                      boolean cartoon, boolean addNone) {
        ArrayList<FilterItem> items = new ArrayList<>();
        if (addNone) {
            FilterItem none = new FilterItem();
            none.setFilterMode(FilterItem.FILTERMODE_NO);
            none.setFilterName(context.getString(R.string.clip_filter_none));
            items.add(none);
        }
        if (builtinNames != null) {
            for (String name : builtinNames) {
                FilterItem item = new FilterItem();
                item.setFilterMode(FilterItem.FILTERMODE_BUILTIN);
                item.setFilterName(name);
                item.setFilterId(name);
                item.setCartoon(cartoon);
                items.add(item);
            }
        }
        for (NvAsset asset : assets) {
            FilterItem item = new FilterItem();
            item.setFilterMode(asset.isBundled ? FilterItem.FILTERMODE_BUNDLE : FilterItem.FILTERMODE_PACKAGE);
            item.setFilterName(asset.name);
            item.setPackageId(asset.packageId);
            item.setImageUrl(asset.coverUrl);
            items.add(item);
        }
        return items;
    }

    /** Transition package id to "name,index in the transition list" (assets transition/transition_info.json). */
    public static HashMap<String, String> getTransitionNameMap(Context context) {
        return TransitionFilters.loadTransitionMap(context);
    }
}
