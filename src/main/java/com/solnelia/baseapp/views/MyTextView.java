/*
 * Text view that loads the fonts/is.ttf typeface from app assets and applies it in bold as it is
 * inflated from XML.
 */
package com.solnelia.baseapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {

    public Typeface typeface;

    /**
     * This is the only constructor, and each instance loads the font from assets again.
     */
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/is.ttf");
        setTypeface(typeface, Typeface.BOLD);
    }
}
