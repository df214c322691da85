/*
 * Template for themed dialogs: a subclass supplies the layout id and the toolbar title, and may
 * add a menu or an action that runs when the close button is pressed. onCreateView inflates the
 * subclass layout and then sets up the toolbar, calling these hooks in a fixed order.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;

public abstract class BaseDialogFragment extends DialogFragment {
    protected Toolbar toolbar;
    /**
     * Assigned in setupToolbar, so it is null until onCreateView has run; setToolbarTitle works
     * only after that.
     */
    private TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(layoutResourceId(), container, false);
        setupToolbar(v);

        return v;
    }

    protected abstract int layoutResourceId();

    protected void setToolbarTitle(String titleText) {
        title.setText(titleText);
    }

    private void setupToolbar(View v) {
        // toolbar is assigned before inflateMenu so that an override can add items to it.
        toolbar = v.findViewById(R.id.toolbar);
        inflateMenu();

        title = v.findViewById(R.id.toolbar_title);
        // getToolbarTitle is called during view creation, so a subclass must be able to answer it
        // by then.
        title.setText(getToolbarTitle());

        ImageView close = v.findViewById(R.id.close_button);

        MyApplication.setFontToBebasBold(title);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hook runs before dismiss, so a subclass can still act while the dialog is
                // showing.
                handleUpButton();
                dismiss();
            }
        });
    }

    protected void inflateMenu() {}

    protected abstract String getToolbarTitle();

    protected void handleUpButton() {}
}
