package com.ixveno.lightlibrary.bean;

/**
 * Tells whether the asked-about content belongs to the current user.
 */
public class VerifyAlbumLiveQaBean extends BaseBean {
    private boolean is_myself;

    public boolean is_myself() {
        return is_myself;
    }
}
