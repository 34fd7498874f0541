/*
 * Declares the Retrofit interface through which the app talks to its HTTP backend: each method
 * maps to one POST path and returns an unsent Call whose response body is turned into the declared
 * response class. Most methods send form-urlencoded fields. getSalvarSobreEvento and
 * getUploadComprovante send multipart bodies that can carry file parts, and getPaises sends no
 * fields at all. Retrofit builds the implementation at runtime from the annotations, so the server
 * receives the annotation names, not the Java parameter names. The methods share no state, and
 * each returned Call must be executed or enqueued before anything goes over the network.
 */
package com.ralronex.controlshow;

import com.ralronex.controlshow.AdicionarClasses.CidadesResponse;
import com.ralronex.controlshow.AdicionarClasses.ContratantesResponse;
import com.ralronex.controlshow.AdicionarClasses.EstadosResponse;
import com.ralronex.controlshow.AdicionarClasses.EventosResponse;
import com.ralronex.controlshow.AdicionarClasses.InserirAgendaResponse;
import com.ralronex.controlshow.AdicionarClasses.InserirCompromissoResponse;
import com.ralronex.controlshow.AdicionarClasses.InserirEventoResponse;
import com.ralronex.controlshow.AdicionarClasses.InserirLocalResponse;
import com.ralronex.controlshow.AdicionarClasses.LocaisResponse;
import com.ralronex.controlshow.AdicionarClasses.PaisesResponse;
import com.ralronex.controlshow.AdicionarClasses.TipoEventoResponse;
import com.ralronex.controlshow.AlterarClasses.AlterarAgendaResponse;
import com.ralronex.controlshow.AlterarClasses.AlterarCompromissoResponse;
import com.ralronex.controlshow.AlterarEventos.DadosCompromissoResponse;
import com.ralronex.controlshow.AlterarEventos.DadosEventoResponse;
import com.ralronex.controlshow.DetalhesClasses.DetalhesCompromissoResponse;
import com.ralronex.controlshow.DetalhesClasses.DetalhesResponse;
import com.ralronex.controlshow.Eventos.ArtistaTodosResponse;
import com.ralronex.controlshow.Eventos.TodosEventosResponse;
import com.ralronex.controlshow.ExcluirClasses.ExcluirAgendaResponse;
import com.ralronex.controlshow.ExcluirClasses.ExcluirCompromissoResponse;
import com.ralronex.controlshow.FinancasClasses.CategoriasResponse;
import com.ralronex.controlshow.FinancasClasses.RemoverResponse;
import com.ralronex.controlshow.FinancasClasses.SubcategoriasResponse;
import com.ralronex.controlshow.FinancasClasses.UploadComprovantesResponse;
import com.ralronex.controlshow.Login.EsqueceuSenhaResponse;
import com.ralronex.controlshow.Login.LoginResponse;
import com.ralronex.controlshow.Menu.AlterarSenhaResponse;
import com.ralronex.controlshow.Perfil.DadosUsuarioResponse;
import com.ralronex.controlshow.Perfil.SalvarPerfilResponse;
import com.ralronex.controlshow.SobreEventosClasses.SalvarSobreEventoResponse;
import com.ralronex.controlshow.SobreEventosClasses.SobreEventoResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit.create turns this interface into a proxy, so calling a method below only builds a Call.
 * Nothing is sent until execute or enqueue runs on it. A Call can be run once, so clone it to send
 * the same request again. None of the paths starts with a slash, so each one is appended after the
 * last slash of the base URL the Retrofit instance was built with.
 */
public interface RetrofitService {

    /**
     * Sends usuario, cliente and evento as form pairs in that order, for example
     * usuario=7&cliente=2&evento=15. A null argument drops its pair from the body instead of
     * sending an empty value, so the server sees that field as missing.
     */
    @FormUrlEncoded
    @POST("agenda_inativar")
    Call<ExcluirAgendaResponse> getExcluirAgenda(@Field("usuario") String usuario,
                                                @Field("cliente") String cliente,
                                                @Field("evento") String evento);

