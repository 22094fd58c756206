/*
 * Keeps one row checked in a CheckableItemAdapter. When a box is checked, every flag is cleared
 * first, so only this row stays set. The adapter's state is then updated, its listener gets the
 * selected text, and the list is redrawn.
 */
package com.ixveno.light.group.adapter;

import android.widget.CompoundButton;

// 控制只有一个选项被选中
class CheckItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CheckableItemAdapter owner;
    final int position;

    CheckItemCheckedListener(CheckableItemAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.owner.cleanCheckbox();
        }
        this.owner.checkedStates.put(this.position, isChecked);
        // If the user unchecks, no flag is left set and getSelectedItem reports an empty string.
        // setOnItemClickListener must have been called before any checkbox change reaches here.
        this.owner.itemClickListener.onClick(this.owner.getSelectedItem());
        this.owner.notifyDataSetChanged();
    }
}
