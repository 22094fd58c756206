/*
 * A report sheet built on BaseBottomSheet. The constructor inflates a landscape or portrait
 * layout, labels the report button for a video or a user, wires the cancel view and four option
 * views to listener objects that each hold this dialog, and places the window at the bottom at
 * full width. The ReportListener from setReportChatRoomListener is kept in a package-visible
 * field; this class never calls it.
 */
package com.ixveno.light.live.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixveno.light.R;

public class PostChatRoomReportDialog extends BaseBottomSheet implements View.OnClickListener {
    Context context;
    ReportListener reportListener;
    int[] reasonIds = new int[]{R.string.report_broke_reason7, R.string.report_broke_reason8, R.string.report_broke_reason9, R.string.report_broke_reason10};
    private View contentView;
    private TextView cancelTv, reportTv, reportAdTv, reportSqTv, reportAttachTv, reportFdTv;
    private boolean reportVideo;

    public PostChatRoomReportDialog(@NonNull Context context,boolean reportVideo) {
        super(context);
        this.reportVideo = reportVideo;
        this.context = context;
        // reportVideo and context must be assigned before this call, because initView reads both.
        initView();
    }

    public void setReportChatRoomListener(ReportListener listener) {
        reportListener = listener;
    }

    private void initView() {
        // Orientation is read once at construction; the dialog itself never re-inflates the layout
        // if the screen rotates later.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_report_dialog_horizontal, null);
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_report_dialog, null);
        }
        cancelTv = contentView.findViewById(R.id.cancel_tv);
        reportTv = contentView.findViewById(R.id.report_tv);
        // True gives the video wording and false the user wording; the text from the layout is
        // replaced either way.
        if (reportVideo) {
            reportTv.setText("举报该视频");
        } else {
            reportTv.setText("举报该用户");
        }
        reportAdTv = contentView.findViewById(R.id.report_ad_tv);
        reportAttachTv = contentView.findViewById(R.id.report_attach_tv);
        reportSqTv = contentView.findViewById(R.id.report_sq_tv);
        reportFdTv = contentView.findViewById(R.id.report_fd_tv);
        cancelTv.setOnClickListener(new ReportCancelClickListener(this));
        reportAdTv.setOnClickListener(new ReportOptionFirstListener(this));
        reportSqTv.setOnClickListener(new ReportOptionSecondListener(this));
        reportAttachTv.setOnClickListener(new ReportOptionThirdListener(this));
        reportFdTv.setOnClickListener(new ReportOptionFourthListener(this));
        // Looks up the platform title divider by name; when the lookup finds no view, this step is
        // skipped.
        View divideView = this.findViewById(context.getResources().getIdentifier("android:id/titleDivider", null, null));
        if (divideView != null) {
            divideView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        // This goes through BaseBottomSheet.setContentView, so if the layout has an ly_content
        // view it gets that class's sizing and tap-to-dismiss root.
        setContentView(contentView);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // BaseBottomSheet.onStart later sets dimAmount to 0, so this 0.1 holds only until the
            // dialog starts.
            lp.dimAmount = 0.1f;
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Empty: clicks are handled by the separate listener objects set in initView, not by this
     * method.
     */
    @Override
    public void onClick(View v) {
    }

    public interface ReportListener {
        void jubao(String text);
    }
}