    /**
     * Fields are encoded in parameter order, and the entries of pagamentos follow obs_pedido.
     * The map must not be null, and neither may any of its keys or values, or Retrofit throws
     * IllegalArgumentException while building the request. A map key that repeats one of the named
     * fields, for example "cache", is sent as a second pair with the same name. The server then
     * decides which one wins.
     */
    @FormUrlEncoded
    @POST("agenda_inserir")
    Call<InserirAgendaResponse> getInserirAgenda(@Field("anual_evento") String anual_evento,
                                                 @Field("reserva") String reserva,
                                                 @Field("evento") String evento,
                                                 @Field("cidade") String cidade,
                                                 @Field("tipo_evento") String tipo_evento,
                                                 @Field("local_evento") String local_evento,
                                                 @Field("nome_evento") String nome_evento,
                                                 @Field("cliente") String cliente,
                                                 @Field("status_comissao") String status_comissao,
                                                 @Field("comissao_valor") String comissao_valor,
                                                 @Field("comissao_dinheiro") String comissao_dinheiro,
                                                 @Field("imposto_colocado") String imposto_colocado,
                                                 @Field("usuario") String usuario,
                                                 @Field("datashow") String datashow,
                                                 @Field("hora") String hora,
                                                 @Field("status_cache_portaria") String status_cache_portaria,
                                                 @Field("cache") String cache,
                                                 @Field("portaria_percentual") String portaria_percentual,
                                                 @Field("portaria_garantia") String portaria_garantia,
                                                 @Field("diaria") String diaria,
                                                 @Field("hospedagem") String hospedagem,
                                                 @Field("trans_onibus") String trans_onibus,
                                                 @Field("trans_aereo") String trans_aereo,
                                                 @Field("trans_aereo_bagagem") String trans_aereo_bagagem,
                                                 @Field("trans_local") String trans_local,
                                                 @Field("comissao_percentual") String comissao_percentual,
                                                 @Field("desconto") String desconto,
                                                 @Field("acrescimo") String acrescimo,
                                                 @Field("observacao") String observacao,
                                                 @Field("imposto_total") String imposto_total,
                                                 @Field("imposto_percentual") String imposto_percentual,
                                                 @Field("repasse") String repasse,
                                                 @Field("obs_repasse") String obs_repasse,
                                                 @Field("contratante") String contratante,
                                                 @Field("vendedor") String vendedor,
                                                 @Field("artista") String artista,
                                                 @Field("equipe") String equipe,
                                                 @Field("aereas") String aereas,
                                                 @Field("vans") String vans,
                                                 @Field("carros") String carros,
                                                 @Field("palco") String palco,
                                                 @Field("camarim") String camarim,
                                                 @Field("som") String som,
                                                 @Field("carregadores") String carregadores,
                                                 @Field("bagagem_excesso") String bagagem_excesso,
                                                 @Field("obs_pedido") String obs_pedido,
                                                 @FieldMap Map<String, String> pagamentos);

    /**
     * Sends fourteen form fields in parameter order, all as Strings, so dates, times and ids reach
     * the server in whatever text format the caller builds. Null arguments are left out of the
     * body. getAlterarCompromisso takes these same fourteen fields in the same order and differs
     * only by a trailing codigo.
     */
    @FormUrlEncoded
    @POST("compromisso_inserir")
    Call<InserirCompromissoResponse> getInserirCompromisso(@Field("usuario") String usuario,
                                                           @Field("cliente") String cliente,
                                                           @Field("duracao") String duracao,
                                                           @Field("data_compromisso") String data_compromisso,
                                                           @Field("data_inicio") String data_inicio,
                                                           @Field("data_fim") String data_fim,
                                                           @Field("hora_inicio") String hora_inicio,
                                                           @Field("hora_fim") String hora_fim,
                                                           @Field("descricao") String descricao,
                                                           @Field("observacao_compromisso") String observacao_compromisso,
                                                           @Field("contratante") String contratante,
                                                           @Field("artista") String artista,
                                                           @Field("cidade") String cidade,
                                                           @Field("tipo") String tipo);

