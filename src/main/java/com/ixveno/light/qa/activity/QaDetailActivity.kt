/*
 * Shows one question room: its title, its question counts and a countdown to its end, above a
 * paged list of askers. The list pages through unanswered questions first and then through
 * answered ones. The room id from the launch intent drives both the room request and the list
 * requests. Room info arrives asynchronously and feeds setRoomInfo and setRoomTime, and the
 * countdown disposable is kept so the timer can be stopped when the room closes, times out or is
 * destroyed. Event bus messages adjust counts in place, or restart paging from the first
 * unanswered page.
 */
package com.ixveno.light.qa.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixveno.light.R
import com.ixveno.light.network.QaRepository
import com.ixveno.light.qa.adapter.QaInfoAdapter
import com.ixveno.light.qa.bean.QaInfoBO
import com.ixveno.light.qa.bean.QaInfoDetailBO
import com.ixveno.light.qa.bean.RoomInfo
import com.ixveno.light.qa.dlg.QaReportBtnDlg
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.EventMessage
import com.ixveno.lightlibrary.util.DateTimeUtils
import com.ixveno.lightlibrary.util.DateUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_qa_detail.*
import java.util.concurrent.TimeUnit

/**
 * @Name : QaDetailActivity
 * @Description : 答疑详情activity
 */
class QaDetailActivity : BaseActivity() {
    /**
     * Built on first use, and initQaAdapter also binds it to rv_qa, so it must not be touched
     * before setContentView.
     */
    @get:JvmName("getMQaAdapter2") val mQaAdapter: QaInfoAdapter by lazy { initQaAdapter() }
    @get:JvmName("getMReportDlg3") val mReportDlg: QaReportBtnDlg by lazy { QaReportBtnDlg(this) }
    /**
     * Falls back to 0 when the intent has no roomId extra; launch below always sets it.
     */
    private val mRoomId: Int by lazy { intent.getIntExtra("roomId", 0) }
    @JvmField var mRoomInfo: RoomInfo? = null
    /**
     * requestNotAnswerList pages with this counter and requestAnsweredList with mNotAnswerPage;
     * each restarts at 1 when its list ends.
     */
    @JvmField var mAnsweredPage = 1
    @JvmField var mNotAnswerPage = 1
    @JvmField var mDisposable: Disposable? = null
    /**
     * Becomes true once the unanswered list reports its end, which routes paging to the answered
     * list; the 1000000013 event clears it.
     */
    @JvmField var mIsNotAnswerEnd = false

    fun initQaAdapter(): QaInfoAdapter {
        val adapter = QaInfoAdapter()
        adapter.emptyBuilder?.let {
            it.emptyImgId = 0
            it.emptyTextStr = "答疑已创建成功，正在陆续曝光给更多用户\n所有的提问都会展示在此处，请耐心等候~"
            it.emptyTextSize = 12
            it.emptyTextColor = R.color.color_999999
        }
        // Paging continues the unanswered list, then the answered list, with no loading dialog
        // shown.
        adapter.loadMoreModule?.setOnLoadMoreListener {
            if (!mIsNotAnswerEnd) requestNotAnswerList(false)
            else requestAnsweredList()
        }
        adapter.setOnItemClickListener { _, _, position ->
            QaDetailListActivity.Companion.launch(this, adapter.data[position] as QaInfoBO)
        }
        // A long press opens the report dialog for that asker and returns true to consume the
        // event.
        adapter.setOnItemLongClickListener { _, view, position ->
            mReportDlg.setData(adapter.data[position] as QaInfoBO).show()
            true
        }
        rv_qa.adapter = adapter
        return adapter
    }

    /**
     * Used for the first load, so the loading dialog can appear only while the unanswered list is
     * still being paged.
     */
    fun requestQaList() {
        if (!mIsNotAnswerEnd) requestNotAnswerList(true)
        else requestAnsweredList()
    }

    private fun requestRoomInfo() {
        // A null result leaves the current room info and countdown as they are.
        QaRepository.getRoomDetail(mRoomId) {
            if (it != null) {
                mRoomInfo = it
                setRoomInfo()
                setRoomTime()
            }
        }
    }

    fun setRoomInfo() {
        mRoomInfo?.let {
            tv_title.text = it.title
            tv_qa_num.text = "共${it.total_detail_number}个问题,有${it.un_answer_detail_number}个未回答"
        }
    }

