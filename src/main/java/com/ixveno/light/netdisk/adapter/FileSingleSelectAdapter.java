/*
 * Binds a mixed list of MultiFileBo entries, each wrapping a FileBO, drawing item type 0 as a file
 * row and type 1 as a move-out row, and keeps at most one selected entry. convert dispatches on
 * the item type to bindFileItem or bindMoveOutItem; both tick the checkbox from
 * hasSelectedFileList and attach a click listener that captures the row's FileBO.
 * SingleSelectClickListener and MoveOutSelectClickListener write the package-private selection
 * fields directly, then rebind all rows. As in FileSelectListAdapter, a row tap opens the item
 * while nothing is selected and changes the selection once something is.
 */
package com.ixveno.light.netdisk.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.ixveno.light.R;
import com.ixveno.light.netdisk.bean.MultiFileBo;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.NumberFormatUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * No layout is given to super because each item type registers its own below; load-more comes from
 * the library's module interface.
 */
public class FileSingleSelectAdapter extends BaseMultiItemQuickAdapter<MultiFileBo, BaseViewHolder> implements LoadMoreModule {
    BaseActivity activity;
    int fileLimit;
    /**
     * Reuses FileSelectListAdapter's callback type, which receives the live selection list and
     * whether the tapped entry ended up selected.
     */
    FileSelectListAdapter.OnFileSelectCallback fileSelectCallback;
    /**
     * Shared by both row kinds, so picking the move-out row can replace a file selection and the
     * other way round.
     */
    ArrayList<FileBO> hasSelectedFileList;
    private View.OnClickListener itemClickListener;

    public FileSingleSelectAdapter(BaseActivity activity) {
        super(null);
        this.activity = activity;
        // 0: 普通文件项, 1: 移出项
        addItemType(0, R.layout.file_select_list_adapter);
        addItemType(1, R.layout.file_select_moveout_item);
    }

    /**
     * Never returns null and hands out the live list, not a copy.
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
     * Keeps the caller's list itself, turning null into an empty list, then rebinds every row.
     */
    public void setHasSelectedFileList(ArrayList<FileBO> fileList) {
        hasSelectedFileList = fileList;
        if (hasSelectedFileList == null) {
            hasSelectedFileList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setOnFileSelectCallback(FileSelectListAdapter.OnFileSelectCallback callback) {
        fileSelectCallback = callback;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Only the checkbox and click behaviour vary with selection; the move-out label is fixed
     * resource text, and the row's FileBO is what enters the selection list.
     */
    private void bindMoveOutItem(BaseViewHolder holder, FileBO fileBO) {
        View fileLl = holder.getView(R.id.file_move_out_item);
        holder.setText(R.id.tv_move_out, R.string.str_file_move_out);
        View fileSelectFl = holder.getView(R.id.checkbox_fl);
        CheckBox fileSelectCb = holder.getView(R.id.checkbox);
        if (hasSelectedFileList != null && hasSelectedFileList.contains(fileBO)) {
            fileSelectCb.setChecked(true);
        } else {
            fileSelectCb.setChecked(false);
        }
        MoveOutSelectClickListener fileClickListener= new MoveOutSelectClickListener(this, fileBO);
        fileSelectFl.setOnClickListener(fileClickListener);
        // Same mode switch as file rows: with any selection the whole move-out row toggles,
        // otherwise taps go to the item listener.
        if (hasSelectedFileList != null && hasSelectedFileList.size() > 0) {
            fileLl.setOnClickListener(fileClickListener);
        } else {
            fileLl.setOnClickListener( itemClickListener);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiFileBo item) {
        // Types other than 0 and 1 bind nothing.
        switch (item.getItemType()) {
            case 1:
                bindMoveOutItem(holder, item.getFileBO());
                break;
            case 0:
                bindFileItem(holder, item.getFileBO());
                break;
            default:
        }
    }

    private void bindFileItem(BaseViewHolder holder, FileBO file) {
        View itemView = holder.getView(R.id.item_view);

        ImageView avatarImg = holder.getView(R.id.avatar_img);
        View videoIcon = holder.getView(R.id.file_video_icon);
        TextView nameTv = holder.getView(R.id.name_tv);
        TextView timeTv = holder.getView(R.id.time_tv);
        TextView descTv = holder.getView(R.id.desc_tv);
        View fileSelectFl = holder.getView(R.id.checkbox_fl);
        CheckBox checkBox = holder.getView(R.id.checkbox);
        View fileCheckingFl = holder.getView(R.id.file_checking_fl);

        // Recycled holders are reset first; with a null file nothing more is bound.
        videoIcon.setVisibility(View.GONE);
        fileSelectFl.setOnClickListener(null);
        fileCheckingFl.setVisibility(View.GONE);
        if (file != null) {
            itemView.setTag(file);
            itemView.setOnClickListener(itemClickListener);

            // Integer-ratio crop: 100 wide by 300 high gives 3, so a square of side 100 is
            // requested with 0, and 400 by 100 gives a square of side 100 with 90. A 100 by 250
            // image falls to a 160×160 resize.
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

            // Today uses DATE_FORMAT_HM_EN, yesterday a fixed string, the current year
            // DATE_FORMAT_MDHM_EN, and older dates DATE_FORMAT_YMDHM_EN.
            if (DateTimeUtils.isToday(file.getPostTime())) {
                timeTv.setText(DateTimeUtils.toString(new Date(file.getPostTime()), DateTimeUtils.DATE_FORMAT_HM_EN));
            } else if (DateTimeUtils.isYesterday(date)) {
                timeTv.setText(R.string.str_yesterday);
            } else if (DateTimeUtils.isSameYear(date, new Date())) {
                timeTv.setText(DateTimeUtils.toString(new Date(file.getPostTime()), DateTimeUtils.DATE_FORMAT_MDHM_EN));
            } else {
                timeTv.setText(DateTimeUtils.toString(new Date(file.getPostTime()), DateTimeUtils.DATE_FORMAT_YMDHM_EN));
            }
            // Non-folders, a null type included, show the formatted size with an M suffix; folders
            // show their file count.
            if (!"folder".equals(file.getType())) {
                descTv.setText(NumberFormatUtils.formatSize(file.getSize()) + "M");
            } else {
                descTv.setText(activity.getString(R.string.str_file_dir_file_count, file.getFileNum()));
            }

            if (hasSelectedFileList != null && hasSelectedFileList.contains(file)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            // A fresh listener per bind captures this row's file, so a recycled holder never
            // toggles the file it showed before.
            SingleSelectClickListener fileClickListener = new SingleSelectClickListener(this, file);
            fileSelectFl.setOnClickListener(fileClickListener);
            if (hasSelectedFileList != null && hasSelectedFileList.size() > 0) {
                itemView.setOnClickListener(fileClickListener);
            } else {
                itemView.setOnClickListener(itemClickListener);
            }

        }
    }
}
