// Stand-in for Minecraft's RegistryByteBuf: bytes written at the end and read from the front.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    private ByteBuffer bytes = ByteBuffer.allocate(64);
    private int reader;

    public void writeInt(int value) {
        if (bytes.remaining() < 4) bytes = ByteBuffer.allocate(bytes.capacity() * 2).put(bytes.flip());
        bytes.putInt(value);
    }

    public int readInt() {
        if (reader + 4 > bytes.position()) throw new IndexOutOfBoundsException("read past the end of the buffer");
        int value = bytes.getInt(reader);
        reader += 4;
        return value;
    }
}
