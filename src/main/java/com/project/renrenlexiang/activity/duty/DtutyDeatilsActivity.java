/*
 * Shows one task fetched by its id and lets the user claim it, cancel it, share it, appeal it, or
 * submit up to three proof images, keeping the screen in step with the server's task status.
 * Detail loading runs on a thread pool, stores the result in mDatas, then sends message 0 to the
 * main-thread handler. That handler builds every section and derives robStaus from AppTaskStatus,
 * and the click handlers branch on robStaus. A submission filters addAllList down to locally
 * picked files, fetches an upload token, uploads the files one by one through the completion
 * callback, and then POSTs the collected hashes as JSON. After a claim, cancel, appeal or
 * submission succeeds, the shared lists are cleared and requestData runs again; an EventBus string
 * "成功" triggers the same reload.
 */
package com.project.renrenlexiang.activity.duty;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSONObject;
import com.githang.statusbar.StatusBarCompat;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.activity.ImagePreviewActivity;
import com.project.renrenlexiang.adapter.chat.DutyTagAdapter;
import com.project.renrenlexiang.base.BaseBean;
import com.project.renrenlexiang.base.ImageUploadProtocol;
import com.project.renrenlexiang.bean.duty.DeatilsBean;
import com.project.renrenlexiang.bean.duty.GetPicUrlsBean;
import com.project.renrenlexiang.bean.duty.Tagbeans;
import com.project.renrenlexiang.bean.qiu.UploadResult;
import com.project.renrenlexiang.factory.ThreadPoolProxyFactory;
import com.project.renrenlexiang.protocol.GetUpTokenProtocol;
import com.project.renrenlexiang.protocol.chat.GetPicUrlsProtocol;
import com.project.renrenlexiang.protocol.duty.DutyDeatilsProtocol;
import com.project.renrenlexiang.protocol.duty.ResubmitTaskProtocol;
import com.project.renrenlexiang.utils.AppUtils;
import com.project.renrenlexiang.utils.DateUtils;
import com.project.renrenlexiang.utils.FileUtils;
import com.project.renrenlexiang.utils.PhotoUtils;
import com.project.renrenlexiang.utils.PkgUtils;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.utils.share.QZoneShareUtils;
import com.project.renrenlexiang.utils.share.ShareUtils;
import com.project.renrenlexiang.utils.share.weibo.SinaShareUtils;
import com.project.renrenlexiang.utils.share.wxshare.WXShareUtils;
import com.project.renrenlexiang.view.dialog.DutyDeatilWaitDialog;
import com.project.renrenlexiang.view.dialog.DutyEditDialog;
import com.project.renrenlexiang.view.dialog.LoadingDialog;
import com.project.renrenlexiang.views.OpenCarmerUtils;
import com.project.renrenlexiang.views.adapter.duty.DeatilsAddAdapter;
import com.project.renrenlexiang.views.adapter.duty.DeatilsPicAdapter;
import com.project.renrenlexiang.views.base.BaseActivity;
import com.project.renrenlexiang.views.base.BaseRecyclerAdapter;
import com.project.renrenlexiang.views.widget.DialogUtils;
import com.project.renrenlexiang.views.widget.SelfAdaptionLinearLayoutManager;
import com.project.renrenlexiang.views.widget.StretchContainer;
import com.project.renrenlexiang.views.widget.dialog.MinePushEditDialog;
import com.project.renrenlexiang.views.widget.dialog.ShowLoadingDialog;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 任务详情
 */
public class DtutyDeatilsActivity extends BaseActivity implements CountdownView.OnCountdownEndListener, PlatformActionListener {
    @BindView(R.id.view_title_text)
    TextView viewTitleText;
    @BindView(R.id.view_title_back)
    ImageView viewTitleBack;
    @BindView(R.id.view_title)
    RelativeLayout viewTitle;
    /**
     * Despite its name this is a CountdownView. The handler starts it with TaskNeedAuditTime
     * converted to milliseconds, and its end listener, set in the handler, reloads the task.
     */
    @BindView(R.id.duty_satus_times)
    CountdownView dutySatusTxt;
    @BindView(R.id.duty_staus_layout)
    AutoLinearLayout dutyStausLayout;
    @BindView(R.id.require_layout)
    AutoLinearLayout requireLayout;
    @BindView(R.id.duty_deatils_rob)
    ImageView dutyDeatilsRob;
    @BindView(R.id.duty_deatils_type)
    TextView dutyDeatilsType;
    @BindView(R.id.duty_deatils_surplus)
    TextView dutyDeatilsSurplus;
    @BindView(R.id.duty_deatils_money)
    TextView dutyDeatilsMoney;
    @BindView(R.id.duty_deatils_shop)
    TextView dutyDeatilsShop;
    @BindView(R.id.duty_deatils_time)
    TextView dutyDeatilsTime;
    @BindView(R.id.duty_deatils_titles)
    TextView dutyDeatilsTitles;
    @BindView(R.id.duty_deatils_content)
    EditText dutyDeatilsContent;
    @BindView(R.id.term_title)
    TextView termTitle;
    @BindView(R.id.duty_deatils_copy)
    TextView dutyDeatilsCopy;
    @BindView(R.id.duty_recy)
    RecyclerView dutyRecy;
    @BindView(R.id.duty_deatils_comment)
    TextView dutyDeatilsComment;
    @BindView(R.id.comment_layouts)
    AutoLinearLayout commentLayouts;
    @BindView(R.id.duty_conetnt_test)
    EditText dutyConetntTest;
    @BindView(R.id.test_layout)
    AutoLinearLayout testLayout;
    @BindView(R.id.duty_deatils_reason)
    TextView dutyDeatilsReason;
    @BindView(R.id.duty_resaon_layout)
    AutoLinearLayout dutyResaonLayout;
    @BindView(R.id.duty_deatils_title)
    TextView dutyDeatilsTitle;
    @BindView(R.id.duty_link_layout)
    AutoLinearLayout dutyLinkLayout;
    @BindView(R.id.duty_deatils_link)
    TextView dutyDeatilsLink;
    @BindView(R.id.duty_step)
    TextView dutyStep;
    @BindView(R.id.duty_deatils_resubimt)
    AutoLinearLayout dutyDeatilsResubimt;
    @BindView(R.id.duty_deatils_share)
    AutoLinearLayout dutyDeatilsShare;
    @BindView(R.id.duty_imge_layout)
    AutoLinearLayout dutyImgeLayout;
    @BindView(R.id.duty_deatils_share_imge)
    RecyclerView dutyDeatilsShareImge;
    @BindView(R.id.duty_deatils_ress)
    ImageView dutyDeatilsRess;
    @BindView(R.id.duty_deatils_clause)
    EditText dutyDeatilsClause;
    @BindView(R.id.term_layout)
    AutoRelativeLayout termLayout;
    @BindView(R.id.duty_display_layout)
    AutoLinearLayout dutyDisplayLayout;
    @BindView(R.id.refreshLayout)
    StretchContainer refreshLayout;
    @BindView(R.id.go_finsh)
    ImageView goFinsh;
    @BindView(R.id.duty_deatils_copys)
    TextView dutyDeatilsCopys;
    /**
     * Adapter for the shared-image grid. It is replaced with a new instance over imgeUrls on every
     * detail render.
     */
    private DeatilsPicAdapter adapter;
    private GridLayoutManager gridLayoutManagers;
    @BindView(R.id.duty_tag_layout)
    AutoLinearLayout dutyTagLayout;
    @BindView(R.id.duty_deatils_add_recy)
    RecyclerView dutyDeatilsAddRecy;

    private String content = "";                  //复制内容
    private String plusPath = "";          //加号图片路径
    private DeatilsAddAdapter deatilsAddAdapter;
    private GridLayoutManager gridLayoutManager;
    private ProgressDialog mProgressDialog;
    private RxPermissions permissions;
    /**
     * plusPath2 and plusPath3 appear only in the three slots seeded into originalList in initView.
     */
    private String plusPath2 = "";
    private String plusPath3 = "";
    private DutyTagAdapter mTagAdapter;
    /**
     * Read from the "isappoint" extra. The value 1 forces secondsBeforeUpload to -1, so the
     * pre-upload wait is skipped.
     */
    private int isAppoint;
    private BaseBean baseBean;

