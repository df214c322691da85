/*
 * Shows a skating program as a scrollable list. Row 0 is a summary of the totals, each following
 * row is one slot of the program's element list, and the last row is the PCS panel. A null slot
 * becomes an empty row with add buttons, a SecondHalfIndicatorElement becomes a divider, and
 * anything else becomes a scored element row. When viewMode is true the list is read-only: no
 * click listeners are attached and the add buttons are hidden. Drag moves swap entries in the
 * element list in place, and clicks go to the listener with an element index equal to the adapter
 * position minus 1.
 */
package com.aldenix.figureskatingjudge.adapter.element

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aldenix.figureskatingjudge.MyApplication
import com.aldenix.figureskatingjudge.R
import com.aldenix.figureskatingjudge.databinding.RowPcsBinding
import com.aldenix.figureskatingjudge.helper.ItemTouchHelperAdapter
import com.aldenix.figureskatingjudge.model.Discipline
import com.aldenix.figureskatingjudge.model.Season
import com.aldenix.figureskatingjudge.model.element.BaseElement
import com.aldenix.figureskatingjudge.model.element.SecondHalfIndicatorElement
import com.aldenix.figureskatingjudge.model.element.ice.dance.PatternDance
import com.aldenix.figureskatingjudge.model.element.jump.JumpElement
import com.aldenix.figureskatingjudge.model.program.Program
import com.aldenix.figureskatingjudge.model.program.ShortProgram
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.util.Collections
import java.util.Locale

/**
 * Adapter positions sit one ahead of element indices because of the summary row, so the element at
 * index i is drawn at position i + 1, and position size + 1 is the PCS row.
 */
