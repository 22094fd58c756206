/*
 * Gets temporary OSS credentials. It posts the stored sp_id and token, plus a saved country code,
 * to the configured URL and turns the JSON reply into an OSSFederationToken. The bucket and
 * endpoint from the same reply are written to preferences as a side effect. A network error, a
 * non-2xx status or bad JSON makes getFederationToken return null.
 */
package com.ixveno.lightlibrary.upload;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import com.ixveno.lightlibrary.util.SpUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StsCredentialProvider extends OSSFederationCredentialProvider {
    /**
     * The credential server address and the two identifiers sent with every request, all fixed at
     * construction.
     */
    String url;
    String spId;
    String token;

    public StsCredentialProvider(String url,String spId,String token){
        super();
        this.url = url;
        this.spId = spId;
        this.token = token;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        String countryCode = SpUtils.getString("SP_COUNTRY_CODE","SP_COUNTRY_CODE");
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("sp_id",spId)
                .add("token",token)
                .add("countryCode",countryCode)
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        Response response = null;
        String responseTxt = "";
        try {
            // execute() blocks until the reply arrives, so Android rejects this call on the main
            // thread.
            response = client.newCall(request).execute();
            if (response.isSuccessful()){
                responseTxt = response.body().string();
            } else {
                // A non-2xx reply is closed here and rethrown into the catch below, which returns
                // a null token just as for a network error.
                response.close();
                throw new IOException("Unexpected code " + response);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(responseTxt);
            String accessKeyId = jsonObject.getString("accessKeyID");
            String accessKeySecret = jsonObject.getString("accessKeySecret");
            String securityToken = jsonObject.getString("securityToken");
            String expiration = jsonObject.getString("expiration");
            // Each getString throws JSONException when its key is missing. All six reads run
            // before anything is saved, so a partial reply writes no preferences.
            String bucket_str = jsonObject.getString("bucket");
            String endPoint_str = jsonObject.getString("endpoint");

            //动态保存
            SpUtils.saveString("SP_OSS","SP_BUCKET",bucket_str);
            SpUtils.saveString("SP_OSS","SP_ENDPOINT",endPoint_str);
            return new OSSFederationToken(
                    accessKeyId,
                    accessKeySecret,
                    securityToken,
                    expiration);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
