/*
 * Server callback for a report post. Both outcomes hide the loading indicator; errors then go to
 * the BaseObserver handling, and success closes ReportActivity.
 */
package com.ixveno.light.msg.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class ReportCallback extends BaseObserver<BaseBean> {

  final ReportActivity activity;
  ReportCallback(ReportActivity reportActivity) {
    this.activity = reportActivity;
  }

  @Override
  public void onError(int code, String msg) {
    activity.dismissLoading();
    super.onError(code, msg);
  }

  @Override
  public void onSuccess(BaseBean baseBean) {
    activity.dismissLoading();
    activity.finish();
  }
}
