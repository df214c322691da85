/*
 * Joins a man's and a lady's StepSequence into one element. Its base value and GOE are the sums of
 * the two parts, and its abbreviation is the lady's, then "+", then the man's. The factories set
 * the shared execution or pattern on the combo and on both parts. The overridden scoring and
 * abbreviation methods read only the parts, never the combo's own pattern, level or gender.
 * Storage uses a StepSequenceComboRealm row linked to two StepSequenceRealm rows, so create,
 * update and load each handle the combo first and then both parts.
 */
package com.aldenix.figureskatingjudge.model.element.ice.dance;

import com.aldenix.figureskatingjudge.database.GOEConverter;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceComboRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceRealm;
import com.aldenix.figureskatingjudge.model.Gender;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;

import io.realm.Realm;
import io.realm.RealmResults;

public class StepSequenceCombo extends StepSequence{

    /**
     * Both parts must be set, through a factory or the setters, before scoring, abbreviation or
     * storage. The plain constructor leaves them null, and those calls then throw
     * NullPointerException.
     */
    private StepSequence stepSequenceMale;
    private StepSequence stepSequenceFemale;

    /**
     * One-foot variant: each part is marked ONE_FOOT_STEP, so its abbreviation drops the pattern
     * code and reads "OFSt" + gender text + level.
     */
    public static StepSequenceCombo createOneFootSSCombo(){
        StepSequenceCombo stepSequenceCombo = new StepSequenceCombo();
        stepSequenceCombo.setExecution(StepSequence.Execution.ONE_FOOT_STEP);

        stepSequenceCombo.stepSequenceMale = new StepSequence(Gender.MAN);
        stepSequenceCombo.stepSequenceMale.setExecution(StepSequence.Execution.ONE_FOOT_STEP);

        stepSequenceCombo.stepSequenceFemale = new StepSequence(Gender.LADY);
        stepSequenceCombo.stepSequenceFemale.setExecution(StepSequence.Execution.ONE_FOOT_STEP);

        return stepSequenceCombo;
    }

    /**
     * Pattern-dance variant: each part gets PATTERN_DANCE, so its abbreviation drops the execution
     * prefix and reads "PSt" + gender text + level.
     */
    public static StepSequenceCombo createPatternSSCombo(){
        StepSequenceCombo stepSequenceCombo = new StepSequenceCombo();
        stepSequenceCombo.setPattern(StepSequence.Pattern.PATTERN_DANCE);

        stepSequenceCombo.stepSequenceMale = new StepSequence(Gender.MAN);
        stepSequenceCombo.stepSequenceMale.setPattern(StepSequence.Pattern.PATTERN_DANCE);

        stepSequenceCombo.stepSequenceFemale = new StepSequence(Gender.LADY);
        stepSequenceCombo.stepSequenceFemale.setPattern(StepSequence.Pattern.PATTERN_DANCE);

        return stepSequenceCombo;
    }

    @Override
    public float getBaseValue(Season season) {
        return stepSequenceMale.getBaseValue(season) + stepSequenceFemale.getBaseValue(season);
    }

    @Override
    public float getGOE(Season season, int goe) {
        // Both parts receive the same goe mark, so the combo GOE is the man's result for that mark
        // plus the lady's.
        return stepSequenceMale.getGOE(season, goe) +
                stepSequenceFemale.getGOE(season, goe);
    }

    @Override
    public String getAbbreviation() {
        return stepSequenceFemale.getAbbreviation() +
                "+" +
                stepSequenceMale.getAbbreviation();
    }

    @Override
    public String getAbbreviationWithError() {
        // Each part gets its own "*", so an invalid lady part and a valid man part mark only the
        // left side.
        return stepSequenceFemale.getAbbreviationWithError() +
                "+" +
                stepSequenceMale.getAbbreviationWithError();
    }

    public StepSequence getStepSequenceMale() {
        return stepSequenceMale;
    }

    public void setStepSequenceMale(StepSequence stepSequenceMale) {
        this.stepSequenceMale = stepSequenceMale;
    }

    public StepSequence getStepSequenceFemale() {
        return stepSequenceFemale;
    }

