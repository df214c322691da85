/*
 * Shows every skater and team in a three-column grid grouped by discipline, with an empty-state
 * view when there are none. Four lists loaded from the database are kept in skaterMap, and the
 * adapter is given that same map, so changing a list in place and calling notifyDataSetChanged
 * updates the grid. A grid tap remembers the discipline and position, then opens the detail screen
 * for a result; onActivityResult uses that remembered pair to remove or patch the entry. The
 * floating button opens the create dialog, whose listener saves the new skater or team and appends
 * it to the matching list.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.activity.SkaterDetailActivity;
import com.aldenix.figureskatingjudge.adapter.SkaterListAdapter;
import com.aldenix.figureskatingjudge.analytics.AnalyticsEvent;
import com.aldenix.figureskatingjudge.analytics.AnalyticsManager;
import com.aldenix.figureskatingjudge.core.SpacesItemDecoration;
import com.aldenix.figureskatingjudge.model.BaseSkater;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.Skater;
import com.aldenix.figureskatingjudge.model.Team;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkaterListFragment extends Fragment {

    private RecyclerView rvSkaterList;
    List<BaseSkater> skaters;
    private SkaterListAdapter adapter;
    private View noSkaterView;

    private List<BaseSkater> menSkaters;
    private List<BaseSkater> ladiesSkaters;
    private List<BaseSkater> pairSkaters;
    private List<BaseSkater> iceDancers;
    /**
     * Keys MEN, LADIES, PAIRS and ICE_DANCE, each mapped to the same list object held in the
     * matching field above.
     */
    private Map<Discipline, List<BaseSkater>> skaterMap = new HashMap<>();
    /**
     * Set on each grid tap and read when the detail screen returns; together with indexSelected it
     * locates the entry that the result refers to.
     */
    private Discipline sectionSelected;
    private int indexSelected;
    private FloatingActionButton fabAdd;

    /**
     * Request code for the detail screen; onActivityResult ignores any other code.
     */
    private final int REQUEST_DETAIL = 0;

    public SkaterListFragment() {
        // Required empty public constructor
    }

    public static SkaterListFragment newInstance() {
        Bundle args = new Bundle();
        SkaterListFragment fragment = new SkaterListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_skater_list, container, false);
        TextView tvNoSkaterText = (TextView) view.findViewById(R.id.no_skater_text);



        menSkaters = MyApplication.database().getSkatersByDiscipline(Discipline.MEN);
        ladiesSkaters = MyApplication.database().getSkatersByDiscipline(Discipline.LADIES);
        pairSkaters = MyApplication.database().getTeamsByDiscipline(Discipline.PAIRS, false);
        iceDancers = MyApplication.database().getTeamsByDiscipline(Discipline.ICE_DANCE, false);
        skaterMap.put(Discipline.MEN, menSkaters);
        skaterMap.put(Discipline.LADIES, ladiesSkaters);
        skaterMap.put(Discipline.PAIRS, pairSkaters);
        skaterMap.put(Discipline.ICE_DANCE, iceDancers);
        noSkaterView = view.findViewById(R.id.no_skater_view);
        skaters = new ArrayList<>();
        skaters.addAll(menSkaters);
        skaters.addAll(ladiesSkaters);
        skaters.addAll(pairSkaters);
        skaters.addAll(iceDancers);
        rvSkaterList = (RecyclerView) view.findViewById(R.id.recycler_view_skater_list);
        // Three columns; the adapter is given this same manager instance below.
        GridLayoutManager manager =  new GridLayoutManager(getActivity(), 3);
        rvSkaterList.setLayoutManager(manager);
        int spacing = getResources()
                .getDimensionPixelSize(R.dimen.spacing);
        rvSkaterList.addItemDecoration(
                new SpacesItemDecoration(spacing));
        // The adapter receives skaterMap and the tap listener; the flat skaters list is not passed
        // to it.
        adapter = new SkaterListAdapter(getActivity(), skaterMap, listener);
        adapter.setLayoutManager(manager);
        rvSkaterList.setAdapter(adapter);

        updateNoSkaterView();

        MyApplication.setFontToBebasBold(tvNoSkaterText);
        fabAdd = (FloatingActionButton) view.findViewById(R.id.fab_add_skater);
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.getInstance().track(AnalyticsEvent.clickFabCreateSkaterOrTeam());
                BaseSkaterEditorFragment fragment  = BaseSkaterEditorFragment.newInstance();
                // The listener is attached before show so that saves from the dialog come back to
                // this fragment.
                fragment.addListener(mSkaterEditorListener);
                fragment.show(getActivity().getFragmentManager(), "Skater_Editor");
            }
        });

        return view;
    }

    private void updateNoSkaterView() {
        // Sums the four lists: 0 + 0 + 0 + 0 shows the empty view, while 2 + 0 + 1 + 0 hides it.
        int skatersSize = menSkaters.size() + ladiesSkaters.size() + pairSkaters.size() +
                iceDancers.size();
        if (skatersSize == 0) {
            noSkaterView.setVisibility(View.VISIBLE);
        } else {
            noSkaterView.setVisibility(View.GONE);
        }
    }

    private BaseSkaterEditorFragment.BaseSkaterEditorListener mSkaterEditorListener =
            new BaseSkaterEditorFragment.BaseSkaterEditorListener() {

        @Override
        public void onCreateBaseSkater(BaseSkater baseSkater) {
            // Persists by concrete type before the grid is updated; an object of neither type is
            // not saved but is still added to the list.
            if (baseSkater instanceof Skater) {
                MyApplication.database().createSkater((Skater) baseSkater);
            } else if (baseSkater instanceof Team) {
                MyApplication.database().createTeam((Team) baseSkater);
            }
            // The discipline must be one of the four keys put in onCreateView, or get returns
            // null; adding to the shared list is what makes the new entry appear after
            // notifyDataSetChanged.
            skaterMap.get(baseSkater.getDiscipline()).add(baseSkater);
            updateNoSkaterView();
            rvSkaterList.getAdapter().notifyDataSetChanged();
        }

        @Override
        public void onUpdateImage(String idSkater) {

        }

        @Override
        public void onDeleteBaseSkater(BaseSkater baseSkater) {

        }
    };

    private SkaterListAdapter.SkaterListAdapterListener listener =
            new SkaterListAdapter.SkaterListAdapterListener() {
        @Override
        public void onClick(Discipline discipline, int position) {
            // Remembered so that onActivityResult can find this same entry later.
            indexSelected = position;
            sectionSelected = discipline;
            if (skaterMap.get(discipline).get(position) instanceof Skater) {
                // Loads the full record from the database by id instead of passing the list entry
                // itself to the detail screen.
                Skater skater = MyApplication.database()
                        .getSkater(skaterMap.get(discipline).get(position).getId());
                Intent intent = SkaterDetailActivity.Companion.createIntent(getContext(), skater);
                AnalyticsManager.getInstance().track(AnalyticsEvent.viewSkater(skater));
                startActivityForResult(intent, REQUEST_DETAIL);
                MyApplication.adClick();
            } else if (skaterMap.get(discipline).get(position) instanceof Team) {
                Team team = MyApplication.database()
                        .getTeam(skaterMap.get(discipline).get(position).getId());
                Intent intent = SkaterDetailActivity.Companion.createIntent(getContext(), team);
                AnalyticsManager.getInstance().track(AnalyticsEvent.viewTeam(team));
                startActivityForResult(intent, REQUEST_DETAIL);
                MyApplication.adClick();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data is ignored, the delete result included.
        if (requestCode == REQUEST_DETAIL && data != null) {
            if (resultCode == SkaterDetailActivity.Companion.getRESULT_DELETE()) {
                // Removes by the remembered index from the remembered section, so that list must
                // be unchanged since the tap for the index to still point at the same entry.
                skaterMap.get(sectionSelected).remove(indexSelected);
                adapter.notifyDataSetChanged();
                updateNoSkaterView();
            } else if (resultCode == SkaterDetailActivity.Companion.getRESULT_MODIFIED()) {
                BaseSkater baseSkater = SkaterDetailActivity.Companion.getSkaterModified(data);
                if (baseSkater instanceof Skater) {
                    Skater skaterModified = (Skater) baseSkater;
                    // Copies the returned values onto the object already in the list, so the
                    // adapter, which reads the same list, shows the change; the database is then
                    // updated from the returned object.
                    BaseSkater baseSkaterUpdated = skaterMap.get(sectionSelected).get(indexSelected);
                    baseSkaterUpdated.setId(skaterModified.getId());
                    baseSkaterUpdated.setAffliation(skaterModified.getAffliation());
                    baseSkaterUpdated.setDiscipline(skaterModified.getDiscipline());
                    if (baseSkaterUpdated instanceof  Skater) {
                        Skater skaterUpdated = (Skater) baseSkaterUpdated;
                        skaterUpdated.setFirstName(skaterModified.getFirstName());
                        skaterUpdated.setLastName(skaterModified.getLastName());
                    }
                    MyApplication.database().updateSkater(skaterModified);
                    adapter.notifyDataSetChanged();
                } else if (baseSkater instanceof Team) {
                    // Same in-place patch for teams: shared fields first, then both partners when
                    // the stored entry is a Team, then the database update.
                    BaseSkater baseSkaterUpdated = skaterMap.get(sectionSelected).get(indexSelected);
                    Team teamModified = (Team) baseSkater;
                    baseSkaterUpdated.setId(teamModified.getId());
                    baseSkaterUpdated.setAffliation(teamModified.getAffliation());
                    baseSkaterUpdated.setDiscipline(teamModified.getDiscipline());
                    if (baseSkaterUpdated instanceof  Team) {
                        Team team = (Team) baseSkaterUpdated;
                        team.setSkaterFemale(teamModified.getSkaterFemale());
                        team.setSkaterMale(teamModified.getSkaterMale());
                    }
                    MyApplication.database().updateTeam(teamModified);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
