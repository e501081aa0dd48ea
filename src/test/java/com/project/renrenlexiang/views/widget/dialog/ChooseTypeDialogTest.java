/*
 * Shows two dialogs on a plain Robolectric Activity and drives them only by clicks.
 * ChooseTypeDialog's type tags must pass each tapped type to the listener and keep only one
 * selected. TipsDialog must copy the contact given to setData to the clipboard and then close.
 */
package com.project.renrenlexiang.views.widget.dialog;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.views.widget.dialog.tag.TipsDialog;
import com.project.renrenlexiang.views.widget.tag.FlowTagLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 任务类型弹窗（单选，选中的类型交给监听）与复制联系方式的提示弹窗
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseTypeDialogTest {

    @Test
    public void tappedTypeReachesListenerOneAtATime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseTypeDialog dialog = new ChooseTypeDialog(activity, R.style.basedialog_style);
        List<String> chosen = new ArrayList<>();
        // Collects each type string the dialog hands to the listener, in order.
        dialog.setCallBackListener(chosen::add);
        dialog.show();
        FlowTagLayout tags = (FlowTagLayout) dialog.findViewById(R.id.type_layout);
        assertEquals(8, tags.getChildCount());
        tags.getChildAt(2).performClick();
        tags.getChildAt(4).performClick();
        // Two taps give two callbacks, and only the last tapped tag stays selected.
        assertEquals(Arrays.asList("投票任务", "点赞任务"), chosen);
        assertFalse(tags.getChildAt(2).isSelected());
        assertTrue(tags.getChildAt(4).isSelected());
    }

    @Test
    public void tipsDialogCopiesContactOnConfirm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set through a static method before the dialog is built, so its content already ends with
        // the contact.
        TipsDialog.setData("wx_friend01");
        TipsDialog dialog = new TipsDialog(activity, R.style.basedialog_style);
        dialog.show();
        assertTrue(((TextView) dialog.findViewById(R.id.content)).getText().toString().endsWith("wx_friend01"));
        dialog.findViewById(R.id.sures).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wx_friend01", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());
    }
}
