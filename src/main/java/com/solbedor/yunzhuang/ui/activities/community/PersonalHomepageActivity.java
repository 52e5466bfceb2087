/*
 * Shows a member's public homepage: a header with avatar, name, place and fan and follow counts,
 * two tabs of article and dynamic lists, and buttons to follow, befriend, chat or open settings
 * for that member. initViews(Bundle) binds the views, reads "memberId" from the intent and builds
 * the tab pager. onResume calls loadMemberInfo every time, so coming back from another screen
 * refreshes the follow and friend state. memberInfo is the shared state: the click handler reads
 * its two flag strings to choose which request to send or which screen to open, and each
 * successful follow change reloads it. While those flags are null the click branches that need
 * them do nothing.
 */
package com.solbedor.yunzhuang.ui.activities.community;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyPagerAdapter;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.message.ChatActivity;
import com.solbedor.yunzhuang.ui.fragment.find.circle.PersonHomeDynamicFragment;
import com.solbedor.yunzhuang.ui.fragment.find.circle.PersonHomeNewsFragment;
import com.solbedor.yunzhuang.util.CommonUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 个人的主页
 */
public class PersonalHomepageActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in initViews(Bundle). loadMemberInfo and the
     * click handler write to them, so both rely on binding having happened first.
     */
    @BindView(R.id.iv_whiteFold)
    ImageView ivWhiteFold;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cl_main)
    ConstraintLayout clMain;
    @BindView(R.id.st_makeFriends)
    SuperTextView stMakeFriends;
    @BindView(R.id.st_attention)
    SuperTextView stAttention;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.cl_ceiling)
    ConstraintLayout clCeiling;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;

    @BindView(R.id.viewPager)
    ViewPager viewpager;
    @BindView(R.id.civ_userHeader)
    CircleImageView civUserHeader;
    @BindView(R.id.st_fansCount)
    SuperTextView stFansCount;
    @BindView(R.id.st_attentionCount)
    SuperTextView stAttentionCount;
    @BindView(R.id.st_userName)
    SuperTextView stUserName;
    @BindView(R.id.st_address)
    SuperTextView stAddress;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout tabLayout;
    //指定标题数组
    private String[] tabTitles = {"文章", "动态"};
    /**
     * fragments and titles are parallel lists handed to MyPagerAdapter; entry i of each belongs to
     * page i.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    private MyPagerAdapter pagerAdapter;
    /**
     * This is the id of the member being shown. It is passed to both fragments and to every
     * request, and it is compared with the stored "user_id" to detect the viewer's own page.
     */
    private String memberId;
    /**
     * It starts as an empty LoginBody rather than null, so the click handler can call its getters
     * before the first response arrives. Each successful load replaces the whole object.
     */
    private LoginBody memberInfo = new LoginBody();


    /**
     * 加载个人信息
     */
    private void loadMemberInfo() {
        // The body carries both the viewed member's id and the viewer's stored "user_id".
        HttpClient.Builder.createJava().getMemberHomepageDetail(SPUtils.getInstance().getString("token"),
                JsonUtils.memberCurrentBody(memberId, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<LoginBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<LoginBody> bodyBaseInfo) {
                        // Only code 200 updates the page. Other codes, like errors, leave whatever
                        // was shown before.
                        if (bodyBaseInfo.getCode() == 200) {
                            memberInfo = bodyBaseInfo.getData();
                            // Follow flags "1", "-1" and "2" choose the follow button text, and
                            // any other value leaves it unchanged. The same three strings choose
                            // the request in the st_attention click branch.
                            switch (memberInfo.getMemberFollowFlag()) {
                                case "1":
                                    stAttention.setText("已关注");
                                    break;
                                case "-1":
                                    stAttention.setText("+ 关注");
                                    break;
                                case "2":
                                    stAttention.setText("互相关注");
                                    break;
                            }
                            // Friend flags "-1", "1" and "3" choose the friend button text. The
                            // st_makeFriends click uses the same codes: "-1" opens the request
                            // screen, "1" opens chat and "3" only shows a toast.
                            switch (memberInfo.getMemberFriendFlag()) {
                                case "-1":
                                    stMakeFriends.setText("加好友");
                                    break;
                                case "1":
                                    stMakeFriends.setText("聊一聊");
                                    break;
                                case "3":
                                    stMakeFriends.setText("已申请");
                                    break;
                            }
                            // A non-empty remark name is shown instead of the nickname. For
                            // example, remark "A" with nickname "B" shows "A", while an empty
                            // remark shows "B".
                            if (!TextUtils.isEmpty(bodyBaseInfo.getData().getRemarkName())) {
                                stUserName.setText(bodyBaseInfo.getData().getRemarkName());
                            } else {
                                stUserName.setText(bodyBaseInfo.getData().getNickName());
                            }
                            // Province and city are joined with two spaces between them.
                            stAddress.setText(memberInfo.getProvinceName() + "  " + memberInfo.getCityName());
                            stFansCount.setText("粉丝    " + memberInfo.getFansCount());
                            stAttentionCount.setText("关注    " + memberInfo.getFollowCount());
                            // The avatar URL is the secure CDN prefix followed by the member's
                            // head image path.
                            ImageUtils.loadImageByType(PersonalHomepageActivity.this, UrlContants.cdnUrlSecure + memberInfo.getHeadImg(), civUserHeader, 2);
                            String dynamicsCount = memberInfo.getDynamicsCount();
                            String newsCount = memberInfo.getNewsCount();
                            // These replace the plain titles set in initViews with counts. For
                            // example, newsCount "5" and dynamicsCount "3" give tab 0 "文章 5" and
                            // tab 1 "动态 3".
                            tabLayout.getTitleView(0).setText("文章 " + newsCount);
                            tabLayout.getTitleView(1).setText("动态 " + dynamicsCount);
                        }
                    }

                    // A failed load shows nothing and keeps the labels and memberInfo from the
                    // last successful load.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initViews() {
        // The tab strip is made at least as wide as the screen.
        tabLayout.setMinimumWidth(ScreenUtils.getScreenWidth());
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        // Both fragments receive memberId through their constructors, so memberId must already be
        // read from the intent when this method runs.
        PersonHomeNewsFragment newsFragment = new PersonHomeNewsFragment(memberId);
        PersonHomeDynamicFragment dynamicFragment = new PersonHomeDynamicFragment(memberId);

        fragments.add(newsFragment);
        fragments.add(dynamicFragment);

        //设置切换标题
        for (int i = 0; i < tabTitles.length; i++) {
            titles.add(tabTitles[i]);
        }
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), this, fragments, titles);
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewpager);
        // The first tab is marked and styled as selected here by hand, because the listener added
        // below reacts only to later page changes, not to the page already showing.
        tabLayout.onPageSelected(0);
        tabLayout.getTitleView(0).setTextSize(14);
        tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabTitles.length; i++) {
                    if (position == i) {
                        tabLayout.getTitleView(i).setTextSize(14);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tabLayout.getTitleView(i).setTextSize(12);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //如果是自己的主页，就隐藏底部按钮
        if (SPUtils.getInstance().getString("user_id").equals(memberId)) {
            llMain.setVisibility(View.GONE);
        } else
            llMain.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        statusBarEnabled = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page reloads on every resume, not only on first open, so changes made on
        // DataSetActivity, FriendsValidationActivity or ChatActivity show up on return.
        loadMemberInfo();
    }

    @OnClick({R.id.iv_back, R.id.st_attention, R.id.st_makeFriends, R.id.iv_whiteFold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_whiteFold:
                // Both flags must have arrived from a successful load; until then the tap is
                // ignored.
                if (memberInfo.getMemberFollowFlag() == null || memberInfo.getMemberFriendFlag() == null) {
                    break;
                }
                // When the viewer neither follows nor is friends with the member (both flags
                // "-1"), only an action sheet is shown. Picking its title entry sends a report
                // about memberId from the viewer, with category "6".
                if (memberInfo.getMemberFollowFlag().equals("-1") && memberInfo.getMemberFriendFlag().equals("-1")) {
                    AlertView alertView = new AlertView(getResources().getText(R.string.report).toString(), null, getResources().getString(R.string.cancel), null, null, this, AlertView.Style.ActionSheet, (o, position) -> {
                        if (position == AlertView.TITLE_POSITION) {
                            CommonUtils.report(this, memberId, SPUtils.getInstance().getString("user_id"), memberId, "6");
                        }
                    }).setCancelable(true);
                    alertView.show();
                } else {
                    // Otherwise DataSetActivity receives simplified flags: friend "3" collapses to
                    // "-1" and follow "2" collapses to "1". For example, follow "2" with friend
                    // "3" sends followFlag "1" and friendFlag "-1", and an unlisted value sends no
                    // extra.
                    Intent intent = new Intent(this, DataSetActivity.class);
                    switch (memberInfo.getMemberFriendFlag()) {
                        case "-1":
                            intent.putExtra("friendFlag", "-1");
                            break;
                        case "3":
                            intent.putExtra("friendFlag", "-1");
                            break;
                        case "1":
                            intent.putExtra("friendFlag", "1");
                            break;
                    }
                    switch (memberInfo.getMemberFollowFlag()) {
                        case "-1":
                            intent.putExtra("followFlag", "-1");
                            break;
                        case "1":
                            intent.putExtra("followFlag", "1");
                            break;
                        case "2":
                            intent.putExtra("followFlag", "1");
                            break;
                    }
                    intent.putExtra("memberId", memberId);
                    startActivity(intent);
                }
                break;
            case R.id.st_attention:
                // Follow "-1" sends a follow request, while "1" and "2" both send a cancel. A null
                // flag, before the first load, does nothing.
                if (memberInfo.getMemberFollowFlag() != null) {
                    switch (memberInfo.getMemberFollowFlag()) {
                        case "-1":
                            HttpClient.Builder.createJava().commitMemberFollow(SPUtils.getInstance().getString("token"),
                                    JsonUtils.attentionPersonBody(memberId, SPUtils.getInstance().getString("user_id")))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<BaseInfo>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(BaseInfo baseInfo) {
                                            // On success the text is changed at once and
                                            // loadMemberInfo then fetches the server's actual
                                            // flag, which may turn out to be "2" rather than "1".
                                            // The server message is toasted whatever the code.
                                            if (baseInfo.getCode() == 200) {
                                                stAttention.setText("已关注");
                                                loadMemberInfo();
                                            }
                                            ToastUtils.showShort(baseInfo.getMsg());
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Any transport or parsing failure gets the same
                                            // generic network-error toast and leaves the button
                                            // text alone.
                                            ToastUtils.showShort("网络异常，请稍后重试");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                            break;
                        case "1":
                            HttpClient.Builder.createJava().cancelMemberFollow(SPUtils.getInstance().getString("token"),
                                    JsonUtils.attentionPersonBody(memberId, SPUtils.getInstance().getString("user_id")))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<BaseInfo>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(BaseInfo baseInfo) {
                                            if (baseInfo.getCode() == 200) {
                                                // After cancelling, the button shows the
                                                // not-following text until the reload brings the
                                                // server's new flag.
                                                stAttention.setText("+ 关注");
                                                loadMemberInfo();
                                            }
                                            ToastUtils.showShort(baseInfo.getMsg());
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtils.showShort("网络异常，请稍后重试");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                            break;
                        case "2":
                            // A mutual follow is cancelled with the same request and body as a
                            // one-way follow.
                            HttpClient.Builder.createJava().cancelMemberFollow(SPUtils.getInstance().getString("token"),
                                    JsonUtils.attentionPersonBody(memberId, SPUtils.getInstance().getString("user_id")))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<BaseInfo>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(BaseInfo baseInfo) {
                                            if (baseInfo.getCode() == 200) {
                                                stAttention.setText("+ 关注");
                                                loadMemberInfo();
                                            }
                                            ToastUtils.showShort(baseInfo.getMsg());
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtils.showShort("网络异常，请稍后重试");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                            break;
                    }
                }
                break;
            case R.id.st_makeFriends:
                //请求添加好友
                if (memberInfo.getMemberFriendFlag() != null) {
                    switch (memberInfo.getMemberFriendFlag()) {
                        case "-1":
                            // FriendsValidationActivity is given the target member's id under
                            // "friendMemberId".
                            Intent intent = new Intent(this, FriendsValidationActivity.class);
                            intent.putExtra("friendMemberId", memberId);
                            startActivity(intent);
                            break;
                        case "1":
                            if (memberInfo == null) {
                                return;
                            }
                            Intent intent1 = new Intent(this, ChatActivity.class);
                            //启动
                            intent1.putExtra("memberId", "" + memberId);
                            intent1.putExtra("nickName", "" + memberInfo.getNickName());
                            ActivityUtils.startActivity(intent1);
                            break;
                        case "3":
                            // An already pending request only gets a long toast, and no new
                            // request is sent.
                            ToastUtils.showLong("好友已经在申请中..");
                            break;
                    }


                }

                break;

        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Binding and reading memberId must both come before initViews(), which uses the bound tab
        // views and passes memberId to the fragments and the own-page check.
        ButterKnife.bind(this);
        memberId = getIntent().getStringExtra("memberId");
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_homepage;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. If GSYVideoManager.backFromWindowFull(this) returns true the activity stays
        // open; otherwise it finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
