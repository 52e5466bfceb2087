/*
 * Feeds a grid with square image cells, one per URL in the list. Inflated cells are reused through
 * a holder kept in the view tag, and a null list yields zero cells.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.CommonUtils;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ShowImageAdapter extends BaseAdapter {
    private Context context;
    private List<String> imageUrls;

    public ShowImageAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        int size = 0;
        if (imageUrls != null) {
            size = imageUrls.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new cell is inflated only when no recycled view is offered. Otherwise its holder is
        // read back from the tag set here.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_nearby_shop_gv,null);
            holder.imageView = convertView.findViewById(R.id.img_item);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        // Each side is one third of the screen width after 62dp are taken off. On a 1080px wide
        // screen at density 3, 62dp is 186px, so cells are (1080 - 186) / 3 = 298px square.
        params.width = params.height = (CommonUtils.getScreenWidth(context) - UIUtil.dip2px(context,62)) / 3;
        holder.imageView.setLayoutParams(params);
        // The URL is loaded as given, with no CDN prefix added.
        ImageUtils.loadImageByType(context,imageUrls.get(position),holder.imageView,1);
        return convertView;
    }

    class Holder {
        ImageView imageView;
    }
}
