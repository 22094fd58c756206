/*
 * RxJava consumer that hands each emitted Integer, unboxed, to the LoadingTextView given at
 * construction as its new text position.
 */
package com.ixveno.light.treehole.widget;

import io.reactivex.functions.Consumer;

final class TextPositionConsumer<T> implements Consumer<Integer> {
    final LoadingTextView textView;

    TextPositionConsumer(LoadingTextView loadingTextView) {
        this.textView = loadingTextView;
    }

    @Override
    public final void accept(Integer num) {
        LoadingTextView loadingTextView = this.textView;
        loadingTextView.setTextPosition(num.intValue());
    }
}
