/*
 * Dialog for picking a single grade-of-execution value with a number picker. The opener passes the
 * season, the starting value and a callback through newInstance. The season and value go into the
 * arguments bundle, while the callback is kept in a plain field. The picker's range depends on the
 * season, and the Save button reports the chosen value through the callback before closing.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.model.Season;
import com.shawnlin.numberpicker.NumberPicker;

public class GOEPickerDialog extends DialogFragment {

    private static final String EXTRA_VALUE = "extra.value";
    private static final String EXTRA_SEASON = "extra.season";

    NumberPicker numberPicker;
    Button btnSave;
    Season season;
    /**
     * Not saved in the arguments, so it is lost when the system recreates the dialog, which is why
     * onCreate dismisses in that case.
     */
    GOEPickerListener listener;

    public static GOEPickerDialog newInstance(Season season, int value, GOEPickerListener listener) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_SEASON, season);
        args.putInt(EXTRA_VALUE, value);

        GOEPickerDialog fragment = new GOEPickerDialog();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (a rotation): the listener its opener gave is gone, so it closes
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_number_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        season = (Season) getArguments().getSerializable(EXTRA_SEASON);

        numberPicker = view.findViewById(R.id.numberPicker1);
        // The 2017–2018 season uses the range -3 to 3; every other season uses -5 to 5.
        if (season == Season.s2017_2018) {
            numberPicker.setMinValue(-3);
            numberPicker.setMaxValue(3);
        } else {
            numberPicker.setMinValue(-5);
            numberPicker.setMaxValue(5);
        }
        MyApplication.setFontToOswaldBold(numberPicker);

        // Set after the range so the starting value is checked against the right limits.
        numberPicker.setValue(getArguments().getInt(EXTRA_VALUE));
        numberPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Positive grades get an explicit plus sign: 2 shows as "+2", while 0 and -1 show
                // as "0" and "-1".
                if (value > 0) {
                    return "+" + Integer.toString(value);
                } else {
                    return String.valueOf(value);
                }
            }
        });

        btnSave = view.findViewById(R.id.goe_btn_save);
        MyApplication.setFontToRalewayBold(btnSave);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the value before dismissing, so the callback still runs while the dialog
                // is attached.
                listener.onSave(numberPicker.getValue());
                dismiss();
            }
        });
    }

    public interface GOEPickerListener {
        public void onSave(int value);
    }
}
