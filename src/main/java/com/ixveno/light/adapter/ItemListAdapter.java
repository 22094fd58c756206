/*
 * Base adapter for list widgets that keeps its items in a mutable list and leaves row building to
 * subclasses through bindView. Each mutator (add, addAll, remove, setList) changes the list and
 * then calls notifyDataSetChanged so the attached view redraws.
 */
package com.ixveno.light.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixveno.lightlibrary.BaseApplication;

import java.util.ArrayList;

public abstract class ItemListAdapter<E> extends BaseAdapter {
    public Activity activity;
    public ArrayList<E> items;
    public LayoutInflater inflater;
    protected BaseApplication app;

    public void add(E e) {
        this.items.add(e);
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<E> arrayList) {
        this.items.addAll(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        ArrayList<E> arrayList = this.items;
        // setList can store null, so the count and item lookups treat a null list as empty instead
        // of throwing.
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        ArrayList<E> arrayList = this.items;
        if (arrayList != null) {
            return arrayList.get(i);
        }
        return null;
    }

    public ArrayList<E> getList() {
        return this.items;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return bindView(i, view, viewGroup);
    }

    public void remove(int i) {
        this.items.remove(i);
        notifyDataSetChanged();
    }

    /**
     * The caller's list is kept as is, not copied, so later outside changes reach the adapter
     * without a notify call.
     */
    public void setList(ArrayList<E> arrayList) {
        this.items = arrayList;
        notifyDataSetChanged();
    }

    public ItemListAdapter(Activity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Only this constructor sets app; with the other constructor app stays null.
     */
    public ItemListAdapter(Activity activity, BaseApplication app) {
        this.activity = activity;
        this.app = app;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    public abstract View bindView(int i, View view, ViewGroup viewGroup);
}
