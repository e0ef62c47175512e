/*
 * Mutable equipment item record with text details and entry and exit km readings. It has no
 * constructor, so its numbers start at zero and its strings at null.
 */
package br.com.midalix.janusosapp;

public class itemequipamento {
    public long equipamento;
    public String descricao;
    public String placa;
    public String noserie;
    public String modelo;
    public String cor;
    public String ano;
    public String localizacao;
    public double kmentrada;
    public double kmsaida;
    public String acessorios;
    public String problemas;
}
