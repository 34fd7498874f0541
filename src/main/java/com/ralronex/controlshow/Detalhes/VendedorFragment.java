/*
 * Fills fragment_vendedor for tipo "0" or "1" from the DetalhesResponse in the arguments. A full
 * vendedor record goes through ContratanteFragment.preencheContratante, which writes ids such as
 * nome_con and emails_con, so this layout must define them; without the record only three names
 * from the pedido are shown.
 */
package com.ralronex.controlshow.Detalhes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralronex.controlshow.DetalhesClasses.Contratante;
import com.ralronex.controlshow.DetalhesClasses.DetalhesResponse;
import com.ralronex.controlshow.DetalhesClasses.Pedido;
import com.ralronex.controlshow.R;

import static com.ralronex.controlshow.Detalhes.Campos.mostra;

/**
 * Shows the vendedor of an agenda entry (tipo "0"/"1"). A missing response or missing dados leaves
 * the layout's default texts.
 */
public class VendedorFragment extends Fragment {

    private DetalhesResponse detalhes;
    private String tipoEv;

    public static VendedorFragment newInstance(DetalhesResponse detalhesResponse, String tipo) {
        Bundle args = new Bundle();
        VendedorFragment fragment = new VendedorFragment();

        args.putParcelable("detalhes", detalhesResponse);
        args.putString("tipo", tipo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vendedor, container, false);

        detalhes = getArguments().getParcelable("detalhes");
        tipoEv = getArguments().getString("tipo");

        // tipo must not be null; there is no tipo "2" branch here, so a compromisso leaves the
        // defaults.
        if ((tipoEv.equals("0") || tipoEv.equals("1")) && detalhes != null && detalhes.getDados() != null) {

            // The vendedor is a Contratante, which is why the contratante filler is reused
            // unchanged.
            Contratante vendedor = detalhes.getDados().getVendedor();

            if (vendedor != null) {
                // A present value whose id is missing from fragment_vendedor makes findViewById
                // return null and setText throw.
                ContratanteFragment.preencheContratante(view, vendedor);
            } else if (detalhes.getDados().getPedido() != null) {
                // Without a vendedor record only the names kept in the pedido are shown.
                Pedido pedido = detalhes.getDados().getPedido();
                // Names come from the pedido's vendedor fields, mirroring the contratante
                // fallback; each absent one keeps its default.
                mostra(view, R.id.nome_con, pedido.getNome_vendedor());
                mostra(view, R.id.apelido_con, pedido.getApelido_vendedor());
                mostra(view, R.id.razao_con, pedido.getRazao_vendedor());
            }
        }

        return view;
    }
}
