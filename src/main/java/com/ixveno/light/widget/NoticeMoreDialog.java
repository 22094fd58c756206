/*
 * Builds a full-width bottom menu from BaseDialog's hooks. onCreateDialog wires three rows: report
 * goes to a NoticeMoreClickListener that holds this dialog and so can reach context, relateType,
 * relatedId and reportDlg; delete goes to the caller's listener; cancel dismisses.
 * setOnDeleteClickListener must be called before the views are created, because the listener is
 * read only then.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseDialog;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

/**
 * Bottom menu of one notice: report what it is about (relateType, relatedId) or delete it. The
 * delete tap goes to the listener set with setOnDeleteClickListener.
 */
public class NoticeMoreDialog extends BaseDialog {

    final Context context;
    final int relateType;
    final long relatedId;
    ReportDlg reportDlg;
    private View.OnClickListener deleteListener;

    public NoticeMoreDialog(Context context, int relateType, long relatedId) {
        super(context, true, null);
        this.context = context;
        this.relateType = relateType;
        this.relatedId = relatedId;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dlg_notice_more;
    }

    @Override
    public int getWidth() {
        // -1 equals MATCH_PARENT, so the menu spans the full width.
        return -1;
    }

    @Override
    public int getHeight() {
        return -2;
    }

    @Override
    public void onCreateDialog(View mRootView) {
        mRootView.findViewById(R.id.tv_report_dlog).setOnClickListener(new NoticeMoreClickListener(this));
        mRootView.findViewById(R.id.tv_del_dlog).setOnClickListener(deleteListener);
        mRootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public NoticeMoreDialog setOnDeleteClickListener(View.OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
        return this;
    }
}
