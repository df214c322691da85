/*
 * Defines the ice dance required-element buttons for one set of season rules, decides which of
 * them can still be pressed, and decides what each press creates. The four initialize methods fill
 * the inherited element list with ElementView entries for senior and junior short and free
 * programs, each keyed by one of the tag strings below. For a given view, isButtonEnabled reads
 * its tag and scans the program's current base elements to decide whether that requirement is
 * already filled. onItemClicked uses the same tag to build a new, preset element and open the
 * matching editor fragment in ADD mode. The tags are the only link between these stages: a listed
 * tag with no branch in isButtonEnabled stays enabled, and one with no branch in onItemClicked
 * opens nothing.
 */
package com.aldenix.figureskatingjudge.rules.requiredelementrules;

import android.app.Activity;
import android.view.View;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.analytics.AnalyticsEvent;
import com.aldenix.figureskatingjudge.analytics.AnalyticsManager;
import com.aldenix.figureskatingjudge.fragment.ChoreoEditorFragment;
import com.aldenix.figureskatingjudge.fragment.DanceLiftEditorFragment;
import com.aldenix.figureskatingjudge.fragment.DanceSpinEditorFragment;
import com.aldenix.figureskatingjudge.fragment.PatternDanceEditorFragment;
import com.aldenix.figureskatingjudge.fragment.StepSequenceEditorFragment;
import com.aldenix.figureskatingjudge.fragment.TwizzlesEditorFragment;
import com.aldenix.figureskatingjudge.helper.ChoreoElementHelper;
import com.aldenix.figureskatingjudge.helper.DanceLiftElementHelper;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.ChoreoElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceLiftElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceSpin;
import com.aldenix.figureskatingjudge.model.element.ice.dance.PatternDance;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequence;
import com.aldenix.figureskatingjudge.model.element.ice.dance.StepSequenceCombo;
import com.aldenix.figureskatingjudge.model.element.ice.dance.Twizzles;
import com.aldenix.figureskatingjudge.model.element.ice.dance.TwizzlesSet;
import com.aldenix.figureskatingjudge.model.program.Program;
import com.aldenix.figureskatingjudge.rules.editrules.ChoreoElementRule;
import com.aldenix.figureskatingjudge.rules.editrules.DanceLiftEditRules;
import com.aldenix.figureskatingjudge.rules.editrules.StepSequenceEditRules;

import java.util.Objects;

public class IceDanceElement1819 extends ElementRequirements {
  /**
   * Tag strings tie each ElementView to its branch in isButtonEnabled and onItemClicked, and the
   * sp. and fs. prefixes group them by short and free program. No two tags may share a value,
   * because the first matching branch in each method wins.
   */
  private final String TAG_STEP_SEQUENCE_SP = "sp.step.sequence.sp";
  private final String TAG_SEQ_TWIZZLES_SP = "sp.sequential.twizzles";
  private final String TAG_SHORT_LIFT_SP = "sp.short.lift";
  private final String TAG_TANGO_ROMANTICA_1 = "sp.romantica.tango1";
  private final String TAG_TANGO_ROMANTICA_2 = "sp.romantica.tango2";
  private final String TAG_STEP_SEQUENCE_IN_HOLD = "fs.step.sequence.in.hold";
  private final String TAG_STEP_SEQUENCE_ONE_FOOT = "fs.step.sequence.one.foot";
  private final String TAG_SYN_TWIZZLES_FS = "fs.synchronized.twizzles";
  /**
   * These two no-character choreo tags and the character step sequence tag appear only in the
   * senior free program list. The junior list uses the plain choreo A and B tags instead.
   */
  private final String TAG_CHOREOGRAPHIC_ELEMENT_A_NO_CHARACTER = "fs.choreo.a.no.character";
  private final String TAG_CHOREOGRAPHIC_ELEMENT_B_NO_CHARACTER = "fs.choreo.b.no.character";
  private final String TAG_CHOREOGRAPHIC_CHARACTER_SS = "fs.choreo.c";
  private final String TAG_DANCE_SPIN = "fs.dance.spin";
  /**
   * Senior free programs show both short lift A and B, while junior free programs show only A.
   * Both open the same no-combo editor and differ only in the count limit given to
   * checkLiftElement.
   */
  private final String TAG_SHORT_LIFT_A = "fs.short.lift.1";
  private final String TAG_SHORT_LIFT_B = "fs.short.lift.2";
  private final String TAG_LIFT_SHORT_OR_COMBO = "fs.short.lift.combo";
  private final String TAG_IN_HOLD_SS = "sp.in.hold";

