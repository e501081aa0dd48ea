/*
 * Shows up to nine images in a three-by-three grid of square cells built in code, taking its URLs
 * from a static list that setData fills. Tapping the grid closes the dialog.
 */
package com.project.renrenlexiang.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.views.glide.GlideImgManager;

import java.util.List;

/**
 * 九宫格图片预览：setData 给出九个地址（空串为空格子），点任意处关闭
 */
public class DisplayNineDialog extends BaseDialog {

    /**
     * Static, so it is shared by every instance and stays set after the dialog closes. setData
     * must run before the dialog is first shown, because onCreate reads this list.
     */
    private static List<String> mUrls;

    public static void setData(List<String> urls) {
        mUrls = urls;
    }

    public DisplayNineDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each cell's side is a quarter of the screen width; on a 1080 px screen each cell is 270
        // px, so a row spans 810 px.
        int size = getContext().getResources().getDisplayMetrics().widthPixels / 4;
        LinearLayout grid = new LinearLayout(getContext());
        grid.setOrientation(LinearLayout.VERTICAL);
        for (int row = 0; row < 3; row++) {
            LinearLayout line = new LinearLayout(getContext());
            // The loop stops at the end of the list, so five URLs give rows of three and two plus
            // an empty third row; entries past the ninth are never shown.
            for (int i = row * 3; i < row * 3 + 3 && i < mUrls.size(); i++) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                line.addView(iv, new LinearLayout.LayoutParams(size, size));
                // An empty string leaves a blank cell that still takes its space.
                if (!mUrls.get(i).isEmpty()) {
                    GlideImgManager.glideLoader(getContext(), mUrls.get(i), R.mipmap.mine_deulf_bg, R.mipmap.mine_deulf_bg, iv);
                }
            }
            grid.addView(line);
        }
        // The image views have no listeners, so taps on them fall through to the grid.
        grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(grid);
    }
}
