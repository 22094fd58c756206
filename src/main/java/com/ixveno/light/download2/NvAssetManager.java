package com.ixveno.light.download2;

import android.content.Context;
import android.text.TextUtils;

import com.ixveno.light.timeline.util.TimelineUtil;
import com.ixveno.light.vlog.data.ParseJsonFile;
import com.ixveno.lightlibrary.BaseApplication;
import com.meicam.sdk.NvsStreamingContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Finds the effect packages shipped in the APK assets, installs them into the streaming engine and
 * lists the usable ones by asset type. A bundle folder either holds the package files themselves
 * (searchReservedAssets) or describes them in an info.json (searchCustomReservedAssets).
 */
public class NvAssetManager {
    private static final String ASSETS_PREFIX = "assets:/";
    private static final String ASSET_URL_PREFIX = "file:///android_asset/";
    /** status of a package installed in the engine. */
    private static final int STATUS_INSTALLED = 1;
    private static final int ALL_RATIOS = TimelineUtil.RATIO_16V9 | TimelineUtil.RATIO_1V1
            | TimelineUtil.RATIO_9V16 | TimelineUtil.RATIO_3V4 | TimelineUtil.RATIO_4V3;

    private static NvAssetManager instance;

    private final Context context;
    private final Map<Integer, List<NvAsset>> assets = new HashMap<>();

    private NvAssetManager(Context context) {
        this.context = context;
    }

    public static NvAssetManager getInstance() {
        if (instance == null) {
            instance = new NvAssetManager(BaseApplication.app);
        }
        return instance;
    }

    /**
     * Installs every package file found in the assets folder bundlePath as an asset of assetType,
     * named as the folder's info.json names its file.
     */
    public void searchReservedAssets(int assetType, String bundlePath) {
        String[] files;
        try {
            files = context.getAssets().list(bundlePath);
        } catch (IOException e) {
            return;
        }
        if (files == null) {
            return;
        }
        List<ParseJsonFile.FxJsonFileInfo.JsonFileInfo> infos =
                ParseJsonFile.INSTANCE.readBundleFxJsonFile(context, bundlePath + "/info.json");
        for (String file : files) {
            int dot = file.lastIndexOf('.');
            if (dot <= 0 || file.endsWith(".lic") || file.endsWith(".png") || file.endsWith(".json")) {
                continue;
            }
            String id = file.substring(0, dot);
            NvAsset asset = newBundledAsset(assetType, bundlePath, file, id + ".lic");
            asset.id = id;
            asset.coverUrl = ASSET_URL_PREFIX + bundlePath + "/" + id + ".png";
            asset.aspectRatio = ALL_RATIOS;
            for (int i = 0; infos != null && i < infos.size(); i++) {
                if (file.equals(infos.get(i).getFxFileName())) {
                    asset.name = infos.get(i).getName();
                }
            }
            install(asset);
        }
    }

    /** Installs the packages that bundlePath/info.json describes as assets of assetType. */
    public void searchCustomReservedAssets(int assetType, String bundlePath) {
        List<ParseJsonFile.FxJsonFileInfo.JsonFileInfo> infos =
                ParseJsonFile.INSTANCE.readBundleFxJsonFile(context, bundlePath + "/info.json");
        if (infos == null) {
            return;
        }
        for (ParseJsonFile.FxJsonFileInfo.JsonFileInfo info : infos) {
            NvAsset asset = newBundledAsset(assetType, bundlePath, info.getFxFileName(), info.getFxLicFileName());
            asset.id = info.getFxPackageId();
            asset.name = info.getName();
            asset.coverUrl = ASSET_URL_PREFIX + bundlePath + "/" + info.getImageName();
            asset.aspectRatio = !TextUtils.isEmpty(info.getFitRatio()) && TextUtils.isDigitsOnly(info.getFitRatio()) ? Integer.parseInt(info.getFitRatio()) : ALL_RATIOS;
            install(asset);
        }
    }

    private static NvAsset newBundledAsset(int assetType, String bundlePath, String fileName, String licFileName) {
        NvAsset asset = new NvAsset();
        asset.assetType = assetType;
        asset.isBundled = true;
        asset.reservedFilePath = ASSETS_PREFIX + bundlePath + "/" + fileName;
        asset.packageFilePath = asset.reservedFilePath;
        asset.licenseFilePath = ASSETS_PREFIX + bundlePath + "/" + licFileName;
        return asset;
    }

    /** Installs the package and lists it; a package the engine refuses is left out. */
    private void install(NvAsset asset) {
        NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();
        if (streamingContext == null) {
            return;
        }
        StringBuilder packageId = new StringBuilder();
        int result = streamingContext.getAssetPackageManager().installAssetPackage(asset.packageFilePath,
                asset.licenseFilePath, asset.getPackageType(), true, packageId);
        // 0: installed now, 2: installed before.
        if (result != 0 && result != 2) {
            return;
        }
        asset.packageId = packageId.toString();
        asset.status = STATUS_INSTALLED;
        List<NvAsset> list = listOf(asset.assetType);
        for (int i = 0; i < list.size(); i++) {
            if (asset.packageId.equals(list.get(i).packageId)) {
                list.set(i, asset);
                return;
            }
        }
        list.add(asset);
    }

    /** A package of assetType downloaded into filePath is installed from there. */
    void onDownloadAssetSuccess(int assetType, String assetId, String filePath) {
        NvAsset asset = new NvAsset();
        asset.assetType = assetType;
        asset.id = assetId;
        asset.aspectRatio = ALL_RATIOS;
        asset.localFilePath = filePath;
        asset.packageFilePath = filePath;
        install(asset);
    }

    /** A failed or cancelled download leaves the downloaded asset out of the lists. */
    void onAssetDownloadCanceled(int assetType, String assetId) {
        for (Iterator<NvAsset> it = listOf(assetType).iterator(); it.hasNext(); ) {
            NvAsset asset = it.next();
            if (!asset.isBundled && TextUtils.equals(assetId, asset.id)) {
                it.remove();
            }
        }
    }

    /** The engine's packages were reloaded: every package is found and installed again. */
    void onLocalListLoaded() {
        assets.clear();
    }

    /** What a background search is for (the arguments of getUsableAssets). */
    static class AssetSearchArgs {
        int assetType;
        int aspectRatio;
        int categoryId;
    }

    /** The outcome of a background download: the file it went to. */
    static class AssetTaskArgs {
        int assetType;
        String assetId;
        String result;
    }

    private List<NvAsset> listOf(int assetType) {
        List<NvAsset> list = assets.get(assetType);
        if (list == null) {
            list = new ArrayList<>();
            assets.put(assetType, list);
        }
        return list;
    }

    /**
     * The installed assets of assetType that suit one of the ratio codes in aspectRatio, of
     * categoryId (0 for any), newest file first.
     */
    public ArrayList<NvAsset> getUsableAssets(int assetType, int aspectRatio, int categoryId) {
        ArrayList<NvAsset> usable = new ArrayList<>();
        for (NvAsset asset : listOf(assetType)) {
            if (asset.status == STATUS_INSTALLED && (asset.aspectRatio & aspectRatio) != 0
                    && (categoryId == 0 || asset.categoryId == categoryId)) {
                usable.add(asset);
            }
        }
        Collections.sort(usable, new ModifiedTimeComparator(this));
        return usable;
    }
}
