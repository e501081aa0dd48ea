/*
 * Shows a PromptDialog of success, warning or help type that closes itself after 800 ms and then
 * broadcasts an outcome string on EventBus. Each show method stores its title in the static
 * lastTitle, and the shared timer reads that field when it fires: the title "抢单成功" posts the
 * sticky string "成功" and any other title posts "失败". Because the field is shared, a second dialog
 * opened within 800 ms changes the outcome posted for the first. The Context is cast to Activity,
 * so any other kind throws ClassCastException, and nothing is shown while the activity is
 * finishing.
 */
package com.project.renrenlexiang.views.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import cn.refactor.lib.colordialog.PromptDialog;

import de.greenrobot.event.EventBus;

public class DialogUtils{

    /**
     * Written before the isFinishing check, so it changes even when no dialog appears; a null
     * title makes the timer's equals call throw.
     */
    private static String lastTitle;



    /**
     * 吐丝提示消息
     * @param titleStr
     * @param mesgStr
     */
    public static void successDialog(Context mContext,String titleStr, String mesgStr){
        lastTitle=titleStr;
        if(!((Activity)mContext).isFinishing()) {
            PromptDialog promptDialog = new PromptDialog(mContext);
            promptDialog.setDialogType(PromptDialog.DIALOG_TYPE_SUCCESS)
                    .setAnimationEnable(true)
                    .setTitleText(titleStr)
                    .setContentText(mesgStr)
                    .setPositiveListener("ok", new PromptDialog.OnPositiveListener() {
                        @Override
                        public void onClick(PromptDialog promptDialog) {
                            promptDialog.dismiss();

                        }
                    }).show();
            //自动消失
            sautomaticDisappear(promptDialog);
        }
    }

    /**
     * 警告吐丝提示消息
     * @param titleStr
     * @param mesgStr
     */
    public static void WarningDialog(Context mContext,String titleStr, String mesgStr){
        lastTitle=titleStr;
        if(!((Activity)mContext).isFinishing()) {
            PromptDialog promptDialog = new PromptDialog(mContext);
            promptDialog.setDialogType(PromptDialog.DIALOG_TYPE_WARNING)
                    .setAnimationEnable(true)
                    .setTitleText(titleStr)
                    .setContentText(mesgStr)
                    .setPositiveListener("ok", new PromptDialog.OnPositiveListener() {
                        @Override
                        public void onClick(PromptDialog promptDialog) {
                            promptDialog.dismiss();

                        }
                    }).show();
            //自动消失
            sautomaticDisappear(promptDialog);
        }
    }

    /**
     * 帮助吐丝提示消息
     * @param titleStr
     * @param mesgStr
     */
    public static void helpDialog(Context mContext,String titleStr, String mesgStr){
        lastTitle=titleStr;
        if(!((Activity)mContext).isFinishing()) {
            PromptDialog promptDialog = new PromptDialog(mContext);
            promptDialog.setDialogType(PromptDialog.DIALOG_TYPE_HELP)
                    .setAnimationEnable(true)
                    .setTitleText(titleStr)
                    .setContentText(mesgStr)
                    .setPositiveListener("ok", new PromptDialog.OnPositiveListener() {
                        @Override
                        public void onClick(PromptDialog promptDialog) {
                            promptDialog.dismiss();

                        }
                    }).show();

            //自动消失
            sautomaticDisappear(promptDialog);
        }
    }
    /**
     * 自定义消失
     * @param mDialog
     */
    public static void sautomaticDisappear(final PromptDialog mDialog){
        //自动消失
        new Handler().postDelayed(new Runnable() {
            // The Handler is built on the calling thread's Looper, so these methods must be called
            // on a thread that has one, such as the main thread, and this body runs there after
            // 800 ms.
            public void run() {
                mDialog.dismiss();
                // postSticky keeps the string so that subscribers registering after the post still
                // receive it.
                if(lastTitle.equals("抢单成功")){
                    EventBus.getDefault().postSticky("成功");
                }else{
                    EventBus.getDefault().postSticky("失败");
                }
            }
        }, 800);

    }

}
