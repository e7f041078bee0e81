package com.galtedex.gettersetter;

/**
 * A course name with whether it is ticked in the cutoff search.
 */
public class GetterSetter_Branch {

    private String branchname;
    /**
     * This is false until set, so a new course starts unticked.
     */
    private boolean selected;

    public String getBranchname() {
        return branchname;
    }

    public void setBranchname(String branchname) {
        this.branchname = branchname;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
