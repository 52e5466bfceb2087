/*
 * Holds one specification attribute as an id and a name, both strings stored and returned without
 * checks.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 新建的规格属性。
 */
public class SpecAttributeInfoBody implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
