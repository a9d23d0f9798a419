/*
 * Starts the app the way the launcher would, under Robolectric with the BoundServices shadow, so
 * services the app starts or binds really get created and connected, and checks where the launch
 * ends up. setUp starts the backend before each test and tearDown ends it afterwards. launchToHome
 * resolves the package's launch intent and shows the first screen. It then waits up to 20 seconds
 * for that screen to start HomeActivity, starts it and lets it settle. One test checks the home a
 * guest sees; the other saves a login first, then checks the logged-in home and how pushed
 * messages reach the log and the screen.
 */
package com.zaltarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;
import com.zaltarix.data.utils.HJLMD5Util;
import com.zaltarix.stub.BackendStub;
import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Screens;
import com.zaltarix.ui.activity.HomeActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the Application and the launcher activity from the manifest, as Android starts them,
 * with the backend stand-in on this machine. Also the README's start command, which prints what
 * each screen shows and saves a picture of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = BoundServices.class)
public class AppStartTest {
    private Context context;
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // The handle is kept so the saved-login test can check the push socket and send pushes
        // through it.
        backend = Backend.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after every test, passing or failing, so one test's backend is not left
        // behind for the next.
        Backend.endProcess();
    }

    private Activity launchToHome() throws Exception {
        // Uses the intent the manifest offers the launcher for this package, so the test starts
        // whatever activity is declared as the entry point instead of naming it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Screens.start(launch);
        Screens.show(splash);
        // This is null if the first screen started nothing within 20 seconds, and the assertion
        // below then fails with a readable message.
        Intent next = Screens.awaitNext(splash, Duration.ofSeconds(20));
        assertNotNull("the start screen went nowhere", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        Activity home = Screens.start(next);
        // Gives the home screen two seconds for its own startup work before its texts are read.
        Screens.settle(Duration.ofSeconds(2));
        Screens.show(home);
        return home;
    }

    @Test
    public void aNewUserReachesHomeAsAGuest() throws Exception {
        Activity home = launchToHome();

        List<String> texts = Screens.texts(home);
        // These are the three bottom tabs. The failure message is the whole list of texts, so a
        // failure shows what was actually on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("首页", "物业", "我的")));
        assertTrue(texts.toString(), texts.contains("登录"));
    }

    @Test
    public void aSavedLoginLogsInAndHomeShowsTheHouse() throws Exception {
        // commit() writes synchronously, so the phone and the hashed password are already stored
        // before the launch below. The hash uses the same HJLMD5Util the app uses.
        context.getSharedPreferences("hjl_data", Context.MODE_PRIVATE).edit()
                .putString("phoneNumber", "13800000001")
                .putString("pwd", HJLMD5Util.encrypt("123456"))
                .commit();

        List<String> logged = new CopyOnWriteArrayList<>();
        // Captures every message at every priority. A copy-on-write list is used because messages
        // may be added from a thread other than the test's.
        Logger.addLogAdapter(new LogAdapter() {
            public boolean isLoggable(int priority, String tag) {
                return true;
            }

            public void log(int priority, String tag, String message) {
                logged.add(message);
            }
        });

        Activity home = launchToHome();

        List<String> texts = Screens.texts(home);
        // The saved account's current house and its greeting.
        assertTrue(texts.toString(), texts.containsAll(List.of("1栋1单元801", "三哥！")));

        // the socket service Splash started logs each push (Logger.json: a syncUI push isn't JSON)
        assertTrue("no push socket", backend.pushConnected());
        // Counts the existing 'Invalid Json' lines first, so only lines logged after the push
        // below can make the check pass.
        int before = java.util.Collections.frequency(logged, "Invalid Json");
        // The payload starts with a name in front of the JSON. Logger.json cannot parse it and
        // logs 'Invalid Json', and a rise in that count shows the push arrived and was logged.
        backend.push("syncUILight{\"deviceType\":\"1\"}");
        Screens.settle(Duration.ofSeconds(2));
        assertTrue(logged.toString(), java.util.Collections.frequency(logged, "Invalid Json") > before);

        // an air quality of 50 is still 优, at the band's edge
        backend.push("syncUIEnv{\"aqi\":\"50\",\"outtemperature\":\"25\"}");
        Screens.settle(Duration.ofSeconds(2));
        // The expected line combines the pushed outtemperature 25 with the band name. The texts
        // are read once for the message and once for the check.
        assertTrue(Screens.texts(home).toString(), Screens.texts(home).contains("室外天气：25℃ / 室内空气质量：优"));
    }
}
