/*
 * Mutable holder for one college row: numeric ids, descriptive and contact strings, fee and intake
 * figures per quota, and location names with their ids. Each field has a plain getter and setter
 * that store or return the value unchanged, with no validation, parsing or cross-field checks, so
 * callers fill whatever subset they need and read it back. Unset object fields read as null and
 * unset numeric fields as 0. Nothing ties a name field such as city to its id field such as
 * CityID, so keeping the two consistent is up to the caller.
 */
package com.galtedex.gettersetter;

public class GetterSetter_College {
    /**
     * Both identifiers are long, wider than the int ids further down; assigning either getter
     * result to an int needs an explicit cast that can drop high bits.
     */
    private long collegeid,collegeadmissioncode;
    /**
     * Year, fee, phone and mobile values are kept as text, so formatting such as leading zeros or
     * separators survives unchanged, and any arithmetic needs the caller to parse them first.
     */
    private String university, collegename, collegelogopath, collegecode, address, phone, email, website, estdyear, hostel,
            tutionfeeperannum,  mobile;
    /**
     * Fees, FeesMQ, FeesNRI and Intake are also strings. Setters for these capitalized fields
     * assign without this, because their lowercase parameters differ in case and never shadow the
     * field.
     */
    private String city,district,zone,collegetype,Fees,FeesMQ,FeesNRI,Url,Intake,BranchShortName;
    /**
     * Per-quota intake figures are kept as separate strings; no total is derived from them, and
     * the single Intake field is not recomputed when any of these change.
     */
    private String intakeEWS, intakeAIQ, intakeOpen, intakeSEBC, intakeSC, intakeST, intakeMQ, intakeNRI;
    /**
     * Plain int ids default to 0 when never set, and a reader cannot tell that apart from an
     * explicitly stored 0.
     */
    private int universityid, collegetypeid, CityID,DistrictID,BranchID;
    /**
     * Alternate name forms kept alongside collegename; no accessor derives one from another, so
     * each one must be set on its own.
     */
    private String collegecommanname,collegeurlname;

    public String getIntakeEWS() {
        return intakeEWS;
    }

    public void setIntakeEWS(String intakeEWS) {
        this.intakeEWS = intakeEWS;
    }

    public String getIntakeAIQ() {
        return intakeAIQ;
    }

    public void setIntakeAIQ(String intakeAIQ) {
        this.intakeAIQ = intakeAIQ;
    }

    public String getIntakeOpen() {
        return intakeOpen;
    }

    public void setIntakeOpen(String intakeOpen) {
        this.intakeOpen = intakeOpen;
    }

    public String getIntakeSEBC() {
        return intakeSEBC;
    }

    public void setIntakeSEBC(String intakeSEBC) {
        this.intakeSEBC = intakeSEBC;
    }

    public String getIntakeSC() {
        return intakeSC;
    }

    public void setIntakeSC(String intakeSC) {
        this.intakeSC = intakeSC;
    }

    public String getIntakeST() {
        return intakeST;
    }

    public void setIntakeST(String intakeST) {
        this.intakeST = intakeST;
    }

    public String getIntakeMQ() {
        return intakeMQ;
    }

    public void setIntakeMQ(String intakeMQ) {
        this.intakeMQ = intakeMQ;
    }

    public String getIntakeNRI() {
        return intakeNRI;
    }

    public void setIntakeNRI(String intakeNRI) {
        this.intakeNRI = intakeNRI;
    }

    public String getFeesMQ() {
        return FeesMQ;
    }

    public void setFeesMQ(String feesMQ) {
        FeesMQ = feesMQ;
    }

    public String getFeesNRI() {
        return FeesNRI;
    }

    public void setFeesNRI(String feesNRI) {
        FeesNRI = feesNRI;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getBranchID() {
        return BranchID;
    }

    public void setBranchID(int branchID) {
        BranchID = branchID;
    }

    public String getFees() {
        return Fees;
    }

    public void setFees(String fees) {
        Fees = fees;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public int getDistrictID() {
        return DistrictID;
    }

    public void setDistrictID(int districtID) {
        DistrictID = districtID;
    }

    /**
     * Returns the single Intake string as stored; it is independent of the per-quota intake
     * getters above.
     */
    public String getIntake() {
        return Intake;
    }

    public void setIntake(String intake) {
        Intake = intake;
    }

    public String getBranchShortName() {
        return BranchShortName;
    }

    public void setBranchShortName(String branchShortName) {
        BranchShortName = branchShortName;
    }

    public int getCollegetypeid() {
        return collegetypeid;
    }

    public void setCollegetypeid(int collegetypeid) {
        this.collegetypeid = collegetypeid;
    }

    public int getUniversityid() {
        return universityid;
    }

    public void setUniversityid(int universityid) {
        this.universityid = universityid;
    }

    public long getCollegeid() {
        return collegeid;
    }

    public void setCollegeid(long collegeid) {
        this.collegeid = collegeid;
    }

    public String getCollegecode() {
        return collegecode;
    }

    public void setCollegecode(String collegecode) {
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

    public String getCollegelogopath() {
        return collegelogopath;
    }

    public void setCollegelogopath(String collegelogopath) {
        this.collegelogopath = collegelogopath;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getEstdyear() {
        return estdyear;
    }

    public void setEstdyear(String estdyear) {
        this.estdyear = estdyear;
    }

    public String getHostel() {
        return hostel;
    }

    public void setHostel(String hostel) {
        this.hostel = hostel;
    }

    public String getTutionfeeperannum() {
        return tutionfeeperannum;
    }

    public void setTutionfeeperannum(String tutionfeeperannum) {
        this.tutionfeeperannum = tutionfeeperannum;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public String getCollegeurlname() {
        return collegeurlname;
    }

    public void setCollegeurlname(String collegeurlname) {
        this.collegeurlname = collegeurlname;
    }

    public long getCollegeadmissioncode() {
        return collegeadmissioncode;
    }

    public void setCollegeadmissioncode(long collegeadmissioncode) {
        this.collegeadmissioncode = collegeadmissioncode;
    }
}
