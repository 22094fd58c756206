package com.ixveno.light.group.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.NumberFormatUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/**
 * 文件上传列表
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\u0000*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0005\u00a2\u0006\u0002\u0010\u0004J\u001a\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u00032\b\u0010\b\u001a\u0004\u0018\u00010\u0002H\u0014J\u0018\u0010\t\u001a\n \u000b*\u0004\u0018\u00010\n0\n2\u0006\u0010\b\u001a\u00020\u0002H\u0002J\u0012\u0010\t\u001a\u00020\n2\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0002\u00a8\u0006\u000e"}, d2 = {"Lcom/ixveno/light/group/adapter/FileUploadAdapter;", "Lcom/ixveno/lightlibrary/base/BaseAdapter;", "Lcom/ixveno/lightlibrary/bean/diary/FileBO;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "()V", "convert", "", "helper", "item", "getImageUrl", "", "kotlin.jvm.PlatformType", "imageBO", "Lcom/ixveno/lightlibrary/bean/diary/ImageBO;", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class FileUploadAdapter extends BaseAdapter<FileBO, BaseViewHolder> {
    public FileUploadAdapter() {
        super(R.layout.item_file_upload, null);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, FileBO fileBO) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
        if (fileBO == null) {
            return;
        }
        baseViewHolder.setText(R.id.tv_name, fileBO.getName());
        baseViewHolder.setText(R.id.tv_time, DateTimeUtils.isToday(fileBO.getPostTime()) ? DateTimeUtils.DATE_FORMAT_HM_EN.format(Long.valueOf(fileBO.getPostTime())) : DateTimeUtils.isYesterday(Long.valueOf(fileBO.getPostTime())) ? "昨天" : DateTimeUtils.isSameYear(fileBO.getPostTime(), System.currentTimeMillis()) ? DateTimeUtils.DATE_FORMAT_MDHM_EN.format(Long.valueOf(fileBO.getPostTime())) : DateTimeUtils.DATE_FORMAT_YMDHM_EN.format(Long.valueOf(fileBO.getPostTime())));
        baseViewHolder.setText(R.id.tv_size, !Intrinsics.areEqual(fileBO.getType(), "folder") ? NumberFormatUtils.formatSize(fileBO.getSize()) + "M" : getContext().getString(R.string.str_file_dir_file_count, Integer.valueOf(fileBO.getFileNum())));
        ImageLoadUtils.loadImageView(getContext(), getPreviewUrl(fileBO), (ImageView) baseViewHolder.getView(R.id.iv_type));
        baseViewHolder.setGone(R.id.iv_video, !Intrinsics.areEqual(fileBO.getType(), "video"));
    }

    private final String getPreviewUrl(FileBO fileBO) {
        String type = fileBO.getType();
        if (type != null) {
            int hashCode = type.hashCode();
            if (hashCode != 100313435) {
                if (hashCode == 112202875 && type.equals("video")) {
                    return fileBO.getOriginalUrl() + OssImageUtils.getVideoSnapshot(160, 160);
                }
            } else if (type.equals("image")) {
                return getResizedImageUrl(fileBO.getImage());
            }
        }
        if (fileBO != null) {
            return fileBO.getIconFile();
        }
        return null;
    }

    private final String getResizedImageUrl(ImageBO imageBO) {
        if (imageBO == null) {
            return "";
        }
        int width = imageBO.getWidth();
        int height = imageBO.getHeight();
        if (width > 0 && height / width >= 3) {
            return imageBO.getUrl() + OssImageUtils.getImageResizeStyle(width, width, 0);
        } else if (height > 0 && width / height >= 3) {
            return imageBO.getUrl() + OssImageUtils.getImageResizeStyle(height, height, 90);
        } else {
            return imageBO.getUrl() + OssImageUtils.getSimpleResizeStyle(160, 160);
        }
    }
}
