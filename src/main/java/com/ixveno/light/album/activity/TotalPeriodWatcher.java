/*
 * Text-change callback for the total period field. It parses and stores the value and shows the
 * period error label when the value is 0. It then re-checks update frequency against the new
 * total, because that check depends on both fields, and finally calls checkInput. It shares the
 * tv_update_err label with UpdateFrequencyWatcher.
 */
package com.ixveno.light.album.activity;

import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TotalPeriodWatcher extends Lambda implements Function1 {

    final AlbumCreateActivity activity;

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    TotalPeriodWatcher(AlbumCreateActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void invoke(String it) {
        // Empty text counts as 0. Non-digits or numbers beyond int range also count as 0.
        int totalPeriod;
        try {
            totalPeriod = it.length() > 0 ? Integer.parseInt(it) : 0;
        } catch (NumberFormatException e) {
            totalPeriod = 0;
        }
        activity.setTotalPeriod(totalPeriod);
        TextView errorView;
        // Only exactly 0 shows this label; "-3" parses to -3 and hides it.
        if (activity.getTotalPeriod() == 0) {
            errorView = (TextView) activity._$_findCachedViewById(ViewIds.tv_total_period_err);
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView = (TextView) activity._$_findCachedViewById(ViewIds.tv_total_period_err);
            errorView.setVisibility(View.GONE);
        }

        // The frequency checks repeat here so that editing only the total can raise or clear the
        // frequency error. For example, frequency 5 with total 3 shows the over-limit text, and
        // changing the total to 7 hides it.
        if (activity.getUpdateFrequency() <= 0) {
            errorView = (TextView) activity._$_findCachedViewById(ViewIds.tv_update_err);
            errorView.setVisibility(View.VISIBLE);
            ((TextView) activity._$_findCachedViewById(ViewIds.tv_update_err)).setText(R.string.str_album_update_frequency_err_zero);
        } else if (activity.getUpdateFrequency() > activity.getTotalPeriod()) {
            errorView = (TextView) activity._$_findCachedViewById(ViewIds.tv_update_err);
            errorView.setVisibility(View.VISIBLE);
            ((TextView) activity._$_findCachedViewById(ViewIds.tv_update_err)).setText(R.string.str_album_update_frequency_err);
        } else {
            errorView = (TextView) activity._$_findCachedViewById(ViewIds.tv_update_err);
            errorView.setVisibility(View.GONE);
        }

        // Runs last, so the form check sees both the stored value and the labels already updated.
        activity.checkInput();
    }
}