  /**
   * The Argentine tango sections are used only by the junior short program list, and the plain
   * choreo tags only by the junior free program list. For seniors, the tango romantica and
   * no-character choreo tags take their place.
   */
  private final String TAG_ARGENTINE_TANGO_1 = "sp.argentine.tango1";
  private final String TAG_ARGENTINE_TANGO_2 = "sp.argentine.tango2";
  private final String TAG_CHOREOGRAPHIC_ELEMENT_A = "fs.choreo.a";
  private final String TAG_CHOREOGRAPHIC_ELEMENT_B = "fs.choreo.b";

  public IceDanceElement1819(Activity activity, Program program) {
    // The program's own season is passed as the third argument, so program must not be null here
    // because getSeason is called on it.
    super(activity, program, program.getSeason());
  }

  @Override
  protected void initializeSrSPElements() {
    // Senior short program: one step sequence, two tango romantica sections, sequential twizzles
    // and a short lift without combination, appended through the inherited add in the order shown.
    ElementView ssView = new ElementView(TAG_STEP_SEQUENCE_SP, getString(R.string.ss_1819));
    ElementView seqTwizzlesView = new ElementView(TAG_SEQ_TWIZZLES_SP, getString(R.string.sequential_twizzles));
    ElementView shortLiftView = new ElementView(TAG_SHORT_LIFT_SP, getString(R.string.id_dance_lift_no_combo));
    ElementView romanicaView1 = new ElementView(TAG_TANGO_ROMANTICA_1, getString(R.string.tango_romantica1));
    ElementView romanicaView2 = new ElementView(TAG_TANGO_ROMANTICA_2, getString(R.string.tango_romantica2));

    add(ssView);
    add(romanicaView1); add(romanicaView2);
    add(seqTwizzlesView);
    add(shortLiftView);
  }

  @Override
  protected void initializeSrFSElements() {
    // Senior free program: ten views. The two no-character choreo views share one label, as do the
    // two short lift views, so only their tags tell them apart.
    ElementView ssInHold = new ElementView(TAG_STEP_SEQUENCE_IN_HOLD, getString(R.string.step_seq_in_hold));
    ElementView ssOneFoot = new ElementView(TAG_STEP_SEQUENCE_ONE_FOOT, getString(R.string.ss_one_foot_element));
    ElementView twizzles  = new ElementView(TAG_SYN_TWIZZLES_FS, getString(R.string.synchronized_twizzles));
    ElementView choreoElementA_noChar = new ElementView(TAG_CHOREOGRAPHIC_ELEMENT_A_NO_CHARACTER,
        getString(R.string.id_choreo));
    ElementView choreoElementB_noChar = new ElementView(TAG_CHOREOGRAPHIC_ELEMENT_B_NO_CHARACTER,
        getString(R.string.id_choreo));
    ElementView choreoCharacterSS = new ElementView(TAG_CHOREOGRAPHIC_CHARACTER_SS,
        getString(R.string.id_character_ss));
    ElementView danceSpin = new ElementView(TAG_DANCE_SPIN, getString(R.string.id_dance_spin));

    ElementView liftA = new ElementView(TAG_SHORT_LIFT_A, getString(R.string.id_dance_lift_no_combo));
    ElementView liftB = new ElementView(TAG_SHORT_LIFT_B, getString(R.string.id_dance_lift_no_combo));
    ElementView liftC = new ElementView(TAG_LIFT_SHORT_OR_COMBO, getString(R.string.id_dance_lift_with_combo));

    // Entries are appended directly to the inherited mElementViewList in this order.
    mElementViewList.add(ssInHold);
    mElementViewList.add(ssOneFoot);
    mElementViewList.add(twizzles);
    mElementViewList.add(choreoElementA_noChar);
    mElementViewList.add(choreoElementB_noChar);
    mElementViewList.add(choreoCharacterSS);
    mElementViewList.add(danceSpin);

    mElementViewList.add(liftA);
    mElementViewList.add(liftB);
    mElementViewList.add(liftC);
  }

