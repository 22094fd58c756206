/*
 * Backs a single-choice grid of strings. checkedStates holds one checked flag per row index.
 * getView binds each row's text and flag and attaches a CheckItemCheckedListener for that
 * position. That listener writes back into checkedStates and reports the selection through
 * itemClickListener.
 */
package com.ixveno.light.group.adapter;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.ixveno.light.R;
import com.ixveno.light.netdisk.adapter.ViewCache;

public class CheckableItemAdapter extends BaseAdapter {
    /**
     * Maps row index to checked flag. The constructor fills keys 0 to items.length-1, which
     * cleanCheckbox and getSelectedItem rely on because they walk indexes 0 to size()-1.
     */
    SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * Refers only to the checkbox of the row bound most recently.
     */
    private CheckBox checkBox;
    ItemClickListener itemClickListener;
    private Activity activity;
    private String[] items;

    public interface ItemClickListener {
        void onClick(String str);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return 0L;
    }

    /**
     * A null array becomes an empty one, so no flags are stored. Example: {"a","b","c"} gives
     * {0:true, 1:false, 2:false}, and getSelectedItem then returns "a".
     */
    public CheckableItemAdapter(Activity activity, String[] strArr) {
        this.activity = activity;
        if (strArr == null) {
            this.items = new String[0];
        } else {
            this.items = strArr;
        }
        for (int i = 0; i < this.items.length; i++) {
            if (i == 0) {
                this.checkedStates.put(i, true);
            } else {
                this.checkedStates.put(i, false);
            }
        }
    }

    /**
     * Clears every flag by key. The listener calls this before marking the newly checked row,
     * which keeps the choice single.
     */
    public void cleanCheckbox() {
        for (int i = 0; i < this.checkedStates.size(); i++) {
            this.checkedStates.put(i, false);
        }
    }

    @Override // android.widget.Adapter
    public int getCount() {
        String[] strArr = this.items;
        if (strArr == null) {
            return 0;
        }
        return strArr.length;
    }

    @Override // android.widget.Adapter
    public String getItem(int position) {
        return this.items[position];
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ViewGroup.inflate(this.activity, R.layout.contract_gridview_item, null);
        }
        // Reused and newly inflated rows both look the checkbox up through ViewCache.
        this.checkBox = (CheckBox) ViewCache.get(convertView, R.id.contract_cb);
        this.checkBox.setText(this.items[position]);
        // A new listener is made on every bind, so the captured position matches the row now shown
        // in this view.
        this.checkBox.setOnCheckedChangeListener(new CheckItemCheckedListener(this, position));
        if (this.checkedStates.get(position)) {
            this.checkBox.setChecked(true);
        } else {
            this.checkBox.setChecked(false);
        }
        return convertView;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Returns the text of the lowest checked index. It returns "" when nothing is checked or that
     * index is past the end of items.
     */
    final String getSelectedItem() {
        for (int i = 0; i < this.checkedStates.size(); i++) {
            if (this.checkedStates.get(i)) {
                String[] strArr = this.items;
                if (strArr != null && i < strArr.length) {
                    return strArr[i];
                }
            }
        }
        return "";
    }
}
