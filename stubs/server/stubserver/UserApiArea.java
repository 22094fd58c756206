// Part of the backend stand-in (test-only): login, registration and the user profile (api.UserApi); the users of the stand-in.
package stubserver;

public final class UserApiArea {
    void register() {
    }
}
