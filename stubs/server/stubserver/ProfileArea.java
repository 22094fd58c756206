// Part of the backend stand-in (test-only): home pages, fans, records and feedback (api.ProfileApi through HomeCall), identity verification (IdentifyApi), pay orders (PayOrderApi).
package stubserver;

public final class ProfileArea {
    void register() {
    }
}
