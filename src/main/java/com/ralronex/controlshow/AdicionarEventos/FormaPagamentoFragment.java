/*
 * Builds one editable row per payment inside a LinearLayout and keeps each row's widgets bound to
 * its Pagamento object. Date clicks, spinner choices and typed values write straight into the
 * object, so pagamentoLista always holds the current form state without a separate save step.
 * Because the list is static, it outlives the page's view. onCreateView therefore redraws the rows
 * from the list, and newInstance is the place where the list is reset.
 */
package com.ralronex.controlshow.AdicionarEventos;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralronex.controlshow.AdicionarClasses.Pagamento;
import com.ralronex.controlshow.AlterarEventos.DadosEventoResponse;
import com.ralronex.controlshow.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Payments page of the event form: rows of date, type and value that can be added and deleted.
 * Each row writes straight into its Pagamento in pagamentoLista, which AdicionarEventoActivity
 * reads on OK. The pedido data has no payments, so an edit also starts with no rows.
 */
public class FormaPagamentoFragment extends Fragment {

    /**
     * One Pagamento per row: data as "dd/MM/yyyy", pagamento as the type's name, valor as
     * dot-decimal text. Type and value stay "" until chosen, which the activity reports as
     * missing. Never null; a new instance starts it empty.
     */
    public static ArrayList<Pagamento> pagamentoLista = new ArrayList<>();

    /**
     * Holds the row views in list order; deleting a row removes both its view and its Pagamento.
     */
    private LinearLayout llPagamentos;

    public FormaPagamentoFragment() {
    }

