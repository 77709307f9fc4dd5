/*
 * Stand-in for the gym's web server, which can't be had here: it serves over HTTPS on 127.0.0.1:443
 * the endpoints the app calls, for both of its host names (see hosts). Users are kept in memory,
 * starting from usuarios.tsv; the three lists are the .tsv tables beside this file, read on every
 * request. Run from the project's root: java stubs/server/GymServer.java
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public class GymServer {
    static final Path DIR = Path.of("stubs/server");
    static final Map<String, String> usuarios = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (Map<String, String> usuario : tabla("usuarios.tsv")) {
            usuarios.put(usuario.get("usuario"), usuario.get("contrasena"));
        }
        char[] claveAlmacen = "ferox1".toCharArray();
        KeyStore almacen = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(DIR.resolve("server.p12"))) {
            almacen.load(in, claveAlmacen);
        }
        KeyManagerFactory llaves = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        llaves.init(almacen, claveAlmacen);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(llaves.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/login.php", ex -> {
            Map<String, String> campos = formulario(ex);
            String clave = usuarios.get(campos.get("usuario"));
            boolean valido = clave != null && clave.equals(campos.get("contrasena"));
            responder(ex, "text/plain", valido ? "usuario encontrado" : "usuario o contraseña incorrectos");
        });
        server.createContext("/registroapp.php", ex -> {
            Map<String, String> campos = formulario(ex);
            boolean nuevo = usuarios.putIfAbsent(campos.get("usuario"), campos.get("contrasena")) == null;
            responder(ex, "text/plain", nuevo ? "usuario registrado" : "el usuario ya existe");
        });
        lista(server, "/listeventos.php", "eventos.tsv");
        lista(server, "/listentrenos.php", "entrenos.tsv");
        lista(server, "/listar.php", "productos.tsv");
        server.start();
    }

    /** Answers {"mensaje":[{column: value, ...}, ...]} from a table file. */
    static void lista(HttpsServer server, String ruta, String archivo) {
        server.createContext(ruta, ex -> {
            StringJoiner mensaje = new StringJoiner(",", "{\"mensaje\":[", "]}");
            for (Map<String, String> fila : tabla(archivo)) {
                StringJoiner campos = new StringJoiner(",", "{", "}");
                fila.forEach((columna, valor) -> campos.add(texto(columna) + ":" + texto(valor)));
                mensaje.add(campos.toString());
            }
            responder(ex, "application/json", mensaje.toString());
        });
    }

    /** A tab-separated table: the first line names the columns, each further line is a row. */
    static List<Map<String, String>> tabla(String archivo) throws IOException {
        List<String> lineas = Files.readAllLines(DIR.resolve(archivo), UTF_8);
        String[] columnas = lineas.get(0).split("\t");
        List<Map<String, String>> filas = new ArrayList<>();
        for (String linea : lineas.subList(1, lineas.size())) {
            if (linea.isBlank()) continue;
            String[] valores = linea.split("\t", -1);
            Map<String, String> fila = new LinkedHashMap<>();
            for (int i = 0; i < columnas.length; i++) {
                fila.put(columnas[i], i < valores.length ? valores[i] : "");
            }
            filas.add(fila);
        }
        return filas;
    }

    static String texto(String valor) {
        return "\"" + valor.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** The POST body's form fields (application/x-www-form-urlencoded, UTF-8). */
    static Map<String, String> formulario(HttpExchange ex) throws IOException {
        Map<String, String> campos = new HashMap<>();
        for (String par : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] claveValor = par.split("=", 2);
            if (claveValor.length == 2) {
                campos.put(URLDecoder.decode(claveValor[0], UTF_8), URLDecoder.decode(claveValor[1], UTF_8));
            }
        }
        return campos;
    }

    static void responder(HttpExchange ex, String tipo, String cuerpo) throws IOException {
        byte[] datos = cuerpo.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", tipo + "; charset=UTF-8");
        ex.sendResponseHeaders(200, datos.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(datos);
        }
    }
}
