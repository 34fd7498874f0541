/*
 * Holds one record of 106 String values and lets Android carry it between components by flattening
 * it into a Parcel and rebuilding it from one. writeToParcel writes every field in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. Together the two lists form one positional format that must always change together.
 * Between those two ends the object is a plain mutable holder: each field has a getter and a
 * setter that pass the reference through with no parsing, trimming or checking. Turning any of
 * these strings into another type is left to callers.
 */
package com.ralronex.controlshow.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only constructor takes a Parcel and is protected, so code outside this package and its
 * subclasses gets instances through CREATOR when a Parcel holding a Pedido is unpacked. After
 * that, the setters are the only way to change a field.
 */
public class Pedido implements Parcelable {
    /**
     * The fields are declared in the same order as the reads in the constructor and the writes in
     * writeToParcel. Java does not need that, but it lets the three lists be checked side by side.
     * A field's slot in the parcel is its position in this list: codigo_ped is slot 1 and
     * nota_caminho_cont is slot 106.
     */
    private String codigo_ped;
    private String data_show;
    private String hora;
    private String data_pedido;
    private String limite_ped;
    private String status_cache_portaria_ped;
    private String cache_ped;
    private String portaria_percentual_ped;
    private String portaria_garantia_ped;
    private String diaria_ped;
    private String hospedagem_ped;
    private String trans_onibus_ped;
    private String trans_aereo_ped;
    private String trans_aereo_bagagem_ped;
    private String trans_local_ped;
    private String status_comissao_ped;
    private String comissao_percentual_ped;
    private String comissao_dinheiro_ped;
    private String desconto_ped;
    private String acrescimo_ped;
    private String observacao_ped;
    private String imposto_total_ped;
    private String imposto_percentual_ped;
    private String imposto_colocado_ped;
    private String repasse_ped;
    private String obs_repasse_ped;
    private String fechado_ped;
    private String reserva_ped;
    private String equipe_ped;
    private String aereas_ped;
    private String vans_ped;
    private String carros_ped;
    private String contrato_status_ped;
    private String ativo_ped;
    private String palco_ped;
    private String camarim_ped;
    private String som_ped;
    private String carregadores_ped;
    private String bagagem_excesso_ped;
    private String cancel_ped;
    /**
     * codigo_ven sits among the _ped fields at slot 41, between cancel_ped and
     * observacao_cancel_ped. Moving this declaration changes nothing at runtime. Moving its read
     * or its write alone shifts every later value.
     */
    private String codigo_ven;
    private String observacao_cancel_ped;
    /**
     * From here the fields carry other suffixes such as _eve, _tip, _loc, _cid, _est, _pai, _art
     * and _usu. They are stored flat beside the _ped values, with no nested objects, so each one
     * is its own string in the parcel. codigo_eve is slot 43.
     */
    private String codigo_eve;
    private String nome_eve;
    private String inicio_eve;
    private String fim_eve;
    private String observacao_eve;
    private String status_eve;
    private String codigo_tip;
    private String codigo_cid;
    private String capacidade_eve;
    private String ativo_eve;
    /**
     * codigo_loc is slot 53 and opens the run of _loc fields. Like every other field here, it is a
     * plain copy with no link to any other object, so setting it changes only this instance.
     */
    private String codigo_loc;
    private String codigo_con;
    private String obs_eve;
    private String nome_tip;
    private String local_loc;
    private String capacidade_loc;
    private String site_loc;
    private String nome_loc;
    private String proprietario_loc;
    private String ativo_loc;
    private String cep_loc;
    private String endereco_loc;
    private String numero_loc;
    private String bairro_loc;
    private String complemento_loc;
    private String casashow_loc;
    private String foto_loc;
    /**
     * nome_cid is slot 70. It and the _est and _pai fields that follow are read and written right
     * after foto_loc.
     */
    private String nome_cid;
    private String codigo_est;
    private String uf_est;
    private String codigo_pai;
    private String nome_pai;
    /**
     * nome_art comes before codigo_art in both the parcel sequence and the declarations, at slots
     * 75 and 76. Swapping only one of the two lists would put each value into the other field
     * without any error.
     */
    private String nome_art;
    private String codigo_art;
    private String codigo_usu;
    /**
     * The three _contratante fields and the three _vendedor fields take slots 78 to 83. Each is a
     * separate string, and none is built from another.
     */
    private String nome_contratante;
    private String apelido_contratante;
    private String razao_contratante;
    private String nome_vendedor;
    private String apelido_vendedor;
    private String razao_vendedor;
    /**
     * A second run of _ped fields starts here at slot 84, after the other groups. Its positions
     * depend on every field above it, so inserting a field anywhere earlier moves all of these.
     */
    private String diaria_recebida_ped;
    private String desconto_artista_ped;
    private String repasse_pago_ped;
    private String imposto_retido_ped;
    private String imposto_sobre_evento_ped;
    private String total_bruto_ped;
    private String zerarestante_ped;
    private String recebido_estrada_ped;
    private String contrato_envio_ped;
    private String contrato_caminho_envio_ped;
    private String contrato_retorno_ped;
    private String contrato_caminho_retorno_ped;
    /**
     * publico_total_ped and publico_pag_ped are slots 96 and 97. They are Strings like the rest,
     * and no arithmetic on them happens in this class.
     */
    private String publico_total_ped;
    private String publico_pag_ped;
    private String desconto_bruto_ped;
    private String obs_desc_bruto_ped;
    private String trans_recebido_ped;
    private String hospedagem_recebida_ped;
    private String comissao_paga_ped;
    private String comissao_paga_tipo_ped;
    private String obs_desc_artista_ped;
    private String datashow_ped;
    /**
     * nota_caminho_cont is the 106th and last value. A new field appended after it must also be
     * appended last in both writeToParcel and the Parcel constructor, which leaves every earlier
     * slot where it is.
     */
    private String nota_caminho_cont;

