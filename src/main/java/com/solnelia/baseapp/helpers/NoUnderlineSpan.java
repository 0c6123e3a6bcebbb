/*
 * Clickable text span drawn without an underline; tapping it does nothing, since onClick is empty.
 */
package com.solnelia.baseapp.helpers;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class NoUnderlineSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
    }

}
