// Stand-in of the Wellavan Document Web Connector: the libraries of each subdomain.
package com.wellavan.document.connector;

import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Properties;

public class WebConnector {

	public static HttpServer start(int port, String file) throws IOException {
		Properties libraries = new Properties();
		libraries.load(new FileInputStream(file));
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/api/libraries", exchange -> {
			String names = libraries.getProperty(exchange.getRequestURI().getQuery().substring(10), "");
			byte[] body = (names.isEmpty() ? "[]" : "[{\"name\":\"" + names.replace(",", "\"},{\"name\":\"") + "\"}]")
					.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
	}
}
