/*
 * Answers the app's HTTP requests in place of its backend: route picks a handler by host and path,
 * rejects /api/ paths outside OPEN whose token matches no user, and each handler reads or edits
 * rows in the AppServer tables, so a later reply sees the change. The recharge, payTask and
 * payAdvertiserment replies carry empty payment parameters and move no money, and only the two
 * wallet routes change balances and task state.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import stubserver.AppServer.Req;

/**
 * 服务器替身的接口：每个路径一个 case（路径照代码里写的，不含主机），返回的对象写成 JSON 回给应用；
 * 返回 null 即 404（如图片），也可直接返回 MockResponse。/api/ 下除 OPEN 里的路径外，token 对不上
 * 用户的请求一律 errcode 4。数据在 AppServer.list(...) 的各张表里，改动在下一次应答里可见。
 *
 * 表：tasks 任务大厅（行里是列表字段加详情字段，Tid 为编号，tnum 总份数，cnum 已领份数，ttype 类型
 * 66/68/70/71），claims 用户领取的任务（Tid、AppTaskStatus、Images、Reason），published 用户发布的任务
 * （MinePushBean 字段加详情字段，TaskState 1073 接单中 1070 待付款 1071 审核中 1078 已驳回 1077 已完成），
 * audits 发布任务收到的提交（Tid、TlID、State 0 待审核 1 已通过 2 未通过），questions、messages、labels、
 * launchPage，articles 文章推发能采集的文章（LinkUrl、Title、Resume），以及 issueInit（发布的最长天数、最低单价、
 * 服务费百分比）、picUrls、advertiserFee（开户费）。
 */
final class Routes {

    /** 不查 token 的路径 */
    private static final String OPEN = " /Api/UserApi/LaunchPage /api/SystemApi/UploadImage"
            + " /api/UserApi/SendCode /api/UserApi/Register /api/UserApi/ModifyPassword ";

    /** DutyBean.ListDutyBean 与 DeatilsBean 的字符串字段：数据里没有的答 ""（应用直接 isEmpty/parseInt） */
    private static final String[] LIST_FIELDS = {"AppealIDs", "City", "ClaimIDs", "ComPlainTime", "Content",
            "Country", "ExpirationTime", "Grade", "IsAssign", "IsRecommend", "IsShow", "Labels", "Price",
            "Province", "RowNum", "State", "StateName", "TaskNeedAuditTime", "TaskNeedBeforeSubmitTime",
            "TaskStartTime", "Titles", "Type", "TypeName"};
    private static final String[] DETAIL_FIELDS = {"Comment", "Labels", "ComPlainTime", "Content", "CreateTime",
            "NickName", "Sta", "TaskDescription", "TaskNeedAuditTime", "TaskNeedBeforeSubmitTime", "brushplat",
            "descr", "endtime", "imgurls", "link", "remark", "sendTaskNickName", "shareTypeName", "state",
            "ttypename", "urlone", "urlthree", "urltwo", "userid", "videoType", "videouri"};

    private Routes() {
    }

