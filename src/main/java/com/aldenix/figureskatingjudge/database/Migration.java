/*
 * Upgrades the Realm schema of stored data one version at a time. Each step runs only when
 * oldVersion matches it, then increments oldVersion so the next step runs in the same call, which
 * lets an old database pass through every later step in order. The early steps create pair and
 * dance element types and add fields, and most additions are guarded by hasField or null checks.
 * The version 4 step moves single GOE integers and PCS floats into the per-judge hex strings read
 * by GOEConverter and PCSSegmentGenerator. Transforms fill existing rows with default values.
 */
package com.aldenix.figureskatingjudge.database;

import com.aldenix.figureskatingjudge.model.ElementGOE;
import com.aldenix.figureskatingjudge.model.GOE;
import com.aldenix.figureskatingjudge.model.Gender;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.ice.dance.PatternDance;
import com.aldenix.figureskatingjudge.model.element.ice.dance.Twizzles;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * Registered with Realm as the migration; Realm passes the stored schema version and the target
 * version.
 */
public class Migration implements RealmMigration {

  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

    RealmSchema schema = realm.getSchema();

    // Version 0 to 1 adds the pair skating types. None of them link to another class, so they can
    // be created in any order.
    if (oldVersion == 0) {

      schema.create("TeamRealm")
          .addField("id", String.class)
          .addField("male", String.class)
          .addField("female", String.class)
          .addField("affliation", String.class)
          .addField("discipline", String.class);

      schema.create("DeathSpiralRealm")
          .addField("id", String.class)
          .addField("goe", int.class)
          .addField("level", int.class)
          .addField("edge", String.class)
          .addField("isInvalid", boolean.class);

      schema.create("ThrowJumpRealm")
          .addField("id", String.class)
          .addField("goe", int.class)
          .addField("rotation", int.class)
          .addField("jumpType", String.class)
          .addField("isUnderrotated", boolean.class)
          .addField("isDowngraded", boolean.class)
          .addField("isInvalid", boolean.class);

      schema.create("LiftElementRealm")
          .addField("id", String.class)
          .addField("goe", int.class)
          .addField("group", int.class)
          .addField("level", int.class)
          .addField("lassoType", String.class)
          .addField("isInvalid", boolean.class);

      schema.create("PairSpinRealm")
          .addField("id", String.class)
          .addField("goe", int.class)
          .addField("level", int.class)
          .addField("isInvalid", boolean.class)
          .addField("isCombination", boolean.class)
          .addField("isV", boolean.class);

      schema.create("TwistLiftRealm")
          .addField("id", String.class)
          .addField("goe", int.class)
          .addField("level", int.class)
          .addField("isInvalid", boolean.class)
          .addField("rotation", int.class)
          .addField("isDowngraded", boolean.class);

      // Incrementing here is what lets the version 1 block below run in the same migrate call.
      oldVersion++;
    }

    // Version 1 to 2 adds the ice dance types and the soft-delete flags.
    if (oldVersion == 1) {

      // If editRules is already present, the whole group of dance types is taken to exist, and the
      // creates are skipped so they are not made a second time.
      if (!schema.get("ElementRealm").hasField("editRules")) {
        schema.get("ElementRealm")
            .addField("editRules", String.class);
        schema.create("PatternDanceRealm")
            .addField("id", String.class)
            .addField("goe", int.class)
            .addField("level", int.class)
            .addField("isInvalid", boolean.class)
            .addField("section", int.class)
            .addField("rhythm", String.class)
            .addField("keypoint1", String.class)
            .addField("keypoint2", String.class)
            .addField("keypoint3", String.class);

        schema.create("ChoreoRealm")
            .addField("id", String.class)
            .addField("goe", int.class)
            .addField("isInvalid", boolean.class)
            .addField("type", String.class);

        // Kept in a variable because DanceLiftElementRealm needs the schema object to declare its
        // list of lifts; it has no id field of its own.
        RealmObjectSchema danceLiftRealm = schema.create("DanceLiftRealm")
            .addField("level", int.class)
            .addField("isInvalid", boolean.class)
            .addField("liftType", String.class);

        schema.create("DanceLiftElementRealm")
            .addField("id", String.class)
            .addField("goe", int.class)
            .addRealmListField("mLifts", danceLiftRealm);

        schema.create("DanceSpinRealm")
            .addField("id", String.class)
            .addField("goe", int.class)
            .addField("level", int.class)
            .addField("isInvalid", boolean.class)
            .addField("isCombination", boolean.class);

        schema.create("StepSequenceRealm")
            .addField("id", String.class)
            .addField("goe", int.class)
            .addField("level", int.class)
            .addField("isInvalid", boolean.class)
            .addField("pattern", String.class)
            .addField("execution", String.class);

        schema.create("TwizzlesRealm")
            .addField("id", String.class)
            .addField("goe", int.class)
            .addField("level", int.class)
            .addField("isInvalid", boolean.class);

      }

      // Each isDeleted field is checked separately, so a database that already has one of them
      // still gets the other.
      if (!schema.get("SkaterRealm").hasField("isDeleted")) {
        schema.get("SkaterRealm")
            .addField("isDeleted", boolean.class);
      }

      if (!schema.get("TeamRealm").hasField("isDeleted")) {
        schema.get("TeamRealm")
            .addField("isDeleted", boolean.class);
      }

      oldVersion++;

    }

