/*
 * Shows the platform's deposit bank account in three text views and lets the user copy it. The
 * copy button joins the bank name, account name and account number, one per line, passes the
 * result to Utils.copyToClipboard and shows a long toast. This class never sets those texts; it
 * copies whatever the views currently display.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.util.Utils;

/**
 * 平台收取押金银行账号界面
 */
public class PayBondBankCardActivity extends BaseNormalTitleActivity {


    @BindView(R.id.st_bankName)
    SuperTextView stBankName;
    @BindView(R.id.st_bankAccountName)
    SuperTextView stBankAccountName;
    @BindView(R.id.st_bankPayNumber)
    SuperTextView stBankPayNumber;
    @BindView(R.id.st_copy)
    SuperTextView stCopy;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pay_bond_bank_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("平台收取押金银行账号", true);
    }

    @OnClick(R.id.st_copy)
    public void onViewClicked() {
        // The three values are separated by "\n" with no trailing newline, so pasting gives
        // exactly three lines.
        Utils.copyToClipboard(this, stBankName.getText().toString() + "\n" + stBankAccountName.getText().toString() + "\n" + stBankPayNumber.getText().toString());
        ToastUtils.showLong("复制成功");
    }
}
