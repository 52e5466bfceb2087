/*
 * RecyclerView adapter for the shop filter popup: each row shows a shop name, tinted #1CB3CA when
 * it equals the selected shop name and black otherwise.
 */
package com.solbedor.yunzhuang.ui.activities.fxgoods;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.fxmodel.response.QueryRespondentEntityModel;

import java.util.List;

public class AllFlPopAdapter extends BaseQuickAdapter<QueryRespondentEntityModel.RecordsBean, BaseViewHolder> {

       /**
        * Name of the currently chosen shop; changing it recolours only rows bound afterwards,
        * since the setter does not notify the adapter.
        */
       private String selectedShopName;

       public AllFlPopAdapter(int layoutResId, @Nullable List<QueryRespondentEntityModel.RecordsBean> data) {
              super(layoutResId, data);
       }

       @Override
       protected void convert(BaseViewHolder helper, QueryRespondentEntityModel.RecordsBean item) {
              try {
                     SuperTextView st_nickName = helper.getView(R.id.st_nickName);
                     st_nickName.setText(item.shopName);
                     // A null selectedShopName throws here; the catch logs it, leaving the name
                     // set on the row but its colour unchanged.
                     if(selectedShopName.equals(item.shopName)) {
                            st_nickName.setTextColor(Color.parseColor("#1CB3CA"));
                     } else {
                            st_nickName.setTextColor(Color.parseColor("#000000"));
                     }
              } catch (Exception e){
                     e.printStackTrace();
              }
       }

       public void setSelectedShopName(String selectedShopName) {
              this.selectedShopName = selectedShopName;
       }
}
