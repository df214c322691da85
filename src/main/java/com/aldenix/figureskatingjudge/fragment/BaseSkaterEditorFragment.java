/*
 * Shows a full-screen dialog that creates, edits or deletes either a single skater or a two-person
 * team, using the single form or the team form depending on the discipline. The factory methods
 * put the discipline name, and for an edit the existing entry, into the arguments. onCreateView
 * reads them, fills the form, locks the discipline spinner when a discipline was given, and wires
 * the save, delete and image controls. Saves are handed to the listener set by addListener.
 * Deletes go to the application database and then to that listener. The listener must be set
 * before onCreate runs, or the dialog closes at once. The spinner position, translated by two
 * mapping methods, decides both which form is shown and what save builds.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.Manifest;
import android.app.Activity;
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
import android.widget.AdapterView;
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
import com.aldenix.figureskatingjudge.model.BaseSkater;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.Skater;
import com.aldenix.figureskatingjudge.model.Team;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Arrays;

public class BaseSkaterEditorFragment extends DialogFragment {


    /**
     * Receives the editor's results. onCreateBaseSkater gets a newly built Team or Skater for both
     * new and edited entries; an edit carries the old ids. onDeleteBaseSkater gets the entry after
     * it has been removed from the database. onUpdateImage gets the team id after a team save.
     */
    public interface BaseSkaterEditorListener {
        void onCreateBaseSkater(BaseSkater baseSkater);
        void onDeleteBaseSkater(BaseSkater baseSkater);
        void onUpdateImage(String imageId);
    }
    /**
     * There is only one receiver, and each addListener call replaces it; if it is still null when
     * onCreate runs, the dialog dismisses itself.
     */
    BaseSkaterEditorListener listener;

    private final static String EXTRA_DISCIPLINE = "discipline";
    /**
     * Argument key for the parcelled entry being edited; the key is absent when creating.
     */
    private final static String EXTRA_BASE_SKATER = "team";


    EditText
            etMaleFirstName,
            etMaleLastName,
            etFemaleFirstName,
            etFemaleLastName,
            etSingleFirstName,
            etSingleLastName,
            etAffiliation;

    /**
     * The original entries being edited, split by type in onCreateView. A non-null maleSkater or
     * singleSkater makes save an update and supplies the ids to keep.
     */
    Skater maleSkater;
    Skater femaleSkater;
    Skater singleSkater;

    Button btnSave;
    TextView
            tvMaleProfileInfoLabel,
            tvFemaleProfileInfoLabel,
            tvDiscipline,
            tvDeleteTeam,
            tvSingleInfoLabel,
            tvChangeImage,
            tvAffiliation;

    Spinner spinnerDiscipline;
    ImageView ivSkater;
    /**
     * Content uri of a photo picked in this session. It stays null unless onActivityResult got
     * one, and save only invalidates the cached image when it is set.
     */
    Uri imageUri;

    View
            teamContainer,
            singleContainer;

    /**
     * Shared by exactly the four name fields the save rule checks. Every keystroke, and every
     * setText while the form is filled, re-evaluates whether save is allowed.
     */
    private TextWatcher formWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setSaveButtonEnabled();
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Enables save only when the names the current spinner discipline needs are non-empty. For
     * pairs or ice dance that is both last names, and first names may stay blank; for men or
     * ladies it is first and last name. For example, ice dance with the male last name filled and
     * the female last name empty leaves save disabled.
     */
    private void setSaveButtonEnabled(){

        //Prevent from pressing (save) without data input
        if(getDisciplineSpinnerSelection() == Discipline.PAIRS ||
                getDisciplineSpinnerSelection() == Discipline.ICE_DANCE){
            if(etMaleLastName.length() == 0 || etFemaleLastName.getText().length() == 0){
                btnSave.setEnabled(false);
            }else{
                btnSave.setEnabled(true);
            }
        }else{
            if(etSingleFirstName.length() == 0 || etSingleLastName.length() == 0) {
                btnSave.setEnabled(false);
            }else{
                btnSave.setEnabled(true);
            }
        }
    }

    /**
     * Request codes that tell onRequestPermissionsResult which action to resume: opening the photo
     * picker, or loading the stored image on first display.
     */
    private static final int PERMISSION_ON_CHANGE_IMAGE = 121;
    private static final int PERMISSION_TO_WRITE_EXTERNAL_STORAGE = 11221;

    /**
     * Factory for editing: it stores the entry's discipline name and the entry itself, so
     * onCreateView shows the delete option and locks the spinner to that discipline.
     */
    public static BaseSkaterEditorFragment newInstance(BaseSkater skater) {

        Bundle args = new Bundle();

        args.putString(EXTRA_DISCIPLINE, skater.getDiscipline().toString());
        args.putParcelable(EXTRA_BASE_SKATER, skater);

        BaseSkaterEditorFragment fragment = new BaseSkaterEditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param discipline: if 'men' show fragment ('men')
     *                  if 'ladies' show fragment ('men')
     *                  if 'pairs' show fragment ('pairs')
     *                  if 'ice dance' show fragment ('ice dance')
     * @return new {@link BaseSkaterEditorFragment}
     */
    public static BaseSkaterEditorFragment newInstance(Discipline discipline) {

        // Factory for creating within a fixed discipline: there is no entry argument, so the
        // delete option stays hidden and save always creates.
        Bundle args = new Bundle();
        // onCreateView passes this string to Discipline.valueOf, so toString must return the
        // constant's name or valueOf throws.
        args.putString(EXTRA_DISCIPLINE, discipline.toString());
        BaseSkaterEditorFragment fragment = new BaseSkaterEditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for creating with a free choice: with no discipline argument the spinner stays
     * enabled and the men/ladies form is shown first.
     */
    public static BaseSkaterEditorFragment newInstance() {

        Bundle args = new Bundle();
        BaseSkaterEditorFragment fragment = new BaseSkaterEditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The entry being edited, or null when creating; delete and image loading read it.
     */
    private BaseSkater mBaseSkater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
        // Recreated by the system (a rotation): the listener its opener gave is gone, so it closes
        if (listener == null) {
            dismiss();
        }
    }

    /**
     * Id of the edited entry; only the team save path reads it, to keep the team's id on update.
     */
    private String id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base_skater_editor, container, false);

        // getParcelable returns null for both create factories, which leaves all three skater
        // fields null.
        mBaseSkater = getArguments().getParcelable(EXTRA_BASE_SKATER);

        if (mBaseSkater != null) {
            // A Team supplies both partners; a plain Skater becomes singleSkater. These fields
            // later decide between create and update on save.
            if (mBaseSkater instanceof Team) {
                Team team = (Team) mBaseSkater;
                maleSkater = team.getSkaterMale();
                femaleSkater = team.getSkaterFemale();
            } else if (mBaseSkater instanceof Skater) {
                singleSkater = (Skater) mBaseSkater;
            }
            id = mBaseSkater.getId();
        }

        String discipline = getArguments().getString(EXTRA_DISCIPLINE);

        tvMaleProfileInfoLabel = (TextView) rootView.findViewById(R.id.player_editor_first_name_men_label);
        tvFemaleProfileInfoLabel = (TextView) rootView.findViewById(R.id.player_editor_first_name_female_label);
        tvSingleInfoLabel = (TextView) rootView.findViewById(R.id.player_editor_first_name_label);
        tvDiscipline = (TextView) rootView.findViewById(R.id.team_editor_discipline_label);
        tvAffiliation = (TextView) rootView.findViewById(R.id.team_editor_affiliation_label);
        tvDeleteTeam = (TextView) rootView.findViewById(R.id.tv_delete_skater);

        etMaleFirstName = (EditText) rootView.findViewById(R.id.player_editor_first_name_men_edit);
        etMaleLastName = (EditText) rootView.findViewById(R.id.player_editor_last_name_men_edit);
        etFemaleFirstName = (EditText) rootView.findViewById(R.id.player_editor_first_name_female_edit);
        etFemaleLastName = (EditText) rootView.findViewById(R.id.player_editor_last_name_female_edit);
        etSingleFirstName = (EditText) rootView.findViewById(R.id.player_editor_first_name_edit);
        etSingleLastName = (EditText) rootView.findViewById(R.id.player_editor_last_name_edit);

        teamContainer = rootView.findViewById(R.id.container_team);
        singleContainer = rootView.findViewById(R.id.container_single);
        // With no discipline argument the single form is shown; the spinner listener switches
        // forms as the user picks.
        if (discipline == null) {
            setVisibility(Discipline.MEN.toString());
        } else {
            setVisibility(discipline);
        }

        etAffiliation = (EditText) rootView.findViewById(R.id.team_editor_affiliation_edit);

        spinnerDiscipline = (Spinner) rootView.findViewById(R.id.team_editor_discipline_spinner);

        btnSave = (Button) rootView.findViewById(R.id.team_editor_save);
        // Save starts disabled; the text watcher and the spinner listener enable it once the
        // required names exist.
        btnSave.setEnabled(false);

        // The array's positions 0 to 3 must follow the order men, ladies, pairs, ice dance, which
        // the two selection-mapping methods assume.
        CustomSpinnerAdapter dataAdapter =
                new CustomSpinnerAdapter(getActivity(),
                        R.layout.spinner_item,
                        Arrays.asList(getResources()
                                .getStringArray(R.array.event_discipline_array)));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDiscipline.setAdapter(dataAdapter);

        tvChangeImage = (TextView) rootView.findViewById(R.id.btn_change_image);
        tvChangeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without storage permission, opening the picker waits for
                // onRequestPermissionsResult with PERMISSION_ON_CHANGE_IMAGE.
                if (!isStoragePermissionGranted()) {
                    requestStoragePermission(PERMISSION_ON_CHANGE_IMAGE);
                } else {
                    ImageUploader.startPhotoPickerIntent(BaseSkaterEditorFragment.this);
                }
            }
        });
        ivSkater = (ImageView) rootView.findViewById(R.id.iv_base_skater_image);

        // The stored image is read from external storage, so loading it waits for the permission.
        // With no entry, "NONE" is used as the file name.
        if(!isStoragePermissionGranted()){
            requestStoragePermission(PERMISSION_TO_WRITE_EXTERNAL_STORAGE);
        }else if(mBaseSkater != null) {
            loadSkaterImage(mBaseSkater.getId());
        }else {
            loadSkaterImage("NONE");
        }

        // Delete only appears when editing, which is why the delete handler can use mBaseSkater
        // without a null check.
        if(mBaseSkater == null){
            tvDeleteTeam.setVisibility(View.GONE);
        }else{
            tvDeleteTeam.setVisibility(View.VISIBLE);
        }

        etMaleLastName.addTextChangedListener(formWatcher);
        etFemaleLastName.addTextChangedListener(formWatcher);
        etSingleLastName.addTextChangedListener(formWatcher);
        etSingleFirstName.addTextChangedListener(formWatcher);

        tvDeleteTeam.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            DialogProvider.deleteTeamDialog(getActivity(), new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {

                    switch(which){
                        case DialogInterface.BUTTON_POSITIVE:
                            // The cast is chosen by the stored discipline: pairs and ice dance
                            // entries must be Teams and all others Skaters, otherwise a
                            // ClassCastException is thrown.
                            if(mBaseSkater.getDiscipline() == Discipline.PAIRS ||
                                    mBaseSkater.getDiscipline() == Discipline.ICE_DANCE ){
                                MyApplication.database().deleteTeam((Team)mBaseSkater);
                            }else{
                                MyApplication.database().deleteSkater((Skater)mBaseSkater);
                            }

                            // The listener is told after the database delete, and then the whole
                            // editor closes. The negative button closes only the confirmation
                            // dialog.
                            listener.onDeleteBaseSkater(mBaseSkater);
                            BaseSkaterEditorFragment.this.dismiss();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                }
            });
            }
        });


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Save follows the spinner rather than the original entry's type, and always
                // builds a new Team or Skater from the form fields.
                if(getDisciplineSpinnerSelection() == Discipline.PAIRS ||
                   getDisciplineSpinnerSelection() == Discipline.ICE_DANCE) {

                    String maleFirstName = etMaleFirstName.getText().toString();
                    String maleLastName = etMaleLastName.getText().toString();
                    String femaleFirstName = etFemaleFirstName.getText().toString();
                    String femaleLastName = etFemaleLastName.getText().toString();

                    // These locals shadow the fields of the same names; the fields are reached
                    // through BaseSkaterEditorFragment.this below.
                    Skater maleSkater = new Skater(maleFirstName, maleLastName);
                    Skater femaleSkater = new Skater(femaleFirstName, femaleLastName);

                    maleSkater.setDiscipline(getDisciplineSpinnerSelection());
                    femaleSkater.setDiscipline(getDisciplineSpinnerSelection());
                    maleSkater.setAffliation(etAffiliation.getText().toString());
                    femaleSkater.setAffliation(etAffiliation.getText().toString());

                    // The team takes its affiliation and discipline from the male skater, which
                    // were just set from the same form values.
                    Team team = new Team(maleSkater, femaleSkater, maleSkater.getAffliation(), maleSkater.getDiscipline());

                    // When editing a team, the old partner ids and the team id are copied onto the
                    // new objects so the listener can treat the save as an update.
                    if (BaseSkaterEditorFragment.this.maleSkater != null) {
                        maleSkater.setId(BaseSkaterEditorFragment.this.maleSkater.getId());
                        femaleSkater.setId(BaseSkaterEditorFragment.this.femaleSkater.getId());
                        team.setId(id);
                        AnalyticsManager.getInstance().track(AnalyticsEvent.updateTeam(team));
                    } else {
                        AnalyticsManager.getInstance().track(AnalyticsEvent.createTeam(team));
                    }

                    // The listener is called before the image step, and the image file is looked
                    // up by team.getId() afterwards. The image therefore uses whatever id the team
                    // holds once the listener returns.
                    listener.onCreateBaseSkater(team);

                    if (imageUri != null) {

                        Uri fileUri = ImageUploader
                                .getFile(getActivity(), imageUri, team.getId());
                        // Invalidating Picasso's cache for that file uri makes the next load read
                        // the new photo instead of a cached bitmap.
                        Picasso.with(getActivity()).invalidate(fileUri);
                    }
                    listener.onUpdateImage(team.getId());
                }else{

                    String firstName = etSingleFirstName.getText().toString();
                    String lastName = etSingleLastName.getText().toString();

                    Skater skater = new Skater(firstName, lastName);
                    skater.setDiscipline(getDisciplineSpinnerSelection());
                    skater.setAffliation(etAffiliation.getText().toString());

                    // Same choice between create and update as the team path, decided by
                    // singleSkater.
                    if(BaseSkaterEditorFragment.this.singleSkater != null) {
                        skater.setId(BaseSkaterEditorFragment.this.singleSkater.getId());
                        AnalyticsManager.getInstance().track(AnalyticsEvent.updateSkater(skater));
                    } else {
                        AnalyticsManager.getInstance().track(AnalyticsEvent.createSkater(skater));
                    }

                    listener.onCreateBaseSkater(skater);

                    if (imageUri != null) {

                        Uri fileUri = ImageUploader
                                .getFile(getActivity(), imageUri, skater.getId());
                        Picasso.with(getActivity()).invalidate(fileUri);
                    }
                }
                MyApplication.adClick();
                // Dismisses after either save path, once the listener has already received the
                // result.
                BaseSkaterEditorFragment.this.dismiss();
            }
        });

        // Each setText here fires formWatcher, so the save button's final state comes from the
        // last setText and whichever spinner position is selected at that moment. Placing the
        // cursor at the end of each name lets typing continue after the existing text.
        if (maleSkater != null) {
            etMaleFirstName.setText(maleSkater.getFirstName());
            etMaleLastName.setText(maleSkater.getLastName());
            etMaleFirstName.setSelection(etMaleFirstName.getText().length());
            etMaleLastName.setSelection(etMaleLastName.getText().length());
            etAffiliation.setText(maleSkater.getAffliation());
            setDisciplineSpinnerSelection(maleSkater.getDiscipline());
        }
        if (femaleSkater != null) {
            etFemaleFirstName.setText(femaleSkater.getFirstName());
            etFemaleLastName.setText(femaleSkater.getLastName());
            etFemaleFirstName.setSelection(etFemaleFirstName.getText().length());
            etFemaleLastName.setSelection(etFemaleLastName.getText().length());
        }

        if(singleSkater != null){
            etSingleFirstName.setText(singleSkater.getFirstName());
            etSingleLastName.setText(singleSkater.getLastName());
            etAffiliation.setText(singleSkater.getAffliation());
            setDisciplineSpinnerSelection(singleSkater.getDiscipline());
        }

        // A given discipline overrides any selection made above and locks the spinner, so an
        // edited entry can't change discipline. Only the no-argument factory leaves the spinner
        // free.
        if (discipline != null) {
            BaseSkaterEditorFragment.this
                    .setDisciplineSpinnerSelection(Discipline.valueOf(discipline));
            spinnerDiscipline.setEnabled(false);
        } else {
            spinnerDiscipline.setEnabled(true);
        }
        spinnerDiscipline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Positions 0 and 1 (men, ladies) show the single form, and 2 and 3 the team form.
                // For example, position 3 passes Discipline.PAIRS.toString(), which setVisibility
                // treats as a team. The save rule is rechecked because each form requires
                // different fields.
                if(position <= 1){
                    setVisibility(Discipline.MEN.toString());
                }else{
                    setVisibility(Discipline.PAIRS.toString());
                }
                setSaveButtonEnabled();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        MyApplication.setFontToRalewayExtraBold(tvMaleProfileInfoLabel,
                tvFemaleProfileInfoLabel,
                tvDiscipline,
                tvAffiliation,
                tvDeleteTeam,
                tvSingleInfoLabel);

        MyApplication.setFontToRalewayRegular(etMaleFirstName,
                etFemaleFirstName,
                etFemaleLastName,
                etMaleLastName,
                etAffiliation,
                etSingleFirstName,
                etSingleLastName);

        MyApplication.setFontToBebasBold(btnSave, tvChangeImage);

        setupToolbar(rootView);

        return rootView;
    }

    /**
     * Takes a discipline name: men or ladies show the single form, and any other string shows the
     * team form.
     */
    private void setVisibility(String discipline){

        if(discipline.equals(Discipline.MEN.toString()) || discipline.equals(Discipline.LADIES.toString())){
            teamContainer.setVisibility(View.GONE);
            singleContainer.setVisibility(View.VISIBLE);
        }else{
            teamContainer.setVisibility(View.VISIBLE);
            singleContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The back arrow closes the dialog without saving.
     */
    private void setupToolbar(View rootView){

        TextView toolbarTitle = (TextView) rootView.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.profile);

        ImageView btnBack = (ImageView) rootView.findViewById(R.id.iv_toolbar_base_skater_back);

        MyApplication.setFontToBebasBold(toolbarTitle);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseSkaterEditorFragment.this.dismiss();
            }
        });
    }

    /**
     * Reverse of getDisciplineSpinnerSelection; a null or unmatched value leaves the selection
     * unchanged.
     */
    private void setDisciplineSpinnerSelection(Discipline discipline) {
        if (discipline == Discipline.MEN) {
            spinnerDiscipline.setSelection(0);
        } else if (discipline == Discipline.LADIES) {
            spinnerDiscipline.setSelection(1);
        } else if (discipline == Discipline.PAIRS) {
            spinnerDiscipline.setSelection(2);
        } else if (discipline == Discipline.ICE_DANCE) {
            spinnerDiscipline.setSelection(3);
        }
    }

    /**
     * Maps the spinner position to a discipline; any other position, such as -1 when nothing is
     * selected, counts as MEN.
     */
    private Discipline getDisciplineSpinnerSelection() {
        switch (spinnerDiscipline.getSelectedItemPosition()) {
            case 0:
                return Discipline.MEN;
            case 1:
                return Discipline.LADIES;
            case 2:
                return Discipline.PAIRS;
            case 3:
                return Discipline.ICE_DANCE;
            default:
                return Discipline.MEN;
        }
    }

    /**
     * Loads external storage/fsjudge/id as a 256 by 256 center-cropped circle, with the
     * placeholder drawable shown while it loads.
     */
    private void loadSkaterImage(String id){

        File file = new File(Environment.getExternalStorageDirectory().getPath() +
                "/fsjudge", id);
        Picasso.with(getActivity()).load(Uri.fromFile(file))
                .centerCrop()
                .resize(256, 256)
                .placeholder(R.drawable.image)
                .transform(new CircleTransform())
                .into(ivSkater);
    }

    /**
     * Only a successful image pick is handled. The uri is kept for save and shown at once with the
     * same size and circle crop as loadSkaterImage. Nothing is copied here; save hands the uri and
     * the entry id to ImageUploader.getFile. A null intent makes getData throw, and the catch
     * prints the error and ignores it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ImageUploader.REQUEST_IMAGE_LOAD && resultCode == Activity.RESULT_OK) {
            try {
                imageUri = data.getData();
                Picasso.with(getActivity()).load(imageUri).transform(new CircleTransform())
                        .resize(256, 256).centerCrop()
                        .placeholder(R.drawable.image).into(ivSkater);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults)
    {

        // grantResults is not read, so each branch runs whatever the user answered.
        if(requestCode == PERMISSION_TO_WRITE_EXTERNAL_STORAGE){

            if(mBaseSkater != null) {
                loadSkaterImage(mBaseSkater.getId());
            }else {
                loadSkaterImage("NONE");
            }
        }else if(requestCode == PERMISSION_ON_CHANGE_IMAGE){
            ImageUploader.startPhotoPickerIntent(this);
        }

    }

    /**
     * Checks again so a request is only made when still needed. The request goes through the
     * fragment, so the answer reaches onRequestPermissionsResult here.
     */
    private void requestStoragePermission(int requestCode) {
        if (!isStoragePermissionGranted()) {
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    requestCode);
        }
    }

    private boolean isStoragePermissionGranted() {

        // Asks the hosting activity, so the fragment must be attached when this is called.
        return ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     *
     * @param listener: receives create, delete and image update events
     * */
    public void addListener(BaseSkaterEditorListener listener){
        // Replaces any earlier listener. Call it right after newInstance and before the dialog is
        // shown, since onCreate dismisses when none is set.
        this.listener = listener;
    }
}
