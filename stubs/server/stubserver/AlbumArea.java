// Part of the backend stand-in (test-only): albums and courses (AlbumService) and the vlog music library (MusicService2).
package stubserver;

public final class AlbumArea {
    void register() {
    }
}
