/*
 * All fields are getter-only except isdefault, an int that also has a setter and so is the one
 * value code can change after reading.
 */
package com.garrovia.ld.dahuangfeng.model;

public class CarnoModel {

    private long id;
    private String carnopre;
    private String carno;
    private int isdefault;

    public long getId() {
        return id;
    }

    public String getCarnopre() {
        return carnopre;
    }

    public String getCarno() {
        return carno;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }
}
