/*
 * Builds a fresh DutyTypeDialog on a plain Activity and shows it before each test. Each test then
 * clicks its type and action views and checks either the intent it started or the prompt it raised
 * instead.
 */
package com.project.renrenlexiang.views.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.activity.mine.MinePushDutyActivity;

import cn.refactor.lib.colordialog.PromptDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.project.renrenlexiang.TestUi.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 发布人的任务类型对话框：选了类型点“全部”打开发布任务，没选类型只给提示；从筛选换到指定会员仍算选了会员类型
 */
@RunWith(RobolectricTestRunner.class)
public class DutyTypeDialogTest {

    private Activity activity;
    private DutyTypeDialog dialog;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        dialog = new DutyTypeDialog(activity, R.style.basedialog_style);
        dialog.show();
    }

    @Test
    public void typeAndAllOpensPushDutyWithThatType() {
        dialog.findViewById(R.id.chek_tx).performClick();
        dialog.findViewById(R.id.go_all).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MinePushDutyActivity.class.getName(), intent.getComponent().getClassName());
        // The default of 0 makes a missing extra fail; choosing chek_tx must send fbstyle 66.
        assertEquals(66, intent.getIntExtra("fbstyle", 0));
        // No screening was chosen, so sxinfo arrives as an empty string, not null.
        assertEquals("", intent.getStringExtra("sxinfo"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void allWithoutTypeShowsHelpPrompt() {
        dialog.findViewById(R.id.go_all).performClick();
        // Runs posted work so the prompt dialog exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof PromptDialog);
        assertTrue(showsText(prompt.getWindow().getDecorView(), "亲，您还没有选择任务类型"));
        // Without a type, the type dialog stays open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void switchingFromScreeningToAppointKeepsTheMemberType() {
        dialog.findViewById(R.id.chek_tx).performClick();
        dialog.findViewById(R.id.go_sx).performClick();
        dialog.findViewById(R.id.go_appoint).performClick();
        shadowOf(activity).getNextStartedActivity();    // 指定会员页
        // The intent above was taken off the queue, so the next read returns the one that go_next
        // starts.
        dialog.findViewById(R.id.go_next).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MinePushDutyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(66, intent.getIntExtra("fbstyle", 0));
    }
}
