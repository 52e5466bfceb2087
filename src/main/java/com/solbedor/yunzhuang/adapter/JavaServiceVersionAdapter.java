/*
 * Binds each service version record into three labelled text lines: Chinese name, English name and
 * version, each after a fixed Chinese label.
 */
package com.solbedor.yunzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.JavaVersionInfoBody;

import java.util.List;

public class JavaServiceVersionAdapter extends BaseQuickAdapter<JavaVersionInfoBody.ResultBean, BaseViewHolder> {

    public JavaServiceVersionAdapter(int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JavaVersionInfoBody.ResultBean data) {
        // Values are concatenated as is, so a null field shows as the text "null".
        baseViewHolder.setText(R.id.st_chName, "服务中文名称：" + data.getZhName());
        baseViewHolder.setText(R.id.st_enName, "服务英文名称：" + data.getEnName());
        baseViewHolder.setText(R.id.st_version, "服务版本号：" + data.getVersion());
    }

}
