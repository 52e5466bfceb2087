/*
 * Carries one page of feed entries in a records list with total, current and pages counters.
 * Unlike the other page bodies, its fields are public and it has no accessors, so callers read and
 * write them directly. Each RecordsEntityBean mixes public fields with three private booleans
 * reachable only through accessors. It also nests lists of pictures, videos, topics and liking
 * members.
 */
package com.solbedor.yunzhuang.model.response;

import com.solbedor.yunzhuang.model.likeMember;

import java.io.Serializable;
import java.util.List;

/**
 * 动态（美瞬）分页列表。
 */
public class HomeDynamicsInfoBody implements Serializable {
    /**
     * Public and null until assigned, so readers must check for null before iterating.
     */
    public List<RecordsEntityBean> records;
    public int total;
    public int current;
    public int pages;

    /**
     * 一条动态；dynamicsId、dynamicsMemberId 不为 0
     * 时是转发的原动态。like、collection、attention、homepage
     * 是页面上的状态。
     */
    public static class RecordsEntityBean implements Serializable {
        public int id;
        public int dynamicsId;
        public int memberId;
        public int dynamicsMemberId;
        public String title;
        public String content;
        public String createTime;
        public String publishTime;
        public String location;
        public double latitude;
        public double longitude;
        public int status;
        public int viewCount;
        public int commentCount;
        public int likeCount;
        /**
         * likeFlag and collectionFlag are ints kept apart from the booleans like and isCollection.
         * No code here copies one into the other, so changing one leaves the other as it was.
         */
        public int likeFlag;
        public int collectionCount;
        public int collectionFlag;
        /**
         * This field is public and is also served by isCollection() and setCollection(boolean), so
         * writes through either path land on the same field.
         */
        public boolean isCollection;
        public String memberNickName;
        public String memberHeadImg;
        public int memberFollowFlag;
        public int memberShieldFlag;
        public List<likeMember> likeMemberList;
        public List<PictureListBean> pictureList;
        public List<VideoListBean> videoList;
        public List<TopicListBean> topicList;
        /**
         * Only these three fields are private, so unlike the rest of the entry they are reached
         * only through isLike/setLike, isAttention/setAttention and isHomepage/setHomepage. All
         * three start false.
         */
        private boolean like;
        private boolean attention;
        private boolean homepage;

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public boolean isAttention() {
            return attention;
        }

        public void setAttention(boolean attention) {
            this.attention = attention;
        }

        public boolean isHomepage() {
            return homepage;
        }

        public void setHomepage(boolean homepage) {
            this.homepage = homepage;
        }

        public boolean isCollection() {
            return isCollection;
        }

        public void setCollection(boolean collection) {
            isCollection = collection;
        }
        /**
         * 动态中的图片。
         */
        public static class PictureListBean implements Serializable {
            public String path;
            public int width;
            public int height;

            /**
             * Declaring this constructor removes Java's implicit no-argument one, so every
             * PictureListBean must be built with a path. width and height stay 0 until set.
             */
            public PictureListBean(String path) {
                this.path = path;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }
        }

        /**
         * 动态中的视频：路径、宽高、时长（秒）与封面。
         */
        public static class VideoListBean implements Serializable {
            public String path;
            public int width;
            public int height;
            /**
             * duration is an int, so any fractional part cannot be stored.
             */
            public int duration;
            /**
             * coverInfo is a separate MallPicturesInfoBody object and is null until set, so
             * readers must check it before use.
             */
            public MallPicturesInfoBody coverInfo;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public MallPicturesInfoBody getCoverInfo() {
                return coverInfo;
            }

            public void setCoverInfo(MallPicturesInfoBody coverInfo) {
                this.coverInfo = coverInfo;
            }
        }

        /**
         * 动态所属话题。
         */
        public static class TopicListBean implements Serializable {
            /**
             * This TopicListBean is a different type from DynamicsDetailInfoBody.TopicListBean
             * despite having the same fields, so a list of one cannot be assigned to a field of
             * the other.
             */
            public String id;
            public String name;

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
    }
}