    /**
     * Rebuilds an instance by calling readString 106 times and assigning each result in the exact
     * order writeToParcel wrote them. A Parcel keeps positions, not field names, so the nth read
     * receives the nth written string. readString gives back null where writeString was given
     * null, so any field can be null after unparceling. Worked trace: if writeToParcel gained a
     * writeString(x) between hora and data_pedido with no matching read here, data_pedido would
     * get x and limite_ped would get the old data_pedido. The shift would run to the end, leaving
     * the final written value unread.
     */
    protected Pedido(Parcel in) {
        // This first read pairs with dest.writeString(codigo_ped). The Parcel's read position must
        // already be at the start of this object's data. Nothing here seeks to that position or
        // checks it.
        codigo_ped = in.readString();
        data_show = in.readString();
        hora = in.readString();
        data_pedido = in.readString();
        limite_ped = in.readString();
        status_cache_portaria_ped = in.readString();
        cache_ped = in.readString();
        portaria_percentual_ped = in.readString();
        portaria_garantia_ped = in.readString();
        diaria_ped = in.readString();
        hospedagem_ped = in.readString();
        trans_onibus_ped = in.readString();
        trans_aereo_ped = in.readString();
        trans_aereo_bagagem_ped = in.readString();
        trans_local_ped = in.readString();
        status_comissao_ped = in.readString();
        comissao_percentual_ped = in.readString();
        comissao_dinheiro_ped = in.readString();
        desconto_ped = in.readString();
        acrescimo_ped = in.readString();
        observacao_ped = in.readString();
        imposto_total_ped = in.readString();
        imposto_percentual_ped = in.readString();
        imposto_colocado_ped = in.readString();
        repasse_ped = in.readString();
        obs_repasse_ped = in.readString();
        fechado_ped = in.readString();
        reserva_ped = in.readString();
        equipe_ped = in.readString();
        aereas_ped = in.readString();
        vans_ped = in.readString();
        carros_ped = in.readString();
        contrato_status_ped = in.readString();
        ativo_ped = in.readString();
        palco_ped = in.readString();
        camarim_ped = in.readString();
        som_ped = in.readString();
        carregadores_ped = in.readString();
        bagagem_excesso_ped = in.readString();
        cancel_ped = in.readString();
        // codigo_ven is read as value 41, matching its write between cancel_ped and
        // observacao_cancel_ped. No read checks a type or length, so a parcel made from a
        // different field list fills the wrong fields without failing.
        codigo_ven = in.readString();
        observacao_cancel_ped = in.readString();
        // codigo_eve is value 43 and the first of the _eve, _tip, _loc and place fields read from
        // here through nome_pai.
        codigo_eve = in.readString();
        nome_eve = in.readString();
        inicio_eve = in.readString();
        fim_eve = in.readString();
        observacao_eve = in.readString();
        status_eve = in.readString();
        codigo_tip = in.readString();
        codigo_cid = in.readString();
        capacidade_eve = in.readString();
        ativo_eve = in.readString();
        codigo_loc = in.readString();
        codigo_con = in.readString();
        obs_eve = in.readString();
        nome_tip = in.readString();
        local_loc = in.readString();
        capacidade_loc = in.readString();
        site_loc = in.readString();
        nome_loc = in.readString();
        proprietario_loc = in.readString();
        ativo_loc = in.readString();
        cep_loc = in.readString();
        endereco_loc = in.readString();
        numero_loc = in.readString();
        bairro_loc = in.readString();
        complemento_loc = in.readString();
        casashow_loc = in.readString();
        foto_loc = in.readString();
        nome_cid = in.readString();
        codigo_est = in.readString();
        uf_est = in.readString();
        codigo_pai = in.readString();
        nome_pai = in.readString();
        nome_art = in.readString();
        codigo_art = in.readString();
        codigo_usu = in.readString();
        nome_contratante = in.readString();
        apelido_contratante = in.readString();
        razao_contratante = in.readString();
        nome_vendedor = in.readString();
        apelido_vendedor = in.readString();
        razao_vendedor = in.readString();
        // diaria_recebida_ped is value 84 and begins the trailing run of _ped reads. It pairs with
        // the 84th writeString in writeToParcel.
        diaria_recebida_ped = in.readString();
        desconto_artista_ped = in.readString();
        repasse_pago_ped = in.readString();
        imposto_retido_ped = in.readString();
        imposto_sobre_evento_ped = in.readString();
        total_bruto_ped = in.readString();
        zerarestante_ped = in.readString();
        recebido_estrada_ped = in.readString();
        contrato_envio_ped = in.readString();
        contrato_caminho_envio_ped = in.readString();
        contrato_retorno_ped = in.readString();
        contrato_caminho_retorno_ped = in.readString();
        publico_total_ped = in.readString();
        publico_pag_ped = in.readString();
        desconto_bruto_ped = in.readString();
        obs_desc_bruto_ped = in.readString();
        trans_recebido_ped = in.readString();
        hospedagem_recebida_ped = in.readString();
        comissao_paga_ped = in.readString();
        comissao_paga_tipo_ped = in.readString();
        obs_desc_artista_ped = in.readString();
        datashow_ped = in.readString();
        // This is the 106th and last read. Afterwards the parcel position sits just past this
        // object's data. That matters when the object is one entry in a larger parcel, because the
        // next entry is read from that position.
        nota_caminho_cont = in.readString();
    }

