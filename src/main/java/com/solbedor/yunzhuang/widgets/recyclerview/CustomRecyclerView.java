package com.solbedor.yunzhuang.widgets.recyclerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbedor.yunzhuang.R;

/**
 * A RecyclerView with three state layers over it: empty, error and progress. Each state layer
 * is inflated from a layout given by the screen; its first ImageView gets the state's picture and
 * its first TextView the state's text. One of the list, the empty, the error or the progress
 * layer shows at a time.
 */
public class CustomRecyclerView extends FrameLayout {

    /**
     * The list itself, for what the wrapper does not pass on (skeletons, scroll listeners).
     */
    public RecyclerView recyclerView;

    private View emptyView;
    private View errorView;
    private View progressView;

    public CustomRecyclerView(Context context) {
        this(context, null);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Rows arriving bring the list back over a state layer: screens show the empty or loading
     * layer and later only hand the adapter their data.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (adapter.getItemCount() > 0) showContentView();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }
        });
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Adds a divider decoration (such as MainApplication's dividers) to the list.
     */
    public void addDivider(RecyclerView.ItemDecoration divider) {
        recyclerView.addItemDecoration(divider);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    /**
     * Gives the screen the usual state layers (no-data, network-lost and progress) where it has
     * not set its own.
     */
    public void initStateViews() {
        if (emptyView == null) {
            setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无数据！");
        }
        if (errorView == null) {
            setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
        }
        if (progressView == null) {
            setProgressView(R.layout.view_progress_layout);
        }
    }

    private View replaceLayer(View old, @LayoutRes int layoutRes, int imageRes, String text) {
        boolean wasShown = old != null && old.getVisibility() == VISIBLE;
        if (old != null) {
            removeView(old);
        }
        View layer = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        ImageView image = findFirst(layer, ImageView.class);
        if (image != null && imageRes != 0) {
            image.setImageResource(imageRes);
        }
        TextView label = findFirst(layer, TextView.class);
        if (label != null && text != null) {
            label.setText(text);
        }
        layer.setVisibility(wasShown ? VISIBLE : GONE);
        addView(layer);
        return layer;
    }

    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The empty layer: layoutRes with imageRes and text.
     */
    public void setEmptyView(@LayoutRes int layoutRes, int imageRes, String text) {
        emptyView = replaceLayer(emptyView, layoutRes, imageRes, text);
    }

    /**
     * The empty layer, inflated from layoutRes as it is; the screen fills its views itself.
     */
    public void setEmptyView(@LayoutRes int layoutRes) {
        emptyView = replaceLayer(emptyView, layoutRes, 0, null);
    }

    /**
     * The empty layer in the usual no-data layout, with imageRes and text.
     */
    public void setEmptyView(int imageRes, String text) {
        setEmptyView(R.layout.comment_view_seat_layout, imageRes, text);
    }

    /**
     * The error layer: layoutRes with imageRes and text.
     */
    public void setErrorView(@LayoutRes int layoutRes, int imageRes, String text) {
        errorView = replaceLayer(errorView, layoutRes, imageRes, text);
    }

    /**
     * The progress layer, inflated from layoutRes as it is.
     */
    public void setProgressView(@LayoutRes int layoutRes) {
        progressView = replaceLayer(progressView, layoutRes, 0, null);
    }

    private void show(View shown) {
        recyclerView.setVisibility(shown == recyclerView ? VISIBLE : GONE);
        for (View layer : new View[]{emptyView, errorView, progressView}) {
            if (layer != null) {
                layer.setVisibility(layer == shown ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Shows the empty layer (the list when no empty layer is set).
     */
    public void showEmptyView() {
        show(emptyView != null ? emptyView : recyclerView);
    }

    public void showEmptyView(int imageRes, String text) {
        setEmptyView(imageRes, text);
        showEmptyView();
    }

    public void showEmptyView(@LayoutRes int layoutRes, int imageRes, String text) {
        setEmptyView(layoutRes, imageRes, text);
        showEmptyView();
    }

    /**
     * Shows the error layer (the list when no error layer is set).
     */
    public void showErrorView() {
        show(errorView != null ? errorView : recyclerView);
    }

    public void showErrorView(@LayoutRes int layoutRes, int imageRes, String text) {
        setErrorView(layoutRes, imageRes, text);
        showErrorView();
    }

    /**
     * Shows the progress layer (the list when no progress layer is set).
     */
    public void showLoadingView() {
        show(progressView != null ? progressView : recyclerView);
    }

    /**
     * Hides the progress layer only; an empty or error layer showing stays.
     */
    public void finishLoading() {
        if (progressView != null && progressView.getVisibility() == VISIBLE) {
            showContentView();
        }
    }

    /**
     * Shows the list and hides every state layer.
     */
    public void showContentView() {
        show(recyclerView);
    }
}
