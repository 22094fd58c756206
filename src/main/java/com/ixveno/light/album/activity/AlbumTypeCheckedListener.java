/*
 * Keeps at most one album type selected across three checkboxes. Checking a box makes its type the
 * activity's current type, and unchecking the box of the current type resets it to UNKOWN. After
 * each change the activity re-syncs every checkbox from the current type.
 */
package com.ixveno.light.album.activity;

import android.widget.CompoundButton;

import com.ixveno.light.R;

final class AlbumTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AlbumTypeSelectActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_image_text:
                // Unchecking a box whose type is not current leaves the type unchanged. For
                // example, if the current type is VIDEO and image-text is unchecked, the type
                // stays VIDEO.
                this.activity.setCurrentType(isChecked ? AlbumTypeSelectActivity.AlbumType.IMAGE_TEXT : (this.activity.getCurrentType() == AlbumTypeSelectActivity.AlbumType.IMAGE_TEXT ? AlbumTypeSelectActivity.AlbumType.UNKOWN : this.activity.getCurrentType()));
                break;
            case R.id.cb_video:
                this.activity.setCurrentType(isChecked ? AlbumTypeSelectActivity.AlbumType.VIDEO : (this.activity.getCurrentType() == AlbumTypeSelectActivity.AlbumType.VIDEO ? AlbumTypeSelectActivity.AlbumType.UNKOWN : this.activity.getCurrentType()));
                break;
            case R.id.cb_voice:
                this.activity.setCurrentType(isChecked ? AlbumTypeSelectActivity.AlbumType.VOICE : (this.activity.getCurrentType() == AlbumTypeSelectActivity.AlbumType.VOICE ? AlbumTypeSelectActivity.AlbumType.UNKOWN : this.activity.getCurrentType()));
        }

        // This runs after every change, including for ids outside the switch, so the boxes always
        // follow the stored type.
        this.activity.switchCheckBoxStates(this.activity.getCurrentType());
    }

    AlbumTypeCheckedListener(AlbumTypeSelectActivity activity) {
        this.activity = activity;
    }
}
