/*
 * Holds one record of 55 string values and lets Android pass it between components by flattening
 * it into a Parcel. The protected constructor rebuilds an instance by reading each value from the
 * Parcel in a fixed sequence, and writeToParcel emits the values in that same sequence, so the two
 * methods form one wire format that must be changed in lockstep. CREATOR is the hook Android uses
 * to reach that constructor when unparcelling. The getters and setters only read or replace single
 * fields, with no parsing, defaults or validation. Many fields share names with Contratante, but
 * the two classes write different sequences and cannot read each other's parcels.
 */
package com.ralronex.controlshow.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No constructor other than the Parcel one is declared, so Java supplies no default constructor.
 * Code outside this package and its subclasses can only get instances through CREATOR.
 */
public class CompromissoCompr implements Parcelable {
    /**
     * Fields are declared in the order they are parcelled, and this block holds positions 1 to 7,
     * with codigo_com first. Declaration order has no effect of its own; only the read and write
     * sequences decide the format.
     */
    private String codigo_com;
    /**
     * The field is named data, but its accessors are getData_com and setData_com, so a search for
     * getData finds nothing.
     */
    private String data;
    private String hora_inicio_com;
    private String hora_fim_com;
    private String descricao_com;
    private String observacao_com;
    private String codigo_tip;

    /**
     * Parcel positions 8 to 11.
     */
    private String codigo_con;
    private String codigo_cid;
    private String codigo_art;
    private String ativo_com;

    /**
     * Parcel positions 12 to 16.
     */
    private String codigo_cli;
    private String nome_cid;
    /**
     * Kept as a String like every other field. Nothing in this class converts it to a number, so
     * any arithmetic on it needs parsing that copes with null or non-numeric text.
     */
    private String populacao_cid;
    private String codigo_est;
    private String uf_est;

    /**
     * Parcel positions 17 to 37. These fields also exist in Contratante, but at different
     * positions there (nome_con is second in that parcel).
     */
    private String nome_con;
    private String apelido_con;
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
    private String obsgerais_con;

    /**
     * Parcel positions 38 to 41.
     */
    private String nome_tip;
    private String nome_art;
    private String nome_pai;
    private String codigo_pai;

    /**
     * Parcel positions 42 to 54.
     */
    private String cep_emp_con;
    private String endereco_emp_con;
    private String complemento_emp_con;
    private String bairro_emp_con;
    private String numero_emp_con;
    private String codigo_emp_cid;
    private String status_con;
    private String classificacao_con;
    private String flag_alt;
    private String telefonerep_con;
    private String emailrep_con;
    private String igestao_con;
    private String fgestao_con;

    /**
     * Position 55, the last value in the parcel.
     */
    private String nome_contratante;


    /**
     * Rebuilds an instance by reading 55 strings in exactly the order writeToParcel wrote them. A
     * Parcel keeps no field names, so each readString just takes the next value, and a null that
     * was written comes back as null. For example, deleting the read of data would leave
     * hora_inicio_com holding the string written for data, and every later field would shift by
     * one, leaving no value for nome_contratante.
     */
    protected CompromissoCompr(Parcel in) {
        codigo_com = in.readString();
        data = in.readString();
        hora_inicio_com = in.readString();
        hora_fim_com = in.readString();
        descricao_com = in.readString();
        observacao_com = in.readString();
        codigo_tip = in.readString();
        codigo_con = in.readString();
        codigo_cid = in.readString();
        codigo_art = in.readString();
        ativo_com = in.readString();
        codigo_cli = in.readString();
        nome_cid = in.readString();
        populacao_cid = in.readString();
        codigo_est = in.readString();
        uf_est = in.readString();
        // Position 17 starts the run of fields shared by name with Contratante. Their order here
        // is independent of Contratante's parcel.
        nome_con = in.readString();
        apelido_con = in.readString();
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
        obsgerais_con = in.readString();
        nome_tip = in.readString();
        nome_art = in.readString();
        nome_pai = in.readString();
        codigo_pai = in.readString();
        // Position 42. It must stay directly after codigo_pai, matching the write of cep_emp_con.
        cep_emp_con = in.readString();
        endereco_emp_con = in.readString();
        complemento_emp_con = in.readString();
        bairro_emp_con = in.readString();
        numero_emp_con = in.readString();
        codigo_emp_cid = in.readString();
        status_con = in.readString();
        classificacao_con = in.readString();
        flag_alt = in.readString();
        telefonerep_con = in.readString();
        emailrep_con = in.readString();
        igestao_con = in.readString();
        fgestao_con = in.readString();
        // 55th and last read. A new field must be appended both here and at the same place in
        // writeToParcel.
        nome_contratante = in.readString();
    }

