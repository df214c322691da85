/*
 * Stores the judging app's events, entries, skaters, teams and scored programs in Realm, and
 * rebuilds plain model objects from the stored rows. A program row keeps an ordered list of
 * placeholder element rows. Each placeholder holds an element's simple class name, its id in a
 * table kept per element type, and an edit-rule key. createProgram makes the placeholders,
 * addElementToProgram and updateElementPosition fill them, getProgram reads them back, and
 * deleteProgram follows them to remove the element rows. Most methods share the Realm instance
 * opened at construction, while getGroupedEvents opens and closes its own instance from the shared
 * configuration.
 */
package com.aldenix.figureskatingjudge.database;

import com.aldenix.figureskatingjudge.database.realm.objects.ElementRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.EventEntryRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.EventRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.PCSRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ProgramRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.RealmConstant;
import com.aldenix.figureskatingjudge.database.realm.objects.SkaterRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.TeamRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.death.spiral.DeathSpiralRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.ChoreoRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.DanceLiftElementRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.DanceSpinRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.PatternDanceRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceComboRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.TwizzlesRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.TwizzlesSetRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpElementRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpErrorEnumRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpTypeRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.jump.ThrowJumpRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.lift.LiftElementRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.spin.PairSpinRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.spin.SpinElementRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.step.StepElementRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.twist.lift.TwistLiftRealm;
import com.aldenix.figureskatingjudge.fragment.EventListFragment;
import com.aldenix.figureskatingjudge.model.BaseSkater;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.Event;
import com.aldenix.figureskatingjudge.model.EventEntry;
import com.aldenix.figureskatingjudge.model.PCS;
import com.aldenix.figureskatingjudge.model.PCSComponent;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.Skater;
import com.aldenix.figureskatingjudge.model.Team;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.SecondHalfIndicatorElement;
import com.aldenix.figureskatingjudge.model.element.deathspiral.DeathSpiralElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.ChoreoElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceLiftElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceSpin;
import com.aldenix.figureskatingjudge.model.element.ice.dance.PatternDance;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequence;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequenceCombo;
import com.aldenix.figureskatingjudge.model.element.ice.dance.Twizzles;
import com.aldenix.figureskatingjudge.model.element.ice.dance.TwizzlesSet;
import com.aldenix.figureskatingjudge.model.element.jump.Jump;
import com.aldenix.figureskatingjudge.model.element.jump.JumpElement;
import com.aldenix.figureskatingjudge.model.element.jump.JumpError;
import com.aldenix.figureskatingjudge.model.element.jump.ThrowElement;
import com.aldenix.figureskatingjudge.model.element.lift.LiftElement;
import com.aldenix.figureskatingjudge.model.element.spin.PairSpinElement;
import com.aldenix.figureskatingjudge.model.element.spin.SpinElement;
import com.aldenix.figureskatingjudge.model.element.step.StepElement;
import com.aldenix.figureskatingjudge.model.element.twist.TwistLiftElement;
import com.aldenix.figureskatingjudge.model.program.FreeSkate;
import com.aldenix.figureskatingjudge.model.program.Level;
import com.aldenix.figureskatingjudge.model.program.PCSSegment;
import com.aldenix.figureskatingjudge.model.program.Program;
import com.aldenix.figureskatingjudge.model.program.ShortProgram;
import com.aldenix.figureskatingjudge.rules.editrules.EditRule;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmQuery {
    /**
     * Schema version 6 with the Migration class. It is kept as a field, not only used for mRealm,
     * because getGroupedEvents opens further Realm instances from this same configuration inside
     * its Single.
     */
    private RealmConfiguration configuration = new RealmConfiguration.Builder().schemaVersion(6).migration(new Migration()).build();
    /**
     * Opened once when the object is built and never closed here. Almost every method queries and
     * writes through this one instance. A Realm instance is bound to the thread that opened it, so
     * these methods belong on the thread that constructed the RealmQuery.
     */
    private Realm mRealm = Realm.getInstance(configuration);

    /**
     * Seeds one JumpErrorEnumRealm row per JumpError.JumpErrorEnum constant, but only when the
     * table is empty. In both branches it fills the static RealmConstant.errors list with the
     * managed rows, so other code can reuse the stored error rows instead of querying again.
     */
    public void initializeJumpErrors() {
        RealmResults<JumpErrorEnumRealm> jumpErrors = mRealm.where(JumpErrorEnumRealm.class).findAll();
        if (jumpErrors.size() == 0) {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Each constant is stored as its toString text, so renaming an enum constant
                    // changes the text saved for new databases but not the rows seeded earlier.
                    for (JumpError.JumpErrorEnum jumpErrorEnum : JumpError.JumpErrorEnum.values()) {
                        JumpErrorEnumRealm jumpErrorRealm = realm.createObject(JumpErrorEnumRealm.class);
                        jumpErrorRealm.realmSet$jumpError(jumpErrorEnum.toString());
                        // The cache list is created lazily inside the loop and then appended to.
                        // On a first run it ends up holding exactly the newly created rows, in
                        // enum declaration order.
                        if (RealmConstant.errors == null) RealmConstant.errors = new ArrayList<>();
                        RealmConstant.errors.add(jumpErrorRealm);

                    }
                }
            });
        } else {
            // On later runs the cache is replaced with a fresh list and rebuilt from every stored
            // row. This keeps it in step with the database even if RealmConstant.errors already
            // held objects from an earlier call.
            RealmConstant.errors = new ArrayList<>();
            for (JumpErrorEnumRealm jumpErrorRealm : jumpErrors) {
                RealmConstant.errors.add(jumpErrorRealm);
            }
        }
    }

    /**
     * Same seed-once pattern as initializeJumpErrors, for Jump.JumpType. It writes one row per
     * constant through saveEnum only while the table is empty, and it keeps no in-memory cache.
     */
    private void initializeJumpType() {
        RealmResults<JumpTypeRealm> types = mRealm.where(JumpTypeRealm.class).findAll();
        if (types.size() == 0) {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (Jump.JumpType type : Jump.JumpType.values()) {
                        JumpTypeRealm jumpType = realm.createObject(JumpTypeRealm.class);
                        jumpType.saveEnum(type);
                    }

                }
            });
        }
    }

    /**
     * Writes a program skeleton with no write transaction of its own. It calls realm.createObject,
     * which Realm allows only inside an open write transaction, so it is reached only from the
     * transactions in createEvent and addEntryToEvent. Only placeholders are written for the
     * elements; real element rows are attached later by addElementToProgram.
     */
    private void createProgram(Program program, Realm realm) {
        ProgramRealm programRealm = realm.createObject(ProgramRealm.class);
        // The stored type is the simple class name, and getProgram compares against exactly these
        // two names when choosing which Program subclass to rebuild. Any other subclass leaves the
        // type field unset.
        if (program instanceof ShortProgram) {
            programRealm.realmSet$type(ShortProgram.class.getSimpleName());
        } else if (program instanceof FreeSkate) {
            programRealm.realmSet$type(FreeSkate.class.getSimpleName());
        }
        programRealm.realmSet$id(program.getId());
        programRealm.realmSet$deduction(program.getDeductions());
        programRealm.realmSet$level(program.getLevel().toString());
        programRealm.realmSet$discipline(program.getDiscipline().toString());
        programRealm.realmSet$season(program.getSeason().toString());
        // One placeholder row per slot of the in-memory element list keeps the stored list the
        // same length and order as program.getBaseElements(). getProgram, updateElementPosition
        // and addElementToProgram all address slots by this shared index.
        for (int i = 0; i < program.getBaseElements().size(); i++) {
            ElementRealm elementRealm = realm.createObject(ElementRealm.class);
            // Empty strings, not nulls, mark an unfilled slot. getProgram treats a null or empty
            // type as "no element" and puts null in that slot.
            elementRealm.realmSet$id("");
            elementRealm.realmSet$type("");
            elementRealm.realmSet$editRules("");
            // The second-half marker is the only element persisted at creation time. It gets id
            // "0" and its class name as type because it has no row of its own; getProgram
            // recreates it from the type alone.
            if (program.getBaseElements().get(i) instanceof SecondHalfIndicatorElement) {
                elementRealm.realmSet$id("0");
                elementRealm.realmSet$type(SecondHalfIndicatorElement.class.getSimpleName());
            }
            programRealm.realmGet$elementRealm().add(elementRealm);

        }
        // Every new program gets its own PCS row. hasInterval starts true, while updatePCS later
        // copies the real value from the PCS score.
        programRealm.realmSet$pcs(realm.createObject(PCSRealm.class));
        programRealm.realmGet$pcs().realmSet$hasInterval(true);
        // One zero segment string is built for the program's judge count and shared by all five
        // components. Strings are values, so setting one component later does not affect the
        // others.
        String zeros = PCSSegmentGenerator.createZeroPCSSegment(program.getNoOfJudges());
        programRealm.realmGet$pcs().realmSet$skatingSkillSegment(zeros);
        programRealm.realmGet$pcs().realmSet$interpretationSegment(zeros);
        programRealm.realmGet$pcs().realmSet$compositionSegment(zeros);
        programRealm.realmGet$pcs().realmSet$performanceSegment(zeros);
        programRealm.realmGet$pcs().realmSet$transitionsSegment(zeros);
    }

    /**
     * Returns the id of the first stored program row of any type, short program or free skate
     * alike, or an empty string when no program rows exist at all.
     */
    public String getShortProgramId() {

        RealmResults<ProgramRealm> pr = mRealm.where(ProgramRealm.class).findAll();
        if (pr.size() > 0) {
            return pr.get(0).realmGet$id();
        }
        return "";
    }

    /**
     * Delegates the write to the element's own updateElementInDatabase inside a transaction. The
     * program's placeholder row is not touched, so the element keeps its slot, type name and
     * edit-rule key.
     */
    public void updateElement(final BaseElement element) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                element.updateElementInDatabase(realm, element);
            }
        });
    }

    /**
     * Rewrites every placeholder of one stored program from the element at the same index in the
     * in-memory program. This is how a reordering in memory is persisted. Only the references
     * move; element rows are neither created nor deleted here.
     */
    public void updateElementPosition(final Program program) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                RealmResults<ProgramRealm> pr = mRealm.where(ProgramRealm.class).equalTo("id", program.getId()).findAll();
                // Nothing is written unless exactly one program row has this id; with zero matches
                // or duplicates the transaction commits no changes.
                if (pr.size() == 1) {
                    ProgramRealm programRealm = pr.get(0);
                    // The loop runs over the stored rows, so the in-memory element list must be at
                    // least as long as the stored list, or get(i) will throw. With the lengths
                    // from createProgram the two match one to one.
                    for (int i = 0; i < programRealm.realmGet$elementRealm().size(); i++) {

                        BaseElement e = program.getBaseElements().get(i);
                        ElementRealm er = programRealm.realmGet$elementRealm().get(i);
                        // Each slot is cleared first so that a null element leaves an empty
                        // placeholder, which getProgram later reads back as null.
                        er.realmSet$type("");
                        er.realmSet$id("");
                        er.realmSet$editRules("");
                        if (e != null) {
                            er.realmSet$type(e.getSimpleName());
                            er.realmSet$id(e.getId());
                            er.realmSet$editRules(e.getEditRule().getEditRuleKey());
                        }
                    }
                }
            }
        });
    }

    /**
     * Creates the element's own row and points the placeholder at index order to it. order must be
     * a valid index into the stored placeholder list, and a program row with this id must exist,
     * since findFirst is used without a null check.
     */
    public void addElementToProgram(final Program program, final BaseElement element, final int order) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ProgramRealm programRealm = realm.where(ProgramRealm.class).equalTo("id", program.getId()).findFirst();
                // createElementInDatabase writes the element into its type's table and returns the
                // new id, which becomes the placeholder's link to that row.
                programRealm.realmGet$elementRealm().get(order).realmSet$id(element.createElementInDatabase(realm));
                programRealm.realmGet$elementRealm().get(order).realmSet$type(element.getSimpleName());
                programRealm.realmGet$elementRealm().get(order).realmSet$editRules(element.getEditRule().getEditRuleKey());


            }
        });

    }

    /**
     * Copies the five component scores, the interval flag and the deductions from the in-memory
     * PCS score onto the stored PCS and program rows. The per-judge segment strings are left
     * alone; updatePCSSegment handles those.
     */
    public void updatePCS(final Program program) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ProgramRealm programRealm = realm.where(ProgramRealm.class).equalTo("id", program.getId()).findFirst();
                programRealm.realmGet$pcs().realmSet$interpretation(program.getPcsScore().getInterpretation());
                programRealm.realmGet$pcs().realmSet$composition(program.getPcsScore().getComposition());
                programRealm.realmGet$pcs().realmSet$performance(program.getPcsScore().getPerformance());
                programRealm.realmGet$pcs().realmSet$skatingSkills(program.getPcsScore().getSkatingSkills());
                programRealm.realmGet$pcs().realmSet$transitions(program.getPcsScore().getTransitions());
                programRealm.realmGet$pcs().realmSet$hasInterval(program.getPcsScore().hasInterval());
                programRealm.realmSet$deduction(program.getDeductions());
            }
        });

    }

    public void createPCSSegment(int noOfJudges) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
            }
        });
    }

    /**
     * Stores the per-judge PCS detail. Each of the five components of the program's PCSSegment is
     * encoded by PCSSegmentGenerator into its own string field on the PCS row. getProgram reverses
     * this with PCSSegmentGenerator.getPCSSegment.
     */
    public void updatePCSSegment(final Program program) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                PCSSegment pg = program.getPcsSegment();
                ProgramRealm programRealm = realm.where(ProgramRealm.class).equalTo("id", program.getId()).findFirst();
                PCSRealm pcsRealm = programRealm.realmGet$pcs();
                pcsRealm.realmSet$interpretationSegment(PCSSegmentGenerator.convertToHexString(pg, PCSComponent.INTERPRETATION));
                pcsRealm.realmSet$compositionSegment(PCSSegmentGenerator.convertToHexString(pg, PCSComponent.COMPOSITION));
                pcsRealm.realmSet$skatingSkillSegment(PCSSegmentGenerator.convertToHexString(pg, PCSComponent.SKATING_SKILLS));
                pcsRealm.realmSet$transitionsSegment(PCSSegmentGenerator.convertToHexString(pg, PCSComponent.TRANSITIONS));
                pcsRealm.realmSet$performanceSegment(PCSSegmentGenerator.convertToHexString(pg, PCSComponent.PERFORMANCE));
                // Deductions are saved here as well as in updatePCS, so either update path leaves
                // the stored deduction current.
                programRealm.realmSet$deduction(program.getDeductions());

            }
        });
    }

    /**
     * Rebuilds a full Program from its stored row through mRealm. It returns null when no row has
     * this id. The element list starts as whatever the ShortProgram or FreeSkate constructor
     * creates, and each stored slot then overwrites the same index with List.set. The
     * constructor's list must therefore already be at least as long as the stored placeholder
     * list.
     */
    public Program getProgram(String programId) {
        Program program = null;
        RealmResults<ProgramRealm> pr = mRealm.where(ProgramRealm.class).equalTo("id", programId).findAll();

        if (pr.size() > 0) {
            ProgramRealm programRealm = pr.get(0);
            // The judge count comes from the stored PCS row, not from the event, so it follows
            // whatever changeNoOfJudgesInPCS last wrote.
            int judges = programRealm.realmGet$pcs().getNoOfJudges();
            Season season = Season.valueOf(programRealm.realmGet$season());
            // The type string chooses the subclass by simple class name. Discipline, Level and
            // Season are rebuilt with valueOf, which throws if the stored text no longer matches
            // an enum constant.
            if (programRealm.realmGet$type().equals(ShortProgram.class.getSimpleName())) {
                program = new ShortProgram(Discipline.valueOf(programRealm.realmGet$discipline()), Level.valueOf(programRealm.realmGet$level()), season, judges);
            } else if (programRealm.realmGet$type().equals(FreeSkate.class.getSimpleName())) {
                program = new FreeSkate(Discipline.valueOf(programRealm.realmGet$discipline()), Level.valueOf(programRealm.realmGet$level()), season, judges);
            }
            program.setId(programRealm.realmGet$id());
            program.setDeductions(programRealm.realmGet$deduction());
            program.setSeason(Season.valueOf(programRealm.realmGet$season()));
            program.setPcsSegment(PCSSegmentGenerator.getPCSSegment(programRealm.realmGet$pcs()));

            List<BaseElement> elements = program.getBaseElements();
            // Tracks whether the second-half marker has been passed. Example: slots [jump, marker,
            // jump] give the first jump secondHalf false and the third jump secondHalf true. Slots
            // before the marker, or a program with no marker, give every jump false.
            boolean isSecondHalf = false;

            for (int i = 0; i < programRealm.realmGet$elementRealm().size(); i++) {
                String elementType = programRealm.realmGet$elementRealm().get(i).realmGet$type();
                String elementid = programRealm.realmGet$elementRealm().get(i).realmGet$id();
                String editRules = programRealm.realmGet$elementRealm().get(i).realmGet$editRules();
                // Only jump elements read the second-half flag; every other element type is loaded
                // through its own lookup. A type name that matches no branch leaves the
                // constructor's value in that slot.
                if (elementType != null && !elementType.equals("")) {
                    if (elementType.equals(JumpElement.class.getSimpleName())) {
                        JumpElement je = getJumpElement(mRealm, elementid);
                        if (isSecondHalf) {
                            je.setSecondHalf(true);
                        } else je.setSecondHalf(false);
                        elements.set(i, je);
                    } else if (elementType.equals(SecondHalfIndicatorElement.class.getSimpleName())) {
                        elements.set(i, new SecondHalfIndicatorElement());
                        isSecondHalf = true;
                    } else if (elementType.equals(SpinElement.class.getSimpleName())) {
                        elements.set(i, getSpinElement(mRealm, elementid));
                    } else if (elementType.equals(StepElement.class.getSimpleName())) {
                        elements.set(i, getStepElement(mRealm, elementid));
                    } else if (elementType.equals(LiftElement.class.getSimpleName())) {
                        elements.set(i, LiftElement.getElementFromDatabase(mRealm, elementid));
                    } else if (elementType.equals(DeathSpiralElement.class.getSimpleName())) {
                        elements.set(i, DeathSpiralElement.getElementFromDatabase(mRealm, elementid));
                    } else if (elementType.equals(TwistLiftElement.class.getSimpleName())) {
                        elements.set(i, TwistLiftElement.getElementFromDatabase(mRealm, elementid));
                    } else if (elementType.equals(ThrowElement.class.getSimpleName())) {
                        elements.set(i, ThrowElement.getElementFromDatabase(mRealm, elementid));
                    } else if (elementType.equals(PairSpinElement.class.getSimpleName())) {
                        elements.set(i, PairSpinElement.getElementFromDatabase(mRealm, elementid));
                    } else if (elementType.equals(StepSequenceCombo.class.getSimpleName())) {
                        elements.set(i, StepSequenceCombo.getElementFromDatabase(mRealm, elementid));
                    } else if (elementType.equals(StepSequence.class.getSimpleName())) {
                        elements.set(i, StepSequence.getElementFromDatabase(mRealm, elementid));
                    } else if (elementType.equals(TwizzlesSet.class.getSimpleName())) {
                        elements.set(i, TwizzlesSet.getElementFromDatabase(mRealm, elementid));
                    } else if (elementType.equals(Twizzles.class.getSimpleName())) {
                        elements.set(i, Twizzles.getElementFromDatabase(mRealm, elementid));
                    } else if (elementType.equals(PatternDance.class.getSimpleName())) {
                        elements.set(i, PatternDance.getElementFromDatabase(mRealm, elementid));
                    } else if (elementType.equals(DanceLiftElement.class.getSimpleName())) {
                        elements.set(i, DanceLiftElement.getElementFromDatabase(mRealm, elementid));
                    } else if (elementType.equals(DanceSpin.class.getSimpleName())) {
                        elements.set(i, DanceSpin.getElementFromDatabase(mRealm, elementid));
                    } else if (elementType.equals(ChoreoElement.class.getSimpleName())) {
                        elements.set(i, ChoreoElement.getElementFromDatabase(mRealm, elementid));
                    }
                    // The edit rule is rebuilt from the stored key with EditRule.ruleFactory only
                    // when a slot actually holds an element. A failed lookup that returned null is
                    // skipped here instead of being dereferenced.
                    if (elements.get(i) != null)
                        elements.get(i).setEditRule(EditRule.ruleFactory(editRules));

                } else {
                    // An empty placeholder is turned into an explicit null in the element list,
                    // matching how updateElementPosition stores a null element.
                    program.getBaseElements().set(i, null);
                }

            }
            // The PCS score is attached and scaled by the program's factor only after all elements
            // are in place. updateSecondHalfJumpScore runs last, after the loop has set every
            // jump's second-half flag.
            program.setPcsScore(getPCS(programRealm));
            program.getPcsScore().setFactor(program.getFactor());
            program.updateSecondHalfJumpScore();
        }
        return program;
    }

    /**
     * Same reconstruction as getProgram(String), but every query runs on the given Realm. This
     * lets it work on an instance opened on another thread, such as the one getGroupedEvents
     * passes down through getEvent(Realm, String).
     */
    public Program getProgram(Realm realm, String programId) {
        Program program = null;
        RealmResults<ProgramRealm> pr = realm.where(ProgramRealm.class).equalTo("id", programId).findAll();

        if (pr.size() > 0) {
            ProgramRealm programRealm = pr.get(0);
            int judges = programRealm.realmGet$pcs().getNoOfJudges();
            Season season = Season.valueOf(programRealm.realmGet$season());
            if (programRealm.realmGet$type().equals(ShortProgram.class.getSimpleName())) {
                program = new ShortProgram(Discipline.valueOf(programRealm.realmGet$discipline()), Level.valueOf(programRealm.realmGet$level()), season, judges);
            } else if (programRealm.realmGet$type().equals(FreeSkate.class.getSimpleName())) {
                program = new FreeSkate(Discipline.valueOf(programRealm.realmGet$discipline()), Level.valueOf(programRealm.realmGet$level()), season, judges);
            }
            program.setId(programRealm.realmGet$id());
            program.setDeductions(programRealm.realmGet$deduction());
            program.setSeason(Season.valueOf(programRealm.realmGet$season()));
            program.setPcsSegment(PCSSegmentGenerator.getPCSSegment(programRealm.realmGet$pcs()));

            List<BaseElement> elements = program.getBaseElements();
            boolean isSecondHalf = false;

            for (int i = 0; i < programRealm.realmGet$elementRealm().size(); i++) {
                String elementType = programRealm.realmGet$elementRealm().get(i).realmGet$type();
                String elementid = programRealm.realmGet$elementRealm().get(i).realmGet$id();
                String editRules = programRealm.realmGet$elementRealm().get(i).realmGet$editRules();
                if (elementType != null && !elementType.equals("")) {
                    if (elementType.equals(JumpElement.class.getSimpleName())) {
                        JumpElement je = getJumpElement(realm, elementid);
                        if (isSecondHalf) {
                            je.setSecondHalf(true);
                        } else je.setSecondHalf(false);
                        elements.set(i, je);
                    } else if (elementType.equals(SecondHalfIndicatorElement.class.getSimpleName())) {
                        elements.set(i, new SecondHalfIndicatorElement());
                        isSecondHalf = true;
                    } else if (elementType.equals(SpinElement.class.getSimpleName())) {
                        elements.set(i, getSpinElement(realm, elementid));
                    } else if (elementType.equals(StepElement.class.getSimpleName())) {
                        elements.set(i, getStepElement(realm, elementid));
                    } else if (elementType.equals(LiftElement.class.getSimpleName())) {
                        elements.set(i, LiftElement.getElementFromDatabase(realm, elementid));
                    } else if (elementType.equals(DeathSpiralElement.class.getSimpleName())) {
                        elements.set(i, DeathSpiralElement.getElementFromDatabase(realm, elementid));
                    } else if (elementType.equals(TwistLiftElement.class.getSimpleName())) {
                        elements.set(i, TwistLiftElement.getElementFromDatabase(realm, elementid));
                    } else if (elementType.equals(ThrowElement.class.getSimpleName())) {
                        elements.set(i, ThrowElement.getElementFromDatabase(realm, elementid));
                    } else if (elementType.equals(PairSpinElement.class.getSimpleName())) {
                        elements.set(i, PairSpinElement.getElementFromDatabase(realm, elementid));
                    } else if (elementType.equals(StepSequenceCombo.class.getSimpleName())) {
                        elements.set(i, StepSequenceCombo.getElementFromDatabase(realm, elementid));
                    } else if (elementType.equals(StepSequence.class.getSimpleName())) {
                        elements.set(i, StepSequence.getElementFromDatabase(realm, elementid));
                    } else if (elementType.equals(TwizzlesSet.class.getSimpleName())) {
                        elements.set(i, TwizzlesSet.getElementFromDatabase(realm, elementid));
                    } else if (elementType.equals(Twizzles.class.getSimpleName())) {
                        elements.set(i, Twizzles.getElementFromDatabase(realm, elementid));
                    } else if (elementType.equals(PatternDance.class.getSimpleName())) {
                        elements.set(i, PatternDance.getElementFromDatabase(realm, elementid));
                    } else if (elementType.equals(DanceLiftElement.class.getSimpleName())) {
                        elements.set(i, DanceLiftElement.getElementFromDatabase(realm, elementid));
                    } else if (elementType.equals(DanceSpin.class.getSimpleName())) {
                        elements.set(i, DanceSpin.getElementFromDatabase(realm, elementid));
                    } else if (elementType.equals(ChoreoElement.class.getSimpleName())) {
                        elements.set(i, ChoreoElement.getElementFromDatabase(realm, elementid));
                    }
                    if (elements.get(i) != null)
                        elements.get(i).setEditRule(EditRule.ruleFactory(editRules));

                } else {
                    program.getBaseElements().set(i, null);
                }

            }
            program.setPcsScore(getPCS(programRealm));
            program.getPcsScore().setFactor(program.getFactor());
            program.updateSecondHalfJumpScore();
        }
        return program;
    }

    /**
     * Builds a detached PCS holding the five component totals and the interval flag of the
     * program's stored PCS row. The factor is not stored and is set by the caller afterwards.
     */
    private PCS getPCS(ProgramRealm pr) {
        PCS pcs = new PCS();
        pcs.setHasInterval(pr.realmGet$pcs().realmGet$hasInterval());
        pcs.setInterpretation(pr.realmGet$pcs().realmGet$interpretation());
        pcs.setTransitions(pr.realmGet$pcs().realmGet$transitions());
        pcs.setPerformance(pr.realmGet$pcs().realmGet$performance());
        pcs.setSkatingSkills(pr.realmGet$pcs().realmGet$skatingSkills());
        pcs.setComposition(pr.realmGet$pcs().realmGet$composition());
        return pcs;

    }

    /**
     * Returns null unless exactly one spin row has this id. Level, scale, position, the flags and
     * the per-judge GOE are copied into a new SpinElement. The stored GOE string goes through
     * GOEConverter.getElementGOE, the inverse of how element rows store it.
     */
    private SpinElement getSpinElement(Realm realm, String id) {
        SpinElement newSpin = null;
        RealmResults<SpinElementRealm> er = realm.where(SpinElementRealm.class).equalTo("id", id).findAll();
        if (er.size() == 1) {
            SpinElementRealm spinRealm = er.get(0);
            newSpin = new SpinElement();
            newSpin.setId(spinRealm.realmGet$id());
            newSpin.setLevel(spinRealm.realmGet$level());
            newSpin.setScale(spinRealm.realmGet$goe());
            // SpinPosition.valueOf throws if the stored position text is not a current constant.
            newSpin.setSpinPosition(SpinElement.SpinPosition.valueOf(spinRealm.realmGet$position()));
            newSpin.setSpinCombination(spinRealm.realmGet$isSpinCombination());
            newSpin.setChangeOfFoot(spinRealm.realmGet$isChangeOfFoot());
            newSpin.setFlying(spinRealm.realmGet$isFlying());
            newSpin.setInvalid(spinRealm.realmGet$isInvalid());
            newSpin.setV(spinRealm.realmGet$isV());
            newSpin.setElementGOE(GOEConverter.getElementGOE(spinRealm.realmGet$elementGOE()));
        }
        return newSpin;
    }

    /**
     * Same single-match rule as getSpinElement: the result is null for zero or several matching
     * rows. The choreo flag is restored through setChoreoSequence.
     */
    public StepElement getStepElement(Realm realm, String id) {
        StepElement newStepElement = null;
        RealmResults<StepElementRealm> er = realm.where(StepElementRealm.class).equalTo("id", id).findAll();
        if (er.size() == 1) {
            StepElementRealm stepElementRealm = er.get(0);
            newStepElement = new StepElement();
            newStepElement.setId(stepElementRealm.realmGet$id());
            newStepElement.setLevel(stepElementRealm.realmGet$level());
            newStepElement.setScale(stepElementRealm.realmGet$goe());
            newStepElement.setInvalid(stepElementRealm.realmGet$isInvalid());
            newStepElement.setChoreoSequence(stepElementRealm.realmGet$isChoreo());
            newStepElement.setElementGOE(GOEConverter.getElementGOE(stepElementRealm.realmGet$elementGOE()));

        }
        return newStepElement;

    }

    /**
     * Rebuilds a jump element, or a combination of jumps, from one JumpElementRealm row. It
     * returns null unless exactly one row has this id.
     */
    public JumpElement getJumpElement(Realm realm, String id) {
        JumpElement newJe = null;
        RealmResults<JumpElementRealm> er = realm.where(JumpElementRealm.class).equalTo("id", id).findAll();
        if (er.size() == 1) {
            JumpElementRealm jer = er.get(0);
            // The first stored jump goes to the constructor, so the row's jump list must not be
            // empty or get(0) will throw.
            newJe = new JumpElement(jer.realmGet$mJumps().get(0).getJump());
            newJe.setId(jer.realmGet$id());
            newJe.setScale(jer.realmGet$goe());
            newJe.setElementGOE(GOEConverter.getElementGOE(jer.realmGet$elementGOE()));

            // At most two further jumps are appended, in stored order. A row with three jumps
            // gives a three-jump combination, and a fourth stored jump would not be read.
            if (jer.realmGet$mJumps().size() >= 2) {
                newJe.addJump(jer.realmGet$mJumps().get(1).getJump());
            }
            if (jer.realmGet$mJumps().size() >= 3) {
                newJe.addJump(jer.realmGet$mJumps().get(2).getJump());
            }
        }
        return newJe;
    }

    /**
     * Writes a new SkaterRealm from the model. isDeleted is not set here, so it keeps the field's
     * default until deleteSkater flags it.
     */
    public void createSkater(final Skater skater) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                SkaterRealm sr = realm.createObject(SkaterRealm.class);
                sr.realmSet$firstName(skater.getFirstName());
                sr.realmSet$lastName(skater.getLastName());
                sr.realmSet$id(skater.getId());
                sr.realmSet$discipline(skater.getDiscipline().toString());
                sr.realmSet$affliation(skater.getAffliation());

            }
        });

    }

    /**
     * The team's own createTeamInDatabase does the writing; this method only supplies the write
     * transaction.
     */
    public void createTeam(final Team team) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
               team.createTeamInDatabase(realm);

            }
        });

    }

    /**
     * Rebuilds a Skater from the first row with this id, carrying over the soft-delete flag. It
     * returns null when no row matches.
     */
    public Skater getSkater(String skaterId) {

        SkaterRealm skaterRealm = mRealm.where(SkaterRealm.class).equalTo("id", skaterId).findFirst();
        if (skaterRealm != null) {
            Skater skater = new Skater(skaterRealm.realmGet$firstName(), skaterRealm.realmGet$lastName());
            skater.setId(skaterRealm.realmGet$id());
            skater.setDiscipline(Discipline.valueOf(skaterRealm.realmGet$discipline()));
            skater.setAffliation(skaterRealm.realmGet$affliation());
            skater.setDeleted(skaterRealm.realmGet$isDeleted());
            return skater;
        }
        return null;
    }

    /**
     * Same as getSkater(String) but queries the given Realm, for callers that work on an instance
     * other than mRealm.
     */
    public Skater getSkater(Realm realm, String skaterId) {

        SkaterRealm skaterRealm = realm.where(SkaterRealm.class).equalTo("id", skaterId).findFirst();
        if (skaterRealm != null) {
            Skater skater = new Skater(skaterRealm.realmGet$firstName(), skaterRealm.realmGet$lastName());
            skater.setId(skaterRealm.realmGet$id());
            skater.setDiscipline(Discipline.valueOf(skaterRealm.realmGet$discipline()));
            skater.setAffliation(skaterRealm.realmGet$affliation());
            skater.setDeleted(skaterRealm.realmGet$isDeleted());
            return skater;
        }
        return null;
    }


    /**
     * Thin wrappers around Team.getTeamFromDatabase that pick either the given Realm or the shared
     * mRealm.
     */
    public Team getTeam(Realm realm, String teamId) {
        return Team.getTeamFromDatabase(realm, teamId);

    }

    public Team getTeam(String teamId) {
        return Team.getTeamFromDatabase(mRealm, teamId);

    }

    /**
     * Returns every skater row of the discipline, soft-deleted ones included with their deleted
     * flag set. The list is unsorted; getSkatersByDiscipline is the sorted variant that drops
     * deleted skaters.
     */
    public List<Skater> getSkaterList(Discipline discipline) {
        RealmResults<SkaterRealm> sr = mRealm.where(SkaterRealm.class).equalTo("discipline", discipline.toString()).findAll();
        if (sr != null) {
            List<Skater> skaters = new ArrayList<>();
            for (int i = 0; i < sr.size(); i++) {
                SkaterRealm skaterRealm = sr.get(i);
                Skater skater = new Skater(skaterRealm.realmGet$firstName(), skaterRealm.realmGet$lastName());
                skater.setId(skaterRealm.realmGet$id());
                skater.setDiscipline(Discipline.valueOf(skaterRealm.realmGet$discipline()));
                skater.setAffliation(skaterRealm.realmGet$affliation());
                skater.setDeleted(skaterRealm.realmGet$isDeleted());
                skaters.add(skater);
            }
            return skaters;
        }
        return new ArrayList<>();
    }

    /**
     * Writes an event together with all its entries and both programs of each entry in one
     * transaction, so either all of it commits or none of it does. Entries refer to programs and
     * skaters by id strings, not by Realm links.
     */
    public void createEvent(final Event event) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                EventRealm er = realm.createObject(EventRealm.class);
                er.realmSet$name(event.getName());
                er.realmSet$discipline(event.getDiscipline().toString());
                er.realmSet$id(event.getId());
                er.realmSet$level(event.getLevel().toString());
                er.realmSet$season(event.getSeason().toString());
                er.realmSet$date(event.getDate());
                er.realmSet$noOfJudges(event.getNoOfJudges());
                // Each entry row points back to its event row and is also appended to the event's
                // entries list. getEvent walks that list, while getEventEntries uses the back
                // link.
                for (int i = 0; i < event.getEntries().size(); i++) {
                    EventEntry entry = event.getEntries().get(i);
                    EventEntryRealm entryRealm = realm.createObject(EventEntryRealm.class);
                    entryRealm.realmSet$event(er);
                    entryRealm.realmSet$shortProgram(entry.getShortProgram().getId());
                    entryRealm.realmSet$freeSkate(entry.getFreeSkate().getId());
                    entryRealm.realmSet$id(entry.getId());
                    entryRealm.realmSet$skater(entry.getSkater().getId());
                    // createProgram runs inside this same transaction, which it needs because it
                    // creates objects without opening one itself.
                    createProgram(entry.getShortProgram(), realm);
                    createProgram(entry.getFreeSkate(), realm);
                    er.realmGet$entries().add(entryRealm);
                }
            }
        });

    }

    /**
     * Wraps removeEntryRealm in a write transaction, so the entry's programs, their element rows
     * and the entry row are removed together.
     */
    public void removeEntryFromEvent(final EventEntry eventEntry) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                removeEntryRealm(eventEntry, realm);
            }
        });

    }

    /**
     * Deletes the entry's two program trees first, then every entry row with this id. Deleting the
     * entry rows also drops them from their event's entries list.
     */
    private void removeEntryRealm(EventEntry eventEntry, Realm realm) {
        RealmResults<EventEntryRealm> entries = mRealm.where(EventEntryRealm.class).equalTo("id", eventEntry.getId()).findAll();
        deleteProgram(realm, eventEntry.getShortProgram());
        deleteProgram(realm, eventEntry.getFreeSkate());
        entries.deleteAllFromRealm();
    }

    /**
     * Adds one entry and its two program skeletons to an already stored event. If no event row has
     * this id, nothing is written and no error is raised.
     */
    public void addEntryToEvent(final Event event, final EventEntry eventEntry) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                EventRealm er = mRealm.where(EventRealm.class).equalTo("id", event.getId()).findFirst();
                if (er != null) {
                    EventEntryRealm entryRealm = mRealm.createObject(EventEntryRealm.class);
                    entryRealm.realmSet$event(er);
                    entryRealm.realmSet$shortProgram(eventEntry.getShortProgram().getId());
                    entryRealm.realmSet$freeSkate(eventEntry.getFreeSkate().getId());
                    entryRealm.realmSet$id(eventEntry.getId());
                    entryRealm.realmSet$skater(eventEntry.getSkater().getId());
                    createProgram(eventEntry.getShortProgram(), realm);
                    createProgram(eventEntry.getFreeSkate(), realm);
                    er.realmGet$entries().add(entryRealm);
                }
            }
        });
    }

    /**
     * Converts the stored per-judge GOE of every element in both programs of each entry to a new
     * judge count. Entries come from the passed Event object, so only programs of entries it holds
     * are converted.
     */
    public void changeNoOfJudgesInGOE(final Event event, final int to) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (EventEntry entry : event.getEntries()) {
                    ProgramRealm shortProgramRealm = realm.where(ProgramRealm.class).equalTo("id", entry.getShortProgram().getId()).findFirst();
                    ProgramRealm freeSkateRealm = realm.where(ProgramRealm.class).equalTo("id", entry.getFreeSkate().getId()).findFirst();

                    for (ElementRealm elementRealm : shortProgramRealm.realmGet$elementRealm()) {
                        changeNoOfJudgesInElementRealm(realm, elementRealm, to);
                    }
                    for (ElementRealm elementRealm : freeSkateRealm.realmGet$elementRealm()) {
                        changeNoOfJudgesInElementRealm(realm, elementRealm, to);
                    }
                }
            }
        });
    }

    /**
     * Picks the element table by the placeholder's type name and rewrites that row's GOE string
     * with GOEConverter.convertNoOfJudges. Empty placeholders and the second-half marker match no
     * branch and are skipped. A placeholder whose element row is missing would make findFirst
     * return null.
     */
    private void changeNoOfJudgesInElementRealm(Realm realm, ElementRealm elementRealm, int to) {
        if (elementRealm.realmGet$type().equals(JumpElement.class.getSimpleName())) {
            JumpElementRealm row = realm.where(JumpElementRealm.class).equalTo("id", elementRealm.realmGet$id()).findFirst();
            row.realmSet$elementGOE(GOEConverter.convertNoOfJudges(row.realmGet$elementGOE(), to));


        } else if (elementRealm.realmGet$type().equals(SpinElement.class.getSimpleName())) {

            SpinElementRealm row = realm.where(SpinElementRealm.class).equalTo("id", elementRealm.realmGet$id()).findFirst();
            row.realmSet$elementGOE(GOEConverter.convertNoOfJudges(row.realmGet$elementGOE(), to));

        } else if (elementRealm.realmGet$type().equals(StepElement.class.getSimpleName())) {

            StepElementRealm row = realm.where(StepElementRealm.class).equalTo("id", elementRealm.realmGet$id()).findFirst();
            row.realmSet$elementGOE(GOEConverter.convertNoOfJudges(row.realmGet$elementGOE(), to));

        } else if (elementRealm.realmGet$type().equals(LiftElement.class.getSimpleName())) {

            LiftElementRealm row = realm.where(LiftElementRealm.class).equalTo("id", elementRealm.realmGet$id()).findFirst();
            row.realmSet$elementGOE(GOEConverter.convertNoOfJudges(row.realmGet$elementGOE(), to));

        } else if (elementRealm.realmGet$type().equals(TwistLiftElement.class.getSimpleName())) {

            TwistLiftRealm row = realm.where(TwistLiftRealm.class).equalTo("id", elementRealm.realmGet$id()).findFirst();
            row.realmSet$elementGOE(GOEConverter.convertNoOfJudges(row.realmGet$elementGOE(), to));

        } else if (elementRealm.realmGet$type().equals(ThrowElement.class.getSimpleName())) {

            ThrowJumpRealm row = realm.where(ThrowJumpRealm.class).equalTo("id", elementRealm.realmGet$id()).findFirst();
            row.realmSet$elementGOE(GOEConverter.convertNoOfJudges(row.realmGet$elementGOE(), to));

        } else if (elementRealm.realmGet$type().equals(PairSpinElement.class.getSimpleName())) {

            PairSpinRealm row = realm.where(PairSpinRealm.class).equalTo("id", elementRealm.realmGet$id()).findFirst();
            row.realmSet$elementGOE(GOEConverter.convertNoOfJudges(row.realmGet$elementGOE(), to));

        } else if (elementRealm.realmGet$type().equals(DeathSpiralElement.class.getSimpleName())) {

            DeathSpiralRealm row = realm.where(DeathSpiralRealm.class).equalTo("id", elementRealm.realmGet$id()).findFirst();
            row.realmSet$elementGOE(GOEConverter.convertNoOfJudges(row.realmGet$elementGOE(), to));

        } else if (elementRealm.realmGet$type().equals(StepSequenceCombo.class.getSimpleName())) {

            StepSequenceComboRealm row = realm.where(StepSequenceComboRealm.class).equalTo("id", elementRealm.realmGet$id()).findFirst();
            row.realmSet$elementGOE(GOEConverter.convertNoOfJudges(row.realmGet$elementGOE(), to));

        } else if (elementRealm.realmGet$type().equals(StepSequence.class.getSimpleName())) {

            StepSequenceRealm row = realm.where(StepSequenceRealm.class).equalTo("id", elementRealm.realmGet$id()).findFirst();
            row.realmSet$elementGOE(GOEConverter.convertNoOfJudges(row.realmGet$elementGOE(), to));

        } else if (elementRealm.realmGet$type().equals(TwizzlesSet.class.getSimpleName())) {

            TwizzlesSetRealm row = realm.where(TwizzlesSetRealm.class).equalTo("id", elementRealm.realmGet$id()).findFirst();
            row.realmSet$elementGOE(GOEConverter.convertNoOfJudges(row.realmGet$elementGOE(), to));

        } else if (elementRealm.realmGet$type().equals(Twizzles.class.getSimpleName())) {

            TwizzlesRealm row = realm.where(TwizzlesRealm.class).equalTo("id", elementRealm.realmGet$id()).findFirst();
            row.realmSet$elementGOE(GOEConverter.convertNoOfJudges(row.realmGet$elementGOE(), to));

        } else if (elementRealm.realmGet$type().equals(PatternDance.class.getSimpleName())) {

            PatternDanceRealm row = realm.where(PatternDanceRealm.class).equalTo("id", elementRealm.realmGet$id()).findFirst();
            row.realmSet$elementGOE(GOEConverter.convertNoOfJudges(row.realmGet$elementGOE(), to));

        } else if (elementRealm.realmGet$type().equals(DanceLiftElement.class.getSimpleName())) {
            DanceLiftElementRealm row = realm.where(DanceLiftElementRealm.class).equalTo("id", elementRealm.realmGet$id()).findFirst();
            row.realmSet$elementGOE(GOEConverter.convertNoOfJudges(row.realmGet$elementGOE(), to));

        } else if (elementRealm.realmGet$type().equals(DanceSpin.class.getSimpleName())) {

            DanceSpinRealm row = realm.where(DanceSpinRealm.class).equalTo("id", elementRealm.realmGet$id()).findFirst();
            row.realmSet$elementGOE(GOEConverter.convertNoOfJudges(row.realmGet$elementGOE(), to));

        } else if (elementRealm.realmGet$type().equals(ChoreoElement.class.getSimpleName())) {

            ChoreoRealm row = realm.where(ChoreoRealm.class).equalTo("id", elementRealm.realmGet$id()).findFirst();
            row.realmSet$elementGOE(GOEConverter.convertNoOfJudges(row.realmGet$elementGOE(), to));

        }
    }

    /**
     * PCS counterpart of changeNoOfJudgesInGOE: it converts the five per-judge segment strings of
     * both programs of every entry in the passed event.
     */
    public void changeNoOfJudgesInPCS(final Event event, final int to) {
        mRealm.executeTransaction((new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (EventEntry entry : event.getEntries()) {
                    ProgramRealm shortProgramRealm = realm.where(ProgramRealm.class).equalTo("id", entry.getShortProgram().getId()).findFirst();
                    ProgramRealm freeSkateRealm = realm.where(ProgramRealm.class).equalTo("id", entry.getFreeSkate().getId()).findFirst();
                    changeNoOfJudges(shortProgramRealm.realmGet$pcs(), to);
                    changeNoOfJudges(freeSkateRealm.realmGet$pcs(), to);
                }

            }
        }));
    }

    /**
     * Each component segment is converted on its own with PCSSegmentGenerator.convertNoOfJudges.
     * The summed component scores are left untouched.
     */
    private void changeNoOfJudges(PCSRealm pcsRealm, int to) {
        pcsRealm.realmSet$skatingSkillSegment(PCSSegmentGenerator.convertNoOfJudges(pcsRealm.realmGet$skatingSkillSegment(), to));
        pcsRealm.realmSet$transitionsSegment(PCSSegmentGenerator.convertNoOfJudges(pcsRealm.realmGet$transitionsSegment(), to));
        pcsRealm.realmSet$compositionSegment(PCSSegmentGenerator.convertNoOfJudges(pcsRealm.realmGet$compositionSegment(), to));
        pcsRealm.realmSet$performanceSegment(PCSSegmentGenerator.convertNoOfJudges(pcsRealm.realmGet$performanceSegment(), to));
        pcsRealm.realmSet$interpretationSegment(PCSSegmentGenerator.convertNoOfJudges(pcsRealm.realmGet$interpretationSegment(), to));
    }

    /**
     * Removes one program with everything it owns. It does nothing if no row has this id. It opens
     * no transaction, so it relies on the caller's.
     */
    private void deleteProgram(Realm realm, Program program) {
        ProgramRealm programRealm = realm.where(ProgramRealm.class).equalTo("id", program.getId()).findFirst();
        if (programRealm != null) {
            // Element rows must be deleted while the placeholders still exist, because
            // deleteElement reads each placeholder's type and id to find the row.
            for (ElementRealm element : programRealm.realmGet$elementRealm()) {
                deleteElement(realm, element);
            }

            // Only after the referenced rows are gone are the placeholders, the PCS row and the
            // program row deleted.
            programRealm.realmGet$elementRealm().deleteAllFromRealm();
            programRealm.realmGet$pcs().deleteFromRealm();
            programRealm.deleteFromRealm();
        }


    }

    /**
     * Deletes the element row that a placeholder points to, chosen by type name. Empty
     * placeholders and the second-half marker match no branch, so nothing is deleted for them.
     */
    private void deleteElement(Realm realm, ElementRealm element) {
        if (element.realmGet$type().equals(JumpElement.class.getSimpleName())) {
            JumpElementRealm row = realm.where(JumpElementRealm.class).equalTo("id", element.realmGet$id()).findFirst();
            // Composite rows have their child rows deleted before the parent row. Once the parent
            // is gone its links can no longer be followed, and the children would stay behind in
            // their tables. The same applies to step sequence combos, twizzle sets and dance lifts
            // below.
            row.realmGet$mJumps().deleteAllFromRealm();
            row.deleteFromRealm();
        } else if (element.realmGet$type().equals(SpinElement.class.getSimpleName())) {
            SpinElementRealm spin = realm.where(SpinElementRealm.class).equalTo("id", element.realmGet$id()).findFirst();
            spin.deleteFromRealm();
        } else if (element.realmGet$type().equals(StepElement.class.getSimpleName())) {
            StepElementRealm step = realm.where(StepElementRealm.class).equalTo("id", element.realmGet$id()).findFirst();
            step.deleteFromRealm();
        } else if (element.realmGet$type().equals(LiftElement.class.getSimpleName())) {
            LiftElementRealm lift = realm.where(LiftElementRealm.class).equalTo("id", element.realmGet$id()).findFirst();
            lift.deleteFromRealm();
        } else if (element.realmGet$type().equals(TwistLiftElement.class.getSimpleName())) {
            TwistLiftRealm twistLift = realm.where(TwistLiftRealm.class).equalTo("id", element.realmGet$id()).findFirst();
            twistLift.deleteFromRealm();
        } else if (element.realmGet$type().equals(ThrowElement.class.getSimpleName())) {
            ThrowJumpRealm tj = realm.where(ThrowJumpRealm.class).equalTo("id", element.realmGet$id()).findFirst();
            tj.deleteFromRealm();
        } else if (element.realmGet$type().equals(PairSpinElement.class.getSimpleName())) {
            PairSpinRealm ps = realm.where(PairSpinRealm.class).equalTo("id", element.realmGet$id()).findFirst();
            ps.deleteFromRealm();
        } else if (element.realmGet$type().equals(DeathSpiralElement.class.getSimpleName())) {
            DeathSpiralRealm ds = realm.where(DeathSpiralRealm.class).equalTo("id", element.realmGet$id()).findFirst();
            ds.deleteFromRealm();
        } else if (element.realmGet$type().equals(StepSequenceCombo.class.getSimpleName())) {
            StepSequenceComboRealm sc = realm.where(StepSequenceComboRealm.class).equalTo("id", element.realmGet$id()).findFirst();
            sc.realmGet$maleStepSequence().deleteFromRealm();
            sc.realmGet$femaleStepSequence().deleteFromRealm();
            sc.deleteFromRealm();
        } else if (element.realmGet$type().equals(StepSequence.class.getSimpleName())) {
            StepSequenceRealm s = realm.where(StepSequenceRealm.class).equalTo("id", element.realmGet$id()).findFirst();
            s.deleteFromRealm();
        } else if (element.realmGet$type().equals(TwizzlesSet.class.getSimpleName())) {
            TwizzlesSetRealm t = realm.where(TwizzlesSetRealm.class).equalTo("id", element.realmGet$id()).findFirst();
            t.realmGet$maleTwizzles().deleteFromRealm();
            t.realmGet$femaleTwizzles().deleteFromRealm();
            t.deleteFromRealm();
        } else if (element.realmGet$type().equals(Twizzles.class.getSimpleName())) {
            TwizzlesRealm t = realm.where(TwizzlesRealm.class).equalTo("id", element.realmGet$id()).findFirst();
            t.deleteFromRealm();
        } else if (element.realmGet$type().equals(PatternDance.class.getSimpleName())) {
            PatternDanceRealm p = realm.where(PatternDanceRealm.class).equalTo("id", element.realmGet$id()).findFirst();
            p.deleteFromRealm();
        } else if (element.realmGet$type().equals(DanceLiftElement.class.getSimpleName())) {
            DanceLiftElementRealm d = realm.where(DanceLiftElementRealm.class).equalTo("id", element.realmGet$id()).findFirst();
            d.realmGet$mLifts().deleteAllFromRealm();
            d.deleteFromRealm();
        } else if (element.realmGet$type().equals(DanceSpin.class.getSimpleName())) {
            DanceSpinRealm d = realm.where(DanceSpinRealm.class).equalTo("id", element.realmGet$id()).findFirst();
            d.deleteFromRealm();
        } else if (element.realmGet$type().equals(ChoreoElement.class.getSimpleName())) {
            ChoreoRealm ch = realm.where(ChoreoRealm.class).equalTo("id", element.realmGet$id()).findFirst();
            ch.deleteFromRealm();
        }

    }


    /**
     * Rebuilds an Event with all its entries through mRealm and returns null when no row has this
     * id. Each entry gets its skater or team and both programs, each loaded separately with
     * getProgram.
     */
    public Event getEvent(String id) {
        Event event = null;
        EventRealm eventRealm = mRealm.where(EventRealm.class).equalTo("id", id).findFirst();
        if (eventRealm != null) {
            Discipline discipline = Discipline.valueOf(eventRealm.realmGet$discipline());
            Level level = Level.valueOf(eventRealm.realmGet$level());
            String name = eventRealm.realmGet$name();
            final Season season = Season.valueOf(eventRealm.realmGet$season());
            Date date = eventRealm.realmGet$date();
            int noOfJudges = eventRealm.realmGet$noOfJudges();
            // Events stored without a date get July 1 of the season's starting year
            if (date == null) {
                // Only year, month and day are set on a Calendar taken at the current moment, so
                // the stored date keeps the current hour, minute, second and millisecond.
                Calendar calendar = Calendar.getInstance();
                calendar.set(season.getStartingYear(), Calendar.JULY, 1);
                date = calendar.getTime();
                final Date finalDate = date;
                // The default date is written back so later reads find a stored date. Realm does
                // not allow a second write transaction on the same instance while one is open, so
                // getEvent must not be called from inside one on mRealm when the date is missing.
                mRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        eventRealm.realmSet$date(finalDate);
                    }
                });
            }
            event = new Event(name, discipline, level, season, date, noOfJudges);
            event.setId(eventRealm.realmGet$id());
            for (int i = 0; i < eventRealm.realmGet$entries().size(); i++) {
                EventEntryRealm eventEntryRealm = eventRealm.realmGet$entries().get(i);
                BaseSkater skater = null;
                // Singles disciplines resolve the entry's id as a Skater and pairs or ice dance
                // resolve it as a Team. Any other discipline leaves the skater null.
                if (discipline == Discipline.MEN || discipline == Discipline.LADIES) {
                    skater = getSkater(eventEntryRealm.realmGet$skater());
                } else if (discipline == Discipline.PAIRS || discipline == Discipline.ICE_DANCE) {
                    skater = getTeam(mRealm, eventEntryRealm.realmGet$skater());
                }
                // The casts rely on the entry's stored ids pointing at a program whose type string
                // is ShortProgram and FreeSkate respectively, as createEvent and addEntryToEvent
                // store them.
                ShortProgram shortProgram = (ShortProgram) getProgram(eventEntryRealm.realmGet$shortProgram());
                FreeSkate freeSkate = (FreeSkate) getProgram(eventEntryRealm.realmGet$freeSkate());
                EventEntry eventEntry = new EventEntry(skater, event);
                eventEntry.setId(eventEntryRealm.realmGet$id());
                eventEntry.setShortProgram(shortProgram);
                eventEntry.setFreeSkate(freeSkate);
                event.getEntries().add(eventEntry);

            }
        }
        return event;

    }

    /**
     * Same as getEvent(String) but every lookup, and the default-date write, goes through the
     * given Realm. getGroupedEvents depends on this to stay on its own instance.
     */
    public Event getEvent(Realm realm, String id) {
        Event event = null;
        EventRealm eventRealm = realm.where(EventRealm.class).equalTo("id", id).findFirst();
        if (eventRealm != null) {
            Discipline discipline = Discipline.valueOf(eventRealm.realmGet$discipline());
            Level level = Level.valueOf(eventRealm.realmGet$level());
            String name = eventRealm.realmGet$name();
            final Season season = Season.valueOf(eventRealm.realmGet$season());
            Date date = eventRealm.realmGet$date();
            int noOfJudges = eventRealm.realmGet$noOfJudges();
            // Events stored without a date get July 1 of the season's starting year
            if (date == null) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(season.getStartingYear(), Calendar.JULY, 1);
                date = calendar.getTime();
                final Date finalDate = date;
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        eventRealm.realmSet$date(finalDate);
                    }
                });
            }
            event = new Event(name, discipline, level, season, date, noOfJudges);
            event.setId(eventRealm.realmGet$id());
            for (int i = 0; i < eventRealm.realmGet$entries().size(); i++) {
                EventEntryRealm eventEntryRealm = eventRealm.realmGet$entries().get(i);
                BaseSkater skater = null;
                if (discipline == Discipline.MEN || discipline == Discipline.LADIES) {
                    skater = getSkater(realm, eventEntryRealm.realmGet$skater());
                } else if (discipline == Discipline.PAIRS || discipline == Discipline.ICE_DANCE) {
                    skater = getTeam(realm, eventEntryRealm.realmGet$skater());
                }
                ShortProgram shortProgram = (ShortProgram) getProgram(realm, eventEntryRealm.realmGet$shortProgram());
                FreeSkate freeSkate = (FreeSkate) getProgram(realm, eventEntryRealm.realmGet$freeSkate());
                EventEntry eventEntry = new EventEntry(skater, event);
                eventEntry.setId(eventEntryRealm.realmGet$id());
                eventEntry.setShortProgram(shortProgram);
                eventEntry.setFreeSkate(freeSkate);
                event.getEntries().add(eventEntry);

            }
        }
        return event;

    }

    /**
     * Loads each event row's id and then rebuilds the whole event through getEvent, so the cost
     * grows with the number of entries as well as events.
     */
    public List<Event> getAllEvents() {
        RealmResults<EventRealm> eventRealm = mRealm.where(EventRealm.class).findAll();
        List<Event> events = new ArrayList<>();
        if (eventRealm != null) {
            for (EventRealm er : eventRealm) {
                Event e = getEvent(er.realmGet$id());
                events.add(e);
            }

        }
        return events;
    }

    /**
     * Returns every skater whose discipline text is not PAIRS, sorted by first name ascending,
     * soft-deleted skaters included.
     */
    public List<Skater> getAllSkaters() {
        RealmResults<SkaterRealm> skaterRealm = mRealm.where(SkaterRealm.class).notEqualTo("discipline", "PAIRS").sort("firstName", Sort.ASCENDING).findAll();
        List<Skater> skaters = new ArrayList<>();
        if (skaterRealm != null) {
            for (SkaterRealm sr : skaterRealm) {
                Skater s = getSkater(sr.realmGet$id());
                skaters.add(s);
            }

        }
        return skaters;
    }

    /**
     * The sort defaults to date, newest first. EVENT_SORT_NAME switches to name ascending and
     * EVENT_SORT_LEAST_RECENT to date ascending. Any other value keeps date descending.
     */
    public List<Event> getEventsByDiscipline(Discipline discipline, int order, RealmChangeListener<RealmResults<EventRealm>> listener) {
        Sort sort = Sort.DESCENDING;
        String sortField = "date";
        if (order == EventListFragment.EVENT_SORT_NAME) {
            sort = Sort.ASCENDING;
            sortField = "name";
        } else if (order == EventListFragment.EVENT_SORT_LEAST_RECENT) {
            sort = Sort.ASCENDING;
        }
        RealmResults<EventRealm> eventRealmResults = mRealm.where(EventRealm.class).equalTo("discipline", discipline.toString()).sort(sortField, sort).findAll();
        // The listener is attached to the live query results, while the returned list holds
        // detached model objects. Later database changes reach the caller only through the
        // listener.
        eventRealmResults.addChangeListener(listener);
        List<Event> events = new ArrayList<>();
        if (eventRealmResults != null) {
            for (EventRealm er : eventRealmResults) {
                Event e = getEvent(er.realmGet$id());
                events.add(e);
            }

        }
        return events;
    }

    /**
     * Emits all events grouped by discipline, sorted the same way as getEventsByDiscipline. The
     * work runs when the Single is subscribed, on whatever thread the subscriber chooses.
     */
    public Single<Map<Discipline, List<Event>>> getGroupedEvents(final int eventSortType) {
        return Single.create(new SingleOnSubscribe<Map<Discipline, List<Event>>>() {
            @Override
            public void subscribe(SingleEmitter<Map<Discipline, List<Event>>> e) throws Exception {
                // A fresh instance is opened from the shared configuration because mRealm cannot
                // be used from a different thread than the one that opened it.
                Realm realm = Realm.getInstance(configuration);
                Sort sort = Sort.DESCENDING;
                String sortField = "date";
                if (eventSortType == EventListFragment.EVENT_SORT_NAME) {
                    sort = Sort.ASCENDING;
                    sortField = "name";
                } else if (eventSortType == EventListFragment.EVENT_SORT_LEAST_RECENT) {
                    sort = Sort.ASCENDING;
                }
                RealmResults<EventRealm> mensEvents = realm.where(EventRealm.class).equalTo("discipline", Discipline.MEN.toString()).sort(sortField, sort).findAll();
                RealmResults<EventRealm> ladiesEvents = realm.where(EventRealm.class).equalTo("discipline", Discipline.LADIES.toString()).sort(sortField, sort).findAll();
                RealmResults<EventRealm> pairsEvents = realm.where(EventRealm.class).equalTo("discipline", Discipline.PAIRS.toString()).sort(sortField, sort).findAll();
                RealmResults<EventRealm> danceEvents = realm.where(EventRealm.class).equalTo("discipline", Discipline.ICE_DANCE.toString()).sort(sortField, sort).findAll();
                // Every one of the four disciplines gets a key with an empty list first, so
                // consumers can read any discipline without checking for a missing key.
                Map<Discipline, List<Event>> eventMap = new HashMap<>();
                eventMap.put(Discipline.MEN, new ArrayList<Event>());
                eventMap.put(Discipline.LADIES, new ArrayList<Event>());
                eventMap.put(Discipline.PAIRS, new ArrayList<Event>());
                eventMap.put(Discipline.ICE_DANCE, new ArrayList<Event>());
                if (mensEvents != null) {
                    eventMap.put(Discipline.MEN, getEventsFromEventRealm(realm, mensEvents));
                }
                if (ladiesEvents != null) {
                    eventMap.put(Discipline.LADIES, getEventsFromEventRealm(realm, ladiesEvents));
                }
                if (pairsEvents != null) {
                    eventMap.put(Discipline.PAIRS, getEventsFromEventRealm(realm, pairsEvents));
                }
                if (danceEvents != null) {
                    eventMap.put(Discipline.ICE_DANCE, getEventsFromEventRealm(realm, danceEvents));
                }
                // The map holds detached model objects built before this point, so closing the
                // instance after emitting does not invalidate what the subscriber received.
                e.onSuccess(eventMap);
                realm.close();
            }
        });

    }

    /**
     * Converts each result row to a full Event on the given Realm, keeping the query's sort order.
     */
    private List<Event> getEventsFromEventRealm(Realm realm, RealmResults<EventRealm> eventsRealm) {
        List<Event> events = new ArrayList<>();
        for (EventRealm er : eventsRealm) {
            Event e = getEvent(realm, er.realmGet$id());
            events.add(e);
        }
        return events;
    }

    /**
     * Returns only skaters not flagged as deleted, sorted by first name ascending, each rebuilt
     * through getSkater by id.
     */
    public List<BaseSkater> getSkatersByDiscipline(Discipline discipline) {
        RealmResults<SkaterRealm> skaterRealm = mRealm.where(SkaterRealm.class).equalTo("discipline", discipline.toString()).sort("firstName", Sort.ASCENDING).findAll();
        List<BaseSkater> skaters = new ArrayList<>();
        if (skaterRealm != null) {
            for (SkaterRealm sr : skaterRealm) {
                if (!sr.realmGet$isDeleted()) {
                    Skater s = getSkater(sr.realmGet$id());
                    skaters.add(s);
                }
            }

        }
        return skaters;
    }

    /**
     * Loads every team of the discipline in query order. Teams flagged as deleted are included
     * only when withDeleted is true; all others are always included.
     */
    public List<BaseSkater> getTeamsByDiscipline(Discipline discipline, boolean withDeleted) {
        RealmResults<TeamRealm> teamsRealm = mRealm.where(TeamRealm.class).equalTo("discipline",discipline.toString()).findAll();
        List<BaseSkater> baseSkaters = new ArrayList<>();
        if (teamsRealm != null) {
            for (TeamRealm tr : teamsRealm) {
                Team t = Team.getTeamFromDatabase(mRealm,tr.realmGet$id());
                if (tr.realmGet$isDeleted()) {
                    if (withDeleted)
                        baseSkaters.add(t);
                }
                else baseSkaters.add(t);
            }

        }
        return baseSkaters;

    }

    /**
     * Only first name, last name and affiliation are updated. Id, discipline and the deleted flag
     * keep their stored values, and nothing happens if no row has this id.
     */
    public void updateSkater(final Skater skater) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                SkaterRealm skaterRealm = mRealm.where(SkaterRealm.class).equalTo("id", skater.getId()).findFirst();
                if (skaterRealm != null) {
                    skaterRealm.realmSet$firstName(skater.getFirstName());
                    skaterRealm.realmSet$lastName(skater.getLastName());
                    skaterRealm.realmSet$affliation(skater.getAffliation());
                }

            }
        });
    }

    /**
     * Team.updateTeamInDatabase does the writing; this method only supplies the transaction.
     */
    public void updateTeam(final Team team) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                team.updateTeamInDatabase(realm);
            }
        });
    }

    /**
     * Updates name, date and judge count only. Discipline, level, season and entries are
     * unchanged, and the stored GOE and PCS data are converted by changeNoOfJudgesInGOE and
     * changeNoOfJudgesInPCS, not here.
     */
    public void updateEvent(final Event event) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                EventRealm eventRealm = mRealm.where(EventRealm.class).equalTo("id", event.getId()).findFirst();
                if (eventRealm != null) {
                    eventRealm.realmSet$name(event.getName());
                    eventRealm.realmSet$date(event.getDate());
                    eventRealm.realmSet$noOfJudges(event.getNoOfJudges());
                }
            }
        });
    }

    /**
     * Soft delete: the team row stays and only its flag is set, so entries that still hold its id
     * keep resolving. It returns false when no row has this id.
     */
    public boolean deleteTeam(final Team team) {
        final TeamRealm teamRealm = mRealm.where(TeamRealm.class).equalTo("id", team.getId()).findFirst();
        if (teamRealm != null) {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    teamRealm.realmSet$isDeleted(true);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Soft delete like deleteTeam. Returns true when a row was found and flagged, and false when
     * no skater row has this id.
     */
    public boolean deleteSkater(final Skater skater) {
        final SkaterRealm skaterRealm = mRealm.where(SkaterRealm.class).equalTo("id", skater.getId()).findFirst();
        if (skaterRealm != null) {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    skaterRealm.realmSet$isDeleted(true);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Hard delete: the event row and its entries, programs and element rows are removed in one
     * transaction. Entries are taken from the passed Event object, so its entry list must match
     * what is stored for all of them to go.
     */
    public void deleteEvent(final Event event) {
        final EventRealm eventRealm = mRealm.where(EventRealm.class).equalTo("id", event.getId()).findFirst();
        if (eventRealm != null) {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (EventEntry eventEntry : event.getEntries()) {
                        removeEntryRealm(eventEntry, realm);
                    }
                    eventRealm.deleteFromRealm();
                }
            });
        }

    }

    /**
     * Finds every entry whose stored skater id matches, skater or team alike, and rebuilds each
     * one with its full event and both programs. The passed object is used as the entry's skater
     * instead of being reloaded from storage.
     */
    public List<EventEntry> getEventEntries(BaseSkater baseSkater) {
        List<EventEntry> entries = new ArrayList<>();
        RealmResults<EventEntryRealm> entryRealms = mRealm.where(EventEntryRealm.class).equalTo("skater", baseSkater.getId()).findAll();
        for (EventEntryRealm eventEntry : entryRealms) {
            Event event = getEvent(eventEntry.realmGet$event().realmGet$id());
            EventEntry entry = new EventEntry(baseSkater, event);
            entry.setFreeSkate((FreeSkate) getProgram(eventEntry.realmGet$freeSkate()));
            entry.setShortProgram((ShortProgram) getProgram(eventEntry.realmGet$shortProgram()));
            entry.setId(eventEntry.realmGet$id());
            entries.add(entry);
        }
        return entries;
    }
}
