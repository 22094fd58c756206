/*
 * Shows a long-press menu of text actions above or below a message view. Callers build it with a
 * listener, add labels with addItem, then call showPop with the anchor view. The labels live in a
 * list shared with CopyItemAdapter, which renders them horizontally and reports clicks as action
 * codes. The window wraps its content, takes focus and accepts outside touches.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.adapter.CopyItemAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * description：长按消息弹窗的显示
 */
public class CustomPoupupWindow extends PopupWindow {

    /**
     * Receives the action code picked in CopyItemAdapter, from 1 to 9, not an index into the list.
     */
    public interface OnCopyItemClickListener {
        void onCopyItemCLick(int position);
    }

    private View popupWindow;
    /**
     * Handed to the adapter at construction, so items are added through the adapter rather than to
     * this list directly.
     */
    private List<String> stringList = new ArrayList<>();
    private CopyItemAdapter copyItemAdapter;
    /**
     * Reused buffer that receives the anchor's screen coordinates on each show.
     */
    private int[] location = new int[2];
    private final RecyclerView popupRootRv;

    public CustomPoupupWindow(Context context, OnCopyItemClickListener onClickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //加载布局
        popupWindow = inflater.inflate(R.layout.popupwindow_custom, null);
        popupRootRv = popupWindow.findViewById(R.id.popup_root_rv);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        popupRootRv.setLayoutManager(linearLayoutManager);
        copyItemAdapter = new CopyItemAdapter(popupRootRv, stringList, onClickListener);
        popupRootRv.setAdapter(copyItemAdapter);
        setContentView(popupWindow);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // A fully transparent drawable, so only the list's own background resource is visible.
        setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
    }

    public void addItem(String s) {
        // Null or empty labels are dropped.
        if (!TextUtils.isEmpty(s) && copyItemAdapter != null) {
            copyItemAdapter.addData(s);
        }
    }

    /**
     * Does nothing when no labels were added. Positioning runs in a posted Runnable so the
     * anchor's measured size and screen location are read after layout.
     */
    public void showPop(final View view, IMMessage charMessageBean) {
        List<String> data = copyItemAdapter.getData();
        if (data != null && data.size() > 0){
            final int totalWidth = copyItemAdapter.getTotalWidth();
            view.post(new Runnable() {
                @Override
                public void run() {
                    //获取view的宽度和高度
                    int height = view.getMeasuredHeight();
                    float width = view.getMeasuredWidth();
                    view.getLocationOnScreen(location);
                    int screenHeight = ScreenUtil.screenHeight;
                    // Centers the row on the anchor: a 600px-wide view with a 400px totalWidth
                    // gives 300 - 200 = 100.
                    int offsetx = (int) ((((int) (width / 2f)) - totalWidth / 2f));
                    //可以自定义偏移，屏幕的中心点减去我们popuwindow的宽度的一半
                    int offsety = -ScreenUtil.dip2px(5);
                    // Default case: drop just below the anchor, moved up 5dp, with the
                    // downward-pointing background.
                    popupRootRv.setBackgroundResource(R.drawable.show_down);
                    // 获取View在屏幕上的位置(以屏幕左上角为原点)
                    if (location[1] <= 0 && (location[1] + height) >= screenHeight - ScreenUtil.dip2px(100)) {
                        offsety = -((int) (height / 2f)) - ScreenUtil.dip2px(5);
                    } else if (location[1] > 0 && (location[1] + height) >= screenHeight - ScreenUtil.dip2px(100)) {//有上一条消息，向上弹出
                        offsety = -height - ScreenUtil.dip2px(40);
                        popupRootRv.setBackgroundResource(R.drawable.show_up);
                    }
                    //在某个位置弹出,只有带偏移量的那个方法是在View的正上方
                    showAsDropDown(view, offsetx, offsety);
                }
            });
        }
    }
}
