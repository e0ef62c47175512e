/*
 * Records one checklist answer, giving the Item, Os, Resposta, Funcionario and DataHora, as plain
 * strings.
 */
package br.com.midalix.janusosapp.classes;

public class clos_checklist {
    public String Id;
    public String Os;
    public String Item;
    public String Resposta;
    public String Funcionario;
    public String DataHora;
}
