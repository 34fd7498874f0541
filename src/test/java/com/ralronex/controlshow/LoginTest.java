/*
 * Exercises sign-in and password recovery by typing into the real screens and tapping their
 * buttons. Backend.FAULTS makes chosen endpoints answer with an HTTP error or a dropped
 * connection. A successful sign-in is checked through the agenda intent's extras and the values
 * saved in the ControlShow shared preferences. A refused one is checked through the snackbar text,
 * the restored button label, the absence of a started activity and a session that stays logged
 * out. tapLogin idles two seconds after each tap, because the request is only sent after that
 * delay.
 */
package com.ralronex.controlshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.ralronex.controlshow.Login.EsqueceusenhaActivity;
import com.ralronex.controlshow.Util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;

import backend.Backend;

/** Signing in and the forgotten password, through LoginActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void signInSavesTheSessionAndOpensTheAgenda() throws Exception {
        Intent agenda = TestSupport.signIn("admin@controlshow.example", "senha123");

        assertEquals(AgendaActivity.class.getName(), agenda.getComponent().getClassName());
        assertEquals("12", agenda.getStringExtra("artpadrao"));
        assertEquals("7", agenda.getStringExtra("usuario"));
        assertEquals("2017", agenda.getStringExtra("anocad"));

        Context context = RuntimeEnvironment.getApplication();
        PrefUtil pref = new PrefUtil(context);
        assertTrue(pref.isLoggedIn());
        // Session values are stored as strings. conectado holds the text false and the photo holds
        // the text null, not a missing value.
        assertEquals("false", pref.getKeyConectado());
        assertEquals("7", pref.getKeyCodigo());
        assertEquals("1", pref.getKeyGrupo());
        assertEquals("null", pref.getKeyFoto());
        assertEquals("12", pref.getKeyCodigoArt());
        assertEquals("12", pref.getKeyArtselectCad());
        assertEquals("1", pref.getKeyCExcluir());
        assertEquals("1", pref.getKeyVerCompromisso());
        // financas_art keeps its artists: the empty pass_reserva list goes under its own key.
        assertEquals(Arrays.asList("12", "13", "14"), pref.loadFinancasArt());
        // The null default of getString tells a missing key apart from the empty string saved for
        // the empty pass_reserva list.
        assertEquals("", context.getSharedPreferences("ControlShow", Context.MODE_PRIVATE).getString("pass_reserva", null));
        assertEquals(Arrays.asList("12", "13", "14"), pref.loadLinhaAg());
        assertEquals(Arrays.asList("12", "13", "14"), pref.loadLinhaCompr());
        assertEquals(Arrays.asList("7"), pref.loadOutrosUsu());
    }

    @Test
    public void rejectedSignInsShowWhatIsWrong() throws Exception {
        TestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row holds an email, a password and the expected message. The cases are both empty,
        // an empty email, an empty password, an email without @, and a known email with another
        // account's password.
        String[][] cases = {
                {"", "", "O E-mail e a Senha são obrigatórios."},
                {"", "senha123", "O E-mail é obrigatório."},
                {"admin@controlshow.example", "", "A senha é obrigatória."},
                {"admin", "senha123", "E-mail inválido."},
                {"admin@controlshow.example", "senha456", "E-mail e/ou Senha inválidos."},
        };
        // One screen is reused for every case. Each wait confirms the current message before the
        // next tap replaces it.
        for (String[] c : cases) {
            tapLogin(login, c[0], c[1]);
            TestSupport.waitForSnackbar(login, c[2]);
        }
        // After all the refusals, the button shows LOGIN again, no activity has been started and
        // nothing marks the session as logged in.
        assertEquals("LOGIN", ((TextView) login.findViewById(R.id.progressButton2)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new PrefUtil(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void aSecondSignInOnTheSameScreenSavesOnlyItsOwnLists() throws Exception {
        TestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tapLogin(login, "admin@controlshow.example", "senha123");
        // The agenda intent is taken but not opened, so the same LoginActivity stays in place for
        // the second sign-in.
        TestSupport.nextStarted(login);
        // Back from the agenda, someone with no lists signs in.
        tapLogin(login, "consulta@controlshow.example", "senha456");
        TestSupport.nextStarted(login);
        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("ControlShow", Context.MODE_PRIVATE);
        // The second user has none of these lists. Each key must hold an empty string, not the
        // first user's values.
        for (String lista : new String[]{"financas_art", "pass_reserva", "linha_agenda", "linha_compromisso", "outros_usuarios"}) {
            assertEquals(lista, "", pref.getString(lista, null));
        }
    }

    @Test
    public void aFailedSignInBringsTheButtonBackAndSaysSo() throws Exception {
        TestSupport.backend();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        final TextView entrar = login.findViewById(R.id.progressButton2);
        // An HTTP error, then a dropped connection.
        Object[][] cases = {
                {500, "Não foi possível fazer o login. Tente novamente."},
                {0, "Sem conexão com a internet."},
        };
        for (Object[] c : cases) {
            Backend.FAULTS.put("login", (Integer) c[0]);
            try {
                tapLogin(login, "admin@controlshow.example", "senha123");
                TestSupport.waitEnabled(entrar);
            } finally {
                // The fault is removed in finally, so a failed wait cannot leave the login
                // endpoint failing for later tests.
                Backend.FAULTS.remove("login");
            }
            assertEquals("LOGIN", entrar.getText().toString());
            assertEquals(c[1], TestSupport.snackbar(login));
        }
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new PrefUtil(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void inactiveAccountOpensTheRedirectLinkAfterTwoSeconds() throws Exception {
        TestSupport.backend();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tapLogin(login, "inativo@controlshow.example", "senha789");
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String shown = TestSupport.snackbar(login);
                // Only the start of the inactive-account message is checked.
                return shown != null && shown.startsWith("Conta temporariamente inativa");
            }
        });
        // Nothing opens before the two seconds pass. idleFor then runs the delayed step, which
        // starts a view intent on the renewal link.
        assertNull(shadowOf(login).getNextStartedActivity());

        TestSupport.idleFor(2000);
        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://assinatura.example/renovar", browser.getDataString());
        assertFalse(new PrefUtil(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void forgotPasswordSendsTheEmailAndShowsTheAnswer() throws Exception {
        TestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.esquecersenha).performClick();
        // The forgot-password link starts the recovery screen, which is then built from that same
        // intent.
        Intent started = TestSupport.nextStarted(login);
        assertEquals(EsqueceusenhaActivity.class.getName(), started.getComponent().getClassName());

        EsqueceusenhaActivity esqueceu = Robolectric.buildActivity(EsqueceusenhaActivity.class, started).setup().get();
        TestSupport.type(esqueceu, R.id.email_esqueceusenha, "consulta@controlshow.example");
        esqueceu.findViewById(R.id.enviar_esqueceusenha).performClick();
        TestSupport.waitForSnackbar(esqueceu, "Enviamos as instruções para recuperar a senha para consulta@controlshow.example.");

        // An unknown email on the same screen gets the not-found message instead of the
        // confirmation that names a known email.
        TestSupport.type(esqueceu, R.id.email_esqueceusenha, "ninguem@controlshow.example");
        esqueceu.findViewById(R.id.enviar_esqueceusenha).performClick();
        TestSupport.waitForSnackbar(esqueceu, "E-mail não encontrado.");
    }

    /** Types the pair, taps LOGIN and lets the 2 s before the request pass. */
    private static void tapLogin(LoginActivity login, String email, String senha) {
        TestSupport.type(login, R.id.email_login, email);
        TestSupport.type(login, R.id.senha_login, senha);
        login.findViewById(R.id.progressButton2).performClick();
        TestSupport.idleFor(2000);
    }
}
