/*
 * Application subclass that stores itself in a static instance during onCreate. That same onCreate
 * sets up location, the vibrator, a crash handler, a Glide view-tag id and leak and block
 * monitors, then starts one background thread that initializes analytics, IM, camera and IoT SDKs.
 * It tracks live activities in a set that addActivity and removeActivity maintain; clearActivity
 * finishes them, both on exit and in the crash handler before it relaunches SplashActivity.
 * App-wide static state (login model, village function ids, Dagger component) is created lazily.
 * The component builder reads instance, so it must first be used after onCreate has run.
 */
package com.zaltarix.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.Toast;

import com.bumptech.glide.request.target.ViewTarget;
import com.velvovio.obsessive.exchange.map.service.LocationService;
import com.github.moduth.blockcanary.BlockCanary;
import com.zaltarix.BuildConfig;
import com.zaltarix.R;
import com.zaltarix.data.app.BaseApplication;
import com.zaltarix.di.component.ApplicationComponent;
import com.zaltarix.di.component.DaggerApplicationComponent;
import com.zaltarix.di.module.ApplicationModule;
import com.zaltarix.model.Login.LoginModel;
import com.zaltarix.ui.activity.login.SplashActivity;
import com.telvovel.app.IotpOpenSdk;
import com.leCheng.business.LeChengBusiness;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.squareup.leakcanary.LeakCanary;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.videogo.openapi.EZOpenSDK;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AndroidApplication extends BaseApplication {
    private static AndroidApplication instance;
    private Set<Activity> mAllActivities;
    private static LoginModel sLoginModel;
    public static ApplicationComponent sApplicationComponent;
    private static List<Integer> villageFunctions;

    public static String EzAppKey = "YOUR_EZ_APP_KEY";
    public static String HaoEnAppKey = "YOUR_HAOEN_APP_KEY";
    public static String HaoEnAppSecret = "YOUR_HAOEN_APP_SECRET";

    /**
     * 第三方店铺授权TOKEN
     */
    public static String STORE_TOKEN;

    /**
     * Returns null until onCreate has assigned the instance.
     */
    public synchronized static AndroidApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Only the "Beta" environment swaps in the beta camera key; other environments keep the
        // default.
        if (BuildConfig.FLAVOR_environment.equals("Beta")) {
            EzAppKey = "YOUR_EZ_BETA_APP_KEY";
        }


        /***
         * 初始化定位sdk，建议在Application中创建
         */
        locationService = new LocationService(getApplicationContext());
        // Left public so other code can reach the vibrator through getInstance().
        mVibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        //注册异常捕捉
        Thread.setDefaultUncaughtExceptionHandler(restartHandler);

        // Glide keeps its request in the view tag under this id, leaving the plain view tag free
        // for app code.
        ViewTarget.setTagId(R.id.tag_glide);

        //内存泄露
        LeakCanary.install(this);
        // Block monitoring starts at once with the settings from AppBlockCanaryContext.
        BlockCanary.install(this, new AppBlockCanaryContext()).start();


        // Constants.WECHAT_APP_ID stays null until this line runs.
        Constants.WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

        // The SDK setup runs on a new thread, so onCreate returns before those SDKs are ready.
        initUM();
    }

    private void initUM() {
        AndroidApplication application = this;
        new Thread(() -> {
            // Analytics is initialized only when BUILD_TYPE is "release".
            if (BuildConfig.BUILD_TYPE.equals("release")) {
                // 友盟统计分析初始化
                UMConfigure.init(application, "YOUR_UMENG_APP_KEY", BuildConfig.FLAVOR, UMConfigure.DEVICE_TYPE_PHONE, null);
                MobclickAgent.setScenarioType(application, MobclickAgent.EScenarioType.E_UM_NORMAL);
                MobclickAgent.setSecret(application, "YOUR_UMENG_APP_KEY");
            }

            // An exception from the IM or camera init is printed and swallowed, so the IoT init
            // below still runs.
            try {
                RongIM.init(application);
                LeChengBusiness.Companion.getInstance().init("YOUR_LECHENG_APP_ID", "YOUR_LECHENG_APP_SECRET", "openapi.lechange.cn:443");
            } catch (Exception e) {
                e.printStackTrace();
            }
            //好恩物联
            IotpOpenSdk iotpOpenSdk = IotpOpenSdk.getInstance();
            // Uses the static key and secret fields declared at the top of the class.
            iotpOpenSdk.initTelvoVel(HaoEnAppKey, HaoEnAppSecret);
        }).start();
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Built for each refresh layout; turning off header translation means the content does
            // not move down with the header while pulling.
            MaterialHeader materialHeader = new MaterialHeader(context);
            materialHeader.setShowBezierWave(false);
            layout.setEnableHeaderTranslationContent(false);
            return materialHeader;
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter footer = new ClassicsFooter(context).setDrawableSize(20);
            return footer;
        });
    }


    /**
     * The set is created on the first add. Being a HashSet, it stores an activity added twice only
     * once.
     */
    public void addActivity(Activity act) {
        if (mAllActivities == null) {
            mAllActivities = new HashSet<Activity>();
        }
        mAllActivities.add(act);
    }

    /**
     * Does nothing if no activity has ever been added.
     */
    public void removeActivity(Activity act) {
        if (mAllActivities != null) {
            mAllActivities.remove(act);
        }
    }

    /**
     * 此方法退出应用程序
     */
    public void exitApp() {
        // Each tracked activity is finished before the process is killed.
        clearActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 此方法清除所有activity的实例
     */
    public void clearActivity() {
        if (mAllActivities != null) {
            // Each tracked activity is finished, but the set itself is not emptied here.
            synchronized (mAllActivities) {
                for (Activity act : mAllActivities) {
                    act.finish();
                }
            }
        }
    }

    /**
     * @classDescription 返回全局的 ApplicationComponent
     */
    public static ApplicationComponent getApplicationComponent() {
        // Built once and then cached; instance must already be set, or the module receives null.
        if (sApplicationComponent == null) {
            sApplicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(instance))
                    .build();
        }
        return sApplicationComponent;
    }

    public static LoginModel getLoginModel() {
        // Lazily creates the model, so the getter never returns null, even after
        // setLoginModel(null).
        if (sLoginModel == null) {
            sLoginModel = new LoginModel();
        }
        return sLoginModel;
    }

    public static List<Integer> getVillageFunctions() {
        // Lazily creates an empty list, so a null passed to the setter becomes an empty list on
        // the next get.
        if (villageFunctions == null) {
            villageFunctions = new ArrayList<>();
        }
        return villageFunctions;
    }

    public static void setVillageFunctions(List<Integer> villageFunctions) {
        AndroidApplication.villageFunctions = villageFunctions;
    }

    /**
     * Resets with a fresh model instead of null, so callers can keep using getLoginModel without
     * null checks.
     */
    public static void clearLoginModel() {
        sLoginModel = new LoginModel();
    }

    public static void clearUserData() {
        sLoginModel = new LoginModel();
        villageFunctions = new ArrayList<>();
    }

    public static void setLoginModel(LoginModel loginModel) {
        sLoginModel = loginModel;
    }

    public static EZOpenSDK getOpenSDK() {
        return EZOpenSDK.getInstance();
    }

    /**
     * Crash flow: log the error, show a toast, finish the activities, report the error on another
     * thread, wait three seconds, then relaunch the splash screen and kill the process.
     */
    private Thread.UncaughtExceptionHandler restartHandler = new Thread.UncaughtExceptionHandler() {
        public void uncaughtException(final Thread thread, final Throwable ex) {
            Logger.e(ex, Thread.currentThread().toString() + "--APP异常捕获uncaughtException");

            handleException(ex);

            AndroidApplication.getInstance().clearActivity();
            new Thread(){
                @Override
                public void run() {
                    MobclickAgent.reportError(AndroidApplication.this, ex);
                }
            }.start();

            try {
                // The three-second pause matches the toast's message and gives the report thread
                // time to run before the restart.
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                Logger.e(e, "GoHome");
            }
            restartApp();
        }

        // Shows the toast on a new thread. Looper.prepare is needed because a Toast requires a
        // Looper on its thread, and Looper.loop keeps that thread alive so the toast can display.
        private boolean handleException(final Throwable ex) {
            if (ex == null) {
                return false;
            }

            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    Toast.makeText(AndroidApplication.this, "很抱歉,程序出现异常,即将在3秒后退出~", Toast.LENGTH_SHORT).show();
                    Looper.loop();
                }
            }.start();

            return true;
        }
    };

    public void restartApp() {
        Intent i = new Intent(instance, SplashActivity.class);
        // NEW_TASK lets the activity start from the application context, and CLEAR_TASK drops the
        // old task so the splash screen opens fresh.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        instance.startActivity(i);
        //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Assigned in onCreate; null before then.
     */
    public LocationService locationService;
    public Vibrator mVibrator;
}
