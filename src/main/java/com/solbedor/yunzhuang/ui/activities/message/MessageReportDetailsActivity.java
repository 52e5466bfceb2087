/*
 * Shows a report-related notification. initData reads the message id and calls loadReportDetail,
 * which fetches the message detail and hands the result to RxObserver's onSuccess on the main
 * thread. There the greeting and content are set, then the JSON in the body's detail field is
 * parsed. Its first target decides the source-type label, the reason fields and which rows are
 * visible, depending on the message title and on whether the target's member nickname matches the
 * stored one. A MineNotificationRefresh event is posted at the end of every onSuccess call.
 */
package com.solbedor.yunzhuang.ui.activities.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.TargetDetail;
import com.solbedor.yunzhuang.model.events.MineNotificationRefresh;
import com.solbedor.yunzhuang.model.response.MessageDetailBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.type.ReportType;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageReportDetailsActivity extends BaseNormalTitleActivity {
    @BindView(R.id.st_startNickName)
    SuperTextView stStartNickName;
    @BindView(R.id.st_content)
    SuperTextView stContent;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_contenttype)
    LinearLayout llContenttype;
    @BindView(R.id.tv_report_name)
    SuperTextView tvReportName;
    @BindView(R.id.tv_report_type)
    SuperTextView tvReportType;
    @BindView(R.id.tv_report_content)
    SuperTextView tvReportContent;
    @BindView(R.id.tv_report_contenttype)
    SuperTextView tvReportContenttype;
    @BindView(R.id.tv_reason_type)
    SuperTextView tv_reason_type;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;

    private String messageId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleText("消息详情");

        // Null when the intent carries no "id" extra, and sent unchanged in the request body.
        messageId = getIntent().getStringExtra("id");

        initViews();
        loadReportDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    private void initViews() {
    }

    //举报详情
    private void loadReportDetail() {
        // Uses the same endpoint and request body as the plain message detail screen.
        HttpClient.Builder.createRelease().getMessageDetail(
                SPUtils.getInstance().getString("token"),
                JsonUtils.messageReceiverIdBody(messageId, SPUtils.getInstance().getString("user_id"))
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object response, String successMsg) {
                        // onSuccess receives the payload as Object; the cast assumes a
                        // MessageDetailBody and throws ClassCastException for any other type.
                        MessageDetailBody body = (MessageDetailBody) response;
                        stStartNickName.setText("尊敬的"+SPUtils.getInstance().getString("nickname")+",您好:");
                        stContent.setText(""+body.getContent());

                        // A null or empty detail skips every report field, leaving only the
                        // greeting and content filled, yet the refresh event below is still
                        // posted.
                        if (!TextUtils.isEmpty(body.detail)) {
                            TargetDetail targetDetail1 = JSON.parseObject(body.detail, TargetDetail.class);
                            if (targetDetail1 != null){
                                List<TargetDetail.Target> targets = targetDetail1.targetDetailList;
                                if (targets != null && targets.size() > 0) {
                                    // Only the first target is read; any further entries are
                                    // ignored.
                                    final TargetDetail.Target target = targets.get(0);
                                    // The first ReportType whose code equals reportSourceType sets
                                    // the label: three use fixed text and four use their
                                    // descriptions. An unmatched value leaves the label as it was.
                                    if (ReportType.DYNAMICS.getCode() == target.reportSourceType) {
                                        tvReportType.setText("- 美瞬");
                                    } else if (ReportType.VLOG_REPORT.getCode() == target.reportSourceType) {
                                        tvReportType.setText("- 微影");
                                    } else if (ReportType.NEWS.getCode() == target.reportSourceType) {
                                        tvReportType.setText("- 资讯");
                                    } else if (ReportType.ANSWER.getCode() == target.reportSourceType) {
                                        tvReportType.setText("- "+ReportType.ANSWER.getDescription());
                                    } else if (ReportType.SELLER.getCode() == target.reportSourceType) {
                                        tvReportType.setText("- "+ReportType.SELLER.getDescription());
                                    } else if (ReportType.ACTIVITY_PROJECT.getCode() == target.reportSourceType) {
                                        tvReportType.setText("- "+ReportType.ACTIVITY_PROJECT.getDescription());
                                    } else if (ReportType.HELP_PRO.getCode() == target.reportSourceType) {
                                        tvReportType.setText("- "+ReportType.HELP_PRO.getDescription());
                                    }


                                    // A title containing this text selects the report-feedback
                                    // layout; any other title uses the else branch, which reads
                                    // type and text instead.
                                    if (body.getTitle().contains("举报反馈")){
                                        llName.setVisibility(View.VISIBLE);
                                        llContenttype.setVisibility(View.VISIBLE);
                                        // The type and content rows appear only when the target's
                                        // member nickname equals the stored nickname, and even
                                        // then answer reports hide them.
                                        if (target.memberNickName.equals(SPUtils.getInstance().getString("nickname"))){
                                            ll_type.setVisibility(View.VISIBLE);
                                            ll_content.setVisibility(View.VISIBLE);

                                            if (ReportType.ANSWER.getCode() == target.reportSourceType) {//回答类型不显示 type、content
                                                ll_type.setVisibility(View.GONE);
                                                ll_content.setVisibility(View.GONE);
                                            }

                                        }else {
                                            ll_type.setVisibility(View.GONE);
                                            ll_content.setVisibility(View.GONE);
                                        }

                                        // This exact title also contains the text tested above, so
                                        // this check must follow the nickname branch to override
                                        // it. It hides name, type and content while the
                                        // content-type row stays visible.
                                        if ("被举报反馈".equals(body.getTitle())){//都隐藏
                                            llName.setVisibility(View.GONE);
                                            ll_type.setVisibility(View.GONE);
                                            ll_content.setVisibility(View.GONE);
                                        }


                                        // The texts are filled whether or not their rows are
                                        // visible, so visibility alone decides what is shown.
                                        tvReportName.setText("- "+target.targetMemberNickName);//用户昵称
                                        tvReportContent.setText("- "+target.reportSourceContent);  //用户内容

                                        tvReportContenttype.setText("- "+target.reason);

                                        // reasonType values 1 to 4 map to bracketed labels; any
                                        // other value leaves tv_reason_type unchanged.
                                        if (1== target.reasonType){
                                            tv_reason_type.setText("[色情骚扰]");
                                        }else if (2 == target.reasonType){
                                            tv_reason_type.setText("[垃圾广告]");
                                        }else if (3 == target.reasonType){
                                            tv_reason_type.setText("[恶意辱骂]");
                                        }else if (4 == target.reasonType){
                                            tv_reason_type.setText("[违法有害]");
                                        }


                                    }else {
                                        // Here target.type is matched against three codes and, on
                                        // a match, overwrites the label chosen from
                                        // reportSourceType; otherwise that earlier label remains.
                                        if (ReportType.DYNAMICS.getCode() == target.type) {
                                            tvReportType.setText("- 美瞬");
                                        } else if (ReportType.VLOG_REPORT.getCode() == target.type) {
                                            tvReportType.setText("- 微影");
                                        } else if (ReportType.NEWS.getCode() == target.type) {
                                            tvReportType.setText("- 资讯");
                                        }

                                        // targets.get(0) is the same element as target.
                                        tvReportContent.setText("- "+targets.get(0).text);
                                    }



                                }
                            }

                        }


                        // Posted on every onSuccess call, including when no detail was parsed.
                        MineNotificationRefresh bean = new MineNotificationRefresh();
                        EventBus.getDefault().post(bean);
                    }
                });
    }

    @Override
    protected int getContentLayoutId() {
        // The layout holds every id bound above, including the LinearLayout rows whose visibility
        // onSuccess toggles.
        return R.layout.activity_message_details_report;
    }


}
