/*
 * Pairs an OS reference with an Assinatura value and its DataHora, all kept as text.
 */
package br.com.midalix.janusosapp.classes;

public class clos_assinatura {
    public String OS;
    public String Assinatura;
    public String DataHora;
}
