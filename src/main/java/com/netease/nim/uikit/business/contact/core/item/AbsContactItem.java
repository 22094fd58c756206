package com.netease.nim.uikit.business.contact.core.item;

/**
 * A row of a contact list.
 */
public abstract class AbsContactItem {

    public abstract String getDisplayText();
}
