/*
 * Connects the homepage activity's fields and click handling to views in an inflated layout tree,
 * in the form ButterKnife uses for its binding classes. The constructor looks up each view by id
 * under source, casts it to the field's declared type and stores it on the target. For twelve of
 * the views it also installs a debounced listener that forwards the clicked view to the target's
 * single onViewClicked method. It keeps its own references to those twelve clickable views so
 * unbind can detach the listeners later. unbind may run only once after construction; it clears
 * the target's fields, removes the listeners and drops the stored references.
 */
package com.solbedor.yunzhuang.ui.activities.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements Unbinder so the owner can release the views through the returned handle without
 * knowing the concrete binding type.
 */
public class AboutHomepageActivity_ViewBinding implements Unbinder {
  private AboutHomepageActivity target;

  /**
   * Each of these fields keeps a clickable view found in the constructor, because unbind must
   * reach that same view to remove its listener after the target's field has already been set to
   * null; four of them (ll_attention, ll_fans, ll_friend, rl_head) have no target field at all, so
   * the field here is the only reference kept.
   */
  private View viewIvBack;

  private View viewIvWhiteFold;

  private View viewStAttention;

  private View viewStMakeFriends;

  private View viewStEditUserinfo;

  private View viewIvBg;

  private View viewStRemarks;

  private View viewRlSeller;

  private View viewLlAttention;

  private View viewLlFans;

  private View viewLlFriend;

  private View viewRlHead;

  /**
   * Lookups and listener setup must happen on the main thread. A missing id or a view of the wrong
   * type makes the lookup throw IllegalStateException, with the quoted description naming the
   * field or method that needed it, so a layout lacking any of these ids fails here instead of
   * later with a null field.
   */
  @UiThread
  public AboutHomepageActivity_ViewBinding(final AboutHomepageActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used where the view also gets a listener, so one reference can be cast
    // for the field and then kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Each clickable view gets its own listener instance, but all of them call the same
    // onViewClicked, which therefore has to tell views apart by v.getId(). The debouncing base
    // class drops a click that arrives before the previous one's re-enable has run, so a quick
    // double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_whiteFold, "field 'ivWhiteFold' and method 'onViewClicked'");
    target.ivWhiteFold = Utils.castView(view, R.id.iv_whiteFold, "field 'ivWhiteFold'", ImageView.class);
    viewIvWhiteFold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views needed only as fields are looked up and cast in one call; they get no listener and the
    // binding keeps no reference to them.
    target.stFansCount = Utils.findRequiredViewAsType(source, R.id.st_fansCount, "field 'stFansCount'", SuperTextView.class);
    target.stAttentionCount = Utils.findRequiredViewAsType(source, R.id.st_attentionCount, "field 'stAttentionCount'", SuperTextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.civUserHeader = Utils.findRequiredViewAsType(source, R.id.civ_userHeader, "field 'civUserHeader'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.st_attention, "field 'stAttention' and method 'onViewClicked'");
    target.stAttention = Utils.castView(view, R.id.st_attention, "field 'stAttention'", SuperTextView.class);
    viewStAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_makeFriends, "field 'stMakeFriends' and method 'onViewClicked'");
    target.stMakeFriends = Utils.castView(view, R.id.st_makeFriends, "field 'stMakeFriends'", SuperTextView.class);
    viewStMakeFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.st_edit_userinfo, "field 'st_edit_userinfo' and method 'onViewClicked'");
    target.st_edit_userinfo = Utils.castView(view, R.id.st_edit_userinfo, "field 'st_edit_userinfo'", SuperTextView.class);
    viewStEditUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stFriendCount = Utils.findRequiredViewAsType(source, R.id.st_friendCount, "field 'stFriendCount'", SuperTextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'iv_bg' and method 'onViewClicked'");
    target.iv_bg = Utils.castView(view, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    viewIvBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.st_name = Utils.findRequiredViewAsType(source, R.id.st_name, "field 'st_name'", SuperTextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", SuperTextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_remarks, "field 'st_remarks' and method 'onViewClicked'");
    target.st_remarks = Utils.castView(view, R.id.st_remarks, "field 'st_remarks'", SuperTextView.class);
    viewStRemarks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_like_comment = Utils.findRequiredViewAsType(source, R.id.tv_like_comment, "field 'tv_like_comment'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_seller, "field 'rl_seller' and method 'onViewClicked'");
    target.rl_seller = Utils.castView(view, R.id.rl_seller, "field 'rl_seller'", RelativeLayout.class);
    viewRlSeller = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_show_pop = Utils.findRequiredViewAsType(source, R.id.rl_show_pop, "field 'rl_show_pop'", RelativeLayout.class);
    target.st_usergrade = Utils.findRequiredViewAsType(source, R.id.st_usergrade, "field 'st_usergrade'", ImageView.class);
    target.img_vip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'img_vip'", ImageView.class);
    // The next four views are only click targets: the description names just the method, nothing
    // is assigned on the target, and the binding's own field is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.ll_attention, "method 'onViewClicked'");
    viewLlAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    viewLlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend, "method 'onViewClicked'");
    viewLlFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    viewRlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A subclass that overrides unbind must still call this one, or the listeners set here stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    AboutHomepageActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so the check above fails for any later call, while the
    // local copy is still used below.
    this.target = null;

    // Nulling the target's fields lets it drop its views; code that touches one of them after
    // unbind gets a NullPointerException.
    target.ivBack = null;
    target.ivWhiteFold = null;
    target.stFansCount = null;
    target.stAttentionCount = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.viewpager = null;
    target.mainContent = null;
    target.civUserHeader = null;
    target.stAttention = null;
    target.stMakeFriends = null;
    target.llMain = null;
    target.st_edit_userinfo = null;
    target.stFriendCount = null;
    target.magicIndicator = null;
    target.rlTitle = null;
    target.iv_sex = null;
    target.iv_bg = null;
    target.st_name = null;
    target.tv_age = null;
    target.tv_city = null;
    target.st_remarks = null;
    target.tv_like_comment = null;
    target.rl_seller = null;
    target.rl_show_pop = null;
    target.st_usergrade = null;
    target.img_vip = null;

    // Removing the listeners cuts the link from each view back to its anonymous listener, and
    // through it to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvWhiteFold.setOnClickListener(null);
    viewIvWhiteFold = null;
    viewStAttention.setOnClickListener(null);
    viewStAttention = null;
    viewStMakeFriends.setOnClickListener(null);
    viewStMakeFriends = null;
    viewStEditUserinfo.setOnClickListener(null);
    viewStEditUserinfo = null;
    viewIvBg.setOnClickListener(null);
    viewIvBg = null;
    viewStRemarks.setOnClickListener(null);
    viewStRemarks = null;
    viewRlSeller.setOnClickListener(null);
    viewRlSeller = null;
    viewLlAttention.setOnClickListener(null);
    viewLlAttention = null;
    viewLlFans.setOnClickListener(null);
    viewLlFans = null;
    viewLlFriend.setOnClickListener(null);
    viewLlFriend = null;
    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
  }
}
