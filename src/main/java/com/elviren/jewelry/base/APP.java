/*
 * Application singleton for the main process. On start it sets up chat, leak detection, a Fresco
 * image pipeline with a disk cache, utilities, the database and analytics, then restores the
 * token, user and config from preferences. The token, user and config setters keep memory and
 * preferences in step. User updates pass through UserInfoConsumer, which merges them into the
 * existing object. Registered as its own activity lifecycle callback, it keeps a list of live
 * activities, newest first, so finishAllActivities can close them all.
 */
package com.elviren.jewelry.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.TextUtils;

import com.elviren.jewelry.business.main.model.GoodsItem;
import com.elviren.jewelry.business.user.model.AboutInfo;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.business.chat.ChatHelper;
import com.elviren.jewelry.util.AppUtils;
import com.elviren.jewelry.util.DatabaseHolder;
import com.elviren.jewelry.util.EventLogger;
import com.elviren.jewelry.util.GsonHolder;
import com.elviren.jewelry.util.PrefsUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class APP extends android.support.multidex.MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Set only in initApp, so in any process whose name is not exactly the package name it stays
     * null.
     */
    private static APP instance;

    /**
     * Live activities, newest at the front; filled by onActivityCreated and pruned by
     * onActivityDestroyed.
     */
    private LinkedList<ActivityRecord> activityRecords = new LinkedList<>();

    /**
     * Shared goods list; setItems refills this same instance, so a list obtained from getItems
     * keeps seeing later updates.
     */
    private List<GoodsItem> items = new ArrayList<>();
    /**
     * Package-private so UserInfoConsumer can replace or update it directly.
     */
    UserInfo userInfo;
    private String token;
    private AboutInfo config;

    public static APP getInstance() {
        return instance;
    }

    /**
     * Scans the running processes for the pid and returns null when the system gives no list or no
     * entry matches.
     */
    public static String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager)
                cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        // A process with any other name skips initApp, so it gets no instance, no activity
        // tracking and no restored login.
        String processName = getProcessName(APP.this, android.os.Process.myPid());
        // 只在主进程中初始化
        if (processName != null && processName.equals("com.elviren.jewelry")) {
            initApp();
        }
        super.onCreate();
    }

    private void initApp() {
        EventLogger.logEvent("jewelryTime", "initApp start:" + System.currentTimeMillis());
        instance = this;
        // Inside LeakCanary's heap-analysis process only instance and the start log are set; all
        // other setup is skipped.
        if (!com.squareup.leakcanary.LeakCanary.isInAnalyzerProcess(this)) {
            ChatHelper.getInstance().init(instance);

            com.squareup.leakcanary.LeakCanary.install(this);

            com.facebook.drawee.backends.pipeline.Fresco.initialize(this, buildImageConfig());

            AppUtils.init(this);

            //恢复已保存的登录信息
            if (!TextUtils.isEmpty((String) PrefsUtil.getValue(this, "token", ""))) {
                // Going through setToken writes the same value back to preferences; an empty
                // stored string means nothing was saved.
                setToken((String) PrefsUtil.getValue(this, "token", ""));
            }
            if (!TextUtils.isEmpty((String) PrefsUtil.getValue(this, "userInfo", ""))) {
                // A non-null user runs UserInfoConsumer at once; the field is still null here, so
                // the parsed object is adopted as is and saved again.
                setUserInfo(new Gson().fromJson((String) PrefsUtil.getValue(this, "userInfo", ""), UserInfo.class));
            }
            //恢复已保存的config
            if (!TextUtils.isEmpty((String) PrefsUtil.getValue(this, "config", ""))) {
                setConfig(GsonHolder.getInstance().getGson().fromJson((String) PrefsUtil.getValue(this, "config", ""), AboutInfo.class));
            }
            // From here on, every activity creation and destruction updates activityRecords.
            registerActivityLifecycleCallbacks(this);

            //数据库初始化
            DatabaseHolder.getInstance();

            MobclickAgent.setScenarioType(instance, MobclickAgent.EScenarioType.E_UM_NORMAL);
            MobclickAgent.setDebugMode(true);
            EventLogger.logEvent("jewelryTime", "initApp end:" + System.currentTimeMillis());
        }
    }

    //缓存配置
    private com.facebook.imagepipeline.core.ImagePipelineConfig buildImageConfig() {
        // Disk cache in the external cache directory: 104857600 bytes (100 MiB) normally, 10 MiB
        // on low disk space and 5 MiB on very low.
        com.facebook.cache.disk.DiskCacheConfig config = com.facebook.cache.disk.DiskCacheConfig.newBuilder(this)
                .setBaseDirectoryPath(getExternalCacheDir())
                .setBaseDirectoryName("fresco cache")
                .setMaxCacheSize(104857600L)
                .setMaxCacheSizeOnLowDiskSpace(10485760L)
                .setMaxCacheSizeOnVeryLowDiskSpace(5242880L)
                .setVersion(1).build();


        return com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(this)
                .setMainDiskCacheConfig(config)
                .build();
    }

    public List<GoodsItem> getItems() {
        return items;
    }

    /**
     * Copies into the existing list rather than replacing it; a null argument throws from addAll.
     */
    public void setItems(List<GoodsItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        // Null is stored as an empty string, which initApp treats as no saved token.
        PrefsUtil.putValue(this, "token", token == null ? "" : token);
    }

    public AboutInfo getConfig() {
        return config;
    }

    public void setConfig(AboutInfo config) {
        this.config = config;
        // A null config clears only the field; the previously stored JSON stays in preferences.
        if (config != null) {
            PrefsUtil.putValue(this, "config", GsonHolder.getInstance().getGson().toJson(this.config));
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        // Null logs the user out: both the field and the stored JSON are cleared.
        if (userInfo == null) {
            this.userInfo = null;
            PrefsUtil.putValue(this, "userInfo", "");
        } else {
            // Flowable.just with no scheduler delivers on this thread before subscribe returns, so
            // the merge and save are complete when setUserInfo returns.
            io.reactivex.Flowable.just(userInfo).subscribe(UserInfoConsumer.create(this, userInfo));
        }
    }

    //应用签名摘要
    public String getSignature() {
        PackageManager pManager = getPackageManager();
        String sign = "";
        try {
            // Result is the MD5 hex of the first signing certificate; if the package lookup fails
            // the empty string is returned.
            PackageInfo pinfo = pManager.getPackageInfo(getPackageName(), pManager.GET_SIGNATURES);
            Signature[] signatures = pinfo.signatures;
            sign = AppUtils.md5Hex(signatures[0].toCharsString());

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return sign;
    }

    public void finishAllActivities() {
        if (activityRecords != null) {
            // Callbacks are detached while the list is walked and cleared, so no lifecycle
            // callback edits it mid-loop. Destroy events that arrive after re-registration find no
            // record and are ignored.
            unregisterActivityLifecycleCallbacks(this);
            for (ActivityRecord record : activityRecords) {
                if (record != null && record.activity != null) {
                    try {
                        // Each finish is wrapped separately so one failure does not stop the rest.
                        record.activity.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            activityRecords.clear();
            registerActivityLifecycleCallbacks(this);
        }
    }

    private ActivityRecord findRecord(Activity activity) {
        if (activity != null && activityRecords != null) {
            for (ActivityRecord record : activityRecords) {
                // Matched with equals; the first matching record wins.
                if (record != null && activity.equals(record.activity)) {
                    return record;
                }
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (activityRecords != null && activity != null) {
            // Pushed to the front, so the list runs from newest to oldest.
            activityRecords.offerFirst(new ActivityRecord(activity, 1));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activityRecords != null && activity != null) {
            ActivityRecord record = findRecord(activity);
            if (record != null) {
                // Destroyed activities leave the list so it keeps no references to dead screens.
                activityRecords.remove(record);

            }
        }
    }

    /**
     * Inner (non-static) class pairing an activity with an int state; onActivityCreated always
     * passes 1.
     */
    class ActivityRecord {
        Activity activity;
        int state;

        ActivityRecord(Activity activity, int state) {
            this.activity = activity;
            this.state = state;
        }
    }
}