    /**
     * Like every accessor below, this returns the stored reference unchanged. Setters replace the
     * field without checks, so null and empty strings are accepted and later parcelled as they
     * are.
     */
    public String getCodigo_com() {
        return codigo_com;
    }

    public void setCodigo_com(String codigo_com) {
        this.codigo_com = codigo_com;
    }

    public String getData_com() {
        return data;
    }

    /**
     * Stores the string as given and checks no date format, so whatever shape the caller passes is
     * what gets parcelled at position 2.
     */
    public void setData_com(String data) {
        this.data = data;
    }

    public String getHora_inicio_com() {
        return hora_inicio_com;
    }

    public void setHora_inicio_com(String hora_inicio_com) {
        this.hora_inicio_com = hora_inicio_com;
    }

    public String getHora_fim_com() {
        return hora_fim_com;
    }

    public void setHora_fim_com(String hora_fim_com) {
        this.hora_fim_com = hora_fim_com;
    }

    public String getDescricao_com() {
        return descricao_com;
    }

    public void setDescricao_com(String descricao_com) {
        this.descricao_com = descricao_com;
    }

    public String getObservacao_com() {
        return observacao_com;
    }

    public void setObservacao_com(String observacao_com) {
        this.observacao_com = observacao_com;
    }

    public String getCodigo_tip() {
        return codigo_tip;
    }

    public void setCodigo_tip(String codigo_tip) {
        this.codigo_tip = codigo_tip;
    }

    public String getCodigo_con() {
        return codigo_con;
    }

    public void setCodigo_con(String codigo_con) {
        this.codigo_con = codigo_con;
    }

    public String getCodigo_cid() {
        return codigo_cid;
    }

    public void setCodigo_cid(String codigo_cid) {
        this.codigo_cid = codigo_cid;
    }

    public String getCodigo_art() {
        return codigo_art;
    }

    public void setCodigo_art(String codigo_art) {
        this.codigo_art = codigo_art;
    }

    public String getAtivo_com() {
        return ativo_com;
    }

    public void setAtivo_com(String ativo_com) {
        this.ativo_com = ativo_com;
    }

    public String getCodigo_cli() {
        return codigo_cli;
    }

    public void setCodigo_cli(String codigo_cli) {
        this.codigo_cli = codigo_cli;
    }

    public String getNome_cid() {
        return nome_cid;
    }

    public void setNome_cid(String nome_cid) {
        this.nome_cid = nome_cid;
    }

    public String getPopulacao_cid() {
        return populacao_cid;
    }

    public void setPopulacao_cid(String populacao_cid) {
        this.populacao_cid = populacao_cid;
    }

    public String getCodigo_est() {
        return codigo_est;
    }

    public void setCodigo_est(String codigo_est) {
        this.codigo_est = codigo_est;
    }

    public String getUf_est() {
        return uf_est;
    }

