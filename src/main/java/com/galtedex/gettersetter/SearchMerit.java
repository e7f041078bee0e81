package com.galtedex.gettersetter;

/**
 * One merit search hit: the searched column's value, the candidate's name and the record id.
 */
public class SearchMerit {

    /**
     * All three are Strings that stay null until their setters run; nothing here parses or checks
     * them.
     */
    private String columnName;
    private String value;
    private String ID;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
