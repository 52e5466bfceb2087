/*
 * Holds one page of chat history records together with its paging figures: total, page size,
 * current page, page count and the searchCount flag. Only the record list has a getter. The paging
 * fields and orders appear only in toString. Each record in the page is a RecordsBean describing
 * one stored message.
 */
package com.solbedor.yunzhuang.im.bean;

import java.io.Serializable;
import java.util.List;

public class queryFriendChatMsg implements Serializable {


    /**
     * These paging values have no getters, so they can be read only through toString here.
     */
    private int total;
    private int size;
    private int current;
    private boolean searchCount;
    private int pages;

    /**
     * Only this list is exposed to callers, and it holds the message rows of the page.
     */
    private List<RecordsBean> records;
    /**
     * The element type is left open, and the list is used only in toString.
     */
    private List<?> orders;

    public List<RecordsBean> getRecords() {
        return records;
    }






    @Override
    public String toString() {
        return "queryFriendChatMsg{" +
                "total=" + total +
                ", size=" + size +
                ", current=" + current +
                ", searchCount=" + searchCount +
                ", pages=" + pages +
                ", records=" + records +
                ", orders=" + orders +
                '}';
    }

    /**
     * One stored message row: sender and receiver ids with their types, message type, content,
     * content type, sequence number, status and three time strings. It must be Serializable
     * because the outer class is, and Java serialization of the page would fail on list elements
     * that are not.
     */
    public static class RecordsBean  implements  Serializable{

        private int id;
        private int appId;
        private int senderType;
        private int senderId;
        private int receiverType;
        private int receiverId;
        private int type;
        private String content;
        /**
         * The sequence number is a long, unlike the int ids, and it can be both read and set.
         */
        private long seqNum;
        /**
         * Times are kept as the strings they arrive in; nothing here parses or compares them.
         */
        private String sendTime;
        private int status;
        private String createTime;
        private String updateTime;
        private int contentType;

        public void setContent(String content) {
            this.content = content;
        }


        public void setSenderId(int senderId) {
            this.senderId = senderId;
        }


        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }



        public String getCreateTime() {
            return createTime;
        }

        public String getSendTime() {
            return sendTime;
        }

        public int getSenderId() {
            return senderId;
        }

        /**
         * Prints every field, including those without getters, so it is the only way to see the
         * whole row here.
         */
        @Override
        public String toString() {
            return "RecordsBean{" +
                    "id=" + id +
                    ", appId=" + appId +
                    ", senderType=" + senderType +
                    ", senderId=" + senderId +
                    ", receiverType=" + receiverType +
                    ", receiverId=" + receiverId +
                    ", type=" + type +
                    ", content='" + content + '\'' +
                    ", seqNum=" + seqNum +
                    ", sendTime='" + sendTime + '\'' +
                    ", status=" + status +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", contentType=" + contentType +
                    '}';
        }

        public void setSeqNum(long seqNum) {
            this.seqNum = seqNum;
        }

        public long getSeqNum() {
            return seqNum;
        }

        public String getContent() {
            return content;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
