/*
 * Shows the saved events grouped by discipline in a sectioned list, and keeps that grouping in
 * sync with the dialogs that add, edit or delete events. Events are loaded once per view creation
 * from the database on an IO thread and delivered to the main thread, where they replace mapEvents
 * and are handed to the adapter. Afterwards, edits are applied directly to mapEvents rather than
 * reloaded. Each edit is followed by sortEvents, which re-sorts with the stored preference, and
 * then an adapter refresh. The sort preference is read from AppPreferences on every sort, so
 * changing it in the menu dialog affects every later re-sort.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.adapter.EventListAdapter;
import com.aldenix.figureskatingjudge.analytics.AnalyticsEvent;
import com.aldenix.figureskatingjudge.analytics.AnalyticsManager;
import com.aldenix.figureskatingjudge.comparators.EventComparators;
import com.aldenix.figureskatingjudge.core.DialogProvider;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.Event;
import com.aldenix.figureskatingjudge.util.AppPreferences;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventListFragment extends Fragment {

    /**
     * Values stored in AppPreferences as the event sort type; the sort dialog's selected item
     * index is saved as-is, so these numbers must match the order of that dialog's choices.
     */
    public final static int EVENT_SORT_MOST_RECENT = 0;
    public final static int EVENT_SORT_LEAST_RECENT = 1;
    public final static int EVENT_SORT_NAME = 2;

    /**
     * Source-only retention: this only lets lint check that ints passed where it is applied are
     * one of the three constants; nothing is kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({EVENT_SORT_MOST_RECENT, EVENT_SORT_LEAST_RECENT, EVENT_SORT_NAME})
    public @interface EventSortTypeDef {
    }


    private EventListAdapter adapter;
    private View noEventView;
    private RecyclerView rvEventList;
    private FloatingActionButton fabAdd;
    private TextView tvNoEvent;
    /**
     * Holds the database subscription so it can be cleared in onDestroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Starts as an empty map so the adapter has something to show before the load finishes; the
     * loaded map then replaces it, and the adapter's map is updated through setEvents.
     */
    private Map<Discipline, List<Event>> mapEvents = new HashMap<>();

    public static EventListFragment newInstance() {
        Bundle args = new Bundle();
        EventListFragment fragment = new EventListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.sort_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_sort) {
            AnalyticsManager.getInstance().track(AnalyticsEvent.clickBtnSortEvent());
            // Single-element array so the anonymous listeners below can change the pending choice;
            // it starts at the stored value, so pressing OK without picking anything changes
            // nothing.
            final int tempSort[] = {AppPreferences.getEventSortType(getActivity())};

            DialogProvider.eventSort(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button commits the choice; any other button closes the
                    // dialog and the picked item is dropped.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Only save and update if new value
                        if (AppPreferences.getEventSortType(getActivity()) != tempSort[0]) {

                            // Saved before sortEvents because sortEvents reads the type back from
                            // preferences. For example, stored 0 and item 2 picked: 2 is saved and
                            // each discipline list is re-sorted by name.
                            AppPreferences.setEventSortType(getActivity(), tempSort[0]);
                            sortEvents();

                            AnalyticsManager.getInstance().track(AnalyticsEvent.sortEvent(tempSort[0]));
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Records the tapped item index as the pending sort type, without saving yet.
                    tempSort[0] = which;
                }
            }, AppPreferences.getEventSortType(getActivity()));

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_event_list, container, false);


        tvNoEvent = v.findViewById(R.id.no_event_text);
        // The stored sort type goes to the query, so the first load arrives already ordered and
        // needs no sortEvents call.
        final int type = AppPreferences.getEventSortType(getActivity());

        // Add all events

        compositeDisposable.add(MyApplication.database().getGroupedEvents(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<Discipline, List<Event>>>() {
                    @Override
                    public void accept(Map<Discipline, List<Event>> disciplineListMap) throws Exception {
                        // The loaded map becomes the shared state that the click, add and delete
                        // callbacks below index into.
                        mapEvents = disciplineListMap;
                        adapter.setEvents(mapEvents);
                        updateNoEventViews();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a load error the trace is only printed, and the list keeps the empty
                        // initial map.
                        throwable.printStackTrace();
                    }
                }));

        noEventView = v.findViewById(R.id.no_event_view);

        rvEventList = v.findViewById(R.id.recycler_view_event_list);
        rvEventList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built after the subscription is set up. This works because the
        // main-thread scheduler posts the result, so it arrives after this method has assigned
        // adapter and noEventView.
        adapter = new EventListAdapter(getActivity(), mapEvents, listener);
        rvEventList.setAdapter(adapter);

        fabAdd = v.findViewById(R.id.fab_add_event);
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getInstance().track(AnalyticsEvent.clickFabCreateEvent());
                EventEditorFragment fragment = EventEditorFragment.newInstance();
                fragment.addEventEditorFragmentListener(new EventEditorFragment.EventEditorFragmentListener() {
                    @Override
                    public void onEventAdd(Event event) {
                        // The new event is appended to its discipline's list and then sortEvents
                        // puts it in place, so the list shows it without a reload.
                        mapEvents.get(event.getDiscipline()).add(event);
                        sortEvents();
                        updateNoEventViews();
                        rvEventList.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onEventDelete() {

                    }

                    @Override
                    public void onEventEntriesUpdate(Event event) {

                    }
                });

                fragment.show(getActivity().getFragmentManager(), "Event_Editor");
            }
        });

        MyApplication.setFontToBebasBold(tvNoEvent);

        return v;
    }


    /**
     * Receives the discipline section and the position within that section's list, which together
     * locate the event in mapEvents.
     */
    private EventListAdapter.EventListAdapterListener listener = new EventListAdapter.EventListAdapterListener() {
        @Override
        public void onClick(final Discipline section, final int position) {
            final Event clickedEvent = mapEvents.get(section).get(position);
            EventDetailFragment fragment = EventDetailFragment.newInstance(clickedEvent.getId());
            fragment.addEventDetailFragmentListener(new EventDetailFragment.EventDetailFragmentListener() {
                @Override
                public void onEventUpdate(Event event) {
                    // Copies the edited fields onto the same Event object held in mapEvents, so
                    // the list entry is updated in place and the list itself is not restructured.
                    Event updatedEvent = clickedEvent;
                    updatedEvent.setDiscipline(event.getDiscipline());
                    updatedEvent.setEntries(event.getEntries());
                    updatedEvent.setId(event.getId());
                    updatedEvent.setLevel(event.getLevel());
                    updatedEvent.setName(event.getName());
                    updatedEvent.setDate(event.getDate());

                    sortEvents();
                    adapter.notifyDataSetChanged();
                    MyApplication.adClick();
                }

                @Override
                public void onEventDelete() {
                    // Removes by the captured reference rather than by position, since the list
                    // may have been re-sorted after the click.
                    mapEvents.get(section).remove(clickedEvent);
                    sortEvents();
                    adapter.notifyDataSetChanged();
                    updateNoEventViews();
                }
            });
            MyApplication.adClick();
            fragment.show(getActivity().getFragmentManager(), "EventListFragment");
        }
    };

    /**
     * Sorts each discipline's list in place by the stored type. An unrecognised stored value
     * leaves the order unchanged.
     */
    private void sortEvents() {
        final int type = AppPreferences.getEventSortType(getActivity());
        for (Discipline discipline : mapEvents.keySet()) {
            if (type == EVENT_SORT_LEAST_RECENT) {
                Collections.sort(mapEvents.get(discipline), EventComparators.EventDateLeastRecentComparator.getInstance());
            } else if (type == EVENT_SORT_NAME) {
                Collections.sort(mapEvents.get(discipline), EventComparators.EventNameComparator.getInstance());
            } else if (type == EVENT_SORT_MOST_RECENT) {
                Collections.sort(mapEvents.get(discipline), EventComparators.EventDateMostRecentComparator.getInstance());
            }
        }
    }

    /**
     * Sums the sizes of all discipline lists. For example, MEN with no events and LADIES with one
     * gives 1, so the empty-state view is hidden; it is shown only when every list is empty.
     */
    private void updateNoEventViews() {
        int count = 0;
        for (List<Event> events : mapEvents.values()) {
            count += events.size();
        }
        if (count == 0) {
            noEventView.setVisibility(View.VISIBLE);
        } else {
            noEventView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the pending load so its callback cannot touch views or the adapter after the
        // fragment is gone.
        compositeDisposable.clear();
    }
}
