/*
 * Models a single-skater spin. Its code is built from a level, a position and flags for flying,
 * change of foot, combination, V and invalid. It takes its base value and GOE from `SpinValues`.
 * It is parcelled field by field, with booleans written as ints, and it is written to or updated
 * in a Realm `SpinElementRealm` record. The parcel constructor and `writeToParcel` must keep the
 * same field order.
 */
package com.aldenix.figureskatingjudge.model.element.spin;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.constants.SpinValues;
import com.aldenix.figureskatingjudge.database.GOEConverter;
import com.aldenix.figureskatingjudge.database.realm.objects.spin.SpinElementRealm;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;

import io.realm.Realm;
import io.realm.RealmResults;

public class SpinElement extends BaseElement implements Parcelable {

	/**
	 * Reads booleans as ints, unlike the pair and lift classes, which use bytes. The order (level,
	 * V, change of foot, flying, combination, invalid, position) must match `writeToParcel`.
	 */
	protected SpinElement(Parcel in) {
		super.parcel(in);
		mLevel = in.readInt();
		isV = in.readInt() != 0;
		isChangeOfFoot = in.readInt() != 0;
		isFlying = in.readInt() != 0;
		isSpinCombination = in.readInt() != 0;
		isInvalid = in.readInt() != 0;
		mSpinPosition = (SpinPosition) in.readSerializable();
	}

	/**
	 * The default position is camel and the default level is 0, so a fresh spin abbreviates as
	 * "CSpB".
	 */
	public SpinElement() {
		mSpinPosition = SpinPosition.CAMEL;

	}

	public enum SpinPosition {
		UPRIGHT("U"), LAYBACK("L"), CAMEL("C"), SIT("S");

		final String abbr;

		SpinPosition(String abbr) {
			this.abbr = abbr;
		}

		public String getAbbreviation() {
			return abbr;
		}
	}

	private int mLevel;
	private SpinPosition mSpinPosition;
	private boolean isV;
	private boolean isChangeOfFoot;
	private boolean isFlying;
	private boolean isSpinCombination;
	private boolean isInvalid;

	public int getLevel() {
		return mLevel;
	}

	public SpinPosition getSpinPosition() {
		return mSpinPosition;
	}

	public boolean isChangeOfFoot() {
		return isChangeOfFoot;
	}

	public boolean isFlying() {
		return isFlying;
	}

	public boolean isSpinCombination() {
		return isSpinCombination;
	}

	public void setLevel(int level) {
		this.mLevel = level;
	}

	public void setSpinPosition(SpinPosition mSpinPosition) {
		this.mSpinPosition = mSpinPosition;
	}

	public void setV(boolean v) {
		isV = v;
	}

	public void setChangeOfFoot(boolean changeOfFoot) {
		isChangeOfFoot = changeOfFoot;
	}

	public void setFlying(boolean flying) {
		isFlying = flying;
	}

	public void setSpinCombination(boolean spinCombination) {
		isSpinCombination = spinCombination;
	}

	public void setInvalid(boolean invalid) {
		isInvalid = invalid;
	}

	public boolean isInvalid() {
		return isInvalid;
	}

	public boolean isV() {
		return isV;
	}

	@Override
	public float getBaseValue(Season season) {
		// Passes the element straight to the season's value table; the invalid flag is not checked
		// here.
		return SpinValues.getBaseValue(this, season);
	}

	@Override
	public float getGOE(Season season, int offset) {
		return SpinValues.getGOE(this, offset, season);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public float getGOEScale() {
		return 0;
	}

	@Override
	public String getAbbreviation() {
		// Prefixes come in a fixed order: F for flying, then C for change of foot, then either
		// "Co" or the position letter.
		StringBuilder sb = new StringBuilder();
		if (isFlying())
			sb.append("F");
		if (isChangeOfFoot())
			sb.append("C");
		// A combination replaces the position letter, so the stored position does not appear in
		// the code.
		if (isSpinCombination())
			sb.append("Co");
		else
			sb.append(mSpinPosition.getAbbreviation());
		sb.append("Sp");
		if (mLevel == 0) {
			sb.append("B");
		} else {
			sb.append(String.valueOf(mLevel));
		}
		// For example, a flying, change-of-foot sit spin at level 4 gives "FCSSp4", and a
		// change-of-foot combination at level 0 with V gives "CCoSpBV".
		if (isV())
			sb.append("V");
		return sb.toString();
	}

	@Override
	public String getAbbreviationWithError() {
		// The invalid mark comes after any V, e.g. "CCoSp3V*".
		return getAbbreviation() + (isInvalid ? "*" : "");
	}

	public static final Creator<SpinElement> CREATOR = new Creator<SpinElement>() {
		@Override
		public SpinElement createFromParcel(Parcel in) {
			return new SpinElement(in);
		}

		@Override
		public SpinElement[] newArray(int size) {
			return new SpinElement[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(mLevel);
		// Flags are written as ints in the same order the parcel constructor reads them back.
		dest.writeInt(isV ? 1 : 0);
		dest.writeInt(isChangeOfFoot ? 1 : 0);
		dest.writeInt(isFlying ? 1 : 0);
		dest.writeInt(isSpinCombination ? 1 : 0);
		dest.writeInt(isInvalid ? 1 : 0);
		dest.writeSerializable(mSpinPosition);
	}

	@Override
	public String createElementInDatabase(Realm realm) {
		// Must be called inside a Realm write transaction. The position is stored as its enum
		// constant name, so renaming a constant affects stored data.
		SpinElementRealm elementRealm = realm.createObject(SpinElementRealm.class);

		elementRealm.realmSet$id(getId());
		elementRealm.realmSet$goe(getScale());
		elementRealm.realmSet$isChangeOfFoot(isChangeOfFoot());
		elementRealm.realmSet$isFlying(isFlying());
		elementRealm.realmSet$isInvalid(isInvalid());
		elementRealm.realmSet$isSpinCombination(isSpinCombination());
		elementRealm.realmSet$isV(isV());
		elementRealm.realmSet$position(getSpinPosition().toString());
		elementRealm.realmSet$level(getLevel());
		elementRealm.realmSet$elementGOE(GOEConverter.convertToHexString(elementGOE));
		return id;
	}

	@Override
	public String getSimpleName() {
		return SpinElement.class.getSimpleName();
	}

	@Override
	public void updateElementInDatabase(Realm realm, BaseElement element) {
		// Finds the record by the argument's id and casts the argument to `SpinElement`. It
		// rewrites every field except the id, and only when exactly one record matches.
		RealmResults<SpinElementRealm> realmElements = realm.where(SpinElementRealm.class).equalTo("id", element.getId())
				.findAll();
        SpinElement newSpin = (SpinElement) element;
        if(realmElements.size() == 1){
            SpinElementRealm spinElementRealm = realmElements.get(0);
            spinElementRealm.realmSet$goe(element.getScale());
            spinElementRealm.realmSet$isChangeOfFoot(newSpin.isChangeOfFoot());
            spinElementRealm.realmSet$isFlying(newSpin.isFlying());
            spinElementRealm.realmSet$isInvalid(newSpin.isInvalid());
            spinElementRealm.realmSet$isSpinCombination(newSpin.isSpinCombination());
            spinElementRealm.realmSet$isV(newSpin.isV());
            spinElementRealm.realmSet$position(newSpin.getSpinPosition().toString());
            spinElementRealm.realmSet$level(newSpin.getLevel());
            spinElementRealm.realmSet$elementGOE(GOEConverter.convertToHexString(newSpin.getElementGOE()));
        }
	}
}
