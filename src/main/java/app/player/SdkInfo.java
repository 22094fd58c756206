package app.player;

import com.aliyun.player.nativeclass.NativePlayerBase;

/**
 * Version of the player engine, as handed to the event reporter.
 */
public final class SdkInfo {

    private SdkInfo() {
    }

    public static String getSdkVersion() {
        return NativePlayerBase.getSdkVersion();
    }
}
