/*
 * Popup menu offering zoom, leave-channel and exit-room rows, each forwarded to an
 * ExitActionListener supplied at construction. The constructor inflates and wires the layout once.
 * show(mode, role) then toggles which rows and divider lines are visible, and places the window at
 * the bottom-right, 5dp from the right edge. It is raised 43dp plus the system bar height from the
 * bottom. Row clicks do not dismiss the window here.
 */
package com.ixveno.light.studyroom.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

public class ExitPopupWindow extends PopupWindow {

    View popupView;
    View anchorView;
    Context context;
    ExitActionListener listener;

    /**
     * Receives the menu actions. An implementer that wants the popup closed after an action must
     * dismiss it itself.
     */
    public interface ExitActionListener{

        void clickZoom();

        void clickLeaveChannel();

        void clickExitRoom();

        void clickCloseRoom();

    }

    /**
     * context must be an Activity, because show casts it to read the system bar height.
     */
    public ExitPopupWindow(Context context, View anchorView, ExitActionListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.anchorView = anchorView;
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
// 使用布局文件创建 View 对象
        popupView = inflater.inflate(R.layout.popupwindow_exit, null);
        setContentView(popupView);

        // 设置PopupWindow的宽度
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow的高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // listener must be non-null, since each row calls it directly.
        popupView.findViewById(R.id.ly_zoom).setOnClickListener(v -> listener.clickZoom());

        popupView.findViewById(R.id.ly_leave).setOnClickListener(v -> listener.clickLeaveChannel());

        popupView.findViewById(R.id.ly_exit).setOnClickListener(v -> listener.clickExitRoom());

        // 支持焦点
        this.setFocusable(true);
        // 点击空白区域可以退出
        this.setOutsideTouchable(true);
        // 窗口可接收触摸
        this.setTouchable(true);
        // 设置背景图
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setAnimationStyle(R.style.anim_popupwindow_pull_top);

    }

    /**
     * When mode or role is 1, the leave row and line2 are shown. Within that branch, role 1 or
     * lower hides line1 and exit, and a higher role shows them. Otherwise leave and line1 are
     * shown, and exit keeps whatever visibility it last had. For example, mode 1 with role 2 shows
     * leave, line2, line1 and exit.
     */
    public void show(int mode, int role){
        if(mode == 1 || role == 1){
            popupView.findViewById(R.id.ly_leave).setVisibility(View.VISIBLE);
            popupView.findViewById(R.id.line2).setVisibility(View.VISIBLE);
            if(role <= 1){
                popupView.findViewById(R.id.line1).setVisibility(View.GONE);
                popupView.findViewById(R.id.ly_exit).setVisibility(View.GONE);
            }else{
                popupView.findViewById(R.id.line1).setVisibility(View.VISIBLE);
                popupView.findViewById(R.id.ly_exit).setVisibility(View.VISIBLE);
            }
        }else{
            popupView.findViewById(R.id.ly_leave).setVisibility(View.VISIBLE);
            popupView.findViewById(R.id.line1).setVisibility(View.VISIBLE);
        }
        // 在指定的位置上显示PopupWindow
        showAtLocation(anchorView, Gravity.RIGHT | Gravity.BOTTOM,
                ScreenUtils.dip2px(context,5), (ScreenUtils.dip2px(context,43)) + SystemUtils.getSystemBarHeight((Activity) context));
    }

}
