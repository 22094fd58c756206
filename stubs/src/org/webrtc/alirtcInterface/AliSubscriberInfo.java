// Stand-in for the AliRTC SDK (not served by any registry): one entry of a participant
// notification, which the stand-in engine never sends.
package org.webrtc.alirtcInterface;

public class AliSubscriberInfo {
}
