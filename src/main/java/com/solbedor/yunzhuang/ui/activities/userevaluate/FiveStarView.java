/*
 * Compound view that inflates a row of stars and switches the first few of them to the selected
 * image. Each constructor calls initView, which inflates the layout, keeps its ll_star container
 * and adds the inflated tree as this view's child. setStar then reads that container's children by
 * index, so the star images must sit in it in order.
 */
package com.solbedor.yunzhuang.ui.activities.userevaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solbedor.yunzhuang.R;

public class FiveStarView extends LinearLayout {
    private LinearLayout starContainer;

    public FiveStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }
    public FiveStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }
    public FiveStarView(Context context) {
        super(context);
        initView(context);
    }
    private void initView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.five_star_evaluate, null);
        starContainer = view.findViewById(R.id.ll_star);
        addView(view);
    }

    /**
     * 设置星星的个数
     */
    public void setStar(int num) {
        // Zero or negative counts change nothing. Counts above five light only the first five: num
        // 7 sets children 0 to 4, and i from 5 to 6 is skipped.
        if (num <= 0) return;
        for (int i = 0; i < num; i++) {
            if(i<5){
                ImageView star=(ImageView) starContainer.getChildAt(i);
                star.setImageResource(R.mipmap.pingjiayixuan);
            }
        }
    }
}
