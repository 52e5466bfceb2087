/*
 * id and name are public fields; the selected flag is private behind accessors and starts false.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 举报原因选项。
 */
public class Reason implements Serializable {
    public String id;
    public String name;
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
