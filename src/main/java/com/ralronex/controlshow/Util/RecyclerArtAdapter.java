/*
 * Shows artists as radio buttons and keeps at most one checked. The checked row starts as the
 * artist whose code equals artpadrao. A tap on a row body or its button moves the selection to
 * that artist's code, copies it into SelecionaartistaActivity.codart and rebinds every row. Taps
 * on the root layout are instead forwarded, with the row position, to the shared
 * ListaArtClickListener. Artist codes must parse as integers, since the selection is compared
 * numerically.
 */
package com.ralronex.controlshow.Util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.ralronex.controlshow.Login.ArtistaPadrao;
import com.ralronex.controlshow.R;
import com.ralronex.controlshow.SelecionaartistaActivity;

import java.util.ArrayList;
import java.util.List;

public class RecyclerArtAdapter extends RecyclerView.Adapter<RecyclerArtAdapter.RecyclerArtViewHolder> {
    /**
     * Static, so the listener passed to the most recent constructor serves every instance.
     */
    private static ListaArtClickListener itemListener;
    Context mctx;
    private List<ArtistaPadrao> mList;
    /**
     * Numeric code of the selected artist; 0 until a bind or a click sets it.
     */
    private int mSelectedItem;
    private String artpadrao;

    public RecyclerArtAdapter(Context ctx, List<ArtistaPadrao> list, ListaArtClickListener itemListener, String artpadrao) {

        this.mctx = ctx; //definimos como nossa lista a lista que foi passada no construtor
        this.mList = list; //no caso todo o Array<Artistas>
        RecyclerArtAdapter.itemListener = itemListener;
        this.artpadrao = artpadrao;
    }

    @Override
    public RecyclerArtViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_artistas, viewGroup, false);
        RecyclerArtViewHolder recycler = new RecyclerArtViewHolder(v);
        return recycler;
    }

    @Override
    public void onBindViewHolder(RecyclerArtViewHolder holder, int position) {
        ArtistaPadrao artistas = mList.get(position); //Artistas (padrão+demais)

        if (artistas.getNome_art() != null) {
            holder.artista.setText(artistas.getNome_art());
        }
        if (artistas.getCodigo_art() != null) {
            if (artistas.getCodigo_art().equals(artpadrao)) {
                // The preset code becomes the selection as soon as its row is bound.
                mSelectedItem = Integer.parseInt(artpadrao);
                holder.artista.setChecked(true);
            }
        }
        // Sets the state on every bind, so a recycled view still checked for another artist is
        // cleared. Example: selection 7 checks the row with code "7" and unchecks rows "3" and
        // "12".
        holder.artista.setChecked(Integer.parseInt(artistas.getCodigo_art()) == mSelectedItem);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setFilter( ArrayList<ArtistaPadrao> newList ) {
        // Copies newList into a new list, so later changes to the caller's list do not alter the
        // adapter; the current selection is kept.
        mList = new ArrayList<>( );
        mList.addAll( newList );
        notifyDataSetChanged();
    }


    protected class RecyclerArtViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected RadioButton artista;
        protected RelativeLayout root;

        public RecyclerArtViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            artista = (RadioButton) itemView.findViewById(R.id.rbArtista);
            root = (RelativeLayout) itemView.findViewById(R.id.root_item);
            root.setOnClickListener(this);
            // Selecting an item marks its artist as the chosen one and refreshes every radio button
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking stores the tapped artist's code as the selection, for both the
                    // adapter and SelecionaartistaActivity.codart. A row whose place in the list is
                    // not laid out yet has no artist to take.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mSelectedItem = Integer.parseInt(mList.get(getAdapterPosition()).getCodigo_art());
                    artpadrao = ""+mSelectedItem;
                    SelecionaartistaActivity.codart = ""+mSelectedItem;
                    notifyItemRangeChanged(0, mList.size());
                }
            };
            // Replaces the listener set on itemView at the start of the constructor, so row-body
            // taps select, while taps on root still reach onClick below.
            itemView.setOnClickListener(clickListener);
            artista.setOnClickListener(clickListener);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the position as currently drawn, which can differ from the
            // adapter position while a data change is pending.
            itemListener.ListaArtClickListener(v, getLayoutPosition());
        }

    }

}
