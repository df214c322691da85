/*
 * Home screen with shortcut buttons that start a standalone scoring screen for each discipline and
 * program, plus buttons that open editors for a new skater, event or team. Views are looked up and
 * styled in createViews and then wired to one shared click listener in setupListeners, so the
 * views must exist before the listeners are attached. The shared listener branches on the clicked
 * view's id. Created skaters and teams are written to the database through editor listeners held
 * in fields, while the event editor is opened without any listener.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.activity.ElementListActivity;
import com.aldenix.figureskatingjudge.analytics.AnalyticsEvent;
import com.aldenix.figureskatingjudge.analytics.AnalyticsManager;
import com.aldenix.figureskatingjudge.constants.Constants;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.Skater;
import com.aldenix.figureskatingjudge.model.Team;
import com.aldenix.figureskatingjudge.model.program.Program;

public class HomeFragment extends Fragment {

    /**
     * Only the views looked up in createViews are used here; the fields are filled each time the
     * view is created.
     */
    Button btnMenSP, btnMenFS, btnLadiesSP, btnLadiesFS, btnPairsSP,
            btnPairsFS, btnIceDanceFS, btnIceDanceSP, btnCreateSkater, btnCreateEvent, btnCreateTeam;

    TextView tvHeader, tvSkaterHeader, tvEventHeader, tvCalculatorHeader;


    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        createViews(v);
        setupListeners();
        return v;
    }

    private void createViews(View v) {
        tvHeader = v.findViewById(R.id.tv_home_header);
        tvSkaterHeader = v.findViewById(R.id.tv_home_create_skater_header);
        tvEventHeader = v.findViewById(R.id.tv_home_create_event_header);
        tvCalculatorHeader = v.findViewById(R.id.tv_home_create_calculator_header);
        btnMenSP = v.findViewById(R.id.btn_home_men_sp);
        btnMenFS = v.findViewById(R.id.btn_home_men_fs);
        btnLadiesSP = v.findViewById(R.id.btn_home_ladies_sp);
        btnLadiesFS = v.findViewById(R.id.btn_home_ladies_fs);
        btnPairsSP = v.findViewById(R.id.btn_home_pairs_sp);
        btnPairsFS = v.findViewById(R.id.btn_home_pairs_fs);
        btnIceDanceFS = v.findViewById(R.id.btn_home_ice_dance_fs);
        btnIceDanceSP = v.findViewById(R.id.btn_home_ice_dance_sp);
        btnCreateEvent = v.findViewById(R.id.tv_home_create_event_button);
        btnCreateSkater = v.findViewById(R.id.tv_home_create_skater_button);
        btnCreateTeam = v.findViewById(R.id.tv_home_create_team_button);

        MyApplication.setFontToBebasBold(btnMenFS, btnMenSP, btnLadiesFS,
                btnLadiesSP, btnPairsFS, btnPairsSP, btnIceDanceFS, btnIceDanceSP);
        MyApplication.setFontToRalewayRegular(tvSkaterHeader, tvEventHeader, tvCalculatorHeader);
        MyApplication.setFontToRalewayExtraBold(tvHeader);
        MyApplication.setFontToBebasBold(btnCreateSkater, btnCreateEvent, btnCreateTeam);
    }

    private void setupListeners() {
        btnCreateSkater.setOnClickListener(buttonListeners);
        btnCreateEvent.setOnClickListener(buttonListeners);
        btnMenFS.setOnClickListener(buttonListeners);
        btnMenSP.setOnClickListener(buttonListeners);
        btnLadiesSP.setOnClickListener(buttonListeners);
        btnLadiesFS.setOnClickListener(buttonListeners);
        btnPairsSP.setOnClickListener(buttonListeners);
        btnPairsFS.setOnClickListener(buttonListeners);
        btnCreateTeam.setOnClickListener(buttonListeners);
        btnIceDanceFS.setOnClickListener(buttonListeners);
        btnIceDanceSP.setOnClickListener(buttonListeners);

    }

    /**
     * One listener serves all eleven buttons and chooses the action by view id, so any button
     * added to setupListeners needs a matching branch here or it falls into the scoring-screen
     * branch.
     */
    private View.OnClickListener buttonListeners = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.tv_home_create_skater_button) {
                AnalyticsManager.getInstance().track(AnalyticsEvent.clickBtnCreateSkater());

                SkaterEditorFragment fragment = SkaterEditorFragment.newInstance();
                fragment.addListener(mSkaterEditorListener);

                fragment.show(getActivity().getFragmentManager(), "Skater_Editor");

            } else if (v.getId() == R.id.tv_home_create_team_button) {
                AnalyticsManager.getInstance().track(AnalyticsEvent.clickBtnCreateTeam());

                TeamEditorFragment fragment = TeamEditorFragment.newInstance();
                fragment.addListener(mTeamEditorListener);
                fragment.show(getActivity().getFragmentManager(), "Team_Editor");

            } else if (v.getId() == R.id.tv_home_create_event_button) {
                AnalyticsManager.getInstance().track(AnalyticsEvent.clickBtnCreateEvent());

                EventEditorFragment fragment = EventEditorFragment.newInstance();

                fragment.show(getActivity().getFragmentManager(), "Event_Editor");

            } else {
                // Starts as MEN so an id that matches no pair still gives a valid discipline.
                Discipline discipline = Discipline.MEN;
                if (v.getId() == R.id.btn_home_men_sp || v.getId() == R.id.btn_home_men_fs) {
                    discipline = Discipline.MEN;
                } else if (v.getId() == R.id.btn_home_ladies_sp || v.getId() == R.id.btn_home_ladies_fs) {
                    discipline = Discipline.LADIES;
                } else if (v.getId() == R.id.btn_home_pairs_sp || v.getId() == R.id.btn_home_pairs_fs) {
                    discipline = Discipline.PAIRS;
                } else if (v.getId() == R.id.btn_home_ice_dance_sp || v.getId() == R.id.btn_home_ice_dance_fs) {
                    discipline = Discipline.ICE_DANCE;
                }
                // Any of the four short-program ids gives SHORT_PROGRAM and everything else gives
                // FREE_SKATE. For example, the ladies free skate button yields LADIES and
                // FREE_SKATE.
                String program = (v.getId() == R.id.btn_home_men_sp || v.getId() == R.id.btn_home_ladies_sp ||
                        v.getId() == R.id.btn_home_pairs_sp || v.getId() == R.id.btn_home_ice_dance_sp)
                        ? Program.SHORT_PROGRAM : Program.FREE_SKATE;

                AnalyticsManager.getInstance().track(AnalyticsEvent.launchStandalone(program, discipline));
                // Always opens the scoring screen for the current season constant, never a
                // user-chosen one.
                startActivity(ElementListActivity.newIntent(getActivity(), discipline, program, Constants.INSTANCE.getCURRENT_SEASON()));
            }

            // Runs after every branch, so each button press counts once.
            MyApplication.adClick();
        }
    };

    /**
     * Only creation is handled, and it writes the skater straight to the database; the delete and
     * image callbacks do nothing from this screen.
     */
    private SkaterEditorFragment.SkaterEditorListener mSkaterEditorListener = new SkaterEditorFragment.SkaterEditorListener() {
        @Override
        public void onCreateSkater(Skater skater) {
            MyApplication.database().createSkater(skater);
        }

        @Override
        public void onDeleteSkater(Skater skater) {

        }

        @Override
        public void onUpdateImage(String imagePath) {

        }
    };

    /**
     * Mirrors the skater listener: a created team is persisted, and the other callbacks are
     * ignored.
     */
    private TeamEditorFragment.TeamEditorListener mTeamEditorListener = new TeamEditorFragment.TeamEditorListener() {
        @Override
        public void onCreateTeam(Team team) {
            MyApplication.database().createTeam(team);
        }

        @Override
        public void onDeleteTeam(Team team) {

        }

        @Override
        public void onUpdateImage(String imagePath) {

        }
    };
}
