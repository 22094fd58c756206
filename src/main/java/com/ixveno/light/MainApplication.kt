package com.ixveno.light

import android.content.Intent
import com.meicam.sdk.NvsStreamingContext
import com.netease.nim.uikit.light.netease.IMCache
import com.netease.nim.uikit.message.attachment.CustomMessageParser
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.msg.MsgService
import com.ixveno.light.service.InitializeJobIntentService
import com.ixveno.light.session.SessionHelper
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.ForegroundTracker
import com.ixveno.lightlibrary.util.share.MainThreadPool

/**
 * The application object: BaseApplication plus the services that only the app knows of (NIM,
 * Meicam, X5).
 */
class MainApplication : BaseApplication() {

    override fun getListener(): ForegroundTracker.FrontBackListener {
        return object : ForegroundTracker.FrontBackListener {
            override fun onFront() {
                BaseApplication.isForeground = true
            }

            override fun onBack() {
                BaseApplication.isForeground = false
            }
        }
    }

    /**
     * Runs on BaseApplication's init thread, before JPush, JVerification, the routes and Bugly.
     */
    override fun initThirdService() {
        // NIM: the uikit's context and default notification settings, the parser of the app's
        // custom messages, forward and revoke filters
        IMCache.setContext(this)
        IMCache.setNotificationConfig(StatusBarNotificationConfig())
        NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(CustomMessageParser())
        SessionHelper.init()
        // Meicam: the shared streaming context
        NvsStreamingContext.init(this, null)
        // X5 web core and the storage directories
        InitializeJobIntentService.enqueWork(this, Intent())
    }

    companion object {
        fun getThreadPool(): MainThreadPool = BaseApplication.getThreadPool()

        /**
         * True (with a hint) while the user is in a study room, on its page or in its floating
         * window: no voice channel may be entered then.
         */
        @JvmStatic
        fun isLiveRoomOrTiming(): Boolean {
            if (BaseApplication.inLiveRoomPage || BaseApplication.isFloat) {
                BaseApplication.app.showToast(BaseApplication.app.getString(R.string.should_exit_live_room_tip), false)
                return true
            }
            return false
        }
    }
}
