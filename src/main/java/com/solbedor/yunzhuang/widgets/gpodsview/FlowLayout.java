/*
 * Arranges RadioButton chips in rows, wrapping when the next chip plus its horizontal margins
 * would pass the width inside the padding, and makes the chips act as one group in which at most
 * one is checked and a checked chip can be tapped off. onMeasure measures every child and adds up
 * row heights to size the group. onLayout then splits the rows again with the same rule on the
 * measured sizes and places each child. addView registers each chip in checkedStates and gives it
 * a click handler that updates that map, the checked flags and text colours, then reports title,
 * text, id and new state to the listener.
 */
package com.solbedor.yunzhuang.widgets.gpodsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.solbedor.yunzhuang.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlowLayout extends ViewGroup  implements RadioButton.OnCheckedChangeListener{

    /**
     * Rebuilt on every onLayout pass; each inner list is one visual row in child order, paired by
     * index with rowHeights.
     */
    private List<List<View>> rows = new ArrayList<>();
    /**
     * Per row, the tallest child's height plus its top and bottom margins; these add up to each
     * row's y offset.
     */
    private List<Integer> rowHeights = new ArrayList<>();
    private OnSelectedListener listener;
    private String title;
    /**
     * Checked flag per chip id, in the order the chips were added; a chip reusing an id overwrites
     * that entry instead of adding one.
     */
    private Map<Integer,Boolean> checkedStates = new LinkedHashMap<>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    int childIndex;
    @Override
    public void addView(View child) {
        checkedStates.put(((RadioButton)child).getId(),false);
        ((RadioButton)child).setOnCheckedChangeListener(this);
        ((RadioButton)child).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked chip's flag is flipped and every other flag cleared, so at most one
                // entry is true afterwards: with A true and B false, tapping B gives A false and B
                // true, and tapping B again leaves none checked. RadioButton's own click never
                // unchecks a checked button, so this map supplies the toggle. put on an existing
                // key only replaces a value, so the iteration is not disturbed.
                for (Map.Entry<Integer,Boolean> stringBooleanEntry : checkedStates.entrySet()) {
                    if (stringBooleanEntry.getKey() == ((RadioButton) child).getId()) {
                        if (stringBooleanEntry.getValue()) {
                            checkedStates.put(stringBooleanEntry.getKey(), false);
                            ((RadioButton) child).setChecked(false);
                        } else {
                            checkedStates.put(stringBooleanEntry.getKey(), true);
                            ((RadioButton) child).setChecked(true);
                        }
                    } else {
                        checkedStates.put(stringBooleanEntry.getKey(), false);
                    }
                }
                // The clicked chip's text turns green when checked and black when not; every other
                // chip is unchecked and coloured black if enabled, or with the cutline colour if
                // disabled, so chips greyed elsewhere keep their look.
                for (int i = 0; i < getChildCount(); i++) {
                    RadioButton childAt = (RadioButton) getChildAt(i);

                    if (childAt.getId() == ((RadioButton) child).getId()) {
                            if (childAt.isChecked()) {
                                childAt.setTextColor(getResources().getColor(R.color.colorTheme_green));
                            } else {
                                childAt.setTextColor(getResources().getColor(R.color.absolute_black));
                            }

                    } else {
                        childAt.setChecked(false);
                        if (childAt.isEnabled()) {
                            childAt.setTextColor(getResources().getColor(R.color.absolute_black));
                        } else {
                            childAt.setTextColor(getResources().getColor(R.color.cutline));
                        }
                    }
                }
                // This runs after the state update, so isChecked false tells the listener the chip
                // was deselected.
                if (listener != null) {
                    listener.onSelected(getTitle(), ((RadioButton) child).getText().toString(), ((RadioButton) child).getId(),((RadioButton) child).isChecked());
                }
            }
        });
        super.addView(child);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        rowHeights.clear();

        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        List<View> lineViews = new ArrayList<>();

        int cCount = getChildCount();

        // 记录每一个子View，并使用rows记录每一行的View
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            // Example: with 300 px inside the padding and children taking 120 px each with
            // margins, two fit (240) and the third would reach 360, so it opens a second row. A
            // child wider than the whole row still triggers the break on an empty row, recording
            // an empty row of height 0 first.
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // 需要换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                // 记录当前行的高度
                rowHeights.add(lineHeight);
                // 记录下当前行所有的view
                rows.add(lineViews);

                // 将lineWidth和lineHeight 重置
                lineWidth = 0;
                // The new row's height starts from the child that wrapped, its first member.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;

                // 需要一个新的List来存储
                lineViews = new ArrayList<>();
            }

            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }

        // 处理最后一行
        rowHeights.add(lineHeight);
        // The last row is always recorded, so with no children there is one empty row of height 0.
        rows.add(lineViews);


        int left = getPaddingLeft();
        int top = getPaddingTop();

        int rowCount = rows.size();

        // left restarts at the left padding and top advances by each row's height; a GONE child is
        // skipped without advancing left, though its width still counted when rows were split.
        for (int i = 0; i < rowCount; i++) {
            lineViews = rows.get(i);
            lineHeight = rowHeights.get(i);

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                childIndex = j;

                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }

            left = getPaddingLeft();
            top += lineHeight;
        }
    }

    /**
     * Width is the widest row and height the sum of row heights, e.g. rows 240 and 120 px wide,
     * each 40 px tall, give 240 by 80 plus padding. EXACTLY keeps the spec size; any other mode
     * uses the content size plus padding, even above an AT_MOST limit.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // 测量子View的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 得到LayoutParams
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // 子View占据的宽度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // 子View占据的高度
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // 换行时候
            if (lineWidth + childWidth > widthSpecSize - getPaddingLeft() - getPaddingRight()) {
                // 对比得到最大的宽度
                width = Math.max(width, lineWidth);
                // 重置lineWidth
                lineWidth = childWidth;
                // 记录行高
                height += lineHeight;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                // 得到最大高度
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // 处理最后一个子View的情况
            if (i == cCount - 1) {
                // The last child closes the final row, which the loop otherwise adds only when a
                // later child wraps.
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        setMeasuredDimension((widthSpecMode == MeasureSpec.EXACTLY) ? widthSpecSize :
                width + getPaddingLeft() + getPaddingRight(), (heightSpecMode == MeasureSpec.EXACTLY) ?
                heightSpecSize : height + getPaddingTop() + getPaddingBottom());

    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

}
