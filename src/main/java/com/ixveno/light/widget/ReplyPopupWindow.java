/*
 * Full-screen popup holding a reply input and an emoji panel, coloured for a light or dark theme
 * chosen at construction. The helper listener classes in this package read and change its
 * package-private fields (context, inputEditText, emojiButton, emojiPanel, lightTheme,
 * replyListener) directly instead of calling methods, so renaming or narrowing those fields breaks
 * them. The keyboard and the emoji panel are kept apart: each path that shows one hides the other,
 * with several of these steps posted 200 ms later.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.widget.emoji.EmojiEditText;

public class ReplyPopupWindow extends PopupWindow {
    Context context;
    private View contentView;
    private View rootView;
    private View maskView;
    EmojiEditText inputEditText;
    ImageView emojiButton;
    TextView postButton;
    /**
     * Assigned before initViews runs. Changing it later does not recolour the backgrounds and text
     * already set, though the emoji listeners read it again each time they pick an icon.
     */
    boolean lightTheme = false;
    View emojiPanel;
    private View lineView;
    /**
     * May be null; in that case the post button gets no click listener.
     */
    ReplyPopupWindow.ReplySendListener replyListener;

    public ReplyPopupWindow(Context context, boolean lightTheme, ReplyPopupWindow.ReplySendListener replyListener) {
        super(context);
        this.replyListener = replyListener;
        this.context = context;
        this.lightTheme = lightTheme;
        // initViews must run first, because bindListeners uses postButton, maskView, emojiButton
        // and inputEditText, which are set only when the layout is inflated.
        this.initViews();
        this.bindListeners();
    }


    /**
     * Resets the popup after a send by emptying the text, hiding the keyboard and hiding the emoji
     * panel. It does nothing when inputEditText is null.
     */
    public void clearEt() {
        if (this.inputEditText != null) {
            this.inputEditText.setText("");
            this.popupHideInputMethodWindow();
            this.emojiPanel.setVisibility(View.GONE);
        }

    }

    public void popupHideInputMethodWindow() {
        KeyboardUtils.hideKeyboard(this.context, this.inputEditText, 0);
    }

    /**
     * Shows the window at the bottom of the anchor's window and gives the input field focus and a
     * visible cursor before scheduling the keyboard, so the keyboard has a focused field to attach
     * to.
     */
    public void showPopup(View anchor) {
        this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        if (this.inputEditText != null) {
            this.inputEditText.setFocusable(true);
            this.inputEditText.setFocusableInTouchMode(true);
            this.inputEditText.setCursorVisible(true);
            this.inputEditText.requestFocus();
         }

        this.showKeyboardDelayed();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so layout params on the XML root are not applied. The
        // popup's own MATCH_PARENT width and height size it instead.
        this.contentView = inflater.inflate(R.layout.popupwindow_edit_reply, null);
        this.inputEditText = (EmojiEditText) this.contentView.findViewById(R.id.chat_emoji_input_et);
        this.emojiButton = (ImageView) this.contentView.findViewById(R.id.chat_emoji_input_btn);
        this.postButton = (TextView) this.contentView.findViewById(R.id.common_emoji_input_post_fl);
        this.lineView = this.contentView.findViewById(R.id.view_line);
        this.rootView = this.contentView.findViewById(R.id.root_view);
        this.maskView = this.contentView.findViewById(R.id.view_mask);
        this.emojiPanel = this.contentView.findViewById(R.id.chat_emoji_rl);
        this.setContentView(this.contentView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        // Being focusable together with INPUT_METHOD_NEEDED lets the input field in the popup
        // receive the soft keyboard. SOFT_INPUT_ADJUST_RESIZE lets the window resize for it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setAnimationStyle(R.style.anim_alpha_in_out);
        // A fully transparent background keeps the area around the layout see-through.
        this.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Each themed pair uses the first colour when lightTheme is true and the second otherwise.
        this.rootView.setBackgroundColor(this.context.getResources().getColor(this.lightTheme ? R.color.white : R.color.c_212121));
        this.lineView.setBackgroundColor(this.context.getResources().getColor(this.lightTheme ? R.color.c_cbcbcb : R.color.c_333333));
        this.inputEditText.setTextColor(this.context.getResources().getColor(this.lightTheme ? R.color.c_333333 : R.color.c_EAEAEA));
        this.inputEditText.setHintTextColor(this.context.getResources().getColor(this.lightTheme ? R.color.c_bababa : R.color.gray_text2));
        this.postButton.setTextColor(this.context.getResources().getColor(this.lightTheme ? R.color.color_grey_999999 : R.color.gray_text2));
        this.emojiButton.setImageResource(this.lightTheme ? R.drawable.icon_reply_emoji_wh : R.drawable.icon_reply_emoji_black);
    }

    private void showKeyboardDelayed() {
        // The keyboard is shown 200 ms after this call, while the emoji panel is hidden at once
        // below.
        this.inputEditText.postDelayed(new Runnable() {
            @Override
            public final void run() {
                KeyboardUtils.showKeyboard(ReplyPopupWindow.this.context, ReplyPopupWindow.this.inputEditText, 0);
            }
        }, 200L);
        this.emojiPanel.setVisibility(View.GONE);
    }

    private void bindListeners() {
        // Without a replyListener the post button stays inert, which lets SendReplyClickListener
        // call the listener without a null check.
        if (this.replyListener != null) {
            this.postButton.setOnClickListener(new SendReplyClickListener(this));
        }

        // Touching outside the input area hides the keyboard, then dismisses the popup
        this.maskView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideKeyboard(ReplyPopupWindow.this.context, ReplyPopupWindow.this.inputEditText, 0);
                    ReplyPopupWindow.this.inputEditText.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ReplyPopupWindow.this.dismiss();
                         }
                    }, 200L);
                }

                // Returns true for every action, so touches on the mask never reach the views
                // beneath it.
                return true;
            }
        });
        this.emojiButton.setOnClickListener(new EmojiToggleClickListener(this));
        this.inputEditText.addTextChangedListener(new ReplyTextWatcher(this));
        // On each ACTION_DOWN, the touch listener on the input field reopens the popup and resets
        // the emoji icon.
        this.inputEditText.setOnTouchListener(new EmojiButtonTouchListener(this));
    }

    /**
     * Receives the popup along with the trimmed text, so the implementer can call clearEt or
     * dismiss after sending.
     */
    public interface ReplySendListener {
        void sendReply(ReplyPopupWindow popup, String content);
    }
}
