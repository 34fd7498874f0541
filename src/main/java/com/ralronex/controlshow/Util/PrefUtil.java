/*
 * Keeps the logged-in session in one app-private SharedPreferences file named ControlShow: user
 * profile, default artist, per-area permission flags and small UI state such as an event flag, a
 * position, an app date and saved filter lists. saveDadosLogin flattens a login response into
 * string keys. Each single-value save method writes one key and commits at once, and each getter
 * reads that key back, giving null when it was never written. Lists are stored as one comma-joined
 * string and split back on load. clearSession wipes the whole file, after which isLoggedIn is
 * false and logado no longer redirects.
 */
package com.ralronex.controlshow.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ralronex.controlshow.AgendaActivity;
import com.ralronex.controlshow.Login.Agenda;
import com.ralronex.controlshow.Login.ArtistaPadrao;
import com.ralronex.controlshow.Login.Compr;
import com.ralronex.controlshow.Login.Financas;
import com.ralronex.controlshow.Login.LoginResponse;
import com.ralronex.controlshow.Login.Usuario;

import java.util.ArrayList;
import java.util.List;

public class PrefUtil {

    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;


    // Shared pref mode (vars de cada item) do shared pref
    int PRIVATE_MODE = 0;

    // Shared preferences file name
    private static final String PREF_NAME = "ControlShow";
    /**
     * These strings are the names stored in the file; renaming one leaves values saved under the
     * old name unreadable to its getter.
     */
    public static final String IS_EVENTO = "Is_Evento";
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String KEY_NOME = "nome";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_CODIGO = "codigo";
    private static final String KEY_CLIENTE = "cliente";
    private static final String KEY_GRUPO = "grupo";
    private static final String KEY_FOTO = "foto";
    private static final String KEY_ANOCADASTRO = "anocadastro";
    private static final String KEY_RESERVACLI = "reservacli";
    private static final String KEY_QTDMESUSU = "qtdmesusu";
    private static final String KEY_QTDPOSMESUSU = "qtdposmesusu";
    private static final String KEY_CODIGOART = "codigo_art";
    private static final String KEY_NOMEART = "nome_art";
    private static final String KEY_COR = "cor";

    /**
     * Permission flags, seven per area, with A, F and C prefixes written from the agenda, finances
     * and commitment blocks. saveDadosLogin writes all 21 of these keys on every non-null login,
     * using "0" wherever the response gives no value.
     */
    private static final String KEY_A_VER = "a_ver";
    private static final String KEY_A_INSERIR = "a_inserir";
    private static final String KEY_A_ALTERAR = "a_alterar";
    private static final String KEY_A_DETALHAR = "a_detalhar";
    private static final String KEY_A_EXCLUIR = "a_excluir";
    private static final String KEY_A_IMPRIMIR = "a_imprimir";
    private static final String KEY_A_GRAFICOS = "a_graficos";
    private static final String KEY_F_VER = "f_ver";
    private static final String KEY_F_INSERIR = "f_inserir";
    private static final String KEY_F_ALTERAR = "f_alterar";
    private static final String KEY_F_DETALHAR = "f_detalhar";
    private static final String KEY_F_EXCLUIR = "f_excluir";
    private static final String KEY_F_IMPRIMIR = "f_imprimir";
    private static final String KEY_F_GRAFICOS = "f_graficos";
    private static final String KEY_C_VER = "c_ver";
    private static final String KEY_C_INSERIR = "c_inserir";
    private static final String KEY_C_ALTERAR = "c_alterar";
    private static final String KEY_C_DETALHAR = "c_detalhar";
    private static final String KEY_C_EXCLUIR = "c_excluir";
    private static final String KEY_C_IMPRIMIR = "c_imprimir";
    private static final String KEY_C_GRAFICOS = "c_graficos";
    private static final String KEY_VER_COMPROMISSO = "ver_compromisso";

