package com.ixveno.light.group.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class NoHighlightClickableSpan extends ClickableSpan {
    final TeamCreatorClockActivity val$owner;

    NoHighlightClickableSpan(TeamCreatorClockActivity owner) {
        this.val$owner = owner;
    }

    @Override
    public void onClick(View widget) {
        // Passes dayOptions to the owner, then sets the picker's selection back to the current
        // clockMode.
        this.val$owner.showSinglePicker(this.val$owner.dayOptions, false);
        this.val$owner.optionsPicker.setSelectOptions(this.val$owner.clockMode);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Highlight colour is reset from a framework resource on every draw-state update, after
        // the default styling is applied.
        this.val$owner.dateDayTv.setHighlightColor(this.val$owner.getResources().getColor(17170445));
    }
}
