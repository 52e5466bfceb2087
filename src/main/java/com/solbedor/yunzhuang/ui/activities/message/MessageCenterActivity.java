package com.solbedor.yunzhuang.ui.activities.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MineMessageAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.QueryMsgUnreadInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.fragment.message.QueryNoticeUnreadEntityModel;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 消息中心: entries for friend requests, likes and notices, each with its unread count, above the
 * list of chat conversations (last message and unread count per partner; a row opens its chat).
 * Counts and list are reloaded every time the screen comes back to the front.
 */
public class MessageCenterActivity extends BaseNormalTitleActivity {

    private SuperTextView friendRequestCountView;
    private SuperTextView praiseCountView;
    private SuperTextView noticeCountView;
    private CustomRecyclerView recyclerview;
    private SmartRefreshLayout refreshLayout;
    private MineMessageAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleBold("消息中心", true);
        friendRequestCountView = findViewById(R.id.st_friendRequestCount);
        praiseCountView = findViewById(R.id.st_praiseCount);
        noticeCountView = findViewById(R.id.st_noticeCount);
        recyclerview = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.refreshLayout);

        findViewById(R.id.cl_friendRequest).setOnClickListener(v -> startActivity(new Intent(this, FriendRequestListActivity.class)));
        findViewById(R.id.cl_praise).setOnClickListener(v -> startActivity(new Intent(this, MessagePraiseListActivity.class)));
        // newsType 1 opens the notification list.
        findViewById(R.id.cl_notice).setOnClickListener(v -> JumpUtil.openHomeNews(this, 1));

        refreshLayout.setOnRefreshListener(layout -> {
            loadUnreadCounts();
            loadConversations();
            refreshLayout.finishRefresh(500);
        });
        refreshLayout.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addDivider(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_div));
        adapter = new MineMessageAdapter(R.layout.mine_message_list_item_layout, null);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((list, view, position) -> {
            QueryMsgUnreadInfoBody.ChatMsgAggrListBean conversation = adapter.getData().get(position);
            JumpUtil.openChat(this, conversation.getMemberId(), conversation.getMemberNickName(), conversation.getMemberHeadImg());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUnreadCounts();
        loadConversations();
    }

    /**
     * A count of 0 or less hides the badge, 1..99 shows the number, and 100 or more shows "99+".
     */
    private void showCount(SuperTextView badge, int count) {
        if (count > 0) {
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    /**
     * 未读数: friend requests, likes, and system notices (count).
     */
    private void loadUnreadCounts() {
        HttpClient.Builder.createRelease()
                .queryNoticeUnreadCount(SPUtils.getInstance().getString("token"), JsonUtils.memberIdBody(SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<QueryNoticeUnreadEntityModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<QueryNoticeUnreadEntityModel> baseInfo) {
                        if (baseInfo.getCode() == 200) {
                            QueryNoticeUnreadEntityModel unread = baseInfo.getData();
                            showCount(friendRequestCountView, unread.applyRequstUnreadCount);
                            showCount(praiseCountView, unread.likeMsgUnreadCount);
                            showCount(noticeCountView, unread.count);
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

    /**
     * 会话列表: one row per chat partner, newest first.
     */
    private void loadConversations() {
        HttpClient.Builder.createRelease()
                .queryMsgUnreadInfo(SPUtils.getInstance().getString("token"), JsonUtils.memberIdBody(SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<QueryMsgUnreadInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<QueryMsgUnreadInfoBody> baseInfo) {
                        if (baseInfo.getCode() == 200) {
                            List<QueryMsgUnreadInfoBody.ChatMsgAggrListBean> conversations = baseInfo.getData().getChatMsgAggrList();
                            if (conversations == null || conversations.size() == 0) {
                                recyclerview.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无消息！");
                                recyclerview.showEmptyView();
                            } else {
                                adapter.setNewData(conversations);
                                recyclerview.showContentView();
                            }
                        } else {
                            recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            recyclerview.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        recyclerview.showErrorView();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
