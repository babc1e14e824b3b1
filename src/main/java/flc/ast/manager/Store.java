/*
 * Serialises whole lists with Gson into a private SharedPreferences file named "data", one JSON
 * string per key, so each write replaces the entire stored list.
 */
package flc.ast.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** Lists kept as JSON in the app's SharedPreferences, read and written on every call. */
final class Store {
    private Store() {
    }

    static <T> List<T> read(String key, Type type) {
        List<T> list = new Gson().fromJson(prefs().getString(key, null), type);
        // A key never written reads as null, which Gson returns as null, so callers get a fresh
        // empty list they can add to.
        return list == null ? new ArrayList<>() : list;
    }

    static void write(String key, List<?> list) {
        prefs().edit().putString(key, new Gson().toJson(list)).commit();
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("data", Context.MODE_PRIVATE);
    }
}
