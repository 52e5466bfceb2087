/*
 * Holds the details of one parking point as plain values: its province, city, district and
 * address, a latitude and longitude pair, the free and total space counts, and text for hours,
 * fees, payment and pictures. All state is private and is reached only through getter and setter
 * pairs, each of which reads or writes a single field with no checks, conversion or derived
 * values.
 */
package com.solbedor.yunzhuang.model.response;

/**
 * @ClassName ParkingDetailInfoBody
 * @Description 停车点详情
 */
public class ParkingDetailInfoBody {
    private String address;
    private String businessHours;    //营业时间
    private String city;
    /**
     * createTime and updateTime stay as strings, so no date parsing or time zone handling happens
     * in this class; compare or format them only after parsing.
     */
    private String createTime;
    private String district;
    private String feeStandard;     //收费标准
    /**
     * id and memberId are ints that read 0 until set, so an unset id cannot be told apart from a
     * stored 0 by value.
     */
    private int id;                     //主键
    /**
     * interval is a double stored as given; this class never computes it from latitude and
     * longitude and enforces no unit or range on it.
     */
    private double interval;
    /**
     * Both coordinates default to 0.0 when never set, so a record built without them still reports
     * a position rather than an absence.
     */
    private double latitude;               //纬度
    private double longitude;              //经度
    private int memberId;               //用户id
    private String name;                //名称
    private String parkNum;             //停车场编号
    /**
     * The free and total counts are independent ints: nothing here keeps the free count between 0
     * and the total, so a display such as 3/20 should not assume it.
     */
    private int parkingFreeNum;             //停车点空位数
    private int parkingTotalNum;            //停车点总车位数
    private String payMethod;               //支付方式
    /**
     * pictures is one string, not a list; this class does no splitting into separate images.
     */
    private String pictures;                //图片
    private String province;
    /**
     * status reads 0 until set; its codes are not defined in this class.
     */
    private int status;                     //状态
    private String updateTime;

    public String getAddress() {
        return address;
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

    public String getDistrict() {
        return district;
    }

    public String getFeeStandard() {
        return feeStandard;
    }

    public int getId() {
        return id;
    }

    public double getInterval() {
        return interval;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getParkNum() {
        return parkNum;
    }

    public int getParkingFreeNum() {
        return parkingFreeNum;
    }

    public int getParkingTotalNum() {
        return parkingTotalNum;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPictures() {
        return pictures;
    }

    public String getProvince() {
        return province;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFeeStandard(String feeStandard) {
        this.feeStandard = feeStandard;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterval(double interval) {
        this.interval = interval;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParkNum(String parkNum) {
        this.parkNum = parkNum;
    }

    public void setParkingFreeNum(int parkingFreeNum) {
        this.parkingFreeNum = parkingFreeNum;
    }

    public void setParkingTotalNum(int parkingTotalNum) {
        this.parkingTotalNum = parkingTotalNum;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
