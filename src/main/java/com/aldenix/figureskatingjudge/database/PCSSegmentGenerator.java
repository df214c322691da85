/*
 * Stores program component scores as hex strings, one string per component, with two characters
 * per judge, each counting quarter points. convertToHexString builds a string from a PCSSegment
 * and getPCSSegment rebuilds the segment from the five strings in a PCSRealm. The helpers create
 * an all-zero string or resize a string to a new judge count.
 */
package com.aldenix.figureskatingjudge.database;

import com.aldenix.figureskatingjudge.database.realm.objects.PCSRealm;
import com.aldenix.figureskatingjudge.model.PCS;
import com.aldenix.figureskatingjudge.model.PCSComponent;
import com.aldenix.figureskatingjudge.model.program.PCSSegment;

public class PCSSegmentGenerator {

  /**
   * Appends the chosen component for each judge in segment order; a component that matches no
   * branch adds nothing, so the result is empty.
   */
  public static String convertToHexString(PCSSegment segment, PCSComponent component) {
    StringBuilder sb = new StringBuilder();

    for (int i = 0; i < segment.size(); i++) {
      PCS pcs = segment.getPCS(i);

      if (component == PCSComponent.SKATING_SKILLS) {
        sb.append(convertToTwoDigitHex(pcs.getSkatingSkills()));
      } else if (component == PCSComponent.INTERPRETATION) {
        sb.append(convertToTwoDigitHex(pcs.getInterpretation()));
      } else if (component == PCSComponent.PERFORMANCE) {
        sb.append(convertToTwoDigitHex(pcs.getPerformance()));
      } else if (component == PCSComponent.TRANSITIONS) {
        sb.append(convertToTwoDigitHex(pcs.getTransitions()));
      } else if (component == PCSComponent.COMPOSITION) {
        sb.append(convertToTwoDigitHex(pcs.getComposition()));
      }
    }

    return sb.toString();
  }

  /**
   * Counts quarter points and truncates: 7.25 gives 29, and 29 | 0x100 is 0x11d, so dropping the
   * first character leaves "1d". The OR with 0x100 keeps a leading zero, so 2.0 gives 8 and is
   * stored as "08". Two digits hold up to 255 quarters, which is 63.75; 7.3 is stored as 7.25.
   */
  public static String convertToTwoDigitHex(float score) {
    return Integer.toHexString((int) (score / 0.25f) | 0x100).substring(1);
  }

  /**
   * The judge count comes from the skating skills string; each other component string must be at
   * least as long, or substring throws.
   */
  public static PCSSegment getPCSSegment(PCSRealm pcsRealm) {
    String skatingSkillSegment = pcsRealm.getSkatingSkillSegment();
    String interpretationSegment = pcsRealm.getInterpretationSegment();
    String compositionSegment = pcsRealm.getCompositionSegment();
    String performanceSegment = pcsRealm.getPerformanceSegment();
    String transitionsSegment = pcsRealm.getTransitionsSegment();

    PCSSegment segment = new PCSSegment();
    for (int i = 0; i < skatingSkillSegment.length(); i += 2) {
      PCS pcs = new PCS();
      String skillPart = skatingSkillSegment.substring(i, i + 2);
      pcs.setSkatingSkills(getFloatValue(skillPart));
      String interpretationPart = interpretationSegment.substring(i, i + 2);
      pcs.setInterpretation(getFloatValue(interpretationPart));
      String performancePart = performanceSegment.substring(i, i + 2);
      pcs.setPerformance(getFloatValue(performancePart));
      String compositionPart = compositionSegment.substring(i, i + 2);
      pcs.setComposition(getFloatValue(compositionPart));
      String transitionPart = transitionsSegment.substring(i, i + 2);
      pcs.setTransitions(getFloatValue(transitionPart));
      segment.add(pcs);
    }
    return segment;
  }

  /**
   * Reverses convertToTwoDigitHex: "1d" is 29, and 29 * 0.25 gives 7.25.
   */
  private static float getFloatValue(String hexString) {
    return Integer.parseInt(hexString, 16) * 0.25f;
  }

  /**
   * Gives two zero characters per judge, so 3 judges give "000000", a score of 0 for each.
   */
  public static String createZeroPCSSegment(int noOfJudges) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < noOfJudges; i++) {
      sb.append("00");
    }
    return sb.toString();
  }

  /**
   * The current judge count is half the length. "1d20" resized to 3 judges becomes "1d2000", and
   * resized to 1 judge becomes "1d".
   */
  public static String convertNoOfJudges(String hexSegment, int noOfJudges) {
    int currentLength = hexSegment.length() / 2;
    if (currentLength < noOfJudges) {
      int difference = noOfJudges - currentLength;
      StringBuilder sb = new StringBuilder(hexSegment);
      for (int i = 0; i < difference; i++) {
        sb.append("00");
      }
      return sb.toString();
    } else {
      return hexSegment.substring(0, noOfJudges * 2);
    }
  }

}
