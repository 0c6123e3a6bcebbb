/*
 * A text field that, on construction, loads a font file from the app assets and sets it in bold,
 * with the theme's edit-text style as its default style.
 */
package com.solnelia.baseapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    public Typeface typeface;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs, androidx.appcompat.R.attr.editTextStyle);
        // The same font as MyTextView.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/is.ttf");
        setTypeface(typeface, Typeface.BOLD);
    }
}
