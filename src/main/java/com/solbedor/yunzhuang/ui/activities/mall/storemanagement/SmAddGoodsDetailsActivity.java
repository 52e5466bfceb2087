/*
 * Edits the goods details in a web editor page. initData reads the existing details and loads the
 * editor; when the page finishes loading, those details are passed into it through a JavaScript
 * call. Save reads the content back, posts it as an event over EventBus, and closes the screen.
 */
package com.solbedor.yunzhuang.ui.activities.mall.storemanagement;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.JavaScriptBuild;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.SmAddGoodsDetailsEvent;
import com.solbedor.yunzhuang.util.WebUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 富文本编辑商品详情：在商品编辑器页面里编辑，保存时把内容作为 SmAddGoodsDetailsEvent 发给添加/编辑商品页面。
 * The screen that opens it passes the current details as the "goodsDetails" extra.
 */
public class SmAddGoodsDetailsActivity extends BaseNormalTitleActivity {

    @BindView(R.id.webView)
    WebView webView;

    private String goodsDetails;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sm_add_goods_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("商品详情", true);
        setRightButtonText(getResources().getString(R.string.save));
        // Saving relies on the editor page's getGoodsDetails function.
        rightButton.setOnClickListener(v -> saveGoodsDetails());
        goodsDetails = getIntent().getStringExtra("goodsDetails");
        initWebView();
    }

    private void initWebView() {
        WebUtils.initWebView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 编辑器加载完成后填入已有的商品详情
                if (!TextUtils.isEmpty(goodsDetails)) {
                    // Runs only after the page has loaded, because the editor's setGoodsDetails
                    // function has to exist first. Empty details are not sent.
                    view.evaluateJavascript(JavaScriptBuild.buildJsCall("setGoodsDetails", goodsDetails), result -> {
                    });
                }
            }
        });
        webView.loadUrl(UrlContants.goodsEditorUrl);
    }

    /**
     * Reads the edited content back from the page. evaluateJavascript hands over the function's
     * return value JSON-encoded, so it is decoded before it is posted.
     */
    private void saveGoodsDetails() {
        webView.evaluateJavascript("getGoodsDetails()", value -> {
            // The page returns its value JSON-encoded. An empty value or the literal null both end
            // up as "", and a quoted string is unwrapped to its text.
            Object text = TextUtils.isEmpty(value) ? null : JSON.parse(value);
            SmAddGoodsDetailsEvent event = new SmAddGoodsDetailsEvent();
            event.setText(text == null ? "" : text.toString());
            EventBus.getDefault().post(event);
            // finish runs inside the callback, so the screen stays open until the value has been
            // read and posted.
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView before the activity is torn down.
            webView.destroy();
        }
        super.onDestroy();
    }
}
