/*
 * Item-click handler for the photo grid in TeamMessageSendActivity. A position at or past the data
 * size, a cell with no photo behind it, opens the picker through openGallery(0). Otherwise every
 * selected Item is turned into a PhotoGalleryBO holding its real path, and the whole list opens in
 * PhotoGalleryActivity at the tapped position.
 */
package com.ixveno.light.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

//照片点击事件
final class PhotoItemClickListener implements OnItemClickListener {
    final TeamMessageSendActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view,
                                  int pos) {
        // Example: with 3 photos, positions 0 to 2 open the preview and position 3 opens the
        // gallery.
        if (pos >= activity.getMAdAdapter().getData().size()) {
            activity.openGallery(0);
        } else {
            Iterable data = activity.getMAdAdapter().getData();
            // Sized from the source when it is a Collection, with 10 as the fallback otherwise.
            Collection<PhotoGalleryBO> dataList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
            Iterator collector = data.iterator();
            while (collector.hasNext()) {
                Item it = (Item) collector.next();
                PhotoGalleryBO bo = new PhotoGalleryBO();
                // The activity is passed as the context argument when resolving each Item's path.
                bo.setImageUrl(it.getRealPath(activity));
                dataList.add(bo);
            }

            Activity act = activity;
            // dataList was built as an ArrayList, so the cast holds; the tapped index goes along
            // so the gallery can open at that photo.
            act.startActivity(new Intent(act, PhotoGalleryActivity.class).putExtra("SELECTED_IMAGES_LIST", (ArrayList<PhotoGalleryBO>) dataList).putExtra("HAS_CLICK_POSITION", pos));
        }

    }

    PhotoItemClickListener(TeamMessageSendActivity activity) {
        this.activity = activity;
    }
}
