/*
 * A button that, on construction, loads a font file from the app assets and sets it in bold, with
 * the theme's button style as its default style.
 */
package com.solnelia.baseapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class MyButton extends AppCompatButton {

    public Typeface typeface;

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs, androidx.appcompat.R.attr.buttonStyle);
        // The same font as MyTextView.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/is.ttf");
        setTypeface(typeface, Typeface.BOLD);
    }
}
