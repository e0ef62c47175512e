/*
 * Runs a command through pub.APILer, parses the reply as a JSON array of row objects, and hands
 * out one row at a time through typed getters. The constructor sets ok, vazio and erro once. After
 * that, each getter reads field Campo from the row chosen by Prx and overwrites ok with whether
 * that read worked. Values are read as strings and parsed per type. A failed read returns a
 * default (empty string, 0, null or false) instead of throwing, so ok must be checked after every
 * getter.
 */
package br.com.midalix.janusosapp;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class Sql {

    private String erro;
    private Boolean vazio;
    private Boolean ok;
    private JSONArray jarray;
    private int index = 0;

    public Sql(String comando){
        try {
            erro = "";
            vazio = false;
            ok = false;

            String resposta =  pub.APILer(pub.servidor, comando);

            // An empty reply is sorted by pub.merro: "VAZIO" or "VAZIO!!" means success with no
            // rows, and anything else is kept as the error text. In both cases jarray stays null.
            if (resposta.isEmpty()) {
                if (pub.merro.equals("VAZIO") || pub.merro.equals("VAZIO!!")) {
                    this.vazio = true;
                    this.ok = true;
                } else {
                    this.erro = pub.merro;
                    this.ok = false;
                }
                return;
            }

            this.jarray = new JSONArray(resposta);
            this.ok = true;
            this.vazio = false;
            // A reply of "[]" parses without error but is still flagged as empty.
            if (this.jarray.length()<1) {
                this.vazio = true;
            }
            return;
        }catch(Exception erro) {
            this.erro = erro.getMessage();
            this.ok = false;
        }
    }

    public void Dispose(){
        this.jarray = null;
    }

    /**
     * Picks the row every getter reads. It is not range-checked, so an index past Tam()-1 makes
     * the next getter fail and set ok to false.
     */
    public void Prx(int indice) {
        this.index = indice;
    }

    public int Tam()
    {
        return this.jarray.length();
    }

    public Boolean Vazio(){
        return this.vazio;
    }

    public Boolean OK(){
        return this.ok;
    }

    public String Erro() {
        return this.erro;
    }

    public String Texto(String Campo){
        try {
            // ok is reset to true first so it reflects only this latest read.
            this.ok = true;
            JSONObject line  = this.jarray.getJSONObject(this.index);
            return line.getString(Campo);
        }catch(Exception erro){
            this.ok=false;
        }

        return "";
    }

    /**
     * The field must hold an integer string: "42" gives 42, while "4.2" or a missing field gives 0
     * with ok false.
     */
    public int Inteiro(String Campo){
        try {
            this.ok = true;
            JSONObject line  = this.jarray.getJSONObject(this.index);
            return Integer.parseInt(line.getString(Campo));
        }catch(Exception erro){
            this.ok=false;
        }

        return 0;
    }

    public long Longo(String Campo){
        try {
            this.ok = true;
            JSONObject line  = this.jarray.getJSONObject(this.index);
            return Long.parseLong(line.getString(Campo));
        }catch(Exception erro){
            this.ok=false;
        }

        return 0;
    }

    public double Duplo(String Campo){
        try {
            this.ok = true;
            JSONObject line  = this.jarray.getJSONObject(this.index);
            return Double.parseDouble (line.getString(Campo));
        }catch(Exception erro){
            this.ok=false;
        }
        return 0;
    }

    /**
     * An empty field or "nulo" in any case returns null with ok still true. A failure also returns
     * null but sets ok to false.
     */
    public Date DataHora(String Campo){
        try {
            this.ok = true;
            JSONObject line  = this.jarray.getJSONObject(this.index);
            String dh = line.getString(Campo);
            if ((dh.isEmpty()==true)||dh.toLowerCase().equals("nulo")) {
                return null;
            }
            return pub.TextoData(dh);
        }catch(Exception erro){
            this.ok=false;
        }
        return null;
    }
    /**
     * Any nonzero integer string, such as "2", is true, and "0" is false.
     */
    public Boolean SimNao(String Campo){
        try{
            this.ok = true;
            JSONObject line  = this.jarray.getJSONObject(this.index);
            return (Integer.parseInt(line.getString(Campo))==0)?false:true;
        }catch(Exception erro){
            this.ok=false;
        }
        return false;
    }

}
