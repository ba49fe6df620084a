// Stand-in for Minecraft's PacketCodecs (the int and float codecs).
package net.minecraft;

public interface class_9135 {
    class_9139<class_9129, Integer> field_49675 = new class_9139<>() {
        public Integer decode(class_9129 buf) { return buf.readInt(); }

        public void encode(class_9129 buf, Integer value) { buf.writeInt(value); }
    };
    class_9139<class_9129, Float> field_48552 = new class_9139<>() {
        public Float decode(class_9129 buf) { return Float.intBitsToFloat(buf.readInt()); }

        // floatToIntBits merges NaNs; Netty's writeFloat keeps raw bits.
        public void encode(class_9129 buf, Float value) { buf.writeInt(Float.floatToIntBits(value)); }
    };
}
