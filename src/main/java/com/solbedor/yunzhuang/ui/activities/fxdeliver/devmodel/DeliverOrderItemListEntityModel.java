/*
 * Serializable line-item record nested in DeliverRecordsEntityModel.orderItemList, one entry per
 * goods line of an order. Its public fields are filled directly. Seven getters expose the goods
 * id, name, picture, price, quantity, SKU id and spec text. toString lists every field and quotes
 * the String ones.
 */
package com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel;

import java.io.Serializable;

public class DeliverOrderItemListEntityModel implements Serializable {

       /**
        * Numeric fields default to 0 and String fields to null when a source leaves them unset.
        */
       public int id;
       public int orderId;
       public int goodsId;
       /**
        * orderNo is an int here, while DeliverRecordsEntityModel holds its orderNo as a String.
        */
       public int orderNo;
       public String goodsName;
       /**
        * goodsPrice and vipPrice are doubles, but wholesalePrice is an int, so it carries no
        * fractional part.
        */
       public double goodsPrice;
       public int goodsIntegral;
       public int goodsQuantity;
       public String goodsPictures;
       public String createTime;
       public String updateTime;
       public String specAttributeInfo;
       public int goodsSkuId;
       public int supplierId;
       public int supplierGoodsId;
       public String pickupCode;
       public int wholesalePrice;
       public int supplierShippingStatus;
       public String distributionShopId;
       public int commentStatus;
       public double vipPrice;

       public int getGoodsId() {
              return goodsId;
       }

       public String getGoodsName() {
              return goodsName;
       }

       public String getGoodsPictures() {
              return goodsPictures;
       }

       public double getGoodsPrice() {
              return goodsPrice;
       }

       public int getGoodsQuantity() {
              return goodsQuantity;
       }

       public int getGoodsSkuId() {
              return goodsSkuId;
       }

       public String getSpecAttributeInfo() {
              return specAttributeInfo;
       }

       @Override
       public String toString() {
              // String fields print inside single quotes, so a null field shows as 'null' and
              // stays distinguishable from the surrounding text.
              return "DeliverOrderItemListEntityModel{" +
                      "id=" + id +
                      ", orderId=" + orderId +
                      ", goodsId=" + goodsId +
                      ", orderNo=" + orderNo +
                      ", goodsName='" + goodsName + '\'' +
                      ", goodsPrice=" + goodsPrice +
                      ", goodsIntegral=" + goodsIntegral +
                      ", goodsQuantity=" + goodsQuantity +
                      ", goodsPictures='" + goodsPictures + '\'' +
                      ", createTime='" + createTime + '\'' +
                      ", updateTime='" + updateTime + '\'' +
                      ", specAttributeInfo='" + specAttributeInfo + '\'' +
                      ", goodsSkuId=" + goodsSkuId +
                      ", supplierId=" + supplierId +
                      ", supplierGoodsId=" + supplierGoodsId +
                      ", pickupCode='" + pickupCode + '\'' +
                      ", wholesalePrice=" + wholesalePrice +
                      ", supplierShippingStatus=" + supplierShippingStatus +
                      ", distributionShopId='" + distributionShopId + '\'' +
                      ", commentStatus=" + commentStatus +
                      '}';
       }
}
