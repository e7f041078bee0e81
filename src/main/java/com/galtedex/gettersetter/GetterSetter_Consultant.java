/*
 * Mutable holder for one consultant entry: an int id plus name, contact person, city, mobile and
 * state strings, each stored and returned unchanged by its setter and getter.
 */
package com.galtedex.gettersetter;

public class GetterSetter_Consultant {
    private int ConsultantID;
    /**
     * Fields use capitalized names, so setters such as setCity assign them directly; the lowercase
     * parameter never shadows the field.
     */
    private String ConsultantName, ContactPerson, City,Mobile, State;

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public int getConsultantID() {
        return ConsultantID;
    }

    public void setConsultantID(int consultantID) {
        ConsultantID = consultantID;
    }

    public String getConsultantName() {
        return ConsultantName;
    }

    public void setConsultantName(String consultantName) {
        ConsultantName = consultantName;
    }

    public String getContactPerson() {
        return ContactPerson;
    }

    public void setContactPerson(String contactPerson) {
        ContactPerson = contactPerson;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
