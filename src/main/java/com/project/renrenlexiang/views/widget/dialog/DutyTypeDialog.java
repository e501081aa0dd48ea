/*
 * A dialog for picking a task type and member targeting before opening a publishing screen. Four
 * type checkboxes form an exclusive group, and each sets rswType. The one that sets 70 opens
 * MineWzPushActivity at once and dismisses the dialog after 500 ms. Two targeting checkboxes,
 * goAppoint and goSx, are also exclusive. They set hyType and open MineAppointActivity or a
 * HomeStyleDialog, and both are locked while rswType is 70. goAll and goNext start the chosen
 * activity with extras built from this state and shared preferences, then reset the boxes, the
 * preference keys and rswType, and dismiss.
 */
package com.project.renrenlexiang.views.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.activity.mine.MineAppointActivity;
import com.project.renrenlexiang.activity.mine.MinePushDutyActivity;
import com.project.renrenlexiang.activity.mine.MineWzPushActivity;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.views.widget.DialogUtils;

public class DutyTypeDialog extends BaseDialog implements View.OnClickListener {
    private CheckBox goAppoint, goSx, chekTx, chekLj, chekWz, chekQt;
    private TextView goAll, goNext;
    private Context mContext;
    /**
     * One Intent serves every launch from this dialog; putExtras adds to the extras it already
     * holds, and setClass changes its target each time.
     */
    private Intent intent;
    /**
     * Set by the HomeStyleDialog callback; the reset steps in onClick do not clear it.
     */
    private String chooseInfo;
    /**
     * rswType is 0 while no task type is chosen, otherwise 66, 68, 70 or -1 from the type boxes.
     * hyType is 1 while either targeting box is checked, and 0 otherwise.
     */
    private int rswType = 0, hyType;
    private String contentId = "";

    public DutyTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        if (intent == null) {
            intent = new Intent();
        }

        // The layout is set in the constructor, so the views and listeners exist before show() is
        // called.
        setContentView(R.layout.dia_duty_type);

        goAll = (TextView) findViewById(R.id.go_all);
        goNext = (TextView) findViewById(R.id.go_next);
        goAppoint = (CheckBox) findViewById(R.id.go_appoint);
        goSx = (CheckBox) findViewById(R.id.go_sx);
        chekTx = (CheckBox) findViewById(R.id.chek_tx);
        chekLj = (CheckBox) findViewById(R.id.chek_lj);
        chekWz = (CheckBox) findViewById(R.id.chek_wz);
        chekQt = (CheckBox) findViewById(R.id.chek_qt);

