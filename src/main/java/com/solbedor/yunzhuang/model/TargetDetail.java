/*
 * Wraps a list of Target entries, each a flat record of public String and int fields, exposed both
 * directly and through a getter and setter.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;
import java.util.List;

public class TargetDetail implements Serializable {
    public List<Target> getTargetDetailList() {
        return targetDetailList;
    }

    public void setTargetDetailList(List<Target> targetDetailList) {
        this.targetDetailList = targetDetailList;
    }

    public List<Target> targetDetailList;

    /**
     * Target is an inner class rather than a static one, so creating one requires an enclosing
     * TargetDetail, and Java serialization of a Target also writes that enclosing object.
     */
    public class  Target implements Serializable {
        public String disposeFeedback;
        public int id;
        public String memberHeadImg;
        public int memberId;
        public String memberNickName;
        public String picture;
        public int pictureType;
        public String reason;
        public int reasonType;
        public String reportSourceContent;
        public int reportSourceType;
        public String targetMemberNickName;
        public String text;
        public int topicId;
        public int type;
    }
}
