/*
 * Suspending call that fetches local compound-caption assets under the "compoundcaption" key,
 * using the title loader's fragment activity.
 */
package com.ixveno.light.vlog.fragment

import com.ixveno.light.download2.StickerAssets
import com.ixveno.light.vlog.data.AssetItem

internal suspend fun FetchCompoundCaptionAssetsSuspend(p: ChartletTitleLoader): MutableList<AssetItem> = StickerAssets.INSTANCE.fetchLocalCompoundCaptionAssets("compoundcaption", p.fragment.activity)