    // Version 2 to 3 needs the TwizzlesRealm and StepSequenceRealm types from the previous step,
    // because the new set and combo types link to them.
    if (oldVersion == 2) {
      // The presence of twizzlesType also stands for twizzlesGender; both fields are added and
      // filled together.
      if (!schema.get("TwizzlesRealm").hasField("twizzlesType")) {
        schema.get("TwizzlesRealm")
            .addField("twizzlesType", String.class);
        schema.get("TwizzlesRealm")
            .addField("twizzlesGender", String.class);
        // Existing twizzles rows become STANDARD so the new type field is not left unset.
        schema.get("TwizzlesRealm").transform(new RealmObjectSchema.Function() {
          @Override
          public void apply(DynamicRealmObject obj) {
            obj.setString("twizzlesType", Twizzles.TwizzlesType.STANDARD.toString());
          }
        });
        // Existing twizzles rows get the CONSOLIDATE gender.
        schema.get("TwizzlesRealm").transform(new RealmObjectSchema.Function() {
          @Override
          public void apply(DynamicRealmObject obj) {
            obj.setString("twizzlesGender", Gender.CONSOLIDATE.toString());
          }
        });
      }

      if (!schema.get("ProgramRealm").hasField("season")) {
        schema.get("ProgramRealm")
            .addField("season", String.class);
        // Existing programs are assigned to the 2017-2018 season.
        schema.get("ProgramRealm").transform(new RealmObjectSchema.Function() {
          @Override
          public void apply(DynamicRealmObject obj) {
            obj.setString("season", Season.s2017_2018.toString());
          }
        });
      }

      if (!schema.get("EventRealm").hasField("season")) {
        schema.get("EventRealm")
            .addField("season", String.class);
        // Events get the same default season as programs, so the two stay consistent.
        schema.get("EventRealm").transform(new RealmObjectSchema.Function() {
          @Override
          public void apply(DynamicRealmObject obj) {
            obj.setString("season", Season.s2017_2018.toString());
          }
        });
      }

      // Holds one male and one female twizzles object under a single GOE, and both links point to
      // the TwizzlesRealm schema.
      if (schema.get("TwizzlesSetRealm") == null) {
        RealmObjectSchema twizzlesRealmObjectSchema = schema.get("TwizzlesRealm");
        schema.create("TwizzlesSetRealm")
            .addField("id", String.class)
            .addField("goe", int.class)
            .addRealmObjectField("maleTwizzles", twizzlesRealmObjectSchema)
            .addRealmObjectField("femaleTwizzles", twizzlesRealmObjectSchema);
      }

      if (!schema.get("StepSequenceRealm").hasField("gender")) {
        schema.get("StepSequenceRealm")
            .addField("gender", String.class);
        // Existing step sequences get the CONSOLIDATE gender, as twizzles do above.
        schema.get("StepSequenceRealm").transform(new RealmObjectSchema.Function() {
          @Override
          public void apply(DynamicRealmObject obj) {
            obj.setString("gender", Gender.CONSOLIDATE.toString());
          }
        });
      }

      // Pairs a male and a female step sequence in the same way TwizzlesSetRealm pairs twizzles.
      if (schema.get("StepSequenceComboRealm") == null) {
        RealmObjectSchema stepSequenceRealmObjectSchema = schema.get("StepSequenceRealm");
        schema.create("StepSequenceComboRealm")
            .addField("id", String.class)
            .addField("goe", int.class)
            .addRealmObjectField("maleStepSequence", stepSequenceRealmObjectSchema)
            .addRealmObjectField("femaleStepSequence", stepSequenceRealmObjectSchema);
      }
      oldVersion++;
    }

