/*
 * Applies a MyLiveBean to the my-live screen. It parses the waiting and rejected audit counts into
 * the activity's fields, refreshes the audit info through setCheckInfo, and then passes the whole
 * bean to setList.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.bean.MyLiveBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LiveMineDataHandler extends Lambda implements Function1 {
	public final void invoke(MyLiveBean it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		LiveMineActivity waitActivity = this.activity;
		String audit_wait_count = it.getAudit_wait_count();
		Intrinsics.checkExpressionValueIsNotNull(audit_wait_count, "it.audit_wait_count");
		// The counts arrive as strings. A non-numeric value throws NumberFormatException before
		// setCheckInfo and setList run.
		waitActivity.mAuditNum = Integer.parseInt(audit_wait_count);
		LiveMineActivity rejectActivity = this.activity;
		String audit_reject_count = it.getAudit_reject_count();
		Intrinsics.checkExpressionValueIsNotNull(audit_reject_count, "it.audit_reject_count");
		rejectActivity.mAuditFailNum = Integer.parseInt(audit_reject_count);
		this.activity.setCheckInfo();

		this.activity.setList(it);
	}

	@Override
	public Object invoke(Object p1) {
		invoke((MyLiveBean) p1);
		return Unit.INSTANCE;
	}

	LiveMineDataHandler(LiveMineActivity activity) {
		super(1);
		this.activity = activity;
	}

	private final LiveMineActivity activity;

}
