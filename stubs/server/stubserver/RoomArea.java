// Part of the backend stand-in (test-only): Q&A rooms (QaApi, QuestionRoomApi), tree-hole voice channels (IntercomService, IntercomApi) and private-message greetings (GreetService, greet.ReportService).
package stubserver;

public final class RoomArea {
    void register() {
    }
}
