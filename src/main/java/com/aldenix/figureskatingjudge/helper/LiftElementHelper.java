/*
 * Builds copies of lift elements and works out which lasso types and lift groups an editor may
 * still offer for a program. Both lasso methods start from the same five types and strike out each
 * type already used by a group-5 lift in the program's base elements. One of them then appends a
 * caller-given type back. allowedLassoLift compares the count of group-5 lifts with a cap. All
 * methods are static and keep no state.
 */
package com.aldenix.figureskatingjudge.helper;

import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.lift.LiftElement;
import com.aldenix.figureskatingjudge.model.program.Program;

import java.util.ArrayList;
import java.util.List;

public class LiftElementHelper {


    /**
     * The copy keeps the original id, so it stands in for the original rather than adding a new
     * element. Only the GOE goes through its own copy(); other and its GOE must be non-null.
     */
    public static LiftElement makeCopyOf(LiftElement other) {
        LiftElement copy = new LiftElement();
        copy.setElementGOE(other.getElementGOE().copy());
        copy.setLevel(other.getLevel());
        copy.setGroup(other.getGroup());
        copy.setLassoType(other.getLassoType());
        copy.setInvalid(other.isInvalid());
        copy.setScale(other.getScale());
        copy.setId(other.getId());
        copy.setEditRule(other.getEditRule());
        return copy;
    }


    public static LiftElement.LassoType[] allowedLassoSingleInstanceOnly(Program program) {
        List<LiftElement.LassoType> availableTypes = new ArrayList<>();
        availableTypes.add(LiftElement.LassoType.TOE);
        availableTypes.add(LiftElement.LassoType.BACKWARD);
        availableTypes.add(LiftElement.LassoType.REVERSE);
        availableTypes.add(LiftElement.LassoType.AXEL);
        availableTypes.add(LiftElement.LassoType.STEP);
        // List.remove(Object) drops one matching entry and does nothing when the type is absent.
        // With TOE and AXEL in use, the result is BACKWARD, REVERSE, STEP.
        for (BaseElement element : program.getBaseElements()) {
            if (element instanceof LiftElement) {
                LiftElement lift = ((LiftElement) element);
                if (lift.getGroup() == 5) {
                    availableTypes.remove(lift.getLassoType());
                }
            }
        }

        return availableTypes.toArray(new LiftElement.LassoType[0]);
    }

    public static LiftElement.LassoType[] allowedLassoSingleInstance(Program program, LiftElement.LassoType type) {
        List<LiftElement.LassoType> availableTypes = new ArrayList<>();
        availableTypes.add(LiftElement.LassoType.TOE);
        availableTypes.add(LiftElement.LassoType.BACKWARD);
        availableTypes.add(LiftElement.LassoType.REVERSE);
        availableTypes.add(LiftElement.LassoType.AXEL);
        availableTypes.add(LiftElement.LassoType.STEP);
        for (BaseElement element : program.getBaseElements()) {
            if (element instanceof LiftElement) {
                LiftElement lift = ((LiftElement) element);
                if (lift.getGroup() == 5) {
                    availableTypes.remove(lift.getLassoType());
                }
            }
        }
        // Puts the given type back at the end so the element being edited can keep its own lasso
        // type. With TOE and AXEL used and type AXEL, the result is BACKWARD, REVERSE, STEP, AXEL.
        // A type that was never removed appears twice.
        availableTypes.add(type);
        return availableTypes.toArray(new LiftElement.LassoType[0]);
    }

    public static int[] allowedLassoLift(Program program, int maxLassoLiftAllowed) {
        int totalLassoLift = 0;
        for (BaseElement element : program.getBaseElements()) {
            if (element instanceof LiftElement && ((LiftElement) element).getGroup() ==5) {
                totalLassoLift++;
            }
        }
        // With a max of 2 and two group-5 lifts, 2 >= 2, so group 5 is dropped. A max of zero or
        // less always yields groups 1 to 4.
        if (totalLassoLift >= maxLassoLiftAllowed) {
            return new int[]{1, 2, 3, 4};
        }
        return new int[]{1, 2, 3, 4, 5};
    }
}
