/*
 * Reacts after each edit of the topic text, working on the trimmed text of the activity's edit
 * field. It turns the send button on the first time the text becomes non-empty. It drops a
 * previously chosen topic when the text no longer equals it, then refreshes tag visibility and
 * either starts a suggestion search or hides the tag layouts. When the text still matches the
 * chosen topic, only the clear icon is shown.
 */
package com.ixveno.light.post;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class TopicTextWatcher implements TextWatcher {
    final AddTrendingActivity activity;

    TopicTextWatcher(AddTrendingActivity addTrendingActivity) {
        this.activity = addTrendingActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads the activity's edit field rather than the editable argument and trims it, so "
        // art " is handled as "art".
        String text = this.activity.editText.getText().toString().trim();
        // This watcher only ever sets sendEnabled to true, so clearing the text does not switch
        // the send button back off here.
        if (text.length() > 0 && !this.activity.sendEnabled) {
            this.activity.sendEnabled = true;
            AddTrendingActivity addTrendingActivity = this.activity;
            addTrendingActivity.updateNextEnabled(addTrendingActivity.sendEnabled);
        }
        // With no chosen topic, or text that no longer matches it, the selection is cleared.
        // Non-empty text starts a suggestion search, and empty text hides both tag layouts.
        if (TextUtils.isEmpty(this.activity.topicId) || !text.equals(this.activity.content)) {
            this.activity.topicId = "";
            this.activity.content = "";
            this.activity.updateTagVisibility(text);
            if (text.length() > 0) {
                this.activity.loadSuggestions(text);
            } else {
                this.activity.searchTagLayout.setVisibility(View.GONE);
                this.activity.newTagLayout.setVisibility(View.GONE);
            }
        } else {
            // Text equal to the chosen topic keeps the selection and its id untouched.
            this.activity.clearImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
