/*
 * Shows a settings screen for a contact, reached with the member's id and nickname as intent
 * extras, where the user can edit the remark name, open the member's details, report the member,
 * stop following them or delete them as a friend. Taps on the five action rows all arrive at
 * onViewClicked, which switches on the view id. Remark editing runs as a child activity whose
 * result updates the shown name. Unfollow and unfriend first ask for confirmation, then send a
 * request on an IO thread and handle the reply on the main thread, closing the screen when the
 * server answers with code 200.
 */
package com.solbedor.yunzhuang.ui.activities.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PopUpUtils;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DataSetActivity extends BaseNormalTitleActivity {
    @BindView(R.id.ll_show_pop)
    LinearLayout ll_show_pop;
    @BindView(R.id.st_setRemark)
    SuperTextView stSetRemark;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.st_details)
    SuperTextView stDetails;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.st_report)
    SuperTextView stReport;
    @BindView(R.id.st_unFollow)
    SuperTextView stUnFollow;
    @BindView(R.id.st_unFriend)
    SuperTextView stUnFriend;

    @BindView(R.id.st_nickName)
    SuperTextView stNickName;
    /**
     * Read from the intent extra of the same name and passed to every request and child screen
     * started here; null if the extra is absent.
     */
    private String memberId;
    /**
     * Starts empty but is overwritten from the intent in initData, and again by a remark result.
     */
    private String nickName = "";
    private String placeholderId = "-1";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_data_set;
    }

    /**
     * Binds the views before touching stNickName, which would otherwise still be null here.
     */
    @Override
    protected void initData(Bundle bundle) {
        ButterKnife.bind(this);
        memberId = getIntent().getStringExtra("memberId");
        nickName = getIntent().getStringExtra("nickName");
        setTitleBold("设置好友信息", true);
        // Concatenating with "" turns a null nickName into the text "null" instead of passing null
        // to setText.
        stNickName.setText("" + nickName);
        setContentBackground(R.color.theme_gray);
        initExtras();
    }

    /**
     * Only the result code is checked, not the request code; a result of 10002 carries the new
     * remark in the nickName extra, which replaces both the field and the shown text so a later
     * remark edit starts from it.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10002){
            nickName = data.getStringExtra("nickName");
            stNickName.setText(nickName);
        }
    }

    /**
     * Binds again once the base class's onCreate has returned, reassigning the same view fields.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initExtras() {

    }

    /**
     * The ids listed here must match the cases below; the binding class attaches this method to
     * exactly these five views.
     */
    @OnClick({R.id.st_setRemark, R.id.st_details, R.id.st_report, R.id.st_unFollow, R.id.st_unFriend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_setRemark:
                // Started for a result with request code 10001 so onActivityResult can pick up the
                // edited name; the current nickName is passed as the starting value.
                Intent intent = new Intent(DataSetActivity.this, SetRemarkActivity.class);
                intent.putExtra("memberId", memberId);
                intent.putExtra("nickName", nickName);
                startActivityForResult(intent, 10001);
                break;
            case R.id.st_details:
                // Opened without waiting for a result; the details page receives only the member
                // id.
                Intent intent1 = new Intent(this,PersonalDetailsActivity.class);
                intent1.putExtra("memberId",memberId);
                startActivity(intent1);
                break;
            case R.id.st_report:
                // The sheet has only a cancel entry and no other buttons. The report page opens
                // only when its title is tapped, with the fixed type "6" and this
                // member's id.
                new AlertView(getResources().getText(R.string.report).toString(), null,
                        getResources().getString(R.string.cancel), null, null, DataSetActivity.this,
                        AlertView.Style.ActionSheet, (o, position) -> {
                    if(position == AlertView.TITLE_POSITION) {
                        JumpUtil.openReport(this, "6", memberId, "");
                    }
                    }).setCancelable(true).show();

                break;
            case R.id.st_unFollow:
                new AlertView(getResources().getString(R.string.sure_no_attention), null,
                        getResources().getString(R.string.cancel), null,
                        new String[]{getResources().getString(R.string.sure)}, DataSetActivity.this,
                        AlertView.Style.ActionSheet, (o, position) -> {
                    // Position 0 is the only entry in the others array, the confirm button; cancel
                    // and any other position send nothing. The reply goes to UnfollowObserver,
                    // which closes this screen on code 200.
                    if(position == 0) {
                        // This body builder takes memberId first and the current user's id second.
                        // friendsMemberFriendBody below takes them in the opposite order, so each
                        // call keeps its own order.
                        HttpClient.Builder.createRelease().cancelMemberFollow(SPUtils.getInstance().getString("token"),
                                JsonUtils.attentionPersonBody(memberId, SPUtils.getInstance().getString("user_id")))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new UnfollowObserver(this));
                    }
                }).setCancelable(true).show();
                break;
            case R.id.st_unFriend:
                // Shows the delete confirmation anchored to ll_show_pop; the request is sent only
                // from onDelete, after the user confirms.
                PopUpUtils.showDelPopup(this, ll_show_pop, new PopUpUtils.DelCallBack() {
                            @Override
                            public void onDelete() {
                                HttpClient.Builder.createRelease().deleteFriend(SPUtils.getInstance().getString("token"),
                                        JsonUtils.friendsMemberFriendBody(SPUtils.getInstance().getString("user_id"), memberId))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<BaseInfo>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(BaseInfo baseInfo) {
                                                // The server's message is shown whether or not the
                                                // code is 200, so a refused deletion still shows the
                                                // server's reason, while success also closes the
                                                // screen.
                                                if (baseInfo.getCode() == 200) {
                                                    finish();
                                                }
                                                ToastUtils.showShort(baseInfo.getMsg());
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // Any error on the stream shows a fixed
                                                // service-error text instead of the exception's
                                                // message, unlike UnfollowObserver.
                                                ToastUtils.showShort(R.string.service_error);
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }
                        });
                break;
        }
    }

}
