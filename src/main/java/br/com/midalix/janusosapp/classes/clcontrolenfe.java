/*
 * Holds per-Filial settings as public String fields with no behaviour; counters such as UltimaNFCe
 * and UltimaNFe are text too, so any increment must parse them outside this class.
 */
package br.com.midalix.janusosapp.classes;

public class clcontrolenfe {

    public String Filial;
    public String Certificado;
    public String CertSalvo;
    public String LogoSalvo;
    public String IdToken;
    public String CSC;
    public String SerieNFCe;
    public String SerieNFe;
    public String IESubst;
    public String UltimaNFCe;
    public String UltimaNFe;
    public String Senha;
    public String CertSenha;
    public String CRT;
    public String NFCeModo;
    public String NFeModo;

}
