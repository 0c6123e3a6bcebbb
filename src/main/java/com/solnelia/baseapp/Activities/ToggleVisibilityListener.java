package com.solnelia.baseapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnelia.app.R;

/**
 * Expands or collapses four sections together on each click. It flips the isExpanded flag kept on
 * BaseActivity and swaps the arrow icon to match.
 */
final class ToggleVisibilityListener implements View.OnClickListener {

    final BaseActivity activity;
    final ImageView arrowIcon;
    final LinearLayout section1;
    final LinearLayout section2;
    final LinearLayout section3;
    final LinearLayout section4;

    ToggleVisibilityListener(BaseActivity activity, ImageView arrowIcon, LinearLayout section1,
                             LinearLayout section2, LinearLayout section3, LinearLayout section4){
        this.activity = activity;
        this.arrowIcon = arrowIcon;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
    }

    @Override
    public final void onClick( View view) {
        int visibility;
        // The flag lives on the activity, not here, so other code can read or reset it.
        if (activity.isExpanded) {
            activity.isExpanded = false;
            // GONE also removes the sections from layout, unlike INVISIBLE.
            visibility = View.GONE;
            arrowIcon.setImageResource(R.drawable.down);
        } else {
            activity.isExpanded = true;
            visibility = View.VISIBLE;
            arrowIcon.setImageResource(R.drawable.up);
        }
        // One visibility value goes to all four sections, so they stay in step. For example, if
        // isExpanded is true, a click sets it false, shows the down icon and hides all four.
        section1.setVisibility(visibility);
        section2.setVisibility(visibility);
        section3.setVisibility(visibility);
        section4.setVisibility(visibility);
    }
}
