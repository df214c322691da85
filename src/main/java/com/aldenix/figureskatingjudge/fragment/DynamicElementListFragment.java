/*
 * Shows a dialog of buttons for choosing a pairs or ice dance element, based on which elements the
 * program and season still require. A program with id "0" is passed as its discipline, level and
 * type, and a new ShortProgram or FreeSkate is built from them; any other program is passed by id
 * and loaded from MyApplication.database(). onCreate resolves the program, and onCreateView picks
 * the ElementRequirements class for the discipline and season. That requirements object lists the
 * buttons, decides which ones are enabled and, as the click listener, receives the tag of each
 * tapped button.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.app.DialogFragment;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.program.FreeSkate;
import com.aldenix.figureskatingjudge.model.program.Level;
import com.aldenix.figureskatingjudge.model.program.Program;
import com.aldenix.figureskatingjudge.model.program.ShortProgram;
import com.aldenix.figureskatingjudge.rules.requiredelementrules.ElementRequirements;
import com.aldenix.figureskatingjudge.rules.requiredelementrules.ElementView;
import com.aldenix.figureskatingjudge.rules.requiredelementrules.IceDanceElement1718;
import com.aldenix.figureskatingjudge.rules.requiredelementrules.IceDanceElement1819;
import com.aldenix.figureskatingjudge.rules.requiredelementrules.IceDanceElement1920;
import com.aldenix.figureskatingjudge.rules.requiredelementrules.PairElement1718;
import com.aldenix.figureskatingjudge.rules.requiredelementrules.PairElement1819;
import com.aldenix.figureskatingjudge.rules.requiredelementrules.PairElement1920;

import java.util.List;

public class DynamicElementListFragment extends DialogFragment {
    private static final String EXTRA_SEASON = "extra.season";
    private static final String EXTRA_JUDGE_NO = "extra.judge.no";

    private static final String EXTRA_PROGRAM_ID = "string.program.id";
    private static final String EXTRA_PROGRAM_DISCIPLINE = "string.program.discipline";
    private static final String EXTRA_PROGRAM_LEVEL = "string.program.level";
    private static final String EXTRA_PROGRAM_TYPE = "string.program.type";

    /**
     * A no-op listener, so a tap before onCreateView sets the real listener calls nothing instead
     * of hitting null.
     */
    private static DynamicElementListFragment.OnItemClickListener dummy = new DynamicElementListFragment.OnItemClickListener() {
        @Override
        public void onItemClicked(String tag) {

        }
    };

    private Program mProgram;
    private Season season;
    private OnItemClickListener mOnClickListener = dummy;
    private int noOfJudges;

    private LinearLayout mContainer;
    private ElementRequirements mElementRequirements;


    public interface OnItemClickListener {
        void onItemClicked(String tag);
    }

    private final View.OnClickListener btnOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Views without a tag are ignored. Every button from addButton carries the tag of its
            // ElementView.
            if (view.getTag() == null) {
                return;
            }
            mOnClickListener.onItemClicked((String) view.getTag());
        }
    };

    public static DynamicElementListFragment newInstance(Program program, Season season, int noOfJudges) {
        // Id "0" selects the path that passes discipline, level and type instead of an id. Any
        // other id is looked up again in the database in onCreate.
        if (program.getId().equals("0")) {
            // Only ShortProgram instances map to SHORT_PROGRAM; every other program type is passed
            // on as FREE_SKATE.
            return newInstance(program.getDiscipline(), program.getLevel(), program instanceof ShortProgram ? Program.SHORT_PROGRAM : Program.FREE_SKATE, season, noOfJudges);
        } else {
            Bundle args = new Bundle();
            DynamicElementListFragment fragment = new DynamicElementListFragment();

            args.putString(EXTRA_PROGRAM_ID, program.getId());
            args.putSerializable(EXTRA_SEASON, season);
            args.putInt(EXTRA_JUDGE_NO, noOfJudges);

            fragment.setArguments(args);
            return fragment;
        }
    }

    private static DynamicElementListFragment newInstance(Discipline discipline, Level level, String programType, Season season, int noOfJudges) {
        Bundle args = new Bundle();
        DynamicElementListFragment fragment = new DynamicElementListFragment();

        args.putSerializable(EXTRA_PROGRAM_DISCIPLINE, discipline);
        args.putSerializable(EXTRA_PROGRAM_LEVEL, level);
        args.putString(EXTRA_PROGRAM_TYPE, programType);
        args.putSerializable(EXTRA_SEASON, season);
        args.putInt(EXTRA_JUDGE_NO, noOfJudges);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogTheme);

        String programId = getArguments().getString(EXTRA_PROGRAM_ID);
        Discipline discipline = (Discipline) getArguments().getSerializable(EXTRA_PROGRAM_DISCIPLINE);
        Level level = (Level) getArguments().getSerializable(EXTRA_PROGRAM_LEVEL);
        String programType = getArguments().getString(EXTRA_PROGRAM_TYPE);
        season = (Season) getArguments().getSerializable(EXTRA_SEASON);
        // Falls back to 1 only if the key is absent; both factories always store it.
        noOfJudges = getArguments().getInt(EXTRA_JUDGE_NO, 1);

        // A null discipline marks the id path, because only the private factory stores a
        // discipline.
        if (discipline == null) {
            mProgram = MyApplication.database().getProgram(programId);
        } else {
            // A type that matches neither constant leaves mProgram unset.
            if (programType.equals(Program.SHORT_PROGRAM)) {
                mProgram = new ShortProgram(discipline, level, season, noOfJudges);
            } else if (programType.equals(Program.FREE_SKATE)) {
                mProgram = new FreeSkate(discipline, level, season, noOfJudges);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynamic_element_selection, container, false);

        TextView headerText = (TextView) view.findViewById(R.id.header_choose_an_element);
        mContainer = (LinearLayout) view.findViewById(R.id.container);

        // Only ICE_DANCE and PAIRS, each for the 2017-18, 2018-19 and 2019-20 seasons, get a
        // requirements object. For example, PAIRS in s2018_2019 uses PairElement1819.
        if (mProgram.getDiscipline() == Discipline.ICE_DANCE) {
            if (season == Season.s2017_2018) {
                mElementRequirements = new IceDanceElement1718(getActivity(), mProgram);
            } else if (season == Season.s2018_2019) {
                mElementRequirements = new IceDanceElement1819(getActivity(), mProgram);
            } else if (season == Season.s2019_2020) {
                mElementRequirements = new IceDanceElement1920(getActivity(), mProgram);
            }
        } else if (mProgram.getDiscipline() == Discipline.PAIRS) {
            if (season == Season.s2017_2018) {
                mElementRequirements = new PairElement1718(getActivity(), mProgram);
            } else if (season == Season.s2018_2019) {
                mElementRequirements = new PairElement1819(getActivity(), mProgram);
            } else if (season == Season.s2019_2020) {
                mElementRequirements = new PairElement1920(getActivity(), mProgram);
            }
        }

        // The requirements object replaces the dummy listener, so taps on the buttons below reach
        // its onItemClicked.
        mOnClickListener = mElementRequirements;
        List<ElementView> elements = mElementRequirements.getElementViewList();

        // Buttons appear in the order of the requirements' list, each keeping that entry's tag and
        // text.
        for (int i = 0; i < elements.size(); i++) {
            addButton(elements.get(i).getTag(), elements.get(i).getText());
        }

        MyApplication.setFontToBebasBold(headerText);
        return view;
    }

    /**
     * Inflates one row with no parent, attaches it to mContainer, then asks the requirements
     * whether the row is enabled. The same requirements object decides for every row.
     */
    private void addButton(String tag, String text) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.button_element_selection, null);
        TextView row = (TextView) view.findViewById(R.id.btn_element);

        row.setText(text);
        row.setTag(tag);
        row.setOnClickListener(btnOnClickListener);

        mContainer.addView(view);

        row.setEnabled(mElementRequirements.isButtonEnabled(row));

        if (!row.isEnabled()) {
            // The strike-through flag is OR-ed in, so the other paint flags stay. Only disabled
            // rows are marked.
            row.setPaintFlags(row.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        MyApplication.setFontToBebasBold(row);
    }
}
