/*
 * Formats floats with two decimals and a US dot, so 3.456f gives "3.46".
 */
package com.aldenix.figureskatingjudge.util

import java.util.Locale

class StringFormatter {
    companion object {
        fun floatToTwoDigitString(number: Float): String {
            return String.format(Locale.US, "%.2f", number);
        }
    }
}
