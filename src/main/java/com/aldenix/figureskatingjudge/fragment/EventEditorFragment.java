/*
 * Dialog that creates a new skating event or edits an existing one, depending on whether the event
 * id in its arguments resolves to a stored event. onCreateView loads that event, binds the views,
 * fills four spinners and a selectable list of skaters or teams, then either restores the event's
 * values and marks its current entrants or sets create-mode defaults. The shared data list backs
 * the recycler adapter and is rebuilt for each discipline, while tempDate carries the chosen date
 * and gets a new year when the season changes. The save button either builds and stores a new
 * event or applies entry, judge-count and date changes to the loaded one. The host learns of adds,
 * deletes and updates through the registered listener.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.adapter.AddSkaterListAdapter;
import com.aldenix.figureskatingjudge.adapter.CustomSpinnerAdapter;
import com.aldenix.figureskatingjudge.analytics.AnalyticsEvent;
import com.aldenix.figureskatingjudge.analytics.AnalyticsManager;
import com.aldenix.figureskatingjudge.core.DialogProvider;
import com.aldenix.figureskatingjudge.model.AddSkaterListItem;
import com.aldenix.figureskatingjudge.model.BaseSkater;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.Event;
import com.aldenix.figureskatingjudge.model.EventEntry;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.Skater;
import com.aldenix.figureskatingjudge.model.Team;
import com.aldenix.figureskatingjudge.model.program.Level;
import com.aldenix.figureskatingjudge.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventEditorFragment extends DialogFragment {

    /**
     * Arguments key for the event id; both factories set it, so onCreateView can read it straight
     * from the bundle.
     */
    private static final String EXTRA_EVENT_ID = "com.aldenix.figureskatingjudge.eventID";
    /**
     * Handed to the adapter as the same instance, so every clear or add here must be followed by a
     * notify call for the list on screen to match.
     */
    List<AddSkaterListItem> data;
    /**
     * Null means create mode and non-null means edit mode; the toolbar title, trash icon, spinner
     * locking, list filtering and the save path all switch on it.
     */
    Event event;
    // Screen Text Views
    TextView tvEventDetails;
    TextView tvSkaterListLabel;
    TextView tvDisciplineLabel;
    TextView tvLevelLabel;
    TextView tvSeasonLabel;
    TextView tvDateLabel;
    TextView tvDateValue;
    TextView tvNoOfJudges;
    // EditText
    EditText etEventName;
    // Spinners
    Spinner spinnerDiscipline;
    Spinner spinnerLevel;
    Spinner spinnerSeason;
    Spinner spinnerNoOfJudges;
    // Skater List
    RecyclerView recyclerView;
    AddSkaterListAdapter skaterListAdapter;
    // Buttons
    Button btnSave;
    // Trash Icon;
    ImageView ivTrash;

    /**
     * Working date for the event. It is built in onCreateView, replaced by a new object when a
     * date is picked, and moved to the other year of the season by the season spinner; its time
     * becomes the event date on save.
     */
    private Calendar tempDate;

    /**
     * Callbacks passed to the adapter. onUpdateSkaterList rebuilds data for one discipline and
     * onAddSkater opens the matching skater or team editor; both read view fields set in
     * onCreateView.
     */
    private AddSkaterListAdapter.AddSkaterListListener listener = new AddSkaterListAdapter.AddSkaterListListener() {
        @Override
        public void onUpdateSkaterList(Discipline discipline) {
            // Single-skater disciplines load skaters and the pair disciplines below load teams; a
            // discipline matching neither branch leaves data as it was but still notifies the
            // adapter.
            if (discipline == Discipline.MEN || discipline == Discipline.LADIES) {
                // Creating a new event
                boolean creatingEvent = true;
                // Editing an existing event
                if (event != null) {
                    creatingEvent = false;
                }
                List<Skater> skaterList = MyApplication.database().getSkaterList(discipline);
                data.clear();
                for (int i = 0; i < skaterList.size(); i++) {
                    Skater s = skaterList.get(i);
                    // Deleted skaters are hidden when creating, but when editing, a deleted skater
                    // who still has an entry in this event stays listed.
                    if (!s.isDeleted()) {
                        data.add(new AddSkaterListItem(s));
                    } else {
                        // creatingEvent is tested first, so isSkaterInEvent is only reached when
                        // event is non-null.
                        if (!creatingEvent && event.isSkaterInEvent(s)) {
                            data.add(new AddSkaterListItem(s));
                        }
                    }
                }
            } else if (discipline == Discipline.PAIRS || discipline == Discipline.ICE_DANCE) {
                // Creating a new event
                boolean creatingEvent = true;
                // Editing an existing event
                if (event != null) {
                    creatingEvent = false;
                }
                // The cast to Team below requires every item this query returns for a pair
                // discipline to be a Team; any other BaseSkater subtype would throw
                // ClassCastException.
                List<BaseSkater> teamsList = MyApplication.database().getTeamsByDiscipline(discipline, true);
                data.clear();
                for (int i = 0; i < teamsList.size(); i++) {
                    Team t = (Team) teamsList.get(i);
                    if (!t.isDeleted()) {
                        data.add(new AddSkaterListItem(t));
                    } else {
                        if (!creatingEvent && event.isSkaterInEvent(t)) {
                            data.add(new AddSkaterListItem(t));
                        }
                    }
                }
            }
            // The null check covers a call made before setupSkaterRecyclerView has assigned the
            // adapter.
            if (skaterListAdapter != null) {
                skaterListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onAddSkater() {
            // Positions 0 and 1 are the single-skater disciplines, and the position also indexes
            // Discipline.values(), so the spinner order must follow the enum order that
            // spinnerDisciplineListener maps (MEN, LADIES, PAIRS, ICE_DANCE).
            if (spinnerDiscipline.getSelectedItemPosition() <= 1) {
                SkaterEditorFragment fragment = SkaterEditorFragment.newInstance(Discipline.values()[spinnerDiscipline.getSelectedItemPosition()]);
                fragment.addListener(new SkaterEditorFragment.SkaterEditorListener() {
                    @Override
                    public void onCreateSkater(Skater skater) {
                        // A new skater is appended already selected, so it joins the event on save
                        // without another tap. notifyItemInserted reports the new last index, e.g.
                        // with 4 rows before the add the insert is reported at 4.
                        AddSkaterListItem newSkater = new AddSkaterListItem(skater);
                        newSkater.setSelected(true);
                        data.add(newSkater);
                        skaterListAdapter.notifyItemInserted(data.size()-1);
                        // The skater is stored right away, whether or not this event is later
                        // saved or the dialog dismissed.
                        MyApplication.database().createSkater(skater);
                    }

                    @Override
                    public void onDeleteSkater(Skater skater) {

                    }

                    @Override
                    public void onUpdateImage(String uuid) {

                    }
                });
                fragment.show(getActivity().getFragmentManager(), "Create_Skater_For_Event");
            } else {
                TeamEditorFragment fragment = TeamEditorFragment.newInstance(Discipline.values()[spinnerDiscipline.getSelectedItemPosition()]);
                fragment.addListener(new TeamEditorFragment.TeamEditorListener() {
                    @Override
                    public void onCreateTeam(Team team) {
                        AddSkaterListItem newTeam = new AddSkaterListItem(team);
                        newTeam.setSelected(true);
                        data.add(newTeam);
                        skaterListAdapter.notifyItemInserted(data.size()-1);
                        // As in the skater path, the team is appended pre-selected and stored
                        // immediately.
                        MyApplication.database().createTeam(team);
                    }

                    @Override
                    public void onDeleteTeam(Team team) {

                    }

                    @Override
                    public void onUpdateImage(String uuid) {

                    }
                });
                fragment.show(getActivity().getFragmentManager(), "Create_Team_For_Event");
            }

        }
    };

    /**
     * Edit-mode factory; onCreateView looks this id up, and a found event switches the dialog into
     * edit mode.
     */
    public static EventEditorFragment newInstance(String eventID) {
        EventEditorFragment eventEditorFragment = new EventEditorFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_EVENT_ID, eventID);
        eventEditorFragment.setArguments(args);
        return eventEditorFragment;
    }

    /**
     * Create-mode factory; it still stores a string under the id key so the argument is always
     * present.
     */
    public static EventEditorFragment newInstance() {
        EventEditorFragment eventEditorFragment = new EventEditorFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_EVENT_ID, "");
        eventEditorFragment.setArguments(args);
        return eventEditorFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // and not in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_editor, container, false);

        // Read first because the loaded event decides edit or create mode for all setup below.
        // createViews must fill the view fields before any setup method uses them, and
        // setupSkaterRecyclerView must create data and the adapter before a spinner listener can
        // fill them.
        String eventID = getArguments().getString(EXTRA_EVENT_ID);

        // Initializing the global event variable
        event = MyApplication.database().getEvent(eventID);

        // Creating the layout views
        createViews(view);

        // Initializing the skater list
        setupSkaterRecyclerView();


        // Initializing the Spinners
        setupDisciplineSpinner();
        setupLevelSpinner();
        setupSeasonSpinner();
        setupJudgesSpinner();

        // Setting up the listeners
        setupListeners();

        // Date picker
        tempDate = Calendar.getInstance();

        // This is an Edit Event
        if (event != null) {

            etEventName.setText(event.getName());
            // Puts the caret after the restored name. Setting the text above also fires
            // eventNameTextWatcher, which enables save for a non-empty name.
            etEventName.setSelection(etEventName.getText().toString().length());

            // Level, discipline and season are fixed once an event exists; only name, judge count,
            // date and entrants stay editable.
            spinnerLevel.setEnabled(false);
            spinnerDiscipline.setEnabled(false);

            // Selections use enum ordinals directly, so each spinner's item order must follow its
            // enum's declaration order.
            spinnerLevel.setSelection(event.getLevel().ordinal());
            spinnerDiscipline.setSelection(event.getDiscipline().ordinal());

            spinnerSeason.setSelection(event.getSeason().ordinal());
            spinnerSeason.setEnabled(false);

            // Judge counts start at 1 while positions start at 0: an event with 5 judges selects
            // position 4, and the save path adds 1 back.
            spinnerNoOfJudges.setSelection(event.getNoOfJudges() - 1);

            // Edit mode starts from the stored date; create mode below uses the season default
            // instead.
            tempDate.setTime(event.getDate());
            setDateText(tempDate.getTime());

            // Looping over all skaters that are currently in data
            for (int i = 0; i < data.size(); i++) {
                // Marks each listed skater that already has an entry by comparing ids. The labeled
                // break ends the inner scan at the first match, so each row is marked and notified
                // once.
                BaseSkater compareSkater = data.get(i).getSkater();
                loop2:
                for (int j = 0; j < event.getEntries().size(); j++) {
                    EventEntry entry = event.getEntries().get(j);
                    BaseSkater entrySkater = entry.getSkater();
                    if (compareSkater.getId().equals(entrySkater.getId())) {
                        data.get(i).setSelected(true);
                        skaterListAdapter.notifyItemChanged(i);
                        break loop2;
                    }
                }
            }
            // This is a Create Event
        } else {
            // The default date is the first of July of the selected season's starting year. The
            // season spinner still holds its first position here, so getSeasonSelection resolves
            // position 0.
            tempDate.set(getSeasonSelection().getStartingYear(), Calendar.JULY, 1);
            setDateText(tempDate.getTime());
            // There is nothing to delete before the event exists, and hiding the icon also means
            // the trash handler only runs with a loaded event.
            ivTrash.setVisibility(View.GONE);
        }

        // Setting button text
        btnSave.setText(R.string.btn_save_event);

        // Setting fonts
        MyApplication.setFontToRalewayExtraBold(tvEventDetails, tvSkaterListLabel, tvDisciplineLabel, tvLevelLabel, tvSeasonLabel, tvDateLabel, tvNoOfJudges);
        MyApplication.setFontToRalewayRegular(etEventName, tvDateValue);
        MyApplication.setFontToBebasBold(btnSave);

        setupToolbar(view);

        return view;
    }

    private void setupToolbar(View view) {
        TextView title = view.findViewById(R.id.toolbar_title);
        // The title follows the mode: create when no event was loaded, edit otherwise.
        if (event == null) {
            title.setText(R.string.create_event);
        } else {
            title.setText(R.string.edit_event);
        }

        ImageView cross = view.findViewById(R.id.cross);
        MyApplication.setFontToBebasBold(title);

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void setupLevelSpinner() {
        // Level items come from a string array; the save path only tells positions 0 (senior) and
        // 1 (junior) apart and falls back to senior for any other position.
        CustomSpinnerAdapter competitionLevelAdapter = new CustomSpinnerAdapter(getActivity(), R.layout.spinner_item, Arrays.asList(getResources().getStringArray(R.array.level_array)));
        competitionLevelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerLevel.setAdapter(competitionLevelAdapter);
    }

    private void setupJudgesSpinner() {
        // The save path and edit restore treat position plus one as the judge count, so this array
        // must list counts in order starting at one.
        CustomSpinnerAdapter noOfJudgesAdapter = new CustomSpinnerAdapter(getActivity(), R.layout.spinner_item, Arrays.asList(getResources().getStringArray(R.array.no_of_judges_array)));
        noOfJudgesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerNoOfJudges.setAdapter(noOfJudgesAdapter);
    }

    private void setupSeasonSpinner() {
        // Items are built from Season.values() in order, so a position equals a Season ordinal,
        // which both the edit restore and the save path rely on.
        CustomSpinnerAdapter seasonAdapter = new CustomSpinnerAdapter(getActivity(), R.layout.spinner_item, getSeasonArray());
        seasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSeason.setAdapter(seasonAdapter);
    }

    private List<String> getSeasonArray() {
        List<String> list = new ArrayList<>();
        for (Season s : Season.values()) {
            list.add(s.getText());
        }
        return list;
    }

    private void setupDisciplineSpinner() {
        // This array's order has to match the position-to-Discipline mapping used by
        // spinnerDisciplineListener, onAddSkater and the save listener.
        CustomSpinnerAdapter disciplineAdapter = new CustomSpinnerAdapter(getActivity(), R.layout.spinner_item, Arrays.asList(getResources().getStringArray(R.array.event_discipline_array)));
        disciplineAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDiscipline.setAdapter(disciplineAdapter);
    }

    private void setupSkaterRecyclerView() {
        // The only assignment of data; afterwards it is cleared and refilled but never replaced,
        // so the adapter keeps seeing the same list.
        data = new ArrayList<>();
        // The adapter gets the callbacks and the loaded event, which is null in create mode.
        skaterListAdapter = new AddSkaterListAdapter(getActivity(), data, listener, event);
        recyclerView.setAdapter(skaterListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void createViews(View view) {
        // TextViews
        tvEventDetails = view.findViewById(R.id.event_editor_event_name_label);
        tvSkaterListLabel = view.findViewById(R.id.event_editor_skater_list_label);
        tvDisciplineLabel = view.findViewById(R.id.event_editor_event_discipline_label);
        tvLevelLabel = view.findViewById(R.id.event_editor_event_level_label);
        tvSeasonLabel = view.findViewById(R.id.event_editor_event_season_label);
        tvDateLabel = view.findViewById(R.id.event_editor_event_date_label);
        tvDateValue = view.findViewById(R.id.event_editor_event_date_text);
        tvNoOfJudges = view.findViewById(R.id.event_editor_event_no_of_judges_label);

        // EditText
        etEventName = view.findViewById(R.id.event_editor_event_name_edit);

        // Spinners
        spinnerDiscipline = view.findViewById(R.id.event_editor_discipline_spinner);
        spinnerLevel = view.findViewById(R.id.event_editor_level_spinner);
        spinnerSeason = view.findViewById(R.id.event_editor_season_spinner);
        spinnerNoOfJudges = view.findViewById(R.id.event_editor_event_no_of_judges);

        // Buttons
        btnSave = view.findViewById(R.id.event_editor_create_event);

        // RecyclerView
        recyclerView = view.findViewById(R.id.recycler_view_skater_list);

        // Trash Icon
        ivTrash = view.findViewById(R.id.btn_trash);
    }

    private void setupListeners() {
        etEventName.addTextChangedListener(eventNameTextWatcher);
        spinnerDiscipline.setOnItemSelectedListener(spinnerDisciplineListener);
        btnSave.setOnClickListener(btnSaveListener);
        ivTrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion happens only when the confirmation dialog reports the positive button;
                // any other button leaves the event untouched.
                DialogProvider.deleteEvent(getActivity(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // The record is deleted first, then the host is notified, the deletion
                            // is tracked from the in-memory event, and the dialog closes.
                            MyApplication.database().deleteEvent(event);
                            if (mEventEditorFragmentListener != null) {
                                mEventEditorFragmentListener.onEventDelete();
                            }
                            AnalyticsManager.getInstance().track(AnalyticsEvent.deleteEvent(event));
                            dismiss();
                        }
                    }
                });
            }
        });

        spinnerSeason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps month and day and moves only the year so the date stays in the season:
                // July through December take the starting year, January through June the next one.
                // Example: with starting year Y, an October date gets Y and a March date gets Y
                // plus one.
                if (tempDate.get(Calendar.MONTH) >= Calendar.JULY) {
                    tempDate.set(Calendar.YEAR, getSeasonSelection().getStartingYear());
                } else {
                    tempDate.set(Calendar.YEAR, getSeasonSelection().getStartingYear() + 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tvDateValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker receives the current season and tempDate and returns the choice
                // through onDateSet.
                DialogFragment datePickerFragment = EventDatePickerFragment.createEventDatePicker(getSeasonSelection(), tempDate, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Values are read back from the DatePicker view, not the callback
                        // parameters. Calendar.getInstance carries the current time of day and set
                        // replaces only year, month and day, so the stored date keeps the time at
                        // which it was picked. tempDate becomes a new object instead of being
                        // changed in place.
                        int day = view.getDayOfMonth();
                        int m = view.getMonth();
                        int y = view.getYear();
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(y, m, day);
                        tempDate = calendar;
                        setDateText(tempDate.getTime());
                    }
                });
                datePickerFragment.show(getFragmentManager(), "EVENT DATE FRAGMENT");
            }
        });
    }


    private void setDateText(Date date) {
        String pattern = "MMMM dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
        // Text is formatted by DateUtil from the epoch milliseconds. The season spinner changes
        // tempDate's year without calling this method.
        tvDateValue.setText(DateUtil.formatMonthDay(date.getTime()));
    }

    private Season getSeasonSelection() {
        // Maps the first three positions to fixed seasons and falls back for any other. The save
        // path instead indexes Season.values() by position, so the two agree only while the enum
        // lists these seasons first and in this order.
        if (spinnerSeason.getSelectedItemPosition() == 0) {
            return Season.s2019_2020;
        } else if (spinnerSeason.getSelectedItemPosition() == 1) {
            return Season.s2018_2019;
        } else if (spinnerSeason.getSelectedItemPosition() == 2) {
            return Season.s2017_2018;
        }
        // Should never get here, but in case it does,
        // default to the 2019-2020 season
        return Season.s2019_2020;
    }

    private TextWatcher eventNameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Save is enabled only while the name has at least one character: clearing the field
            // disables it and typing one letter enables it again.
            if (s.length() == 0) {
                btnSave.setEnabled(false);
            } else if (s.length() > 0) {
                btnSave.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private AdapterView.OnItemSelectedListener spinnerDisciplineListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Creating a new Event
            if (event == null) {
                // In edit mode the discipline is locked and the list is not rebuilt here, so the
                // rows marked in onCreateView keep their selection. Positions 0 to 3 map to the
                // four disciplines; any other position leaves the list as it is.
                if (position == 0) {
                    listener.onUpdateSkaterList(Discipline.MEN);
                } else if (position == 1) {
                    listener.onUpdateSkaterList(Discipline.LADIES);
                } else if (position == 2) {
                    listener.onUpdateSkaterList(Discipline.PAIRS);
                } else if (position == 3) {
                    listener.onUpdateSkaterList(Discipline.ICE_DANCE);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private View.OnClickListener btnSaveListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (event == null) {
                // Discipline defaults to MEN and level to SENIOR for positions outside those
                // mapped below.
                Discipline discipline = Discipline.MEN;
                if (spinnerDiscipline.getSelectedItemPosition() == 0) {
                    discipline = Discipline.MEN;
                } else if (spinnerDiscipline.getSelectedItemPosition() == 1) {
                    discipline = Discipline.LADIES;
                } else if (spinnerDiscipline.getSelectedItemPosition() == 2) {
                    discipline = Discipline.PAIRS;
                } else if (spinnerDiscipline.getSelectedItemPosition() == 3) {
                    discipline = Discipline.ICE_DANCE;
                }

                Level level = Level.SENIOR;
                if (spinnerLevel.getSelectedItemPosition() == 0) {
                    level = Level.SENIOR;
                } else if (spinnerLevel.getSelectedItemPosition() == 1) {
                    level = Level.JUNIOR;
                }

                // Season is taken by ordinal here, unlike getSeasonSelection, which maps positions
                // explicitly.
                Season season = Season.values()[spinnerSeason.getSelectedItemPosition()];

                String eventName = etEventName.getText().toString();

                // Position plus one, so position 0 gives one judge.
                int noOfJudges = spinnerNoOfJudges.getSelectedItemPosition() + 1;

                // This local shadows the field, which stays null. Only selected rows become
                // entrants in the loop below.
                Event event = new Event(eventName, discipline, level, season, tempDate.getTime(), noOfJudges);

                // Loop through the entire skater list
                // If the skater has selected in the list,
                // add it to the event
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelected()) {
                        event.addSkater(data.get(i).getSkater());
                    }
                }

                // Tracked before it is stored; the host is then handed the same new object.
                AnalyticsManager.getInstance().track(AnalyticsEvent.createEvent(event));

                MyApplication.database().createEvent(event);
                if (mEventEditorFragmentListener != null) {
                    mEventEditorFragmentListener.onEventAdd(event);
                }
            } else {
                // Update event name
                String eventName = etEventName.getText().toString();
                // This changes only the in-memory event's name, while the entries below are
                // written to the database one at a time.
                event.setName(eventName);

                // All skaters that are currently in this event
                List<EventEntry> eventEntries = event.getEntries();

                // List to be used to add and remove skaters
                // from/to the list and later put them back in event
                List<EventEntry> updatedList = new ArrayList<>();
                // updatedList is a separate copy, so entries can be removed from it while
                // eventEntries is iterated without a ConcurrentModificationException. eventEntries
                // stays the unchanged original to compare against.
                updatedList.addAll(eventEntries);

                // loop through the skater list and add or remove as needed
                for (AddSkaterListItem item : data) {
                    BaseSkater skater = item.getSkater();
                    // Adding a skater to this event
                    if (item.isSelected()) {

                        // Should this skater be added to the event
                        boolean shouldAddSkater = true;
                        // A selected row becomes a new entry only if no existing entry has the
                        // same skater id; a row that already has an entry keeps that existing
                        // entry object.
                        loop1:
                        for (EventEntry entry : eventEntries) {
                            if (entry.getSkater().getId().equals(skater.getId())) {
                                // this skater is already in the list
                                shouldAddSkater = false;
                                break loop1;
                            }
                        }
                        if (shouldAddSkater) {
                            // The new entry goes into updatedList and into the database straight
                            // away.
                            EventEntry entry = new EventEntry(skater, event);
                            updatedList.add(entry);
                            MyApplication.database().addEntryToEvent(event, entry);
                        }
                    }

                    // Removing a skater from this event
                    if (!item.isSelected()) {
                        // A deselected row drops every original entry with its skater id from
                        // updatedList and the database; a deselected row that never had an entry
                        // matches nothing.
                        for (EventEntry entry : eventEntries) {
                            if (entry.getSkater().getId().equals(item.getSkater().getId())) {
                                updatedList.remove(entry);
                                MyApplication.database().removeEntryFromEvent(entry);
                            }
                        }
                    }
                }

                // The edited list replaces the event's entries only after all additions and
                // removals are done.
                event.setEntries(updatedList);

                // Updating the no of judges, if changed
                int selectedNoOfJudges = spinnerNoOfJudges.getSelectedItemPosition() + 1;
                // The old count is read before it is overwritten so a change can be detected.
                // Example: going from 3 to 5 judges rewrites both programs of every remaining
                // entry and then the stored PCS and GOE data, while leaving it at 3 skips all of
                // it.
                int noOfJudges = event.getNoOfJudges();
                event.setNoOfJudges(selectedNoOfJudges);
                if (noOfJudges != selectedNoOfJudges) {
                    for (EventEntry eventEntry : updatedList) {
                        // Each program gets the new count in memory before its PCS and segment
                        // rows are written, so those database calls receive programs already
                        // carrying the new value.
                        eventEntry.getShortProgram().setNoOfJudges(selectedNoOfJudges);
                        eventEntry.getFreeSkate().setNoOfJudges(selectedNoOfJudges);

                        MyApplication.database().updatePCS(eventEntry.getShortProgram());
                        MyApplication.database().updatePCS(eventEntry.getFreeSkate());

                        MyApplication.database().updatePCSSegment(eventEntry.getShortProgram());
                        MyApplication.database().updatePCSSegment(eventEntry.getFreeSkate());
                    }

                    MyApplication.database().changeNoOfJudgesInPCS(event, selectedNoOfJudges);
                    MyApplication.database().changeNoOfJudgesInGOE(event, selectedNoOfJudges);
                }

                // Resetting the date
                event.setDate(tempDate.getTime());

                // Tracked once the name, entries, judge count and date have all been applied to
                // the event.
                AnalyticsManager.getInstance().track(AnalyticsEvent.updateEvent(event));

                if (mEventEditorFragmentListener != null) {
                    mEventEditorFragmentListener.onEventEntriesUpdate(event);
                }
            }
            // Runs for both the create and the edit path, just before the dialog closes.
            MyApplication.adClick();
            dismiss();
        }
    };

    /**
     * Holds a single host listener; adding another replaces it, and onDestroyView clears it.
     */
    EventEditorFragmentListener mEventEditorFragmentListener;
    public interface EventEditorFragmentListener {
        void onEventAdd(Event event);
        void onEventDelete();
        void onEventEntriesUpdate(Event event);
    }

    /**
     * Replaces any earlier listener, so only the last host registered receives callbacks.
     */
    public void addEventEditorFragmentListener(EventEditorFragmentListener eventEditorFragmentListener) {
        mEventEditorFragmentListener = eventEditorFragmentListener;
    }

    @Override
    public void onDestroyView() {
        // Dropping the listener when the view is destroyed stops the fragment from holding or
        // calling the host afterwards; every call site checks it for null first.
        super.onDestroyView();
        mEventEditorFragmentListener = null;
    }
}
