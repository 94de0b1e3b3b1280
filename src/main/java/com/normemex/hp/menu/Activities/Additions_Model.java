/*
 * Carries one addition's id, name and price, all kept as strings from the server's answer; only
 * check can be changed, so the selection state lives on the object itself.
 */
package com.normemex.hp.menu.Activities;

import java.io.Serializable;

/**
 * One addition offered with an item. check is 1 while it is chosen in Additions_adpter.
 */
public class Additions_Model implements Serializable {

    private String addition_id;
    private String addition_name;
    private String addition_price;
    /**
     * 0 means not chosen and 1 means chosen; an int field starts at 0 unless the parsed data sets
     * it.
     */
    private int check;

    public String getAddition_id() {
        return addition_id;
    }

    public String getAddition_name() {
        return addition_name;
    }

    public String getAddition_price() {
        return addition_price;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
