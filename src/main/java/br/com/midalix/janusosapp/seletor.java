/*
 * Holds an id and description pair, the element type of pub.lselecoes.
 */
package br.com.midalix.janusosapp;

public class seletor {
    public String id;
    public String descricao;
}
