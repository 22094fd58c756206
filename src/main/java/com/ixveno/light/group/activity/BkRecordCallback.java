/*
 * Observer for a bk request from the create click listener. It copies share data into the activity
 * only when the response reports a result. On completion it opens the share dialog unless that
 * result was reported as failed.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.group.bean.BKBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class BkRecordCallback extends BaseObserver<BKBean> {
    final BkCreateClickListener parent;
    /**
     * Set in onNext when a non-null response has no result; it stops onComplete from opening the
     * share dialog.
     */
    private boolean resultFailed;

    BkRecordCallback(BkCreateClickListener bkCreateClickListener) {
        this.parent = bkCreateClickListener;
    }

    @Override
    public void onSuccess(BKBean bKBean) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (!this.resultFailed) {
            this.parent.activity.showShareDialog();
        }
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        this.parent.activity.showToast("补卡失败", false);
    }

    @Override
    public void onNext(BKBean bKBean) {
        super.onNext(bKBean);
        // A null response changes nothing here, so resultFailed stays false and onComplete still
        // opens the dialog.
        if (bKBean != null) {
            if (bKBean.isResult()) {
                this.parent.activity.shareContent = bKBean.getDesc();
                this.parent.activity.shareUrl = bKBean.getWebUrl();
                this.parent.activity.shareImageUrl = bKBean.getImageUrl();
                this.parent.activity.shareTitle = bKBean.getTitle();
                return;
            }
            this.resultFailed = true;
            this.parent.activity.showToast("补卡失败", false);
        }
    }
}
