/*
 * Time-stamps one file from the command line: the file's SHA-256 digest becomes the data imprint
 * of a time-stamp request, the encoded request goes to the server named by HOST and PORT, and the
 * reply bytes are parsed as a TimeStampToken. The TSTInfo fields, signer details and signature
 * check result are then printed. If the token carries a time attribute certificate, that
 * certificate is decoded and its fields are printed too.
 */
import com.telvenix.tti.AlgorithmIdentifier;
import com.telvenix.tti.DataImprint;
import com.telvenix.tti.TSTInfo;
import com.telvenix.tti.TimeAttributeCertificate;
import com.telvenix.tti.TimeStampRequest;
import com.telvenix.tti.TimeStampServerHTTP;
import com.telvenix.tti.TimeStampToken;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;

/**
 * Time-stamps a file: hashes it with SHA-256, asks the TSA at HOST:PORT for a token and prints
 * what the token says. Usage: TimeStampExample FILE HOST PORT
 */
public class TimeStampExample {
    public static void main(String[] args) throws Exception {
        // A wrong argument count exits with status 2 before any file is read or any connection is
        // made.
        if (args.length != 3) {
            System.err.println("usage: TimeStampExample FILE HOST PORT");
            System.exit(2);
        }
        // The whole file is read into memory. The same digest is used both in the request imprint
        // and in the printed line.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(Paths.get(args[0])));
        TimeStampRequest request = new TimeStampRequest(); // random nonce, certReq, service-class policy
        // The algorithm identifier must name the digest computed above; changing the algorithm in
        // one place without the other gives an imprint whose hash does not match its stated
        // algorithm.
        request.setDataImprint(new DataImprint(new AlgorithmIdentifier(AlgorithmIdentifier.sha_256), hash));

        // Integer.parseInt throws NumberFormatException if the PORT argument is not a decimal
        // integer.
        TimeStampServerHTTP server = new TimeStampServerHTTP(args[1], Integer.parseInt(args[2]));
        // The 30 is passed to submitRequest as its second argument. The returned bytes are handed
        // to the TimeStampToken constructor unchanged.
        TimeStampToken token = new TimeStampToken(server.submitRequest(request.encodeRequest(), 30));

        TSTInfo info = token.getTSTInfo();
        System.out.println("file          : " + args[0] + " (SHA-256 " + TimeStampToken.toHexString(hash) + ")");
        System.out.println("serial number : " + info.getSerialNumber());
        System.out.println("date          : " + info.getDate().toInstant());
        // Only accuracy is null-checked before use. The other fields are joined into strings, so a
        // null nonce or TSA name prints as "null".
        if (info.getAccuracy() != null) {
            System.out.println("accuracy      : " + info.getAccuracy().getSeconds() + " s "
                    + info.getAccuracy().getMilliSeconds() + " ms " + info.getAccuracy().getMicroSeconds() + " us");
        }
        System.out.println("nonce         : " + info.getNonce());
        System.out.println("TSA name      : " + info.getTsaName());
        System.out.println("signer        : " + token.getSignerCertificate().getSubjectX500Principal());
        System.out.println("signer kind   : " + token.getSignerCertificateKind());
        // A failed verification is only reported; the program carries on and prints the remaining
        // fields.
        System.out.println("signature     : " + (token.verifySignature() ? "verified" : "NOT VERIFIED"));

        byte[] encodedTAC = token.getEncodedTimeAttributeCertificate();
        // A null here means the token has no time attribute certificate, so the section below is
        // skipped.
        if (encodedTAC != null) {
            TimeAttributeCertificate tac = new TimeAttributeCertificate(encodedTAC);
            System.out.println("TAC holder    : " + tac.getHolder());
            System.out.println("TAC issuer    : " + tac.getIssuer());
            System.out.println("certified at  : " + tac.getCertificationTime().toInstant());
            System.out.println("clock offset  : " + tac.getClockOffset() + " s");
        }
    }
}
