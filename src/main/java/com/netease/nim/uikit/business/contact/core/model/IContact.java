package com.netease.nim.uikit.business.contact.core.model;

/**
 * Someone who can be picked in a contact list.
 */
public interface IContact {
    String getContactId();

    String getDisplayName();
}
