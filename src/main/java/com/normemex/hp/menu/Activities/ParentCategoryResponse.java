/*
 * Gson fills type and product by name; type stays a string, so compare it with "1" and not with a
 * number.
 */
package com.normemex.hp.menu.Activities;

import java.util.ArrayList;

/**
 * Answer of get-parent-categories.php. type "1" means the client's items open in SwipeActivity.
 */
public class ParentCategoryResponse {

    private String type;
    private ArrayList<ParentCategory> product;

    public String getType() {
        return type;
    }

    public ArrayList<ParentCategory> getProduct() {
        return product;
    }
}
