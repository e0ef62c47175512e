/*
 * Mutable equipment record, of which listaequipamentosadapter shows only some fields.
 */
package br.com.midalix.janusosapp;

public class equipamentos {
    public String placa;
    public String chassi;
    public String modelo;
    public String ano;
    public String cor;
    public double kmentrada;
    public double kmsaida;
    public String obs;
    public String defeitos;

    /**
     * Sets every text field to empty and both km readings to zero, so no field starts null.
     */
    public equipamentos() {
        placa = "";
        chassi = "";
        modelo = "";
        cor = "";
        ano = "";
        kmentrada = 0.0d;
        kmsaida = 0.0d;
        obs = "";
        defeitos = "";
    }

}
