/*
 * Lazily supplies the compound-caption asset list by asking the owning edit activity to load the
 * assets under the fixed key given below.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import com.ixveno.light.vlog.data.AssetItem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CompoundCaptionAssetsProvider extends Lambda<ArrayList<AssetItem>> implements Function0<ArrayList<AssetItem>> {

    @Override
    public final ArrayList<AssetItem> invoke() {
        // The result list comes straight from the activity, so whatever it returns, including null
        // or empty, is passed on unchanged.
        return activity.initCompoundCaptionAssets("compoundcaption");
    }

    CompoundCaptionAssetsProvider(EditVideoPictureActivity editVideoPictureActivity) {
        super(0);
        this.activity = editVideoPictureActivity;
    }

    final EditVideoPictureActivity activity;
}