class ElementsAdapter(val mListener: ElementsAdapterListener, private val mProgram: Program, private val viewMode: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {
    /**
     * View type codes returned by getItemViewType and mapped back to layouts in
     * onCreateViewHolder; they must stay distinct.
     */
    private val WITH_ELEMENT = 1
    private var EMPTY = 0
    private val SECOND_HALF_LINE = 2
    private val SUMMARY = 3
    private val PCS = 4
    /**
     * The program's element slots, taken once at construction; a slot may hold null, which marks a
     * place where an element can still be added.
     */
    private val mElements: List<BaseElement>
    private val season: Season
    /**
     * Shared by every PCS row bind, and refreshed again on each bind so edited component scores
     * show up.
     */
    private val pcsDataModel: PCSDataModel

    /**
     * Callbacks to the screen hosting the list; every index argument is an element index (adapter
     * position minus 1), not an adapter position.
     */
    interface ElementsAdapterListener {
        fun onClickAddJump(index: Int)
        fun onClickAddSpin(index: Int)
        fun onClickAddStep(index: Int)
        fun onClickAddElement(index: Int)
        fun onElementMove()
        fun onElementMoveFinish()
        fun onClickEditPCS()
        fun onClickElement(element: BaseElement)
        fun onClickPCSView()
        /**
         * Queried each time an empty slot is bound, to decide whether its jump, spin and step
         * buttons are enabled.
         */
        fun isMaxJumpReached(): Boolean
        fun isMaxSpinReached(): Boolean
        fun isMaxStepReached(): Boolean
    }

    /**
     * The element rows plus one summary row and one PCS row; an empty program still yields 2 rows.
     */
    override fun getItemCount(): Int {
        return mElements.size + 2
    }

    /**
     * Layouts are chosen only by view type code; any code other than the four listed ones,
     * including PCS, falls through to the PCS layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)

        if (viewType == WITH_ELEMENT) {
            val view = inflater.inflate(R.layout.row_element_view, parent, false)

            holder = ElementsViewHolder(view)
        } else if (viewType == EMPTY) {
            val view = inflater.inflate(R.layout.row_empty_element_view, parent, false)

            holder = EmptyElementViewHolder(view)
        } else if (viewType == SECOND_HALF_LINE) {
            val view = inflater.inflate(R.layout.row_second_half, parent, false)

            holder = SecondHalfViewHolder(view)
        } else if (viewType == SUMMARY) {
            val view = inflater.inflate(R.layout.program_summary, parent, false)

            holder = ProgramSummaryViewHolder(view)
        } else {
            // The PCS row uses data binding, unlike the other rows, which look up their views by
            // id.
            val rowPcsBinding = DataBindingUtil.inflate<RowPcsBinding>(inflater, R.layout.row_pcs, parent, false)

            holder = PCSHolder(rowPcsBinding)
        }
        return holder
    }

    /**
     * SecondHalfViewHolder is not bound here because its content is fixed at creation.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // Only the element and empty rows use index; for the summary row (pos 0) it would be -1
        // and is never read.
        val index = pos - 1

        if (holder is ElementsViewHolder) {
            holder.bind(mElements[index])
        } else if (holder is EmptyElementViewHolder) {
            holder.bind()
        } else if (holder is ProgramSummaryViewHolder) {
            holder.bind(mProgram)
        } else if (holder is PCSHolder) {
            holder.bind(pcsDataModel)
        }
    }

    /**
     * Both positions are adapter positions, so the list indices are one lower. Example moving down
     * from 2 to 4: the swaps are (1,2) and then (2,3), which carries the element at index 1 to
     * index 3.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition < toPosition) { // moving elements down
            // Each swap moves the dragged item one step down, so the others shift up by one.
            for (i in fromPosition until toPosition) {
                Collections.swap(mElements, i - 1, i) // shift other elements
            }
            notifyItemMoved(fromPosition, toPosition) // redraw the dragged item
            // Refreshes toPosition - fromPosition rows starting at fromPosition.
            notifyItemRangeChanged(fromPosition, toPosition - fromPosition)
        } else { // moving elements up
            // When from equals to, no swap runs. Example moving up from 4 to 2: swap(3,2) and then
            // swap(2,1) run, and the loop breaks once i reaches toPosition + 1 = 3.
            if (fromPosition >= toPosition + 1) {
                var i = fromPosition
                while (true) {
                    Collections.swap(mElements, i - 1, i - 2) // shift other elements w/ the dragged item
                    if (i == toPosition + 1) break
                    i--
                }
            }
            notifyItemMoved(fromPosition, toPosition)
            // Example from 4 to 2: this refreshes 2 rows starting at position 3.
            notifyItemRangeChanged(toPosition + 1, fromPosition - toPosition)
        }
        // Called for every single step of a drag, not only at the drop; onElementMoveFinish marks
        // the end of the gesture.
        mListener.onElementMove()

        return true
    }

    /**
     * Called after the drag is released, so the listener can act on the final order once.
     */
    override fun onItemMoveFinish() {
        mListener.onElementMoveFinish()
    }

    override fun onItemDismiss(position: Int) {

    }

    /**
     * Determines which view type to create at the position
     *
     * @param pos : current position in the list
     */
    override fun getItemViewType(pos: Int): Int {
        // Summary and PCS are decided by position before the list is read, so mElements[index] is
        // never read with index -1 or size.
        val index = pos - 1

        if (pos == 0) {
            return SUMMARY
        } else if (pos == mElements.size + 1) {
            return PCS
        } else if (mElements[index] == null) {
            return EMPTY
        } else if (mElements[index] is SecondHalfIndicatorElement) {
            return SECOND_HALF_LINE
        } else if (mElements[index] != null) {
            return WITH_ELEMENT
        }
        return -1
    }

    /**
     * The fonts and click listener are set once in init because holders are reused; bind only
     * rewrites the three score texts.
     */
    inner class ProgramSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter: ElementsAdapter get() = this@ElementsAdapter
        init {
            MyApplication.setFontToBebasBold(itemView.findViewById(R.id.tvTotalScore), itemView.findViewById(R.id.tvPCSScore), itemView.findViewById(R.id.tvTESScore), itemView.findViewById(R.id.tvProgramLabel))
            MyApplication.setFontToRalewayBold(itemView.findViewById(R.id.tvTotalScoreLabel), itemView.findViewById(R.id.tvPCSScoreLabel), itemView.findViewById(R.id.tvTESScoreLabel))

            // Tapping the PCS area of the summary is handled by PCSViewClickListener, which
            // receives this holder.
            itemView.findViewById<LinearLayout>(R.id.container_pcs).setOnClickListener(PCSViewClickListener(this))
        }

        fun bind(program: Program) {
            // Locale.US keeps a dot as the decimal separator on every device; for example 45.678
            // becomes "45.68".
            itemView.findViewById<TextView>(R.id.tvTotalScore).text = String.format(Locale.US, "%.2f", program.totalScore)
            itemView.findViewById<TextView>(R.id.tvTESScore).text = String.format(Locale.US, "%.2f", program.tes)
            itemView.findViewById<TextView>(R.id.tvPCSScore).text = String.format(Locale.US, "%.2f", program.pcs)
        }
    }

    /**
     * Never rebound, so its text is set only once when the holder is created; season and program
     * do not change for the life of the adapter.
     */
    inner class SecondHalfViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // In view mode the label text depends on the season and, outside 2017-2018, on whether
            // this is a short program or a free skate; in edit mode the layout's own text is kept.
            if (viewMode) {
                if (season == Season.s2017_2018) {
                    itemView.findViewById<TextView>(R.id.tvHoldDragLabel).text = itemView.context.getString(R.string.jump_extra_points_s1718)
                } else if (mProgram is ShortProgram) {
                    itemView.findViewById<TextView>(R.id.tvHoldDragLabel).text = itemView.context.getString(R.string.jump_extra_points_sp_s1819)
                } else {
                    itemView.findViewById<TextView>(R.id.tvHoldDragLabel).text = itemView.context.getString(R.string.jump_extra_points_fs_s1819)
                }
            }
            MyApplication.setFontToBebasBold(itemView.findViewById(R.id.tvSecondHalfLabel))
            MyApplication.setFontToRalewayBold(itemView.findViewById(R.id.tvHoldDragLabel))
        }
    }

    /**
     * The ad request and the edit button listener are set up once per holder at creation, not on
     * every bind.
     */
    inner class PCSHolder(val binding: RowPcsBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {

            val adRequest = AdRequest.Builder().build()
            itemView.findViewById<AdView>(R.id.adView).loadAd(adRequest)
            itemView.findViewById<AdView>(R.id.adView).adListener = PCSAdContainerListener(itemView)
            itemView.findViewById<Button>(R.id.btnPCSEdit).setOnClickListener(this)
            MyApplication.setFontToBebasBold(itemView.findViewById(R.id.tvPCSHeader), itemView.findViewById(R.id.btnPCSEdit))
        }

        fun bind(dataModel: PCSDataModel) {
            // The data model is refreshed before it is handed to the binding, so the row shows the
            // program's current PCS values.
            dataModel.updateDataModel()
            binding.dataModel = dataModel
            binding.bindingModel = dataModel.bindingModel
            // Applies the binding right away, so a recycled row does not show stale values for a
            // frame.
            binding.executePendingBindings()
        }

        override fun onClick(v: View) {
            mListener.onClickEditPCS()
        }
    }

    /**
     * In view mode no click listeners are attached, so the empty slot cannot trigger an add.
     */
    inner class EmptyElementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            if (!viewMode) {
                itemView.findViewById<TextView>(R.id.tvAddJump).setOnClickListener(this)
                itemView.findViewById<TextView>(R.id.tvAddSpin).setOnClickListener(this)
                itemView.findViewById<TextView>(R.id.tvAddStep).setOnClickListener(this)
                itemView.findViewById<TextView>(R.id.tvAddElement).setOnClickListener(this)
            }
            MyApplication.setFontToBebasBold(itemView.findViewById(R.id.tvAddJump), itemView.findViewById(R.id.tvAddSpin), itemView.findViewById(R.id.tvAddStep), itemView.findViewById(R.id.tvAddElement))

            // Visibility depends only on discipline and viewMode, which are fixed, so it is set
            // once here rather than in bind.
            showAndHideButtons()
        }

        /**
         * Each of the three buttons is enabled or disabled on every bind, because a recycled
         * holder may still carry the state from an earlier slot.
         */
        fun bind() {
            if (mListener.isMaxJumpReached()) {
                val tvJump = itemView.findViewById<TextView>(R.id.tvAddJump)
                tvJump.isEnabled = false

                // The strike-through flag is ORed in, so other paint flags are kept.
                tvJump.paintFlags = tvJump.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                val tvJump = itemView.findViewById<TextView>(R.id.tvAddJump)
                tvJump.isEnabled = true
                // ANDing with the inverse clears only the strike-through bit and leaves the other
                // paint flags alone.
                tvJump.paintFlags = tvJump.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            if (mListener.isMaxSpinReached()) {
                val tvSpin = itemView.findViewById<TextView>(R.id.tvAddSpin)

                tvSpin.isEnabled = false

                tvSpin.paintFlags = tvSpin.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                val tvSpin = itemView.findViewById<TextView>(R.id.tvAddSpin)
                tvSpin.isEnabled = true
                tvSpin.paintFlags = tvSpin.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            if (mListener.isMaxStepReached()) {
                val tvStep = itemView.findViewById<TextView>(R.id.tvAddStep)

                tvStep.isEnabled = false

                tvStep.paintFlags = tvStep.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                val tvStep = itemView.findViewById<TextView>(R.id.tvAddStep)
                tvStep.isEnabled = true
                tvStep.paintFlags = tvStep.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }

        /**
         * Singles disciplines get separate jump, spin and step buttons, while pairs and ice dance
         * get one generic add button. For any other discipline the visibility from the layout is
         * left unchanged.
         */
        private fun showAndHideButtons() {
            if (!viewMode) {
                if (mProgram.discipline === Discipline.MEN || mProgram.discipline === Discipline.LADIES) {
                    itemView.findViewById<TextView>(R.id.tvAddSpin).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvAddJump).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvAddStep).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvAddElement).visibility = View.GONE
                } else if (mProgram.discipline === Discipline.PAIRS || mProgram.discipline === Discipline.ICE_DANCE) {
                    itemView.findViewById<TextView>(R.id.tvAddSpin).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvAddJump).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvAddStep).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvAddElement).visibility = View.VISIBLE
                }
            } else {
                // In view mode only the generic label stays visible, and it is turned into a "no
                // element" note; no listener was attached to it.
                itemView.findViewById<TextView>(R.id.tvAddSpin).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvAddJump).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvAddStep).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvAddElement).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvAddElement).text = itemView.context.getString(R.string.no_element)
            }
        }

        /**
         * The clicked view is matched by comparing its id with each button's id.
         */
        override fun onClick(v: View) {
            val id = v.id
            if (id == itemView.findViewById<TextView>(R.id.tvAddJump).id) {
                // adapterPosition minus 1 turns the row position back into the index of the slot
                // to fill.
                mListener.onClickAddJump(this.adapterPosition - 1)
            } else if (id == itemView.findViewById<TextView>(R.id.tvAddSpin).id) {
                mListener.onClickAddSpin(this.adapterPosition - 1)
            } else if (id == itemView.findViewById<TextView>(R.id.tvAddStep).id) {
                mListener.onClickAddStep(this.adapterPosition - 1)
            } else if (id == itemView.findViewById<TextView>(R.id.tvAddElement).id) {
                mListener.onClickAddElement(this.adapterPosition - 1)
            }
        }
    }

    /**
     * Tapping the row opens the element only in edit mode; in view mode there is no listener at
     * all.
     */
    inner class ElementsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            if (!viewMode) {
                itemView.setOnClickListener(this)
            }
            MyApplication.setFontToOswaldBold(itemView.findViewById(R.id.tvElementName), itemView.findViewById(R.id.tvElementScore))
            MyApplication.setFontToOswaldRegular(itemView.findViewById(R.id.tvBaseValueLabel), itemView.findViewById(R.id.tvGOELabel), itemView.findViewById(R.id.tvGOE), itemView.findViewById(R.id.tvBaseValue), itemView.findViewById(R.id.tvSecondHalfMultiplier))
        }

        override fun onClick(v: View) {
            // The element is read at the holder's current position, not the one it was bound with,
            // so after a drag it reports whatever now occupies this row.
            mListener.onClickElement(mElements[this.adapterPosition - 1])
        }

        /**
         * Both values are computed for the program's season, so the same element can show
         * different numbers in different seasons.
         */
        fun bind(element: BaseElement) {
            val baseValue = element.getBaseValue(season)
            val goe = element.getMeanGOE(season)
            // For example, a base value of 5.90 and a mean GOE of 0.84 give 6.74.
            val score = baseValue + goe

            itemView.findViewById<TextView>(R.id.tvBaseValue).text = String.format(Locale.US, "%.2f", baseValue)
            itemView.findViewById<TextView>(R.id.tvElementScore).text = String.format(Locale.US, "%.2f", score)
            itemView.findViewById<TextView>(R.id.tvGOE).text = String.format(Locale.US, "%.2f", goe)

            // Pattern dances show their keypoint and error abbreviation; all other elements show
            // the abbreviation with error.
            if (element is PatternDance) {
                itemView.findViewById<TextView>(R.id.tvElementName).text = element.abbreviationWithKeypointAndError
            } else {
                itemView.findViewById<TextView>(R.id.tvElementName).text = element.abbreviationWithError
            }
            // The second-half marker can only appear for jumps; it is hidden for every other kind
            // of element.
            if (element is JumpElement) {
                itemView.findViewById<TextView>(R.id.tvSecondHalfMultiplier).visibility = if (element.isSecondHalf()) View.VISIBLE else View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tvSecondHalfMultiplier).visibility = View.GONE
            }
        }
    }

    init {

        mElements = mProgram.baseElements
        season = mProgram.season
        // The PCS model receives the inverse of viewMode. It is updated once here so it holds
        // values before the first PCS bind.
        pcsDataModel = PCSDataModel(mProgram, !viewMode)
        pcsDataModel.updateDataModel()
    }
}
