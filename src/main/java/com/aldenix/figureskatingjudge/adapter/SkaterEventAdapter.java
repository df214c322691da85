/*
 * Lists a skater's event results, one row per event. Each row shows the event name, the short
 * program and free skate scores with their placings, and the combined total with the overall
 * placing. Scores come from each EventResult's EventEntry, while the three placings come from the
 * EventResult itself and pass through Formatter.numberOrdinal. Taps on the short program or free
 * skate box report the row position through separate listener methods, and the view-event button
 * reports the row's Event.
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
import com.aldenix.figureskatingjudge.core.Formatter;
import com.aldenix.figureskatingjudge.model.Event;
import com.aldenix.figureskatingjudge.model.EventEntry;
import com.aldenix.figureskatingjudge.model.EventResult;
import com.aldenix.figureskatingjudge.model.program.FreeSkate;
import com.aldenix.figureskatingjudge.model.program.ShortProgram;
import com.aldenix.figureskatingjudge.widgets.NumberWithLabelView;

import java.util.List;
import java.util.Locale;

public class SkaterEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference and read afresh on every bind and click, so this list's order sets both
     * row order and click positions.
     */
    private List<EventResult> eventResults;
    private Context mContext;
    private SkaterEventAdapterListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the stored context rather than the parent's, so the constructor's context
        // must be able to inflate views before the first row is created.
        View root = LayoutInflater.from(mContext).inflate(R.layout.row_event_entry, parent, false);
        return new EntryListViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EntryListViewHolder entryHolder = (EntryListViewHolder) holder;

        EventEntry eventEntry = eventResults.get(position).getEventEntry();
        ShortProgram sp = eventEntry.getShortProgram();
        FreeSkate fs = eventEntry.getFreeSkate();

        // tvSkater is filled with the event's name here.
        entryHolder.tvSkater.setText(eventEntry.getEvent().getName());
        // Two decimals with Locale.US, so 123.4 shows as "123.40" with a dot on any device.
        entryHolder.nlvSP.setNumberValue(String.format(Locale.US, "%.2f", sp.getTotalScore()));
        entryHolder.nlvFS.setNumberValue(String.format(Locale.US, "%.2f", fs.getTotalScore()));
        entryHolder.nlvTotal.setNumberValue(String.format(Locale.US,"%.2f", eventEntry.getTotalScore()));
        // Label text comes from each program's toString, so its wording is set by those model
        // classes.
        entryHolder.nlvSP.setLabelText(eventEntry.getShortProgram().toString());
        entryHolder.nlvFS.setLabelText(eventEntry.getFreeSkate().toString());


        // Each placing is converted to ordinal text by Formatter.numberOrdinal, and all three are
        // read from the EventResult, not the entry.
        entryHolder.nlvTotal.setSublabelText(Formatter.numberOrdinal(eventResults.get(position).getOverallPosition()));
        entryHolder.nlvSP.setSublabelText(Formatter.numberOrdinal(eventResults.get(position).getSPPosition()));
        entryHolder.nlvFS.setSublabelText(Formatter.numberOrdinal(eventResults.get(position).getFSPosition()));
    }

    @Override
    public int getItemCount() {
        return eventResults.size();
    }

    public SkaterEventAdapter(Context context, List<EventResult> eventResults, SkaterEventAdapterListener listener) {
        super();
        this.eventResults = eventResults;
        this.mContext = context;
        this.listener = listener;
    }

    private class EntryListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvSkater;
        TextView tvAffiliation;
        NumberWithLabelView nlvSP;
        NumberWithLabelView nlvFS;
        NumberWithLabelView nlvTotal;
        Button btnViewEvent;

        EntryListViewHolder(View view) {
            super(view);

            tvSkater = (TextView) view.findViewById(R.id.tv_event_entry_skater);
            tvAffiliation = (TextView) view.findViewById(R.id.tv_event_entry_affiliation);
            btnViewEvent = (Button) view.findViewById(R.id.tv_view_event);
            nlvFS = (NumberWithLabelView) view.findViewById(R.id.event_nlv_fs);
            nlvSP = (NumberWithLabelView) view.findViewById(R.id.event_nlv_sp);
            nlvTotal = (NumberWithLabelView) view.findViewById(R.id.event_nlv_total);
            nlvSP.setOnClickListener(this);
            nlvFS.setOnClickListener(this);
            btnViewEvent.setOnClickListener(this);
            // The button is shown and the affiliation hidden once, at creation. Bind never touches
            // either view, so every recycled row keeps this state.
            btnViewEvent.setVisibility(View.VISIBLE);
            tvAffiliation.setVisibility(View.GONE);

            MyApplication.setFontToRalewayExtraBold(tvSkater, tvAffiliation, btnViewEvent);
        }

        @Override
        public void onClick(View view) {
            // Only these three views get this listener. The two boxes are matched by their own ids
            // and the button by its resource id.
            if (view.getId() == nlvSP.getId()) {
                listener.onClickContainerA(getAdapterPosition());
            } else if (view.getId() == nlvFS.getId()) {
                listener.onClickContainerB(getAdapterPosition());
            } else if (view.getId() == R.id.tv_view_event) {
                // The Event is looked up at click time from the current position, so it matches
                // the row as it is displayed now.
                Event event = eventResults.get(getAdapterPosition()).getEventEntry().getEvent();
                listener.onViewEvent(event);
            }
        }
    }

    public interface SkaterEventAdapterListener {
        void onClickContainerA(int position);

        void onClickContainerB(int position);

        void onViewEvent(Event event);
    }
}
