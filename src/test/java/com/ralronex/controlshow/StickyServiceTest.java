package com.ralronex.controlshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.widget.CheckBox;

import com.ralronex.controlshow.Util.StickyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Staying connected: removing the app's task ends the session unless "Continuar conectado" was ticked. */
@RunWith(RobolectricTestRunner.class)
public class StickyServiceTest {

    @Test
    public void taskRemovalKeepsOrClearsTheSessionByTheFlag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // Not ticked: the session is gone and the next start asks to sign in.
        TestSupport.signIn("admin@controlshow.example", "senha123");
        removeTask();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Ticked: after the task is removed, the next start goes straight to the agenda.
        TestSupport.type(login, R.id.email_login, "admin@controlshow.example");
        TestSupport.type(login, R.id.senha_login, "senha123");
        ((CheckBox) login.findViewById(R.id.conectado_login)).setChecked(true);
        login.findViewById(R.id.progressButton2).performClick();
        TestSupport.idleFor(2000);
        TestSupport.nextStarted(login);
        removeTask();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals(AgendaActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static void removeTask() {
        StickyService service = Robolectric.buildService(StickyService.class).create().get();
        assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(), 0, 1));
        service.onTaskRemoved(new Intent());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
