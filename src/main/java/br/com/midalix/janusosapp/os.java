/*
 * Mutable record for one OS list row; listaossadapter formats its date and valor.
 */
package br.com.midalix.janusosapp;

import java.util.Date;

public class os {
    public long numero;
    public Date data;
    public String cliente;
    public double valor;
}
