package app.http;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * JSON GET requests made on their own thread; the answer, or the failure, goes to a Callback on
 * that thread.
 */
public final class HttpRequest {

    private HttpRequest() {
    }

    public interface Callback<T> {
        void onSuccess(T result, String requestId);

        void onFail(int status, String requestId, String errorMessage);
    }

    public interface Parser<T> {
        T parse(JSONObject json);
    }

    /**
     * Each request gets its own id, passed back with the result. A status other than 200 or an
     * unreadable answer fails with that status (-1 when none was received).
     */
    public static <T> void getJson(String url, Parser<T> parser, Callback<T> callback) {
        String requestId = UUID.randomUUID().toString();
        new Thread(() -> {
            int status = -1;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    callback.onFail(status, requestId, connection.getResponseMessage());
                    return;
                }
                StringBuilder body = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        body.append(line);
                    }
                }
                callback.onSuccess(parser.parse(new JSONObject(body.toString())), requestId);
            } catch (Exception e) {
                callback.onFail(status, requestId, e.toString());
            }
        }).start();
    }
}
