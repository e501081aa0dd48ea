/*
 * Builds the account page of a fragment run by a loading pager. It inflates the layout, routes the
 * page's rows and buttons to one click handler, and fills the page from a MeResult loaded with the
 * stored user token. The first load runs in initData, and refreshContentView then posts message 1
 * so the handler applies the result on its own thread. Pull-to-refresh calls requestData, which
 * loads again on a new thread and posts message 1 or 2. The handler sets roleCode from the result,
 * and onClick uses roleCode to pick the screen for each row, so until a load is applied roleCode
 * is 0 and rows act as for any role other than 1.
 */
package com.project.renrenlexiang.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.activity.CashOutActivity;
import com.project.renrenlexiang.activity.CreditsExchangeActivity;
import com.project.renrenlexiang.activity.FundFluxionActivity;
import com.project.renrenlexiang.activity.InviteFriendsActivity;
import com.project.renrenlexiang.activity.RechargeBalanceActivity;
import com.project.renrenlexiang.activity.SettingsActivity;
import com.project.renrenlexiang.activity.ToBeAdvertiserActivity;
import com.project.renrenlexiang.activity.UserCenterActivity;
import com.project.renrenlexiang.activity.duty.PreViewActivity;
import com.project.renrenlexiang.activity.mine.MIneAppealActivity;
import com.project.renrenlexiang.activity.mine.MineBalckActivity;
import com.project.renrenlexiang.activity.mine.MineDutyActivity;
import com.project.renrenlexiang.activity.mine.MineExaMineActivity;
import com.project.renrenlexiang.activity.mine.MineMsgActvity;
import com.project.renrenlexiang.activity.mine.MinePushActivity;
import com.project.renrenlexiang.activity.mine.MineUpGradeActivity;
import com.project.renrenlexiang.base.BaseFragment;
import com.project.renrenlexiang.base.LoadingPager;
import com.project.renrenlexiang.bean.MeResult;
import com.project.renrenlexiang.protocol.MeProtocol;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.SpannableBuilder;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.views.glide.GlideImgManager;
import com.project.renrenlexiang.views.widget.dialog.DutyTypeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;

/**
 * Implements OnClickListener itself, so each view registered in initContentView reaches onClick,
 * which picks a target by view id.
 */
public class NewMineFrament extends BaseFragment implements View.OnClickListener {
    /**
     * This is written by the loads and read by initData. It is set to true on the first non-null
     * result and never reset to false.
     */
    private  boolean isSuccessful;
    //刷新
    private SmartRefreshLayout refreshLayout;
    /**
     * Title of the fourth balance figure. The handler assigns it in both role branches before it
     * builds mineFreezweTxt.
     */
    private String mTtile = "";
    /**
     * Copied from userinfo.UseType by handler message 1. A value of 1 switches both the page and
     * onClick to the publisher set of actions, and any other value, including the default 0 before
     * a load is applied, selects the other set.
     */
    private int roleCode;

    /**
     * Replaced by every load; in requestData a null return also overwrites it with null. onClick
     * checks it before reading it, while handler message 1 reads it without a check.
     */
    private MeResult mMeResult;
    private AutoRelativeLayout txLayout;
    private AutoRelativeLayout gzLayout;
    private AutoRelativeLayout yqLayout;
    private AutoRelativeLayout rwLayout;
    private AutoRelativeLayout ssLayout;
    private AutoRelativeLayout hyLayout;
    private AutoRelativeLayout lastLayout;
    private AutoLinearLayout mineToMoney;
    //黑名单
    private AutoRelativeLayout blackLayout;
    //我的评论
    private AutoRelativeLayout commentLayout;

    //黑名单分隔线
    private TextView blackLine;

    //等级图标
    private ImageView mineGradeImge;
    //用户头像
    private ImageView mineUserImge;
    //荐
    private ImageView mineRecommendImge;


    //用户名
    private TextView mineUserName;

    //收益金额
    private TextView mineIncomeTxt;
    //消费金额
    private TextView mineConsumeTxt;
    //可用资金
    private TextView mineUsableTxt;
    //冻结资金
    private TextView mineFreezweTxt;


    /**
     * Icons of the six action rows, declared in the same order as the tx, gz, yq, rw, ss and hy
     * layouts; the handler swaps all six images whenever it applies a result.
     */
    private ImageView mineWithdrawCash;
    private ImageView mineGz;
    private ImageView mineYq;
    private ImageView mineRw;
    private ImageView mineSs;
    private ImageView mineHy;

