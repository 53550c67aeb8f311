package net.modificationstation.stationapi.api.network.packet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.function.Function;

import net.minecraft.class_127;
import net.minecraft.class_169;
import net.minecraft.class_18;
import net.minecraft.class_240;
import net.minecraft.class_54;
import net.modificationstation.stationapi.api.client.registry.MobHandlerRegistry;
import net.modificationstation.stationapi.api.entity.player.PlayerHelper;
import net.modificationstation.stationapi.api.server.entity.MobSpawnDataProvider;
import net.modificationstation.stationapi.api.util.Identifier;

/**
 * Stand-in for StationAPI's MessagePacket, here carrying a mob's spawn data: strings[0] is the id of its mob handler, ints what else the mob sends.
 * Where that handler is registered (the client), it makes the mob, hands it the message and adds it to the world.
 */
public class MessagePacket extends class_169 implements ManagedPacket<MessagePacket> {
    public static final PacketType<MessagePacket> TYPE = PacketType.builder(true, true, MessagePacket::new).build();

    /**
     * StationAPI's own also carries an identifier and other typed arrays; this stub keeps only
     * strings and ints.
     */
    public String[] strings;
    public int[] ints = new int[0];

    @Override
    public void method_806(DataInputStream in) throws IOException {
        strings = new String[in.readInt()];
        for (int i = 0; i < strings.length; i++) strings[i] = in.readUTF();
        ints = new int[in.readInt()];
        for (int i = 0; i < ints.length; i++) ints[i] = in.readInt();
    }

    @Override
    public void method_807(DataOutputStream out) throws IOException {
        out.writeInt(strings.length);
        for (String s : strings) out.writeUTF(s);
        out.writeInt(ints.length);
        for (int i : ints) out.writeInt(i);
    }

    @Override
    public void method_808(class_240 networkHandler) {
        // StationAPI dispatches by the packet's identifier to a message listener; here strings[0]
        // picks a mob handler instead.
        Function<class_18, class_127> handler = MobHandlerRegistry.INSTANCE.get(Identifier.of(strings[0]));
        if (handler == null) return;
        class_54 player = PlayerHelper.getPlayerFromPacketHandler(networkHandler);
        class_127 mob = handler.apply(player.field_1596);
        ((MobSpawnDataProvider) mob).readFromMessage(this);
        player.field_1596.method_210(mob);
    }

    @Override
    public int method_798() {
        int size = 4;
        for (String s : strings) size += 2 + s.length();
        size += 4 + 4 * ints.length;
        return size;
    }

    @Override
    public PacketType<MessagePacket> getType() {
        return TYPE;
    }
}