  @Override
  protected void initializeJrSPElements() {
    // The junior short program matches the senior one, except that two Argentine tango sections
    // replace the tango romantica sections.
    ElementView ssView = new ElementView(TAG_STEP_SEQUENCE_SP, getString(R.string.ss_1819));
    ElementView seqTwizzlesView = new ElementView(TAG_SEQ_TWIZZLES_SP, getString(R.string.sequential_twizzles));
    ElementView shortLiftView = new ElementView(TAG_SHORT_LIFT_SP, getString(R.string.id_dance_lift_no_combo));
    ElementView argentineView1 = new ElementView(TAG_ARGENTINE_TANGO_1, getString(R.string.argentine_1));
    ElementView argentineView2 = new ElementView(TAG_ARGENTINE_TANGO_2, getString(R.string.argentine_2));

    add(ssView);
    add(argentineView1); add(argentineView2);
    add(seqTwizzlesView);
    add(shortLiftView);
  }

  @Override
  protected void initializeJrFSElements() {
    // Junior free program: eight views. It has a single short lift slot, and choreo A and B are
    // counted over all choreo elements, character step sequences included.
    ElementView ssInHold = new ElementView(TAG_STEP_SEQUENCE_IN_HOLD, getString(R.string.step_seq_in_hold));
    ElementView ssOneFoot = new ElementView(TAG_STEP_SEQUENCE_ONE_FOOT, getString(R.string.ss_one_foot_element));
    ElementView twizzles  = new ElementView(TAG_SYN_TWIZZLES_FS, getString(R.string.synchronized_twizzles));
    ElementView choreoA = new ElementView(TAG_CHOREOGRAPHIC_ELEMENT_A, getString(R.string.id_choreo));
    ElementView choreoB = new ElementView(TAG_CHOREOGRAPHIC_ELEMENT_B, getString(R.string.id_choreo));
    ElementView danceSpin = new ElementView(TAG_DANCE_SPIN, getString(R.string.id_dance_spin));

    ElementView liftA = new ElementView(TAG_SHORT_LIFT_A, getString(R.string.id_dance_lift_no_combo));
    ElementView liftC = new ElementView(TAG_LIFT_SHORT_OR_COMBO, getString(R.string.id_dance_lift_with_combo));

    mElementViewList.add(ssInHold);
    mElementViewList.add(ssOneFoot);
    mElementViewList.add(twizzles);
    mElementViewList.add(choreoA);
    mElementViewList.add(choreoB);
    mElementViewList.add(danceSpin);

    mElementViewList.add(liftA);
    mElementViewList.add(liftC);
  }

