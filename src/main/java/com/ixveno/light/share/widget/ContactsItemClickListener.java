/*
 * Toggles the selected flag of a tapped contact in the forwarding list, with selections capped at
 * eight. It then redraws that item and has the owning view update its selected names and refresh
 * its contacts list.
 */
package com.ixveno.light.share.widget;

import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixveno.light.share.bean.Contacts;

class ContactsItemClickListener implements OnItemClickListener {
    final ContactsOperationView operationView;

    ContactsItemClickListener(ContactsOperationView contactsOperationView) {
        this.operationView = contactsOperationView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Contacts contacts = (Contacts) operationView.forwardingAdapter.getData().get(position);
        boolean selected = !contacts.isSelected();
        // Only a new selection is capped. With 8 names already selected, size() > 7 holds, so a
        // ninth tap shows a toast and changes nothing. Deselecting always passes, because selected
        // is then false.
        if (operationView.selectedNames.size() > 7 && selected) {
            Toast.makeText(operationView.context, "群最多选择8个哦~", Toast.LENGTH_SHORT).show();
            return;
        }
        contacts.setSelected(selected);
        operationView.forwardingAdapter.refreshNotifyItemChanged(position);
        operationView.updateSelection(selected, contacts.getName());
        operationView.refreshContactsLv();
    }
}