    /**
     * POS, KEY_DATAAPP and KEY_ARTSELECT_CAD are public while KEY_CONECTADO is private; each is
     * written only by its own save method below.
     */
    public static final String POS = "pos";
    public static final String KEY_DATAAPP = "dataapp";
    public static final String KEY_ARTSELECT_CAD = "artselect_cad";
    private static final String KEY_CONECTADO = "conectado";

    private static final String KEY_ARTISTA = "artista";


    private Activity activity;

    /**
     * Keeps only the activity and opens no preference store; the save, get and clear methods rely
     * on pref and editor, which only the Context constructor sets.
     */
    public PrefUtil(Activity activity) {
        this.activity = activity;
    }

    // Constructor
    public PrefUtil(Context context) {
        this._context = context;
        // Opens the ControlShow file in private mode; the editor is taken once here and reused by
        // the single-value save methods.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }


    /**
     * Create login session
     */
    public void saveDadosLogin(LoginResponse loginResponse) {

        // A null response writes and commits nothing, so any earlier session stays exactly as it
        // was.
        if (loginResponse != null) {
            // The login flag is set before any nested check, so it becomes true even when the
            // response carries no user, artist or permissions.
            editor.putBoolean(IS_LOGIN, true); //se tem um intent (login response) salva como true no is logged

            // Code to Find Whether the LoginResponse contains another Child Element or not.
            if (loginResponse.getUsuario() != null) {

                // Code to Save all the datas in the Nested Object,
                Usuario usu = loginResponse.getUsuario();

                // User keys are overwritten only when a user object is present; without one,
                // values from an earlier login remain, since nothing here removes them.
                editor.putString(KEY_EMAIL, usu.getEmail()); //email da classe (email que recebe do usuario)
                editor.putString(KEY_NOME, usu.getNome());//nome da classe (nome que recebe do usuario)
                editor.putString(KEY_CODIGO, usu.getCodigo());//codigo da classe (codigo que recebe do usuario)
                editor.putString(KEY_CLIENTE, usu.getCliente());//cliente da classe (cliente que recebe do usuario)
                editor.putString(KEY_GRUPO, usu.getGrupo());//grupo da classe (grupo que recebe do usuario)
                // A missing photo is stored as the four-letter text "null", so after a login
                // getKeyFoto returns that string rather than a Java null.
                if (usu.getFoto() == null) {
                    editor.putString(KEY_FOTO, "null");
                } else {
                    editor.putString(KEY_FOTO, usu.getFoto());
                }
                // These four are stored without a null check; a null value removes the key, so its
                // getter then returns null.
                editor.putString(KEY_ANOCADASTRO, usu.getAno_cadastro());
                editor.putString(KEY_RESERVACLI, usu.getReserva_cli());
                editor.putString(KEY_QTDMESUSU, usu.getQtdmes_usu());
                editor.putString(KEY_QTDPOSMESUSU, usu.getQtdposmes_usu());
            }
            // Artist code, name and colour are written together only when the artist block exists;
            // otherwise the earlier values stay.
            if (loginResponse.getArtista_padrao() != null) {
                // Code to Save all the datas in the Nested Object,
                ArtistaPadrao artP = loginResponse.getArtista_padrao();
                editor.putString(KEY_CODIGOART, artP.getCodigo_art());
                editor.putString(KEY_NOMEART, artP.getNome_art());
                editor.putString(KEY_COR, artP.getCor());
            }
            //********************************************************************************
            if (loginResponse.getPermissoes() != null) {
                // Each agenda flag falls back to "0" when its value is null. Example: visualizar
                // "1" with inserir null stores a_ver "1" and a_inserir "0".
                if (loginResponse.getPermissoes().getAgenda() != null) {
                    Agenda ag = loginResponse.getPermissoes().getAgenda();
                    if (ag.getVisualizar() == null) {
                        editor.putString(KEY_A_VER, "0");
                    } else {
                        editor.putString(KEY_A_VER, ag.getVisualizar());
                    }
                    if (ag.getInserir() == null) {
                        editor.putString(KEY_A_INSERIR, "0");
                    } else {
                        editor.putString(KEY_A_INSERIR, ag.getInserir());
                    }
                    if (ag.getAlterar() == null) {
                        editor.putString(KEY_A_ALTERAR, "0");
                    } else {
                        editor.putString(KEY_A_ALTERAR, ag.getAlterar());
                    }
                    if (ag.getDetalhar() == null) {
                        editor.putString(KEY_A_DETALHAR, "0");
                    } else {
                        editor.putString(KEY_A_DETALHAR, ag.getDetalhar());
                    }
                    if (ag.getExcluir() == null) {
                        editor.putString(KEY_A_EXCLUIR, "0");
                    } else {
                        editor.putString(KEY_A_EXCLUIR, ag.getExcluir());
                    }
                    if (ag.getImprimir() == null) {
                        editor.putString(KEY_A_IMPRIMIR, "0");
                    } else {
                        editor.putString(KEY_A_IMPRIMIR, ag.getImprimir());
                    }
                    if (ag.getGraficos() == null) {
                        editor.putString(KEY_A_GRAFICOS, "0");
                    } else {
                        editor.putString(KEY_A_GRAFICOS, ag.getGraficos());
                    }
                } else {
                    // No agenda block: all seven agenda flags are set to "0", replacing any value
                    // from an earlier login.
                    editor.putString(KEY_A_VER, "0");
                    editor.putString(KEY_A_INSERIR, "0");
                    editor.putString(KEY_A_ALTERAR, "0");
                    editor.putString(KEY_A_DETALHAR, "0");
                    editor.putString(KEY_A_EXCLUIR, "0");
                    editor.putString(KEY_A_IMPRIMIR, "0");
                    editor.putString(KEY_A_GRAFICOS, "0");
                }

                // Finance flags follow the same per-value "0" fallback as the agenda block.
                if (loginResponse.getPermissoes().getFinancas() != null) {
                    Financas fn = loginResponse.getPermissoes().getFinancas();
                    if (fn.getVisualizar() == null) {
                        editor.putString(KEY_F_VER, "0");
                    } else {
                        editor.putString(KEY_F_VER, fn.getVisualizar());
                    }
                    if (fn.getInserir() == null) {
                        editor.putString(KEY_F_INSERIR, "0");
                    } else {
                        editor.putString(KEY_F_INSERIR, fn.getInserir());
                    }
                    if (fn.getAlterar() == null) {
                        editor.putString(KEY_F_ALTERAR, "0");
                    } else {
                        editor.putString(KEY_F_ALTERAR, fn.getAlterar());
                    }
                    if (fn.getDetalhar() == null) {
                        editor.putString(KEY_F_DETALHAR, "0");
                    } else {
                        editor.putString(KEY_F_DETALHAR, fn.getDetalhar());
                    }
                    if (fn.getExcluir() == null) {
                        editor.putString(KEY_F_EXCLUIR, "0");
                    } else {
                        editor.putString(KEY_F_EXCLUIR, fn.getExcluir());
                    }
                    if (fn.getImprimir() == null) {
                        editor.putString(KEY_F_IMPRIMIR, "0");
                    } else {
                        editor.putString(KEY_F_IMPRIMIR, fn.getImprimir());
                    }
                    if (fn.getGraficos() == null) {
                        editor.putString(KEY_F_GRAFICOS, "0");
                    } else {
                        editor.putString(KEY_F_GRAFICOS, fn.getGraficos());
                    }
                } else {
                    // No finance block: all seven finance flags become "0".
                    editor.putString(KEY_F_VER, "0");
                    editor.putString(KEY_F_INSERIR, "0");
                    editor.putString(KEY_F_ALTERAR, "0");
                    editor.putString(KEY_F_DETALHAR, "0");
                    editor.putString(KEY_F_EXCLUIR, "0");
                    editor.putString(KEY_F_IMPRIMIR, "0");
                    editor.putString(KEY_F_GRAFICOS, "0");
                }

                // Commitment flags come from getCompromisso and use the same "0" fallback.
                if (loginResponse.getPermissoes().getCompromisso() != null) {
                    Compr cp = loginResponse.getPermissoes().getCompromisso();
                    if (cp.getVisualizar() == null) {
                        editor.putString(KEY_C_VER, "0");
                    } else {
                        editor.putString(KEY_C_VER, cp.getVisualizar());
                    }
                    if (cp.getInserir() == null) {
                        editor.putString(KEY_C_INSERIR, "0");
                    } else {
                        editor.putString(KEY_C_INSERIR, cp.getInserir());
                    }
                    if (cp.getAlterar() == null) {
                        editor.putString(KEY_C_ALTERAR, "0");
                    } else {
                        editor.putString(KEY_C_ALTERAR, cp.getAlterar());
                    }
                    if (cp.getDetalhar() == null) {
                        editor.putString(KEY_C_DETALHAR, "0");
                    } else {
                        editor.putString(KEY_C_DETALHAR, cp.getDetalhar());
                    }
                    if (cp.getExcluir() == null) {
                        editor.putString(KEY_C_EXCLUIR, "0");
                    } else {
                        editor.putString(KEY_C_EXCLUIR, cp.getExcluir());
                    }
                    if (cp.getImprimir() == null) {
                        editor.putString(KEY_C_IMPRIMIR, "0");
                    } else {
                        editor.putString(KEY_C_IMPRIMIR, cp.getImprimir());
                    }
                    if (cp.getGraficos() == null) {
                        editor.putString(KEY_C_GRAFICOS, "0");
                    } else {
                        editor.putString(KEY_C_GRAFICOS, cp.getGraficos());
                    }
                } else {
                    // No commitment block: all seven commitment flags become "0".
                    editor.putString(KEY_C_VER, "0");
                    editor.putString(KEY_C_INSERIR, "0");
                    editor.putString(KEY_C_ALTERAR, "0");
                    editor.putString(KEY_C_DETALHAR, "0");
                    editor.putString(KEY_C_EXCLUIR, "0");
                    editor.putString(KEY_C_IMPRIMIR, "0");
                    editor.putString(KEY_C_GRAFICOS, "0");
                }

            } else {
                // No permissions object at all: every one of the 21 flags is set to "0", so no
                // grant survives from an earlier login.
                editor.putString(KEY_A_VER, "0");
                editor.putString(KEY_A_INSERIR, "0");
                editor.putString(KEY_A_ALTERAR, "0");
                editor.putString(KEY_A_DETALHAR, "0");
                editor.putString(KEY_A_EXCLUIR, "0");
                editor.putString(KEY_A_IMPRIMIR, "0");
                editor.putString(KEY_A_GRAFICOS, "0");

                editor.putString(KEY_F_VER, "0");
                editor.putString(KEY_F_INSERIR, "0");
                editor.putString(KEY_F_ALTERAR, "0");
                editor.putString(KEY_F_DETALHAR, "0");
                editor.putString(KEY_F_EXCLUIR, "0");
                editor.putString(KEY_F_IMPRIMIR, "0");
                editor.putString(KEY_F_GRAFICOS, "0");

                editor.putString(KEY_C_VER, "0");
                editor.putString(KEY_C_INSERIR, "0");
                editor.putString(KEY_C_ALTERAR, "0");
                editor.putString(KEY_C_DETALHAR, "0");
                editor.putString(KEY_C_EXCLUIR, "0");
                editor.putString(KEY_C_IMPRIMIR, "0");
                editor.putString(KEY_C_GRAFICOS, "0");
            }//***********************************************************
            // ver_compromisso is written only when permissions exist and has no "0" fallback;
            // without permissions its old value stays, and a null value removes the key.
            if (loginResponse.getPermissoes() != null) {
                editor.putString(KEY_VER_COMPROMISSO, loginResponse.getPermissoes().getVer_compromisso());
            }
            // None of the puts above reach the file until this synchronous commit; its boolean
            // result is not checked.
            editor.commit(); // commit changes
        }
    }

    /**
     * Commits straight away so the flag survives even if no other save follows; isEvento reads it
     * back.
     */
    public void saveEvento(boolean ev) {
        editor.putBoolean(IS_EVENTO, ev);
        editor.commit();
    }

    public void savePos(String p) {
        editor.putString(POS, p);
        editor.commit();
    }

    public void saveDataApp(String data) {
        editor.putString(KEY_DATAAPP, data);
        editor.commit();
    }

    /**
     * Only codigo_art changes here; nome_art and cor keep the values written at login.
     */
    public void saveArtPadrao(String artP) {
        editor.putString(KEY_CODIGOART, artP); //mudar aqui a artista padrão
        editor.commit();
    }

    public void saveArtSelect_Cad(String art) {
        editor.putString(KEY_ARTSELECT_CAD, art);
        editor.commit();
    }

    public void saveConectado(String conectado) {
        editor.putString(KEY_CONECTADO, conectado);
        editor.commit();
    }

    /**
     * GETTERS
     ***/

    public String getKeyConectado() {
        // Like every getter below, returns null when the key has never been written or has been
        // cleared.
        String value = pref.getString(KEY_CONECTADO, null);
        return value;
    }

    public String getKeyEmail() {
        String value = pref.getString(KEY_EMAIL, null);
        return value;
    }

    public String getKeyNome() {
        String value = pref.getString(KEY_NOME, null);
        return value;
    }

    public String getKeyCodigo() {
        String value = pref.getString(KEY_CODIGO, null);
        return value;
    }

    public String getKeyCliente() {
        String value = pref.getString(KEY_CLIENTE, null);
        return value;
    }

    public String getKeyGrupo() {
        String value = pref.getString(KEY_GRUPO, null);
        return value;
    }

    public String getKeyFoto() {
        // After a login without a photo this returns the text "null", not a Java null.
        String value = pref.getString(KEY_FOTO, null);
        return value;
    }

    public String getKeyAnocadastro() {
        String value = pref.getString(KEY_ANOCADASTRO, null);
        return value;
    }

    public String getKeyReservacli() {
        String value = pref.getString(KEY_RESERVACLI, null);
        return value;
    }

    public String getKeyQtdmesusu() {
        String value = pref.getString(KEY_QTDMESUSU, null);
        return value;
    }

    public String getKeyQtdposmesusu() {
        String value = pref.getString(KEY_QTDPOSMESUSU, null);
        return value;
    }

    /**
     * Returns whichever code was written last, by saveDadosLogin or saveArtPadrao, since both
     * write codigo_art.
     */
    public String getKeyCodigoArt() {
        String value = pref.getString(KEY_CODIGOART, null);
        return value;
    }

    public String getKeyNomeart() {
        String value = pref.getString(KEY_NOMEART, null);
        return value;
    }

    public String getKeyCor() {
        String value = pref.getString(KEY_COR, null);
        return value;
    }

    /**
     * Once any non-null login has been saved, the 21 permission getters return a string, "0" when
     * the response gave none; before that they return null.
     */
    public String getKeyAVer() {
        String value = pref.getString(KEY_A_VER, null);
        return value;
    }

    public String getKeyAInserir() {
        String value = pref.getString(KEY_A_INSERIR, null);
        return value;
    }

    public String getKeyAAlterar() {
        String value = pref.getString(KEY_A_ALTERAR, null);
        return value;
    }

    public String getKeyADetalhar() {
        String value = pref.getString(KEY_A_DETALHAR, null);
        return value;
    }

    public String getKeyAExcluir() {
        String value = pref.getString(KEY_A_EXCLUIR, null);
        return value;
    }

    public String getKeyAImprimir() {
        String value = pref.getString(KEY_A_IMPRIMIR, null);
        return value;
    }

    public String getKeyAGraficos() {
        String value = pref.getString(KEY_A_GRAFICOS, null);
        return value;
    }

    public String getKeyFVer() {
        String value = pref.getString(KEY_F_VER, null);
        return value;
    }

    public String getKeyFInserir() {
        String value = pref.getString(KEY_F_INSERIR, null);
        return value;
    }

    public String getKeyFAlterar() {
        String value = pref.getString(KEY_F_ALTERAR, null);
        return value;
    }

    public String getKeyFDetalhar() {
        String value = pref.getString(KEY_F_DETALHAR, null);
        return value;
    }

    public String getKeyFExcluir() {
        String value = pref.getString(KEY_F_EXCLUIR, null);
        return value;
    }

    public String getKeyFImprimir() {
        String value = pref.getString(KEY_F_IMPRIMIR, null);
        return value;
    }

    public String getKeyFGraficos() {
        String value = pref.getString(KEY_F_GRAFICOS, null);
        return value;
    }

    public String getKeyCVer() {
        String value = pref.getString(KEY_C_VER, null);
        return value;
    }

    public String getKeyCInserir() {
        String value = pref.getString(KEY_C_INSERIR, null);
        return value;
    }

    public String getKeyCAlterar() {
        String value = pref.getString(KEY_C_ALTERAR, null);
        return value;
    }

    public String getKeyCDetalhar() {
        String value = pref.getString(KEY_C_DETALHAR, null);
        return value;
    }

    public String getKeyCExcluir() {
        String value = pref.getString(KEY_C_EXCLUIR, null);
        return value;
    }

    public String getKeyCImprimir() {
        String value = pref.getString(KEY_C_IMPRIMIR, null);
        return value;
    }

    public String getKeyCGraficos() {
        String value = pref.getString(KEY_C_GRAFICOS, null);
        return value;
    }

    /**
     * May return null even after a login, since this key has no "0" fallback.
     */
    public String getKeyVerCompromisso() {
        String value = pref.getString(KEY_VER_COMPROMISSO, null);
        return value;
    }

    /**
     * Null until savePos has been called, and again after clearSession.
     */
    public String getPos() {
        String value = pref.getString(POS, null);
        return value;
    }

    public String getKeyDataapp() {
        String value = pref.getString(KEY_DATAAPP, null);
        return value;
    }

    public String getKeyArtselectCad() {
        String value = pref.getString(KEY_ARTSELECT_CAD, null);
        return value;
    }


    /**
     * Clear session details
     */
    public void clearSession() {
        // Clearing all data from Shared Preferences
        editor.clear();
        // Clear then commit removes every key in the file, including the login flag, permissions,
        // artist selection and saved lists.
        editor.commit();
    }

    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isLoggedIn() {
        // Defaults to false when the flag is absent, so a fresh install or a cleared session
        // counts as logged out.
        boolean IsLoggedIn = pref.getBoolean(IS_LOGIN, false);
        return IsLoggedIn;
    }

    public boolean isEvento() {
        // Defaults to false until saveEvento has stored a value.
        boolean IsEvento = pref.getBoolean(IS_EVENTO, false);
        return IsEvento;
    }

    /**
     * Does nothing when logged out. When logged in, starts AgendaActivity: CLEAR_TOP closes
     * activities above an existing AgendaActivity in its task, and NEW_TASK lets the start run
     * from a Context that is not an Activity.
     */
    public void logado() {

        /** Preventing User from going to Login Screen if Logged in
         */
        if (this.isLoggedIn()) {
            // user is logged in, redirect him to the Agenda Activity
            Intent i = new Intent(_context, AgendaActivity.class);
            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Add new Flag to start new Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            i.putExtra("EXIT", true);

            // Starting Agenda Activity
            _context.startActivity(i);

        }


    }

    //Financas: Da opção Financas/Selecione o Artista para mostrar a listagem de filtro do artista, com as opções marcadas automaticamente
    public void saveFinancasArt(ArrayList<String> finart) {
        // Appends a comma after each item, so ["3","7"] becomes "3,7,". Items must not contain
        // commas, or they come back split into several entries.
        StringBuilder stringBuilder = new StringBuilder();
        for (String fa : finart) {
            stringBuilder.append(fa);
            stringBuilder.append(",");
        }
        // Takes a fresh editor, which also becomes the shared editor for later saves.
        editor = pref.edit();
        editor.putString("financas_art", stringBuilder.toString());
        editor.commit();
    }

    public List<String> loadFinancasArt() {
        // Splitting "3,7," gives ["3","7"] because String.split drops trailing empty strings. An
        // absent or empty value gives one empty string, so the list then holds [""] rather than
        // being empty.
        String[] itemsFA = pref.getString("financas_art", "").split(",");
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < itemsFA.length; i++) {
            // Copying into an ArrayList returns a list the caller can modify.
            items.add(itemsFA[i]);
        }
        return items;
    }

