/*
 * Runnable that measures an ExpandableText and, when its text runs past maxLines, builds two
 * spannable versions and shows one. One version is the whole fullText with a ToggleTextSpan(true)
 * over its trailing closeText; the other is a truncated prefix plus openText carrying a
 * ToggleTextSpan(false). closeSpan and openSpan, when set, each cover one extra space appended
 * after the toggle. defaultExpanded picks the version put into textView, and shorter text goes
 * through showPlainText. It reads and writes ExpandableText's fields directly, so those must be
 * set before run.
 */
package com.ixveno.lightlibrary.widget;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;

class ExpandableTextUpdater implements Runnable {

    final ExpandableText expandableTextView;

    @Override
    public void run() {
        // The line count tested next is read from measureView after this call.
        this.expandableTextView.measureContent();
        // Only texts exceeding the line limit get the toggle links
        if (this.expandableTextView.maxLines < this.expandableTextView.measureView.getLineCount()) {
            // The break index is the cut point getTruncatedText uses for the shortened version.
            int endIndex = this.expandableTextView.computeBreakIndex();
            String truncatedText = this.expandableTextView.getTruncatedText(endIndex);
            if (this.expandableTextView.closeSpan != null) {
                // The trailing space gives closeSpan a character of its own after the toggle, so
                // the two spans never overlap.
                this.expandableTextView.collapsedText = new SpannableStringBuilder(this.expandableTextView.fullText + " ");
            } else {
                this.expandableTextView.collapsedText = new SpannableStringBuilder(this.expandableTextView.fullText);
            }

            // The toggle covers the last closeText.length() characters, so fullText must end with
            // closeText.
            this.expandableTextView.collapsedText.setSpan(this.expandableTextView.new ToggleTextSpan(true),
                    this.expandableTextView.fullText.length() - this.expandableTextView.closeText.length(),
                    this.expandableTextView.fullText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            if (this.expandableTextView.closeSpan != null) {
                // Limited to the appended space.
                this.expandableTextView.collapsedText.setSpan(this.expandableTextView.closeSpan,
                        this.expandableTextView.fullText.length(), this.expandableTextView.fullText.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (this.expandableTextView.openSpan != null) {
                this.expandableTextView.expandedText = new SpannableStringBuilder(truncatedText + this.expandableTextView.openText + " ");
            } else {
                this.expandableTextView.expandedText = new SpannableStringBuilder(truncatedText + this.expandableTextView.openText);
            }

            // The toggle covers exactly openText; e.g. a 40-character prefix and a 4-character
            // openText give the range 40 to 44.
            this.expandableTextView.expandedText.setSpan(this.expandableTextView.new ToggleTextSpan(false),
                    truncatedText.length(), (truncatedText + this.expandableTextView.openText).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            if (this.expandableTextView.openSpan != null) {
                this.expandableTextView.expandedText.setSpan(this.expandableTextView.openSpan,
                        (truncatedText + this.expandableTextView.openText).length(), (truncatedText + this.expandableTextView.openText).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Needed for the clickable toggle spans to receive taps.
            this.expandableTextView.textView.setMovementMethod(LinkMovementMethod.getInstance());
            // True shows the full text with its close toggle; false shows the truncated text with
            // its open toggle.
            if (this.expandableTextView.defaultExpanded) {
                this.expandableTextView.textView.setText(this.expandableTextView.collapsedText);
            } else {
                this.expandableTextView.textView.setText(this.expandableTextView.expandedText);
            }
        } else {
            this.expandableTextView.showPlainText();
        }
    }

    ExpandableTextUpdater(ExpandableText expandableText) {
        this.expandableTextView = expandableText;
    }
}
