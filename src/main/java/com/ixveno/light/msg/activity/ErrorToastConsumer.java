/*
 * Error handler for the image-compression chain in ReportActivity.submitReport: it hides the
 * loading indicator and shows the feedback-failed toast, leaving the activity open.
 */
package com.ixveno.light.msg.activity;

import io.reactivex.functions.Consumer;

import com.ixveno.light.R;

class ErrorToastConsumer implements Consumer<Throwable> {

  final ReportActivity activity;
  ErrorToastConsumer(ReportActivity reportActivity) {
    this.activity = reportActivity;
  }

  @Override
  public void accept(Throwable throwable) {
    activity.dismissLoading();
    activity.showToast(R.string.error_post_feedback_failed, false);
  }
}
