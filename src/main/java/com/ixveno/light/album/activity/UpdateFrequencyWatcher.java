/*
 * Text-change callback for the update frequency field. It parses and stores the value. It then
 * sets the shared tv_update_err label to a zero-or-below message or an over-total message, or
 * hides it, and calls checkInput.
 */
package com.ixveno.light.album.activity;

import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UpdateFrequencyWatcher extends Lambda implements Function1{

    final AlbumCreateActivity activity;

    @Override
    public Object invoke(Object o) {
        invoke((String)o);
        return Unit.INSTANCE;
    }

    UpdateFrequencyWatcher(AlbumCreateActivity activity){
        super(1);
        this.activity = activity;
    }

    public final void invoke(String it) {
        // Empty text counts as 0. Non-digits or numbers beyond int range also count as 0.
        int frequency;
        try {
            frequency = it.length() > 0 ? Integer.parseInt(it) : 0;
        } catch (NumberFormatException e) {
            frequency = 0;
        }
        activity.setUpdateFrequency(frequency);
        TextView errorView;
        // Zero and negatives share one message; empty text becomes 0 and shows it.
        if (activity.getUpdateFrequency() <= 0) {
            errorView = (TextView)activity._$_findCachedViewById(ViewIds.tv_update_err);
            errorView.setVisibility(View.VISIBLE);
            ((TextView)activity._$_findCachedViewById(ViewIds.tv_update_err)).setText(R.string.str_album_update_frequency_err_zero);
        } else if (activity.getUpdateFrequency() > activity.getTotalPeriod() && activity.getTotalPeriod() != 0) {
            errorView = (TextView)activity._$_findCachedViewById(ViewIds.tv_update_err);
            errorView.setVisibility(View.VISIBLE);
            ((TextView)activity._$_findCachedViewById(ViewIds.tv_update_err)).setText(R.string.str_album_update_frequency_err);
        } else {
            errorView = (TextView)activity._$_findCachedViewById(ViewIds.tv_update_err);
            errorView.setVisibility(View.GONE);
        }

        // Called after the label update so validation uses the new frequency.
        activity.checkInput();
    }
}
