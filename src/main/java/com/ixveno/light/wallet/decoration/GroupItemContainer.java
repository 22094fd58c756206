/*
 * Lets the gesture listener ask its host for a context and for the group item at a touch point.
 */
package com.ixveno.light.wallet.decoration;

import android.content.Context;

public interface GroupItemContainer {
    Context getContext();
    GroupItem findGroupItemUnder(int x, int y);
}
