/*
 * Holds one text field, null until set, exposed both as a public field and through a getter and
 * setter.
 */
package com.solbedor.yunzhuang.model.events;

public class VlogReleaseContentEvent {

    public String vlogReleaseContent;// VlogReleaseActivity 页面文本内容字段

    public String getVlogReleaseContent() {
        return vlogReleaseContent;
    }

    public void setVlogReleaseContent(String vlogReleaseContent) {
        this.vlogReleaseContent = vlogReleaseContent;
    }
}
