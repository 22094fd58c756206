package com.ixveno.light.qa.dlg

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.ixveno.light.R
import com.ixveno.light.im.setOnTextChanged
import com.ixveno.light.network.QaRepository
import com.ixveno.light.qa.adapter.QaCommonAnswerAdapter
import com.ixveno.light.qa.bean.CommonAnswerBO
import com.ixveno.light.qa.bean.QaAnswerBO
import com.ixveno.light.qa.bean.QaInfoDetailBO
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.base.BaseDialog
import com.ixveno.lightlibrary.bean.EventMessage
import com.ixveno.lightlibrary.db.IMChannelHelper
import com.ixveno.lightlibrary.db.entity.IMChannel
import com.ixveno.lightlibrary.util.EventBusHelper
import com.ixveno.lightlibrary.util.ScreenUtils
import kotlinx.android.synthetic.main.dlg_qa_reply.*
import kotlinx.android.synthetic.main.dlg_qa_reply.view.*

class QaReplyDialog(var mActivity: BaseActivity) : BaseDialog(mActivity, true, null) {

    @JvmField var keyboardShown = false
    @JvmField var mQaInfoDetailBO: QaInfoDetailBO? = null
    // Callback supplied by show(). Each call to show() replaces it, so only the latest caller is
    // told about a successful answer. The default does nothing.
    private var mAnswerSuccess: (QaAnswerBO) -> Unit = {}

    val adapter by lazy { initAdapter() }
    private val mOnClick by lazy { initClickListener() }
    val deleteDlg by lazy(DeleteDlgFactory(this))

    override fun getLayoutResId(): Int = R.layout.dlg_qa_reply

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun preSetting() {
        super.preSetting()
        setDimAmount(0.6f)
    }

    // The row is removed only inside the repository's completion callback. If the delete never
    // reports success, the list keeps the answer.
    fun requestDelete(answerBO: CommonAnswerBO) {
        QaRepository.deleteCommonAnswer(mActivity, answerBO.id) {
            adapter.remove(answerBO)
        }
    }

    fun initAdapter() =
        QaCommonAnswerAdapter().apply {
            emptyBuilder = null
            // A tap puts the saved answer into the reply box; a long press offers to delete it.
            setOnItemClickListener(AnswerItemClickListener(this, this@QaReplyDialog))
            setOnItemLongClickListener(AnswerLongClickListener(this, this@QaReplyDialog))
            // The footer is inflated against rv_answer without being attached to it. Its taps go
            // to the same shared listener as the type icon and the confirm button.
            setFooterView(LayoutInflater.from(this@QaReplyDialog.context).inflate(R.layout.item_qa_common_answer_add, rv_answer, false).apply {
                setOnClickListener(mOnClick)
            })
            // Reading `adapter` for the first time runs this block, which also attaches the
            // adapter to the list.
            rv_answer.adapter = this
        }

    fun initClickListener() = ReplyDialogClickListener(this)

    fun requestAnswer() {
        // If no question is loaded, the request is skipped.
        val qId = mQaInfoDetailBO?.id ?: return
        // Leading and trailing whitespace is trimmed before the reply is sent.
        val content = et_reply.text.trim().toString()
        QaRepository.answerQa(mActivity, qId, content) {
            // On success the dialog closes first. The stored question then gets the returned
            // answer before the callback runs and the event is posted with that same question.
            dismiss()
            mQaInfoDetailBO?.answer = it
            mAnswerSuccess(it)
            //未回复数-1
            val unReplyCount = IMChannelHelper.getChannel(IMChannel.TYPE_QUESTION).unReplyCount - 1
            // The new count is the stored channel count minus one, so 3 unanswered becomes 2.
            IMChannelHelper.updateQaChannel(unReplyCount = unReplyCount)
            EventBusHelper.post(EventMessage(1000000000, mQaInfoDetailBO))
        }
    }

    private fun initData() {
        mRootView.tv_qa.text = mQaInfoDetailBO?.content
        // Old entries are cleared so they do not stay visible while the new list request is
        // pending.
        adapter.setNewData(null)
        requestData()
    }

    private fun requestData() {
        QaRepository.getCommonAnswerList {
            adapter.setNewData(it)
        }
    }

    private fun initView() {
        mRootView.iv_type.setOnClickListener(mOnClick)
        mRootView.tv_confirm.setOnClickListener(mOnClick)
        et_reply.setOnTextChanged {
            // Confirm is enabled whenever the box is non-empty. Whitespace alone also enables it,
            // even though requestAnswer trims it away.
            tv_confirm.isEnabled = !it.isNullOrEmpty()
        }
        setOnDismissListener {
            // The adapter is detached on dismiss. show() attaches it again.
            rv_answer.adapter = null
        }
    }

    private fun setKeyBoardListener() {
        mActivity?.apply {
            val height = ScreenUtils.getHeight(this)
            // A layout listener is added to the activity's decor view each time the dialog is
            // created. It uses the screen height read at that moment.
            window.decorView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this, height, this@QaReplyDialog))
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // While the hint image is showing, a touch only hides it and is consumed, so the views
        // below never receive it.
        if (mRootView.iv_hint.isShown) {
            mRootView.iv_hint.visibility = View.GONE
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreateDialog(mRootView: View) {
        super.onCreateDialog(mRootView)
        initView()
        setKeyBoardListener()
    }

    fun refresh() {
        requestData()
        // The scroll is requested right away, before the asynchronous list arrives.
        rv_answer.scrollToPosition(0)
    }

    fun show(qaInfoDetailBO: QaInfoDetailBO, answerSuccess: (QaAnswerBO) -> Unit) {
        show()
        rv_answer.adapter = adapter
        mAnswerSuccess = answerSuccess
        // Data reloads only when the question passed in is not equal to the stored one. Showing
        // the same question again keeps the current list.
        if (qaInfoDetailBO != mQaInfoDetailBO) {
            mQaInfoDetailBO = qaInfoDetailBO
            initData()
        }
    }

}
