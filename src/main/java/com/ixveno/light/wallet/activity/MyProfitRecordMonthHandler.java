/*
 * Runs when the withdrawal records' year and month change. It resets the extract paging state on
 * MyProfitActivity and requests records starting from the first day of that month.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.lightlibrary.util.DateTimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * 类说明：提现记录切换年月后，重置分页并按该月第一天重新请求
 **/
final class MyProfitRecordMonthHandler extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {


    public final Unit invoke(Integer year, Integer month) {
        // Tail id 0 and a false end flag restart paging. Clearing the group list drops the
        // grouping from the previous month.
        this.activity.extractTailId = 0;
        this.activity.extractLastIsEnd = false;
        this.activity.extractMonth = month;
        this.activity.extractYear = year;
        this.activity.extractGroupList.clear();
        // The new year and month are stored before this request is made. The Long from getFirstDay
        // is narrowed to int by the cast.
        this.activity.requestExtractData((int) DateTimeUtils.getFirstDay(year, month).longValue());
        return Unit.INSTANCE;
    }

    MyProfitRecordMonthHandler(MyProfitActivity activity) {
        super(2);
        this.activity = activity;
    }

    final MyProfitActivity activity;


}
