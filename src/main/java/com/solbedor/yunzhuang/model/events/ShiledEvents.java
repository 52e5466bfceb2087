package com.solbedor.yunzhuang.model.events;

/**
 * 其他
 */
public class ShiledEvents {
}
