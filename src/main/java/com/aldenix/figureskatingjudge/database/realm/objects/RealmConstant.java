/*
 * Holds a shared static list of JumpErrorEnumRealm records for lookup by JumpErrorEnum.
 */
package com.aldenix.figureskatingjudge.database.realm.objects;

import com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpErrorEnumRealm;
import com.aldenix.figureskatingjudge.model.element.jump.JumpError;

import java.util.ArrayList;
import java.util.List;

public class RealmConstant {
	public static List<JumpErrorEnumRealm> errors = new ArrayList<>();
	
	/**
	 * Scans the list in order and compares each item's getEnum result with ==. Returns the first
	 * match, or null when nothing matches or the list is empty.
	 */
	public static JumpErrorEnumRealm getErrorEnumRealm(JumpError.JumpErrorEnum jee) {
		for (JumpErrorEnumRealm item : errors) {
			if (item.getEnum() == jee)
				return item;
		}
		return null;
	}
}
