/*
 * Shows at most three photo thumbnails from a photo message in a row-style grid. getItemCount caps
 * the list at three, so convert only ever sees positions 0 to 2. Each cell is sized from the width
 * passed in and from how many photos the list holds. The image URL is the photo URL followed by an
 * OSS resize suffix built from the photo's own dimensions. When the real total given as imgCount
 * is above three, the third cell carries a count badge.
 */
package com.netease.nim.uikit.business.session.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.Photo;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

public class PhotoListAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    /**
     * Available row width in pixels; every cell size is derived from it.
     */
    private float width;
    /**
     * Total number of photos in the message, which can exceed the three cells actually shown.
     */
    private int imgCount;

    public PhotoListAdapter(RecyclerView recyclerView, List<Photo> data, float width, int imgCount) {
        super(recyclerView, R.layout.nim_adapter_photo, data);
        this.width = width;
        this.imgCount = imgCount;
    }

    /**
     * A single photo takes 46% of (width - 22dp). Two or more photos split (width - 24dp) into
     * thirds. For example, with width 600 and dip2px(24) = 72, each cell is (600 - 72) / 3 = 176
     * px. Returns 0 when there is no data.
     */
    private int getImageMaxWidth() {
        List<Photo> data = getData();
        if (data != null) {
            if (data.size() == 1) {
                return (int) (0.46 * (width - ScreenUtil.dip2px(22)));
            } else if (data.size() == 2) {
                return (int) ((width - ScreenUtil.dip2px(24)) / 3f);
            } else {
                return (int) ((width - ScreenUtil.dip2px(24)) / 3f);
            }
        }
        return 0;
    }

    /**
     * Both arguments are ignored; the height is always 1.32 times the cell width, the same ratio
     * convert uses.
     */
    public int getImageMaxHeight(int imgWidth, int imgHeight) {
        return (int) (getImageMaxWidth() * 1.32);
    }

    @Override
    public int getItemCount() {
        List<Photo> data = getData();
        int itemCount = 0;
        if (data != null && data.size() > 0) {
            // Caps the count at three, so a list of 8 photos still binds only 3 cells; empty or
            // null data gives 0.
            itemCount = data.size() > 3 ? 3 : data.size();
        }
        return itemCount;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Photo item, final int position, boolean isChecked) {
        final MsgThumbImageView photoItemIv = helper.getView(R.id.photo_item_iv);
        TextView isHighPhotoTv = helper.getView(R.id.is_high_photo_tv);
        TextView isGifPhotoTv = helper.getView(R.id.is_gif_photo_tv);
        TextView photoSizeTv = helper.getView(R.id.photo_size_tv);
        final ConstraintLayout rootView = helper.getView(R.id.root_view);
        final String url = item.getUrl();
        int height = item.getHeight();
        int width = item.getWidth();
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Cell height keeps the 1.32 ratio to the width and is written straight into the existing
        // layout params.
        layoutParams.height = (int) (1.32 * getImageMaxWidth());
        layoutParams.width = getImageMaxWidth();
        String resize = OssImageUtils.getImageResize(width, height);
        String fullUrl = url + resize;
        ImageLoadUtils.loadImageView(mContext, fullUrl, photoItemIv);
        List<Photo> data = getData();
        // Position 2 is the last visible cell; for imgCount 7 it reads "7+". Every other cell
        // hides the badge so recycled views do not keep a stale one.
        if (position == 2 && data != null && imgCount > 3) {
            photoSizeTv.setText(imgCount + "+");
            photoSizeTv.setVisibility(View.VISIBLE);
        } else {
            photoSizeTv.setVisibility(View.GONE);
        }
    }
}
