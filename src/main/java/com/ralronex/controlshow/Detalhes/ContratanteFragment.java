/*
 * Builds the contratante tab from arguments stored by newInstance: onCreateView reads back the two
 * responses and the tipo, picks the source by tipo, and writes each present field into
 * fragment_contratante through Campos.mostra. Tipo "0" or "1" prefers the full Contratante record
 * and falls back to the names kept in the Pedido; tipo "2" reads the CompromissoCompr. The static
 * preencheContratante is shared with VendedorFragment, which passes its vendedor record through
 * the same ids.
 */
package com.ralronex.controlshow.Detalhes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralronex.controlshow.DetalhesClasses.CompromissoCompr;
import com.ralronex.controlshow.DetalhesClasses.Contratante;
import com.ralronex.controlshow.DetalhesClasses.DetalhesCompromissoResponse;
import com.ralronex.controlshow.DetalhesClasses.DetalhesResponse;
import com.ralronex.controlshow.DetalhesClasses.Pedido;
import com.ralronex.controlshow.R;

import static com.ralronex.controlshow.Detalhes.Campos.isAusente;
import static com.ralronex.controlshow.Detalhes.Campos.mostra;

/**
 * Shows the contratante: from the DetalhesResponse for tipo "0"/"1", from the compromisso response
 * for tipo "2". A missing response or missing dados leaves the layout's default texts.
 */
public class ContratanteFragment extends Fragment {

    private DetalhesResponse detalhes;
    private DetalhesCompromissoResponse compromisso;
    private String tipoEv;

    /**
     * Either response may be null, since putParcelable accepts null and the matching branch then
     * leaves defaults; keeping them in the arguments lets the fragment be rebuilt with the same
     * data after recreation.
     */
    public static ContratanteFragment newInstance(DetalhesResponse detalhesResponse, DetalhesCompromissoResponse compromissoResponse, String tipo) {
        Bundle args = new Bundle();
        ContratanteFragment fragment = new ContratanteFragment();

        args.putParcelable("detalhes", detalhesResponse);
        args.putParcelable("compromisso", compromissoResponse);
        args.putString("tipo", tipo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contratante, container, false);

        // tipo must not be null, because the equals calls below would throw NullPointerException;
        // any tipo other than "0", "1" or "2" fills nothing.
        detalhes = getArguments().getParcelable("detalhes");
        compromisso = getArguments().getParcelable("compromisso");
        tipoEv = getArguments().getString("tipo");

        // Both levels of the pedido response are checked here, but the contratante and the pedido
        // inside dados may each still be null.
        if ((tipoEv.equals("0") || tipoEv.equals("1")) && detalhes != null && detalhes.getDados() != null) {

            Contratante contratante = detalhes.getDados().getContratante();

            if (contratante != null) {
                preencheContratante(view, contratante);
            } else if (detalhes.getDados().getPedido() != null) {
                // Without a contratante record only the names kept in the pedido are shown.
                Pedido pedido = detalhes.getDados().getPedido();
                mostra(view, R.id.nome_con, pedido.getNome_contratante());
                mostra(view, R.id.apelido_con, pedido.getApelido_contratante());
                mostra(view, R.id.razao_con, pedido.getRazao_contratante());
            }
        } else if (tipoEv.equals("2") && compromisso != null && compromisso.getDados() != null && compromisso.getDados().getCompromisso() != null) {

            CompromissoCompr compr = compromisso.getDados().getCompromisso();

            // The display name prefers nome_con; if it is null, "" or "0", nome_contratante is
            // used, and if that is also absent the row keeps its default, e.g. nome_con "0" with
            // nome_contratante "ABC" shows "ABC".
            mostra(view, R.id.nome_con, isAusente(compr.getNome_con()) ? compr.getNome_contratante() : compr.getNome_con());
            mostra(view, R.id.apelido_con, compr.getApelido_con());
            mostra(view, R.id.razao_con, compr.getRazao_con());
            mostra(view, R.id.fantasia_con, compr.getFantasia_con());
            mostra(view, R.id.cpf_con, compr.getCpf_con());
            mostra(view, R.id.rg_con, compr.getRg_con());
            mostra(view, R.id.cnpj_con, compr.getCnpj_con());
            mostra(view, R.id.insc_con, compr.getInsc_con());
            mostra(view, R.id.endereco_con, compr.getEndereco_con());
            mostra(view, R.id.numero_con, compr.getNumero_con());
            mostra(view, R.id.bairro_con, compr.getBairro_con());
            mostra(view, R.id.complemento_con, compr.getComplemento_con());
            mostra(view, R.id.cep_con, compr.getCep_con());
            mostra(view, R.id.site_con, compr.getSite_con());
            mostra(view, R.id.empresa_con, compr.getEmpresa_con());
            mostra(view, R.id.nomerep_con, compr.getNomerep_con());
            mostra(view, R.id.cpfrep_con, compr.getCpfrep_con());
            mostra(view, R.id.rgrep_con, compr.getRgrep_con());
            // The compromisso branch fills the representative phone and email rows and the general
            // notes, where preencheContratante fills telefones_con and emails_con instead.
            mostra(view, R.id.telefonerep_con, compr.getTelefonerep_con());
            mostra(view, R.id.emailrep_con, compr.getEmailrep_con());
            mostra(view, R.id.obsgerais_con, compr.getObsgerais_con());
        }

        return view;
    }

    /**
     * Fills the contratante rows that fragment_contratante and fragment_vendedor share.
     */
    static void preencheContratante(View view, Contratante contratante) {
        // Same nome_con to nome_contratante fallback as the compromisso branch; every other row is
        // left untouched when its value is absent.
        mostra(view, R.id.nome_con, isAusente(contratante.getNome_con()) ? contratante.getNome_contratante() : contratante.getNome_con());
        mostra(view, R.id.apelido_con, contratante.getApelido_con());
        mostra(view, R.id.razao_con, contratante.getRazao_con());
        mostra(view, R.id.fantasia_con, contratante.getFantasia_con());
        mostra(view, R.id.cpf_con, contratante.getCpf_con());
        mostra(view, R.id.rg_con, contratante.getRg_con());
        mostra(view, R.id.cnpj_con, contratante.getCnpj_con());
        mostra(view, R.id.insc_con, contratante.getInsc_con());
        mostra(view, R.id.endereco_con, contratante.getEndereco_con());
        mostra(view, R.id.numero_con, contratante.getNumero_con());
        mostra(view, R.id.bairro_con, contratante.getBairro_con());
        mostra(view, R.id.complemento_con, contratante.getComplemento_con());
        mostra(view, R.id.cep_con, contratante.getCep_con());
        mostra(view, R.id.site_con, contratante.getSite_con());
        mostra(view, R.id.empresa_con, contratante.getEmpresa_con());
        mostra(view, R.id.nomerep_con, contratante.getNomerep_con());
        mostra(view, R.id.cpfrep_con, contratante.getCpfrep_con());
        mostra(view, R.id.rgrep_con, contratante.getRgrep_con());
        // telefones_con and emails_con each take one string from the record, shown as the record
        // holds it with no joining or formatting here.
        mostra(view, R.id.telefones_con, contratante.getTelefones());
        mostra(view, R.id.emails_con, contratante.getEmails());
    }
}
