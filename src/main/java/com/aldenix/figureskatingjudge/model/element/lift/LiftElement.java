/*
 * Models a pair lift element for judging. It builds its scoring abbreviation from the group, the
 * lasso type (used only for group 5) and the level. It looks up its base value and GOE in
 * `LiftValues` for a given season. It travels between Android components as a `Parcel` and is
 * stored in, read from and updated in a Realm `LiftElementRealm` record keyed by the inherited id.
 * The parcel read and write orders must stay in step, and each database write must run inside a
 * Realm transaction.
 */
package com.aldenix.figureskatingjudge.model.element.lift;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.constants.LiftValues;
import com.aldenix.figureskatingjudge.database.GOEConverter;
import com.aldenix.figureskatingjudge.database.realm.objects.lift.LiftElementRealm;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;

import io.realm.Realm;
import io.realm.RealmResults;

public class LiftElement extends BaseElement implements Parcelable {

	/**
	 * Defaults a new lift to group 1 with a toe lasso; the level stays 0, which the abbreviation
	 * prints as "B".
	 */
	public LiftElement() {
		mGroup = 1;
		mLassoType = LassoType.TOE;
	}

	/**
	 * Reads the base fields first, then group, level, invalid flag and lasso type; this order must
	 * match `writeToParcel` exactly, or every later field is read from the wrong bytes.
	 */
	protected LiftElement(Parcel in) {
		super.parcel(in);
		mGroup = in.readInt();
		mLevel = in.readInt();
		isInvalid = (in.readByte() != 0);
		mLassoType = (LassoType) in.readSerializable();
	}

	/**
	 * The abbreviation appears only in group 5 lift codes; the database stores the constant name,
	 * not the abbreviation.
	 */
	public enum LassoType {

		TOE("T", 0), STEP("S", 1), BACKWARD("B", 2), AXEL("A", 3), REVERSE("R", 4);

		private String abbreviation;
		private int index;

		LassoType(String abbreviation, int index) {
			this.abbreviation = abbreviation;
			this.index = index;
		}

		public int index() {
			return index;
		}

		public String getAbbreviation() {
			return abbreviation;
		}

	}

	private int mGroup;
	private int mLevel;
	private LassoType mLassoType;
	private boolean isInvalid;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(mGroup);
		dest.writeInt(mLevel);
		dest.writeByte((byte) (isInvalid ? 1 : 0));
		dest.writeSerializable(mLassoType);
	}

	@Override
	public float getBaseValue(Season season) {
		return LiftValues.getBaseValue(this, season);
	}

	@Override
	public float getGOE(Season season, int offset) {
		return LiftValues.getGOE(this, offset, season);
	}

	@Override
	public String getAbbreviation() {
		// group 5 lifts carry the lasso type, e.g. "5T"
		String groupAbbr = mGroup == 5 ? 5 + mLassoType.getAbbreviation() : String.valueOf(mGroup);

		// Level 0 prints as "B": group 5, STEP, level 0 gives "5SLiB"; group 3, level 4 gives
		// "3Li4".
		return groupAbbr + "Li" + (mLevel == 0 ? "B" : String.valueOf(mLevel));
	}

	@Override
	public String getAbbreviationWithError() {
		// "*" marks an invalid lift, e.g. "3Li4*".
		return getAbbreviation() + (isInvalid ? "*" : "");
	}

	public int getGroup() {
		return mGroup;
	}

	public int getLevel() {
		return mLevel;
	}

	public LassoType getLassoType() {
		return mLassoType;
	}

	public boolean isInvalid() {
		return isInvalid;
	}

	public void setGroup(int group) {
		mGroup = group;
	}

	public void setLevel(int mLevel) {
		this.mLevel = mLevel;
	}

	public void setLassoType(LassoType mLassoType) {
		this.mLassoType = mLassoType;
	}

	public void setInvalid(boolean invalid) {
		this.isInvalid = invalid;
	}

	public static final Creator<LiftElement> CREATOR = new Creator<LiftElement>() {
		@Override
		public LiftElement createFromParcel(Parcel in) {
			return new LiftElement(in);
		}

		@Override
		public LiftElement[] newArray(int size) {
			return new LiftElement[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String getSimpleName() {
		return LiftElement.class.getSimpleName();
	}

	@Override
	public float getGOEScale() {
		return 0;
	}

	@Override
	public String createElementInDatabase(Realm realm) {
		// Realm's `createObject` only works inside an open write transaction, so callers must
		// begin one first.
		LiftElementRealm newElement = realm.createObject(LiftElementRealm.class);
		newElement.realmSet$id(getId());
		newElement.realmSet$goe(getScale());
		newElement.realmSet$group(getGroup());
		newElement.realmSet$level(getLevel());
		newElement.realmSet$isInvalid(isInvalid());
		// The lasso is saved as its enum constant name and read back with `valueOf`, so renaming a
		// constant stops older records from loading.
		newElement.realmSet$lassoType(getLassoType().toString());
		newElement.realmSet$elementGOE(GOEConverter.convertToHexString(elementGOE));
		return id;
	}

	/**
	 * Queries by id and fills the element only when exactly one record matches; with none or
	 * several it returns a fresh default lift (group 1, toe lasso, level 0), never null.
	 */
	public static LiftElement getElementFromDatabase(Realm realm, String id) {
		RealmResults<LiftElementRealm> results = realm.where(LiftElementRealm.class).equalTo("id", id).findAll();
		LiftElement element = new LiftElement();
		if(results.size() == 1){
			LiftElementRealm realmElement = results.get(0);
			element.setId(realmElement.realmGet$id());
			element.setGroup(realmElement.realmGet$group());
			element.setInvalid(realmElement.realmGet$isInvalid());
			element.setScale(realmElement.realmGet$goe());
			element.setLevel(realmElement.realmGet$level());
			element.setLassoType(LassoType.valueOf(realmElement.realmGet$lassoType()));
			element.setElementGOE(GOEConverter.getElementGOE(realmElement.realmGet$elementGOE()));
		}
		return element;
	}

	@Override
	public void updateElementInDatabase(Realm realm, BaseElement element) {
		// Finds the record by the argument's id and casts the argument to `LiftElement`, so
		// another element type throws `ClassCastException`; if no single record matches, nothing
		// is written.
		RealmResults<LiftElementRealm> results = realm.where(LiftElementRealm.class).equalTo("id", element.getId()).findAll();
		LiftElement newElement = (LiftElement) element;
		if(results.size() == 1){
			LiftElementRealm realmElement = results.get(0);
			realmElement.realmSet$id(newElement.getId());
			realmElement.realmSet$goe(newElement.getScale());
			realmElement.realmSet$group(newElement.getGroup());
			realmElement.realmSet$level(newElement.getLevel());
			realmElement.realmSet$isInvalid(newElement.isInvalid());
			realmElement.realmSet$lassoType(newElement.getLassoType().toString());
			realmElement.realmSet$elementGOE(GOEConverter.convertToHexString(newElement.getElementGOE()));
		}
	}
}
