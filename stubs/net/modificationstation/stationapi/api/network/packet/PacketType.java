package net.modificationstation.stationapi.api.network.packet;

import java.util.function.Supplier;

import net.minecraft.class_169;

/** Stand-in for StationAPI's PacketType: which sides receive the packet, and how to make an empty one. */
public record PacketType<T extends class_169>(boolean clientBound, boolean serverBound, Supplier<T> factory) {
    public static <T extends class_169> Builder<T> builder(boolean clientBound, boolean serverBound, Supplier<T> factory) {
        return new Builder<>(new PacketType<>(clientBound, serverBound, factory));
    }

    public record Builder<T extends class_169>(PacketType<T> type) {
        public PacketType<T> build() {
            return type;
        }
    }
}
