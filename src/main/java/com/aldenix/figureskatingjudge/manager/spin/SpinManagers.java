/*
 * Common contract for spin sub-managers re-syncing their widgets from a SpinElement.
 */
package com.aldenix.figureskatingjudge.manager.spin;

import com.aldenix.figureskatingjudge.model.element.spin.SpinElement;

public abstract class SpinManagers {

    public abstract void updateState(SpinElement spinElement);
}
