/*
 * Callback that receives the selected media as URIs together with their path strings.
 */
package com.ixveno.light.listener;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnMediaSelectedListener {
    void onSelected(@NonNull List<Uri> result, @NonNull List<String> path);
}
