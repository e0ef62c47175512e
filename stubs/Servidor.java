// Replacement, on this machine, of every outside host the app talks to (see README):
// - the company server's POST /api/mysql.php (http, port 8080): runs the app's SQL on MariaDB, database janusos;
// - admin.provedor.example's /api/mysql.php (https): the same over database provedor (apps_enderecos);
// - www.vendor.example (https): /ws/localddns.php and /ws/consultacepj.php answer from database vendor,
//   /apis/wapdf.php?link=<uid> serves back the PDF kept under that uid;
// - relay.example:8888 (http): /apis/wagerarlink.php keeps a PDF under its uid; /apis/wasendpdf.php stands in
//   for the messaging gateway: it keeps what it was given (table vendor.envios) and answers as a gateway would.
// Run: java -cp "<mariadb-java-client and org.json jars>" stubs/Servidor.java <keystore.p12> <password>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends every request on all three listeners to one handler, atender, which branches on the path
 * alone, so each port answers every route; only the Host header picks whether /api/mysql.php runs
 * against database provedor or janusos. Each database call opens its own connection through
 * conectar and closes it when done, so requests share no state. Database errors in the SQL
 * endpoint return inside the JSON with status 1, while any other exception becomes a plain-text
 * 500 carrying its message. The SQL endpoint uses base64 in both directions, and query rows are
 * sent as a JSON array of objects keyed by column label.
 */
public class Servidor {

    static Connection conectar(String banco) throws Exception {
        Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/" + banco, "janusos", "janusos");
        try (Statement s = c.createStatement()) {
            s.execute("SET SESSION sql_mode = ''"); // lenient, as the PHP endpoint's server takes the app's values
        }
        return c;
    }

