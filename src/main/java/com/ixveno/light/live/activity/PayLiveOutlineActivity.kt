/*
 * Edits the section outline of a paid live course and returns the changes to the screen that
 * launched it. launch copies the caller's courses into an intent, along with pending add, edit and
 * delete lists and a page number. resolveIntent reads these back in onCreate before bindView hands
 * the course list to the adapter. Saving through clickRight rebuilds the add list, appends changed
 * sections to the edit list and returns everything as the activity result. Leaving while any row
 * is filled first asks for confirmation, and the dialog's buttons either discard or save.
 */
package com.ixveno.light.live.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.ixveno.light.R
import com.ixveno.light.live.adapter.LiveOutlineAdapter
import com.ixveno.light.live.bean.LiveCourse
import com.ixveno.light.live.api.LiveRepository
import com.ixveno.light.post.imageeditor.widget.itemdecorator.CommonPaddingItemDecoration
import com.ixveno.light.widget.DrawableCenterTextView
import com.ixveno.light.widget.MyRecyclerView
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.util.DensityUtils
import com.ixveno.lightlibrary.util.SystemUtils
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow
import com.ixveno.lightlibrary.listener.NoDoubleClickListener
import com.ixveno.lightlibrary.widget.TopToolbar

class PayLiveOutlineActivity: BaseActivity(), TopToolbar.ToolbarClickListener {
    /**
     * Holds the page number carried in from the launcher, which is returned unchanged; only page 1
     * can trigger a server load in onCreate.
     */
    var mPage = 1
    /**新增的节数列表**/
    private var mAdd: ArrayList<LiveCourse> = ArrayList()
    /**修改的节数列表**/
    var mEdit: ArrayList<LiveCourse> = ArrayList()
    /**删除的节数列表**/
    var mDel: ArrayList<String> = ArrayList()
    val mLiveId: String by lazy { intent.getStringExtra("liveId") ?: "" }
    val noDoubleClickListener: NoDoubleClickListener by lazy {
        object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The cap counts adapter rows, so the tenth row is the last one allowed and a
                // further tap only shows a toast.
                if (mAdapter.data.size >= 10) {
                    showDarkToast("至多只能添加10节哦")
                    return
                }

                mAdapter.start(LiveCourse("", "", "", 0))
                // Once the list holds three to ten rows, the RecyclerView gets a fixed 504dp
                // height; the layout params are assigned back so the new height takes effect.
                if (mAdapter.data.size  in 3..10) {
                    this@PayLiveOutlineActivity.findViewById<MyRecyclerView>(R.id.rv_outline).layoutParams.apply {
                        height = DensityUtils.dp2px(504F).toInt()
                        this@PayLiveOutlineActivity.findViewById<MyRecyclerView>(R.id.rv_outline).layoutParams = this
                    }
                }
            }
        }
    }
    val mAdapter: LiveOutlineAdapter by lazy(LiveOutlineAdapterProvider(this))
    val mCourseList: ArrayList<LiveCourse> = ArrayList()
    /**
     * The left button leaves through super.onBackPressed, which skips the filled-row check in
     * onBackPressed. The right button saves through clickRight, which finishes only when every row
     * is complete.
     */
    private val confirmPopupWindow: ConfirmPopupWindow by lazy {
        ConfirmPopupWindow(this).apply {
            setLeftClickListener {
                this.dismiss()
                super.onBackPressed()
            }
            setRightClickListener {
                this.dismiss()
                clickRight()
            }
        }
    }

    override fun getTag(): String {
        return "编写本套Live提纲"
    }

    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    private fun bindView() {
        this@PayLiveOutlineActivity.findViewById<TopToolbar>(R.id.toolbar).setClickListerer(this)
        this@PayLiveOutlineActivity.findViewById<DrawableCenterTextView>(R.id.dct_add).setOnClickListener(noDoubleClickListener)
        this@PayLiveOutlineActivity.findViewById<MyRecyclerView>(R.id.rv_outline).adapter = mAdapter
        mAdapter.setNewData(mCourseList)
        this@PayLiveOutlineActivity.findViewById<MyRecyclerView>(R.id.rv_outline).addItemDecoration(
            CommonPaddingItemDecoration(
                0, 0, DensityUtils.dp2px(3F).toInt(),
                0, 0, DensityUtils.dp2px(8F).toInt(), 1, 0
            )
        )
    }

    private fun checkIsAnyFilled(): Boolean {
        var isAnyFilled = false
        // return@lit only ends the lambda for the current row, so every row is still visited. The
        // result is true if any row has a start time, a title or a nonzero unit count.
        mCourseList.forEach lit@{
            if (it.start_time.isNotEmpty() || it.title.isNotEmpty() || it.total_unit != 0) {
                isAnyFilled = true
                return@lit
            }
        }
        return isAnyFilled
    }

    private fun checkIsComplete() : Boolean {
        var  isComplete = true
        mCourseList.forEach lit@{
            // A row is incomplete when it has no start time, no title or zero units, so a freshly
            // added blank row blocks saving.
            if (it.start_time.isEmpty() || it.title.isEmpty() || it.total_unit == 0) {
                isComplete = false
                return@lit
            }
        }
        return isComplete
    }

    private fun getStartTimeRule() {
        // StartTimeSetter receives the rule that the repository returns for this activity.
        LiveRepository.getTimeRule(this, StartTimeSetter(this))
    }

    /**
     * 获取前一页传递过来的课程列表数据
     */
    @Suppress("UNCHECKED_CAST")
    private fun resolveIntent() {
        val list = intent.getParcelableArrayListExtra<LiveCourse>("courseList") ?: ArrayList()
        mCourseList.clear()
        mCourseList.addAll(list)
        // A blank row is added so the editor never opens empty; that row counts as neither filled
        // nor complete.
        if (mCourseList.isEmpty()) {
            mCourseList.add(LiveCourse("", "", "",0))
        }

        mPage = intent.getIntExtra("page", 1)
        mAdd = intent.getParcelableArrayListExtra("addList") ?: ArrayList()
        mEdit = intent.getParcelableArrayListExtra("editList")
        mDel = intent.getSerializableExtra("delList") as ArrayList<String>
    }

    override fun clickLeft() {
        onBackPressed()
    }

    override fun clickRight() {
        super.clickRight()
        if (checkIsComplete()) {
            // The new sections are all in mCourseList, so the add list is rebuilt from it on every save.
            mAdd.clear()
            // Rows without a course_id go to the add list. Existing rows marked as edited are
            // copied to the edit list and have their mark cleared, so they are not appended again
            // on a later save unless edited again.
            mCourseList.forEach {
                val liveCourse = LiveCourse(it.course_id, it.title, it.start_time, it.total_unit)
                if (it.course_id.isEmpty()) {  // 该节数是新建的，保存到addList中等待提交
                    mAdd.add(liveCourse)
                } else{
                    if(it.isEdit != 0){
                        mEdit.add(liveCourse)
                        it.isEdit=0
                    }
                }
            }
            val intent = Intent()
            intent.putExtra("courseList", mCourseList)
            intent.putExtra("addList", mAdd)
            intent.putExtra("editList", mEdit)
            intent.putExtra("delList", mDel)
            intent.putExtra("page", mPage)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }else {
            // The adapter flags the incomplete rows, and no result is returned.
            mAdapter.pressComplete()
            showDarkToast("你还有信息没有填写完")
        }
    }

    override fun onBackPressed() {
        // A second back press while the dialog is showing leaves without asking again.
        if (confirmPopupWindow.isShowing) {
            super.onBackPressed()
        } else {
            if (checkIsAnyFilled()) {
                confirmPopupWindow.show()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Color.WHITE)
        setStatusBarTheme(true)
        setContentView(R.layout.pay_live_outline_activity)
        resolveIntent()
        bindView()
        getStartTimeRule()
        // Loads from the server only for a known live on page 1 whose first row has no course_id,
        // as with the blank placeholder row.
        if (mLiveId.isNotEmpty() && mPage == 1 && mCourseList.isNotEmpty() && mCourseList.size > 0 && mCourseList[0].course_id.isEmpty()) {
            requestData()
        }
    }

    fun requestData() {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.network_is_not_available, false)
        } else {
            showLoading()
            LiveRepository.getPayLiveCourseList(this, mLiveId, mPage,
                    LiveCourseLoadCallback(this))
        }
    }

    companion object {
        fun launch(context: BaseActivity, courseList: ArrayList<LiveCourse>, liveId: String, addList: ArrayList<LiveCourse>,
                   editList: ArrayList<LiveCourse>, delList:ArrayList<String>, page: Int) {
            val list = ArrayList<LiveCourse>()
            // Each course is rebuilt from its id, title, start time and unit count, so this screen
            // edits new objects and not the caller's own.
            courseList.forEach { list.add(LiveCourse(it.course_id, it.title, it.start_time, it.total_unit)) }
            val intent = Intent(context, PayLiveOutlineActivity::class.java)
            intent.putExtra("courseList", list)
            intent.putExtra("liveId", liveId)
            intent.putExtra("addList", addList)
            intent.putExtra("editList", editList)
            intent.putExtra("delList", delList)
            intent.putExtra("page", page)
            context.startActivityForResult(intent, REQUEST_CODE)
        }

        const val REQUEST_CODE = 132
    }
}
