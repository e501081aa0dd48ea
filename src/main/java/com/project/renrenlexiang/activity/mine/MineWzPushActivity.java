package com.project.renrenlexiang.activity.mine;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.views.base.BaseActivity;
import com.project.renrenlexiang.views.widget.StretchContainer;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 网赚发布：本程序不含此页内容，只显示标题(绑定的视图都在布局里)
 */
public class MineWzPushActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.view_title_text)
    TextView viewTitleText;
    @BindView(R.id.view_title)
    AutoRelativeLayout viewTitle;
    @BindView(R.id.wz_type_frist)
    CheckBox wzTypeFrist;
    @BindView(R.id.wz_type_two)
    CheckBox wzTypeTwo;
    @BindView(R.id.wz_url)
    TextView wzUrl;
    @BindView(R.id.cj_btn)
    TextView cjBtn;
    @BindView(R.id.mine_duty_add)
    ImageView mineDutyAdd;
    @BindView(R.id.mine_duty_display)
    ImageView mineDutyDisplay;
    @BindView(R.id.display_count)
    TextView displayCount;
    @BindView(R.id.display_layout)
    AutoRelativeLayout displayLayout;
    @BindView(R.id.wz_count)
    TextView wzCount;
    @BindView(R.id.wz_share)
    TextView wzShare;
    @BindView(R.id.wz_red)
    TextView wzRed;
    @BindView(R.id.wz_red_money)
    TextView wzRedMoney;
    @BindView(R.id.refreshLayout)
    StretchContainer refreshLayout;
    @BindView(R.id.wz_cotent_layout)
    AutoLinearLayout wzCotentLayout;
    @BindView(R.id.wz_getcontent_layout)
    AutoRelativeLayout wzGetcontentLayout;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.wz_title)
    TextView wzTitle;
    @BindView(R.id.wz_intro)
    TextView wzIntro;
    @BindView(R.id.wz_content)
    TextView wzContent;
    @BindView(R.id.wz_urls)
    EditText wzUrls;
    @BindView(R.id.wz_counts)
    EditText wzCounts;
    @BindView(R.id.wz_price)
    EditText wzPrice;
    @BindView(R.id.wz_red_count)
    EditText wzRedCount;
    @BindView(R.id.wz_getprice)
    EditText wzGetprice;
    @BindView(R.id.wz_start_time)
    TextView wzStartTime;
    @BindView(R.id.wz_end_time)
    TextView wzEndTime;
    @BindView(R.id.wz_end_times)
    TextView wzEndTimes;
    @BindView(R.id.wz_txt)
    TextView wzTxt;
    @BindView(R.id.start_time_layout)
    AutoLinearLayout startTimeLayout;
    @BindView(R.id.end_time_layout)
    AutoLinearLayout endTimeLayout;
    @BindView(R.id.wz_urlss)
    TextView wzUrlss;
    @BindView(R.id.wz_urlsss)
    TextView wzUrlsss;
    @BindView(R.id.wz_getcontent_layouts)
    AutoRelativeLayout wzGetcontentLayouts;
    @BindView(R.id.line3)
    TextView line3;

    @Override
    public int getLayoutId() {
        return R.layout.ac_mine_wz_push;
    }

    @Override
    public void initView() {
        viewTitleText.setText("网赚发布");
    }

}
