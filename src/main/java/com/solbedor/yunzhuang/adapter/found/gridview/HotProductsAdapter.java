/*
 * Binds hot goods items into a grid of square image cells with a name caption, reusing cell views
 * through a holder kept in each view's tag. getView either inflates item_nearby_shop_gv and caches
 * its caption and image in a ViewHolder, or takes that holder back from a recycled view. It then
 * sizes the image and fills both views from the item at that position. The context must be an
 * Activity, because inflation goes through its layout inflater.
 */
package com.solbedor.yunzhuang.adapter.found.gridview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.NearbyShopBody;
import com.solbedor.yunzhuang.util.CommonUtils;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class HotProductsAdapter extends ArrayAdapter<NearbyShopBody.RecordsBean.HotGoods> {

    private Context context;
    private int layoutRes;
    /**
     * Set to the same list handed to the superclass, so getView reads by position from the list
     * that ArrayAdapter counts.
     */
    private List<NearbyShopBody.RecordsBean.HotGoods> hotGoods = new ArrayList<>();

    public HotProductsAdapter(Context context, int layoutRes, List<NearbyShopBody.RecordsBean.HotGoods> objects) {
        super(context, layoutRes, objects);
        this.context = context;
        this.layoutRes = layoutRes;
        this.hotGoods = objects;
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
        // Visibility is set on every bind, so the caption shows whatever the layout's default is.
        mViewHolder.text.setVisibility(View.VISIBLE);
        int width = CommonUtils.getScreenWidth(context);
        //设置图片宽高为 (手机屏幕宽度-dp )/ 每行显示多少张
        ViewGroup.LayoutParams params = mViewHolder.image.getLayoutParams();
        // Three cells per row share the screen width minus 72dp; on a 1080px screen at density 3,
        // 72dp is 216px, so each side is (1080 - 216) / 3 = 288px.
        params.width = params.height = (width - UIUtil.dip2px(context, 72.0)) / 3;
        mViewHolder.image.setLayoutParams(params);

        NearbyShopBody.RecordsBean.HotGoods gv = hotGoods.get(position);
        mViewHolder.text.setText(gv.name);
        // pictures holds JSON array text and only the first entry's path is loaded, appended to
        // the CDN base; on a null or empty result no load runs, and a recycled cell keeps its
        // earlier image.
        List<MallPicturesInfoBody> array = JSON.parseArray(gv.pictures, MallPicturesInfoBody.class);
        if (array != null && array.size() > 0) {
            ImageUtils.loadImageByType(context, UrlContants.cdnUrlSecure + array.get(0).getPath(), mViewHolder.image, 1);
        }

        return convertView;
    }

    private class ViewHolder {
        TextView text;
        ImageView image;
    }
}
