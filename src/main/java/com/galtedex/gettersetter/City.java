/*
 * Plain mutable holder pairing a city name with an integer priority; the name reads null and the
 * priority 0 until their setters run.
 */
package com.galtedex.gettersetter;

public class City {

    private String cityname;
    private int citypriority;

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public int getCitypriority() {
        return citypriority;
    }

    public void setCitypriority(int citypriority) {
        this.citypriority = citypriority;
    }
}
