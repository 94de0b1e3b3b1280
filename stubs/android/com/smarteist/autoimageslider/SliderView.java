/*
 * Stand-in for the autoimageslider library (com.smarteist), which no registry here serves:
 * shows the adapter's pages one at a time and moves on to the next page every few seconds,
 * from the last back to the first, while it is on screen.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SliderView extends FrameLayout {

    private static final long CYCLE_MILLIS = 3000;
    private SliderViewAdapter adapter;
    private SliderAnimations animation;
    private int position;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 0) {
                show((position + 1) % adapter.getCount());
            }
            postDelayed(this, CYCLE_MILLIS);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        show(0);
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        this.animation = animation;
    }

    private void show(int position) {
        this.position = position;
        removeAllViews();
        if (adapter.getCount() == 0) {
            return;
        }
        SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        addView(holder.itemView);
        if (animation == SliderAnimations.FADETRANSFORMATION) {
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(next, CYCLE_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
