/*
 * Lists the goods of one order so each can be rated. It reads the item list passed in the
 * launching Intent and shows it through UserEvaluateListAdapter in a vertical RecyclerView. It
 * closes itself when the string event "商品评价成功" arrives on EventBus. It registers in onCreate and
 * unregisters in onDestroy, so the handler only fires while the activity is alive.
 */
package com.solbedor.yunzhuang.ui.activities.userevaluate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserEvaluateListActivity extends BaseNormalTitleActivity {

    @BindView(R.id.mRecyclerViewNearby)
    RecyclerView mRecyclerViewNearby;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_evaluate_list;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("评价晒单", true);

        initRecyclerView();

    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The extra key must match the key the launcher used. A missing extra gives null here, and
        // that null is passed straight to the adapter.
        List<DeliverOrderItemListEntityModel> mList= (List<DeliverOrderItemListEntityModel>) getIntent().getSerializableExtra("mDeliverOrderItemListEntityModel");
        UserEvaluateListAdapter mAdapter = new UserEvaluateListAdapter(R.layout.item_user_evaluate_list,mList);
        mRecyclerViewNearby.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewNearby.setAdapter(mAdapter);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);//注册订阅者
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * UserPublishCommentsActivity posts this string after a successful submission. Any other
     * String event falls through the switch and is ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void wxPaymentNotice(String event) {
        switch (event) {
            case "商品评价成功":
                finish();
                break;
        }
    }
}
