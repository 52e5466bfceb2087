package com.solbedor.yunzhuang.widgets;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * The home page's pull-to-refresh header: one line of grey text telling the user what the pull
 * does.
 */
public class WanRefreshHeader extends InternalAbstract implements RefreshHeader {

    private final TextView textView;

    public WanRefreshHeader(Context context) {
        this(context, null);
    }

    public WanRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(13);
        textView.setGravity(Gravity.CENTER);
        textView.setText("下拉刷新");
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(textView, params);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                textView.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                textView.setText("释放立即刷新");
                break;
            case RefreshReleased:
            case Refreshing:
                textView.setText("正在刷新...");
                break;
            case RefreshFinish:
                textView.setText("刷新完成");
                break;
            default:
                break;
        }
    }
}
