/*
 * Shows the customer-service message list. onCreate wires the back button, the input-row click and
 * the adapter, then loads data at once. Pulling at the top of the list calls requestData again,
 * which sends the current tailId with a feed callback and an error handler, or shows a network
 * toast when offline. Messages that arrive over the event bus with a matching code are appended to
 * the list.
 */
package com.ixveno.light.activity

import android.graphics.Color
import android.os.Bundle
import com.chad.library.adapter.base.listener.OnUpFetchListener
import com.ixveno.light.R
import com.ixveno.light.adapter.ServiceChatAdapter
import com.ixveno.light.api.HomeCall
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.EventMessage
import com.ixveno.lightlibrary.bean.FeedAndHelpListBean
import com.ixveno.lightlibrary.util.SystemUtils
import com.ixveno.lightlibrary.widget.TopToolbar
import kotlinx.android.synthetic.main.activity_customer_service.*

/**
 * @Describe: 在线客服界面
 */
class CustomerServiceActivity : BaseActivity() {

    /** 分页id **/
    var tailId = 0

    /** 数据适配器 **/
    val mAdapter by lazy {
        ServiceChatAdapter()
    }

    override fun getTag(): String {
        return "在线客服界面"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_service)
        setStatusBarColor(Color.parseColor("#FFFFFF"))
        setStatusBarTheme(true)
        top_view.setClickListerer(object : TopToolbar.ClickListerer {
            override fun back() {
                finish()
            }
        })

        ll_input_problem.setOnClickListener(CustomerServiceClickListener(this))
        list.adapter = mAdapter
        mAdapter.isUseEmpty = false
        mAdapter.upFetchModule?.isUpFetchEnable = true
        // Each up-fetch goes through requestData, so it uses whatever tailId holds at that moment.
        mAdapter.upFetchModule?.setOnUpFetchListener(object : OnUpFetchListener {
            override fun onUpFetch() {
                requestData()
            }

        })
        requestData()
    }

    /**
     * 请求数据
     */
    fun requestData() {
        if (SystemUtils.isNetworkAvailable()) {
            HomeCall.Companion.obtain.getFeedList(tailId, CustomerServiceFeedCallback(this), RequestErrorHandler(this))
        } else {
            showToast(R.string.net_error, false)
        }
    }

    override fun isRegisteredEventBus(): Boolean {
        return true
    }

    override fun onReceiveEvent(messageEvent: EventMessage<*>?) {
        messageEvent?.run {
            // Only this event code is handled. Its data is cast straight to FeedMessageBO, so any
            // other payload type under this code would throw ClassCastException.
            if (code == 1000000011) {
                mAdapter.addData(data as FeedAndHelpListBean.FeedMessageBO)
            }
        }
        super.onReceiveEvent(messageEvent)
    }
}
