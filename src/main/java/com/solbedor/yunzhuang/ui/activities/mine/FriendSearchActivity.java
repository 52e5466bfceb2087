/*
 * Lets the user search their friend list by keyword and then act on a chosen friend. A search
 * starts from the search button or the keyboard's search action. It posts the keyword with the
 * stored token and user id, then either fills a MineFriendAdapter list or shows an empty view. A
 * selected friend arrives as a MineFriendCommonBody event on the main thread. If the launch
 * Intent's "intention" extra equals the friend-list-chat key, the item named by targetObjectType
 * and targetObjectId is shared to that friend and a 200 reply opens ChatActivity; otherwise the
 * friend's homepage opens.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MineFriendAdapter;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.im.activity.ChatActivity;
import com.solbedor.yunzhuang.model.BaseNodataInfo;
import com.solbedor.yunzhuang.model.response.MineFriendCommonBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendSearchActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_seller)
    LinearLayout llSeller;
    @BindView(R.id.mReHistorySearch)
    RelativeLayout mReHistorySearch;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_search)
    SuperTextView tvSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.rv_seller)
    CustomRecyclerView rv_seller;

    /**
     * Created with no data in initPage; searchFriends replaces its contents.
     */
    private MineFriendAdapter friendAdapter;
    /**
     * Read from the launch Intent in initViews. dySelectLocationName uses it to decide whether a
     * chosen friend receives a share or has their homepage opened.
     */
    private String intention;
    /**
     * Id and type of the item to share. Both come from the launch Intent and are passed unchanged
     * into shareItemBody.
     */
    private String targetObjectId;
    private String targetObjectType;

    /**
     * Time of the last accepted keyboard search, in epoch milliseconds; the starting value of zero
     * lets the first search through.
     */
    long lastSearchTime = 0L;
    /**
     * Minimum gap in milliseconds between keyboard searches; the search button path is not
     * throttled.
     */
    long searchIntervalMillis = 1000L;

    /**
     * Priority 1 puts this subscriber ahead of default-priority subscribers in the same thread
     * mode. MAIN delivery runs it on the UI thread, so it can start activities and show toasts
     * directly.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dySelectLocationName(MineFriendCommonBody dybody) {

        if (intention.equals(CommonConstants.intentFriendListChatKey)) {
            // The type string chooses the endpoint and the stored id sent as the sharer. "3" and
            // "4" use the base service with user_id; "1", "2", "5" and any other value use the
            // release service's community share with imuser_id.
            switch (targetObjectType) {
                case "3":
                    // Car-park share; the only branch that shows the server message on a non-200
                    // reply.
                    HttpClient.Builder.createBaseService().shareCarpark(
                            SPUtils.getInstance().getString("token"),
                            JsonUtils.shareItemBody(SPUtils.getInstance().getString("user_id"),targetObjectType,targetObjectId,dybody.getFriendMemberId()+""))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseNodataInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseNodataInfo info) {
                                    // On 200 the chat opens with the friend's member id and
                                    // nickname, both turned into strings with +"", so a null
                                    // nickname becomes the text "null".
                                    if (info.getCode() == 200){

                                        Intent intent = new Intent(FriendSearchActivity.this, ChatActivity.class);

                                        intent.putExtra("memberId", dybody.getFriendMemberId()+"");
                                        intent.putExtra("nickName", dybody.getFriendMemberNickName()+"");
                                        ActivityUtils.startActivity(intent);
                                    }else {
                                        ToastUtil.getInstance()._short(FriendSearchActivity.this, info.getMsg());
                                    }
                                }

                                // Errors are not reported; the user stays on the search screen
                                // with no message.
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                    break;
                // Types "1", "2" and "5" share one code path through fall-through.
                case "1":
                case "2":
                case "5":
                    HttpClient.Builder.createRelease().shareCommunityContent(
                            SPUtils.getInstance().getString("token"),
                            JsonUtils.shareItemBody(SPUtils.getInstance().getString("imuser_id"),targetObjectType,targetObjectId,dybody.getFriendMemberId()+""))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseNodataInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }
                                @Override
                                public void onNext(BaseNodataInfo info) {
                                    // Logs the server message at error level for every reply,
                                    // whether or not it succeeded.
                                    Log.e("xyz>>> share", info.getMsg()+"");
                                    // A non-200 reply on this path gives no feedback to the user.
                                    if (info.getCode() == 200){

                                        Intent intent = new Intent(FriendSearchActivity.this, ChatActivity.class);

                                        intent.putExtra("memberId", dybody.getFriendMemberId()+"");
                                        intent.putExtra("nickName", dybody.getFriendMemberNickName()+"");
                                        ActivityUtils.startActivity(intent);
                                    }
                                }
                                @Override
                                public void onError(Throwable e) {

                                }
                                @Override
                                public void onComplete() {

                                }
                            });
                    break;
                // default sits before case "4" in the source, but Java matches labels by value, so
                // "4" still reaches its own branch. Only unlisted types land here, and they get
                // the same request as "1", "2" and "5".
                default:
                    HttpClient.Builder.createRelease().shareCommunityContent(
                            SPUtils.getInstance().getString("token"),
                            JsonUtils.shareItemBody(SPUtils.getInstance().getString("imuser_id"),targetObjectType,targetObjectId,dybody.getFriendMemberId()+""))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseNodataInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }
                                @Override
                                public void onNext(BaseNodataInfo info) {
                                    if (info.getCode() == 200){
                                        Intent intent = new Intent(FriendSearchActivity.this, ChatActivity.class);
                                        intent.putExtra("memberId", dybody.getFriendMemberId()+"");
                                        intent.putExtra("nickName", dybody.getFriendMemberNickName()+"");
                                        ActivityUtils.startActivity(intent);
                                    }
                                }
                                @Override
                                public void onError(Throwable e) {

                                }
                                @Override
                                public void onComplete() {

                                }
                            });
                    break;
                case "4":
                    // Charging-station share, sent with user_id like the car-park branch.
                    HttpClient.Builder.createBaseService().shareChargingStation(
                            SPUtils.getInstance().getString("token"),
                            JsonUtils.shareItemBody(SPUtils.getInstance().getString("user_id"),targetObjectType,targetObjectId,dybody.getFriendMemberId()+""))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseNodataInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }
                                @Override
                                public void onNext(BaseNodataInfo info) {
                                    if (info.getCode() == 200){

                                        Intent intent = new Intent(FriendSearchActivity.this, ChatActivity.class);
                                        intent.putExtra("memberId", dybody.getFriendMemberId()+"");
                                        intent.putExtra("nickName", dybody.getFriendMemberNickName()+"");
                                        ActivityUtils.startActivity(intent);
                                    }
                                }
                                @Override
                                public void onError(Throwable e) {

                                }
                                @Override
                                public void onComplete() {

                                }
                            });
                    break;
            }
        } else {
            // Any other intention opens the friend's homepage, with the member id passed as a
            // string.
            JumpUtil.openAboutHomepage(this, dybody.getFriendMemberId()+"");
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mf_search_shopsquare;
    }

    @OnClick({R.id.tv_search, R.id.iv_back, R.id.iv_close, R.id.iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                etContent.setText("");
                break;
            case R.id.tv_search:
                // The trimmed text must be non-blank, so whitespace-only input gives the
                // empty-content toast instead of a request. Button clicks bypass the one-second
                // throttle used by the keyboard path.
                if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    searchFriends(etContent.getText().toString().trim());
                } else {
                    PushToast.getInstance().show("", "搜索内容不能为空！");
                }
                break;
        }
    }

    private void searchFriends(String keyWord) {
        // The loading view shows until onSuccess swaps in the results or the empty view.
        rv_seller.setProgressView(R.layout.view_progress_layout);
        rv_seller.showLoadingView();
        // The literal arguments "10000" and "1" are passed through to friendsValidationBody,
        // together with the user id and the keyword.
        HttpClient.Builder.createRelease().searchMyFriends(
                SPUtils.getInstance().getString("token"),
                JsonUtils.friendsValidationBody("10000","1",SPUtils.getInstance().getString("user_id"),keyWord)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        // fastjson re-serialises the response object so org.json can pull out the
                        // "records" field as a JSON string. fastjson then parses that string into
                        // MineFriendCommonBody items.
                        String s = JSON.toJSONString(o);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getString throws JSONException if "records" is absent; the catch
                            // below only prints it, and the list is left unchanged.
                            String records = jsonObject.getString("records");
                            List<MineFriendCommonBody> friendCommonBodies = JSON.parseArray(records,MineFriendCommonBody.class);
                            // Zero records shows the no-result image and message; the adapter
                            // keeps whatever data it held before.
                            if (friendCommonBodies.size() == 0){
                                rv_seller.setEmptyView(R.mipmap.img_nosearch,"没找到相关用户，换个词试试！");
                                rv_seller.showEmptyView();
                            }else {
                                // Setting null first and then the freshly parsed list replaces
                                // earlier results rather than appending to them.
                                friendAdapter.setNewData(null);
                                friendAdapter.setNewData(JSON.parseArray(records, MineFriendCommonBody.class));
                                friendAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Views must be bound before initViews and initPage touch etContent and the list.
        ButterKnife.bind(this);
        initViews();
        initPage();
    }

    private void initViews() {
        etContent.setHint("搜索您的好友");
        // getStringExtra returns null for any extra missing from the Intent, so all three fields
        // can be null.
        intention = getIntent().getStringExtra("intention");
        targetObjectType = getIntent().getStringExtra("targetObjectType");
        targetObjectId = getIntent().getStringExtra("targetObjectId");
    }

    private void initPage() {
        // Shows the result-list container and hides the search-history section.
        llSeller.setVisibility(View.VISIBLE);
        mReHistorySearch.setVisibility(View.GONE);

        rv_seller.setLayoutManager(new LinearLayoutManager(this));
        friendAdapter = new MineFriendAdapter(R.layout.mine_friend_item_layout, null);
        rv_seller.setAdapter(friendAdapter);

        // Handles the keyboard path; only IME_ACTION_SEARCH triggers a search here.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search runs only if more than searchIntervalMillis has passed since
                    // lastSearchTime. Example: with the last stamp at 10000 ms, a press at 10800
                    // gives 800, which is not above 1000, so nothing happens; a press at 11200
                    // gives 1200 and the search runs.
                    long currentTime = System.currentTimeMillis();
                    // 判断是否允许进行搜索
                    if ((currentTime - lastSearchTime) > searchIntervalMillis) {
                        if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                            searchFriends(etContent.getText().toString().trim());
                        } else {
                            PushToast.getInstance().show("", "搜索内容不能为空！");

                        }
                        // 休眠0.5秒
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The stamp is taken after the 500 ms pause, so the next window counts
                        // from the end of the pause, not from the key press. Blank input also
                        // updates the stamp.
                        lastSearchTime = System.currentTimeMillis();
                    }
                    // The search action is consumed even when throttled, so the editor skips its
                    // default action. Other actions return false and keep their default handling.
                    return true;
                }
                return false;
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field holds non-blank text, so spaces alone
                // hide it.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
    }
}
