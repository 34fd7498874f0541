/*
 * Carries the status and the ArtistaPadrao list of the artist list answer, and moves both through
 * an Android Parcel. The constructor reads status and then the list, matching the order of
 * writeToParcel.
 */
package com.ralronex.controlshow.Eventos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralronex.controlshow.Login.ArtistaPadrao;

import java.util.ArrayList;

/**
 * Answer of the artist list request.
 */
public class ArtistaTodosResponse implements Parcelable {

    private String status;
    private ArrayList<ArtistaPadrao> artistas;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ArtistaTodosResponse(Parcel in) {
        status = in.readString();
        // ArtistaPadrao comes from the Login package, and its CREATOR rebuilds each element. A
        // null list comes back null.
        artistas = in.createTypedArrayList(ArtistaPadrao.CREATOR);
    }

    public static final Creator<ArtistaTodosResponse> CREATOR = new Creator<ArtistaTodosResponse>() {
        @Override
        public ArtistaTodosResponse createFromParcel(Parcel in) {
            return new ArtistaTodosResponse(in);
        }

        @Override
        public ArtistaTodosResponse[] newArray(int size) {
            return new ArtistaTodosResponse[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<ArtistaPadrao> getArtistas() {
        return artistas;
    }

    public void setArtistas(ArrayList<ArtistaPadrao> artistas) {
        this.artistas = artistas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeTypedList(artistas);
    }
}
