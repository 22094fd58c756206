// Part of the backend stand-in (test-only): reporting (ReportApi, report.api.ReportService). Report
// reasons, the reasons a group can be reported for and sensitive words come from lists a test fills
// (each entry shaped like the bean the app parses); saved reports are kept. Also the report gateway
// that app.net.service.ReportServiceImpl sends to through the Alipay SDK's RPC client: data reports
// and error logs it is sent are kept.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

public final class ReportArea {
    /** Entries of ReportReasonBean.data, e.g. maps with the ReportReasonBO fields. */
    public final List<Object> reasons = new CopyOnWriteArrayList<>();
    /** Entries of ReportTeamBean.data: maps with title and, for a reason with finer ones, secondMenu. */
    public final List<Object> groupReasons = new CopyOnWriteArrayList<>();
    /** Entries of SensitiveWordsBean.data. */
    public final List<Object> sensitiveWords = new CopyOnWriteArrayList<>();
    /** Saved reports: the fields of each saveReporting request. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    /** Path of the report gateway on this server. */
    public static final String GATEWAY = "report-gateway";
    /** Data reports the gateway took: the DataReportRequest fields (bizType, os, rpcVersion, bizData, deviceData). */
    public final List<Map<String, Object>> dataReports = new CopyOnWriteArrayList<>();
    /** Error logs sent to the gateway's log service, as their text. */
    public final List<String> errorLogs = new CopyOnWriteArrayList<>();

    private static final Gson GSON = new Gson();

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
        StubServer.route("POST", GATEWAY, this::gateway);
    }

    /**
     * A call of the mobile RPC protocol: a form with the operationType and the arguments as a JSON
     * array (requestData); the answer's result is the JSON of the return value, with resultStatus
     * 1000 when the call was made.
     */
    private Response gateway(Request request) throws IOException {
        JsonArray args = JsonParser.parseString(request.params.get("requestData")).getAsJsonArray();
        String result;
        if ("alipay.security.device.data.report".equals(request.params.get("operationType"))) {
            result = dataReport(args.get(0).getAsJsonObject());
        } else if ("alipay.security.errorLog.collect".equals(request.params.get("operationType"))) {
            result = errorLog(args.get(0).getAsString());
        } else {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("resultStatus", 3000);
            answer.put("tips", "unknown operationType");
            return Response.json(answer);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("resultStatus", 1000);
        answer.put("result", result);
        return Response.json(answer);
    }

    /** Keeps a report of a kind (bizType) with its data; the DataReportResult numbers it. */
    private String dataReport(JsonObject sent) {
        Map<String, Object> report = GSON.fromJson(sent, new TypeToken<Map<String, Object>>() { }.getType());
        boolean taken = sent.has("bizType") && !sent.get("bizType").getAsString().isEmpty() && sent.has("bizData");
        Map<String, String> data = new LinkedHashMap<>();
        if (taken) {
            dataReports.add(report);
            data.put("requestId", String.valueOf(dataReports.size()));
        }
        data.put("statusCode", taken ? "1" : "0");
        data.put("reason", taken ? "" : "bizType and bizData are needed");
        data.put("timestamp", String.valueOf(System.currentTimeMillis()));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("success", true);
        result.put("resultCode", taken ? "SUCCESS" : "PARAM_ERROR");
        result.put("resultData", data);
        return GSON.toJson(result);
    }

    /**
     * An error log as the SDK packs it: URL-safe Base64 of its length (4 bytes, little-endian) and
     * its gzipped UTF-8 text. A log whose text is JSON is kept and answered with success.
     */
    private String errorLog(String packed) throws IOException {
        byte[] bytes = Base64.getUrlDecoder().decode(packed.replaceAll("\\s", ""));
        String text;
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Arrays.copyOfRange(bytes, 4, bytes.length)))) {
            text = new String(StubServer.readAll(in), StandardCharsets.UTF_8);
        }
        boolean json;
        try {
            json = JsonParser.parseString(text).isJsonObject();
        } catch (JsonSyntaxException e) {
            json = false;
        }
        if (json) {
            errorLogs.add(text);
        }
        return "{\"success\":" + json + "}";
    }

    private static Response data(List<Object> entries) {
        Map<String, Object> answer = Response.ok();
        answer.put("data", entries);
        return Response.json(answer);
    }
}