    public void setUf_est(String uf_est) {
        this.uf_est = uf_est;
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

    public String getObsgerais_con() {
        return obsgerais_con;
    }

    public void setObsgerais_con(String obsgerais_con) {
        this.obsgerais_con = obsgerais_con;
    }

    public String getNome_tip() {
        return nome_tip;
    }

    public void setNome_tip(String nome_tip) {
        this.nome_tip = nome_tip;
    }

    public String getNome_art() {
        return nome_art;
    }

    public void setNome_art(String nome_art) {
        this.nome_art = nome_art;
    }

    public String getNome_pai() {
        return nome_pai;
    }

    public void setNome_pai(String nome_pai) {
        this.nome_pai = nome_pai;
    }

    public String getCodigo_pai() {
        return codigo_pai;
    }

    public void setCodigo_pai(String codigo_pai) {
        this.codigo_pai = codigo_pai;
    }

    public String getCep_emp_con() {
        return cep_emp_con;
    }

    public void setCep_emp_con(String cep_emp_con) {
        this.cep_emp_con = cep_emp_con;
    }

    public String getEndereco_emp_con() {
        return endereco_emp_con;
    }

    public void setEndereco_emp_con(String endereco_emp_con) {
        this.endereco_emp_con = endereco_emp_con;
    }

    public String getComplemento_emp_con() {
        return complemento_emp_con;
    }

    public void setComplemento_emp_con(String complemento_emp_con) {
        this.complemento_emp_con = complemento_emp_con;
    }

    public String getBairro_emp_con() {
        return bairro_emp_con;
    }

    public void setBairro_emp_con(String bairro_emp_con) {
        this.bairro_emp_con = bairro_emp_con;
    }

    public String getNumero_emp_con() {
        return numero_emp_con;
    }

    public void setNumero_emp_con(String numero_emp_con) {
        this.numero_emp_con = numero_emp_con;
    }

    public String getCodigo_emp_cid() {
        return codigo_emp_cid;
    }

    public void setCodigo_emp_cid(String codigo_emp_cid) {
        this.codigo_emp_cid = codigo_emp_cid;
    }

    public String getStatus_con() {
        return status_con;
    }

    public void setStatus_con(String status_con) {
        this.status_con = status_con;
    }

    public String getClassificacao_con() {
        return classificacao_con;
    }

    public void setClassificacao_con(String classificacao_con) {
        this.classificacao_con = classificacao_con;
    }

    public String getFlag_alt() {
        return flag_alt;
    }

    public void setFlag_alt(String flag_alt) {
        this.flag_alt = flag_alt;
    }

    public String getTelefonerep_con() {
        return telefonerep_con;
    }

    public void setTelefonerep_con(String telefonerep_con) {
        this.telefonerep_con = telefonerep_con;
    }

    public String getEmailrep_con() {
        return emailrep_con;
    }

    public void setEmailrep_con(String emailrep_con) {
        this.emailrep_con = emailrep_con;
    }

    public String getIgestao_con() {
        return igestao_con;
    }

    public void setIgestao_con(String igestao_con) {
        this.igestao_con = igestao_con;
    }

    public String getFgestao_con() {
        return fgestao_con;
    }

    public void setFgestao_con(String fgestao_con) {
        this.fgestao_con = fgestao_con;
    }

    public String getNome_contratante() {
        return nome_contratante;
    }

    public void setNome_contratante(String nome_contratante) {
        this.nome_contratante = nome_contratante;
    }


    /**
     * Returns 0 because the parcel carries only strings. The CONTENTS_FILE_DESCRIPTOR bit applies
     * only when a file descriptor is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 55 fields in the same order the Parcel constructor reads them. The flags argument
     * is not consulted, so the bytes are the same whatever flags the caller passes. Adding,
     * removing or reordering a line here without the matching change in the constructor misaligns
     * every later field on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codigo_com);
        // Writes the data field at position 2, matching the read of data that directly follows
        // codigo_com.
        dest.writeString(data);
        dest.writeString(hora_inicio_com);
        dest.writeString(hora_fim_com);
        dest.writeString(descricao_com);
        dest.writeString(observacao_com);
        dest.writeString(codigo_tip);
        dest.writeString(codigo_con);
        dest.writeString(codigo_cid);
        dest.writeString(codigo_art);
        dest.writeString(ativo_com);
        dest.writeString(codigo_cli);
        dest.writeString(nome_cid);
        dest.writeString(populacao_cid);
        dest.writeString(codigo_est);
        dest.writeString(uf_est);
        dest.writeString(nome_con);
        dest.writeString(apelido_con);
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
        dest.writeString(obsgerais_con);
        dest.writeString(nome_tip);
        dest.writeString(nome_art);
        dest.writeString(nome_pai);
        dest.writeString(codigo_pai);
        dest.writeString(cep_emp_con);
        dest.writeString(endereco_emp_con);
        dest.writeString(complemento_emp_con);
        dest.writeString(bairro_emp_con);
        dest.writeString(numero_emp_con);
        dest.writeString(codigo_emp_cid);
        dest.writeString(status_con);
        dest.writeString(classificacao_con);
        dest.writeString(flag_alt);
        dest.writeString(telefonerep_con);
        dest.writeString(emailrep_con);
        dest.writeString(igestao_con);
        dest.writeString(fgestao_con);
        // Position 55, the final write, paired with the last readString in the constructor.
        dest.writeString(nome_contratante);
    }

    /**
     * Android looks for a public static field with exactly this name to rebuild instances from a
     * parcel. Renaming it or dropping static breaks unparcelling of this type.
     */
    public static final Creator<CompromissoCompr> CREATOR = new Creator<CompromissoCompr>() {
        @Override
        public CompromissoCompr createFromParcel(Parcel in) {
            // Hands the parcel to the protected constructor, which consumes this object's 55
            // strings starting at the parcel's current read position.
            return new CompromissoCompr(in);
        }

        @Override
        public CompromissoCompr[] newArray(int size) {
            // Returns an array of the requested size with every slot null. The caller fills it
            // when reading arrays of this type.
            return new CompromissoCompr[size];
        }
    };
}
