/*
 * Builds analytics records, each pairing an event name with a map of parameters read from app
 * model objects such as skaters, teams, events, programs, elements and PCS scores. Each public
 * factory picks one private name constant and fills a fresh HashMap, either directly or through
 * the shared bundle helpers. Because the helpers are shared, records about the same kind of object
 * carry the same keys. Click-style factories carry only a name and an empty map. A finished record
 * is read through its two getters by an AnalyticsService, whose track method converts the map into
 * the sink's own format.
 */
package com.aldenix.figureskatingjudge.analytics;

import com.aldenix.figureskatingjudge.fragment.EventDetailFragment;
import com.aldenix.figureskatingjudge.fragment.EventListFragment;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.Event;
import com.aldenix.figureskatingjudge.model.PCS;
import com.aldenix.figureskatingjudge.model.Skater;
import com.aldenix.figureskatingjudge.model.Team;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.SecondHalfIndicatorElement;
import com.aldenix.figureskatingjudge.model.program.FreeSkate;
import com.aldenix.figureskatingjudge.model.program.Program;
import com.aldenix.figureskatingjudge.model.program.ShortProgram;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsEvent {

    /**
     * Annotation type used only to hold parameter key constants; interface fields are implicitly
     * public static final, so each is a compile-time string. These values are the parameter keys
     * consumers receive, so changing one changes the key reported by every factory that uses it.
     */
    public @interface EventParams {
        String VIEW_EVENT_ACCESS = "params_event_view_access";
        String EVENT_ID = "params_event_id";
        String MALE_SKATER_ID = "params_male_skater_id";
        String FEMALE_SKATER_ID = "params_female_skater_id";
        String TEAM_ID = "params_team_id";
        String PROGRAM_ID = "params_program_id";
        String MEN_SINGLE_FIRST_NAME = "params_men_first_name";
        String MEN_SINGLE_LAST_NAME = "params_men_last_name";
        String LADIES_SINGLE_FIRST_NAME = "params_ladies_first_name";
        String LADIES_SINGLE_LAST_NAME = "params_ladies_last_name";
        String SINGLE_FIRST_NAME = "params_single_first_name";
        String SINGLE_LAST_NAME = "params_single_last_name";
        String SKATER_ID = "params_skater_id";
        String SEASON = "params_season";
        String DISCIPLINE = "params_discipline";
        String EVENT_LEVEL = "params_event_level";
        String EVENT_DATE = "params_event_date";
        String EVENT_NAME = "params_event_name";
        String EVENT_SORT_ID = "params_event_sort_id";
        String EVENT_SORT_TYPE = "params_event_sort_type";
        /**
         * The PCS, view-mode and element keys below have no params_ prefix, unlike most keys
         * above, so consumers must match them exactly as written.
         */
        String PCS_SKATING_SKILL = "pcs_ss";
        String PCS_TRANSITION = "pcs_transitions";
        String PCS_INTERPRETATION = "pcs_interpretation";
        String PCS_COMPOSITION = "pcs_composition";
        String PCS_PERFORMANCE = "pcs_performance";
        String PCS_HAS_INTERVAL = "pcs_has_interval";
        String PCS_FACTOR = "pcs_factor";
        String PCS_TOTAL_FACTORED = "pcs_factored_total";
        String PCS_TOTAL_UNFACTORED = "pcs_unfactored_total";
        String PROGRAM_DEDUCTION = "params_program_deductions";
        String EVENT_ENTRIES = "params_event_entries";
        String AFFILIATION = "params_affiliation";
        String PROGRAM_TYPE = "params_program_type";
        String PROGRAM_TOTAL = "params_program_total";
        String PROGRAM_TES = "params_program_tes";
        String PROGRAM_PCS = "params_program_pcs";
        String EVENT_ENTRIES_SORT_ID = "params_event_sort_id";
        String EVENT_ENTRIES_SORT_TYPE = "params_event_entries_sort_type";
        String VIEW_MODE = "program_view_mode";
        String ELEMENT_BASE_VALUE = "element_base_value";
        String ELEMENT_ID = "element_id";
        String ELEMENT_NAME = "element_name";
        String ELEMENT_TYPE = "element_type";
        String ELEMENT_GOE = "element_goe";
        String ELEMENT_GOE_SCALE = "element_goe_scale";
        String ELEMENT_ABBREVIATION = "element_abbr";
        String PROGRAM_ELEMENTS_COUNT = "params_program_elements_count";
    }

    /**
     * Event names, passed as the first constructor argument; being private, they can reach an
     * AnalyticsEvent only through the factories below.
     */
    private static final String CLICK_INFO_ATTRIBUTIONS = "click_info_attributions";
    private static final String CLICK_INFO_APP_RELEASES = "click_info_app_releases";
    private static final String CLICK_INFO_PRIVACY_POLICY = "click_info_privacy_policy";
    private static final String CLICK_INFO_APP_FEEDBACK = "click_info_app_feedback";
    private static final String CLICK_INFO_RATE_APP = "click_info_rate_app";
    private static final String CREATE_SKATER = "event_create_skater";
    private static final String UPDATE_SKATER = "event_update_skater";
    private static final String DELETE_SKATER = "event_delete_skater";
    private static final String CLICK_BTN_CREATE_SKATER = "click_btn_create_skater";
    private static final String LAUNCH_STANDALONE = "event_launch_standalone";
    private static final String CLICK_FAB_CREATE_EVENT = "click_fab_create_event";
    private static final String CLICK_FAB_CREATE_SKATER_TEAM = "click_fab_create_skater";
    private static final String CREATE_TEAM = "event_create_team";
    private static final String UPDATE_TEAM = "event_update_team";
    private static final String DELETE_TEAM = "event_delete_team";
    private static final String CLICK_BTN_CREATE_TEAM = "click_btn_create_team";
    private static final String CLICK_BTN_CREATE_EVENT = "click_btn_create_event";
    private static final String CREATE_EVENT = "event_create_event";
    private static final String UPDATE_EVENT = "event_update_event";
    private static final String DELETE_EVENT = "event_delete_event";
    private static final String VIEW_SKATER = "event_view_skater";
    private static final String VIEW_TEAM = "event_view_team";
    private static final String CLICK_BTN_EDIT_PCS = "click_edit_pcs";
    private static final String CLICK_BTN_EDIT_EVENT = "click_edit_event";
    private static final String CLICK_BTN_EDIT_PROFILE = "click_edit_profile";
    private static final String VIEW_EVENT = "event_view_event";
    private static final String CLICK_BTN_EVENT_SORT = "click_btn_sort_event";
    private static final String SORT_EVENT = "event_sort_event";
    private static final String EDIT_PCS = "event_edit_pcs";
    private static final String EDIT_PROGRAM = "event_edit_program";
    private static final String VIEW_PROGRAM = "event_view_program";
    private static final String VIEW_ELEMENT_EDITOR = "event_view_element_editor";
    private static final String ADD_ELEMENT = "event_add_element";
    private static final String EDIT_ELEMENT = "event_edit_element";
    private static final String MOVE_ELEMENT = "event_move_element";
    private static final String CLICK_BTN_EVENT_ENTRIES_SORT = "click_btn_sort_event_entries";
    private static final String SORT_EVENT_ENTRIES = "event_sort_event_entries";

    /**
     * Both fields are set once by the constructor and have no setters.
     */
    private String eventName;
    /**
     * getProperties returns this same map, so any caller that mutates it changes the event itself.
     */
    private Map<String, Object> properties;

    /**
     * Private, so every instance comes from a static factory and carries one of the name constants
     * above.
     */
    private AnalyticsEvent(String eventName, Map<String, Object> properties) {
        this.eventName = eventName;
        this.properties = properties;
    }

    /**
     * The create, update, delete and view skater factories all use bundleSkater, so they report
     * identical keys and differ only in event name.
     */
    public static AnalyticsEvent createSkater(Skater skater) {
        return new AnalyticsEvent(CREATE_SKATER, bundleSkater(skater));
    }

    public static AnalyticsEvent updateSkater(Skater skater) {
        return new AnalyticsEvent(UPDATE_SKATER, bundleSkater(skater));
    }

    public static AnalyticsEvent deleteSkater(Skater skater) {
        return new AnalyticsEvent(DELETE_SKATER, bundleSkater(skater));
    }

    /**
     * Writes five keys. The skater and its discipline must be non-null, because getDiscipline() is
     * dereferenced for toString. A null name or affiliation is stored as a null map value, which
     * HashMap accepts.
     */
    private static HashMap<String, Object> bundleSkater(Skater skater) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(EventParams.SKATER_ID, skater.getId());
        properties.put(EventParams.SINGLE_FIRST_NAME, skater.getFirstName());
        properties.put(EventParams.SINGLE_LAST_NAME, skater.getLastName());
        properties.put(EventParams.DISCIPLINE, skater.getDiscipline().toString());
        properties.put(EventParams.AFFILIATION, skater.getAffliation());

        return properties;
    }

    /**
     * The team factories share bundleTeam in the same way the skater factories share bundleSkater.
     */
    public static AnalyticsEvent createTeam(Team team) {
        return new AnalyticsEvent(CREATE_TEAM, bundleTeam(team));
    }

    public static AnalyticsEvent updateTeam(Team team) {
        return new AnalyticsEvent(UPDATE_TEAM, bundleTeam(team));
    }

    public static AnalyticsEvent deleteTeam(Team team) {
        return new AnalyticsEvent(DELETE_TEAM, bundleTeam(team));
    }

    /**
     * Records the team id, each partner's id and names, the discipline and the affiliation. Both
     * getSkaterMale() and getSkaterFemale() must return non-null skaters, since each is
     * dereferenced several times.
     */
    private static HashMap<String, Object> bundleTeam(Team team) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(EventParams.TEAM_ID, team.getId());
        properties.put(EventParams.MALE_SKATER_ID, team.getSkaterMale().getId());
        properties.put(EventParams.FEMALE_SKATER_ID, team.getSkaterFemale().getId());
        properties.put(EventParams.MEN_SINGLE_FIRST_NAME, team.getSkaterMale().getFirstName());
        properties.put(EventParams.MEN_SINGLE_LAST_NAME, team.getSkaterMale().getLastName());
        properties.put(EventParams.LADIES_SINGLE_FIRST_NAME, team.getSkaterFemale().getFirstName());
        properties.put(EventParams.LADIES_SINGLE_LAST_NAME, team.getSkaterFemale().getLastName());
        properties.put(EventParams.DISCIPLINE, team.getDiscipline().toString());
        properties.put(EventParams.AFFILIATION, team.getAffliation());

        return properties;
    }

    /**
     * Each click factory builds an empty map, so the tracked event carries only its name.
     */
    public static AnalyticsEvent clickInfoAppReleases() {
        Map<String, Object> properties = new HashMap<>();

        return new AnalyticsEvent(CLICK_INFO_APP_RELEASES, properties);
    }
    public static AnalyticsEvent clickInfoAttributions() {
        Map<String, Object> properties = new HashMap<>();

        return new AnalyticsEvent(CLICK_INFO_ATTRIBUTIONS, properties);
    }

    public static AnalyticsEvent clickInfoPrivacyPolicy() {
        Map<String, Object> properties = new HashMap<>();

        return new AnalyticsEvent(CLICK_INFO_PRIVACY_POLICY, properties);
    }

    public static AnalyticsEvent clickInfoGiveAppFeedback() {
        Map<String, Object> properties = new HashMap<>();

        return new AnalyticsEvent(CLICK_INFO_APP_FEEDBACK, properties);
    }

    public static AnalyticsEvent clickInfoRateApp() {
        Map<String, Object> properties = new HashMap<>();

        return new AnalyticsEvent(CLICK_INFO_RATE_APP, properties);
    }

    public static AnalyticsEvent clickBtnCreateSkater() {
        Map<String, Object> properties = new HashMap<>();

        return new AnalyticsEvent(CLICK_BTN_CREATE_SKATER, properties);
    }

    public static AnalyticsEvent clickBtnCreateTeam() {
        Map<String, Object> properties = new HashMap<>();

        return new AnalyticsEvent(CLICK_BTN_CREATE_TEAM, properties);
    }

    public static AnalyticsEvent clickBtnCreateEvent() {
        Map<String, Object> properties = new HashMap<>();

        return new AnalyticsEvent(CLICK_BTN_CREATE_EVENT, properties);
    }

    /**
     * programType is recorded exactly as the caller passes it rather than derived from a Program
     * subclass, so the caller chooses the label. discipline must be non-null for toString.
     */
    public static AnalyticsEvent launchStandalone(String programType, Discipline discipline) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(EventParams.PROGRAM_TYPE, programType);
        properties.put(EventParams.DISCIPLINE, discipline.toString());

        return new AnalyticsEvent(LAUNCH_STANDALONE, properties);
    }

    public static AnalyticsEvent clickFabCreateEvent() {
        Map<String, Object> properties = new HashMap<>();

        return new AnalyticsEvent(CLICK_FAB_CREATE_EVENT, properties);
    }

    public static AnalyticsEvent clickBtnEditPCS() {
        Map<String, Object> properties = new HashMap<>();

        return new AnalyticsEvent(CLICK_BTN_EDIT_PCS, properties);
    }

    public static AnalyticsEvent clickFabCreateSkaterOrTeam() {
        Map<String, Object> properties = new HashMap<>();

        return new AnalyticsEvent(CLICK_FAB_CREATE_SKATER_TEAM, properties);
    }

    public static AnalyticsEvent clickBtnSortEvent() {
        Map<String, Object> properties = new HashMap<>();

        return new AnalyticsEvent(CLICK_BTN_EVENT_SORT, properties);
    }

    /**
     * The create, update and delete event factories share bundleEvent and differ only in the name.
     */
    public static AnalyticsEvent createEvent(Event event) {
        return new AnalyticsEvent(CREATE_EVENT, bundleEvent(event));
    }

    public static AnalyticsEvent updateEvent(Event event) {
        return new AnalyticsEvent(UPDATE_EVENT, bundleEvent(event));
    }

    public static AnalyticsEvent deleteEvent(Event event) {
        return new AnalyticsEvent(DELETE_EVENT, bundleEvent(event));
    }

    public static AnalyticsEvent viewSkater(Skater skater) {
        return new AnalyticsEvent(VIEW_SKATER, bundleSkater(skater));
    }

    public static AnalyticsEvent viewTeam(Team team) {
        return new AnalyticsEvent(VIEW_TEAM, bundleTeam(team));
    }

    /**
     * Records the full program summary from bundleProgram and nothing else.
     */
    public static AnalyticsEvent editProgram(Program program) {
        HashMap<String, Object> properties = new HashMap<>();
        bundleProgram(properties, program);

        return new AnalyticsEvent(EDIT_PROGRAM, properties);
    }

    /**
     * Adds a boolean view-mode flag on top of the program summary.
     */
    public static AnalyticsEvent viewProgram(Program program, boolean isViewMode) {
        HashMap<String, Object> properties = new HashMap<>();
        bundleProgram(properties, program);
        properties.put(EventParams.VIEW_MODE, isViewMode);

        return new AnalyticsEvent(VIEW_PROGRAM, properties);
    }

    /**
     * With isEditHighlighted true, the full element detail from bundleBaseElement is recorded.
     * Otherwise only the element's simple name is stored, so id, name, base value, scale and
     * abbreviation are absent. For example, false yields just element_type plus discipline, level,
     * season and program type. baseElement must be non-null in either branch.
     */
    public static AnalyticsEvent viewElementsEditor(BaseElement baseElement, Program program, boolean isEditHighlighted) {
        HashMap<String, Object> properties = new HashMap<>();
        if(isEditHighlighted){
            bundleBaseElement(properties, baseElement, program);
        } else {
            properties.put(EventParams.ELEMENT_TYPE, baseElement.getSimpleName());
        }
        // This program-context block also appears in addElement and editElement, so a change to
        // one should be mirrored in the others to keep their keys aligned.
        properties.put(EventParams.DISCIPLINE, program.getDiscipline().toString());
        // Stored as the object getLevel() returns, not as its string form the way bundleEvent
        // stores an event's level.
        properties.put(EventParams.EVENT_LEVEL, program.getLevel());
        properties.put(EventParams.SEASON, program.getSeason().toString());
        // The program type is set only for ShortProgram or FreeSkate. Any other Program subtype
        // leaves PROGRAM_TYPE unset.
        if(program instanceof ShortProgram){
            properties.put(EventParams.PROGRAM_TYPE, ShortProgram.class.getSimpleName());
        } else if(program instanceof FreeSkate){
            properties.put(EventParams.PROGRAM_TYPE, FreeSkate.class.getSimpleName());
        }

        return new AnalyticsEvent(VIEW_ELEMENT_EDITOR, properties);
    }

    /**
     * Records the full element detail plus the same program context as viewElementsEditor.
     */
    public static AnalyticsEvent addElement(BaseElement baseElement, Program program) {
        HashMap<String, Object> properties = new HashMap<>();
        bundleBaseElement(properties, baseElement, program);
        properties.put(EventParams.DISCIPLINE, program.getDiscipline().toString());
        properties.put(EventParams.EVENT_LEVEL, program.getLevel());
        properties.put(EventParams.SEASON, program.getSeason().toString());
        if(program instanceof ShortProgram){
            properties.put(EventParams.PROGRAM_TYPE, ShortProgram.class.getSimpleName());
        } else if(program instanceof FreeSkate){
            properties.put(EventParams.PROGRAM_TYPE, FreeSkate.class.getSimpleName());
        }

        return new AnalyticsEvent(ADD_ELEMENT, properties);
    }

    /**
     * Produces the same keys as addElement; only the event name differs.
     */
    public static AnalyticsEvent editElement(BaseElement baseElement, Program program) {
        HashMap<String, Object> properties = new HashMap<>();
        bundleBaseElement(properties, baseElement, program);
        properties.put(EventParams.DISCIPLINE, program.getDiscipline().toString());
        properties.put(EventParams.EVENT_LEVEL, program.getLevel());
        properties.put(EventParams.SEASON, program.getSeason().toString());
        if(program instanceof ShortProgram){
            properties.put(EventParams.PROGRAM_TYPE, ShortProgram.class.getSimpleName());
        } else if(program instanceof FreeSkate){
            properties.put(EventParams.PROGRAM_TYPE, FreeSkate.class.getSimpleName());
        }
        return new AnalyticsEvent(EDIT_ELEMENT, properties);
    }

    /**
     * Records only the name; neither the moved element nor its position is included.
     */
    public static AnalyticsEvent moveElement() {
        HashMap<String, Object> properties = new HashMap<>();

        return new AnalyticsEvent(MOVE_ELEMENT, properties);
    }

    /**
     * Writes into the caller's map rather than returning a new one, so keys the caller added
     * earlier stay unless they share a name. The base value is looked up for the program's season,
     * which is why the program is passed in. ELEMENT_TYPE uses the same simple name that
     * viewElementsEditor records in its other branch.
     */
    private static void bundleBaseElement(HashMap<String, Object> properties, BaseElement baseElement, Program program) {
        properties.put(EventParams.ELEMENT_ID, baseElement.getId());
        properties.put(EventParams.ELEMENT_NAME, baseElement.getAnalyticsName());
        properties.put(EventParams.ELEMENT_BASE_VALUE, baseElement.getBaseValue(program.getSeason()));
        properties.put(EventParams.ELEMENT_GOE_SCALE, baseElement.getScale());
        properties.put(EventParams.ELEMENT_ABBREVIATION, baseElement.getAbbreviation());
        properties.put(EventParams.ELEMENT_TYPE, baseElement.getSimpleName());
    }

    /**
     * Writes the program context and score summary into the caller's map. Scores, deductions and
     * the id are stored as their getters return them. The element count comes from
     * getNoOfElements, which filters the raw list.
     */
    private static void bundleProgram(HashMap<String, Object> properties, Program program) {
        properties.put(EventParams.DISCIPLINE, program.getDiscipline().toString());
        properties.put(EventParams.EVENT_LEVEL, program.getLevel());
        properties.put(EventParams.SEASON, program.getSeason().toString());
        if(program instanceof ShortProgram){
            properties.put(EventParams.PROGRAM_TYPE, ShortProgram.class.getSimpleName());
        } else if(program instanceof FreeSkate){
            properties.put(EventParams.PROGRAM_TYPE, FreeSkate.class.getSimpleName());
        }
        // program.getBaseElements() must be non-null, because getNoOfElements iterates it
        // directly.
        properties.put(EventParams.PROGRAM_ELEMENTS_COUNT, getNoOfElements(program.getBaseElements()));
        properties.put(EventParams.PROGRAM_TES, program.getTES());
        properties.put(EventParams.PROGRAM_PCS, program.getPCS());
        properties.put(EventParams.PROGRAM_TOTAL, program.getTotalScore());
        properties.put(EventParams.PROGRAM_DEDUCTION, program.getDeductions());
        properties.put(EventParams.PROGRAM_ID, program.getId());
    }

    // Counts real elements, skipping empty slots and second-half markers
    private static int getNoOfElements(List<BaseElement> baseElements) {
        // An empty list yields 0. For example, [jump, null, second-half marker, spin] counts only
        // the jump and the spin, giving 2.
        int count = 0;
        for(BaseElement baseElement : baseElements){
            if(baseElement != null
                && !(baseElement instanceof SecondHalfIndicatorElement)){
                count++;
            }
        }
        return count;
    }

    public static AnalyticsEvent clickBtnSortEventEntries() {
        Map<String, Object> properties = new HashMap<>();

        return new AnalyticsEvent(CLICK_BTN_EVENT_ENTRIES_SORT, properties);
    }

    /**
     * The raw sortId is always recorded. A readable label is added only when the id equals one of
     * the three EventDetailFragment sort constants; any other id leaves the sort-type key unset.
     * For example, passing SORT_FREE_SKATE stores its id plus "SORT_FREE_SKATE".
     */
    public static AnalyticsEvent sortEventEntries(int sortId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(EventParams.EVENT_SORT_ID, sortId);
        if(sortId == EventDetailFragment.SORT_OVERALL){
            properties.put(EventParams.EVENT_ENTRIES_SORT_TYPE, "SORT_OVERALL");
        } else if(sortId == EventDetailFragment.SORT_SHORT_PROGRAM){
            properties.put(EventParams.EVENT_ENTRIES_SORT_TYPE, "SORT_SHORT_PROGRAM");
        } else if(sortId == EventDetailFragment.SORT_FREE_SKATE){
            properties.put(EventParams.EVENT_ENTRIES_SORT_TYPE, "SORT_FREE_SKATE");
        }

        return new AnalyticsEvent(SORT_EVENT_ENTRIES, properties);
    }

    public static AnalyticsEvent clickBtnEditProfile() {
        Map<String, Object> properties = new HashMap<>();

        return new AnalyticsEvent(CLICK_BTN_EDIT_PROFILE, properties);
    }

    public static AnalyticsEvent clickBtnEditEvent() {
        Map<String, Object> properties = new HashMap<>();

        return new AnalyticsEvent(CLICK_BTN_EDIT_EVENT, properties);
    }

    /**
     * Deductions are recorded as a separate int alongside the PCS breakdown, under the same key
     * bundleProgram uses.
     */
    public static AnalyticsEvent editPCS(PCS pcs, int deductions) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(EventParams.PROGRAM_DEDUCTION, deductions);
        bundlePCS(properties, pcs);

        return new AnalyticsEvent(EDIT_PCS, properties);
    }

    /**
     * Stores the five component scores and the interval flag. Both the unfactored total and the
     * factor-applied total are stored along with the factor itself, so either total can be checked
     * against the other.
     */
    private static void bundlePCS(HashMap<String, Object> properties, PCS pcs) {
        properties.put(EventParams.PCS_SKATING_SKILL, pcs.getSkatingSkills());
        properties.put(EventParams.PCS_TRANSITION, pcs.getTransitions());
        properties.put(EventParams.PCS_PERFORMANCE, pcs.getPerformance());
        properties.put(EventParams.PCS_COMPOSITION, pcs.getComposition());
        properties.put(EventParams.PCS_INTERPRETATION, pcs.getInterpretation());
        properties.put(EventParams.PCS_HAS_INTERVAL, pcs.hasInterval());
        properties.put(EventParams.PCS_FACTOR, pcs.getFactor());
        properties.put(EventParams.PCS_TOTAL_UNFACTORED, pcs.getTotal());
        properties.put(EventParams.PCS_TOTAL_FACTORED, pcs.getFactoredTotal());
    }

    /**
     * Works like sortEventEntries, but matches EventListFragment constants and writes
     * EVENT_SORT_TYPE. An unmatched id records only the raw id.
     */
    public static AnalyticsEvent sortEvent(int sortId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(EventParams.EVENT_SORT_ID, sortId);
        if(sortId == EventListFragment.EVENT_SORT_MOST_RECENT){
            properties.put(EventParams.EVENT_SORT_TYPE, "EVENT_SORT_MOST_RECENT");
        } else if(sortId == EventListFragment.EVENT_SORT_LEAST_RECENT){
            properties.put(EventParams.EVENT_SORT_TYPE, "EVENT_SORT_LEAST_RECENT");
        } else if(sortId == EventListFragment.EVENT_SORT_NAME){
            properties.put(EventParams.EVENT_SORT_TYPE, "EVENT_SORT_NAME");
        }

        return new AnalyticsEvent(SORT_EVENT, properties);
    }

    /**
     * Both view-event factories use the same VIEW_EVENT name. The access key alone tells whether
     * the event was opened from skater detail or from the event list.
     */
    public static AnalyticsEvent viewEventFromSkaterDetail(Event event) {
        HashMap<String, Object> properties = bundleEvent(event);
        properties.put(EventParams.VIEW_EVENT_ACCESS, "skater_detail");

        return new AnalyticsEvent(VIEW_EVENT, properties);
    }

    public static AnalyticsEvent viewEventFromEventList(Event event) {
        HashMap<String, Object> properties = bundleEvent(event);
        properties.put(EventParams.VIEW_EVENT_ACCESS, "event_list");

        return new AnalyticsEvent(VIEW_EVENT, properties);
    }

    /**
     * Returns a new map that callers may extend, as the view-event factories do. Level, date and
     * season are converted to strings, so each must be non-null. The entry count is the size of
     * getEntries(): an empty list gives 0, and the list itself must be non-null.
     */
    private static HashMap<String, Object> bundleEvent(Event event) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(EventParams.EVENT_ID, event.getId());
        properties.put(EventParams.EVENT_NAME, event.getName());
        properties.put(EventParams.EVENT_LEVEL, event.getLevel().toString());
        properties.put(EventParams.EVENT_DATE, event.getDate().toString());
        properties.put(EventParams.SEASON, event.getSeason().toString());
        properties.put(EventParams.EVENT_ENTRIES, event.getEntries().size());

        return properties;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * Returns the live map held by this event, not a copy.
     */
    public Map<String, Object> getProperties() {
        return properties;
    }
}
