/*
 * Applies a breeding item directly. It takes one item from the held stack and clears the selected
 * slot when the count reaches zero. It then sets the love timer to LOVE_DURATION_TICKS and spawns
 * love particles using the entity's world and five of its fields.
 */
package dev.alvetix.animalbreeding.interaction;

import dev.alvetix.animalbreeding.access.BreedingAccessor;
import dev.alvetix.animalbreeding.util.BreedingConstants;
import dev.alvetix.animalbreeding.util.BreedingUtils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.class_57;

// Client + integrated server in one process; only singleplayer uses this
@Environment(EnvType.CLIENT)
public class SingleplayerBreedingHandler implements BreedingInteractionHandler {
    @Override
    public void handle(class_54 player, class_57 entity, class_31 heldItem, BreedingAccessor accessor) {
        // The count drops before the check. A stack of 1 goes to 0, and slot field_747 of
        // field_519 is set to null; a stack of 3 simply leaves 2.
        heldItem.field_751--;
        if (heldItem.field_751 <= 0) {
            player.field_519.method_950(player.field_519.field_747, null);
        }

        // Overwrites any earlier timer value instead of adding to it.
        accessor.setInLove(BreedingConstants.LOVE_DURATION_TICKS);
        BreedingUtils.spawnLoveParticles(
                entity.field_1596,
                entity.field_1600,
                entity.field_1601,
                entity.field_1602,
                entity.field_1632,
                entity.field_1633
        );
    }
}
