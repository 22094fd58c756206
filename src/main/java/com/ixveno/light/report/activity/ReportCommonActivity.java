/*
 * Submits a general report. Each value taken from the intent is held in a Lazy built from a
 * provider bound to this activity, so the intent is read on first use, here when submitReport
 * runs. submitReport passes all of them, with the description and image ids, to ReportRepository
 * along with a FinishCommonAction completion.
 */
package com.ixveno.light.report.activity;

import com.ixveno.lightlibrary.http.ReportRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 举报 (route ACTIVITY_REPORT): the reason picked in the report dialog, a description and images,
 * sent with the reported item's fields from the intent.
 */
public final class ReportCommonActivity extends BaseReportActivity {
    private final Lazy reportType = LazyKt.lazy(new ReportTypeProvider(this));
    private final Lazy relateId = LazyKt.lazy(new RelateIdProvider(this));
    private final Lazy relateType = LazyKt.lazy(new RelateTypeProvider(this));
    private final Lazy reportedUserId = LazyKt.lazy(new ReportedUserIdProvider(this));
    private final Lazy reasonId = LazyKt.lazy(new ReasonIdProvider(this));
    private final Lazy reasonText = LazyKt.lazy(new ReasonTextProvider(this));
    private final Lazy chatIds = LazyKt.lazy(new ChatIdsProvider(this));
    private final Lazy channelName = LazyKt.lazy(new ChannelNameProvider(this));

    @Override
    public String getReason() {
        // The reason text comes from an intent provider, unlike report screens that return a fixed
        // reason.
        return (String) reasonText.getValue();
    }

    @Override
    public void submitReport(String desc, String imgIds) {
        // Each cast must match what its provider returns. A mismatch fails with ClassCastException
        // only at submit time.
        ReportRepository.INSTANCE.report(this, (Integer) reportType.getValue(), (String) relateId.getValue(),
                (Integer) relateType.getValue(), (Integer) reportedUserId.getValue(), (Integer) reasonId.getValue(),
                getReason(), desc, imgIds, (String) chatIds.getValue(), (String) channelName.getValue(),
                new FinishCommonAction(this));
    }
}
