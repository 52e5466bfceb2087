package com.solbedor.yunzhuang.base;

/**
 * Title-bar base of the shop and seller edit screens: the normal title bar (back icon, title,
 * getContentLayoutId() inflated below it, then initData).
 */
public abstract class BaseFluctuateTitleActivity extends BaseNormalTitleActivity {
}
