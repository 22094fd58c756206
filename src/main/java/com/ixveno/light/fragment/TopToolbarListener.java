/*
 * Handles the profile toolbar: the left button keeps the interface's default behavior, and the
 * right button runs the default and then opens SettingActivity.
 */
package com.ixveno.light.fragment;

import android.content.Intent;

import com.ixveno.light.activity.SettingActivity;
import com.ixveno.lightlibrary.widget.TopToolbar;

public final class TopToolbarListener implements TopToolbar.ToolbarClickListener {
    final MineFragment fragment;

    @Override
    public void clickLeft() {
        TopToolbar.ToolbarClickListener.DefaultImpls.clickLeft(this);
    }

    TopToolbarListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void clickRight() {
        // Default handling runs before the settings screen starts.
        TopToolbar.ToolbarClickListener.DefaultImpls.clickRight(this);
        this.fragment.startActivity(new Intent(this.fragment.activity, SettingActivity.class));
    }
}
