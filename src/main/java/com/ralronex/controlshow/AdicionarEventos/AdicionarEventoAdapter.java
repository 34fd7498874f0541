package com.ralronex.controlshow.AdicionarEventos;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralronex.controlshow.AlterarEventos.DadosEventoResponse;
import com.ralronex.controlshow.Eventos.ArtistaTodosResponse;

/**
 * The five pages of the event form, in the order of the titles AdicionarEventoActivity shows:
 * evento, negócio, produção, observações and pagamentos. dadosEventoResponse is null when a new
 * event is created, and otherwise prefills every page.
 */
public class AdicionarEventoAdapter extends FragmentStatePagerAdapter {

    private ArtistaTodosResponse artistaTodosResponse;
    private DadosEventoResponse dadosEventoResponse;

    public AdicionarEventoAdapter(FragmentManager fm, ArtistaTodosResponse artistaTodosResponse, DadosEventoResponse dadosEventoResponse) {
        super(fm);
        this.artistaTodosResponse = artistaTodosResponse;
        this.dadosEventoResponse = dadosEventoResponse;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return SobreEventoFragment.newInstance(artistaTodosResponse, dadosEventoResponse);
            case 1:
                return NegocioFragment.newInstance(dadosEventoResponse);
            case 2:
                return ProducaoNegocioFragment.newInstance(dadosEventoResponse);
            case 3:
                return ObservacaoNegocioFragment.newInstance(dadosEventoResponse);
            default:
                return FormaPagamentoFragment.newInstance(dadosEventoResponse);
        }
    }

    @Override
    public int getCount() {
        return 5;
    }
}
