package com.solbedor.yunzhuang.adapter.face;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.dd.plist.NSObject;
import com.solbedor.yunzhuang.R;

import java.util.Arrays;

/**
 * Grid of emoji cells backed by plist objects. Each cell shows the text of item.toJavaObject()
 * and passes that same text to the callback when tapped.
 */
public class EmojiAdapter extends BaseQuickAdapter<NSObject, BaseViewHolder> {

    SelectCallBack callback;

    public EmojiAdapter(int layoutResId, NSObject[] data,SelectCallBack callback) {
        super(layoutResId, Arrays.asList(data));
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, NSObject item) {
        SuperTextView tvFace = helper.getView(R.id.tv_face);
        tvFace.setText(item.toJavaObject().toString());
        helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback may be null, and taps are then ignored.
                if(callback!=null){
                    callback.onSelect(item.toJavaObject().toString());
                }
            }
        });
    }

    public static interface SelectCallBack{

        void onSelect(String face);
    }

}
