/*
 * Shows a date picker dialog for an event, starting at the given calendar's date and limited to
 * the given season: July 1 of its starting year through June 30 of the next year. The callback is
 * held in a field set by the factory rather than in the arguments bundle, so the fragment can only
 * work when made through createEventDatePicker.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.aldenix.figureskatingjudge.model.Season;

import java.util.Calendar;

public class EventDatePickerFragment extends DialogFragment {
    private static final String SEASON_ID = "season.id";
    private static final String CALENDAR_ID = "calendar.id";

    private DatePickerDialog.OnDateSetListener onDateSetListener;

    /**
     * The listener is set directly on the instance because it cannot go into the Bundle along with
     * the season and calendar.
     */
    public static EventDatePickerFragment createEventDatePicker(Season season, Calendar calendar, DatePickerDialog.OnDateSetListener onDateSetListener) {
        Bundle args = new Bundle();
        args.putSerializable(SEASON_ID, season);
        args.putSerializable(CALENDAR_ID, calendar);
        EventDatePickerFragment fragment = new EventDatePickerFragment();
        fragment.addListener(onDateSetListener);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (a rotation): the listener its opener gave is gone, so it closes
        if (onDateSetListener == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Season season = (Season) getArguments().getSerializable(SEASON_ID);
        Calendar calendar = (Calendar) getArguments().getSerializable(CALENDAR_ID);

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is the same form DatePickerDialog expects, so it is
        // passed on unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Both limits start from the current moment, and set changes only year, month and day, so
        // the current time of day is kept. For starting year Y the limits are July 1 of Y and June
        // 30 of Y + 1.
        Calendar dateMin = Calendar.getInstance();
        Calendar dateMax = Calendar.getInstance();

        dateMin.set(season.getStartingYear(), Calendar.JULY, 1);
        dateMax.set(season.getStartingYear() + 1, Calendar.JUNE, 30);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), onDateSetListener, year, month, day);
        datePickerDialog.getDatePicker().setMinDate(dateMin.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(dateMax.getTimeInMillis());

        return datePickerDialog;
    }

    private void addListener(DatePickerDialog.OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the opener's listener once the dialog's view is torn down.
        this.onDateSetListener = null;
    }
}