    /**
     * Labels that the handler rewrites together with the icons, giving each role its own six
     * captions.
     */
    private TextView mineTxt;
    private TextView mineTxt2;
    private TextView mineTxt3;
    private TextView mineTxt4;
    private TextView mineTxt5;
    private TextView mineTxt6;

    @Override
    protected View initContentView() {
        // Inflated from the application context with a null parent, so no parent's layout params
        // are applied at inflate time.
        View view = View.inflate(UIUtils.getContext(), R.layout.frg_new_mine,null);

        txLayout =(AutoRelativeLayout)view.findViewById(R.id.tx_layout);
        gzLayout =(AutoRelativeLayout)view.findViewById(R.id.gz_layout);
        yqLayout =(AutoRelativeLayout)view.findViewById(R.id.yq_layout);
        rwLayout =(AutoRelativeLayout)view.findViewById(R.id.rw_layout);
        ssLayout =(AutoRelativeLayout)view.findViewById(R.id.ss_layout);
        hyLayout =(AutoRelativeLayout)view.findViewById(R.id.hy_layout);
        lastLayout =(AutoRelativeLayout)view.findViewById(R.id.last_layout);
        mineToMoney =(AutoLinearLayout) view.findViewById(R.id.mine_to_money);
        blackLayout =(AutoRelativeLayout) view.findViewById(R.id.black_layout);
        refreshLayout =(SmartRefreshLayout)view.findViewById(R.id.refreshLayout);
        commentLayout =(AutoRelativeLayout)view.findViewById(R.id.comment_layout);

        //收益金额
        mineIncomeTxt =(TextView)view.findViewById(R.id.mine_income_txt);

        mineConsumeTxt =(TextView)view.findViewById(R.id.mine_consume_txt);
        mineUsableTxt =(TextView)view.findViewById(R.id.mine_usable_txt);
        mineFreezweTxt =(TextView)view.findViewById(R.id.mine_freezwe_txt);
        mineUserName =(TextView)view.findViewById(R.id.mine_user_name);

        //黑名单分隔线
        blackLine =(TextView)view.findViewById(R.id.black_line);

        mineGradeImge =(ImageView)view.findViewById(R.id.mine_grade_imge);
        mineUserImge =(ImageView)view.findViewById(R.id.mine_user_imge);
        mineRecommendImge =(ImageView)view.findViewById(R.id.mine_recommend_imge);
        mineWithdrawCash =(ImageView)view.findViewById(R.id.mine_withdraw_cash);
        mineGz =(ImageView)view.findViewById(R.id.mine_gz);
        mineYq =(ImageView)view.findViewById(R.id.mine_yq);
        mineRw =(ImageView)view.findViewById(R.id.mine_rw);
        mineSs =(ImageView)view.findViewById(R.id.mine_ss);
        mineHy =(ImageView)view.findViewById(R.id.mine_hy);
        mineTxt =(TextView)view.findViewById(R.id.mine_txt);
        mineTxt2 =(TextView)view.findViewById(R.id.mine_txt2);
        mineTxt3 =(TextView)view.findViewById(R.id.mine_txt3);
        mineTxt4 =(TextView)view.findViewById(R.id.mine_txt4);
        mineTxt5  =(TextView)view.findViewById(R.id.mine_txt5);
        mineTxt6  =(TextView)view.findViewById(R.id.mine_txt6);


        // Each id registered here and below has its own case in onClick's switch.
        txLayout.setOnClickListener(this);
        gzLayout.setOnClickListener(this);
        yqLayout.setOnClickListener(this);
        rwLayout.setOnClickListener(this);
        ssLayout.setOnClickListener(this);
        hyLayout.setOnClickListener(this);
        lastLayout.setOnClickListener(this);
        mineGradeImge.setOnClickListener(this);
        mineToMoney.setOnClickListener(this);
        blackLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        // These three views are looked up only to attach the listener and are not kept in fields.
        view.findViewById(R.id.mine_msg).setOnClickListener(this);
        view.findViewById(R.id.mine_usercenter).setOnClickListener(this);
        view.findViewById(R.id.mine_user_set).setOnClickListener(this);

        Log.e("NewMineFrament","NewMineFrament");


        // Pull-to-refresh repeats the same load. The spinner is stopped from handler message 1,
        // or 2 when the load fails.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                	requestData();
            }
        });


        return view;
    }

    @Override
    protected void refreshContentView(View contentView) {
        Log.e("NewMineFrament","refreshContentView");
        handler.sendEmptyMessage(1);
    }

    @Override
    public LoadingPager.LoadedResult initData() {
        // The pager calls this on its worker thread, so the load runs here before the flag is
        // read; refreshContentView fills the page once the success view exists.
        try {
            // The token is read from preferences under key_user_token each time, so a token stored
            // after the previous load is used by the next one.
            mMeResult=new MeProtocol().loadData(SPUtils.getString(UIUtils.getContext(),"key_user_token"));
            if (mMeResult!=null){
                isSuccessful = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The result depends on the flag, not on this load alone: if an earlier load set it and
        // this one returns null, the method still returns SUCCESS, with mMeResult now null.
        return isSuccessful ? LoadingPager.LoadedResult.SUCCESS : LoadingPager.LoadedResult.ERROR;
    }

    /**
     * Each call starts a new thread, so a pull-to-refresh during a load runs two loads side by
     * side. Message 1 is posted only when loadData returns non-null. An IOException posts
     * message 2, which ends the refresh as failed and says so.
     */
    private void requestData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A new MeProtocol per run, so concurrent runs share no protocol object, only
                // mMeResult and the flag.
                MeProtocol meProtocol = new MeProtocol();
                try {
                    mMeResult=meProtocol.loadData(SPUtils.getString(UIUtils.getContext(),"key_user_token"));
                    if (mMeResult!=null){
                        isSuccessful = true;
                        handler.sendEmptyMessage(1);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            }
        }).start();

    }

	@Override
	public void onClick(View v) {
        // Starts empty and is filled by the matching case; the cases that must not navigate return
        // before startActivity.
        Intent intent = new Intent() ;
        switch (v.getId()){
            case R.id.mine_msg:
                //消息
                    intent.setClass(getActivity(), MineMsgActvity.class);
                break;
            case R.id.mine_usercenter:
                // The user center opens only once a result exists; with none loaded the tap does
                // nothing.
                if(mMeResult!= null){
                    intent.setClass(getActivity(),UserCenterActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (mMeResult != null) {
                        // The avatar address is the server prefix followed by the user's relative
                        // HeadImgUrl, joined by plain concatenation with no separator added.
                        String imageUrl = mMeResult.headserverurl + mMeResult.userinfo.HeadImgUrl;
                        intent.putExtra("key_icon_url", imageUrl);
                    }
                }else {
                    return;
                }
                break;
            case R.id.mine_user_set:
                // Passes the current role as "type", which is 0 if no result has been applied yet.
                intent.putExtra("type",roleCode);
                intent.setClass(getActivity(), SettingsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case R.id.mine_to_money:
                intent.setClass(getActivity(), FundFluxionActivity.class);
                break;
            case R.id.tx_layout:
                // For role 1 this row shows a DutyTypeDialog instead of opening the cash-out
                // screen, and returns so no activity starts.
                if (roleCode==1){
                    //发布人提现按钮提示选择
                    DutyTypeDialog dialog=new DutyTypeDialog(mActivity,R.style.basedialog_style);
                    dialog.show();
                    return;
                }

                intent.setClass(getActivity(),CashOutActivity.class);
                if (mMeResult!=null){
                    // The balance is sent as text; when no result is loaded the screen opens
                    // without this extra.
                    intent.putExtra(CashOutActivity.KEY_AVAILABLE_MONEY,""+ mMeResult.userinfo.UserBlance);
                }
                break;
            //成为广告主/充值
            case R.id.gz_layout:
                if (roleCode==1){
                    // Builds a new Intent rather than calling setClass; since the old one had no
                    // extras yet, only the target changes.
                    intent = new Intent(getActivity(), RechargeBalanceActivity.class);
                }else {
                    intent.setClass(getActivity(),ToBeAdvertiserActivity.class);
                }
                break;
            case R.id.yq_layout://邀请好友/发布
                if (roleCode==1){
                    intent.setClass(getActivity(), MinePushActivity.class);
                }else {
                    intent.setClass(getActivity(),InviteFriendsActivity.class);
                }

                break;
            /**
             * 我的审核
             * 我的任务
             */
            case R.id.rw_layout:
                if (roleCode==1){
                    intent.setClass(getActivity(),MineExaMineActivity.class);
                }else {
                   intent.setClass(getActivity(),MineDutyActivity.class);
                }

                break;
            // Both roles open MIneAppealActivity from this row.
            case R.id.ss_layout:
                if (roleCode==1){
                    intent.setClass(getActivity(),MIneAppealActivity.class);
                }else {
                    intent.setClass(getActivity(),MIneAppealActivity.class);
                }
                break;
            case R.id.hy_layout:
                // Role 1 reaches MineDutyActivity from this row, which the other role reaches from
                // rw_layout.
                if (roleCode==1){
                    intent.setClass(getActivity(),MineDutyActivity.class);
                }else {
                    intent.setClass(getActivity(),CreditsExchangeActivity.class);
                }
                break;
            // last_layout is made visible only in the role-1 branch of the handler.
            case R.id.last_layout:
                intent.setClass(getActivity(),InviteFriendsActivity.class);
                break;
            case R.id.mine_grade_imge://升级
                intent.setClass(getActivity(), MineUpGradeActivity.class);
                break;
            case R.id.black_layout://黑名单
                intent.setClass(getActivity(),MineBalckActivity.class);
                break;
            case R.id.comment_layout://我的评论
                // Opens the preview screen on a fixed page address with type 2.
                intent.putExtra("link","http://www.community-portal.example/portal.php");
                intent.putExtra("type",2);
                intent.setClass(getActivity(),PreViewActivity.class);
                break;
        }
        // Every case that does not return reaches this call, so each tap either starts exactly one
        // activity or returns early.
        getActivity().startActivity(intent);
	}




    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the fragment. Worker threads touch views only by posting message 1 (apply mMeResult)
     * or 2 (end a refresh as failed).
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Message 1 is sent only after mMeResult was set non-null, but its fields may still
                // be missing.
                case 1:
                    // Any exception here, such as a missing userinfo, is printed, skips the rest of
                    // this update and ends a refresh as failed. Views already changed above keep
                    // their new state.
                    try {
                        //推荐任务
                        if (mMeResult.userinfo.IsRecommend==1){
                            // The recommend icon is only ever made visible here, never hidden, so
                            // once shown it stays even if a later result reports a different
                            // value.
                            mineRecommendImge.setVisibility(View.VISIBLE);
                        }
                        // 刷新
                        refreshLayout.finishRefresh();
                         roleCode=mMeResult.userinfo.UseType;
                        // The other branch does not touch blackLayout or blackLine, so for other
                        // roles their visibility is whatever the layout or an earlier role-1
                        // update left.
                        if (roleCode==1){
                            mineGradeImge.setVisibility(View.GONE);
                            lastLayout.setVisibility(View.VISIBLE);
                            //设置为发布人，黑名单显示
                            blackLayout.setVisibility(View.VISIBLE);
                            blackLine.setVisibility(View.VISIBLE);

                            //Imge
                            mineWithdrawCash.setImageResource(R.mipmap.mine_gz_push);
                            mineGz.setImageResource(R.mipmap.mine_gz_cz);
                            mineYq.setImageResource(R.mipmap.mine_gz_fb);
                            mineRw.setImageResource(R.mipmap.mine_gz_sh);
                            mineSs.setImageResource(R.mipmap.mine_gz_ss);
                            mineHy.setImageResource(R.mipmap.mine_gz_rw);
                            //TXT
                            mineTxt .setText("发布任务");
                            mineTxt2.setText("充值");
                            mineTxt3 .setText("我的发布");
                            mineTxt4.setText("我的审核");
                            mineTxt5 .setText("我的申诉");
                            mineTxt6.setText("我的任务");
                            // Used as the title of the fourth figure when the spannable text is
                            // built further down.
                            mTtile ="冻结资金";
                        }else {

                            mineGradeImge.setVisibility(View.VISIBLE);
                            //也为隐藏
                            lastLayout.setVisibility(View.GONE);
                            //imge
                            mineWithdrawCash.setImageResource(R.mipmap.mine_withdraw_cash);
                            mineGz.setImageResource(R.mipmap.mine_gz);
                            mineYq.setImageResource(R.mipmap.mine_yq);
                            mineRw.setImageResource(R.mipmap.mine_rw);
                            mineSs.setImageResource(R.mipmap.mine_ss);
                            mineHy.setImageResource(R.mipmap.mine_hy);
                            //TXT
                            mineTxt .setText("提现");
                            mineTxt2.setText("成为广告主");
                            mineTxt3 .setText("邀请好友");
                            mineTxt4.setText("我的任务");
                            mineTxt5 .setText("我的申诉");
                            mineTxt6.setText("会员情况");
                            mTtile ="处理中";
                        }
                        // Logs the user id stored by the previous update, before the line below
                        // overwrites it.
                        Log.e("userId", "" + SPUtils.getString(mActivity,"userId"));

                        // Caches the user's fields in preferences for other screens; UserID and
                        // UserBlance are stored as text and GId as an int.
                        SPUtils.putString(getActivity(),"userId", ""+mMeResult.userinfo.UserID);//用户ID
                        SPUtils.putString(getActivity(),"userimge",mMeResult.headserverurl + mMeResult.userinfo.HeadImgUrl);//用户头像
                        SPUtils.putString(getActivity(),"headimgurls",mMeResult.headserverurl);//头像服务器地址
                        SPUtils.putString(getActivity(),"nikename",mMeResult.userinfo.NickName);//用户昵称
                        SPUtils.putString(getActivity(),"cityname",mMeResult.userinfo.CityName);//市名
                        SPUtils.putInt(getActivity(),"garde",mMeResult.userinfo.GId);//等级
                        // After this, the avatar uses the same concatenated address with the
                        // default image as placeholder and error image. Each of the four figures
                        // is built as a label line then an amount line with 元 appended, so an
                        // Earnings value of 12.5 shows as the income label above 12.5元.
                        SPUtils.putString(getActivity(),"usemoney",""+mMeResult.userinfo.UserBlance);//余额


                        //异步加载头像
                        GlideImgManager.glideLoader(mActivity, mMeResult.headserverurl + mMeResult.userinfo.HeadImgUrl, R.mipmap.mine_user_deaulf, R.mipmap.mine_user_deaulf, mineUserImge,0);
                        //用户名
                        mineUserName.setText(mMeResult.userinfo.NickName);

                                                           //收益金额
                        mineIncomeTxt .setText(SpannableBuilder.create(mActivity)
                                 .append("收益金额\n",  R.dimen.mine_txt, R.color.mine_txt)
                                 .append(mMeResult.userinfo.Earnings+"元",  R.dimen.mine_txt, R.color.mine_txt2)
                                 .build());
                         //消费金额
                        mineConsumeTxt .setText(SpannableBuilder.create(mActivity)
                                 .append("消费金额\n", R.dimen.mine_txt, R.color.mine_txt)
                                 .append(mMeResult.userinfo.Consume+"元", R.dimen.mine_txt, R.color.mine_txt2)
                                 .build());
                         //可用金额
                        mineUsableTxt .setText(SpannableBuilder.create(mActivity)
                                 .append("可用资金\n",  R.dimen.mine_txt, R.color.mine_txt)
                                 .append(mMeResult.userinfo.UserBlance+"元",  R.dimen.mine_txt, R.color.mine_txt2)
                                 .build());

                        //冻结资金
                        mineFreezweTxt.setText(SpannableBuilder.create(mActivity)
                                 .append(mTtile +"\n",  R.dimen.mine_txt, R.color.mine_txt)
                                 .append(mMeResult.userinfo.FrostBlace+"元",  R.dimen.mine_txt, R.color.mine_txt2)
                                 .build());




                        //等级图标
                        switch (mMeResult.userinfo.GId){
                            // Only the listed GId values change the grade icon; any other value
                            // keeps whatever image it already had. For role 1 the icon is hidden
                            // anyway.
                            case  0:
                                mineGradeImge.setImageResource(R.mipmap.duty_vip_a);
                                break;
                            case 1:
                                mineGradeImge.setImageResource(R.mipmap.duty_vip_c);
                                break;
                            case 2:
                                mineGradeImge.setImageResource(R.mipmap.duty_vip_d);
                                break;
                            case 1006:
                                mineGradeImge.setImageResource(R.mipmap.duty_vip_e);
                                break;
                            case 2008:
                                mineGradeImge.setImageResource(R.mipmap.duty_vip_b);
                                break;
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                        refreshLayout.finishRefresh(30, false);
                    }
                    break;
                case 2:
                    // Ends the refresh as failed after a 30 ms delay, then shows a network-error
                    // toast.
                    refreshLayout.finishRefresh(30, false);
                    UIUtils.showToast("网络异常，请稍后重试");
                    break;
            }

        }
    };

    /**
     * These lifecycle overrides only log and defer to BaseFragment; resuming does not reload the
     * page.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e("hyid", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("hyid", "onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
