/*
 * Adds no behaviour to ViewPager; the two-argument constructor is the one that layout inflation
 * calls.
 */
package com.normemex.hp.menu.Activities;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of activity_swipe: one DetailsFragment page per item.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
