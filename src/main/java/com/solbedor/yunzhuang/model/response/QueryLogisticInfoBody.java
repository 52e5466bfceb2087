/*
 * Holds a shipment's carrier name, service phone and tracking number, together with a list of
 * trace entries, each made of a station text and a time string. There are only plain getters and
 * setters: the trace list is null until set, and its order is whatever list the setter received.
 */
package com.solbedor.yunzhuang.model.response;

import java.util.List;

public class QueryLogisticInfoBody {

    private String expressName;
    private String servicePhone;
    private String trackingNumber;
    private List<LogisticTraceListBean> logisticTraceList;

    public String getExpressName() {
        return expressName;
    }

    public List<LogisticTraceListBean> getLogisticTraceList() {
        return logisticTraceList;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setLogisticTraceList(List<LogisticTraceListBean> logisticTraceList) {
        this.logisticTraceList = logisticTraceList;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    /**
     * Both trace fields are Strings, so times are neither parsed nor sorted here; a caller
     * comparing entries must parse acceptTime itself.
     */
    public static class LogisticTraceListBean {

        private String acceptStation;
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }
    }
}
