// Stand-in for Fabric API's ClientPlayNetworking: a payload is encoded with its registered codec, decoded,
// and handed to the server's receiver, as the integrated server's connection would.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
    public static MinecraftServer server;

    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        class_2960 id = payload.method_56479().id();
        var type = PayloadTypeRegistry.playC2S().get(id);
        var receiver = (ServerPlayNetworking.PlayPayloadHandler<class_8710>) ServerPlayNetworking.receiver(id);
        if (type == null || receiver == null) throw new IllegalArgumentException("no codec or no receiver for payload " + id);
        var codec = (class_9139<class_9129, class_8710>) type.codec();
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        class_8710 received = codec.decode(buf);
        // Unlike Fabric API, where the payload travels over the connection and is handled later,
        // this stub calls the receiver at once inside send, with server.player as sender.
        receiver.receive(received, new ServerPlayNetworking.Context() {
            public MinecraftServer server() { return server; }

            public class_3222 player() { return server.player; }
        });
    }
}
