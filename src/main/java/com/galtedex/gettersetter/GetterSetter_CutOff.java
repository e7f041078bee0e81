package com.galtedex.gettersetter;

/**
 * Mutable holder for one cut-off row: board, reservation and branch labels, a merit mark, and a
 * merit value and a closing value for each of the OPEN, EBC, SEBC, SC and ST groups, plus a round
 * and an int board id. Every value passes through its setter and getter unchanged. Nothing
 * compares a merit figure with its closing figure or checks which groups have been filled.
 */
public class GetterSetter_CutOff {
    /**
     * All fifteen string fields share one declaration and start as null; the merit and closing
     * figures are text, so the caller must parse them before comparing them as numbers.
     */
    private String BoardShortName, ReservationName, BranchShortName,Merit_Mark, OPENMerit,OPENClosing, EBCMerit,EBCClosing,SEBCMerit,SEBCClosing,SCMerit,SCClosing,STMerit, STClosing, round;
    /**
     * The only numeric field; it reads 0 until setBoardid is called.
     */
    private int boardid;

    public int getBoardid() {
        return boardid;
    }

    public void setBoardid(int boardid) {
        this.boardid = boardid;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getEBCMerit() {
        return EBCMerit;
    }

    public void setEBCMerit(String ebcMerit) {
        EBCMerit = ebcMerit;
    }

    public String getEBCClosing() {
        return EBCClosing;
    }

    public void setEBCClosing(String ebcClosing) {
        EBCClosing = ebcClosing;
    }

    public String getOPENClosing() {
        return OPENClosing;
    }

    public void setOPENClosing(String openClosing) {
        OPENClosing = openClosing;
    }

    public String getOPENMerit() {
        return OPENMerit;
    }

    public void setOPENMerit(String openMerit) {
        OPENMerit = openMerit;
    }

    public String getSEBCClosing() {
        return SEBCClosing;
    }

    public void setSEBCClosing(String sebcClosing) {
        SEBCClosing = sebcClosing;
    }

    public String getSEBCMerit() {
        return SEBCMerit;
    }

    public void setSEBCMerit(String sebcMerit) {
        SEBCMerit = sebcMerit;
    }

    public String getSCClosing() {
        return SCClosing;
    }

    public void setSCClosing(String scClosing) {
        SCClosing = scClosing;
    }

    public String getSCMerit() {
        return SCMerit;
    }

    public void setSCMerit(String scMerit) {
        SCMerit = scMerit;
    }

    public String getSTClosing() {
        return STClosing;
    }

    public void setSTClosing(String stClosing) {
        STClosing = stClosing;
    }

    public String getSTMerit() {
        return STMerit;
    }

    public void setSTMerit(String stMerit) {
        STMerit = stMerit;
    }

    public String getMerit_Mark() {
        return Merit_Mark;
    }

    /**
     * The getter and setter keep the underscore, so this property is exposed as Merit_Mark rather
     * than in plain camel case.
     */
    public void setMerit_Mark(String meritMark) {
        Merit_Mark = meritMark;
    }

    public String getBranchShortName() {
        return BranchShortName;
    }

    public void setBranchShortName(String branchShortName) {
        BranchShortName = branchShortName;
    }

    public String getReservationName() {
        return ReservationName;
    }

    public void setReservationName(String reservationName) {
        ReservationName = reservationName;
    }

    public String getBoardShortName() {
        return BoardShortName;
    }

    public void setBoardShortName(String boardShortName) {
        BoardShortName = boardShortName;
    }
}
