/*
 * Holds one bank branch's name, address and phone as plain strings. Each field stays null until
 * its setter runs, and no value is checked or trimmed.
 */
package com.galtedex.gettersetter;

/**
 * One bank branch row of the BankBranch table.
 */
public class Bank {

    private String branchname;
    private String address;
    private String phone;

    public String getBranchname() {
        return branchname;
    }

    public void setBranchname(String branchname) {
        this.branchname = branchname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