    // Version 3 to 4 adds an event date. The null and hasField checks let this step pass when the
    // type is missing or the field already exists.
    if (oldVersion == 3) {

      if (schema.get("EventRealm") != null) {
        RealmObjectSchema eventRealmObjectSchema = schema.get("EventRealm");
        if (!eventRealmObjectSchema.hasField("date")) {
          eventRealmObjectSchema
              .addField("date", Date.class);
        }
      }
      oldVersion++;
    }
    // Version 4 to 5 switches from one GOE and one set of PCS values to per-judge strings.
    // Existing events are set to a single judge so the one-character GOE strings and two-character
    // PCS strings match their panel size.
    if (oldVersion == 4) {
      // Shared by every element type: the old int goe becomes a one-judge hex string, so goe 2 is
      // stored as "7" and goe -3 as "2".
      RealmObjectSchema.Function goeFunction = new RealmObjectSchema.Function() {
        @Override
        public void apply(DynamicRealmObject obj) {
          int goe = obj.getInt("goe");
          ElementGOE elementGOE = new ElementGOE();
          elementGOE.add(new GOE(goe));
          String hex = GOEConverter.convertToHexString(elementGOE);
          obj.set("elementGOE", hex);
        }
      };

      schema.get("JumpElementRealm")
          .addField("elementGOE", String.class)
          .transform(goeFunction);
      schema.get("SpinElementRealm")
          .addField("elementGOE", String.class)
          .transform(goeFunction);
      schema.get("StepElementRealm")
          .addField("elementGOE", String.class)
          .transform(goeFunction);
      schema.get("TwistLiftRealm")
          .addField("elementGOE", String.class)
          .transform(goeFunction);
      schema.get("ThrowJumpRealm")
          .addField("elementGOE", String.class)
          .transform(goeFunction);
      schema.get("LiftElementRealm")
          .addField("elementGOE", String.class)
          .transform(goeFunction);
      schema.get("PairSpinRealm")
          .addField("elementGOE", String.class)
          .transform(goeFunction);
      schema.get("DeathSpiralRealm")
          .addField("elementGOE", String.class)
          .transform(goeFunction);
      schema.get("StepSequenceRealm")
          .addField("elementGOE", String.class)
          .transform(goeFunction);
      schema.get("StepSequenceComboRealm")
          .addField("elementGOE", String.class)
          .transform(goeFunction);
      schema.get("PatternDanceRealm")
          .addField("elementGOE", String.class)
          .transform(goeFunction);
      schema.get("TwizzlesRealm")
          .addField("elementGOE", String.class)
          .transform(goeFunction);
      schema.get("TwizzlesSetRealm")
          .addField("elementGOE", String.class)
          .transform(goeFunction);
      // DanceLiftRealm gets the field but no transform, so its rows keep whatever Realm gives a
      // new String field.
      schema.get("DanceLiftRealm")
          .addField("elementGOE", String.class);
      schema.get("DanceLiftElementRealm")
          .addField("elementGOE", String.class)
          .transform(goeFunction);
      schema.get("DanceSpinRealm")
          .addField("elementGOE", String.class)
          .transform(goeFunction);
      schema.get("ChoreoRealm")
          .addField("elementGOE", String.class)
          .transform(goeFunction);

      // A count of 1 matches the single judge encoded by the GOE and PCS transforms in this step.
      schema.get("EventRealm")
          .addField("noOfJudges", int.class)
          .transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
              obj.setInt("noOfJudges", 1);
            }
          });

      // One string per PCS component, with two hex characters per judge; they are filled from the
      // old float fields in the transform below.
      schema.get("PCSRealm")
          .addField("skatingSkillSegment", String.class)
          .addField("transitionsSegment", String.class)
          .addField("performanceSegment", String.class)
          .addField("compositionSegment", String.class)
          .addField("interpretationSegment", String.class);
      schema.get("PCSRealm")
          .transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
              boolean hasInterval = obj.getBoolean("hasInterval");
              float skatingSkill = obj.getFloat("skatingSkills");
              float transitions = obj.getFloat("transitions");
              float performance = obj.getFloat("performance");
              float composition = obj.getFloat("composition");
              float interpretation = obj.getFloat("interpretation");
              // Scores are carried over only when hasInterval is set; for example 7.25 becomes
              // "1d". Otherwise each component is set to "00", which reads back as 0.
              if (hasInterval) {
                obj.setString("skatingSkillSegment",
                    PCSSegmentGenerator.convertToTwoDigitHex(skatingSkill));
                obj.setString("transitionsSegment",
                    PCSSegmentGenerator.convertToTwoDigitHex(transitions));
                obj.setString("performanceSegment",
                    PCSSegmentGenerator.convertToTwoDigitHex(performance));
                obj.setString("compositionSegment",
                    PCSSegmentGenerator.convertToTwoDigitHex(composition));
                obj.setString("interpretationSegment",
                    PCSSegmentGenerator.convertToTwoDigitHex(interpretation));
              } else {
                obj.setString("skatingSkillSegment",
                    "00");
                obj.setString("transitionsSegment",
                    "00");
                obj.setString("performanceSegment",
                    "00");
                obj.setString("compositionSegment",
                    "00");
                obj.setString("interpretationSegment",
                    "00");
              }

            }
          });

      oldVersion++;
    }

    // Version 5 to 6 adds a fourth pattern dance keypoint and sets existing rows to keypoint N. No
    // step follows, so oldVersion is not incremented.
    if (oldVersion == 5) {
      schema.get("PatternDanceRealm")
          .addField("keypoint4", String.class)
          .transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
              obj.set("keypoint4", PatternDance.Keypoint.N.toString());
            }
          });
    }
  }

}
