/*
 * A white search header bar with a back button, an input field and a search label, drawn at full
 * screen width and a fixed 50 dp height. Every edit runs afterTextChanged. It greys out and
 * disables the search label while the text is blank or only spaces, enables it otherwise, and then
 * passes the full text to the registered listener. The back button hides the soft keyboard and
 * calls onBackPressed on the application's top activity. Callers reach the input and label through
 * the getters to attach their own search handling.
 */
package com.ixveno.light.search.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.ScreenUtils;

public class SearchHeadView extends ConstraintLayout implements View.OnClickListener, TextWatcher {

    /**
     * 输入框
     */
    private EditText etContent;
    /**
     * 右搜索
     */
    private TextView tvSearch;
    private Context context;

    public SearchHeadView(Context context) {
        super(context);
        initView(context);
    }

    public SearchHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors run this. The layout is inflated into this view as its parent, so the
     * ids looked up below are found among this view's own children.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_search_view, this);
        //初始化布局
        setBackgroundColor(Color.WHITE);
        View backIv = view.findViewById(R.id.activity_banner_back_iv);
        etContent = view.findViewById(R.id.et_content);
        tvSearch = view.findViewById(R.id.tv_search);
        backIv.setOnClickListener(this);
        // From here on, each edit to the input runs afterTextChanged below.
        etContent.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_banner_back_iv:
                // With no top activity, the click does nothing at all, not even hiding the
                // keyboard.
                if (BaseApplication.app.getTopActivity() == null) {
                    return;
                }
                // The keyboard is hidden with the back button's window token before going back.
                InputMethodManager manager = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
                if (manager != null && manager.isActive()) {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                BaseApplication.app.getTopActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    public EditText getEtContent() {
        return etContent;
    }

    public TextView getTvSearch() {
        return tvSearch;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both incoming specs are ignored. Width is always the screen width and height is 50 dp in
        // pixels, both EXACTLY, whatever the parent offers.
        super.onMeasure(MeasureSpec.makeMeasureSpec(ScreenUtils.getWidth(context), MeasureSpec.EXACTLY),
                (MeasureSpec.makeMeasureSpec(ScreenUtils.dip2px(getContext(), 50f), MeasureSpec.EXACTLY)));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only plain spaces are stripped before the emptiness test. So "   " counts as empty and
        // disables search, "a b" enables it, and a lone tab or newline still counts as text.
        if (editable == null || TextUtils.isEmpty(editable.toString().replace(" ", ""))) {
            //置灰搜索
            tvSearch.setTextColor(context.getResources().getColor(R.color.c_BEBEBE));
            tvSearch.setClickable(false);
        } else {
            //可搜索
            tvSearch.setTextColor(context.getResources().getColor(R.color.c_5094F3));
            tvSearch.setClickable(true);
        }

        if (searchTextListener != null) {
            // The listener gets the untrimmed text, or "" when editable is null, on every change,
            // including empty ones.
            searchTextListener.onSearchText(editable != null ? editable.toString() : "");
        }
    }

    /**
     * 搜索文本变化回调
     */
    public interface OnSearchTextListener {
        /**
         * @param text 文本内容
         */
        void onSearchText(String text);
    }

    /**
     * text must not be null, since its length is read for the cursor. Setting it also fires
     * afterTextChanged, so the label state and the listener update too.
     */
    public void setEditTextData(String text) {
        etContent.setText(text);
        etContent.setSelection(text.length());
    }

    /**
     * Null until setOnSearchTextWatcher is called; afterTextChanged skips the callback while it is
     * null.
     */
    private OnSearchTextListener searchTextListener;

    /**
     * 设置搜索监听
     */
    public void setOnSearchTextWatcher(OnSearchTextListener listener) {
        this.searchTextListener = listener;
    }
}
