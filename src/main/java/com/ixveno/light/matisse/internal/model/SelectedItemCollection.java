/*
 * Keeps the picked media items in order, along with how many leading items were preselected and a
 * collection type. The state moves through a Bundle under three keys, both for instance state and
 * for passing a selection between screens: onCreate reads exactly what onSaveInstanceState or
 * getImageDataWithBundle wrote. The callers shown check isAcceptable before add; it tests the
 * maximum count from SelectionSpec and then each size filter in turn. The export methods turn the
 * list into items with file paths, into content Uris, or into path strings.
 */
package com.ixveno.light.matisse.internal.model;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixveno.light.matisse.ImageSizeFilter;
import com.ixveno.light.matisse.internal.entity.IncapableCause;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.matisse.internal.entity.SelectionSpec;
import com.ixveno.lightlibrary.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The items picked so far, in picking order. Items handed in as already chosen (preselected) come
 * first and are counted by getPreCount.
 */
public class SelectedItemCollection {
    public static final String STATE_SELECTION = "state_selection";
    public static final String STATE_COLLECTION_TYPE = "state_collection_type";
    /**
     * Private because only onCreate and onSaveInstanceState of this class read and write the
     * preselected count.
     */
    private static final String STATE_PRE_COUNT = "state_pre_count";

    private final Context context;
    private final ArrayList<Item> items = new ArrayList<>();
    private int collectionType;
    /**
     * Number of items at the front of the list that came from setPreSelectedList; remove lowers it
     * when one of those is taken out.
     */
    private int preCount;

    public SelectedItemCollection(Context context) {
        this.context = context;
    }

    /**
     * A null bundle leaves the current state untouched; otherwise the list is replaced, and a
     * missing type or count reads as 0.
     */
    public void onCreate(Bundle bundle) {
        if (bundle != null) {
            ArrayList<Item> saved = bundle.getParcelableArrayList(STATE_SELECTION);
            items.clear();
            if (saved != null) {
                items.addAll(saved);
            }
            collectionType = bundle.getInt(STATE_COLLECTION_TYPE, 0);
            preCount = bundle.getInt(STATE_PRE_COUNT, 0);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(STATE_SELECTION, items);
        outState.putInt(STATE_COLLECTION_TYPE, collectionType);
        outState.putInt(STATE_PRE_COUNT, preCount);
    }

    /**
     * Builds a fresh Bundle with the same keys as the instance state, so a receiving screen can
     * restore the selection by passing it to onCreate.
     */
    public Bundle getImageDataWithBundle() {
        Bundle bundle = new Bundle();
        onSaveInstanceState(bundle);
        return bundle;
    }

    public void setPreSelectedList(ArrayList<Item> preSelected) {
        // Removing first keeps an item that was already picked from appearing twice. For example,
        // with [A, B] picked and preselected [B, C], the list becomes [B, C, A] and preCount is 2.
        items.removeAll(preSelected);
        items.addAll(0, preSelected);
        preCount = preSelected.size();
    }

    public int getPreCount() {
        return preCount;
    }

    /**
     * Replaces the list wholesale and leaves preCount as it was; a null list leaves the selection
     * empty.
     */
    public void overwrite(ArrayList<Item> selected, int collectionType) {
        items.clear();
        if (selected != null) {
            items.addAll(selected);
        }
        this.collectionType = collectionType;
    }

    public boolean add(Item item) {
        // Duplicates are refused by equals, so picking the same item twice returns false and keeps
        // the order.
        if (items.contains(item)) {
            return false;
        }
        return items.add(item);
    }

    public boolean remove(Item item) {
        int index = items.indexOf(item);
        // The index is checked before removal, because only an item inside the preselected front
        // block shrinks that block.
        if (index >= 0 && index < preCount) {
            preCount--;
        }
        return items.remove(item);
    }

    public boolean isSelected(Item item) {
        return items.contains(item);
    }

    /**
     * 1-based place of the item in the selection, or 0 when it is not picked.
     */
    public int checkedNumOf(Item item) {
        return items.indexOf(item) + 1;
    }

    public int count() {
        return items.size();
    }

    public int getMaxSelectedCount() {
        return SelectionSpec.getInstance().maxSelectable;
    }

    public boolean maxSelectableReached() {
        // With maxSelectable 9 and 9 items picked this is true, so isAcceptable turns down the
        // next one.
        return items.size() >= getMaxSelectedCount();
    }

    /**
     * Why the item may not be added, or null when it may.
     */
    public IncapableCause isAcceptable(Item item) {
        if (maxSelectableReached()) {
            // The limit comes first, so a full selection is refused before any filter runs.
            return new IncapableCause(String.format("最多只能选择%d个图片", getMaxSelectedCount()));
        }
        // Filters run in list order, and the first one that returns a cause wins.
        for (ImageSizeFilter filter : SelectionSpec.getInstance().filters) {
            IncapableCause cause = filter.filter(context, item);
            if (cause != null) {
                return cause;
            }
        }
        return null;
    }

    /**
     * The picked items, each with its file path filled in.
     */
    public ArrayList<Item> asArrayList() {
        // Each item whose path is empty has it resolved from its content Uri and stored on the
        // item itself, so later calls reuse it.
        for (Item item : items) {
            if (TextUtils.isEmpty(item.filePath)) {
                item.filePath = FileUtil.getPathFromUri(context, item.getContentUri());
            }
        }
        // The returned list is a new ArrayList, so changes to it do not touch the selection,
        // though it holds the same Item objects.
        return new ArrayList<>(items);
    }

    public List<Uri> asListOfUri() {
        List<Uri> uris = new ArrayList<>();
        for (Item item : items) {
            uris.add(item.getContentUri());
        }
        return uris;
    }

    public List<String> asListOfString() {
        List<String> paths = new ArrayList<>();
        for (Item item : items) {
            // Unlike asArrayList, this resolves the path on every call and does not store it on
            // the item.
            paths.add(FileUtil.getPathFromUri(context, item.getContentUri()));
        }
        return paths;
    }

    public void clearData() {
        items.clear();
        preCount = 0;
    }
}
