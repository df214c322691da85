/*
 * Holds one program together with its base elements, discipline and level, each read from that
 * program once when the rule is built.
 */
package com.aldenix.figureskatingjudge.rules.editrules;

import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.program.Level;
import com.aldenix.figureskatingjudge.model.program.Program;

import java.util.List;

public class Rule1718 {
    private List<BaseElement> mBaseElements;
    private Discipline mDiscipline;
    private Level mLevel;
    private Program mProgram;


    /**
     * Later changes to the program's discipline or level are not reflected in these fields.
     */
    public Rule1718(Program program) {
        this.mBaseElements = program.getBaseElements();
        this.mDiscipline = program.getDiscipline();
        this.mLevel = program.getLevel();
        this.mProgram = program;
    }

}