        chekTx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Acts only when this box becomes checked; unchecking leaves rswType as it was.
                // Clearing the other boxes re-enters their listeners, which do nothing because
                // those boxes are now unchecked.
                if (chekTx.isChecked()) {
                    rswType = 66;
                    chekLj.setChecked(false);
                    chekWz.setChecked(false);
                    chekQt.setChecked(false);
                }
            }
        });
        chekLj.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chekLj.isChecked()) {
                    rswType = 68;
                    chekTx.setChecked(false);
                    chekWz.setChecked(false);
                    chekQt.setChecked(false);
                }
            }
        });
        chekWz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chekWz.isChecked()) {
                    rswType = 70;
                    chekTx.setChecked(false);
                    chekLj.setChecked(false);
                    chekQt.setChecked(false);

                    //点击网赚
                    Drawable topDrawable = mContext.getResources().getDrawable(R.mipmap.mine_pb_zd_ss);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so each
                    // one is sized to its minimum dimensions first.
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                    goAppoint.setCompoundDrawables(null, topDrawable, null, null);

                    Drawable topDrawablse = mContext.getResources().getDrawable(R.mipmap.mine_pb_sx_ss);
                    topDrawablse.setBounds(0, 0, topDrawablse.getMinimumWidth(), topDrawablse.getMinimumHeight());
                    goSx.setCompoundDrawables(null, topDrawablse, null, null);

                    Drawable topDrawablses = mContext.getResources().getDrawable(R.mipmap.mine_pb_all_s);
                    topDrawablses.setBounds(0, 0, topDrawablses.getMinimumWidth(), topDrawablses.getMinimumHeight());
                    goAll.setCompoundDrawables(null, topDrawablses, null, null);

                    // Extra "code" is 0 for this direct launch, separate from the fbstyle extra
                    // set in onClick.
                    intent.setClass(mContext, MineWzPushActivity.class);
                    Bundle bd = new Bundle();
                    bd.putInt("code", 0);
                    intent.putExtras(bd);
                    mContext.startActivity(intent);

                    // The dismiss is posted 500 ms later on the thread that created the Handler.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 500);
                }
            }
        });
        chekQt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chekQt.isChecked()) {
                    rswType = -1;
                    chekTx.setChecked(false);
                    chekWz.setChecked(false);
                    chekLj.setChecked(false);
                }
            }
        });

        goAppoint.setOnClickListener(this);
        goSx.setOnClickListener(this);
        goAll.setOnClickListener(this);
        goNext.setOnClickListener(this);

        goAppoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // While rswType is 70, checking is undone at once. The setChecked(false) call
                // re-enters this listener, and the same branch runs again with no further change.
                if (rswType == 70) {
                    goAppoint.setChecked(false);
                } else {
                    if (goAppoint.isChecked()) {
                        //点击指定会员
                        hyType = 1;
                        // Unchecking goSx runs its else branch, which sees goAppoint checked and
                        // keeps hyType at 1.
                        goSx.setChecked(false);
                        intent.setClass(mContext, MineAppointActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // Unchecking this box keeps hyType at 1 only if goSx is still checked.
                        hyType = goSx.isChecked() ? 1 : 0;
                    }
                }
            }
        });
        goSx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (rswType == 70) {
                    goSx.setChecked(false);
                } else {
                    //点击筛选
                    if (goSx.isChecked()) {
                        hyType = 1;
                        goAppoint.setChecked(false);
                        // A new HomeStyleDialog is made each time the box is checked, and its
                        // callback overwrites chooseInfo.
                        HomeStyleDialog dialog = new HomeStyleDialog(mContext, R.style.basedialog_style);
                        dialog.show();
                        dialog.setCallBackListener(new HomeStyleDialog.CallInfoListener() {
                            @Override
                            public void callBackInfo(String info) {
                                chooseInfo = info;
                                Log.e("callBackInfo", "" + chooseInfo);
                            }
                        });
                    } else {
                        hyType = goAppoint.isChecked() ? 1 : 0;
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("DutyTypeDialog", "onStop");
    }

    @Override
    public void onClick(View view) {
        Bundle bd = new Bundle();
        switch (view.getId()) {
            case R.id.go_all:
                // Unchecking both targeting boxes runs their listeners, which drop hyType to 0, so
                // "all" always launches without targeting.
                goSx.setChecked(false);
                goAppoint.setChecked(false);

                //点击全部
                if (rswType == 0) {
                    DialogUtils.helpDialog(mContext, "任务类型", "亲，您还没有选择任务类型");
                } else {
                    if (rswType == 70) {
                        intent.setClass(mContext, MineWzPushActivity.class);
                    } else {
                        intent.setClass(mContext, MinePushDutyActivity.class);
                    }
                    // Empty sxinfo and hystyle mean no targeting; fbstyle carries the rswType
                    // value.
                    bd.putString("sxinfo", "");
                    bd.putString("hystyle", "");
                    bd.putInt("fbstyle", rswType);
                    intent.putExtras(bd);
                    mContext.startActivity(intent);

                    chekTx.setChecked(false);
                    chekLj.setChecked(false);
                    chekWz.setChecked(false);
                    chekQt.setChecked(false);

                    // Clearing these keys means the next appointment flow starts with no saved
                    // member id, count or amount.
                    SPUtils.putString(mContext, "hyid", "");
                    SPUtils.putString(mContext, "totalmoney", "");
                    SPUtils.putString(mContext, "totalnum", "");
                    rswType = 0;
                    dismiss();
                }
                break;
            case R.id.go_next:
                // The rswType 70 path skips every check and launches MineWzPushActivity with no
                // new extras.
                if (rswType != 70) {
                    // For example, with goSx checked and chooseInfo "x", the extras become sxinfo
                    // "x" and hystyle "". A null or empty chooseInfo stops here with a prompt.
                    if (goSx.isChecked()) {
                        if (chooseInfo == null) {
                            DialogUtils.helpDialog(mContext, "任务类型", "亲，您还没有选择筛选内容");
                            return;
                        } else if (chooseInfo.isEmpty()) {
                            DialogUtils.helpDialog(mContext, "任务类型", "亲，您还没有选择筛选内容");
                            return;
                        }
                        bd.putString("sxinfo", chooseInfo);
                        bd.putString("hystyle", "");
                    }
                    if (goAppoint.isChecked()) {
                        // The extras come from the preference keys written elsewhere. If hyid is
                        // empty, no targeting extras are added, yet the launch still proceeds
                        // because hyType is 1.
                        if (!SPUtils.getString(mContext, "hyid").isEmpty()) {
                            contentId = SPUtils.getString(mContext, "hyid");
                            bd.putString("hystyle", contentId);
                            bd.putString("sxinfo", "");
                            bd.putString("nums", SPUtils.getString(mContext, "totalnum"));
                            bd.putString("money", SPUtils.getString(mContext, "totalmoney"));
                        }
                    }
                    // Targeting is checked before task type, so a missing targeting choice is
                    // reported first.
                    if (hyType == 0) {
                        DialogUtils.helpDialog(mContext, "任务类型", "亲，您还没有选择会员类型");
                        return;
                    } else {
                        if (rswType == 0) {
                            DialogUtils.helpDialog(mContext, "任务类型", "亲，您还没有选择任务类型");
                            return;
                        } else {
                            if (rswType == 70) {
                                intent.setClass(mContext, MineWzPushActivity.class);
                            } else {
                                intent.setClass(mContext, MinePushDutyActivity.class);
                            }
                            bd.putInt("fbstyle", rswType);
                        }
                    }
                } else {
                    // 网赚发布
                    intent.setClass(mContext, MineWzPushActivity.class);
                }
                intent.putExtras(bd);
                mContext.startActivity(intent);

                // Boxes are unchecked while rswType still holds its value, and their listeners set
                // hyType back to 0. rswType is reset afterwards.
                goAppoint.setChecked(false);
                goSx.setChecked(false);
                chekTx.setChecked(false);
                chekLj.setChecked(false);
                chekWz.setChecked(false);
                chekQt.setChecked(false);

                SPUtils.putString(mContext, "hyid", "");
                SPUtils.putString(mContext, "totalmoney", "");
                SPUtils.putString(mContext, "totalnum", "");
                rswType = 0;
                dismiss();
                break;
            default:
                break;
        }
    }
}
