/*
 * A more-actions menu for a member's home page, with settings, report, shield and blacklist
 * entries. Settings and report navigate away and close the menu. Shield and blacklist each open a
 * PopReportBlackList confirmation and close the menu right after showing it, so the confirmation
 * outlives the menu. The confirmation texts are staged in the shared message and toastMessage
 * fields, which each tap overwrites before use.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.type.ReportType;
import com.solbedor.yunzhuang.ui.activities.community.DataSetActivity;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import razerdp.basepopup.BasePopupWindow;

public class PopupHomePageMore extends BasePopupWindow {

    private Context mContext;
    private SuperTextView reportButton;
    private SuperTextView setButton;
    private SuperTextView cancelButton;
    private SuperTextView blacklistButton;
    private SuperTextView shieldingButton;
    String message = "";
    String toastMessage = "";
    boolean shielded = false;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_homepage_more);
    }


    /**
     * memberId identifies the member for settings, report and shield. onlyShowReport hides only
     * the settings entry; shield and blacklist stay visible.
     */
    public PopupHomePageMore(Context context, String memberId, String pageNickname, boolean onlyShowReport, boolean isBlackList, boolean isBeBlackList) {
        super(context);
        this.mContext = context;

        reportButton = findViewById(R.id.st_report);
        setButton = findViewById(R.id.st_set);
        cancelButton = findViewById(R.id.st_cancel);
        shieldingButton = findViewById(R.id.st_shielding);
        blacklistButton = findViewById(R.id.st_blacklist);
        if (onlyShowReport) {
            setButton.setVisibility(View.GONE);
        } else {
            setButton.setVisibility(View.VISIBLE);
        }
        // Read once at construction from a single stored "isshield" flag, not keyed by memberId.
        // The shield label follows it; the blacklist label follows isBeBlackList, as its action does.
        shielded = SPUtils.getInstance().getBoolean("isshield");
        shieldingButton.setText(shielded ? "取消屏蔽" : "屏蔽");
        blacklistButton.setText(isBeBlackList ? "移出黑名单" : "加入黑名单");

        setButton.setOnClickListener(c -> {
            Intent intent = new Intent(mContext, DataSetActivity.class);
            intent.putExtra("memberId", memberId);
            intent.putExtra("nickName", pageNickname);
            // The member id and nickname are passed to DataSetActivity as the memberId and
            // nickName extras.
            mContext.startActivity(intent);
            dismiss();
        });
        reportButton.setOnClickListener(c -> {
            // The report type is passed as the numeric code of ReportType.ANSWER converted to a
            // string, with an empty final argument.
            JumpUtil.openReport(mContext, ReportType.ANSWER.getCode() + "", memberId, "");
            dismiss();
        });

        shieldingButton.setOnClickListener(c -> {
            if (!shielded) {
                message = "确定要屏蔽该用户吗？";
                toastMessage = mContext.getResources().getString(R.string.ts_shiled);
            } else {
                message = "确定要取消屏蔽该用户吗？";
                toastMessage = mContext.getResources().getString(R.string.ts_shiled_qx);
            }
            // The chosen message becomes the confirmation title, and the resource string becomes
            // its content text.
            PopReportBlackList popReportSuccess = new PopReportBlackList(mContext, message, toastMessage, new PopReportBlackList.PopCallback() {
                @Override
                public void onConfirm() {
                    // shielded was read at construction, so the confirmed action is the opposite
                    // of the state shown on the label. mContext must be an Activity for the cast
                    // to succeed.
                    if (shielded) {
                        BusinessUtils.unshieldUser((Activity) mContext, memberId);
                    } else {
                        BusinessUtils.shieldUser((Activity) mContext, memberId);
                    }
                }
            });
            popReportSuccess.showPopupWindow();

            // The menu closes as soon as the confirmation is shown. The shield call happens later,
            // and only if the user confirms.
            dismiss();
        });
        blacklistButton.setOnClickListener(c -> {
            if (!isBeBlackList) {
                // The page nickname is built into the question, so a null nickname appears as the
                // text null.
                message = "确定要将" + pageNickname + "加入黑名单吗？";
                toastMessage = mContext.getResources().getString(R.string.ts_blacklist);
            } else {
                message = "确定要将" + pageNickname + "移除黑名单吗？";
                toastMessage = mContext.getResources().getString(R.string.ts_blacklist_yc);
            }
            PopReportBlackList popReportSuccess = new PopReportBlackList(mContext, message, toastMessage, new PopReportBlackList.PopCallback() {
                @Override
                public void onConfirm() {

                }
            });
            popReportSuccess.showPopupWindow();

            dismiss();
        });
        cancelButton.setOnClickListener(view -> dismiss());
    }
}
