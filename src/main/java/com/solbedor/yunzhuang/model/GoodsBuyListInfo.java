package com.solbedor.yunzhuang.model;

import com.solbedor.yunzhuang.model.request.AddToCartRequestBody;

/**
 * 下单时的一行商品（商品、规格、数量），与加入购物车的参数同形。
 */
public class GoodsBuyListInfo extends AddToCartRequestBody {
}
