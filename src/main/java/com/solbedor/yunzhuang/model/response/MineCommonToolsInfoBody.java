/*
 * Carries one entry of a tools list as public int picture, id and type values plus a title, with
 * no accessors.
 */
package com.solbedor.yunzhuang.model.response;

public class MineCommonToolsInfoBody {
    public int commonToolsPic;
    public int commonToolsId;
    public int commonToolsType;
    public String commonToolsTitle;

    public MineCommonToolsInfoBody() {
    }

    @Override
    public String toString() {
        // Leaves out commonToolsType.
        return "MineCommonToolsInfoBody{" +
                "commonToolsId=" + commonToolsId +
                ", commonToolsPic=" + commonToolsPic +
                ", commonToolsTitle='" + commonToolsTitle + '\'' +
                '}';
    }

    /**
     * Parameters run type, id, pic, title, not the field order, so swapped int arguments compile
     * without error.
     */
    public MineCommonToolsInfoBody(int commonToolsType, int commonToolsId, int commonToolsPic, String commonToolsTitle) {
        this.commonToolsPic = commonToolsPic;
        this.commonToolsId = commonToolsId;
        this.commonToolsType = commonToolsType;
        this.commonToolsTitle = commonToolsTitle;
    }

    /**
     * Leaves commonToolsId and commonToolsType at 0.
     */
    public MineCommonToolsInfoBody(int commonToolsPic, String commonToolsTitle) {
        this.commonToolsPic = commonToolsPic;
        this.commonToolsTitle = commonToolsTitle;
    }
}
