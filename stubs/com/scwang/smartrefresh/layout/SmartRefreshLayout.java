// Stand-in for the SmartRefreshLayout of the SmartRefreshLayout 1.x pull-to-refresh library (1.x is not served; the
// served 2.x has other packages and androidx types), written from the project's callers.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A layout around one content view (its first child that is not a header or footer) that refreshes when the
 * content, already at its top, is pulled down past the header's height, and loads more when it is pulled up at its
 * end or, with auto load-more, when a list inside it is scrolled to its end. The header sits above the content and
 * the footer below it; pulling moves them in ("spinner" offset: positive shows the header, negative the footer).
 * Listeners run on refresh and load; the app ends each with finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;
    private static DefaultRefreshInitializer sRefreshInitializer;

    protected View mRefreshContent;
    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected int mHeaderHeight;
    protected int mFooterHeight;
    protected float mHeaderMaxDragRate = 2.5f;
    protected float mFooterMaxDragRate = 2.5f;
    protected float mDragRate = .5f;
    protected int mSpinner;
    protected RefreshState mState = RefreshState.None;

    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mManualLoadMore = false;
    protected boolean mEnableAutoLoadMore = true;
    protected boolean mDisableContentWhenRefresh = false;
    protected boolean mDisableContentWhenLoading = false;
    protected boolean mFooterNoMoreData = false;
    protected int mReboundDuration = 300;
    protected Interpolator mReboundInterpolator = new DecelerateInterpolator(2f);
    protected int[] mPrimaryColors;

    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;

    private final RefreshKernel mKernel = new Kernel();
    private final int mTouchSlop;
    private ValueAnimator mReboundAnimator;
    private float mTouchX;
    private float mTouchY;
    private int mDragStartSpinner;
    private boolean mIsBeingDragged;
    private long mLastOpenTime;
    private RecyclerView mWatchedList;
    private final RecyclerView.OnScrollListener mAutoLoadMoreWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                autoLoadMoreAtEnd();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // No XML attributes are read in this stub: the library reads its own styleable attributes
        // here (srlEnableRefresh, srlEnableLoadMore, srlPrimaryColor and the like), so settings
        // written in a layout file have no effect, and only code calls or the shared initializer
        // below can change the defaults.
        super(context, attrs, defStyleAttr);
        setClipToPadding(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = dp2px(60);
        mFooterHeight = dp2px(60);
        if (sRefreshInitializer != null) {
            sRefreshInitializer.initialize(context, this);
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + .5f);
    }

    // ---- global defaults ----

    /** The header given to every layout that has none (set once, before layouts are created). */
    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    /** The footer given to every layout that has none. */
    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    /** Run on every layout as it is created, to set shared defaults. */
    public static void setDefaultRefreshInitializer(@NonNull DefaultRefreshInitializer initializer) {
        sRefreshInitializer = initializer;
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isInternal(child)) {
                continue;
            }
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
                mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshHeader == null) {
            setRefreshHeader(sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext()));
        } else if (mRefreshHeader.getView().getParent() != this) {
            setRefreshHeader(mRefreshHeader);
        } else {
            initInternal(mRefreshHeader, true);
        }
        if (mRefreshFooter == null) {
            setRefreshFooter(sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext()));
        } else if (mRefreshFooter.getView().getParent() != this) {
            setRefreshFooter(mRefreshFooter);
        } else {
            initInternal(mRefreshFooter, false);
        }
        if (mRefreshContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!isInternal(child)) {
                    mRefreshContent = child;
                    break;
                }
            }
        }
        watchContentList();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mReboundAnimator != null) {
            mReboundAnimator.cancel();
            mReboundAnimator = null;
        }
        if (mWatchedList != null) {
            mWatchedList.removeOnScrollListener(mAutoLoadMoreWatcher);
            mWatchedList = null;
        }
    }

    private boolean isInternal(View child) {
        return (mRefreshHeader != null && child == mRefreshHeader.getView())
                || (mRefreshFooter != null && child == mRefreshFooter.getView());
    }

    /** Auto load-more follows the first RecyclerView in the content. */
    private void watchContentList() {
        RecyclerView list = findList(mRefreshContent);
        if (list != mWatchedList) {
            if (mWatchedList != null) {
                mWatchedList.removeOnScrollListener(mAutoLoadMoreWatcher);
            }
            mWatchedList = list;
            if (list != null) {
                list.addOnScrollListener(mAutoLoadMoreWatcher);
            }
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mRefreshHeader != null && mRefreshHeader.getView() != header.getView()
                && mRefreshHeader.getView().getParent() == this) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        addInternal(header);
        initInternal(header, true);
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (mRefreshFooter != null && mRefreshFooter.getView() != footer.getView()
                && mRefreshFooter.getView().getParent() == this) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
        addInternal(footer);
        initInternal(footer, false);
        return this;
    }

    private void addInternal(RefreshInternal internal) {
        View view = internal.getView();
        if (view.getParent() == this) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (internal.getSpinnerStyle() == SpinnerStyle.FixedBehind) {
            addView(view, 0, params);
        } else {
            addView(view, params);
        }
    }

    /** Takes a fixed height from the header's (footer's) layout params, then tells it its place. */
    private void initInternal(RefreshInternal internal, boolean header) {
        ViewGroup.LayoutParams params = internal.getView().getLayoutParams();
        if (params != null && params.height > 0) {
            if (header) {
                mHeaderHeight = params.height;
            } else {
                mFooterHeight = params.height;
            }
        }
        if (mPrimaryColors != null) {
            internal.setPrimaryColors(mPrimaryColors);
        }
        if (header) {
            internal.onInitialized(mKernel, mHeaderHeight, (int) (mHeaderHeight * mHeaderMaxDragRate));
        } else {
            internal.onInitialized(mKernel, mFooterHeight, (int) (mFooterHeight * mFooterMaxDragRate));
            if (mFooterNoMoreData) {
                ((RefreshFooter) internal).setNoMoreData(true);
            }
        }
    }

    @Nullable
    @Override
    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    @Nullable
    @Override
    public RefreshFooter getRefreshFooter() {
        return mRefreshFooter;
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    // ---- measure and layout ----

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only plain MarginLayoutParams are checked and made here. The library has its own
        // SmartRefreshLayout.LayoutParams, which reads per-child attributes such as
        // layout_srlSpinnerStyle and layout_srlBackgroundColor, so those attributes on a header,
        // footer or content view are dropped in this stub.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    horizontalPadding + params.leftMargin + params.rightMargin, params.width);
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.measure(childWidthSpec, internalHeightSpec(mRefreshHeader, mHeaderHeight, heightMeasureSpec));
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.measure(childWidthSpec, internalHeightSpec(mRefreshFooter, mFooterHeight, heightMeasureSpec));
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                if (child == mRefreshContent || mRefreshContent == null) {
                    contentWidth = Math.max(contentWidth,
                            child.getMeasuredWidth() + params.leftMargin + params.rightMargin);
                    contentHeight = Math.max(contentHeight,
                            child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
                }
            }
        }
        setMeasuredDimension(
                resolveSize(Math.max(contentWidth + horizontalPadding, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(contentHeight + verticalPadding, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private int internalHeightSpec(RefreshInternal internal, int height, int parentHeightSpec) {
        switch (internal.getSpinnerStyle()) {
            case MatchLayout:
                return MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(parentHeightSpec)
                        - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
            case Scale:
                return MeasureSpec.makeMeasureSpec(Math.max(0, Math.abs(mSpinner)), MeasureSpec.EXACTLY);
            default:
                return MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + params.leftMargin;
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                SpinnerStyle style = mRefreshHeader.getSpinnerStyle();
                int childTop = style == SpinnerStyle.FixedBehind || style == SpinnerStyle.FixedFront
                        || style == SpinnerStyle.MatchLayout ? top : top - height;
                child.layout(childLeft, childTop, childLeft + width, childTop + height);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                SpinnerStyle style = mRefreshFooter.getSpinnerStyle();
                int childTop = style == SpinnerStyle.FixedBehind || style == SpinnerStyle.FixedFront
                        ? bottom - height : style == SpinnerStyle.MatchLayout ? top : bottom;
                child.layout(childLeft, childTop, childLeft + width, childTop + height);
            } else {
                int childTop = top + params.topMargin;
                child.layout(childLeft, childTop, childLeft + width, childTop + height);
            }
        }
        applySpinner();
    }

    /** Puts content, header and footer where the current spinner offset says. */
    private void applySpinner() {
        int headerOffset = Math.max(0, mSpinner);
        int footerOffset = Math.min(0, mSpinner);
        if (mRefreshContent != null) {
            boolean fixedFront = (mSpinner > 0 && mRefreshHeader != null
                    && mRefreshHeader.getSpinnerStyle() == SpinnerStyle.FixedFront)
                    || (mSpinner < 0 && mRefreshFooter != null
                    && mRefreshFooter.getSpinnerStyle() == SpinnerStyle.FixedFront);
            mRefreshContent.setTranslationY(fixedFront ? 0 : mSpinner);
        }
        if (mRefreshHeader != null) {
            SpinnerStyle style = mRefreshHeader.getSpinnerStyle();
            if (style == SpinnerStyle.Translate || style == SpinnerStyle.Scale) {
                mRefreshHeader.getView().setTranslationY(headerOffset);
            }
            mRefreshHeader.getView().setVisibility(headerOffset > 0 || style == SpinnerStyle.Translate
                    ? VISIBLE : INVISIBLE);
        }
        if (mRefreshFooter != null) {
            SpinnerStyle style = mRefreshFooter.getSpinnerStyle();
            if (style == SpinnerStyle.Translate || style == SpinnerStyle.Scale) {
                mRefreshFooter.getView().setTranslationY(footerOffset);
            }
            mRefreshFooter.getView().setVisibility(footerOffset < 0 || style == SpinnerStyle.Translate
                    ? VISIBLE : INVISIBLE);
        }
    }

    // ---- spinner ----

    protected void moveSpinner(int spinner, boolean isDragging) {
        if (mSpinner == spinner) {
            return;
        }
        int old = mSpinner;
        mSpinner = spinner;
        applySpinner();
        if (mRefreshHeader != null && (spinner > 0 || old > 0)) {
            if (mRefreshHeader.getSpinnerStyle() == SpinnerStyle.Scale) {
                mRefreshHeader.getView().requestLayout();
            }
            int offset = Math.max(0, spinner);
            mRefreshHeader.onMoving(isDragging, offset / (float) mHeaderHeight, offset, mHeaderHeight,
                    (int) (mHeaderHeight * mHeaderMaxDragRate));
        }
        if (mRefreshFooter != null && (spinner < 0 || old < 0)) {
            if (mRefreshFooter.getSpinnerStyle() == SpinnerStyle.Scale) {
                mRefreshFooter.getView().requestLayout();
            }
            int offset = Math.max(0, -spinner);
            mRefreshFooter.onMoving(isDragging, offset / (float) mFooterHeight, offset, mFooterHeight,
                    (int) (mFooterHeight * mFooterMaxDragRate));
        }
    }

    protected ValueAnimator animSpinner(int endSpinner) {
        return animSpinner(endSpinner, null);
    }

    private ValueAnimator animSpinner(int endSpinner, @Nullable final Runnable onEnd) {
        if (mReboundAnimator != null) {
            mReboundAnimator.cancel();
            mReboundAnimator = null;
        }
        if (mSpinner == endSpinner) {
            if (onEnd != null) {
                onEnd.run();
            }
            return null;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, endSpinner);
        animator.setDuration(mReboundDuration);
        animator.setInterpolator(mReboundInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mReboundAnimator == animator) {
                    mReboundAnimator = null;
                }
                if (!cancelled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        mReboundAnimator = animator;
        animator.start();
        return animator;
    }

    // ---- state ----

    protected void notifyStateChanged(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    /** Opens the header and calls the refresh listener. */
    protected void setStateRefreshing() {
        mLastOpenTime = SystemClock.uptimeMillis();
        notifyStateChanged(RefreshState.Refreshing);
        animSpinner(mHeaderHeight);
        if (mRefreshHeader != null) {
            int max = (int) (mHeaderHeight * mHeaderMaxDragRate);
            mRefreshHeader.onReleased(this, mHeaderHeight, max);
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, max);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    /** Opens the footer and calls the load-more listener. */
    protected void setStateLoading() {
        mLastOpenTime = SystemClock.uptimeMillis();
        notifyStateChanged(RefreshState.Loading);
        animSpinner(-mFooterHeight);
        if (mRefreshFooter != null) {
            int max = (int) (mFooterHeight * mFooterMaxDragRate);
            mRefreshFooter.onReleased(this, mFooterHeight, max);
            mRefreshFooter.onStartAnimator(this, mFooterHeight, max);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    /** Closes whatever is open and goes back to None. */
    protected void resetStatus() {
        if (mSpinner == 0) {
            notifyStateChanged(RefreshState.None);
            return;
        }
        animSpinner(0, new Runnable() {
            @Override
            public void run() {
                notifyStateChanged(RefreshState.None);
            }
        });
    }

    private void autoLoadMoreAtEnd() {
        if (mState == RefreshState.None && mEnableLoadMore && mEnableAutoLoadMore && !mFooterNoMoreData
                && mRefreshFooter != null) {
            setStateLoading();
        }
    }

    @NonNull
    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                // The state jumps from None through PullDownToRefresh and ReleaseToRefresh to
                // Refreshing in one step, and the header simply rebounds open to its height. The
                // library instead first animates a pull-down past the header before it releases
                // into Refreshing.
                if (mState == RefreshState.None && mEnableRefresh) {
                    notifyStateChanged(RefreshState.PullDownToRefresh);
                    notifyStateChanged(RefreshState.ReleaseToRefresh);
                    setStateRefreshing();
                }
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mFooterNoMoreData) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None && mEnableLoadMore && !mFooterNoMoreData) {
                    notifyStateChanged(RefreshState.PullUpToLoad);
                    notifyStateChanged(RefreshState.ReleaseToLoad);
                    setStateLoading();
                }
            }
        });
        return true;
    }

    /** Milliseconds still to wait so that the header or footer has been open 300 ms in all. */
    private int remainingOpenTime() {
        return (int) Math.max(0, Math.min(300, 300 - (SystemClock.uptimeMillis() - mLastOpenTime)));
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(remainingOpenTime(), true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(success ? remainingOpenTime() : 0, success);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed, final boolean success) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Refreshing) {
                    return;
                }
                int keepOpen = mRefreshHeader != null ? mRefreshHeader.onFinish(SmartRefreshLayout.this, success) : 0;
                notifyStateChanged(RefreshState.RefreshFinish);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mState == RefreshState.RefreshFinish) {
                            resetStatus();
                        }
                    }
                }, Math.max(0, keepOpen));
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(remainingOpenTime(), true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(success ? remainingOpenTime() : 0, success, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(remainingOpenTime(), true, true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Loading) {
                    if (noMoreData) {
                        setNoMoreData(true);
                    }
                    return;
                }
                int keepOpen = mRefreshFooter != null ? mRefreshFooter.onFinish(SmartRefreshLayout.this, success) : 0;
                notifyStateChanged(RefreshState.LoadFinish);
                if (noMoreData) {
                    setNoMoreData(true);
                }
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mState == RefreshState.LoadFinish) {
                            resetStatus();
                        }
                    }
                }, Math.max(0, keepOpen));
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    // ---- settings ----

    @Override
    public SmartRefreshLayout setHeaderHeight(float heightDp) {
        mHeaderHeight = dp2px(heightDp);
        if (mRefreshHeader != null) {
            initInternal(mRefreshHeader, true);
        }
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setFooterHeight(float heightDp) {
        mFooterHeight = dp2px(heightDp);
        if (mRefreshFooter != null) {
            initInternal(mRefreshFooter, false);
        }
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    @Override
    public SmartRefreshLayout setReboundInterpolator(@NonNull Interpolator interpolator) {
        mReboundInterpolator = interpolator;
        return this;
    }

    @Override
    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        return setPrimaryColors(colors);
    }

    @Override
    public SmartRefreshLayout setPrimaryColors(@ColorInt int... primaryColors) {
        mPrimaryColors = primaryColors;
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(primaryColors);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.setPrimaryColors(primaryColors);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    // ---- touch ----

    private boolean contentCanScroll(int direction) {
        return canScroll(mRefreshContent, direction);
    }

    /** Whether this view, or a shown view inside it, can still scroll that way (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean contentBlocked() {
        return (mState == RefreshState.Refreshing && mDisableContentWhenRefresh)
                || (mState == RefreshState.Loading && mDisableContentWhenLoading);
    }

    /** Starts a pull when the finger moved far enough, vertically, the way the content cannot scroll. */
    private boolean startDragIfPulled(MotionEvent event) {
        float dx = event.getX() - mTouchX;
        float dy = event.getY() - mTouchY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx) || mRefreshContent == null) {
            return false;
        }
        boolean idle = mState == RefreshState.None;
        boolean pullDown = dy > 0 && (mSpinner > 0 || (idle && mEnableRefresh && mRefreshHeader != null
                && !contentCanScroll(-1)));
        boolean pullUp = dy < 0 && (mSpinner < 0 || (idle && mEnableLoadMore && mRefreshFooter != null
                && !contentCanScroll(1)));
        if (!pullDown && !pullUp) {
            return false;
        }
        if (mReboundAnimator != null) {
            mReboundAnimator.cancel();
            mReboundAnimator = null;
        }
        mIsBeingDragged = true;
        mDragStartSpinner = mSpinner;
        mTouchY = event.getY() + (dy > 0 ? -mTouchSlop : mTouchSlop);
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    /**
     * Pulls are found only from raw touch events, by checking whether the content can still
     * scroll. Unlike the library, this stub does not take part in nested scrolling, so a
     * nested-scrolling child does not hand leftover scroll distance to this layout.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (contentBlocked()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = event.getX();
                mTouchY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    startDragIfPulled(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (contentBlocked()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = event.getX();
                mTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && !startDragIfPulled(event)) {
                    return true;
                }
                onDrag(event.getY() - mTouchY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    /** Moves the content by the damped finger distance, within the header's (footer's) drag limit. */
    private void onDrag(float dy) {
        // The offset follows the finger in a straight line, scaled by mDragRate and then cut off
        // hard at the header's (footer's) maximum. For example, a 60 px header with a rate of 2.5
        // allows at most 150 px, so a 400 px drag at 0.5 gives 200 px, which is cut to 150. The
        // library instead damps the pull more and more once it passes the header, so the offset
        // approaches that maximum without a sudden stop.
        int spinner = mDragStartSpinner + (int) (dy * mDragRate);
        if (mDragStartSpinner >= 0 && spinner >= 0 && mEnableRefresh && mRefreshHeader != null) {
            spinner = Math.min(spinner, (int) (mHeaderHeight * mHeaderMaxDragRate));
            moveSpinner(spinner, true);
            if (mState == RefreshState.None || mState.isDragging()) {
                notifyStateChanged(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh
                        : RefreshState.PullDownToRefresh);
            }
        } else if (mDragStartSpinner <= 0 && spinner <= 0 && mEnableLoadMore && mRefreshFooter != null) {
            spinner = Math.max(spinner, -(int) (mFooterHeight * mFooterMaxDragRate));
            moveSpinner(spinner, true);
            if (mState == RefreshState.None || mState.isDragging()) {
                notifyStateChanged(-spinner >= mFooterHeight && !mFooterNoMoreData ? RefreshState.ReleaseToLoad
                        : RefreshState.PullUpToLoad);
            }
        } else {
            moveSpinner(0, true);
            if (mState.isDragging()) {
                notifyStateChanged(RefreshState.None);
            }
        }
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            notifyStateChanged(RefreshState.RefreshReleased);
            setStateRefreshing();
        } else if (mState == RefreshState.ReleaseToLoad) {
            notifyStateChanged(RefreshState.LoadReleased);
            setStateLoading();
        } else if (mState == RefreshState.Refreshing) {
            animSpinner(mHeaderHeight);
        } else if (mState == RefreshState.Loading) {
            animSpinner(-mFooterHeight);
        } else {
            if (mState == RefreshState.PullDownToRefresh) {
                notifyStateChanged(RefreshState.PullDownCanceled);
            } else if (mState == RefreshState.PullUpToLoad) {
                notifyStateChanged(RefreshState.PullUpCanceled);
            }
            resetStatus();
        }
    }

    /** What headers and footers may ask of this layout. */
    private class Kernel implements RefreshKernel {

        @NonNull
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel setState(@NonNull RefreshState state) {
            switch (state) {
                case None:
                    resetStatus();
                    break;
                case Refreshing:
                    if (mState != RefreshState.Refreshing) {
                        setStateRefreshing();
                    }
                    break;
                case Loading:
                    if (mState != RefreshState.Loading) {
                        setStateLoading();
                    }
                    break;
                default:
                    notifyStateChanged(state);
                    break;
            }
            return this;
        }

        @Override
        public RefreshKernel moveSpinner(int spinner, boolean isDragging) {
            SmartRefreshLayout.this.moveSpinner(spinner, isDragging);
            return this;
        }

        @Override
        public ValueAnimator animSpinner(int endSpinner) {
            return SmartRefreshLayout.this.animSpinner(endSpinner);
        }

        @Override
        public RefreshKernel requestRemeasureHeightFor(@NonNull RefreshInternal internal) {
            if (internal == mRefreshHeader) {
                initInternal(internal, true);
            } else if (internal == mRefreshFooter) {
                initInternal(internal, false);
            }
            requestLayout();
            return this;
        }
    }
}
