/*
 * Shows a one-value picker: a seek bar over 0..10 in 0.25 steps that starts at the value passed to
 * newInstance. Its save button reports the chosen value to a caller-supplied listener and closes
 * the dialog. The start value travels in the arguments, while the listener is held only in a
 * field.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.model.CustomSeekBar;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PCSPickerDialog extends DialogFragment
{
    private static final String EXTRA_VALUE = "extra.value";
    Button btnSave;
    TextView tvPCS;
    CustomSeekBar seekBar;
    /**
     * Receives the chosen value on save; it is assigned only by newInstance.
     */
    PCSPickerListener listener;

    /**
     * The start value goes into the arguments bundle, which the framework restores, but the
     * listener is stored on this instance only.
     */
    public static PCSPickerDialog newInstance(float pcsValue, PCSPickerListener listener) {
        Bundle args = new Bundle();

        args.putFloat(EXTRA_VALUE, pcsValue);

        PCSPickerDialog fragment = new PCSPickerDialog();
        fragment.listener = listener;
        fragment.setArguments(args);

        return fragment;
    }

    public interface PCSPickerListener {
        void onSave(float value);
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

        return inflater.inflate(R.layout.dialog_pcs_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        seekBar = (CustomSeekBar) view.findViewById(R.id.seek_bar_pcs);
        tvPCS = (TextView) view.findViewById(R.id.tv_pcs);
        seekBar.setTextView(tvPCS);
        // Range and step are fixed before setProgess below, so the start value is placed on this
        // 0..10 scale with 0.25 steps.
        seekBar.setValues(0, 10, .25f);

        float value = getArguments().getFloat(EXTRA_VALUE);

        seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

                seekBar.setProgress(value);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        // Runs after setValues and after the listener is attached, so the stored start value is
        // shown on the configured scale.
        seekBar.setProgess(value);
        btnSave = (Button) view.findViewById(R.id.pcs_btn_save);

        MyApplication.setFontToRalewayBold(btnSave);
        MyApplication.setFontToBebasBold(tvPCS);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getValue gives the float score, which reaches the listener before the dialog
                // closes.
                listener.onSave(seekBar.getValue());
                dismiss();
            }
        });
    }
}
