/*
 * Binds feed posts: author avatar, nickname, gender icon, age, title, picture banner, publish date
 * and comment count. Tapping the row opens the post's detail screen, and tapping a banner page
 * previews all of the post's pictures. The single banner field points at the banner of the most
 * recently bound row. Attaching to and detaching from the RecyclerView start and stop autoplay on
 * that banner only. Rows are marked not recyclable, so each bound view holder stays with its row.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.GlideImageLoader;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.SearchHotDynamicsInfoBody;
import com.solbedor.yunzhuang.ui.activities.community.circle.DynamicDetailsActivity;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SeeMoreOriginalAdapter extends BaseQuickAdapter<SearchHotDynamicsInfoBody.RecordsBean, BaseViewHolder> {

    /**
     * Shared by all rows; it is cleared and refilled with the current post's full picture URLs
     * before being given to the banner.
     */
    private List<String> pictureUrls = new ArrayList<>();
    /**
     * Refilled on each banner tap with the tapped post's picture URLs, then passed to the preview.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private Banner banner;
    private SearchHotDynamicsInfoBody.RecordsBean currentRecord;

    public SeeMoreOriginalAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The banner stays null until convert has run at least once.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, SearchHotDynamicsInfoBody.RecordsBean item) {
        // Marking the holder not recyclable keeps RecyclerView from moving it to another position,
        // so each row's banner keeps its own post's pictures.
        helper.setIsRecyclable(false);
        currentRecord = item;
        CircleImageView mUserHeader = helper.getView(R.id.civ_userHeader);
        SuperTextView mUserNick = helper.getView(R.id.st_userName);
        ImageView mUserSex = helper.getView(R.id.iv_userSex);
        SuperTextView mUserAge = helper.getView(R.id.st_userAge);
        banner = helper.getView(R.id.banner);
        SuperTextView mTitle = helper.getView(R.id.st_title);
        SuperTextView mDate = helper.getView(R.id.st_date);
        SuperTextView mDetails = helper.getView(R.id.st_commentNumber);
        LinearLayout mMainLayout = helper.getView(R.id.ll_mainLayout);
        // 头像
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getMemberHeadImg(), mUserHeader, 2);
        mUserNick.setText(item.getMemberNickName());
        // 0 selects community_icon_nan_default; 1 and every other value fall through to
        // community_icon_nv_default.
        switch (item.getMemberGender()) {
            case 0:
                mUserSex.setImageResource(R.mipmap.community_icon_nan_default);
                break;
            case 1:
            default:
                mUserSex.setImageResource(R.mipmap.community_icon_nv_default);
                break;
        }

        mTitle.setText(item.getTitle());

        // -1 marks no age; INVISIBLE keeps the view's space in the layout. An age of 25 shows
        // "25岁".
        if (item.getMemberAge() != -1) {
            mUserAge.setText(item.getMemberAge() + "岁");
            mUserAge.setVisibility(View.VISIBLE);
        } else {
            mUserAge.setVisibility(View.INVISIBLE);
        }

        // With no pictures, the banner's autoplay is only stopped; images it was given earlier are
        // not replaced.
        if (item.getPictureList().size() > 0) {
            if (pictureUrls.size() > 0) {
                pictureUrls.clear();
            }

            for (int i = 0; i < item.getPictureList().size(); i++) {
                pictureUrls.add(UrlContants.cdnUrlSecure + item.getPictureList().get(i).getPath());
            }

            //设置banner样式
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            // 设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            // 设置自动轮播
            banner.isAutoPlay(true);
            // 设置轮播时间
            banner.setDelayTime(3000);
            // 设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.CENTER);
            //设置图片集合
            banner.setImages(pictureUrls);
            banner.start();
        } else {
            banner.stopAutoPlay();
        }

        try {
            // Posts from today show the last eight characters and others the first ten; for a
            // value like yyyy-MM-dd HH:mm:ss, these are the time and the date. A null or too-short
            // string throws, and the catch blanks the date.
            if (TimeUtils.isToday(item.getPublishTime())) {
                mDate.setText(item.getPublishTime().substring(item.getPublishTime().length() - 8));
            } else {
                mDate.setText(item.getPublishTime().substring(0, 10));
            }
        } catch (Exception e) {
            mDate.setText("");
        }

        // For example, 5 comments show "5评论".
        mDetails.setText(item.getCommentCount() + "评论");

        // The listener rebuilds the URL list from this row's item at tap time and opens the
        // preview at the tapped page index.
        banner.setOnBannerListener(position -> {
            if (bannerUrls.size() > 0) {
                bannerUrls.clear();
            }

            // An empty or null picture list makes the tap do nothing beyond clearing bannerUrls.
            if (item.getPictureList() != null) {
                if (item.getPictureList().size() > 0) {
                    for (int i = 0; i < item.getPictureList().size(); i++) {
                        bannerUrls.add(UrlContants.cdnUrlSecure + item.getPictureList().get(i).getPath());
                    }
                    ImageUtils.previewImages(mContext, position, bannerUrls);
                }
            }
        });

        mMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                // The post id is passed as a String extra under the key "id".
                intent.putExtra("id", item.getId() + "");
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
