/*
 * Shows a shop's three rating scores, each as a text value and a progress bar. initData binds the
 * views and reads the shop id and name from the launching intent. It then sets the title and calls
 * loadEvaluation. That method fetches the shop detail on an IO thread and fills the six views on
 * the main thread when the response code is 200. The views must be bound before loadEvaluation
 * runs, because onNext writes to them.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.ShopQueryDetailInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.MathUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class StoreEvaluateActivity extends BaseNormalTitleActivity {

    @BindView(R.id.progressBarI)
    ProgressBar progressBarI;
    @BindView(R.id.st_evaluateI)
    SuperTextView stEvaluateI;
    @BindView(R.id.progressBarII)
    ProgressBar progressBarII;
    @BindView(R.id.st_evaluateII)
    SuperTextView stEvaluateII;
    @BindView(R.id.progressBarIII)
    ProgressBar progressBarIII;
    @BindView(R.id.st_evaluateIII)
    SuperTextView stEvaluateIII;

    /**
     * Read with getIntExtra and a default of 0, so a launcher must put an int under "shopId". If
     * the extra is missing, 0 is still sent in the request.
     */
    private int shopId;
    private String shopName;

    private void loadEvaluation() {
        // The token comes from shared preferences, and the id goes into the request body in string
        // form. The subscription is handed to addDisposable, which keeps it with the other
        // subscriptions the base class collects.
        HttpClient.Builder.createRelease()
                .queryShopDetail(SPUtils.getInstance().getString("token"), JsonUtils.memberInfoIdBody(String.valueOf(shopId)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<ShopQueryDetailInfoBody>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);

            }

            @Override
            public void onNext(BaseInfo<ShopQueryDetailInfoBody> shopQueryDetailInfoBodyBaseInfo) {

                // Any code other than 200 leaves the views at their layout defaults, and onError
                // and onComplete do nothing either.
                if (shopQueryDetailInfoBodyBaseInfo.getCode() == 200) {
                    ShopQueryDetailInfoBody.ShopScoreStatsVOBean shopScoreStatsVOBean =  shopQueryDetailInfoBodyBaseInfo.getData().getShopScoreStatsVO();
                    stEvaluateI.setText(shopScoreStatsVOBean.getLogisticScore());
                    stEvaluateII.setText(shopScoreStatsVOBean.getServiceScore());
                    stEvaluateIII.setText(shopScoreStatsVOBean.getGoodsDescScore());
                    // Each score string is multiplied by "10" and then turned into an int for the
                    // bar, so a score of "4.8" gives a progress of 48.
                    progressBarI.setProgress(MathUtils.multiply(shopScoreStatsVOBean.getLogisticScore(),"10").intValue());
                    progressBarII.setProgress(MathUtils.multiply(shopScoreStatsVOBean.getServiceScore(),"10").intValue());
                    progressBarIII.setProgress(MathUtils.multiply(shopScoreStatsVOBean.getGoodsDescScore(),"10").intValue());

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
        return R.layout.activity_store_evaluate;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        shopId = getIntent().getIntExtra("shopId", 0);
        // When the "shopname" extra is absent, the name falls back to an empty string and the bold
        // title is empty.
        shopName = getIntent().getExtras().getString("shopname", "");
        setTitleBold(shopName,true);


        // Runs last so that the bindings and shopId are in place before the request starts.
        loadEvaluation();
    }
}
