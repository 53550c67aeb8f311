/*
 * Runs one animal's breeding behaviour for each call to tick. The love timer set by
 * StartBreedingPacket counts down here. While it runs, the animal sends particles, scans for a
 * partner of its exact class every few ticks, paths toward that partner and breeds once close
 * enough. When love ends, the partner link and path are dropped. Any animal without a partner can
 * then be drawn toward a nearby player holding its breeding item.
 */
package dev.alvetix.animalbreeding.util;

import dev.alvetix.animalbreeding.access.BreedingAccessor;
import dev.alvetix.animalbreeding.api.BreedingRegistry;
import dev.alvetix.animalbreeding.api.BreedingStrategy;
import dev.alvetix.animalbreeding.mixin.EntityAccessor;
import dev.alvetix.animalbreeding.mixin.MobEntityAccessor;

import java.util.List;

import net.minecraft.class_188;
import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.class_57;
import net.minecraft.class_61;

public final class BreedingLogic {

    private BreedingLogic() {}

    public static void tick(class_57 self, BreedingAccessor accessor) {
        if (!(self instanceof class_188)) return;
        if (self.field_1596.field_180) return;

        // The cooldown counts down on every tick that gets this far, whether or not the animal is
        // in love. It reaches zero 6000 ticks after breeding.
        if (accessor.getBreedingCooldown() > 0) {
            accessor.setBreedingCooldown(accessor.getBreedingCooldown() - 1);
        }

        if (accessor.isInLove()) {
            // The timer is lowered through setInLove. From 600, the first pass leaves 599, so
            // particles first fire at 590 and then every 10 ticks. The > 0 test skips the tick
            // that reaches zero.
            accessor.setInLove(accessor.getLoveTimer() - 1);

            if (accessor.getLoveTimer() > 0 && accessor.getLoveTimer() % BreedingConstants.LOVE_PARTICLE_INTERVAL == 0) {
                BreedingUtils.broadcastLoveParticles(self);
            }

            if (accessor.getTargetedMate() != null) {
                validateAndMoveToMate(self, accessor);
            } else if (accessor.getLoveTimer() % BreedingConstants.MATE_SCAN_INTERVAL == 0) {
                scanForMate(self, accessor);
            }

        } else {
            cleanupState(self, accessor);
        }

        // This runs after the love branch, so an animal without a partner, in love or not, still
        // follows a player's held item.
        if (accessor.getTargetedMate() == null) {
            temptTowardPlayer(self);
        }
    }

    private static void validateAndMoveToMate(class_57 self, BreedingAccessor accessor) {
        class_57 mate = accessor.getTargetedMate();

        // Pursuit continues only if all three checks hold: field_1630 is false on the mate, the
        // mate is still in love, and the method_1351 value is under 16. Otherwise the partner and
        // path are cleared below.
        if (!mate.field_1630 && ((BreedingAccessor) mate).isInLove() && self.method_1351(mate) < BreedingConstants.MATE_DETECT_RANGE) {

            if (self.method_1351(mate) < BreedingConstants.BREED_TRIGGER_DISTANCE) {
                performBreed(self, accessor);
            } else {
                MobEntityAccessor mob = (MobEntityAccessor) self;
                // A missing path is always built. An existing one is replaced with a 1-in-20
                // chance per tick, which keeps the route current as the mate moves.
                if (mob.getPath() == null || ((EntityAccessor) self).getRandom().nextInt(BreedingConstants.PATH_RECALC_CHANCE) == 0) {
                    class_61 pathToMate = self.field_1596.method_192(self, mate, BreedingConstants.MATE_PATH_RANGE);
                    mob.setPath(pathToMate);
                }

                double dX = mate.field_1600 - self.field_1600;
                double dZ = mate.field_1602 - self.field_1602;
                // The heading is atan2 in degrees shifted by -90. A mate at dX=0, dZ=1 gives 90 -
                // 90 = 0, and one at dX=1, dZ=0 gives -90.
                self.field_1606 = (float)(Math.atan2(dZ, dX) * 180.0D / Math.PI) - 90.0F;
            }

        } else {
            accessor.setTargetedMate(null);
            ((MobEntityAccessor) self).setPath(null);
        }
    }

    private static void performBreed(class_57 self, BreedingAccessor accessor) {
        BreedingStrategy strategy = BreedingRegistry.get(self);
        // With no strategy nothing is reset, so the pair stays in love and breeding is tried again
        // next tick.
        if (strategy == null) return;

        class_57 mate = accessor.getTargetedMate();

        // Both parents lose love and gain the cooldown before the child is made, so a null child
        // still ends the attempt for both.
        accessor.resetLove();
        ((BreedingAccessor) mate).resetLove();

        accessor.setBreedingCooldown(BreedingConstants.BREEDING_COOLDOWN_TICKS);
        ((BreedingAccessor) mate).setBreedingCooldown(BreedingConstants.BREEDING_COOLDOWN_TICKS);

        class_57 baby = strategy.createChild(self.field_1596, self, mate);
        if (baby != null) {
            // The child copies this parent's position and two angle fields. Particles are sent
            // only when a child was added.
            baby.method_1338(self.field_1600, self.field_1601, self.field_1602, self.field_1606, self.field_1607);
            self.field_1596.method_210(baby);
            BreedingUtils.broadcastLoveParticles(self);
        }
    }

    private static void scanForMate(class_57 self, BreedingAccessor accessor) {
        // Only entities in the box built from field_1610 with 8 across and 4 high are considered.
        List<class_57> entities = self.field_1596.method_211(self, self.field_1610.method_93(
                BreedingConstants.MATE_SCAN_RANGE, BreedingConstants.MATE_SCAN_HEIGHT, BreedingConstants.MATE_SCAN_RANGE
        ));

        for (class_57 entity : entities) {
            // Must be the exact same class, not just any animal
            if (entity.getClass() == self.getClass() && entity != self && ((BreedingAccessor) entity).isInLove()) {
                // The first match becomes the partner. Its cooldown and its own partner are not
                // checked here.
                accessor.setTargetedMate(entity);
                break;
            }
        }
    }

    /**
     * Clears only when a partner exists, so a path set by temptation is left alone.
     */
    private static void cleanupState(class_57 self, BreedingAccessor accessor) {
        if (accessor.getTargetedMate() != null) {
            accessor.setTargetedMate(null);
            ((MobEntityAccessor) self).setPath(null);
        }
    }

    private static void temptTowardPlayer(class_57 self) {
        BreedingStrategy strategy = BreedingRegistry.get(self);
        if (strategy == null) return;

        class_54 player = self.field_1596.method_186(self, BreedingConstants.TEMPT_RANGE);
        if (player == null) return;

        class_31 held = player.field_519.method_675();
        if (held != null && strategy.isBreedingItem(held)) {
            // The path to the player is refreshed only when field_1645 is a multiple of 10, not on
            // every tick.
            if (self.field_1645 % BreedingConstants.TEMPT_PATH_INTERVAL == 0) {
                ((MobEntityAccessor) self).setPath(self.field_1596.method_192(self, player, BreedingConstants.TEMPT_PATH_RANGE));
            }
        }
    }
}
