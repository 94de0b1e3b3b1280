/*
 * Fixed client id strings that the adapters compare against the stored clientId.
 */
package com.normemex.hp.menu.Activities;

public class MyConstants {

    public static final String LOBERA ="35";
    public static final String CORNER ="58";
    public static final String LACASA ="40";
    public static final String NIGHT ="44";
    public static final String FIT ="53";
}
