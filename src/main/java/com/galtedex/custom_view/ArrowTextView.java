/*
 * Text view that draws its text with the MaterialIcons-Regular.ttf font from the app's assets.
 * Each of the three constructors, for creation in code and for XML inflation, loads the typeface
 * after the superclass setup and applies it. Every instance therefore creates its own Typeface
 * object, and a missing asset makes Typeface.createFromAsset throw during construction.
 */
package com.galtedex.custom_view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ArrowTextView extends AppCompatTextView {
    public ArrowTextView(Context context) {
        super(context);
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "MaterialIcons-Regular.ttf");
        setTypeface(myTypeface);
    }

    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "MaterialIcons-Regular.ttf");
        setTypeface(myTypeface);
    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "MaterialIcons-Regular.ttf");
        setTypeface(myTypeface);
    }
}
