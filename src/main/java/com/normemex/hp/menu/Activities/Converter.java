/*
 * Turns a list of SubCategorySizes into a JSON string and back with Gson. The TypeToken keeps the
 * element type, and a null string yields a null list.
 */
package com.normemex.hp.menu.Activities;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Converter {

    public static ArrayList<SubCategorySizes> fromString(String value) {
        Type listType = new TypeToken<ArrayList<SubCategorySizes>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static String fromArrayList(ArrayList<SubCategorySizes> list) {
        return new Gson().toJson(list);
    }


}
