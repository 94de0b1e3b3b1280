/*
 * Gson fills these fields by name from login.php's JSON; a key that is absent leaves its field
 * null, or 0 for success.
 */
package com.normemex.hp.menu.Activities;

import java.util.List;

/**
 * Answer of login.php: success 1 with the account in product, or 0 with the reason in message.
 */
public class LoginResponse {

    private int success;
    private String message;
    private List<User> product;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<User> getProduct() {
        return product;
    }
}
