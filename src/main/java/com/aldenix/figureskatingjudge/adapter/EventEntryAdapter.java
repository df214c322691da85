/*
 * Lists event entries with each skater's name, affiliation, short program, free skate and total
 * scores, plus a placement under each score. Placements come from updateEntryRank, which on every
 * bind copies the entries into rankEntries, sorts that copy three ways and looks up the bound
 * entry's index, leaving the displayed order of entries untouched. The sortType set from outside
 * picks which of the three numbers is drawn yellow, and taps on the short program and free skate
 * views are passed to the listener with the row's adapter position.
 */
package com.aldenix.figureskatingjudge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.comparators.EventEntryComparators;
import com.aldenix.figureskatingjudge.core.Formatter;
import com.aldenix.figureskatingjudge.fragment.EventDetailFragment;
import com.aldenix.figureskatingjudge.model.BaseSkater;
import com.aldenix.figureskatingjudge.model.EventEntry;
import com.aldenix.figureskatingjudge.model.program.FreeSkate;
import com.aldenix.figureskatingjudge.model.program.ShortProgram;
import com.aldenix.figureskatingjudge.widgets.NumberWithLabelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class EventEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EventEntry> entries;
    private Context mContext;
    private EventEntryAdapterListener listener;
    /**
     * Scratch list reused by updateEntryRank; its order changes on each bind and means nothing
     * between binds.
     */
    private List<EventEntry> rankEntries = new ArrayList<EventEntry>();
    private int sortType = EventDetailFragment.SORT_OVERALL;

    public EventEntryAdapter(Context mContext, List<EventEntry> entries, EventEntryAdapterListener listener) {
        this.entries = entries;
        rankEntries.addAll(entries);
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_event_entry, parent, false);
        return new EntryListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EntryListViewHolder entryListViewHolder = (EntryListViewHolder) holder;
        BaseSkater skater = entries.get(position).getSkater();
        ShortProgram sp = entries.get(position).getShortProgram();
        FreeSkate fs = entries.get(position).getFreeSkate();
        EventEntry entry = entries.get(position);

        // Both programs are refreshed through updateSecondHalfJumpScore before any total below is
        // read.
        sp.updateSecondHalfJumpScore();
        fs.updateSecondHalfJumpScore();


        entryListViewHolder.tvSkater
                .setText(skater.getFullName());
        entryListViewHolder.tvAffiliation
                .setText(skater.getAffliation());

        // Locale.US fixes the decimal separator as a dot whatever the device locale, e.g. 45.5 is
        // shown as 45.50.
        entryListViewHolder.nlvSP.setNumberValue(String.format(Locale.US, "%.2f",sp.getTotalScore()));
        entryListViewHolder.nlvFS.setNumberValue(String.format(Locale.US,"%.2f",fs.getTotalScore()));
        entryListViewHolder.nlvTotal.setNumberValue(String.format(Locale.US, "%.2f",entry.getTotalScore()));

        entryListViewHolder.nlvSP.setLabelText(entry.getShortProgram().toString());
        entryListViewHolder.nlvFS.setLabelText(entry.getFreeSkate().toString());

        updateEntryRank(entryListViewHolder,entry);

    }

    private void updateEntryRank(EntryListViewHolder entryListViewHolder, EventEntry entry) {

        // Refilled from entries each time so the ranks reflect the current list contents.
        rankEntries.clear();
        rankEntries.addAll(entries);

        Collections.sort(rankEntries,
                EventEntryComparators.ShortProgramComparator.getInstance());

        // Ranks are one-based: if the bound entry sits at index 2 after sorting with the short
        // program comparator, 3 is passed to Formatter.numberOrdinal.
        entryListViewHolder.nlvSP.setSublabelText(Formatter.numberOrdinal(rankEntries.indexOf(entry) + 1));

        Collections.sort(rankEntries,
                EventEntryComparators.FreeSkateComparator.getInstance());

        entryListViewHolder.nlvFS.setSublabelText(Formatter.numberOrdinal(rankEntries.indexOf(entry) + 1));

        // Without a comparator this sort uses EventEntry's own natural ordering for the overall
        // rank.
        Collections.sort(rankEntries);

        entryListViewHolder.nlvTotal.setSublabelText(Formatter.numberOrdinal(rankEntries.indexOf(entry) + 1));


        // All three numbers are reset to the primary colour first, since a recycled holder may
        // still carry the yellow from another row; then only the column matching sortType is
        // highlighted, and an unknown sortType leaves none yellow.
        entryListViewHolder.nlvTotal.setNumberColor(mContext.getResources().getColor(R.color.colorPrimary));
        entryListViewHolder.nlvSP.setNumberColor(mContext.getResources().getColor(R.color.colorPrimary));
        entryListViewHolder.nlvFS.setNumberColor(mContext.getResources().getColor(R.color.colorPrimary));
        if(sortType == EventDetailFragment.SORT_OVERALL){
            entryListViewHolder.nlvTotal.setNumberColor(mContext.getResources().getColor(R.color.colorYellow));
        }
        else if(sortType == EventDetailFragment.SORT_SHORT_PROGRAM){
            entryListViewHolder.nlvSP.setNumberColor(mContext.getResources().getColor(R.color.colorYellow));
        }
        else if(sortType == EventDetailFragment.SORT_FREE_SKATE){
            entryListViewHolder.nlvFS.setNumberColor(mContext.getResources().getColor(R.color.colorYellow));
        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    /**
     * Container A is the short program view and container B is the free skate view, as wired in
     * EntryListViewHolder.onClick.
     */
    public interface EventEntryAdapterListener {
        void onClickContainerA(int position);
        void onClickContainerB(int position);
    }
    /**
     * Only stores the type; rows pick up the new highlight when they are next bound, so the caller
     * has to trigger a rebind.
     */
    public void setSortType(int type){
        sortType = type;
    }

    private class EntryListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tvSkater;
        TextView tvAffiliation;
        Button btnViewEvent;
        NumberWithLabelView nlvSP;
        NumberWithLabelView nlvFS;
        NumberWithLabelView nlvTotal;

        EntryListViewHolder(View view) {
            super(view);
            tvSkater = view.findViewById(R.id.tv_event_entry_skater);
            tvAffiliation = view.findViewById(R.id.tv_event_entry_affiliation);
            btnViewEvent = view.findViewById(R.id.tv_view_event);
            nlvFS = view.findViewById(R.id.event_nlv_fs);
            nlvSP = view.findViewById(R.id.event_nlv_sp);
            nlvTotal = view.findViewById(R.id.event_nlv_total);
            nlvSP.setOnClickListener(this);
            nlvFS.setOnClickListener(this);
            MyApplication.setFontToRalewayExtraBold(tvSkater, tvAffiliation, btnViewEvent);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == nlvSP.getId()) {
                listener.onClickContainerA(getAdapterPosition());
            }else if(v.getId() == nlvFS.getId()){
                listener.onClickContainerB(getAdapterPosition());
            }
        }
    }
}
