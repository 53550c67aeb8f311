/*
 * Sends a StartBreedingPacket that carries the entity's field_1591. The player, held item and
 * accessor are ignored, so the item count and love state are left untouched on this side.
 */
package dev.alvetix.animalbreeding.interaction;

import dev.alvetix.animalbreeding.access.BreedingAccessor;
import dev.alvetix.animalbreeding.packet.StartBreedingPacket;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.class_57;
import net.modificationstation.stationapi.api.network.packet.PacketHelper;

// Client connected to a remote server — sends a packet, no local logic
@Environment(EnvType.CLIENT)
public class MultiplayerClientBreedingHandler implements BreedingInteractionHandler {
    @Override
    public void handle(class_54 player, class_57 entity, class_31 heldItem, BreedingAccessor accessor) {
        // The entity's field_1591 is the only value put into the packet.
        PacketHelper.send(new StartBreedingPacket(entity.field_1591));
    }
}
