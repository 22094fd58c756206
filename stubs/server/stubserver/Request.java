// Part of the backend stand-in (test-only): one received request.
package stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Request {
    public final String method;
    /** Decoded path without the leading "/". */
    public final String path;
    /** Query parameters, and for a form body also its fields. */
    public final Map<String, String> params;
    /** Query parameters only. */
    public final Map<String, String> query;
    /** Header names are matched without regard to case. */
    public final Map<String, String> headers;
    public final byte[] body;

    Request(String method, URI uri, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.path = uri.getPath().substring(1);
        this.headers = headers;
        this.body = body;
        this.query = parseForm(uri.getRawQuery());
        this.params = new HashMap<>(query);
        String contentType = headers.get("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parseForm(bodyText()));
        }
    }

    /** The named parameter as a number; 0 when it is missing or not a number. */
    static int intParam(Request request, String name) {
        try {
            return Integer.parseInt(request.params.get(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** Parses "a=1&b=x%20y"; a key without "=" maps to "". */
    public static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(decode(key), decode(value));
        }
        return form;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