    fun setRoomTime() {
        mRoomInfo?.let {
            // State 2 is handled as closed: the close time is shown and any running countdown is
            // stopped.
            if (it.state == 2) {
                tv_end_time.text = ""
                tv_end_desc.text = "于${it.close_time}结束"
                mDisposable?.dispose()
                return
            }
            // end_time is parsed once into epoch milliseconds, and each tick compares it with the
            // current clock.
            val mills = DateTimeUtils.DATE_FORMAT_YMDHMS_EN.parse(it.end_time).time
            // Ticks at once and then every second, with updates delivered on the main thread.
            mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Counts whole seconds left, so an end 125500 ms away gives 125, which is
                        // then split by the two DateUtils helpers.
                        val totalS = (mills - System.currentTimeMillis()) / 1000
                        if (totalS > 0) tv_end_time.text = "${DateUtils.getTimeHour(totalS)}:${DateUtils.getMinSeconds(totalS)}"
                        else {
                            // Once the end passes, the timer stops and the room is fetched again
                            // so that its new state can be shown.
                            mDisposable?.dispose()
                            tv_end_time.text = ""
                            tv_end_desc.text = "答疑已结束"
                            requestRoomInfo()
                        }
                    }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before requestQaList, whose callback first creates the adapter
        // and binds it to rv_qa.
        setContentView(R.layout.activity_qa_detail)
        requestQaList()
        requestRoomInfo()
    }

    override fun onDestroy() {
        mDisposable?.dispose()
        super.onDestroy()
    }

    override fun getTag(): String {
        return "答疑详情页"
    }

    private fun requestNotAnswerList(isInit: Boolean = true) {
        // The dialog appears only for a first-page initial request; load-more and event-driven
        // reloads pass false.
        if (mAnsweredPage == 1 && isInit) showLoading()
        QaRepository.getQaNotAnswerList(mRoomId, mAnsweredPage, {
            // Page 1 replaces the whole list, so a reload drops old rows, while later pages are
            // appended.
            if (mAnsweredPage == 1) mQaAdapter.setNewData(it.list)
            else mQaAdapter.addData(it.list)
            dismissLoading()
            mAnsweredPage++
            if (it.is_end) {
                mQaAdapter.loadMoreComplete()
                // From here on, load-more asks for the answered list, and the counter is reset for
                // a later restart.
                mIsNotAnswerEnd = true
                mAnsweredPage = 1
                // An empty list offers no load-more, so the answered list is asked for here.
                if (mQaAdapter.data.isEmpty()) requestAnsweredList()
            } else mQaAdapter.loadMoreComplete()
        }, {
            // A failed first page reveals the empty layout with its creation message.
            if (mAnsweredPage == 1) mQaAdapter.emptyLayout?.visibility = View.VISIBLE
            mQaAdapter.loadMoreFail()
            dismissLoading()
        })
    }

    fun requestAnsweredList() {
        QaRepository.getQaAnsweredList(mRoomId, mNotAnswerPage, {
            // The answered askers follow the unanswered ones, so every page is appended.
            mQaAdapter.addData(it.list)
            dismissLoading()
            mNotAnswerPage++
            if (it.is_end) {
                // Reached only after both lists are exhausted, so the whole list stops loading
                // more.
                mQaAdapter.loadMoreEnd(true)
                mNotAnswerPage = 1
            } else mQaAdapter.loadMoreComplete()
        }, {
            if (mNotAnswerPage == 1) mQaAdapter.emptyLayout?.visibility = View.VISIBLE
            mQaAdapter.loadMoreFail()
            dismissLoading()
        })
    }

    override fun onReceiveEvent(eventMessage: EventMessage<*>?) {
        super.onReceiveEvent(eventMessage)
        when (eventMessage?.code) {
            // Both codes carry a QaInfoDetailBO; DeleteDetailAction posts 1000000001 after a
            // deletion.
            1000000000, 1000000001 -> {
                val data = eventMessage?.data as? QaInfoDetailBO
                if (data != null) {
                    mRoomInfo?.let {
                        // Each such event lowers the header's unanswered count by one.
                        it.un_answer_detail_number -= 1
                        setRoomInfo()
                    }
                    // Finds the first row whose asker matches question_user_id, lowers its
                    // unanswered count, copies any answer and refreshes the row. The bare return
                    // then leaves onReceiveEvent, so no later row is touched.
                    mQaAdapter.data.forEachIndexed { position, any ->
                        any as QaInfoBO
                        if (any.detail.question_user_id != data.question_user_id) return@forEachIndexed
                        any.no_answer_detail_number -= 1
                        data.answer?.let { any.detail.answer = it }
                        mQaAdapter.refreshNotifyItemChanged(position)
                        return
                    }
                }
            }
            1000000013 -> {
                val data = eventMessage?.data as? Int
                if (data != null) {
                    // Any Int payload restarts paging at the first unanswered page without a
                    // dialog, and that page then replaces the whole list.
                    mIsNotAnswerEnd = false
                    mAnsweredPage = 1
                    mNotAnswerPage = 1
                    requestNotAnswerList(false)
                }
            }
        }
    }

    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    override fun isRegisteredEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * Stores the room id that mRoomId reads back.
         */
        fun launch(context: Context, roomId: Int) {
            val intent = Intent(context, QaDetailActivity::class.java)
            intent.putExtra("roomId", roomId)
            context.startActivity(intent)
        }
    }
}
