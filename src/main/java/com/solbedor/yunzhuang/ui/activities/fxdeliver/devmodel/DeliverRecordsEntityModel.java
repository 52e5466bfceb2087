/*
 * Serializable order record for a distribution delivery: consignee address, payment and status
 * codes, totals, member and shop data, plus nested line items and payment-apply entries.
 * paymentMethodText turns the payment type code into the Chinese "支付方式：" label row, grouping the
 * WeChat, Alipay and bank-card codes. toString dumps every field and lets each nested list print
 * its elements through their own toString.
 */
package com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel;

import java.io.Serializable;
import java.util.List;

public class DeliverRecordsEntityModel implements Serializable {

       public int id;
       public String orderNo;
       public int memberId;
       public int shopId;
       public String paymentType;
       public int userAddressId;
       public String consigneeName;
       /**
        * Province, city and district are int codes; the matching readable names sit in the *Name
        * fields further down.
        */
       public int consigneeProvince;
       public int consigneeCity;
       public int consigneeDistrict;
       public String consigneeAddress;
       public String consigneeZipCode;
       public String consigneeMobile;
       public int orderStatus;
       public int paymentStatus;
       public String paymentTime;
       /**
        * Order and goods totals are doubles, while freight is an int and commissionTotalAmount is
        * kept as a String.
        */
       public double orderTotalAmount;
       public double goodsTotalAmount;
       public int goodsTotalIntegral;
       public String remark;
       public String createTime;
       public String updateTime;
       public String memberNickName;
       public String memberHeadImg;
       public int memberCurrentIntegral;
       public String memberCurrentRank;
       /**
        * todayTurnover, monthTurnover and countTurnover are ints, unlike the double order totals
        * above.
        */
       public int todayTurnover;
       public int monthTurnover;
       public int countTurnover;
       public int shopOrderCount;
       public int freight;
       public String paymentChannelDesc;
       public String shopName;
       public String shopLogo;
       public int shopType;
       public int totalGoodsQuantity;
       public String consigneeProvinceName;
       public String consigneeCityName;
       public String consigneeDistrictName;
       public String deliveryFinishTime;
       public int pickupStatus;
       public int consigneeAddrLongitude;
       public int consigneeAddrLatitude;
       public String commissionTotalAmount;
       /**
        * Line items, one DeliverOrderItemListEntityModel per goods line; null until something
        * assigns the list.
        */
       public List<DeliverOrderItemListEntityModel> orderItemList;
       /**
        * The element type declares no fields, so these entries carry no data of their own.
        */
       public List<DeliveOrderPaymentApplyEntityModel> orderPaymentApplyList;

       /**
        * The "支付方式：" row text for paymentType. A null or unknown type shows no payment method.
        */
       public String paymentMethodText() {
              // A switch on a null String throws NullPointerException, so null is mapped to the
              // empty string first, which matches no case and falls to default.
              switch (paymentType == null ? "" : paymentType) {
                     // Matching is exact and case-sensitive: "WX_APP" gives the WeChat label,
                     // while "wx_app" falls through to the bare prefix.
                     case "WX_JSAPI":
                     case "WX_NATIVE":
                     case "WX_APP":
                     case "WX_MWEB":
                     case "WX_QR_CODE":
                            return "支付方式：微信";
                     // Five Alipay codes share one label; for example "ALIPAY_QR" and
                     // "ALIPAY_QR_CODE" both return "支付方式：支付宝".
                     case "ALIPAY_MOBILE":
                     case "ALIPAY_PC":
                     case "ALIPAY_WAP":
                     case "ALIPAY_QR":
                     case "ALIPAY_QR_CODE":
                            return "支付方式：支付宝";
                     case "BANK_CARD_PAY"://银行卡
                            return "支付方式：银行卡";
                     // Unknown codes keep the prefix with nothing after it, so the label row still
                     // appears but names no method.
                     default:
                            return "支付方式：";
              }
       }

       @Override
       public String toString() {
              // Nested lists are appended through their own toString, so the output grows with the
              // number of line items.
              return "DeliverRecordsEntityModel{" +
                      "id=" + id +
                      ", orderNo='" + orderNo + '\'' +
                      ", memberId=" + memberId +
                      ", shopId=" + shopId +
                      ", paymentType='" + paymentType + '\'' +
                      ", userAddressId=" + userAddressId +
                      ", consigneeName='" + consigneeName + '\'' +
                      ", consigneeProvince=" + consigneeProvince +
                      ", consigneeCity=" + consigneeCity +
                      ", consigneeDistrict=" + consigneeDistrict +
                      ", consigneeAddress='" + consigneeAddress + '\'' +
                      ", consigneeZipCode='" + consigneeZipCode + '\'' +
                      ", consigneeMobile='" + consigneeMobile + '\'' +
                      ", orderStatus=" + orderStatus +
                      ", paymentStatus=" + paymentStatus +
                      ", paymentTime='" + paymentTime + '\'' +
                      ", orderTotalAmount=" + orderTotalAmount +
                      ", goodsTotalAmount=" + goodsTotalAmount +
                      ", goodsTotalIntegral=" + goodsTotalIntegral +
                      ", remark='" + remark + '\'' +
                      ", createTime='" + createTime + '\'' +
                      ", updateTime='" + updateTime + '\'' +
                      ", memberNickName='" + memberNickName + '\'' +
                      ", memberHeadImg='" + memberHeadImg + '\'' +
                      ", memberCurrentIntegral=" + memberCurrentIntegral +
                      ", memberCurrentRank='" + memberCurrentRank + '\'' +
                      ", todayTurnover=" + todayTurnover +
                      ", monthTurnover=" + monthTurnover +
                      ", countTurnover=" + countTurnover +
                      ", shopOrderCount=" + shopOrderCount +
                      ", freight=" + freight +
                      ", paymentChannelDesc='" + paymentChannelDesc + '\'' +
                      ", shopName='" + shopName + '\'' +
                      ", shopLogo='" + shopLogo + '\'' +
                      ", shopType=" + shopType +
                      ", totalGoodsQuantity=" + totalGoodsQuantity +
                      ", consigneeProvinceName='" + consigneeProvinceName + '\'' +
                      ", consigneeCityName='" + consigneeCityName + '\'' +
                      ", consigneeDistrictName='" + consigneeDistrictName + '\'' +
                      ", deliveryFinishTime='" + deliveryFinishTime + '\'' +
                      ", pickupStatus=" + pickupStatus +
                      ", consigneeAddrLongitude=" + consigneeAddrLongitude +
                      ", consigneeAddrLatitude=" + consigneeAddrLatitude +
                      ", commissionTotalAmount='" + commissionTotalAmount + '\'' +
                      ", orderItemList=" + orderItemList +
                      ", orderPaymentApplyList=" + orderPaymentApplyList +
                      '}';
       }
}
