/*
 * Holds the set of errors marked on one jump and enforces which errors may coexist when one is
 * added. INVALID excludes every other error, UNDERROTATED and DOWNGRADED replace each other, and
 * WRONG_EDGE and NOT_CLEAR_EDGE replace each other. The set is parcelled as a Serializable
 * EnumSet.
 */
package com.aldenix.figureskatingjudge.model.element.jump;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EnumSet;

public class JumpError implements Parcelable{

    public static final Creator<JumpError> CREATOR = new Creator<JumpError>() {
        @Override
        public JumpError createFromParcel(Parcel in) {
            return new JumpError(in);
        }

        @Override
        public JumpError[] newArray(int size) {
            return new JumpError[size];
        }
    };


    public enum JumpErrorEnum{
        INVALID, UNDERROTATED, DOWNGRADED, WRONG_EDGE, NOT_CLEAR_EDGE, REPEATED;
    }

    private EnumSet<JumpErrorEnum> mJumpErrors;

    public JumpError(){

        mJumpErrors = EnumSet.noneOf(JumpErrorEnum.class);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected JumpError(Parcel in) {

        mJumpErrors = (EnumSet<JumpErrorEnum>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeSerializable(mJumpErrors);
    }




    /**
     * Adding INVALID first clears everything, leaving INVALID alone. Adding any other error drops
     * INVALID and its paired rival. For example, adding DOWNGRADED to {UNDERROTATED, WRONG_EDGE}
     * gives {DOWNGRADED, WRONG_EDGE}.
     */
    public void addJumpError(JumpErrorEnum jumpError){

        if (jumpError == JumpErrorEnum.INVALID){

            mJumpErrors.clear();

        }else{

            if (mJumpErrors.contains(JumpErrorEnum.INVALID)){

                remove(JumpErrorEnum.INVALID);
            }

            if (jumpError == JumpErrorEnum.UNDERROTATED && mJumpErrors.contains(JumpErrorEnum.DOWNGRADED)){

                remove(JumpErrorEnum.DOWNGRADED);
            }
            else if (jumpError == JumpErrorEnum.DOWNGRADED && mJumpErrors.contains(JumpErrorEnum.UNDERROTATED)){

                remove(JumpErrorEnum.UNDERROTATED);
            }

            if (jumpError == JumpErrorEnum.WRONG_EDGE && mJumpErrors.contains(JumpErrorEnum.NOT_CLEAR_EDGE)){

                remove(JumpErrorEnum.NOT_CLEAR_EDGE);
            }
            else if (jumpError == JumpErrorEnum.NOT_CLEAR_EDGE && mJumpErrors.contains(JumpErrorEnum.WRONG_EDGE)){

                remove(JumpErrorEnum.WRONG_EDGE);
            }

        }

        // Runs in every case, after the conflicting entries have been removed.
        mJumpErrors.add(jumpError);
    }

    public boolean contains(JumpErrorEnum jumpError){

        return mJumpErrors.contains(jumpError);

    }

    public boolean isEmpty(){

        return mJumpErrors.isEmpty();
    }

    public void remove(JumpErrorEnum jumpError){

        mJumpErrors.remove(jumpError);
    }

    public void clear(){

        mJumpErrors.clear();
    }
}