    static Object route(Req req) {
        if (req.host.equals("api.sample-host.example")) {
            // VipMienActivity 的网页
            return new MockResponse().setHeader("Content-Type", "text/html;charset=utf-8")
                    .setBody("<html><body>" + req.path + "</body></html>");
        }
        if (req.path.toLowerCase().startsWith("/api/") && !OPEN.contains(" " + req.path + " ") && user(req) == null) {
            return noUser();
        }
        if (req.path.startsWith("/api/UserApi/GetOrderDetail/")) {
            return orderDetail(req.path.substring(req.path.lastIndexOf('/') + 1), true);
        }
        if (req.path.startsWith("/api/TaskApi/ArticleUserInfoApp/")) {
            return orderDetail(req.path.substring(req.path.lastIndexOf('/') + 1), false);
        }
        switch (req.path) {
            // ---- 启动、消息、标签、客服 ----
            case "/Api/UserApi/LaunchPage":
                return ok(AppServer.list("launchPage"));
            case "/api/UserApi/SystemMessage":
                return page(AppServer.list("messages"), req.intParam("pi", 1), req.intParam("pz", 20));
            case "/api/TaskApi/GetLabels":
                return ok(AppServer.list("labels"));
            case "/api/QuestionApi/QuestionList":
                return ok(AppServer.list("questions"));
            case "/api/UserApi/UserInfo":
                return userInfo(req);
            // ---- 注册与修改密码（不查 token） ----
            case "/api/UserApi/SendCode":
                return sendCode(req.param("Phone"), "1".equals(req.param("Type")));
            case "/api/UserApi/Register":
                return register(req);
            case "/api/UserApi/ModifyPassword":
                return modifyPassword(req);
            case "/html/UserProtocol.html":
                return new MockResponse().setHeader("Content-Type", "text/html;charset=utf-8")
                        .setBody("<html><body><h3>用户协议</h3></body></html>");
            // ---- 任务大厅与领取的任务 ----
            case "/api/TaskApi/TaskList":
                return taskList(req);
            case "/api/TaskApi/TaskDetail":
                return taskDetail(req.param("tid"));
            case "/api/TaskApi/ClaimTask":
                return claim(req.param("tid"));
            case "/api/TaskApi/QuitTask":
                return quit(req.param("tId"));
            case "/api/TaskApi/AuditTask":
                return submit(req);
            case "/api/TaskApi/SengReplan":
                return claimStep(req.param("tId"), "7 78 108 11", "10", req.param("reason"));
            case "/api/TaskApi/ResubmitTask":
                return claimStep(req.param("tid"), "78 108 11", "4", null);
            // ---- 图片 ----
            case "/api/SystemApi/GetUpToken":
                return ok(new JSONObject().fluentPut("token", "upload-" + req.param("bucket")));
            case "/api/SystemApi/GetPicUrls":
                return ok(AppServer.data().get("picUrls"));
            case "/api/SystemApi/UploadImage":
                // 回复不套 errcode：ImageUploadProtocol 直接读 hash/key；收到的文件存在 key 下，图片地址取回
                String name = "img" + AppServer.requests().size() + ".png";
                AppServer.images.put(name, req.parts.get("file"));
                return new JSONObject(true).fluentPut("hash", name).fluentPut("key", name);
            // ---- 我的发布与审核 ----
            case "/api/TaskApi/OrderLoad":
                return orderLoad(req);
            case "/api/TaskApi/PauseTask":
                return pause(req.param("tid"));
            case "/api/UserApi/againedittask":
                return againEdit(req.param("tid"));
            case "/api/TaskApi/SureAddNumTask":
                return addNum(req);
            case "/api/UserApi/repealtask":
                return repeal(req.param("tid"));
            case "/api/TaskApi/IssuetaskInit":
                return ok(AppServer.data().get("issueInit"));
            // ---- 发布任务、重新编辑、文章推发与采集 ----
            case "/api/TaskApi/Issuetask":
                return issue(req, null);
            case "/api/TaskApi/EditTask":
                JSONObject edited = AppServer.find("published", "ID", req.param("ID"));
                return edited == null ? err(1, "任务不存在") : issue(req, edited);
            case "/api/TaskApi/IssueArticle":
                return issueArticle(req);
            case "/api/TaskApi/GetArticleInfo":
                JSONObject article = AppServer.find("articles", "LinkUrl", req.param("LinkUrl"));
                return article == null ? err(1, "采集失败，请检查文章链接") : ok(article);
            case "/api/TaskApi/OrderAuditLoad":
                return auditLoad(req);
            case "/api/TaskApi/OrderActionAuditLoadByTid":
                return auditEntries(req);
            case "/api/TaskApi/OrderActionAuditDetail":
                return auditEntry(req.param("tlid"));
            case "/api/TaskApi/OrderActionAudit":
                return audit(req);
            // ---- 支付：这里付不了款，只给空的支付参数（未付款） ----
            case "/api/payapi/recharge":
                return new JSONObject(true).fluentPut("errcode", 0).fluentPut("errmsg", "")
                        .fluentPut("alipayParam", "").fluentPut("wxappapiparam", new JSONObject());
            case "/api/payApi/AdvertiserInfo":
                return ok(new JSONObject(true).fluentPut("NickName", user(req).getString("NickName"))
                        .fluentPut("MinVal", AppServer.data().getString("advertiserFee")));
            case "/api/payApi/PayAdvertiserWallet":
                return payAdvertiserWallet(user(req));
            case "/api/payApi/PayTaskWallet":
                return payTaskWallet(user(req), req.param("tid"), Double.parseDouble(req.param("money")));
            case "/api/payApi/payTask":
            case "/api/payApi/payAdvertiserment":
                // 没填微信号(WxCode)的用户没有微信收款账号：答绑定提示（微信付款时应用弹框去设置）
                String wx = user(req).getString("WxCode");
                return ok(new JSONObject(true).fluentPut("Msg", wx == null || wx.isEmpty() ? "请到设置菜单绑定微信收付款账号" : "")
                        .fluentPut("AlipayParam", "")
                        .fluentPut("WxAppApiparam", new JSONObject()));
            default:
                // 图片地址（GetPicUrls 的前缀加 key）：UploadImage 存下的文件，没有则 404
                byte[] image = AppServer.images.get(req.path.substring(req.path.lastIndexOf('/') + 1));
                return image == null ? null : new MockResponse().setBody(new Buffer().write(image));
        }
    }

