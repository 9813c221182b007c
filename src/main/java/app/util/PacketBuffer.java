/*
 * A growable byte buffer for building and parsing packets. Writes append to a list of boxed bytes,
 * and reads consume from a shared position cursor. Multi-byte values use the order fixed by
 * bigEndian, which is little-endian here. The byte, short and int reads return 0 without advancing
 * when too few bytes remain. toByteArray and both hex formatters render the whole contents
 * regardless of position.
 */
package app.util;

import java.util.ArrayList;

public class PacketBuffer {
    /**
     * isLittleEndian always returns true, so this is always false and every read and write puts the
     * low byte first.
     */
    public static final boolean bigEndian = ! isLittleEndian();

    /**
     * Index of the next byte to read. Writes append and never move it.
     */
    public int position = 0;

    public ArrayList<Byte> data;

    /**
     * Copies only the first count bytes of buff. It throws when buff is shorter than count.
     */
    public PacketBuffer(byte[] buff, int count) {
        if (buff.length < count) {
            throw new IndexOutOfBoundsException("buffer length ("
                    + buff.length + ") is less than " + count);
        }
        // Instantiate a new ArrayList with specified buffer size because it is
        // going to fill with count bytes.
        data = new ArrayList<>(count);
        for (int i = 0; i < count; ++i) {
            data.add(Byte.valueOf(buff[i]));
        }
        position = 0;
    }

    public PacketBuffer(byte[] buff) {
        this(buff, buff.length);
    }

    public PacketBuffer() {
        this.data = new ArrayList<>();
    }

    /**
     * The value is hard-coded, so byte order never depends on the platform.
     */
    public static boolean isLittleEndian() {
        return true;
    }


    public static boolean isEmpty(byte[] arr) {
        return arr == null || arr.length == 0;
    }

    public byte readByte() {
        if (position + 1 > data.size()) {
            return 0;
        }
        byte result = data.get(position);
        position += 1;
        return result;
    }


    public void writeByte(byte value) {
        data.add(Byte.valueOf(value));
    }

    public void writeShort(short value) {
        if (bigEndian) {
            data.add(Byte.valueOf((byte) (value >> 8)));
            data.add(Byte.valueOf((byte) (value >> 0)));
        } else {
            data.add(Byte.valueOf((byte) (value >> 0)));
            data.add(Byte.valueOf((byte) (value >> 8)));
        }
    }

    public short readShort() {
        if (position + 2 > data.size()) {
            return 0;
        }
        short result = 0;
        byte buffer[] = new byte[2];
        for (int i = 0; i < buffer.length; ++i) {
            buffer[i] = data.get(position + i).byteValue();
        }

        if (bigEndian) {
            result = (short) (buffer[0] << 8);
            result |= (short) ((buffer[1] & 0xFF) << 0);
        } else {
            // Stored low byte first, so bytes 0x34, 0x12 give 0x1234. The low byte is masked so a
            // byte such as 0xFF does not sign-extend over the high byte.
            result = (short) (buffer[1] << 8);
            result |= (short) ((buffer[0] & 0xFF) << 0);
        }
        position += 2;
        return result;
    }

    public void writeInt(int value) {
        if (bigEndian) {
            data.add(Byte.valueOf((byte) (value >> 24 & 0xFF)));
            data.add(Byte.valueOf((byte) (value >> 16 & 0xFF)));
            data.add(Byte.valueOf((byte) (value >> 8 & 0xFF)));
            data.add(Byte.valueOf((byte) (value & 0xFF)));
        } else {
            // Low byte first: 0x12345678 is appended as 78 56 34 12.
            data.add(Byte.valueOf((byte) (value & 0xFF)));
            data.add(Byte.valueOf((byte) (value >> 8 & 0xFF)));
            data.add(Byte.valueOf((byte) (value >> 16 & 0xFF)));
            data.add(Byte.valueOf((byte) (value >> 24 & 0xFF)));
        }
    }

    public int readInt() {
        if (position + 4 > data.size()) {
            return 0;
        }
        int result = 0;
        byte buffer[] = new byte[4];
        for (int i = 0; i < buffer.length; ++i) {
            buffer[i] = data.get(position + i).byteValue();
        }

        if (bigEndian) {
            result = (buffer[0] & 0xFF) << 24 | (buffer[1] & 0xFF) << 16
                    | (buffer[2] & 0xFF) << 8 | (buffer[3] & 0xFF) << 0;
        } else {
            // Reassembles the bytes low byte first, masking each so a negative byte cannot set the
            // higher bits.
            result = (buffer[3] & 0xFF) << 24 | (buffer[2] & 0xFF) << 16
                    | (buffer[1] & 0xFF) << 8 | (buffer[0] & 0xFF) << 0;
        }
        position += 4;
        return result;
    }

    public byte[] toByteArray() {
        byte[] result = new byte[data.size()];
        for (int i = 0; i < result.length; ++i)
            result[i] = data.get(i).byteValue();
        return result;
    }

    /**
     * Unboxing gives a signed int, but masking each nibble with 0x0F keeps negative bytes right.
     * Bytes 0x0A, 0xFF render as "0A FF " with a space after each.
     */
    public String toHexString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.data.size(); i++) {
            int v = this.data.get(i);
            int intHigh = (v >> 4) & 0x0F;
            int intLow = v & 0x0F;

            if (intHigh > 9) {
                intHigh = intHigh + 65 - 10;
            } else {
                intHigh = intHigh + 48;
            }

            sb.append((char) intHigh);

            if (intLow > 9) {
                intLow = intLow + 65 - 10;
            } else {
                intLow = intLow + 48;
            }

            sb.append((char) intLow);

            sb.append(" ");
        }

        return sb.toString();
    }

    /**
     * Two uppercase digits per byte with no separators. Null or empty input gives an empty string.
     */
    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        if (!isEmpty(data)) {
            for (int i = 0; i < data.length; i++) {
                sb.append(String.format("%02X", data[i]));
            }
        }
        return sb.toString();
    }


    /**
     * Reads len bytes from position and reverses them before formatting, so stored bytes 0x34,
     * 0x12 read as "1234". Unlike the fixed-width reads, running past the end throws
     * IndexOutOfBoundsException.
     */
    public String readHex(int len) {
        byte[] buffer = new byte[len];
        for (int i = len - 1, m = 0; i >= 0; i--, m++) {
            buffer[i] = data.get(position + m).byteValue();
        }

        position += len;
        return toHex(buffer);
    }

    /**
     * Moves the read cursor without a range check. For example, setPosition(0) rereads from the
     * start.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