  @Override
  public boolean isButtonEnabled(View v) {
    // Each branch compares the view's tag against one tag constant and returns whether that
    // requirement is still open. The view must carry a non-null tag, because equals is called on
    // it. A tag with no branch here falls through to true and stays enabled.
    if (v.getTag().equals(TAG_STEP_SEQUENCE_SP)) {
      return checkSS();
    } else if (v.getTag().equals(TAG_SEQ_TWIZZLES_SP)) {
      return checkSeqTwizzles();
    } else if (v.getTag().equals(TAG_SYN_TWIZZLES_FS)) {
      return checkTwizzles();
    } else if (v.getTag().equals(TAG_SHORT_LIFT_SP)) {
      return checkShortLiftNoCombo();
    } else if (v.getTag().equals(TAG_ARGENTINE_TANGO_1)) {
      return checkArgTango1();
    } else if (v.getTag().equals(TAG_ARGENTINE_TANGO_2)) {
      return checkArgTango2();
    } else if (v.getTag().equals(TAG_STEP_SEQUENCE_IN_HOLD)) {
      return checkStepSeqInHold();
    } else if (v.getTag().equals(TAG_STEP_SEQUENCE_ONE_FOOT)) {
      return checkStepOneFoot();
    } else if (v.getTag().equals(TAG_DANCE_SPIN)) {
      return checkDanceSpin();
    } else if (v.getTag().equals(TAG_CHOREOGRAPHIC_ELEMENT_A)) {
      // Both choreo buttons share checkChoreoElement and differ only in the limit. With one choreo
      // element in the program, A gives 1 > 1, which is false, while B gives 2 > 1, which is true,
      // so B stays pressable until a second one is added.
      return checkChoreoElement(1);
    } else if (v.getTag().equals(TAG_CHOREOGRAPHIC_ELEMENT_B)) {
      return checkChoreoElement(2);
    } else if (v.getTag().equals(TAG_CHOREOGRAPHIC_CHARACTER_SS)) {
      return checkChoreoCharacterSS();
    } else if (v.getTag().equals(TAG_CHOREOGRAPHIC_ELEMENT_A_NO_CHARACTER)) {
      return checkChoreoElementNoCharacter(1);
    } else if (v.getTag().equals(TAG_CHOREOGRAPHIC_ELEMENT_B_NO_CHARACTER)) {
      return checkChoreoElementNoCharacter(2);
    } else if (v.getTag().equals(TAG_SHORT_LIFT_A)) {
      // Same pattern for lifts: with one no-combo lift present, A (1 > 1) is disabled and B (2 >
      // 1) stays enabled.
      return checkLiftElement(1);
    } else if (v.getTag().equals(TAG_SHORT_LIFT_B)) {
      return checkLiftElement(2);
    } else if (v.getTag().equals(TAG_LIFT_SHORT_OR_COMBO)) {
      return checkLiftWithCombo();
    }  else if (v.getTag().equals(TAG_TANGO_ROMANTICA_1)) {
      return checkTangoRomantica1();
    } else if (v.getTag().equals(TAG_TANGO_ROMANTICA_2)) {
      return checkTangoRomantica2();
    } else if (v.getTag().equals(TAG_IN_HOLD_SS)) {
      return checkInHoldSS();
    }
    return true;
  }

  /**
   * Disables the character step sequence button once any choreo element of type CHARACTER_SS is in
   * the program, however many other choreo elements exist.
   */
  private boolean checkChoreoCharacterSS() {
    for (BaseElement be : mProgram.getBaseElements()) {
      if (be instanceof ChoreoElement
          && ((ChoreoElement)be).getType() == ChoreoElement.Type.CHARACTER_SS) {
        return false;
      }
    }
    return true;
  }

  /**
   * Only an in-hold step sequence whose pattern is not PATTERN_DANCE fills this slot. An in-hold
   * pattern dance step sequence leaves the button enabled.
   */
  private boolean checkInHoldSS() {
    for (BaseElement be : mProgram.getBaseElements()) {
      if (be instanceof StepSequence
          && ((StepSequence)be).getExecution() == StepSequence.Execution.IN_HOLD
          && ((StepSequence)be).getPattern() != StepSequence.Pattern.PATTERN_DANCE) {
        return false;
      }
    }
    return true;
  }

  /**
   * Each pattern dance check looks for one rhythm and section pair, so sections 1 and 2 are
   * tracked separately, and adding section 1 disables only its own button.
   */
  private boolean checkArgTango1() {
    for (BaseElement be : mProgram.getBaseElements()) {
      if (be instanceof PatternDance
          && ((PatternDance)be).getRhythm() == PatternDance.Rhythm.ARGENTINE_TANGO
          && ((PatternDance)be).getSection() == 1) {
        return false;
      }
    }
    return true;
  }

  private boolean checkArgTango2() {
    for (BaseElement be : mProgram.getBaseElements()) {
      if (be instanceof PatternDance
          && ((PatternDance)be).getRhythm() == PatternDance.Rhythm.ARGENTINE_TANGO
          && ((PatternDance)be).getSection() == 2) {
        return false;
      }
    }
    return true;
  }


  /**
   * Same search as the Argentine tango checks, here for TANGO_ROMANTICA sections 1 and 2.
   */
  private boolean checkTangoRomantica1() {
    for (BaseElement be : mProgram.getBaseElements()) {
      if (be instanceof PatternDance
          && ((PatternDance)be).getRhythm() == PatternDance.Rhythm.TANGO_ROMANTICA
          && ((PatternDance)be).getSection() == 1) {
        return false;
      }
    }
    return true;
  }

