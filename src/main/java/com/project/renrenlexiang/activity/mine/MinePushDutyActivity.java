package com.project.renrenlexiang.activity.mine;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.views.base.BaseActivity;
import com.project.renrenlexiang.views.widget.StretchContainer;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 发布任务：本程序不含此页内容，只显示标题(绑定的视图都在布局里)
 */
public class MinePushDutyActivity extends BaseActivity {

    @BindView(R.id.view_title_text)
    TextView viewTitleText;
    @BindView(R.id.view_title)
    AutoRelativeLayout viewTitle;
    @BindView(R.id.mine_pb_title)
    TextView minePbTitle;
    @BindView(R.id.mine_pb_term)
    TextView minePbTerm;
    @BindView(R.id.mine_pb_require)
    EditText minePbRequire;
    @BindView(R.id.mine_title)
    TextView mineTitle;
    @BindView(R.id.mine_pb_time)
    TextView minePbTime;
    @BindView(R.id.mine_titles)
    TextView mineTitles;
    @BindView(R.id.refreshLayout)
    StretchContainer refreshLayout;
    @BindView(R.id.display_layout)
    AutoRelativeLayout displayLayout;
    @BindView(R.id.mine_duty_display)
    ImageView mineDutyDisplay;
    @BindView(R.id.mine_pb_price)
    EditText minePbPrice;
    @BindView(R.id.mine_pb_count)
    EditText minePbCount;
    @BindView(R.id.duty_layout)
    AutoLinearLayout dutyLayout;
    @BindView(R.id.mine_pb_overtime)
    TextView minePbOvertime;
    @BindView(R.id.mine_push_type)
    TextView minePushType;
    @BindView(R.id.mine_push_share)
    TextView minePushShare;
    @BindView(R.id.mine_pb_link)
    TextView minePbLink;
    @BindView(R.id.link_layout)
    AutoRelativeLayout linkLayout;
    @BindView(R.id.display_count)
    TextView displayCount;
    @BindView(R.id.term_layout)
    AutoRelativeLayout termLayout;
    @BindView(R.id.price_layout)
    AutoRelativeLayout priceLayout;
    @BindView(R.id.count_layout)
    AutoRelativeLayout countLayout;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.line3)
    TextView line3;
    @BindView(R.id.mine_tit2)
    TextView mineTit2;
    @BindView(R.id.mine_pb_comment)
    TextView minePbComment;
    @BindView(R.id.radio_groups)
    RadioGroup radioGroups;
    @BindView(R.id.radio_sure)
    RadioButton radioSure;
    @BindView(R.id.radio_cancle)
    RadioButton radioCancle;
    @BindView(R.id.comment_layout)
    AutoRelativeLayout commentLayout;
    @BindView(R.id.link_line)
    TextView linkLine;
    @BindView(R.id.chek_btn_layout)
    AutoLinearLayout chekBtnLayout;
    @BindView(R.id.mine_push_tag)
    TextView minePushTag;
    @BindView(R.id.tag_layouts)
    AutoRelativeLayout tagLayout;
    @BindView(R.id.tag_line)
    TextView tagLine;

    @Override
    public int getLayoutId() {
        return R.layout.ac_mine_push_duty;
    }

    @Override
    public void initView() {
        viewTitleText.setText("发布任务");
    }

}
