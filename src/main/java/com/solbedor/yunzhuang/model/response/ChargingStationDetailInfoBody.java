/*
 * Models the full detail of one charging station: identity, location, opening and contact text,
 * charger counts and comment score, plus two lists of nested beans for time-based fees and for
 * individual piles. The outer class and both nested classes only store and return values, so any
 * rule a caller relies on, such as counts adding up or fee periods not overlapping, is not
 * enforced here. Both nested classes are static and Serializable, which lets a station be
 * serialized together with its lists.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

public class ChargingStationDetailInfoBody implements Serializable {

    /**
     * chargingStationNum is a String held apart from the int id; the two are not linked here.
     */
    private String chargingStationNum;
    /**
     * Plain int: an unset status reads as 0, the same as a status sent as 0.
     */
    private int status;
    private String supplier;
    private String businessHours;
    private String city;
    private String createTime;
    private String province;
    private String district;
    /**
     * Kept separately from fastChargeCount; no code checks that it does not exceed that total, so
     * 3 free of 2 would be stored as is.
     */
    private int fastChargeLeisureCount;
    /**
     * Stored as a double and returned unchanged; no unit conversion or rounding happens here.
     */
    private double interval;
    private String payMethod;
    private String serviceHotline;
    /**
     * A single String held apart from pictureList; setting one does not update the other.
     */
    private String pictures;
    private String updateTime;
    /**
     * latitude and longitude are doubles that default to 0.0 when unset, which is itself a valid
     * coordinate pair, so 0.0 cannot signal absence.
     */
    private double latitude;
    private double longitude;
    private int trickleChargeLeisureCount;
    private int fastChargeCount;
    /**
     * An int, so a fractional score cannot be held; the value is returned as stored.
     */
    private int commentScore;
    /**
     * Station id as an int, defaulting to 0 when unset.
     */
    private int id;
    private String name;
    private int memberId;
    private String parkingFeeDesc;
    private String address;
    private int trickleChargeCount;
    /**
     * pictureList and the two bean lists stay null until their setters run, so callers must check
     * before iterating.
     */
    private List<String> pictureList;
    /**
     * Each element is a fee period and each pile element describes one pile; list order is kept as
     * supplied.
     */
    private List<ChargingStationFeeListBean> chargingStationFeeList;
    private List<ChargingPileListBean> chargingPileList;

    public String getChargingStationNum() {
        return chargingStationNum;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getStatus() {
        return status;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getCity() {
        return city;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public int getFastChargeLeisureCount() {
        return fastChargeLeisureCount;
    }

    public double getInterval() {
        return interval;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getServiceHotline() {
        return serviceHotline;
    }

    public String getPictures() {
        return pictures;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getTrickleChargeLeisureCount() {
        return trickleChargeLeisureCount;
    }

    public int getFastChargeCount() {
        return fastChargeCount;
    }

    public int getCommentScore() {
        return commentScore;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParkingFeeDesc() {
        return parkingFeeDesc;
    }

    public String getAddress() {
        return address;
    }

    public int getTrickleChargeCount() {
        return trickleChargeCount;
    }

    /**
     * Returns the stored reference, so changes made through it affect this object.
     */
    public List<String> getPictureList() {
        return pictureList;
    }

    public List<ChargingStationFeeListBean> getChargingStationFeeList() {
        return chargingStationFeeList;
    }

    public List<ChargingPileListBean> getChargingPileList() {
        return chargingPileList;
    }

    public void setChargingStationNum(String chargingStationNum) {
        this.chargingStationNum = chargingStationNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFastChargeLeisureCount(int fastChargeLeisureCount) {
        this.fastChargeLeisureCount = fastChargeLeisureCount;
    }

    public void setInterval(double interval) {
        this.interval = interval;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setServiceHotline(String serviceHotline) {
        this.serviceHotline = serviceHotline;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setTrickleChargeLeisureCount(int trickleChargeLeisureCount) {
        this.trickleChargeLeisureCount = trickleChargeLeisureCount;
    }

    public void setFastChargeCount(int fastChargeCount) {
        this.fastChargeCount = fastChargeCount;
    }

    public void setCommentScore(int commentScore) {
        this.commentScore = commentScore;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParkingFeeDesc(String parkingFeeDesc) {
        this.parkingFeeDesc = parkingFeeDesc;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTrickleChargeCount(int trickleChargeCount) {
        this.trickleChargeCount = trickleChargeCount;
    }

    /**
     * Stores the given list itself rather than a copy, so the caller and this object share it.
     */
    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }

    public void setChargingStationFeeList(List<ChargingStationFeeListBean> chargingStationFeeList) {
        this.chargingStationFeeList = chargingStationFeeList;
    }

    public void setChargingPileList(List<ChargingPileListBean> chargingPileList) {
        this.chargingPileList = chargingPileList;
    }

    /**
     * Static and Serializable so fee periods can be created alone and serialized with the station;
     * if it were not Serializable, serializing a station with a non-empty fee list would fail with
     * NotSerializableException.
     */
    public static class ChargingStationFeeListBean implements Serializable {
        /**
         * beginTime and endTime are raw Strings; no parsing or ordering check between them occurs
         * here.
         */
        private String beginTime;
        /**
         * chargingFee and serviceFee are separate doubles and no total is computed; a caller
         * adding them gets binary floating-point results, e.g. 0.1 + 0.2 yields
         * 0.30000000000000004.
         */
        private double chargingFee;
        private String chargingStationFeeNum;
        /**
         * Repeats the owning station's id and name on each period; nothing ties them to the outer
         * id or name.
         */
        private int chargingStationId;
        private String chargingStationName;
        private String createTime;
        private String endTime;
        /**
         * Its own int id, separate from chargingStationId.
         */
        private int id;
        private double serviceFee;
        private String updateTime;

        public String getBeginTime() {
            return beginTime;
        }

        public double getChargingFee() {
            return chargingFee;
        }

        public String getChargingStationFeeNum() {
            return chargingStationFeeNum;
        }

        public int getChargingStationId() {
            return chargingStationId;
        }

        public String getChargingStationName() {
            return chargingStationName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setChargingFee(double chargingFee) {
            this.chargingFee = chargingFee;
        }

        public void setChargingStationFeeNum(String chargingStationFeeNum) {
            this.chargingStationFeeNum = chargingStationFeeNum;
        }

        public void setChargingStationId(int chargingStationId) {
            this.chargingStationId = chargingStationId;
        }

        public void setChargingStationName(String chargingStationName) {
            this.chargingStationName = chargingStationName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setServiceFee(double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Static and Serializable for the same reasons as the fee bean, describing one pile with its
     * own id.
     */
    public static class ChargingPileListBean implements Serializable {
        /**
         * chargingMethod and interfaceStandard are int codes with no constants defined here, so 0
         * also stands for unset.
         */
        private int chargingMethod;
        /**
         * chargingPileNo and chargingPileNum are two distinct String fields with independent
         * setters.
         */
        private String chargingPileNo;
        private String chargingPileNum;
        private int chargingStationId;
        private String chargingStationName;
        private String createTime;
        private int id;
        private int interfaceStandard;
        private String parkingNo;
        /**
         * Power limits are ints held as a pair; no check keeps the lower limit at or below the
         * upper, so 100 and 50 would both be stored.
         */
        private int powerLowerLimit;
        private int powerUpperLimit;
        /**
         * Plain int like the station status; unset reads as 0.
         */
        private int status;
        private String updateTime;
        /**
         * Voltage limits follow the same pattern as the power limits, two independent ints with no
         * ordering check.
         */
        private int voltageLowerLimit;
        private int voltageUpperLimit;

        public int getChargingMethod() {
            return chargingMethod;
        }

        public String getChargingPileNo() {
            return chargingPileNo;
        }

        public String getChargingPileNum() {
            return chargingPileNum;
        }

        public int getChargingStationId() {
            return chargingStationId;
        }

        public String getChargingStationName() {
            return chargingStationName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getInterfaceStandard() {
            return interfaceStandard;
        }

        public String getParkingNo() {
            return parkingNo;
        }

        public int getPowerLowerLimit() {
            return powerLowerLimit;
        }

        public int getPowerUpperLimit() {
            return powerUpperLimit;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getVoltageLowerLimit() {
            return voltageLowerLimit;
        }

        public int getVoltageUpperLimit() {
            return voltageUpperLimit;
        }

        public void setChargingMethod(int chargingMethod) {
            this.chargingMethod = chargingMethod;
        }

        public void setChargingPileNo(String chargingPileNo) {
            this.chargingPileNo = chargingPileNo;
        }

        public void setChargingPileNum(String chargingPileNum) {
            this.chargingPileNum = chargingPileNum;
        }

        public void setChargingStationId(int chargingStationId) {
            this.chargingStationId = chargingStationId;
        }

        public void setChargingStationName(String chargingStationName) {
            this.chargingStationName = chargingStationName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInterfaceStandard(int interfaceStandard) {
            this.interfaceStandard = interfaceStandard;
        }

        public void setParkingNo(String parkingNo) {
            this.parkingNo = parkingNo;
        }

        /**
         * Writes only the lower bound; the upper bound is left unchanged.
         */
        public void setPowerLowerLimit(int powerLowerLimit) {
            this.powerLowerLimit = powerLowerLimit;
        }

        public void setPowerUpperLimit(int powerUpperLimit) {
            this.powerUpperLimit = powerUpperLimit;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVoltageLowerLimit(int voltageLowerLimit) {
            this.voltageLowerLimit = voltageLowerLimit;
        }

        public void setVoltageUpperLimit(int voltageUpperLimit) {
            this.voltageUpperLimit = voltageUpperLimit;
        }
    }
}
