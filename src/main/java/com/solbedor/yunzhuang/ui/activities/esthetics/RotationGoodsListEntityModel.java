/*
 * Holds one goods record as public fields, read directly by the rotation list adapter, which uses
 * only id, name, pictures, salePrice, salesVolume, shopType, discountRate and vipPrice. The class
 * is Serializable, so a record can be put in a Bundle or Intent extra, and toString prints every
 * field.
 */
package com.solbedor.yunzhuang.ui.activities.esthetics;

import java.io.Serializable;
import java.util.List;

public class RotationGoodsListEntityModel implements Serializable {

    /**
     * Turned into a string and passed to the product detail page when the row image is tapped.
     */
    public int id;//商品表主键id
    public String goodsSn;//编码
    public String name;//商品标题
    /**
     * A JSON array string rather than a URL: the adapter parses it into MallPicturesInfoBody items
     * and appends the first item's path to the CDN base.
     */
    public String pictures;//原图片
    public int goodsCategoryId;//商城商品类别
    public int brandId;//商品品牌
    public String goodsDesc;//商品详细描述
    public double marketPrice;//市场参考价
    public int postage;//邮费
    public int buyerGrade;//购买会员等级
    public int integral;//积分购买数
    /**
     * The adapter shows it by plain concatenation, so 99.0 appears as "99.0", with no currency
     * sign or rounding.
     */
    public double salePrice;           //商品销售价
    public int inventory;           //库存数量
    public String inventoryUnit;    //库存单位
    /**
     * Shown after the sales label as a whole number, e.g. 25 becomes 销量25.
     */
    public int salesVolume;//销售量
    public int status;//商品状态
    public int commentCount;//评论数量
    public int collectionCount;//关注数量
    public int viewCount;//查看次数
    public String saleTime;//上架时间
    public String createTime;
    public String updateTime;
    public String specAttributes;//规格类字符串
    public int shopId;//门店id
    /**
     * Passed with name and discountRate to StringUtils.setShopTypeIcons to build the row title.
     */
    public int shopType;//门店类型
    public int memberAddressId;//用户地址id
    public int shopGoodsCategoryId;//商户商品类目id
    public String video;//视频
    public String videoCover;//视频封面图
    public int longitude;//经度
    public int latitude;//纬度
    public double minSalePrice;//所有最低价
    public double maxSalePrice;//所有最高价
    public int topStatus;//是否置顶
    public String location;//位置描述
    public GoodsSpecAttributeMapBean goodsSpecAttributeMap;//规格属性对象
    public int turnoverTotal;//成交总金额
    public String shopName;//所属门店名称
    public String shopLogo;//店铺logo
    public int distance;//距离
    public int paymentPeopleCount;//付款人数
    public int supplierId;//供货商id
    public int supplierGoodsId;//供货商商品id
    public double wholesalePrice;//批发价格
    public int purchaseLimit;//起购量
    public int goodsType;//商品类型
    public int supplyShopId;//供货商门店id
    public int supplyGoodsId;//供货商商品id
    public int commissionRatio;//佣金比例
    public int distributionFlag;//分销开关
    public int minDistributionProfit;//预估最小收益
    public int maxDistributionProfit;//预估最大收益
    public int shopSaleGoodsCount;//店铺商品总数
    /**
     * The element type is not fixed, so code reading these three lists must check or cast each
     * element.
     */
    public List<?> goodsSpecAttributeList;//商品类别属性list
    public List<?> goodsAttributeList;//规格属性list
    public List<?> goodsSkuList;//商品属性list
    public String advertisementPicture;//广告图
    /**
     * Works with vipPrice to gate the member price block: both must be above zero, so a rate of 0
     * or below hides the block whatever vipPrice holds.
     */
    public double discountRate;//会员折扣率
    /**
     * Shown with a ¥ prefix by plain concatenation, e.g. 88.0 becomes ¥88.0, and only when
     * discountRate is also positive.
     */
    public double vipPrice;//会员价

    /**
     * Lists the fields in declaration order; String values are wrapped in single quotes, so a null
     * String prints as 'null' and looks the same as the text null.
     */
    @Override
    public String toString() {
        return "RotationGoodsListEntityModel{" +
                "id=" + id +
                ", goodsSn='" + goodsSn + '\'' +
                ", name='" + name + '\'' +
                ", pictures='" + pictures + '\'' +
                ", goodsCategoryId=" + goodsCategoryId +
                ", brandId=" + brandId +
                ", goodsDesc='" + goodsDesc + '\'' +
                ", marketPrice=" + marketPrice +
                ", postage=" + postage +
                ", buyerGrade=" + buyerGrade +
                ", integral=" + integral +
                ", salePrice=" + salePrice +
                ", inventory=" + inventory +
                ", inventoryUnit='" + inventoryUnit + '\'' +
                ", salesVolume=" + salesVolume +
                ", status=" + status +
                ", commentCount=" + commentCount +
                ", collectionCount=" + collectionCount +
                ", viewCount=" + viewCount +
                ", saleTime='" + saleTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", specAttributes='" + specAttributes + '\'' +
                ", shopId=" + shopId +
                ", shopType=" + shopType +
                ", memberAddressId=" + memberAddressId +
                ", shopGoodsCategoryId=" + shopGoodsCategoryId +
                ", video='" + video + '\'' +
                ", videoCover='" + videoCover + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", minSalePrice=" + minSalePrice +
                ", maxSalePrice=" + maxSalePrice +
                ", topStatus=" + topStatus +
                ", location='" + location + '\'' +
                ", goodsSpecAttributeMap=" + goodsSpecAttributeMap +
                ", turnoverTotal=" + turnoverTotal +
                ", shopName='" + shopName + '\'' +
                ", shopLogo='" + shopLogo + '\'' +
                ", distance=" + distance +
                ", paymentPeopleCount=" + paymentPeopleCount +
                ", supplierId=" + supplierId +
                ", supplierGoodsId=" + supplierGoodsId +
                ", wholesalePrice=" + wholesalePrice +
                ", purchaseLimit=" + purchaseLimit +
                ", goodsType=" + goodsType +
                ", supplyShopId=" + supplyShopId +
                ", supplyGoodsId=" + supplyGoodsId +
                ", commissionRatio=" + commissionRatio +
                ", distributionFlag=" + distributionFlag +
                ", minDistributionProfit=" + minDistributionProfit +
                ", maxDistributionProfit=" + maxDistributionProfit +
                ", shopSaleGoodsCount=" + shopSaleGoodsCount +
                ", goodsSpecAttributeList=" + goodsSpecAttributeList +
                ", goodsAttributeList=" + goodsAttributeList +
                ", goodsSkuList=" + goodsSkuList +
                ", advertisementPicture='" + advertisementPicture + '\'' +
                ", discountRate=" + discountRate +
                ", vipPrice=" + vipPrice +
                '}';
    }

    /**
     * Declares no fields, so an instance carries no spec attribute data, and toString shows only
     * its default identity string.
     */
    public static class GoodsSpecAttributeMapBean {
    }
}
