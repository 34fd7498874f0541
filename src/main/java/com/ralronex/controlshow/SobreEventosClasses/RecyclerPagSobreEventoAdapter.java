/*
 * Binds a list of Pagamento entries to editable RecyclerView rows, each showing read-only labels
 * for agreed date, payment type, amount, received date, received flag and attachment. Tapping a
 * label hides it and opens its editor plus a save/cancel bar; Adicionar checks the fields and
 * writes them into the list item, while Cancelar only closes the editors. Dates come from
 * DatePickerDialog, which calls back into the row's view holder, and the adapter-wide data flag
 * set just before the dialog opens decides which date field the result fills. Attachments are
 * picked with ImagePicker, and the static itemposition records which row asked for it.
 */
package com.ralronex.controlshow.SobreEventosClasses;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.controlshow.AdicionarClasses.Pagamento;
import com.ralronex.controlshow.R;
import com.ralronex.controlshow.Util.ListaArtClickListener;
import com.esafirm.imagepicker.features.ImagePicker;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RecyclerPagSobreEventoAdapter extends RecyclerView.Adapter<RecyclerPagSobreEventoAdapter.RecyclerPagSobreEventoViewHolder> {
    private List<Pagamento> mList;
    /**
     * Static, so one value is shared by every adapter instance.
     */
    private static ListaArtClickListener itemListener;
    Context mctx;
    /**
     * Last text the amount watcher wrote into a value field; shared by all rows and reset to empty
     * on each bind, so the watcher can tell its own setText from user typing.
     */
    private String current;
    /**
     * Payment-type labels for the spinner, rebuilt on every bind; index 0 is the "Selecione"
     * placeholder that means nothing was chosen.
     */
    private ArrayList<String> pagamento;
    /**
     * Received-flag labels: index 0 is "NÃO" and index 1 is "SIM", matching Pagamento's recebido
     * value of 0 or non-zero.
     */
    private ArrayList<String> recebido;
    /**
     * Which date field the next picker result fills: false for the agreed date, true for the
     * received date. It is adapter-wide, so it is set in each click or focus handler right before
     * a dialog is shown.
     */
    private boolean data;
    private  TSnackbar snackbar;
    private ArrayAdapter<String> arrayAdapterP;
    private ArrayAdapter<String> arrayAdapterR;
    private ArrayList<RecyclerPagSobreEventoViewHolder> listview = new ArrayList<>();
    /**
     * Three error flags whose indices match erroscampos: 0 agreed date, 1 payment type, 2 amount.
     */
    private ArrayList<Boolean> erros = new ArrayList<>();
    private ArrayList<String> erroscampos = new ArrayList<>();
    private FragmentActivity fragmentActivity;
    private long size = 0;
    /**
     * Position of the row that last opened the attachment picker; static so it stays readable
     * after the picker returns to the activity.
     */
    public static int itemposition;

    /**
     * Request code handed to ImagePicker.start.
     */
    public static final int RC_CODE_PICKER = 2000;

    @Override
    public RecyclerPagSobreEventoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching (false), as RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_pagsobreventos, viewGroup, false);
        return new RecyclerPagSobreEventoViewHolder(view);
    }

    /**
     * Returns the live list item, not a copy, so changes made by the row's handlers show through
     * it.
     */
    public Pagamento getPagamento(int posicao) {
        return mList.get(posicao);
    }

    @Override
    public void onBindViewHolder(final RecyclerPagSobreEventoViewHolder viewHolder, final int position) {
        // This object is the same element that mList.get(position) returns while the list is
        // unchanged, so handlers that call its setters change the list directly.
        final Pagamento pagamentoitem = mList.get(position);

        pagamento = new ArrayList<>();
        pagamento.add("Selecione");
        pagamento.add("Deposito");
        pagamento.add("Ted");
        pagamento.add("Doc");
        pagamento.add("Tranferencia");
        pagamento.add("Dinheiro");
        pagamento.add("Cheque");
        pagamento.add("Cartão");
        pagamento.add("Boleto");

        // The dropdown paints position 0 grey and relabels it "Selecione:", so the placeholder
        // looks different from the real choices, which are painted black.
        arrayAdapterP = new ArrayAdapter<String>(mctx ,R.layout.spinner_item_evento, pagamento){
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                if (position == 0) {
                    mTextView.setTextColor(Color.GRAY);
                    mTextView.setText("Selecione:");
                }
                else {
                    mTextView.setTextColor(Color.BLACK);
                }
                return mView;
            }
        };
        viewHolder.pagamento.setAdapter(arrayAdapterP);
        arrayAdapterP.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

        recebido = new ArrayList<>();
        recebido.add("NÃO");
        recebido.add("SIM");

        arrayAdapterR = new ArrayAdapter<String>(mctx ,R.layout.spinner_item_evento, recebido){
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                mTextView.setTextColor(Color.BLACK);
                return mView;
            }
        };
        viewHolder.recebido.setAdapter(arrayAdapterR);
        arrayAdapterR.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

        // Removing the key listener and focusability means neither date can be typed; they change
        // only through the pickers or the clear button.
        viewHolder.datacombinado.setKeyListener(null);
        viewHolder.datarecebido.setKeyListener(null);

        final String d;
        final String m;
        final String ano;

        // Day and month are zero-padded to two digits; Calendar months start at 0, hence the + 1.
        // For example, day 5 and Calendar month 2 give "05" and "03".
        if(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) < 10) {
            d = "0" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        } else {
            d = "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }
        if(Calendar.getInstance().get(Calendar.MONTH) + 1 < 10) {
            m = "0" + (Calendar.getInstance().get(Calendar.MONTH) + 1);
        } else {
            m = "" + (Calendar.getInstance().get(Calendar.MONTH) + 1);
        }
        ano = "" + Calendar.getInstance().get(Calendar.YEAR);

        // Label and editor both start at today's date in the form " dd/mm/yyyy", with a leading
        // space; stored data below overrides this.
        viewHolder.datacombinado.setText(" " + d + "/" + m + "/" + ano);
        viewHolder.tvDataCombinado.setText(" " + d + "/" + m + "/" + ano);

        viewHolder.datacombinado.setFocusable(false);
        viewHolder.datarecebido .setFocusable(false);

        viewHolder.valor.setActivated(false);

        // These lists are adapter fields rebuilt on every bind, and the Adicionar handler reads
        // the fields when it runs, so it uses the lists from the most recent bind.
        erros = new ArrayList<>();
        erroscampos = new ArrayList<>();
        for(int j =0; j < 3; j++){
            erros.add(false);
        }

        erroscampos.add("-Data Combinado");
        erroscampos.add("-Pagamento");
        erroscampos.add("-Valor");

        final Locale locale = new Locale("pt", "BR");
        // pt-BR grouping with exactly two decimals: a stored "1234.5" is shown as "1.234,50".
        DecimalFormat amountFormat = (DecimalFormat) DecimalFormat.getInstance(locale);
        amountFormat.setMaximumFractionDigits(2);
        amountFormat.setMinimumFractionDigits(2);

        // A recycled row still shows its previous item. Its labels and editors start over here,
        // and the Cancelar step at the end closes its editors and shows this item's attachment.
        viewHolder.tvPagamento.setText("-");
        viewHolder.tvValor.setText("-");
        viewHolder.valor.setText("");
        viewHolder.tvDataRecebido.setText("-");
        viewHolder.datarecebido.setText("");
        viewHolder.tvRecebido.setText("-");
        viewHolder.btnAddVisible = false;

        // Stored values are applied only when the item already has a payment type. An entry
        // without one keeps today's date, dash labels and empty editors.
        if(pagamentoitem.getPagamento() != null) {
            if(pagamentoitem.getData()!= null)
                viewHolder.tvDataCombinado.setText(pagamentoitem.getData());

            if(pagamentoitem.getData()!= null)
                viewHolder.datacombinado.setText(pagamentoitem.getData());

            String tipopag = "";

            // Matches the stored payment text against the spinner labels to pick the selection. If
            // nothing matches, tipopag stays empty and the label is blank.
            for(int j = 0; j < pagamento.size(); j++){
                if(pagamento.get(j) != null)
                    if(pagamentoitem.getPagamento().equals(pagamento.get(j))){
                        viewHolder.pagamento.setSelection(j);
                        tipopag = viewHolder.pagamento.getItemAtPosition(j).toString();
                    }
            }

            viewHolder.tvPagamento.setText(tipopag);

            if(pagamentoitem.getValor() != null){
                // The stored value uses a dot as decimal separator (the form Adicionar writes), so
                // parseDouble reads it before it is reformatted in pt-BR style.
                viewHolder.tvValor.setText("R$ " + amountFormat.format(Double.parseDouble(pagamentoitem.getValor())));
                viewHolder.valor.setText(amountFormat.format(Double.parseDouble(pagamentoitem.getValor())));
            }

            if(pagamentoitem.getDatarecebido()!= null) {
                viewHolder.tvDataRecebido.setText(pagamentoitem.getDatarecebido());
                viewHolder.datarecebido.setText(pagamentoitem.getDatarecebido());

                // An empty stored date or "00/00/0000" is shown as "Nada Selecionado" in the
                // label, while the editor keeps the raw text.
                if(viewHolder.tvDataRecebido.getText().toString().equals("") || viewHolder.tvDataRecebido.getText().toString().equals("00/00/0000"))
                    viewHolder.tvDataRecebido.setText("Nada Selecionado");
            }

            // 0 maps to "NÃO" at spinner index 0; any other value maps to "SIM" at index 1.
            if(pagamentoitem.getRecebido() == 0) {
                viewHolder.tvRecebido.setText("NÃO");
                viewHolder.recebido.setSelection(0);
            }
            else {
                viewHolder.tvRecebido.setText("SIM");
                viewHolder.recebido.setSelection(1);
            }

            // A newly picked attachment (anexo) takes priority over a previously saved one
            // (anexoantigo).
            if(pagamentoitem.getAnexo() != null && !pagamentoitem.getAnexo().equals("")) {
                viewHolder.anexo_nadaselec.setVisibility(View.GONE);
                viewHolder.rlAnexar.setVisibility(View.VISIBLE);

                // Only the last path segment, the file name, is shown.
                String[] caminho = pagamentoitem.getAnexo().toString().split("/");
                viewHolder.tvAnexo.setText(caminho[caminho.length - 1]);

                // Dots become slashes before splitting, so type_file[1] is the text after the
                // first dot: "recibo.pdf" gives "pdf". Unlisted extensions leave the icon as it
                // was.
                String c = caminho[caminho.length - 1].replace(".", "/");
                String[] type_file = c.split("/");
                switch (type_file[1]) {
                    case "pdf":
                        viewHolder.typefile.setImageResource(R.mipmap.pdf_image);
                        break;
                    case "jpg":
                        viewHolder.typefile.setImageResource(R.mipmap.jpg_image);
                        break;
                    case "gif":
                        viewHolder.typefile.setImageResource(R.mipmap.gif_image);
                        break;
                    case "png":
                        viewHolder.typefile.setImageResource(R.mipmap.png_image);
                        break;
                    case "tif":
                        viewHolder.typefile.setImageResource(R.mipmap.tif_image);
                        break;
                }

            } else if(pagamentoitem.getAnexoantigo() != null && !pagamentoitem.getAnexoantigo().equals("") ) {
                viewHolder.anexo_nadaselec.setVisibility(View.GONE);
                viewHolder.rlAnexar.setVisibility(View.VISIBLE);

                String[] caminho = pagamentoitem.getAnexoantigo().split("/");
                viewHolder.tvAnexo.setText(caminho[caminho.length - 1]);

                String c = caminho[caminho.length - 1].replace(".", "/");
                String[] type_file = c.split("/");
                switch (type_file[1]) {
                    case "pdf":
                        viewHolder.typefile.setImageResource(R.mipmap.pdf_image);
                        break;
                    case "jpg":
                        viewHolder.typefile.setImageResource(R.mipmap.jpg_image);
                        break;
                    case "gif":
                        viewHolder.typefile.setImageResource(R.mipmap.gif_image);
                        break;
                    case "png":
                        viewHolder.typefile.setImageResource(R.mipmap.png_image);
                        break;
                    case "tif":
                        viewHolder.typefile.setImageResource(R.mipmap.tif_image);
                        break;
                }

            }
        }

        viewHolder.excluir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the item at the position captured in this bind. notifyItemRangeChanged
                // then rebinds the following rows, so their listeners capture their shifted
                // positions.
                mList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, mList.size());
            }
        });

        // The view holder is the date listener, so onDateSet writes into this row's fields;
        // today's date is preselected.
        final DatePickerDialog datePickerDialogComb = DatePickerDialog.newInstance(viewHolder,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        datePickerDialogComb.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialogComb.setAccentColor(Color.parseColor("#019ae8"));
        viewHolder.datacombinado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data = false;
                // mctx must be an Activity for this cast. Both dialogs use the same "DatePicker"
                // tag.
                datePickerDialogComb.show(((Activity)mctx).getFragmentManager(), "DatePicker");
            }
        });

        // Opens the same dialog when the field gains focus, as well as on click.
        viewHolder.datacombinado.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    data = false;
                    datePickerDialogComb.show(((Activity)mctx).getFragmentManager(), "DatePicker");
                }
            }
        });

        // A second dialog for the received date; it differs only in the data flag set before it is
        // shown.
        final DatePickerDialog datePickerDialogRec = DatePickerDialog.newInstance(viewHolder,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        datePickerDialogRec.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialogRec.setAccentColor(Color.parseColor("#019ae8"));
        viewHolder.datarecebido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data = true;
                datePickerDialogRec.show(((Activity)mctx).getFragmentManager(), "DatePicker");
            }
        });

        viewHolder.datarecebido.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    data = true;
                    datePickerDialogRec.show(((Activity)mctx).getFragmentManager(), "DatePicker");
                }
            }
        });

        current = "";
        // Reformats the typed digits as a currency amount while typing. It replaces the watcher
        // an earlier bind gave this row.
        viewHolder.valor.removeTextChangedListener(viewHolder.valorWatcher);
        viewHolder.valorWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typed digits are read as cents and reformatted on every change: "12345" parses
                // to 12345, and 12345 / 100 = 123.45 is formatted with the pt-BR currency format.
                // Only its digits and separators are kept, which drops the "R$" symbol and the
                // space after it. The listener is removed around setText so this reformat does
                // not call itself again.
                if (!s.toString().equals(current) && !s.toString().equals("")) {
                    viewHolder.valor.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");

                    double parsed = Double.parseDouble(cleanString);
                    String formatted = DecimalFormat.getCurrencyInstance(locale).
                            format((parsed / 100));

                    current = formatted.replaceAll("[^0-9.,]", "");
                    viewHolder.valor.setText(current);
                    // current.length() puts the cursor after the last digit.
                    viewHolder.valor.setSelection(current.length());
                    viewHolder.valor.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        viewHolder.valor.addTextChangedListener(viewHolder.valorWatcher);

        // Each label tap swaps the label for its editor and shows the save/cancel bar. Setting
        // btnAddVisible records that an editor is open, so removing the attachment leaves the bar
        // on screen.
        viewHolder.tvDataCombinado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.rlSalvarEdicao.setVisibility(View.VISIBLE);
                viewHolder.tvDataCombinado.setVisibility(View.GONE);
                viewHolder.rldtcombinado.setVisibility(View.VISIBLE);
                viewHolder.btnAddVisible = true;
            }
        });
        viewHolder.tvValor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.rlSalvarEdicao.setVisibility(View.VISIBLE);
                viewHolder.tvValor.setVisibility(View.GONE);
                viewHolder.rlValor.setVisibility(View.VISIBLE);
                viewHolder.btnAddVisible = true;
            }
        });
        viewHolder.tvPagamento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.rlSalvarEdicao.setVisibility(View.VISIBLE);
                viewHolder.tvPagamento.setVisibility(View.GONE);
                viewHolder.llPagamento.setVisibility(View.VISIBLE);
                viewHolder.btnAddVisible = true;
            }
        });

        viewHolder.tvDataRecebido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the received-date editor fills it with today's date, replacing whatever
                // it held.
                viewHolder.datarecebido.setText(" " + d + "/" + m + "/" + ano);
                viewHolder.rlSalvarEdicao.setVisibility(View.VISIBLE);
                viewHolder.tvDataRecebido.setVisibility(View.GONE);
                viewHolder.rlDataRecebido.setVisibility(View.VISIBLE);
                viewHolder.btnAddVisible = true;
            }
        });

        viewHolder.tvRecebido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.rlSalvarEdicao.setVisibility(View.VISIBLE);
                viewHolder.tvRecebido.setVisibility(View.GONE);
                viewHolder.llRecebido.setVisibility(View.VISIBLE);
                viewHolder.btnAddVisible = true;
            }
        });

        // Tapping the "nothing selected" text swaps it for the attach button.
        viewHolder.anexo_nadaselec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.anexo_nadaselec.setVisibility(View.GONE);
                viewHolder.btnAnexar.setVisibility(View.VISIBLE);
            }
        });

        viewHolder.btnAnexar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the row first so the position is known when the picker result comes
                // back.
                itemposition = position;
                viewHolder.onClick();
            }
        });

        viewHolder.remove_anexo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both attachment fields on the list item right away, without waiting for
                // Adicionar. The save bar is hidden only if no field editor was opened.
                viewHolder.rlAnexar.setVisibility(View.GONE);
                viewHolder.anexo_nadaselec.setVisibility(View.VISIBLE);
                pagamentoitem.setAnexo(null);
                pagamentoitem.setAnexoantigo(null);
                if(!viewHolder.btnAddVisible){
                    viewHolder.rlSalvarEdicao.setVisibility(View.GONE);
                }
            }
        });

        viewHolder.adicionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the payment underline and amount tint to neutral grey before checking, so
                // a field that failed before but now passes is no longer red.
                viewHolder.linepag.setBackgroundColor(Color.parseColor("#D6D8D8"));
                viewHolder.valor.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), android.graphics.PorterDuff.Mode.SRC_ATOP);
                viewHolder.valor.requestFocus();

                // Saving needs a payment type other than the placeholder and an amount other than
                // "" and "0,00". The agreed date is not part of this check and is only reported in
                // the error branch.
                if (viewHolder.pagamento.getSelectedItemPosition() != 0 && !viewHolder.valor.getText().toString().equals("") && !viewHolder.valor.getText().toString().equals("0,00")) {
                    viewHolder.tvDataCombinado.setText(viewHolder.datacombinado.getText().toString());
                    viewHolder.tvPagamento.setText(viewHolder.pagamento.getItemAtPosition(viewHolder.pagamento.getSelectedItemPosition()).toString());
                    viewHolder.tvValor.setText("R$ " + viewHolder.valor.getText().toString());

                    viewHolder.tvDataRecebido.setText(viewHolder.datarecebido.getText().toString());
                    viewHolder.tvRecebido.setText(viewHolder.recebido.getItemAtPosition(viewHolder.recebido.getSelectedItemPosition()).toString());

                    // An empty received date shows as "Nada Selecionado", the same text bind uses.
                    if(viewHolder.datarecebido.getText().toString().equals(""))
                        viewHolder.tvDataRecebido.setText("Nada Selecionado");

                    viewHolder.tvDataCombinado.setVisibility(View.VISIBLE);
                    viewHolder.tvPagamento.setVisibility(View.VISIBLE);
                    viewHolder.tvValor.setVisibility(View.VISIBLE);
                    viewHolder.tvDataRecebido.setVisibility(View.VISIBLE);
                    viewHolder.tvRecebido.setVisibility(View.VISIBLE);
                    viewHolder.tvAnexo.setVisibility(View.VISIBLE);

                    viewHolder.rldtcombinado.setVisibility(View.GONE);
                    viewHolder.llPagamento.setVisibility(View.GONE);
                    viewHolder.rlValor.setVisibility(View.GONE);
                    viewHolder.rlDataRecebido.setVisibility(View.GONE);
                    viewHolder.llRecebido.setVisibility(View.GONE);
                    viewHolder.rlSalvarEdicao.setVisibility(View.GONE);

                    // Writes the editors back into the list item; the spinner label is stored as
                    // text, which bind later matches against the spinner labels.
                    mList.get(position).setData(viewHolder.datacombinado.getText().toString());
                    mList.get(position).setPagamento(viewHolder.pagamento.getItemAtPosition(viewHolder.pagamento.getSelectedItemPosition()).toString());

                    // Turns the pt-BR amount into dot-decimal text: "1.234,50" drops "." to give
                    // "1234,50", then "," becomes "." to give "1234.50". "12,50" becomes "12.50".
                    // An amount with neither separator leaves the stored value unchanged.
                    if(viewHolder.valor.getText().toString().contains(".")) {
                        mList.get(position).setValor(viewHolder.valor.getText().toString().replace(".", "").replace(",", "."));
                    }
                    else if(viewHolder.valor.getText().toString().contains(",")) {
                        mList.get(position).setValor(viewHolder.valor.getText().toString().replace(",", "."));
                    }

                    mList.get(position).setDatarecebido(viewHolder.datarecebido.getText().toString());
                    // The spinner index is stored directly as the received flag: 0 for NÃO, 1 for
                    // SIM.
                    mList.get(position).setRecebido(viewHolder.recebido.getSelectedItemPosition());

                    mList.get(position).setAnexo(pagamentoitem.getAnexo());
                    // Stores whatever the filesize label currently shows.
                    mList.get(position).setFilesize(viewHolder.filesize.getText().toString());

                } else {
                    // Builds a multi-line snackbar in white on black; its text is set after the
                    // checks below.
                    snackbar = TSnackbar.make(viewHolder.itemView, "", TSnackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(Color.parseColor("#ffffff"));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(Color.BLACK);
                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.LEFT);
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textView.setSingleLine(false);

                    // Each failing field is tinted red and its editor reopened, and its flag in
                    // erros is set, so the message lists only the failing fields.
                    if(viewHolder.datacombinado.getText().toString().equals("")){
                        viewHolder.datacombinado.getBackground().setColorFilter(Color.parseColor("#FF3F30"), android.graphics.PorterDuff.Mode.SRC_ATOP);
                        erros.set(0, true);
                    } else {
                        erros.set(0, false);
                    }

                    if (viewHolder.pagamento.getSelectedItemPosition() == 0) {
                        viewHolder.llPagamento.setVisibility(View.VISIBLE);
                        viewHolder.tvPagamento.setVisibility(View.GONE);

                        viewHolder.linepag.setBackgroundResource(R.color.reserva);
                        erros.set(1, true);
                    } else {
                        erros.set(1, false);
                    }

                    if(viewHolder.valor.getText().toString().equals("") || viewHolder.valor.getText().toString().equals("0,00")){
                        viewHolder.rlValor.setVisibility(View.VISIBLE);
                        viewHolder.tvValor.setVisibility(View.GONE);

                        viewHolder.valor.getBackground().setColorFilter(Color.parseColor("#FF3F30"), android.graphics.PorterDuff.Mode.SRC_ATOP);
                        erros.set(2, true);
                    } else {
                        erros.set(2, false);
                    }

                    String campos = "";
                    // Joins the labels of the failing fields: with the payment type and amount
                    // missing, campos is "\n-Pagamento\n-Valor".
                    for(int k = 0; k < 3; k++){
                        if(erros.get(k))
                            campos += "\n" + erroscampos.get(k);
                    }

                    textView.setText("Todos os campos devem ser preenchidos.\n" + campos);
                    snackbar.show();
                }
            }
        });

        // Cancel only restores visibility and colours. Text left in the editors is not reverted,
        // and mList is not touched. The attachment panel shows again when the item has one.
        viewHolder.cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attachment counts as present when anexo is non-null, or when anexoantigo is
                // non-null and not empty.
                boolean anexo = pagamentoitem.getAnexo() != null || (pagamentoitem.getAnexoantigo() != null && !pagamentoitem.getAnexoantigo().equals(""));
                viewHolder.linepag.setBackgroundColor(Color.parseColor("#D6D8D8"));
                viewHolder.valor.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), android.graphics.PorterDuff.Mode.SRC_ATOP);

                viewHolder.tvDataCombinado.setVisibility(View.VISIBLE);
                viewHolder.tvPagamento.setVisibility(View.VISIBLE);
                viewHolder.tvValor.setVisibility(View.VISIBLE);
                viewHolder.tvDataRecebido.setVisibility(View.VISIBLE);
                viewHolder.tvRecebido.setVisibility(View.VISIBLE);
                viewHolder.anexo_nadaselec.setVisibility(anexo ? View.GONE : View.VISIBLE);

                viewHolder.rldtcombinado.setVisibility(View.GONE);
                viewHolder.llPagamento.setVisibility(View.GONE);
                viewHolder.rlValor.setVisibility(View.GONE);
                viewHolder.rlDataRecebido.setVisibility(View.GONE);
                viewHolder.llRecebido.setVisibility(View.GONE);
                viewHolder.rlAnexar.setVisibility(anexo ? View.VISIBLE : View.GONE);
                viewHolder.rlSalvarEdicao.setVisibility(View.GONE);
                // The attach button is hidden too, so a row left in attach mode goes back to its
                // label or attachment panel.
                viewHolder.btnAnexar.setVisibility(View.GONE);

            }
        });

        viewHolder.btnclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the received date; Adicionar then shows "Nada Selecionado" for it.
                viewHolder.datarecebido.setText("");
            }
        });

        viewHolder.typefile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new attachment is first inserted into the media store as an image and viewed
                // through the URI that call returns. A saved one is viewed by parsing its stored
                // path directly.
                try {
                    String caminho = "";
                    if(pagamentoitem.getAnexo() != null && !pagamentoitem.getAnexo().toString().equals("")){
                        caminho= MediaStore.Images.Media.insertImage(mctx.getContentResolver(), pagamentoitem.getAnexo().toString(), null, null);
                    } else if(pagamentoitem.getAnexoantigo() != null && !pagamentoitem.getAnexoantigo().equals("")){
                        caminho = pagamentoitem.getAnexoantigo();
                    }

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(caminho));
                    mctx.startActivity(browserIntent);

                } catch (Exception e){
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(mctx);
                    builder.setTitle("Vizualização de PDF");
                    builder.setMessage("Para poder abrir arquivos PDF instale um visualizador.");

                    String positiveText = "Ok";
                    builder.setPositiveButton(positiveText,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        });

        // callOnClick runs the Cancelar listener directly, which sets the row's final visibility
        // from the state set above.
        viewHolder.cancelar.callOnClick();
    }

    /**
     * mctx is used for inflating adapters, dialogs, the content resolver and the Activity casts,
     * so it needs to be an Activity.
     */
    public RecyclerPagSobreEventoAdapter(Context ctx, List<Pagamento> lstPagamento, FragmentActivity activity) {
        mctx = ctx;
        mList = lstPagamento;
        fragmentActivity = activity;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public Object getItem(int index){
        return mList.get(index);
    }

    /**
     * Holds a row's views and also serves as the row's date listener and the starter of the image
     * picker.
     */
    protected class RecyclerPagSobreEventoViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener, DatePickerDialog.OnDateSetListener, OnClickImageListener{
        protected EditText datacombinado;
        protected EditText valor;
        protected Spinner pagamento;
        protected RelativeLayout linepag;
        protected EditText datarecebido;
        protected Spinner recebido;
        protected RelativeLayout linerec;
        protected ImageView excluir;
        protected Button btnAnexar;
        protected TextView tvDataCombinado;
        protected TextView tvValor;
        protected TextView tvPagamento;
        protected TextView tvDataRecebido;
        protected TextView tvRecebido;
        protected TextView tvAnexo;
        protected RelativeLayout rlSalvarEdicao;
        protected Button adicionar;
        protected Button cancelar;
        protected LinearLayout llPagamento;
        protected RelativeLayout rlValor;
        protected LinearLayout llRecebido;
        protected RelativeLayout rlAnexar;
        protected RelativeLayout rlDataRecebido;
        protected ImageView btnclear;
        protected ImageView typefile;
        protected ProgressBar loadingfile;
        protected TextView filesize;
        protected TextView anexo_nadaselec;
        protected ImageView remove_anexo;
        protected RelativeLayout rldtcombinado;
        /**
         * True once any label in this row has been tapped open; remove_anexo reads it to decide
         * whether the save/cancel bar stays visible.
         */
        protected boolean btnAddVisible = false;
        /**
         * Kept per row so the next bind can remove it before adding a new one.
         */
        protected TextWatcher valorWatcher;


        public RecyclerPagSobreEventoViewHolder(View itemView) {
            super(itemView);

            datacombinado = (EditText) itemView.findViewById(R.id.dtcombinado_pagsobreevento);
            valor = (EditText) itemView.findViewById(R.id.valor_pagsobreevento);
            pagamento = (Spinner) itemView.findViewById(R.id.spinnerpagamento_sobreevento);
            linepag = (RelativeLayout) itemView.findViewById(R.id.linepag_sobreevento);
            datarecebido = (EditText) itemView.findViewById(R.id.dtrecebido_pagsobreevento);
            recebido = (Spinner) itemView.findViewById(R.id.spinnerrecebido_sobreevento);
            linerec = (RelativeLayout) itemView.findViewById(R.id.linerec_sobreevento);
            excluir = (ImageView) itemView.findViewById(R.id.excluirpag_sobreevento);
            btnAnexar = (Button) itemView.findViewById(R.id.btnanexar_pagsobreevento);
            tvDataCombinado = (TextView) itemView.findViewById(R.id.label_datacombinado_sobreevento);
            tvValor = (TextView) itemView.findViewById(R.id.label_valor_sobreevento);
            tvPagamento = (TextView) itemView.findViewById(R.id.label_pagamento_sobreevento);
            tvDataRecebido = (TextView) itemView.findViewById(R.id.label_datarecebido_sobreevento);
            tvRecebido = (TextView) itemView.findViewById(R.id.label_recebido_sobreevento);
            tvAnexo = (TextView) itemView.findViewById(R.id.label_anexo_sobreevento);
            rlSalvarEdicao = (RelativeLayout) itemView.findViewById(R.id.rlSalvarEdição);
            adicionar = (Button) itemView.findViewById(R.id.adicionar_sobreevento);
            cancelar = (Button) itemView.findViewById(R.id.cancelar_sobreevento);
            llPagamento = (LinearLayout) itemView.findViewById(R.id.llPagamento_sobreevento);
            rlValor = (RelativeLayout) itemView.findViewById(R.id.rlValor_sobreevento);
            llRecebido = (LinearLayout) itemView.findViewById(R.id.llRecebido_sobreevento);
            rlAnexar = (RelativeLayout) itemView.findViewById(R.id.rlAnexar_sobreevento);
            rlDataRecebido = (RelativeLayout) itemView.findViewById(R.id.rlDataRecebido);
            btnclear = (ImageView) itemView.findViewById(R.id.btnClear);
            typefile = (ImageView) itemView.findViewById(R.id.typefile);
            loadingfile = (ProgressBar) itemView.findViewById(R.id.loading_file);
            filesize = (TextView) itemView.findViewById(R.id.label_filesize);
            anexo_nadaselec = (TextView) itemView.findViewById(R.id.label_nadaselecionado);
            remove_anexo = (ImageView) itemView.findViewById(R.id.remove_anexo);
            rldtcombinado = (RelativeLayout) itemView.findViewById(R.id.dtcombinadopag);
        }

        @Override
        public void onClick(View v) {
        }

        /**
         * monthOfYear starts at 0 and is shifted by one, and day and month are zero-padded, giving
         * " dd/mm/yyyy" like the bind code. The adapter's data flag, set when the dialog was
         * opened, chooses the field.
         */
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            final String d;
            final String m;
            final String ano;

            if(dayOfMonth < 10) {
                d = "0" + dayOfMonth;
            } else {
                d = "" + dayOfMonth;
            }
            if((monthOfYear + 1) < 10) {
                m = "0" + (monthOfYear + 1);
            } else {
                m = "" + (monthOfYear + 1);
            }
            ano = "" + year;
            if(!data) {
                datacombinado.setText(" " + d + "/" + m + "/" + ano);
            } else {
                datarecebido.setText(" " + d + "/" + m + "/" + ano);
            }
        }

        @Override
        public void onClick() {
            // Opens the picker for a single image in folder mode with the camera enabled,
            // returning after the first pick. The result goes to the activity with request code
            // RC_CODE_PICKER.
            ImagePicker.create((Activity)mctx)
                    .returnAfterFirst(true)
                    .folderMode(true)
                    .folderTitle("Imagens")
                    .imageTitle("Selecione")
                    .single()
                    .limit(1)
                    .showCamera(true)
                    .enableLog(false)
                    .start(RC_CODE_PICKER);
        }
    }

    /**
     * Lets the view holder expose a no-argument onClick that the attach button calls to start the
     * picker.
     */
    public interface OnClickImageListener{
        void onClick();
    }
}
