// Stand-in for the SIM-information server at cnic.sims.pk, which can't be reached from here: a small HTTPS
// server on this machine that answers GET /redirect.php?subCnic=<CNIC> from a data file of SIM
// registrations (stubs/sims.csv, a line "CNIC,operator,number" each), counting each operator's SIMs for
// that CNIC into the highlighted cells the app reads: the operator's name, then its count. Its certificate
// for cnic.sims.pk is stubs/sims.p12 (password "simserver"), which the tests trust.
// Alone: mvn -q compile && java -cp target/classes simserver.SimServer [data file]  (port 443, as root)
package simserver;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SimServer {

	static final List<String> OPERATORS = Arrays.asList("Mobilink", "Telenor", "Ufone", "Zong", "Warid");

	public static HttpServer start(int port, final Path data) throws IOException, GeneralSecurityException {
		char[] password = "simserver".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream("stubs/sims.p12")) {
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext("/redirect.php", exchange -> {
			String cnic = "";
			String query = exchange.getRequestURI().getQuery();
			for (String pair : (query == null ? "" : query).split("&")) {
				if (pair.startsWith("subCnic=")) {
					cnic = pair.substring("subCnic=".length()).trim();
				}
			}
			int[] counts = new int[OPERATORS.size()];
			for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
				String[] cells = line.split(",");
				if (cells.length == 3 && cells[0].trim().equals(cnic)) {
					int operator = OPERATORS.indexOf(cells[1].trim());
					if (operator >= 0) {
						counts[operator]++;
					}
				}
			}
			StringBuilder html = new StringBuilder("<html><body><table>");
			for (int i = 0; i < counts.length; i++) {
				html.append("<tr><td bgcolor=\"EAF1DD\">").append(OPERATORS.get(i))
						.append("</td><td bgcolor=\"EAF1DD\">").append(counts[i]).append("</td></tr>");
			}
			byte[] body = html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException, GeneralSecurityException {
		start(443, Paths.get(args.length > 0 ? args[0] : "stubs/sims.csv"));
	}
}
