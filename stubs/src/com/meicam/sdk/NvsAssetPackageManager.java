// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: keeps the ids of the
// asset packages (caption styles, stickers, effects) installed in this run. The package contents are
// not read; a package id is the file name up to its first dot.
package com.meicam.sdk;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

public class NvsAssetPackageManager {
    private static final int NO_ERROR = 0;
    private static final int PACKAGE_FILE_NOT_FOUND = 1;
    private static final int ALREADY_INSTALLED = 2;
    private static final String ASSETS_PREFIX = "assets:/";

    private final Context context;
    private final Set<String> installedIds = new HashSet<>();

    NvsAssetPackageManager(Context context) {
        this.context = context;
    }

    /**
     * Returns 0 when installed now, 2 when the package was already installed and 1 when the package
     * file cannot be found. The package id is written to assetPackageId in both success cases.
     * A path starting with "assets:/" is looked up in the app's assets.
     */
    public int installAssetPackage(String assetPackageFilePath, String licenseFilePath, int type,
                                   boolean synchronous, StringBuilder assetPackageId) {
        if (!exists(assetPackageFilePath)) {
            return PACKAGE_FILE_NOT_FOUND;
        }
        String name = assetPackageFilePath.substring(assetPackageFilePath.lastIndexOf('/') + 1);
        int dot = name.indexOf('.');
        String id = dot < 0 ? name : name.substring(0, dot);
        if (assetPackageId != null) {
            assetPackageId.setLength(0);
            assetPackageId.append(id);
        }
        return installedIds.add(id) ? NO_ERROR : ALREADY_INSTALLED;
    }

    private boolean exists(String path) {
        if (path == null) {
            return false;
        }
        if (!path.startsWith(ASSETS_PREFIX)) {
            return new File(path).isFile();
        }
        try (InputStream in = context.getAssets().open(path.substring(ASSETS_PREFIX.length()))) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
