package com.solbedor.yunzhuang.model;

import java.io.Serializable;

public class RouteData implements Serializable {
    /**
     * id : 实体id
     * routeId : 路由id
     * routeNum : 路由编号
     * status : 绑定状态
     * routeStatus : 路由状态
     */
    public String id;
    public String routeId;
    public String routeNum;
    /**
     * Both states are ints, so an unset state reads 0, not null.
     */
    public int status;
    public int routeStatus;
}
