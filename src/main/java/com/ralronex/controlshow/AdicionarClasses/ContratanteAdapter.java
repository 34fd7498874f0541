/*
 * Feeds ListContratante rows into a list or dropdown view and narrows them by a text constraint.
 * The constructor keeps items as the adapter's backing list and copies it into tempItems; the
 * filter always searches that copy. publishResults replaces the adapter contents with the matches
 * through clear() and add(), which change items itself. getView then reads items by position, so
 * after a filter it shows only the matches.
 */
package com.ralronex.controlshow.AdicionarClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralronex.controlshow.R;

import java.util.ArrayList;
import java.util.List;

public class ContratanteAdapter extends ArrayAdapter<ListContratante> {

    Context context;
    int resource, textViewResourceId;
    List<ListContratante> items, tempItems, suggestions;

    public ContratanteAdapter(Context context, int resource, int textViewResourceId, List<ListContratante> items) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.items = items;
        // The copy is needed because clear() and add() change items in place; searching items
        // itself would lose rows after the first narrowing filter.
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_item_contratante, parent, false);
        }

        // items holds the current filtered contents, so position indexes the matches on screen,
        // not the original list.
        ListContratante contatos = items.get(position);

        if (contatos != null) {

            TextView nome;
            ImageView img;

            nome = view.findViewById(R.id.nome_listcontratante);
            img = view.findViewById(R.id.img_listcontratante);

            // The image is visible only for avaliacao "1", so a recycled view loses it for a null
            // avaliacao.
            if (contatos.getContato() != null) {
                nome.setText(contatos.getContato());
                if ("1".equals(contatos.getAvaliacao())) {
                    img.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.GONE);
                }
            }
        }

        return view;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    Filter nameFilter = new Filter() {
        // The text placed in the field when a suggestion is chosen is that row's getContato()
        // value.
        public String convertResultToString(Object resultValue) {
            String str = ((ListContratante) (resultValue)).getContato();
            return str;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults;
            if (constraint != null) {
                // performFiltering runs on a worker thread, so each call fills a new list and never
                // the one publishResults may still be reading.
                suggestions = new ArrayList<>();
                for (ListContratante list : tempItems) {
                    // Case-insensitive substring match: for constraint "an", a row whose
                    // getContato() is "Ana" lowercases to "ana", contains "an" and is kept.
                    if (list.getContato().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(list);
                    }
                }
                filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
            } else {
                // A null constraint gives an empty result with count 0, so publishResults leaves
                // the current rows in place.
                filterResults = new FilterResults();
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<ListContratante> filterList = (ArrayList<ListContratante>) results.values;
            // Only a result with at least one match replaces the rows; when nothing matches, the
            // previous contents stay visible.
            if (results != null && results.count > 0) {
                clear();
                for (ListContratante list : filterList) {
                    add(list);
                    notifyDataSetChanged();
                }
            }
        }
    };

}
