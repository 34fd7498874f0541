/*
 * Lists the payment records of an event on a ViewPager. newInstance stores a DetalhesResponse and
 * a type code, and onCreateView takes the Pagamentos list from the response's data and hands it to
 * a FormaPagamentoAdapter backed by the child fragment manager. Only type codes "0" and "1" set an
 * adapter, and a null list sets none.
 */
package com.ralronex.controlshow.Detalhes;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralronex.controlshow.DetalhesClasses.DetalhesResponse;
import com.ralronex.controlshow.DetalhesClasses.Pagamentos;
import com.ralronex.controlshow.R;
import com.ralronex.controlshow.Util.FormaPagamentoAdapter;

import java.util.ArrayList;

public class FormapagFragment extends Fragment{

    private DetalhesResponse detalhes;
    private String tipoEv;
    private ArrayList<Pagamentos> pagamentos;
    private FragmentActivity myContext;
    private ViewPager viewPager;


    public static FormapagFragment newInstance(DetalhesResponse detalhesResponse, String tipo){
        Bundle args = new Bundle();
        FormapagFragment fragment = new FormapagFragment();

        args.putParcelable("detalhes", detalhesResponse);
        args.putString("tipo", tipo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the host activity when it is a FragmentActivity; any other context leaves the field
     * unchanged.
     */
    @Override
    public void onAttach(Context context) {
        if (context instanceof FragmentActivity){
            myContext=(FragmentActivity) context;
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_formapag, container, false);

        detalhes = getArguments().getParcelable("detalhes");
        tipoEv = getArguments().getString("tipo");

        if(detalhes != null){

            pagamentos = detalhes.getDados().getPagamentos();

            viewPager = (ViewPager) view.findViewById(R.id.viewpager_formapag);

            if(tipoEv.equals("0") || tipoEv.equals("1")){

                if(pagamentos != null) {

                    // The page count given to the adapter is the list size, one page per record,
                    // so three payments give three pages. An empty list still gets a count of 1,
                    // so the pager shows one page.
                    if (pagamentos.size() > 0){

                        // The child fragment manager ties the page fragments to this fragment
                        // rather than to the activity.
                        viewPager.setAdapter(new FormaPagamentoAdapter(getChildFragmentManager(), pagamentos.size(), pagamentos));

                    }
                    else viewPager.setAdapter(new FormaPagamentoAdapter(getChildFragmentManager(), 1, pagamentos));
                }
            }
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
