/*
 * Drives the profile and password screens the way a signed-in user reaches them. Each test signs
 * in through TestSupport, opens the agenda and its side menu with MenuLeftTest.fromAgenda, taps a
 * menu row, and builds the screen from the intent that tap started. Results are checked in two
 * places: the snackbar text on the screen, and the usuarios row read through TestSupport.row.
 * Tests that change that row put the seeded values back in finally blocks, so later tests can
 * still sign in with the original data.
 */
package com.ralronex.controlshow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralronex.controlshow.Menu.AlterarSenhaActivity;
import com.ralronex.controlshow.Menu.EditarPerfilActivity;
import com.ralronex.controlshow.Util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Editing the profile and changing the password, both opened from the side menu after signing in.
 * Each test puts the stand-in's user row back as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class PerfilTest {

    @Test
    public void profileLoadsAndTheChangeIsStored() throws Exception {
        Intent agenda = TestSupport.signIn("admin@controlshow.example", "senha123");
        // The row for user 7 is fetched before the screen opens. The assertions after the save
        // read this same object, so they depend on it reflecting what the save stored. The finally
        // block also uses it to write the seeded values back.
        JsonObject row = TestSupport.row("usuarios", "codigo", "7");
        try {
            final EditarPerfilActivity perfil = Robolectric.buildActivity(EditarPerfilActivity.class,
                    fromMenu(agenda, R.id.editarperfil_menu, EditarPerfilActivity.class)).setup().get();
            // The profile fills its fields after it opens. Waiting for the loaded name means the
            // values typed next are not replaced by the load.
            TestSupport.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return text(perfil, R.id.nome_editarperfil).equals("Ana Souza");
                }
            });
            assertEquals("admin@controlshow.example", text(perfil, R.id.email_editarperfil));

            TestSupport.type(perfil, R.id.nome_editarperfil, "Ana Souza Lima");
            TestSupport.type(perfil, R.id.email_editarperfil, "ana.lima@controlshow.example");
            perfil.findViewById(R.id.salvar_editarperfil).performClick();
            TestSupport.waitForSnackbar(perfil, "Dados alterados com sucesso.");
            assertEquals("Ana Souza Lima", row.get("nome").getAsString());
            assertEquals("ana.lima@controlshow.example", row.get("email").getAsString());
        } finally {
            // The seeded name and email are written back even when an assertion fails, so other
            // tests that sign in as admin still see "Ana Souza".
            row.addProperty("nome", "Ana Souza");
            row.addProperty("email", "admin@controlshow.example");
        }
    }

    @Test
    public void wrongCurrentPasswordOrConfirmationIsRefused() throws Exception {
        Intent agenda = TestSupport.signIn("consulta@controlshow.example", "senha456");
        AlterarSenhaActivity senha = Robolectric.buildActivity(AlterarSenhaActivity.class,
                fromMenu(agenda, R.id.alterarsenha_menu, AlterarSenhaActivity.class)).setup().get();

        // senha123 is the admin's password, not this user's, so the current-password check is what
        // refuses this attempt.
        changePassword(senha, "senha123", "nova456", "nova456");
        TestSupport.waitForSnackbar(senha, "A senha atual está incorreta.");
        // The current password is right this time, and the confirmation differs from the new one
        // by a single character, so only the confirmation check can refuse it.
        changePassword(senha, "senha456", "nova456", "nova457");
        TestSupport.waitForSnackbar(senha, "A confirmação não confere com a nova senha.");
        // Row 8 belongs to the signed-in user; neither refused attempt changed the stored
        // password.
        assertEquals("senha456", TestSupport.row("usuarios", "codigo", "8").get("senha").getAsString());
    }

    @Test
    public void newPasswordSignsIn() throws Exception {
        Intent agenda = TestSupport.signIn("consulta@controlshow.example", "senha456");
        try {
            AlterarSenhaActivity senha = Robolectric.buildActivity(AlterarSenhaActivity.class,
                    fromMenu(agenda, R.id.alterarsenha_menu, AlterarSenhaActivity.class)).setup().get();
            changePassword(senha, "senha456", "nova456", "nova456");
            TestSupport.waitForSnackbar(senha, "Senha alterada com sucesso.");

            // Signed out (as the menu's logout does), else the login screen goes straight to the agenda.
            new PrefUtil(RuntimeEnvironment.getApplication()).clearSession();
            // The agenda intent from the new password carries the user code 8 in "usuario", which
            // proves the changed password was accepted at sign-in.
            assertEquals("8", TestSupport.signIn("consulta@controlshow.example", "nova456").getStringExtra("usuario"));
        } finally {
            // Puts the old password back so other tests can still sign in with senha456.
            TestSupport.row("usuarios", "codigo", "8").addProperty("senha", "senha456");
        }
    }

    /** Opens the side menu from the agenda's menu icon, taps the row and returns the intent it starts. */
    private static Intent fromMenu(Intent open, int row, Class<?> screen) throws Exception {
        // Goes through the agenda rather than opening the menu directly, so the menu gets the same
        // intent a real tap would give it.
        MenuLeftActivity menu = MenuLeftTest.fromAgenda(open);
        menu.findViewById(row).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * Fills the three fields in screen order and taps save without waiting; callers wait for the
     * snackbar themselves.
     */
    private static void changePassword(Activity senha, String atual, String nova, String confirmar) {
        TestSupport.type(senha, R.id.senhaatual_alterarsenha, atual);
        TestSupport.type(senha, R.id.novasenha_alterarsenha, nova);
        TestSupport.type(senha, R.id.confirmar_alterarsenha, confirmar);
        senha.findViewById(R.id.salvar_alterarsenha).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }
}
