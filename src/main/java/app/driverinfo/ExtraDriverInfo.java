/*
 * Plain holder of driver identity fields, all public and mutable. setDriverInfo overwrites all six
 * at once; until it is called, strings are null and numbers 0.
 */
package app.driverinfo;

/**
 * The signed-in driver, as the map settings send it along.
 */
public class ExtraDriverInfo {

    public String userId;
    public int appType;
    public String phone;
    public String token;
    public int bizType;
    public String appVersion;

    public void setDriverInfo(String userId, int appType, String phone, String token, int bizType, String appVersion) {
        this.userId = userId;
        this.appType = appType;
        this.phone = phone;
        this.token = token;
        this.bizType = bizType;
        this.appVersion = appVersion;
    }
}
