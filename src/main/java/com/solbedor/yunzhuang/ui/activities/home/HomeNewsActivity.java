package com.solbedor.yunzhuang.ui.activities.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.ui.activities.mine.MineFriendActivity;
import com.solbedor.yunzhuang.ui.fragment.message.MineCircleFragment;
import com.solbedor.yunzhuang.ui.fragment.message.MineMessageNewFragment;
import com.solbedor.yunzhuang.ui.fragment.message.MineNotificationCircleFragment;
import com.solbedor.yunzhuang.ui.fragment.message.MineNotificationFragment;
import com.solbedor.yunzhuang.ui.fragment.message.QueryNoticeUnreadEntityModel;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 *   全部消息
 */
public class HomeNewsActivity extends BaseNormalTitleActivity {



    /**
     * Both views are looked up in showNewsFragment, so they stay null until initData has run. The
     * unread callback in loadUnreadCount writes to unreadCountView.
     */
    private ImageView  blackFoldView;
    private SuperTextView unreadCountView;


    /**
     * Handles back and the friend-list icon. The icon is shown only for newsType 0, but its click
     * is bound for every type.
     */
    @OnClick({R.id.iv_back,R.id.iv_blackFold})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
               finish();
                break;
            case R.id.iv_blackFold:
                Intent intent = new Intent(this, MineFriendActivity.class);
                intent.putExtra("intention", CommonConstants.intentFriendChatKey);
                startActivity(intent);

                break;

        }
    }

    /**
     * Picks the title, the header views and the child fragment from the "newsType" extra, which
     * defaults to 0. A value outside 0–3 adds no fragment, but the empty transaction is still
     * committed.
     */
    private void showNewsFragment() {


       // These fields have no @BindView, so they are looked up here before any branch uses them.
       blackFoldView= findViewById(R.id.iv_blackFold);
        unreadCountView = findViewById(R.id.mStvObligationIICount);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if(getIntent().getIntExtra("newsType", 0)==0 ) {

            setTitleBold("消息", true);
            // Only type 0 shows the friend-list icon. The badge keeps its layout visibility until
            // the unread count arrives.
            blackFoldView.setVisibility(View.VISIBLE);
            blackFoldView.setImageResource(R.mipmap.haoyouliebiao);
            fragmentTransaction.add(R.id.fm_lithography, new MineMessageNewFragment());

        }else if(getIntent().getIntExtra("newsType", 0)==1 ){

            setTitleBold("消息通知", true);
            // The other types hide the badge. onNext updates it only for type 0, so it stays
            // hidden.
            unreadCountView.setVisibility(View.GONE);
            fragmentTransaction.add(R.id.fm_lithography, new MineNotificationFragment());

        }
        else if(getIntent().getIntExtra("newsType", 0)==2 ){

            setTitleBold("通知", true);
            unreadCountView.setVisibility(View.GONE);
            fragmentTransaction.add(R.id.fm_lithography, new MineNotificationCircleFragment());

        }
        else if(getIntent().getIntExtra("newsType", 0)==3 ){

            setTitleBold("我的圈子", true);
            unreadCountView.setVisibility(View.GONE);
            fragmentTransaction.add(R.id.fm_lithography, new MineCircleFragment());

        }


        if (getSupportFragmentManager().findFragmentById(R.id.fm_lithography) == null) {
            fragmentTransaction.commit();
        }
    }


    /**
     * 未读消息
     */
    private void loadUnreadCount(){

        // Fetches the unread total using the stored token and user id. Only a code 200 reply for
        // newsType 0 changes the badge. Errors and other codes leave it as it is.
        HttpClient.Builder.createRelease().queryImUnreadInfo(SPUtils.getInstance().getString("token"),JsonUtils.memberIdBody(SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<QueryNoticeUnreadEntityModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(BaseInfo<QueryNoticeUnreadEntityModel> baseInfo) {
                        if(baseInfo.getCode()==200){
                            if(getIntent().getIntExtra("newsType", 0)==0) {
                                // A total of 0 or less hides the badge. A total of 3 shows "3".
                                if(baseInfo.getData().totalUnreadCount>0){
                                    unreadCountView.setVisibility(View.VISIBLE);
                                    unreadCountView.setText(String.valueOf(baseInfo.getData().totalUnreadCount));
                                }else{
                                    unreadCountView.setVisibility(View.GONE);
                                }
                            }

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


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mylithography_details;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        ButterKnife.bind(this);
        // Must run before loadUnreadCount, because it assigns unreadCountView, which the reply
        // handler uses.
        showNewsFragment();
        loadUnreadCount();

    }



    @Override
    protected boolean isContentFullScreen() {
        return false;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge each time this screen comes back to the foreground.
        loadUnreadCount();

    }
}
