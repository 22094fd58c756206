package com.ixveno.light.vlog.data;

import android.content.Context;

import com.ixveno.lightlibrary.util.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads JSON files shipped in the APK assets: plain files, and the info.json that describes the
 * effect packages of a bundle folder.
 */
public final class ParseJsonFile {
    public static final ParseJsonFile INSTANCE = new ParseJsonFile();

    private ParseJsonFile() {
    }

    /** The text of assets/filePath; null when the file is missing. */
    public String readAssetJsonFile(Context context, String filePath) {
        try (InputStream in = context.getAssets().open(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return null;
        }
    }

    /** The package descriptions of a bundle's info.json; null when it is missing or has none. */
    public ArrayList<FxJsonFileInfo.JsonFileInfo> readBundleFxJsonFile(Context context, String filePath) {
        String json = readAssetJsonFile(context, filePath);
        FxJsonFileInfo info = json == null ? null : JsonUtils.toBean(json, FxJsonFileInfo.class);
        return info == null ? null : info.fxInfoList;
    }

    /** The content of an info.json. */
    public static class FxJsonFileInfo {
        private ArrayList<JsonFileInfo> fxInfoList;

        /** One effect package of the bundle: its files (relative to the bundle folder) and the ratios it suits. */
        public static class JsonFileInfo {
            private String name;
            private String fitRatio;
            private String fxFileName;
            private String fxLicFileName;
            private String imageName;
            private String fxPackageId;

            public String getName() {
                return name;
            }

            public String getFitRatio() {
                return fitRatio;
            }

            public String getFxFileName() {
                return fxFileName;
            }

            public String getFxLicFileName() {
                return fxLicFileName;
            }

            public String getImageName() {
                return imageName;
            }

            public String getFxPackageId() {
                return fxPackageId;
            }
        }
    }
}
