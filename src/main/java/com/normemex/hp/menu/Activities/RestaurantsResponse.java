/*
 * Gson reads the success flag, the message and the restaurant list by field name; each restaurant
 * entry pairs a restaurant id with its client's id, name and image.
 */
package com.normemex.hp.menu.Activities;

import java.util.ArrayList;

/**
 * Answer of get-dragon-resturants.php: the restaurants that client 33 offers on DragonActivity.
 */
public class RestaurantsResponse {

    private int success;
    private String message;
    /**
     * The field keeps the server's key spelling, resturants; Gson matches by name, so renaming the
     * field would leave the list null.
     */
    private ArrayList<Restaurant> resturants;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Restaurant> getResturants() {
        return resturants;
    }

    /**
     * Static nested, so Gson can create entries without an outer RestaurantsResponse instance.
     */
    public static class Restaurant {

        private String restaurant_id;
        private String client_id;
        private String client_name;
        private String client_image;

        public String getRestaurant_id() {
            return restaurant_id;
        }

        public String getClient_id() {
            return client_id;
        }

        public String getClient_name() {
            return client_name;
        }

        public String getClient_image() {
            return client_image;
        }
    }
}
