/*
 * Abstract base for jump managers that refresh themselves from a Jump.
 */
package com.aldenix.figureskatingjudge.manager.jump;

import com.aldenix.figureskatingjudge.model.element.jump.Jump;

public abstract class JumpManagers {
    public abstract void updateState(Jump jump);
}
