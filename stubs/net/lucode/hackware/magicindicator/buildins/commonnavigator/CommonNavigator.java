// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator.buildins.commonnavigator): a row
// of titles from a CommonNavigatorAdapter with the adapter's indicator drawn behind them; in adjust mode the titles
// share the width, otherwise the row scrolls sideways to keep the selected title in view. Written from the callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IPagerIndicator indicator;

    private final List<PositionData> positionDataList = new ArrayList<>();
    /** How selected each title is now, 0..1, so scroll events only reach titles whose share changed. */
    private float[] selectedness = new float[0];
    private int totalCount;
    private int currentIndex;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private boolean attached;
    private float lastScrollPosition;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (attached) {
                init();
            }
        }

        @Override
        public void onInvalidated() {
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            if (attached) {
                init();
            }
        } else {
            removeAllViews();
            totalCount = 0;
        }
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public float getScrollPivotX() {
        return scrollPivotX;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public IPagerIndicator getPagerIndicator() {
        return indicator;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    private void init() {
        removeAllViews();
        positionDataList.clear();
        Context context = getContext();
        totalCount = adapter == null ? 0 : adapter.getCount();
        if (currentIndex >= totalCount) {
            currentIndex = Math.max(0, totalCount - 1);
        }

        FrameLayout content = new FrameLayout(context);
        indicatorContainer = new FrameLayout(context);
        // The title row gets no side padding here; the library's CommonNavigator adds whatever
        // setLeftPadding and setRightPadding were given, and this stub has neither setter.
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int rowWidth = adjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Adds the indicator layer before the titles, so the indicator is always drawn behind
        // them; the library can also draw it on top through setIndicatorOnTop, which this stub
        // does not offer.
        content.addView(indicatorContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new FrameLayout.LayoutParams(rowWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scrollView = null;
            addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        for (int i = 0; i < totalCount; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp;
                if (adjustMode) {
                    lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = adapter.getTitleWeight(context, i);
                } else {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter == null ? null : adapter.getIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Every title starts out deselected, then the current one is selected.
        selectedness = new float[totalCount];
        for (int i = 0; i < totalCount; i++) {
            IPagerTitleView title = getPagerTitleView(i);
            if (title != null) {
                title.onLeave(i, totalCount, 1f, false);
                title.onDeselected(i, totalCount);
            }
        }
        if (totalCount > 0) {
            setSelectedness(currentIndex, 1f, true);
            IPagerTitleView title = getPagerTitleView(currentIndex);
            if (title != null) {
                title.onSelected(currentIndex, totalCount);
            }
        }
        lastScrollPosition = currentIndex;
        if (indicator != null) {
            indicator.onPageSelected(currentIndex);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null || titleContainer == null) {
            return;
        }
        collectPositionData();
        if (indicator != null) {
            indicator.onPositionDataProvide(positionDataList);
        }
        // Always resettles the indicator and the scroll on the current page when idle; the library
        // does this only while reselectWhenLayout is on (its default), and that switch does not
        // exist here.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            if (indicator != null) {
                indicator.onPageScrolled(currentIndex, 0f, 0);
            }
            scrollToTitle(currentIndex, 0f, false);
        }
    }

    private void collectPositionData() {
        positionDataList.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                data.mContentLeft = m.getContentLeft();
                data.mContentTop = m.getContentTop();
                data.mContentRight = m.getContentRight();
                data.mContentBottom = m.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            positionDataList.add(data);
        }
    }

    /** Centres the scroll on the title, at scrollPivotX of the visible width. */
    private void scrollToTitle(int position, float positionOffset, boolean smooth) {
        if (scrollView == null || positionDataList.isEmpty()) {
            return;
        }
        int current = Math.min(positionDataList.size() - 1, Math.max(0, position));
        int next = Math.min(positionDataList.size() - 1, current + 1);
        float from = positionDataList.get(current).horizontalCenter();
        float to = positionDataList.get(next).horizontalCenter();
        int x = (int) (from + (to - from) * positionOffset - getWidth() * scrollPivotX);
        if (smooth) {
            scrollView.smoothScrollTo(x, 0);
        } else {
            scrollView.scrollTo(x, 0);
        }
    }

    private void setSelectedness(int index, float value, boolean leftToRight) {
        if (index < 0 || index >= totalCount || selectedness[index] == value) {
            return;
        }
        boolean entering = value > selectedness[index];
        selectedness[index] = value;
        IPagerTitleView title = getPagerTitleView(index);
        if (title == null) {
            return;
        }
        if (entering) {
            title.onEnter(index, totalCount, value, leftToRight);
        } else {
            title.onLeave(index, totalCount, 1f - value, leftToRight);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        float scrollPosition = position + positionOffset;
        boolean leftToRight = scrollPosition >= lastScrollPosition;
        lastScrollPosition = scrollPosition;
        for (int i = 0; i < totalCount; i++) {
            float value;
            if (i == position) {
                value = 1f - positionOffset;
            } else if (i == position + 1) {
                value = positionOffset;
            } else {
                value = 0f;
            }
            setSelectedness(i, value, leftToRight);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // Scrolls instantly on every drag event; the library lets setFollowTouch and
        // setSmoothScroll change this, and this stub has neither.
        scrollToTitle(position, positionOffset, false);
    }

    @Override
    public void onPageSelected(int position) {
        if (adapter == null || position < 0 || position >= totalCount) {
            return;
        }
        int previous = currentIndex;
        currentIndex = position;
        if (previous != position) {
            IPagerTitleView old = getPagerTitleView(previous);
            if (old != null) {
                old.onDeselected(previous, totalCount);
            }
            IPagerTitleView selected = getPagerTitleView(position);
            if (selected != null) {
                selected.onSelected(position, totalCount);
            }
        }
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            // No drag under way (a tap or a jump): settle the titles at once.
            boolean leftToRight = position >= previous;
            for (int i = 0; i < totalCount; i++) {
                setSelectedness(i, i == position ? 1f : 0f, leftToRight);
            }
            lastScrollPosition = position;
            // Always a smooth scroll here, with no switch for it, unlike the library's
            // setSmoothScroll.
            scrollToTitle(position, 0f, true);
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                indicator.onPageScrolled(position, 0f, 0);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