    public void setStepSequenceFemale(StepSequence stepSequenceFemale) {
        this.stepSequenceFemale = stepSequenceFemale;
    }

    /**
     * Each part is written as a separate StepSequenceRealm row under the part's own id and linked
     * from the combo row. The combo row itself keeps only the id, scale and element GOE.
     */
    @Override
    public String createElementInDatabase(Realm realm) {
        StepSequenceComboRealm stepSequenceComboRealm = realm.createObject(StepSequenceComboRealm.class);
        stepSequenceComboRealm.realmSet$id(getId());
        stepSequenceComboRealm.realmSet$goe(getScale());
        stepSequenceComboRealm.realmSet$maleStepSequence(createElementRealm(realm, stepSequenceMale));
        stepSequenceComboRealm.realmSet$femaleStepSequence(createElementRealm(realm, stepSequenceFemale));
        stepSequenceComboRealm.realmSet$elementGOE(GOEConverter.convertToHexString(elementGOE));
        return id;
    }

    /**
     * Updates the combo row found by this id, then each part updates its own row by the part's id.
     * The parts are refreshed only when the combo row matches exactly once.
     */
    @Override
    public void updateElementInDatabase(Realm realm, BaseElement baseElement) {
        RealmResults<StepSequenceComboRealm> results = realm.where(StepSequenceComboRealm.class).equalTo("id", id).findAll();
        StepSequenceCombo stepSequenceCombo = (StepSequenceCombo) baseElement;
        if(results.size() == 1){
            results.get(0).realmSet$id(stepSequenceCombo.getId());
            results.get(0).realmSet$goe(stepSequenceCombo.getScale());
            results.get(0).realmSet$elementGOE(GOEConverter.convertToHexString(stepSequenceCombo.getElementGOE()));
            stepSequenceCombo.stepSequenceMale.updateElementInDatabase(realm, stepSequenceCombo.stepSequenceMale);
            stepSequenceCombo.stepSequenceFemale.updateElementInDatabase(realm, stepSequenceCombo.stepSequenceFemale);
        }
    }

    /**
     * When the id does not match exactly one row, the result is an empty combo whose parts are
     * still null.
     */
    public static StepSequenceCombo getElementFromDatabase(Realm realm, String id) {
        RealmResults<StepSequenceComboRealm> results = realm.where(StepSequenceComboRealm.class).equalTo("id", id).findAll();
        final StepSequenceCombo stepSequenceCombo = new StepSequenceCombo();
        if(results.size() == 1) {
            stepSequenceCombo.setId(results.get(0).realmGet$id());
            stepSequenceCombo.setScale(results.get(0).realmGet$goe());
            stepSequenceCombo.setElementGOE(GOEConverter.getElementGOE(results.get(0).realmGet$elementGOE()));
            StepSequenceRealm stepSequenceMaleRealm = results.get(0).realmGet$maleStepSequence();
            StepSequenceRealm stepSequenceFemaleRealm = results.get(0).realmGet$femaleStepSequence();
            stepSequenceCombo.setStepSequenceMale(StepSequence.getElement(stepSequenceMaleRealm));
            stepSequenceCombo.setStepSequenceFemale(StepSequence.getElement(stepSequenceFemaleRealm));
            // Bring the combo and the female sequence in line with the male sequence's scale and persist it
            if(stepSequenceCombo.getScale() != stepSequenceCombo.getStepSequenceMale().getScale()){
                stepSequenceCombo.setScale(stepSequenceCombo.getStepSequenceMale().getScale());
                stepSequenceCombo.getStepSequenceFemale().setScale(stepSequenceCombo.getStepSequenceMale().getScale());
                // executeTransaction opens its own write transaction, so this load must not run
                // while one is already open on the same Realm. The combo is declared final so the
                // anonymous Transaction can capture it.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        stepSequenceCombo.updateElementInDatabase(realm, stepSequenceCombo);
                    }
                });
            }
        }
        return stepSequenceCombo;
    }

    @Override
    public String getGOEText() {
        return stepSequenceMale.getGOEText();
    }

    @Override
    public String getSimpleName() {
        return StepSequenceCombo.class.getSimpleName();
    }
}
