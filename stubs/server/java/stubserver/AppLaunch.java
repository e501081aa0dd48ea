package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.renrenlexiang.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * 启动命令（不是测试）：起服务器替身，像登录那样存好 token，在 Robolectric 里打开 SplashActivity，
 * 跟到它打开的 MainActivity，打印屏幕上看得见的文字。
 * mvn -B -q test -Dtest=AppLaunch -Dsurefire.failIfNoSpecifiedTests=false [-Dstubserver.data=别的数据文件]
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

    @Test
    public void launch() throws Exception {
        AppServer.start();
        AppServer.reset();
        AppServer.signIn(RuntimeEnvironment.getApplication());
        System.out.println("== 数据: " + System.getProperty("stubserver.data", "stubserver/data.json"));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // 等启动页的网络回复和倒计时（主线程时钟每轮走 100 ms）
        for (int i = 0; i < 200 && next == null; i++) {
            run(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        print("启动页 " + splash.getClass().getSimpleName(), splash);
        if (next == null) {
            System.out.println("== 启动页没有打开下一个页面");
            return;
        }
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // 等到一秒内没有新请求（最多约 15 秒）
        int seen = -1;
        for (int i = 0; i < 150 && seen != AppServer.requests().size(); i++) {
            seen = AppServer.requests().size();
            for (int k = 0; k < 10; k++) {
                run(100);
            }
        }
        print("主界面 " + main.getClass().getSimpleName(), main);
        System.out.println("== 请求:");
        for (AppServer.Req r : AppServer.requests()) {
            System.out.println("   " + r);
        }
    }

    private static void run(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(ms / 2);
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title);
        walk(activity.getWindow().getDecorView());
    }

    private static void walk(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            String text = ((TextView) v).getText().toString().trim();
            if (!text.isEmpty()) {
                System.out.println("   " + text.replace("\n", " / "));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                walk(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
