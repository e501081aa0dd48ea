/*
 * Shows a cost confirmation screen for a push task and then hands off to the payment result
 * screen. The integer "code" extra picks one of three input forms. For code 0 the values come from
 * a JSON string, for code 1 they come from a precomputed total plus loose extras, and for code 2
 * they come from string amounts plus a service percentage. initParms stores these values in
 * fields, and initView must run after it to fill the text views and, for codes 0 and 2, compute
 * totalMoney. On the pay button, responseOnclick puts an id or the raw JSON, plus totalMoney, into
 * a Bundle for MinePushPayResultActivity.
 */
package com.project.renrenlexiang.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.githang.statusbar.StatusBarCompat;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.DateUtils;
import com.project.renrenlexiang.utils.SpannableBuilder;
import com.project.renrenlexiang.views.base.BaseActivity;
import com.project.renrenlexiang.views.widget.StretchContainer;
import com.zhy.autolayout.AutoRelativeLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MinePushDutyPayActivity extends BaseActivity {

    @BindView(R.id.view_title_text)
    TextView viewTitleText;
    @BindView(R.id.view_title)
    AutoRelativeLayout viewTitle;
    @BindView(R.id.push_duty_total_money)
    TextView pushDutyTotalMoney;
    @BindView(R.id.mine_push_title)
    TextView minePushTitle;
    @BindView(R.id.mine_push_term)
    TextView minePushTerm;
    @BindView(R.id.mine_push_time)
    TextView minePushTime;
    @BindView(R.id.mine_ye_degree)
    TextView mineYeDegree;
    @BindView(R.id.mine_push_charge)
    TextView minePushCharge;
    @BindView(R.id.mine_push_service_money)
    TextView minePushServiceMoney;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.refreshLayout)
    StretchContainer refreshLayout;
    @BindView(R.id.charge_layout)
    AutoRelativeLayout chargeLayout;
    @BindView(R.id.degree_layout)
    AutoRelativeLayout degreeLayout;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.term_layout)
    AutoRelativeLayout termLayout;
    @BindView(R.id.mine_push_term_title)
    TextView minePushTermTitle;
    /**
     * Input form selector read from the "code" extra, defaulting to 0 when absent; any value other
     * than 0, 1 or 2 leaves every input field at its default and fills no views.
     */
    private int eCode;
    private String response;
    private String count;
    /**
     * Amount passed on at payment; it is set in initView for codes 0 and 2, but for code 1 only in
     * the pay click handler.
     */
    private double totalMoney;
    private double resultMoney;
    private String taskservice;
    private String titleStr;
    private String content;
    private String timeStr;
    private String taskprice;
    private int pushId;
    private int isappoint;
    private JSONObject parmsJson;
    private int typeCode;
    private String maxredStr;
    private String endtimeStr;
    private String zfcountStr;
    private String zfpriceStr;
    private String totolmoenyStr;
    /**
     * Service charge as a percentage, so it is multiplied by 0.01 before use; 5 means five
     * percent.
     */
    private double taskservicePrice;

    @Override
    public int getLayoutId() {
        return R.layout.ac_mine_puhs_duty_deatils;
    }

    @Override
    public void initParms(Bundle parms) {
        eCode = parms.getInt("code", 0);
        if (eCode == 2) {
            titleStr = parms.getString("title");
            maxredStr = parms.getString("maxred");
            endtimeStr = parms.getString("endtime");
            zfcountStr = parms.getString("zfcount");
            zfpriceStr = parms.getString("zfprice");
            totolmoenyStr = parms.getString("totolmoeny");
            pushId=parms.getInt("id");
            taskservicePrice=parms.getDouble("service",0);
        }else if (eCode == 0) {
            response = parms.getString("data");
            Log.e("response", "" + response);
            // The parsed object is kept so initView can read its keys, while the raw string is
            // kept for forwarding on payment.
            parmsJson = JSONObject.parseObject(response);
            count = parms.getString("number");
            isappoint = parms.getInt("isappoint");
            typeCode = parms.getInt("type");
        }

        else if (eCode == 1) {
            resultMoney = parms.getDouble("totalmoney",0);
            taskservice = parms.getString("servcie");
            titleStr = parms.getString("title");
            content = parms.getString("content");
            count = parms.getString("count");
            timeStr = parms.getString("times");
            taskprice = parms.getString("price");
            pushId = parms.getInt("id");
            typeCode = parms.getInt("type");
        }

    }

    @Override
    public void initWindows() {
        StatusBarCompat.setStatusBarColor(mActivity, getResources().getColor(R.color.white));
    }

    @Override
    public void initView() {
        if(eCode==2){
            minePushTermTitle.setText("最大阅读量");
            minePushTitle.setText(titleStr);
            minePushTerm.setText(maxredStr);
            minePushTime.setText(endtimeStr);
            mineYeDegree.setText(zfcountStr + "次");
            minePushCharge.setText(zfpriceStr + "元/次");
            // The total is the base amount plus the service percentage of it; "100" with a service
            // of 5 gives 100 + 5 × 0.01 × 100, about 105.
            totalMoney=Double.parseDouble(totolmoenyStr)+taskservicePrice*0.01*Double.parseDouble(totolmoenyStr);
            // The service fee alone goes through mul and then formatDecimal, so it is floored to
            // at most two decimals.
            minePushServiceMoney.setText(formatDecimal(mul(taskservicePrice*0.01,Double.parseDouble(totolmoenyStr)))+"元");
            pushDutyTotalMoney.setText(SpannableBuilder.create(mActivity)
                    .append("预计总费用\t",R.dimen.mine_tx,R.color.white)
                    .append(""+formatDecimal(totalMoney),R.dimen.mine_money,R.color.mine_txt3)
                    .append("元",R.dimen.mine_tx,R.color.white).build());
        }
        else if (eCode == 0) {
            // A missing key or a failed conversion part-way through is caught and logged, so any
            // views after the failing step stay unfilled.
            try {

                if (typeCode == -1) {
                    termLayout.setVisibility(View.GONE);
                }
                // Code 1 for isappoint hides the charge and count rows together with their divider
                // lines.
                if (isappoint == 1) {
                    chargeLayout.setVisibility(View.GONE);
                    degreeLayout.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                }
                // The same percentage formula as for code 2, with the base and percentage read
                // from the JSON fields "TotalMoney" and "TaskServerPrice".
                totalMoney = parmsJson.getDouble("TotalMoney") + parmsJson.getDouble("TaskServerPrice") * 0.01 * parmsJson.getDouble("TotalMoney");

                pushDutyTotalMoney.setText(SpannableBuilder.create(mActivity)
                        .append("预计总费用\t", R.dimen.mine_tx, R.color.white)
                        .append("" + formatDecimal(totalMoney), R.dimen.mine_money, R.color.mine_txt3)
                        .append("元", R.dimen.mine_tx, R.color.white).build());
                minePushTitle.setText(parmsJson.getString("Title"));
                minePushTerm.setText(parmsJson.getString("Content"));
                minePushTime.setText(DateUtils.getFormatDate(parmsJson.getString("ExpirationTime"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

                mineYeDegree.setText(count + "次");
                minePushCharge.setText(parmsJson.getString("TaskPrice") + "元/人");
                minePushServiceMoney.setText(mul(parmsJson.getDouble("TaskServerPrice") * 0.01, parmsJson.getDouble("TotalMoney")) + "元");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (eCode == 1) {
            // The term row stays visible only for types 66 and 68.
            if ((typeCode != 66) & (typeCode != 68)) {
                termLayout.setVisibility(View.GONE);
            }

            // For code 1 the received total is shown as given, with no service charge added on
            // this screen.
            pushDutyTotalMoney.setText(SpannableBuilder.create(mActivity)
                    .append("预计总费用\t",R.dimen.mine_tx,R.color.white)
                    .append(""+formatDecimal(resultMoney),R.dimen.mine_money,R.color.mine_txt3)
                    .append("元",R.dimen.mine_tx,R.color.white).build());
            minePushTitle.setText(titleStr);
            minePushTerm.setText(content);
            minePushTime.setText(timeStr);
            mineYeDegree.setText(count + "次");
            minePushCharge.setText(taskprice + "元/人");
            // The service fee is computed from the percentage string "servcie", so a non-numeric
            // value there throws from parseDouble.
            minePushServiceMoney.setText(mul(Double.parseDouble(taskservice) * 0.01, resultMoney) + "元");
        }
    }


    /**
     * 向下舍入保留至多两位小数，整数补齐为两位小数。
     */
    public String formatDecimal(double value) {
        // Formatting floors to at most two decimals, so 12.349 becomes "12.34" and -1.234 becomes
        // "-1.24". A grouping size of 0 adds no thousands separators.
        DecimalFormat formater = new DecimalFormat();
        formater.setMaximumFractionDigits(2);
        formater.setGroupingSize(0);
        formater.setRoundingMode(RoundingMode.FLOOR);
        System.out.println(formater.format(value));
        String result = formater.format(value);
        // Only whole results lack a dot and get padded: 7.0 formats as "7" and is re-rendered as
        // "7.00". A value such as 7.10 stays "7.1".
        if (!result.contains(".")){
            DecimalFormat df=new DecimalFormat("#0.00");
            Double douPrice = Double.parseDouble(result);
            result = df.format(douPrice);
        }
        return result;
    }


    @Override
    public void initListener() {

    }

    @Override
    public void responseOnclick(View view) {
        super.responseOnclick(view);
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_pay:
                Bundle bd = new Bundle();
                Log.e("Bundle", "" + pushId);
                // Code 2 forwards the task id with type 2, and code 1 forwards it with type 3. Any
                // other code forwards the raw JSON string instead of an id.
                if(eCode==2){
                    bd.putInt("pushId", pushId);
                    bd.putInt("type", 2);
                }
                else if (eCode == 1) {
                    bd.putInt("pushId", pushId);
                    bd.putInt("type", 3);
                    // For code 1 the amount sent is the floored string that was displayed, parsed
                    // back to a double, so 12.349 is sent as 12.34.
                    totalMoney=Double.parseDouble(formatDecimal(resultMoney));
                }
                else {
                    bd.putString("data", response);
                }
                // Every branch sends the total under the key "totolmoeny" as a string built from
                // the double.
                bd.putString("totolmoeny",""+totalMoney);
                gotoActivity(MinePushPayResultActivity.class, true, bd);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1
     *            被乘数
     * @param v2
     *            乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        // Going through Double.toString builds each BigDecimal from the short decimal text of the
        // double, not its exact binary value. As a result, mul(0.1, 3) returns 0.3, where 0.1 * 3
        // gives 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }



}
