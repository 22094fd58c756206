/*
 * Lets the creator choose a start date, an end date and a per-person deposit before moving on.
 * onCreate reads the team fields from the intent, then initView wires the date rows, the deposit
 * grid and the banner buttons, and preselects a start date two days ahead. The date and grid
 * listeners are handed this activity, and updateNextButton enables the next controls only when
 * startMillis, endMillis and selectedMoney are all set. A receiver registered in onCreate and
 * removed in onDestroy handles the close action.
 */
package com.ixveno.light.group.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixveno.light.R;
import com.ixveno.light.group.adapter.CheckableItemAdapter;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.StringUtils;

import java.util.Calendar;
import java.util.Date;

public class TeamCreatorContractActivity extends BaseActivity {

	/**
	 * 选择开始日期，结束日期
	 */
	TimePickerView startPicker;
	TextView startDateTv;
	TimePickerView endPicker;
	TextView endDateTv;
	String startDateText;
	String endDateStr;
	/**
	 * 下一步
	 */
	private View nextView;
	private View backView;
	private TextView rightTv;
	private GridView gridView;
	/**
	 * 小组信息
	 */
	String teamName, teamIntro;
	int teamPhoto;
	String teamDesc;
	BroadcastReceiver closeReceiver;
	int teamType;
	/**
	 * 0 means not chosen yet; updateNextButton treats either value being 0 as incomplete.
	 */
	long startMillis = 0, endMillis = 0;
	/**
	 * Empty until a deposit is chosen, which keeps the next controls disabled.
	 */
	String selectedMoney = "";
	/**
	 * Eight deposit labels, shown in the grid by setupMoneyGrid.
	 */
	private String[] moneyOptions = { "5元/人", "10元/人", "20元/人", "50元/人",
			"100元/人", "150元/人", "200元/人", "500元/人" };

	/**
	 * Replaced from the intent, which uses the same default of 10.
	 */
	int dailyMaxHours = 10; // 默认10小时

	/**
	 * 初始化View
	 */
	private void initView() {
		// banner
		nextView = findViewById(R.id.activity_banner_next_ll);
		backView = findViewById(R.id.activity_banner_back_ll);
		rightTv = (TextView) this.findViewById(R.id.activity_banner_right_tv);
		gridView = (GridView) this.findViewById(R.id.gridview);
		nextView.setVisibility(View.VISIBLE);
		TextView titleTv = (TextView) this
				.findViewById(R.id.activity_banner_title_tv);
		// Disabled until updateNextButton finds both dates and a deposit.
		rightTv.setEnabled(false);
		nextView.setEnabled(false);
		titleTv.setText(getString(R.string.setting_conteract_2));
		rightTv.setText(R.string.str_next);
		// start date
		startDateTv = (TextView) this.findViewById(R.id.start_date_tv);
		endDateTv = (TextView) this.findViewById(R.id.end_date_tv);
		startDateTv.setText(getString(R.string.click_select_date));
		endDateTv.setText(getString(R.string.click_select_date));
		View startRl = this.findViewById(R.id.time_start_rl);
		View endRl = this.findViewById(R.id.time_end_rl);
		startRl.setOnClickListener(new ContractPickerClick(this));
		endRl.setOnClickListener(new ContractDateClick(this));
		backView.setOnClickListener(new ContractCreatorBackClick(this));
		nextView.setOnClickListener(new ContractClockClick(this));
		// targets
		setupMoneyGrid();
		// load startDate into startDate
		Date startDate2 = new Date(new Date().getTime() + 2 * 24 * 60 * 60
				* 1000);
		// The default start is now plus 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms (two days), which
		// fits in int; endMillis stays 0, so the next controls stay disabled.
		startMillis = startDate2.getTime();
		startDateText = DateTimeUtils.toString(startDate2,
				DateTimeUtils.DATE_FORMAT_YMD_EN);
		startDateTv.setText(startDateText);
	}