    /**
     * Posts usuario and evento to agenda_dados. getRecuperaDadosCompromisso below sends the same
     * two fields to compromisso_dados, so the two differ only in path and response class.
     */
    @FormUrlEncoded
    @POST("agenda_dados")
    Call<DadosEventoResponse> getRecuperaDadosEvento(@Field("usuario") String usuario,
                                                     @Field("evento") String evento);

    /**
     * Uses the same form shape as getRecuperaDadosEvento, usuario then evento. Both parameters are
     * String, so swapping the two Java arguments still compiles but sends each value under the
     * other field name.
     */
    @FormUrlEncoded
    @POST("compromisso_dados")
    Call<DadosCompromissoResponse> getRecuperaDadosCompromisso(@Field("usuario") String usuario,
                                                               @Field("evento") String evento);

    /**
     * Has the same first 46 fields as getInserirAgenda, followed by codigo, cancelado and
     * obs_cancelamento. Because pagamentos sits before codigo, its entries are encoded between
     * obs_pedido and codigo. The null rules for the map are the same as in getInserirAgenda.
     */
    @FormUrlEncoded
    @POST("agenda_alterar")
    Call<AlterarAgendaResponse> getAlterarAgenda(@Field("anual_evento") String anual_evento,
                                                 @Field("reserva") String reserva,
                                                 @Field("evento") String evento,
                                                 @Field("cidade") String cidade,
                                                 @Field("tipo_evento") String tipo_evento,
                                                 @Field("local_evento") String local_evento,
                                                 @Field("nome_evento") String nome_evento,
                                                 @Field("cliente") String cliente,
                                                 @Field("status_comissao") String status_comissao,
                                                 @Field("comissao_valor") String comissao_valor,
                                                 @Field("comissao_dinheiro") String comissao_dinheiro,
                                                 @Field("imposto_colocado") String imposto_colocado,
                                                 @Field("usuario") String usuario,
                                                 @Field("datashow") String datashow,
                                                 @Field("hora") String hora,
                                                 @Field("status_cache_portaria") String status_cache_portaria,
                                                 @Field("cache") String cache,
                                                 @Field("portaria_percentual") String portaria_percentual,
                                                 @Field("portaria_garantia") String portaria_garantia,
                                                 @Field("diaria") String diaria,
                                                 @Field("hospedagem") String hospedagem,
                                                 @Field("trans_onibus") String trans_onibus,
                                                 @Field("trans_aereo") String trans_aereo,
                                                 @Field("trans_aereo_bagagem") String trans_aereo_bagagem,
                                                 @Field("trans_local") String trans_local,
                                                 @Field("comissao_percentual") String comissao_percentual,
                                                 @Field("desconto") String desconto,
                                                 @Field("acrescimo") String acrescimo,
                                                 @Field("observacao") String observacao,
                                                 @Field("imposto_total") String imposto_total,
                                                 @Field("imposto_percentual") String imposto_percentual,
                                                 @Field("repasse") String repasse,
                                                 @Field("obs_repasse") String obs_repasse,
                                                 @Field("contratante") String contratante,
                                                 @Field("vendedor") String vendedor,
                                                 @Field("artista") String artista,
                                                 @Field("equipe") String equipe,
                                                 @Field("aereas") String aereas,
                                                 @Field("vans") String vans,
                                                 @Field("carros") String carros,
                                                 @Field("palco") String palco,
                                                 @Field("camarim") String camarim,
                                                 @Field("som") String som,
                                                 @Field("carregadores") String carregadores,
                                                 @Field("bagagem_excesso") String bagagem_excesso,
                                                 @Field("obs_pedido") String obs_pedido,
                                                 @FieldMap Map<String, String> pagamentos,
                                                 @Field("codigo") String codigo,
                                                 @Field("cancelado") String cancelado,
                                                 @Field("obs_cancelamento") String obs_cancelamento);

