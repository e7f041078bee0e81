/*
 * Serializable holder of a mark and four int figures that returns each one as a display string.
 */
package com.galtedex.gettersetter;

import java.io.Serializable;

public class MarkRankModel implements Serializable {

    int neetMark, gr2018,air2018, gr2017,air2017;

    public MarkRankModel(int neetMark, int gr2018, int air2018, int gr2017, int air2017) {
        this.neetMark = neetMark;
        this.gr2018 = gr2018;
        this.air2018 = air2018;
        this.gr2017 = gr2017;
        this.air2017 = air2017;
    }

    public String getNeetMark() {
        return String.valueOf(neetMark);
    }

    public String getGr2018() {
        // A zero figure is shown as a dash, so a gr2018 of 0 gives "-" and 512 gives "512";
        // neetMark has no such rule, so 0 shows as "0".
        return String.valueOf(gr2018==0?"-":gr2018);
    }

    public String getAir2018() {
        return String.valueOf(air2018==0?"-":air2018);
    }

    public String getGr2017() {
        return String.valueOf(gr2017==0?"-":gr2017);
    }

    public String getAir2017() {
        return String.valueOf(air2017==0?"-":air2017);
    }
}
