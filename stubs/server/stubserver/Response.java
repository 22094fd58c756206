// Part of the backend stand-in (test-only): one answer.
package stubserver;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Response {
    private static final Gson GSON = new Gson();

    final int status;
    final String contentType;
    final byte[] body;
    final Map<String, String> headers = new HashMap<>();

    Response(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    Response header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    static Response json(Object value) {
        return new Response(200, "application/json;charset=UTF-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    static Response xml(int status, String xml) {
        return new Response(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    static Response text(int status, String text) {
        return new Response(status, "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** The fields every answer bean shares (BaseBean): a success flag, a code and a message. */
    static Map<String, Object> ok() {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("result", true);
        bean.put("errorCode", 0);
        bean.put("errorMsg", "");
        return bean;
    }

    /** A refusal: result false with the code and message the app shows. */
    static Response refused(int errorCode, String errorMsg) {
        Map<String, Object> bean = ok();
        bean.put("result", false);
        bean.put("errorCode", errorCode);
        bean.put("errorMsg", errorMsg);
        return json(bean);
    }
}
