/*
 * Builds the share and action sheet for a detail page. The first constructor binds chat, WeChat,
 * friends-circle, shield, delete, report and collect buttons according to a numeric share type.
 * The second constructor builds a smaller sheet that only shares an image to a WeChat chat. Most
 * handlers in the first constructor check the login flag in SPUtils at click time, hand off to
 * JumpUtil, BusinessUtils, CommonUtils or ImageUtils, and then dismiss the sheet. The static
 * shareType is shared by all instances and picks the layout, while the handlers branch on the
 * sharetype argument they captured.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.belletor.im.chattype.ShareSourceType;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.type.CollectionType;
import com.solbedor.yunzhuang.ui.activities.mine.MineFriendActivity;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.CommonUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.PushToast;

import razerdp.basepopup.BasePopupWindow;

/**
 * 详情页分享和收藏
 */
public class DetailsSharePopup extends BasePopupWindow {
    private SuperTextView collectView;
    private SuperTextView reportView;
    private LinearLayout appLayout;
    private SuperTextView cancelView;
    private ConstraintLayout weChatLayout;
    private ConstraintLayout weChatFriendsLayout;
    ConstraintLayout shareLayout;
    ImageView shareTopImage;
    Context mContext;
    /**
     * Holds the caller's starting collection state. Each collect tap sends uncollect when this is
     * true and collect when it is false, then flips it.
     */
    boolean collected;
    private SuperTextView deleteView;
    private RelativeLayout deleteLayout;
    private LinearLayout collectLayout;
    /**
     * Read when delete is tapped, not when the button is bound, so setDeleteListener can be called
     * any time before the tap.
     */
    public deleteCallback deleteListener;
    private SuperTextView shieldView;
    /**
     * Stays empty in the image-only constructor, which never assigns it.
     */
    private String targetId = "";
    /**
     * Sent with collect requests. It starts as "2", type 11 replaces it in the constructor with
     * the activity collection code, and the collect handler overwrites it for types 1, 2 and 3.
     */
    String targetType = "2";//收藏类型
    String shieldMessage = "";//屏蔽或取消
    String shieldText = "";//提示语
    /**
     * Loaded once from the "isshield" preference. It picks the button text and decides whether
     * confirming shields or unshields.
     */
    boolean shielded = false;//是否屏蔽
    //1 动态
    //2 vlog
    //3 资讯
    //11 活动
    //22 商品
    public static int shareType = 1;

    @Override
    public View onCreateContentView() {
        // Goods (22) use the layout that holds the friends-circle button. The static field is read
        // whenever the library asks for the content view, and the first constructor writes its
        // argument into it only after super(context) returns.
        if (22 == shareType) {
            return createPopupById(R.layout.vlog_popup_share_goods);
        } else {
            return createPopupById(R.layout.vlog_popup_share);
        }
    }

