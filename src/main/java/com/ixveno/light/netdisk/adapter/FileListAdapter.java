/*
 * Binds FileBO rows of a RecyclerView list through the BaseQuickAdapter library, using the same
 * row layout as the selection adapters but keeping every selection control hidden. For each row,
 * convert resets the recycled widgets, loads a thumbnail chosen by file type, and writes the name
 * and a posting time formatted by how recent it is. It then writes either a size or a folder's
 * file count. One click listener, set through setOnItemClickListener, goes on every row, with the
 * row's FileBO as the view tag.
 */
package com.ixveno.light.netdisk.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.NumberFormatUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.Date;

/**
 * Implementing the module interfaces opts into the library's load-more and up-fetch features; the
 * data list starts as null and is supplied later.
 */
public class FileListAdapter extends BaseQuickAdapter<FileBO, BaseViewHolder> implements LoadMoreModule, UpFetchModule {

    private BaseActivity activity;
    /**
     * Read at bind time, so rows bound before it is set keep the old value until they are rebound.
     */
    private View.OnClickListener itemClickListener;

    public FileListAdapter(BaseActivity activity) {
        super(R.layout.file_select_list_adapter, null);
        this.activity = activity;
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

        // Rows are recycled, so each visibility and listener is reset first; for a null file only
        // these resets apply.
        videoIcon.setVisibility(View.GONE);
        fileSelectFl.setVisibility(View.GONE);
        fileSelectFl.setOnClickListener(null);
        checkBox.setVisibility(View.GONE);
        fileCheckingFl.setVisibility(View.GONE);
        if (file != null) {
            // A listener shared by every row can read the bound FileBO back from the clicked
            // view's tag.
            itemView.setTag(file);
            itemView.setOnClickListener(itemClickListener);

            if ("image".equals(file.getType())&&file.getImage()!=null){
                int w = file.getImage().getWidth();
                int h = file.getImage().getHeight();
                // Integer division picks the crop: width 100 and height 350 gives 3, so a square
                // of side w is requested with 0, while height 299 gives 2 and falls to the 160×160
                // resize. The w>0 test keeps a zero width from being divided by.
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
            // DATE_FORMAT_MDHM_EN, and anything older DATE_FORMAT_YMDHM_EN.
            if (DateTimeUtils.isToday(file.getPostTime())) {
                timeTv.setText(DateTimeUtils.toString(new Date(file.getPostTime()), DateTimeUtils.DATE_FORMAT_HM_EN));
            } else if (DateTimeUtils.isYesterday(date)) {
                timeTv.setText(R.string.str_yesterday);
            } else if (DateTimeUtils.isSameYear(date, new Date())) {
                timeTv.setText(DateTimeUtils.toString(new Date(file.getPostTime()), DateTimeUtils.DATE_FORMAT_MDHM_EN));
            } else {
                timeTv.setText(DateTimeUtils.toString(new Date(file.getPostTime()), DateTimeUtils.DATE_FORMAT_YMDHM_EN));
            }
            // Any type other than folder, null included, shows the formatted size with an M
            // suffix; folders show their file count.
            if (!"folder".equals(file.getType())) {
                descTv.setText(NumberFormatUtils.formatSize(file.getSize()) + "M");
            } else {
                descTv.setText(activity.getString(R.string.str_file_dir_file_count, file.getFileNum()));
            }
        }

    }
    public void setOnItemClickListener(View.OnClickListener listener){
        itemClickListener = listener;
    }
}
