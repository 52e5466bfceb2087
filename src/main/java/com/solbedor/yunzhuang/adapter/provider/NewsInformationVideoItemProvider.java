/*
 * Binds a news record into a video row (view type 200). The row shows view and comment counts, a
 * title that opens the details screen, and an embedded SampleCoverVideoPlayer. The player is
 * tagged with a fixed tag and the row's adapter position, then lazily set up with the record's
 * video address. Setup is skipped while the current player is in playing state. The player's title
 * and back button are hidden, and the fullscreen button is rewired to the row's player on every
 * bind.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.NewsListBody;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationDetailsActivity;
import com.solbedor.yunzhuang.widgets.player.SampleCoverVideoPlayer;

public class NewsInformationVideoItemProvider extends BaseItemProvider<NewsListBody.RecordsBean, BaseViewHolder> {

    private final Filter filter;

    public NewsInformationVideoItemProvider(Filter filter) {
        this.filter = filter;
    }

    @Override
    public int viewType() {
        return 200;
    }

    @Override
    public int layout() {
        return R.layout.homepage_news_recommended_video;
    }

    @Override
    public void convert(BaseViewHolder helper, final NewsListBody.RecordsBean data, int position) {
        SuperTextView videoTitle = helper.getView(R.id.st_videoTitle);
        SampleCoverVideoPlayer videoPlayer = helper.getView(R.id.gs_video);
        SuperTextView hits = helper.getView(R.id.st_hits);
        SuperTextView st_commentCount = helper.getView(R.id.st_commentCount);
        ConstraintLayout mainLayout = helper.getView(R.id.cl_mainLayout);

        hits.setText("" + data.getViewCount());
        // Unlike the text rows, the comment count here has no 评 suffix.
        st_commentCount.setText("" + data.getCommentCount());

        videoTitle.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, InformationDetailsActivity.class);
            // This handler tests collectionId, not newsId. When collectionId is positive it sends
            // newsId, and otherwise it sends getId().
            if (data.collectionId > 0) {
                intent.putExtra("informationlist_id", String.valueOf(data.newsId));
            } else {
                intent.putExtra("informationlist_id", String.valueOf(data.getId()));
            }
            ActivityUtils.startActivity(intent);
        });
        videoTitle.setText(data.getTitle());

        videoPlayer.setPlayTag("NewsRecommendedAdapter");
        // Uses the holder's current adapter position rather than the position argument.
        videoPlayer.setPlayPosition(helper.getAdapterPosition());
        // The address is set up only when the player is not in playing state, so rebinding does
        // not replace the source of a video that is playing.
        if (!videoPlayer.getCurrentPlayer().isInPlayingState()) {
            // A marked address is used whole. Any other address gets the secondary CDN base, not
            // the secure one used for the cover images.
            if (isOssUrl(data.getCoverVedios())) {
                videoPlayer.setUpLazy(data.getCoverVedios(), true, null, null, "");
            } else {
                videoPlayer.setUpLazy(UrlContants.cdnUrlSecondary + data.getCoverVedios(), true, null, null, "");
            }
        }
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // A new listener is attached on each bind, so fullscreen always acts on the player of the
        // row being shown.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(mContext, false, true);
            }
        });
        // These player options are reapplied on every bind, because the view may be recycled from
        // another row.
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
    }

    /**
     * Same marker check as in the text-and-image row. A null address throws NullPointerException.
     */
    private boolean isOssUrl(String cover) {
        if (cover.contains("yzw-oss")) {
            return true;
        } else {
            return false;
        }
    }
}