    @Override
    public int getLayoutId() {
        return R.layout.ac_duty_deatils;
    }

    @Override
    public void initParms(Bundle parms) {
        // If the "id" extra is absent, getString returns null and tId becomes null, replacing its
        // "" initializer. Every request below sends tId as the task id.
        tId = parms.getString("id");
        Log.e("tId", tId + "");
        // Missing extras fall back to -1 for "accept" and 0 for "isappoint".
        accepts = parms.getInt("accept", -1);
        isAppoint = parms.getInt("isappoint", 0);
    }

    @Override
    public void initWindows() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        // cleanCache in initView reads this field, so it has to be assigned before that call runs.
        permissions = new RxPermissions(mActivity);
    }

    @Override
    public void initView() {
        // Shown while a submission is in progress. Each failure branch of the upload and submit
        // chain hides it again.
        loadingDialog = new ShowLoadingDialog(mActivity, "正在提交任务,请耐心等待......");
        viewTitleText.setText("任务详情");
        // Resource URIs built from the package name and a numeric mipmap id. These serve as
        // placeholder image paths in the add-image grid.
        plusPath = "android.resource://" + PkgUtils.getPackageName() + "/mipmap/" + R.mipmap.ic_launcher;
        plusPath2 = "android.resource://" + PkgUtils.getPackageName() + "/mipmap/" + R.mipmap.duty_deatil_pic;
        plusPath3 = "android.resource://" + PkgUtils.getPackageName() + "/mipmap/" + R.mipmap.duty_deatil_pic;
        // The two tasks share the pool with no ordering between them. Handler case 0 reads the
        // "urls" preference at render time and uses whatever value it holds at that moment as the
        // image host prefix.
        requestTopUrls();
        requestData();
        cleanCache();
        // Seeds three slots so the grid shows one full row before the detail arrives. Handler case
        // 0 then replaces the adapter contents with its own three-entry list.
        originalList.add(plusPath);
        originalList.add(plusPath2);
        originalList.add(plusPath3);
        // Three columns, so the three slots fill one row.
        gridLayoutManager = new GridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false);
        dutyDeatilsAddRecy.setLayoutManager(gridLayoutManager);
        deatilsAddAdapter = new DeatilsAddAdapter(mActivity);
        dutyDeatilsAddRecy.setAdapter(deatilsAddAdapter);
        deatilsAddAdapter.addItems(originalList);
        deatilsAddAdapter.notifyDataSetChanged();
        mLoadingDialog = new LoadingDialog(mContext);
        //标签列表
        if (mTagAdapter == null) {
            // The guard keeps a single tag adapter. It starts empty, and handler case 0 fills it
            // through replaceData.
            mTagAdapter = new DutyTagAdapter(null);
            dutyRecy.setAdapter(mTagAdapter);
            dutyRecy.setHasFixedSize(true);
        }
    }

    @Override
    public void initListener() {
        // Adapter callback that resets the picked images to three plusPath entries. The next
        // submit then finds no local file to upload and shows the "no image" dialog.
        deatilsAddAdapter.setOncallbakcListener(new DeatilsAddAdapter.callBackInfoLIstener() {
            @Override
            public void callInfo(int position, List<String> list) {
                isClose = true;
                // Clearing before the refill keeps the list at exactly three entries. Without it,
                // each callback would add three more.
                if ((addAllList.size() > 0)) {
                    addAllList.clear();
                }
                for (int i = 0; i < 3; i++) {
                    addAllList.add(plusPath);
                }
                deatilsAddAdapter.update(addAllList);
                deatilsAddAdapter.notifyDataSetChanged();
            }
        });
        deatilsAddAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Item click chooses one of three outcomes: preview the images, open the album for
                // up to 3 images, or show a wait dialog. A non-numeric time string throws
                // NumberFormatException, which is caught, so the tap does nothing.
                try {
                    //时间需求
                    if (isAppoint == 1) {
                        // An empty TaskNeedBeforeSubmitTime leaves secondsBeforeUpload at its
                        // previous value. That value starts at 0.0, which means no wait.
                        secondsBeforeUpload = -1;
                    } else if (!mDatas.TaskNeedBeforeSubmitTime.isEmpty()) {
                        secondsBeforeUpload = Double.valueOf(mDatas.TaskNeedBeforeSubmitTime);
                    }
                    // Zero or negative means no waiting time is required, so the tap is handled
                    // immediately.
                    if (secondsBeforeUpload <= 0) {    //不需要任何时间
                        Log.e("upImge", "upImge");
                        // Asks for storage permission and clears the picture selector's cache
                        // before any album or preview opens.
                        cleans();
                        Bundle bd = new Bundle();
                        // These status codes are view-only states. A tap can only preview the
                        // server images collected in disPlayUrls, and it opens at the tapped
                        // position.
                        if (mDatas.AppTaskStatus.equals("5") || mDatas.AppTaskStatus.equals("6") || mDatas.AppTaskStatus.equals("10") || mDatas.AppTaskStatus.equals("11") || mDatas.AppTaskStatus.equals("102") || mDatas.AppTaskStatus.equals("9") || mDatas.AppTaskStatus.equals("199") || mDatas.AppTaskStatus.equals("-2") || mDatas.AppTaskStatus.equals("2") || mDatas.AppTaskStatus.equals("7")) {
                            if (changeList.size() > 0) {
                                changeList.clear();
                            }
                            if (disPlayUrls.size() > 0) {
                                bd.putInt("index", position);
                                bd.putStringArrayList("imgelist", (ArrayList<String>) disPlayUrls);
                                gotoActivity(ImagePreviewActivity.class, false, bd);
                            } else {
                                DialogUtils.helpDialog(mActivity, "友情提示", "亲，没有可预览的图片");
                            }
                        } else {
                            // In the rejected-edit state (robStaus set from status 78 or 108), the
                            // check runs against startUrls, the server image URLs from the last
                            // detail load, rather than against addAllList.
                            if (robStaus.equals("驳回编辑")) {
                                if (startUrls.toString().contains(plusPath)) {    //添加的隐藏图片
                                    if ((startUrls.get(position)).equals(plusPath)) {    //添加图片
                                        OpenCarmerUtils.openAlum(mActivity, 3);
                                    } else {    //预览图片
                                        bd.putInt("index", position);
                                        bd.putStringArrayList("imgelist", (ArrayList<String>) addAllList);
                                        bd.putInt("type", 1);
                                        gotoActivity(ImagePreviewActivity.class, false, bd);
                                    }
                                } else {//原来图片
                                    OpenCarmerUtils.openAlum(mActivity, 3);
                                }
                            } else {
                                // For the other editable states, addAllList is empty until the
                                // album returns or the adapter callback refills it. An empty list
                                // goes straight to the album; otherwise a placeholder slot opens
                                // the album and a picked image opens the preview with "type" 1.
                                if (addAllList.size() > 0) {
                                    if ((addAllList.get(position)).equals(plusPath)) {    //添加图片
                                        OpenCarmerUtils.openAlum(mActivity, 3);
                                    } else {    //预览图片
                                        bd.putInt("index", position);
                                        bd.putStringArrayList("imgelist", (ArrayList<String>) addAllList);
                                        bd.putInt("type", 1);
                                        gotoActivity(ImagePreviewActivity.class, false, bd);
                                    }
                                } else {
                                    OpenCarmerUtils.openAlum(mActivity, 3);
                                }
                            }
                        }
                    } else {
                        // The upload deadline is fixed on the first tap and kept for the life of
                        // this activity. A TaskNeedBeforeSubmitTime of "30" allows the album 30000
                        // ms after that tap. The (long) cast truncates before the multiply, so
                        // "2.5" gives 2000 ms.
                        if (!isFrist) {//只加载一次
                            uploadAllowedAt = System.currentTimeMillis() + (long) (Double.parseDouble(mDatas.TaskNeedBeforeSubmitTime)) * 1000;
                            isFrist = true;
                        }
                        // Integer division floors the remainder. With 900 ms left the result is 0
                        // and the album opens; tapping 12 s into a 30 s wait shows the dialog with
                        // "18".
                        long secondsLeft = (uploadAllowedAt - System.currentTimeMillis()) / 1000;
                        if (secondsLeft <= 0) {
                            OpenCarmerUtils.openAlum(mActivity, 3);
                        } else {
                            DutyDeatilWaitDialog dutyDeatilWaitDialog = new DutyDeatilWaitDialog(mActivity, secondsLeft + "");
                            dutyDeatilWaitDialog.show();
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        // A long press copies the visible link text to the clipboard.
        dutyDeatilsLink.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(dutyDeatilsLink.getText().toString().trim());
                UIUtils.showToast("复制成功");
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * Runs DeatilsTask on the shared pool. The result reaches the UI only through handler message
     * 0. Callers empty imgeUrls and tagList first, because the render appends to both.
     */
    private void requestData() {
        DeatilsTask deatilsTask = new DeatilsTask();
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(deatilsTask);
    }

    /**
     * Listener required by the interface; it does nothing. The countdown's working end listener is
     * the one installed in handler case 0.
     */
    @Override
    public void onEnd(CountdownView cv) {
    }

    /**
     * Fetches the image server prefixes into shared preferences; rendering and sharing read them
     * later.
     */
    private void requestTopUrls() {
        getTopUrlsTask topUrlsTask = new getTopUrlsTask();
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(topUrlsTask);
    }

    /**
     * Picker results from the last album return. Their paths are copied into originalList.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * After the first album return, onActivityResult assigns this same list object to addAllList.
     * From then on, clearing either field empties both.
     */
    private List<String> originalList = new ArrayList<>();
    private List<String> compressList = new ArrayList<>();
    private List<String> addList = new ArrayList<>();
    private List<String> addAllList = new ArrayList<>();
    private List<String> mDataList = new ArrayList<>();              //分享图片（原图路径）
    private List<String> displayList = new ArrayList<>();             //提交任务显示图片路径
    private List<String> startUrls = new ArrayList<>();             //拼接的隐藏图片
    private List<String> newUrls = new ArrayList<>();
    private List<String> disPlayUrls = new ArrayList<>();             //待预览原图
    private List<String> changeList = new ArrayList<>();             //过滤数据
    private List<String> changeLists = new ArrayList<>();             //上传修改数据
    private List<Tagbeans> tagList = new ArrayList<>();   //任务标签列表
    /**
     * Index into addFiles of the file currently being uploaded. It is reset to 0 before a batch
     * and set to -1 once the batch has been submitted.
     */
    private int mCount;
    private ArrayList<UploadResult> mUploadResults = new ArrayList<>(); //上传返回的数据
    private SelfAdaptionLinearLayoutManager layoutManager = new SelfAdaptionLinearLayoutManager(this);
    private ShowLoadingDialog loadingDialog;

    /**
     * Single click dispatcher. The image host prefix is read from preferences on every click, so a
     * prefix stored after the screen opened is still used.
     */
    @Override
    public void responseOnclick(View v) {
        super.responseOnclick(v);
        Bundle bd = new Bundle();
        String topUrls = SPUtils.getString(mActivity, "urls");
        switch (v.getId()) {
            case R.id.view_title_back:
                // Dropping a queued render before finishing keeps it from touching views of a
                // closing activity.
                handler.removeMessages(0);
                finish();
                break;
            case R.id.duty_deatils_share:
                UIUtils.showToast("去分享");
                break;
            case R.id.duty_deatils_bomser:
                bd.putString("link", mDatas.link);
                gotoActivity(PreViewActivity.class, false, bd);
                break;
            case R.id.duty_deatils_copy: {
                UIUtils.showToast("复制成功");
                content = dutyDeatilsContent.getText().toString().trim();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(content);
                break;
            }
            case R.id.duty_deatils_copys: {
                ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm2.setText(dutyDeatilsComment.getText().toString().trim());
                UIUtils.showToast("复制成功");
                break;
            }
            case R.id.go_finsh:
                content = dutyDeatilsContent.getText().toString().trim();
                // Share flow. mDataList is rebuilt as full URLs by prefixing each relative path in
                // imgeUrls with the "urls" preference.
                if (mDataList.size() > 0) {
                    mDataList.clear();
                }
                for (String s : imgeUrls) {
                    mDataList.add(topUrls + s);
                }
                // Image-and-text tasks save the images locally with a progress dialog. The
                // List<File> event subscriber below closes that dialog and passes the files to the
                // WeChat image share.
                if (mDatas.ttype == 66) {//图文分享
                    FileUtils.IMAGE_NAME = 0;
                    mProgressDialog = ShareUtils.showProgressBar(null, mActivity);
                    PhotoUtils.saveMultiImagesToLocals(mDataList, mProgressDialog);
                } else if (mDatas.ttype == 68) {//链接分享
                    ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm2.setText(content);
                    UIUtils.showToast("分享语已复制到剪切板~");
                    Log.e("shareType", mDatas.shareType + "");
                    // shareType 2269 shares a web page through WechatMoments with this activity as
                    // the result listener. The first image is the thumbnail when one exists;
                    // otherwise the image URL is empty.
                    if (mDatas.shareType == 2269) {//微信朋友圈
                        if (mDataList.size() > 0) {
                            Platform platform = ShareSDK.getPlatform(mActivity, WechatMoments.NAME);
                            platform.setPlatformActionListener(this); // 设置分享事件回调
                            // 执行分享
                            WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                            sp.setShareType(Platform.SHARE_WEBPAGE);
                            sp.setTitle(mDatas.title);
                            sp.setText(content);
                            sp.setImageUrl(mDataList.get(0));
                            sp.setUrl(mDatas.link);
                            platform.share(sp);
                        } else {
                            Platform platform = ShareSDK.getPlatform(mActivity, WechatMoments.NAME);
                            platform.setPlatformActionListener(this); // 设置分享事件回调
                            // 执行分享
                            WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                            sp.setShareType(Platform.SHARE_WEBPAGE);
                            sp.setTitle(mDatas.title);
                            sp.setText(content);
                            sp.setImageUrl("");
                            sp.setUrl(mDatas.link);
                            platform.share(sp);
                        }

                    } else if (mDatas.shareType == 2268) {//QQ空间
                        // For shareType 2268, sharing happens only when at least one image exists.
                        // With no images, the clipboard copy is the only effect.
                        if (mDataList.size() > 0) {
                            QZoneShareUtils.shareLink(mActivity, mDatas.title, "", mDatas.link, mDataList.get(0));
                        }
                    } else {//微博
                        // Any shareType other than 2269 or 2268 is routed to the Weibo link share,
                        // which gets the first image or an empty string.
                        WbShareHandler wbShareHandler = initSinaSDK();
                        SinaShareUtils.shareLink(wbShareHandler, mDatas.link, mDataList.size() > 0 ? mDataList.get(0) : "", mDatas.title, "", content);
                    }
                } else if (mDatas.ttype == 70) {
                    DialogUtils.helpDialog(mActivity, "友情提示", "亲，此任务不需要分享");
                } else {
                    DialogUtils.helpDialog(mActivity, "友情提示", "亲，此任务不需要分享");
                }
                break;
            case R.id.duty_commit_layout:
                // The phone field is read only when its row is visible. Otherwise contentStr keeps
                // its earlier value, null until first set, and that value is sent as "Phone".
                if (testLayout.getVisibility() == View.VISIBLE) {
                    contentStr = dutyConetntTest.getText().toString().trim();

                }
                // The loading dialog is shown before filtering, so each exit path below has to
                // hide it.
                loadingDialog.showorhideDialog(true);
                //过滤数据
                if (changeLists.size() > 0) {
                    changeLists.clear();
                }
                // Keeps only locally picked files and drops placeholders and server images. For
                // example, [plusPath, "/sdcard/a.jpg", an http URL] becomes ["/sdcard/a.jpg"].
                for (int i = 0; i < addAllList.size(); i++) {
                    if (!addAllList.get(i).contains("android.resource://") && !addAllList.get(i).contains("http")) {    //过滤plusPath
                        changeLists.add(addAllList.get(i));
                    }
                }
                Log.e("changeLists", changeLists.size() + "");
                if (changeLists.size() > 0) {//上传图片操作
                    // The upload chain starts at index 0, with an empty hash list and a fresh file
                    // list built from the filtered paths.
                    mCount = 0;
                    displayList.clear();
                    addFiles.clear();
                    for (String path : changeLists) {    //图片路径
                        File file = new File(path);
                        addFiles.add(file);
                    }
                    commitData();
                } else {      //提交审核
                    // Nothing local to upload, so the dialog is hidden and the user is told no
                    // task image was added.
                    loadingDialog.showorhideDialog(false);
                    DialogUtils.helpDialog(mActivity, "提交审核", "亲，您还没有上传任务图片");
                }
                break;
            case R.id.cancle_duty:       //取消任务
                cacncleDuty();
                break;
            case R.id.duty_deatils_ress:       //驳回
                // Status 108 is excluded, so the edit dialog opens only for the rejected state set
                // from status 78.
                if (!mDatas.AppTaskStatus.equals("108")) {
                    if (robStaus.equals("驳回编辑")) {
                        MinePushEditDialog.setData(tId);
                        MinePushEditDialog editDialog = new MinePushEditDialog(mActivity, R.style.basedialog_style);
                        editDialog.show();
                        editDialog.setCallBackListener(new MinePushEditDialog.CallInfoListener() {
                            @Override
                            public void callBackInfo(String info) {
                                commitEditData(info);
                            }
                        });
                    }
                }
                break;
            // typeCode 1 is sent as "IsResubmit" in any later submission from this screen.
            // requestFreshStaus reports success through handler message 2.
            case R.id.duty_deatils_recommit:    //重新提交
                isResubmit = true;
                typeCode = 1;
                requestFreshStaus();
                break;
            // Only the claim and appeal states react to the main button. Every other robStaus
            // value ignores the click.
            case R.id.duty_deatils_rob:
                if (robStaus.equals("立即抢单")) {
                    rotSingleData();
                } else if (robStaus.equals("申诉")) {
                    DutyEditDialog dutyEditDialog = new DutyEditDialog(mActivity, tId);
                    dutyEditDialog.show();
                }
                break;
            default:
                break;

        }
    }

    //取消任务
    private void cacncleDuty() {
        // Quits the task via a GET carrying the user token header. A network error is ignored
        // without any message.
        OkHttpUtils.get().addHeader("token", SPUtils.getString(UIUtils.getContext(), "key_user_token")).url("http://api.taskapp.example/api/TaskApi/QuitTask").addParams("tId", tId + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                final JSONObject respondJson = JSONObject.parseObject(response);
                // errcode 200 means the server accepted the action. Anything else shows the
                // server's errmsg.
                if (respondJson.getIntValue("errcode") == 200) {//任务取消成功
                    // Handler case 0 appends images and tags instead of replacing them, so these
                    // lists are emptied before requestData. Otherwise items would appear twice.
                    selectList.clear();
                    originalList.clear();
                    compressList.clear();
                    addAllList.clear();
                    addList.clear();
                    mDataList.clear();
                    displayList.clear();
                    imgeUrls.clear();
                    mUploadResults.clear();
                    tagList.clear();
                    requestData();
                } else {
                    UIUtils.showToast(respondJson.getString("errmsg"));
                }
            }
        });
    }

    //驳回编辑提交申诉
    private void commitEditData(String reason) {
        // Sends the appeal reason typed in MinePushEditDialog together with the task id. Parse
        // errors in the reply are caught and only logged.
        OkHttpUtils.get().addHeader("token", SPUtils.getString(UIUtils.getContext(), "key_user_token")).url("http://api.taskapp.example/api/TaskApi/SengReplan").addParams("tId", tId + "").addParams("reason", reason)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("onResponse", "onError");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.e("onResponse", response);
                    final JSONObject respondJson = JSONObject.parseObject(response);
                    if (respondJson.getIntValue("errcode") == 200) {//申诉成功
                        DialogUtils.helpDialog(mContext, "友情提示", "申诉内容已提交，等待系统审核......");
                        selectList.clear();
                        originalList.clear();
                        compressList.clear();
                        addAllList.clear();
                        addList.clear();
                        mDataList.clear();
                        displayList.clear();
                        imgeUrls.clear();
                        mUploadResults.clear();
                        tagList.clear();
                        requestData();
                    } else {
                        UIUtils.showToast(respondJson.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //刷新状态
    private void requestFreshStaus() {
        // Runs the resubmit request on a plain thread. Success goes through handler message 2,
        // while exceptions are only logged and show the user nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResubmitTaskProtocol resubmitTaskProtocol = new ResubmitTaskProtocol();
                resubmitTaskProtocol.setParms(tId);
                try {
                    resubmitTaskProtocol.loadData();
                    // Message 2 dismisses the dialogs and posts the sticky "成功" event. This
                    // activity's own String subscriber receives it and reloads the task.
                    handler.sendEmptyMessage(2);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //提交图片
    private void commitData() {
        // Starts the submit chain with an empty hash list: token first, then the uploads, then
        // submitData.
        if (displayList.size() > 0) {
            displayList.clear();
        }
        getUpToken();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Only a successful return is handled. Cancelling the album leaves the current picks
        // untouched.
        if (resultCode == RESULT_OK) {
            // Both lists are cleared before the new picks are added. After an earlier return they
            // are the same object, so one clear empties both.
            if (originalList.size() > 0) {
                originalList.clear();
            }
            if (addAllList.size() > 0) {
                addAllList.clear();
            }
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Each picked item contributes its original path for display and upload, and
                    // its compressed path to compressList.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        originalList.add(selectList.get(i).getPath());
                        compressList.add(selectList.get(i).getCompressPath());
                    }
                    // Aliases addAllList to originalList rather than copying it. Item clicks and
                    // the submit filter then read the new picks through addAllList.
                    addAllList = originalList;
                    deatilsAddAdapter.update(addAllList);
                    deatilsAddAdapter.notifyDataSetChanged();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 清除图片所有缓存
     */
    public void cleanCache() {
        // Requests storage permission. If granted, the picture selector's cache directory is
        // deleted; if denied, a permission toast is shown. Errors and completion are ignored.
        permissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(mActivity);
                        } else {
                            Toast.makeText(mActivity,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //抢单
    private void rotSingleData() {
        // Claims the task. This request sends the id as "tid", while the cancel and appeal calls
        // use "tId".
        OkHttpUtils.get().url("http://api.taskapp.example/api/TaskApi/ClaimTask").addHeader("token", SPUtils.getString(UIUtils.getContext(), "key_user_token")).addParams("tid", tId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject responJson = JSONObject.parseObject(response);
                // A 200 errcode is not enough by itself. The "data" field must also equal "成功" to
                // count as a successful claim. Any other data text is shown as a hint, and a
                // non-200 code shows errmsg in a warning dialog.
                if (responJson.getIntValue("errcode") == 200) {
                    if ((responJson.getString("data").equals("成功"))) {
                        DialogUtils.successDialog(mActivity, "抢单成功", "亲，恭喜您抢单成功！");
                        selectList.clear();
                        originalList.clear();
                        compressList.clear();
                        addAllList.clear();
                        addList.clear();
                        mDataList.clear();
                        displayList.clear();
                        imgeUrls.clear();
                        mUploadResults.clear();
                        tagList.clear();
                        requestData();
                    } else {
                        DialogUtils.helpDialog(mActivity, "温馨提示", responJson.getString("data"));
                    }
                } else {
                    DialogUtils.WarningDialog(mActivity, "抢单失败", responJson.getString("errmsg"));
                }
            }
        });
    }


    //------------更新成功监听事件------------
    public void onEventMainThread(String str) {
        // Called on the main thread for String events posted while this activity is registered.
        // Any "成功" string, including the one posted by handler case 2, clears the lists and
        // reloads the task.
        if (str.equals("成功")) {
            selectList.clear();
            originalList.clear();
            compressList.clear();
            addAllList.clear();
            addList.clear();
            mDataList.clear();
            displayList.clear();
            imgeUrls.clear();
            mUploadResults.clear();
            tagList.clear();
            requestData();
        }
    }

    //----------------分享图文监听-------------
    public void onEventMainThread(List<File> imageFiles) {
        //关闭进度条弹窗
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }
        // Runs after the image-save progress dialog is closed. The saved files are shared with the
        // task's Content as text.
        shareImgToWX(imageFiles);
    }


    /**
     * Relative image paths from mDatas.imgurls, split on commas. They get the "urls" prefix when
     * shared.
     */
    private List<String> imgeUrls = new ArrayList<>();
    /**
     * Written on a pool thread by DeatilsTask and read on the main thread by the handler and the
     * click handlers. It stays null until the first load succeeds.
     */
    private DeatilsBean mDatas;
    /**
     * Remaining copies, tnum minus cnum, clamped at 0.
     */
    private int splursNum = 0;
    private int accepts = 0;

    //任务详情
    class DeatilsTask implements Runnable {
        /**
         * Loads the task detail off the main thread. On failure it only logs, so the screen keeps
         * its previous content.
         */
        @Override
        public void run() {
            DutyDeatilsProtocol protocol = new DutyDeatilsProtocol();
            protocol.setParms(tId);
            try {
                mDatas = protocol.loadData();
                Log.e("DutyDeatilsProtocol", String.valueOf(mDatas));
                // Only the result crosses to the main thread, through message 0. All view work
                // happens in the handler.
                handler.sendEmptyMessage(0);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //获取上传Token
    class GetUpTokenTask implements Runnable {

        /**
         * Runs on a pool thread. The token has to be stored before the first upload, so both calls
         * run in sequence here.
         */
        @Override
        public void run() {
            try {
                GetUpTokenProtocol.storeTaskImageToken();
                uploadImage();
            } catch (IOException e) {
                e.printStackTrace();
                // A token failure ends the submission: the dialog is hidden and the exception
                // message is shown.
                loadingDialog.showorhideDialog(false);
                UIUtils.showToast(e.getMessage());
            }
        }
    }

    //获取图片服务器地址
    public static class getTopUrlsTask implements Runnable {

        /**
         * Static, so it holds no reference to the activity. It stores both server prefixes in
         * preferences under "urls" and "topUrls"; this screen reads only "urls".
         */
        @Override
        public void run() {
            GetPicUrlsProtocol protocol = new GetPicUrlsProtocol();
            try {
                GetPicUrlsBean bean = protocol.loadData();
                Log.e("taskserver", bean + "");
                SPUtils.putString(UIUtils.getContext(), "urls", bean.taskserver);
                SPUtils.putString(UIUtils.getContext(), "topUrls", bean.userimgcardserver);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String tId = "";
    /**
     * Set in handler case 0 from AppTaskStatus and empty until the first render. The click
     * handlers compare against these exact strings, so renaming a label means changing every
     * comparison.
     */
    private String robStaus = "";    //任务抢单申述状态
    private String stausTxt = "";
    /**
     * Sixteen status button images, picked by index in handler case 0. Index 9 is used for status
     * "1" and index 14 for status "11".
     */
    private int[] statusImages = {R.mipmap.duty_deatils_staus, R.mipmap.duty_deatils_staus2, R.mipmap.duty_deatils_staus3,
            R.mipmap.duty_deatils_staus4, R.mipmap.duty_deatils_staus5, R.mipmap.duty_deatils_staus6,
            R.mipmap.duty_deatils_staus7, R.mipmap.duty_deatils_staus8, R.mipmap.duty_deatils_staus9,
            R.mipmap.duty_deatils_staus10, R.mipmap.duty_deatils_staus11, R.mipmap.duty_deatils_staus12,
            R.mipmap.duty_deatils_staus13, R.mipmap.duty_deatils_staus14, R.mipmap.duty_deatils_staus15,
            R.mipmap.duty_deatils_staus16};
    /**
     * Type tag backgrounds: index 0 for ttype 66, index 1 for ttype 68, index 2 for any other
     * type, and index 3 for every status outside the active list.
     */
    private int[] tgaList = {R.mipmap.tag_tw, R.mipmap.tag_link, R.mipmap.tag_other, R.mipmap.tag_finsh};
    /**
     * Files for the current upload batch, in the same order as the filtered picked paths. Their
     * count decides when the batch is complete.
     */
    private List<File> addFiles = new ArrayList<>();      //上传的图片
    private String contentStr;    //电话
    /**
     * Sent as "IsResubmit". It is 0 until the resubmit button is pressed and then stays 1 for this
     * activity.
     */
    private int typeCode;         //是否重新提交
    /**
     * Wait time in seconds before images may be added. A value of zero or less means the album
     * opens immediately.
     */
    private double secondsBeforeUpload;
    private boolean isShareTask = false;
    private boolean isResubmit = false;
    private boolean isClose = false;
    /**
     * Becomes true once uploadAllowedAt has been set, so later taps measure against the same
     * deadline.
     */
    private boolean isFrist = false;


    /**
     * Created during construction on the main thread, so its messages are handled there. what 0
     * renders the detail, and what 2 finishes a submission or resubmission.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        Log.e("AppTaskStatus", mDatas.AppTaskStatus + "");
                        // Exceptions anywhere in this render are caught. Everything after the
                        // failing line is then skipped for this load.
                        if (mDatas.Content.isEmpty()) {
                            dutyDeatilsContent.setVisibility(View.GONE);
                            termLayout.setVisibility(View.GONE);
                        } else {
                            dutyDeatilsContent.setVisibility(View.VISIBLE);
                            termLayout.setVisibility(View.VISIBLE);
                        }
                        // The requirement and comment sections are only hidden here, never shown
                        // again. Once hidden they stay hidden across reloads.
                        if (mDatas.TaskDescription.isEmpty()) {
                            requireLayout.setVisibility(View.GONE);
                        }
                        if (mDatas.Comment.isEmpty()) {
                            commentLayouts.setVisibility(View.GONE);
                        }
                        //标签列表显示
                        if (mDatas.Labels.equals("")) {
                            dutyTagLayout.setVisibility(View.GONE);
                        } else {
                            // Each comma-separated label becomes one tag, so "a,b" gives two tags.
                            // Trailing empty parts are dropped by split.
                            String[] tags = mDatas.Labels.split(",");
                            for (String tag : tags) {
                                tagList.add(new Tagbeans(tag));
                            }
                        }
                        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false);
                        dutyRecy.setLayoutManager(layoutManager);
                        mTagAdapter.replaceData(tagList);
                        // Drops any duplicate render already queued behind this one.
                        handler.removeMessages(0);
                        //拼接字符串
                        String topUrls = SPUtils.getString(mActivity, "urls");
                        // For example, tnum 100 and cnum 103 give -3, which is clamped to 0 and
                        // shown as "0份".
                        splursNum = mDatas.tnum - mDatas.cnum;
                        if (splursNum < 0) {
                            splursNum = 0;
                        }
                        // When the title view is not bound, all view updates below are skipped.
                        if (dutyDeatilsTitle != null) {
                            dutyDeatilsComment.setText(mDatas.Comment);
                            dutyDeatilsTitle.setText(mDatas.title);
                            dutyDeatilsSurplus.setText(splursNum + "份");
                            dutyDeatilsShop.setText("商家昵称:\t\t\t" + mDatas.sendTaskNickName);
                            // endtime is passed with the input pattern yyyy/M/d H:mm:ss and shown
                            // with the pattern yyyy-MM-dd.
                            dutyDeatilsTime.setText("截止时间:\t\t\t" + DateUtils.getFormatDate(mDatas.endtime, "yyyy/M/d H:mm:ss", "yyyy-MM-dd"));
                            //价格小数放大
                            String priceStr = priceDoubleString(mDatas.price);
                            SpannableString span = new SpannableString(priceStr + "元");
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.black));//设置颜色
                            // indexOf(".") must find a dot. If the formatted price has none,
                            // setSpan throws and the catch skips the rest of the render.
                            span.setSpan(colorSpan, priceStr.indexOf("."), priceStr.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);//0.8f表示默认字体大小的80%
                            span.setSpan(sizeSpan, priceStr.indexOf("."), priceStr.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                            StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                            span.setSpan(styleSpan, priceStr.indexOf("."), priceStr.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                            dutyDeatilsMoney.setText(span);
                            dutyDeatilsContent.setText(mDatas.Content);
                            dutyDeatilsClause.setText(mDatas.TaskDescription);
                            if (mDatas.remark.isEmpty()) {
                                dutyResaonLayout.setVisibility(View.GONE);
                            } else {
                                dutyResaonLayout.setVisibility(View.VISIBLE);
                                dutyDeatilsReason.setText(mDatas.remark);
                            }
                            //任务类型背景图片
                            int type = Integer.parseInt(mDatas.AppTaskStatus);
                            // AppTaskStatus must be numeric. Otherwise parseInt throws and the
                            // rest of the render is skipped. The listed codes get the coloured
                            // type tag; all others get the grey finished tag.
                            if (type == 1 || type == 3 || type == 4 || type == 5 || type == 7 || type == 78 || type == 108 || type == 10 || type == -2 || type == 104 || type == 109) {
                                dutyDeatilsType.setTextColor(getResources().getColor(R.color.white));
                                if (mDatas.ttype == 66) {//图文转发
                                    dutyDeatilsType.setBackgroundResource(tgaList[0]);
                                } else if (mDatas.ttype == 68) {//链接转发
                                    dutyDeatilsType.setBackgroundResource(tgaList[1]);
                                } else if (mDatas.ttype == 70) {
                                    dutyDeatilsType.setBackgroundResource(tgaList[2]);
                                } else {//其他类型任务
                                    dutyDeatilsType.setBackgroundResource(tgaList[2]);
                                }
                            } else {
                                dutyDeatilsType.setTextColor(getResources().getColor(R.color.fornt_colors6));
                                dutyDeatilsType.setBackgroundResource(tgaList[3]);
                            }
                            //图文和链接任务的区分
                            if (mDatas.ttype == 66) {//图文分享
                                // Image-and-text and link tasks set isShareTask and label the
                                // share platform by shareType. An unknown shareType shows "不分享"
                                // without its icon.
                                dutyDeatilsType.setText("图文转发");
                                dutyLinkLayout.setVisibility(View.GONE);
                                isShareTask = true;
                                if (mDatas.shareType == 2269) {//微信朋友圈
                                    dutyDeatilsTitles.setText("微信朋友圈");
                                } else if (mDatas.shareType == 2268) {//QQ空间
                                    dutyDeatilsTitles.setText("QQ空间");
                                } else if (mDatas.shareType == 2270) {//微博
                                    dutyDeatilsTitles.setText("微博");
                                } else {
                                    dutyDeatilsTitles.setText("不分享");
                                    dutyDeatilsTitles.setCompoundDrawables(null, null, null, null);
                                }
                            } else if (mDatas.ttype == 68) {//链接转发
                                dutyDeatilsType.setText("链接转发");
                                dutyLinkLayout.setVisibility(View.VISIBLE);
                                dutyDeatilsLink.setText(mDatas.link);
                                isShareTask = true;
                                Log.e("DtutyDeatilsActivity", mDatas.shareType + "");
                                if (mDatas.shareType == 2269) {//微信朋友圈
                                    dutyDeatilsTitles.setText("微信朋友圈");
                                } else if (mDatas.shareType == 2268) {//QQ空间
                                    dutyDeatilsTitles.setText("QQ空间");
                                } else if (mDatas.shareType == 2270) {//微博
                                    dutyDeatilsTitles.setText("微博");
                                } else {
                                    dutyDeatilsTitles.setText("不分享");
                                    dutyDeatilsTitles.setCompoundDrawables(null, null, null, null);
                                }
                            } else {
                                // Tasks that are not shared relabel the sections and show the
                                // phone input only for statuses "4" and "103". The link row
                                // appears only when a link exists.
                                dutyStep.setText("任务步骤");
                                termTitle.setText("任务要求");
                                if (mDatas.AppTaskStatus.equals("4") || mDatas.AppTaskStatus.equals("103")) {
                                    testLayout.setVisibility(View.VISIBLE);
                                } else {
                                    testLayout.setVisibility(View.GONE);
                                }
                                if (!mDatas.link.isEmpty()) {
                                    dutyLinkLayout.setVisibility(View.VISIBLE);
                                    dutyDeatilsLink.setText(mDatas.link);
                                } else {
                                    dutyLinkLayout.setVisibility(View.GONE);
                                }
                                dutyDeatilsType.setText(mDatas.ttypename);
                                dutyDeatilsTitles.setText("不分享");
                                dutyDeatilsTitles.setCompoundDrawables(null, null, null, null);
                                isShareTask = false;
                            }
                            //获取是否有头图
                            if (mDatas.urlone.isEmpty() && mDatas.urltwo.isEmpty() && mDatas.urlthree.isEmpty()) {
                                // The proof image section is shown when at least one of the three
                                // server image fields is non-empty.
                                dutyDisplayLayout.setVisibility(View.GONE);
                            } else {
                                dutyDisplayLayout.setVisibility(View.VISIBLE);
                            }
                            //拼接图片
                            if (!mDatas.imgurls.isEmpty()) {
                                // Appends to imgeUrls, which is why every reload path clears that
                                // list first.
                                String[] imgrls = mDatas.imgurls.split(",");
                                for (String s : imgrls) {
                                    imgeUrls.add(s);
                                }
                            }
                            //分享图片列表
                            gridLayoutManagers = new GridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false);
                            // A new layout manager and a new adapter are created for each render,
                            // both over the same imgeUrls list.
                            dutyDeatilsShareImge.setLayoutManager(gridLayoutManagers);
                            adapter = new DeatilsPicAdapter(DtutyDeatilsActivity.this, imgeUrls);
                            dutyDeatilsShareImge.setAdapter(adapter);
                            //判断图片文字任务是否有图片
                            if (imgeUrls.size() > 0) {
                                // The shared-image section appears only when imgurls held at least
                                // one path.
                                dutyImgeLayout.setVisibility(View.VISIBLE);
                            } else {
                                dutyImgeLayout.setVisibility(View.GONE);
                            }
                            //任务抢单状态
                            Log.e("", mDatas.AppTaskStatus + "");
                            // Maps each status code to a robStaus label and a button image. Codes
                            // 108, 103 and 109 set a label but keep the current image. An unlisted
                            // code keeps the previous robStaus.
                            if (mDatas.AppTaskStatus.equals("1")) {//立即抢单
                                robStaus = "立即抢单";
                                dutyDeatilsRob.setImageResource(statusImages[9]);
                            } else if (mDatas.AppTaskStatus.equals("2")) {//已抢完
                                robStaus = "已抢完";
                                dutyDeatilsRob.setImageResource(statusImages[6]);
                            } else if (mDatas.AppTaskStatus.equals("3")) {//去完成
                                robStaus = "去完成";
                                dutyDeatilsRob.setImageResource(statusImages[0]);
                            } else if (mDatas.AppTaskStatus.equals("4")) {//去提交
                                robStaus = "去提交";
                                dutyDeatilsRob.setImageResource(statusImages[10]);
                            } else if (mDatas.AppTaskStatus.equals("5")) {//待审核
                                robStaus = "待审核";
                                dutyDeatilsRob.setImageResource(statusImages[11]);
                            } else if (mDatas.AppTaskStatus.equals("6")) {//已完成
                                robStaus = "已完成";
                                dutyDeatilsRob.setImageResource(statusImages[5]);
                            } else if (mDatas.AppTaskStatus.equals("7")) {//申诉
                                robStaus = "申诉";
                                dutyDeatilsRob.setImageResource(statusImages[2]);
                            } else if (mDatas.AppTaskStatus.equals("78")) {//驳回
                                robStaus = "驳回编辑";
                                dutyDeatilsRob.setImageResource(statusImages[8]);
                            } else if (mDatas.AppTaskStatus.equals("108")) {//驳回
                                robStaus = "驳回编辑";
                            } else if (mDatas.AppTaskStatus.equals("9")) {//申述失败
                                robStaus = "申诉失败";
                                dutyDeatilsRob.setImageResource(statusImages[4]);
                            } else if (mDatas.AppTaskStatus.equals("10")) {//申述中
                                robStaus = "申诉中";
                                dutyDeatilsRob.setImageResource(statusImages[1]);
                            } else if (mDatas.AppTaskStatus.equals("199")) {//已结束
                                robStaus = "已结束";
                                dutyDeatilsRob.setImageResource(statusImages[7]);
                            } else if (mDatas.AppTaskStatus.equals("-2")) {//冷却中
                                robStaus = "冷却中";
                                dutyDeatilsRob.setImageResource(statusImages[3]);
                            } else if (mDatas.AppTaskStatus.equals("103")) {
                                robStaus = "去提交";
                            } else if (mDatas.AppTaskStatus.equals("11")) {
                                robStaus = "已驳回";
                                dutyDeatilsRob.setImageResource(statusImages[14]);
                            } else if (mDatas.AppTaskStatus.equals("109")) {
                                robStaus = "重新提交";
                            } else if (mDatas.AppTaskStatus.equals("102")) {
                                robStaus = "已逾期";
                                dutyDeatilsRob.setImageResource(statusImages[12]);
                            }
                            //设置展示图片
                            startUrls.clear();
                            // Rebuilds the three proof image slots. An empty server field becomes
                            // plusPath, and a filled one becomes the prefixed URL, which is also
                            // added to startUrls and disPlayUrls.
                            disPlayUrls.clear();
                            // This local list shadows the field of the same name, so the field is
                            // not changed here.
                            List<String> addList = new ArrayList<>();
                            // With urlone "a.jpg", urltwo "" and urlthree "c.jpg", the adapter
                            // gets [prefix+a.jpg, plusPath, prefix+c.jpg], while disPlayUrls gets
                            // only the two real URLs.
                            if (mDatas.urlone.isEmpty()) {
                                addList.add(plusPath);
                            } else {
                                addList.add(topUrls + mDatas.urlone);
                                startUrls.add(topUrls + mDatas.urlone);
                                disPlayUrls.add(topUrls + mDatas.urlone);
                            }
                            if (mDatas.urltwo.isEmpty()) {
                                addList.add(plusPath);
                            } else {
                                addList.add(topUrls + mDatas.urltwo);
                                startUrls.add(topUrls + mDatas.urltwo);
                                disPlayUrls.add(topUrls + mDatas.urltwo);
                            }
                            if (mDatas.urlthree.isEmpty()) {
                                addList.add(plusPath);
                            } else {
                                addList.add(topUrls + mDatas.urlthree);
                                startUrls.add(topUrls + mDatas.urlthree);
                                disPlayUrls.add(topUrls + mDatas.urlthree);
                            }
                            // The adapter shows this list, but addAllList is left untouched. Item
                            // clicks and submits still see the user's own picks.
                            deatilsAddAdapter.update(addList);
                            deatilsAddAdapter.notifyDataSetChanged();
                            // The share and non-share branches set the same visibilities for each
                            // robStaus group.
                            if (isShareTask) {
                                // Editable states hide the main button and show the proof images.
                                // The rejected-edit state shows the resubmit bar; "去完成" and "去提交"
                                // show the running countdown.
                                if (robStaus.equals("去完成") || robStaus.equals("去提交") || robStaus.equals("驳回编辑")) {
                                    if (mDatas.AppTaskStatus.equals("108")) {
                                        dutyDeatilsRess.setImageResource(R.mipmap.duty_deatils_staus16);
                                    }
                                    dutyDeatilsRob.setVisibility(View.GONE);
                                    dutyDisplayLayout.setVisibility(View.VISIBLE);
                                    if (!(robStaus.equals("去完成") || (robStaus.equals("去提交")))) {
                                        dutyDeatilsResubimt.setVisibility(View.VISIBLE);
                                        dutyStausLayout.setVisibility(View.GONE);
                                    } else {
                                        if (isResubmit) {//点击已经重新提交了
                                            dutyDeatilsResubimt.setVisibility(View.GONE);
                                            dutyStausLayout.setVisibility(View.VISIBLE);
                                            // TaskNeedAuditTime is in seconds and truncated before
                                            // the multiply, so "3600" starts 3600000 ms. The int
                                            // product overflows above 2147483 seconds.
                                            dutySatusTxt.start((int) (Double.parseDouble(mDatas.TaskNeedAuditTime)) * 1000);
                                        } else {//没有点击了
                                            dutyStausLayout.setVisibility(View.VISIBLE);
                                            dutyDeatilsResubimt.setVisibility(View.GONE);
                                            dutySatusTxt.start((int) (Double.parseDouble(mDatas.TaskNeedAuditTime)) * 1000);
                                        }
                                    }
                                } else if (robStaus.equals("待审核") || robStaus.equals("已完成") || robStaus.equals("申诉") || robStaus.equals("申诉中") || robStaus.equals("重新提交已申诉") || robStaus.equals("已驳回")) {
                                    // Review and appeal states show the images and the status
                                    // button, and stop any running countdown.
                                    dutyDisplayLayout.setVisibility(View.VISIBLE);
                                    dutyDeatilsRob.setVisibility(View.VISIBLE);
                                    dutyStausLayout.setVisibility(View.GONE);
                                    dutySatusTxt.stop();
                                } else { //抢单等
                                    // Other states, such as claimable or finished, show only the
                                    // status button and hide the proof images.
                                    dutyDeatilsRob.setVisibility(View.VISIBLE);
                                    dutyDisplayLayout.setVisibility(View.GONE);
                                    dutyStausLayout.setVisibility(View.GONE);
                                    dutySatusTxt.stop();
                                }
                            } else {
                                if (robStaus.equals("去完成") || robStaus.equals("去提交") || robStaus.equals("驳回编辑")) {
                                    if (mDatas.AppTaskStatus.equals("108")) {
                                        dutyDeatilsRess.setImageResource(R.mipmap.duty_deatils_staus16);
                                    }
                                    dutyDeatilsRob.setVisibility(View.GONE);
                                    dutyDisplayLayout.setVisibility(View.VISIBLE);
                                    if (!(robStaus.equals("去完成") || (robStaus.equals("去提交")))) {
                                        dutyDeatilsResubimt.setVisibility(View.VISIBLE);
                                        dutyStausLayout.setVisibility(View.GONE);
                                    } else {
                                        if (isResubmit) {//点击已经重新提交了
                                            dutyDeatilsResubimt.setVisibility(View.GONE);
                                            dutyStausLayout.setVisibility(View.VISIBLE);
                                            dutySatusTxt.start((int) (Double.parseDouble(mDatas.TaskNeedAuditTime)) * 1000);
                                        } else {//没有点击了
                                            dutyDeatilsResubimt.setVisibility(View.GONE);
                                            dutyStausLayout.setVisibility(View.VISIBLE);
                                            dutySatusTxt.start((int) (Double.parseDouble(mDatas.TaskNeedAuditTime)) * 1000);
                                        }
                                    }
                                } else if (robStaus.equals("待审核") || robStaus.equals("已完成") || robStaus.equals("申诉") || robStaus.equals("申诉中") || robStaus.equals("重新提交已申诉") || robStaus.equals("已驳回")) {
                                    dutyDisplayLayout.setVisibility(View.VISIBLE);
                                    dutyDeatilsRob.setVisibility(View.VISIBLE);
                                    dutyStausLayout.setVisibility(View.GONE);
                                    dutySatusTxt.stop();
                                } else { //抢单等
                                    dutyDeatilsRob.setVisibility(View.VISIBLE);
                                    dutyDisplayLayout.setVisibility(View.GONE);
                                    dutyStausLayout.setVisibility(View.GONE);
                                    dutySatusTxt.stop();
                                }
                            }
                            //监听计时
                            dutySatusTxt.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                @Override
                                public void onEnd(CountdownView cv) {
                                    // When the countdown ends, the task is refetched so the status
                                    // reflects the end of the waiting period. The lists are
                                    // cleared first because the render appends to them.
                                    imgeUrls.clear();
                                    tagList.clear();
                                    requestData();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    mLoadingDialog.dismiss();
                    loadingDialog.showorhideDialog(false);
                    // The sticky "成功" event is delivered to this activity's String subscriber,
                    // which reloads the task. It can also reach other registered screens.
                    EventBus.getDefault().postSticky("成功");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Absolute time in epoch milliseconds after which the album may open. It is set once, on the
     * first tap that needs a wait.
     */
    private long uploadAllowedAt;


    /**
     * Entry point of the upload chain. Because it runs on the pool, uploadImage and its first
     * upload also start off the main thread.
     */
    private void getUpToken() {
        GetUpTokenTask task = new GetUpTokenTask();
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(task);
    }

    /**
     * Uploads addFiles[mCount]. Each completion either submits the batch or advances mCount and
     * calls itself for the next file. With three files: index 0, then 1, then 2, and then submit.
     */
    private void uploadImage() {

        // mCount is -1 after a batch has been submitted, so any further call does nothing until
        // the commit click resets it to 0.
        if (mCount > -1) {
            SPUtils.getString(mActivity, "key_user_name");
            ImageUploadProtocol protocol = new ImageUploadProtocol();
            protocol.uploadSingleImage(addFiles.get(mCount));
            //设置上传监听
            protocol.setOnUploadCompletionListener(new ImageUploadProtocol.OnUploadCompletionListener() {
                @Override
                public void uploadCompletion(String imageHash, String key) {
                    //将图片key传回服务器
                    displayList.add(imageHash);
                    // The batch is complete once one hash has been collected for each file.
                    if (displayList.size() == addFiles.size()) {
                        JSONObject parmsJson = new JSONObject();
                        parmsJson.put("ImageList", displayList);
                        parmsJson.put("Tid", tId);
                        parmsJson.put("Phone", contentStr);
                        // IsResubmit is 0 for a first submission and 1 once the resubmit button
                        // has been pressed in this activity.
                        parmsJson.put("IsResubmit", typeCode);
                        Log.e("displayList", displayList.toString() + "");
                        if (displayList.size() == addFiles.size()) {
                            submitData(parmsJson);
                            // After submitting, mCount is set to -1 and the hash list is emptied,
                            // so a late callback cannot resubmit the batch.
                            mCount = -1;
                            displayList.clear();
                        }
                    } else {
                        mCount++;
                        uploadImage();
                    }
                }

                @Override
                public void uploadFailture(String error) {
                    // A failed upload stops the chain. Hashes already collected stay in
                    // displayList until the next commit clears it.
                    Log.e("uploadFailture", error + "");
                    loadingDialog.showorhideDialog(false);
                    UIUtils.showToast(error);
                }
            });
        }
    }

    //提交数据
    private void submitData(JSONObject parms) {
        // Posts the batch as a JSON body to the audit endpoint, with the user token in a header.
        MediaType JSON = MediaType.parse("application/json");
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(JSON, parms.toString());
        Request request = new Request.Builder()
                .url("https://api.taskapp.example/api/TaskApi/AuditTask")
                .header("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .post(body)
                .build();
        // OkHttp runs these callbacks on a background thread, so the success path hands its UI
        // work to handler message 2.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("onResponse", "onFailure");
                loadingDialog.showorhideDialog(false);
                UIUtils.showToast(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The response body can be read only once; it is read here as a string and
                    // then parsed.
                    String json = response.body().string();
                    final JSONObject respondJson = JSONObject.parseObject(json);
                    if (respondJson.getIntValue("errcode") == 200) {
                        loadingDialog.showorhideDialog(false);
                        // Message 2 dismisses the dialogs and posts "成功", which leads to a reload
                        // of the task detail.
                        handler.sendEmptyMessage(2);
                    } else {
                        Log.e("onResponse", respondJson.toString() + "");
                        loadingDialog.showorhideDialog(false);
                        UIUtils.showToast(respondJson.getString("errmsg"));
                    }
                } catch (Exception e) {
                    loadingDialog.showorhideDialog(false);
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        // Registration lasts until onDestroy. The isRegistered check prevents a second
        // registration when onStart runs again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(0);
        handler.removeMessages(1);
        EventBus.getDefault().unregister(this);
        // Clears every pending message and callback, so no queued render touches views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Same permission request and cache deletion as cleanCache, but it uses a new RxPermissions
     * instance. Item clicks call it before opening the album.
     */
    public void cleans() {
        RxPermissions permissions = new RxPermissions(mActivity);
        permissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(mActivity);
                        } else {
                            Toast.makeText(mActivity, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    //价格小数放大
    public String priceDoubleString(String priceStr) {
        // Unparseable text throws NumberFormatException. Inside the render, that exception is
        // caught and stops the rest of the render.
        DecimalFormat df = new DecimalFormat("#0.0000");
        // Returned unchanged when the input is null or empty.
        String price = "0.0000";
        if (priceStr != null && !priceStr.equals("")) {
            Double douPrice = Double.parseDouble(priceStr);
            price = formatDecimal(douPrice);
        }
        return price;
    }

    //格式化数字  注*******   存在问题 可能1.10--1.1
    public String formatDecimal(double value) {
        // Formats to at most two decimals, rounding toward negative infinity: 3.999 gives "3.99"
        // and -1.234 gives "-1.24".
        DecimalFormat formater = new DecimalFormat();
        formater.setMaximumFractionDigits(2);
        formater.setGroupingSize(0);
        formater.setRoundingMode(RoundingMode.FLOOR);
        System.out.println(formater.format(value));
        String result = formater.format(value);
        // Whole numbers come back without a dot, so they are reformatted with two fixed decimals:
        // 5 gives "5.00". This guarantees the dot that the price spans rely on.
        if (!result.contains(".")) {
            DecimalFormat df = new DecimalFormat("#0.00");
            Double douPrice = Double.parseDouble(result);
            result = df.format(douPrice);
        }
        return result;
    }

    /*
     * 抽出字符串中的Url使其可点击
     */
    public static String getCompleteUrl(String text) {
        // Matches an http, https or ftp URL with a domain or dotted IPv4 host, optional port and
        // optional path, case-insensitively.
        Pattern p = Pattern
                .compile(
                        "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?",
                        Pattern.CASE_INSENSITIVE);
        Matcher matcher = p.matcher(text);
        // Only the first match is returned. Text with no URL makes group() throw
        // IllegalStateException.
        matcher.find();
        return matcher.group();
    }

    /**
     * Looks up the value stored under the Settings.Secure.ANDROID_ID key name, through
     * Settings.System and the given context's content resolver.
     */
    public static String getAndroidId(Context context) {
        return Settings.System.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    private LoadingDialog mLoadingDialog;

    //初始化微博分享
    private WbShareHandler initSinaSDK() {
        // Installs the Weibo SDK with the app key, redirect URL and scope list on every call, then
        // creates and registers a share handler for this activity.
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        WbShareHandler shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        return shareHandler;
    }

    /**
     * Shares the saved files to WeChat with the task's Content as text, or asks the user to
     * install WeChat first.
     */
    private void shareImgToWX(List<File> imageFiles) {
        if (AppUtils.isWXInstalled(mActivity)) {//用户已安装微信
            WXShareUtils.shareImg(mActivity, imageFiles, mDatas.Content);
        } else {
            UIUtils.showToast("请您先安装微信，然后继续后续操作~");
        }
    }

    /**
     * PlatformActionListener callbacks for the WechatMoments link share. Each one shows only a
     * toast.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        UIUtils.showToast("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        UIUtils.showToast("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        UIUtils.showToast("分享取消");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing drops a detail render that is still queued. A load that finishes after the pause
        // still sends a new message.
        handler.removeMessages(0);
        handler.removeMessages(1);
    }
}
