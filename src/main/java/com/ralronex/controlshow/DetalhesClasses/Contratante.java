/*
 * Holds a record of 25 string values and makes it transferable between Android components as a
 * Parcelable. The protected constructor reads the values in the same fixed order that
 * writeToParcel writes them, and CREATOR calls that constructor when Android rebuilds the object.
 * The accessors get and replace single fields without parsing or checks. Its sequence starts with
 * codigo_con and ends with telefones and emails, which CompromissoCompr lacks, so parcels of the
 * two classes are not interchangeable.
 */
package com.ralronex.controlshow.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the Parcel constructor is declared, so there is no no-argument constructor. Instances come
 * from CREATOR, or from code in this package or a subclass that passes a Parcel directly.
 */
public class Contratante implements Parcelable {

    /**
     * Declaration order matches parcel order: codigo_con is position 1 and emails position 25.
     */
    private String codigo_con;
    private String nome_con;
    private String apelido_con;
    private String codigo_cid;
    private String codigo_gen;
    private String ativo_con;
    private String endereco_con;
    private String numero_con;
    private String bairro_con;
    private String complemento_con;
    private String cep_con;
    private String site_con;
    private String cpf_con;
    private String rg_con;
    private String cnpj_con;
    private String insc_con;
    private String fantasia_con;
    private String razao_con;
    private String empresa_con;
    private String nomerep_con;
    private String cpfrep_con;
    private String rgrep_con;
    private String nome_contratante;
    /**
     * Each of these two holds one String. Nothing in this class splits it into separate entries,
     * so any layout for several values is up to the code that fills it.
     */
    private String telefones;
    private String emails;

    /**
     * Reads 25 strings in write order. readString returns the next value whichever field wrote it,
     * so an ordering mismatch swaps values silently. For example, reading codigo_cid before
     * apelido_con would give codigo_cid the string written for apelido_con (position 3) and
     * apelido_con the one written for codigo_cid (position 4).
     */
    protected Contratante(Parcel in) {
        codigo_con = in.readString();
        nome_con = in.readString();
        apelido_con = in.readString();
        codigo_cid = in.readString();
        codigo_gen = in.readString();
        ativo_con = in.readString();
        endereco_con = in.readString();
        numero_con = in.readString();
        bairro_con = in.readString();
        complemento_con = in.readString();
        cep_con = in.readString();
        site_con = in.readString();
        cpf_con = in.readString();
        rg_con = in.readString();
        cnpj_con = in.readString();
        insc_con = in.readString();
        fantasia_con = in.readString();
        razao_con = in.readString();
        empresa_con = in.readString();
        nomerep_con = in.readString();
        cpfrep_con = in.readString();
        rgrep_con = in.readString();
        // Position 23. The two reads that follow are the last and must stay in step with the last
        // two writes.
        nome_contratante = in.readString();
        telefones = in.readString();
        emails = in.readString();
    }


    /**
     * Accessors here return and store references unchanged. A null or empty string set here is
     * written to the parcel as it is and read back the same way.
     */
    public String getCodigo_con() {
        return codigo_con;
    }

    public void setCodigo_con(String codigo_con) {
        this.codigo_con = codigo_con;
    }

    public String getNome_con() {
        return nome_con;
    }

    public void setNome_con(String nome_con) {
        this.nome_con = nome_con;
    }

    public String getApelido_con() {
        return apelido_con;
    }

    public void setApelido_con(String apelido_con) {
        this.apelido_con = apelido_con;
    }

    public String getCodigo_cid() {
        return codigo_cid;
    }

    public void setCodigo_cid(String codigo_cid) {
        this.codigo_cid = codigo_cid;
    }

    public String getCodigo_gen() {
        return codigo_gen;
    }

    public void setCodigo_gen(String codigo_gen) {
        this.codigo_gen = codigo_gen;
    }

    public String getAtivo_con() {
        return ativo_con;
    }

    public void setAtivo_con(String ativo_con) {
        this.ativo_con = ativo_con;
    }

    public String getEndereco_con() {
        return endereco_con;
    }

    public void setEndereco_con(String endereco_con) {
        this.endereco_con = endereco_con;
    }

    public String getNumero_con() {
        return numero_con;
    }

    public void setNumero_con(String numero_con) {
        this.numero_con = numero_con;
    }

