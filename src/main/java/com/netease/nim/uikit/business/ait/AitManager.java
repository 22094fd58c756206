package com.netease.nim.uikit.business.ait;

import android.content.Context;

/**
 * @-mentions in the chat input of a team (tid) or, with robot, of a chat room's robots. The
 * screens of this app create and reset it but hook no input to it (and with the default options
 * they do not create it), so there are no mentions to keep or forget.
 */
public class AitManager {

    public AitManager(Context context, String tid, boolean robot) {
    }

    public void reset() {
    }
}
