/*
 * Holds one PCS per judge and turns them into a segment score. Each of the five components is
 * averaged across judges, dropping one lowest and one highest mark when more than three judges
 * scored, and the mean is rounded to two decimals. getTotalScore sums those means and applies a
 * factor. Judges are addressed by list index, setSize grows or shrinks the panel, and copy gives a
 * separate list of PCS objects.
 */
package com.aldenix.figureskatingjudge.model.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.comparators.PCSComparators;
import com.aldenix.figureskatingjudge.model.PCS;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PCSSegment implements Parcelable {

    private List<PCS> pcsList;

    public void add(PCS pcs) {
        pcsList.add(pcs);
    }

    public PCS getPCS(int judge) {
        return pcsList.get(judge);
    }

    public int size() {
        return pcsList.size();
    }

    /**
     * Growing appends blank PCS entries. Shrinking removes entries from the end backwards, so
     * judges 0 to size-1 keep their marks. An equal size does nothing.
     */
    public void setSize(int size) {
        if(size > size()) {
            int diff = size - size();

            for(int i = 0; i < diff; i++)
                this.add(new PCS());
        }
        else if(size < size()) {
            for(int i = size() - 1; i >= size; i--) {
                pcsList.remove(i);
            }
        }
    }

    public PCSSegment() {
        pcsList = new ArrayList<>();
    }

    /**
     * Works on a copy, so trimming leaves pcsList intact. Five judges with 7.0, 7.25, 7.5, 7.75
     * and 9.0 drop 7.0 and 9.0 and average to 7.5. With three or fewer judges nothing is trimmed,
     * and an empty panel returns 0.
     */
    public float getTrimmedMeanSkatingSkill() {
        int numAvg = pcsList.size();

        if (numAvg == 0)
            return 0;

        List<PCS> pcsCopy = new ArrayList<>(pcsList);

        if (pcsList.size() > 3) {
            pcsCopy.remove(Collections.min(pcsCopy, PCSComparators.SkatingSkillsComparator.getInstance()));
            pcsCopy.remove(Collections.max(pcsCopy, PCSComparators.SkatingSkillsComparator.getInstance()));
        }

        float avg = 0;

        for (PCS pcs : pcsCopy)
            avg += pcs.getSkatingSkills();

        // Building the BigDecimal from Float.toString rounds the printed decimal rather than the
        // float's exact binary value. HALF_UP therefore acts on the digits shown, so 7.125 becomes
        // 7.13.
        BigDecimal bigDecimal = new BigDecimal(Float.toString(avg / pcsCopy.size()));
        return bigDecimal.setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Same trimming, averaging and rounding as the skating skills mean, but ranked and summed on
     * interpretation marks. The performance, transitions and composition means below follow the
     * same pattern.
     */
    public float getTrimmedMeanInterpretation() {
        int numAvg = pcsList.size();

        if (numAvg == 0)
            return 0;

        List<PCS> pcsCopy = new ArrayList<>(pcsList);

        if (pcsList.size() > 3) {
            pcsCopy.remove(Collections.min(pcsCopy, PCSComparators.InterpretationComparator.getInstance()));
            pcsCopy.remove(Collections.max(pcsCopy, PCSComparators.InterpretationComparator.getInstance()));
        }

        float avg = 0;

        for (PCS pcs : pcsCopy)
            avg += pcs.getInterpretation();

        BigDecimal bigDecimal = new BigDecimal(Float.toString(avg / pcsCopy.size()));
        return bigDecimal.setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    public float getTrimmedMeanPerformance() {
        int numAvg = pcsList.size();

        if (numAvg == 0)
            return 0;

        List<PCS> pcsCopy = new ArrayList<>(pcsList);

        if (pcsList.size() > 3) {
            pcsCopy.remove(Collections.min(pcsCopy, PCSComparators.PerformanceComparator.getInstance()));
            pcsCopy.remove(Collections.max(pcsCopy, PCSComparators.PerformanceComparator.getInstance()));
        }

        float avg = 0;

        for (PCS pcs : pcsCopy)
            avg += pcs.getPerformance();

        BigDecimal bigDecimal = new BigDecimal(Float.toString(avg / pcsCopy.size()));
        return bigDecimal.setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    public float getTrimmedMeanTransitions() {
        int numAvg = pcsList.size();

        if (numAvg == 0)
            return 0;

        List<PCS> pcsCopy = new ArrayList<>(pcsList);

        if (pcsList.size() > 3) {
            pcsCopy.remove(Collections.min(pcsCopy, PCSComparators.TransitionsComparator.getInstance()));
            pcsCopy.remove(Collections.max(pcsCopy, PCSComparators.TransitionsComparator.getInstance()));
        }

        float avg = 0;

        for (PCS pcs : pcsCopy)
            avg += pcs.getTransitions();

        BigDecimal bigDecimal = new BigDecimal(Float.toString(avg / pcsCopy.size()));
        return bigDecimal.setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    public float getTrimmedMeanComposition() {
        int numAvg = pcsList.size();

        if (numAvg == 0)
            return 0;

        List<PCS> pcsCopy = new ArrayList<>(pcsList);

        if (pcsList.size() > 3) {
            pcsCopy.remove(Collections.min(pcsCopy, PCSComparators.CompositionComparator.getInstance()));
            pcsCopy.remove(Collections.max(pcsCopy, PCSComparators.CompositionComparator.getInstance()));
        }

        float avg = 0;

        for (PCS pcs : pcsCopy)
            avg += pcs.getComposition();

        BigDecimal bigDecimal = new BigDecimal(Float.toString(avg / pcsCopy.size()));
        return bigDecimal.setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Reads back the typed list that writeToParcel writes with writeTypedList.
     */
    protected PCSSegment(Parcel in) {
        pcsList = in.createTypedArrayList(PCS.CREATOR);
    }

    public static final Creator<PCSSegment> CREATOR = new Creator<PCSSegment>() {
        @Override
        public PCSSegment createFromParcel(Parcel in) {
            return new PCSSegment(in);
        }

        @Override
        public PCSSegment[] newArray(int size) {
            return new PCSSegment[size];
        }
    };

    /**
     * Builds new PCS objects that carry only the five component scores, so changing the copy's
     * entries leaves this segment's entries untouched.
     */
    public PCSSegment copy() {
        PCSSegment deepCopy = new PCSSegment();

        List<PCS> pcsCopy = new ArrayList<>();

        for(PCS pcs : this.pcsList) {
            PCS pcsDeepCopy = new PCS();
            pcsDeepCopy.setInterpretation(pcs.getInterpretation());
            pcsDeepCopy.setComposition(pcs.getComposition());
            pcsDeepCopy.setSkatingSkills(pcs.getSkatingSkills());
            pcsDeepCopy.setPerformance(pcs.getPerformance());
            pcsDeepCopy.setTransitions(pcs.getTransitions());

            pcsCopy.add(pcsDeepCopy);
        }

        deepCopy.pcsList = pcsCopy;

        return deepCopy;
    }

    /**
     * Each component mean is already rounded before the sum. With all five means at 8.0 and a
     * factor of 1.6, the result is 64.0.
     */
    public float getTotalScore(float factor){
        return (getTrimmedMeanSkatingSkill() + getTrimmedMeanComposition() + getTrimmedMeanInterpretation()
        + getTrimmedMeanPerformance() + getTrimmedMeanTransitions()) * factor;
    }

    /**
     * Replaces judge 0's entry. On an empty panel, ArrayList.set throws IndexOutOfBoundsException.
     */
    public void setFirstPCS(PCS pcs) {
        pcsList.set(0, pcs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(pcsList);
    }
}
