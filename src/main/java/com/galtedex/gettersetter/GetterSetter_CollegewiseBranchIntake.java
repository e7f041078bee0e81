/*
 * Mutable holder for one college-and-branch row that combines college location and type, branch
 * names and codes, quota, rank, intake and merit marks. Every field is reached through a getter
 * and setter that store and return the value unchanged, so the class enforces no relation between
 * fields. A caller fills the fields its data provides, and the rest stay null, 0 or 0.0.
 */
package com.galtedex.gettersetter;

public class GetterSetter_CollegewiseBranchIntake {

    private String city, district, hostel, collegetype, zone;
    private String collegename, collegecommanname, quota;
    /**
     * Rank, intake, second and collegecount are strings, so comparing them as text orders "10"
     * before "9"; parse them first when numeric order matters.
     */
    private String rank, intake, second, collegecount;
    /**
     * collegeid is an int here, while collegecode and the admission code below are long; shift
     * reads 0 when its setter is never called.
     */
    private int collegeid,shift;
    /**
     * These codes are held as long, so any leading zero in a source value is lost once stored;
     * branchadmissioncode, by contrast, is kept as a string.
     */
    private long collegecode, branchcode, collegeadmissioncode;
    private int branchid;
    private String branchname, branchcommonname, branchadmissioncode;
    /**
     * A primitive double, so an absent mark reads as 0.0 rather than null and cannot be told apart
     * from a real zero.
     */
    private double meritmarks;

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public int getShift() {
        return shift;
    }

    public void setShift(int shift) {
        this.shift = shift;
    }

    public String getIntake() {
        return intake;
    }

    public void setIntake(String intake) {
        this.intake = intake;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getCollegecount() {
        return collegecount;
    }

    public void setCollegecount(String collegecount) {
        this.collegecount = collegecount;
    }

    public int getCollegeid() {
        return collegeid;
    }

    public void setCollegeid(int collegeid) {
        this.collegeid = collegeid;
    }

    public long getCollegecode() {
        return collegecode;
    }

    public void setCollegecode(long collegecode) {
        this.collegecode = collegecode;
    }

    public String getCollegename() {
        return collegename;
    }

    public void setCollegename(String collegename) {
        this.collegename = collegename;
    }

    public String getCollegecommanname() {
        return collegecommanname;
    }

    public void setCollegecommanname(String collegecommanname) {
        this.collegecommanname = collegecommanname;
    }

    public long getBranchcode() {
        return branchcode;
    }

    public void setBranchcode(long branchcode) {
        this.branchcode = branchcode;
    }

    public int getBranchid() {
        return branchid;
    }

    public void setBranchid(int branchid) {
        this.branchid = branchid;
    }

    public String getBranchcommonname() {
        return branchcommonname;
    }

    public void setBranchcommonname(String branchcommonname) {
        this.branchcommonname = branchcommonname;
    }

    public String getBranchname() {
        return branchname;
    }

    public void setBranchname(String branchname) {
        this.branchname = branchname;
    }

    public String getCollegetype() {
        return collegetype;
    }

    public void setCollegetype(String collegetype) {
        this.collegetype = collegetype;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getHostel() {
        return hostel;
    }

    public void setHostel(String hostel) {
        this.hostel = hostel;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public double getMeritmarks() {
        return meritmarks;
    }

    public void setMeritmarks(double meritmarks) {
        this.meritmarks = meritmarks;
    }

    public long getCollegeadmissioncode() {
        return collegeadmissioncode;
    }

    public void setCollegeadmissioncode(long collegeadmissioncode) {
        this.collegeadmissioncode = collegeadmissioncode;
    }

    public String getBranchadmissioncode() {
        return branchadmissioncode;
    }

    /**
     * Takes a string, while setCollegeadmissioncode takes a long, so the two admission codes
     * cannot be swapped without conversion.
     */
    public void setBranchadmissioncode(String branchadmissioncode) {
        this.branchadmissioncode = branchadmissioncode;
    }
}
