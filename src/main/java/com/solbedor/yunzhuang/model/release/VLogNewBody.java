/*
 * Holds one page of VlogLithography records with three int counters. The values are only stored
 * and returned, never computed or checked against each other.
 */
package com.solbedor.yunzhuang.model.release;

import java.io.Serializable;
import java.util.List;

/**
 * 微影分页列表。
 */
public class VLogNewBody implements Serializable {
    /**
     * The getter returns this same reference; it is null until set.
     */
    private List<VlogLithography> records;
    private int total;
    private int current;
    private int pages;

    public List<VlogLithography> getRecords() {
        return records;
    }

    public void setRecords(List<VlogLithography> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
