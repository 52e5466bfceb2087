// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout): a vertical, scrolling column of text tabs built from
// a support ViewPager's adapter (styled by it when it is a TabAdapter); tapping a tab turns the pager and turning the
// pager selects the tab. Written from the app's callers.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

import java.util.ArrayList;
import java.util.List;

public class VerticalTabLayout extends ScrollView {

    private final LinearLayout tabStrip;
    private final List<ITabView.TabTitle> tabTitles = new ArrayList<>();
    private ViewPager viewPager;
    private int selectedIndex = -1;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setTabSelected(position);
        }
    };

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        if (viewPager == null) {
            tabStrip.removeAllViews();
            return;
        }
        viewPager.addOnPageChangeListener(pageListener);
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        tabStrip.removeAllViews();
        tabTitles.clear();
        selectedIndex = -1;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = (int) (50 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < adapter.getCount(); i++) {
            ITabView.TabTitle title;
            if (adapter instanceof TabAdapter) {
                title = ((TabAdapter) adapter).getTitle(i);
            } else {
                CharSequence pageTitle = adapter.getPageTitle(i);
                title = new ITabView.TabTitle.Builder().setContent(pageTitle == null ? "" : pageTitle.toString())
                        .build();
            }
            // Each tab here is a plain TextView showing only the title; the adapter's icons,
            // badges and background resources are never read, and no indicator is drawn, unlike
            // the library's tab views.
            tabTitles.add(title);
            TextView tab = new TextView(getContext());
            tab.setText(title.getContent());
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            styleTab(i, false);
        }
        setTabSelected(viewPager.getCurrentItem());
    }

    private void styleTab(int index, boolean selected) {
        TextView tab = (TextView) tabStrip.getChildAt(index);
        ITabView.TabTitle title = tabTitles.get(index);
        tab.setSelected(selected);
        tab.setTextColor(title.getColor(selected));
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.getTextSize(selected));
        tab.setBackgroundColor(title.getBackground(selected));
    }

    public void setTabSelected(int position) {
        if (position < 0 || position >= tabStrip.getChildCount() || position == selectedIndex) {
            return;
        }
        if (selectedIndex >= 0 && selectedIndex < tabStrip.getChildCount()) {
            styleTab(selectedIndex, false);
        }
        selectedIndex = position;
        styleTab(position, true);
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    public int getSelectedTabPosition() {
        return selectedIndex;
    }
}
