/*
 * Collapses a TextView's content to a set number of lines and toggles between collapsed and
 * expanded forms through clickable spans. A Builder fills in the settings. setText then creates
 * the icon spans, posts an ExpandableTextUpdater and installs EditActionListener so taps on image
 * spans are routed to them. measureContent must run before computeBreakIndex or getTruncatedText,
 * since it sets availableWidth and the paint that every width measurement uses. The toggle spans
 * swap the TextView between expandedText and collapsedText, and each swap happens only when the
 * target text is non-null.
 */
package com.ixveno.lightlibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ixveno.lightlibrary.util.StringUtils;

public class ExpandableText {
  private Context context;
  /**
   * Number of lines kept when collapsed; setCloseShowLine overrides the default of 3.
   */
  int maxLines = 3;
  TextView textView;
  /**
   * Set in initSpans to the content with closeText appended.
   */
  String fullText;
  String openText = "...全文";
  String closeText = "...收起";
  private int openTextColor = Color.BLUE;
  private int closeTextColor = Color.BLUE;
  private int openResourceId;
  private int closeResourceId;
  private String content;
  /**
   * Stays 0 unless an open icon resource is set, so the tail reserved in getTruncatedText then
   * covers only openText.
   */
  private int openIconWidth;
  /**
   * Assigned from measureView in measureContent; measureTextWidth reads it, so measureContent must
   * come first.
   */
  private TextPaint paint;
  ToggleImageSpan openSpan;
  ToggleImageSpan closeSpan;
  TextView measureView;
  /**
   * Width the content may occupy, including the TextView's padding; computeBreakIndex subtracts
   * that padding again.
   */
  private int availableWidth;
  SpannableStringBuilder expandedText;
  SpannableStringBuilder collapsedText;
  boolean defaultExpanded;

  /**
   * 构造器
   */
  public static class Builder {
    private ExpandableText expandable = new ExpandableText();

    public Builder(Context context) {
      expandable.context = context;
    }

    public static Builder init(Context context) {
      return new Builder(context);
    }

    public ExpandableText build() {
      return expandable;
    }

    /**
     * 设置收起时的图标
     *
     * @param closeResourceId 收起时的图标
     * @return 本身
     */
    public Builder setCloseResourceId(int closeResourceId) {
      expandable.closeResourceId = closeResourceId;
      return this;
    }

    /**
     * 设置收起的行数
     *
     * @param closeShowLine 收起的行数
     * @return 本身
     */
    public Builder setCloseShowLine(int closeShowLine) {
      expandable.maxLines = closeShowLine;
      return this;
    }

    /**
     * 设置收起的文字内容
     *
     * @param closeText 收起的文字内容
     * @return 本身
     */
    public Builder setCloseText(String closeText) {
      expandable.closeText = closeText;
      return this;
    }

    /**
     * 设置收起的文字内容的颜色
     *
     * @param closeTextColor 收起文字内容的颜色
     * @return 本身
     */
    public Builder setCloseTextColor(int closeTextColor) {
      expandable.closeTextColor = closeTextColor;
      return this;
    }

    /**
     * 设置文本内容
     *
     * @param content 文本内容
     * @return 本身
     */
    public Builder setContent(String content) {
      expandable.content = StringUtils.replaceBlank(content);
      return this;
    }

    /**
     * 设置默认展开还是收起
     *
     * @param defaultExpanded 默认的状态
     * @return 本身
     */
    public Builder setDefaultState(boolean defaultExpanded) {
      expandable.defaultExpanded = defaultExpanded;
      return this;
    }

    /**
     * 设置展开时的图标
     *
     * @param openResourceId 展开时的图标
     * @return 本身
     */
    public Builder setOpenResourceId(int openResourceId) {
      expandable.openResourceId = openResourceId;
      return this;
    }

    /**
     * 设置展开时的文字内容
     *
     * @param openText 展开时的文字内容
     * @return 本身
     */
    public Builder setOpenText(String openText) {
      expandable.openText = openText;
      return this;
    }

    /**
     * 设置展开时的文字内容的颜色
     *
     * @param openTextColor 展开是文字的颜色
     * @return 本身
     */
    public Builder setOpenTextColor(int openTextColor) {
      expandable.openTextColor = openTextColor;
      return this;
    }

    /**
     * 设置作用的textView
     *
     * @param textView 作用的view
     * @return 本身
     */
    public Builder setTextView(TextView textView) {
      expandable.textView = textView;
      return this;
    }
  }

  /**
   * 设置文字内容
   */
  @SuppressLint("ClickableViewAccessibility") public void setText() {
    initSpans();
    // post queues the updater to run later on the view's UI thread rather than during this call.
    textView.post(new ExpandableTextUpdater(this));
    // support ImageSpan click
    textView.setOnTouchListener(new EditActionListener(this));
  }

  final void measureContent() {
    availableWidth = textView.getWidth();
    // A width equal to the view's own horizontal padding leaves no room for text, so the parent's
    // width is used instead. For example, a parent 1080 wide with 24 padding per side and 16
    // margin per side gives 1080 - 48 - 32 = 1000.
    if (availableWidth == textView.getPaddingStart() + textView.getPaddingEnd()
        && textView.getParent() != null
        && textView.getParent() instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) textView.getParent();
      availableWidth = viewGroup.getWidth() - viewGroup.getPaddingStart()
          - viewGroup.getPaddingEnd() - getHorizontalMargin();
    }

