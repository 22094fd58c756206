/*
 * Lists FileBO rows with a checkbox and keeps a multi-selection that FileSelectClickListener edits
 * directly through this adapter's package-private fields. Rows are bound like FileListAdapter's,
 * then the checkbox reflects membership in hasSelectedFileList and a fresh listener for that file
 * goes on the checkbox area. While the selection is empty a row tap goes to the item listener set
 * through setOnItemClickListener; once anything is selected, the whole row toggles selection
 * instead. Each toggle calls notifyDataSetChanged, so every row switches between these two modes
 * at once.
 */
package com.ixveno.light.netdisk.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.NumberFormatUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.Date;

public class FileSelectListAdapter extends BaseAdapter<FileBO, BaseViewHolder> {

    /**
     * These package-private fields are written by FileSelectClickListener; the selection list is
     * created lazily and may still be null before the first getter, setter or tap.
     */
    BaseActivity activity;
    int fileLimit;
    OnFileSelectCallback fileSelectCallback;
    ArrayList<FileBO> hasSelectedFileList;
    private View.OnClickListener itemClickListener;

    public FileSelectListAdapter(BaseActivity activity) {
        super(R.layout.file_select_list_adapter, null);
        this.activity = activity;
    }

    /**
     * Never returns null: the list is created on first call, and the one returned is the live list
     * that the adapter and its listeners change.
     */
    public ArrayList<FileBO> getHasSelectedFileList() {
        if (hasSelectedFileList == null) {
            hasSelectedFileList = new ArrayList<>();
        }
        return hasSelectedFileList;
    }

    public void setFileLimit(int fileLimit) {
        this.fileLimit = fileLimit;
    }

    /**
     * The given list is kept, not copied, so later changes by the caller or by taps are seen on
     * both sides; null becomes an empty list, and all rows are rebound.
     */
    public void setHasSelectedFileList(ArrayList<FileBO> fileList) {
        hasSelectedFileList = fileList;
        if (hasSelectedFileList == null) {
            hasSelectedFileList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setOnFileSelectCallback(OnFileSelectCallback callback) {
        fileSelectCallback = callback;
    }

    public void setOnItemClickListener(View.OnClickListener listener){
        itemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, FileBO file) {
        View itemView = holder.getView(R.id.item_view);

        ImageView avatarImg = holder.getView(R.id.avatar_img);
        View videoIcon = holder.getView(R.id.file_video_icon);
        TextView nameTv = holder.getView(R.id.name_tv);
        TextView timeTv = holder.getView(R.id.time_tv);
        TextView descTv = holder.getView(R.id.desc_tv);
        View fileSelectFl = holder.getView(R.id.checkbox_fl);
        CheckBox checkBox = holder.getView(R.id.checkbox);
        View fileCheckingFl = holder.getView(R.id.file_checking_fl);

        // Unlike FileListAdapter, checkbox visibility is left as the layout sets it; only the
        // video icon, checking overlay and checkbox-area listener are reset.
        videoIcon.setVisibility(View.GONE);
        fileSelectFl.setOnClickListener(null);
        fileCheckingFl.setVisibility(View.GONE);
        if (file != null) {
            itemView.setTag(file);
            itemView.setOnClickListener(itemClickListener);

            // Same thumbnail choice as FileListAdapter: a height at least three times the width,
            // or the reverse, requests a square crop, otherwise a 160×160 resize.
            if ("image".equals(file.getType())&&file.getImage()!=null){
                int w = file.getImage().getWidth();
                int h = file.getImage().getHeight();
                if (w>0&&h/w>=3){
                    ImageLoadUtils.loadImageView(activity, file.getImage().getUrl() + OssImageUtils.getImageResizeStyle(w,w,0), avatarImg);
                }else if(h>0&&w/h>=3){
                    ImageLoadUtils.loadImageView(activity, file.getImage().getUrl() + OssImageUtils.getImageResizeStyle(h,h,90), avatarImg);
                }else{
                    ImageLoadUtils.loadImageView(activity, file.getImage().getUrl() + OssImageUtils.getSimpleResizeStyle(160,160), avatarImg);
                }

            }else if ("video".equals(file.getType())) {
                ImageLoadUtils.loadImageView(activity, file.getOriginalUrl() + OssImageUtils.getVideoSnapshot(160,160), avatarImg);
                videoIcon.setVisibility(View.VISIBLE);
            } else {
                ImageLoadUtils.loadImageView(activity, file.getIconFile(), avatarImg);
            }
            if (!StringUtils.isEmpty(file.getName())) {
                nameTv.setText(file.getName());
            } else {
                nameTv.setText("");
            }

            Date date = new Date(file.getPostTime());

            if (DateTimeUtils.isToday(file.getPostTime())) {
                timeTv.setText(DateTimeUtils.toString(new Date(file.getPostTime()), DateTimeUtils.DATE_FORMAT_HM_EN));
            } else if (DateTimeUtils.isYesterday(date)) {
                timeTv.setText(R.string.str_yesterday);
            } else if (DateTimeUtils.isSameYear(date, new Date())) {
                timeTv.setText(DateTimeUtils.toString(new Date(file.getPostTime()), DateTimeUtils.DATE_FORMAT_MDHM_EN));
            } else {
                timeTv.setText(DateTimeUtils.toString(new Date(file.getPostTime()), DateTimeUtils.DATE_FORMAT_YMDHM_EN));
            }
            if (!"folder".equals(file.getType())) {
                descTv.setText(NumberFormatUtils.formatSize(file.getSize()) + "M");
            } else {
                descTv.setText(activity.getString(R.string.str_file_dir_file_count, file.getFileNum()));
            }

            // contains uses FileBO's equals, so a list passed to setHasSelectedFileList ticks
            // every row whose FileBO equals one of its entries.
            if (hasSelectedFileList != null && hasSelectedFileList.contains(file)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            // A new listener per bind captures this row's file, so a recycled holder never toggles
            // the file it showed before.
            FileSelectClickListener fileClickListener = new FileSelectClickListener(this, file);
            fileSelectFl.setOnClickListener(fileClickListener);
            // Replaces the item listener set above once a selection exists.
            if (hasSelectedFileList != null && hasSelectedFileList.size() > 0) {
                itemView.setOnClickListener(fileClickListener);
            } else {
                itemView.setOnClickListener(itemClickListener);
            }

        }

    }

    /**
     * Receives the live selection list and true only when the tapped file was added; a removal or
     * a refused add past the limit gives false.
     */
    public interface OnFileSelectCallback {
        void onFileSelected(ArrayList<FileBO> fileList, boolean selected);
    }

}
