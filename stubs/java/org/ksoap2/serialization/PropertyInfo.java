// Stand-in for ksoap2's PropertyInfo: one named request parameter (name, value, declared type).
package org.ksoap2.serialization;

public class PropertyInfo {
    private String name;
    private Object value;
    private Object type;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /** The app passes String.class or Integer.class; values are written with toString() either way. */
    public void setType(Object type) {
        this.type = type;
    }

    public Object getType() {
        return type;
    }
}
