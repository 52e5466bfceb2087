/*
 * Collects a reason for ending a distributor relationship and sends the cancellation. The record
 * comes from the mRecordsBean intent extra read in initData. Confirming checks the reason and the
 * record, asks again in a dialog, and only then calls cancelDistribution. On success it posts an
 * ItemFxPositionEntityModel carrying the mPosition extra so MyDistributionActivity can update that
 * row, then closes; the withdraw button closes without sending anything.
 */
package com.solbedor.yunzhuang.ui.activities.distribution;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.itemevent.ItemFxPositionEntityModel;
import com.solbedor.yunzhuang.model.fxmodel.response.QueryRespondentEntityModel;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.PushToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ReasonApplicationActivity extends BaseNormalTitleActivity {

    @BindView(R.id.mEdtReason)
    EditText mEdtReason;
    @BindView(R.id.mWithdraw)
    SuperTextView mWithdraw;
    @BindView(R.id.mConfirmApplication)
    SuperTextView mConfirmApplication;
    private QueryRespondentEntityModel.RecordsBean recordsBean;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("申请理由");
        ButterKnife.bind(this);
        // Stays null if the caller passed no mRecordsBean extra; the confirm handler checks for
        // that before any request.
        recordsBean = (QueryRespondentEntityModel.RecordsBean) getIntent().getSerializableExtra("mRecordsBean");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_reason_application;
    }

    @OnClick({R.id.mConfirmApplication, R.id.mWithdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mConfirmApplication:
                // A reason made only of spaces counts as empty because the text is trimmed first.
                if (TextUtils.isEmpty(mEdtReason.getText().toString().trim())) {
                    PushToast.getInstance().show("", "请输入解除分销理由");
                    return;
                }
                if (recordsBean == null) {
                    PushToast.getInstance().show("", "数据请求异常");
                    return;
                }
                // The request is sent only from the positive button; the negative button does
                // nothing beyond the dialog's own dismissal.
                new AlertDialog.Builder(ReasonApplicationActivity.this)
                        .setTitle("确认要解除分销员吗")
                        .setMessage("取消分销后，您将不能再分销该人员，分销员列表也会将该人员删除。")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancelDistribution(mEdtReason.getText().toString().trim());
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
                break;
            case R.id.mWithdraw:
                finish();
                break;
        }
    }

    private void cancelDistribution(String cancelReason) {
        // Sends the trimmed reason and four ids from the record, each turned into a string, with
        // the stored token; the response is handled on the main thread.
        HttpClient.Builder.createRelease().
                relieveShopDistributionRequest(SPUtils.getInstance().getString("token"),
                        JsonUtils.commitFxRemarkBody(cancelReason, recordsBean.distributionShopId + "", recordsBean.requestShopkeeperMemberId + "", recordsBean.shopId + ""
                                , recordsBean.shopkeeperMemberId + "")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver(this, "", true) {

            @Override
            public void onSuccess(Object data, String message) {
                try {
                    ItemFxPositionEntityModel itemFxPositionEntityModel = new ItemFxPositionEntityModel();
                    itemFxPositionEntityModel.title = "解除分销员关系成功";
                    // Falls back to 0 when the extra is absent, in which case the list screen
                    // updates its first row.
                    itemFxPositionEntityModel.position = getIntent().getIntExtra("mPosition", 0);
                    // Posted before finish so that the list screen, still registered, updates the
                    // row as this screen closes; finish runs only if building and posting the
                    // event did not throw.
                    EventBus.getDefault().post(itemFxPositionEntityModel);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