    /**
     * Getters return the stored reference as is. String is immutable, so callers cannot alter this
     * object through it. The result is null for any field that was never set or that was parceled
     * as null.
     */
    public String getCodigo_ped() {
        return codigo_ped;
    }

    /**
     * Setters assign without any check. Null, empty or any other text is accepted and is written
     * out unchanged by the next writeToParcel.
     */
    public void setCodigo_ped(String codigo_ped) {
        this.codigo_ped = codigo_ped;
    }

    /**
     * data_show is a separate field from datashow_ped near the end. The two are parceled
     * independently, at slots 2 and 105, and neither getter reads the other.
     */
    public String getData_show() {
        return data_show;
    }

    public void setData_show(String data_show) {
        this.data_show = data_show;
    }

    /**
     * hora is held as a String in slot 3. No format is enforced here, so whatever was set or
     * parceled is returned.
     */
    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getData_pedido() {
        return data_pedido;
    }

    public void setData_pedido(String data_pedido) {
        this.data_pedido = data_pedido;
    }

    /**
     * limite_ped is slot 5. It is returned as text, and any comparison against it is the caller's
     * to make.
     */
    public String getLimite_ped() {
        return limite_ped;
    }

    public void setLimite_ped(String limite_ped) {
        this.limite_ped = limite_ped;
    }

    public String getStatus_cache_portaria_ped() {
        return status_cache_portaria_ped;
    }

    public void setStatus_cache_portaria_ped(String status_cache_portaria_ped) {
        this.status_cache_portaria_ped = status_cache_portaria_ped;
    }

    public String getCache_ped() {
        return cache_ped;
    }

    public void setCache_ped(String cache_ped) {
        this.cache_ped = cache_ped;
    }

    public String getPortaria_percentual_ped() {
        return portaria_percentual_ped;
    }

    public void setPortaria_percentual_ped(String portaria_percentual_ped) {
        this.portaria_percentual_ped = portaria_percentual_ped;
    }

    public String getPortaria_garantia_ped() {
        return portaria_garantia_ped;
    }

    public void setPortaria_garantia_ped(String portaria_garantia_ped) {
        this.portaria_garantia_ped = portaria_garantia_ped;
    }

    public String getDiaria_ped() {
        return diaria_ped;
    }

    public void setDiaria_ped(String diaria_ped) {
        this.diaria_ped = diaria_ped;
    }

    public String getHospedagem_ped() {
        return hospedagem_ped;
    }

    public void setHospedagem_ped(String hospedagem_ped) {
        this.hospedagem_ped = hospedagem_ped;
    }

    public String getTrans_onibus_ped() {
        return trans_onibus_ped;
    }

    public void setTrans_onibus_ped(String trans_onibus_ped) {
        this.trans_onibus_ped = trans_onibus_ped;
    }

    public String getTrans_aereo_ped() {
        return trans_aereo_ped;
    }

    public void setTrans_aereo_ped(String trans_aereo_ped) {
        this.trans_aereo_ped = trans_aereo_ped;
    }

    public String getTrans_aereo_bagagem_ped() {
        return trans_aereo_bagagem_ped;
    }

    public void setTrans_aereo_bagagem_ped(String trans_aereo_bagagem_ped) {
        this.trans_aereo_bagagem_ped = trans_aereo_bagagem_ped;
    }

    public String getTrans_local_ped() {
        return trans_local_ped;
    }

    public void setTrans_local_ped(String trans_local_ped) {
        this.trans_local_ped = trans_local_ped;
    }

    /**
     * status_comissao_ped is slot 16. The class gives it no set of allowed values, so any string
     * stored is kept as is.
     */
    public String getStatus_comissao_ped() {
        return status_comissao_ped;
    }

    public void setStatus_comissao_ped(String status_comissao_ped) {
        this.status_comissao_ped = status_comissao_ped;
    }

