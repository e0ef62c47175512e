/*
 * Describes one piece of equipment on an OS, including KmEntrada, KmSaida, Placa and Ano; all
 * values are text, so mileage arithmetic must parse them first.
 */
package br.com.midalix.janusosapp.classes;

public class clos_equips {
    public String Id;
    public String OS;
    public String Equipamento;
    public String Cor;
    public String NoSerie;
    public String Descricao;
    public String Acessorios;
    public String KmEntrada;
    public String KmSaida;
    public String Problemas;
    public String Modelo;
    public String Placa;
    public String Localizacao;
    public String Ano;
    public String UID;
}