    // ---- 应答 ----

    static JSONObject ok(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("errcode", 200);
        o.put("errmsg", "成功");
        o.put("data", data);
        return o;
    }

    static JSONObject err(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("errcode", code);
        o.put("errmsg", msg);
        return o;
    }

    /** token 对不上任何用户：errcode 4 */
    static JSONObject noUser() {
        return err(4, "登录已失效，请重新登录");
    }

    /** 请求的 token 对应的用户，没有则 null */
    static JSONObject user(Req req) {
        return req.token() == null ? null : AppServer.find("users", "token", req.token());
    }

    /** 按 pageIndex（从 1 起）/pageSize 取一页 */
    static JSONArray page(JSONArray all, Req req) {
        return page(all, req.intParam("pageIndex", 1), req.intParam("pageSize", 20));
    }

    static JSONArray page(JSONArray all, int index, int size) {
        JSONArray out = new JSONArray();
        int from = Math.max(index - 1, 0) * size;
        for (int i = from; i < all.size() && i < from + size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** {"List":[...]} 一页 */
    private static JSONObject listOf(JSONArray all, Req req) {
        return new JSONObject(true).fluentPut("List", page(all, req));
    }

    private static void defaults(JSONObject o, String[] fields) {
        for (String f : fields) {
            if (o.get(f) == null) {
                o.put(f, "");
            }
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- 任务大厅与领取的任务 ----

    /** 用户对这个任务的状态：领过的看 claims，否则 1 立即抢单 / 2 已抢完 */
    private static String status(JSONObject task) {
        JSONObject c = AppServer.find("claims", "Tid", task.getString("Tid"));
        if (c != null) {
            return c.getString("AppTaskStatus");
        }
        return task.getIntValue("cnum") < task.getIntValue("tnum") ? "1" : "2";
    }

    /** tType（-1 全部）、labtxt（逗号分隔，任一标签相符；"全部" 不筛）筛选，分页 */
    private static Object taskList(Req req) {
        int tType = req.intParam("tType", -1);
        String labtxt = req.param("labtxt");
        JSONArray hits = new JSONArray();
        for (Object o : AppServer.list("tasks")) {
            JSONObject t = (JSONObject) o;
            if (tType != -1 && t.getIntValue("ttype") != tType) {
                continue;
            }
            if (labtxt != null && !labtxt.isEmpty() && !labtxt.equals("全部") && !hasLabel(t, labtxt)) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.putAll(t);
            item.put("Nid", t.getString("Tid"));
            item.put("AppTaskStatus", status(t));
            item.put("ResidueNum", (t.getIntValue("tnum") - t.getIntValue("cnum")) + " " + t.getIntValue("tnum"));
            if (item.get("IsAccept") == null) {
                item.put("IsAccept", "0");
            }
            defaults(item, LIST_FIELDS);
            hits.add(item);
        }
        JSONObject data = listOf(hits, req);
        data.put("Minute", AppServer.data().getString("minute"));
        return ok(data);
    }

    private static boolean hasLabel(JSONObject task, String labtxt) {
        String labels = "," + task.getString("Labels") + ",";
        for (String l : labtxt.split(",")) {
            if (labels.contains("," + l + ",")) {
                return true;
            }
        }
        return false;
    }

    /** DutyDeatilsProtocol：DeatilsBean 的字段 */
    private static Object taskDetail(String tid) {
        JSONObject t = AppServer.find("tasks", "Tid", tid);
        if (t == null) {
            return err(1, "任务不存在");
        }
        JSONObject d = new JSONObject(true);
        d.putAll(t);
        d.put("ID", tid);
        d.put("title", t.getString("Titles"));
        d.put("price", t.getString("Price"));
        d.put("AppTaskStatus", status(t));
        JSONObject c = AppServer.find("claims", "Tid", tid);
        if (c != null) {
            d.put("remark", c.getString("Reason"));
            JSONArray images = c.getJSONArray("Images");
            String[] urls = {"urlone", "urltwo", "urlthree"};
            for (int i = 0; images != null && i < images.size() && i < 3; i++) {
                d.put(urls[i], images.getString(i));
            }
        }
        if (d.get("ttypename") == null) {
            d.put("ttypename", t.getString("Type"));
        }
        defaults(d, DETAIL_FIELDS);
        return ok(d);
    }

    /** 抢单：还有份数且没领过则领取（状态 3 去完成），data 为 "成功" 或原因 */
    private static Object claim(String tid) {
        JSONObject t = AppServer.find("tasks", "Tid", tid);
        if (t == null) {
            return err(1, "任务不存在");
        }
        if (AppServer.find("claims", "Tid", tid) != null) {
            return ok("亲，您已经领取过该任务");
        }
        if (t.getIntValue("cnum") >= t.getIntValue("tnum")) {
            return ok("亲，该任务已被抢完");
        }
        t.put("cnum", t.getIntValue("cnum") + 1);
        AppServer.list("claims").add(new JSONObject(true).fluentPut("Tid", tid).fluentPut("AppTaskStatus", "3")
                .fluentPut("ClaimTime", now()));
        return ok("成功");
    }

    /** 取消任务：去完成/去提交时放弃，份数退回 */
    private static Object quit(String tid) {
        JSONObject c = AppServer.find("claims", "Tid", tid);
        if (c == null || !" 3 4 ".contains(" " + c.getString("AppTaskStatus") + " ")) {
            return err(1, "该任务不能取消");
        }
        AppServer.list("claims").remove(c);
        JSONObject t = AppServer.find("tasks", "Tid", tid);
        t.put("cnum", t.getIntValue("cnum") - 1);
        return ok("成功");
    }

    /** 提交审核（JSON：ImageList、Tid、Phone、IsResubmit）：状态 5 待审核 */
    private static Object submit(Req req) {
        JSONObject body = JSONObject.parseObject(req.body);
        JSONObject c = AppServer.find("claims", "Tid", body.getString("Tid"));
        if (c == null || !" 3 4 78 108 109 ".contains(" " + c.getString("AppTaskStatus") + " ")) {
            return err(1, "该任务不能提交");
        }
        c.put("AppTaskStatus", "5");
        c.put("Images", body.getJSONArray("ImageList"));
        c.put("Phone", body.getString("Phone"));
        c.put("SubmitTime", now());
        return ok("成功");
    }

    /** 领取的任务从 from 里的状态走到 to（申诉 10 申诉中，申诉内容记在 Appeal，不动驳回原因 Reason；重新提交 4 去提交） */
    private static Object claimStep(String tid, String from, String to, String reason) {
        JSONObject c = AppServer.find("claims", "Tid", tid);
        if (c == null || !(" " + from + " ").contains(" " + c.getString("AppTaskStatus") + " ")) {
            return err(1, "该任务当前状态不能这样操作");
        }
        c.put("AppTaskStatus", to);
        if (reason != null) {
            c.put("Appeal", reason);
        }
        return ok("成功");
    }

    // ---- 我的发布与审核 ----

    /** type -1 全部，否则 TaskState 相符 */
    private static Object orderLoad(Req req) {
        int type = req.intParam("type", -1);
        JSONArray hits = new JSONArray();
        for (Object o : AppServer.list("published")) {
            JSONObject p = (JSONObject) o;
            if (type == -1 || p.getIntValue("TaskState") == type) {
                hits.add(p);
            }
        }
        return ok(listOf(hits, req));
    }

    /** GetOrderDetail/{id} 答 {"task":行}，文字推发 ArticleUserInfoApp/{id} 答行本身 */
    private static Object orderDetail(String id, boolean wrap) {
        JSONObject p = AppServer.find("published", "ID", id);
        if (p == null) {
            return err(1, "任务不存在");
        }
        return ok(wrap ? new JSONObject().fluentPut("task", p) : p);
    }

    /** 暂停/开启：IsPause 0↔1 */
    private static Object pause(String tid) {
        JSONObject p = AppServer.find("published", "ID", tid);
        if (p == null) {
            return err(1, "任务不存在");
        }
        p.put("IsPause", p.getIntValue("IsPause") == 1 ? 0 : 1);
        return ok("成功");
    }

    /** 重新编辑：撤回的、已完成的不行 */
    private static Object againEdit(String tid) {
        JSONObject p = AppServer.find("published", "ID", tid);
        if (p == null) {
            return err(1, "任务不存在");
        }
        if ("1".equals(p.getString("IsRePeal")) || p.getIntValue("TaskState") == 1077) {
            return ok("亲，该任务不能重新编辑");
        }
        return ok("成功");
    }

    /** 追加份数（JSON：OverTime、TaskId、Times 新的总份数）：份数、剩余、金额、截止时间随之变 */
    private static Object addNum(Req req) {
        JSONObject body = JSONObject.parseObject(req.body);
        JSONObject p = AppServer.find("published", "ID", body.getString("TaskId"));
        int times = body.getIntValue("Times");
        if (p == null || times <= p.getIntValue("TaskNum")) {
            return err(1, "追加份数有误");
        }
        int added = times - p.getIntValue("TaskNum");
        double unit = p.getDoubleValue("TotalMoney") / p.getIntValue("TaskNum");
        p.put("TotalMoney", String.format("%.2f", unit * times));
        p.put("ResidueNum", String.valueOf(p.getIntValue("ResidueNum") + added));
        p.put("TaskNum", times);
        if (body.getString("OverTime") != null && !body.getString("OverTime").isEmpty()) {
            p.put("ExpirationTime", body.getString("OverTime") + " 23:59:59");
        }
        return ok(new JSONObject().fluentPut("ID", p.getString("ID")));
    }

    /** 撤销：IsRePeal 1，DName 已撤回 */
    private static Object repeal(String tid) {
        JSONObject p = AppServer.find("published", "ID", tid);
        if (p == null) {
            return err(1, "任务不存在");
        }
        if ("1".equals(p.getString("IsRePeal"))) {
            return ok("该任务已撤销");
        }
        p.put("IsRePeal", "1");
        p.put("DName", "已撤回");
        return ok("撤销成功");
    }

    /** 审核：type 0/1/2 对应 State，列出有这种提交的发布任务，ResidueAuditNum 为待审核数 */
    private static Object auditLoad(Req req) {
        int type = req.intParam("type", 0);
        JSONArray hits = new JSONArray();
        for (Object o : AppServer.list("published")) {
            JSONObject p = (JSONObject) o;
            int pending = 0;
            boolean any = false;
            for (Object a : AppServer.list("audits")) {
                JSONObject e = (JSONObject) a;
                if (e.getString("Tid").equals(p.getString("ID"))) {
                    any |= e.getIntValue("State") == type;
                    pending += e.getIntValue("State") == 0 ? 1 : 0;
                }
            }
            if (any) {
                JSONObject item = new JSONObject(true);
                item.putAll(p);
                item.put("ResidueAuditNum", String.valueOf(pending));
                hits.add(item);
            }
        }
        return ok(listOf(hits, req));
    }

    /** 一个发布任务的提交：Tid 与 State（type）相符 */
    private static Object auditEntries(Req req) {
        int type = req.intParam("type", 0);
        JSONArray hits = new JSONArray();
        for (Object o : AppServer.list("audits")) {
            JSONObject e = (JSONObject) o;
            if (e.getString("Tid").equals(req.param("tid")) && e.getIntValue("State") == type) {
                hits.add(e);
            }
        }
        return ok(listOf(hits, req));
    }

    /**
     * 发布（p 为 null）或重新编辑任务（JSON：TaskType、Title、Content、TaskDescription、LinkUrl、TaskPrice、TaskNum、
     * OverTime 截止日期、Labels、LocalTitleImg 图片 key 等，照存）：单价不低于 issueInit 的 TaskUnitPrice，总额为单价乘次数
     */
    private static Object issue(Req req, JSONObject p) {
        JSONObject body = JSONObject.parseObject(req.body);
        JSONObject init = AppServer.data().getJSONObject("issueInit");
        int num = body.getIntValue("TaskNum");
        double price = body.getDoubleValue("TaskPrice");
        if (num <= 0 || price < init.getDoubleValue("TaskUnitPrice")) {
            return err(1, "任务单价或次数有误");
        }
        if (p == null) {
            p = newTask("T");
        }
        p.putAll(body);
        p.put("TaskType", body.getString("TaskType"));
        p.put("TaskNum", num);
        p.put("ResidueNum", String.valueOf(num - p.getIntValue("ClaimNum")));
        p.put("TaskPrice", String.format("%.2f", price));
        p.put("IsAssign", !body.getString("HyStyle").isEmpty());
        p.put("ExpirationTime", body.getString("OverTime") + " 23:59:59");
        return ok(unpaid(p, price * num));
    }

    /**
     * 文章推发（JSON：LinkUrl、Title、Resume、Forward 转发次数、ShareMoney、MaxReadCount、ReadMoney、BegTime、EndTime 日期、
     * Smallimg 图片 key，照存；带 ID 为重新编辑）：总额为 最大阅读量×阅读单价 + 转发次数×分享单价
     */
    private static Object issueArticle(Req req) {
        JSONObject body = JSONObject.parseObject(req.body);
        JSONObject p = body.get("ID") == null ? newTask("W") : AppServer.find("published", "ID", body.getString("ID"));
        if (p == null) {
            return err(1, "任务不存在");
        }
        p.putAll(body);
        p.put("TaskType", "2276");
        p.put("TaskNum", body.getIntValue("Forward"));
        p.put("ResidueNum", body.getString("Forward"));
        p.put("BegTime", body.getString("BegTime") + " 00:00:00");
        p.put("EndTime", body.getString("EndTime") + " 23:59:59");
        p.put("ExpirationTime", p.getString("EndTime"));
        return ok(unpaid(p, body.getDoubleValue("MaxReadCount") * body.getDoubleValue("ReadMoney")
                + body.getDoubleValue("Forward") * body.getDoubleValue("ShareMoney")));
    }

    /** 新的发布任务（编号接着最大的，单号以 prefix 起头），记入 published */
    private static JSONObject newTask(String prefix) {
        int id = 0;
        for (Object o : AppServer.list("published")) {
            id = Math.max(id, ((JSONObject) o).getIntValue("ID"));
        }
        id++;
        JSONObject p = new JSONObject(true);
        p.put("ID", String.valueOf(id));
        p.put("TaskCode", prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        p.put("CreateTime", now());
        p.put("ClaimNum", 0);
        p.put("IsRePeal", "0");
        p.put("IsPause", 0);
        p.put("LocalTitleImg", "");
        p.put("Smallimg", "");
        p.put("MaxReadCount", "0");
        p.put("ValidReadCount", "0");
        p.put("SumReadCount", "0");
        p.put("SumShareCount", "0");
        AppServer.list("published").add(p);
        return p;
    }

    /** 总额与服务费百分比记上，任务进 1070 待付款 */
    private static JSONObject unpaid(JSONObject p, double total) {
        p.put("TotalMoney", String.format("%.2f", total));
        p.put("TaskServerPrice", AppServer.data().getJSONObject("issueInit").getDoubleValue("TaskServerPrice"));
        p.put("TaskState", "1070");
        p.put("DName", "待付款");
        return p;
    }

    /** 一条提交：TlID 相符 */
    private static Object auditEntry(String tlid) {
        JSONObject e = AppServer.find("audits", "TlID", tlid);
        return e == null ? err(1, "提交不存在") : ok(e);
    }

    /** 审核一条待审核的提交：state 1 通过，2 不通过（reason 原因）；State 随之变，提交移到那一页 */
    private static Object audit(Req req) {
        JSONObject e = AppServer.find("audits", "TlID", req.param("tlid"));
        int state = req.intParam("state", 0);
        if (e == null || e.getIntValue("State") != 0 || (state != 1 && state != 2)) {
            return err(1, "该提交不能审核");
        }
        e.put("State", state);
        e.put("Reason", req.param("reason"));
        return ok(state == 1 ? "审核通过" : "审核不通过");
    }

    // ---- 我的 ----

    /** MeProtocol：用户信息（数据文件里的用户各字段）和头像服务器地址 */
    private static Object userInfo(Req req) {
        JSONObject u = user(req);
        if (u == null) {
            return noUser();
        }
        JSONObject data = new JSONObject(true);
        data.put("headserverurl", AppServer.data().getString("headServerUrl"));
        data.put("userinfo", u);
        return ok(data);
    }

    // ---- 注册与修改密码：users 表的 Phone、Password；codes 表每个手机号一条最新的验证码（Phone、Code） ----

    /** 发验证码：注册（Type 1）要手机号未注册，修改密码要已注册 */
    private static Object sendCode(String phone, boolean forRegister) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return err(1, "手机号格式不正确");
        }
        if ((AppServer.find("users", "Phone", phone) == null) != forRegister) {
            return err(1, forRegister ? "该手机号已注册" : "该手机号未注册");
        }
        JSONObject c = AppServer.find("codes", "Phone", phone);
        if (c == null) {
            c = new JSONObject(true).fluentPut("Phone", phone);
            AppServer.list("codes").add(c);
        }
        c.put("Code", String.format("%06d", new Random().nextInt(1000000)));
        return ok("验证码已发送");
    }

    /** 验证码对上则用掉它 */
    private static boolean useCode(String phone, String code) {
        JSONObject c = AppServer.find("codes", "Phone", phone);
        if (c == null || !c.getString("Code").equals(code)) {
            return false;
        }
        AppServer.list("codes").remove(c);
        return true;
    }

    /** 注册（Phone、Code、Password、InviteCode 邀请人的 UserID 可空、WxCode）：新用户记入 users */
    private static Object register(Req req) {
        String phone = req.param("Phone");
        String invite = req.param("InviteCode");
        if (AppServer.find("users", "Phone", phone) != null) {
            return err(1, "该手机号已注册");
        }
        if (invite != null && !invite.isEmpty() && AppServer.find("users", "UserID", invite) == null) {
            return err(1, "邀请码不存在");
        }
        if (!useCode(phone, req.param("Code"))) {
            return err(1, "验证码错误");
        }
        int id = 0;
        for (Object o : AppServer.list("users")) {
            id = Math.max(id, ((JSONObject) o).getIntValue("UserID"));
        }
        id++;
        AppServer.list("users").add(new JSONObject(true).fluentPut("token", "tk-" + id).fluentPut("UserID", id)
                .fluentPut("NickName", phone).fluentPut("Phone", phone).fluentPut("Password", req.param("Password"))
                .fluentPut("InviteCode", invite).fluentPut("WxCode", req.param("WxCode")).fluentPut("UseType", 0));
        return ok("注册成功");
    }

    /** 修改密码（Phone、Code、Password） */
    private static Object modifyPassword(Req req) {
        JSONObject u = AppServer.find("users", "Phone", req.param("Phone"));
        if (u == null) {
            return err(1, "该手机号未注册");
        }
        if (!useCode(req.param("Phone"), req.param("Code"))) {
            return err(1, "验证码错误");
        }
        u.put("Password", req.param("Password"));
        return ok("密码修改成功");
    }

    // ---- 支付 ----

    /** 余额付开户费（数据的 advertiserFee）：余额须高于费用，扣费后成为发布人（UseType 1） */
    private static Object payAdvertiserWallet(JSONObject u) {
        double fee = AppServer.data().getDoubleValue("advertiserFee");
        double balance = u.getDoubleValue("UserBlance");
        if (balance <= fee) {
            return err(1, "余额不足");
        }
        u.put("UserBlance", balance - fee);
        u.put("Consume", u.getDoubleValue("Consume") + fee);
        u.put("UseType", 1);
        return ok(new JSONObject(true).fluentPut("Msg", "支付成功"));
    }

    /** 余额为发布的任务付款（tid、money）：余额不足答错误；扣款后待付款(1070)的任务转审核中(1071) */
    private static Object payTaskWallet(JSONObject u, String tid, double money) {
        JSONObject p = AppServer.find("published", "ID", tid);
        if (p == null) {
            return err(1, "任务不存在");
        }
        double balance = u.getDoubleValue("UserBlance");
        if (balance < money) {
            return err(1, "余额不足");
        }
        u.put("UserBlance", Math.round((balance - money) * 100) / 100.0);
        u.put("Consume", Math.round((u.getDoubleValue("Consume") + money) * 100) / 100.0);
        if (p.getIntValue("TaskState") == 1070) {
            p.put("TaskState", "1071");
            p.put("DName", "审核中");
        }
        return ok(new JSONObject(true).fluentPut("Msg", "支付成功"));
    }
}