    measureView.setText(content);
    measureView.setPadding(textView.getPaddingStart(), textView.getPaddingTop(),
        textView.getPaddingRight(), textView.getPaddingBottom());
    // getTextSize is in pixels and the unit here is dip, so it is divided by density; for example,
    // 42 px at density 3 becomes 14 dip.
    measureView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
        textView.getTextSize() / Resources.getSystem().getDisplayMetrics().density);
    // Both specs are EXACTLY, so measureView takes exactly the computed width and the TextView's
    // current height.
    int widthSpec = View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.EXACTLY);
    int heightSpec = View.MeasureSpec.makeMeasureSpec(textView.getHeight(), View.MeasureSpec.EXACTLY);
    measureView.measure(widthSpec, heightSpec);
    paint = measureView.getPaint();
  }

  final void showPlainText() {
    textView.setText(content);
  }

  private void initSpans() {
    measureView = new TextView(context);
    // A measured TextView relayouts on its next setText, which reads its layout params.
    measureView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    fullText = content + closeText;
    // A resource id of 0 or less creates no span, leaving closeSpan or openSpan null.
    if (closeResourceId > 0) {
      Drawable closeDrawable = context.getResources().getDrawable(closeResourceId);
      closeDrawable.setBounds(0, 0, closeDrawable.getIntrinsicWidth(),
          closeDrawable.getIntrinsicHeight());
      closeSpan = new ToggleImageSpan(true, closeDrawable, ImageSpan.ALIGN_BASELINE);
    }
    if (openResourceId > 0) {
      Drawable openDrawable = context.getResources().getDrawable(openResourceId);
      openDrawable.setBounds(0, 0, openDrawable.getIntrinsicWidth(), openDrawable.getIntrinsicHeight());
      openIconWidth = openDrawable.getIntrinsicWidth();
      openSpan = new ToggleImageSpan(false, openDrawable, ImageSpan.ALIGN_BASELINE);
    }
  }

  /**
   * Walks the content one character at a time, measuring from the current line start up to i. When
   * that run is wider than the text area, a new line is taken to start at i - 1 and counted. After
   * maxLines such breaks the loop stops, so the result is the start of line maxLines + 1. If the
   * content wraps fewer times, the result is the start of its last line, or 0 if it never wraps.
   */
  final int computeBreakIndex() {
    int endChars = 1;
    int breakIndex = 0;
    for (int i = 0; i < content.length(); i++) {
      float measuredWidth = measureTextWidth(content.substring(breakIndex, i));
      if (measuredWidth > (availableWidth - textView.getPaddingStart()
          - textView.getPaddingEnd())) {
        breakIndex = i - 1;
        endChars++;
      }
      if (endChars > maxLines) {
        break;
      }
    }
    return breakIndex;
  }

  private int getHorizontalMargin() {
    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
    if (layoutParams == null) return 0;
    int horizontalMargin = 0;
    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
      horizontalMargin =
          ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
    }
    return horizontalMargin;
  }

  /**
   * Cuts the content at breakIndex, then drops the shortest tail at least as wide as openText plus
   * the open icon. For example, if openText measures 60 and the icon 20, characters come off the
   * end until the removed part measures 80 or more.
   */
  String getTruncatedText(int breakIndex) {
    String truncatedText = content.substring(0, breakIndex);

    // walk back from the end until the cut-off tail is wide enough for the open text and icon
    float openTextWidth = measureTextWidth(openText);
    // The loop stops at i = 1, so if even the whole text but its first character is narrower than
    // the space needed, nothing is removed.
    for (int i = truncatedText.length() - 1; i > 0; i--) {
      String partialText = truncatedText.substring(i, truncatedText.length());
      float availableWidth = measureTextWidth(partialText);
      if (availableWidth >= openTextWidth + (openIconWidth < 0 ? 0 : openIconWidth)) {
        truncatedText = truncatedText.substring(0, i);
        break;
      }
    }
    return truncatedText;
  }

  private float measureTextWidth(String partialText) {
    // The paint is reset to the TextView's pixel size on every call, so widths match the displayed
    // text whatever size measureView holds.
    paint.setTextSize(textView.getTextSize());
    return paint.measureText(partialText);
  }

  /**
   * With closeState false a click shows expandedText and draws in openTextColor; with true it
   * shows collapsedText in closeTextColor. Both are drawn without underline.
   */
  class ToggleTextSpan extends ClickableSpan {
    private boolean closeState;

    ToggleTextSpan(boolean curState) {
      closeState = curState;
    }

    @Override public void onClick(View widget) {
      if (!closeState) {
        if (expandedText != null) {
          textView.setText(expandedText);
        }
      } else {
        if (collapsedText != null) {
          textView.setText(collapsedText);
        }
      }
    }

    @Override public void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);

      if (!closeState) {
        ds.setColor(openTextColor);
      } else {
        ds.setColor(closeTextColor);
      }
      ds.setUnderlineText(false);
    }
  }

  /**
   * Image form of the toggle: closeSpan is built with true and switches to collapsedText, openSpan
   * with false and switches to expandedText. Its onClick is invoked by EditActionListener, not by
   * the TextView's own click handling.
   */
  class ToggleImageSpan extends ImageSpan implements View.OnClickListener {
    private boolean closeState;

    public ToggleImageSpan(boolean curState, Drawable b, int verticalAlignment) {
      super(b, verticalAlignment);
      closeState = curState;
    }

    @Override public void onClick(View widget) {
      if (!closeState) {
        if (expandedText != null) {
          textView.setText(expandedText);
        }
      } else {
        if (collapsedText != null) {
          textView.setText(collapsedText);
        }
      }
    }
  }
}
