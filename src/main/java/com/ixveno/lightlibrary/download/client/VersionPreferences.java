/*
 * Keeps update-related values in the private SharedPreferences file SP_APK: the last version-check
 * time, the latest version's importance, and the market and version code the app was installed and
 * upgraded from. Saving the importance also announces the change both as a system broadcast and
 * through EventBusHelper. Every write uses commit, so it finishes before the method returns.
 */
package com.ixveno.lightlibrary.download.client;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.VersionInfoBO;
import com.ixveno.lightlibrary.http.RetrofitProvider;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.EventBusHelper;

import java.util.Date;

/**
 * 版本更新相关的本地存储
 */
public class VersionPreferences {

    private BaseApplication app;

    public VersionPreferences(BaseApplication app) {
        this.app = app;
    }

    /**
     * 保存版本检测时间
     */
    public void saveCheckDate(Date checkDate) {
        // The date is stored as text in DateTimeUtils' YMDHMS format and must be parsed back with
        // the same format in getCheckDate.
        String checkDateStr = DateTimeUtils.toString(checkDate, DateTimeUtils.DATE_FORMAT_YMDHMS_EN);
        SharedPreferences sp = app.getSharedPreferences("SP_APK", Context.MODE_PRIVATE);
        SharedPreferences.Editor sped = sp.edit();
        sped.putString("SP_CHECK_VERSION_DATE", checkDateStr);
        sped.commit();
    }

    /**
     * 获取版本检测时间
     */
    public Date getCheckDate() {
        SharedPreferences sp = app.getSharedPreferences("SP_APK", Context.MODE_PRIVATE);
        String checkDateStr = sp.getString("SP_CHECK_VERSION_DATE", null);
        Date checkDate = null;
        // A missing or empty value yields null, meaning no check time has been saved.
        if (checkDateStr != null && checkDateStr.length() > 0) {
            checkDate = DateTimeUtils.toDate(checkDateStr, DateTimeUtils.DATE_FORMAT_YMDHMS_EN);
        }
        return checkDate;
    }

    /**
     * 获取最新版本信息
     */
    public VersionInfoBO getLatestVersionInfo() {
        String language = app.getResources().getConfiguration().locale.getLanguage();
        if (language != null) {
            language.length();
        }
        RetrofitProvider
                .getRetrofit()
        ;
        return null;
    }

    /**
     * 保存最新版本重要性并通知变更
     */
    public void saveVersionImportance(String importance) {
        SharedPreferences sp = app.getSharedPreferences("SP_APK", Context.MODE_PRIVATE);
        SharedPreferences.Editor sped = sp.edit();
        sped.putString("SP_LATEST_VERSION_IMPORTANCE", importance);
        sped.commit();
        Intent intent = new Intent();
        // The same action string is sent as a broadcast and as the payload of an EventMessage with
        // code 3007.
        intent.setAction("lightBROADCAST_VERSION_CHANGED");
        app.sendBroadcast(intent);
        EventMessage<String> msg = new EventMessage<>(3007, "lightBROADCAST_VERSION_CHANGED");
        EventBusHelper.post(msg);
    }

    /**
     * 获取最新版本重要性
     */
    public String getVersionImportance() {
        SharedPreferences sp = app.getSharedPreferences("SP_APK", Context.MODE_PRIVATE);
        return sp.getString("SP_LATEST_VERSION_IMPORTANCE", null);
    }

    /**
     * 保存版本推出市场信息
     */
    public void saveApkMarketInfo() {
        SharedPreferences sp = app.getSharedPreferences("SP_APK", Context.MODE_PRIVATE);
        SharedPreferences.Editor sped = sp.edit();
        // The install market and install version are written only when absent (-1 marks no
        // version), so they keep their first values, while the upgrade market is overwritten on
        // each call. For example, a first call from market A stores A for both; a later call from
        // B keeps the install market as A and sets the upgrade market to B.
        String install_market = sp.getString("SP_MARKET_INSTALL", null);
        if (install_market == null) {
            sped.putString("SP_MARKET_INSTALL", app.getCurrentMarket());
        }
        int install_version = sp.getInt("SP_VERSION_INSTALL", -1);
        if (-1 == install_version) {
            sped.putInt("SP_VERSION_INSTALL", app.getApkVersionCode());
        }
        sped.putString("SP_MARKET_UPGRADE", app.getCurrentMarket());
        sped.commit();
    }
}
