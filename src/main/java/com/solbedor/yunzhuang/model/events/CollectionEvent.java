/*
 * Carries one boolean, isCollection, which can be read directly or through isCollection() and
 * written through setCollection; the no-arg constructor leaves it false.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

public class CollectionEvent implements Serializable {


    /**
     * 是否收藏
     */
    public boolean isCollection;
    public CollectionEvent(boolean isCollection) {
        this.isCollection = isCollection;
    }
    public CollectionEvent() {
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }
}
