/*
 * Sends a report and an error log through the report service to the StubServer and checks that the
 * server kept both. The stored report is found by the request id in the reply.
 */
package app.net.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixveno.light.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.net.model.ApiResult;
import app.net.model.ReportData;
import stubserver.ReportArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReportServiceImplTest extends AppTest {

    @Test
    public void aReportIsSentToTheGatewayAndALogIsVerifiedThere() throws Exception {
        // The server address comes from the light.server property that AppTest sets before the
        // class runs.
        ReportService service = ReportServiceImpl.getInstance(RuntimeEnvironment.getApplication(),
                System.getProperty("light.server") + ReportArea.GATEWAY);
        ReportData data = new ReportData();
        data.bizType = "1";
        data.os = "android";
        data.rpcVersion = "8";
        data.bizData = Collections.singletonMap("page", "学习大厅");
        data.deviceData = Collections.singletonMap("model", "robolectric");
        // the SDK's RPC client refuses calls on the main thread
        ExecutorService worker = Executors.newSingleThreadExecutor();

        // get blocks until send returns on the worker thread and rethrows any failure wrapped in
        // an ExecutionException.
        ApiResult result = worker.submit(() -> service.send(data)).get();
        assertTrue(result.isSuccess());
        // The request id counts stored reports from 1, so id "3" names the entry at index 2.
        Map<String, Object> kept = StubServer.report.dataReports.get(Integer.parseInt(result.requestId) - 1);
        assertEquals("1", kept.get("bizType"));
        assertEquals(data.bizData, kept.get("bizData"));

        assertTrue(worker.submit(() -> service.verify("{\"crash\":\"NullPointerException\"}")).get());
        assertTrue(StubServer.report.errorLogs.contains("{\"crash\":\"NullPointerException\"}"));
        worker.shutdown();
    }
}
