package com.telvenix.tti;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Base64;

/**
 * HTTP-specific implementation for getting time stamp tokens.
 */
public class TimeStampServerHTTP extends TimeStampServer {

    /**
     * Constructs a new time stamp server at the specified server using a default
     * port.
     *
     * @param serverAddr the HTTP server address. Must not be
     * <code>null</code>.
     * @exception IOException if an error occurred setting up the connection
     * @exception UnknownHostException if the host could not be resolved
     */
    public TimeStampServerHTTP(String serverAddr)
            throws IOException, UnknownHostException {
        super();

        // Uses the default port 80 and the default file path.
        openConnection(serverAddr);
    }

    /**
     * Constructs a new time stamp server at the specified server and port.
     *
     * @param serverAddr the HTTP server address. Must not be
     * <code>null</code>.
     * @param serverPort the port to connect to.
     * @exception IOException if an error occurred setting up the connection
     * @exception UnknownHostException if the host could not be resolved
     */
    public TimeStampServerHTTP(String serverAddr, int serverPort)
            throws IOException, UnknownHostException {
        super();
        m_port = serverPort;
        // The port must be set before openConnection, because the URL is built there.
        openConnection(serverAddr);
    }

    /**
     * Opens nothing. setPort and setFilePath take effect only if called before openConnection,
     * which must run before submitRequest.
     */
    public TimeStampServerHTTP() {
        super();
    }

    public void setFilePath(String serverFile) {
        filePath = serverFile;
    }

    public void setPort(int port) {
        m_port = port;
    }

    public void setBase64Encode(boolean val) {
        m_base64Encode = val;
    }

    /**
     * Opens a connection to serverAddr on port.
     *
     * @param serverAddr the time server host. Must not be <code>null</code>.
     * @throws IOException if an error occured setting up the connection
     * @throws UnknownHostException if the host could not be resolved
     */
    public void openConnection(String serverAddr)
            throws IOException, UnknownHostException {
        // The URL captures m_port and filePath as they are now. Later changes do not affect this
        // connection.
        URL url = new URL("http", serverAddr, m_port, filePath);
        m_connection = url.openConnection();
        m_connection.setDoInput(true);
        // Output is enabled so the request can be sent as the body.
        m_connection.setDoOutput(true);
        m_connection.setUseCaches(false);
    }

    /**
     * respTimeout is in seconds and applies to connect, read and the wait for first data.
     */
    public byte[] submitRequest(byte[] encodedTSQ, int respTimeout)
            throws IOException, TTIException, NoSuchAlgorithmException, NoSuchProviderException {
        send(encodedTSQ, respTimeout);

        return processResponse(encodedTSQ, recv(respTimeout));
    }

    /**
     * Sends the provided data over the connection to the previously
     * instantiated server and port.
     *
     * @param respTimeout the time to wait for the TSA to respond.
     * @exception IOException if there was an error communicating with the TSA
     * @exception TimeoutException if respTimeout expires.
     */
    private void send(byte[] request, int respTimeout)
            throws IOException, TimeoutException {

        // The charset parameter tells the server whether the body is Base64 or raw DER.
        m_connection.setRequestProperty("Content-Type", "application/timestamp-query; charset=" + (m_base64Encode ? "base64" : "binary"));
        // Converts seconds to milliseconds. A value of 0 means no timeout for URLConnection.
        m_connection.setConnectTimeout(respTimeout * 1000);
        m_connection.setReadTimeout(respTimeout * 1000);

        OutputStream os = m_connection.getOutputStream();
        if (m_base64Encode) {
            os = Base64.getEncoder().wrap(os);
        }
        os.write(request);
        os.flush();
        // Closing the Base64 wrapper writes the final group and its padding, and also closes the
        // connection stream.
        os.close();
    }

    /**
     * Retrieves a response from the server defined by the previously
     * instantiated server and port.
     *
     * @param respTimeout the time to wait for the TSA to respond.
     * @return a stream of the response from the server
     * @exception IOException if there was an error communicating with the TSA
     * @exception TimeoutException if respTimeout expires
     * @exception UnexpectedReplyException if the TSA sends back a reply that
     * does not meet protocol requirements
     */
    private InputStream recv(int respTimeout)
            throws IOException, TimeoutException, UnexpectedReplyException {
        int len = 0;

        InputStream in;
        try {
            in = m_connection.getInputStream();
        } catch (SocketTimeoutException ste) {
            throw new TimeoutException(
                    "Received no response from server within "
                    + respTimeout + " seconds.");
        }
        if (m_base64Encode) {
            in = Base64.getMimeDecoder().wrap(in);
        }
        BufferedInputStream sockIn = new BufferedInputStream(
                in);

        // Polls every millisecond until a byte is buffered or the deadline passes. Interrupts are
        // swallowed, so the wait continues.
        long timeout = System.currentTimeMillis() + respTimeout * 1000;
        while (sockIn.available() == 0 && System.currentTimeMillis() < timeout) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException ie) {
            }
        }
        if (System.currentTimeMillis() >= timeout) {
            throw new TimeoutException(
                    "Received no response from server within "
                    + respTimeout + " seconds.");
        }

        return sockIn;
    }

    private URLConnection m_connection;
    private String filePath = "/TSS/HttpTspServer";
    private int m_port = 80;
    private boolean m_base64Encode = false;
}
