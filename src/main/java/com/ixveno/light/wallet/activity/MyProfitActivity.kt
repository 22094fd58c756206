/*
 * Shows a two-page wallet profit screen: the first page lists income records and the second lists
 * withdrawal records, each in its own RecyclerView placed in a ViewPager that is bound to a tab
 * indicator. Each page keeps its own state: year, month, query-all flag, tail id and is-load flag.
 * Most of these are public JvmField fields, so the handler and listener objects built with this
 * activity can read and set them. onCreate sets both pages to the current month and builds both
 * lists before the pager, then requests wallet info. The first record request for each page is
 * made from the pager's scroll callback, and the update methods add month group headers and
 * refresh the list.
 */
package com.ixveno.light.wallet.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.adapter.CommonPagerAdapter
import com.ixveno.light.bean.WalletInfoBean
import com.ixveno.light.wallet.WalletRepository
import com.ixveno.light.wallet.adapter.MyExtractAdapter
import com.ixveno.light.wallet.adapter.MyIncomeAdapter
import com.ixveno.light.wallet.decoration.GroupItem
import com.ixveno.light.wallet.decoration.GroupItemClickListener
import com.ixveno.light.wallet.decoration.GroupItemDecoration
import com.ixveno.light.wallet.widget.SelectDateDialog
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.util.DateTimeUtils
import com.ixveno.lightlibrary.util.SystemUtils
import com.ixveno.lightlibrary.widget.TopToolbar
import com.ixveno.lightlibrary.widget.magicindicator.MagicIndicator
import com.ixveno.lightlibrary.widget.magicindicator.ViewPagerHelper
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import java.util.ArrayList
import java.util.Calendar

class MyProfitActivity : BaseActivity() {

    /**
     * Root views inflated by the two init methods; the update methods look up their inner
     * RecyclerView by id.
     */
    lateinit var incomeList: View
    lateinit var extractList: View
    /**
     * Month group headers drawn over each list; they are created in the init block, so they exist
     * before onCreate runs.
     */
    lateinit var incomeGroupList:ArrayList<GroupItem>
    lateinit var extractGroupList:ArrayList<GroupItem>

    //标题
    var typeTabTitle = arrayOf("收入明细", "提现明细")

    var walletInfo: WalletInfoBean.WalletInfoBO? = null

    /**
     * Year and month (1–12) that the income page shows; the getFirstDay call and the date dialog
     * take both of them.
     */
    @JvmField
    var incomeYear: Int = 0
    @JvmField
    var incomeMonth: Int = 0
    /**
     * When true, updateIncomeGroupItem appends a header on every call; when false it adds one only
     * while the list is empty.
     */
    @JvmField
    var incomeQueryAll = false

    @JvmField
    var incomeNextMonth: Long = 0

    /**
     * Sent with every getIncomeRecord call next to the month start time.
     */
    @JvmField
    var incomeTailId = 0

    // whether the income tab has already requested its first month
    private var incomeIsLoad = false


    @JvmField
    var extractYear: Int = 0
    @JvmField
    var extractMonth: Int = 0
    @JvmField
    var extractQueryAll = false
    @JvmField
    var extractNextMonth: Long = 0

    // whether the extract tab has already requested its first month
    private var extractIsLoad = false

    @JvmField
    var incomeLastIsEnd = true
    @JvmField
    var extractLastIsEnd = true

    @JvmField
    var extractTailId = 0


