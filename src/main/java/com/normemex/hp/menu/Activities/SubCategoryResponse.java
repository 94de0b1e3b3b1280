/*
 * Gson fills product with the items and total with the sum as a string; total stays null for
 * answers that omit it.
 */
package com.normemex.hp.menu.Activities;

import java.util.ArrayList;

/**
 * Answer of the sub-category and favourites endpoints. total is sent with the favourites only.
 */
public class SubCategoryResponse {

    private ArrayList<SubCategory> product;
    private String total;

    public ArrayList<SubCategory> getProduct() {
        return product;
    }

    public String getTotal() {
        return total;
    }
}
