// Stand-in for Realm Java (io.realm.annotations): marks the mediator Realm's annotation processor generated for the
// app's default module.
package io.realm.annotations;

/**
 * No attributes here, unlike Realm's annotation, which declares library and classes.
 */
public @interface RealmModule {
}
