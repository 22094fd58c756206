package com.ixveno.light.vlog.mediaalbum.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixveno.light.R;
import com.ixveno.light.vlog.widget.imagecrop.CropImageView;
import com.ixveno.lightlibrary.base.BaseFragment;
import com.ixveno.lightlibrary.common.StoragePaths;
import com.ixveno.lightlibrary.util.ImageUtils;

import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Crops a chosen photo to a square: the photo can be moved and enlarged inside the frame, and the
 * framed part is saved as a new picture.
 */
public class CropImageFragment extends BaseFragment {
    private CropImageView.LoadImageListener loadImageListener;
    private String pendingPath;

    public void setLoadImageListener(CropImageView.LoadImageListener listener) {
        loadImageListener = listener;
    }

    @Override
    public String getFragmentTag() {
        return "图片裁剪";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crop_image, container, false);
        CropImageView cropView = view.findViewById(R.id.cropImageView);
        cropView.setLoadImageListener(loadImageListener);
        if (pendingPath != null) {
            cropView.setImagePath(pendingPath);
            pendingPath = null;
        }
        return view;
    }

    /** Shows the photo at path, now or once the view exists. */
    public void setImageUri(String path) {
        if (getView() == null) {
            pendingPath = path;
        } else {
            cropView().setImagePath(path);
        }
    }

    public void clearDrawable() {
        if (getView() != null) {
            cropView().clearDrawable();
        }
    }

    /**
     * Saves the framed part as a JPEG and hands on its path, height, width and whether it is
     * taller than wide.
     */
    public void crop(Function4<? super String, ? super Integer, ? super Integer, ? super Boolean, Unit> callback) {
        cropView().crop().observeOn(Schedulers.io())
                .map(bitmap -> new Object[]{ImageUtils.saveBitmap(bitmap, StoragePaths.TEMP,
                        "crop_" + System.currentTimeMillis() + ".jpg"), bitmap.getHeight(), bitmap.getWidth()})
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> callback.invoke((String) result[0], (Integer) result[1], (Integer) result[2],
                        (Integer) result[1] > (Integer) result[2]));
    }

    private CropImageView cropView() {
        return requireView().findViewById(R.id.cropImageView);
    }
}
