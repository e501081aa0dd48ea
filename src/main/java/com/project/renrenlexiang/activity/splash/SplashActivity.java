/*
 * Runs the launch screen flow. initView sends one GET request. Its callback decides between the
 * remote entry, with image and countdown, and the bundled splash drawable followed by a one-second
 * delayed switch to MainActivity. The callback stores the entry list in parmsArray, which the
 * image tap handler reads later to open the entry's OutsideAddress in LinkActiviy. Four paths can
 * start MainActivity: countdown finish, countdown tap, and the two delayed runnables. iscchek is
 * the one shared flag that keeps the later ones from firing once any exit has happened. The
 * countdown only navigates if initListener registered its listener before the countdown finishes.
 */
package com.project.renrenlexiang.activity.splash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.project.renrenlexiang.MainActivity;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.PkgUtils;
import com.project.renrenlexiang.views.base.BaseActivity;
import com.project.renrenlexiang.views.glide.GlideImgManager;
import com.project.renrenlexiang.views.widget.CountDownView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Splash screen: fetches the launch page entry and shows its image with a countdown. MainActivity
 * opens when the countdown ends, when it is skipped, or after one second if there is no entry. A
 * failed request starts the countdown too.
 */
public class SplashActivity extends BaseActivity {
    @BindView(R.id.splash_imge)
    ImageView splashImge;
    @BindView(R.id.countdownview)
    CountDownView countdownview;

    /**
     * Null until a response with errcode 200 arrives; only element 0 is read, for ImgUrl when
     * showing it and OutsideAddress when it is tapped.
     */
    private JSONArray parmsArray;
    /**
     * Set once the user leaves by skipping or tapping the image, or when the activity is
     * destroyed. onFinishCount and the one-second tasks check it so MainActivity is not started a
     * second time, nor after the user left.
     */
    private boolean iscchek;

    @Override
    public int getLayoutId() {
        return R.layout.ac_splash;
    }


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initWindows() {
        // Applied at window setup so the splash image can extend under the status bar.
        setTranslucentMode(mActivity);
    }

    @Override
    public void initView() {
        initData();
    }


    private void initData() {
        // Fired from initView, so the request starts as soon as the screen is built; nothing on
        // screen changes until one of the callbacks runs.
        OkHttpUtils
                .get()
                .url("https://api.launchpage.example/Api/UserApi/LaunchPage")
                .build()
                .execute(new StringCallback() {
                    // A failed request starts the countdown, whose listener then opens MainActivity.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        countdownview.start();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("onResponse", "" + response);
                        final JSONObject respondJson = JSONObject.parseObject(response);
                        // Only errcode 200 counts as success; any other code takes the fallback
                        // path below, exactly like an empty list.
                        if (respondJson.getInteger("errcode") == 200) {
                            parmsArray = respondJson.getJSONArray("data");
                            // An empty data array means there is no campaign: the countdown is
                            // hidden and the bundled image is shown for one second.
                            if (parmsArray.size() == 0) {
                                countdownview.setVisibility(View.GONE);
                                // Builds an android.resource URI from the package name and the
                                // drawable's numeric id; the same drawable is also the placeholder
                                // and error image, so a failed load still shows it.
                                String urls = "android.resource://" + PkgUtils.getPackageName() + "/drawable/" + R.drawable.splash;
                                GlideImgManager.glideLoader(mActivity,
                                        urls,
                                        R.drawable.splash,
                                        R.drawable.splash,
                                        splashImge);
                                // The Handler is created inside the callback and posts to that
                                // thread's looper; after 1000 ms it leaves for MainActivity unless
                                // iscchek was set by a tap or by onDestroy.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (iscchek) {
                                            return;
                                        }
                                        Intent intent = new Intent();
                                        intent.setClass(mActivity, MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 1000);

                            } else {
                                // Only the first entry is shown even when the array holds several,
                                // and the countdown's finish, not a timer, drives the exit on this
                                // path.
                                GlideImgManager.glideLoader(mActivity,
                                        parmsArray.getJSONObject(0).getString("ImgUrl"),
                                        R.drawable.splash,
                                        R.drawable.splash,
                                        splashImge);
                                countdownview.start();
                            }
                        } else {
                            // Non-200 responses mirror the empty-list branch: bundled image,
                            // hidden countdown and the one-second guarded exit.
                            countdownview.setVisibility(View.GONE);
                            String urls = "android.resource://" + PkgUtils.getPackageName() + "/drawable/" + R.drawable.splash;
                            GlideImgManager.glideLoader(mActivity,
                                    urls,
                                    R.drawable.splash,
                                    R.drawable.splash,
                                    splashImge);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (iscchek) {
                                        return;
                                    }
                                    Intent intent = new Intent();
                                    intent.setClass(mActivity, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, 1000);

                        }
                    }
                });

    }

    @Override
    public void initListener() {
        // Registered in initListener, so a countdown started by either callback reports to this
        // listener only if it was set before the countdown ends.
        countdownview.setCountDownTimerListener(new CountDownView.CountDownTimerListener() {
            @Override
            public void onStartCount() {
                if (iscchek) {

                } else {

                }
            }

            @Override
            public void onFinishCount() {

                // Navigates only when no tap and no destroy has happened, so a countdown that runs
                // out after the user left does not open MainActivity a second time.
                if (iscchek) {

                } else {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        countdownview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before navigating, so when the countdown later reaches its end,
                // onFinishCount does nothing.
                iscchek = true;
                Intent intent = new Intent();
                intent.setClass(mActivity, MainActivity.class);
                startActivity(intent);
                finish();

            }
        });
    }

    @Override
    public void responseOnclick(View view) {
        super.responseOnclick(view);
        switch (view.getId()) {
            case R.id.splash_imge:
                // 只有拿到启动页广告时才跳转外链
                if (parmsArray != null && parmsArray.size() > 0) {
                    // Set first so the running countdown and any pending one-second task both skip
                    // their own exit to MainActivity.
                    iscchek = true;
                    Bundle bd = new Bundle();
                    bd.putString("link",
                            parmsArray.getJSONObject(0).getString("OutsideAddress"));
                    gotoActivity(LinkActiviy.class, true, bd);
                }
                break;
        }
    }


    /**
     * Picks status bar flags by API level: 21 and up gets a transparent status bar drawn by the
     * app, 19 and 20 get the translucent flag, and older versions are left unchanged.
     */
    public static void setTranslucentMode(Activity activity) {
        final Window window = activity.getWindow();
        final View decorView = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //21表示5.0
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN lays the content out from the top edge of the screen, under the
            // status bar, which the transparent colour below then reveals.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // setStatusBarColor only takes effect because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS was
            // added above.
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //19表示4.4
            //这个  flag 设置 API 19 以上的版本的透明状态栏，且让应用的内容部分躲开状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Raised on destroy so a delayed runnable or countdown finish that arrives after the
        // activity is gone skips starting MainActivity.
        iscchek = true;
    }
}
