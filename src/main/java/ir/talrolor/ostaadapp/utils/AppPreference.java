/*
 * Keeps one SharedPreferences-backed object per process, built on the first getInstance call and
 * reused after that. Each setter uses apply(), so a later read in the same process sees the new
 * value at once while the disk write runs in the background. The named accessors pair a fixed key
 * with a fixed default: strings default to "", and flags default to false, except isFirst.
 * Activation is the one setting spread over two keys, so it is written to both at once and read
 * back as their OR.
 */
package ir.talrolor.ostaadapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in the default shared preferences, which some screens also write
 * directly. The typed accessors use the same keys as the raw getString/setBoolean calls.
 */
public class AppPreference {
    private static final String KEY_LOGGED_IN = "loggedIn";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_SESSION = "SP_KEY_SESSION";
    private static final String KEY_IS_ACTIVE = "isActive";
    private static final String KEY_IS_FIRST = "isFirst";
    private static final String KEY_NIGHT_MODE = "nightMode";
    // An activation is written under both keys; the second one has a trailing space.
    private static final String KEY_ACTIVATION = "SP_KEY_ACTIVATION";
    private static final String KEY_USER_ACTIVATION = "USER_ACTIVATION ";

    /**
     * Built from the application context, so the singleton never holds on to an activity.
     */
    private static AppPreference instance;
    private final SharedPreferences preferences;

    private AppPreference(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Synchronized so that two first calls racing on different threads can't build two instances;
     * only the first caller's context is used, and later ones are ignored.
     */
    public static synchronized AppPreference getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreference(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Returns a boxed Boolean taken from the primitive read, so the result is never null.
     */
    public Boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Like getBoolean, this boxes a primitive read, so it never returns null.
     */
    public Integer getInteger(String key, int def) {
        return preferences.getInt(key, def);
    }

    public void setInteger(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Wipes every key, including login, session, activation and night mode; after this isFirst
     * reads true again.
     */
    public void clearAll() {
        preferences.edit().clear().apply();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        setBoolean(KEY_LOGGED_IN, loggedIn);
    }

    /** Absent strings read as "", since they go into request fields. */
    public String getUserPhone() {
        return getString(KEY_PHONE, "");
    }

    public void setUserPhone(String phone) {
        setString(KEY_PHONE, phone);
    }

    public String getUserName() {
        return getString(KEY_USERNAME, "");
    }

    public void setUserName(String userName) {
        setString(KEY_USERNAME, userName);
    }

    public String getUserId() {
        return getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        setString(KEY_USER_ID, userId);
    }

    public String getSession() {
        return getString(KEY_SESSION, "");
    }

    public void setSession(String session) {
        setString(KEY_SESSION, session);
    }

    public boolean getUserActivation() {
        return getUserActivation(false);
    }

    /**
     * True when either activation key holds true; [def] when neither is stored.
     */
    public boolean getUserActivation(boolean def) {
        // The default applies only when both keys are absent. For example, if only the second key
        // is stored as false, this check passes and the method returns false even when def is
        // true.
        if (!preferences.contains(KEY_ACTIVATION) && !preferences.contains(KEY_USER_ACTIVATION)) {
            return def;
        }
        return preferences.getBoolean(KEY_ACTIVATION, false) || preferences.getBoolean(KEY_USER_ACTIVATION, false);
    }

    public void setUserActivation(boolean active) {
        // Both puts go into one editor, so a single apply commits the two keys together.
        preferences.edit().putBoolean(KEY_ACTIVATION, active).putBoolean(KEY_USER_ACTIVATION, active).apply();
    }

    public boolean isActive() {
        return preferences.getBoolean(KEY_IS_ACTIVE, false);
    }

    public void setActive(boolean active) {
        setBoolean(KEY_IS_ACTIVE, active);
    }

    /**
     * Another name for setActive; it writes the same "isActive" key.
     */
    public void setIsActive(boolean active) {
        setActive(active);
    }

    public boolean isFirst() {
        // Defaults to true and has no setter here, so it stays true until something stores false
        // under "isFirst", for example through setBoolean.
        return preferences.getBoolean(KEY_IS_FIRST, true);
    }

    public boolean isNightModeEnabled() {
        return preferences.getBoolean(KEY_NIGHT_MODE, false);
    }

    public void setNightModeEnabled(boolean enabled) {
        setBoolean(KEY_NIGHT_MODE, enabled);
    }
}
