/*
 * Routes taps in the upload share sheet to ShareDialogManager. The five share targets pass one
 * gate, the manager's shareHandled flag: only the first share tap after the sheet is shown starts
 * a share, and every share tap sets the flag. Cancel only hides the sheet and leaves the flag
 * alone.
 */
package com.ixveno.light.post.widget;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class ShareClickListener extends DebouncedClickListener{
    final ShareDialogManager shareManager;
    ShareClickListener(ShareDialogManager shareDialogManager){
        shareManager = shareDialogManager;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()){
            case R.id.ll_share_wechat_circle:
                // Example: tapping WeChat and then Weibo in one sheet runs share2Wechat and sets
                // the flag, so the Weibo tap finds it true and starts nothing.
                if (!shareManager.shareHandled){
                    shareManager.share2Moment();
                }
                shareManager.shareHandled = true;
                break;
            case R.id.ll_share_wechat:
                if (!shareManager.shareHandled){
                    shareManager.share2Wechat();
                }
                shareManager.shareHandled = true;
                break;
            case R.id.tv_cancel:
                shareManager.hideWindow();
                break;
            case R.id.ll_share_qq_zone:
                if (!shareManager.shareHandled){
                    shareManager.share2Qzone();
                }
                shareManager.shareHandled = true;
                break;
            case R.id.ll_share_qq:
                if (!shareManager.shareHandled){
                    shareManager.share2QQ();
                }
                shareManager.shareHandled = true;
                break;
            case R.id.ll_share_weibo:
                if (!shareManager.shareHandled){
                    shareManager.share2Weibo();
                }
                shareManager.shareHandled = true;
                break;
            default:
                break;
        }
    }
}
