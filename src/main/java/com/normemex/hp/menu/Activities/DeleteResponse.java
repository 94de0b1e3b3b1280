/*
 * Gson fills success and message by field name, so these names must match the JSON keys.
 */
package com.normemex.hp.menu.Activities;

/**
 * Answer of the favourites changes (add, delete, confirm): success 1, or 0 with the reason in
 * message.
 */
public class DeleteResponse {

    private int success;
    private String message;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
