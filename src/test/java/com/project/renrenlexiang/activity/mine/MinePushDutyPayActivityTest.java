/*
 * Tests MinePushDutyPayActivity in two intent modes. Mode 2 takes base money and a service
 * percentage as separate extras, and the pay button passes the total and the push id on to
 * MinePushPayResultActivity. Mode 0 reads a task JSON from "data", takes its total and service
 * rate, and hides the term row when type is -1.
 */
package com.project.renrenlexiang.activity.mine;

import android.content.Intent;
import android.view.View;

import com.project.renrenlexiang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.project.renrenlexiang.TestUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 支付确认：总额为基数加服务费百分比（向下取两位），"支付" 把总额交给支付页；模式 0 类型 -1 不显示要求一行
 */
@RunWith(RobolectricTestRunner.class)
public class MinePushDutyPayActivityTest {

    private MinePushDutyPayActivity start(Intent intent) {
        // Sets the target class on whatever extras the test built, so each test only supplies
        // extras.
        intent.setClass(RuntimeEnvironment.getApplication(), MinePushDutyPayActivity.class);
        return Robolectric.buildActivity(MinePushDutyPayActivity.class, intent).setup().get();
    }

    @Test
    public void modeTwoShowsBasePlusServiceAndPaysTheTotal() {
        MinePushDutyPayActivity a = start(new Intent().putExtra("code", 2).putExtra("title", "理财文章推发")
                .putExtra("maxred", "300").putExtra("endtime", "2027-06-30").putExtra("zfcount", "20")
                .putExtra("zfprice", "2.00").putExtra("totolmoeny", "100").putExtra("id", 3429).putExtra("service", 6.0));

        // 100 base plus 6.0 percent of 100 is 6, so the total shown contains "106.00"; the total
        // text is also the failure message.
        assertTrue(text(a, R.id.push_duty_total_money), text(a, R.id.push_duty_total_money).contains("106.00"));
        assertEquals("6.00元", text(a, R.id.mine_push_service_money));
        assertEquals("最大阅读量", text(a, R.id.mine_push_term_title));

        a.findViewById(R.id.tv_pay).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(MinePushPayResultActivity.class.getName(), pay.getComponent().getClassName());
        // The result page receives the total as the double's string "106.0", not the two-place
        // text on screen.
        assertEquals("106.0", pay.getStringExtra("totolmoeny"));
        assertEquals(3429, pay.getIntExtra("pushId", 0));
    }

    @Test
    public void modeZeroHidesTheTermRowForTypeMinusOne() {
        // TotalMoney 50 with TaskServerPrice 10 gives 50 + 5 = 55, checked at 452.
        String task = "{\"Title\":\"店铺链接转发\",\"Content\":\"转发店铺链接\",\"TotalMoney\":50,\"TaskServerPrice\":10,"
                + "\"TaskPrice\":\"1.00\",\"ExpirationTime\":\"2027-03-31 23:59:59\"}";
        MinePushDutyPayActivity a = start(new Intent().putExtra("code", 0).putExtra("data", task)
                .putExtra("number", "50").putExtra("isappoint", 0).putExtra("type", -1));

        assertEquals(View.GONE, a.findViewById(R.id.term_layout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.charge_layout).getVisibility());
        assertTrue(text(a, R.id.push_duty_total_money).contains("55.00"));
        // Only the date part of the expiration time is shown.
        assertEquals("2027-03-31", text(a, R.id.mine_push_time));
    }
}
