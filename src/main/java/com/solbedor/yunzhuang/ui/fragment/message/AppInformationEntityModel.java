/*
 * Holds one page of received applications as a list of records, each carrying the ids, type,
 * status, text and image fields that AppInformationAdapter reads. A record's status is changed in
 * place after a successful accept or reject, and the row is then redrawn. Both classes are
 * Serializable.
 */
package com.solbedor.yunzhuang.ui.fragment.message;

import java.io.Serializable;
import java.util.List;

public class AppInformationEntityModel implements Serializable {
    @Override
    public String toString() {
        return "AppInformationEntityModel{" +
                "records=" + records +
                '}';
    }

    /**
     * This may be null in a response, and loadApplyPage treats null the same as an empty page.
     */
    public List<recordsEntityModel> records;

    /**
     * applyType chooses the member display (1) or the shop display (anything else). A status of 1
     * or 2 shows a decision label, and any other value shows the accept/reject buttons.
     */
    public static class recordsEntityModel implements Serializable {
        /**
         * This is sent back as the request id when the user accepts or rejects the application.
         */
        public int applyId;
        public int applyType;
        public int applyMemberId;
        public int applyShopId;
        public int receiveMemberId;
        public int receiveShopId;
        public int status;
        public String content;
        public int applyCount;
        public String createTime;
        public String updateTime;
        public String applyMemberHeadImg;
        public String applyMemberNickName;
        public String applyShopName;
        /**
         * This holds JSON text that is parsed for a path field, not a direct image path.
         */
        public String applyShopLogo;

        @Override
        public String toString() {
            return "reeee{" +
                    "applyId=" + applyId +
                    ", applyType=" + applyType +
                    ", applyMemberId=" + applyMemberId +
                    ", applyShopId=" + applyShopId +
                    ", receiveMemberId=" + receiveMemberId +
                    ", receiveShopId=" + receiveShopId +
                    ", status=" + status +
                    ", content='" + content + '\'' +
                    ", applyCount=" + applyCount +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", applyMemberHeadImg='" + applyMemberHeadImg + '\'' +
                    ", applyMemberNickName='" + applyMemberNickName + '\'' +
                    ", applyShopName='" + applyShopName + '\'' +
                    ", applyShopLogo='" + applyShopLogo + '\'' +
                    '}';
        }
    }
}
