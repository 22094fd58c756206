/*
 * Lazily supplies the location caption assets by asking the edit activity to load them under the
 * fixed key below.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import com.ixveno.light.vlog.data.AssetItem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LifeLocationAssetsProvider extends Lambda<ArrayList<AssetItem>> implements Function0<ArrayList<AssetItem>> {

    @Override
    public final ArrayList<AssetItem> invoke() {
        // Same loader as the compound-caption provider; only the key differs.
        return activity.initCompoundCaptionAssets("lifelocation");
    }

    LifeLocationAssetsProvider(EditVideoPictureActivity editVideoPictureActivity) {
        super(0);
        this.activity = editVideoPictureActivity;
    }

    final EditVideoPictureActivity activity;
}
