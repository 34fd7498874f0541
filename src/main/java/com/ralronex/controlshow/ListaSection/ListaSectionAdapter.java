/*
 * Feeds a sticky-header list with one row per entry of an event list, grouping the rows under
 * month headers. The constructor turns the per-month day counts into month start positions.
 * getHeaderId, getHeaderView and the SectionIndexer methods all read those boundaries, so headers
 * are placed by daysinmonth and not by the dates inside mList. getView binds each row through a
 * cached holder: tipo 0 rows show the day number and marker, tipo 1 rows hide them, and each row
 * is styled by its event type, with today's date highlighted. Tapping a row with an agenda,
 * reserva or compromisso event opens DetalhesActivity with that event's data as extras.
 */
package com.ralronex.controlshow.ListaSection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ralronex.controlshow.AgendaActivity;
import com.ralronex.controlshow.DetalhesActivity;
import com.ralronex.controlshow.Eventos.Eventos;
import com.ralronex.controlshow.Eventos.TodosEventosResponse;
import com.ralronex.controlshow.R;
import com.ralronex.controlshow.Util.EventoClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Serves both the sticky header callbacks and the SectionIndexer callbacks from the same
 * month-start array, so month headers and fast-scroll jumps agree on where each month begins.
 */
public class ListaSectionAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer{


    /**
     * Only text is filled, from the header layout's text1; the holder rides in the header view's
     * tag so a reused header skips findViewById.
     */
    class HeaderViewHolder {
        ImageView aba_evento,tipo_evento,markerdia;
        RelativeLayout evento,timelinebarra,com_ev,root_item,nenhum_ev;
        TextView dia,diasemana,hora_ini,hora_fim,nome_evento,cidade_evento,ate,text;
    }
    /**
     * Caches a row's child views on first inflation so recycled rows skip findViewById; getView
     * fills only some of these fields.
     */
    class ViewHolder {
        ImageView aba_evento,tipo_evento,markerdia;
        RelativeLayout evento,timelinebarra,com_ev,root_item,nenhum_ev;
        TextView dia,diasemana,hora_ini,hora_fim,nome_evento,cidade_evento,ate,text;
    }

    private LayoutInflater mInflater;
    /**
     * Rows shown, one per position; getCount, getItem, getView and the click handler all index
     * into it. Headers come from the day-count boundaries rather than from this list, so both need
     * the same row order.
     */
    private List<Eventos> mList;
    /**
     * Month starts of this adapter, the same array as mSectionIndices. getHeaderView reads it.
     */
    private int[] sections;
    private static int contmes = 0;
    private Character[] mSectionLetters;
    private int[] mSectionIndices;
    /**
     * Used to inflate nothing itself but to build and start the details Intent on row taps.
     */
    private final Context mContext;
    private EventoClickListener itemListener;
    private TodosEventosResponse todoseventos;
    private int daysinyear;
    /**
     * Day count of each month in order; getSectionIndices sums these into start positions.
     */
    private ArrayList<Integer> daysinmonth;


    public ListaSectionAdapter(Context context, List<Eventos> eventos, EventoClickListener itemListener, TodosEventosResponse todoseventos, int daysinyear, ArrayList<Integer> daysinmonth){
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = eventos;
        this.itemListener = itemListener;
        this.todoseventos = todoseventos;
        this.daysinyear = daysinyear;
        this.daysinmonth = daysinmonth;
        // Computed only here, so changing daysinmonth after construction does not move any header.
        mSectionIndices = getSectionIndices();

    }


