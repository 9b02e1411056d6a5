/*
 * Flips the activity's needAppointment on each tap. The check icon and the appointment-time row
 * then follow the new value, so the three stay in step.
 */
package com.lanbenex.ssfw_business.lyfg.activity;

import android.view.View;

import lib.common.res.DrawableRes;

/** "是否预约法官": each tap turns it over; an appointment asks for its time. */
class AppointmentToggleListener implements View.OnClickListener {
    private final LyfgSqActivity activity;

    AppointmentToggleListener(LyfgSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.needAppointment = !activity.needAppointment;
        activity.sfyyfgImage.setImageResource(activity.needAppointment ? DrawableRes.ic_check_true : DrawableRes.ic_check_false);
        // GONE removes the time row from the layout while no appointment is asked for.
        activity.yysjLayout.setVisibility(activity.needAppointment ? View.VISIBLE : View.GONE);
    }
}
