package com.ixveno.lightlibrary.permission.rxpermissions;

import androidx.fragment.app.FragmentActivity;

/**
 * The permission requester under the name some screens use.
 */
public class PermissionRequester extends RxPermissions {

    public PermissionRequester(FragmentActivity activity) {
        super(activity);
    }
}
