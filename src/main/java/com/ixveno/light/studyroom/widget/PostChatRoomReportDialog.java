/*
 * Builds a bottom-anchored report dialog whose layout follows the current screen orientation and
 * whose heading reads differently for a video than for a user. The constructor stores its
 * arguments and then calls initView. initView inflates the layout and gives the cancel row and
 * each of the four reason rows its own listener object, each constructed with this dialog. It then
 * sets the window to full width, wrapped height, a light dim and a transparent background. Callers
 * register a ReportListener through setReportChatRoomListener; its single method, jubao, takes a
 * reason string.
 */
package com.ixveno.light.studyroom.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixveno.light.R;

public class PostChatRoomReportDialog extends BaseBottomSheet implements View.OnClickListener{

    private View contentView;
    private TextView reportTv, reportAdTv, reportAttachTv, reportSqTv, reportFdTv, cancelTv;
    ReportListener reportListener;
    int[] reasonIds = new int[]{R.string.report_broke_reason7, R.string.report_broke_reason8, R.string.report_broke_reason9, R.string.report_broke_reason10};
    Context context;
    private boolean isVideo;

    /**
     * isVideo and context are assigned before initView because it reads both.
     */
    public PostChatRoomReportDialog(@NonNull Context context, boolean isVideo) {
        super(context);
        this.isVideo = isVideo;
        this.context = context;
        initView();
    }

    public void setReportChatRoomListener(ReportListener reportListener) {
        this.reportListener = reportListener;
    }

    private void initView() {
        // Landscape inflates the horizontal layout, and any other orientation uses the default
        // one. Both layouts must contain every view id looked up below.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_report_dialog_horizontal, null);
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_report_dialog, null);
        }

        cancelTv = contentView.findViewById(R.id.cancel_tv);
        reportTv = contentView.findViewById(R.id.report_tv);
        // Only the heading text depends on isVideo; the reason rows are identical in both cases.
        if (isVideo) {
            reportTv.setText("举报该视频");
        } else {
            reportTv.setText("举报该用户");
        }
        reportAdTv = contentView.findViewById(R.id.report_ad_tv);
        reportAttachTv = contentView.findViewById(R.id.report_attach_tv);
        reportSqTv = contentView.findViewById(R.id.report_sq_tv);
        reportFdTv = contentView.findViewById(R.id.report_fd_tv);

        cancelTv.setOnClickListener(new ReportDismissListener(this));
        reportAdTv.setOnClickListener(new ReportReasonOneListener(this));
        reportSqTv.setOnClickListener(new ReportReasonTwoListener(this));
        reportAttachTv.setOnClickListener(new ReportReasonThreeListener(this));
        reportFdTv.setOnClickListener(new ReportReasonFourListener(this));

        //去除top divider
        View titleDivider = findViewById(context.getResources().getIdentifier("android:id/titleDivider", null, null));
        if (titleDivider != null) {
            titleDivider.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        // The content view is set before the window is tuned, so the layout parameters below apply
        // to the final content.
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (attributes != null) {
            // Full width with wrapped height makes the sheet span the screen edge to edge at the
            // bottom, behind a 0.1 dim.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.dimAmount = 0.1f;
            window.getDecorView().setPadding(0, 0,0, 0);
            window.setAttributes(attributes);
            // A transparent window background lets the inflated layout's own background define the
            // dialog's look.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public interface ReportListener {
        void jubao(String reason);
    }

    /**
     * Clicks are routed to the separate listener objects attached in initView, so this method does
     * nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
