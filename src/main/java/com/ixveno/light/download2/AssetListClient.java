package com.ixveno.light.download2;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The shapes of an effect-package server's replies and of the events its requests report: a page
 * of the asset list, and the progress of one package download.
 */
public class AssetListClient {
    private static final Gson GSON = new Gson();

    static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /** One page of the asset list; errNo 0 means success. */
    public static class AssetListResponse {
        private int errNo;
        private boolean hasNext;
        private ArrayList<NvAsset> list;

        public int getErrNo() {
            return errNo;
        }

        public boolean getHasNext() {
            return hasNext;
        }

        public ArrayList<NvAsset> getList() {
            return list;
        }
    }

    public interface AssetListListener {
        void onGetAssetListSuccess(ArrayList<NvAsset> list, int requestId, boolean hasNext);

        /** e is null when the server answered with an error number. */
        void onGetAssetListFailed(IOException e, int requestId);

        void onDonwloadAssetProgress(int progress, int taskId, String assetName);

        void onDonwloadAssetSuccess(boolean success, String filePath, int taskId, String assetName);

        void onDonwloadAssetFailed(IOException e, int taskId, String assetName);
    }
}
