/*
 * Shows a notice saying how many more seconds a task must run before screenshots can be uploaded,
 * with one button that closes it.
 */
package com.project.renrenlexiang.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.views.widget.dialog.BaseDialog;

/**
 * 任务详情：任务要求做满一段时间才能上传截图，时间没到时提示还要等多少秒
 */
public class DutyDeatilWaitDialog extends BaseDialog {

    /**
     * Kept exactly as given and inserted verbatim into the message, so the caller decides how it
     * is formatted.
     */
    private String seconds;

    public DutyDeatilWaitDialog(Context context, String seconds) {
        super(context, R.style.basedialog_style);
        this.seconds = seconds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookups below return null.
        setContentView(R.layout.dia_duty_wait);
        ((TextView) findViewById(R.id.wait_msg)).setText("亲，任务还需进行" + seconds + "秒，之后才能上传截图");
        findViewById(R.id.wait_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
