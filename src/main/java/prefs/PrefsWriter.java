package prefs;

/**
 * The same helpers as util.PrefsWriter under the name the splash screen uses.
 */
public final class PrefsWriter extends util.PrefsWriter {
}