	/**
	 * 从Intent获取数据
	 */
	private void parseIntent() {
		// step: init filed from intent
		Intent intent = getIntent();
		if (intent != null) {
			// Missing extras give 0 or null, and 10 for TEAM_DAILY_MAX_HOURS.
			teamType = intent.getIntExtra("TEAM_TYPE", 0);
			teamName = intent.getStringExtra("team_name");
			teamPhoto = intent.getIntExtra("team_photo", 0);
			teamIntro = intent.getStringExtra("team_intro");
			dailyMaxHours = intent.getIntExtra("TEAM_DAILY_MAX_HOURS", 10);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFullScreen(false);
		setContentView(R.layout.activity_team_creator_contract);
		parseIntent();
		initView();
		registerCloseReceiver();
	}

	@Override
	protected void onDestroy() {
		if (closeReceiver != null)
			unregisterReceiver(closeReceiver);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public String getTag() {
		return "设置契约金";
	}

	/**
	 * 更新下一步按钮状态
	 */
	final void updateNextButton() {
		// Enabled only when both dates are non-zero and the deposit text is non-empty.
		if (startMillis == 0 || endMillis == 0
				|| StringUtils.isEmpty(selectedMoney)) {
			rightTv.setEnabled(false);
			nextView.setEnabled(false);
		} else {
			rightTv.setEnabled(true);
			nextView.setEnabled(true);
		}
	}

	// 手动设置开始日期
	final void showStartDatePicker() {
		Date startDate = new Date();
		startDate = new Date(startDate.getTime() + 2 * 24 * 60 * 60 * 1000); // 支持以后两天
		// The selectable range runs from now plus two days to today plus 11 calendar days, so day
		// D allows D+2 through D+11; only the year, month and day columns are shown.
		Calendar startDateCalendar = Calendar.getInstance();
		startDateCalendar.setTime(startDate);
		Calendar endDateCalendar = Calendar.getInstance();
		endDateCalendar.setTime(new Date());
		endDateCalendar.add(Calendar.DATE, 11); // 支持以后小于一个月的时间
		startPicker = new TimePickerBuilder(this,
				new TeamCreatorContractTimeSelectListener(this))
				.setLayoutRes(R.layout.my_pickerview_time,
						new TeamCreatorContractPickerLayout(this))
				.setTextColorCenter(getResources().getColor(R.color.color_blue))
				.setType(new boolean[] { true, true, true, false, false, false })
				.setOutSideCancelable(true)
				.isCyclic(false)
				.setRangDate(startDateCalendar, endDateCalendar)
				.setLabel("年", "月", "日", "时", "分", "秒").isDialog(false)
				.setBgColor(getResources().getColor(R.color.white))
				.setDividerColor(getResources().getColor(R.color.black_19))
				.build();
	}

	/**
	 * Only the close action is registered here, and onDestroy unregisters the receiver.
	 */
	private void registerCloseReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("lightCLOSE_ACTIVITY_TEAM_CREATOR");
		closeReceiver = new TeamCreatorContractCloseReceiver(this);
		registerReceiver(closeReceiver, filter);
	}

	/**
	 * 初始化契约金选项
	 */
	private void setupMoneyGrid() {
		CheckableItemAdapter moneyAdapter = new CheckableItemAdapter(this,
				moneyOptions);
		gridView.setAdapter(moneyAdapter);
		moneyAdapter
				.setOnItemClickListener(new OptionClickListener(this));
	}

	/**
	 * time is the chosen start in millis; the range runs from time plus 604,800,000 ms (7 days) to
	 * time plus 30 calendar days, so a start on day D allows D+7 through D+30.
	 */
	final void showEndDatePicker(long time) {
		Date startDate = new Date(time + 7 * 24 * 60 * 60 * 1000); // 大于一个星期的日期
		Calendar startDateCalendar = Calendar.getInstance();
		startDateCalendar.setTime(startDate);
		Calendar endDateCalendar = Calendar.getInstance();
		endDateCalendar.setTime(new Date(time));
		endDateCalendar.add(Calendar.DATE, 30); // 大于一个星期,小于一个月,选择时间

		// 选择结束日期时保证默认显示的时间不越界
		Calendar endDateDefaultCalendar = Calendar.getInstance();
		// The initial wheel position is the earliest allowed day, so the default never falls
		// outside the range.
		endDateDefaultCalendar.setTime(new Date(startDate.getTime()));

		endPicker = new TimePickerBuilder(this,
				new ContractDateSelectListener(this))
				.setLayoutRes(R.layout.my_pickerview_time,
						new ContractPickerLayout(this))
				.setType(new boolean[] { true, true, true, false, false, false })
				.setOutSideCancelable(true)
				.isCyclic(false)
				.setDate(endDateDefaultCalendar)
				.setRangDate(startDateCalendar, endDateCalendar)
				.setLabel("年", "月", "日", "时", "分", "秒").isDialog(false)
				.setTextColorCenter(getResources().getColor(R.color.color_blue))
				.setBgColor(getResources().getColor(R.color.white))
				.setDividerColor(getResources().getColor(R.color.black_19))
				.build();
	}

}
