/*
 * Shows a dialog for creating or editing one skater: first and last name, affiliation, a
 * discipline chosen in a spinner, and an optional photo picked from the gallery. The factory
 * methods put a skater and/or a discipline into the arguments, and onCreateView reads them to fill
 * the form, lock the spinner and show the delete action. The opener must call addListener before
 * showing the dialog, because Save and Delete report back through that listener. A picked image
 * waits in imageUri until Save, when it is passed to ImageUploader.getFile with the skater's id.
 * Storage permission is requested first when it is not yet held.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Arrays;

public class SkaterEditorFragment extends DialogFragment {
    private static final String EXTRA_SKATER = "skater";
    private static final String EXTRA_DISCIPLINE = "discipline";
    EditText etFirstName;
    EditText etLastName;
    EditText etAffiliation;
    TextView tvDiscipline;
    TextView tvDeleteSkater;
    TextView tvAffiliation;
    Spinner spinnerDiscipline;
    Button btnSave;
    TextView tvInfoLabel;
    TextView tvChangeImage;
    ImageView ivSkater;
    /**
     * Skater being edited, or null when the dialog creates a new one; this null check decides edit
     * versus create in the save, delete and image paths.
     */
    Skater mSkater;
    /**
     * Gallery Uri set in onActivityResult; it stays null until a pick succeeds and is only acted
     * on when Save is pressed.
     */
    Uri imageUri;
    /**
     * Set by addListener; it must be non-null before Save or Delete is tapped, since both call it
     * without a check.
     */
    SkaterEditorListener listener;
    /**
     * Request codes given to requestPermissions; onRequestPermissionsResult branches on them to
     * either open the picker or reload the current photo.
     */
    private static final int PERMISSION_ON_CHANGE_IMAGE = 121;
    private static final int PERMISSION_TO_WRITE_EXTERNAL_STORAGE = 11221;
    // Request code of the photo picker started by ImageUploader
    private static final int REQUEST_PICK_IMAGE = ImageUploader.REQUEST_IMAGE_LOAD;


    public SkaterEditorFragment() {
    }

    public interface SkaterEditorListener {
        void onCreateSkater(Skater skater);
        void onUpdateImage(String idSkater);
        void onDeleteSkater(Skater skater);
    }

    /**
     * Edit mode: stores the skater and its discipline, so onCreateView fills the form and also
     * locks the spinner to that discipline.
     */
    public static SkaterEditorFragment newInstance(Skater skater) {
        Bundle args = new Bundle();
        args.putString(EXTRA_DISCIPLINE, skater.getDiscipline().toString());
        args.putParcelable(EXTRA_SKATER, skater);
        SkaterEditorFragment fragment = new SkaterEditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Create mode with a fixed discipline: no skater is stored, so the form starts empty and the
     * spinner is locked to the given discipline.
     */
    public static SkaterEditorFragment newInstance(Discipline discipline) {
        Bundle args = new Bundle();
        args.putString(EXTRA_DISCIPLINE, discipline.toString());
        SkaterEditorFragment fragment = new SkaterEditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Create mode with nothing preset: both arguments are absent, so the spinner stays enabled.
     */
    public static SkaterEditorFragment newInstance() {
        Bundle args = new Bundle();
        SkaterEditorFragment fragment = new SkaterEditorFragment();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_editor, container, false);


        // Either read can give null: the skater is absent outside edit mode, and the discipline is
        // absent for the no-argument factory.
        mSkater = getArguments().getParcelable(EXTRA_SKATER);
        String discipline = getArguments().getString(EXTRA_DISCIPLINE);


        tvInfoLabel = (TextView) view.findViewById(R.id.player_editor_first_name_label);
        tvDiscipline = (TextView) view.findViewById(R.id.player_editor_discipline_label);
        tvAffiliation = (TextView) view.findViewById(R.id.player_editor_affiliation_label);
        tvDeleteSkater = (TextView) view.findViewById(R.id.tv_delete_skater);

        etFirstName = (EditText) view.findViewById(R.id.player_editor_first_name_edit);
        etLastName = (EditText) view.findViewById(R.id.player_editor_last_name_edit);
        etAffiliation = (EditText) view.findViewById(R.id.player_editor_affiliation_edit);
        spinnerDiscipline = (Spinner) view.findViewById(R.id.player_editor_discipline_spinner);
        tvChangeImage = (TextView) view.findViewById(R.id.btn_change_image);
        tvChangeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With permission the picker opens at once; otherwise it is opened from
                // onRequestPermissionsResult once the permission dialog returns.
                if (isStoragePermissionGranted()) {
                    ImageUploader.startPhotoPickerIntent(SkaterEditorFragment.this);
                } else {
                    requestStoragePermission(PERMISSION_ON_CHANGE_IMAGE);
                }

            }
        });
        tvDeleteSkater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogProvider.deleteSkaterDialog(getActivity(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Удалить спортсмена
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            // Cancel closes only the confirmation; the editor stays open.
                            dialog.dismiss();
                        } else if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Removes the record from the database, then lets the listener drop it
                            // from its own list, then records analytics, and finally closes the
                            // editor.
                            MyApplication.database().deleteSkater(mSkater);
                            listener.onDeleteSkater(mSkater);
                            AnalyticsManager.getInstance().track(AnalyticsEvent.deleteSkater(mSkater));
                            SkaterEditorFragment.this.dismiss();
                        }
                    }
                });
            }
        });

        ivSkater = (ImageView) view.findViewById(R.id.iv_gallery);

        if (mSkater != null) {
            loadSkaterImage(mSkater.getId());
            // Delete is shown only for an existing skater, which keeps mSkater non-null in the
            // delete handler above.
            tvDeleteSkater.setVisibility(View.VISIBLE);
        } else {
            // NONE is the sentinel that loadSkaterImage answers with the placeholder drawable
            // instead of a stored file.
            loadSkaterImage("NONE");
        }


        btnSave = (Button) view.findViewById(R.id.player_editor_save);
        // Save starts disabled and the first-name watcher enables it; in edit mode the setText
        // further down runs after the watcher is attached, so a stored non-empty first name turns
        // Save on.
        btnSave.setEnabled(false);

        CustomSpinnerAdapter adapter =
                new CustomSpinnerAdapter(
                        getActivity(), R.layout.spinner_item,
                        Arrays.asList(getResources()
                                .getStringArray(R.array.discipline_array))
                );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDiscipline.setAdapter(adapter);

        etFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only the first name gates Save: typing 'A' enables it and deleting back to an
                // empty field disables it, while last name and affiliation may stay empty.
                if (charSequence.length() == 0) {
                    btnSave.setEnabled(false);
                } else if (charSequence.length() > 0) {
                    btnSave.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String firstName = etFirstName.getText().toString();
                String lastName = etLastName.getText().toString();
                Skater skater = new Skater(firstName, lastName);
                // Item id 0 maps to MEN and 1 to LADIES, matching the selections set further down;
                // any other id leaves the discipline as the Skater constructor set it.
                if (spinnerDiscipline.getSelectedItemId() == 0) {
                    skater.setDiscipline(Discipline.MEN);
                } else if (spinnerDiscipline.getSelectedItemId() == 1) {
                    skater.setDiscipline(Discipline.LADIES);
                }
                skater.setAffliation(etAffiliation.getText().toString());

                // An edit copies the old id onto the new object so the result names the same
                // skater; only the analytics event tells the two cases apart, and the listener is
                // told through onCreateSkater either way.
                if (mSkater != null) {
                    skater.setId(mSkater.getId());
                    AnalyticsManager.getInstance().track(AnalyticsEvent.updateSkater(skater));
                } else {
                    AnalyticsManager.getInstance().track(AnalyticsEvent.createSkater(skater));
                }

                listener.onCreateSkater(skater);

                MyApplication.adClick();


                // Runs after the listener call, with the skater's id; invalidating the returned
                // Uri makes Picasso load it again instead of showing a cached copy of the old
                // photo.
                if (imageUri != null) {
                    Uri uriSaved = ImageUploader.getFile(getActivity(), imageUri, skater.getId());
                    Picasso.with(getActivity()).invalidate(uriSaved);
                }
                // Only an existing skater triggers onUpdateImage, whether or not a new image was
                // picked.
                if (mSkater != null) {
                    listener.onUpdateImage(mSkater.getId());
                }
                SkaterEditorFragment.this.dismiss();
            }
        });
        if (mSkater != null) {
            etFirstName.setText(mSkater.getFirstName());
            etLastName.setText(mSkater.getLastName());
            // Puts the cursor after the prefilled text in both name fields.
            etFirstName.setSelection(etFirstName.getText().length());
            etLastName.setSelection(etLastName.getText().length());
            etAffiliation.setText(mSkater.getAffliation());
            // Uses the same 0 = MEN, 1 = LADIES order that the Save handler reads back.
            if (mSkater.getDiscipline() == Discipline.MEN) {
                spinnerDiscipline.setSelection(0);
            } else if (mSkater.getDiscipline() == Discipline.LADIES) {
                spinnerDiscipline.setSelection(1);
            }
        }

        // Runs after the edit-mode selection, so a discipline argument wins; having one also locks
        // the spinner, which always happens in edit mode because that factory stores the
        // discipline too.
        if (discipline != null) {
            if (discipline.equals(Discipline.MEN.toString())) {
                spinnerDiscipline.setSelection(0);
            } else if (discipline.equals(Discipline.LADIES.toString())) {
                spinnerDiscipline.setSelection(1);
            }
            spinnerDiscipline.setEnabled(false);
        } else {
            spinnerDiscipline.setEnabled(true);
        }

        MyApplication.setFontToRalewayRegular(etLastName, etAffiliation);
        MyApplication.setFontToRalewayExtraBold(tvInfoLabel, tvDiscipline, tvAffiliation, tvDeleteSkater);
        MyApplication.setFontToBebasBold(tvChangeImage, btnSave);
        MyApplication.setFontToRalewayRegular(etFirstName);
        setupToolbar(view);
        return view;
    }

    /**
     * Sets the title and makes the back arrow close the dialog without saving anything.
     */
    private void setupToolbar(View view) {
        TextView tvToolbarTitle = (TextView) view.findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText(R.string.edit_profile);
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);

        MyApplication.setFontToBebasBold(tvToolbarTitle);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SkaterEditorFragment.this.dismiss();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the gallery picker is used; a cancelled pick keeps any
        // earlier imageUri.
        if (requestCode == REQUEST_PICK_IMAGE &&
                resultCode == Activity.RESULT_OK) {
            try {
                imageUri = data.getData();
                // Previews the picked image as a 256x256 circle with a white border, showing the
                // placeholder meanwhile; an exception here is printed and otherwise ignored.
                Picasso.with(getActivity())
                        .load(imageUri)
                        .transform(CircleTransform.getInstance().borderColor(Color.WHITE))
                        .resize(256, 256)
                        .centerCrop()
                        .placeholder(R.drawable.image)
                        .into(ivSkater);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must be called before the dialog is shown, because onCreate dismisses a dialog that has no
     * listener.
     */
    public void addListener(SkaterEditorListener listener) {
        this.listener = listener;
    }


    /**
     * Loads the file named by the skater id from the fsjudge folder on external storage,
     * center-cropped and circled at 256x256 with the placeholder shown meanwhile; NONE loads the
     * placeholder itself with the same crop and circle.
     */
    private void loadSkaterImage(String idSkater) {
        if (!idSkater.equalsIgnoreCase("NONE")) {
            File f = new File(Environment.getExternalStorageDirectory().getPath() + "/" + "fsjudge",
                    idSkater);
            Uri uri = Uri.fromFile(f);
            Picasso.with(getActivity()).load(uri)
                    .centerCrop().resize(256, 256).placeholder(R.drawable.image)
                    .transform(CircleTransform.getInstance().borderColor(Color.WHITE)).into(ivSkater);
        } else {
            Picasso.with(getActivity()).load(R.drawable.image)
                    .centerCrop().resize(256, 256)
                    .transform(CircleTransform.getInstance().borderColor(Color.WHITE)).into(ivSkater);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The write-storage code reloads the current photo; the change-image code continues the
        // tap that asked for permission by opening the picker.
        if (requestCode == PERMISSION_TO_WRITE_EXTERNAL_STORAGE) {
            if (mSkater != null) {
                loadSkaterImage(mSkater.getId());
            } else {
                loadSkaterImage("NONE");
            }
        } else if (requestCode == PERMISSION_ON_CHANGE_IMAGE){
            ImageUploader.startPhotoPickerIntent(SkaterEditorFragment.this);
        }
    }


    private void requestStoragePermission(int requestCode) {
        // Checks again so no dialog appears when the permission is already held.
        if (!isStoragePermissionGranted())
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    requestCode);
    }

    private boolean isStoragePermissionGranted() {
        return ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
