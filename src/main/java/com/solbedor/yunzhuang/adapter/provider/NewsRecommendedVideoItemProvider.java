/*
 * Binds a hot-search news record into a video row. It uses view type 200 and the same layout as
 * the news video row. The row shows view and comment counts, a title that opens the details screen
 * with getId(), and an embedded player. The player is tagged with a fixed tag and the adapter
 * position, then lazily set up unless it is already in playing state. The video address is always
 * the secondary CDN base plus the record's value, with no full-address check. The title and back
 * button are hidden, and the fullscreen button is rewired on each bind.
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
import com.solbedor.yunzhuang.model.response.SearchHotNewsInfoBody;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationDetailsActivity;
import com.solbedor.yunzhuang.widgets.player.SampleCoverVideoPlayer;

public class NewsRecommendedVideoItemProvider extends BaseItemProvider<SearchHotNewsInfoBody.RecordsBean, BaseViewHolder> {

    private final Filter filter;

    public NewsRecommendedVideoItemProvider(Filter filter) {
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
    public void convert(BaseViewHolder helper, final SearchHotNewsInfoBody.RecordsBean data, int position) {
        SuperTextView videoTitle = helper.getView(R.id.st_videoTitle);
        SampleCoverVideoPlayer videoPlayer = helper.getView(R.id.gs_video);
        SuperTextView hits = helper.getView(R.id.st_hits);
        SuperTextView st_commentCount = helper.getView(R.id.st_commentCount);
        ConstraintLayout mainLayout = helper.getView(R.id.cl_mainLayout);
        hits.setText("" + data.getViewCount());
        st_commentCount.setText("" + data.getCommentCount());

        videoTitle.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, InformationDetailsActivity.class);
            // The id is sent as a string under informationlist_id, the same key the news rows use.
            intent.putExtra("informationlist_id", String.valueOf(data.getId()));
            ActivityUtils.startActivity(intent);
        });
        videoTitle.setText(data.getTitle());

        videoPlayer.setPlayTag("NewsRecommendedAdapter");
        // The holder's current adapter position is stored, not the position argument.
        videoPlayer.setPlayPosition(helper.getAdapterPosition());
        // The source is set up only when the player is not in playing state. This keeps a rebind
        // from resetting a video that is playing.
        if (!videoPlayer.getCurrentPlayer().isInPlayingState()) {
            videoPlayer.setUpLazy(UrlContants.cdnUrlSecondary + data.getCoverVedios(), true, null, null, "");
        }
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // The listener captures this row's player, and it is replaced on every bind.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(mContext, false, true);
            }
        });
        // These options are reapplied on each bind, because recycled rows may carry another
        // record's player state.
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
    }
}
