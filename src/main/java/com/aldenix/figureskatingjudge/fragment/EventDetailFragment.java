/*
 * Shows one event's entries in a dialog, with the entries loaded from the app database, a sortable
 * list and a header naming and picturing the top three skaters. onCreate reads the event id and
 * view-mode flag from the arguments, loads the event and sorts its entries by their natural order;
 * onCreateView then binds the views and builds the adapter over that same entries list. Tapping an
 * entry's short program or free skate opens ElementListActivity. In edit mode, onActivityResult
 * reloads the changed program into the remembered row, re-sorts and refreshes the podium. The
 * editor callbacks refill the entries list in place, so the list handed to the adapter stays the
 * one that is changed and re-sorted.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.activity.ElementListActivity;
import com.aldenix.figureskatingjudge.adapter.EventEntryAdapter;
import com.aldenix.figureskatingjudge.analytics.AnalyticsEvent;
import com.aldenix.figureskatingjudge.analytics.AnalyticsManager;
import com.aldenix.figureskatingjudge.comparators.EventEntryComparators;
import com.aldenix.figureskatingjudge.core.DialogProvider;
import com.aldenix.figureskatingjudge.core.PicassoHelper;
import com.aldenix.figureskatingjudge.model.Event;
import com.aldenix.figureskatingjudge.model.EventEntry;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.program.FreeSkate;
import com.aldenix.figureskatingjudge.model.program.Program;
import com.aldenix.figureskatingjudge.model.program.ShortProgram;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventDetailFragment extends BaseDialogFragment {

    /**
     * Bundle keys for the event id and the view-mode flag, written by the two factory methods and
     * read back in onCreate.
     */
    private static final String EXTRA_EVENT_ID = "com.aldenix.figureskatingjudgeevent.detail.fragment.event.id";
    private static final String EXTRA_VIEW_MODE =
            "com.aldenix.figureskatingjudgeevent.detail.view.mode";
    /**
     * The sort dialog's item callback assigns its which argument straight to tempSortType, so
     * these values double as the dialog's item positions.
     */
    public static final int SORT_OVERALL = 0;
    public static final int SORT_SHORT_PROGRAM = 1;
    public static final int SORT_FREE_SKATE = 2;

    /**
     * Source-only retention, so this only lets lint check that ints passed as a sort type are one
     * of the three constants.
     */
    @IntDef({SORT_OVERALL, SORT_SHORT_PROGRAM, SORT_FREE_SKATE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SortTypeDef {}

    private String id;
    private boolean viewMode;
    private Event mEvent;
    /**
     * sortType is the order currently applied to the list, while tempSortType holds the dialog's
     * pending choice until the positive button confirms it.
     */
    private @SortTypeDef int sortType = SORT_OVERALL;
    private @SortTypeDef int tempSortType;

    private TextView tvNoSkater;
    private TextView tvScoreHeader;
    private TextView tvSeasonHeader;
    private TextView tvSkater1st;
    private TextView tvSkater2nd;
    private TextView tvSkater3rd;
    private TextView tvPlace1st;
    private TextView tvPlace2nd;
    private TextView tvPlace3rd;

    private RecyclerView rvEntryList;
    /**
     * The event's own entry list from mEvent.getEntries(); sorting and refilling change this list
     * in place.
     */
    private List<EventEntry> entries;
    private EventEntryAdapter adapter;

    private Button btnEditEvent;

    private EventDetailFragmentListener mEventDetailFragmentListener;
    private ImageView ivFirst;
    private ImageView ivSecond;
    private ImageView ivThird;
    private View headerEvent;
    private View noSkaterView;

    /**
     * Position of the row last tapped, read in onActivityResult to find which entry's program to
     * reload.
     */
    private int indexClicked;

    /**
     * Lets the host react when the event is saved or deleted through the editor opened from this
     * dialog.
     */
    public interface EventDetailFragmentListener {
        void onEventUpdate(Event mEvent);

        void onEventDelete();
    }

    /**
     * Edit mode: viewing is tracked in analytics, the edit button shows and programs open for
     * result.
     */
    public static EventDetailFragment newInstance(String id) {

        Bundle args = new Bundle();
        args.putString(EXTRA_EVENT_ID, id);
        args.putBoolean(EXTRA_VIEW_MODE, false);
        EventDetailFragment fragment = new EventDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * View mode: the edit button is hidden and programs open read-only, without a result coming
     * back.
     */
    public static EventDetailFragment newInstanceViewMode(String id) {

        Bundle args = new Bundle();
        args.putString(EXTRA_EVENT_ID, id);
        args.putBoolean(EXTRA_VIEW_MODE, true);
        EventDetailFragment fragment = new EventDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only RESULT_OK is acted on. The program type returned in the intent picks which program of
     * the entry at indexClicked is fetched fresh from the database. Its second-half jump score is
     * recomputed, it is stored back on the entry, and the list is re-sorted by the current sort
     * type.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            String programModified = ElementListActivity.getProgramModified(data);

            if (programModified.equals(Program.SHORT_PROGRAM)) {
                String programId = entries.get(indexClicked).getShortProgram().getId();
                ShortProgram shortProgram = (ShortProgram) MyApplication.database().getProgram(programId);
                shortProgram.updateSecondHalfJumpScore();
                entries.get(indexClicked).setShortProgram(shortProgram);
                sortEntries(sortType);
                adapter.notifyDataSetChanged();
            } else if (programModified.equals(Program.FREE_SKATE)) {
                String programId = entries.get(indexClicked).getFreeSkate().getId();
                FreeSkate freeSkate = (FreeSkate) MyApplication.database().getProgram(programId);
                freeSkate.updateSecondHalfJumpScore();
                entries.get(indexClicked).setFreeSkate(freeSkate);
                sortEntries(sortType);
                adapter.notifyDataSetChanged();
            }

            // A changed score can change the ranking, so the podium is rebuilt even when the list
            // itself is sorted by a single program.
            updateLeaderImage();
            MyApplication.adClick();
        }
    }

    /**
     * SORT_OVERALL uses EventEntry's natural ordering, and the other two use singleton
     * comparators. The adapter is told the sort type either way; any other value leaves the order
     * unchanged.
     */
    private void sortEntries(@SortTypeDef int sortType) {
        if (sortType == SORT_OVERALL) {
            Collections.sort(entries);
        } else if (sortType == SORT_FREE_SKATE) {
            Collections.sort(entries, EventEntryComparators.FreeSkateComparator.getInstance());
        } else if (sortType == SORT_SHORT_PROGRAM) {
            Collections.sort(entries, EventEntryComparators.ShortProgramComparator.getInstance());
        }
        adapter.setSortType(sortType);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void inflateMenu() {
        toolbar.inflateMenu(R.menu.sort_menu);
    }

    /**
     * getArguments is assumed to be set, so this fragment must be created through newInstance or
     * newInstanceViewMode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getString(EXTRA_EVENT_ID);
        viewMode = getArguments().getBoolean(EXTRA_VIEW_MODE);
        mEvent = MyApplication.database().getEvent(id);
        if (!viewMode) {
            AnalyticsManager.getInstance().track(AnalyticsEvent.viewEventFromEventList(mEvent));
        }
        entries = mEvent.getEntries();
        // Natural-order sorting here matches the initial sortType of SORT_OVERALL.
        Collections.sort(entries);
        setHasOptionsMenu(true);
    }

    @Override
    protected String getToolbarTitle() {
        return mEvent.getName().toUpperCase();
    }

    /**
     * Callbacks from the event editor opened by the edit button; adding an event does nothing
     * here.
     */
    private EventEditorFragment.EventEditorFragmentListener mEventEditorFragmentListener = new EventEditorFragment.EventEditorFragmentListener() {

        @Override
        public void onEventAdd(Event event) {

        }

        // Persists the edited event, tells the host, then mirrors the change locally. The entries
        // are re-sorted with the current sort type, the empty view and podium are updated, and the
        // title takes the new name.
        @Override
        public void onEventEntriesUpdate(Event event) {
            MyApplication.database().updateEvent(event);
            if (mEventDetailFragmentListener != null) {
                mEventDetailFragmentListener.onEventUpdate(event);
            }
            // The judge count from mEvent is what gets passed to ElementListActivity when a
            // program is opened for editing, so it must follow the edit.
            mEvent.setNoOfJudges(event.getNoOfJudges());
            // Clearing and refilling keeps the same list object that was passed to the adapter,
            // instead of assigning a new one.
            entries.clear();
            entries.addAll(event.getEntries());
            sortEntries(sortType);
            updateNoEventView();
            adapter.notifyDataSetChanged();
            setToolbarTitle(event.getName().toUpperCase());
        }

        // The event no longer exists, so after the host is told, this dialog closes itself.
        @Override
        public void onEventDelete() {
            if (mEventDetailFragmentListener != null) {
                mEventDetailFragmentListener.onEventDelete();
            }
            dismiss();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        tvNoSkater = (TextView) view.findViewById(R.id.no_skater_in_event_text);
        tvScoreHeader = (TextView) view.findViewById(R.id.event_score_header);
        tvSkater1st = (TextView) view.findViewById(R.id.tv_event_skater_first);
        tvSkater2nd = (TextView) view.findViewById(R.id.tv_event_skater_second);
        tvSkater3rd = (TextView) view.findViewById(R.id.tv_event_skater_third);
        tvPlace1st = (TextView) view.findViewById(R.id.tv_event_place_first);
        tvPlace2nd = (TextView) view.findViewById(R.id.tv_event_place_second);
        tvPlace3rd = (TextView) view.findViewById(R.id.tv_event_place_third);

        tvSeasonHeader = (TextView) view.findViewById(R.id.event_season);
        tvSeasonHeader.setText(mEvent.getSeason().getText());
        rvEntryList = (RecyclerView) view.findViewById(R.id.rv_event_detail_entry_list);
        rvEntryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the entries list and the row listener that opens programs.
        adapter = new EventEntryAdapter(getActivity(), entries, listener);
        rvEntryList.setAdapter(adapter);


        btnEditEvent = (Button) view.findViewById(R.id.btn_edit_event);
        btnEditEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventEditorFragment eventEditorFragment = EventEditorFragment.newInstance(id);
                eventEditorFragment.addEventEditorFragmentListener(mEventEditorFragmentListener);
                eventEditorFragment.show(getFragmentManager(), "EditEvent");
                AnalyticsManager.getInstance().track(AnalyticsEvent.clickBtnEditEvent());
                MyApplication.adClick();
            }
        });

        if (viewMode) {
            btnEditEvent.setVisibility(View.GONE);
        }

        ivFirst = (ImageView) view.findViewById(R.id.iv_event_first);
        ivSecond = (ImageView) view.findViewById(R.id.iv_event_second);
        ivThird = (ImageView) view.findViewById(R.id.iv_event_third);

        // Registering a click listener makes the header clickable, so taps on it are consumed with
        // no action.
        tvScoreHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        noSkaterView = view.findViewById(R.id.no_skater_in_event_view);
        headerEvent = view.findViewById(R.id.header_event_detail);

        // Needs noSkaterView, headerEvent and the three podium image views, so it runs only after
        // all of them are bound.
        updateNoEventView();

        MyApplication.setFontToBebasBold(tvNoSkater, tvScoreHeader, tvSeasonHeader);
        MyApplication.setFontToBebasBold(btnEditEvent);
        MyApplication.setFontToBebasBold(tvSkater1st, tvSkater2nd, tvSkater3rd);
        MyApplication.setFontToBebasBold(tvPlace3rd, tvPlace1st, tvPlace2nd);

        // The sort item seeds tempSortType with the current order. Each dialog choice overwrites
        // tempSortType, and the positive button applies it only if it differs. Example: the list
        // is overall (0), the user picks free skate (2) and confirms, so sortType becomes 2, the
        // list is sorted by FreeSkateComparator and the change is tracked. Cancelling leaves
        // sortType untouched.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_sort) {
                    tempSortType = sortType;
                    AnalyticsManager.getInstance().track(AnalyticsEvent.clickBtnSortEventEntries());
                    DialogProvider.eventEntriesSort(getActivity(),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE && sortType != tempSortType) {
                                        sortType = tempSortType;
                                        sortEntries(sortType);
                                        AnalyticsManager.getInstance().track(AnalyticsEvent.sortEventEntries(sortType));
                                    }
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    tempSortType = which;
                                }
                            },
                            sortType);
                    return true;
                }
                // Returning false leaves menu items other than sort to default handling.
                return false;
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * With no entries, the placeholder replaces the header; otherwise the header shows and the
     * podium is filled.
     */
    private void updateNoEventView() {
        if (entries.size() == 0) {
            noSkaterView.setVisibility(View.VISIBLE);
            headerEvent.setVisibility(View.GONE);
        } else {
            noSkaterView.setVisibility(View.GONE);
            headerEvent.setVisibility(View.VISIBLE);
            updateLeaderImage();
        }
    }

    /**
     * Ranks a sorted copy by natural order whatever sortType is, so the podium always shows the
     * overall top three. Missing places get the placeholder drawable and the name "-". Example:
     * with two entries, the first and second images and names are set, while the third slot shows
     * the placeholder and "-". The name checks use this.entries, whose size equals the copy's.
     */
    private void updateLeaderImage() {
        List<EventEntry> entries = getRankedEntries(this.entries);
        if (entries.size() >= 1) {
            PicassoHelper.loadSkaterImageWithWhiteBorder(getActivity(), entries.get(0).getSkater(), ivFirst);
        } else {
            PicassoHelper.loadImage(getActivity(), R.drawable.image, ivFirst, Color.WHITE);
        }
        if (entries.size() >= 2) {
            PicassoHelper.loadSkaterImageWithWhiteBorder(getActivity(), entries.get(1).getSkater(), ivSecond);
        } else {
            PicassoHelper.loadImage(getActivity(), R.drawable.image, ivSecond, Color.WHITE);
        }
        if (entries.size() >= 3) {
            PicassoHelper.loadSkaterImageWithWhiteBorder(getActivity(), entries.get(2).getSkater(), ivThird);
        } else {
            PicassoHelper.loadImage(getActivity(), R.drawable.image, ivThird, Color.WHITE);
        }

        tvSkater3rd.setText(
                this.entries.size() >= 3 ? entries.get(2).getSkater().getFullName() : "-");
        tvSkater1st.setText(
                this.entries.size() >= 1 ? entries.get(0).getSkater().getFullName() : "-");
        tvSkater2nd.setText(
                this.entries.size() >= 2 ? entries.get(1).getSkater().getFullName() : "-");
    }

    @Override
    protected int layoutResourceId() {
        return R.layout.fragment_event_detail;
    }

    /**
     * Holds a single listener; each call replaces the one before.
     */
    public void addEventDetailFragmentListener(EventDetailFragmentListener fragmentListener) {
        mEventDetailFragmentListener = fragmentListener;
    }

    /**
     * Container A opens the entry's short program and container B its free skate. Both remember
     * the position for onActivityResult. In edit mode they start the activity for result with
     * request code 999 and the event's judge count; in view mode they start it plainly, so no
     * result returns.
     */
    private EventEntryAdapter.EventEntryAdapterListener listener = new EventEntryAdapter.EventEntryAdapterListener() {

        @Override
        public void onClickContainerA(int position) {

            indexClicked = position;

            String shortProgramId = entries.get(position).getShortProgram().getId();
            Season season = entries.get(position).getEvent().getSeason();
            MyApplication.adClick();
            if (!viewMode) {
                AnalyticsManager.getInstance().track(AnalyticsEvent.editProgram(entries.get(position).getShortProgram()));
                startActivityForResult(ElementListActivity.newIntent(getActivity(), shortProgramId, season, mEvent.getNoOfJudges()), 999);
            } else {
                AnalyticsManager.getInstance().track(AnalyticsEvent.viewProgram(entries.get(position).getShortProgram(), false));
                startActivity(ElementListActivity.newIntentViewMode(getActivity(), shortProgramId, season));
            }
        }

        @Override
        public void onClickContainerB(int position) {

            indexClicked = position;

            String freeSkateId = entries.get(position).getFreeSkate().getId();
            MyApplication.adClick();
            Season season = entries.get(position).getEvent().getSeason();
            if (!viewMode) {
                AnalyticsManager.getInstance().track(AnalyticsEvent.editProgram(entries.get(position).getFreeSkate()));
                startActivityForResult(ElementListActivity.newIntent(getActivity(), freeSkateId, season, mEvent.getNoOfJudges()), 999);
            } else {
                AnalyticsManager.getInstance().track(AnalyticsEvent.viewProgram(entries.get(position).getFreeSkate(), false));
                startActivity(ElementListActivity.newIntentViewMode(getActivity(), freeSkateId, season));
            }
        }
    };

    /**
     * Copies before sorting, so ranking never reorders the list the adapter displays.
     */
    private List<EventEntry> getRankedEntries(List<EventEntry> entries) {

        List<EventEntry> rankedEntries = new ArrayList<>(entries);
        Collections.sort(rankedEntries);

        return rankedEntries;
    }
}
