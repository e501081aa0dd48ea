/*
 * Tests MinePushDutyActivity, the form for publishing a picture-and-text task, opened with the
 * extras the type dialog sends. A full publish fills the form, feeds a picture back through the
 * picker result, waits for the upload count, and then follows the started pay-confirmation intent
 * to the new server row and to its detail screen, which reads the uploaded picture back. The other
 * test leaves the picture out and checks that only a prompt dialog appears and no request is sent.
 */
package com.project.renrenlexiang.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.AppServer;

import static com.project.renrenlexiang.TestUi.showsText;
import static com.project.renrenlexiang.TestUi.text;
import static com.project.renrenlexiang.TestUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 发布图文任务：填好、选一张图上传后发布，服务器上多一个待付款的任务，支付确认(code 0)拿到服务器回的任务，
 * 任务详情读回那张图；空着必填栏只给提示
 */
@RunWith(RobolectricTestRunner.class)
public class MinePushDutyActivityTest {

    /**
     * Built in setUp with fbstyle 66; the pay intent later carries this value back as type.
     */
    private MinePushDutyActivity activity;

    @Before
    public void setUp() {
        AppServer.start();
        AppServer.reset();
        AppServer.signIn(RuntimeEnvironment.getApplication());
        // DutyTypeDialog 选图文点“全部”时带的参数
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinePushDutyActivity.class)
                .putExtra("fbstyle", 66).putExtra("sxinfo", "").putExtra("hystyle", "");
        activity = Robolectric.buildActivity(MinePushDutyActivity.class, intent).setup().get();
    }

    /** 填上除次数、图片外的必填栏 */
    private void fill() {
        // Fills title, terms, requirement, unit price and expiry; count and picture are left to
        // each test so their absence can be tested.
        int[] ids = {R.id.mine_pb_title, R.id.mine_pb_term, R.id.mine_pb_require, R.id.mine_pb_price, R.id.mine_pb_overtime};
        String[] texts = {"新品分享", "分享到朋友圈并截图", "保留 2 小时", "0.5", "2027-01-31"};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) activity.findViewById(ids[i])).setText(texts[i]);
        }
    }

    @Test
    public void publishingAddsAnUnpaidTaskAndOpensTheConfirmation() throws Exception {
        fill();
        ((TextView) activity.findViewById(R.id.mine_pb_count)).setText("40");
        // 点图片栏打开相册，选回一张图：传到图片服务器
        File picture = new File(activity.getCacheDir(), "a.png");
        // Writes a small file into the cache dir so the picker result can point at a real file for
        // the upload to read.
        FileOutputStream out = new FileOutputStream(picture);
        out.write("a.png".getBytes());
        out.close();
        // Clicking the picture field starts a picker; receiveResult returns RESULT_OK with the
        // file's URI as if it had been chosen.
        activity.findViewById(R.id.mine_duty_display).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Waits for the count to read one picture, which shows the result was taken in before
        // publishing.
        until(() -> "1张".equals(text(activity, R.id.display_count)));
        activity.findViewById(R.id.mine_push_share).performClick();

        // A one-element array lets the lambda store the intent it polled, since a lambda cannot
        // assign a local variable.
        Intent[] pay = new Intent[1];
        until(() -> (pay[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MinePushDutyPayActivity.class.getName(), pay[0].getComponent().getClassName());
        // Code 0 is the confirmation mode the form uses after publishing.
        assertEquals(0, pay[0].getIntExtra("code", -1));
        assertEquals("40", pay[0].getStringExtra("number"));
        assertEquals(66, pay[0].getIntExtra("type", 0));
        JSONObject task = JSONObject.parseObject(pay[0].getStringExtra("data"));
        // The total is count times unit price: 40 × 0.5 = 20, formatted as "20.00".
        assertEquals("20.00", task.getString("TotalMoney"));
        JSONObject row = AppServer.find("published", "ID", task.getString("ID"));
        // The new server row is found by the ID from the pay intent's task JSON, and starts in
        // TaskState 1070.
        assertEquals("1070", row.getString("TaskState"));
        assertEquals("新品分享", row.getString("Title"));
        // An expiry entered as a bare date is stored as that day's last second.
        assertEquals("2027-01-31 23:59:59", row.getString("ExpirationTime"));
        // 任务详情读回上传的图
        SPUtils.putString(activity, "urls", "http://api.tasks.example/img/");
        Intent intent = new Intent(activity, MinePushListDeatilsActivity.class).putExtra("code", task.getString("ID"))
                .putExtra("type", "66").putExtra("staus", 1).putExtra("typecode", "待付款").putExtra("index", 0);
        MinePushListDeatilsActivity detail = Robolectric.buildActivity(MinePushListDeatilsActivity.class, intent).setup().get();
        until(() -> "当前有1张点击预览".equals(text(detail, R.id.imge_count)));
        String key = row.getString("LocalTitleImg");    // 上传答的 key，只一张
        // Exactly one key is expected: not empty and holding no comma separator.
        assertFalse(key.isEmpty() || key.contains(","));
        // A request for that key under /img/ shows the detail loaded the uploaded picture.
        until(() -> AppServer.lastRequest("/img/" + key) != null);
    }

    @Test
    public void missingPictureIsNamedAndNothingIsSent() {
        fill();
        activity.findViewById(R.id.mine_push_share).performClick();
        // Runs the pending main-looper work so the dialog raised by the click exists before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "亲，您还没有上传任务图片"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No Issuetask request means the form stopped at the check, before it sent anything.
        assertNull(AppServer.lastRequest("/api/TaskApi/Issuetask"));
    }
}
