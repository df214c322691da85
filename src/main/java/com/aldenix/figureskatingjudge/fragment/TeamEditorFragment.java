/*
 * Shows a dialog for creating, editing or deleting a two-skater team with names, an affiliation, a
 * discipline and a photo. The newInstance factories put an optional team and discipline into the
 * arguments, and onCreateView reads them back to prefill the form and decide which controls are
 * shown or locked. Saving builds fresh Skater and Team objects, reuses the stored ids when
 * editing, and passes the result out through the TeamEditorListener before closing. The listener
 * must be set with addListener before the dialog is shown, because onCreate dismisses a dialog
 * that has none. Photo loading and picking both wait on the external-storage write permission,
 * with separate request codes.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.adapter.CustomSpinnerAdapter;
import com.aldenix.figureskatingjudge.analytics.AnalyticsEvent;
import com.aldenix.figureskatingjudge.analytics.AnalyticsManager;
import com.aldenix.figureskatingjudge.core.CircleTransform;
import com.aldenix.figureskatingjudge.core.DialogProvider;
import com.aldenix.figureskatingjudge.core.ImageUploader;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.Skater;
import com.aldenix.figureskatingjudge.model.Team;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Arrays;

@SuppressWarnings("deprecation")
public class TeamEditorFragment extends DialogFragment {

    /**
     * Views bound in onCreateView; every click handler and the form watcher reach them through
     * these fields.
     */
    EditText etMaleFirstName;
    EditText etMaleLastName;
    EditText etFemaleFirstName;
    EditText etFemaleLastName;
    EditText etAffiliation;
    Spinner spinnerDiscipline;
    Button btnSave;
    TextView tvMaleProfileInfoLabel;
    TextView tvFemaleProfileInfoLabel;
    TextView tvAffiliation;
    TextView tvDiscipline;
    TextView tvChangeImage;
    TextView tvDeleteTeam;
    ImageView ivSkater;
    /**
     * Skaters of the team being edited, or null for a new team; a non-null maleSkater is what
     * switches Save into update mode.
     */
    Skater maleSkater;
    Skater femaleSkater;
    /**
     * Id of the edited team, copied onto the new Team on save so that it replaces the old one.
     */
    private String id;
    /**
     * Set only when the photo picker returns a result, so Save clears the Picasso cache only if
     * the user chose a new image.
     */
    Uri imageUri;
    TeamEditorListener listener;
    /**
     * Kept beyond onCreateView for the delete handler and the permission callback, which need the
     * original team.
     */
    private Team mTeam;

    private final static String EXTRA_TEAM = "team";
    private final static String EXTRA_DISCIPLINE = "discipline";
    /**
     * The two request codes let onRequestPermissionsResult tell a Change Image tap apart from the
     * first image load.
     */
    private final static int PERMISSION_ON_CHANGE_IMAGE = 121;
    private static final int PERMISSION_TO_WRITE_EXTERNAL_STORAGE = 11221;

    public TeamEditorFragment() {
    }

    /**
     * Stores the team and its discipline as a string; onCreateView matches that string against
     * Discipline.toString() to pick the spinner row and lock it.
     */
    public static TeamEditorFragment newInstance(Team team) {
        Bundle args = new Bundle();
        args.putString(EXTRA_DISCIPLINE, team.getDiscipline().toString());
        args.putParcelable(EXTRA_TEAM, team);

        TeamEditorFragment fragment = new TeamEditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates a new team of a fixed discipline: there is no team, so Delete is hidden, and the
     * spinner is preselected and disabled.
     */
    public static TeamEditorFragment newInstance(Discipline discipline) {
        Bundle args = new Bundle();
        args.putString(EXTRA_DISCIPLINE, discipline.toString());

        TeamEditorFragment fragment = new TeamEditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No arguments at all: there is no team and no discipline, so the spinner stays enabled.
     */
    public static TeamEditorFragment newInstance() {
        Bundle args = new Bundle();

        TeamEditorFragment fragment = new TeamEditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
        // Recreated by the system (a rotation): the listener its opener gave is gone, so it closes
        if (listener == null) {
            dismiss();
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_team_editor, container, false);

        // Team is null for both newInstance overloads that take no team, and each later branch
        // relies on that null to mean create mode.
        final Team team = getArguments().getParcelable(EXTRA_TEAM);
        mTeam = team;
        if (team != null) {
            maleSkater = team.getSkaterMale();
            femaleSkater = team.getSkaterFemale();
            id = team.getId();
        }
        String discipline = getArguments().getString(EXTRA_DISCIPLINE);

        tvMaleProfileInfoLabel = (TextView) rootView.findViewById(R.id.player_editor_first_name_men_label);
        tvFemaleProfileInfoLabel = (TextView) rootView.findViewById(R.id.player_editor_first_name_female_label);
        tvDiscipline = (TextView) rootView.findViewById(R.id.team_editor_discipline_label);
        tvAffiliation = (TextView) rootView.findViewById(R.id.team_editor_affiliation_label);
        tvDeleteTeam = (TextView) rootView.findViewById(R.id.tv_delete_skater);
        etMaleFirstName = (EditText) rootView.findViewById(R.id.player_editor_first_name_men_edit);
        etMaleLastName = (EditText) rootView.findViewById(R.id.player_editor_last_name_men_edit);
        etFemaleFirstName = (EditText) rootView.findViewById(R.id.player_editor_first_name_female_edit);
        etFemaleLastName = (EditText) rootView.findViewById(R.id.player_editor_last_name_female_edit);
        etAffiliation = (EditText) rootView.findViewById(R.id.team_editor_affiliation_edit);
        spinnerDiscipline = (Spinner) rootView.findViewById(R.id.team_editor_discipline_spinner);
        btnSave = (Button) rootView.findViewById(R.id.team_editor_save);
        // Save starts disabled and only formWatcher enables it, once both last names are
        // non-empty.
        btnSave.setEnabled(false);
        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(getActivity(),
                R.layout.spinner_item, Arrays.asList(getResources().getStringArray(R.array.team_discipline_array)));
        customSpinnerAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinnerDiscipline.setAdapter(customSpinnerAdapter);
        tvChangeImage = (TextView) rootView.findViewById(R.id.btn_change_image);
        tvChangeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With permission the picker opens at once; otherwise it opens from
                // onRequestPermissionsResult under PERMISSION_ON_CHANGE_IMAGE.
                if (isStoragePermissionGranted()) {
                    ImageUploader.startPhotoPickerIntent(TeamEditorFragment.this);
                } else {
                    requestStoragePermission(PERMISSION_ON_CHANGE_IMAGE);
                }
            }
        });
        ivSkater = (ImageView) rootView.findViewById(R.id.image);

        // Without permission the image loads later, in onRequestPermissionsResult; "NONE" is the
        // file name used when there is no team id.
        if (!isStoragePermissionGranted()) {
            requestStoragePermission(PERMISSION_TO_WRITE_EXTERNAL_STORAGE);
        } else {
            if (team != null) {
                loadSkaterImage(team.getId());
            } else {
                loadSkaterImage("NONE");
            }
        }

        if (team == null) {
            tvDeleteTeam.setVisibility(View.GONE);
        } else {
            tvDeleteTeam.setVisibility(View.VISIBLE);
        }

        // The watcher is attached before the prefill below, so setText on two non-empty stored
        // last names fires it and enables Save for an existing team.
        etMaleLastName.addTextChangedListener(formWatcher);
        etFemaleLastName.addTextChangedListener(formWatcher);

        tvDeleteTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete is visible only when a team was passed in, so mTeam is non-null here; the
                // database row is removed before the listener and analytics are told.
                DialogProvider.deleteTeamDialog(getActivity(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case Dialog.BUTTON_NEGATIVE: {
                                        dialog.dismiss();
                                        break;
                                    }
                                    case Dialog.BUTTON_POSITIVE: {
                                        MyApplication.database().deleteTeam(mTeam);
                                        listener.onDeleteTeam(mTeam);
                                        AnalyticsManager.getInstance().track(AnalyticsEvent.deleteTeam(mTeam));
                                        dismiss();
                                        break;
                                    }
                                }
                            }
                        });
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String maleFirstName = etMaleFirstName.getText().toString();
                String maleLastName = etMaleLastName.getText().toString();
                String femaleFirstName = etFemaleFirstName.getText().toString();
                String femaleLastName = etFemaleLastName.getText().toString();

                // Builds new Skater objects from the current fields instead of changing the stored
                // ones; ids are copied across only in update mode.
                final Skater skaterMale = new Skater(maleFirstName, maleLastName);
                final Skater skaterFemale = new Skater(femaleFirstName, femaleLastName);
                // Item id 0 maps to PAIRS and 1 to ICE_DANCE, the same rows the prefill selects;
                // any other id leaves setDiscipline uncalled.
                if (spinnerDiscipline.getSelectedItemId() == 0) {
                    skaterMale.setDiscipline(Discipline.PAIRS);
                    skaterFemale.setDiscipline(Discipline.PAIRS);
                } else if (spinnerDiscipline.getSelectedItemId() == 1) {
                    skaterMale.setDiscipline(Discipline.ICE_DANCE);
                    skaterFemale.setDiscipline(Discipline.ICE_DANCE);
                }
                skaterMale.setAffliation(etAffiliation.getText().toString());
                skaterFemale.setAffliation(etAffiliation.getText().toString());
                // The team's affiliation and discipline come from the male skater, which received
                // the same values as the female one just above.
                final Team team = new Team(skaterMale, skaterFemale,
                        skaterMale.getAffliation(), skaterMale.getDiscipline());
                // Update mode reads femaleSkater's id as well, so an edited team is expected to
                // carry both skaters.
                if (maleSkater != null) {
                    skaterMale.setId(maleSkater.getId());
                    skaterFemale.setId(femaleSkater.getId());
                    team.setId(id);
                    AnalyticsManager.getInstance().track(AnalyticsEvent.updateTeam(team));
                    //Update existing team
                } else {
                    //Create new team
                    AnalyticsManager.getInstance().track(AnalyticsEvent.createTeam(team));
                }
                // The listener receives the team before the image steps, and those steps then use
                // team.getId().
                listener.onCreateTeam(team);
                MyApplication.adClick();
                // Picasso caches by URI, so the old cached photo for this team's file is dropped
                // and the next load reads the file again.
                if (imageUri != null) {
                    Uri file = ImageUploader.getFile(getActivity(), imageUri, team.getId());
                    Picasso.with(getActivity()).invalidate(file);
                }

                listener.onUpdateImage(team.getId());
                dismiss();
            }
        });

        // Fills the form from the stored skaters and moves each cursor to the end of its text.
        if (maleSkater != null) {
            etMaleFirstName.setText(maleSkater.getFirstName());
            etMaleLastName.setText(maleSkater.getLastName());
            etMaleFirstName.setSelection(etMaleFirstName.getText().length());
            etMaleLastName.setSelection(etMaleLastName.getText().length());
            etAffiliation.setText(maleSkater.getAffliation());
            if (maleSkater.getDiscipline() == Discipline.PAIRS) {
                spinnerDiscipline.setSelection(0);
            } else if (maleSkater.getDiscipline() == Discipline.ICE_DANCE) {
                spinnerDiscipline.setSelection(1);
            }
        }
        if (femaleSkater != null) {
            etFemaleFirstName.setText(femaleSkater.getFirstName());
            etFemaleLastName.setText(femaleSkater.getLastName());
            etFemaleFirstName.setSelection(etFemaleFirstName.getText().length());
            etFemaleLastName.setSelection(etFemaleLastName.getText().length());
        }
        // A discipline argument overrides the spinner row picked from the male skater and locks
        // the choice; without one, the user picks it.
        if (discipline != null) {
            if (discipline.equals(Discipline.PAIRS.toString())) {
                spinnerDiscipline.setSelection(0);
            } else if (discipline.equals(Discipline.ICE_DANCE.toString())) {
                spinnerDiscipline.setSelection(1);
            }
            spinnerDiscipline.setEnabled(false);
        } else {
            spinnerDiscipline.setEnabled(true);
        }

        MyApplication.setFontToRalewayExtraBold(tvMaleProfileInfoLabel,
                tvFemaleProfileInfoLabel, tvDiscipline, tvAffiliation, tvDeleteTeam);
        MyApplication.setFontToRalewayRegular(etMaleFirstName, etFemaleFirstName, etFemaleLastName,
                etMaleLastName, etAffiliation);
        MyApplication.setFontToBebasBold(btnSave, tvChangeImage);

        setupToolbar(rootView);
        return rootView;
    }

    /**
     * The back button closes the dialog without saving.
     */
    private void setupToolbar(@NonNull View view) {
        TextView toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.profile);
        ImageView backButton = (ImageView) view.findViewById(R.id.back_button);
        MyApplication.setFontToBebasBold(toolbarTitle);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private TextWatcher formWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Save is enabled only while both last names hold text; first names and affiliation
            // are optional. For example, clearing the female last name disables it again.
            if (etMaleLastName.length() == 0 || etFemaleLastName.getText().length() == 0) {
                btnSave.setEnabled(false);
            } else {
                btnSave.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Reads external-storage/fsjudge/<id>, center-crops it to 256 by 256 and rounds it with
     * CircleTransform; the placeholder is shown while it loads.
     */
    private void loadSkaterImage(String id) {
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/fsjudge", id);


        Picasso.with(getActivity())
                .load(Uri.fromFile(file))
                .centerCrop()
                .resize(256, 256)
                .placeholder(R.drawable.image)
                .transform(new CircleTransform())
                .into(ivSkater);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only a successful photo pick is handled; the chosen URI is kept for Save and shown at
        // once as a preview. A null resultData throws inside the try and is only logged.
        if (requestCode == ImageUploader.REQUEST_IMAGE_LOAD && resultCode == Activity.RESULT_OK) {
            try {
                imageUri = resultData.getData();

                Picasso.with(getActivity())
                        .load(imageUri)
                        .transform(new CircleTransform())
                        .resize(256, 256)
                        .centerCrop()
                        .placeholder(R.drawable.image)
                        .into(ivSkater);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The first image load runs here without checking grantResults, using the team id or
        // "NONE" exactly as onCreateView does.
        if (requestCode == PERMISSION_TO_WRITE_EXTERNAL_STORAGE) {
            if (mTeam != null) {
                loadSkaterImage(mTeam.getId());
            } else {
                loadSkaterImage("NONE");
            }
        } else if (requestCode == PERMISSION_ON_CHANGE_IMAGE) {
            // After the Change Image request, the picker opens whatever the user answered.
            ImageUploader.startPhotoPickerIntent(this);
        }
    }

    private void requestStoragePermission(int requestCode) {
        // Asking again would be pointless once granted, so the call returns early.
        if (isStoragePermissionGranted()) return;


        requestPermissions(
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    private boolean isStoragePermissionGranted() {
        int result = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Must be called before the dialog is shown; a recreated instance has no listener and closes
     * itself in onCreate.
     */
    public void addListener(TeamEditorListener listener) {
        this.listener = listener;
    }

    /**
     * onCreateTeam is called for both new and updated teams, followed by onUpdateImage with the
     * same id; onDeleteTeam follows the database delete.
     */
    public interface TeamEditorListener {
        void onCreateTeam(Team team);

        void onDeleteTeam(Team team);

        void onUpdateImage(String id);
    }
}