    public static void main(String[] args) throws Exception {
        KeyStore chaves = KeyStore.getInstance("PKCS12");
        try (FileInputStream f = new FileInputStream(args[0])) {
            chaves.load(f, args[1].toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(chaves, args[1].toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", Servidor::atender);
        https.start();
        for (int porta : new int[] {8080, 8888}) {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
            http.createContext("/", Servidor::atender);
            http.start();
        }
        System.out.println("stubs up: https 443, http 8080 and 8888");
    }

    static void atender(HttpExchange troca) {
        try {
            String caminho = troca.getRequestURI().getPath();
            String corpo = new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> params = parametros(troca.getRequestURI().getRawQuery());
            String host = String.valueOf(troca.getRequestHeaders().getFirst("Host"));
            switch (caminho) {
                case "/api/mysql.php":
                    responder(troca, 200, "application/json",
                            mysql(host.startsWith("admin.provedor.example") ? "provedor" : "janusos", new JSONObject(corpo)).toString());
                    break;
                case "/ws/localddns.php":
                    String endereco = valor("SELECT endereco FROM ddns WHERE codigo = ?", params.get("codigo"));
                    responder(troca, 200, "application/json", new JSONObject()
                            .put("erro", endereco == null ? "Código não cadastrado" : "")
                            .put("resultado", endereco == null ? "" : endereco).toString());
                    break;
                case "/ws/consultacepj.php":
                    responder(troca, 200, "application/json", cep(String.valueOf(params.get("cep")).replaceAll("\\D", "")).toString());
                    break;
                case "/apis/wagerarlink.php":
                    JSONObject link = new JSONObject(corpo);
                    if (link.optString("uid").isEmpty() || link.optString("media").isEmpty()) {
                        responder(troca, 200, "application/json", "{\"error\": \"uid e media são obrigatórios\"}");
                        break;
                    }
                    gravar("REPLACE INTO pdfs (uid, media) VALUES (?, ?)", link.getString("uid"), link.getString("media"));
                    responder(troca, 200, "application/json", "{\"ok\": true}");
                    break;
                case "/apis/wasendpdf.php":
                    JSONObject envio = new JSONObject(corpo);
                    if (envio.optString("fone").isEmpty() || envio.optString("media").isEmpty()) {
                        responder(troca, 200, "application/json", "{\"error\": \"fone e media são obrigatórios\"}");
                        break;
                    }
                    gravar("INSERT INTO envios (fone, cnpj, uid, titulo, media) VALUES (?, ?, ?, ?, ?)", envio.getString("fone"),
                            envio.optString("cnpj"), envio.optString("uid"), envio.optString("titulo"), envio.getString("media"));
                    responder(troca, 200, "application/json", "{}");
                    break;
                case "/apis/wapdf.php":
                    String media = valor("SELECT media FROM pdfs WHERE uid = ?", params.get("link"));
                    if (media == null) {
                        responder(troca, 404, "text/plain", "PDF não encontrado");
                        break;
                    }
                    byte[] pdf = Base64.getMimeDecoder().decode(media.replace('*', '+'));
                    troca.getResponseHeaders().set("Content-Type", "application/pdf");
                    troca.sendResponseHeaders(200, pdf.length);
                    troca.getResponseBody().write(pdf);
                    troca.close();
                    break;
                default:
                    responder(troca, 404, "text/plain", "não encontrado");
            }
        } catch (Exception erro) {
            try {
                responder(troca, 500, "text/plain", String.valueOf(erro.getMessage()));
            } catch (Exception ignorado) {
                troca.close();
            }
        }
    }

    // {"funcao": "ler"|"executar"|"transacao", "comando": base64} -> {"status", "erro", "linhas", "dados": base64(rows)}
    static JSONObject mysql(String banco, JSONObject pedido) {
        JSONObject resposta = new JSONObject().put("status", 0).put("erro", "").put("linhas", 0).put("dados", "");
        String comando = new String(Base64.getMimeDecoder().decode(pedido.getString("comando")), StandardCharsets.UTF_8);
        try (Connection c = conectar(banco); Statement s = c.createStatement()) {
            switch (pedido.getString("funcao")) {
                case "ler":
                    JSONArray linhas = new JSONArray();
                    try (ResultSet rs = s.executeQuery(comando)) {
                        ResultSetMetaData md = rs.getMetaData();
                        while (rs.next()) {
                            JSONObject linha = new JSONObject();
                            for (int i = 1; i <= md.getColumnCount(); i++) {
                                linha.put(md.getColumnLabel(i), rs.getString(i) == null ? JSONObject.NULL : rs.getString(i));
                            }
                            linhas.put(linha);
                        }
                    }
                    resposta.put("linhas", linhas.length()).put("dados",
                            Base64.getEncoder().encodeToString(linhas.toString().getBytes(StandardCharsets.UTF_8)));
                    break;
                case "executar":
                    resposta.put("linhas", s.executeUpdate(comando));
                    break;
                case "transacao":
                    c.setAutoCommit(false);
                    JSONArray consultas = new JSONArray(comando);
                    int total = 0;
                    try {
                        for (int i = 0; i < consultas.length(); i++) {
                            total += s.executeUpdate(consultas.getJSONObject(i).getString("query"));
                        }
                        c.commit();
                    } catch (Exception erro) {
                        c.rollback();
                        throw erro;
                    }
                    resposta.put("linhas", total);
                    break;
                default:
                    resposta.put("status", 2).put("erro", "função desconhecida");
            }
        } catch (Exception erro) {
            resposta.put("status", 1).put("erro", String.valueOf(erro.getMessage()));
        }
        return resposta;
    }

    static JSONObject cep(String cep) throws Exception {
        try (Connection c = conectar("vendor");
             PreparedStatement p = c.prepareStatement("SELECT Logr, Bairro, Cidade, UF, CodMun FROM ceps WHERE cep = ?")) {
            p.setString(1, cep);
            try (ResultSet rs = p.executeQuery()) {
                if (!rs.next()) {
                    return new JSONObject().put("erro", "CEP não encontrado");
                }
                JSONObject r = new JSONObject();
                for (String campo : new String[] {"Logr", "Bairro", "Cidade", "UF", "CodMun"}) {
                    r.put(campo, rs.getString(campo));
                }
                return r;
            }
        }
    }

    static String valor(String sql, String parametro) throws Exception {
        try (Connection c = conectar("vendor"); PreparedStatement p = c.prepareStatement(sql)) {
            p.setString(1, parametro);
            try (ResultSet rs = p.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    static void gravar(String sql, String... valores) throws Exception {
        try (Connection c = conectar("vendor"); PreparedStatement p = c.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                p.setString(i + 1, valores[i]);
            }
            p.executeUpdate();
        }
    }

    static Map<String, String> parametros(String consulta) {
        Map<String, String> m = new HashMap<>();
        if (consulta != null) {
            for (String par : consulta.split("&")) {
                String[] kv = par.split("=", 2);
                m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return m;
    }

    static void responder(HttpExchange troca, int codigo, String tipo, String texto) throws Exception {
        byte[] b = texto.getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", tipo + "; charset=utf-8");
        troca.sendResponseHeaders(codigo, b.length);
        troca.getResponseBody().write(b);
        troca.close();
    }
}
