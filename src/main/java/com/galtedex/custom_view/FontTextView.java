/*
 * Plain TextView that draws its text in the MaterialFont.ttf asset font. Every constructor loads
 * that typeface after the superclass constructor and applies it, so views built in code and views
 * inflated from XML look the same. As with any createFromAsset call, a missing asset file makes
 * construction throw.
 */
package com.galtedex.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {

    public FontTextView(Context context) {
        super(context);
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "MaterialFont.ttf");
        this.setTypeface(myTypeface);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "MaterialFont.ttf");
        this.setTypeface(myTypeface);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "MaterialFont.ttf");
        this.setTypeface(myTypeface);
    }


    /**
     * Only calls the superclass, so drawing is unchanged from TextView.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
