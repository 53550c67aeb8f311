package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import net.modificationstation.stationapi.api.network.packet.ManagedPacket;
import net.modificationstation.stationapi.api.registry.PacketTypeRegistry;
import net.modificationstation.stationapi.api.util.Identifier;

/**
 * Stand-in for Minecraft b1.7.3's network handler: one player's end of a connection. A packet crosses it as bytes,
 * behind its registered id; the other end makes it from its registered type, reads it and applies it.
 */
public class class_240 {
    public final class_54 player;
    private class_240 peer;
    private final ByteArrayOutputStream inbox = new ByteArrayOutputStream();

    public class_240(class_54 player) {
        this.player = player;
        if (player != null) player.networkHandler = this;
    }

    public static void connect(class_240 a, class_240 b) {
        a.peer = b;
        b.peer = a;
    }

    public void send(class_169 packet) {
        try {
            DataOutputStream out = new DataOutputStream(peer.inbox);
            out.writeUTF(PacketTypeRegistry.INSTANCE.getId(((ManagedPacket<?>) packet).getType()).toString());
            packet.method_807(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads and applies every packet that has arrived, and answers them. */
    public List<class_169> receive() {
        List<class_169> packets = new ArrayList<>();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(inbox.toByteArray()));
        inbox.reset();
        try {
            while (in.available() > 0) {
                class_169 packet = PacketTypeRegistry.INSTANCE.get(Identifier.of(in.readUTF())).factory().get();
                packet.method_806(in);
                packet.method_808(this);
                packets.add(packet);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return packets;
    }
}
