/*
 * Mutable holder for one registration entry with serial, IMEI, name, mobile, email, city, stored
 * date and remarks; all are strings, passed through unchanged by their setters and getters.
 */
package com.galtedex.gettersetter;

public class GetterSetter_Registration {
    /**
     * Store_Date is plain text rather than a date type, so its format is whatever the caller
     * stored, and sorting by it compares characters, not dates.
     */
    private  String Serial, IMEI,Name,Mobile,Email,City,Store_Date,Remarks;

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String imei) {
        IMEI = imei;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getStore_Date() {
        return Store_Date;
    }

    public void setStore_Date(String storeDate) {
        Store_Date = storeDate;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
