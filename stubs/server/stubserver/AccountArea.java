// Part of the backend stand-in (test-only): account services. Each user gets one IM account,
// made on first request and kept; album-live checks tell whether the asking user owns the album,
// paid live series or Q&A room named.
package stubserver;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountArea {
    /** IM accounts by user id: {accid, token}. */
    public final Map<String, String[]> imAccounts = new ConcurrentHashMap<>();

    void register() {
        StubServer.route("POST", "app-login/create-netease-user", request -> {
            String userId = request.params.containsKey("userID") ? request.params.get("userID") : "";
            String[] account = imAccounts.computeIfAbsent(userId,
                    id -> new String[]{"timing_test_" + id, UUID.randomUUID().toString().replace("-", "")});
            Map<String, Object> answer = Response.ok();
            answer.put("accid", account[0]);
            answer.put("token", account[1]);
            return Response.json(answer);
        });
        StubServer.route("POST", "app-album/verify-album-live", request -> {
            // userID carries the kind (1 album, 2 paid live series, 3 Q&A room), answers the id; userKey signs the asker
            int kind = Request.intParam(request, "userID");
            int id = Request.intParam(request, "answers");
            AlbumArea.Album album = kind == 1 ? StubServer.album.albums.get(id) : null;
            LiveArea.PayLive series = kind == 2 ? StubServer.live.payLives.get(request.params.get("answers")) : null;
            RoomArea.QaRoom room = kind == 3 ? StubServer.room.qaRooms.get(id) : null;
            UserApiArea.User owner = album != null ? album.owner : series != null ? series.owner : room != null ? room.owner : null;
            Map<String, Object> answer = Response.ok();
            answer.put("is_myself", owner != null && owner.token.equals(request.params.get("userKey")));
            return Response.json(answer);
        });
    }
}
