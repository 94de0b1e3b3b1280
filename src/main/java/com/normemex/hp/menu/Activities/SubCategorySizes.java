/*
 * Describes one size of an item: its name, its price as a string and the price id that identifies
 * this size-and-price row. A check flag records the selection.
 */
package com.normemex.hp.menu.Activities;

import java.io.Serializable;

/**
 * One size of an item with its price. check is 1 while the size is chosen in Sizes_Adapter.
 */
public class SubCategorySizes implements Serializable {

    private String sub_category_size_name;
    private String sub_category_size_price;
    /**
     * This is the only id with a setter, so code can change which price row this size points at.
     */
    private String sub_category_size_price_id;
    /**
     * Holds 0 or 1; keeping only one size chosen at a time is done by code outside this class,
     * which clears the other sizes.
     */
    private int check;

    public String getSub_category_size_name() {
        return sub_category_size_name;
    }

    public String getSub_category_size_price() {
        return sub_category_size_price;
    }

    public String getSub_category_size_price_id() {
        return sub_category_size_price_id;
    }

    public void setSub_category_size_price_id(String sub_category_size_price_id) {
        this.sub_category_size_price_id = sub_category_size_price_id;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