    // Position of the first day of each month in the list
    private int[] getSectionIndices() {
        // Walks every day of every month, recording the running count at each month's first day.
        // Example: counts 31, 28, 31 give starts 0, 31, 59. A month with 0 days never reaches j ==
        // 0, records nothing, and later months shift into earlier slots.
        ArrayList<Integer> sectionIndices = new ArrayList<Integer>();
        int cont = 0;
        for (int i = 0; i < daysinmonth.size(); i++) {
            for (int j = 0; j < daysinmonth.get(i); j++) {
                if(j == 0) {
                    sectionIndices.add(cont);
                }
                cont++;
            }
        }
        // Thirteen slots: unfilled trailing slots stay 0, and daysinmonth must not hold more than
        // 13 non-empty months or the copy below overruns the array.
        sections  = new int[12+1];
        for (int i = 0; i < sectionIndices.size(); i++) {
            sections[i] = sectionIndices.get(i);
        }
        // Returning the stored array makes mSectionIndices and sections the same object.
        return sections ;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, so an id follows the slot in mList rather than the
        // event in it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;


        // Inflate and look up children only for a new view; a recycled view brings its holder in
        // the tag.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.list_item_eventos, parent, false);
            holder.dia = (TextView) convertView.findViewById(R.id.dia);
            holder.diasemana = (TextView) convertView.findViewById(R.id.diasemana);
            holder.timelinebarra = (RelativeLayout) convertView.findViewById(R.id.timeline_barra);
            holder.root_item = (RelativeLayout) convertView.findViewById(R.id.root_item);
            holder.markerdia = (ImageView) convertView.findViewById(R.id.marker_dia);
            holder.evento = (RelativeLayout) convertView.findViewById(R.id.evento);
            holder.hora_ini = (TextView) convertView.findViewById(R.id.hora_ini);
            holder.hora_fim = (TextView) convertView.findViewById(R.id.hora_fim);
            holder.nome_evento = (TextView) convertView.findViewById(R.id.nome_evento);
            holder.cidade_evento = (TextView) convertView.findViewById(R.id.cidade_evento);
            holder.nenhum_ev = (RelativeLayout) convertView.findViewById(R.id.nenhum_ev);
            holder.com_ev = (RelativeLayout) convertView.findViewById(R.id.com_ev);
            holder.ate = (TextView) convertView.findViewById(R.id.ate);

            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A new listener is set on every bind because a recycled view would otherwise keep opening
        // the position it was first bound to.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The date goes into the extras as day-month-year separated by dashes, a different
                // pattern from the slash one used for display comparison below.
                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");



                // The row is read from mList at click time using the position captured when the
                // view was bound.
                final Eventos eventos = mList.get(position);
                // Rows with no event name or type, or with any other type string, ignore the tap.
                if (eventos.getEvento() != null && eventos.getTipo_evento() != null) {
                    if (eventos.getTipo_evento().equals("agenda") || eventos.getTipo_evento().equals("reserva") || eventos.getTipo_evento().equals("compromisso")) {

                        Intent intent = new Intent(mContext, DetalhesActivity.class);
                        Bundle bundle = new Bundle();

                        bundle.putString("artista", eventos.getNome_art());

                        String data = dateFormat.format(eventos.getData());
                        bundle.putString("data", data);

                        bundle.putString("nome_evento", eventos.getEvento());

                        // cod_art comes from AgendaActivity's static field as it is at tap time,
                        // not from the row.
                        bundle.putString("cod_art", AgendaActivity.artpadrao);

                        // The tipo extra encodes the event type: "0" agenda, "1" reserva, "2"
                        // compromisso. Only compromisso takes cod_ev from getCodigo_com; the other
                        // two use getCodigo_ped.
                        if(eventos.getTipo_evento().equals("agenda")){
                            bundle.putString("tipo", "0");
                            bundle.putString("cod_ev", eventos.getCodigo_ped());
                            bundle.putString("quemInseriuUsu", eventos.getQuem_inseriu_cod_usu());
                            bundle.putString("quemInseriuGru",eventos.getQuem_inseriu_cod_gru());
                            bundle.putString("data_fixado", eventos.getData_fixado());}

                        if (eventos.getTipo_evento().equals("reserva")){
                            bundle.putString("tipo", "1");
                            bundle.putString("cod_ev", eventos.getCodigo_ped());
                            bundle.putString("quemInseriuUsu", eventos.getQuem_inseriu_cod_usu());
                            bundle.putString("quemInseriuGru",eventos.getQuem_inseriu_cod_gru());
                            bundle.putString("data_fixado", eventos.getData_fixado());}

                        if (eventos.getTipo_evento().equals("compromisso")){
                            bundle.putString("tipo", "2");
                            bundle.putString("cod_ev", eventos.getCodigo_com());
                            bundle.putString("quemInseriuUsu", eventos.getQuem_inseriu_cod_usu());
                            bundle.putString("quemInseriuGru",eventos.getQuem_inseriu_cod_gru());
                            bundle.putString("data_fixado", eventos.getData_fixado());}

                        intent.putExtras(bundle);
                        mContext.startActivity(intent);

                    }
                }
            }
        });


        // Set by the tipo 0 and tipo 1 branches when the row's date is today, which gives the
        // bg_diaatual background.
        final Eventos eventos = mList.get(position);
        boolean diaatual = false;

        // Rows with a null date skip all binding and return the view as it is, which for a
        // recycled view means its previous content.
        if(eventos.getData() != null){

            // Today and the row date go through the same pattern, so the string comparison matches
            // on calendar day only and ignores time of day.
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date cal = new Date();
            String dataatual = dateFormat.format(cal);

            String data = dateFormat.format(eventos.getData());

            if (eventos.getDia() != null) {

                // Single-digit days get a leading zero, so "7" shows as "07". getDia must hold an
                // integer string or parseInt throws NumberFormatException.
                if ((Integer.parseInt(eventos.getDia())) < 10) {
                    String formatdia = "0" + (Integer.parseInt(eventos.getDia()));
                    holder.dia.setText(formatdia);

                }else {
                    holder.dia.setText(eventos.getDia());
                }
            }
            if (eventos.getDiasemana() != null) {
                holder.diasemana.setText(eventos.getDiasemana());
            }

            // tipo 0 rows show day number, weekday and marker; tipo 1 rows keep the timeline bar
            // but hide these. Any other tipo leaves the holder untouched.
            if(eventos.getTipo() == 0){


                holder.timelinebarra.setVisibility(View.VISIBLE);
                holder.markerdia.setVisibility(View.VISIBLE);
                holder.diasemana.setVisibility(View.VISIBLE);
                holder.dia.setVisibility(View.VISIBLE);

                // Today's marker is sized 50 by 50 pixels and other days 25 by 25; both sizes are
                // set every time because the holder may have been bound to the other case before.
                if(data.equals(dataatual)){
                    holder.markerdia.setImageResource(R.mipmap.marker_atualday);
                    holder.markerdia.getLayoutParams().height = 50;
                    holder.markerdia.getLayoutParams().width = 50;
                    diaatual = true;
                }else {
                    holder.markerdia.setImageResource(R.mipmap.marker_day);
                    holder.markerdia.getLayoutParams().height = 25;
                    holder.markerdia.getLayoutParams().width = 25;
                    diaatual = false;
                }

                // A row with an event shows com_ev and hides nenhum_ev; the branches below then
                // style it by event type, and a type matching none of them leaves com_ev's
                // contents as they were.
                if (eventos.getEvento() != null) {
                    holder.nenhum_ev.setVisibility(View.INVISIBLE);
                    holder.com_ev.setVisibility(View.VISIBLE);

                    if (eventos.getTipo_evento() != null) {
                        // compromisso uses white text and makes the "ate" label and end time
                        // visible, so the row shows a start-to-end range.
                        if (eventos.getTipo_evento().equals("compromisso")) {

                            holder.nome_evento.setTextColor(Color.WHITE);
                            holder.hora_ini.setTextColor(Color.WHITE);
                            holder.cidade_evento.setTextColor(Color.WHITE);

                            if(diaatual) {
                                holder.com_ev.setBackgroundResource(R.drawable.bg_diaatual);
                            }else {
                                holder.com_ev.setBackgroundResource(R.drawable.bg_compromisso);
                            }

                            // Null fields skip setText, so the TextView keeps whatever a recycled
                            // view last showed.
                            if (eventos.getHora_inicio() != null) {
                                holder.hora_ini.setText(eventos.getHora_inicio());
                            }
                            holder.ate.setVisibility(View.VISIBLE);
                            holder.hora_fim.setVisibility(View.VISIBLE);
                            if (eventos.getHora_fim() != null) {
                                holder.hora_fim.setText(eventos.getHora_fim());
                            }
                            if (eventos.getEvento() != null) {
                                holder.nome_evento.setText(eventos.getEvento());
                            }
                            if (eventos.getNome_art() != null) {
                                // Collects the upper-cased first letter of each space-separated
                                // word longer than three characters, so "Grande Banda do Sul"
                                // gives "GB" because "do" and "Sul" are too short.
                                String[] inicial = eventos.getNome_art().split(" ");
                                String artini = "";
                                for (int i = 0; i < inicial.length; i++) {
                                    if (inicial[i].length() > 3) {
                                        artini += inicial[i].substring(0, 1).toUpperCase();
                                    }
                                }

                                }
                            if (eventos.getNome_cid() != null) {
                                holder.cidade_evento.setText(eventos.getNome_cid());
                            }
                        } else if (eventos.getTipo_evento() != null && eventos.getTipo_evento().equals("agenda")) {

                                // agenda uses black text; cancel state and today then pick the
                                // background.
                                holder.nome_evento.setTextColor(Color.BLACK);
                                holder.hora_ini.setTextColor(Color.BLACK);
                                holder.cidade_evento.setTextColor(Color.BLACK);

                                // cancel_ped "1" selects the cancelled look and any other value,
                                // null included, the normal one. Today's background takes priority
                                // over both.
                                if ("1".equals(eventos.getCancel_ped())) {
                                    if(diaatual) {
                                        holder.com_ev.setBackgroundResource(R.drawable.bg_diaatual);
                                    }else {
                                        holder.com_ev.setBackgroundResource(R.drawable.bg_cancelado);
                                    }
                                } else{
                                    if(diaatual) {
                                        holder.com_ev.setBackgroundResource(R.drawable.bg_diaatual);
                                    }else {
                                        holder.com_ev.setBackgroundResource(R.drawable.bg_agenda);
                                    }
                                }

                                if (eventos.getHora_inicio() != null) {
                                    holder.hora_ini.setText(eventos.getHora_inicio());
                                }
                                // GONE rather than INVISIBLE so the hidden end-time views take no
                                // space in the row.
                                holder.ate.setVisibility(View.GONE);
                                holder.hora_fim.setVisibility(View.GONE);
                                if (eventos.getEvento() != null) {
                                    holder.nome_evento.setText(eventos.getEvento());
                                }
                                if (eventos.getNome_cid() != null) {
                                    holder.cidade_evento.setText(eventos.getNome_cid());
                                }
                        }else if (eventos.getTipo_evento() != null && eventos.getTipo_evento().equals("reserva")){

                            // reserva mirrors agenda but with white text and bg_reserva as its
                            // normal background.
                            holder.nome_evento.setTextColor(Color.WHITE);
                            holder.hora_ini.setTextColor(Color.WHITE);
                            holder.cidade_evento.setTextColor(Color.WHITE);

                            if ("1".equals(eventos.getCancel_ped())) {
                                if(diaatual) {
                                    holder.com_ev.setBackgroundResource(R.drawable.bg_diaatual);
                                }else {
                                    holder.com_ev.setBackgroundResource(R.drawable.bg_cancelado);
                                }
                            } else{
                                if(diaatual) {
                                    holder.com_ev.setBackgroundResource(R.drawable.bg_diaatual);
                                }else {
                                    holder.com_ev.setBackgroundResource(R.drawable.bg_reserva);
                                }
                            }

                            if (eventos.getHora_inicio() != null) {
                                holder.hora_ini.setText(eventos.getHora_inicio());
                            }
                            holder.ate.setVisibility(View.GONE);
                            holder.hora_fim.setVisibility(View.GONE);
                            if (eventos.getEvento() != null) {
                                holder.nome_evento.setText(eventos.getEvento());
                            }
                            if (eventos.getNome_cid() != null) {
                                holder.cidade_evento.setText(eventos.getNome_cid());
                            }
                        }
                    }
                } else {
                    // Empty day: com_ev still gets today's background or the flat gray before
                    // being hidden, then nenhum_ev takes its place.
                    if(diaatual) {
                        holder.com_ev.setBackgroundResource(R.drawable.bg_diaatual);
                    }else {
                        holder.com_ev.setBackgroundColor(Color.parseColor("#f1f1f1"));
                    }
                    holder.nenhum_ev.setVisibility(View.VISIBLE);
                    holder.com_ev.setVisibility(View.INVISIBLE);
                }
            }
            else if(eventos.getTipo() == 1){

                    // INVISIBLE keeps the width of the day and weekday columns so tipo 1 content
                    // lines up with tipo 0 rows, while the marker is GONE and takes no space.
                    holder.diasemana.setVisibility(View.INVISIBLE);
                    holder.timelinebarra.setVisibility(View.VISIBLE);
                    holder.dia.setVisibility(View.INVISIBLE);
                   holder.markerdia.setVisibility(View.GONE);
                    // Today is detected as for tipo 0 but only affects the event background, since
                    // there is no marker to resize.
                    diaatual = data.equals(dataatual);


                if (eventos.getEvento() != null) {
                    holder.nenhum_ev.setVisibility(View.INVISIBLE);
                    holder.com_ev.setVisibility(View.VISIBLE);

                    if (eventos.getTipo_evento() != null) {
                        // compromisso, agenda and reserva are styled exactly as in the tipo 0
                        // branch.
                        if (eventos.getTipo_evento().equals("compromisso")) {

                            holder.nome_evento.setTextColor(Color.WHITE);
                            holder.hora_ini.setTextColor(Color.WHITE);
                            holder.cidade_evento.setTextColor(Color.WHITE);

                            if(diaatual) {
                                holder.com_ev.setBackgroundResource(R.drawable.bg_diaatual);
                            }else {
                                holder.com_ev.setBackgroundResource(R.drawable.bg_compromisso);
                            }

                            if (eventos.getHora_inicio() != null) {
                                holder.hora_ini.setText(eventos.getHora_inicio());
                            }
                            holder.ate.setVisibility(View.VISIBLE);
                            holder.hora_fim.setVisibility(View.VISIBLE);
                            if (eventos.getHora_fim() != null) {
                                holder.hora_fim.setText(eventos.getHora_fim());
                            }
                            if (eventos.getEvento() != null) {
                                holder.nome_evento.setText(eventos.getEvento());
                            }
                            if (eventos.getNome_art() != null) {
                                String[] inicial = eventos.getNome_art().split(" ");
                                String artini = "";
                                for (int i = 0; i < inicial.length; i++) {
                                    if (inicial[i].length() > 3) {
                                        artini += inicial[i].substring(0, 1).toUpperCase();
                                    }
                                }

                            }
                            if (eventos.getNome_cid() != null) {
                                holder.cidade_evento.setText(eventos.getNome_cid());
                            }
                        } else if (eventos.getTipo_evento() != null && eventos.getTipo_evento().equals("agenda")) {

                            holder.nome_evento.setTextColor(Color.BLACK);
                            holder.hora_ini.setTextColor(Color.BLACK);
                            holder.cidade_evento.setTextColor(Color.BLACK);

                            if ("1".equals(eventos.getCancel_ped())) {
                                if(diaatual) {
                                    holder.com_ev.setBackgroundResource(R.drawable.bg_diaatual);
                                }else {
                                    holder.com_ev.setBackgroundResource(R.drawable.bg_cancelado);
                                }
                            } else{
                                if(diaatual) {
                                    holder.com_ev.setBackgroundResource(R.drawable.bg_diaatual);
                                }else {
                                    holder.com_ev.setBackgroundResource(R.drawable.bg_agenda);
                                }
                            }

                            if (eventos.getHora_inicio() != null) {
                                holder.hora_ini.setText(eventos.getHora_inicio());
                            }
                            holder.ate.setVisibility(View.GONE);
                            holder.hora_fim.setVisibility(View.GONE);
                            if (eventos.getEvento() != null) {
                                holder.nome_evento.setText(eventos.getEvento());
                            }
                            if (eventos.getNome_cid() != null) {
                                holder.cidade_evento.setText(eventos.getNome_cid());
                            }
                        }else if (eventos.getTipo_evento() != null && eventos.getTipo_evento().equals("reserva")){

                            holder.nome_evento.setTextColor(Color.WHITE);
                            holder.hora_ini.setTextColor(Color.WHITE);
                            holder.cidade_evento.setTextColor(Color.WHITE);

                            if ("1".equals(eventos.getCancel_ped())) {
                                if(diaatual) {
                                    holder.com_ev.setBackgroundResource(R.drawable.bg_diaatual);
                                }else {
                                    holder.com_ev.setBackgroundResource(R.drawable.bg_cancelado);
                                }
                            } else{
                                if(diaatual) {
                                    holder.com_ev.setBackgroundResource(R.drawable.bg_diaatual);
                                }else {
                                    holder.com_ev.setBackgroundResource(R.drawable.bg_reserva);
                                }
                            }

                            if (eventos.getHora_inicio() != null) {
                                holder.hora_ini.setText(eventos.getHora_inicio());
                            }
                            holder.ate.setVisibility(View.GONE);
                            holder.hora_fim.setVisibility(View.GONE);
                            if (eventos.getEvento() != null) {
                                holder.nome_evento.setText(eventos.getEvento());
                            }
                            if (eventos.getNome_cid() != null) {
                                holder.cidade_evento.setText(eventos.getNome_cid());
                            }
                        }
                    }
                } else {
                    // Same empty-day handling as for tipo 0 rows.
                    if(diaatual) {
                        holder.com_ev.setBackgroundResource(R.drawable.bg_diaatual);
                    }else {
                        holder.com_ev.setBackgroundColor(Color.parseColor("#f1f1f1"));
                    }
                    holder.nenhum_ev.setVisibility(View.VISIBLE);
                    holder.com_ev.setVisibility(View.INVISIBLE);
                }
            }
        }


        // The returned view is either the recycled one or the freshly inflated one with its holder
        // tag set.
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        // Header views are recycled like rows, with the holder kept in the tag.
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = mInflater.inflate(R.layout.header, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // Header text is the name of the month the position falls in
        int mes = getSectionForPosition(position);
        String mess = "";
        // Each check tests the half-open range from one month's start up to the next month's
        // start. With counts 31, 28 position 40 falls in 31 to 58 and gets Fevereiro. Positions
        // from sections[11] on are Dezembro; if no range matches, the header text is set to the
        // empty string.
        if (position >= sections[0] && position < sections[1]) {mess = "Janeiro";}
        if (position >= sections[1] && position < sections[2]) {mess = "Fevereiro";}
        if (position >= sections[2] && position < sections[3]) {mess = "Março";}
        if (position >= sections[3] && position < sections[4]) {mess = "Abril";}
        if (position >= sections[4] && position < sections[5]) {mess = "Maio";}
        if (position >= sections[5] && position < sections[6]) {mess = "Junho";}
        if (position >= sections[6] && position < sections[7]) {mess = "Julho";}
        if (position >= sections[7] && position < sections[8]) {mess = "Agosto";}
        if (position >= sections[8] && position < sections[9]) {mess = "Setembro";}
        if (position >= sections[9] && position < sections[10]) {mess = "Outubro";}
        if (position >= sections[10] && position < sections[11]) {mess = "Novembro";}
        if (position >= sections[11]) {mess = "Dezembro";}


        holder.text.setText(mess);

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The month index is used as the header ID
        int mes = getSectionForPosition(position);

        // Months 0 through 11 return their own index and any other section index returns -1. The
        // sticky header list starts a new header where this id changes between adjacent rows.
        switch (mes) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            case 9:
                return 9;
            case 10:
                return 10;
            case 11:
                return 11;
        }
        return -1;
    }

    @Override
    public int getPositionForSection(int section) {
        // mSectionIndices is always the 13-slot array from getSectionIndices, so this branch never
        // runs.
        if (mSectionIndices.length == 0) {
            return 0;
        }

        // Out-of-range sections are clamped to the array: 20 becomes 12 and -3 becomes 0.
        if (section >= mSectionIndices.length) {
            section = mSectionIndices.length - 1;
        } else if (section < 0) {
            section = 0;
        }
        return mSectionIndices[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Linear scan for the first month start greater than the position, minus one. With starts
        // 0, 31, 59, position 31 stops at i=2 and returns 1; a negative position stops at i=0 and
        // returns -1.
        for (int i = 0; i < mSectionIndices.length; i++) {
            if (position < mSectionIndices[i]) {
                return i - 1;
            }
        }
        // Reached only when no slot holds a start greater than the position.
        return mSectionIndices.length - 1;
    }

    @Override
    public Object[] getSections() {
        return mSectionLetters;
    }
}
