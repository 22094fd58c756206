/*
 * A text block that can be collapsed and expanded, with an operate label beneath it that the user
 * taps to switch between the two states. After each content change, onLayout checks the laid-out
 * line count once, guarded by the measured flag. If the text fits in maxLineCount lines, the
 * bottom label is hidden. Otherwise the rest of the work is posted to CollapsibleTextUpdater to
 * run after the layout pass. Every setContent overload and each tap reset the flag and request
 * layout, which reruns that check. Tapping flips the state and notifies the collapse listener.
 */
package com.ixveno.lightlibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixveno.lightlibrary.R;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.util.StudyDiarySpans;
import com.ixveno.lightlibrary.widget.emoji.EmojiTextView;

public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
    int maxLineCount = 6;/*设置显示行数*/
    Boolean spreadFlag = false;/*默认是否展开*/
    StateListener stateListener;
    boolean clickOpen = true;/*是否可以展开*/

    /**
     * When false, a tap also forces spreadFlag to true, so the text stays expanded.
     */
    private boolean needRetract = true;


    public void setClickOpen(boolean clickOpen) {
        this.clickOpen = clickOpen;
    }

    boolean showOperateText = true;

    public void showOperateText(boolean flag) {
        showOperateText = flag;
    }

    public void setMaxLineCount(int lineCount) {
        maxLineCount = lineCount;
    }

    public void setSpread(String spreadText, Boolean spreadFlag) {
        this.spreadFlag = spreadFlag;
        this.spreadText = spreadText;
    }

    public void setShrinkup(String shrinkupText) {
        this.shrinkupText = shrinkupText;
    }

    String shrinkupText, spreadText;
    EmojiTextView contentText;
    TextView operateText;
    LinearLayout bottomTextLayout;

    /**
     * Makes onLayout run the line-count check only once per content change. onClick and every
     * setContent overload reset it.
     */
    private boolean measured = false;

    /**
     * Returns the view to the default state, with blank text and the bottom label hidden, before
     * new content is set.
     */
    public void clearStae() {
        state = STATE_DEFALT;
        contentText.setText("", TextView.BufferType.NORMAL);
        contentText.setVisibility(VISIBLE);
        bottomTextLayout.setVisibility(GONE);
        operateText.setVisibility(GONE);
    }

    public void setContentTextSize(float sp) {
        contentText.setTextSize(sp);
    }

    public void setContentTextSize(int unit, float sp) {
        contentText.setTextSize(unit, sp);
    }

    public void setContentTextColor(int color) {
        contentText.setTextColor(color);
    }


    /**
     * The default state means no toggle is shown. A tap switches only between the other two
     * states.
     */
    static final int STATE_DEFALT = 0;
    static final int STATE_SHRINKUP = 1;
    static final int STATE_SPREAD = 2;
    int state = STATE_DEFALT;

    private CollapseClickListener collapseListener;

    public interface CollapseClickListener {
        void onCollapseClick(boolean isExpand, View v);
    }

    public void setOnCollapseClickListener(CollapseClickListener listener) {
        this.collapseListener = listener;
    }

    /**
     * A tap in the default state leaves the state unchanged.
     */
    @Override
    public void onClick(View view) {
        measured = false;
        if (state == STATE_SPREAD) {
            state = STATE_SHRINKUP;
            // Removing the end ellipsis lets the text run past the truncation point in this state.
            contentText.setEllipsize(null);
        } else if (state == STATE_SHRINKUP) {
            state = STATE_SPREAD;
        }
        if (!needRetract) {//不需要收起,点击展开后始终展开
            spreadFlag = true;
        }
        // When clickOpen is false, the state still flips but no layout is requested. Because
        // measured is already false, the next layout pass still reruns the check.
        if (clickOpen) {
            requestLayout();
        }
        if (collapseListener != null) {
            // isExpand is true whenever the new state is anything other than STATE_SPREAD. For
            // example, after switching from STATE_SPREAD it is true.
            collapseListener.onCollapseClick(state != STATE_SPREAD, this);
        }
    }

    public interface StateListener {
        void nowState(Boolean nowState, View view);
    }

    /**
     * CollapseClickListener under the name some adapters use.
     */
    public interface OnCollapseClickListener extends CollapseClickListener {
    }

    /**
     * StateListener under the name some adapters use.
     */
    public interface OnContentExpandListener extends StateListener {
    }

    public EmojiTextView getContentText() {
        return contentText;
    }

    public TextView getOperateText() {
        return operateText;
    }

    public String getShrinkup() {
        return shrinkupText;
    }

    public String getSpread() {
        return spreadText;
    }


    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public void setNeedRetract(boolean needRetract) {
        this.needRetract = needRetract;
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Default label texts come from string resources. setSpread and setShrinkup can replace
        // them.
        shrinkupText = context.getString(R.string.desc_shrinkup);
        spreadText = context.getString(R.string.desc_spread);
        View rootView = inflate(context, R.layout.collapsible_textview, this);
        rootView.setPadding(0, -1, 0, 0);
        contentText = (EmojiTextView) rootView.findViewById(R.id.study_diary_text_tv);
        contentText.setIncludeFontPadding(false);
        operateText = (TextView) rootView.findViewById(R.id.study_diary_text_op_tv);
        operateText.setIncludeFontPadding(false);
        bottomTextLayout = (LinearLayout) rootView.findViewById(R.id.bottom_text_layout);
        setBottomTextGravity(Gravity.LEFT);
        // Only the operate label listens for taps. Tapping the content text does nothing.
        operateText.setOnClickListener(this);
    }

    public void setBottomTextGravity(int gravity) {
        bottomTextLayout.setGravity(gravity);
    }


    public void setContentTextBold() {
        contentText.getPaint().setFakeBoldText(true);
    }

    public void setContentTextStyleBold(boolean fakeBoldText) {
        contentText.getPaint().setFakeBoldText(fakeBoldText);
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The layout pass runs first, so getLineCount below reflects the text as laid out at the
        // current width.
        super.onLayout(changed, l, t, r, b);

        if (measured) {
            return;
        }
        measured = !measured;
        // For example, with maxLineCount 6 and 4 laid-out lines, the label is hidden and maxLines
        // becomes 7.
        if (contentText.getLineCount() <= maxLineCount) {//显示的行数少于收起的行数不显示展开收起，否则字多了展开后就查看全文
            state = STATE_DEFALT;
            operateText.setVisibility(GONE);
            bottomTextLayout.setVisibility(GONE);
            contentText.setMaxLines(maxLineCount + 1);
        } else {
            // Posting defers the update until after the current layout pass finishes.
            post(new CollapsibleTextUpdater(this));
        }
    }

    /**
     * The second argument sets the text size in dip units. The state is set to STATE_SPREAD, and
     * the line check is forced to rerun.
     */
    public final void setContent(CharSequence charSeq, int maxLines) {
        operateText.setTextColor(getResources().getColor(R.color.color_blue));
        contentText.setText(charSeq, TextView.BufferType.NORMAL);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, maxLines);
        contentText.setEllipsize(TextUtils.TruncateAt.END);
        state = STATE_SPREAD;
        measured = false;
        requestLayout();
    }

    public final void setContent(CharSequence charSeq, int maxLines, int colorStyle, float fontLineSpacing) {
        operateText.setTextColor(getResources().getColor(R.color.color_blue));
        contentText.setText(charSeq, TextView.BufferType.NORMAL);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, maxLines);
        contentText.setTextColor(colorStyle);
        contentText.setLineSpacing(fontLineSpacing, 1);
        contentText.setEllipsize(TextUtils.TruncateAt.END);
        state = STATE_SPREAD;
        measured = false;
        requestLayout();
    }

    /**
     * Clears the previous state first. operate true starts in STATE_SHRINKUP and false starts in
     * STATE_SPREAD.
     */
    public final void setContent(CharSequence charSeq, Boolean operate, StateListener stateListener) {
        clearStae();
        contentText.setText(charSeq, TextView.BufferType.NORMAL);
        this.stateListener = stateListener;
        if (operate) {
            state = STATE_SHRINKUP;
        } else {
            state = STATE_SPREAD;
        }
        measured = false;
        requestLayout();
    }

    // 用在可以分开处理userid userName的视图中
    public final void setContent(long atUid, String atUname, boolean uAClickable, boolean endNotMargin, StudyDiaryUserBO studyDiaryUserBO, String showText0, String showText1, Boolean operate, StateListener stateListener) {
        clearStae();
        // A full-width colon is appended, and the user-name span covers the name plus that colon.
        // For example, "abc" becomes "abc：", which spans indices 0 to 4.
        String showText = showText0 + "：";
        CharSequence charSeq = StudyDiarySpans.setUserNameSpan(atUid, atUname, uAClickable, getContext()
                , showText, showText1
                , 0, showText.length(), studyDiaryUserBO, endNotMargin
        );

        contentText.setText(charSeq, TextView.BufferType.NORMAL);
        // Without this movement method, the clickable spans in the text would not respond to taps.
        contentText.setMovementMethod(ClickableSpanMovementMethod.getInstance());
        this.stateListener = stateListener;
        if (operate) {
            state = STATE_SHRINKUP;
        } else {
            state = STATE_SPREAD;
        }
        measured = false;
        requestLayout();
    }

}
