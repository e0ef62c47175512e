/*
 * Links one Imagem value to an OS by Id, stored as text with no behaviour.
 */
package br.com.midalix.janusosapp.classes;

public class clos_imagens {
    public String Id;
    public String OS;
    public String Imagem;
}
