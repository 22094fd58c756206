/*
 * Shows a purchase bar that holds either a price with a pay button or a "cannot buy" message, for
 * an album or for a live session. Each constructor inflates the layout and binds the three text
 * views through initView, and callers then pick the state with one of the two setAlbumPrice
 * overloads. Both overloads end in changeSize, which shrinks the two-character currency suffix of
 * the price text to 14dp.
 */
package com.ixveno.light.album.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.light.R;
import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.light.album.bean.SpLiveDetailsBean;
import com.ixveno.lightlibrary.util.ScreenUtils;

public class AlbumPayView extends ConstraintLayout {

    private TextView priceText;
    private TextView payButton;
    private TextView cannotBuyText;
    private Context context;
    private AlbumBO album;

    public AlbumPayView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_album_pay_view, this);
        priceText = findViewById(R.id.tv_price);
        payButton = findViewById(R.id.tv_pay);
        cannotBuyText = findViewById(R.id.tv_live_cannot_buy);
        payButton.setOnClickListener(new PayTipClickListener(this, context));
    }

    /**
     * Resizes the characters from start up to end of the view's current text with a pixel-sized
     * span. Only start below zero and end past the length are clamped, so callers must keep start
     * no greater than end or setSpan throws.
     */
    public static void changeSize(final TextView textView, int start, int end, int textSize) {
        if (textView == null) {
            return;
        }
        // Converting to a plain String drops any earlier spans, so repeated calls replace the size
        // span instead of stacking them.
        CharSequence str = textView.getText().toString();
        final SpannableStringBuilder style = new SpannableStringBuilder(str);

        //控制起始值
        if (start < 0) {
            start = 0;
        }
        if (end > str.length()) {
            end = str.length();
        }

        // The int AbsoluteSizeSpan constructor takes pixels, which is why callers convert with
        // dp2px first.
        style.setSpan(new AbsoluteSizeSpan(textSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
    }

    public AlbumPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AlbumPayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setAlbumPrice(AlbumBO album, String displayPrice) {
        this.album = album;

        // A missing album or a serial state of 2 shows only the message and hides the price and
        // the button.
        if (album == null || album.getSerialState() == 2) {
            cannotBuyText.setVisibility(VISIBLE);
            priceText.setVisibility(GONE);
            payButton.setVisibility(GONE);
            cannotBuyText.setText(context.getResources().getString(R.string.str_over_album_cannot_buy));
        } else {
            cannotBuyText.setVisibility(GONE);
            priceText.setVisibility(VISIBLE);
            payButton.setVisibility(VISIBLE);
            String price = displayPrice + "T币";
            // Background, colour, label and enabled flag are set again on every call, so the
            // button returns to its pay state whatever it held before.
            payButton.setBackgroundResource(R.drawable.bg_album_pay);
            payButton.setTextColor(Color.WHITE);
            payButton.setText(context.getResources().getString(R.string.str_pay_now));
            payButton.setEnabled(true);
            priceText.setText(price);
            // For a display price of "30" the text is "30T币", length 4, so the span covers indices
            // 2 to 4, which is just the suffix.
            changeSize(priceText, price.length() - 2, price.length(), (int) ScreenUtils.dp2px(14));
        }
    }

    public void setAlbumPrice(SpLiveDetailsBean bean) {

        // The null checks come first so getState is never called on a missing bean or live object.
        if (bean == null || bean.getLive() == null || bean.getLive().getState() == 2) {
            cannotBuyText.setVisibility(VISIBLE);
            cannotBuyText.setText(context.getResources().getString(R.string.str_over_live_cannot_buy));
            priceText.setVisibility(GONE);
            payButton.setVisibility(GONE);
        } else {
            cannotBuyText.setVisibility(GONE);
            priceText.setVisibility(VISIBLE);
            payButton.setVisibility(VISIBLE);
            String price = bean.getLive().getDisplayPrice() + "T币";
            payButton.setBackgroundResource(R.drawable.bg_album_pay);
            payButton.setTextColor(Color.WHITE);
            payButton.setText(context.getResources().getString(R.string.str_pay_now));
            payButton.setEnabled(true);
            priceText.setText(price);
            changeSize(priceText, price.length() - 2, price.length(), (int) ScreenUtils.dp2px(14));
        }
    }


}
