/*
 * Clickable span on the day text of TeamCreatorClockActivity. A tap opens the single-option picker
 * with dayOptions and then preselects clockMode; drawing sets the text view's highlight colour to
 * transparent.
 */
package com.ixveno.light.group.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class NoHighlightClickableSpan extends ClickableSpan {
    final TeamCreatorClockActivity activity;

    NoHighlightClickableSpan(TeamCreatorClockActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View widget) {
        this.activity.showSinglePicker(this.activity.dayOptions, false);
        this.activity.optionsPicker.setSelectOptions(this.activity.clockMode);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        this.activity.dateDayTv.setHighlightColor(this.activity.getResources().getColor(android.R.color.transparent));
    }
}
