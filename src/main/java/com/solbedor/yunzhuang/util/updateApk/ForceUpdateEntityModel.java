/*
 * Serializable holder for an app-update record: platform type, version name and integer
 * versionCode, description, download URL, timestamps as strings, and integer flags for latest
 * status and forced update. toString lists every field.
 */
package com.solbedor.yunzhuang.util.updateApk;

import java.io.Serializable;

public class ForceUpdateEntityModel implements Serializable {

    /**
     * osType and latestStatus are boxed and can be null; versionCode and isForce are primitives
     * and read 0 unless set.
     */
    public Integer osType;
    public String versionNumber;
    public String updateDesc;
    public Integer latestStatus;
    public String uploadUrl;
    public String createTime;
    public String updateTime;
    public int versionCode;
    public int isForce;

    @Override
    public String toString() {
        return "ForceUpdateEntityModel{" +
                "osType=" + osType +
                ", versionNumber='" + versionNumber + '\'' +
                ", updateDesc='" + updateDesc + '\'' +
                ", latestStatus=" + latestStatus +
                ", uploadUrl='" + uploadUrl + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", versionCode=" + versionCode +
                ", isForce=" + isForce +
                '}';
    }
}
