/*
 * For a form body, rebuilds the form by copying each existing field as it was encoded, then
 * appends whichever credentials are missing. An empty POST receives a new form holding only the
 * credentials. Any other body, such as JSON or multipart, and any bodiless request other than POST
 * pass through unchanged.
 */
package com.ixveno.lightlibrary.http;

import com.ixveno.lightlibrary.BaseApplication;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Signs every POST with the logged-in user: userID and userKey are added to its form body (or make
 * up the body of an empty POST) unless the caller already sent them.
 */
public class SignatureInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Without the application instance there are no credentials, so the request goes on
        // unsigned.
        if (BaseApplication.app == null) {
            return chain.proceed(request);
        }
        String userID = String.valueOf(BaseApplication.app.getUid());
        String userKey = BaseApplication.app.getDynamicKey();
        RequestBody body = request.body();
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            FormBody.Builder builder = new FormBody.Builder();
            boolean hasUserID = false;
            boolean hasUserKey = false;
            for (int i = 0; i < form.size(); i++) {
                // addEncoded copies names and values without encoding them again. The presence
                // check uses the decoded name, so a field sent as "userID" is found whichever way
                // it was encoded.
                builder.addEncoded(form.encodedName(i), form.encodedValue(i));
                hasUserID |= "userID".equals(form.name(i));
                hasUserKey |= "userKey".equals(form.name(i));
            }
            if (!hasUserID) {
                builder.add("userID", userID);
            }
            if (!hasUserKey) {
                builder.add("userKey", userKey);
            }
            // Keeps the request's own method, so a form sent with a method other than POST keeps
            // that method.
            return chain.proceed(request.newBuilder().method(request.method(), builder.build()).build());
        }
        // contentLength returns -1 when the length is unknown, which is not treated as empty. Such
        // a body is sent unchanged.
        if ("POST".equals(request.method()) && (body == null || body.contentLength() == 0)) {
            FormBody form = new FormBody.Builder().add("userID", userID).add("userKey", userKey).build();
            return chain.proceed(request.newBuilder().post(form).build());
        }
        return chain.proceed(request);
    }
}
