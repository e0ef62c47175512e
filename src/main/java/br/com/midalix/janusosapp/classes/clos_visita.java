/*
 * Records one visit for an OS: Km readings, arrival and departure at the firm and at the client,
 * work start and end, Tecnico, Obs and Faturada. Times and Km are text, so totals need parsing.
 */
package br.com.midalix.janusosapp.classes;

public class clos_visita {
    public String Id;
    public String OS;
    public String Data;  // Data da visita
    public String KmInicial;
    public String KmFinal;
    public String ChegadaFirma;
    public String SaidaFirma;
    public String ChegadaCliente;
    public String SaidaCliente;
    public String InicioTrabalho;
    public String FinalTrabalho;
    public String Tecnico;
    public String Obs;
    public String Faturada;
}
