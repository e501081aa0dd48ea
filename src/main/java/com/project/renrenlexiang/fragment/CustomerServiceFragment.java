/*
 * Shows help questions five at a time, plus a button that opens chat. initData loads the full list
 * through QuestionProtocol and works out the page count; refreshContentView builds the
 * RecyclerView once and shows the first page. A tap on the change icon or text reloads the list on
 * a background thread. It then looks at the Category of a randomly picked question and either
 * steps to the next page or shows every question in that category. Both paths repaint through a
 * delayed post to the UI handler while the icon spins; mQuestionList, pager, pagerCount and
 * refreshDataList are shared between them.
 */
package com.project.renrenlexiang.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.activity.chat.ChatMsgActivity;
import com.project.renrenlexiang.adapter.QuestionAdapter;
import com.project.renrenlexiang.base.BaseFragment;
import com.project.renrenlexiang.base.LoadingPager;
import com.project.renrenlexiang.base.MyApplication;
import com.project.renrenlexiang.base.SlideInRightAnimatorAdapter;
import com.project.renrenlexiang.bean.Question;
import com.project.renrenlexiang.holder.QuestionHolder;
import com.project.renrenlexiang.protocol.QuestionProtocol;
import com.project.renrenlexiang.utils.UIUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CustomerServiceFragment extends BaseFragment implements View.OnClickListener {

    TextView mAnswerTitle;
    ImageView mImageView;
    Button mButton;
    TextView mTextView;
    RecyclerView mRecyclerView;
    QuestionAdapter mAdapter;
    SlideInRightAnimatorAdapter adapter;
    /**
     * Spin played on mImageView from a tap until the delayed refresh clears it.
     */
    Animation mAnimation;
    /**
     * Full question list; initData and requestData replace it as a whole, and getData pages it.
     */
    List<Question> mQuestionList = new ArrayList<>();
    /**
     * This is the list the adapter shows. refreshCategoryData copies mShuaiQuestionList into it.
     */
    List<Question> refreshDataList = new ArrayList<>();
    /**
     * Questions whose Category equals the title picked in onClick; rebuilt on each such tap.
     */
    List<Question> mShuaiQuestionList = new ArrayList<>();
    /**
     * Number of pages, ceil(size / pagerSize): 12 questions give 3. onClick wraps pager back to 0
     * at pagerCount - 1.
     */
    private int pagerCount;
    /**
     * Index of the question whose Category decides what a tap shows; 0 to 3, because onClick calls
     * getNum(pagerSize - 1).
     */
    private int randomCount;
    /**
     * Zero-based page index. getData starts again at 0 when it is past the five-item pages.
     */
    private int pager = 0;
    /**
     * Questions per page: getData cuts the pages with it, and initData and requestData count them.
     */
    private int pagerSize = 5;
    private int questionSize = 0;
    boolean isChange = false;

    @Override
    protected View initContentView() {
        View view = View.inflate(mActivity, R.layout.fragment_customer_service, null);
        mTextView = (TextView) view.findViewById(R.id.tv_change);
        mAnswerTitle = (TextView) view.findViewById(R.id.answer_title);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_question);
        mButton = (Button) view.findViewById(R.id.btn_kf);
        mImageView = (ImageView) view.findViewById(R.id.iv_change);
        // The icon and the text share one branch in onClick, and the button has its own.
        mButton.setOnClickListener(this);
        mImageView.setOnClickListener(this);
        mTextView.setOnClickListener(this);
        return view;
    }

    @Override
    protected void refreshContentView(View contentView) {
        Log.e("refreshContentView", "refreshContentView");
        // mAdapter is null only before the first refresh, so setup runs once and later calls do
        // nothing.
        if (mAdapter == null) {
            mAdapter = new QuestionAdapter(refreshDataList);   //必须要在刷新界面之前初始化好数据
            adapter = new SlideInRightAnimatorAdapter(mAdapter, mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(adapter);
            if (mAnimation == null) {
                mAnimation = AnimationUtils.loadAnimation(MyApplication.getContext(), R.anim.progress_rotate);
            }
            // No delay on first show: pager is still 0, so questions 0 to 4 appear.
            refreshData(0);
        }
    }

    @Override
    public LoadingPager.LoadedResult initData() {
        LoadingPager.LoadedResult state = null;
        try {
            // A list that is already loaded is reused; QuestionProtocol is only asked when the
            // list is empty.
            if (mQuestionList.size() > 0) {
                state = LoadingPager.LoadedResult.SUCCESS;
            } else {
                try {
                    QuestionProtocol protocol = new QuestionProtocol();
                    mQuestionList = protocol.loadData();
                    questionSize = mQuestionList.size();
                    if (questionSize > 0) {
                        pagerCount = (int) Math.ceil((double) questionSize / pagerSize);
                        state = LoadingPager.LoadedResult.SUCCESS;
                    } else {
                        // An empty reply is reported as ERROR, the same as a thrown exception.
                        state = LoadingPager.LoadedResult.ERROR;
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    state = LoadingPager.LoadedResult.ERROR;
                } catch (Exception e) {
                    e.printStackTrace();
                    state = LoadingPager.LoadedResult.ERROR;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            state = LoadingPager.LoadedResult.ERROR;
        }
        return state;
    }

    private void refreshData(long delayTime) {

        // Runs after delayTime ms. mQuestionList and pager are read at run time, not when this is
        // posted, so a list swapped in by requestData and the pager step onClick makes right after
        // posting both take effect.
        UIUtils.getHandle().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mQuestionList.size() > 0) {
                    refreshDataList.clear();
                    // getData returns a subList view of mQuestionList; addAll copies its elements
                    // into the list the adapter holds.
                    refreshDataList.addAll(getData());
                    // A new adapter pair is built on each refresh, so the click listener below
                    // must be attached again every time.
                    mAdapter = new QuestionAdapter(refreshDataList);
                    adapter = new SlideInRightAnimatorAdapter(mAdapter, mRecyclerView);
                    mRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    mAdapter.setOnItemClickListener(new QuestionHolder.OnItemClickListener() {
                        @Override
                        public void onItemClick(Question question, boolean isOpen) {
                            Log.e ( "onItemClick" , "onItemClick" );
                            // Closes every shown question, then sets the tapped one to isOpen, so
                            // at most one row is expanded.
                            for (Question info : refreshDataList) {
                            info.isOpen = false;
                           }
                           question.isOpen = isOpen;
                           adapter.notifyDataSetChanged();
                        }
                    });
                }
                // Runs even when the list is empty, so the spin that onClick starts always stops.
                mImageView.clearAnimation();
            }

        }, delayTime);
    }


    private void refreshCategoryData(long delayTime) {

        UIUtils.getHandle().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same steps as refreshData, but shows the whole filtered category with no paging.
                // With no match, the previous rows stay on screen.
                if (mShuaiQuestionList.size() > 0) {
                    refreshDataList.clear();
                    refreshDataList.addAll(mShuaiQuestionList);
                    mAdapter = new QuestionAdapter(refreshDataList);
                    adapter = new SlideInRightAnimatorAdapter(mAdapter, mRecyclerView);
                    mRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    mAdapter.setOnItemClickListener(new QuestionHolder.OnItemClickListener() {
                        @Override
                        public void onItemClick(Question question, boolean isOpen) {
                            Log.e ( "onItemClick" , "onItemClick" );
                           for (Question info : refreshDataList) {
                                info.isOpen = false;
                             }
                           question.isOpen = isOpen;
                           adapter.notifyDataSetChanged();
                        }
                    });
                }
                mImageView.clearAnimation();
            }

        }, delayTime);
    }

    /**
     * Needs a non-empty mQuestionList: with none, pagerList stays empty and get(0) throws.
     * refreshData checks the size before calling.
     */
    private List<Question> getData() {
        List<Question> data = new ArrayList<Question>();
        List<Integer> pagerList = new ArrayList<>();
        // Collects each page's start index: 12 questions give [0, 5, 10].
        for (int i = 0; i < mQuestionList.size(); i++) {
            if (i % pagerSize == 0) {
                pagerList.add(i);
            }
        }
        // A reload after the tap may bring fewer pages than pager counted on: start again at 0.
        if (pager >= pagerList.size()) {
            pager = 0;
        }
        // The last page may be short. With 12 questions and pager 2, 12 - 10 = 2 < 5 gives
        // subList(10, 12); pager 1 gives subList(5, 10).
        if ((mQuestionList.size() - pagerList.get(pager)) < pagerSize) {
            data = mQuestionList.subList(pagerList.get(pager), mQuestionList.size());
        } else {
            data = mQuestionList.subList(pagerList.get(pager), pagerList.get(pager) + pagerSize);
        }
        return data;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_change:
            case R.id.tv_change:
                try {
                    // This only starts the reload. The lines below read the list present now,
                    // while the refresh runs 1000 ms later on whichever list is in place by then.
                    requestData();
                    // An index past the end of a shorter list makes get throw; the catch below
                    // logs it.
                    randomCount = getNum(pagerSize - 1);
                    // An empty Category steps through the pages, and any other value switches to
                    // that category. A null Category throws and is logged.
                    if (mQuestionList.get(randomCount).Category.equals("")) {
                        mAnswerTitle.setText("猜你想问");
                        refreshData(1000);
                        mImageView.startAnimation(mAnimation);
                        // pager advances after the refresh is posted but before it runs, so the
                        // next page is shown. With 3 pages, pager 0 becomes 1 and questions 5 to 9
                        // appear; from 2 it wraps to 0.
                        if (pager == pagerCount - 1) {
                            pager = 0;
                        } else {
                            pager++;
                        }
                    } else {
                        mAnswerTitle.setText(mQuestionList.get(randomCount).Category);
                        // The filter compares against the trimmed title text, so only a Category
                        // equal to that text matches.
                        String title = mAnswerTitle.getText().toString().trim();
                        if (mShuaiQuestionList.size() > 0) {
                            mShuaiQuestionList.clear();
                        }
                        for (int i = 0; i < mQuestionList.size(); i++) {
                            if (mQuestionList.get(i).Category.equals(title)) {
                                mShuaiQuestionList.add(mQuestionList.get(i));
                            }
                        }
                        refreshCategoryData(1000);
                        mImageView.startAnimation(mAnimation);
                    }
                } catch (Exception el) {
                    Log.e("Exception", "" + el.getMessage());
                    el.printStackTrace();
                }
                break;
            case R.id.btn_kf:
                EventBus.getDefault().post("1");
                getContext().startActivity(new Intent(getContext(), ChatMsgActivity.class));
                break;
        }
    }

    public void requestData() {
        // Loads off the UI thread and catches only IOException. An empty result leaves pagerCount
        // as it was.
        new Thread() {
            @Override
            public void run() {
                QuestionProtocol protocol = new QuestionProtocol();
                try {
                    // 不清空旧列表：onClick 在主线程上同时还在读它，新列表载入后整个换掉
                    mQuestionList = protocol.loadData();
                    questionSize = mQuestionList.size();
                    if (questionSize > 0) {
                        pagerCount = (int) Math.ceil((double) questionSize / pagerSize);

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    /**
     * Returns 0 to endNum - 1, or 0 when endNum is 0 or less: getNum(4) yields 0 to 3.
     */
    public static int getNum(int endNum) {
        Random rand = new Random();
        int num = 0;
        if (endNum > 0) {
            num = rand.nextInt(endNum);
        }
        return num;
    }

}
