/*
 * Binds one message-list row that shows a post's text, the author avatar and either an image grid
 * or a video cover. convert parses the record's detail JSON into a TargetDetail, takes the first
 * target's avatar, text and comma-separated picture list, then chooses the layout by target type.
 * Type 2 fills the grid and opens a preview on tap, and type 9 loads the cover asynchronously and
 * sizes the video area once the bitmap arrives. A tag on the video layout lets a late bitmap
 * callback tell whether the row still shows the same cover.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.found.gridview.MeisoonImageAdapter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.TargetDetail;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.model.response.MessageListBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.util.UIBindUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Providers are told apart by their view type in a multi-type adapter; this one handles message
 * records.
 */
public class NcCircleProvider extends BaseItemProvider<MessageListBody.RecordsBean, BaseViewHolder> {
    @Override
    public int viewType() {
        // Returns 200, the key the owning adapter uses to route message records to this provider.
        return 200;
    }

    @Override
    public int layout() {
        return R.layout.nc_details_header;
    }

    @Override
    public void convert(BaseViewHolder helper, final MessageListBody.RecordsBean data, int position) {
        // Any parse or bind failure is caught for the whole row, and the grid and video area are
        // then hidden.
        try {
            List<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> pictures;
            TargetDetail targetDetail;

            GridView gvImg = helper.getView(R.id.gv_img);
            TextView tvTitle = helper.getView(R.id.tv_titles);
            TextView tvImgContent = helper.getView(R.id.mTvImgContent);
            RelativeLayout rlVideo = helper.getView(R.id.rl_video);
            // Clearing the tag first means a cover load still running from this view's previous
            // record no longer matches, and its callback returns without changing the layout.
            rlVideo.setTag(null);
            RoundedImageView imgVideoCover = helper.getView(R.id.mImgVideoCover);
            CircleImageView imgUser = helper.getView(R.id.mImgUser);

            // The content is turned into a spannable with clickable topic spans, and
            // LinkMovementMethod is what lets taps on those spans reach them.
            tvTitle.setText(StringUtils.parseTopicSpannable(data.getContent()));
            //设置可点击
            tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
            String targetDetails = data.detail;
            pictures = new ArrayList<>();

            targetDetail = null;
            // An empty or null detail string leaves targetDetail null, so pictures stays empty and
            // neither the grid nor the cover gets images.
            if (!TextUtils.isEmpty(targetDetails)) {
                targetDetail = JSON.parseObject(targetDetails, TargetDetail.class);
            }
            //获取picture
            if (targetDetail != null) {
                List<TargetDetail.Target> targetDetailList = targetDetail.targetDetailList;
                if (targetDetailList != null && targetDetailList.size() > 0) {
                    // Only the first target is used, even when the list holds more.
                    TargetDetail.Target target = targetDetailList.get(0);

                    String picture = target.picture;
                    String memberHeadImg = target.memberHeadImg;
                    // The avatar and every picture path are relative and get the CDN prefix before
                    // loading.
                    ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + memberHeadImg, imgUser, 2);
                    tvImgContent.setText(target.text);

                    //显示图片
                    if (picture.contains(",")) {
                        String[] pstrings = picture.split(",");
                        for (int i = 0; i < pstrings.length; i++) {
                            pictures.add(new HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean(pstrings[i]));
                        }
                    } else {
                        pictures.add(new HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean(picture));
                    }
                }
            }

            // Only types 2 and 9 change the layout.
            switch (data.getTargetType()) {
                case 2:
                    gvImg.setVisibility(View.VISIBLE);
                    rlVideo.setVisibility(View.GONE);
                    // With no pictures, the adapter and listener are cleared so a recycled grid
                    // does not show or open the previous row's images.
                    if (pictures.size() > 0) {
                        gvImg.setAdapter(new MeisoonImageAdapter(mContext, R.layout.item_nearby_shop_gv, pictures));
                        // The preview list is built once per bind. The tapped grid position then
                        // indexes it directly, as both follow the order of pictures.
                        final List<String> rowImageUrls = new ArrayList<>();
                        for (int i = 0; i < pictures.size(); i++) {
                            rowImageUrls.add(UrlContants.cdnUrlSecure + pictures.get(i).path);
                        }
                        gvImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                ImageUtils.previewImages(mContext, position, rowImageUrls);
                            }
                        });
                    } else {
                        gvImg.setAdapter(null);
                        gvImg.setOnItemClickListener(null);
                    }
                    break;
                case 9:
                    // For a video both areas start hidden; rlVideo appears only after the cover
                    // bitmap has loaded and the area has been sized.
                    gvImg.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);
                    if (pictures.size() > 0) {
                        //显示封面
                        final String coverUrl = UrlContants.cdnUrlSecure + pictures.get(0).path;
                        ImageUtils.loadImageByType(mContext, coverUrl, imgVideoCover, 1);
                        // The tag records which cover this bind expects, and the async callback
                        // checks it before touching the layout.
                        rlVideo.setTag(coverUrl);
                        Glide.with(mContext)
                                .asBitmap()
                                .load(coverUrl)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // If the view has been rebound to another record or to a
                                        // non-video row, the tag differs and the late bitmap is
                                        // ignored.
                                        if (!coverUrl.equals(rlVideo.getTag())) {
                                            return;
                                        }
                                        int width = resource.getWidth();
                                        int height = resource.getHeight();
                                        Log.d("tag>>> width ", "" + width);
                                        Log.d("tag>>> height ", "" + height);
                                        // The area is sized from the bitmap's pixel width and
                                        // height together with 66 dp converted to pixels, before
                                        // it is made visible.
                                        UIBindUtils.bindWidthHeight(rlVideo, width, height, UIUtil.dip2px(mContext, 66));
                                        rlVideo.setVisibility(View.VISIBLE);
                                    }
                                });

                        // The cover opens the vlog details for this record's target id, passed as
                        // a string, with 0 as the third argument.
                        imgVideoCover.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JumpUtil.openVlogDetails(mContext, "" + data.getTargetId(), 0);
                            }
                        });
                    }
                    break;
                // For any other type, the grid and video visibility are left as the recycled view
                // had them.
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The views are looked up again because the locals in the try block are out of scope
            // here.
            helper.getView(R.id.gv_img).setVisibility(View.GONE);
            helper.getView(R.id.rl_video).setVisibility(View.GONE);
        }
    }
}
