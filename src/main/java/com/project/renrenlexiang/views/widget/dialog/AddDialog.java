/*
 * A dialog that collects a task count and a deadline date. When created, it sends a GET request
 * with the stored user token and the task-type code. A success reply gives it maxDays, and the
 * allowed deadline window runs from now to now plus maxDays. Tapping the deadline field may move
 * the window start to the static startTimes, which is Unix seconds set through setData, if that
 * moment is still ahead. It then opens a day-level TimeSelector bounded by the window and writes
 * the picked date back to the field. Confirm checks the count and the date, then hands both to the
 * CallBackInf listener.
 */
package com.project.renrenlexiang.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.DateUtils;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.view.dialog.TokenExpiredDialog;
import com.project.renrenlexiang.views.widget.DialogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

import org.feezu.liuli.timeselector.TimeSelector;

public class AddDialog extends BaseDialog {
    private TokenExpiredDialog mTokenExpiredDialog;

    private Context mContext;
    private TextView csCount2, csCount, sure;
    private CallBackInf mCallBackInf;

    /**
     * Length of the deadline window in days, from the reply's PushTaskMaxDuration; 0 until the
     * reply arrives.
     */
    private int maxDays;
    private double smallPrice;
    /**
     * Static, so one value is shared by every AddDialog; holds Unix seconds as a decimal string
     * and is parsed with Integer.parseInt when the deadline field is tapped.
     */
    private static String startTimes;
    /**
     * nowTimes and endTimes are the picker bounds in "yyyy-MM-dd HH:mm"; both stay null until the
     * server reply or a deadline tap fills them. type is the TaskType query value.
     */
    private String nowTimes, endTimes, type;

    /**
     * Must be called before the deadline field is tapped, because the click handler parses
     * startTimes with no null check.
     */
    public static void setData(String times) {
        startTimes = times;
    }

    public AddDialog(@NonNull Context context, int themeResId, String code) {
        super(context, themeResId);
        this.mContext = context;
        this.type = code;
    }

    public void setOnClickCallBackListener(CallBackInf mCallBackInf) {
        this.mCallBackInf = mCallBackInf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_add);

        csCount2 = (TextView) findViewById(R.id.cs_count2);
        csCount = (TextView) findViewById(R.id.cs_count);
        sure = (TextView) findViewById(R.id.sure);

        // The request is asynchronous, so the window fields are only set once onResponse runs; a
        // tap before then opens the picker with whatever bounds are set.
        getDurationDta();

        csCount2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both sides are in seconds. For example, if startTimes is 3600 seconds ahead of
                // now, the window starts at that moment; if it is already past, the bounds from
                // the reply are kept.
                if (Integer.parseInt(startTimes) > currentTimeStamp()) {
                    nowTimes = transForDate(Integer.parseInt(startTimes));

                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Calendar c = Calendar.getInstance();
                    // Start plus maxDays on the calendar keeps the clock time, so with maxDays 7
                    // the end is exactly seven days after startTimes.
                    c.setTime(transForDate2(Integer.parseInt(startTimes)));
                    c.add(Calendar.DATE, maxDays);
                    endTimes = f.format(c.getTime());
                }
                initTimePicker();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count text must be a plain integer string, because parseInt is applied
                // before any check.
                int count = Integer.parseInt(csCount.getText().toString().trim());
                if (count == 0) {
                    UIUtils.showToast("亲，您还没有设置任务次数");
                } else if (csCount2.getText().toString().trim().isEmpty()) {
                    UIUtils.showToast("亲，您还没有设置任务截止时间");
                } else if (mCallBackInf != null) {
                    mCallBackInf.callInfoListener(csCount2.getText().toString().trim(), count);
                }
            }
        });
    }

    /**
     * Fetches the limits for this task type, sending the token from SPUtils key "key_user_token"
     * as a header. On success it sets maxDays, smallPrice and a window that starts now.
     */
    private void getDurationDta() {
        OkHttpUtils
                .get()
                .addHeader("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .url("http://api.tasks.example/api/TaskApi/IssuetaskInit")
                .addParams("TaskType", type)
                .addParams("type", "11")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Log.e("onResponse", response);
                            JSONObject respondJson = JSONObject.parseObject(response);
                            // errcode 4 reuses a single lazily created TokenExpiredDialog and
                            // shows it with the reply's errmsg.
                            if (respondJson.getIntValue("errcode") == 4) {
                                if (mTokenExpiredDialog == null) {
                                    mTokenExpiredDialog = new TokenExpiredDialog(mContext, 0.7f);
                                }
                                mTokenExpiredDialog.setDialogMessage(respondJson.getString("errmsg"));
                                mTokenExpiredDialog.setIsAnimated(false);
                                mTokenExpiredDialog.show();
                            } else if (respondJson.getIntValue("errcode") == 200) {
                                JSONObject dataJson = respondJson.getJSONObject("data");

                                maxDays = dataJson.getIntValue("PushTaskMaxDuration");
                                smallPrice = dataJson.getDouble("TaskUnitPrice");

                                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                Date today = new Date();
                                // The window starts at the device's current time, not at
                                // startTimes; a deadline tap may replace it later.
                                nowTimes = f.format(today);

                                Calendar c = Calendar.getInstance();
                                c.setTime(today);
                                c.add(Calendar.DATE, maxDays);
                                endTimes = f.format(c.getTime());
                            } else {
                                // Any errcode other than 4 or 200 shows errmsg in a warning
                                // dialog.
                                DialogUtils.WarningDialog(mContext, "错误提示", respondJson.getString("errmsg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a picker limited to nowTimes..endTimes. Exceptions during construction are logged,
     * and in that case no picker is shown.
     */
    private void initTimePicker() {
        try {
            TimeSelector timeSelector = new TimeSelector(mContext, new TimeSelector.ResultHandler() {
                @Override
                public void handle(String s) {
                    Log.e("initTimePicker", "" + s);
                    // The picker returns "yyyy-MM-dd HH:mm"; reformatting drops the time part, so
                    // the field and the callback carry only the date.
                    csCount2.setText(DateUtils.getFormatDate(s, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"));
                }
            }, nowTimes, endTimes);
            timeSelector.setIsLoop(true);
            timeSelector.setMode(TimeSelector.MODE.YMD);
            timeSelector.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Seconds since the epoch, narrowed to int so it compares directly with parsed startTimes.
     */
    public static Integer currentTimeStamp() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * Turns Unix seconds into "yyyy-MM-dd HH:mm" in the default time zone. A null input gives "".
     */
    public static String transForDate(Integer ms) {
        String str = "";
        if (ms != null) {
            // Multiplying by 1000L makes the product a long; 1700000000 * 1000 would overflow an
            // int.
            long msl = ms * 1000L;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            if (ms != null) {
                try {
                    str = sdf.format(msl);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return str;
    }

    /**
     * Turns Unix seconds into a Date cut to whole seconds by formatting and parsing back. A null
     * input counts as 0, and a parse failure returns null.
     */
    public static Date transForDate2(Integer ms) {
        if (ms == null) {
            ms = 0;
        }
        long msl = ms * 1000L;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date temp = null;
        if (ms != null) {
            try {
                String str = sdf.format(msl);
                temp = sdf.parse(str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return temp;
    }

    /**
     * Receives the deadline as "yyyy-MM-dd" text and a count that is not zero.
     */
    public interface CallBackInf {
        void callInfoListener(String date, int count);
    }
}
