/*
 * Links a CodBarra string to a Produto and Complemento, all as text, with no logic.
 */
package br.com.midalix.janusosapp.classes;

public class clcodbarras {

    public String CodBarra;
    public String Produto;
    public String Complemento;
}
