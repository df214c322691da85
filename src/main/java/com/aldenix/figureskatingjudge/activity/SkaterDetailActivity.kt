/*
 * Shows a skater's or team's profile and the events it entered, and reports edits back to the
 * calling screen as an activity result. createIntent puts the model in as a Parcelable extra, and
 * onCreate reads it into mSkater, fills the header and builds the event list from the database.
 * The edit button opens a skater or team editor dialog. Its listener replaces mSkater and sets
 * isProfileModified, while a delete callback finishes at once with RESULT_DELETE. Up and back both
 * exit through returnIntent, which attaches the updated model only for RESULT_MODIFIED.
 */
package com.aldenix.figureskatingjudge.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldenix.figureskatingjudge.MyApplication
import com.aldenix.figureskatingjudge.R
import com.aldenix.figureskatingjudge.adapter.SkaterEventAdapter
import com.aldenix.figureskatingjudge.analytics.AnalyticsEvent
import com.aldenix.figureskatingjudge.analytics.AnalyticsManager
import com.aldenix.figureskatingjudge.fragment.EventDetailFragment
import com.aldenix.figureskatingjudge.fragment.SkaterEditorFragment
import com.aldenix.figureskatingjudge.fragment.TeamEditorFragment
import com.aldenix.figureskatingjudge.model.BaseSkater
import com.aldenix.figureskatingjudge.model.Event
import com.aldenix.figureskatingjudge.model.EventResult
import com.aldenix.figureskatingjudge.model.Skater
import com.aldenix.figureskatingjudge.model.Team

/**
 * Shows info about the currently chosen skater
 */
class SkaterDetailActivity : BaseActivity() {
    companion object {
        /**
         * These codes are passed to setResult so the caller can tell a deletion, an edit or no
         * change apart.
         */
        val RESULT_DELETE: Int = 0
        val RESULT_MODIFIED: Int = 1
        val RESULT_UNMODIFIED: Int = 2

        private val EXTRA_SKATER = "skater"

        /**
         * The model is cast to Parcelable, so any BaseSkater passed here must implement it or the
         * cast throws.
         */
        fun createIntent(context: Context?, skater: BaseSkater): Intent {
            val intent = Intent(context, SkaterDetailActivity::class.java)
            intent.putExtra(EXTRA_SKATER, skater as Parcelable)
            return intent
        }

        /**
         * Meaningful after RESULT_MODIFIED. For other results the extra is still the one the
         * screen was launched with, because returnIntent reuses the launching intent.
         */
        fun getSkaterModified(intent: Intent): BaseSkater {
            return intent.getParcelableExtra<Parcelable>(EXTRA_SKATER) as BaseSkater
        }
    }

    /**
     * Only the editor create callbacks set this flag. On exit it decides between RESULT_MODIFIED
     * and RESULT_UNMODIFIED.
     */
    private var isProfileModified: Boolean = false
        set


    /**
     * This is null if the screen is launched without the extra. In that case the placeholder image
     * shows and the edit button does nothing, since neither type check in setupListener matches.
     */
    private var mSkater: BaseSkater? = null

    // Handle changes made in SkaterEditorFragment
    private val skaterEditorListener = object : SkaterEditorFragment.SkaterEditorListener {
        // Replacing mSkater here makes the model returned on exit the edited one, not the launched
        // one.
        override fun onCreateSkater(skater: Skater) {
            // Keep track of the the state after the dialogfragment disappears
            mSkater = skater
            isProfileModified = true
            updateViews(skater)
        }

        override fun onDeleteSkater(skater: Skater) {
            // A delete finishes immediately with no model attached, whatever isProfileModified
            // holds.
            returnIntent(RESULT_DELETE)
        }

        override fun onUpdateImage(id: String) {
            // The editor reports a new image id, and it is reloaded through the same lookup
            // onCreate uses.
            loadSkaterImage(id)
        }
    }

    /**
     * Only name and affiliation are refreshed here. The image is refreshed separately through
     * onUpdateImage.
     */
    private fun updateViews(skater: BaseSkater) {
        val tvSkaterName = findViewById(R.id.tvSkaterName) as TextView
        tvSkaterName.text = skater.fullName
        val tvSkaterAffiliation = findViewById(R.id.tvSkaterAffiliation) as TextView
        tvSkaterAffiliation.text = skater.affliation
    }

