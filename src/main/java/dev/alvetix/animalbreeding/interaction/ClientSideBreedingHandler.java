/*
 * Reads field_180 of the player's world on every call and forwards all four arguments unchanged to
 * one of two shared handler instances.
 */
package dev.alvetix.animalbreeding.interaction;

import dev.alvetix.animalbreeding.access.BreedingAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.class_57;

// Picks the multiplayer or singleplayer handler depending on whether the player's world is remote
@Environment(EnvType.CLIENT)
public class ClientSideBreedingHandler implements BreedingInteractionHandler {
    /**
     * Neither handler class declares any fields, so one static instance of each serves every call.
     */
    private static final BreedingInteractionHandler SINGLEPLAYER = new SingleplayerBreedingHandler();
    private static final BreedingInteractionHandler MULTIPLAYER = new MultiplayerClientBreedingHandler();

    @Override
    public void handle(class_54 player, class_57 entity, class_31 heldItem, BreedingAccessor accessor) {
        (player.field_1596.field_180 ? MULTIPLAYER : SINGLEPLAYER)
                .handle(player, entity, heldItem, accessor);
    }
}
