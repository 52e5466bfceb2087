/*
 * Holds one topic's id, name, cover, summary and two int counts; values are only stored and
 * returned.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 话题列表中的一个话题。
 */
public class CircleTopicListInfoBody implements Serializable {
    private String id;
    private String name;
    private String cover;
    private String summary;
    /**
     * Both counts are ints that default to 0, so an unset count looks like a real zero, and totals
     * above Integer.MAX_VALUE cannot be held.
     */
    private int participantCount;
    private int viewCount;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getParticipantCount() {
        return participantCount;
    }

    public void setParticipantCount(int participantCount) {
        this.participantCount = participantCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