    /**
     * Sends the same fourteen fields as getInserirCompromisso, in the same order, and then codigo
     * last. If codigo is null it is omitted, and the body then matches an insert request field for
     * field, with only the path compromisso_alterar telling them apart.
     */
    @FormUrlEncoded
    @POST("compromisso_alterar")
    Call<AlterarCompromissoResponse> getAlterarCompromisso(@Field("usuario") String usuario,
                                                           @Field("cliente") String cliente,
                                                           @Field("duracao") String duracao,
                                                           @Field("data_compromisso") String data_compromisso,
                                                           @Field("data_inicio") String data_inicio,
                                                           @Field("data_fim") String data_fim,
                                                           @Field("hora_inicio") String hora_inicio,
                                                           @Field("hora_fim") String hora_fim,
                                                           @Field("descricao") String descricao,
                                                           @Field("observacao_compromisso") String observacao_compromisso,
                                                           @Field("contratante") String contratante,
                                                           @Field("artista") String artista,
                                                           @Field("cidade") String cidade,
                                                           @Field("tipo") String tipo,
                                                           @Field("codigo") String codigo);

    /**
     * Posts cidade and cliente to select_eventos. getLocais below sends the identical pair to
     * select_locais, so the same two values can fill both lookups.
     */
    @FormUrlEncoded
    @POST("select_eventos")
    Call<EventosResponse> getEventos(@Field("cidade") String cidade,
                                     @Field("cliente") String cliente);

    @FormUrlEncoded
    @POST("select_locais")
    Call<LocaisResponse> getLocais(@Field("cidade") String cidade,
                                   @Field("cliente") String cliente);

    /**
     * Sends the single field estado, so the body is just estado followed by the encoded value. A
     * null argument produces an empty body.
     */
    @FormUrlEncoded
    @POST("select_cidades")
    Call<CidadesResponse> getCidades(@Field("estado") String estado);

    /**
     * Sends the single field pais. Retrofit form-encodes the value because encoded is left false,
     * so callers pass raw text. Text that is already percent-escaped would be escaped a second
     * time.
     */
    @FormUrlEncoded
    @POST("select_estados")
    Call<EstadosResponse> getEstados(@Field("pais") String pais);

    @POST("select_paises")
    Call<PaisesResponse> getPaises();

    /**
     * Sends anual as text. The parameter is a String rather than a boolean, so the exact
     * representation the server receives is whatever the caller passes.
     */
    @FormUrlEncoded
    @POST("select_tipos_eventos")
    Call<TipoEventoResponse> getTipoEventos(@Field("anual") String anual);

    @FormUrlEncoded
    @POST("agenda_lista_todos")
    Call<TodosEventosResponse> getTodosEventosArtistas(@Field("mes") String mes,
                                                @Field("ano") String ano,
                                                @Field("usuario") String usuario,
                                                @Field("busca") String busca);

    /**
     * The field order is mes, ano, artista, usuario, busca. All five are Strings, so positional
     * mix-ups with getTodosEventosArtistas, whose third argument is usuario, compile without error
     * but send values under the wrong names.
     */
    @FormUrlEncoded
    @POST("agenda_lista_artista")
    Call<TodosEventosResponse> getTodosEventos(@Field("mes") String mes,
                                                       @Field("ano") String ano,
                                                       @Field("artista") String artista,
                                                       @Field("usuario") String usuario,
                                                       @Field("busca") String busca);

    /**
     * Sends only usuario to artista_lista_todos. No mes, ano or busca is sent, so this request
     * carries no period or search filter.
     */
    @FormUrlEncoded
    @POST("artista_lista_todos")
    Call<ArtistaTodosResponse> getArtistas(@Field("usuario") String usuario);

    /**
     * Posts to calendario_dados, the same path as getDadosEventoCompromisso, and adds mes, ano and
     * artista after tipo. Which response class the body is converted into depends only on which of
     * the two methods the caller picks, not on anything in the request. The choice therefore has
     * to match the body the server returns for the given tipo.
     */
    @FormUrlEncoded
    @POST("calendario_dados")
    Call<DetalhesResponse> getDadosEvento(@Field("evento") String evento,
                                          @Field("usuario") String usuario,
                                          @Field("tipo") String tipo,
                                          @Field("mes") String mes,
                                          @Field("ano") String ano,
                                          @Field("artista") String artista);

    /**
     * Sends only evento, usuario and tipo to calendario_dados. If the returned body does not fit
     * DetalhesCompromissoResponse, the configured converter decides whether the call fails or
     * unmatched fields keep their defaults.
     */
    @FormUrlEncoded
    @POST("calendario_dados")
    Call<DetalhesCompromissoResponse> getDadosEventoCompromisso(@Field("evento") String evento,
                                          @Field("usuario") String usuario,
                                          @Field("tipo") String tipo);

