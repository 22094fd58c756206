// Part of the backend stand-in (test-only): the to-do channels and notices (notice.NoticeApi, api.NoticeApi), the helper notices (HelpApi), ongoing lives and rooms (DialogOngoingService).
package stubserver;

public final class NoticeArea {
    void register() {
    }
}
