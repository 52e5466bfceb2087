package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

/**
 * @program: yunzhuang
 * @description: 审核优惠申请请求参数
 */
public class AuditDiscountApplyReqBody implements Serializable {
    /**
     * 优惠审请Id
     */
    public int id;
    /**
     * 优惠审请审核状态
     */
    public int auditStatus;

}
