/*
 * Acts as the app's Application base class. It keeps process-wide state in statics, such as the
 * instance, the live activities and the page and intercom flags, and caches the user's spid, uid,
 * token and country code in fields backed by preferences under SP_USER_INFO. onCreate sets app,
 * starts InitTask on its own thread and registers LifecycleCallbacks, which track topActivity and
 * mActivitys and pass starts and stops to a ForegroundTracker that reports to getListener. Getters
 * reload a field from preferences when it looks unset, and setters write both. The thread pool,
 * OSS client and DAO session are built on first use and then reused.
 */
package com.ixveno.lightlibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.ixveno.lightlibrary.db.dao.DaoMaster;
import com.ixveno.lightlibrary.db.dao.DaoSession;
import com.ixveno.lightlibrary.db.entity.VideoDKInfo;
import com.ixveno.lightlibrary.upload.StsCredentialProvider;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.share.MainThreadPool;

import org.greenrobot.greendao.database.Database;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BaseApplication extends Application {
    /**
     * Set to this in onCreate. The isIntercomFloating overloads dereference it when
     * isIntercomFloat is true, so in that case they must not run before onCreate.
     */
    public static BaseApplication app;

    /**
     * The synchronizedList wrapper makes single adds, removes and contains checks atomic, but
     * iterating the list still needs a synchronized block on it.
     */
    public static List<Activity> mActivitys = Collections.synchronizedList(new LinkedList<Activity>());

    /**
     * Returns true after posting a short toast with the should_exit_intercom_tip string when
     * isIntercomFloat is set, so a true result means the user has already been told.
     */
    public static boolean isIntercomFloating() {
        if (isIntercomFloat) {
            app.showToast(app.getString(StringRes.should_exit_intercom_tip), false);
            return true;
        }
        return false;
    }

    public static boolean isIntercomFloating(String tip) {
        if (isIntercomFloat) {
            app.showToast(tip, false);
            return true;
        }
        return false;
    }

    public static boolean inLiveRoomPage = false;
    public static boolean isFloat = false;
    public static boolean isForeground = true;
    public static boolean isFront = false;

    public static boolean isIntercomFloat = false;

    public static boolean checkStream = false;
    /**
     * Guards sn. If a subclass sets this field to null, getSnLock rebuilds it under the instance
     * monitor.
     */
    protected ReentrantLock snLock = new ReentrantLock();

    private ReentrantLock getSnLock() {
        synchronized (this) {
            if (snLock == null) {
                snLock = new ReentrantLock();
            }
            return snLock;
        }
    }

    /**
     * Reads sn and then increments it while holding the lock, so concurrent callers never get the
     * same value. From the start value 1, the first call returns 1 and leaves sn at 2. The counter
     * lives only in memory, so it restarts in each process.
     */
    public long getSn() {
        this.getSnLock().lock();
        long sn = this.sn;
        this.sn += 1;
        this.getSnLock().unlock();
        return sn;
    }

    protected String spid = null;
    protected int uid = 0;
    /**
     * getToken and getDynamicKey treat this exact value, like an empty string, as unset and read
     * the stored token instead.
     */
    protected String token = "11111111111111111111111111111111";
    protected String countryCode;

    protected long sn = 1;

    /**
     * Each setter writes the field and the matching SP_USER_INFO key, so the lazy getters can
     * recover the value after a process restart.
     */
    public void setSPUid(String spid) {
        this.spid = spid;
        SpUtils.saveString("SP_USER_INFO", "SP_USER_SPID", spid);
    }

    public void setToken(String token) {
        this.token = token;
        SpUtils.saveString("SP_USER_INFO", "SP_USER_TOKEN", token);
    }

    public void setTUid(int uid) {
        this.uid = uid;
        SpUtils.saveInt("SP_USER_INFO", "SP_USER_TID", uid);
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        SpUtils.saveString("SP_USER_INFO", "SP_COUNTRY_CODE", countryCode);
    }

    public String getCountryCode() {
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = SpUtils.getString("SP_USER_INFO", "SP_COUNTRY_CODE");
        }
        return countryCode;
    }

    public String getSpid() {
        if (TextUtils.isEmpty(spid)) {
            spid = SpUtils.getString("SP_USER_INFO", "SP_USER_SPID");
        }
        return spid;
    }

    /**
     * Worked case: after clearUserInfo the field is "", so the stored token is read, and if
     * nothing is stored the default value is put back in the field. The result is therefore never
     * empty, and a field holding any other value is returned without reading preferences.
     */
    public String getToken() {
        if (TextUtils.isEmpty(token) || "11111111111111111111111111111111".equals(token)) {
            token = SpUtils.getString("SP_USER_INFO", "SP_USER_TOKEN");
        }
        if (TextUtils.isEmpty(token)) {
            token = "11111111111111111111111111111111";
        }
        return token;
    }

    /**
     * Zero means unset, so the stored uid is fetched through AppSettings.getInt with the same keys
     * that setTUid writes through SpUtils. If that lookup also yields 0, it runs again on every
     * call.
     */
    public int getUid() {
        if (uid == 0) {
            uid = AppSettings.getInt("SP_USER_INFO", "SP_USER_TID");
        }
        return uid;
    }

    /**
     * Follows the same steps as getToken and returns the same token, including the default value
     * when nothing is stored.
     */
    public String getDynamicKey() {
        if (TextUtils.isEmpty(token) || "11111111111111111111111111111111".equals(token)) {
            token = SpUtils.getString("SP_USER_INFO", "SP_USER_TOKEN");
        }
        if (TextUtils.isEmpty(token)) {
            token = "11111111111111111111111111111111";
        }
        return token;
    }

    public static String mChannelNo;
    public static String mChannelName;
    public static VideoDKInfo mVideoDKInfo;
    public static List<String> mBitmaps;

    protected DaoSession daoSession;

    public static int clientType = 0;

    private Activity topActivity;
    private static MainThreadPool threadPool;

    public static MainThreadPool getThreadPool() {
        if (threadPool == null) {
            threadPool = new MainThreadPool();
        }
        return threadPool;
    }

    /**
     * The order matters. app is set first so code started here can reach it, and the tracker gets
     * its listener before the callbacks are registered, so the first activity start already
     * reports onFront. InitTask runs alongside the rest of startup.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        final ForegroundTracker foregroundTracker = new ForegroundTracker();
        foregroundTracker.register(getListener());
        initThirdServiceAsync(this);
        LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks();
        lifecycleCallbacks.setSimpleActivityLifecycleCallbacks(foregroundTracker);
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public abstract ForegroundTracker.FrontBackListener getListener();

    /**
     * Running InitTask on a new maximum-priority thread lets onCreate return without waiting, so
     * any initThirdService override runs off the main thread.
     */
    private void initThirdServiceAsync(Context context) {
        final Thread thread = new Thread(new InitTask(this, context));
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.setName("application_init_third_service_thread");
        thread.start();
    }

    public void initThirdService() {

    }

    /**
     * Posting to the main thread lets both showToast overloads be called from any thread,
     * including the init thread.
     */
    public void showToast(final String msg, final boolean longToast) {
        MainThreadUtils.post(new ShowToastTask(this, msg, longToast));
    }

    public void showToast(final int msg, final boolean longToast) {
        MainThreadUtils.post(new ShowResToastTask(this, msg, longToast));
    }

    /**
     * Resets only the in-memory fields. The SP_USER_INFO preferences stay, so the next calls to
     * getSpid, getToken and getUid reload the stored values unless the setters overwrite them
     * first.
     */
    public void clearUserInfo() {
        uid = 0;
        spid = null;
        token = "";
    }

    /**
     * 获取IMEI
     */
    @SuppressLint("MissingPermission")
    public String getIMEI() {
        // Returns the device ID when it is non-null. It falls back to the uid as text when the ID
        // is null or the call throws, for example when the phone-state permission is missing.
        try {
            TelephonyManager mIMEIManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (null == mIMEIManager.getDeviceId()) {
                return String.valueOf(getUid());
            }
            return mIMEIManager.getDeviceId();
        } catch (Exception e) {
            return String.valueOf(getUid());
        }
    }

    /**
     * 判断QQ客户端是否可用
     */
    public boolean isQQClientAvailable(Context context) {

        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取渠道信息
     */
    public String getCurrentMarket() {
        // Starts from "gw" and keeps that value when the channel meta-data entry is missing or the
        // package lookup fails.
        String channel = "gw";
        try {
            ApplicationInfo applicationInfo = this.getPackageManager().getApplicationInfo(
                    this.getPackageName(), PackageManager.GET_META_DATA);
            channel = applicationInfo.metaData.getString("BaiduMobAd_CHANNEL");
            if (channel == null) {
                channel = "gw";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return channel;
    }

    /**
     * @return 版本名称
     */
    public String getApkVersionName() {
        PackageManager pm = getPackageManager();
        PackageInfo pinfo;
        try {
            pinfo = pm.getPackageInfo(getPackageName(), 0);
            return pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "最新版本";
    }

    /**
     * @return 版本号
     */
    public int getApkVersionCode() {
        PackageManager pm = getPackageManager();
        PackageInfo pinfo;
        try {
            pinfo = pm.getPackageInfo(getPackageName(), 0);
            return pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * @return 手机品牌
     */
    public final String getMobileBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * @return 手机型号
     */
    public final String getMobileModel() {
        return android.os.Build.MODEL;
    }

    /**
     * @return 系统版本
     */
    public final String getReleaseVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    protected String fromPage = "";


    /**
     * 获取流量来源
     */
    public String getFromPage() {
        return fromPage;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public static long timingRecordID;

    /**
     * 获取OSS实例
     */
    public OSS getOss() {
        String account = getSpid();
        String token = getToken();
        if (!TextUtils.isEmpty(account) && token != null && !"".equals(token)) {
            if (oss == null) {
                StsCredentialProvider stsCredentialProvider = new StsCredentialProvider(System.getProperty("light.server", "http://203.0.113.10:8088/") + "api/oss/sts", account, token);
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(30 * 1000); // 连接超时
                conf.setSocketTimeout(30 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数

                String endpoint = SpUtils.getString("SP_OSS", "SP_ENDPOINT", "http://oss-cn-hangzhou.aliyuncs.com");

                oss = new OSSClient(getApplicationContext(), endpoint, stsCredentialProvider, conf);
            }
            return oss;
        } else {
            return null;
        }
    }

    public static String mIMId;

    protected OSS oss;

    /**
     * Passing null makes the next getOss call build a new client with the current spid and token.
     */
    public void setOss(OSS oss) {
        this.oss = oss;
    }

    /**
     * Opens timing.db once through an anonymous OpenHelper subclass and caches the session, with
     * MigrationHelper.DEBUG turned on before the open. The first call opens the writable database
     * on the calling thread.
     */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            com.github.yuweiguocn.library.greendao.MigrationHelper.DEBUG = true;
            Database db;
            DaoMaster.OpenHelper mHelper = new DaoMaster.OpenHelper(this, "timing.db") {
            };
            db = mHelper.getWritableDb();
            DaoMaster mDaoMaster = new DaoMaster(db);
            daoSession = mDaoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * 获取当前显示的Activity
     */
    public Activity getTopActivity() {
        return topActivity;
    }

    public static ImageView scroll_bottom_vertical;
    public static RecyclerView messageListView;

    public static String roomChannel;

    /**
     * 用于捕捉生命周期
     */
    private class LifecycleCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            topActivity = activity;
            mActivitys.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            topActivity = activity;
            if (this.listener != null) {
                this.listener.onActivityStarted();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (topActivity == null || topActivity != activity) {
                topActivity = activity;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (this.listener != null) {
                this.listener.onActivityStopped();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }


        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removes the activity only if it was recorded when it was created, and ignores any
            // activity that is not in the list.
            if (mActivitys != null && !mActivitys.isEmpty() && mActivitys.contains(activity)) {
                mActivitys.remove(activity);
            }
        }

        private ActivityStateListener listener;

        public void setSimpleActivityLifecycleCallbacks(final ActivityStateListener listener) {
            this.listener = listener;
        }
    }

    public interface ActivityStateListener {
        void onActivityStarted();

        void onActivityStopped();
    }
}
