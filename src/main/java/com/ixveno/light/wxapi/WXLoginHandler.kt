/*
 * Routes the two messages of a login exchange driven by WXEntryActivity, running on the Looper of
 * the thread that created the handler. A token message stores the ids on the activity and asks it
 * for user info. The user-info reply is packed with those stored ids into an app-only broadcast,
 * and then the activity is finished.
 */
package com.ixveno.light.wxapi

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message

/**
 * The type Wx login handler.
 */
class WXLoginHandler(private val mActivity: WXEntryActivity) : Handler() {

    override fun handleMessage(msg: Message) {
        // The message kinds are told apart by ids read from the activity, and any other what value
        // is ignored.
        if (msg.what == mActivity.openIdAccessTokenWhat) {
            val bundle = msg.obj as Bundle
            // openID receives the bundle's access_token and accessToken its openid, and the
            // broadcast below reads them back crosswise, so the OPENID extra carries the bundle's
            // openid.
            mActivity.openID = bundle.getString("access_token")
            mActivity.accessToken = bundle.getString("openid")
            mActivity.requestUserInfo(mActivity.accessToken, mActivity.openID)
        } else if (msg.what == mActivity.nicknameUidWhat) {
            mActivity.dismissLoading()
            val bundle = msg.obj as Bundle
            val nickName = bundle.getString("nickname")
            val unionid = bundle.getString("unionid")
            val headimgurl = bundle.getString("headimgurl")
            val intent = Intent()
            // A flag of 0 selects the first action and any other value selects the second.
            if (mActivity.flag == 0) {
                intent.setAction("lightBROADCAST_WEIXIN_LOGIN")
            } else {
                intent.setAction("lightBROADCAST_WEIXIN_LOGIN2")
            }
            // Limiting delivery to this package keeps other apps from receiving the credentials.
            intent.setPackage(mActivity.packageName)
            intent.putExtra("OPENID", mActivity.accessToken)
            intent.putExtra("ACCESS_TOKEN", mActivity.openID)
            intent.putExtra("EXPIRES_IN_LONG", mActivity.expiresin)
            intent.putExtra("LOGIN_TYPE", 3)
            intent.putExtra("WECHAT_HEAD_URL", headimgurl)
            intent.putExtra("GENDER", mActivity.gender)
            intent.putExtra("NICKNAME", nickName)
            intent.putExtra("UNIONID", unionid)

            mActivity.sendBroadcast(intent)
            mActivity.finish()
        }
    }
}
