// Stand-in for the IndexBar of the mcxtzhang indexlib library (not served), written from the project's callers.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.helper.IIndexBarDataHelper;
import com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelperImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A vertical strip of index letters beside a list. Touching a letter scrolls the list (through the layout manager it
 * was given) to the first row with that letter, counting the list's header rows. With real index on, the strip shows
 * only the letters the rows have; otherwise A-Z and #. The strip is shaded while touched.
 */
public class IndexBar extends View {

    public static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final List<String> mIndexDatas = new ArrayList<>();
    private boolean isNeedRealIndex;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private LinearLayoutManager mLayoutManager;
    private int mHeaderViewCount;
    private final IIndexBarDataHelper mDataHelper = new IndexBarDataHelperImpl();
    private final int mPressedBackground = 0x39000000;
    private Drawable mBackground;
    private int mGapHeight;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setColor(0xff666666);
        mIndexDatas.addAll(Arrays.asList(INDEX_STRING));
    }

    public IIndexBarDataHelper getDataHelper() {
        return mDataHelper;
    }

    /** Whether the strip shows only the letters the rows have. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        if (needRealIndex) {
            mIndexDatas.clear();
        }
        return this;
    }

    /** The layout manager of the list that letter taps scroll. */
    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /** How many header rows come before the first data row in the list. */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    /** The rows (already sorted), whose pinyin and letters are filled in here; the strip is rebuilt from them. */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        mDataHelper.convert(sourceDatas);
        mDataHelper.fillInexTag(sourceDatas);
        if (isNeedRealIndex) {
            mIndexDatas.clear();
            mDataHelper.getSortedIndexDatas(sourceDatas, mIndexDatas);
            computeGapHeight();
        }
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widest = 0;
        for (String index : mIndexDatas) {
            mPaint.getTextBounds(index, 0, index.length(), mTextBounds);
            widest = Math.max(widest, mTextBounds.width());
        }
        int desiredWidth = widest + getPaddingLeft() + getPaddingRight()
                + (int) (8 * getResources().getDisplayMetrics().density);
        int desiredHeight = (int) (mIndexDatas.size() * mPaint.getFontSpacing()) + getPaddingTop()
                + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight,
                heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeGapHeight();
    }

    private void computeGapHeight() {
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        mGapHeight = mIndexDatas.isEmpty() ? 0 : available / mIndexDatas.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int top = getPaddingTop();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            String index = mIndexDatas.get(i);
            float baseline = top + mGapHeight * i + mGapHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
            float x = (getWidth() - mPaint.measureText(index)) / 2f;
            canvas.drawText(index, x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mBackground = getBackground();
                setBackgroundColor(mPressedBackground);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (mGapHeight > 0 && !mIndexDatas.isEmpty()) {
                    int index = (int) ((event.getY() - getPaddingTop()) / mGapHeight);
                    index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                    scrollToIndex(mIndexDatas.get(index));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                setBackground(mBackground);
                return true;
        }
    }

    private void scrollToIndex(String text) {
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (text.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i + mHeaderViewCount, 0);
                return;
            }
        }
    }
}
