/*
 * Shows the friends of memberId, or of the stored user_id when memberId is empty, with an
 * alphabetical index bar and sticky section headers, and decides from the "intention" extra what
 * choosing a friend does. initData reads the extras, initViews wires the list, index bar, header
 * decoration and refresh callbacks, and loadFirstPage requests the list. On success loadFriendPage
 * replaces bodyList, and refreshFriendList sorts it, hands it to the adapter and refills
 * indexDataList, which both the index bar and the decoration read. Friend choices arrive as
 * MineFriendCommonBody events through EventBus, so they reach dySelectLocationName only between
 * the register in onCreate and the unregister in onDestroy. In share mode a choice opens a share
 * popup, looks up the friend's IM id, posts the share to an endpoint picked by targetObjectType
 * and opens the chat on success; otherwise it opens a chat or the friend's homepage.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MineFriendAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.callback.ResponceCallBack;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.im.activity.ChatActivity;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.BaseNodataInfo;
import com.solbedor.yunzhuang.model.ChatImUser;
import com.solbedor.yunzhuang.model.response.MineFriendCommonBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ShowPopUpUtils;
import com.solbedor.yunzhuang.widgets.pop.PopShare;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友页面
 */
public class MineFriendActivity extends BaseNormalTitleActivity {
    /**
     * ButterKnife.bind in initData fills these views; they are null before that, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Side letter index; initViews gives it the list's LinearLayoutManager so it can move the
     * list.
     */
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.st_searchFrame)
    SuperTextView stSearchFrame;


    /**
     * Friends in display order; each successful load reassigns it rather than adding to it, and
     * refreshFriendList then sorts it in place.
     */
    private List<MineFriendCommonBody> bodyList = new ArrayList<>();
    private MineFriendAdapter friendAdapter;

    /**
     * Launch extras read in initData: intention selects the behaviour in dySelectLocationName;
     * targetObjectType, targetObjectId and targetContent describe the item being shared; memberId
     * is whose friends are listed and is replaced by the stored user_id when empty.
     */
    private String intention, targetObjectType, targetObjectId, targetContent, memberId;
    /**
     * Draws the sticky letter headers from indexDataList, the same list the index bar reads.
     */
    private SuspensionDecoration suspensionDecoration;
    /**
     * Index source shared by the index bar and the header decoration. refreshFriendList only
     * appends to it, so both load paths clear it first; without that, a second load would put
     * every friend into the index twice.
     */
    private List<BaseIndexPinyinBean> indexDataList = new ArrayList<>();

    /**
     * Sorting comes first so the adapter, the index bar and the headers all see one order; the bar
     * and headers map a letter to a row by position, so the three lists must stay in step.
     */
    private void refreshFriendList(int type) {
        mIndexBar.getDataHelper().sortSourceDatas(bodyList);//排序

        // With no friends only the empty placeholder is shown; the adapter is handed data only
        // when the list has entries.
        if (bodyList.size() == 0) {
            recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无好友数据！");
            recyclerView.showEmptyView();
        } else {
            friendAdapter.setNewData(bodyList);
        }

        // Appends to whatever indexDataList holds. Because the callers clear it first, loading 3
        // friends twice leaves 3 entries, not 6.
        indexDataList.addAll(bodyList);

        // The bar and the decoration both get the list again, and the bar is invalidated so its
        // letters are redrawn for the new data.
        mIndexBar.setmSourceDatas(indexDataList).invalidate();
        suspensionDecoration.setmDatas(indexDataList);

    }

    /**
     * Must run after ButterKnife.bind and before the first load, because refreshFriendList uses
     * friendAdapter and suspensionDecoration, which are created here.
     */
    private void initViews() {
        // This one layout manager is used by both the list and the index bar.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        // Starts with no rows; data arrives through setNewData in refreshFriendList.
        friendAdapter = new MineFriendAdapter(R.layout.mine_friend_item_layout, null);
        recyclerView.setAdapter(friendAdapter);
        recyclerView.initStateViews();

        // The header font size is 14sp converted to pixels for this display, e.g. 42 px where the
        // scaled density is 3. The header count of 1 set here is also set on the index bar below,
        // since both describe the same list.
        suspensionDecoration = new SuspensionDecoration(this, indexDataList)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()))
                .setColorTitleBg(ColorUtils.getColor(R.color.color_F7F7F7))
                .setColorTitleFont(getResources().getColor(R.color.color_99))
                .setHeaderViewCount(1);

        recyclerView.addItemDecoration(suspensionDecoration);

        mIndexBar.setNeedRealIndex(true)
                .setmLayoutManager(manager)
                .setHeaderViewCount(1);//有头部的时候要调用，且传入你的头部数量，我这里默认一个


        // Pull-to-refresh restarts from the first page.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadFirstPage();
        });

        // Load-more bumps pageNumber and reloads with load type 2001; the footer is closed after a
        // fixed 500 ms whether or not the response has arrived.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNumber++;
            loadFriendPage(pageNumber, 2001, "");
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Resets paging and reloads with load type 2000; the refresh header closes after a fixed 500
     * ms, independent of the response.
     */
    private void loadFirstPage() {
        pageNumber = 1;
        loadFriendPage(pageNumber, 2000, "");
        refreshLayout.finishRefresh(500);
    }

    /**
     * Reads the launch extras, sets the title, builds the views and requests the first page. Bind
     * has to come before initViews because the bound views are used there. Missing extras come
     * back as null.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        intention = getIntent().getStringExtra("intention");
        targetObjectType = getIntent().getStringExtra("targetObjectType");
        targetObjectId = getIntent().getStringExtra("targetObjectId");
        targetContent = getIntent().getStringExtra("targetContent");
        memberId = getIntent().getStringExtra("memberId");
        setTitleBold("好友", true);

        initViews();
        loadFirstPage();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_friend;
    }

    /**
     * Asks the server for the IM user id of memberId, with the stored token, and passes that id to
     * the callback on the main thread. The callback runs only if the response casts to ChatImUser;
     * an exception from the cast, the log or the callback is printed and swallowed, so the share
     * flow just stops.
     */
    private void loadImUserId(String memberId, ResponceCallBack responceCallBack) {
        HttpClient.Builder.createJava().getMemberImUserId(SPUtils.getInstance().getString("token"),
                JsonUtils.chatUserIdBody(memberId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", false) {
                    @Override
                    public void onSuccess(Object o, String message) {
                        try {
                            ChatImUser imUser = (ChatImUser) o;
                            Log.e("dev>>> im_userid", imUser.imUserId);
                            responceCallBack.onSuccess(imUser.imUserId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    /**
     * EventBus calls this on the main thread for each posted MineFriendCommonBody while the
     * activity is registered; priority 1 orders it ahead of lower-priority subscribers in the same
     * thread mode. intention must be non-null because equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void dySelectLocationName(MineFriendCommonBody friendCommonBody) {
        if (intention.equals(CommonConstants.intentFriendListChatKey)) {
            // Each + "" turns a null nickname, avatar or content into the text "null" rather than
            // passing null.
            PopShare popShare = new PopShare(this,
                    friendCommonBody.getFriendMemberNickName() + "",
                    friendCommonBody.getFriendMemberHeadImg() + "",
                    targetContent + "",
                    new PopShare.ShareCallback() {
                        @Override
                        public void onShare() {
                            // Nothing is sent until the user confirms in the popup; then the
                            // friend's IM id is fetched and becomes the share destination.
                            loadImUserId(friendCommonBody.getFriendMemberId() + "", new ResponceCallBack() {
                                @Override
                                public void onSuccess(String destImuserId) {

                                    // -1 stays when no listed type matches and leads to the
                                    // default branch below.
                                    int shareType = -1;

                                    // 按分享对象类型选择分享接口
                                    switch (targetObjectType) {
                                        // Maps targetObjectType to an endpoint: "3" → 0 →
                                        // shareCarpark, "4" → 1 → shareChargingStation,
                                        // "1"/"2"/"5" → shareCommunityContent, "6" → 5 →
                                        // shareStoreContent. targetObjectType must not be null, because
                                        // switching on a null String throws NullPointerException.
                                        case "1":
                                            shareType = 2;
                                            break;
                                        case "2":
                                            shareType = 3;
                                            break;
                                        case "3":
                                            shareType = 0;
                                            break;
                                        case "4":
                                            shareType = 1;
                                            break;
                                        case "5":
                                            shareType = 4;
                                            break;
                                        case "6":
                                            shareType = 5;
                                            break;
                                        default:
                                            break;
                                    }

                                    // Cases 0 and 1 send the stored user_id as the first body
                                    // field, while all other cases send the stored imuser_id. Each
                                    // branch opens ChatActivity with the friend's memberId and
                                    // nickName only when the code is 200.
                                    switch (shareType) {
                                        case 0:
                                            HttpClient.Builder.createJava().shareCarpark(SPUtils.getInstance().getString("token"),
                                                    JsonUtils.shareItemBody(SPUtils.getInstance().getString("user_id"),
                                                            targetObjectType, targetObjectId, "" + destImuserId))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Observer<BaseNodataInfo>() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {
                                                        }

                                                        @Override
                                                        public void onNext(BaseNodataInfo baseNodataInfo) {

                                                            if (baseNodataInfo.getCode() == 200) {
                                                                Intent intent = new Intent(MineFriendActivity.this, ChatActivity.class);
                                                                intent.putExtra("memberId", "" + friendCommonBody.getFriendMemberId());
                                                                intent.putExtra("nickName", "" + friendCommonBody.getFriendMemberNickName());

                                                                ActivityUtils.startActivity(intent);
                                                            } else {
                                                                // Only the carpark branch reports a non-200 code, as
                                                                // a toast with the server's message; the other
                                                                // branches ignore it.
                                                                ToastUtil.getInstance()._short(MineFriendActivity.this, baseNodataInfo.getMsg());

                                                            }

                                                        }

                                                        // Network errors are dropped without feedback here
                                                        // and in every other share branch.
                                                        @Override
                                                        public void onError(Throwable e) {

                                                        }

                                                        @Override
                                                        public void onComplete() {


                                                        }
                                                    });
                                            break;
                                        case 1:
                                            // Same body as the carpark case, sent to
                                            // shareChargingStation; a non-200 code does nothing.
                                            HttpClient.Builder.createJava().shareChargingStation(SPUtils.getInstance().getString("token"),
                                                    JsonUtils.shareItemBody(SPUtils.getInstance().getString("user_id"),
                                                            targetObjectType, targetObjectId, "" + destImuserId))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Observer<BaseNodataInfo>() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {
                                                        }

                                                        @Override
                                                        public void onNext(BaseNodataInfo baseNodataInfo) {

                                                            if (baseNodataInfo.getCode() == 200) {
                                                                Intent intent = new Intent(MineFriendActivity.this, ChatActivity.class);
                                                                intent.putExtra("memberId", "" + friendCommonBody.getFriendMemberId());
                                                                intent.putExtra("nickName", "" + friendCommonBody.getFriendMemberNickName());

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
                                        case 2:
                                        case 3:
                                        case 4:
                                            // Community content logs the server message before
                                            // checking the code, then opens the chat on 200.
                                            HttpClient.Builder.createJava().shareCommunityContent(SPUtils.getInstance().getString("token"),
                                                    JsonUtils.shareItemBody(SPUtils.getInstance().getString("imuser_id"),
                                                            targetObjectType, targetObjectId, "" + destImuserId))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Observer<BaseNodataInfo>() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {
                                                        }

                                                        @Override
                                                        public void onNext(BaseNodataInfo baseNodataInfo) {
                                                            Log.e("dev>>> share", "" + baseNodataInfo.getMsg());
                                                            if (baseNodataInfo.getCode() == 200) {
                                                                Intent intent = new Intent(MineFriendActivity.this, ChatActivity.class);
                                                                intent.putExtra("memberId", "" + friendCommonBody.getFriendMemberId());
                                                                intent.putExtra("nickName", "" + friendCommonBody.getFriendMemberNickName());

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

                                        case 5:
                                            // Store content uses the same body and handling as the
                                            // community branch, on shareStoreContent.
                                            HttpClient.Builder.createJava().shareStoreContent(SPUtils.getInstance().getString("token"),
                                                    JsonUtils.shareItemBody(SPUtils.getInstance().getString("imuser_id"),
                                                            targetObjectType, targetObjectId, "" + destImuserId))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Observer<BaseNodataInfo>() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {
                                                        }

                                                        @Override
                                                        public void onNext(BaseNodataInfo baseNodataInfo) {
                                                            Log.e("dev>>> share", "" + baseNodataInfo.getMsg());
                                                            if (baseNodataInfo.getCode() == 200) {
                                                                Intent intent = new Intent(MineFriendActivity.this, ChatActivity.class);
                                                                intent.putExtra("memberId", "" + friendCommonBody.getFriendMemberId());
                                                                intent.putExtra("nickName", "" + friendCommonBody.getFriendMemberNickName());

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

                                        // Reached for shareType -1, that is, an unlisted
                                        // targetObjectType. It uses the same shareCommunityContent
                                        // request as cases 2–4.
                                        default:
                                            HttpClient.Builder.createJava().shareCommunityContent(SPUtils.getInstance().getString("token"),
                                                    JsonUtils.shareItemBody(SPUtils.getInstance().getString("imuser_id"),
                                                            targetObjectType, targetObjectId, "" + destImuserId))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Observer<BaseNodataInfo>() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {
                                                        }

                                                        @Override
                                                        public void onNext(BaseNodataInfo baseNodataInfo) {
                                                            if (baseNodataInfo.getCode() == 200) {
                                                                Intent intent = new Intent(MineFriendActivity.this, ChatActivity.class);
                                                                intent.putExtra("memberId", "" + friendCommonBody.getFriendMemberId());
                                                                intent.putExtra("nickName", "" + friendCommonBody.getFriendMemberNickName());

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
                                }
                            });
                        }
                    });
            // Shows the popup; the share work above runs only from its onShare callback.
            ShowPopUpUtils.showSharePopup(popShare);
        } else if (intention.equals(CommonConstants.intentFriendChatKey)) {
            // Chat mode skips the popup and the share request and opens the chat straight away.
            JumpUtil.openChat(this, "" + friendCommonBody.getFriendMemberId(),
                    "" + friendCommonBody.getFriendMemberNickName(),
                    friendCommonBody.getFriendMemberHeadImg());

        } else {
            // Any other intention value opens the friend's homepage.
            JumpUtil.openAboutHomepage(this, "" + friendCommonBody.getFriendMemberId());
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches friends for memberId. On code 200 it clears indexDataList, replaces bodyList and
     * calls refreshFriendList. An empty searchInput lists all friends, and any other value goes to
     * the search endpoint. The pageNumber parameter shadows the field of the same name, and
     * loadType is only passed on to refreshFriendList.
     */
    private void loadFriendPage(int pageNumber, int loadType, String searchInput) {

        // The fallback is written back to the field, so later loads skip this branch.
        if (TextUtils.isEmpty(memberId)) {
            memberId = SPUtils.getInstance().getString("user_id");
        }

        if (TextUtils.isEmpty(searchInput)) {
            HttpClient.Builder.createJava().listMyFriends(SPUtils.getInstance().getString("token"),
                    JsonUtils.friendsMemberOnlyBody(memberId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<List<MineFriendCommonBody>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseInfo<List<MineFriendCommonBody>> mineFriendCommonBodyBaseInfo) {

                            // A non-200 code or a network error on the plain list leaves the
                            // current rows and views unchanged.
                            if (mineFriendCommonBodyBaseInfo.getCode() == 200) {

                                if (indexDataList.size() > 0) {
                                    indexDataList.clear();
                                }

                                // bodyList is reassigned to the returned list rather than filled.
                                bodyList = mineFriendCommonBodyBaseInfo.getData();

                                refreshFriendList(loadType);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // The search response's data is an object whose "records" field holds the friend list.
            HttpClient.Builder.createJava().searchMyFriends(SPUtils.getInstance().getString("token"),
                    JsonUtils.friendsValidationBody("10000", "1", memberId, searchInput))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseInfo<Object> listBaseInfo) {

                            if (listBaseInfo.getCode() == 200) {

                                if (indexDataList.size() > 0) {
                                    indexDataList.clear();
                                }
                                // The untyped data is turned back into JSON text with fastjson,
                                // read with org.json to take out "records" as text, then parsed by
                                // fastjson into MineFriendCommonBody items. For example,
                                // {"records":[{...},{...}]} yields two friends.
                                String JsonData = JSON.toJSONString(listBaseInfo.getData());
                                JSONObject recordsJson = null;
                                try {
                                    recordsJson = new JSONObject(JsonData);
                                    String listJson = recordsJson.getString("records");
                                    bodyList = JSON.parseArray(listJson, MineFriendCommonBody.class);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                refreshFriendList(loadType);

                            } else {
                                // A non-200 search result shows the data-lost error view; the
                                // plain list path has no such view.
                                recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");

                                recyclerView.showErrorView();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                            // A network failure on search shows the no-network error view.
                            recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");

                            recyclerView.showErrorView();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


    }

    /**
     * Opens the search screen, forwarding intention, targetObjectType and targetObjectId;
     * targetContent and memberId are not passed on. An exception from starting it is printed and
     * ignored.
     */
    @OnClick(R.id.st_searchFrame)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_searchFrame: // 搜索
                try {
                    ActivityUtils.startActivity(new Intent(MineFriendActivity.this, FriendSearchActivity.class)
                            .putExtra("intention", intention)
                            .putExtra("targetObjectType", targetObjectType)
                            .putExtra("targetObjectId", targetObjectId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
