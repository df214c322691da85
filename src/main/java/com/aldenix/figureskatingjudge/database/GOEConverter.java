/*
 * Stores a list of judges' GOE values as a compact hex string, one character per judge, and reads
 * it back. Each scale is shifted by OFFSET so a value from -5 to 10 becomes a single hex digit
 * from 0 to f. convertNoOfJudges then fits a stored string to a different panel size.
 */
package com.aldenix.figureskatingjudge.database;

import com.aldenix.figureskatingjudge.model.ElementGOE;
import com.aldenix.figureskatingjudge.model.GOE;

public class GOEConverter {

  /**
   * Shift that turns a GOE scale into a non-negative digit and back, so 0 is stored as "5".
   */
  private static final int OFFSET = 5;

  /**
   * Joins one hex character per GOE, in list order, so position i holds judge i; for example
   * scales -3, 0 and 3 give "258".
   */
  public static String convertToHexString(ElementGOE elementGOE) {
    StringBuilder sb = new StringBuilder();
    for (GOE goe : elementGOE.getGoeList()) {
      sb.append(convertToHexCharacter(goe));
    }
    return sb.toString();
  }

  private static String convertToHexCharacter(GOE goe) {
    return Integer.toHexString(goe.getScale() + OFFSET);
  }

  /**
   * Reverses convertToHexString character by character; "258" yields GOEs -3, 0 and 3, and an
   * empty string gives an empty ElementGOE.
   */
  public static ElementGOE getElementGOE(String hexValue) {
    ElementGOE elementGOE = new ElementGOE();
    for (int i = 0; i < hexValue.length(); i++) {
      int scale = Integer.parseInt(String.valueOf(hexValue.charAt(i)), 16);
      elementGOE.add(new GOE(scale - OFFSET));
    }
    return elementGOE;
  }

  /**
   * Pads or truncates to exactly noOfJudges characters: "83" for 4 judges becomes "8355", and
   * "8355" for 2 judges becomes "83".
   */
  public static String convertNoOfJudges(String hexGOE, int noOfJudges) {
    int currentLength = hexGOE.length();
    if (currentLength < noOfJudges) {
      int difference = noOfJudges - currentLength;
      StringBuilder sb = new StringBuilder(hexGOE);
      for (int i = 0; i < difference; i++) {
        // 5 is 0 in GOE system
        sb.append("5");
      }
      return sb.toString();
    } else {
      return hexGOE.substring(0, noOfJudges);
    }
  }

}