    /**
     * Uses the same three fields in the same order as getExcluirAgenda (usuario, cliente, evento),
     * posted to compromisso_inativar instead of agenda_inativar.
     */
    @FormUrlEncoded
    @POST("compromisso_inativar")
    Call<ExcluirCompromissoResponse> getExcluirCompromisso(@Field("usuario") String usuario,
                                                           @Field("cliente") String cliente,
                                                           @Field("evento") String evento);

    /**
     * Sends email and senha as ordinary form fields in the request body. No hashing or
     * transformation happens on this side, so the password is protected in transit only as far as
     * the base URL's scheme provides.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> getDadosLogin(@Field("email") String email,
                                      @Field("senha") String senha);

    /**
     * Sends only email. It needs no value returned by the login call, so it can be made before any
     * usuario is known.
     */
    @FormUrlEncoded
    @POST("login_recuperar_senha")
    Call<EsqueceuSenhaResponse> getEsqueceuSenha(@Field("email") String email);

    /**
     * Sends only usuario. getSalvarPerfil below posts usuario, nome and email to a different path,
     * so reading and saving the profile are separate round trips.
     */
    @FormUrlEncoded
    @POST("usuario_dados")
    Call<DadosUsuarioResponse> getDadosUsuario(@Field("usuario") String usuario);

    /**
     * Sends usuario, nome and email. A null nome or email omits that field from the body rather
     * than sending an empty value, and how the server treats a missing field is decided there.
     */
    @FormUrlEncoded
    @POST("usuario_alterar_dados")
    Call<SalvarPerfilResponse> getSalvarPerfil(@Field("usuario") String usuario,
                                               @Field("nome") String nome,
                                               @Field("email") String email);

    /**
     * Sends senha_atual, senha and confirmar in one request. Nothing here compares senha with
     * confirmar, so both values reach the server exactly as given.
     */
    @FormUrlEncoded
    @POST("usuario_alterar_senha")
    Call<AlterarSenhaResponse> getAlterarSenha(@Field("usuario") String usuario,
                                               @Field("senha_atual") String senha_atual,
                                               @Field("senha") String senha,
                                               @Field("confirmar") String confirmar);

    /**
     * The end-date field here is named data_final, while the compromisso methods use data_fim. The
     * server receives whichever name is annotated, so field lists copied between methods must keep
     * each method's own names.
     */
    @FormUrlEncoded
    @POST("evento_inserir")
    Call<InserirEventoResponse> getInserirEvento(@Field("cliente") String cliente,
                                                 @Field("tipo") String tipo,
                                                 @Field("nome") String nome,
                                                 @Field("cidade") String cidade,
                                                 @Field("data_inicio") String data_inicio,
                                                 @Field("data_final") String data_final);

    /**
     * capacidade is a String, so the number travels as text exactly as the caller formats it; for
     * example, 500 is sent as capacidade=500.
     */
    @FormUrlEncoded
    @POST("local_inserir")
    Call<InserirLocalResponse> getInserirLocal(@Field("nome") String nome,
                                               @Field("capacidade") String capacidade,
                                               @Field("cidade") String cidade,
                                               @Field("cliente") String cliente);

    /**
     * Sends the search text as termo, together with cliente. Each search needs a fresh Call
     * because a Call that was already sent cannot be sent again, and cancelling an earlier search
     * that is still in flight is left to the caller.
     */
    @FormUrlEncoded
    @POST("filtro_contratantes")
    Call<ContratantesResponse> getContratantes(@Field("termo") String termo,
                                                @Field("cliente") String cliente);

    /**
     * Sends usuario, evento, mes, ano and artista to agenda_dados_sobre_evento.
     * getSalvarSobreEvento below writes to a different path and uses multipart, so the read and
     * the save use different request formats.
     */
    @FormUrlEncoded
    @POST("agenda_dados_sobre_evento")
    Call<SobreEventoResponse> getAgendaSobreEvento(@Field("usuario") String usuario,
                                                     @Field("evento") String evento,
                                                     @Field("mes") String mes,
                                                     @Field("ano") String ano,
                                                     @Field("artista") String artista);

