/*
 * Shows a dialog listing the app's release notes, with a heading and a description text for each
 * release, all taken from one inflated layout. onCreate applies the dialog theme. onCreateView
 * inflates the layout, finds every heading and description pair, passes all headings to one font
 * helper and all descriptions to another, then wires the toolbar. The only state is a static
 * cached instance that newInstance hands out, so every caller in the process shares one fragment
 * object.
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

public class AppReleaseFragment extends DialogFragment {
    /**
     * Holds the one instance built by newInstance; as a static field it lives as long as the
     * process, not as long as a single showing of the dialog.
     */
    private static AppReleaseFragment mAppReleaseFragment;

    /**
     * Builds the fragment on the first call only; every later call returns that same object, which
     * carries no per-call arguments.
     */
    public static AppReleaseFragment newInstance() {
        if (mAppReleaseFragment == null)
            mAppReleaseFragment = new AppReleaseFragment();
        return mAppReleaseFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only affects a dialog that has not been created yet, which is why the theme is
        // applied here and not in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base result is discarded; the view inflated on the next line is what this method
        // returns.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the dialog framework attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragment_info_app_version, container, false);

        // Each release has a heading view (id versionX) and a description view (id versionX_desc).
        // Adding a release means looking up both here and passing each one to the matching font
        // call below.
        TextView version2_6_1Title = v.findViewById(R.id.version2_6_1);
        TextView version2_6_1Description = v.findViewById(R.id.version2_6_1_desc);

        TextView version2_6Title = v.findViewById(R.id.version2_6);
        TextView version2_6Description = v.findViewById(R.id.version2_6_desc);

        TextView version2_5_2Title = v.findViewById(R.id.version2_5_2);
        TextView version2_5_2Description = v.findViewById(R.id.version2_5_2_desc);

        TextView version2_5_1Title = v.findViewById(R.id.version2_5_1);
        TextView version2_5_1Description = v.findViewById(R.id.version2_5_1_desc);

        TextView version2_5Title = v.findViewById(R.id.version2_5);
        TextView version2_5Description = v.findViewById(R.id.version2_5_desc);

        TextView version2_4_4Title = v.findViewById(R.id.version2_4_4);
        TextView version2_4_4Description = v.findViewById(R.id.version2_4_4_desc);

        TextView version2_4_3Title = v.findViewById(R.id.version2_4_3);
        TextView version2_4_3Description = v.findViewById(R.id.version2_4_3_desc);

        TextView version2_4_2Title = v.findViewById(R.id.version2_4_2);
        TextView version2_4_2Description = v.findViewById(R.id.version2_4_2_desc);

        TextView version2_4_1Title = v.findViewById(R.id.version2_4_1);
        TextView version2_4_1Description = v.findViewById(R.id.version2_4_1_desc);

        TextView version2_4Title = v.findViewById(R.id.version2_4);
        TextView version2_4Description = v.findViewById(R.id.version2_4_desc);

        TextView version2_3_1Title = v.findViewById(R.id.version2_3_1);
        TextView version2_3_1Description = v.findViewById(R.id.version2_3_1_desc);

        TextView version2_3Title = v.findViewById(R.id.version2_3);
        TextView version2_3Description = v.findViewById(R.id.version2_3_desc);

        TextView version2_2Title = v.findViewById(R.id.version2_2);
        TextView version2_2Description = v.findViewById(R.id.version2_2_desc);

        TextView version2_1Title = v.findViewById(R.id.version2_1);
        TextView version2_1Description = v.findViewById(R.id.version2_1_desc);

        TextView version2_0Title = v.findViewById(R.id.version2_0);
        TextView version2_0Description = v.findViewById(R.id.version2_0_desc);

        TextView version1_2_2Title = v.findViewById(R.id.version1_2_2);
        TextView version1_2_2Description = v.findViewById(R.id.version1_2_2_desc);

        TextView version1_2_1Title = v.findViewById(R.id.version1_2_1);
        TextView version1_2_1Description = v.findViewById(R.id.version1_2_1_desc);

        TextView version1_2Title = v.findViewById(R.id.version1_2);
        TextView version1_2Description = v.findViewById(R.id.version1_2_desc);

        TextView version1_1_1Title = v.findViewById(R.id.version1_1_1);
        TextView version1_1_1Description = v.findViewById(R.id.version1_1_1_desc);

        TextView version1_1Title = v.findViewById(R.id.version1_1);
        TextView version1_1Description = v.findViewById(R.id.version1_1_desc);

        TextView version1_0_2Title = v.findViewById(R.id.version1_0_2);
        TextView version1_0_2Description = v.findViewById(R.id.version1_0_2_desc);

        TextView version1_0_1Title = v.findViewById(R.id.version1_0_1);
        TextView version1_0_1Description = v.findViewById(R.id.version1_0_1_desc);

        TextView version1_0Title = v.findViewById(R.id.version1_0);
        TextView version1_0Description = v.findViewById(R.id.version1_0_desc);

        // Headings get the extra-bold face; a heading that is looked up but left out of this list
        // keeps the layout's default font.
        MyApplication.setFontToRalewayExtraBold(
                version2_6_1Title, version2_6Title, version2_5_2Title, version2_5_1Title, version2_5Title,
                version2_4_4Title, version2_4_3Title, version2_4_2Title, version2_4_1Title, version2_4Title,
                version2_3_1Title, version2_3Title, version2_2Title, version2_1Title, version2_0Title,
                version1_2_2Title, version1_2_1Title, version1_2Title, version1_1_1Title, version1_1Title,
                version1_0_2Title, version1_0_1Title, version1_0Title);

        // Descriptions get the regular face and are passed in the same order as the headings.
        MyApplication.setFontToRalewayRegular(
                version2_6_1Description, version2_6Description, version2_5_2Description,
                version2_5_1Description, version2_5Description, version2_4_4Description,
                version2_4_3Description, version2_4_2Description, version2_4_1Description,
                version2_4Description, version2_3_1Description, version2_3Description,
                version2_2Description, version2_1Description, version2_0Description,
                version1_2_2Description, version1_2_1Description, version1_2Description,
                version1_1_1Description, version1_1Description, version1_0_2Description,
                version1_0_1Description, version1_0Description);

        // The toolbar views live in the same inflated tree, so this runs after inflation and
        // before the view is returned.
        setupToolbar(v);

        return v;
    }

    private void setupToolbar(View v) {
        TextView title = v.findViewById(R.id.toolbar_title);
        title.setText(R.string.app_releases_header);

        ImageView close = v.findViewById(R.id.close_button);

        MyApplication.setFontToBebasBold(title);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button only dismisses the dialog; nothing is saved or passed back to
                // the caller.
                dismiss();
            }
        });
    }
}