    public String getBairro_con() {
        return bairro_con;
    }

    public void setBairro_con(String bairro_con) {
        this.bairro_con = bairro_con;
    }

    public String getComplemento_con() {
        return complemento_con;
    }

    public void setComplemento_con(String complemento_con) {
        this.complemento_con = complemento_con;
    }

    public String getCep_con() {
        return cep_con;
    }

    public void setCep_con(String cep_con) {
        this.cep_con = cep_con;
    }

    public String getSite_con() {
        return site_con;
    }

    public void setSite_con(String site_con) {
        this.site_con = site_con;
    }

    public String getCpf_con() {
        return cpf_con;
    }

    public void setCpf_con(String cpf_con) {
        this.cpf_con = cpf_con;
    }

    public String getRg_con() {
        return rg_con;
    }

    public void setRg_con(String rg_con) {
        this.rg_con = rg_con;
    }

    public String getCnpj_con() {
        return cnpj_con;
    }

    public void setCnpj_con(String cnpj_con) {
        this.cnpj_con = cnpj_con;
    }

    public String getInsc_con() {
        return insc_con;
    }

    public void setInsc_con(String insc_con) {
        this.insc_con = insc_con;
    }

    public String getFantasia_con() {
        return fantasia_con;
    }

    public void setFantasia_con(String fantasia_con) {
        this.fantasia_con = fantasia_con;
    }

    public String getRazao_con() {
        return razao_con;
    }

    public void setRazao_con(String razao_con) {
        this.razao_con = razao_con;
    }

    public String getEmpresa_con() {
        return empresa_con;
    }

    public void setEmpresa_con(String empresa_con) {
        this.empresa_con = empresa_con;
    }

    public String getNomerep_con() {
        return nomerep_con;
    }

    public void setNomerep_con(String nomerep_con) {
        this.nomerep_con = nomerep_con;
    }

    public String getCpfrep_con() {
        return cpfrep_con;
    }

    public void setCpfrep_con(String cpfrep_con) {
        this.cpfrep_con = cpfrep_con;
    }

    public String getRgrep_con() {
        return rgrep_con;
    }

    public void setRgrep_con(String rgrep_con) {
        this.rgrep_con = rgrep_con;
    }

    public String getNome_contratante() {
        return nome_contratante;
    }

    public void setNome_contratante(String nome_contratante) {
        this.nome_contratante = nome_contratante;
    }

    public String getTelefones() {
        return telefones;
    }

    public void setTelefones(String telefones) {
        this.telefones = telefones;
    }

    public String getEmails() {
        return emails;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }

    /**
     * Returns 0 because only strings are written and no file descriptor is carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Emits the 25 fields in the constructor's read order. The flags argument is ignored, so the
     * bytes are the same whatever flags the caller passes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codigo_con);
        dest.writeString(nome_con);
        dest.writeString(apelido_con);
        dest.writeString(codigo_cid);
        dest.writeString(codigo_gen);
        dest.writeString(ativo_con);
        dest.writeString(endereco_con);
        dest.writeString(numero_con);
        dest.writeString(bairro_con);
        dest.writeString(complemento_con);
        dest.writeString(cep_con);
        dest.writeString(site_con);
        dest.writeString(cpf_con);
        dest.writeString(rg_con);
        dest.writeString(cnpj_con);
        dest.writeString(insc_con);
        dest.writeString(fantasia_con);
        dest.writeString(razao_con);
        dest.writeString(empresa_con);
        dest.writeString(nomerep_con);
        dest.writeString(cpfrep_con);
        dest.writeString(rgrep_con);
        dest.writeString(nome_contratante);
        dest.writeString(telefones);
        // Position 25, the final write. Any new field goes after it, with a matching read added
        // after emails.
        dest.writeString(emails);
    }

    /**
     * Android finds this public static field by its exact name when rebuilding a Contratante from
     * a parcel, so it must keep the name and stay static.
     */
    public static final Creator<Contratante> CREATOR = new Creator<Contratante>() {
        @Override
        public Contratante createFromParcel(Parcel in) {
            return new Contratante(in);
        }

        @Override
        public Contratante[] newArray(int size) {
            // Returns an array of nulls of the given size for the caller to fill when reading
            // arrays of this type.
            return new Contratante[size];
        }
    };
}
