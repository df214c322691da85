/*
 * Shows events grouped into one section per discipline, each with a header row followed by event
 * rows giving name, date and level icon. Section indexes map to disciplines through getSection,
 * which takes Discipline.values() in enum order, so the map must hold a list for each of the first
 * getSectionCount() disciplines. Taps on an event row report the section's discipline and the
 * row's position within that section, which lets the listener index the same map list. setEvents
 * swaps in a new map and redraws everything.
 */
package com.aldenix.figureskatingjudge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.Event;
import com.aldenix.figureskatingjudge.model.program.Level;
import com.aldenix.figureskatingjudge.util.DateUtil;

import java.util.List;
import java.util.Map;

public class EventListAdapter extends SectionedRecyclerViewAdapter<SectionedViewHolder> {
    private Map<Discipline, List<Event>> mapEvents;
    private Context mContext;
    private EventListAdapterListener listener;

    public interface EventListAdapterListener {
        void onClick(Discipline discipline, int position);
    }

    private class DisciplineHeaderViewHolder extends SectionedViewHolder {
        TextView header;

        DisciplineHeaderViewHolder(View itemView) {
            super(itemView);

            header = itemView.findViewById(R.id.tv_discipline_header);
            MyApplication.setFontToRalewayExtraBold(header);
        }
    }

    private class EventListViewHolder extends SectionedViewHolder implements View.OnClickListener {
        TextView tvEventName;
        TextView tvEventDate;
        ImageView ivLevelIcon;
        View container;

        EventListViewHolder(View itemView) {
            super(itemView);

            tvEventName = itemView.findViewById(R.id.tv_event_name);
            tvEventDate = itemView.findViewById(R.id.tv_event_discipline);
            ivLevelIcon = itemView.findViewById(R.id.iv_level_icon);
            container = itemView.findViewById(R.id.event_container);
            container.setOnClickListener(this);
            MyApplication.setFontToRalewayBold(tvEventName);
            MyApplication.setFontToRalewayRegular(tvEventDate);

        }

        @Override
        public void onClick(View v) {
            if (v.getId() == container.getId()) {
                // The library's relative position gives the section and the index within it,
                // rather than the absolute adapter position that also counts header rows.
                listener.onClick(
                        getSection(this.getRelativePosition().section()),
                this.getRelativePosition().relativePos());
            }

        }
    }

    public EventListAdapter(Context mContext, Map<Discipline, List<Event>> events, EventListAdapterListener listener) {
        this.mapEvents = events;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public SectionedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // VIEW_TYPE_HEADER comes from SectionedRecyclerViewAdapter; every other view type, footers
        // included, gets the event row layout.
        if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.row_event_list_header, parent, false);

            return new DisciplineHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.row_event, parent, false);

            return new EventListViewHolder(view);
        }
    }

    public void setEvents(Map<Discipline, List<Event>> events) {
        this.mapEvents = events;
        notifyDataSetChanged();
    }

    @Override
    public int getSectionCount() {
        // One section per map entry, e.g. a map of size 2 gives sections 0 and 1, which getSection
        // turns into the first two Discipline constants.
        return mapEvents.size();
    }

    @Override
    public int getItemCount(int section) {
        // map.get must return a list for the section's discipline; an empty list gives a header
        // with no event rows.
        return mapEvents.get(getSection(section)).size();
    }

    @Override
    public void onBindHeaderViewHolder(SectionedViewHolder holder, int section, boolean expanded) {
        DisciplineHeaderViewHolder disciplineHeaderViewHolder = (DisciplineHeaderViewHolder) holder;

        // Header text is chosen from the section index alone, not through getSection, and indexes
        // past 3 leave the text the holder already had.
        if (section == 0) {
            disciplineHeaderViewHolder.header.setText(mContext.getString(R.string.discipline_men));
        } else if (section == 1) {
            disciplineHeaderViewHolder.header.setText(mContext.getString(R.string.discipline_ladies));
        } else if (section == 2) {
            disciplineHeaderViewHolder.header.setText(mContext.getString(R.string.discipline_pairs));
        } else if (section == 3) {
            disciplineHeaderViewHolder.header.setText(mContext.getString(R.string.discipline_ice_dance));
        }
    }

    @Override
    public void onBindViewHolder(SectionedViewHolder holder, int section, int relativePosition, int absolutePosition) {
        // The instanceof check skips holders that are not event rows.
        if (holder instanceof EventListViewHolder) {
            EventListViewHolder eventListViewHolder = (EventListViewHolder) holder;
            Event event = mapEvents.get(getSection(section)).get(relativePosition);
            eventListViewHolder.tvEventName.setText(event.getName());
            eventListViewHolder.tvEventDate.setText(DateUtil.formatMonthDayYear(event.getDate().getTime()));
            // Only SENIOR and JUNIOR set an icon and tooltip; for any other level the image view
            // keeps what it last showed.
            if (event.getLevel() == Level.SENIOR) {
                eventListViewHolder.ivLevelIcon.setImageResource(R.drawable.sr);
                TooltipCompat.setTooltipText(eventListViewHolder.ivLevelIcon,  mContext.getResources().getString(R.string.level_senior));
            } else if (event.getLevel() == Level.JUNIOR) {
                eventListViewHolder.ivLevelIcon.setImageResource(R.drawable.jr);
                TooltipCompat.setTooltipText(eventListViewHolder.ivLevelIcon,  mContext.getResources().getString(R.string.level_junior));
            }
        }
    }


    /**
     * Footers get no content.
     */
    @Override
    public void onBindFooterViewHolder(SectionedViewHolder holder, int section) {

    }

    /**
     * Maps a section index to the Discipline constant at that ordinal; an index at or past the
     * number of constants throws ArrayIndexOutOfBoundsException.
     */
    private Discipline getSection(int section){
        return Discipline.values()[section];
    }
}
