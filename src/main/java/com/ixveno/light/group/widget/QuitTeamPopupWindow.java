/*
 * Builds a full-screen, focusable popup that asks the user to confirm leaving a team. It inflates
 * the layout, colors part of the title red, and hands the text field's changes and the confirm
 * view to QuitConfirmTextWatcher. It then wires the outside-release and close-area dismissal.
 * Clicks on the confirm view go straight to the caller's listener; the popup does not dismiss
 * itself for them. contentView is package-visible because QuitPopupTouchListener reads the frame
 * from it.
 */
package com.ixveno.light.group.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixveno.light.R;

public class QuitTeamPopupWindow extends PopupWindow {
    View contentView;

    public QuitTeamPopupWindow(Context context, View.OnClickListener showClickListener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // This is inflated without a parent, so the window size comes from setWidth and setHeight
        // below, not from the layout root.
        contentView = inflater.inflate(R.layout.popupwindow_contract_quit_team_state, null);
        // With clipping disabled, the window may extend past the screen edges instead of being
        // fitted inside them.
        setClippingEnabled(false);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation2);

        // The content fills the window, so this color shows behind the frame as a full-screen
        // backdrop.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.common_img_bg_pressed)));


        TextView title_tv = (TextView) contentView.findViewById(R.id.title_tv);
        EditText quit_et = (EditText) contentView.findViewById(R.id.quit_et);
        TextView show_tv = (TextView) contentView.findViewById(R.id.show_tv);

        SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(R.string.str_quit_team_title));
        // Colors the characters from index 7 up to, but not including, 12. The title string must
        // have at least 12 characters or setSpan throws.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.error_text_color)), 7, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title_tv.setText(builder);

        // The watcher receives show_tv, so the text typed into quit_et can affect the confirm
        // view.
        quit_et.addTextChangedListener(new QuitConfirmTextWatcher(this, show_tv));

        contentView.setOnTouchListener(new QuitPopupTouchListener(this));
        contentView.findViewById(R.id.del_rl).setOnClickListener(new QuitPopupCloseListener(this));
        show_tv.setOnClickListener(showClickListener);
    }

}
