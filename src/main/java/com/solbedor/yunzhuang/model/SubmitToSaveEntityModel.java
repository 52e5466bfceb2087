/*
 * Bundles an id with a list of payment-channel entries, each holding params, payChannelCode,
 * payTypeCode and certPath as Strings.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;
import java.util.List;

public class SubmitToSaveEntityModel implements Serializable {

    public String id;
    public List<payChannelListEntityModel> payChannelList;

    @Override
    public String toString() {
        // Printing payChannelList relies on List.toString, which calls each entry's own toString,
        // so the whole nested list appears in the output; a null list prints as null.
        return "SubmitToSaveEntityModel{" +
                "id='" + id + '\'' +
                ", payChannelList=" + payChannelList +
                '}';
    }

    public static class payChannelListEntityModel implements Serializable {
        public String params;
        public String payChannelCode;
        public String payTypeCode;
        public String certPath;

        @Override
        public String toString() {
            return "payChannelListEntityModel{" +
                    "params='" + params + '\'' +
                    ", payChannelCode='" + payChannelCode + '\'' +
                    ", payTypeCode='" + payTypeCode + '\'' +
                    ", certPath='" + certPath + '\'' +
                    '}';
        }
    }
}
