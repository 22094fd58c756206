package com.ixveno.light.share.bean;

/**
 * A recent chat or group that content can be forwarded to; the library's searchable contact.
 */
public class Contacts extends com.ixveno.lightlibrary.bean.Contacts {

    public Contacts(String id, String name, String title, String avatar, int groupID, int teamType, long postTime) {
        super(id, name, title, avatar, groupID, teamType, postTime);
    }
}