    //---------------------------------------------------Listagem de Pessoas na Reserva de Mesas-----------------------------//
    public void savePassReserva(ArrayList<String> passres) {
        // Same comma-joined format as saveFinancasArt, under the key pass_reserva.
        StringBuilder stringBuilder = new StringBuilder();
        for (String pr : passres) {
            stringBuilder.append(pr);
            stringBuilder.append(",");
        }
        editor = pref.edit();
        editor.putString("pass_reserva", stringBuilder.toString());
        editor.commit();
    }

    public List<String> loadPassReserva() {
        // An empty or absent pass_reserva value loads as a one-item list holding "".
        String[] itemsPR = pref.getString("pass_reserva", "").split(",");
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < itemsPR.length; i++) {
            items.add(itemsPR[i]);
        }
        return items;
    }

    //---------------------------------------------------Filtro da Agenda: LINHA-----------------------------------------------------//
    public void saveLinhaAg(ArrayList<String> linag) {
        // Same comma-joined format, under the key linha_agenda.
        StringBuilder stringBuilder = new StringBuilder();
        for (String la : linag) {
            stringBuilder.append(la);
            stringBuilder.append(",");
        }
        editor = pref.edit();
        editor.putString("linha_agenda", stringBuilder.toString());
        editor.commit();
    }

    public List<String> loadLinhaAg() {
        // Splits linha_agenda back; an empty value yields [""].
        String[] itemsLA = pref.getString("linha_agenda", "").split(",");
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < itemsLA.length; i++) {
            items.add(itemsLA[i]);
        }
        return items;
    }

    //---------------------------------------------------Filtro de Compromissos: LINHA-----------------------------------------------------//
    public void saveLinhaCompr(ArrayList<String> lincompr) {
        // Same comma-joined format, under the key linha_compromisso.
        StringBuilder stringBuilder = new StringBuilder();
        for (String lc : lincompr) {
            stringBuilder.append(lc);
            stringBuilder.append(",");
        }
        editor = pref.edit();
        editor.putString("linha_compromisso", stringBuilder.toString());
        editor.commit();
    }

    public List<String> loadLinhaCompr() {
        // Splits linha_compromisso back; an empty value yields [""].
        String[] itemsLC = pref.getString("linha_compromisso", "").split(",");
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < itemsLC.length; i++) {
            items.add(itemsLC[i]);
        }
        return items;
    }

    //---------------------------------------------------Filtro de Compromissos: OUTROS USUARIOS-----------------------------------------------------//
    public void saveOutrosUsu(ArrayList<String> outrosusu) {
        // Same comma-joined format, under the key outros_usuarios.
        StringBuilder stringBuilder = new StringBuilder();
        for (String ou : outrosusu) {
            stringBuilder.append(ou);
            stringBuilder.append(",");
        }
        editor = pref.edit();
        editor.putString("outros_usuarios", stringBuilder.toString());
        editor.commit();
    }

    public List<String> loadOutrosUsu() {
        // Splits outros_usuarios back; an empty value yields [""].
        String[] itemsOU = pref.getString("outros_usuarios", "").split(",");
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < itemsOU.length; i++) {
            items.add(itemsOU[i]);
        }
        return items;
    }


}
