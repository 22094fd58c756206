/*
 * Edits the list of media clips for one template step, either the "我的1天" step or the "过程精彩" step.
 * The step and its first clips arrive through the launching Intent, and getList fills in missing
 * trim lengths and dates. The clips are shown in a RecyclerView between a title header and an
 * add-button footer. Taps on an item can move it up, delete it, set its date or time through a
 * picker, or open the editor; the album and editor screens return through onActivityResult. The
 * finish button checks the list, stores it in the step's dataList, posts a completion event and
 * closes.
 */
package com.ixveno.light.vlog.activity.createTemplate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixveno.light.R
import com.ixveno.light.vlog.adapter.TemplateDataAdapter
import com.ixveno.light.vlog.dataInfo.MediaItem
import com.ixveno.light.vlog.dataInfo.TemplateStep
import com.ixveno.light.vlog.mediaalbum.MediaAlbumActivity
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.common.EventCodes
import com.ixveno.lightlibrary.util.DensityUtils
import com.ixveno.lightlibrary.util.EventBusHelper
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow
import kotlinx.android.synthetic.main.activity_effort_one_day.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * 我的1天
 * 过程精彩
 */
class EffortOneDayActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * @param templateStepInfo 对应的Step内容（需要那些段落的片段）
         * @param list 跳转页面前默认选中的Path
         */
        fun launch(
            context: Context,
            templateStepInfo: TemplateStep,
            list: ArrayList<MediaItem>
        ) {
            // These two extra keys are read back in onCreate and getList, so the keys must stay
            // the same in both places.
            val intent = Intent(context, EffortOneDayActivity::class.java).apply {
                putExtra("step_info", templateStepInfo)
                putExtra("selected_media_path", list)
            }
            context.startActivity(intent)
        }
    }

    private var mTemplateStepInfo: TemplateStep? = null

    /**
     * Holds the item tapped most recently in onItemChildClick; request 101 in onActivityResult
     * uses it to find which entry to replace.
     */
    private var mTemplateDataInfo: MediaItem? = null

    val mOneDayFormat by lazy {
        SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
    }

    val mAchievementFormat by lazy {
        SimpleDateFormat("HH时mm分", Locale.getDefault())
    }

    /** The day that the 努力的过程 picker sets. */
    val mAchievementFormat2 by lazy {
        SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
    }

    /** The time that the 我的一天 picker sets. */
    val mOneDayFormat2 by lazy {
        SimpleDateFormat("HH时mm分", Locale.getDefault())
    }


    val mAdapter by lazy {
        TemplateDataAdapter()
    }

    /** 年选择器*/
    @JvmField
    internal var mBirthdayPv: TimePickerView? = null
    /** 时间选择器*/
    @JvmField
    internal var mOneDayPicker: OptionsPickerView<String>? = null

    /**
     * 显示Picker
     */
    private fun showPicker(templateDataInfo: MediaItem, textView: TextView) {
        // The range runs from 100 years before today up to today, so future dates cannot be
        // picked; the initial selection is the item's own date, or now when that date is 0.
        val selectedDate = Date()
        val startDate = Calendar.getInstance()
        startDate.time = selectedDate
        startDate.add(Calendar.YEAR, -100)
        val endDate = Calendar.getInstance()
        endDate.time = selectedDate
        val defaultDate = Calendar.getInstance().apply {

            //如果默认时间为空，则使用当前时间
            if (templateDataInfo.date == 0L)
                time = selectedDate
            else
                time = Date(templateDataInfo.date)
        }

        // A new picker is built on every tap, so the listener always holds the current item and
        // TextView; the type array shows only year, month and day.
        mBirthdayPv = TimePickerBuilder(this, EffortOneDayTimeSelectListener(this, templateDataInfo, textView))
            .setLayoutRes(R.layout.template_pickerview_time, EffortOneDayConfirmLayout(this))
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setDate(defaultDate)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isDialog(false)
            .setOutSideColor(ContextCompat.getColor(this, R.color.black40))
            .setBgColor(ContextCompat.getColor(this, R.color.black))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.color_eaeaea))
            .setTextColorOut(ContextCompat.getColor(this, R.color.gray_626262))
            .setContentTextSize(24)
            .setDividerColor(ContextCompat.getColor(this, R.color.gray_3D3D3D))
            .build()
        mBirthdayPv?.show()
    }

    /**
     * 显示底部的加号
     */
    private fun initFootView() {
        // Passing rv_data as parent with attachToRoot false gives the footer generated layout
        // params without attaching it, which the margin step below relies on.
        val footView = LayoutInflater.from(this)
            .inflate(R.layout.layout_template_add, rv_data, false)
        footView.findViewById<ImageView>(R.id.iv_add).setOnClickListener(this)
        mAdapter.addFooterView(footView)

        val footerParams = footView.layoutParams

        // The 13dp side margins are applied only when the params are LinearLayout.LayoutParams;
        // any other params type is left unchanged.
        if (footerParams is LinearLayout.LayoutParams) {
            footerParams.leftMargin = DensityUtils.dip2px(this, 13f)
            footerParams.rightMargin = DensityUtils.dip2px(this, 13f)
        }
    }


    /**
     * 监听软键盘事件
     */
    private fun setKeyBord() {
        // The listener is added to the whole window's decor view and is never removed here;
        // initHeaderView calls this only for the "我的1天" step.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardLayoutListener(this)
        )

    }

    /** 小时数据  */
    private var mHourList: List<String> = listOf(
        "12",
        "1",
        "2",
        "3",
        "4",
        "5",
        "6",
        "7",
        "8",
        "9",
        "10",
        "11"
    )

    /**
     * The first picker column holds the two half-day labels, and each label gets the same 12-hour
     * list in getOptions2.
     */
    private val mOptions1: List<String> by lazy {
        listOf(
            "上午",
            "下午"
        )
    }

    /** 分钟数据  */
    private var mMinuteList: MutableList<String> = ArrayList()


    /**
     * 显示退出确认弹窗
     */
    private var mCloseConfirmDlg: ConfirmPopupWindow? = null

    /**
     * The dialog is built once and then reused; confirming it finishes the screen without posting
     * any event, so edits are dropped.
     */
    private fun showCloseDlg() {
        if (mCloseConfirmDlg == null) {
            mCloseConfirmDlg = ConfirmPopupWindow.ConfirmPopupWindowBuilder(this)
                .setTitle(getString(R.string.template_close_confirm_msg))
                .setConfirmListener {
                    finish()
                }.build()
        }
        mCloseConfirmDlg?.showAtLocation(iv_finish, Gravity.CENTER, 0, 0)
    }

    private fun initData() {
        // Only the "我的1天" step uses the time format; every other step id gets
        // mAchievementFormat2.
        mAdapter.setDateFormat(if (mTemplateStepInfo?.stepId == "main_step_my_oneday") {
            mOneDayFormat2
        } else {
            mAchievementFormat2
        })
        mAdapter.setStepId(mTemplateStepInfo)
        // getList uses mTemplateStepInfo!!, so this call must come after onCreate has read
        // step_info.
        mAdapter.setNewData(getList(intent))
    }

    val mScreenHeight by lazy {
        resources.displayMetrics.heightPixels
    }

    /**
     * 向RecyclerView中添加头部
     */
    private fun initHeaderView() {

        // The view is inflated with no parent, so its layoutParams can still be null below; that
        // is why the height is set through a safe call.
        val headView =
            View.inflate(this, R.layout.layout_vertical_line_title, null)
        // Any other step id keeps the layout's default title and gets no keyboard listener.
        when (mTemplateStepInfo?.stepId) {
            "main_step_my_oneday" -> {
                headView.findViewById<TextView>(R.id.tv_function_title)
                    .setText(R.string.title_my_oneday)
                //我的1天，添加键盘输入事件
                setKeyBord()
            }
            "main_step_process_effort" -> {
                headView.findViewById<TextView>(R.id.tv_function_title)
                    .setText(R.string.template_process_effort)
            }
        }

        mAdapter.addHeaderView(headView)

        val headerParams = headView.layoutParams
        headerParams?.apply {
            height = DensityUtils.dip2px(this@EffortOneDayActivity, 106f)
        }
    }

    /**
     * The items are changed in place. When trimOut is 0, it becomes the clip length in the step's
     * units if that is shorter than defaultDuration; otherwise it becomes defaultDuration. For
     * example, with defaultDuration 5000, duration 3 gives 3000, while duration 10 (10000) or 0
     * gives 5000. A date of 0 becomes the current time.
     */
    private fun getList(intent: Intent?): ArrayList<MediaItem>? {
        val list = intent?.getSerializableExtra("selected_media_path") as? ArrayList<MediaItem>
        list?.forEach {
            if (it.trimOut == 0L) {
                var trimOut = false
                if (it.duration != 0L && it.duration * 1000 < mTemplateStepInfo!!.defaultDuration) {
                    it.trimOut = it.duration * 1000
                    trimOut = true
                }
                if (!trimOut) {
                    it.trimOut = mTemplateStepInfo!!.defaultDuration
                }

            }
            if (it.date == 0L) {
                it.date = System.currentTimeMillis()
            }
        }
        return list
    }

    override fun getTag(): String {
        return "创作模板--努力的过程/我的一天"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_effort_one_day)
        iv_close.setImageResource(R.drawable.template_back_icon)
        iv_close.setOnClickListener(this)
        iv_finish.visibility = View.VISIBLE
        iv_finish.setOnClickListener(this)

        // The cast has no null check, so the screen needs the step_info extra; it is read before
        // the header and data are set up because both depend on it.
        mTemplateStepInfo = intent.getSerializableExtra("step_info") as TemplateStep

        rv_data.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_data.adapter = mAdapter

        // Item child taps are handled by the helper passed here; onItemChildClick below does the
        // work for each child view.
        mAdapter.setOnItemChildClickListener(ItemClickForwarder(this))
        initHeaderView()
        initFootView()

        initData()
    }

    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {

        // position counts only data items, but view-level calls count the header rows too. With
        // one header, data position 2 is adapter position 3.
        val realPosition = adapter.headerLayoutCount + position

        mTemplateDataInfo = adapter.getItem(position) as MediaItem

        when (view?.id) {
            R.id.tv_shift_up -> {//上移一位
                // Position 0 is skipped because it has no item above it. The data is swapped
                // first, and notifyItemMoved then animates the move using the header-shifted
                // positions.
                if (position > 0 && adapter.data.size > 1) {
                    Collections.swap(mAdapter.data, position, position - 1)
                    mAdapter.notifyItemMoved(realPosition, realPosition - 1)
                }

            }
            R.id.tv_delete -> {//删除数据

                mAdapter.remove(position)
            }
            R.id.tv_date -> {//设置日期
                val viewByPosition = adapter.getViewByPosition(
                    realPosition,
                    R.id.tv_date
                ) as TextView

                // The "我的1天" step picks a time of day; the "过程精彩" step picks a calendar date.
                when (mTemplateStepInfo?.stepId) {
                    "main_step_my_oneday" ->
                        showOneDayPicker(mTemplateDataInfo!!, viewByPosition)
                    "main_step_process_effort" ->
                        showPicker(mTemplateDataInfo!!, viewByPosition)
                }


            }
            R.id.iv_play -> {//跳转剪辑页
                if (mTemplateDataInfo != null) {
                    // Request code 101 is matched in onActivityResult, which writes the edited
                    // item back over mTemplateDataInfo.
                    TemplateEditActivity.launch(this, mTemplateDataInfo!!,
                        mTemplateStepInfo!!.defaultDuration,101)
                }
            }
        }

    }


    /**
     * 点击添加按钮，跳转照片选择页面
     */
    private fun jumpMediaAlbum(num: Int) {
        // num limits how many items the album can return; request code 100 brings them back
        // through getList, which fills in their defaults.
        MediaAlbumActivity.launchForResult(this, num,100)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result or a missing Intent leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {

            when (requestCode) {
                100 -> {
                    val list = getList(data)
                    if (list != null) {
                        mAdapter.addData(list)
                    }

                }
                101 -> {
                    val templateDataInfo = data.getSerializableExtra("templateDataInfo") as MediaItem

                    // The entry is found by indexOf on the item saved at tap time, so it is
                    // located by equality with that object and not by a stored position.
                    val index = mAdapter.data.indexOf(mTemplateDataInfo)
                    mAdapter.data[index] = templateDataInfo
                    mAdapter.refreshNotifyItemChanged(index)

                }
            }


        }
    }

    /**
     * 通过OptionPicker给TemplateDataInfo设置时间
     */
    private fun showOneDayPicker(templateDataInfo: MediaItem, textView: TextView) {
        // The three columns are linked: half-day, then hour, then minute, built by getOptions2 and
        // getOptions3.
        mOneDayPicker = OptionsPickerBuilder(this, PickerTimeSelectListener(this, templateDataInfo, textView))
            .setLayoutRes(R.layout.template_pickerview_option, EffortOneDayLayoutBinder(this))
            .setOutSideColor(ContextCompat.getColor(this, R.color.black40))
            .isDialog(false)
            .setBgColor(ContextCompat.getColor(this, R.color.black))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.color_eaeaea))
            .setTextColorOut(ContextCompat.getColor(this, R.color.gray_626262))
            .setContentTextSize(24)
            .setDividerColor(ContextCompat.getColor(this, R.color.gray_3D3D3D))
            .build()
        val options1 = mOptions1
        val options2 = getOptions2(options1)
        val options3 = getOptions3(options2)
        mOneDayPicker?.setPicker(options1, options2, options3)
        mOneDayPicker?.show()
    }


    /**
     * The result has one entry per label in options1, and every entry is the same mHourList
     * reference. With two labels this gives 2 lists of 12 hours; index 0 in each list is "12".
     */
    private fun getOptions2(options1: List<String>): List<List<String>> {
        val mutableListOf = mutableListOf<List<String>>()
        options1.forEach {
            mutableListOf.add(mHourList)
        }
        return mutableListOf
    }


    /**
     * mMinuteList is filled once with "00" to "59" (60 strings). Each hour in each half-day then
     * gets that same list, giving 2 × 12 references.
     */
    private fun getOptions3(options2: List<List<String>>): List<List<List<String>>> {

        if (mMinuteList.isEmpty()) {
            for (i in 0..59) {
                val str = String.format("%02d", i)
                mMinuteList.add(str)
            }
        }
        val mutableListOf = mutableListOf<List<List<String>>>()
        options2.forEach {
            val i = mutableListOf<List<String>>()
            it.forEach { _ ->
                i.add(mMinuteList)
            }
            mutableListOf.add(i)
        }

        return mutableListOf
    }

    /**
     * super is not called, so the back key never closes the screen directly; only the dialog's
     * confirm does.
     */
    override fun onBackPressed() {
        showCloseDlg()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_add -> {
                // With maxCount 9 and 4 items, the album is opened with a limit of 5; with 9
                // items, only the hint is shown.
                val maxCount = mTemplateStepInfo!!.maxCount

                //剩余可以添加片段的数目
                val maxNum = maxCount - mAdapter.data.size

                if (maxNum <= 0) {
                    showToast(getString(R.string.template_add_max_hint, maxCount),false)
                } else {
                    jumpMediaAlbum(maxNum)
                }

            }

            R.id.iv_finish -> confirm()
            R.id.iv_close -> onBackPressed()
        }
    }

    /**
     * An unknown step id falls through and finishes without posting an event.
     */
    private fun confirm() {
        when (mTemplateStepInfo?.stepId) {

            "main_step_process_effort" -> {//完成“过程精彩”

                val size = mAdapter.data.size

                // The "过程精彩" step needs at least maxCount items. Since the add button stops at
                // maxCount, this means the list must be exactly full.
                if (size < mTemplateStepInfo!!.maxCount){
                    showToast(getString(R.string.template_clip_limit,mTemplateStepInfo!!.maxCount),false)
                    return
                }

                mTemplateStepInfo?.dataList = mAdapter.data
                EventBusHelper.post(
                    EffortOneDayFirstEvent(
                        this,
                        EventCodes.EVENT_PROCESS_EFFORT_FINISH,
                        mTemplateStepInfo
                    )
                )
            }
            "main_step_my_oneday" -> {//完成“我的1天”
                if (mAdapter.data.isEmpty()) {
                    showToast(
                        R.string.template_toast_string_1,
                        false
                    )
                    return
                }
                // forEach is inline, so the return inside it leaves confirm itself. An empty text
                // on any item shows a toast and skips both the event and finish.
                mAdapter.data.forEach {
                    if (TextUtils.isEmpty(it.text)) {
                        showToast(
                            R.string.template_toast_string_2,
                            false
                        )
                        return
                    }
                }


                // The adapter's data list itself is stored on the step that is posted, not a copy
                // made here.
                mTemplateStepInfo?.dataList = mAdapter.data
                EventBusHelper.post(
                    EffortOneDaySecondEvent(
                        this,
                        EventCodes.EVENT_MY_ONEDAY_FINISH,
                        mTemplateStepInfo
                    )
                )
            }
        }

        finish()
    }

    /** The Java listeners of this screen look its views up here. */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)
}
