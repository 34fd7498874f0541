package com.ralronex.controlshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralronex.controlshow.Util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The side menu: who is signed in, "Me ajuda" and logout. */
@RunWith(RobolectricTestRunner.class)
public class MenuLeftTest {

    @Test
    public void showsTheUserAsksForHelpAndLogsOut() throws Exception {
        Intent open = TestSupport.signIn("admin@controlshow.example", "senha123");
        MenuLeftActivity menu = fromAgenda(open);
        Application app = RuntimeEnvironment.getApplication();

        assertEquals("Ana Souza", ((TextView) menu.findViewById(R.id.usuario_menuperfil)).getText().toString());
        assertEquals("admin@controlshow.example", ((TextView) menu.findViewById(R.id.email_menuperfil)).getText().toString());
        // The seeded user has no photo: the letter icon stands in for it.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.lettericon).getVisibility());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.imgperfil_menu).getVisibility());

        menu.findViewById(R.id.meajuda_menu).performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getData().toString().startsWith("mailto:suporte@helpdesk.example?bcc=equipe@helpdesk.example&subject="));
        assertNull(TestSupport.snackbar(menu));
        // With no mail app to take it, a bar says so.
        shadowOf(app).checkActivities(true);
        menu.findViewById(R.id.meajuda_menu).performClick();
        assertEquals("Configure uma conta de email para continuar com essa ação.", TestSupport.snackbar(menu));
        shadowOf(app).checkActivities(false);

        menu.findViewById(R.id.logout_menu).performClick();
        assertTrue(menu.isFinishing());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen replaces the signed-in screens' task, so Back cannot bring them back.
        int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(task, login.getFlags() & task);
        PrefUtil prefUtil = new PrefUtil(app.getApplicationContext());
        assertFalse(prefUtil.isLoggedIn());
        assertNull(prefUtil.getKeyCodigo());
    }

    /** Opens the signed-in user's agenda and its side menu, as a tap on the agenda's menu icon does. */
    static MenuLeftActivity fromAgenda(Intent open) throws Exception {
        AgendaActivity agenda = Robolectric.buildActivity(AgendaActivity.class, open).setup().get();
        AgendaTest.waitForRow(agenda, null);
        agenda.findViewById(R.id.menu_agenda).performClick();
        return Robolectric.buildActivity(MenuLeftActivity.class, shadowOf(agenda).getNextStartedActivity()).setup().get();
    }
}
