package com.project.renrenlexiang.activity.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.renrenlexiang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

import static com.project.renrenlexiang.TestUi.until;
import static com.project.renrenlexiang.TestUi.untilToast;
import static org.junit.Assert.assertEquals;

/**
 * 发布任务详情：接单中的任务点暂停，服务器上的任务暂停，再点又开启
 */
@RunWith(RobolectricTestRunner.class)
public class MinePushListDeatilsActivityTest {

    @Test
    public void pauseTogglesTheTaskOnTheServer() throws Exception {
        AppServer.start();
        AppServer.reset();
        AppServer.signIn(RuntimeEnvironment.getApplication());
        // 列表的行点开详情时带的参数（MinePushAdapter）
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinePushListDeatilsActivity.class)
                .putExtra("code", "3427").putExtra("type", "66").putExtra("staus", 1)
                .putExtra("typecode", "接单中").putExtra("index", 0);
        MinePushListDeatilsActivity activity = Robolectric.buildActivity(MinePushListDeatilsActivity.class, intent).setup().get();
        ViewGroup order = (ViewGroup) activity.findViewById(R.id.mine_push_deatils_order);
        until(() -> ((TextView) order.getChildAt(1)).getText().toString().equals("T20261201001"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.push_layout).getVisibility());

        activity.findViewById(R.id.pause).performClick();
        untilToast("亲，您的任务已经暂停");
        assertEquals(1, AppServer.find("published", "ID", "3427").getIntValue("IsPause"));

        activity.findViewById(R.id.pause).performClick();
        untilToast("亲，您的任务已经开启");
        assertEquals(0, AppServer.find("published", "ID", "3427").getIntValue("IsPause"));
    }
}
