/*
 * Serializable holder for an order id, a distribution shop id and an audit result; toString prints
 * all three, with the two strings unquoted.
 */
package com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel;

import java.io.Serializable;

public class DeliverGoodsEntityModel implements Serializable {

       public String orderId;
       public String distributionShopId;
       public int auditResult;

       @Override
       public String toString() {
              return "DeliverGoodsEntityModel{" +
                      "orderId=" + orderId +
                      ", distributionShopId=" + distributionShopId +
                      ", auditResult=" + auditResult +
                      '}';
       }
}
