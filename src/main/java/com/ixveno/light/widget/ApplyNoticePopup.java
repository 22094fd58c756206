/*
 * Full-screen popup that shows the live-room rules as HTML paragraphs and waits for the user to
 * agree. showPop records which item opened it and centers the popup over the given view. The agree
 * button's listener later reads that position back and passes it to the OnAgreeListener given at
 * construction. A second clickable view is wired to a separate date listener that also receives
 * this popup.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixveno.light.R;

public class ApplyNoticePopup extends PopupWindow {

    private Button agreeButton;
    private View modeView = null;

    OnAgreeListener listener;
    /**
     * Set by showPop and read by AgreeClickListener; it stays 0 until showPop is first called.
     */
    int selectedPosition = 0;

    public ApplyNoticePopup(Context context, OnAgreeListener listener) {

        super(context);
        this.listener = listener;
        initView(context);
    }

    public void showPop(View v, int index){
        selectedPosition = index;
        showAtLocation(v, Gravity.CENTER, 0, 0);
    }


    private View contentView;

    private void initView(Context context) {
        contentView = View.inflate(context, R.layout.popupwindow_liver_apply_notice, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With outside touches off and a match-parent size, taps outside the content do not close
        // the popup.
        setOutsideTouchable(false);
        setTouchable(true);
        setContentView(contentView);
        setAnimationStyle(R.style.Alpha_AnimationStyle);
        // A fully transparent drawable, argb(0,0,0,0), so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));

        agreeButton = (Button)contentView.findViewById(R.id.bt_liver_apply_agree);
        TextView textView = contentView.findViewById(R.id.tv_notice_content);
        textView.setText(Html.fromHtml("<p>1.自习室是Timing用户一起交流、学习的一种视频连线工具，使用过程中请保持自我保护意识；</p>\n" +
                "<p>2.严禁反党反政府、涉黄、谩骂、广告、骚扰等行为，如遇不良体验请狠狠举报；</p>\n" +
                "<p>3.严禁冒犯性、羞辱性、低俗、歧视性的语言和行为。严禁散布他人隐私，侵害他人合法权益；</p>\n" +
                "<p>4.严禁穿着暴露、露出纹身、睡觉、挂机、遮挡摄像头等行为；</p>\n" +
                "<p>5.为呵护青少年健康成长，Timing特推出青少年模式。在青少年模式下，视频、语音可能会被系统自动识别。若识别违规，将采取禁止使用自习室等强制措施；</p>\n" +
                "<p>以上行为（以及其他违法违规行为）一经发现，Timing官方将视情节轻重来对违规者进行强制下线、踢出自习室、封号、封设备处理，不接受申诉！</p>"));
        modeView = contentView.findViewById(R.id.yong_mode);
        modeView.setOnClickListener(new NoticeDateClickListener(ApplyNoticePopup.this));
        agreeButton.setOnClickListener(new AgreeClickListener(ApplyNoticePopup.this));
    }

    public interface OnAgreeListener{
        void onAgree(int selectPosition);
    }
}
