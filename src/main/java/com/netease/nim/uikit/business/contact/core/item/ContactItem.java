/*
 * Wraps one IContact as a list row; the display text is read from the contact on every call, so a
 * renamed contact shows its new name.
 */
package com.netease.nim.uikit.business.contact.core.item;

import com.netease.nim.uikit.business.contact.core.model.IContact;

/**
 * A row that shows a contact.
 */
public class ContactItem extends AbsContactItem {
    private final IContact contact;

    public ContactItem(IContact contact) {
        this.contact = contact;
    }

    public IContact getContact() {
        return contact;
    }

    @Override
    public String getDisplayText() {
        return contact.getDisplayName();
    }
}
