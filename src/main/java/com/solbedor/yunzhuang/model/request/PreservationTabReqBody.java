/*
 * Holds paging, two member ids, a stats date and topic ids as public fields with no accessors.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;
import java.util.List;

public class PreservationTabReqBody implements Serializable {
    /**
     * current and size are ints, not Strings, so an unset value is 0 rather than null.
     */
    public int current;//页码
    public String currentMemberId;//当前会员ID
    public String memberId;//会员ID
    public int size;//每页数量
    public String statsDate;//统计日期
    public String topicId;//话题的Id
    public List<String> topicIdList;//话题ID列表

    @Override
    public String toString() {
        // Prints only memberId and topicIdList.
        return "PreservationTabReqBody{" +
                "memberId='" + memberId + '\'' +
                ", topicIdList=" + topicIdList +
                '}';
    }
}
