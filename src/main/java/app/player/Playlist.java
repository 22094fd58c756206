/*
 * Extends the multi-source player with a list of sources keyed by uid, added by vid or by url.
 * Navigation moves next, previous or to a given uid, with overloads that take Credentials, and
 * each returns a boolean.
 */
package app.player;

import app.media.Credentials;

public interface Playlist extends MultiSourcePlayer {
    void addVid(String uid, String sourceId);
    void addUrl(String uid, String url);
    String getCurrentUid();
    boolean moveToNext();
    boolean moveToNext(Credentials credentials);
    boolean moveToPrev();
    boolean moveToPrev(Credentials credentials);
    boolean moveTo(String uid);
    boolean moveTo(String uid, Credentials credentials);
    void removeSource(String uid);
    void clear();
    void setPreloadCount(int count);
    void setDefinition(String definition);
}
