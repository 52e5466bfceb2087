/*
 * Looks up the guide screen's two banners, skip text and enter button by id under the given root
 * view. Each one is cast to its field's type and stored on the activity. unbind sets all four
 * fields back to null and forgets the activity.
 */
package com.solbedor.yunzhuang.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Fails when the id is missing or the view has another type, and names the field in the error
    // message.
    target.bannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bannerGuideContent'", BGABanner.class);
    target.bannerGuideContentQc = Utils.findRequiredViewAsType(source, R.id.banner_guide_content_qc, "field 'bannerGuideContentQc'", BGABanner.class);
    target.tvGuideSkip = Utils.findRequiredViewAsType(source, R.id.tv_guide_skip, "field 'tvGuideSkip'", TextView.class);
    target.stGuideEnter = Utils.findRequiredViewAsType(source, R.id.st_guide_enter, "field 'stGuideEnter'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call throws rather than clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerGuideContent = null;
    target.bannerGuideContentQc = null;
    target.tvGuideSkip = null;
    target.stGuideEnter = null;
  }
}
