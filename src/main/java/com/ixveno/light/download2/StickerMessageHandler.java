/*
 * Dispatches asset-manager messages by their what code to NvAssetManager callbacks, taking the
 * arguments from message.obj. Code 2001 runs a usable-asset search, 2002 reports the local list as
 * loaded, 2004 reports a finished download with its result, and 2003 and 2005 both report a
 * cancel. A message whose obj is null is ignored, and unknown codes do nothing.
 */
package com.ixveno.light.download2;

import android.os.Handler;
import android.os.Message;

class StickerMessageHandler extends Handler {
    final NvAssetManager manager;

    /**
     * The no-argument Handler constructor binds this handler to the Looper of the thread that
     * creates it, so every callback runs on that thread.
     */
    StickerMessageHandler(NvAssetManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message message) {
        NvAssetManager.AssetTaskArgs taskArgs;
        switch (message.what) {
            case 2001:
                // The cast throws ClassCastException if obj holds another type; only a null obj is
                // tolerated.
                NvAssetManager.AssetSearchArgs searchArgs = (NvAssetManager.AssetSearchArgs) message.obj;
                if (searchArgs != null) {
                    this.manager.getUsableAssets(searchArgs.assetType, searchArgs.aspectRatio, searchArgs.categoryId);
                }

                return;
            case 2002:
                this.manager.onLocalListLoaded();
                return;
            case 2004:
                taskArgs = (NvAssetManager.AssetTaskArgs) message.obj;
                if (taskArgs != null) {
                    this.manager.onDownloadAssetSuccess(taskArgs.assetType, taskArgs.assetId, taskArgs.result);
                }

                return;
            // 2003 (a failed download) is handled like 2005 (a cancelled one); 2004 installs the result.
            case 2003:
                taskArgs = (NvAssetManager.AssetTaskArgs) message.obj;
                if (taskArgs != null) {
                    this.manager.onAssetDownloadCanceled(taskArgs.assetType, taskArgs.assetId);
                }

                return;
            case 2005:
                taskArgs = (NvAssetManager.AssetTaskArgs) message.obj;
                if (taskArgs != null) {
                    this.manager.onAssetDownloadCanceled(taskArgs.assetType, taskArgs.assetId);
                    return;
                }

                return;
            default:
                return;
        }
    }
}
