// Part of the backend stand-in (test-only): account services. Each user gets one IM account,
// made on first request and kept; album-live checks look up contents a test marks as the user's own.
package stubserver;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountArea {
    /** IM accounts by user id: {accid, token}. */
    public final Map<String, String[]> imAccounts = new ConcurrentHashMap<>();
    /** Content ids that belong to the signed-in user. */
    public final Set<String> ownContents = ConcurrentHashMap.newKeySet();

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
            Map<String, Object> answer = Response.ok();
            answer.put("is_myself", ownContents.contains(request.params.get("answers")));
            return Response.json(answer);
        });
    }
}
