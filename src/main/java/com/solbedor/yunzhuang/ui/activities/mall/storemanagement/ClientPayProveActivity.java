/*
 * Displays a payment-proof picture. `initData` binds the view, reads the JSON list passed in the
 * `img` intent extra and loads the first entry's CDN image into `rivImg`.
 */
package com.solbedor.yunzhuang.ui.activities.mall.storemanagement;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

public class ClientPayProveActivity extends BaseNormalTitleActivity {

    @BindView(R.id.riv_img)
    RoundedImageView rivImg;
    private String imgJson;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_client_pay_prove;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing or malformed `img` extra, or an empty list, throws inside this block; the
        // stack trace is printed and the screen stays without an image.
        try {
            ButterKnife.bind(this);
            imgJson = getIntent().getStringExtra("img");
            // The title is set before parsing, so it still appears when the picture cannot be
            // loaded.
            setTitleBold("付款证明", true);
            // With a list of two entries, only the entry at index 0 is used. Its `getPath()` value
            // is appended to `cdnUrlSecure` to form the URL.
            List<MallPicturesInfoBody> list = JSON.parseArray(imgJson, MallPicturesInfoBody.class);
            // shows the first picture of the JSON list
            ImageUtils.loadImageByType(this, UrlContants.cdnUrlSecure + list.get(0).getPath(), rivImg, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
