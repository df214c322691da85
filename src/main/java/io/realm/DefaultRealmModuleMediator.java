/*
 * Dispatches schema, object-creation, copy, insert and JSON operations for a fixed set of 27 model
 * classes to static helpers on each class's matching proxy class. Each operation first settles the
 * model class. It takes it from a Class argument, or from the object's runtime class, moving up to
 * the superclass when that object is a proxy. It then walks an if/else chain of exact equals tests
 * and calls the one matching proxy method. A class matching no branch ends in the exception built
 * by getMissingProxyClassException. The only shared state is the unmodifiable MODEL_CLASSES set,
 * built once when the class loads.
 */
package io.realm;

import android.util.JsonReader;

import com.aldenix.figureskatingjudge.database.realm.objects.ElementRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.EventEntryRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.EventRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.PCSRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ProgramRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.SkaterRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.TeamRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.death.spiral.DeathSpiralRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.ChoreoRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.DanceLiftElementRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.DanceLiftRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.DanceSpinRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.PatternDanceRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceComboRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.TwizzlesRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.TwizzlesSetRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpElementRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpErrorEnumRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpTypeRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.jump.ThrowJumpRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.lift.LiftElementRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.spin.PairSpinRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.spin.SpinElementRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.step.StepElementRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.twist.lift.TwistLiftRealm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marked as a module and extending RealmProxyMediator, so the base class's public methods reach
 * the model-specific code through the overrides below. The class keeps no per-instance fields.
 * Every override is either a constant answer or a stateless lookup, so one instance can serve any
 * number of callers. A model class must appear in the set below and in every if/else chain, or the
 * method that lacks it will throw for that class.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The model classes this mediator knows about. Built once in the static initializer and never
     * reassigned, so every call to getModelClasses sees the same 27 entries. Membership here
     * should match the branches of every dispatch chain. A class in the set but missing from a
     * chain is reported as supported yet fails in that one operation.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The requested capacity of 27 becomes a 32-slot table with a resize threshold of 24 (32 ×
        // 0.75). Adding the 27th class therefore grows the table once to 64 slots. This only
        // affects memory and timing; membership is the same either way. The set is a HashSet, so
        // iterating MODEL_CLASSES does not follow the order of the add calls.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(27);
        // Each add registers one model class. A duplicate add would leave the set unchanged,
        // because HashSet ignores repeats, so the count stays at one entry per distinct class.
        modelClasses.add(TeamRealm.class);
        modelClasses.add(DeathSpiralRealm.class);
        modelClasses.add(ChoreoRealm.class);
        modelClasses.add(DanceLiftRealm.class);
        modelClasses.add(TwizzlesRealm.class);
        modelClasses.add(TwizzlesSetRealm.class);
        modelClasses.add(PatternDanceRealm.class);
        modelClasses.add(StepSequenceComboRealm.class);
        modelClasses.add(DanceLiftElementRealm.class);
        modelClasses.add(StepSequenceRealm.class);
        modelClasses.add(DanceSpinRealm.class);
        modelClasses.add(StepElementRealm.class);
        modelClasses.add(JumpTypeRealm.class);
        modelClasses.add(ThrowJumpRealm.class);
        modelClasses.add(JumpRealm.class);
        modelClasses.add(JumpErrorEnumRealm.class);
        modelClasses.add(JumpElementRealm.class);
        modelClasses.add(SpinElementRealm.class);
        modelClasses.add(PairSpinRealm.class);
        modelClasses.add(ElementRealm.class);
        modelClasses.add(SkaterRealm.class);
        modelClasses.add(EventEntryRealm.class);
        modelClasses.add(ProgramRealm.class);
        modelClasses.add(PCSRealm.class);
        modelClasses.add(EventRealm.class);
        modelClasses.add(TwistLiftRealm.class);
        // Last of the 27 registrations. Counting these adds gives the 27 used as the initial
        // capacity of both this set and the schema map below; the two numbers and the branch count
        // in each chain stay equal.
        modelClasses.add(LiftElementRealm.class);
        // Wrapping the set as unmodifiable means any caller that tries to add or remove a class
        // through getModelClasses gets UnsupportedOperationException. The local modelClasses
        // reference goes out of scope here, so no code keeps a writable handle to the backing set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the schema each model class is expected to have, keyed by model class, with each
     * value produced by that class's proxy. Unlike the dispatch methods below it takes no argument
     * and cannot throw for an unknown class; it covers exactly the 27 classes listed. A new map is
     * built on every call, so callers may alter the result without affecting later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same capacity arithmetic as the class set: 27 requested becomes 32 slots with a
        // threshold of 24. The 27 puts below therefore trigger one resize to 64 slots before the
        // map is returned.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(27);
        // Keyed by the model class itself, not the proxy class, so lookups must use the plain
        // class such as TeamRealm.class. The value comes from a static method on the proxy, so no
        // proxy instance is created to build the schema.
        infoMap.put(TeamRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_TeamRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DeathSpiralRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_death_spiral_DeathSpiralRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ChoreoRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_ChoreoRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DanceLiftRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TwizzlesRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TwizzlesSetRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesSetRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PatternDanceRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_PatternDanceRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StepSequenceComboRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceComboRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DanceLiftElementRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftElementRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StepSequenceRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DanceSpinRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceSpinRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StepElementRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_step_StepElementRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(JumpTypeRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpTypeRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ThrowJumpRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_ThrowJumpRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(JumpRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(JumpErrorEnumRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpErrorEnumRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(JumpElementRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpElementRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SpinElementRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_SpinElementRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PairSpinRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_PairSpinRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ElementRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ElementRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SkaterRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_SkaterRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EventEntryRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventEntryRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProgramRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ProgramRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PCSRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_PCSRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EventRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TwistLiftRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_twist_lift_TwistLiftRealmRealmProxy.getExpectedObjectSchemaInfo());
        // Final entry; the map now holds one entry per class in MODEL_CLASSES, 27 in all. A class
        // added to the set without a put here would be absent from the expected schema map while
        // still reported by getModelClasses.
        infoMap.put(LiftElementRealm.class, io.realm.com_aldenix_figureskatingjudge_database_realm_objects_lift_LiftElementRealmRealmProxy.getExpectedObjectSchemaInfo());
        // Returns the mutable HashMap directly, not a wrapped view; each call builds its own, so
        // edits by one caller stay local to that caller.
        return infoMap;
    }

    /**
     * Returns the column metadata for one model class by handing schemaInfo to that class's proxy.
     * Only the class argument selects the branch; schemaInfo passes through untouched. The result
     * comes entirely from the proxy's static createColumnInfo, so this method adds no caching.
     * Calling it twice for the same class calls the proxy twice.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs the base class's argument check before any branch is tested, so whatever it rejects
        // never reaches the equals comparisons below.
        checkClass(clazz);

        // Matching uses Class.equals, which for Class objects is an identity test. Only the exact
        // model class matches. A subclass, such as a proxy's own Class object, passes none of the
        // 27 tests and reaches the final else. Branch order does not change the result, since the
        // classes are distinct. It does set the cost: TeamRealm matches on the first test,
        // LiftElementRealm only on the 27th.
        if (clazz.equals(TeamRealm.class)) {
            // Delegates with the same schemaInfo the caller passed. The returned ColumnInfo is
            // whatever the proxy builds, returned unchanged and without a cast because ColumnInfo
            // is already the declared type.
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_TeamRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeathSpiralRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_death_spiral_DeathSpiralRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ChoreoRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_ChoreoRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DanceLiftRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TwizzlesRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TwizzlesSetRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesSetRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PatternDanceRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_PatternDanceRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StepSequenceComboRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceComboRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DanceLiftElementRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftElementRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StepSequenceRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DanceSpinRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceSpinRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StepElementRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_step_StepElementRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JumpTypeRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpTypeRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ThrowJumpRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_ThrowJumpRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JumpRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JumpErrorEnumRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpErrorEnumRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JumpElementRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpElementRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SpinElementRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_SpinElementRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PairSpinRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_PairSpinRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ElementRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ElementRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SkaterRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_SkaterRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventEntryRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventEntryRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProgramRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ProgramRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PCSRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_PCSRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TwistLiftRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_twist_lift_TwistLiftRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LiftElementRealm.class)) {
            return io.realm.com_aldenix_figureskatingjudge_database_realm_objects_lift_LiftElementRealmRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only by a class that passed the base check but equals none of the 27 model
            // classes. The exception is created by the base class's getMissingProxyClassException
            // and thrown here, so the method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to a fixed string, one literal per branch. The literals are written out
     * rather than read from Class.getSimpleName. For each of the 27 classes they currently match
     * that simple name, but renaming a model class leaves the old literal in place until it is
     * edited by hand.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(TeamRealm.class)) {
            // Worked case: passing TeamRealm.class fails no earlier test, matches here on the
            // first comparison, and returns the literal "TeamRealm". A proxy subclass of TeamRealm
            // would not match here and would fall through to the exception.
            return "TeamRealm";
        } else if (clazz.equals(DeathSpiralRealm.class)) {
            return "DeathSpiralRealm";
        } else if (clazz.equals(ChoreoRealm.class)) {
            return "ChoreoRealm";
        } else if (clazz.equals(DanceLiftRealm.class)) {
            return "DanceLiftRealm";
        } else if (clazz.equals(TwizzlesRealm.class)) {
            return "TwizzlesRealm";
        } else if (clazz.equals(TwizzlesSetRealm.class)) {
            return "TwizzlesSetRealm";
        } else if (clazz.equals(PatternDanceRealm.class)) {
            return "PatternDanceRealm";
        } else if (clazz.equals(StepSequenceComboRealm.class)) {
            return "StepSequenceComboRealm";
        } else if (clazz.equals(DanceLiftElementRealm.class)) {
            return "DanceLiftElementRealm";
        } else if (clazz.equals(StepSequenceRealm.class)) {
            return "StepSequenceRealm";
        } else if (clazz.equals(DanceSpinRealm.class)) {
            return "DanceSpinRealm";
        } else if (clazz.equals(StepElementRealm.class)) {
            return "StepElementRealm";
        } else if (clazz.equals(JumpTypeRealm.class)) {
            return "JumpTypeRealm";
        } else if (clazz.equals(ThrowJumpRealm.class)) {
            return "ThrowJumpRealm";
        } else if (clazz.equals(JumpRealm.class)) {
            return "JumpRealm";
        } else if (clazz.equals(JumpErrorEnumRealm.class)) {
            return "JumpErrorEnumRealm";
        } else if (clazz.equals(JumpElementRealm.class)) {
            return "JumpElementRealm";
        } else if (clazz.equals(SpinElementRealm.class)) {
            return "SpinElementRealm";
        } else if (clazz.equals(PairSpinRealm.class)) {
            return "PairSpinRealm";
        } else if (clazz.equals(ElementRealm.class)) {
            return "ElementRealm";
        } else if (clazz.equals(SkaterRealm.class)) {
            return "SkaterRealm";
        } else if (clazz.equals(EventEntryRealm.class)) {
            return "EventEntryRealm";
        } else if (clazz.equals(ProgramRealm.class)) {
            return "ProgramRealm";
        } else if (clazz.equals(PCSRealm.class)) {
            return "PCSRealm";
        } else if (clazz.equals(EventRealm.class)) {
            return "EventRealm";
        } else if (clazz.equals(TwistLiftRealm.class)) {
            return "TwistLiftRealm";
        } else if (clazz.equals(LiftElementRealm.class)) {
            return "LiftElementRealm";
        } else {
            // Same failure path as the other chains: an unmatched class gets the exception from
            // getMissingProxyClassException rather than a null or empty name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a new proxy object for one row. The no-argument proxy constructors receive nothing
     * directly. The realm, row, column info, default-value flag and excluded fields are therefore
     * loaded into the shared object context first, so construction can pick them up. The context
     * is cleared whatever happens, so values from one call do not carry into the next.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched once and used for both set and clear, so the finally block clears the same
        // context object that was filled, even if construction throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass runs. If the class check throws, the finally
            // block still clears it. baseRealm arrives as Object and is cast to BaseRealm here;
            // any other type fails with ClassCastException, which the finally block also covers.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checked inside the try so that a rejected class still leaves the context cleared on
            // the way out.
            checkClass(clazz);

            if (clazz.equals(TeamRealm.class)) {
                // A fresh proxy is constructed while the context holds this call's values.
                // clazz.cast returns it typed as E; the cast succeeds because the proxy is
                // assignable to the requested model class.
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_TeamRealmRealmProxy());
            } else if (clazz.equals(DeathSpiralRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_death_spiral_DeathSpiralRealmRealmProxy());
            } else if (clazz.equals(ChoreoRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_ChoreoRealmRealmProxy());
            } else if (clazz.equals(DanceLiftRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftRealmRealmProxy());
            } else if (clazz.equals(TwizzlesRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesRealmRealmProxy());
            } else if (clazz.equals(TwizzlesSetRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesSetRealmRealmProxy());
            } else if (clazz.equals(PatternDanceRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_PatternDanceRealmRealmProxy());
            } else if (clazz.equals(StepSequenceComboRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceComboRealmRealmProxy());
            } else if (clazz.equals(DanceLiftElementRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftElementRealmRealmProxy());
            } else if (clazz.equals(StepSequenceRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceRealmRealmProxy());
            } else if (clazz.equals(DanceSpinRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceSpinRealmRealmProxy());
            } else if (clazz.equals(StepElementRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_step_StepElementRealmRealmProxy());
            } else if (clazz.equals(JumpTypeRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpTypeRealmRealmProxy());
            } else if (clazz.equals(ThrowJumpRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_ThrowJumpRealmRealmProxy());
            } else if (clazz.equals(JumpRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpRealmRealmProxy());
            } else if (clazz.equals(JumpErrorEnumRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpErrorEnumRealmRealmProxy());
            } else if (clazz.equals(JumpElementRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpElementRealmRealmProxy());
            } else if (clazz.equals(SpinElementRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_SpinElementRealmRealmProxy());
            } else if (clazz.equals(PairSpinRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_PairSpinRealmRealmProxy());
            } else if (clazz.equals(ElementRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ElementRealmRealmProxy());
            } else if (clazz.equals(SkaterRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_SkaterRealmRealmProxy());
            } else if (clazz.equals(EventEntryRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventEntryRealmRealmProxy());
            } else if (clazz.equals(ProgramRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ProgramRealmRealmProxy());
            } else if (clazz.equals(PCSRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_PCSRealmRealmProxy());
            } else if (clazz.equals(EventRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventRealmRealmProxy());
            } else if (clazz.equals(TwistLiftRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_twist_lift_TwistLiftRealmRealmProxy());
            } else if (clazz.equals(LiftElementRealm.class)) {
                return clazz.cast(new io.realm.com_aldenix_figureskatingjudge_database_realm_objects_lift_LiftElementRealmRealmProxy());
            } else {
                // An unknown class throws from inside the try, and the context is still cleared by
                // the finally block before the exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on both normal return and exception. A context left filled would hand the
            // previous row and column info to whatever reads the context next on this thread.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set built in the static initializer; the same instance is
     * returned on every call, with no copying.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies a model object into the given realm, or updates existing data, depending on the
     * update flag, which is passed to the proxy unchanged. The class is taken from the object
     * itself, with no Class argument and no checkClass call. The cache map is passed down as
     * given, letting the proxy consult and record objects already handled during one copy. The
     * returned object comes from the proxy, not the argument.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy)
            ? obj.getClass().getSuperclass()
            : obj.getClass());

        // Worked case for choosing clazz: a managed TeamRealm is an instance of its proxy class,
        // which implements RealmObjectProxy, so getSuperclass yields TeamRealm.class and this
        // branch matches. An unmanaged object built with new TeamRealm() is not a proxy, so
        // getClass already yields TeamRealm.class and the same branch matches.
        if (clazz.equals(TeamRealm.class)) {
            // The cast to TeamRealm cannot fail here: clazz equals TeamRealm.class, so obj is
            // either a TeamRealm or its proxy subclass. The proxy's result is cast back to E
            // before returning.
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_TeamRealmRealmProxy.copyOrUpdate(realm, (TeamRealm) obj, update, cache));
        } else if (clazz.equals(DeathSpiralRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_death_spiral_DeathSpiralRealmRealmProxy.copyOrUpdate(realm, (DeathSpiralRealm) obj, update, cache));
        } else if (clazz.equals(ChoreoRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_ChoreoRealmRealmProxy.copyOrUpdate(realm, (ChoreoRealm) obj, update, cache));
        } else if (clazz.equals(DanceLiftRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftRealmRealmProxy.copyOrUpdate(realm, (DanceLiftRealm) obj, update, cache));
        } else if (clazz.equals(TwizzlesRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesRealmRealmProxy.copyOrUpdate(realm, (TwizzlesRealm) obj, update, cache));
        } else if (clazz.equals(TwizzlesSetRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesSetRealmRealmProxy.copyOrUpdate(realm, (TwizzlesSetRealm) obj, update, cache));
        } else if (clazz.equals(PatternDanceRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_PatternDanceRealmRealmProxy.copyOrUpdate(realm, (PatternDanceRealm) obj, update, cache));
        } else if (clazz.equals(StepSequenceComboRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceComboRealmRealmProxy.copyOrUpdate(realm, (StepSequenceComboRealm) obj, update, cache));
        } else if (clazz.equals(DanceLiftElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftElementRealmRealmProxy.copyOrUpdate(realm, (DanceLiftElementRealm) obj, update, cache));
        } else if (clazz.equals(StepSequenceRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceRealmRealmProxy.copyOrUpdate(realm, (StepSequenceRealm) obj, update, cache));
        } else if (clazz.equals(DanceSpinRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceSpinRealmRealmProxy.copyOrUpdate(realm, (DanceSpinRealm) obj, update, cache));
        } else if (clazz.equals(StepElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_step_StepElementRealmRealmProxy.copyOrUpdate(realm, (StepElementRealm) obj, update, cache));
        } else if (clazz.equals(JumpTypeRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpTypeRealmRealmProxy.copyOrUpdate(realm, (JumpTypeRealm) obj, update, cache));
        } else if (clazz.equals(ThrowJumpRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_ThrowJumpRealmRealmProxy.copyOrUpdate(realm, (ThrowJumpRealm) obj, update, cache));
        } else if (clazz.equals(JumpRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpRealmRealmProxy.copyOrUpdate(realm, (JumpRealm) obj, update, cache));
        } else if (clazz.equals(JumpErrorEnumRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpErrorEnumRealmRealmProxy.copyOrUpdate(realm, (JumpErrorEnumRealm) obj, update, cache));
        } else if (clazz.equals(JumpElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpElementRealmRealmProxy.copyOrUpdate(realm, (JumpElementRealm) obj, update, cache));
        } else if (clazz.equals(SpinElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_SpinElementRealmRealmProxy.copyOrUpdate(realm, (SpinElementRealm) obj, update, cache));
        } else if (clazz.equals(PairSpinRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_PairSpinRealmRealmProxy.copyOrUpdate(realm, (PairSpinRealm) obj, update, cache));
        } else if (clazz.equals(ElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ElementRealmRealmProxy.copyOrUpdate(realm, (ElementRealm) obj, update, cache));
        } else if (clazz.equals(SkaterRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_SkaterRealmRealmProxy.copyOrUpdate(realm, (SkaterRealm) obj, update, cache));
        } else if (clazz.equals(EventEntryRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventEntryRealmRealmProxy.copyOrUpdate(realm, (EventEntryRealm) obj, update, cache));
        } else if (clazz.equals(ProgramRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ProgramRealmRealmProxy.copyOrUpdate(realm, (ProgramRealm) obj, update, cache));
        } else if (clazz.equals(PCSRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_PCSRealmRealmProxy.copyOrUpdate(realm, (PCSRealm) obj, update, cache));
        } else if (clazz.equals(EventRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventRealmRealmProxy.copyOrUpdate(realm, (EventRealm) obj, update, cache));
        } else if (clazz.equals(TwistLiftRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_twist_lift_TwistLiftRealmRealmProxy.copyOrUpdate(realm, (TwistLiftRealm) obj, update, cache));
        } else if (clazz.equals(LiftElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_lift_LiftElementRealmRealmProxy.copyOrUpdate(realm, (LiftElementRealm) obj, update, cache));
        } else {
            // Reached when the resolved class is none of the 27. An unmanaged object whose class
            // extends a model class, for example, resolves to that subclass, matches nothing, and
            // throws here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object into the realm without returning a managed copy. Dispatch uses the same
     * proxy-or-plain class rule as copyOrUpdate. The cache map comes from the caller and is handed
     * down unchanged, so a caller can share one map across several inserts of related objects. No
     * checkClass call is made, and a null object would fail at getClass before any branch is
     * tested.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>)
            ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Same exact-class test as the other chains; the object is cast to the matched model type
        // before being passed to the proxy's single-object insert.
        if (clazz.equals(TeamRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_TeamRealmRealmProxy.insert(realm, (TeamRealm) object, cache);
        } else if (clazz.equals(DeathSpiralRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_death_spiral_DeathSpiralRealmRealmProxy.insert(realm, (DeathSpiralRealm) object, cache);
        } else if (clazz.equals(ChoreoRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_ChoreoRealmRealmProxy.insert(realm, (ChoreoRealm) object, cache);
        } else if (clazz.equals(DanceLiftRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftRealmRealmProxy.insert(realm, (DanceLiftRealm) object, cache);
        } else if (clazz.equals(TwizzlesRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesRealmRealmProxy.insert(realm, (TwizzlesRealm) object, cache);
        } else if (clazz.equals(TwizzlesSetRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesSetRealmRealmProxy.insert(realm, (TwizzlesSetRealm) object, cache);
        } else if (clazz.equals(PatternDanceRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_PatternDanceRealmRealmProxy.insert(realm, (PatternDanceRealm) object, cache);
        } else if (clazz.equals(StepSequenceComboRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceComboRealmRealmProxy.insert(realm, (StepSequenceComboRealm) object, cache);
        } else if (clazz.equals(DanceLiftElementRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftElementRealmRealmProxy.insert(realm, (DanceLiftElementRealm) object, cache);
        } else if (clazz.equals(StepSequenceRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceRealmRealmProxy.insert(realm, (StepSequenceRealm) object, cache);
        } else if (clazz.equals(DanceSpinRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceSpinRealmRealmProxy.insert(realm, (DanceSpinRealm) object, cache);
        } else if (clazz.equals(StepElementRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_step_StepElementRealmRealmProxy.insert(realm, (StepElementRealm) object, cache);
        } else if (clazz.equals(JumpTypeRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpTypeRealmRealmProxy.insert(realm, (JumpTypeRealm) object, cache);
        } else if (clazz.equals(ThrowJumpRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_ThrowJumpRealmRealmProxy.insert(realm, (ThrowJumpRealm) object, cache);
        } else if (clazz.equals(JumpRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpRealmRealmProxy.insert(realm, (JumpRealm) object, cache);
        } else if (clazz.equals(JumpErrorEnumRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpErrorEnumRealmRealmProxy.insert(realm, (JumpErrorEnumRealm) object, cache);
        } else if (clazz.equals(JumpElementRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpElementRealmRealmProxy.insert(realm, (JumpElementRealm) object, cache);
        } else if (clazz.equals(SpinElementRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_SpinElementRealmRealmProxy.insert(realm, (SpinElementRealm) object, cache);
        } else if (clazz.equals(PairSpinRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_PairSpinRealmRealmProxy.insert(realm, (PairSpinRealm) object, cache);
        } else if (clazz.equals(ElementRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ElementRealmRealmProxy.insert(realm, (ElementRealm) object, cache);
        } else if (clazz.equals(SkaterRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_SkaterRealmRealmProxy.insert(realm, (SkaterRealm) object, cache);
        } else if (clazz.equals(EventEntryRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventEntryRealmRealmProxy.insert(realm, (EventEntryRealm) object, cache);
        } else if (clazz.equals(ProgramRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ProgramRealmRealmProxy.insert(realm, (ProgramRealm) object, cache);
        } else if (clazz.equals(PCSRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_PCSRealmRealmProxy.insert(realm, (PCSRealm) object, cache);
        } else if (clazz.equals(EventRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventRealmRealmProxy.insert(realm, (EventRealm) object, cache);
        } else if (clazz.equals(TwistLiftRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_twist_lift_TwistLiftRealmRealmProxy.insert(realm, (TwistLiftRealm) object, cache);
        } else if (clazz.equals(LiftElementRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_lift_LiftElementRealmRealmProxy.insert(realm, (LiftElementRealm) object, cache);
        } else {
            // An object of a class outside the 27 throws here, after nothing has been written by
            // this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, routed by the class of its first element. The first element goes
     * through the proxy's single-object insert. Every remaining element is then handed over
     * through the same iterator to that proxy's bulk insert. Both calls share one cache map
     * created here, so the bulk step can see objects recorded while inserting the first element.
     * The caller has no access to this cache.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is sized from the collection's size as a capacity hint only. For an empty
        // collection this is a zero-capacity map that is never used.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips the whole block: nothing is inserted, no exception is thrown,
        // and no class check happens.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element's class is examined. Every later element is sent to the proxy
            // chosen here, whatever its own class.
            if (clazz.equals(TeamRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_TeamRealmRealmProxy.insert(realm, (TeamRealm) object, cache);
            } else if (clazz.equals(DeathSpiralRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_death_spiral_DeathSpiralRealmRealmProxy.insert(realm, (DeathSpiralRealm) object, cache);
            } else if (clazz.equals(ChoreoRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_ChoreoRealmRealmProxy.insert(realm, (ChoreoRealm) object, cache);
            } else if (clazz.equals(DanceLiftRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftRealmRealmProxy.insert(realm, (DanceLiftRealm) object, cache);
            } else if (clazz.equals(TwizzlesRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesRealmRealmProxy.insert(realm, (TwizzlesRealm) object, cache);
            } else if (clazz.equals(TwizzlesSetRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesSetRealmRealmProxy.insert(realm, (TwizzlesSetRealm) object, cache);
            } else if (clazz.equals(PatternDanceRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_PatternDanceRealmRealmProxy.insert(realm, (PatternDanceRealm) object, cache);
            } else if (clazz.equals(StepSequenceComboRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceComboRealmRealmProxy.insert(realm, (StepSequenceComboRealm) object, cache);
            } else if (clazz.equals(DanceLiftElementRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftElementRealmRealmProxy.insert(realm, (DanceLiftElementRealm) object, cache);
            } else if (clazz.equals(StepSequenceRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceRealmRealmProxy.insert(realm, (StepSequenceRealm) object, cache);
            } else if (clazz.equals(DanceSpinRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceSpinRealmRealmProxy.insert(realm, (DanceSpinRealm) object, cache);
            } else if (clazz.equals(StepElementRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_step_StepElementRealmRealmProxy.insert(realm, (StepElementRealm) object, cache);
            } else if (clazz.equals(JumpTypeRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpTypeRealmRealmProxy.insert(realm, (JumpTypeRealm) object, cache);
            } else if (clazz.equals(ThrowJumpRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_ThrowJumpRealmRealmProxy.insert(realm, (ThrowJumpRealm) object, cache);
            } else if (clazz.equals(JumpRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpRealmRealmProxy.insert(realm, (JumpRealm) object, cache);
            } else if (clazz.equals(JumpErrorEnumRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpErrorEnumRealmRealmProxy.insert(realm, (JumpErrorEnumRealm) object, cache);
            } else if (clazz.equals(JumpElementRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpElementRealmRealmProxy.insert(realm, (JumpElementRealm) object, cache);
            } else if (clazz.equals(SpinElementRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_SpinElementRealmRealmProxy.insert(realm, (SpinElementRealm) object, cache);
            } else if (clazz.equals(PairSpinRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_PairSpinRealmRealmProxy.insert(realm, (PairSpinRealm) object, cache);
            } else if (clazz.equals(ElementRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ElementRealmRealmProxy.insert(realm, (ElementRealm) object, cache);
            } else if (clazz.equals(SkaterRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_SkaterRealmRealmProxy.insert(realm, (SkaterRealm) object, cache);
            } else if (clazz.equals(EventEntryRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventEntryRealmRealmProxy.insert(realm, (EventEntryRealm) object, cache);
            } else if (clazz.equals(ProgramRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ProgramRealmRealmProxy.insert(realm, (ProgramRealm) object, cache);
            } else if (clazz.equals(PCSRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_PCSRealmRealmProxy.insert(realm, (PCSRealm) object, cache);
            } else if (clazz.equals(EventRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventRealmRealmProxy.insert(realm, (EventRealm) object, cache);
            } else if (clazz.equals(TwistLiftRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_twist_lift_TwistLiftRealmRealmProxy.insert(realm, (TwistLiftRealm) object, cache);
            } else if (clazz.equals(LiftElementRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_lift_LiftElementRealmRealmProxy.insert(realm, (LiftElementRealm) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already been advanced past the first element, so passing it on
            // gives the proxy only the remaining elements. A single-element collection ends after
            // the first insert. Worked case: for three TeamRealm objects, the first goes to the
            // single insert and the other two are consumed from the iterator by the bulk insert.
            if (iterator.hasNext()) {
                // clazz is reused rather than recomputed, so the bulk call goes to the same proxy
                // as the first element's insert.
                if (clazz.equals(TeamRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_TeamRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DeathSpiralRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_death_spiral_DeathSpiralRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChoreoRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_ChoreoRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DanceLiftRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TwizzlesRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TwizzlesSetRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesSetRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PatternDanceRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_PatternDanceRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StepSequenceComboRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceComboRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DanceLiftElementRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftElementRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StepSequenceRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DanceSpinRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceSpinRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StepElementRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_step_StepElementRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(JumpTypeRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpTypeRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ThrowJumpRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_ThrowJumpRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(JumpRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(JumpErrorEnumRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpErrorEnumRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(JumpElementRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpElementRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SpinElementRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_SpinElementRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PairSpinRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_PairSpinRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ElementRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ElementRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SkaterRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_SkaterRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventEntryRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventEntryRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProgramRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ProgramRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PCSRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_PCSRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TwistLiftRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_twist_lift_TwistLiftRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LiftElementRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_lift_LiftElementRealmRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Cannot be reached with the first element unmatched, because the first chain
                    // already threw for that class. It mirrors the first chain's structure.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object insert-or-update, dispatched by the same proxy-or-plain class rule as insert.
     * The caller's cache map is passed straight through to the proxy. Whether an existing row is
     * updated or a new one written is left to the proxy's insertOrUpdate; this method only picks
     * which proxy handles it.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Exact-class match, then a cast of obj to the matched model type, as in the other
        // object-based chains.
        if (clazz.equals(TeamRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_TeamRealmRealmProxy.insertOrUpdate(realm, (TeamRealm) obj, cache);
        } else if (clazz.equals(DeathSpiralRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_death_spiral_DeathSpiralRealmRealmProxy.insertOrUpdate(realm, (DeathSpiralRealm) obj, cache);
        } else if (clazz.equals(ChoreoRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_ChoreoRealmRealmProxy.insertOrUpdate(realm, (ChoreoRealm) obj, cache);
        } else if (clazz.equals(DanceLiftRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftRealmRealmProxy.insertOrUpdate(realm, (DanceLiftRealm) obj, cache);
        } else if (clazz.equals(TwizzlesRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesRealmRealmProxy.insertOrUpdate(realm, (TwizzlesRealm) obj, cache);
        } else if (clazz.equals(TwizzlesSetRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesSetRealmRealmProxy.insertOrUpdate(realm, (TwizzlesSetRealm) obj, cache);
        } else if (clazz.equals(PatternDanceRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_PatternDanceRealmRealmProxy.insertOrUpdate(realm, (PatternDanceRealm) obj, cache);
        } else if (clazz.equals(StepSequenceComboRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceComboRealmRealmProxy.insertOrUpdate(realm, (StepSequenceComboRealm) obj, cache);
        } else if (clazz.equals(DanceLiftElementRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftElementRealmRealmProxy.insertOrUpdate(realm, (DanceLiftElementRealm) obj, cache);
        } else if (clazz.equals(StepSequenceRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceRealmRealmProxy.insertOrUpdate(realm, (StepSequenceRealm) obj, cache);
        } else if (clazz.equals(DanceSpinRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceSpinRealmRealmProxy.insertOrUpdate(realm, (DanceSpinRealm) obj, cache);
        } else if (clazz.equals(StepElementRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_step_StepElementRealmRealmProxy.insertOrUpdate(realm, (StepElementRealm) obj, cache);
        } else if (clazz.equals(JumpTypeRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpTypeRealmRealmProxy.insertOrUpdate(realm, (JumpTypeRealm) obj, cache);
        } else if (clazz.equals(ThrowJumpRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_ThrowJumpRealmRealmProxy.insertOrUpdate(realm, (ThrowJumpRealm) obj, cache);
        } else if (clazz.equals(JumpRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpRealmRealmProxy.insertOrUpdate(realm, (JumpRealm) obj, cache);
        } else if (clazz.equals(JumpErrorEnumRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpErrorEnumRealmRealmProxy.insertOrUpdate(realm, (JumpErrorEnumRealm) obj, cache);
        } else if (clazz.equals(JumpElementRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpElementRealmRealmProxy.insertOrUpdate(realm, (JumpElementRealm) obj, cache);
        } else if (clazz.equals(SpinElementRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_SpinElementRealmRealmProxy.insertOrUpdate(realm, (SpinElementRealm) obj, cache);
        } else if (clazz.equals(PairSpinRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_PairSpinRealmRealmProxy.insertOrUpdate(realm, (PairSpinRealm) obj, cache);
        } else if (clazz.equals(ElementRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ElementRealmRealmProxy.insertOrUpdate(realm, (ElementRealm) obj, cache);
        } else if (clazz.equals(SkaterRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_SkaterRealmRealmProxy.insertOrUpdate(realm, (SkaterRealm) obj, cache);
        } else if (clazz.equals(EventEntryRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventEntryRealmRealmProxy.insertOrUpdate(realm, (EventEntryRealm) obj, cache);
        } else if (clazz.equals(ProgramRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ProgramRealmRealmProxy.insertOrUpdate(realm, (ProgramRealm) obj, cache);
        } else if (clazz.equals(PCSRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_PCSRealmRealmProxy.insertOrUpdate(realm, (PCSRealm) obj, cache);
        } else if (clazz.equals(EventRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventRealmRealmProxy.insertOrUpdate(realm, (EventRealm) obj, cache);
        } else if (clazz.equals(TwistLiftRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_twist_lift_TwistLiftRealmRealmProxy.insertOrUpdate(realm, (TwistLiftRealm) obj, cache);
        } else if (clazz.equals(LiftElementRealm.class)) {
            io.realm.com_aldenix_figureskatingjudge_database_realm_objects_lift_LiftElementRealmRealmProxy.insertOrUpdate(realm, (LiftElementRealm) obj, cache);
        } else {
            // A class outside the 27 throws before any proxy is called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, with the same shape as the collection insert. The first
     * element picks the proxy, is written on its own, and the rest of the iterator goes to that
     * proxy's bulk insertOrUpdate. One cache created here is shared by both calls.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A local cache sized from the collection; because it is created inside this method, every
        // call starts with an empty map.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Empty input does nothing and throws nothing, as with the collection insert.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(TeamRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_TeamRealmRealmProxy.insertOrUpdate(realm, (TeamRealm) object, cache);
            } else if (clazz.equals(DeathSpiralRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_death_spiral_DeathSpiralRealmRealmProxy.insertOrUpdate(realm, (DeathSpiralRealm) object, cache);
            } else if (clazz.equals(ChoreoRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_ChoreoRealmRealmProxy.insertOrUpdate(realm, (ChoreoRealm) object, cache);
            } else if (clazz.equals(DanceLiftRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftRealmRealmProxy.insertOrUpdate(realm, (DanceLiftRealm) object, cache);
            } else if (clazz.equals(TwizzlesRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesRealmRealmProxy.insertOrUpdate(realm, (TwizzlesRealm) object, cache);
            } else if (clazz.equals(TwizzlesSetRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesSetRealmRealmProxy.insertOrUpdate(realm, (TwizzlesSetRealm) object, cache);
            } else if (clazz.equals(PatternDanceRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_PatternDanceRealmRealmProxy.insertOrUpdate(realm, (PatternDanceRealm) object, cache);
            } else if (clazz.equals(StepSequenceComboRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceComboRealmRealmProxy.insertOrUpdate(realm, (StepSequenceComboRealm) object, cache);
            } else if (clazz.equals(DanceLiftElementRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftElementRealmRealmProxy.insertOrUpdate(realm, (DanceLiftElementRealm) object, cache);
            } else if (clazz.equals(StepSequenceRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceRealmRealmProxy.insertOrUpdate(realm, (StepSequenceRealm) object, cache);
            } else if (clazz.equals(DanceSpinRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceSpinRealmRealmProxy.insertOrUpdate(realm, (DanceSpinRealm) object, cache);
            } else if (clazz.equals(StepElementRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_step_StepElementRealmRealmProxy.insertOrUpdate(realm, (StepElementRealm) object, cache);
            } else if (clazz.equals(JumpTypeRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpTypeRealmRealmProxy.insertOrUpdate(realm, (JumpTypeRealm) object, cache);
            } else if (clazz.equals(ThrowJumpRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_ThrowJumpRealmRealmProxy.insertOrUpdate(realm, (ThrowJumpRealm) object, cache);
            } else if (clazz.equals(JumpRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpRealmRealmProxy.insertOrUpdate(realm, (JumpRealm) object, cache);
            } else if (clazz.equals(JumpErrorEnumRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpErrorEnumRealmRealmProxy.insertOrUpdate(realm, (JumpErrorEnumRealm) object, cache);
            } else if (clazz.equals(JumpElementRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpElementRealmRealmProxy.insertOrUpdate(realm, (JumpElementRealm) object, cache);
            } else if (clazz.equals(SpinElementRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_SpinElementRealmRealmProxy.insertOrUpdate(realm, (SpinElementRealm) object, cache);
            } else if (clazz.equals(PairSpinRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_PairSpinRealmRealmProxy.insertOrUpdate(realm, (PairSpinRealm) object, cache);
            } else if (clazz.equals(ElementRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ElementRealmRealmProxy.insertOrUpdate(realm, (ElementRealm) object, cache);
            } else if (clazz.equals(SkaterRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_SkaterRealmRealmProxy.insertOrUpdate(realm, (SkaterRealm) object, cache);
            } else if (clazz.equals(EventEntryRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventEntryRealmRealmProxy.insertOrUpdate(realm, (EventEntryRealm) object, cache);
            } else if (clazz.equals(ProgramRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ProgramRealmRealmProxy.insertOrUpdate(realm, (ProgramRealm) object, cache);
            } else if (clazz.equals(PCSRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_PCSRealmRealmProxy.insertOrUpdate(realm, (PCSRealm) object, cache);
            } else if (clazz.equals(EventRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventRealmRealmProxy.insertOrUpdate(realm, (EventRealm) object, cache);
            } else if (clazz.equals(TwistLiftRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_twist_lift_TwistLiftRealmRealmProxy.insertOrUpdate(realm, (TwistLiftRealm) object, cache);
            } else if (clazz.equals(LiftElementRealm.class)) {
                io.realm.com_aldenix_figureskatingjudge_database_realm_objects_lift_LiftElementRealmRealmProxy.insertOrUpdate(realm, (LiftElementRealm) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Passes the partly consumed iterator, so the bulk call receives only the elements
            // after the first. With exactly one element this test fails and the method ends after
            // the single call.
            if (iterator.hasNext()) {
                if (clazz.equals(TeamRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_TeamRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DeathSpiralRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_death_spiral_DeathSpiralRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ChoreoRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_ChoreoRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DanceLiftRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TwizzlesRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TwizzlesSetRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesSetRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PatternDanceRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_PatternDanceRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StepSequenceComboRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceComboRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DanceLiftElementRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftElementRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StepSequenceRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DanceSpinRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceSpinRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StepElementRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_step_StepElementRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(JumpTypeRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpTypeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ThrowJumpRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_ThrowJumpRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(JumpRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(JumpErrorEnumRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpErrorEnumRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(JumpElementRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpElementRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SpinElementRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_SpinElementRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PairSpinRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_PairSpinRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ElementRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ElementRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SkaterRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_SkaterRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventEntryRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventEntryRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProgramRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ProgramRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PCSRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_PCSRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TwistLiftRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_twist_lift_TwistLiftRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LiftElementRealm.class)) {
                    io.realm.com_aldenix_figureskatingjudge_database_realm_objects_lift_LiftElementRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the requested class from a parsed JSONObject, with the class
     * named explicitly by the caller rather than taken from an object. The realm, json and update
     * flag go to the proxy unchanged. A JSONException raised by the proxy while reading fields is
     * declared and propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        // Exact match against the requested Class; unlike the object-based methods, there is no
        // superclass step, so passing a proxy class here matches nothing.
        if (clazz.equals(TeamRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_TeamRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeathSpiralRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_death_spiral_DeathSpiralRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChoreoRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_ChoreoRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DanceLiftRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TwizzlesRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TwizzlesSetRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesSetRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PatternDanceRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_PatternDanceRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StepSequenceComboRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceComboRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DanceLiftElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftElementRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StepSequenceRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DanceSpinRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceSpinRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StepElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_step_StepElementRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JumpTypeRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpTypeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ThrowJumpRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_ThrowJumpRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JumpRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JumpErrorEnumRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpErrorEnumRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JumpElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpElementRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SpinElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_SpinElementRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PairSpinRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_PairSpinRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ElementRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SkaterRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_SkaterRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EventEntryRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventEntryRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProgramRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ProgramRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PCSRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_PCSRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EventRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TwistLiftRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_twist_lift_TwistLiftRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LiftElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_lift_LiftElementRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unsupported requested class throws here, after checkClass, before any JSON is
            // read.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object of the requested class by reading from an android.util.JsonReader stream.
     * Unlike the JSONObject variant it takes no update flag. The reader is passed to the proxy,
     * which consumes tokens from it, so the reader's position after the call depends on the proxy.
     * An IOException from reading is declared and propagates.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        // The result of the proxy call is passed through clazz.cast to type it as E for the
        // caller.
        if (clazz.equals(TeamRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_TeamRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeathSpiralRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_death_spiral_DeathSpiralRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChoreoRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_ChoreoRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DanceLiftRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TwizzlesRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TwizzlesSetRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesSetRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PatternDanceRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_PatternDanceRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StepSequenceComboRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceComboRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DanceLiftElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftElementRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StepSequenceRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DanceSpinRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceSpinRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StepElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_step_StepElementRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JumpTypeRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpTypeRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ThrowJumpRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_ThrowJumpRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JumpRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JumpErrorEnumRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpErrorEnumRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JumpElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpElementRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SpinElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_SpinElementRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PairSpinRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_PairSpinRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ElementRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SkaterRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_SkaterRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EventEntryRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventEntryRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProgramRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ProgramRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PCSRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_PCSRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EventRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TwistLiftRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_twist_lift_TwistLiftRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LiftElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_lift_LiftElementRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unsupported class throws before anything is read, so the reader is left at its
            // starting position.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, following references down to maxDepth. The
     * class is always taken as the superclass of the runtime class, with no proxy check. The
     * object is therefore expected to be a proxy. A plain model instance resolves to its parent
     * class instead, which is not in the list, and ends at the exception. The cache is passed to
     * the proxy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Worked case: a managed TeamRealm proxy has TeamRealm as its superclass, so clazz equals
        // TeamRealm.class and this branch copies it.
        if (clazz.equals(TeamRealm.class)) {
            // The starting depth is fixed at 0 and maxDepth is passed through, so the proxy counts
            // depth from this object. The shared cache is the caller's map of model objects to
            // their copy data.
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_TeamRealmRealmProxy.createDetachedCopy((TeamRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeathSpiralRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_death_spiral_DeathSpiralRealmRealmProxy.createDetachedCopy((DeathSpiralRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChoreoRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_ChoreoRealmRealmProxy.createDetachedCopy((ChoreoRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DanceLiftRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftRealmRealmProxy.createDetachedCopy((DanceLiftRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TwizzlesRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesRealmRealmProxy.createDetachedCopy((TwizzlesRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TwizzlesSetRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_TwizzlesSetRealmRealmProxy.createDetachedCopy((TwizzlesSetRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PatternDanceRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_PatternDanceRealmRealmProxy.createDetachedCopy((PatternDanceRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StepSequenceComboRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceComboRealmRealmProxy.createDetachedCopy((StepSequenceComboRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DanceLiftElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceLiftElementRealmRealmProxy.createDetachedCopy((DanceLiftElementRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StepSequenceRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceRealmRealmProxy.createDetachedCopy((StepSequenceRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DanceSpinRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_DanceSpinRealmRealmProxy.createDetachedCopy((DanceSpinRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StepElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_step_StepElementRealmRealmProxy.createDetachedCopy((StepElementRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JumpTypeRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpTypeRealmRealmProxy.createDetachedCopy((JumpTypeRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ThrowJumpRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_ThrowJumpRealmRealmProxy.createDetachedCopy((ThrowJumpRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JumpRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpRealmRealmProxy.createDetachedCopy((JumpRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JumpErrorEnumRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpErrorEnumRealmRealmProxy.createDetachedCopy((JumpErrorEnumRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JumpElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpElementRealmRealmProxy.createDetachedCopy((JumpElementRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SpinElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_SpinElementRealmRealmProxy.createDetachedCopy((SpinElementRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PairSpinRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_spin_PairSpinRealmRealmProxy.createDetachedCopy((PairSpinRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ElementRealmRealmProxy.createDetachedCopy((ElementRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SkaterRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_SkaterRealmRealmProxy.createDetachedCopy((SkaterRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventEntryRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventEntryRealmRealmProxy.createDetachedCopy((EventEntryRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProgramRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ProgramRealmRealmProxy.createDetachedCopy((ProgramRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PCSRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_PCSRealmRealmProxy.createDetachedCopy((PCSRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventRealmRealmProxy.createDetachedCopy((EventRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TwistLiftRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_twist_lift_TwistLiftRealmRealmProxy.createDetachedCopy((TwistLiftRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LiftElementRealm.class)) {
            return clazz.cast(io.realm.com_aldenix_figureskatingjudge_database_realm_objects_lift_LiftElementRealmRealmProxy.createDetachedCopy((LiftElementRealm) realmObject, 0, maxDepth, cache));
        } else {
            // Reached both for classes outside the 27 and for unmanaged model objects, whose
            // superclass is not one of the listed classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers the base class's query with a fixed value; there is no state or argument that could
     * change it.
     */
    @Override
    public boolean transformerApplied() {
        // Always true, for every caller and every call.
        return true;
    }
}
