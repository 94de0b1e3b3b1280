/*
 * Holds one removable ingredient's id and name from the server, plus a check flag that can be
 * changed, so the choice travels with the object.
 */
package com.normemex.hp.menu.Activities;

import java.io.Serializable;

/**
 * One ingredient that can be left out of an item. check is 1 while it is chosen in
 * Without_adapters.
 */
public class Remove_Response implements Serializable {

    private String remove_id;
    private String remove_name;
    /**
     * Starts at 0, meaning not chosen, unless the parsed data sets it.
     */
    private int check;

    public String getRemove_id() {
        return remove_id;
    }

    public String getRemove_name() {
        return remove_name;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