    public String getComissao_percentual_ped() {
        return comissao_percentual_ped;
    }

    public void setComissao_percentual_ped(String comissao_percentual_ped) {
        this.comissao_percentual_ped = comissao_percentual_ped;
    }

    public String getComissao_dinheiro_ped() {
        return comissao_dinheiro_ped;
    }

    public void setComissao_dinheiro_ped(String comissao_dinheiro_ped) {
        this.comissao_dinheiro_ped = comissao_dinheiro_ped;
    }

    public String getDesconto_ped() {
        return desconto_ped;
    }

    public void setDesconto_ped(String desconto_ped) {
        this.desconto_ped = desconto_ped;
    }

    public String getAcrescimo_ped() {
        return acrescimo_ped;
    }

    public void setAcrescimo_ped(String acrescimo_ped) {
        this.acrescimo_ped = acrescimo_ped;
    }

    public String getObservacao_ped() {
        return observacao_ped;
    }

    public void setObservacao_ped(String observacao_ped) {
        this.observacao_ped = observacao_ped;
    }

    public String getImposto_total_ped() {
        return imposto_total_ped;
    }

    public void setImposto_total_ped(String imposto_total_ped) {
        this.imposto_total_ped = imposto_total_ped;
    }

    public String getImposto_percentual_ped() {
        return imposto_percentual_ped;
    }

    public void setImposto_percentual_ped(String imposto_percentual_ped) {
        this.imposto_percentual_ped = imposto_percentual_ped;
    }

    public String getImposto_colocado_ped() {
        return imposto_colocado_ped;
    }

    public void setImposto_colocado_ped(String imposto_colocado_ped) {
        this.imposto_colocado_ped = imposto_colocado_ped;
    }

    /**
     * repasse_ped is slot 25 and is independent of repasse_pago_ped at slot 86. Setting one never
     * changes the other.
     */
    public String getRepasse_ped() {
        return repasse_ped;
    }

    public void setRepasse_ped(String repasse_ped) {
        this.repasse_ped = repasse_ped;
    }

    public String getObs_repasse_ped() {
        return obs_repasse_ped;
    }

    public void setObs_repasse_ped(String obs_repasse_ped) {
        this.obs_repasse_ped = obs_repasse_ped;
    }

    /**
     * fechado_ped is a String, not a boolean. Whatever text it holds is what callers must test.
     */
    public String getFechado_ped() {
        return fechado_ped;
    }

    public void setFechado_ped(String fechado_ped) {
        this.fechado_ped = fechado_ped;
    }

    public String getReserva_ped() {
        return reserva_ped;
    }

    public void setReserva_ped(String reserva_ped) {
        this.reserva_ped = reserva_ped;
    }

    public String getEquipe_ped() {
        return equipe_ped;
    }

    public void setEquipe_ped(String equipe_ped) {
        this.equipe_ped = equipe_ped;
    }

    public String getAereas_ped() {
        return aereas_ped;
    }

    public void setAereas_ped(String aereas_ped) {
        this.aereas_ped = aereas_ped;
    }

    public String getVans_ped() {
        return vans_ped;
    }

    public void setVans_ped(String vans_ped) {
        this.vans_ped = vans_ped;
    }

    public String getCarros_ped() {
        return carros_ped;
    }

    public void setCarros_ped(String carros_ped) {
        this.carros_ped = carros_ped;
    }

    public String getContrato_status_ped() {
        return contrato_status_ped;
    }

    public void setContrato_status_ped(String contrato_status_ped) {
        this.contrato_status_ped = contrato_status_ped;
    }

    /**
     * ativo_ped, like ativo_eve and ativo_loc, is kept as a String. This class does no truth test
     * on any of them.
     */
    public String getAtivo_ped() {
        return ativo_ped;
    }

    public void setAtivo_ped(String ativo_ped) {
        this.ativo_ped = ativo_ped;
    }

    public String getPalco_ped() {
        return palco_ped;
    }

    public void setPalco_ped(String palco_ped) {
        this.palco_ped = palco_ped;
    }

    public String getCamarim_ped() {
        return camarim_ped;
    }

    public void setCamarim_ped(String camarim_ped) {
        this.camarim_ped = camarim_ped;
    }

    public String getSom_ped() {
        return som_ped;
    }

    public void setSom_ped(String som_ped) {
        this.som_ped = som_ped;
    }

    public String getCarregadores_ped() {
        return carregadores_ped;
    }

    public void setCarregadores_ped(String carregadores_ped) {
        this.carregadores_ped = carregadores_ped;
    }

    public String getBagagem_excesso_ped() {
        return bagagem_excesso_ped;
    }

    public void setBagagem_excesso_ped(String bagagem_excesso_ped) {
        this.bagagem_excesso_ped = bagagem_excesso_ped;
    }

    /**
     * cancel_ped is slot 40. It is stored and returned as text, with no effect on any other field
     * in this object.
     */
    public String getCancel_ped() {
        return cancel_ped;
    }

