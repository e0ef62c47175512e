/*
 * Describes one checklist item template by Id, Descricao and Tipo, kept as text.
 */
package br.com.midalix.janusosapp.classes;

public class clos_checklist_montagem {
    public String Id;
    public String Descricao;
    public String Tipo;
}
