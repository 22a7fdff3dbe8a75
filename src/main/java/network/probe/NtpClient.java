package network.probe;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/** A plain SNTP client (RFC 4330): asks a time server once and keeps the time it gives, corrected for the round trip. */
public class NtpClient {

    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    private volatile long clockOffset;

    /** Asks host (port 123); true when it answered in time. */
    public boolean requestOffset(String host, int timeoutMillis) {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMillis);
            byte[] buffer = new byte[48];
            buffer[0] = 0x1b; // version 3, client mode
            long sent = System.currentTimeMillis();
            writeTime(buffer, 40, sent);
            socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(host), 123));
            DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
            socket.receive(answer);
            long received = System.currentTimeMillis();
            long serverReceived = readTime(buffer, 32);
            long serverSent = readTime(buffer, 40);
            long offset = ((serverReceived - sent) + (serverSent - received)) / 2;
            clockOffset = received + offset;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The server's time at the answer, milliseconds since 1970. */
    public long getClockOffset() {
        return clockOffset;
    }

    private static long readTime(byte[] buffer, int at) {
        long seconds = 0;
        long fraction = 0;
        for (int i = 0; i < 4; i++) {
            seconds = (seconds << 8) | (buffer[at + i] & 0xff);
            fraction = (fraction << 8) | (buffer[at + 4 + i] & 0xff);
        }
        return (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000L / 0x100000000L;
    }

    private static void writeTime(byte[] buffer, int at, long millis) {
        long seconds = millis / 1000 + OFFSET_1900_TO_1970;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            buffer[at + i] = (byte) seconds;
            buffer[at + 4 + i] = (byte) fraction;
            seconds >>= 8;
            fraction >>= 8;
        }
    }
}
