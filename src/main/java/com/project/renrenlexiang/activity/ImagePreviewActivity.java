/*
 * Shows a swipeable gallery of the image paths passed in "imgelist", opening at position "index".
 * initParms reads both values before initView builds a PagerAdapter. The adapter creates one
 * ImageView per page on demand, loads it through GlideImgManager with a fixed drawable, and
 * removes it from the container when the pager discards that page. Tapping any image closes the
 * screen.
 */
package com.project.renrenlexiang.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.views.base.BaseActivity;
import com.project.renrenlexiang.views.glide.GlideImgManager;

import java.util.List;

/**
 * 图片预览："imgelist" 里的图片(网址或本地路径)左右滑动，从第 "index" 张开始
 */
public class ImagePreviewActivity extends BaseActivity {

    private List<String> imgeList;
    private int index;

    @Override
    public int getLayoutId() {
        return R.layout.ac_image_preview;
    }

    @Override
    public void initParms(Bundle parms) {
        imgeList = parms.getStringArrayList("imgelist");
        // Defaults to the first image when no index is passed.
        index = parms.getInt("index", 0);
    }

    @Override
    public void initView() {
        ViewPager pager = (ViewPager) findViewById(R.id.preview_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgeList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key object returned by instantiateItem is the ImageView itself, so an
                // identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                // Every page closes the whole screen on tap, not just that page.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                GlideImgManager.glideLoader(mContext, imgeList.get(position), R.mipmap.duty_deatil_pic, R.mipmap.duty_deatil_pic, imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Called after the adapter is attached so the position refers to real pages; with index 2
        // the pager opens on the third image.
        pager.setCurrentItem(index);
    }

}
