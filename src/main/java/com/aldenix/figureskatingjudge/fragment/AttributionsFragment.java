/*
 * Shows a dialog of attribution entries, laid out like the release-notes dialog: each entry has a
 * bold heading and a regular-text description, and a toolbar holds a title and a close button.
 * newInstance caches one static instance, onCreate applies the dialog theme, and onCreateView
 * inflates the layout, applies the fonts and wires the toolbar.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;

public class AttributionsFragment extends DialogFragment {
    private static AttributionsFragment mAttributionsFragment;

    /**
     * Returns the same cached fragment on every call after the first, so every caller shares one
     * object.
     */
    public static AttributionsFragment newInstance() {
        if (mAttributionsFragment == null)
            mAttributionsFragment = new AttributionsFragment();
        return mAttributionsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_info_attributions, container, false);

        // There are seven heading and description pairs. A new entry needs both ids looked up
        // here, and each view added to the matching font call below.
        TextView attrIcon1Title = v.findViewById(R.id.attr_icon1);
        TextView attrIcon1Description = v.findViewById(R.id.attr_icon1_desc);

        TextView attrIcon2Title = v.findViewById(R.id.attr_icon2);
        TextView attrIcon2Description = v.findViewById(R.id.attr_icon2_desc);

        TextView attrIcon3Title = v.findViewById(R.id.attr_icon3);
        TextView attrIcon3Description = v.findViewById(R.id.attr_icon3_desc);

        TextView attrIcon4Title = v.findViewById(R.id.attr_icon4);
        TextView attrIcon4Description = v.findViewById(R.id.attr_icon4_desc);

        TextView attrSectionedHeaderTitle = v.findViewById(R.id.attr_sectioned_header);
        TextView attrSectionedHeaderDescription = v.findViewById(R.id.attr_sectioned_header_desc);

        TextView attrSeekBarTitle = v.findViewById(R.id.attr_seek_bar);
        TextView attrSeekBarDescription = v.findViewById(R.id.attr_seek_bar_desc);

        TextView attrNumberPickerTitle = v.findViewById(R.id.attr_number_picker);
        TextView attrNumberPickerDescription = v.findViewById(R.id.attr_number_picker_desc);


        MyApplication.setFontToRalewayExtraBold(
                attrIcon1Title, attrIcon2Title, attrIcon3Title, attrIcon4Title,
                attrSectionedHeaderTitle, attrSeekBarTitle, attrNumberPickerTitle);

        MyApplication.setFontToRalewayRegular(
                attrIcon1Description, attrIcon2Description, attrIcon3Description, attrIcon4Description,
                attrSectionedHeaderDescription, attrSeekBarDescription, attrNumberPickerDescription);

        setupToolbar(v);

        return v;
    }

    private void setupToolbar(View v) {
        TextView title = v.findViewById(R.id.toolbar_title);
        // The toolbar title is the only thing that differs from the release-notes toolbar setup.
        title.setText(R.string.attributions);

        ImageView close = v.findViewById(R.id.close_button);

        MyApplication.setFontToBebasBold(title);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing the dialog is the close button's only effect.
                dismiss();
            }
        });
    }
}