    /**
     * data is kept like on the other pages; it holds no payments to show.
     */
    public static FormaPagamentoFragment newInstance(DadosEventoResponse data) {
        // Resets the shared static list, so a new form does not inherit rows from the previous
        // one.
        pagamentoLista = new ArrayList<>();
        Bundle args = new Bundle();
        FormaPagamentoFragment fragment = new FormaPagamentoFragment();
        args.putParcelable("dadosevento", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_forma_pagamento, container, false);
        llPagamentos = (LinearLayout) v.findViewById(R.id.llPagamentos_formapagamento);
        Button adicionar = (Button) v.findViewById(R.id.addpagamento_formapagamento);

        // A rebuilt view shows the rows already in the list.
        for (Pagamento pagamento : pagamentoLista) {
            // Each existing Pagamento gets a fresh row bound to it; nothing is copied.
            adicionaLinha(pagamento);
        }

        adicionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar hoje = Calendar.getInstance();
                // A new row starts on today's date with no type and no value, and is added to the
                // list before its view is built.
                Pagamento pagamento = new Pagamento(data(hoje.get(Calendar.YEAR), hoje.get(Calendar.MONTH), hoje.get(Calendar.DAY_OF_MONTH)), "", "");
                pagamentoLista.add(pagamento);
                adicionaLinha(pagamento);
            }
        });
        return v;
    }

    /**
     * "dd/MM/yyyy" from picker values; the month counts from zero.
     */
    private static String data(int year, int monthOfYear, int dayOfMonth) {
        // Zero-pads the day and the month and adds 1 to the month, so dayOfMonth 7 and monthOfYear
        // 10 give "07/11/" followed by the year.
        String d, m;
        if (dayOfMonth < 10) d = "0" + dayOfMonth;
        else d = "" + dayOfMonth;
        if (monthOfYear + 1 < 10) m = "0" + (monthOfYear + 1);
        else m = "" + (monthOfYear + 1);
        return d + "/" + m + "/" + year;
    }

    /**
     * Inflates one row for pagamento and binds its widgets to it.
     */
    private void adicionaLinha(final Pagamento pagamento) {
        final View linha = LayoutInflater.from(getContext()).inflate(R.layout.list_item_forma_pagamento, llPagamentos, false);
        final TextView data = (TextView) linha.findViewById(R.id.data_formapagamento);
        Spinner tipo = (Spinner) linha.findViewById(R.id.spinnertipo_formapagamento);
        final EditText valor = (EditText) linha.findViewById(R.id.valor_formapagamento);
        ImageView excluir = (ImageView) linha.findViewById(R.id.excluir_formapagamento);

        data.setText(pagamento.getData());
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on the "dd/MM/yyyy" form that data(...) writes: aux[2] is the year,
                // aux[1] the month made zero-based, and aux[0] the day, so the picker opens on the
                // row's current date.
                String aux[] = pagamento.getData().split("/");
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        pagamento.setData(data(year, monthOfYear, dayOfMonth));
                        data.setText(pagamento.getData());
                    }
                }, Integer.parseInt(aux[2]), Integer.parseInt(aux[1]) - 1, Integer.parseInt(aux[0]));
                datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
                datePickerDialog.setAccentColor(Color.parseColor("#7948A3"));
                datePickerDialog.show(getActivity().getFragmentManager(), "DatePicker");
            }
        });

        // The same types as the payments of the show closing screen; position 0 is no choice.
        final List<String> tipos = new ArrayList<String>();
        tipos.add("Selecione");
        tipos.add("Deposito");
        tipos.add("Ted");
        tipos.add("Doc");
        tipos.add("Tranferencia");
        tipos.add("Dinheiro");
        tipos.add("Cheque");
        tipos.add("Cartão");
        tipos.add("Boleto");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, tipos) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                    tv.setText("Selecione:");
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        tipo.setAdapter(adapter);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
        // Restores a saved type; indexOf gives -1 for an unknown name and 0 for "Selecione", and
        // both leave the spinner on position 0.
        if (tipos.indexOf(pagamento.getPagamento()) > 0) tipo.setSelection(tipos.indexOf(pagamento.getPagamento()));
        tipo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 writes "" back, so an unchosen type still counts as missing.
                pagamento.setPagamento(position == 0 ? "" : tipos.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // pt-BR money while typing, stored dot-decimal; zero is stored as "" so it counts as
        // missing.
        final Locale l = new Locale("pt", "BR");
        valor.addTextChangedListener(new TextWatcher() {
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Skips the text this watcher just set; the listener is also removed around
                // setText so the reformat doesn't trigger itself.
                if (!s.toString().equals(current)) {
                    valor.removeTextChangedListener(this);

                    // Strips both separators and treats the digits as cents: typing "1" after
                    // "0,00" gives "0001", so parsed is 1, it shows as "0,01" and is stored as
                    // "0.01".
                    String cleanString = s.toString().replaceAll("[.,]", "");
                    if (cleanString.equals("")) cleanString = "0";

                    double parsed = Double.parseDouble(cleanString);
                    String formatted = NumberFormat.getCurrencyInstance(l).format((parsed / 100));
                    // Drops the currency symbol and spaces from the formatted text, keeping the
                    // grouping dots and the decimal comma, as in "1.234,56".
                    current = formatted.replaceAll("[^0-9.,]", "");
                    valor.setText(current);
                    valor.setSelection(current.length());
                    // Removes the grouping dots and turns the comma into a dot, so "1.234,56" is
                    // stored as "1234.56".
                    pagamento.setValor(parsed == 0 ? "" : current.replace(".", "").replace(",", "."));

                    valor.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Runs after the watcher is attached, so the text is reformatted at once: a stored
        // "1234.56" becomes "1234,56", shows as "1.234,56" and is stored again unchanged; "0,00"
        // stores "".
        if (pagamento.getValor() != null && !pagamento.getValor().equals("")) {
            valor.setText(pagamento.getValor().replace(".", ","));
        } else {
            valor.setText("0,00");
        }

        excluir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the Pagamento from the shared list first, so the activity no longer sees
                // it, then removes its row view.
                pagamentoLista.remove(pagamento);
                llPagamentos.removeView(linha);
            }
        });

        // The row is appended last, after all its widgets are bound.
        llPagamentos.addView(linha);
    }
}