    public void setCancel_ped(String cancel_ped) {
        this.cancel_ped = cancel_ped;
    }

    /**
     * codigo_ven is slot 41, the one non-_ped name inside the first _ped run. Its getter and
     * setter behave like all the others.
     */
    public String getCodigo_ven() {
        return codigo_ven;
    }

    public void setCodigo_ven(String codigo_ven) {
        this.codigo_ven = codigo_ven;
    }

    public String getObservacao_cancel_ped() {
        return observacao_cancel_ped;
    }

    public void setObservacao_cancel_ped(String observacao_cancel_ped) {
        this.observacao_cancel_ped = observacao_cancel_ped;
    }

    /**
     * codigo_eve is slot 43. This object keeps only the string, so nothing here looks up or checks
     * the matching record.
     */
    public String getCodigo_eve() {
        return codigo_eve;
    }

    public void setCodigo_eve(String codigo_eve) {
        this.codigo_eve = codigo_eve;
    }

    public String getNome_eve() {
        return nome_eve;
    }

    public void setNome_eve(String nome_eve) {
        this.nome_eve = nome_eve;
    }

    public String getInicio_eve() {
        return inicio_eve;
    }

    public void setInicio_eve(String inicio_eve) {
        this.inicio_eve = inicio_eve;
    }

    public String getFim_eve() {
        return fim_eve;
    }

    public void setFim_eve(String fim_eve) {
        this.fim_eve = fim_eve;
    }

    public String getObservacao_eve() {
        return observacao_eve;
    }

    public void setObservacao_eve(String observacao_eve) {
        this.observacao_eve = observacao_eve;
    }

    public String getStatus_eve() {
        return status_eve;
    }

    public void setStatus_eve(String status_eve) {
        this.status_eve = status_eve;
    }

    public String getCodigo_tip() {
        return codigo_tip;
    }

    public void setCodigo_tip(String codigo_tip) {
        this.codigo_tip = codigo_tip;
    }

    public String getCodigo_cid() {
        return codigo_cid;
    }

    public void setCodigo_cid(String codigo_cid) {
        this.codigo_cid = codigo_cid;
    }

    public String getCapacidade_eve() {
        return capacidade_eve;
    }

    public void setCapacidade_eve(String capacidade_eve) {
        this.capacidade_eve = capacidade_eve;
    }

    public String getAtivo_eve() {
        return ativo_eve;
    }

    public void setAtivo_eve(String ativo_eve) {
        this.ativo_eve = ativo_eve;
    }

    /**
     * codigo_loc is slot 53. Changing it does not update nome_loc, endereco_loc or any other _loc
     * field, because each is stored on its own.
     */
    public String getCodigo_loc() {
        return codigo_loc;
    }

    public void setCodigo_loc(String codigo_loc) {
        this.codigo_loc = codigo_loc;
    }

    public String getCodigo_con() {
        return codigo_con;
    }

    public void setCodigo_con(String codigo_con) {
        this.codigo_con = codigo_con;
    }

    public String getObs_eve() {
        return obs_eve;
    }

    public void setObs_eve(String obs_eve) {
        this.obs_eve = obs_eve;
    }

    public String getNome_tip() {
        return nome_tip;
    }

    public void setNome_tip(String nome_tip) {
        this.nome_tip = nome_tip;
    }

    public String getLocal_loc() {
        return local_loc;
    }

    public void setLocal_loc(String local_loc) {
        this.local_loc = local_loc;
    }

    public String getCapacidade_loc() {
        return capacidade_loc;
    }

    public void setCapacidade_loc(String capacidade_loc) {
        this.capacidade_loc = capacidade_loc;
    }

    public String getSite_loc() {
        return site_loc;
    }

    public void setSite_loc(String site_loc) {
        this.site_loc = site_loc;
    }

    public String getNome_loc() {
        return nome_loc;
    }

    public void setNome_loc(String nome_loc) {
        this.nome_loc = nome_loc;
    }

    public String getProprietario_loc() {
        return proprietario_loc;
    }

    public void setProprietario_loc(String proprietario_loc) {
        this.proprietario_loc = proprietario_loc;
    }

    public String getAtivo_loc() {
        return ativo_loc;
    }

    public void setAtivo_loc(String ativo_loc) {
        this.ativo_loc = ativo_loc;
    }

    public String getCep_loc() {
        return cep_loc;
    }

    public void setCep_loc(String cep_loc) {
        this.cep_loc = cep_loc;
    }

    public String getEndereco_loc() {
        return endereco_loc;
    }

    public void setEndereco_loc(String endereco_loc) {
        this.endereco_loc = endereco_loc;
    }

    public String getNumero_loc() {
        return numero_loc;
    }

    public void setNumero_loc(String numero_loc) {
        this.numero_loc = numero_loc;
    }

    public String getBairro_loc() {
        return bairro_loc;
    }

    public void setBairro_loc(String bairro_loc) {
        this.bairro_loc = bairro_loc;
    }

    public String getComplemento_loc() {
        return complemento_loc;
    }

