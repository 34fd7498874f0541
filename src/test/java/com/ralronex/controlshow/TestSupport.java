package com.ralronex.controlshow;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.Backend;

/**
 * Shared steps of the tests: the stand-in backend, waiting for Retrofit answers, and signing in through
 * LoginActivity as a person would.
 */
final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in backend once and points the app's Retrofit base URLs at it. */
    static String backend() {
        // Retrofit delivers its callbacks on the main looper, as on a device, when it sees Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
        return Backend.start();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper, its clock going on with the real one, until the condition holds (answers
     * arrive on OkHttp's threads), for 30 s at most.
     */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            idleFor(20);
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in 30 s");
    }

    /**
     * Runs the main looper until no request has been in flight and nothing has been due for a while:
     * pages reload their lists more than once, and a late answer would reset a choice.
     */
    static void quiet() throws Exception {
        final int[] calm = {0};
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // OkHttp names its thread after the URL while a call runs.
                boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
                for (Thread t : Thread.getAllStackTraces().keySet()) busy |= t.getName().startsWith("OkHttp http");
                calm[0] = busy ? 0 : calm[0] + 1;
                return calm[0] >= 8;
            }
        });
    }

    /** Waits until the activity starts another one and returns that intent. */
    static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Waits until the view is enabled again, e.g. a button given back when its request has ended. */
    static void waitEnabled(final View view) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.isEnabled();
            }
        });
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Signs in through the login screen and returns the intent with which it opens the agenda.
     */
    static Intent signIn(String email, String senha) throws Exception {
        backend();
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.email_login, email);
        type(login, R.id.senha_login, senha);
        login.findViewById(R.id.progressButton2).performClick();
        idleFor(2000);
        Intent agenda = nextStarted(login);
        assertNotNull(agenda);
        return agenda;
    }

    /** The text of the snackbar shown in the activity, or null when none is shown. */
    static String snackbar(Activity activity) {
        View text = find(activity.getWindow().getDecorView(), android.support.design.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /** Waits until the activity shows a snackbar with this text. */
    static void waitForSnackbar(final Activity activity, final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(snackbar(activity));
            }
        });
    }

    /**
     * Adds a row (lenient JSON) to a stand-in backend table under the next free code of its key
     * column and returns that code.
     */
    static String addRow(String table, String key, String json) {
        int max = 0;
        for (JsonObject r : Backend.table(table)) {
            max = Math.max(max, r.get(key).getAsInt());
        }
        JsonObject row = new Gson().fromJson(json, JsonObject.class);
        row.addProperty(key, String.valueOf(max + 1));
        Backend.table(table).add(row);
        return String.valueOf(max + 1);
    }

    /** The stand-in backend row whose column key holds value, or null. */
    static JsonObject row(String table, String key, String value) {
        for (JsonObject r : Backend.table(table)) {
            if (r.has(key) && r.get(key).getAsString().equals(value)) {
                return r;
            }
        }
        return null;
    }

    /** Copies of these stand-in backend tables, for a test that changes them to put back with restore. */
    static Map<String, List<JsonObject>> keep(String... tables) {
        Map<String, List<JsonObject>> kept = new HashMap<>();
        for (String t : tables) {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject r : Backend.table(t)) {
                copy.add(r.deepCopy());
            }
            kept.put(t, copy);
        }
        return kept;
    }

    static void restore(Map<String, List<JsonObject>> kept) {
        for (Map.Entry<String, List<JsonObject>> t : kept.entrySet()) {
            Backend.table(t.getKey()).clear();
            Backend.table(t.getKey()).addAll(t.getValue());
        }
    }

    private static View find(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
