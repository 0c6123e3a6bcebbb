/*
 * Toggles one collapsible section as an accordion. Opening it shows sectionLayout1, hides every
 * other layout passed in, resets the activity's other section-open flags and sets arrowOne and
 * arrowTwo to the collapsed drawable. Closing it hides only sectionLayout1. The expanded state is
 * kept in BaseActivity.sectionsExpanded, not in this listener, so any code holding the activity
 * can read or change it. The listener stores only the references it was constructed with.
 */
package com.solnelia.baseapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnelia.app.R;

final class SectionToggleListener implements View.OnClickListener {
    final BaseActivity activity;
    /**
     * This icon switches between the up and down drawables to match whether sectionLayout1 is
     * open.
     */
    final ImageView arrow;
    /**
     * sectionLayout1 is the only layout this listener ever makes visible; every other layout field
     * is only ever hidden by it.
     */
    final LinearLayout sectionLayout1;
    /**
     * sectionLayout2 to sectionLayout20 and sectionLayout21 to sectionLayout29 are hidden when
     * this section opens and are left untouched when it closes.
     */
    final LinearLayout sectionLayout2;
    final LinearLayout sectionLayout3;
    final LinearLayout sectionLayout4;
    final LinearLayout sectionLayout5;
    final LinearLayout sectionLayout6;
    final LinearLayout sectionLayout7;
    final LinearLayout sectionLayout8;
    final LinearLayout sectionLayout9;
    final LinearLayout sectionLayout10;
    final LinearLayout sectionLayout11;
    final LinearLayout sectionLayout12;
    final LinearLayout sectionLayout13;
    final LinearLayout sectionLayout14;
    final LinearLayout sectionLayout15;
    final LinearLayout sectionLayout16;
    final LinearLayout sectionLayout17;
    final LinearLayout sectionLayout18;
    final LinearLayout sectionLayout19;
    final LinearLayout sectionLayout20;
    /**
     * arrowOne and arrowTwo only ever receive the down drawable here, and only on opening.
     */
    final ImageView arrowOne;
    final ImageView arrowTwo;
    final LinearLayout sectionLayout21;
    final LinearLayout sectionLayout22;
    final LinearLayout sectionLayout23;
    final LinearLayout sectionLayout24;
    final LinearLayout sectionLayout25;
    final LinearLayout sectionLayout26;
    final LinearLayout sectionLayout27;
    final LinearLayout sectionLayout28;
    final LinearLayout sectionLayout29;

    /**
     * Arguments are stored exactly as given, with no null checks, so a null view fails only when
     * onClick reaches it. arrowOne and arrowTwo sit between sectionLayout20 and sectionLayout21 in
     * the parameter list, so callers must keep that order.
     */
    SectionToggleListener(BaseActivity activity, ImageView arrow, LinearLayout sectionLayout1, LinearLayout sectionLayout2, LinearLayout sectionLayout3, LinearLayout sectionLayout4, LinearLayout sectionLayout5, LinearLayout sectionLayout6, LinearLayout sectionLayout7, LinearLayout sectionLayout8, LinearLayout sectionLayout9, LinearLayout sectionLayout10, LinearLayout sectionLayout11, LinearLayout sectionLayout12, LinearLayout sectionLayout13, LinearLayout sectionLayout14, LinearLayout sectionLayout15, LinearLayout sectionLayout16, LinearLayout sectionLayout17, LinearLayout sectionLayout18, LinearLayout sectionLayout19, LinearLayout sectionLayout20, ImageView arrowOne, ImageView arrowTwo, LinearLayout sectionLayout21, LinearLayout sectionLayout22, LinearLayout sectionLayout23, LinearLayout sectionLayout24, LinearLayout sectionLayout25, LinearLayout sectionLayout26, LinearLayout sectionLayout27, LinearLayout sectionLayout28, LinearLayout sectionLayout29) {
        this.activity = activity;
        this.arrow = arrow;
        this.sectionLayout1 = sectionLayout1;
        this.sectionLayout2 = sectionLayout2;
        this.sectionLayout3 = sectionLayout3;
        this.sectionLayout4 = sectionLayout4;
        this.sectionLayout5 = sectionLayout5;
        this.sectionLayout6 = sectionLayout6;
        this.sectionLayout7 = sectionLayout7;
        this.sectionLayout8 = sectionLayout8;
        this.sectionLayout9 = sectionLayout9;
        this.sectionLayout10 = sectionLayout10;
        this.sectionLayout11 = sectionLayout11;
        this.sectionLayout12 = sectionLayout12;
        this.sectionLayout13 = sectionLayout13;
        this.sectionLayout14 = sectionLayout14;
        this.sectionLayout15 = sectionLayout15;
        this.sectionLayout16 = sectionLayout16;
        this.sectionLayout17 = sectionLayout17;
        this.sectionLayout18 = sectionLayout18;
        this.sectionLayout19 = sectionLayout19;
        this.sectionLayout20 = sectionLayout20;
        this.arrowOne = arrowOne;
        this.arrowTwo = arrowTwo;
        this.sectionLayout21 = sectionLayout21;
        this.sectionLayout22 = sectionLayout22;
        this.sectionLayout23 = sectionLayout23;
        this.sectionLayout24 = sectionLayout24;
        this.sectionLayout25 = sectionLayout25;
        this.sectionLayout26 = sectionLayout26;
        this.sectionLayout27 = sectionLayout27;
        this.sectionLayout28 = sectionLayout28;
        this.sectionLayout29 = sectionLayout29;
    }

