package com.netease.nim.uikit.business.contact.core.model;

/**
 * Sorts contacts into groups by the first letter of their name ("#" for other first characters);
 * the list is shown group by group.
 */
public class ContactGroupStrategy {

    public String belongs(IContact contact) {
        String name = contact.getDisplayName();
        char first = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
