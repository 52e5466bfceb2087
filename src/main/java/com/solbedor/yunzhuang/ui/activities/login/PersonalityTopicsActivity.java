/*
 * Shows the server's topic groups as a wrapping grid of section headers and selectable topic
 * chips, and makes the user pick at least five before moving on to the main screen. loadTopics
 * flattens each group into one header row followed by its topic rows in topicItems, which is the
 * same list the adapter shows, so click positions index straight into it. Each chip tap toggles
 * the row's isSelected flag and keeps selectedCount and selectedTopicIds in step. The confirm
 * button and the back key both check selectedCount against five. Confirm then posts
 * selectedTopicIds with the stored user id and token, and on success closes this screen and opens
 * MainActivity.
 */
package com.solbedor.yunzhuang.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.PersonalityNewTopicsAdapter;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.PersonalityTopicsInfo;
import com.solbedor.yunzhuang.model.response.PersonalityTopicsInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;
import com.solbedor.yunzhuang.widgets.statusbar.StatusBarUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 个性话题
 */
public class PersonalityTopicsActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.cl_mainLayout)
    LinearLayout clMainLayout;
    @BindView(R.id.st_title)
    SuperTextView stTitle;
    @BindView(R.id.st_sure)
    SuperTextView stSure;
    /**
     * Topic ids as strings, in tap order. An id is appended on select and one equal entry is
     * removed on deselect, so the list mirrors the selected chips.
     */
    private List<String> selectedTopicIds;
    private PersonalityNewTopicsAdapter topicAdapter;
    /**
     * Flat row list shared with the adapter: header rows built from a category name, and item rows
     * wrapping a topic whose .t the click handler reads.
     */
    private List<PersonalityTopicsInfoBody> topicItems = new ArrayList<>();
    /**
     * Number of chips currently selected. It gates both the confirm button and the back-key
     * reminder, and the decrement guard keeps it from going below zero.
     */
    private int selectedCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personality_topics;
    }

    @Override
    protected boolean isContentFullScreen() {
        return true;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Binding has to happen before initTopicList, which uses mRecyclerView straight away.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparent(this);
        initTopicList();
        loadTopics();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With fewer than five selected, Back only shows the reminder toast. Every path
            // returns false and super.onKeyDown is never called.
            if (selectedCount < 5) {
                PushToast.getInstance().show("", "请最少选择5个感兴趣的个性话题\n再点击进入app首页");
                return false;
            }
        }
        return false;
    }

    /**
     * 初始化话题列表
     */
    private void initTopicList() {
        selectedTopicIds = new ArrayList<>();
        selectedTopicIds.clear();
        // ROW with WRAP lays chips out left to right and starts a new line when a row is full, so
        // chips of different widths pack together.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerView.setLayoutManager(flexboxLayoutManager);
        // The adapter gets topicItems itself, so the rows that loadTopics appends are the same
        // objects the click handler toggles.
        topicAdapter = new PersonalityNewTopicsAdapter(R.layout.item_section_personalitytopics, R.layout.def_section_personalitytopics_head, topicItems);
        mRecyclerView.setAdapter(topicAdapter);
        // The loading view is put up before loadTopics starts the request.
        mRecyclerView.showLoadingView();
        topicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.st_content:
                    // Toggle example: tapping unselected topic 7 sets isSelected, raises
                    // selectedCount from 2 to 3 and appends "7". Tapping it again clears the flag,
                    // drops the count back to 2 and removes "7". Only taps on the st_content child
                    // are handled.
                    if (topicItems.get(position).t.isSelected == true) {
                        topicItems.get(position).t.isSelected = false;
                        if (selectedCount > 0)
                            selectedCount--;
                        selectedTopicIds.remove(topicItems.get(position).t.id + "");
                    } else {
                        topicItems.get(position).t.isSelected = true;
                        selectedCount++;
                        selectedTopicIds.add(topicItems.get(position).t.id + "");
                    }
                    adapter.notifyItemChanged(position);

                    break;
            }
        });
    }

    /**
     * 加载话题列表
     */
    private void loadTopics() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the views are changed.
        HttpClient.Builder.createJava().queryTopicGroupsByCategory(SPUtils.getInstance().getString("token"), JsonUtils.labelBody()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<PersonalityTopicsInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<List<PersonalityTopicsInfoBody>> info) {
                        try {
                            if (info.getCode() == 200) {
                                // A 200 reply with zero groups shows the empty placeholder instead
                                // of the list.
                                if (info.getData().size() == 0) {
                                    mRecyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无标签数据！");
                                    mRecyclerView.showEmptyView();
                                } else {
                                    // Example: group A with topics a1 and a2, plus group B with
                                    // b1, gives five rows: A header, a1, a2, B header, b1.
                                    for (int i = 0; i < info.getData().size(); i++) {
                                        topicItems.add(new PersonalityTopicsInfoBody(true, info.getData().get(i).topicCategoryName));
                                        for (int j = 0; j < info.getData().get(i).topicList.size(); j++) {
                                            topicItems.add(new PersonalityTopicsInfoBody(new PersonalityTopicsInfo(info.getData().get(i).topicList.get(j).id, info.getData().get(i).topicList.get(j).name)));
                                        }
                                    }
                                    topicAdapter.setNewData(topicItems);
                                }
                            } else {
                                // Any code other than 200 gets the same error view that onError
                                // shows for a failed request.
                                mRecyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                mRecyclerView.showErrorView();
                            }

                        } catch (Exception e) {
                            // An exception while reading the reply or building rows is only
                            // printed, so the screen keeps whatever view it was showing.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRecyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                        mRecyclerView.showErrorView();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @OnClick(R.id.st_sure)
    public void onViewClicked() {
        // Same minimum of five as the back key. Below it nothing is sent.
        if (selectedCount < 5) {
            PushToast.getInstance().show("", "请最少选择5个感兴趣的个性话题\n再点击进入app首页");
            return;
        }
        submitTopics(selectedTopicIds);
    }

    /**
     * 提交话题
     */
    private void submitTopics(List<String> selectedTopicIds) {
        HttpClient.Builder.createJava().setMemberTopic(SPUtils.getInstance().getString("token")
                , JsonUtils.preservationMemberTopicListBody(SPUtils.getInstance().getString("user_id"), selectedTopicIds)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver(this, "", true) {
            @Override
            public void onSuccess(Object data, String responseBody) {
                try {
                    // finish() runs before startActivity, so this screen leaves the stack and
                    // MainActivity is opened in its place.
                    finish();
                    startActivity(new Intent(PersonalityTopicsActivity.this, MainActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
