/*
 * Fills a three-column grid with the pictures of one dynamics record, showing images only. getView
 * reuses item_nearby_shop_gv views through a holder stored in the view tag and hides the caption,
 * since these cells carry no text. It then sizes the image square and loads the picture at that
 * position from the CDN. The context has to be an Activity for the inflater cast.
 */
package com.solbedor.yunzhuang.adapter.found.gridview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.util.CommonUtils;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MeisoonImageAdapter extends ArrayAdapter<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> {

    private Context context;
    private int layoutRes;
    /**
     * Replaced in the constructor by the list given to the superclass, so position lookups match
     * the adapter's count.
     */
    private List<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> pictures = new ArrayList<>();

    public MeisoonImageAdapter(Context context, int layoutRes, List<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> objects) {
        super(context, layoutRes, objects);
        this.context = context;
        this.layoutRes = layoutRes;
        this.pictures = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_nearby_shop_gv, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.text = convertView.findViewById(R.id.txt_item);
            mViewHolder.image = convertView.findViewById(R.id.img_item);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // GONE rather than INVISIBLE, so the caption takes no space and the cell is only the
        // image.
        mViewHolder.text.setVisibility(View.GONE);
        int width = CommonUtils.getScreenWidth(context);
        //设置图片宽高为 (手机屏幕宽度-dp )/ 每行显示多少张
        ViewGroup.LayoutParams params = mViewHolder.image.getLayoutParams();
        // A 34dp allowance split over three columns; on a 1080px screen at density 3, 34dp is
        // 102px, so each side is (1080 - 102) / 3 = 326px.
        params.width = params.height = (width - UIUtil.dip2px(context, 34.0)) / 3;
        mViewHolder.image.setLayoutParams(params);

        HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean gv = pictures.get(position);
        // The list already holds parsed picture entries, so the path goes straight onto the CDN
        // base with no JSON step.
        ImageUtils.loadImageByType(context, UrlContants.cdnUrlSecure + gv.path, mViewHolder.image, 1);


        return convertView;
    }

    private class ViewHolder {
        TextView text;
        ImageView image;
    }

}