    /**
     * The order matters here: the list views must exist before initViewPager hands viewList to the
     * pager adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen(false)
        setStatusBarColor(Color.parseColor("#FFFFFF"))
        setStatusBarTheme(true)
        setContentView(R.layout.activity_my_profit)
        // Calendar.MONTH counts from zero, so the +1 gives 1–12; for example, March reads as 2 and
        // is stored as 3.
        incomeYear = Calendar.getInstance().get(Calendar.YEAR)
        incomeMonth = Calendar.getInstance().get(Calendar.MONTH) + 1

        extractYear = Calendar.getInstance().get(Calendar.YEAR)
        extractMonth = Calendar.getInstance().get(Calendar.MONTH) + 1

        initIncomeRecyclerView()
        initExtractRecyclerView()
        initIndicator()
        initViewPager()
        findViewById<TopToolbar>(ViewIds.toolbar).setClickListerer(ProfitToolbarListener(this))
        findViewById<TextView>(ViewIds.tv_get_cash).setOnClickListener(WithdrawClickListener(this))

        // Only wallet info is requested here; each page's records are requested by the pager
        // scroll callback.
        requestData()
    }

    private fun initViewPager() {
        findViewById<ViewPager>(ViewIds.vp_list).adapter = CommonPagerAdapter(this, viewList)
        findViewById<ViewPager>(ViewIds.vp_list).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {}
            // This runs on every scroll step, so each is-load flag limits that page's first-month
            // request to once. Any position other than 0 counts as the withdrawal page.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (position == 0) {
                    if (!incomeIsLoad){
                        // Asks for records of the month that starts at getFirstDay for the chosen
                        // year and month, narrowed to Int for the repository call.
                        requestIncomeData(DateTimeUtils.getFirstDay(incomeYear, incomeMonth).toInt())
                        incomeIsLoad=true
                    }
                } else {
                    if (!extractIsLoad){
                        requestExtractData(DateTimeUtils.getFirstDay(extractYear, extractMonth).toInt())
                        extractIsLoad=true
                    }
                }
            }
        })
        // Links the tab indicator to the pager so that tab taps and swipes stay in step.
        ViewPagerHelper.bind(findViewById(ViewIds.mi_type), findViewById(ViewIds.vp_list))
    }

    /**
     * 加载钱包数据信息
     */
    private fun requestData() {
        // Without a network there is no loading state and no request, only a toast.
        if (SystemUtils.isNetworkAvailable()) {
            showLoading()
            WalletRepository.INSTANCE.getWalletInfo(MyProfitWalletInfoHandler(this), MyProfitErrorHandler(this))
        } else {
            showToast(R.string.net_error, false)
        }
    }

