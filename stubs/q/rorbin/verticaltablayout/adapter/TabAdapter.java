// Stand-in for VerticalTabLayout's TabAdapter (q.rorbin.verticaltablayout.adapter): how each tab looks, asked of
// the pager adapter that implements it.
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {

    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    /** Background resource of the tab, 0 for none. */
    int getBackground(int position);
}
