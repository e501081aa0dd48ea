/*
 * Tests SplashActivity's LaunchPage handling with the main looper's clock advanced by hand. launch
 * waits until the countdown view shows the answer was handled: text for an ad or a failed request,
 * GONE when there is no ad. seconds then moves the clock in 1-second steps, and started reports
 * which activity, if any, was opened next. The cases are a countdown to MainActivity, a tap on the
 * ad that opens LinkActiviy and cancels the countdown, a failed request that still counts down,
 * and no ad, which opens MainActivity after one second.
 */
package com.project.renrenlexiang.activity.splash;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.MainActivity;
import com.project.renrenlexiang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Predicate;

import stubserver.AppServer;

import static com.project.renrenlexiang.TestUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 启动页：有启动广告时倒计时结束进主页、点图片进外链页；请求失败时也倒计时；没有时一秒后进主页
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        AppServer.start();
        AppServer.reset();
        AppServer.signIn(RuntimeEnvironment.getApplication());
    }

    /** 启动启动页，等到启动页接口的应答处理完 */
    private SplashActivity launch(Predicate<View> answered) throws InterruptedException {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        until(() -> answered.test(activity.findViewById(R.id.countdownview)));
        return activity;
    }

    /** 主线程的时钟一秒一秒地走 */
    private static void seconds(int n) {
        for (int i = 0; i < n; i++) {
            // Steps one second at a time so delayed work due at each second runs in order, as a
            // real countdown would.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static String started(SplashActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started, so tests can assert that no activity was opened.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void entryCountsDownThenOpensMain() throws Exception {
        SplashActivity a = launch(v -> ((TextView) v).length() > 0);
        // Nothing opens before the countdown has run.
        assertNull(started(a));

        seconds(3);
        assertEquals(MainActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void tapOnEntryOpensItsLinkAndTheCountdownNoLongerOpensMain() throws Exception {
        SplashActivity a = launch(v -> ((TextView) v).length() > 0);

        a.findViewById(R.id.splash_imge).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(LinkActiviy.class.getName(), intent.getComponent().getClassName());
        // The link extra is the OutsideAddress of the first launchPage entry.
        assertEquals(AppServer.list("launchPage").getJSONObject(0).getString("OutsideAddress"),
                intent.getStringExtra("link"));

        seconds(3);
        // After a tap, the countdown reaching its end must not open MainActivity as well.
        assertNull(started(a));
    }

    @Test
    public void failedRequestCountsDownThenOpensMain() throws Exception {
        // Even with LaunchPage failing, the countdown text still appears and leads to MainActivity
        // after 3 seconds.
        AppServer.offline.add("/Api/UserApi/LaunchPage");
        SplashActivity a = launch(v -> ((TextView) v).length() > 0);
        seconds(3);
        assertEquals(MainActivity.class.getName(), started(a));
    }

    @Test
    public void noEntryOpensMainAfterOneSecond() throws Exception {
        // With no launch entries the countdown view is hidden, and one second is enough to reach
        // MainActivity.
        AppServer.list("launchPage").clear();
        SplashActivity a = launch(v -> v.getVisibility() == View.GONE);
        assertNull(started(a));

        seconds(1);
        assertEquals(MainActivity.class.getName(), started(a));
    }
}
