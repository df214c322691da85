/*
 * Shows skaters grouped by discipline in a sectioned list, with a header for each discipline and a
 * cell for each skater showing name, affiliation and a circular photo. Section numbers map to
 * disciplines in the fixed order set by getSection, and both item counts and cell binding look
 * skaters up in the map through that mapping. The section count is the map's size, so a map with
 * two entries shows sections 0 and 1, which are men and ladies. Photos load through Picasso from a
 * per-skater file on external storage when that file exists, and otherwise from a bundled
 * drawable. Tapping a photo reports the section's discipline and the skater's index within it.
 */
package com.aldenix.figureskatingjudge.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.core.CircleTransform;
import com.aldenix.figureskatingjudge.model.BaseSkater;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;
import java.util.Map;

public class SkaterListAdapter extends SectionedRecyclerViewAdapter<SectionedViewHolder> {

    private Context mContext;
    private SkaterListAdapterListener listener;
    /**
     * Lists are read only through getSection's mapping, so the map's own iteration order plays no
     * part in section order.
     */
    private Map<Discipline, List<BaseSkater>> mapSkater;

    public SkaterListAdapter(Context context, Map<Discipline, List<BaseSkater>> map, SkaterListAdapterListener mListener) {
        super();
        this.mContext = context;
        this.listener = mListener;
        this.mapSkater = map;
    }

    @Override
    public SectionedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // VIEW_TYPE_HEADER comes from the sectioned library, and any other view type gets a skater
        // cell.
        if (viewType == VIEW_TYPE_HEADER) {
            View header = LayoutInflater.from(mContext).inflate(R.layout.row_skater_list_header, parent, false);
            return new DisciplineHeaderViewHolder(header);
        }

        View content = LayoutInflater.from(mContext).inflate(R.layout.view_skater_cell, parent, false);
        return new SkaterListViewHolder(content);
    }

    @Override
    public int getSectionCount() {
        return mapSkater.size();
    }

    @Override
    public int getItemCount(int section) {
        // Looks up the section's discipline in the map, so section 2 reads the PAIRS list.
        return mapSkater.get(getSection(section)).size();
    }

    /**
     * The fixed order is 0 men, 1 ladies, 2 pairs and 3 ice dance. Any other index falls back to
     * MEN, so section 4 would resolve to the men's list again.
     */
    private Discipline getSection(int section) {
        if (section == 0) {
            return Discipline.MEN;
        } else if (section == 1) {
            return Discipline.LADIES;
        } else if (section == 2) {
            return Discipline.PAIRS;
        } else if (section == 3) {
            return Discipline.ICE_DANCE;
        }
        return Discipline.MEN;
    }

    @Override
    public void onBindHeaderViewHolder(SectionedViewHolder holder, int section, boolean expanded) {
        DisciplineHeaderViewHolder disciplineHolder = (DisciplineHeaderViewHolder) holder;
        // Header text follows the same order as getSection, and a section beyond 3 leaves the
        // recycled header with its previous text.
        if (section == 0) {
            disciplineHolder.header.setText(mContext.getString(R.string.discipline_men));
        } else if (section == 1) {
            disciplineHolder.header.setText(mContext.getString(R.string.discipline_ladies));
        } else if (section == 2) {
            disciplineHolder.header.setText(mContext.getString(R.string.discipline_pairs));
        } else if (section == 3) {
            disciplineHolder.header.setText(mContext.getString(R.string.discipline_ice_dance));
        }
    }

    /**
     * Left empty, so a footer holder receives no data.
     */
    @Override
    public void onBindFooterViewHolder(SectionedViewHolder holder, int section) {

    }

    @Override
    public void onBindViewHolder(SectionedViewHolder holder, int section, int relative, int position) {
        // This guard limits binding to skater cells and skips any other holder type.
        if (holder instanceof SkaterListViewHolder) {
            SkaterListViewHolder skaterListViewHolder = (SkaterListViewHolder) holder;
            // relative indexes into this section's own list, whereas position counts across the
            // whole sectioned list.
            BaseSkater baseSkater = mapSkater.get(getSection(section)).get(relative);
            skaterListViewHolder.tvSkaterName.setText(baseSkater.getFullName());
            skaterListViewHolder.tvSkaterAffiliation.setText(baseSkater.getAffliation());


            // The photo file is named by the skater's id inside an fsjudge folder at the root of
            // external storage, so id "42" gives fsjudge/42 there.
            File f = new File(Environment.getExternalStorageDirectory().getPath() + "/fsjudge", baseSkater.getId());


            // Both branches center-crop to 256 by 256, use the same placeholder and apply
            // CircleTransform. Only the source differs: the bundled drawable is used when no file
            // exists.
            if (!f.exists()) {
                Picasso.with(mContext)
                        .load(R.drawable.image)
                        .centerCrop()
                        .resize(256, 256)
                        .placeholder(R.drawable.image)
                        .transform(new CircleTransform())
                        .into(skaterListViewHolder.ivSkater);
            } else {
                Picasso.with(mContext)
                        .load(Uri.fromFile(f))
                        .centerCrop()
                        .resize(256, 256)
                        .placeholder(R.drawable.image)
                        .transform(new CircleTransform())
                        .into(skaterListViewHolder.ivSkater);
            }

        }
    }

    public interface SkaterListAdapterListener {
        public void onClick(Discipline discipline, int position);
    }

    private class DisciplineHeaderViewHolder extends SectionedViewHolder {
        TextView header;

        DisciplineHeaderViewHolder(View view) {
            super(view);
            header = (TextView) view.findViewById(R.id.tv_discipline_header);
            MyApplication.setFontToBebasBold(header);
        }
    }

    private class SkaterListViewHolder extends SectionedViewHolder implements View.OnClickListener{
        TextView tvSkaterName;
        TextView tvSkaterAffiliation;
        ImageView ivSkater;

        SkaterListViewHolder(View view) {
            super(view);
            tvSkaterName = (TextView) view.findViewById(R.id.tv_cell_skater_name);
            tvSkaterAffiliation = (TextView) view.findViewById(R.id.tv_cell_skater_affiliation);
            ivSkater = (ImageView) (view.findViewById(R.id.iv_skater_cell));
            // Only the photo gets a click listener, so taps on the name or affiliation report
            // nothing.
            ivSkater.setOnClickListener(this);
            MyApplication.setFontToBebasBold(tvSkaterName);
            MyApplication.setFontToRalewayBold(tvSkaterAffiliation);
        }

        @Override
        public void onClick(View view) {
            // getRelativePosition gives the section and the index within it at click time. The
            // section passes through getSection, so the third skater under pairs reports PAIRS and
            // 2.
            if(view.getId() == ivSkater.getId()) {
                listener.onClick(
                        getSection(getRelativePosition().section()),
                        getRelativePosition().relativePos()
                );
            }
        }
    }
}
