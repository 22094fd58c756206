// Part of the backend stand-in (test-only): reporting (ReportApi, report.api.ReportService). Report
// reasons, the reasons a group can be reported for and sensitive words come from lists a test fills
// (each entry shaped like the bean the app parses); saved reports are kept.
package stubserver;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReportArea {
    /** Entries of ReportReasonBean.data, e.g. maps with the ReportReasonBO fields. */
    public final List<Object> reasons = new CopyOnWriteArrayList<>();
    /** Entries of ReportTeamBean.data: maps with title and, for a reason with finer ones, secondMenu. */
    public final List<Object> groupReasons = new CopyOnWriteArrayList<>();
    /** Entries of SensitiveWordsBean.data. */
    public final List<Object> sensitiveWords = new CopyOnWriteArrayList<>();
    /** Saved reports: the fields of each saveReporting request. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();

    void register() {
        StubServer.route("POST", "soa/api-log/reporting/reportList", request -> data(reasons));
        StubServer.route("POST", "soa/api-log/reporting/sensitiveWords", request -> data(sensitiveWords));
        StubServer.route("POST", "soa/api-log/reporting/reportGroupMemberList", request -> data(groupReasons));
        StubServer.route("POST", "soa/api-log/reporting/saveReporting", request -> {
            String reason = request.params.get("reason");
            if ("0".equals(request.params.get("reportListID")) && (reason == null || reason.trim().isEmpty())) {
                return Response.refused(1001, "请选择举报原因");
            }
            reports.add(new TreeMap<>(request.params));
            return Response.json(Response.ok());
        });
    }

    private static Response data(List<Object> entries) {
        Map<String, Object> answer = Response.ok();
        answer.put("data", entries);
        return Response.json(answer);
    }
}
