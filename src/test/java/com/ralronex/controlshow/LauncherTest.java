/*
 * Finds the launcher activity from the package's launch intent, as the system does, and asserts
 * that it is LoginActivity. It checks the login form's fields and button, then prints every
 * visible text to the test output.
 */
package com.ralronex.controlshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn -B test -Dtest=LauncherTest): starts the stand-in backend and the
 * manifest's launcher, checks the login form and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheLoginForm() throws Exception {
        System.out.println("Backend: " + TestSupport.backend());
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so the test fails if the launcher entry moves
        // to another activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(LoginActivity.class, launcher);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        EditText email = activity.findViewById(R.id.email_login);
        EditText senha = activity.findViewById(R.id.senha_login);
        Button login = activity.findViewById(R.id.progressButton2);
        assertTrue(email.isShown());
        assertTrue(senha.isShown());
        // The password field's input type must include the password variation bits, which make
        // Android mask what is typed.
        assertTrue((senha.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
        assertEquals("LOGIN", login.getText().toString());

        System.out.println("The login screen's texts:");
        printTexts(activity.getWindow().getDecorView());
    }

    /** Prints each shown text, or an empty field's hint in brackets. */
    private static void printTexts(View view) {
        // The walk is depth-first in child order. A text view under a hidden parent is not shown,
        // so it is skipped even though the walk still reaches it.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println(text.length() > 0 ? "  " + text.getText() : "  [" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
