// Part of the backend stand-in (test-only): learning groups (GroupApi, GroupApplyApi, GroupHomeApi, GroupBatchService), group files (GroupFileService) and the personal net disk (PanFileApi).
package stubserver;

public final class GroupArea {
    void register() {
    }
}
