/*
 * Serializable record for one entry: four strings, amt, amd, amin and amfn, and an int status,
 * each with a getter and setter. Across this package amin names a picture under assets dish/, amfn
 * names a file under assets bond/ and its copy, and status is toggled between 0 and 1. Being
 * Serializable lets it travel in a fragment's argument Bundle.
 */
package morph.emotional.games6gammy;

import java.io.Serializable;

public class ArmorModItemModel implements Serializable {
    private String amt, amd, amin, amfn;
    private int status;

    public ArmorModItemModel() {
    }

    public ArmorModItemModel(String amt, String amd, String amin, String amfn, int status) {
        this.amt = amt;
        this.amd = amd;
        this.amin = amin;
        this.amfn = amfn;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getAmd() {
        return amd;
    }

    public void setAmd(String amd) {
        this.amd = amd;
    }

    public String getAmin() {
        return amin;
    }

    public void setAmin(String amin) {
        this.amin = amin;
    }

    public String getAmfn() {
        return amfn;
    }

    public void setAmfn(String amfn) {
        this.amfn = amfn;
    }

    @Override
    public String toString() {
        // status is left out of this text.
        return "ArmorModModel{" +
                "amt='" + amt + '\'' +
                ", amd='" + amd + '\'' +
                ", amin='" + amin + '\'' +
                ", amfn='" + amfn + '\'' +
                '}';
    }
}
