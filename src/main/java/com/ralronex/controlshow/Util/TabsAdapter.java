/*
 * Serves the fragments and titles of a tab pager from a list of FragDetalhes pairs, which the
 * caller either passes in or has built from a compromisso response. getItem and getPageTitle both
 * index that list by position, while getCount returns the count given to the constructor, so count
 * must not exceed the list size. When the second constructor builds the list, it holds four tabs
 * in a fixed order.
 */
package com.ralronex.controlshow.Util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralronex.controlshow.Detalhes.ContratanteFragment;
import com.ralronex.controlshow.Detalhes.DetalhesCompromissoFragment;
import com.ralronex.controlshow.Detalhes.LogsFragment;
import com.ralronex.controlshow.Detalhes.ObservacoesFragment;
import com.ralronex.controlshow.DetalhesClasses.DetalhesCompromissoResponse;
import com.ralronex.controlshow.DetalhesClasses.DetalhesResponse;
import com.ralronex.controlshow.DetalhesClasses.FragDetalhes;

import java.util.ArrayList;

/**
 * Pages the tabs of DetalhesActivity. Each tab is a fragment with its title, which TabLayout shows.
 */
public class TabsAdapter extends FragmentStatePagerAdapter {

    private ArrayList<FragDetalhes> fragments;
    /**
     * Taken as given rather than from fragments.size(). With four built tabs and a count of 3, the
     * log tab is never shown.
     */
    private int count;

    /**
     * Agenda tabs: the caller builds the list; count is the number of tabs shown.
     */
    public TabsAdapter(FragmentManager fm, DetalhesResponse detalhesResponse, String tipo, int count, ArrayList<FragDetalhes> fragments) {
        super(fm);
        this.count = count;
        this.fragments = fragments;
    }

    /**
     * Compromisso tabs, built here from the response, which may be null.
     */
    public TabsAdapter(FragmentManager fm, DetalhesCompromissoResponse compromissoResponse, String tipo, int count) {
        super(fm);
        this.count = count;

        // The fragments are created once here, so getItem returns the same instance each time the
        // pager asks for a given position.
        fragments = new ArrayList<>();
        fragments.add(new FragDetalhes(DetalhesCompromissoFragment.newInstance(compromissoResponse), "Detalhes"));
        fragments.add(new FragDetalhes(ContratanteFragment.newInstance(null, compromissoResponse, tipo), "Contratante"));
        fragments.add(new FragDetalhes(ObservacoesFragment.newInstance(null, compromissoResponse, tipo), "Observações"));
        fragments.add(new FragDetalhes(LogsFragment.newInstance(null, compromissoResponse, tipo), "Log de Ações"));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitulo();
    }
}
