/*
 * Models a pair spin element. It is described by a level, a combination flag, a V flag and an
 * invalid flag. It produces codes such as "PCoSp3V*". It takes its base value and GOE from
 * `PairSpinValues`, except that an invalid spin has a base value of 0. The element is written to
 * and read from a `Parcel` in a fixed order, and it is copied to and from a Realm `PairSpinRealm`
 * record.
 */
package com.aldenix.figureskatingjudge.model.element.spin;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.constants.PairSpinValues;
import com.aldenix.figureskatingjudge.database.GOEConverter;
import com.aldenix.figureskatingjudge.database.realm.objects.spin.PairSpinRealm;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;

import io.realm.Realm;
import io.realm.RealmResults;

public class PairSpinElement extends BaseElement implements Parcelable {

	private int mLevel;
	private boolean isInvalid;
	private boolean isCombination;
	private boolean isV;

	public PairSpinElement() {
	}

	/**
	 * Base fields come first, then level and the three flags as single bytes, in the same order
	 * `writeToParcel` writes them; changing one side without the other scrambles the flags.
	 */
	protected PairSpinElement(Parcel in) {
		super.parcel(in);
		mLevel = in.readInt();
		isInvalid = (in.readByte() != 0);
		isCombination = (in.readByte() != 0);
		isV = (in.readByte() != 0);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(mLevel);
		dest.writeByte((byte) (isInvalid ? 1 : 0));
		dest.writeByte((byte) (isCombination ? 1 : 0));
		dest.writeByte((byte) (isV ? 1 : 0));
	}

	@Override
	public float getBaseValue(Season season) {
		// An invalid pair spin scores a base value of 0 without consulting the value table.
		return isInvalid() ? 0 : PairSpinValues.getBaseValue(this, season);
	}

	@Override
	public float getGOE(Season season, int offset) {
		return PairSpinValues.getGOE(this, offset, season);
	}

	@Override
	public String getAbbreviation() {
		// For example, a level 3 combination gives "PCoSp3", and a plain spin at level 0 gives
		// "PSpB".
		return "P" + (isCombination ? "Co" : "") + "Sp" + (mLevel == 0 ? "B" : String.valueOf(mLevel));
	}

	@Override
	public String getAbbreviationWithError() {
		// The V suffix is shown only for combinations, so a plain pair spin with V set prints no
		// V. A level 2 combination with V that is invalid gives "PCoSp2V*".
		if (!isCombination) {
			return getAbbreviation() + (isInvalid() ? "*" : "");
		}
		return getAbbreviation() + (isV() ? "V" : "") + (isInvalid() ? "*" : "");
	}

	public int getLevel() {
		return mLevel;
	}

	public boolean isInvalid() {
		return isInvalid;
	}

	public void setLevel(int level) {
		this.mLevel = level;
	}

	public void setInvalid(boolean invalid) {
		this.isInvalid = invalid;
	}

	public boolean isCombination() {
		return isCombination;
	}

	public void setCombination(boolean combination) {
		this.isCombination = combination;
	}

	public boolean isV() {
		return isV;
	}

	public void setV(boolean v) {
		isV = v;
	}

	public static final Creator<PairSpinElement> CREATOR = new Creator<PairSpinElement>() {
		@Override
		public PairSpinElement createFromParcel(Parcel in) {
			return new PairSpinElement(in);
		}

		@Override
		public PairSpinElement[] newArray(int size) {
			return new PairSpinElement[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public float getGOEScale() {
		return 0;
	}

	@Override
	public String createElementInDatabase(Realm realm) {
		// Must be called inside a Realm write transaction; copies every field, with the GOE marks
		// encoded as a hex string.
		PairSpinRealm realmElement = realm.createObject(PairSpinRealm.class);

		realmElement.realmSet$id(getId());
		realmElement.realmSet$goe(getScale());
		realmElement.realmSet$isCombination(isCombination());
		realmElement.realmSet$isInvalid(isInvalid());
		realmElement.realmSet$isV(isV());
		realmElement.realmSet$level(getLevel());
		realmElement.realmSet$elementGOE(GOEConverter.convertToHexString(elementGOE));
		return id;
	}

	public static PairSpinElement getElementFromDatabase(Realm realm, String id) {
		RealmResults<PairSpinRealm> results = realm.where(PairSpinRealm.class).equalTo("id", id).findAll();
		PairSpinElement element = new PairSpinElement();
		// Fills the element only on exactly one match; otherwise the caller gets a default spin
		// with level 0 and every flag false.
		if (results.size() == 1) {
			PairSpinRealm realmElement = results.get(0);
			element.setInvalid(realmElement.realmGet$isInvalid());
			element.setId(realmElement.realmGet$id());
			element.setScale(realmElement.realmGet$goe());
			element.setLevel(realmElement.realmGet$level());
			element.setCombination(realmElement.realmGet$isCombination());
			element.setV(realmElement.realmGet$isV());
			element.setElementGOE(GOEConverter.getElementGOE(realmElement.realmGet$elementGOE()));
		}
		return element;
	}

	public String getSimpleName() {
		return PairSpinElement.class.getSimpleName();
	}

	@Override
	public void updateElementInDatabase(Realm realm, BaseElement element) {
		// The record is found by this object's own id. Its fields, id included, are then
		// overwritten from the argument, which must be a `PairSpinElement` or the cast throws.
		RealmResults<PairSpinRealm> results = realm.where(PairSpinRealm.class).equalTo("id", id).findAll();
		PairSpinElement newElement = (PairSpinElement) element;
		if (results.size() == 1) {
			PairSpinRealm realmElement = results.get(0);

			realmElement.realmSet$id(newElement.getId());
			realmElement.realmSet$goe(newElement.getScale());
			realmElement.realmSet$isCombination(newElement.isCombination());
			realmElement.realmSet$isInvalid(newElement.isInvalid());
			realmElement.realmSet$isV(newElement.isV());
			realmElement.realmSet$level(newElement.getLevel());
			realmElement.realmSet$elementGOE(GOEConverter.convertToHexString(newElement.getElementGOE()));
		}
	}
}
