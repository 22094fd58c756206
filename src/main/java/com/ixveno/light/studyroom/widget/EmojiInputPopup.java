/*
 * Bottom popup for typing a short reply, with a soft keyboard and an emoji picker panel that take
 * turns below the input row. The constructor inflates the layout and wires every view through
 * setupWindow, initViews and initEmojiViews, so each later setter relies on that having run.
 * Keyboard and panel switching share one Handler with delayed tasks: opening the panel hides the
 * keyboard and reveals the panel 150 ms later, and keyboard shows are delayed 200 ms. Sending
 * trims and converts the text, then hands it to ReplyCallback once the network, empty and length
 * checks pass.
 */
package com.ixveno.light.studyroom.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.emoji.EmojiConverter;
import com.ixveno.lightlibrary.widget.emoji.EmojiEditText;
import com.ixveno.lightlibrary.widget.emoji.EmojiGridAdapter;
import com.ixveno.lightlibrary.widget.emoji.EmojiItem;
import com.ixveno.lightlibrary.widget.emoji.EmojiManager;
import com.ixveno.lightlibrary.widget.pagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class EmojiInputPopup extends PopupWindow {
    private boolean lightTheme;

    private long feedId, replyId;
    private ReplyCallback replyCallback;

    /**
     * Created in initEmojiViews; every delayed task is posted here, so hideKeyboard and
     * hideEmojiPanel can cancel pending tasks with removeCallbacks.
     */
    private Handler handler;

    private int toUid;
    /**
     * The emoji picker container; toggleEmojiPanel reads its visibility as the open state, and any
     * value other than GONE counts as open.
     */
    View panelView;

    // view
    private View rootView;
    private LinearLayout inputContainer, writeContainer;
    private View blankView;
    /**
     * Its background marks the panel state: the blue icon is set when the panel is revealed, and
     * the gray one in hideEmojiPanel.
     */
    ImageView emojiSwitch;
    private TextView sendButton;

    //emoji
    private ViewPager emojiPager;

    //input container
    EmojiEditText editText;
    private CirclePageIndicator pageIndicator;

    /**
     * Becomes true once showKeyboard has moved the caret to the end; hideKeyboard resets it, so
     * the next show moves the caret again.
     */
    private boolean keyboardShown;

    //emoji page
    private ArrayList<ArrayList<EmojiItem>> emojiPages = new ArrayList<>();

    //runnable
    private Runnable hidePanelTask = new Runnable() {
        @Override
        public void run() {
            // Posted 150 ms after hideKeyboard in showEmojiPanel; hideEmojiPanel cancels it if the
            // panel is closed before it fires.
            emojiSwitch.setBackground(activity.getResources().getDrawable(R.drawable.icon_emoji_blue));
            panelView.setVisibility(View.VISIBLE);
        }
    };
    private Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            // Posted with a 200 ms delay from showAtLocation and showInput; hideKeyboard removes
            // it, so a pending show cannot reopen the keyboard after a hide.
            showKeyboard(editText);
        }
    };
    Activity activity;

    public EmojiInputPopup(Activity activity, boolean lightTheme, ReplyCallback replyCallback) {
        super(activity);
        this.activity = activity;
        this.lightTheme = lightTheme;
        this.replyCallback = replyCallback;
        setupWindow(activity);
    }

    final void toggleEmojiPanel() {
        if (panelView != null && panelView.getVisibility() != View.GONE) {
            hideEmojiPanel();
        } else {
            showEmojiPanel();
        }
    }

    /**
     * Empties the text, hides the keyboard and closes the panel directly, without the icon swap or
     * the delayed refresh that hideEmojiPanel performs.
     */
    public void clearEt() {
        if (editText != null) {
            editText.setText("");
            hideKeyboard();
            panelView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the window goes away, while editText still has the window
        // token that hideSoftInputFromWindow needs.
        hideKeyboard();
        super.dismiss();
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setMaxLength(int length) {
        // Replaces every existing input filter with a single length filter; initEmojiViews sets
        // 30, and a later call overrides it.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public void setToUid(int uid) {
        toUid = uid;
    }

    public void setoFeedId(long feedId) {
        this.feedId = feedId;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The keyboard request runs 200 ms after the window is shown, using the same task that
        // showInput posts.
        if (editText != null) {
            handler.postDelayed(showKeyboardTask, 200L);
        }
    }

    private void setupEditText() {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN triggers showInput, so a single tap closes the panel and queues
                // the keyboard once, not on every move event.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showInput(true);
                }
                // Returning false leaves the touch to the EditText as well, so its normal cursor
                // handling still runs.
                return false;
            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Any focus change, gained or lost, clears the hint, so text passed to setHint is
                // gone after the first focus change.
                editText.setHint("");
                updateSendButton(editText);
            }
        });
        editText.addTextChangedListener(new ChatInputTextWatcher(this));
    }

    private void initEmojiViews() {
        // The no-argument Handler binds to the calling thread's Looper, so the popup must be
        // constructed on a thread that has one, normally the main thread.
        handler = new Handler();
        emojiPages = EmojiManager.getInstance(activity).getEmojiList();

        //1.emoji view
        emojiPager = (ViewPager) rootView.findViewById(R.id.common_emoji_emoji_viewpager);
        pageIndicator = (CirclePageIndicator) rootView.findViewById(R.id.common_emoji_emoji_indicator);
        editText = (EmojiEditText) rootView.findViewById(R.id.et_content);
        setMaxLength(30);

        ArrayList<View> views = new ArrayList<>();
        // Builds one six-column GridView per emoji page, and each page's adapter gets its own
        // EmojiClickListener on this popup.
        for (int i = 0; i < emojiPages.size(); i++) {
            GridView gridView = new GridView(activity);
            EmojiGridAdapter adapter = new EmojiGridAdapter(activity, emojiPages.get(i));
            adapter.setOnClickListener(new EmojiClickListener(this));
            gridView.setOnItemClickListener(null);
            gridView.setOnItemSelectedListener(null);
            gridView.setSelector(new ColorDrawable(0));
            gridView.setAdapter(adapter);
            gridView.setNumColumns(6);
            gridView.setHorizontalSpacing(ScreenUtils.dip2px(activity, 2));
            gridView.setVerticalSpacing(ScreenUtils.dip2px(activity, 8));
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setCacheColorHint(0);
            gridView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            gridView.setGravity(Gravity.CENTER);
            gridView.setPadding(ScreenUtils.dip2px(activity, 25), ScreenUtils.dip2px(activity, 20),
                    ScreenUtils.dip2px(activity, 25), ScreenUtils.dip2px(activity, 20));

            views.add(gridView);
        }
        // The pager adds and removes these prebuilt grids directly; no grid is recreated when the
        // page changes.
        emojiPager.setAdapter(new EmojiPagerAdapter(views));

        pageIndicator.setViewPager(emojiPager);

        // The radius is 3 dp scaled by screen density, for example 9 px at density 3.0.
        pageIndicator.setRadius(activity.getResources().getDisplayMetrics().density * 3F);
        pageIndicator.setPageColor(activity.getResources().getColor(R.color.circlepageindicator_pagecolor));
        pageIndicator.setFillColor(activity.getResources().getColor(R.color.circlepageindicator_fillcolor));
        pageIndicator.setStrokeWidth((float) 0);
        pageIndicator.setCentered(true);

        //2.input view
        blankView = rootView.findViewById(R.id.view_post_laundry_blank);
        panelView = rootView.findViewById(R.id.emoticon_picker_view);
        sendButton = rootView.findViewById(R.id.tv_send);
        emojiSwitch = rootView.findViewById(R.id.iv_switch_emoji);
        inputContainer = rootView.findViewById(R.id.ll_input);
        writeContainer = rootView.findViewById(R.id.ll_write);

        //3.listener
        emojiSwitch.setOnClickListener(new EmojiSwitchClickListener(this));
        sendButton.setOnClickListener(new SafeClickListener(this));
        blankView.setOnClickListener(new DismissClickListener(this));

        // The light theme restyles the input row, background, text and send colour; the dark
        // branch changes only the emoji icon and the send colour.
        if (lightTheme) {
            inputContainer.setBackgroundColor(Color.parseColor("#f6f6f6"));
            writeContainer.setBackground(activity.getResources().getDrawable(R.drawable.laundry_post_reply_tv_shape));
            editText.setTextColor(Color.parseColor("#80000000"));
            sendButton.setTextColor(Color.parseColor("#33000000"));
        } else {
            emojiSwitch.setImageResource(R.drawable.icon_emoji_gray_black);
            sendButton.setTextColor(Color.parseColor("#1affffff"));
        }

        //4.edit
        setupEditText();
        editText.            setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * Checks run in order: network availability, then an empty result after trimming,
     * StringUtils.replaceRemainEnter and emoji parsing, then a 1000-character cap on the parsed
     * text. A failed check only shows a toast and keeps the typed text. On success the string goes
     * to replyCallback, which is skipped when null, and the input is not cleared here.
     */
    final void sendReply() {
        if (!SystemUtils.isNetworkAvailable()) {
            BaseApplication.app.showToast(R.string.err_network_not_available, false);
            return;
        }
        String replyString = StringUtils.replaceRemainEnter(editText.getText().toString().trim());
        String emojiString = EmojiConverter.getInstance(BaseApplication.app).parseEmoji(replyString);
        if (emojiString.length() == 0) {
            BaseApplication.app.showToast(R.string.study_diary_reply_empty, false);
            return;
        }
        // The cap is applied to the converted string, not the typed text, so it is separate from
        // the 30-character input filter; 1000 is also passed into the message.
        if (emojiString.length() > 1000) {
            BaseApplication.app.showToast(activity.getResources().getString(R.string.study_diary_reply_max_length, 1000), false);
        } else {
            if (replyCallback != null) {
                replyCallback.sendReplySuccess(emojiString);
            }
        }
    }

    private void showEmojiPanel() {
        // The keyboard hides at once, while hidePanelTask reveals the panel 150 ms later.
        hideKeyboard();
        handler.postDelayed(hidePanelTask, 150L);
    }

    private void setupWindow(Activity activity) {
        rootView = View.inflate(activity, R.layout.chat_laundry_post_reply, null);
        setContentView(rootView);

        ColorDrawable dw = new ColorDrawable(Color.argb(0x0, 0x0, 0x0, 0x0));
        // A background drawable is set so that this focusable, outside-touchable window can be
        // dismissed by touching outside it.
        setBackgroundDrawable(new BitmapDrawable());

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // setSoftInputMode replaces the whole mode, so this second call decides the result:
        // keyboard state visible with pan adjustment.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setAnimationStyle(R.style.BottomDialog);

        initViews(activity);
    }

    private void initViews(Activity activity) {


        initEmojiViews();
    }

    private void hideEmojiPanel() {
        // Cancels a pending reveal, so a quick open followed by a close cannot show the panel
        // again after it was hidden.
        handler.removeCallbacks(hidePanelTask);
        emojiSwitch.setBackground(activity.getResources().getDrawable(R.drawable.icon_emoji_gray));

        if (panelView != null) {
            panelView.setVisibility(View.GONE);
            handler.postDelayed(new InputRefreshTask(this), 200L);
        }
    }

    /**
     * The emoji panel is always closed first; the flag then picks either a delayed keyboard show
     * or an immediate hide.
     */
    private void showInput(boolean shouldShowKeyboard) {
        hideEmojiPanel();

        editText.setVisibility(View.VISIBLE);

        if (shouldShowKeyboard) {
            handler.postDelayed(showKeyboardTask, 200L);
        } else {
            hideKeyboard();
        }
    }

    void updateSendButton(EditText editText) {
        // Enabled only when the text has non-blank characters; whitespace alone disables it. The
        // disabled colour is the same as the current theme's initial colour.
        if (!TextUtils.isEmpty(StringUtil.removeBlanks(editText.getText().toString()))) {
            sendButton.setEnabled(true);
            sendButton.setTextColor(Color.parseColor("#3195fa"));
        } else {
            sendButton.setEnabled(false);
            sendButton.setTextColor(Color.parseColor(lightTheme ? "#33000000" : "#1affffff"));
        }
    }

    /**
     * Cancels any queued keyboard show before hiding, so a show posted up to 200 ms earlier cannot
     * undo this hide, and resets keyboardShown for the next caret move.
     */
    void hideKeyboard() {
        keyboardShown = false;
        handler.removeCallbacks(showKeyboardTask);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    void showKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The caret moves to the end only on the first show after a hide; while keyboardShown
        // stays true, it stays where the user put it.
        if (!keyboardShown) {
            editText.setSelection(editText.getText().length());
            keyboardShown = true;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Receives the converted reply text only after every check in sendReply has passed.
     */
    public interface ReplyCallback {
        void sendReplySuccess(String reply);
    }

    /**
     * Pages over a fixed list of prebuilt views: instantiateItem adds the view at that position
     * and returns it as the page key, destroyItem removes it, and isViewFromObject matches by
     * identity. A null list gives zero pages.
     */
    class EmojiPagerAdapter extends PagerAdapter {
        private List<View> pages;

        public EmojiPagerAdapter(List<View> views) {
            pages = views;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages != null ? pages.size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