    public void setComplemento_loc(String complemento_loc) {
        this.complemento_loc = complemento_loc;
    }

    public String getCasashow_loc() {
        return casashow_loc;
    }

    public void setCasashow_loc(String casashow_loc) {
        this.casashow_loc = casashow_loc;
    }

    public String getFoto_loc() {
        return foto_loc;
    }

    public void setFoto_loc(String foto_loc) {
        this.foto_loc = foto_loc;
    }

    public String getNome_cid() {
        return nome_cid;
    }

    public void setNome_cid(String nome_cid) {
        this.nome_cid = nome_cid;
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

    public String getCodigo_pai() {
        return codigo_pai;
    }

    public void setCodigo_pai(String codigo_pai) {
        this.codigo_pai = codigo_pai;
    }

    public String getNome_pai() {
        return nome_pai;
    }

    public void setNome_pai(String nome_pai) {
        this.nome_pai = nome_pai;
    }

    /**
     * nome_art at slot 75 and codigo_art at slot 76 are independent fields. Setting one leaves the
     * other as it was.
     */
    public String getNome_art() {
        return nome_art;
    }

    public void setNome_art(String nome_art) {
        this.nome_art = nome_art;
    }

    public String getCodigo_art() {
        return codigo_art;
    }

    public void setCodigo_art(String codigo_art) {
        this.codigo_art = codigo_art;
    }

    public String getCodigo_usu() {
        return codigo_usu;
    }

    public void setCodigo_usu(String codigo_usu) {
        this.codigo_usu = codigo_usu;
    }

    public String getNome_contratante() {
        return nome_contratante;
    }

    public void setNome_contratante(String nome_contratante) {
        this.nome_contratante = nome_contratante;
    }

    public String getApelido_contratante() {
        return apelido_contratante;
    }

    public void setApelido_contratante(String apelido_contratante) {
        this.apelido_contratante = apelido_contratante;
    }

    public String getRazao_contratante() {
        return razao_contratante;
    }

    public void setRazao_contratante(String razao_contratante) {
        this.razao_contratante = razao_contratante;
    }

    public String getNome_vendedor() {
        return nome_vendedor;
    }

    public void setNome_vendedor(String nome_vendedor) {
        this.nome_vendedor = nome_vendedor;
    }

    public String getApelido_vendedor() {
        return apelido_vendedor;
    }

    public void setApelido_vendedor(String apelido_vendedor) {
        this.apelido_vendedor = apelido_vendedor;
    }

    public String getRazao_vendedor() {
        return razao_vendedor;
    }

    public void setRazao_vendedor(String razao_vendedor) {
        this.razao_vendedor = razao_vendedor;
    }

    /**
     * diaria_recebida_ped is slot 84. It is a separate value from diaria_ped at slot 10, and
     * neither is derived from the other.
     */
    public String getDiaria_recebida_ped() {
        return diaria_recebida_ped;
    }

    public void setDiaria_recebida_ped(String diaria_recebida_ped) {
        this.diaria_recebida_ped = diaria_recebida_ped;
    }

    public String getDesconto_artista_ped() {
        return desconto_artista_ped;
    }

    public void setDesconto_artista_ped(String desconto_artista_ped) {
        this.desconto_artista_ped = desconto_artista_ped;
    }

    public String getRepasse_pago_ped() {
        return repasse_pago_ped;
    }

    public void setRepasse_pago_ped(String repasse_pago_ped) {
        this.repasse_pago_ped = repasse_pago_ped;
    }

    public String getImposto_retido_ped() {
        return imposto_retido_ped;
    }

    public void setImposto_retido_ped(String imposto_retido_ped) {
        this.imposto_retido_ped = imposto_retido_ped;
    }

    public String getImposto_sobre_evento_ped() {
        return imposto_sobre_evento_ped;
    }

    public void setImposto_sobre_evento_ped(String imposto_sobre_evento_ped) {
        this.imposto_sobre_evento_ped = imposto_sobre_evento_ped;
    }

    /**
     * total_bruto_ped is slot 90. It is stored as given and is not computed from the other amounts
     * held in this object.
     */
    public String getTotal_bruto_ped() {
        return total_bruto_ped;
    }

    public void setTotal_bruto_ped(String total_bruto_ped) {
        this.total_bruto_ped = total_bruto_ped;
    }

    public String getZerarestante_ped() {
        return zerarestante_ped;
    }

    public void setZerarestante_ped(String zerarestante_ped) {
        this.zerarestante_ped = zerarestante_ped;
    }

    public String getRecebido_estrada_ped() {
        return recebido_estrada_ped;
    }

    public void setRecebido_estrada_ped(String recebido_estrada_ped) {
        this.recebido_estrada_ped = recebido_estrada_ped;
    }

    public String getContrato_envio_ped() {
        return contrato_envio_ped;
    }

    public void setContrato_envio_ped(String contrato_envio_ped) {
        this.contrato_envio_ped = contrato_envio_ped;
    }

    public String getContrato_caminho_envio_ped() {
        return contrato_caminho_envio_ped;
    }

    public void setContrato_caminho_envio_ped(String contrato_caminho_envio_ped) {
        this.contrato_caminho_envio_ped = contrato_caminho_envio_ped;
    }

    public String getContrato_retorno_ped() {
        return contrato_retorno_ped;
    }

    public void setContrato_retorno_ped(String contrato_retorno_ped) {
        this.contrato_retorno_ped = contrato_retorno_ped;
    }

    public String getContrato_caminho_retorno_ped() {
        return contrato_caminho_retorno_ped;
    }

    public void setContrato_caminho_retorno_ped(String contrato_caminho_retorno_ped) {
        this.contrato_caminho_retorno_ped = contrato_caminho_retorno_ped;
    }

    public String getPublico_total_ped() {
        return publico_total_ped;
    }

    public void setPublico_total_ped(String publico_total_ped) {
        this.publico_total_ped = publico_total_ped;
    }

    public String getPublico_pag_ped() {
        return publico_pag_ped;
    }

    public void setPublico_pag_ped(String publico_pag_ped) {
        this.publico_pag_ped = publico_pag_ped;
    }

    public String getDesconto_bruto_ped() {
        return desconto_bruto_ped;
    }

    public void setDesconto_bruto_ped(String desconto_bruto_ped) {
        this.desconto_bruto_ped = desconto_bruto_ped;
    }

    /**
     * obs_desc_bruto_ped is slot 99 and pairs by name only with desconto_bruto_ped at slot 98. The
     * class keeps no link between the two.
     */
    public String getObs_desc_bruto_ped() {
        return obs_desc_bruto_ped;
    }

    public void setObs_desc_bruto_ped(String obs_desc_bruto_ped) {
        this.obs_desc_bruto_ped = obs_desc_bruto_ped;
    }

    public String getTrans_recebido_ped() {
        return trans_recebido_ped;
    }

    public void setTrans_recebido_ped(String trans_recebido_ped) {
        this.trans_recebido_ped = trans_recebido_ped;
    }

    public String getHospedagem_recebida_ped() {
        return hospedagem_recebida_ped;
    }

    public void setHospedagem_recebida_ped(String hospedagem_recebida_ped) {
        this.hospedagem_recebida_ped = hospedagem_recebida_ped;
    }

    public String getComissao_paga_ped() {
        return comissao_paga_ped;
    }

    public void setComissao_paga_ped(String comissao_paga_ped) {
        this.comissao_paga_ped = comissao_paga_ped;
    }

    public String getComissao_paga_tipo_ped() {
        return comissao_paga_tipo_ped;
    }

    public void setComissao_paga_tipo_ped(String comissao_paga_tipo_ped) {
        this.comissao_paga_tipo_ped = comissao_paga_tipo_ped;
    }

    public String getObs_desc_artista_ped() {
        return obs_desc_artista_ped;
    }

    public void setObs_desc_artista_ped(String obs_desc_artista_ped) {
        this.obs_desc_artista_ped = obs_desc_artista_ped;
    }

    /**
     * datashow_ped is slot 105. It is kept apart from data_show at slot 2, and both are written
     * and read on their own.
     */
    public String getDatashow_ped() {
        return datashow_ped;
    }

    public void setDatashow_ped(String datashow_ped) {
        this.datashow_ped = datashow_ped;
    }

    /**
     * nota_caminho_cont is the final field, slot 106. Its write is the last call in writeToParcel,
     * and its read is the last statement in the constructor.
     */
    public String getNota_caminho_cont() {
        return nota_caminho_cont;
    }

    public void setNota_caminho_cont(String nota_caminho_cont) {
        this.nota_caminho_cont = nota_caminho_cont;
    }

    /**
     * Returns 0 because no field holds a file descriptor. Every field is a String, so the
     * CONTENTS_FILE_DESCRIPTOR bit never applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Appends every field to dest with writeString in a fixed order, and that order is the format
     * the Parcel constructor reads back. Any insertion, removal or swap must be made at the same
     * position in both places. flags is not consulted, so the output is the same whatever flags
     * are passed. Null fields are written as null and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This first write pairs with the first read, in_.readString() assigned to codigo_ped.
        // Values are appended after whatever dest already holds.
        dest.writeString(codigo_ped);
        dest.writeString(data_show);
        dest.writeString(hora);
        dest.writeString(data_pedido);
        dest.writeString(limite_ped);
        dest.writeString(status_cache_portaria_ped);
        dest.writeString(cache_ped);
        dest.writeString(portaria_percentual_ped);
        dest.writeString(portaria_garantia_ped);
        dest.writeString(diaria_ped);
        dest.writeString(hospedagem_ped);
        dest.writeString(trans_onibus_ped);
        dest.writeString(trans_aereo_ped);
        dest.writeString(trans_aereo_bagagem_ped);
        dest.writeString(trans_local_ped);
        dest.writeString(status_comissao_ped);
        dest.writeString(comissao_percentual_ped);
        dest.writeString(comissao_dinheiro_ped);
        dest.writeString(desconto_ped);
        dest.writeString(acrescimo_ped);
        dest.writeString(observacao_ped);
        dest.writeString(imposto_total_ped);
        dest.writeString(imposto_percentual_ped);
        dest.writeString(imposto_colocado_ped);
        dest.writeString(repasse_ped);
        dest.writeString(obs_repasse_ped);
        dest.writeString(fechado_ped);
        dest.writeString(reserva_ped);
        dest.writeString(equipe_ped);
        dest.writeString(aereas_ped);
        dest.writeString(vans_ped);
        dest.writeString(carros_ped);
        dest.writeString(contrato_status_ped);
        dest.writeString(ativo_ped);
        dest.writeString(palco_ped);
        dest.writeString(camarim_ped);
        dest.writeString(som_ped);
        dest.writeString(carregadores_ped);
        dest.writeString(bagagem_excesso_ped);
        dest.writeString(cancel_ped);
        // codigo_ven is the 41st value written. It must stay between cancel_ped and
        // observacao_cancel_ped to match the read at the same position.
        dest.writeString(codigo_ven);
        dest.writeString(observacao_cancel_ped);
        // codigo_eve is the 43rd value. The _eve, _tip, _loc, _cid, _est and _pai writes that
        // follow mirror the constructor's reads one for one.
        dest.writeString(codigo_eve);
        dest.writeString(nome_eve);
        dest.writeString(inicio_eve);
        dest.writeString(fim_eve);
        dest.writeString(observacao_eve);
        dest.writeString(status_eve);
        dest.writeString(codigo_tip);
        dest.writeString(codigo_cid);
        dest.writeString(capacidade_eve);
        dest.writeString(ativo_eve);
        dest.writeString(codigo_loc);
        dest.writeString(codigo_con);
        dest.writeString(obs_eve);
        dest.writeString(nome_tip);
        dest.writeString(local_loc);
        dest.writeString(capacidade_loc);
        dest.writeString(site_loc);
        dest.writeString(nome_loc);
        dest.writeString(proprietario_loc);
        dest.writeString(ativo_loc);
        dest.writeString(cep_loc);
        dest.writeString(endereco_loc);
        dest.writeString(numero_loc);
        dest.writeString(bairro_loc);
        dest.writeString(complemento_loc);
        dest.writeString(casashow_loc);
        dest.writeString(foto_loc);
        dest.writeString(nome_cid);
        dest.writeString(codigo_est);
        dest.writeString(uf_est);
        dest.writeString(codigo_pai);
        dest.writeString(nome_pai);
        dest.writeString(nome_art);
        dest.writeString(codigo_art);
        dest.writeString(codigo_usu);
        dest.writeString(nome_contratante);
        dest.writeString(apelido_contratante);
        dest.writeString(razao_contratante);
        dest.writeString(nome_vendedor);
        dest.writeString(apelido_vendedor);
        dest.writeString(razao_vendedor);
        // diaria_recebida_ped is the 84th value. The trailing _ped writes run from here to the
        // end, in the same order as their reads.
        dest.writeString(diaria_recebida_ped);
        dest.writeString(desconto_artista_ped);
        dest.writeString(repasse_pago_ped);
        dest.writeString(imposto_retido_ped);
        dest.writeString(imposto_sobre_evento_ped);
        dest.writeString(total_bruto_ped);
        dest.writeString(zerarestante_ped);
        dest.writeString(recebido_estrada_ped);
        dest.writeString(contrato_envio_ped);
        dest.writeString(contrato_caminho_envio_ped);
        dest.writeString(contrato_retorno_ped);
        dest.writeString(contrato_caminho_retorno_ped);
        dest.writeString(publico_total_ped);
        dest.writeString(publico_pag_ped);
        dest.writeString(desconto_bruto_ped);
        dest.writeString(obs_desc_bruto_ped);
        dest.writeString(trans_recebido_ped);
        dest.writeString(hospedagem_recebida_ped);
        dest.writeString(comissao_paga_ped);
        dest.writeString(comissao_paga_tipo_ped);
        dest.writeString(obs_desc_artista_ped);
        dest.writeString(datashow_ped);
        // This 106th and last write pairs with the last read, nota_caminho_cont. A new field goes
        // after this line and after that read to keep all earlier slots unchanged.
        dest.writeString(nota_caminho_cont);
    }

    /**
     * Android finds this field by the name CREATOR when it unparcels a Pedido. It must keep that
     * name and stay public static final, or reading a Pedido back fails.
     */
    public static final Creator<Pedido> CREATOR = new Creator<Pedido>() {
        // Passes the Parcel straight to the protected constructor, which this anonymous class can
        // call because it is nested in Pedido. All reading happens in that constructor.
        @Override
        public Pedido createFromParcel(Parcel in) {
            return new Pedido(in);
        }

        // Returns an array of the requested length with every slot null. Nothing is read from a
        // parcel here, and the slots stay null until filled by whoever asked for the array.
        @Override
        public Pedido[] newArray(int size) {
            return new Pedido[size];
        }
    };

}
