/*
 * A confirm dialog that offers to copy a contact string to the clipboard. The string is kept in a
 * static field set through setData and is read in onCreate. It is shown in the message, and on
 * confirm it is written with the older android.text.ClipboardManager, a toast is shown and the
 * dialog closes.
 */
package com.project.renrenlexiang.views.widget.dialog.tag;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.views.widget.dialog.BaseDialog;

public class TipsDialog extends BaseDialog {

    private TextView mContent,mCancle,mSure;

    private Context mContext;

    /**
     * Static, so every TipsDialog instance shares one value and the latest setData call wins.
     */
    private static String phoneStr;

    public static void setData(String  data){
        phoneStr = data;
    }
    public TipsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tips_dialog);

        mContent = (TextView) findViewById(R.id.content);
        mCancle = (TextView) findViewById(R.id.cancles);
        mSure = (TextView) findViewById(R.id.sures);

        // Read when the dialog is first created, so setData must be called before the dialog is
        // shown.
        mContent.setText("亲，是否需要复制该好友联系方式\n"+phoneStr);

        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //复制文本
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(phoneStr);
                UIUtils.showToast("复制成功");
                dismiss();
            }
        });

    }

}