    @Override
    public final void onClick(View view) {
        // The branch depends only on sectionsExpanded, not on the current visibility of
        // sectionLayout1, so the flag and the layout must stay in step.
        if (!activity.sectionsExpanded) {
            activity.sectionsExpanded = true;
            // Clearing these flags keeps them consistent with the layouts hidden below. Only this
            // listener's own flag is set to true.
            activity.isAboutOpen = false;
            activity.isHelpOpen = false;
            activity.isInfoOpen = false;
            activity.isSettingsOpen = false;
            activity.isAccountOpen = false;
            arrow.setImageResource(R.drawable.up);
            // Example: on a first tap with sectionsExpanded false, sectionLayout1 is shown and the
            // other 28 layouts are hidden. A second tap hides sectionLayout1 alone, and the others
            // keep whatever visibility they had.
            sectionLayout1.setVisibility(View.VISIBLE);
            sectionLayout2.setVisibility(View.GONE);
            sectionLayout3.setVisibility(View.GONE);
            sectionLayout4.setVisibility(View.GONE);
            sectionLayout5.setVisibility(View.GONE);
            sectionLayout6.setVisibility(View.GONE);
            sectionLayout7.setVisibility(View.GONE);
            sectionLayout8.setVisibility(View.GONE);
            sectionLayout9.setVisibility(View.GONE);
            sectionLayout10.setVisibility(View.GONE);
            sectionLayout11.setVisibility(View.GONE);
            sectionLayout12.setVisibility(View.GONE);
            sectionLayout13.setVisibility(View.GONE);
            sectionLayout14.setVisibility(View.GONE);
            sectionLayout15.setVisibility(View.GONE);
            sectionLayout13.setVisibility(View.GONE);
            sectionLayout14.setVisibility(View.GONE);
            sectionLayout16.setVisibility(View.GONE);
            sectionLayout17.setVisibility(View.GONE);
            sectionLayout18.setVisibility(View.GONE);
            sectionLayout19.setVisibility(View.GONE);
            sectionLayout20.setVisibility(View.GONE);
            arrowOne.setImageResource(R.drawable.down);
            arrowTwo.setImageResource(R.drawable.down);
            sectionLayout21.setVisibility(View.GONE);
            sectionLayout22.setVisibility(View.GONE);
            sectionLayout23.setVisibility(View.GONE);
            sectionLayout24.setVisibility(View.GONE);
            sectionLayout25.setVisibility(View.GONE);
            sectionLayout26.setVisibility(View.GONE);
            sectionLayout27.setVisibility(View.GONE);
            sectionLayout28.setVisibility(View.GONE);
            sectionLayout29.setVisibility(View.GONE);
        } else {
            // Closing changes only this section's flag, arrow and layout. The other flags and
            // views are not restored.
            activity.sectionsExpanded = false;
            arrow.setImageResource(R.drawable.down);
            sectionLayout1.setVisibility(View.GONE);
        }
    }
}
