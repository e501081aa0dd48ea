/*
 * Runs the task-detail screen against AppServer's seeded tasks and claims. Each test opens a task
 * by id and waits for its title, then covers grabbing, resubmitting with picked screenshots,
 * failing each submit step in turn, sharing a link with no images, appealing, and grabbing with a
 * bad token. Assertions read views, dialogs and toasts, and also the claim records on the server.
 */
package com.project.renrenlexiang.activity.duty;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.AppServer;

import static com.project.renrenlexiang.TestUi.showsText;
import static com.project.renrenlexiang.TestUi.text;
import static com.project.renrenlexiang.TestUi.until;
import static com.project.renrenlexiang.TestUi.untilToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 任务详情：显示任务、抢单、倒计时结束刷新、重新提交后提交截图、提交各步断网、无图链接分享到微博、申诉后预览、抢单出错
 */
@RunWith(RobolectricTestRunner.class)
public class DtutyDeatilsActivityTest {

    @Before
    public void setUp() {
        AppServer.start();
        AppServer.reset();
        AppServer.signIn(RuntimeEnvironment.getApplication());
    }

    /**
     * The task id travels as the "id" extra; a non-empty title means the details have loaded.
     */
    private DtutyDeatilsActivity open(String tid) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DtutyDeatilsActivity.class).putExtra("id", tid);
        DtutyDeatilsActivity activity = Robolectric.buildActivity(DtutyDeatilsActivity.class, intent).setup().get();
        until(() -> text(activity, R.id.duty_deatils_title).length() > 0);
        return activity;
    }

    private static boolean latestDialogShows(String s) {
        // Null-safe, and only a dialog still on screen counts.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && showsText(d.getWindow().getDecorView(), s);
    }

    /** 三列表格里的格子数 */
    private static int cells(Activity activity, int id) {
        // Each child of the grid is a row; summing the row children turns, for example, rows of 3
        // and 1 into 4.
        ViewGroup grid = (ViewGroup) activity.findViewById(id);
        int n = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            n += ((ViewGroup) grid.getChildAt(i)).getChildCount();
        }
        return n;
    }

    /** 点加号，从相册选回这些图片 */
    private static void pick(Activity activity, String... names) throws Exception {
        // Each name becomes a small file in the cache directory whose bytes are the name itself;
        // the first file starts the ClipData and the rest are added as items.
        ClipData chosen = null;
        for (String name : names) {
            File f = new File(activity.getCacheDir(), name);
            FileOutputStream out = new FileOutputStream(f);
            out.write(name.getBytes());
            out.close();
            if (chosen == null) {
                chosen = ClipData.newRawUri(null, Uri.fromFile(f));
            } else {
                chosen.addItem(new ClipData.Item(Uri.fromFile(f)));
            }
        }
        ViewGroup grid = (ViewGroup) activity.findViewById(R.id.duty_deatils_add_recy);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();    // 加号：打开相册
        // The plus click must have started an activity for result, or this lookup fails.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        result.setClipData(chosen);    // 系统相册多选的答复
        // Feeds the picked images back as if the picker had returned RESULT_OK.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
    }

    @Test
    public void grabClaimsTheTaskAndReloadShowsIt() throws Exception {
        DtutyDeatilsActivity activity = open("101");
        assertEquals("分享QQ和微信", text(activity, R.id.duty_deatils_title));
        // Task 101 starts with 15 copies; a successful grab leaves 14.
        assertEquals("15份", text(activity, R.id.duty_deatils_surplus));
        assertEquals(View.GONE, activity.findViewById(R.id.duty_display_layout).getVisibility());
        activity.findViewById(R.id.duty_deatils_rob).performClick();
        // 去完成：抢单按钮换成上传截图
        until(() -> activity.findViewById(R.id.duty_display_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.duty_deatils_rob).getVisibility());
        assertEquals("14份", text(activity, R.id.duty_deatils_surplus));
        // The server records the claim with status 3.
        assertEquals("3", AppServer.find("claims", "Tid", "101").getString("AppTaskStatus"));
        // 倒计时结束重新加载：标签和分享图各一份
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        until(() -> "00:00:09".equals(text(activity, R.id.duty_satus_times)));
        assertEquals(2, cells(activity, R.id.duty_recy));
        assertEquals(2, cells(activity, R.id.duty_deatils_share_imge));
    }

    @Test
    public void grabErrorShowsErrmsg() throws Exception {
        DtutyDeatilsActivity activity = open("101");
        // A token the server does not accept makes the grab fail; the dialog must show both the
        // server's message and 抢单失败.
        SPUtils.putString(activity, "key_user_token", "expired");
        activity.findViewById(R.id.duty_deatils_rob).performClick();
        until(() -> latestDialogShows("登录已失效，请重新登录"));
        assertTrue(latestDialogShows("抢单失败"));
    }

    @Test
    public void resubmitThenSubmitUploadsTwoImagesAndServerRecordsTheAudit() throws Exception {
        AppServer.find("claims", "Tid", "102").put("AppTaskStatus", "78");    // 驳回
        DtutyDeatilsActivity activity = open("102");
        activity.findViewById(R.id.duty_deatils_recommit).performClick();    // 重新提交：回到去提交
        // The status layout becoming visible shows the page is back in the submit state.
        until(() -> activity.findViewById(R.id.duty_staus_layout).getVisibility() == View.VISIBLE);
        pick(activity, "a.png", "b.png");
        activity.findViewById(R.id.duty_commit_layout).performClick();
        // Waiting on claim status 5 ties the test to the server-side result, not to the UI.
        until(() -> "5".equals(AppServer.find("claims", "Tid", "102").getString("AppTaskStatus")));
        long uploads = AppServer.requests().stream().filter(r -> r.path.equals("/api/SystemApi/UploadImage")).count();
        // One upload for each picked image.
        assertEquals(2, uploads);
        JSONObject body = JSONObject.parseObject(AppServer.lastRequest("/api/TaskApi/AuditTask").body);
        // The server must have stored exactly the image list that the audit request sent.
        assertEquals(body.getJSONArray("ImageList"), AppServer.find("claims", "Tid", "102").getJSONArray("Images"));
        assertEquals(2, body.getJSONArray("ImageList").size());
        assertEquals(1, body.getIntValue("IsResubmit"));
        // Both the audit call and the upload-token call must have gone over TLS.
        assertTrue(AppServer.lastRequest("/api/TaskApi/AuditTask").tls && AppServer.lastRequest("/api/SystemApi/GetUpToken").tls);
    }

    @Test
    public void submitFailuresCloseTheDialogAndTellTheUser() throws Exception {
        DtutyDeatilsActivity activity = open("102");    // 去提交
        pick(activity, "a.png");
        // Each round takes exactly one endpoint offline and clears the previous one, so every step
        // of the submit chain fails once.
        for (String path : new String[]{"/api/SystemApi/GetUpToken", "/api/SystemApi/UploadImage", "/api/TaskApi/AuditTask"}) {
            AppServer.offline.clear();
            AppServer.offline.add(path);
            int toasts = ShadowToast.shownToastCount();
            activity.findViewById(R.id.duty_commit_layout).performClick();
            // Captured right after the click, this is the loading dialog that each failure must
            // close.
            Dialog loading = ShadowDialog.getLatestDialog();
            until(() -> !loading.isShowing() && ShadowToast.shownToastCount() > toasts);
        }
        // After three failed rounds the claim is still at status 4, so nothing was submitted.
        assertEquals("4", AppServer.find("claims", "Tid", "102").getString("AppTaskStatus"));
    }

    @Test
    public void linkShareWithoutPicturesGoesToWeibo() throws Exception {
        // Blanking imgurls makes task 103 a share without pictures; the expected toast asks the
        // user to install Weibo.
        AppServer.find("tasks", "Tid", "103").put("imgurls", "");
        DtutyDeatilsActivity activity = open("103");
        activity.findViewById(R.id.go_finsh).performClick();
        untilToast("请您先安装微博，然后继续后续操作~");
    }

    @Test
    public void appealReachesTheServerWithItsTextAndKeepsTheReason() throws Exception {
        AppServer.find("claims", "Tid", "106").fluentPut("AppTaskStatus", "7").put("Reason", "截图不清晰");    // 申诉
        DtutyDeatilsActivity activity = open("106");
        activity.findViewById(R.id.duty_deatils_rob).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.content)).setText("截图已含发布时间");
        dialog.findViewById(R.id.commit).performClick();
        // Status 10 and the stored Appeal text show that the server took the appeal.
        until(() -> "10".equals(AppServer.find("claims", "Tid", "106").getString("AppTaskStatus")));
        assertEquals("截图已含发布时间", AppServer.lastRequest("/api/TaskApi/SengReplan").param("reason"));
        assertEquals("截图已含发布时间", AppServer.find("claims", "Tid", "106").getString("Appeal"));
        // 重新加载成申诉中：驳回原因照旧，预览的截图只有一张
        ImageView rob = (ImageView) activity.findViewById(R.id.duty_deatils_rob);
        // The rob image switching to duty_deatils_staus2 marks the reload into the appealing
        // state.
        until(() -> shadowOf(rob.getDrawable()).getCreatedFromResId() == R.mipmap.duty_deatils_staus2);
        assertEquals("截图不清晰", text(activity, R.id.duty_deatils_reason));
        ViewGroup grid = (ViewGroup) activity.findViewById(R.id.duty_deatils_add_recy);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getStringArrayListExtra("imgelist").size());
    }
}
