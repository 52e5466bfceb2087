/*
 * A serializable record for one rotation entry, holding its text, picture and video, its status,
 * ordering and type values, and shop, goods and vlog ids. Most fields are public and written
 * directly; video and fileType are private and can only be read through their getters.
 */
package com.solbedor.yunzhuang.ui.activities.esthetics.rotation;

import java.io.Serializable;
import java.util.List;

public class LifeAestheticsRotationModel implements Serializable {

    public int id;
    public String title;
    public String content;
    public String picture;
    private String video;
    public int status;
    public String remark;
    public String createTime;
    public String creator;
    public String updateTime;
    public String modifier;
    public int sort;
    public int type;
    public int skipType;
    public int shopId;
    public int goodsId;
    public String goodsIdList;
    public int vlogId;
    /**
     * An untyped list, kept beside the string field goodsIdList.
     */
    public List<?> goodsIds;
    private int fileType;


    /**
     * There is no setter in this class, so the value comes only from whatever fills the private
     * field.
     */
    public int getFileType() {
        return fileType;
    }

    public String getVideo() {
        return video;
    }

    @Override
    public String toString() {
        return "LifeAestheticsRotationModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", picture='" + picture + '\'' +
                ", video='" + video + '\'' +
                ", status=" + status +
                ", remark='" + remark + '\'' +
                ", createTime='" + createTime + '\'' +
                ", creator='" + creator + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", modifier='" + modifier + '\'' +
                ", sort=" + sort +
                ", type=" + type +
                ", skipType=" + skipType +
                ", shopId=" + shopId +
                ", goodsId=" + goodsId +
                ", goodsIdList='" + goodsIdList + '\'' +
                ", vlogId=" + vlogId +
                ", goodsIds=" + goodsIds +
                '}';
    }
}
