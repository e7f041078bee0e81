package com.galtedex.gettersetter;

/**
 * A question id and the question text shown in the Q&A lists.
 */
public class GetterSetter_Myqa {

    /**
     * Both fields are Strings and stay null until set; the id is never parsed here.
     */
    private String qid;
    private String qname;

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getQname() {
        return qname;
    }

    public void setQname(String qname) {
        this.qname = qname;
    }
}
