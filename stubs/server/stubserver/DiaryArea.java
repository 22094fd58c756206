// Part of the backend stand-in (test-only): diaries, replies, likes, topics, posting and search (StudyDiaryService, TopicApi, FeedPostService, PayContentApi, SearchApi, feed forwarding and share data).
package stubserver;

public final class DiaryArea {
    void register() {
    }
}
