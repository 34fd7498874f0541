package com.ralronex.controlshow.Util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralronex.controlshow.Detalhes.DadospagFragment;
import com.ralronex.controlshow.DetalhesClasses.Pagamentos;

import java.util.ArrayList;

/**
 * One page per payment. A page past the end of the list (the single page of an empty list) shows an
 * empty payment.
 */
public class FormaPagamentoAdapter extends FragmentStatePagerAdapter {

    private int count;
    private ArrayList<Pagamentos> pagamentos;

    public FormaPagamentoAdapter(FragmentManager fm, int count, ArrayList<Pagamentos> pagamentos) {
        super(fm);
        this.count = count;
        this.pagamentos = pagamentos;
    }

    @Override
    public Fragment getItem(int position) {
        return DadospagFragment.newInstance(position < pagamentos.size() ? pagamentos.get(position) : new Pagamentos());
    }

    @Override
    public int getCount() {
        return count;
    }
}
