// Stand-in for the Alivc Conan SDK (not on any registry): what a reporter tells its owner.
package com.alivc.conan.event;

public interface AlivcEventReporterListener {
    void OnStsExpired(AlivcEventReporter reporter);

    void onEventReportErrorOccur(AlivcEventReporter reporter, int errorCode);

    void onStsWillExpireSoon(AlivcEventReporter reporter, long surplusSeconds);
}
