/*
 * A dialog that loads selectable duty tags and hands the chosen ones back to its caller. When it
 * is created it issues a GET carrying the stored user token, reads the "Title" of each object in
 * the response's "data" array into tagList, and shows those titles in the LabelsView. On confirm,
 * the selected label indices are mapped back to titles in tagList and passed to the registered
 * callbakInfo as one comma-joined string. Close dismisses the dialog; confirm does not dismiss it
 * and does nothing unless setOnTagListener was called first.
 */
package com.project.renrenlexiang.views.widget.dialog.tag;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.views.adapter.home.TagAdapter2;
import com.project.renrenlexiang.views.widget.LabelsView;
import com.project.renrenlexiang.views.widget.dialog.BaseDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DutyDilaogTag extends BaseDialog implements View.OnClickListener {

    private ImageView close,sure;
    private callbakInfo callbakInfo;//自定义回调接口声明

    private LabelsView labelsView;

    private TagFlowLayout tagContanier;
    private TagAdapter2<String> TagAdapters;

    /**
     * Titles in server order; a LabelsView selection index i refers to tagList.get(i), so the two
     * must stay in step.
     */
    private List<String> tagList = new ArrayList<>();
    private String tagLsitStr = "";

    /**
     * Scratch list rebuilt on each confirm from the current selection before it is joined.
     */
    private List<String> tagLists = new ArrayList<>();

    private Context mContext;

    public DutyDilaogTag(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_duty_tag);

        labelsView=(LabelsView)findViewById(R.id.labels);

        close = (ImageView)findViewById(R.id.duty_choose_close);
        sure = (ImageView)findViewById(R.id.duty_choose_sure);

        close.setOnClickListener(this);
        sure.setOnClickListener(this);

        // Runs after labelsView is bound, because the response callback writes straight into it.
        initTagList();

    }

    private void initTagList(){

        OkHttpUtils
                .get()
                .addHeader("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .url("https://api.backend.example/api/TaskApi/GetLabels")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("onResponse", "" + response);
                        // Expects a JSON object whose "data" is an array of objects with a "Title"
                        // field; a missing or empty array leaves the labels unchanged.
                        JSONArray jsonArray = JSONObject.parseObject(response).getJSONArray("data");
                        if (jsonArray != null && jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                tagList.add(jsonArray.getJSONObject(i).getString("Title"));
                            }
                            labelsView.setLabels(tagList);
                        }

                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.duty_choose_close:
                dismiss();
                break;
            case R.id.duty_choose_sure:

                if (callbakInfo != null){

                    // Cleared first so pressing confirm twice sends only the current selection,
                    // not both rounds.
                    tagLists.clear();
                    for (int i = 0;i<labelsView.getSelectLabels().size();i++){
                        // Selection indices become titles, e.g. tagList [A, B, C] with indices 0
                        // and 2 selected gives [A, C], which is sent as "A,C".
                        tagLists.add(tagList.get(labelsView.getSelectLabels().get(i)));
                    }
                    callbakInfo.callInf(listToString(tagLists));
                }

                break;
        }
    }


    /**
     * 自定义回调接口
     */
    public interface callbakInfo {
         void callInf(String tags);

    }

    public void setOnTagListener(callbakInfo callbakInfo){
            this.callbakInfo = callbakInfo;
    }

    /**
     * Joins with commas and no trailing comma, e.g. ["a","b","c"] gives "a,b,c"; a null or empty
     * list gives "".
     */
    public static String listToString(List<String> list){
        //判断集合是否为空
        StringBuilder sb=new StringBuilder();
        if(list!=null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                //判断是否是最后一个元素
                if(i<list.size()-1){
                    sb.append(list.get(i)+",");
                }else{
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }

}
