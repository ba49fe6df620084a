// Stand-in for Minecraft's RegistryByteBuf: bytes written at the end and read from the front (payloads here are small).
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    private final ByteBuffer bytes = ByteBuffer.allocate(64);
    private int reader;

    public void writeInt(int value) {
        bytes.putInt(value);
    }

    public int readInt() {
        if (reader + 4 > bytes.position()) throw new IndexOutOfBoundsException("read past the end of the buffer");
        int value = bytes.getInt(reader);
        reader += 4;
        return value;
    }
}
