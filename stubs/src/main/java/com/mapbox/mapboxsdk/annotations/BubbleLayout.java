package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in (see {@link com.mapbox.mapboxsdk.Mapbox}) for the SDK's speech-bubble layout of info windows: a
 * plain LinearLayout (no bubble arrow is drawn).
 */
public class BubbleLayout extends LinearLayout {

    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
