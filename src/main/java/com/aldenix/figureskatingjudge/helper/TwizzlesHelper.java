/*
 * Copies twizzles, choosing the subtype first so that a TwizzlesSet stays a TwizzlesSet. It then
 * sets the fields both types share: the GOE via copy(), validity, scale, level, id, gender and
 * twizzles type.
 */
package com.aldenix.figureskatingjudge.helper;

import com.aldenix.figureskatingjudge.model.element.ice.dance.Twizzles;
import com.aldenix.figureskatingjudge.model.element.ice.dance.TwizzlesSet;

public class TwizzlesHelper {
    public static Twizzles makeCopyOf(Twizzles other) {
        Twizzles copy;
        if (other instanceof TwizzlesSet) {
            // The male and female twizzles are handed over as the getters return them; they are
            // not passed through makeCopyOf.
            copy = new TwizzlesSet();
            ((TwizzlesSet) copy).setMaleTwizzles(((TwizzlesSet) other).getMaleTwizzles());
            ((TwizzlesSet) copy).setFemaleTwizzles(((TwizzlesSet) other).getFemaleTwizzles());
        } else {
            copy = new Twizzles();
        }
        copy.setElementGOE(other.getElementGOE().copy());
        copy.setInvalid(other.isInvalid());
        copy.setScale(other.getScale());
        copy.setLevel(other.getLevel());
        copy.setId(other.getId());
        copy.setGender(other.getGender());
        copy.setTwizzlesType(other.getTwizzlesType());
        return copy;
    }
}
