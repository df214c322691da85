/*
 * Copies dance lifts and lift elements and lists the lift types a program has not used yet. A
 * DanceLiftElement copy is built from copies of both of its lifts. The type lists start from
 * STATIONARY, STRAIGHT_LINE, CURVE and ROTATIONAL and drop each type already used by a lift
 * element in the program; getDefault takes the first type that remains.
 */
package com.aldenix.figureskatingjudge.helper;

import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceLift;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceLiftElement;
import com.aldenix.figureskatingjudge.model.program.Program;

import java.util.ArrayList;
import java.util.List;

public class DanceLiftElementHelper {

    public static DanceLift makeCopyOf(DanceLift danceLift) {
        DanceLift danceLiftCopy = new DanceLift();
        danceLiftCopy.setElementGOE(danceLift.getElementGOE().copy());
        danceLiftCopy.setId(danceLift.getId());
        danceLiftCopy.setInvalid(danceLift.isInvalid());
        danceLiftCopy.setLevel(danceLift.getLevel());
        danceLiftCopy.setLiftType(danceLift.getLiftType());
        return danceLiftCopy;
    }

    /**
     * Both getFirstLift and getSecondLift must be non-null, since each is passed to the DanceLift
     * overload, which reads from it.
     */
    public static DanceLiftElement makeCopyOf(DanceLiftElement element) {
        DanceLiftElement elementCopy = new DanceLiftElement();

        elementCopy.setFirstLift(makeCopyOf(element.getFirstLift()));
        elementCopy.setSecondLift(makeCopyOf(element.getSecondLift()));
        elementCopy.setEditRule(element.getEditRule());
        elementCopy.setId(element.getId());
        elementCopy.setScale(element.getScale());
        elementCopy.setElementGOE(element.getElementGOE().copy());
        return elementCopy;
    }

    /**
     * A program with no lift elements gets all four types, in the order listed.
     */
    public static DanceLift.DanceLiftType[] allowedTypesSingleInstanceOnly(Program program) {
        List<DanceLift.DanceLiftType> allowedTypeList = new ArrayList<>();

        allowedTypeList.add(DanceLift.DanceLiftType.STATIONARY);
        allowedTypeList.add(DanceLift.DanceLiftType.STRAIGHT_LINE);
        allowedTypeList.add(DanceLift.DanceLiftType.CURVE);
        allowedTypeList.add(DanceLift.DanceLiftType.ROTATIONAL);

        for (BaseElement baseElement : program.getBaseElements()) {
            if (baseElement instanceof DanceLiftElement) {
                DanceLiftElement danceLiftElement = (DanceLiftElement) baseElement;
                allowedTypeList.remove(danceLiftElement.getFirstLift().getLiftType());
                // A second lift counts as used only when the element is a combination; otherwise
                // its type stays available.
                if (danceLiftElement.isCombination()) {
                    allowedTypeList.remove(danceLiftElement.getSecondLift().getLiftType());
                }
            }
        }

        return allowedTypeList.toArray(new DanceLift.DanceLiftType[0]);
    }

    /**
     * Filters the same way, then appends additionalTypes in order. Example: a program with a
     * combination of CURVE and ROTATIONAL, with additionalTypes CURVE, gives [STATIONARY,
     * STRAIGHT_LINE, CURVE].
     */
    public static DanceLift.DanceLiftType[] allowedTypesSingleInstanceOnly(Program program, DanceLift.DanceLiftType... additionalTypes) {
        List<DanceLift.DanceLiftType> allowedTypeList = new ArrayList<>();

        allowedTypeList.add(DanceLift.DanceLiftType.STATIONARY);
        allowedTypeList.add(DanceLift.DanceLiftType.STRAIGHT_LINE);
        allowedTypeList.add(DanceLift.DanceLiftType.CURVE);
        allowedTypeList.add(DanceLift.DanceLiftType.ROTATIONAL);

        for (BaseElement baseElement : program.getBaseElements()) {
            if (baseElement instanceof DanceLiftElement) {
                DanceLiftElement danceLiftElement = (DanceLiftElement) baseElement;
                allowedTypeList.remove(danceLiftElement.getFirstLift().getLiftType());
                if (danceLiftElement.isCombination()) {
                    allowedTypeList.remove(danceLiftElement.getSecondLift().getLiftType());
                }
            }
        }

        for (int i = 0; i < additionalTypes.length; i++) {
            allowedTypeList.add(additionalTypes[i]);
        }

        return allowedTypeList.toArray(new DanceLift.DanceLiftType[0]);
    }

    public static DanceLift.DanceLiftType getDefault(Program program) {
        // Resolves to the single-argument overload and throws ArrayIndexOutOfBoundsException when
        // all four types are taken.
        return allowedTypesSingleInstanceOnly(program)[0];
    }
}
