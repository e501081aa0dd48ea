// Replacement for ColorDialog's PromptDialog (cn.refactor.lib.colordialog, not served by any
// registry here): only what the app calls. A dialog with a coloured band for its type, a title, a
// text and one positive button.
package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PromptDialog extends Dialog {

    public static final int DIALOG_TYPE_HELP = 1;
    public static final int DIALOG_TYPE_SUCCESS = 3;
    public static final int DIALOG_TYPE_WARNING = 4;

    // 按类型取色：0 信息（默认）、1 帮助、2 错误、3 成功、4 警告
    private static final String[] TYPE_COLORS = {"#3F9FE0", "#9A77CF", "#EC5E5F", "#4CAF50", "#FF9800"};

    private int mDialogType;
    private boolean mAnimationEnable;
    private CharSequence mTitle;
    private CharSequence mContent;
    private CharSequence mBtnText;
    private OnPositiveListener mPositiveListener;

    public PromptDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = getContext();
        float dp = c.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int color = Color.parseColor(TYPE_COLORS[mDialogType]);
        // The header is a plain colour band with no type icon, unlike the library's dialog, whose
        // header shows an icon chosen by the type.
        View band = new View(c);
        band.setBackgroundColor(color);
        root.addView(band, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * dp)));
        TextView title = new TextView(c);
        title.setText(mTitle);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, (int) (16 * dp), 0, (int) (8 * dp));
        root.addView(title);
        TextView content = new TextView(c);
        content.setText(mContent);
        content.setGravity(Gravity.CENTER);
        content.setPadding((int) (16 * dp), 0, (int) (16 * dp), (int) (16 * dp));
        root.addView(content);
        Button button = new Button(c);
        button.setText(mBtnText);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(color);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPositiveListener != null) {
                    mPositiveListener.onClick(PromptDialog.this);
                }
            }
        });
        root.addView(button);
        setContentView(root);
        if (mAnimationEnable) {
            AlphaAnimation in = new AlphaAnimation(0f, 1f);
            in.setDuration(300);
            root.startAnimation(in);
        }
    }

    public PromptDialog setDialogType(int type) {
        mDialogType = type;
        return this;
    }

    public PromptDialog setAnimationEnable(boolean enable) {
        mAnimationEnable = enable;
        return this;
    }

    public PromptDialog setTitleText(CharSequence title) {
        mTitle = title;
        return this;
    }

    public PromptDialog setContentText(CharSequence content) {
        mContent = content;
        return this;
    }

    public PromptDialog setPositiveListener(CharSequence btnText, OnPositiveListener l) {
        mBtnText = btnText;
        mPositiveListener = l;
        return this;
    }

    public interface OnPositiveListener {
        void onClick(PromptDialog dialog);
    }
}