  private boolean checkTangoRomantica2() {
    for (BaseElement be : mProgram.getBaseElements()) {
      if (be instanceof PatternDance
          && ((PatternDance)be).getRhythm() == PatternDance.Rhythm.TANGO_ROMANTICA
          && ((PatternDance)be).getSection() == 2) {
        return false;
      }
    }
    return true;
  }


  /**
   * Any dance lift at all disables the short program lift button, whatever its edit rule.
   */
  private boolean checkShortLiftNoCombo() {
    for (BaseElement be : mProgram.getBaseElements()) {
      if (be instanceof DanceLiftElement) {
        return false;
      }
    }
    return true;
  }

  /**
   * Only a lift whose edit rule is EditableDanceLiftWithCombo fills this slot, so no-combo lifts
   * from the A and B buttons leave it enabled. The edit rule class set in onItemClicked is the
   * only thing checked here.
   */
  private boolean checkLiftWithCombo() {
    for (BaseElement be : mProgram.getBaseElements()) {
      if (be instanceof DanceLiftElement) {
        if (be.getEditRule() instanceof DanceLiftEditRules.EditableDanceLiftWithCombo) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * The free program synchronized twizzles button is disabled by any Twizzles element in the
   * program.
   */
  private boolean checkTwizzles() {
    for (BaseElement be : mProgram.getBaseElements()) {
      if (be instanceof Twizzles) {
        return false;
      }
    }
    return true;
  }

  /**
   * Any StepSequence instance in the program, whatever its pattern or execution, fills the short
   * program step sequence slot.
   */
  private boolean checkSS() {
    for (BaseElement be : mProgram.getBaseElements()) {
      if (be instanceof StepSequence) {
        return false;
      }
    }
    return true;
  }

  /**
   * The sequential twizzles slot is filled by any TwizzlesSet in the program.
   */
  private boolean checkSeqTwizzles() {
    for (BaseElement be : mProgram.getBaseElements()) {
      if (be instanceof TwizzlesSet) {
        return false;
      }
    }
    return true;
  }

  /**
   * StepSequenceCombo instances are excluded, so a combo never fills the in-hold slot even if its
   * execution is IN_HOLD. Only a plain in-hold step sequence does.
   */
  private boolean checkStepSeqInHold() {
    for (BaseElement be : mProgram.getBaseElements()) {
      if (be instanceof StepSequence && !(be instanceof StepSequenceCombo)
          && ((StepSequence)be).getExecution() == StepSequence.Execution.IN_HOLD) {
        return false;
      }
    }
    return true;
  }

  /**
   * Only the male part of each StepSequenceCombo is inspected. The combo fills the slot once its
   * male sequence has ONE_FOOT_STEP execution.
   */
  private boolean checkStepOneFoot() {
    for (BaseElement be : mProgram.getBaseElements()) {
      if (be instanceof StepSequenceCombo) {
        StepSequenceCombo sc = ((StepSequenceCombo)be);
        if (sc.getStepSequenceMale().getExecution() == StepSequence.Execution.ONE_FOOT_STEP) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Any DanceSpin fills the single dance spin slot.
   */
  private boolean checkDanceSpin() {
    for (BaseElement be : mProgram.getBaseElements()) {
      if (be instanceof DanceSpin) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns true while the number of choreo elements of every type is below max. With max 1 and
   * none present, 1 > 0 gives true; once one is added it gives false.
   */
  private boolean checkChoreoElement(int max) {
    int count = 0;
    for (BaseElement be : mProgram.getBaseElements()) {
      if (be instanceof ChoreoElement) {
        ++count;
      }
    }
    return max > count;
  }

  /**
   * Like checkChoreoElement, except that CHARACTER_SS elements are not counted, so a character
   * step sequence does not use up an A or B slot. Example: one CHARACTER_SS plus one other choreo
   * element gives count 1, so max 1 returns false and max 2 returns true.
   */
  private boolean checkChoreoElementNoCharacter(int max) {
    int count = 0;
    for (BaseElement be : mProgram.getBaseElements()) {
      if (be instanceof ChoreoElement
          && ((ChoreoElement)be).getType() != ChoreoElement.Type.CHARACTER_SS) {
        ++count;
      }
    }
    return max > count;
  }

  /**
   * Counts only lifts whose edit rule is EditableDanceLiftNoCombo, so the combo lift does not use
   * up an A or B slot. With max 2 and one such lift, 2 > 1 keeps B enabled.
   */
  private boolean checkLiftElement(int max) {
    int count = 0;
    for (BaseElement be : mProgram.getBaseElements()) {
      if (be instanceof DanceLiftElement) {
        if (be.getEditRule() instanceof DanceLiftEditRules.EditableDanceLiftNoCombo) {
          ++count;
        }
      }
    }
    return max > count;
  }


  @Override
  public void onItemClicked(String tag) {
    // Every branch builds a fresh element, gives it the program's judge count and records an
    // analytics event for opening the editor. It then presets fields and usually an edit rule, and
    // shows the editor fragment in ADD mode for the inherited season. Objects.equals is used, so a
    // null tag matches nothing, and a tag with no branch does nothing.
    int noOfJudges = mProgram.getNoOfJudges();

    if (Objects.equals(tag, TAG_STEP_SEQUENCE_SP)) {
      StepSequence ss = new StepSequence();
      ss.setNoOfJudges(noOfJudges);
      // The analytics event is built before the edit rule is set, so it sees the element without
      // one.
      AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(ss, mProgram, false));
      ss.setEditRule(new StepSequenceEditRules.MidlineDiagonalCircular());
      // The second argument to show is the fragment manager tag, which every step sequence branch
      // shares.
      StepSequenceEditorFragment.newInstance(ss, "ADD", season)
          .show(mActivity.getFragmentManager(), "dance_step_sequence_fragment");
    } else if (Objects.equals(tag, TAG_SYN_TWIZZLES_FS)) {
      // synchronized
      TwizzlesSet ts = TwizzlesSet.createSynchronizedTwizzleSet();
      ts.setNoOfJudges(noOfJudges);
      AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(ts, mProgram, false));
      // Synchronized and sequential sets open the same twizzles editor; only the factory used to
      // build the set differs.
      TwizzlesEditorFragment.newInstance(ts, "ADD", season)
          .show(mActivity.getFragmentManager(), "dance_twizzles_fragment");
    } else if (Objects.equals(tag, TAG_SEQ_TWIZZLES_SP)) {
      // sequential
      TwizzlesSet ts = TwizzlesSet.createSequentialTwizzleSet();
      ts.setNoOfJudges(noOfJudges);
      AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(ts, mProgram, false));
      TwizzlesEditorFragment.newInstance(ts, "ADD", season)
          .show(mActivity.getFragmentManager(), "dance_twizzles_fragment");
    } else if (Objects.equals(tag, TAG_ARGENTINE_TANGO_1)) {
      PatternDance pd = new PatternDance();
      pd.setNoOfJudges(noOfJudges);
      AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(pd,mProgram, false));
      // Rhythm and section must match what checkArgTango1 looks for, or adding this element would
      // not disable its button.
      pd.setRhythm(PatternDance.Rhythm.ARGENTINE_TANGO);
      pd.setSection(1);
      PatternDanceEditorFragment.newInstance(pd, "ADD", season)
          .show(mActivity.getFragmentManager(), "dance_pattern_dance_fragment");
    } else if (Objects.equals(tag, TAG_ARGENTINE_TANGO_2)) {
      PatternDance pd = new PatternDance();
      pd.setNoOfJudges(noOfJudges);
      AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(pd, mProgram, false));
      pd.setRhythm(PatternDance.Rhythm.ARGENTINE_TANGO);
      pd.setSection(2);
      PatternDanceEditorFragment.newInstance(pd, "ADD", season)
          .show(mActivity.getFragmentManager(), "dance_pattern_dance_fragment");
    } else if (Objects.equals(tag, TAG_SHORT_LIFT_SP)) {
      DanceLiftElement dl = new DanceLiftElement();
      dl.setNoOfJudges(noOfJudges);
      AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(dl, mProgram, false));
      dl.setEditRule(new DanceLiftEditRules.NoCombinationLift());
      // The first lift of the new element starts at level 0 before the editor opens.
      dl.getFirstLift().setLevel(0);
      DanceLiftEditorFragment.newInstance(dl, "ADD", season)
          .show(mActivity.getFragmentManager(), "dance_lift_fragment");
    } else if (Objects.equals(tag, TAG_TANGO_ROMANTICA_1)) {
      PatternDance pd = new PatternDance();
      pd.setNoOfJudges(noOfJudges);
      AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(pd, mProgram, false));
      // TANGO_ROMANTICA with section 1 is the pair checkTangoRomantica1 searches for; the next
      // branch sets section 2 for checkTangoRomantica2.
      pd.setRhythm(PatternDance.Rhythm.TANGO_ROMANTICA);
      pd.setSection(1);
      PatternDanceEditorFragment.newInstance(pd, "ADD", season)
          .show(mActivity.getFragmentManager(), "dance_pattern_dance_fragment");
    } else if (Objects.equals(tag, TAG_TANGO_ROMANTICA_2)) {
      PatternDance pd = new PatternDance();
      pd.setNoOfJudges(noOfJudges);
      AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(pd, mProgram, false));
      pd.setRhythm(PatternDance.Rhythm.TANGO_ROMANTICA);
      pd.setSection(2);
      PatternDanceEditorFragment.newInstance(pd, "ADD", season)
          .show(mActivity.getFragmentManager(), "dance_pattern_dance_fragment");
    } else if (Objects.equals(tag, TAG_STEP_SEQUENCE_IN_HOLD)) {
      StepSequence ss =  new StepSequence();
      // Here the analytics event is tracked before the judge count, pattern, execution and edit
      // rule are set, so it sees a bare step sequence.
      AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(ss, mProgram, false));
      ss.setNoOfJudges(noOfJudges);
      // IN_HOLD execution on a plain StepSequence is what checkStepSeqInHold counts, and the
      // InHoldOnly rule is attached alongside the midline pattern.
      ss.setPattern(StepSequence.Pattern.MIDLINE);
      ss.setExecution(StepSequence.Execution.IN_HOLD);
      ss.setEditRule(new StepSequenceEditRules.InHoldOnly());
      StepSequenceEditorFragment.newInstance(ss, "ADD", season)
          .show(mActivity.getFragmentManager(), "dance_step_sequence_fragment");
    } else if (Objects.equals(tag, TAG_STEP_SEQUENCE_ONE_FOOT)) {
      // The one-foot slot uses a StepSequenceCombo from createOneFootSSCombo, held as a
      // StepSequence, because checkStepOneFoot counts only StepSequenceCombo instances.
      StepSequence ss =  StepSequenceCombo.createOneFootSSCombo();
      ss.setNoOfJudges(noOfJudges);
      AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(ss, mProgram, false));
      ss.setEditRule(new StepSequenceEditRules.OneFootOnly());
      StepSequenceEditorFragment.newInstance(ss, "ADD", season)
          .show(mActivity.getFragmentManager(), "dance_step_sequence_fragment");
    } else if (Objects.equals(tag, TAG_DANCE_SPIN)) {
      DanceSpin ds = new DanceSpin();
      ds.setNoOfJudges(noOfJudges);
      AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(ds, mProgram, false));
      // A new dance spin starts at level 0.
      ds.setLevel(0);
      DanceSpinEditorFragment.newInstance(ds, "ADD", season)
          .show(mActivity.getFragmentManager(), "dance_spin_fragment");
    } else if (Objects.equals(tag, TAG_CHOREOGRAPHIC_ELEMENT_A)
               || Objects.equals(tag, TAG_CHOREOGRAPHIC_ELEMENT_B)
               || Objects.equals(tag, TAG_CHOREOGRAPHIC_ELEMENT_A_NO_CHARACTER)
               || Objects.equals(tag, TAG_CHOREOGRAPHIC_ELEMENT_B_NO_CHARACTER)) {
      // All four choreo tags open the same editor; the A/B and no-character distinction exists
      // only in isButtonEnabled. The default type and the allowed types both come from
      // ChoreoElementHelper, given the current program.
      ChoreoElement ce = new ChoreoElement();
      ce.setNoOfJudges(noOfJudges);
      AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(ce, mProgram, false));
      ce.setType(ChoreoElementHelper.getDefault(mProgram));
      ChoreoEditorFragment fragment = ChoreoEditorFragment.newInstance(ce, "ADD", season);
      // The edit rule is set on the element after the fragment is created from it but before the
      // fragment is shown.
      ce.setEditRule(new ChoreoElementRule.EditableAllowedType(ChoreoElementHelper.
          allowedTypesSingleInstanceOnly(mProgram)));
      fragment.show(mActivity.getFragmentManager(), "choreo_fragment");
    } else if (Objects.equals(tag, TAG_CHOREOGRAPHIC_CHARACTER_SS)) {
      ChoreoElement ce = new ChoreoElement();
      ce.setNoOfJudges(noOfJudges);
      AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(ce, mProgram, false));
      // The type is fixed to CHARACTER_SS, the type checkChoreoCharacterSS looks for, and the
      // CharacterSSOnly rule is attached.
      ce.setType(ChoreoElement.Type.CHARACTER_SS);
      ce.setEditRule(new ChoreoElementRule.CharacterSSOnly());
      ChoreoEditorFragment.newInstance(ce, "ADD", season)
          .show(mActivity.getFragmentManager(), "choreo_fragment");
    } else if (Objects.equals(tag, TAG_SHORT_LIFT_A) || Objects.equals(tag, TAG_SHORT_LIFT_B)) {
      // Lift A and B share this branch. The EditableDanceLiftNoCombo rule set here is exactly what
      // checkLiftElement counts, so a different rule class would stop the A and B buttons from
      // disabling.
      DanceLiftElement dl = new DanceLiftElement();
      dl.setNoOfJudges(noOfJudges);
      AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(dl, mProgram, false));
      dl.getFirstLift().setLiftType(DanceLiftElementHelper.getDefault(mProgram));
      dl.setEditRule(new DanceLiftEditRules.EditableDanceLiftNoCombo(
          DanceLiftElementHelper.allowedTypesSingleInstanceOnly(mProgram)));
      DanceLiftEditorFragment.newInstance(dl, "ADD", season)
          .show(mActivity.getFragmentManager(), "dance_lift_fragment");
    } else if (Objects.equals(tag, TAG_LIFT_SHORT_OR_COMBO)) {
      DanceLiftElement dl = new DanceLiftElement();
      dl.setNoOfJudges(noOfJudges);
      AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(dl, mProgram, false));
      dl.getFirstLift().setLiftType(DanceLiftElementHelper.getDefault(mProgram));
      // The EditableDanceLiftWithCombo rule is what checkLiftWithCombo looks for; otherwise this
      // branch matches the A/B one.
      dl.setEditRule(new DanceLiftEditRules.EditableDanceLiftWithCombo(
          DanceLiftElementHelper.allowedTypesSingleInstanceOnly(mProgram)));
      DanceLiftEditorFragment.newInstance(dl, "ADD", season)
          .show(mActivity.getFragmentManager(), "dance_lift_fragment");
    } else if (Objects.equals(tag, TAG_IN_HOLD_SS)) {
      // Builds the same in-hold midline step sequence as the free program branch. checkInHoldSS
      // treats it as filling its slot, because its pattern is MIDLINE rather than PATTERN_DANCE.
      StepSequence ss =  new StepSequence();
      ss.setNoOfJudges(noOfJudges);
      AnalyticsManager.getInstance().track(AnalyticsEvent.viewElementsEditor(ss, mProgram, false));
      ss.setPattern(StepSequence.Pattern.MIDLINE);
      ss.setExecution(StepSequence.Execution.IN_HOLD);
      ss.setEditRule(new StepSequenceEditRules.InHoldOnly());
      StepSequenceEditorFragment.newInstance(ss, "ADD", season)
          .show(mActivity.getFragmentManager(), "dance_step_sequence_fragment");
    }
  }
}
