/*
 * Holds app-wide sticker lists in static fields and fills them from assets available on the
 * device. The load methods call fetchLocalStickerAssets, which asks NvAssetManager to search a
 * bundle directory for reserved assets and then returns its usable assets of one type; apart from
 * borders, the results are wrapped as AssetItems by convertNvAssets2AssetItems and copied into the
 * shared lists after these are cleared. fetchLocalAssetsUninstall and
 * fetchLocalCompoundCaptionAssets instead read a bundle's info.json from the app assets and keep
 * entries whose fit ratio shares a bit with the timeline's make ratio; the compound-caption path
 * also installs each package through NvsStreamingContext. The installNvAsset overloads install one
 * asset and record the package id it receives.
 */
package com.ixveno.light.download2;

import android.content.Context;

import com.meicam.sdk.NvsAssetPackageManager;
import com.meicam.sdk.NvsStreamingContext;
import com.ixveno.light.vlog.data.AssetItem;
import com.ixveno.light.vlog.data.ParseJsonFile;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import com.ixveno.lightlibrary.BaseApplication;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class StickerAssets {

    /**
     * The static load methods route their instance calls through this single instance.
     */
    public static final StickerAssets INSTANCE = new StickerAssets();
    /**
     * Filled once in the static initializer with six bundle directory names.
     */
    private static final List<String> compoundCaptionRequestResDirs;
    /**
     * Filled in the static initializer with three directory names, the same bundle paths that
     * loadEmoji, loadLifeAsset and loadLearn pass.
     */
    private static final List<String> stickerResDirs;
    private static ArrayList<AssetItem> lifeSticker = new ArrayList();
    private static ArrayList<AssetItem> learnSticker = new ArrayList();
    private static ArrayList<AssetItem> emojiSticker = new ArrayList();
    /**
     * Holds NvAssets directly, unlike the other sticker lists, which hold AssetItems.
     */
    private static ArrayList<NvAsset> borderSticker = new ArrayList();
    /**
     * No loader here fills this map; it changes only through setStickerMap.
     */
    private static HashMap<String, ArrayList<AssetItem>> stickerMap = new HashMap();

    private StickerAssets() {
    }

    /**
     * Like the other loaders, this clears borderSticker and refills it in place with one
     * no-frame entry and the frames.
     */
    public static final void loadBorder() {
        // Frames are fetched before the list is cleared, so when no NvAssetManager exists the list
        // ends up holding only the no-frame entry.
        ArrayList<NvAsset> frames = INSTANCE.fetchLocalStickerAssets(253, "frame");
        ArrayList<NvAsset> borders;
        borders = borderSticker;
        borders.clear();
        // a "no frame" entry goes in before the frames
        NvAsset noFrame = new NvAsset();
        // Only the cover is set on the no-frame entry; every other field keeps the NvAsset
        // default.
        noFrame.coverUrl = "file:///android_asset/frame/no_frame.png";
        borders.add(noFrame);
        borders = borderSticker;
        borders.addAll(frames);
    }

    public static final void loadEmoji() {
        StickerAssets instance = INSTANCE;
        // Type 4 from the emoji directory; an absent NvAssetManager gives an empty list, so
        // emojiSticker is left empty after the clear.
        ArrayList<NvAsset> nvAssets = instance.fetchLocalStickerAssets(4, "emoji");
        ArrayList<AssetItem> items = instance.convertNvAssets2AssetItems(nvAssets);
        emojiSticker.clear();
        emojiSticker.addAll(items);
    }

    public static final void loadLearn() {
        StickerAssets instance = INSTANCE;
        // Type 17 from the study directory, wrapped and copied the same way as the emoji.
        ArrayList<NvAsset> nvAssets = instance.fetchLocalStickerAssets(17, "study");
        ArrayList<AssetItem> items = instance.convertNvAssets2AssetItems(nvAssets);
        learnSticker.clear();
        learnSticker.addAll(items);
    }

    /**
     * Location items come from info.json without installing. Life emoji come through
     * NvAssetManager. Location entries stay ahead of the emoji in lifeSticker.
     */
    public static final void loadLifeAsset() {
        StickerAssets instance = INSTANCE;
        Context app = BaseApplication.app;
        // Throws an IllegalStateException when BaseApplication.app is null, before any list is
        // touched.
        Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
        // resolveAssetType maps lifelocation to type 1, so these items carry a different type from
        // the emoji added after them, which convertNvAssets2AssetItems marks 3.
        ArrayList<AssetItem> locationItems = instance.fetchLocalAssetsUninstall("lifelocation", app);

        instance = INSTANCE;
        // Type 254 from lifeemoji; the raw list is replaced by its AssetItem wrappers.
        ArrayList emojis = instance.fetchLocalStickerAssets(254, "lifeemoji");
        emojis = instance.convertNvAssets2AssetItems(emojis);

        // Both fetches finish before the clear, so an exception in either leaves the previous
        // contents in place.
        lifeSticker.clear();
        lifeSticker.addAll(locationItems);
        lifeSticker.addAll(emojis);
    }

    /**
     * Maps a bundle directory to the asset type stamped on its AssetItems: lifelocation gives 1,
     * compoundcaption gives 4, and anything else gives 3. The hashCode switch only narrows the
     * case and equals decides, so a different string with a matching hash still falls through to
     * 3.
     */
    private final int resolveAssetType(String bundlePath) {
        byte type;
        switch (bundlePath.hashCode()) {
            case -1773038927:
                if (bundlePath.equals("lifelocation")) {
                    type = 1;
                    return type;
                }
                break;
            case 965585371:
                if (bundlePath.equals("compoundcaption")) {
                    type = 4;
                    return type;
                }
        }


        return 3;
    }

    /**
     * Wraps each NvAsset in a new AssetItem with type 3 and mode 2, keeping the input order; an
     * empty input gives an empty list and a null input fails the parameter check.
     */
    public final ArrayList<AssetItem> convertNvAssets2AssetItems(ArrayList<NvAsset> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        ArrayList<AssetItem> result = new ArrayList<>();

        Iterable source = items;
        // The intermediate collection is sized from the input when it is a Collection and to 10
        // otherwise; its items are then copied one by one into result.
        Collection converted = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        Iterator iterator = source.iterator();

        while (iterator.hasNext()) {
            NvAsset asset = (NvAsset) iterator.next();
            AssetItem item = new AssetItem();
            item.setAsset(asset);
            item.setAssetType(3);
            item.setAssetMode(2);
            converted.add(item);
        }

        source = converted;
        Iterator convertedIterator = source.iterator();

        while (convertedIterator.hasNext()) {
            Object next = convertedIterator.next();
            AssetItem convertedItem = (AssetItem) next;
            result.add(convertedItem);
        }

        return result;
    }

    /**
     * Builds AssetItems straight from bundlePath/info.json without installing any package. Each
     * item points at package and license paths under the bundle, keeps the package id given in the
     * JSON, and gets status 255, mode 2 and the type from resolveAssetType. A null parse result
     * gives an empty list.
     */
    public final ArrayList<AssetItem> fetchLocalAssetsUninstall(String bundlePath, Context context) {
        Intrinsics.checkParameterIsNotNull(bundlePath, "bundlePath");
        Intrinsics.checkParameterIsNotNull(context, "context");
        ArrayList<AssetItem> result = new ArrayList<>();
        String jsonPath = bundlePath + "/info.json";
        int assetType = INSTANCE.resolveAssetType(bundlePath);
        ParseJsonFile parser = ParseJsonFile.INSTANCE;
        ArrayList infos = parser.readBundleFxJsonFile(context, jsonPath);
        TimelineData timelineData = TimelineData.instance();
        Intrinsics.checkExpressionValueIsNotNull(timelineData, "TimelineData.instance()");
        // Read once, so every entry is tested against the same ratio.
        int makeRatio = timelineData.getMakeRatio();
        if (infos != null) {
            Iterator iterator = infos.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                ParseJsonFile.FxJsonFileInfo.JsonFileInfo info = (ParseJsonFile.FxJsonFileInfo.JsonFileInfo) iterator.next();
                NvAsset asset = new NvAsset();
                asset.name = info.getName();
                // A fitRatio that is not an integer throws NumberFormatException and ends the
                // whole fetch.
                asset.aspectRatio = Integer.parseInt(info.getFitRatio());
                // skip assets that do not support the current ratio
                if ((asset.aspectRatio & makeRatio) == 0) {
                    // Example: fitRatio 6 against makeRatio 4 gives 4 and is kept; against
                    // makeRatio 1 it gives 0 and is skipped.
                    continue;
                }

                String packagePath = "assets:/" + bundlePath + "/" + info.getFxFileName();
                String coverUrl = "file:///android_asset/" + bundlePath + "/" + info.getImageName();
                asset.coverUrl = coverUrl;
                String licensePath = "assets:/" + bundlePath + "/" + info.getFxLicFileName();
                asset.licenseFilePath = licensePath;
                String packageId = info.getFxPackageId();
                asset.packageId = packageId;
                // Status 255 and packageFilePath are set only on these uninstalled items; the
                // compound-caption path leaves them at their defaults.
                asset.status = 255;
                asset.packageFilePath = packagePath;
                AssetItem item = new AssetItem();
                item.setAsset(asset);
                item.setAssetMode(2);
                item.setAssetType(assetType);
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Works like fetchLocalAssetsUninstall, but installs each package through installBundle and
     * takes packageId from the id the install writes rather than from the JSON; an entry whose
     * install fails is left out. packageFilePath, licenseFilePath and status are never set on
     * these assets.
     */
    public final ArrayList<AssetItem> fetchLocalCompoundCaptionAssets(String bundlePath, Context context) {
        Intrinsics.checkParameterIsNotNull(bundlePath, "bundlePath");
        Intrinsics.checkParameterIsNotNull(context, "context");
        ArrayList<AssetItem> result = new ArrayList<>();
        String jsonPath = bundlePath + "/info.json";
        int assetType = INSTANCE.resolveAssetType(bundlePath);
        Iterable infos = ParseJsonFile.INSTANCE.readBundleFxJsonFile(context, jsonPath);
        TimelineData timelineData = TimelineData.instance();
        Intrinsics.checkExpressionValueIsNotNull(timelineData, "TimelineData.instance()");
        int makeRatio = timelineData.getMakeRatio();
        if (infos != null) {
            Iterator iterator = infos.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                ParseJsonFile.FxJsonFileInfo.JsonFileInfo info = (ParseJsonFile.FxJsonFileInfo.JsonFileInfo) iterator.next();
                NvAsset asset = new NvAsset();
                asset.name = info.getName();
                asset.aspectRatio = Integer.parseInt(info.getFitRatio());
                // skip assets that do not support the current ratio
                if ((asset.aspectRatio & makeRatio) == 0) {
                    continue;
                }

                String packagePath = "assets:/" + bundlePath + "/" + info.getFxFileName();
                String licensePath = "assets:/" + bundlePath + "/" + info.getFxLicFileName();
                // installAssetPackage writes the installed package id here; when
                // NvsStreamingContext has no instance nothing is written, yet installBundle still
                // reports success and the item is added.
                StringBuilder installedId = new StringBuilder();
                if (!INSTANCE.installBundle(packagePath, licensePath, installedId)) {
                    continue;
                }

                String coverUrl = "file:///android_asset/" + bundlePath + "/" + info.getImageName();
                asset.coverUrl = coverUrl;
                String packageId = installedId.toString();
                asset.packageId = packageId;
                AssetItem item = new AssetItem();
                item.setAsset(asset);
                item.setAssetMode(2);
                item.setAssetType(assetType);
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Returns an empty list when NvAssetManager has no instance. The reserved-asset search for
     * bundlePath runs before the usable assets of assetType are read.
     */
    public final ArrayList<NvAsset> fetchLocalStickerAssets(int assetType, String bundlePath) {
        Intrinsics.checkParameterIsNotNull(bundlePath, "bundlePath");
        ArrayList<NvAsset> result = new ArrayList<>();
        NvAssetManager assetManager2;
        assetManager2 = NvAssetManager.getInstance();

        if (assetManager2 != null) {
            assetManager2.searchCustomReservedAssets(assetType, bundlePath);
            // 31 and 0 fill the aspect-ratio and category arguments, the same two slots
            // StickerMessageHandler fills from AssetSearchArgs.
            result.addAll(assetManager2.getUsableAssets(assetType, 31, 0));
        }


        return result;
    }

    /**
     * Returns the live list, not a copy, so a later loadBorder clears and refills the very object
     * the caller holds.
     */
    public final ArrayList<NvAsset> getBorderSticker() {
        return borderSticker;
    }

    public final List<String> getCompoundCaptionRequestResDirs() {
        return compoundCaptionRequestResDirs;
    }

    public final ArrayList<AssetItem> getEmojiSticker() {
        return emojiSticker;
    }

    public final ArrayList<AssetItem> getLearnSticker() {
        return learnSticker;
    }

    public final ArrayList<AssetItem> getLifeSticker() {
        return lifeSticker;
    }

    public final HashMap<String, ArrayList<AssetItem>> getStickerMap() {
        return stickerMap;
    }

    public final List<String> getStickerResDirs() {
        return stickerResDirs;
    }

    /**
     * Returns the install code, or null when manager is null. In both cases packageId is
     * overwritten with whatever the call wrote into bundleId, which stays empty when no install
     * ran.
     */
    public final Integer installNvAsset(NvsAssetPackageManager manager, NvAsset assetItem) {
        Intrinsics.checkParameterIsNotNull(assetItem, "assetItem");
        StringBuilder bundleId = new StringBuilder();
        Integer result = manager != null ? manager.installAssetPackage(assetItem.packageFilePath, assetItem.licenseFilePath, assetItem.getPackageType(), true, bundleId) : null;
        String installedId = bundleId.toString();
        assetItem.packageId = installedId;
        return result;
    }

    /**
     * Replaces the shared list object itself, so later load calls clear and refill the list passed
     * here, and earlier holders of the old list no longer see updates.
     */
    public final void setBorderSticker(ArrayList<NvAsset> borderSticker) {
        Intrinsics.checkParameterIsNotNull(borderSticker, "<set-?>");
        StickerAssets.borderSticker = borderSticker;
    }

    public final void setEmojiSticker(ArrayList<AssetItem> emojiSticker) {
        Intrinsics.checkParameterIsNotNull(emojiSticker, "<set-?>");
        StickerAssets.emojiSticker = emojiSticker;
    }

    public final void setLearnSticker(ArrayList<AssetItem> learnSticker) {
        Intrinsics.checkParameterIsNotNull(learnSticker, "<set-?>");
        StickerAssets.learnSticker = learnSticker;
    }

    public final void setLifeSticker(ArrayList<AssetItem> lifeSticker) {
        Intrinsics.checkParameterIsNotNull(lifeSticker, "<set-?>");
        StickerAssets.lifeSticker = lifeSticker;
    }

    public final void setStickerMap(HashMap<String, ArrayList<AssetItem>> stickerMap) {
        Intrinsics.checkParameterIsNotNull(stickerMap, "<set-?>");
        StickerAssets.stickerMap = stickerMap;
    }

    // Installs a bundled package; 0 and 2 count as installed.
    private final boolean installBundle(String packagePath, String licensePath, StringBuilder installedId) {
        NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();
        boolean installed = true;
        if (streamingContext != null) {
            // Type 7 and true are passed for every bundled package, whatever the asset.
            int code = streamingContext.getAssetPackageManager().installAssetPackage(packagePath, licensePath, 7, true, installedId);
            // Codes 0 and 2 both count as installed; any other code drops the entry.
            if (code != 0 && code != 2) {
                installed = false;
            }

            return installed;
        } else {
            // With no streaming context nothing is installed, yet the result is still true, so
            // fetchLocalCompoundCaptionAssets keeps the entry.
            return true;
        }
    }

    /**
     * Returns false for a null context or asset; otherwise returns true only when the install code
     * is 0 or 2, the same codes installBundle accepts. Unlike installBundle, a missing context
     * counts as failure here.
     */
    public final boolean installNvAsset(NvsStreamingContext context, NvAsset asset) {
        boolean installed = false;
        if (context != null) {
            if (asset == null) {
                return false;
            }

            StickerAssets instance = INSTANCE;
            Integer code = instance.installNvAsset(context.getAssetPackageManager(), asset);
            if (code != null && code.intValue() == 0 || code != null && code.intValue() == 2) {
                installed = true;
            }
        }
        return installed;
    }

    static {
        // The lists are mutable, but the fields are final and have no setters, so only in-place
        // edits can change them.
        List dirs = CollectionsKt.mutableListOf(new String[]{"compoundcaption", "lifetag", "lifehead", "lifelocation", "title", "trailer"});
        compoundCaptionRequestResDirs = dirs;
        dirs = CollectionsKt.mutableListOf(new String[]{"emoji", "lifeemoji", "study"});
        stickerResDirs = dirs;
    }
}
