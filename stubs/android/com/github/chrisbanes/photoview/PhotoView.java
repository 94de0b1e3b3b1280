/*
 * Stand-in for the PhotoView library (com.github.chrisbanes), which no registry here serves:
 * a plain image view for the photo dialog of the item details, without pinch zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
