/*
 * Multi-select media grid in which the order of selection matters. mCheckPosition keeps the picked
 * items in the order they were chosen, and each media row shows its 1-based place in that list on
 * the tv_num badge. Items without a path use a separate record layout and are not bound here.
 * checkPosition toggles one row and renumbers the rows after it, while setCheckPosition replaces
 * the whole selection and redraws the rows whose badges may change.
 */
package com.ixveno.light.vlog.adapter;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.timeline.util.TouchAreaHelper;
import com.ixveno.light.vlog.data.MediaData;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.util.DensityUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class VideoSelectAdapter extends BaseAdapter<MediaData, BaseViewHolder> {
    /**
     * Items are matched with indexOf and remove, so a match follows MediaData's equals.
     */
    private LinkedList<MediaData> mCheckPosition = new LinkedList<>();

    public VideoSelectAdapter() {
        // Type 0 (no path) uses the record layout and type 1 uses the media layout, following the
        // values MediaTypeDelegate returns.
        setMultiTypeDelegate(new MediaTypeDelegate());
        BaseMultiTypeDelegate<MediaData> multiTypeDelegate = getMultiTypeDelegate();
        if (multiTypeDelegate != null) {
            BaseMultiTypeDelegate<MediaData> delegate =
                    multiTypeDelegate.addItemType(0, R.layout.item_video_select_record);
            if (delegate != null) {
                delegate.addItemType(1, R.layout.item_video_select);
            }
        }
        // Registers tv_num for child clicks, so a tap on the badge can be handled as a child
        // click.
        addChildClickViewIds(R.id.tv_num);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaData item) {
        // Record rows have no path and keep their layout defaults.
        if (item == null || TextUtils.isEmpty(item.getPath())) return;
        String duration = DateUtils.formatElapsedTime(item.getDuration() / 1000);

        helper.setText(R.id.tv_time, duration);
        ImageLoadUtils.loadGalleryResImageView(getContext(), item.getPath()
                , helper.<ImageView>getView(R.id.iv_icon), 150, 150);

        // selected items show their 1-based selection order
        int indexOf = mCheckPosition.indexOf(item);
        TextView textView = helper.getView(R.id.tv_num);
        if (indexOf != -1) {
            textView.setSelected(true);
            textView.setText(String.valueOf(indexOf + 1));
        } else {
            textView.setSelected(false);
            textView.setText("");
        }
        // Widens the small badge's touch target by 8dp.
        TouchAreaHelper.expandTouchArea(textView, (int) DensityUtils.dp2px(8f));
    }

    public final void checkPosition(int position) {
        int checkedItem = mCheckPosition.indexOf(getData().get(position));
        if (checkedItem == -1) {
            mCheckPosition.add(getData().get(position));
            refreshNotifyItemChanged(position);
        } else {
            mCheckPosition.remove(getData().get(position));
            refreshNotifyItemChanged(position);
            // items selected after the removed one get a new order number
            for (int i = checkedItem, size = mCheckPosition.size(); i < size; i++) {
                refreshNotifyItemChanged(getData().indexOf(mCheckPosition.get(i)));
            }
        }
    }

    public final LinkedList<MediaData> getCheckPosition() {
        return mCheckPosition;
    }

    public final void setCheckPosition(List<? extends MediaData> list) {
        ArrayList<MediaData> oldData = new ArrayList<>();
        oldData.addAll(mCheckPosition);
        mCheckPosition.clear();
        if (list != null) mCheckPosition.addAll(list);
        // Old rows are redrawn first to clear or renumber their badges; the new rows that were
        // also old have already been redrawn here, so the second loop skips them.
        for (MediaData mediaData : oldData) {
            refreshNotifyItemChanged(getData().indexOf(mediaData));
        }
        for (MediaData mediaData : mCheckPosition) {
            if (!oldData.contains(mediaData))
                refreshNotifyItemChanged(getData().indexOf(mediaData));
        }
        oldData.clear();
    }
}
