/*
 * Copies choreographic elements and works out which choreo types a program may still use. The
 * candidate types are DANCE_LIFT, SPIN and TWIZZLE, plus SLIDE in Season.s2018_2019 and
 * Season.s2019_2020, plus CHARACTER_SS for junior programs in those two seasons. Each type already
 * held by a ChoreoElement in the program is then removed from the candidates.
 */
package com.aldenix.figureskatingjudge.helper;

import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.ChoreoElement;
import com.aldenix.figureskatingjudge.model.program.Level;
import com.aldenix.figureskatingjudge.model.program.Program;

import java.util.ArrayList;
import java.util.List;

public class ChoreoElementHelper {

    public static ChoreoElement makeCopyOf(ChoreoElement element) {
        ChoreoElement elementCopy = new ChoreoElement();
        // The GOE goes through copy(), while the other fields are assigned directly.
        elementCopy.setElementGOE(element.getElementGOE().copy());
        elementCopy.setInvalid(element.isInvalid());

        elementCopy.setScale(element.getScale());
        elementCopy.setType(element.getType());
        elementCopy.setId(element.getId());
        elementCopy.setEditRule(element.getEditRule());

        return elementCopy;
    }

    /**
     * After the used types are removed, elementType is appended so the element being edited can
     * keep its own type. Example: a senior program in s2018_2019 with a choreo SPIN, editing that
     * SPIN, gives [DANCE_LIFT, TWIZZLE, SLIDE] with SPIN then added at the end. If elementType was
     * not in use, it appears twice.
     */
    public static ChoreoElement.Type[] allowedTypesSingleInstance(Program program, ChoreoElement.Type elementType) {
        Season season = program.getSeason();
        List<ChoreoElement.Type> allowedTypeList = new ArrayList<>();
        allowedTypeList.add(ChoreoElement.Type.DANCE_LIFT);
        allowedTypeList.add(ChoreoElement.Type.SPIN);
        allowedTypeList.add(ChoreoElement.Type.TWIZZLE);

        if (season == Season.s2018_2019 || season == Season.s2019_2020) {
            allowedTypeList.add(ChoreoElement.Type.SLIDE);
            if (program.getLevel() == Level.JUNIOR) {
                allowedTypeList.add(ChoreoElement.Type.CHARACTER_SS);
            }
        }

        for (BaseElement baseElement : program.getBaseElements()) {
            if (baseElement instanceof ChoreoElement) {
                // Removes by value; a type that is not in the list, such as SLIDE in another
                // season, is ignored.
                allowedTypeList.remove(((ChoreoElement) baseElement).getType());

            }
        }

        allowedTypeList.add(elementType);
        return allowedTypeList.toArray(new ChoreoElement.Type[0]);
    }

    public static ChoreoElement.Type[] allowedTypesSingleInstanceOnly(Program program) {
        Season season = program.getSeason();
        List<ChoreoElement.Type> allowedTypeList = new ArrayList<>();
        allowedTypeList.add(ChoreoElement.Type.DANCE_LIFT);
        allowedTypeList.add(ChoreoElement.Type.SPIN);
        allowedTypeList.add(ChoreoElement.Type.TWIZZLE);

        if (season == Season.s2018_2019 || season == Season.s2019_2020) {
            allowedTypeList.add(ChoreoElement.Type.SLIDE);
            if (program.getLevel() == Level.JUNIOR) {
                allowedTypeList.add(ChoreoElement.Type.CHARACTER_SS);
            }
        }

        for (BaseElement baseElement : program.getBaseElements()) {
            if (baseElement instanceof ChoreoElement) {
                allowedTypeList.remove(((ChoreoElement) baseElement).getType());

            }
        }

        return allowedTypeList.toArray(new ChoreoElement.Type[0]);
    }

    /**
     * Returns the first type still free. If every candidate is already used, the array is empty
     * and indexing it throws ArrayIndexOutOfBoundsException.
     */
    public static ChoreoElement.Type getDefault(Program program) {
        return allowedTypesSingleInstanceOnly(program)[0];
    }
}