    /**
     * Parts are written in parameter order: usuario, evento, one part per pagamentos entry named
     * by its key, each comprovantes part, then repasse through tipo_comissao_paga. Each pagamentos
     * String becomes a part body through the configured converter, so its bytes depend on that
     * converter. A null pagamentos map, or a null key or value in it, throws
     * IllegalArgumentException while the request is built. A null RequestBody, a null comprovantes
     * array or a null element in it is skipped, so sending no files is a valid call.
     */
    @Multipart
    @POST("agenda_alterar_sobre_evento")
    Call<SalvarSobreEventoResponse> getSalvarSobreEvento(@Part("usuario") RequestBody usuario,
                                                         @Part("evento") RequestBody evento,
                                                         @PartMap Map<String, String> pagamentos,
                                                         @Part MultipartBody.Part [] comprovantes,
                                                         @Part("repasse") RequestBody repasse,
                                                         @Part("imposto_nfe") RequestBody imposto_nfe,
                                                         @Part("imposto_retido") RequestBody imposto_retido,
                                                         @Part("fechado") RequestBody fechado,
                                                         @Part("publico_total") RequestBody publico_total,
                                                         @Part("publico_pagante") RequestBody publico_pagante,
                                                         @Part("total_bilheteria") RequestBody total_bilheteria,
                                                         @Part("desconto_evento") RequestBody desconto_evento,
                                                         @Part("recebido_estrada") RequestBody recebido_estrada,
                                                         @Part("diaria_alimentacao") RequestBody diaria_alimentacao,
                                                         @Part("transporte") RequestBody transporte,
                                                         @Part("hospedagem") RequestBody hospedagem,
                                                         @Part("comissao") RequestBody comissao,
                                                         @Part("desconto_artista") RequestBody desconto_artista,
                                                         @Part("obs_desconto_evento") RequestBody obs_desconto_evento,
                                                         @Part("obs_desconto_artista") RequestBody obs_desconto_artista,
                                                         @Part("tipo_comissao_paga") RequestBody tipo_comissao_paga);

    /**
     * Uploads receipts for one despesa. Each element of comprovantes carries its own part
     * name and filename, and mensagem is written after the files.
     */
    @Multipart
    @POST("despesas/uploadComprovante")
    Call<UploadComprovantesResponse> getUploadComprovante(@Part("usuario") RequestBody usuario,
                                                          @Part("despesa") RequestBody despesa,
                                                          @Part MultipartBody.Part [] comprovantes,
                                                          @Part("mensagem") RequestBody mensagem);

    /**
     * Sends cliente, mes, ano and artista. getSubcategorias takes the same four fields in the same
     * order and appends categoria, so both can be called with the same period and artista.
     */
    @FormUrlEncoded
    @POST("despesas/categorias")
    Call<CategoriasResponse> getCategorias(@Field("cliente") String cliente,
                                           @Field("mes") String mes,
                                           @Field("ano") String ano,
                                           @Field("artista") String artista);

    /**
     * The field order is cliente, mes, ano, artista, categoria. A null categoria leaves that field
     * out, and the body then matches a getCategorias request field for field, sent to a different
     * path.
     */
    @FormUrlEncoded
    @POST("despesas/subcategorias")
    Call<SubcategoriasResponse> getSubcategorias(@Field("cliente") String cliente,
                                           @Field("mes") String mes,
                                           @Field("ano") String ano,
                                           @Field("artista") String artista,
                                           @Field("categoria") String categoria);

    /**
     * Posts comprovante, tipo and despesa as form fields to despesas/alterar and parses a
     * RemoverResponse. getUploadComprovante sends despesa as a multipart part instead, so the same
     * despesa value is encoded differently in the two requests.
     */
    @FormUrlEncoded
    @POST("despesas/alterar")
    Call<RemoverResponse> getRemoveComprovante(@Field("cliente") String cliente,
                                               @Field("comprovante") String comprovante,
                                               @Field("tipo") String tipo,
                                               @Field("despesa") String despesa);

}
