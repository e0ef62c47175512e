/*
 * Records one work entry on an OS with its start and end DataHora, Servico, Funcionario and Obs;
 * times are strings, so durations need parsing by the caller.
 */
package br.com.midalix.janusosapp.classes;

public class clos_trabalho {
    public String Id;
    public String OS;
    public String DataHoraInicio;
    public String DataHoraFinal;
    public String Servico;
    public String Funcionario;
    public String Obs;
}
