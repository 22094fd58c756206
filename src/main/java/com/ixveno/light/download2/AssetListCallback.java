/*
 * Receives the result of an OkHttp asset-list request and forwards it to an AssetListListener,
 * always tagged with the requestId given at construction. Transport errors and unsuccessful HTTP
 * responses reach onGetAssetListFailed with an IOException. A successful body is parsed as
 * AssetListResponse: an errNo of 0 calls onGetAssetListSuccess with the list and hasNext, and any
 * other errNo calls onGetAssetListFailed with a null exception.
 */
package com.ixveno.light.download2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class AssetListCallback implements Callback {
    final AssetListClient client;

    final AssetListClient.AssetListListener listener;

    final int requestId;

    AssetListCallback(AssetListClient client, AssetListClient.AssetListListener listener, int requestId) {
        this.client = client;
        this.listener = listener;
        this.requestId = requestId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // With no listener the failure is dropped silently.
        if (this.listener != null)
            this.listener.onGetAssetListFailed(e, this.requestId);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A null or unsuccessful HTTP response is reported as a failure carrying an IOException.
        if (response != null && response.isSuccessful()) {
            // The body is read to a string before the listener check, so it is consumed whether or
            // not a listener is set.
            String body = response.body().string();
            AssetListClient.AssetListResponse result;
            if (this.listener != null) {
                response.body().close();
                result = (AssetListClient.AssetListResponse)AssetListClient.fromJson(body, AssetListClient.AssetListResponse.class);
                // Only errNo 0 counts as success; hasNext from the response is passed along
                // unchanged.
                if (result.getErrNo() == 0) {
                    this.listener.onGetAssetListSuccess(result.getList(), this.requestId, result.getHasNext());
                } else {
                    this.listener.onGetAssetListFailed(null, this.requestId);
                }
            }
        } else {
            if (response != null)
                response.close();
            if (this.listener != null)
                this.listener.onGetAssetListFailed(new IOException("Unexpected HTTP response"), this.requestId);
        }
    }
}
