package header;

/** Reads a header byte by byte: unsigned values, -1 at the end, skip clamped to what is left. */
public interface ByteReader {

    int readUnsignedShort();

    int readByte();

    long skip(long n);
}
