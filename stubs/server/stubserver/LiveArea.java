// Part of the backend stand-in (test-only): study rooms (LiveRoomApi2, StudyRoomApi, StudyRoomService) and lives (LiveService, PayLiveApi, PayLiveService).
package stubserver;

public final class LiveArea {
    void register() {
    }
}
