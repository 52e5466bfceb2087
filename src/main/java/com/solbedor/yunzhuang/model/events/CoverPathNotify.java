/*
 * Carries one coverPath String, which is an empty string rather than null until it is set.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

public class CoverPathNotify implements Serializable {
    public String coverPath = "";

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
