/*
 * Mutable holder for one merit search result: user id, roll number, merit number, AIR, NEET mark
 * and NEET PR, name, category, category merit number and a separate merit id, all kept as strings
 * with plain getters and setters.
 */
package com.galtedex.gettersetter;

public class GetterSetter_SearchMeritDetail {

    /**
     * All ten fields are package-private strings, so numeric values such as MeritNo or NEETMark
     * keep whatever text was stored and must be parsed before arithmetic or numeric sorting; code
     * in the same package can also set them without the setters.
     */
    String UserID,RollNo,MeritNo,AIR,NEETMark,NEETPR,Name,Category,CategoryMeritNo,Merit2018ID;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getRollNo() {
        return RollNo;
    }

    public void setRollNo(String rollNo) {
        RollNo = rollNo;
    }

    public String getMeritNo() {
        return MeritNo;
    }

    public void setMeritNo(String meritNo) {
        MeritNo = meritNo;
    }

    public String getAIR() {
        return AIR;
    }

    public void setAIR(String air) {
        AIR = air;
    }

    public String getNEETMark() {
        return NEETMark;
    }

    public void setNEETMark(String neetMark) {
        NEETMark = neetMark;
    }

    public String getNEETPR() {
        return NEETPR;
    }

    public void setNEETPR(String neetpr) {
        NEETPR = neetpr;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getCategoryMeritNo() {
        return CategoryMeritNo;
    }

    public void setCategoryMeritNo(String categoryMeritNo) {
        CategoryMeritNo = categoryMeritNo;
    }

    public String getMerit2018ID() {
        return Merit2018ID;
    }

    public void setMerit2018ID(String merit2018ID) {
        Merit2018ID = merit2018ID;
    }
}
