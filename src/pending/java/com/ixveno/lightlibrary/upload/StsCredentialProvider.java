package com.ixveno.lightlibrary.upload;

import a.b.b.a.a.b.a.d_2;
import a.b.b.a.a.b.a.e_2;

import com.ixveno.lightlibrary.util.SpUtils;

import f.C;
import f.K;
import f.N;
import f.T;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StsCredentialProvider extends d_2 {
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
    public e_2 getFederationToken() {
        String countryCode = SpUtils.getString("SP_COUNTRY_CODE","SP_COUNTRY_CODE");
        K client = new K();
        C body = new C.a_2()
                .add("sp_id",spId)
                .add("token",token)
                .add("countryCode",countryCode)
                .build();
        N request = new N.a_2().url(url).post(body).build();
        T response = null;
        String responseTxt = "";
        try {
            response = client.newCall(request).execute();
            if (response.isSuccessful()){
                responseTxt = response.body().string();
            } else {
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
            String bucket_str = jsonObject.getString("bucket");
            String endPoint_str = jsonObject.getString("endpoint");

            //动态保存
            SpUtils.saveString("SP_OSS","SP_BUCKET",bucket_str);
            SpUtils.saveString("SP_OSS","SP_ENDPOINT",endPoint_str);
            return new e_2(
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