    /**
     * Filled in the order the init methods run, so income is page 0 and withdrawals are page 1.
     */
    private val viewList = ArrayList<View>()
    var type = 1
    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = ProfitTabNavigatorAdapter(this)
        val indicator = findViewById<MagicIndicator>(ViewIds.mi_type)
        indicator.navigator = commonNavigator
    }

    private fun initIncomeRecyclerView() {
        incomeList = LayoutInflater.from(this).inflate(R.layout.layout_common_recyclerview, null)
        val list = incomeList.findViewById<RecyclerView>(R.id.list)
        val linearLayoutManager = LinearLayoutManager(this)
        list.layoutManager = linearLayoutManager
        // This first use of the lazy incomeAdapter creates it.
        list.adapter = incomeAdapter

        //header & group
        val vItem = LayoutInflater.from(this).inflate(R.layout.layout_profit_head_view, null)
        // The same header view is used by the decoration and added to the adapter, so the
        // decoration and the header stay one view.
        val groupItemDecoration = GroupItemDecoration(this, vItem, ProfitGroupDecorator(this))
        list.addItemDecoration(groupItemDecoration)
        list.addOnItemTouchListener(GroupItemClickListener(groupItemDecoration, IncomeGroupItemListener(this)))
        incomeAdapter.addHeaderView(vItem)

        //load more
        incomeAdapter.loadMoreModule?.setOnLoadMoreListener(IncomeLoadMoreListener(this))
        // Added after setup, so the pager receives a fully configured page.
        viewList.add(incomeList)
    }

    private fun initExtractRecyclerView() {
        extractList = LayoutInflater.from(this).inflate(R.layout.layout_common_recyclerview, null)
        val list = extractList.findViewById<RecyclerView>(R.id.list)
        // Two columns, so withdrawal items show two per row.
        val gridLayoutManager = GridLayoutManager(this, 2)
        list.layoutManager = gridLayoutManager
        list.adapter = extractAdapter

        val adapter = extractAdapter
        // The empty-state builder may be null; the empty image and text ids are set only when it
        // exists.
        val emptyBuilder = adapter.emptyBuilder
        if (emptyBuilder != null) {
            emptyBuilder.emptyImgId = 0
            emptyBuilder.emptyTextId = R.string.empty_album
        }

        //header & group
        val vItem = LayoutInflater.from(this).inflate(R.layout.layout_profit_head_view, null)
        // Becomes item decoration 0 on this list, which updateExtractGroupItem depends on.
        val groupItemDecoration = GroupItemDecoration(this, vItem, ProfitGroupBinder(this))
        list.addItemDecoration(groupItemDecoration)
        list.addOnItemTouchListener(GroupItemClickListener(groupItemDecoration, ExtractGroupItemListener(this)))

        //load more
        extractAdapter.loadMoreModule?.setOnLoadMoreListener(ExtractLoadMoreListener(this))
        viewList.add(extractList)
    }


    /**
     * When offline, the failed load-more and data-error states stop the adapter's loading
     * indicator before the toast shows.
     */
    fun requestExtractData(time: Int) {
        if (SystemUtils.isNetworkAvailable()) {
            WalletRepository.INSTANCE.getExtractRecord(time, extractTailId, ExtractLoadHandler(this), MyProfitRecordErrorHandler(this))
        } else {
            extractAdapter.loadMoreFail()
            extractAdapter.setDataError()
            showToast(R.string.net_error, false)
        }
    }

    /**
     * Same flow as requestExtractData, but for income, with its own tail id and handlers.
     */
    fun requestIncomeData(time: Int) {
        if (SystemUtils.isNetworkAvailable()) {
            WalletRepository.INSTANCE.getIncomeRecord(time, incomeTailId, IncomeLoadHandler(this), MyProfitListErrorHandler(this))
        } else {
            incomeAdapter.loadMoreFail()
            incomeAdapter.setDataError()
            showToast(R.string.net_error, false)
        }
    }


    /**
     * Lazy, so each adapter is built when an init method first touches it and then reused for the
     * activity's lifetime.
     */
    val incomeAdapter by lazy {
        MyIncomeAdapter()
    }
    val extractAdapter by lazy {
        MyExtractAdapter()
    }

    /**
     * A type of 0 opens the dialog on the income page's year and month; any other value opens it
     * for the withdrawal page, each with its own change handler.
     */
    fun showSelectDateDialog(type: Int) {
        if (type == 0) {
            val selectDateDialog = SelectDateDialog(this, incomeYear, incomeMonth, MyProfitMonthChangeHandler(this))
            val view = window.decorView
            selectDateDialog.showAsDropDown(view.rootView, 0, 0, Gravity.CENTER)
        } else {
            val selectDateDialog = SelectDateDialog(this, extractYear, extractMonth, MyProfitRecordMonthHandler(this))
            val view = window.decorView
            selectDateDialog.showAsDropDown(view.rootView, 0, 0, Gravity.CENTER)
        }
    }

    /**
     * For example, with month 3, income 1200 and back 50, the header at this position stores "3"
     * plus the month suffix as its name, with "1200" and "50" as strings. When query-all is off
     * and a header already exists, nothing is added, but the list still refreshes.
     */
    fun updateIncomeGroupItem(position: Int, income: Int, back: Int) {
        if (incomeQueryAll) {
            val e = GroupItem(position)
            e.setData("name", "$incomeMonth" + "月")
            e.setData("income", "$income")
            e.setData("back", "$back")
            incomeGroupList.add(e)
        } else {
            if (incomeGroupList.size <= 0) {
                val e = GroupItem(position)
                e.setData("name", "$incomeMonth" + "月")
                e.setData("income", "$income")
                e.setData("back", "$back")
                incomeGroupList.add(e)
            }
        }
        val list = incomeList.findViewById<RecyclerView>(R.id.list)
        // The cast depends on GroupItemDecoration being the first decoration added in
        // initIncomeRecyclerView; adding another decoration first would break it.
        val groupItemDecoration = list.getItemDecorationAt(0) as GroupItemDecoration
        // Cached header states are cleared before the refresh so that headers are redrawn from the
        // current group list.
        groupItemDecoration.clearStates()
        incomeAdapter.notifyDataSetChanged()
    }

    /**
     * Same rule as the income method, but the total is stored as an Int rather than a string.
     */
    fun updateExtractGroupItem(position: Int, total: Int) {
        if (extractQueryAll) {
            val e = GroupItem(position)
            e.setData("name", "$extractMonth" + "月")
            e.setData("extract", total)
            extractGroupList.add(e)
        } else {
            if (extractGroupList.size <= 0) {
                val e = GroupItem(position)
                e.setData("name", "$extractMonth" + "月")
                e.setData("extract", total)
                extractGroupList.add(e)
            }
        }
        val list = extractList.findViewById<RecyclerView>(R.id.list)
        val groupItemDecoration = list.getItemDecorationAt(0) as GroupItemDecoration
        groupItemDecoration.clearStates()
        extractAdapter.notifyDataSetChanged()
    }

    override fun getTag(): String = "我的收益界面"


    /**
     * Runs during construction, before onCreate, so both group lists are ready before any update
     * call.
     */
    init {
        incomeGroupList = ArrayList<GroupItem>()
        extractGroupList = ArrayList<GroupItem>()
    }


}
