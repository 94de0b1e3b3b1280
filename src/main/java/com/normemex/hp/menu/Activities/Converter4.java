/*
 * Turns a list of Remove_Response into a JSON string and back with Gson. The TypeToken keeps the
 * element type, and a null string yields a null list.
 */
package com.normemex.hp.menu.Activities;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Converter4 {

    public static ArrayList<Remove_Response> fromString(String value) {
        Type listType = new TypeToken<ArrayList<Remove_Response>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static String fromArrayList(ArrayList<Remove_Response> list) {
        return new Gson().toJson(list);
    }


}
