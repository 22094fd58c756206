/*
 * Text-change callback for the price field. It parses the text to a float and stores it on the
 * activity. It shows the price error label when the stored price is zero or below, then asks the
 * activity to re-check the form.
 */
package com.ixveno.light.album.activity;

import android.view.View;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AlbumPriceWatcher extends Lambda implements Function1{

    final AlbumCreateActivity activity;

    AlbumPriceWatcher(AlbumCreateActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // Bridges the untyped Function1 call to the typed overload below and returns Unit.
        invoke((String)o);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        // Empty text counts as 0.0. Text that is not a number also counts as 0.0.
        float price;
        try {
            price = it.length() > 0 ? Float.parseFloat(it) : 0.0F;
        } catch (NumberFormatException e) {
            price = 0.0F;
        }
        activity.setAlbumPrice(price);
        // For example, "abc" becomes 0.0 and "-2" becomes -2.0, and both show the error label.
        // "9.9" hides it.
        if (activity.getAlbumPrice() <= 0) {
            TextView errorView = (TextView)activity._$_findCachedViewById(ViewIds.tv_setprice_err);
            errorView.setVisibility(View.VISIBLE);
        } else {
            TextView errorView = (TextView)activity._$_findCachedViewById(ViewIds.tv_setprice_err);
            errorView.setVisibility(View.GONE);
        }

        // Runs after the label update, so validation sees the new price.
        activity.checkInput();
    }
}
