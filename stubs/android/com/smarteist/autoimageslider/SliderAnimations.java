/*
 * Stand-in for the autoimageslider library (com.smarteist), which no registry here serves:
 * the page change effects that SliderView knows.
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    FADETRANSFORMATION
}