    public DetailsSharePopup(Context context, String targetId, String userId, String shareTitle, String shareContent, String shareImage, boolean collected, int sharetype) {
        super(context);
        this.mContext = context;
        // Because the field is static, this value also decides the layout of later popups,
        // including those built with the image-only constructor, which never sets it.
        shareType = sharetype;
        this.targetId = targetId;
        this.collected = collected;
        collectView = findViewById(R.id.st_collect);
        reportView = findViewById(R.id.st_report);
        appLayout = findViewById(R.id.cl_app);
        cancelView = findViewById(R.id.st_cancel);
        weChatLayout = findViewById(R.id.cl_weChat);
        shareLayout = findViewById(R.id.cl_shareLayout);
        shareTopImage = findViewById(R.id.iv_shareTop);
        deleteView = findViewById(R.id.st_delete);
        deleteLayout = findViewById(R.id.rl_delete);
        collectLayout = findViewById(R.id.ll_collect);
        shielded = SPUtils.getInstance().getBoolean("isshield");
        // The shield button is looked up only outside goods mode. For type 22 shieldView stays
        // null, and its later binding sits behind the same check.
        if (22 != shareType) {
            shieldView = findViewById(R.id.st_shield);
            shieldView.setText(shielded ? "取消屏蔽" : "屏蔽");
        }
        collectView.setText(collected ? "取消收藏" : "收藏");

        // An empty id skips the store. Otherwise Integer.valueOf needs decimal text, so an id such
        // as "12a" throws NumberFormatException from the constructor.
        if (!TextUtils.isEmpty(targetId)) {
            SPUtils.getInstance().put("shareexp_id", Integer.valueOf(targetId));
        }

        // Activities show collect and hide delete, and goods hide both. Other types show delete
        // only to the content's author and collect to everyone else.
        if (shareType == 11) {
            deleteLayout.setVisibility(View.GONE);
            collectLayout.setVisibility(View.VISIBLE);
            targetType = "" + CollectionType.ACTIVITY_PROJECT.getCode();
        } else if (shareType == 22) {
            deleteLayout.setVisibility(View.GONE);
            collectLayout.setVisibility(View.GONE);
        } else {
            // String.valueOf turns a null userId into "null", which then counts as another user's
            // content unless the stored id is that same text.
            if (!String.valueOf(userId).equals(SPUtils.getInstance().getString("user_id"))) {
                deleteLayout.setVisibility(View.GONE);
                collectLayout.setVisibility(View.VISIBLE);
            } else {
                deleteLayout.setVisibility(View.VISIBLE);
                collectLayout.setVisibility(View.GONE);
            }
        }
        //好友
        appLayout.setOnClickListener(v -> {//去聊天选择好友界面
            // Each handler checks the login flag first. When it is false, the handler returns
            // after JumpUtil.openLogin() and leaves the popup open.
            if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                JumpUtil.openLogin();
                return;
            }
            Intent chatIntent = new Intent(mContext, MineFriendActivity.class);
            chatIntent.putExtra("intention", CommonConstants.intentFriendListChatKey);
            // Maps the share type to a chat source code, sent as a string: 3 is news, 2 is video
            // blog, 22 is goods, and 1, 11 or any other value is dynamics.
            if (3 == sharetype) {//3资讯分享
                chatIntent.putExtra("targetObjectType", "" + ShareSourceType.NEWS.getCode());
            } else if (2 == sharetype) {//2 vlog
                chatIntent.putExtra("targetObjectType", "" + ShareSourceType.VIDEO_BLOG.getCode());
            } else if (sharetype == 22) {//22 商品
                chatIntent.putExtra("targetObjectType", "" + ShareSourceType.GOODS.getCode());
            } else {//1动态，11活动
                chatIntent.putExtra("targetObjectType", "" + ShareSourceType.DYNAMICS.getCode());
            }
            chatIntent.putExtra("targetObjectId", this.targetId);
            chatIntent.putExtra("targetContent", shareContent);
            mContext.startActivity(chatIntent);
            dismiss();
        });
        if (shareType != 22) {
            // The message and toast text come from a fresh read of the same preference as
            // shielded, so the dialog text and the confirm branch agree for this instance.
            boolean isShielded = SPUtils.getInstance().getBoolean("isshield");
            shieldMessage = isShielded ? "确定要取消屏蔽该用户吗？" : "确定要屏蔽该用户吗？";
            shieldText = isShielded ? (mContext.getResources().getString(R.string.ts_shiled_qx) + "") : (mContext.getResources().getString(R.string.ts_shiled) + "");
            shieldView.setOnClickListener(v -> {
                if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                    JumpUtil.openLogin();
                    return;
                }
                PopReportBlackList reportBlackList = new PopReportBlackList(mContext, shieldMessage, shieldText, new PopReportBlackList.PopCallback() {
                    @Override
                    public void onConfirm() {
                        if (shielded) {//取消屏蔽
                            // The cast requires the popup to be built with an Activity context.
                            // Any other Context throws ClassCastException on confirm.
                            BusinessUtils.unshieldUser((Activity) mContext, userId);
                        } else {//屏蔽
                            BusinessUtils.shieldUser((Activity) mContext, userId);
                        }
                    }
                });
                reportBlackList.showPopupWindow();
                // The sheet is dismissed as soon as the confirmation dialog is shown, so
                // confirming happens after the sheet is gone.
                dismiss();
            });
        }
        deleteLayout.setOnClickListener(v -> {
            if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                JumpUtil.openLogin();
                return;
            }
            // Only dynamics (1) and vlogs (2) are deleted. For any other type the tap just
            // dismisses the sheet.
            if (1 == sharetype) {//1动态(删除)
                CommonUtils.deleteDynamic((Activity) mContext, targetId + "", deleteListener);
            } else if (2 == sharetype) {//2vlog(删除)
                CommonUtils.deleteVlog((Activity) mContext, targetId + "", deleteListener);
            }
            dismiss();
        });
        reportView.setOnClickListener(v -> {
            if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                JumpUtil.openLogin();
                return;
            }
            String reportType;
            // Report codes are 1 for news, 3 for dynamic, 7 for vlog and 11 for activity. Goods
            // (22) and any other value fall back to 3, the dynamic code.
            if (3 == sharetype) {//3资讯（举报资讯）
                reportType = "1";
            } else if (1 == sharetype) {//1动态（举报动态）
                reportType = "3";
            } else if (2 == sharetype) {//2vlog（举报vlog）
                reportType = "7";
            } else if (11 == sharetype) {//11活动（举报活动）
                reportType = "11";
            } else {
                reportType = "3";
            }
            JumpUtil.openReport(mContext, reportType, this.targetId, userId);
            dismiss();
        });
        cancelView.setOnClickListener(v -> dismiss());
        weChatLayout.setOnClickListener(v -> {
            if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                JumpUtil.openLogin();
                return;
            }
            // The thumbnail URL is always built but is used only when shareImage lacks "yzw-oss".
            // For example, "a/b.jpg" becomes cdnUrlSecure + "a/b.jpg" + imageThumbSuffix, while a
            // path containing "yzw-oss" is passed as it is.
            String thumbImage = UrlContants.cdnUrlSecure + shareImage + UrlContants.imageThumbSuffix;
            //已是完整OSS地址时直接使用
            String imageUrl = shareImage.contains("yzw-oss") ? shareImage : thumbImage;
//        动态
            String shareUrl = UrlContants.newsShareUrl + targetId + "&type=dynamic";
            // Types 1, 2, 3 and 22 rebuild the link with their own base URL and type. They add
            // "&invitationCode=X7" when the stored code is, say, "X7", and an empty code adds
            // nothing. Any other type, such as 11, keeps the default news-base link marked
            // dynamic, with no invitation code.
            if (sharetype == 1) {//1动态
                shareUrl = UrlContants.dynamicShareUrl + targetId + "&type=dynamic" + (TextUtils.isEmpty(SPUtils.getInstance().getString("invitation_code")) ? "" : "&invitationCode=" + SPUtils.getInstance().getString("invitation_code"));
            } else if (sharetype == 2) {//2vlog
                shareUrl = UrlContants.vlogShareUrl + targetId + "&type=vlog" + (TextUtils.isEmpty(SPUtils.getInstance().getString("invitation_code")) ? "" : "&invitationCode=" + SPUtils.getInstance().getString("invitation_code"));
            } else if (sharetype == 3) {//3资讯
                shareUrl = UrlContants.newsShareUrl + targetId + "&type=news" + (TextUtils.isEmpty(SPUtils.getInstance().getString("invitation_code")) ? "" : "&invitationCode=" + SPUtils.getInstance().getString("invitation_code"));
            } else if (22 == sharetype) {//22商品
                shareUrl = UrlContants.goodsShareUrl + targetId + "&type=goods" + (TextUtils.isEmpty(SPUtils.getInstance().getString("invitation_code")) ? "" : "&invitationCode=" + SPUtils.getInstance().getString("invitation_code"));
            }

            // BaseActivity.wxApi is read at tap time, not at construction.
            ImageUtils.shareWebPageToSession(mContext, imageUrl, BaseActivity.wxApi, shareUrl, shareTitle, shareContent);
            dismiss();
        });
        // The friends-circle button is looked up and bound only for goods. It builds the same
        // goods link, but shares to the moments where the WeChat button shares to a chat.
        if (22 == shareType) {
            weChatFriendsLayout = findViewById(R.id.cl_weChatFriends);
            weChatFriendsLayout.setOnClickListener(v -> {
                if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                    JumpUtil.openLogin();
                    return;
                }
                // Uses the same link and image rules as the goods branch of the WeChat button.
                String shareUrl = UrlContants.goodsShareUrl + targetId + "&type=goods" + (TextUtils.isEmpty(SPUtils.getInstance().getString("invitation_code")) ? "" : "&invitationCode=" + SPUtils.getInstance().getString("invitation_code"));
                String thumbImage = UrlContants.cdnUrlSecure + shareImage + UrlContants.imageThumbSuffix;
                String imageUrl = shareImage.contains("yzw-oss") ? shareImage : thumbImage;
                ImageUtils.shareWebPageToTimeline(mContext, imageUrl, BaseActivity.wxApi, shareUrl, shareTitle, shareContent);
                dismiss();
            });
        }
        //        QQ空间
        findViewById(R.id.iv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QQ and microblog taps only show a toast and leave the sheet open.
                PushToast.getInstance().show("", "开发中.....");
            }
        });
        //        微博
        findViewById(R.id.iv_microblog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PushToast.getInstance().show("", "开发中.....");
            }
        });

        collectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login here comes from LoginUtils, not from the preference flag the other buttons
                // read. A logged-out tap skips the collect logic but still dismisses the sheet.
                if (LoginUtils.isLoggedIn(mContext)) {
                    if (LoginUtils.isLoggedIn(mContext)) {
                        // Types 1, 2 and 3 set collection codes 2, 5 and 1. Type 11 keeps the
                        // activity code set in the constructor, and any other type keeps the
                        // current value.
                        switch (sharetype) {
                            case 1:
                                targetType = "2";
                                break;
                            case 2:
                                targetType = "5";
                                break;
                            case 3:
                                targetType = "1";
                                break;
                            case 11://11 活动
                                break;
                        }
                        // The flag flips before the request goes out, so if this instance is shown
                        // again, the next tap sends the opposite request.
                        if (DetailsSharePopup.this.collected) {
                            DetailsSharePopup.this.collected = false;
                            BusinessUtils.uncollectByIds(targetId + "", targetType);//取消收藏
                        } else {//收藏
                            DetailsSharePopup.this.collected = true;
                            BusinessUtils.collectByIds(targetId + "", targetType);
                        }
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * Builds an image-only sheet with no login checks, target id or share type. The report and
     * delete views are found but get no listener, and the collect and in-app chat rows are hidden.
     */
    public DetailsSharePopup(Context context, String shareImage, String shareTitle, String shareContent) {
        super(context);
        this.mContext = context;
        collectView = findViewById(R.id.st_collect);
        reportView = findViewById(R.id.st_report);
        appLayout = findViewById(R.id.cl_app);
        cancelView = findViewById(R.id.st_cancel);
        weChatLayout = findViewById(R.id.cl_weChat);
        shareLayout = findViewById(R.id.cl_shareLayout);
        shareTopImage = findViewById(R.id.iv_shareTop);
        deleteView = findViewById(R.id.st_delete);
        deleteLayout = findViewById(R.id.rl_delete);
        collectLayout = findViewById(R.id.ll_collect);

        collectLayout.setVisibility(View.GONE);
        appLayout.setVisibility(View.GONE);

        cancelView.setOnClickListener(v -> dismiss());
        weChatLayout.setOnClickListener(v -> {
            // Passes shareContent, shareImage and shareTitle, in that order, to share the image to
            // a WeChat chat.
            ImageUtils.shareImageToSession(mContext, BaseActivity.wxApi, shareContent, shareImage, shareTitle);
            dismiss();
        });
        //        QQ空间
        findViewById(R.id.iv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PushToast.getInstance().show("", "开发中.....");
            }
        });
        //        微博
        findViewById(R.id.iv_microblog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PushToast.getInstance().show("", "开发中.....");
            }
        });
    }

    public void setDeleteListener(deleteCallback deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Handed to the CommonUtils delete calls; nothing in this class calls onDelete itself.
     */
    public interface deleteCallback {
        void onDelete(String id, int type);
    }

}
