package com.solbedor.yunzhuang.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Tabs over a fragment container (a MagicIndicator driving R.id.fragment_container) and
 * collapsible text.
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Builds the tab bar: one title per fragment; a tap selects the tab and shows its fragment.
     * inFragment/parent tell showFragment which fragment manager to use. adjustMode spreads the
     * tabs over the width; textSizeSp, normalColor and selectedColor style the titles (selectedBold
     * makes the selected title bold); titleViewType "ScaleTransitionPagerTitleView" gives titles
     * that grow when selected, anything else plain colour titles; showIndicator adds the line
     * under the selected title.
     */
    public static void initMagicIndicator(final FragmentActivity activity, final FragmentContainerHelper helper,
                                          final String[] titles, MagicIndicator magicIndicator,
                                          final List<Fragment> fragments, final boolean inFragment, final Fragment parent,
                                          boolean adjustMode, final int textSizeSp, final String normalColor,
                                          final String selectedColor, final boolean selectedBold,
                                          final String titleViewType, final boolean showIndicator) {
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdjustMode(adjustMode);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = "ScaleTransitionPagerTitleView".equals(titleViewType)
                        ? new ScaleTransitionPagerTitleView(context) : new ColorTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                titleView.setNormalColor(Color.parseColor(normalColor));
                titleView.setSelectedColor(Color.parseColor(selectedColor));
                if (selectedBold) {
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                titleView.setOnClickListener(v -> {
                    helper.handlePageSelected(index);
                    showFragment(activity, fragments, index, inFragment, parent);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                if (!showIndicator) {
                    return null;
                }
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor(selectedColor));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        helper.attachMagicIndicator(magicIndicator);
    }

    /**
     * Shows fragments[index] in R.id.fragment_container and hides the others, adding each on its
     * first showing. Inside a fragment (inFragment with its parent) the parent's child fragment
     * manager is used, otherwise the activity's.
     */
    public static void showFragment(FragmentActivity activity, List<Fragment> fragments, int index,
                                    boolean inFragment, Fragment parent) {
        FragmentManager manager = inFragment && parent != null ? parent.getChildFragmentManager() : activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.fragment_container, fragment);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows content in textView. Collapsed (expanded false), text longer than maxLines is cut to
     * maxLines and ends with "…" and expandText in colorRes; expanded, it is shown whole.
     */
    public static void setExpandableText(final Context context, final TextView textView, final int maxLines,
                                         final String content, final String expandText, final int colorRes,
                                         boolean expanded) {
        final String text = content == null ? "" : content;
        textView.setText(text);
        if (expanded) {
            return;
        }
        textView.post(() -> {
            Layout layout = textView.getLayout();
            if (layout == null || layout.getLineCount() <= maxLines) {
                return;
            }
            int end = layout.getLineEnd(maxLines - 1);
            int cut = Math.max(0, Math.min(text.length(), end) - expandText.length() - 1);
            String shown = text.substring(0, cut) + "…" + expandText;
            SpannableString spannable = new SpannableString(shown);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                    shown.length() - expandText.length(), shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        });
    }
}
