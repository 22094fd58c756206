package com.ixveno.light.wallet.activity;

import com.ixveno.lightlibrary.util.DateTimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * 类说明：收益记录切换年月后，重置分页并按该月第一天重新请求
 **/
final class MyProfitMonthChangeHandler extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {


    /**
     * Paging, the end flag and the month headers are cleared and the month is stored before the
     * request. The first day's long value is narrowed to int for the request.
     */
    public final Unit invoke(Integer year, Integer month) {
        this.activity.incomeTailId = 0;
        this.activity.incomeLastIsEnd = false;
        this.activity.incomeMonth = month;
        this.activity.incomeYear = year;
        this.activity.incomeGroupList.clear();
        this.activity.requestIncomeData((int) DateTimeUtils.getFirstDay(year, month).longValue());
        return Unit.INSTANCE;
    }

    MyProfitMonthChangeHandler(MyProfitActivity activity) {
        super(2);
        this.activity = activity;
    }

    final MyProfitActivity activity;


}
