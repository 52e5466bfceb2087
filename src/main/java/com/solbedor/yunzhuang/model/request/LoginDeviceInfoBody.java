/*
 * Carries one login attempt: the mobile number with either a password or a check code, a login
 * type, an optional refresh token, and a nested description of the device. All values are private
 * fields behind getter-setter pairs with no validation. The device object can only be made through
 * its six-argument constructor, because it declares no other.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class LoginDeviceInfoBody implements Serializable {

    /**
     * Holds the raw password text; the class applies no hashing or masking.
     */
    private String password;
    private String mobile;
    private String checkCode;
    /**
     * Null until setDeviceInfo is called. The getter returns the same instance, so edits through
     * it change this body.
     */
    private DeviceInfo deviceInfo;
    /**
     * A free string; nothing here ties its value to whether password or checkCode must be set.
     */
    private String loginType;
    private String refreshToken;

    public String getCheckCode() {
        return checkCode;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * No no-arg constructor is declared, so every instance is made with all six values, though any
     * of them may be null.
     */
    public static class DeviceInfo implements Serializable {

        private String type;
        private String brand;
        private String model;
        private String systemVersion;
        private String sdkVersion;
        private String serialNumber;

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public String getSdkVersion() {
            return sdkVersion;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getSystemVersion() {
            return systemVersion;
        }

        public String getType() {
            return type;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * All six parameters are strings, so passing them in the wrong order still compiles. The
         * order is type, brand, model, systemVersion, sdkVersion, serialNumber.
         */
        public DeviceInfo(String type, String brand, String model, String systemVersion, String sdkVersion, String serialNumber) {
            this.type = type;
            this.brand = brand;
            this.model = model;
            this.systemVersion = systemVersion;
            this.sdkVersion = sdkVersion;
            this.serialNumber = serialNumber;
        }

        @Override
        public String toString() {
            // Quotes every value. For type android, brand b and the rest null it gives
            // DeviceInfo{type='android', brand='b', model='null', and so on, ending with
            // serialNumber='null'}.
            return "DeviceInfo{" +
                    "type='" + type + '\'' +
                    ", brand='" + brand + '\'' +
                    ", model='" + model + '\'' +
                    ", systemVersion='" + systemVersion + '\'' +
                    ", sdkVersion='" + sdkVersion + '\'' +
                    ", serialNumber='" + serialNumber + '\'' +
                    '}';
        }
    }
}
