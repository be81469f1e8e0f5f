// Stand-in for the JPush client API (cn.jpush.android.api.JPushInterface): the members the app calls.
// There is no push service here, so the device never gets a registration id from a server; the alias the
// app sets is kept on the device (SharedPreferences) so that setAlias/deleteAlias do what they say.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

public class JPushInterface {

    /**
     * Starts push for the app: the real SDK connects to its push server and registers the device;
     * with no server here the device stays unregistered, and init only makes sure the store exists.
     */
    public static void init(Context context) {
        prefs(context).edit().putBoolean("initialized", true).apply();
    }

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_SEQUENCE = "alias_sequence";

    /**
     * Binds this device to the alias; sequence identifies the operation, as with the real SDK.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).putInt(KEY_SEQUENCE, sequence).apply();
    }

    /**
     * Removes the alias bound by setAlias.
     */
    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).putInt(KEY_SEQUENCE, sequence).apply();
    }

    /**
     * The id the push server gave this device: empty while the device is not registered, which is
     * always the case without a push server.
     */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
