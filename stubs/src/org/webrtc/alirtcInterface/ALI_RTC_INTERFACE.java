// Stand-in for the AliRTC SDK (not served by any registry): the SDK's shared types.
package org.webrtc.alirtcInterface;

public class ALI_RTC_INTERFACE {
    public enum AliRTCSDK_Client_Role {
        AliRTCSDK_Interactive, AliRTCSDK_live
    }

    public enum AliRTCSDK_Channel_Profile {
        AliRTCSDK_Interactive_live
    }

    public static class AliRtcStats {
    }

    /** Receives the local camera texture before it is sent. */
    public interface AliTextureObserver {
        void onTextureCreate(String userId, long context);

        int onTexture(String userId, int textureId, int width, int height, int stride, int rotation, long extra);

        void onTextureDestroy(String userId);
    }
}