    // Handle changes made in TeamEditorFragment
    private val teamEditorListener = object : TeamEditorFragment.TeamEditorListener {
        override fun onCreateTeam(team: Team) {
            mSkater = team
            isProfileModified = true
            updateViews(team)
        }

        override fun onDeleteTeam(team: Team) {
            returnIntent(RESULT_DELETE)
        }

        override fun onUpdateImage(id: String) {
            loadSkaterImage(id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any findViewById below, otherwise the views do not exist yet.
        setContentViewWithToolbar(R.layout.fragment_skater_detail, getString(R.string.profile))

        // Retrieve the skater model from previous page
        mSkater = intent.getParcelableExtra<BaseSkater>(EXTRA_SKATER)

        // Disable nested scrolling
        (findViewById(R.id.rvEvents) as RecyclerView).isNestedScrollingEnabled = false


        // Show the skater's image, name and affiliation
        if (mSkater != null) {
            // The model's id doubles as the image file name in loadSkaterImage.
            loadSkaterImage(mSkater!!.getId())
            (findViewById(R.id.tvSkaterName) as TextView).setText(mSkater!!.getFullName())
            (findViewById(R.id.tvSkaterAffiliation) as TextView).setText(mSkater!!.getAffliation())
        } else {
            // "NONE" selects the bundled default image.
            loadSkaterImage("NONE")
        }


        // Setup RecyclerView
        setupEventRV()

        // Set font
        MyApplication.setFontToBebasBold(findViewById(R.id.btnEditProfile) as Button,
                findViewById(R.id.tvSkaterEventsHeader) as TextView)
        MyApplication.setFontToRalewayBold(findViewById(R.id.tvSkaterName) as TextView)
        MyApplication.setFontToRalewayRegular(findViewById(R.id.tvSkaterAffiliation) as TextView,
                findViewById(R.id.tvNoEvents) as TextView)

        // Setup Listener
        setupListener()
    }

    private fun setupEventRV() {
        // The click handlers capture this same list, so an adapter position indexes straight into
        // it.
        val listEventResult = getEventResults()

        (findViewById(R.id.rvEvents) as RecyclerView).layoutManager = LinearLayoutManager(this)
        (findViewById(R.id.rvEvents) as RecyclerView).adapter = SkaterEventAdapter(this, listEventResult,
                object : SkaterEventAdapter.SkaterEventAdapterListener {
                    override fun onClickContainerA(position: Int) {
                        // Container A opens the entry's short program and container B its free
                        // skate, both read-only through newIntentViewMode.
                        val shortProgram = listEventResult[position].eventEntry.getShortProgram()

                        // Analytics
                        AnalyticsManager.getInstance().track(AnalyticsEvent.viewProgram(shortProgram, true))
                        startActivity(ElementListActivity.newIntentViewMode(
                                this@SkaterDetailActivity, shortProgram.getId(), shortProgram.getSeason()))
                    }

                    override fun onClickContainerB(position: Int) {
                        val freeSkate = listEventResult[position].eventEntry.getFreeSkate()
                        // Analytics
                        AnalyticsManager.getInstance().track(AnalyticsEvent.viewProgram(freeSkate, true))
                        startActivity(ElementListActivity.newIntentViewMode(
                                this@SkaterDetailActivity, freeSkate.getId(), freeSkate.getSeason()))
                    }

                    override fun onViewEvent(event: Event) {
                        // Analytics
                        AnalyticsManager.getInstance().track(
                                AnalyticsEvent.viewEventFromSkaterDetail(event))

                        // The event dialog is shown with the platform fragmentManager, matching
                        // the editor dialogs.
                        EventDetailFragment.newInstanceViewMode(event.getId())
                                .show(fragmentManager, "EVENT VIEW")
                    }
                })
    }

    /**
     * Retrieve the skater events result ( is wrapped in EventResult class ) from
     * the DB and return it in List form

     * @return listEventResult
     */
    private fun getEventResults(): List<EventResult> {
        // mSkater is passed as is, so the query runs even when no model was supplied.
        val listEventEntry = MyApplication.database().getEventEntries(mSkater)
        val listEventResult = java.util.ArrayList<EventResult>()

        for (eventEntry in listEventEntry) {
            listEventResult.add(EventResult(eventEntry))
        }

        // This has the side effect of showing the no-events text when the list is empty.
        updateViewNoEvent(listEventResult)

        return listEventResult
    }

    /**
     * Update the view if there's no event. e.g: the skater hasn't participated in any event
     */
    private fun updateViewNoEvent(listEventResult: List<EventResult>) {
        // The text is only ever made visible. The list is built once in onCreate, so it is never
        // hidden again.
        if (listEventResult.isEmpty()) {
            (findViewById(R.id.tvNoEvents) as TextView).visibility = View.VISIBLE
        }
    }

    /**
     * This method sets all the listener needed for a skater profile

     */
    private fun setupListener() {
        // Open the editor for the skater or team
        (findViewById(R.id.btnEditProfile) as Button).setOnClickListener {
            // Analytics
            AnalyticsManager.getInstance().track(AnalyticsEvent.clickBtnEditProfile())

            // A Skater is checked before a Team. A null model or any other subtype leaves the
            // click without effect apart from the analytics event.
            if (mSkater is Skater) {
                val skater = mSkater as Skater
                val newFragment = SkaterEditorFragment.newInstance(skater)

                // adClick runs before each editor dialog is shown.
                MyApplication.adClick()

                // The matching listener must be attached before show so that create, delete and
                // image callbacks reach this screen.
                newFragment.addListener(skaterEditorListener)
                newFragment.show(fragmentManager, "Skater_Editor")
            } else if (mSkater is Team) {
                val team = mSkater as Team
                val newFragment = TeamEditorFragment.newInstance(team)

                MyApplication.adClick()

                newFragment.addListener(teamEditorListener)
                newFragment.show(fragmentManager, "Team_Editor")
            }

        }
    }

    /**
     * Return modified skater object or not to the calling screen
     * @param result the result code
     */
    private fun returnIntent(result: Int) {
        // Only an edit writes the current model into the launching intent, which is then handed
        // back as the result data.
        if (result == RESULT_MODIFIED) {
            intent.putExtra(EXTRA_SKATER, mSkater as Parcelable)
        }
        // setResult comes before finish so the caller receives the code.
        setResult(result, intent)
        finish()
    }


    /**
     * The toolbar's up icon and the system back button share this logic, so both report the same
     * result.
     */
    override fun onUpPressed() {
        if (isProfileModified) {
            returnIntent(RESULT_MODIFIED)
        } else {
            returnIntent(RESULT_UNMODIFIED)
        }
    }

    override fun onBackPressed() {
        if (isProfileModified) {
            returnIntent(RESULT_MODIFIED)
        } else {
            returnIntent(RESULT_UNMODIFIED)
        }
    }
}
