/*
 * Expands or collapses one group of drawer rows on click, using open flags on BaseActivity that
 * the other section toggles also read and write. Each click branches on section16Open. When it is
 * false, the toggle takes the open state, clears the five other flags, shows its own rows and
 * collapses two other groups. When it is true, it collapses only its own rows. Which views change
 * depends entirely on the order of the constructor's arguments.
 */
package com.solnelia.baseapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnelia.app.R;

/**
 * Holds three arrow images, each with a run of rows: arrow1 with row1–row11 for its own group,
 * arrow2 with row12–row19 and arrow3 with row20–row27 for the groups it collapses.
 */
final class LinksSectionToggle
implements View.OnClickListener
{

    /**
     * Arguments map by position: arrow1, then eleven rows, then imageview1 as arrow2 and eight
     * rows, then imageview2 as arrow3 and eight more rows; passing views in another order changes
     * which views each branch of onClick shows or hides.
     */
    LinksSectionToggle(BaseActivity baseactivity, ImageView imageview, LinearLayout linearlayout, LinearLayout linearlayout1, LinearLayout linearlayout2, LinearLayout linearlayout3, LinearLayout linearlayout4, LinearLayout linearlayout5, LinearLayout linearlayout6, 
            LinearLayout linearlayout7, LinearLayout linearlayout8, LinearLayout linearlayout9, LinearLayout linearlayout10, ImageView imageview1, LinearLayout linearlayout11, LinearLayout linearlayout12, LinearLayout linearlayout13, LinearLayout linearlayout14, LinearLayout linearlayout15, 
            LinearLayout linearlayout16, LinearLayout linearlayout17, LinearLayout linearlayout18, ImageView imageview2, LinearLayout linearlayout19, LinearLayout linearlayout20, LinearLayout linearlayout21, LinearLayout linearlayout22, LinearLayout linearlayout23, LinearLayout linearlayout24, 
            LinearLayout linearlayout25, LinearLayout linearlayout26)
    {
        activity = baseactivity;
        arrow1 = imageview;
        row1 = linearlayout;
        row2 = linearlayout1;
        row3 = linearlayout2;
        row4 = linearlayout3;
        row5 = linearlayout4;
        row6 = linearlayout5;
        row7 = linearlayout6;
        row8 = linearlayout7;
        row9 = linearlayout8;
        row10 = linearlayout9;
        row11 = linearlayout10;
        arrow2 = imageview1;
        row12 = linearlayout11;
        row13 = linearlayout12;
        row14 = linearlayout13;
        row15 = linearlayout14;
        row16 = linearlayout15;
        row17 = linearlayout16;
        row18 = linearlayout17;
        row19 = linearlayout18;
        arrow3 = imageview2;
        row20 = linearlayout19;
        row21 = linearlayout20;
        row22 = linearlayout21;
        row23 = linearlayout22;
        row24 = linearlayout23;
        row25 = linearlayout24;
        row26 = linearlayout25;
        row27 = linearlayout26;
    }

    /**
     * Its section flags decide which branch onClick takes, so the toggles share state only when
     * they are built with the same BaseActivity instance.
     */
    final BaseActivity activity;
    final ImageView arrow1;
    final ImageView arrow2;
    final ImageView arrow3;
    final LinearLayout row1; final LinearLayout row2; final LinearLayout row3; final LinearLayout row4; final LinearLayout row5; final LinearLayout row6; final LinearLayout row7; final LinearLayout row8;
    final LinearLayout row9; final LinearLayout row10; final LinearLayout row11;
    final LinearLayout row12; final LinearLayout row13; final LinearLayout row14; final LinearLayout row15; final LinearLayout row16; final LinearLayout row17; final LinearLayout row18;
    final LinearLayout row19; final LinearLayout row20; final LinearLayout row21; final LinearLayout row22; final LinearLayout row23; final LinearLayout row24; final LinearLayout row25; final LinearLayout row26; final LinearLayout row27;

    @Override
    public final void onClick(View view)
    {
        // Expands this section and collapses the others, or collapses it if already open
        if (!activity.section16Open) {
            // After this block section19Open and section20Open are false, so the next click on
            // PagesSectionToggle or ShareSectionToggle takes that toggle's opening branch instead
            // of collapsing.
            activity.section16Open = true;
            activity.section19Open = false;
            activity.sectionFlagU = false;
            activity.sectionFlagS = false;
            activity.sectionFlagR = false;
            activity.section20Open = false;
            arrow1.setImageResource(R.drawable.up);
            // setVisibility(0) is View.VISIBLE; the 8 passed further down is View.GONE.
            row1.setVisibility(0);
            row2.setVisibility(0);
            row3.setVisibility(0);
            row4.setVisibility(0);
            row5.setVisibility(0);
            row6.setVisibility(0);
            row7.setVisibility(0);
            row8.setVisibility(0);
            row9.setVisibility(0);
            row10.setVisibility(0);
            row11.setVisibility(0);
            arrow2.setImageResource(R.drawable.down);
            row12.setVisibility(8);
            row13.setVisibility(8);
            row14.setVisibility(8);
            row15.setVisibility(8);
            row16.setVisibility(8);
            row17.setVisibility(8);
            row18.setVisibility(8);
            row19.setVisibility(8);
            arrow3.setImageResource(R.drawable.down);
            row20.setVisibility(8);
            row21.setVisibility(8);
            row22.setVisibility(8);
            row23.setVisibility(8);
            row24.setVisibility(8);
            row25.setVisibility(8);
            row26.setVisibility(8);
            row27.setVisibility(8);
        } else {
            // Closing sets only arrow1 and rows 1–11; rows 12–27 keep their previous visibility,
            // which is GONE when this toggle's open branch set them last.
            activity.section16Open = false;
            arrow1.setImageResource(R.drawable.down);
            row2.setVisibility(8);
            row1.setVisibility(8);
            row3.setVisibility(8);
            row6.setVisibility(8);
            row4.setVisibility(8);
            row5.setVisibility(8);
            row7.setVisibility(8);
            row8.setVisibility(8);
            row9.setVisibility(8);
            row10.setVisibility(8);
            row11.setVisibility(8);
        }
    }
}
