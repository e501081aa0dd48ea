/*
 * Tests two base classes through concrete subclasses. LoadingPager is driven through
 * CustomerServiceFragment in a bare FragmentActivity: empty server data shows the error page, and
 * retry builds the content page once data exists. BaseProtocolByGetV2 is driven through
 * MinePushProtocol: the test checks the token header, paging and type parameters, parsing into
 * MinePushBean, and an IOException when the stored token is rejected.
 */
package com.project.renrenlexiang.base;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.bean.mine.MinePushBean;
import com.project.renrenlexiang.fragment.CustomerServiceFragment;
import com.project.renrenlexiang.protocol.mine.MinePushProtocol;
import com.project.renrenlexiang.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubserver.AppServer;

import static com.project.renrenlexiang.TestUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/**
 * 核心类的规则：LoadingPager 的错误页与重试(经 CustomerServiceFragment)；
 * BaseProtocolByGetV2 的请求头、查询参数、data 解析和 errcode 出错(经 MinePushProtocol)
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Before
    public void setUp() {
        AppServer.start();
        AppServer.reset();
        AppServer.signIn(RuntimeEnvironment.getApplication());
    }

    private static void waitFor(FragmentActivity activity, int id) throws InterruptedException {
        // Waits for the view to exist and be shown, because LoadingPager only creates the success
        // view once data arrives.
        until(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
    }

    @Test
    public void noDataShowsTheErrorPageAndRetryLoadsTheContent() throws Exception {
        // An empty questions list makes the first load fail, showing the error page.
        AppServer.list("questions").clear();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CustomerServiceFragment()).commit();
        // Runs the add at once so the fragment's load starts before the wait.
        activity.getSupportFragmentManager().executePendingTransactions();

        waitFor(activity, R.id.pager_error_retry);
        assertEquals(null, activity.findViewById(R.id.rv_question)); // 成功页还没建

        AppServer.list("questions").add(new JSONObject().fluentPut("ID", "1").fluentPut("Question", "问题1")
                .fluentPut("AnSwer", "答案1").fluentPut("Category", ""));
        activity.findViewById(R.id.pager_error_retry).performClick();
        waitFor(activity, R.id.rv_question);
        // After retry succeeds, the error retry button's parent is hidden.
        assertEquals(View.GONE, ((View) activity.findViewById(R.id.pager_error_retry).getParent()).getVisibility());
    }

    @Test
    public void protocolSendsTokenAndParamsParsesDataAndFailsOnErrcode() throws Exception {
        MinePushProtocol protocol = new MinePushProtocol();
        // Page 1 and type -1; the request is expected to carry these, plus pageSize 20.
        protocol.setParms(1, -1);
        MinePushBean bean = protocol.loadData();

        AppServer.Req req = AppServer.lastRequest("/api/TaskApi/OrderLoad");
        // The token header must equal the token of the session set up in setUp.
        assertEquals(AppServer.token(), req.headers.get("token"));
        assertEquals("1", req.param("pageIndex"));
        assertEquals("20", req.param("pageSize"));
        assertEquals("-1", req.param("type"));
        List<String> expected = new ArrayList<>();
        for (Object o : AppServer.list("published")) {
            expected.add(((JSONObject) o).getString("Title"));
        }
        List<String> titles = new ArrayList<>();
        for (MinePushBean.DeatilsBean item : bean.List) {
            titles.add(item.Title);
        }
        // The parsed titles must be the first titles of "published", in order; at most one page is
        // returned, so the prefix the size of the result is compared.
        assertEquals(expected.subList(0, titles.size()), titles);
        assertNotNull(bean.List.get(0).ID);

        Context context = RuntimeEnvironment.getApplication();
        // Replacing the stored token makes the server answer with errcode 4, which the same
        // protocol instance must turn into an IOException.
        SPUtils.putString(context, "key_user_token", "no-such-token");
        try {
            protocol.loadData();
            fail("errcode 4 should throw");
        } catch (IOException expectedError) {
            // 回调方只接 IOException，列表保持原样
        }
    }
}
