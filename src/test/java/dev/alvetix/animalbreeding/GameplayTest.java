/*
 * Drives the mod through a local class_18 world whose player is also Minecraft.player. Helpers
 * place entities along x, put a stack in inventory slot 0 and tick until a GenericBabyEntity shows
 * up. Tests feed animals with method_515, tick the world, and then read love timers, cooldowns,
 * heart particles, babies, growth, saved NBT, despawn checks and a foreign animal's registration.
 * Under JUnit's default per-method lifecycle each test gets a new instance, so each starts with a
 * fresh world and player.
 */
package dev.alvetix.animalbreeding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.alvetix.animalbreeding.access.BredEntityAccessor;
import dev.alvetix.animalbreeding.access.BreedingAccessor;
import dev.alvetix.animalbreeding.api.BreedingRegistry;
import dev.alvetix.animalbreeding.api.BreedingStrategy;
import dev.alvetix.animalbreeding.entity.GenericBabyEntity;
import dev.alvetix.animalbreeding.mixin.MobEntityAccessor;
import dev.alvetix.animalbreeding.util.GeneticsUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_127;
import net.minecraft.class_18;
import net.minecraft.class_258;
import net.minecraft.class_31;
import net.minecraft.class_443;
import net.minecraft.class_466;
import net.minecraft.class_54;
import net.minecraft.class_57;
import net.minecraft.class_613;
import net.minecraft.class_8;
import net.minecraft.client.Minecraft;
import net.modificationstation.stationapi.api.util.Identifier;
import net.modificationstation.stationapi.impl.StationAPI;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Singleplayer: a local world with the local player. */
class GameplayTest {
    /** Another mod's animal. */
    public static class Goat extends class_258 {
        /**
         * Only the world constructor exists; Goat has no breeding behaviour until
         * anotherModsAnimalBreedsToo registers a strategy for it.
         */
        public Goat(class_18 world) {
            super(world);
        }
    }

    /**
     * false makes this a local world; babyDoesNotGrowOnARemoteWorld builds one with true to show
     * that growth is skipped there.
     */
    final class_18 world = new class_18(false);
    final class_54 player = new class_54(world);

    @BeforeEach
    void localPlayer() {
        // Runs before every test, so the fresh world always holds the player and client-side
        // lookups through Minecraft.player find this same player.
        world.method_210(player);
        Minecraft.player = player;
    }

    <T extends class_57> T spawn(T entity, double x) {
        // The x given here is what later tests read back from field_1600: a class_466 spawned at 5
        // reports 5, and a baby spawned at 4 grows into an adult at 4.
        entity.method_1338(x, 0, 0, 0, 0);
        world.method_210(entity);
        return entity;
    }

    void hold(class_124 item, int count) {
        // method_675 returns the slot at field_747, which stays at its default 0, so this replaces
        // whatever the player held with a new stack.
        player.field_519.method_950(0, new class_31(item, count));
    }

    static BreedingAccessor love(class_57 entity) {
        // The cast succeeds only if the entity's class implements BreedingAccessor at runtime;
        // otherwise it throws ClassCastException and the test fails there.
        return (BreedingAccessor) entity;
    }

    List<GenericBabyEntity> babies() {
        // Scans every entity in field_198, so a baby that was removed on growing up no longer
        // counts.
        return world.field_198.stream().filter(GenericBabyEntity.class::isInstance).map(GenericBabyEntity.class::cast).toList();
    }

    List<GenericBabyEntity> tickUntilBaby() {
        // Stops at the first tick that leaves a baby in the world, or after 200 ticks; if none
        // appeared the list is empty and the caller's get(0) fails the test.
        for (int i = 0; i < 200 && babies().isEmpty(); i++) world.tick();
        return babies();
    }

    static boolean canDespawn(class_127 entity) throws ReflectiveOperationException {
        // method_940 is not public, so it is looked up on class_127 and opened; invoke still
        // dispatches virtually, so an override in the entity's own class is what answers.
        Method method = class_127.class.getDeclaredMethod("method_940");
        method.setAccessible(true);
        return (boolean) method.invoke(entity);
    }

    @Test
    void feedingUsesOneItemAndStartsLoveWithHearts() {
        hold(class_124.field_393, 2);
        class_466 first = spawn(new class_466(world), 3), second = spawn(new class_466(world), 30);
        player.method_515(first);
        // With 2 held, one feeding leaves field_751 at 1, so exactly one item is used per animal.
        assertEquals(1, player.field_519.method_675().field_751);
        assertEquals(600, love(first).getLoveTimer());
        assertEquals(7, world.particles.stream().filter(p -> p.name().equals("heart")).count());
        player.method_515(second);
        // Feeding the second animal uses the last item, after which the selected slot holds null
        // rather than an empty stack.
        assertNull(player.field_519.method_675());
        assertTrue(love(second).isInLove());
    }

    @Test
    void feedingLeavesWrongItemLoveCooldownAndBabiesAlone() {
        // inLove is already in love, resting is on cooldown and baby is a GenericBabyEntity; none
        // of them may accept food.
        class_466 cow = spawn(new class_466(world), 3), inLove = spawn(new class_466(world), 5), resting = spawn(new class_466(world), 7);
        GenericBabyEntity baby = spawn(new GenericBabyEntity(world), 9);
        baby.setAdultType(class_466.class);
        love(inLove).setInLove(100);
        love(resting).setBreedingCooldown(50);
        hold(class_124.field_392, 1);
        player.method_515(cow);
        assertFalse(love(cow).isInLove());
        hold(class_124.field_393, 1);
        // One item of the right kind is offered to all three targets, and it must still be there
        // afterwards.
        for (class_57 target : List.of(inLove, resting, baby)) player.method_515(target);
        // The existing timer of 100 must not be reset to the 600 that a fresh feeding gives.
        assertEquals(100, love(inLove).getLoveTimer());
        assertFalse(love(resting).isInLove() || love(baby).isInLove());
        assertEquals(1, player.field_519.method_675().field_751);
        assertTrue(world.particles.isEmpty());
    }

    @Test
    void sheepInLoveWalkTogetherAndHaveOneBabyWithTheirGenes() {
        hold(class_124.field_393, 2);
        class_613 red = spawn(new class_613(world), 2), yellow = spawn(new class_613(world), 6);
        // Parent colours 14 and 4 give 1 by GeneticsUtils.getBabyColor, as babyColorRules checks,
        // so the baby's Color gene must be 1.
        red.method_2046(14);
        yellow.method_2046(4);
        player.method_515(red);
        player.method_515(yellow);
        GenericBabyEntity baby = tickUntilBaby().get(0);
        assertEquals(class_613.class.getName(), baby.adultClassName);
        assertEquals(1, baby.geneData.method_1027("Color"));
        // The baby must appear next to at least one parent, within 0.25 by method_1351.
        assertTrue(Math.min(baby.method_1351(red), baby.method_1351(yellow)) <= 0.25);
        for (class_613 parent : List.of(red, yellow)) {
            assertFalse(love(parent).isInLove());
            // tickUntilBaby returns on the tick the baby appears, so a cooldown of 6000 set then
            // has dropped by at most one tick, giving 5999 or more.
            assertTrue(love(parent).getBreedingCooldown() >= 5999);
        }
        for (int i = 0; i < 50; i++) world.tick();
        assertEquals(1, babies().size());
        // After 50 more ticks, a cooldown that counts down once per tick is at most about 5950,
        // below 5960; a second baby must not have been made in that time.
        assertTrue(love(red).getBreedingCooldown() < 5960);
    }

    @Test
    void differentKindsDoNotMate() {
        class_466 cow = spawn(new class_466(world), 0);
        class_443 pig = spawn(new class_443(world), 1);
        // A class_466 and a class_443 both in love, one apart on x, must neither mate nor even
        // target each other.
        love(cow).setInLove(600);
        love(pig).setInLove(600);
        for (int i = 0; i < 100; i++) world.tick();
        assertTrue(babies().isEmpty());
        assertNull(love(cow).getTargetedMate());
    }

    @Test
    void expiredLoveDropsTheMateAndPath() {
        class_466 cow = spawn(new class_466(world), 0), mate = spawn(new class_466(world), 10);
        // With a timer of 2 the first tick still finds the animal in love and starts a path toward
        // the mate at x 10; two more ticks are enough for the love to run out.
        love(cow).setInLove(2);
        love(cow).setTargetedMate(mate);
        love(mate).setInLove(600);
        world.tick();
        assertNotNull(((MobEntityAccessor) cow).getPath());
        world.tick();
        world.tick();
        assertNull(love(cow).getTargetedMate());
        assertNull(((MobEntityAccessor) cow).getPath());
    }

    @Test
    void animalFollowsAPlayerHoldingItsItemOnly() {
        class_466 cow = spawn(new class_466(world), 5);
        hold(class_124.field_392, 1);
        for (int i = 0; i < 20; i++) world.tick();
        // Holding field_392 for 20 ticks must not move the class_466 from x 5.
        assertEquals(5, cow.field_1600);
        hold(class_124.field_393, 1);
        for (int i = 0; i < 10; i++) world.tick();
        // With field_393 held, field_1600 falls below 5 within 10 ticks.
        assertTrue(cow.field_1600 < 5);
    }

    @Test
    void babyLooksLikeItsAdultAndGrowsUpIntoIt() throws ReflectiveOperationException {
        GenericBabyEntity baby = spawn(new GenericBabyEntity(world), 4);
        // Setting the adult type copies that type's texture path, sizes and hurt sound onto the
        // baby, checked by the next lines.
        baby.setAdultType(class_613.class);
        assertEquals("/mob/sheep.png", baby.field_1019);
        assertEquals(0.45F, baby.field_1632);
        assertEquals(0.65F, baby.field_1633);
        // method_912 is private on class_127, so it is called through reflection, and virtual
        // dispatch reaches the baby's own version.
        Method hurtSound = class_127.class.getDeclaredMethod("method_912");
        hurtSound.setAccessible(true);
        assertEquals("mob.sheep", hurtSound.invoke(baby));
        class_8 genes = new class_8();
        genes.method_1015("Color", 9);
        baby.setGenes(genes);

        // Starting at 1, this runs 23999 ticks: the baby must still be there after them and be
        // replaced on tick 24000.
        for (int i = 1; i < 24000; i++) world.tick();
        assertTrue(world.field_198.contains(baby));
        world.tick();
        assertFalse(world.field_198.contains(baby));
        // The grown adult is taken as the last entity added, at the baby's x of 4, carrying the
        // Color 9 gene through method_2047 and marked as bred.
        class_613 adult = (class_613) world.field_198.get(world.field_198.size() - 1);
        assertEquals(4, adult.field_1600);
        assertEquals(9, adult.method_2047());
        assertTrue(((BredEntityAccessor) adult).isBred());

        GenericBabyEntity unknown = new GenericBabyEntity(world);
        // With class_54 as the adult type the baby takes /mob/char.png and width 0.5 instead of
        // class_613's values.
        unknown.setAdultType(class_54.class);
        assertEquals("/mob/char.png", unknown.field_1019);
        assertEquals(0.5F, unknown.field_1632);
    }

    @Test
    void babyDoesNotGrowOnARemoteWorld() {
        class_18 remote = new class_18(true);
        GenericBabyEntity baby = new GenericBabyEntity(remote);
        baby.setAdultType(class_466.class);
        remote.method_210(baby);
        // One tick past the 24000 that grows a baby on a local world, and the remote world still
        // holds only the baby.
        for (int i = 0; i < 24001; i++) remote.tick();
        assertEquals(List.of(baby), remote.field_198);
    }

    @Test
    void babyColorRules() {
        // A fixed seed makes the random draws repeatable between runs.
        Random random = new Random(1);
        assertEquals(5, GeneticsUtils.getBabyColor(random, 5, 5));
        // Order of the parents does not matter: 14 with 4 and 4 with 14 both give 1, and likewise
        // 11 with 13 gives 9.
        assertEquals(1, GeneticsUtils.getBabyColor(random, 14, 4));
        assertEquals(1, GeneticsUtils.getBabyColor(random, 4, 14));
        assertEquals(9, GeneticsUtils.getBabyColor(random, 11, 13));
        assertEquals(9, GeneticsUtils.getBabyColor(random, 13, 11));
        // Parent colours 2 and 7 have no fixed result, so each of 20 draws only has to be one of
        // the two.
        for (int i = 0; i < 20; i++) assertTrue(List.of(2, 7).contains(GeneticsUtils.getBabyColor(random, 2, 7)));
    }

    @Test
    void breedingStateSurvivesSaving() throws ReflectiveOperationException {
        class_613 sheep = new class_613(world);
        love(sheep).setInLove(300);
        love(sheep).setBreedingCooldown(200);
        ((BredEntityAccessor) sheep).markAsBred();
        class_8 nbt = new class_8();
        // method_1368 writes the entity into the compound and method_1363 reads it back into a
        // fresh class_613, so only saved state survives.
        sheep.method_1368(nbt);
        class_613 loaded = new class_613(world);
        loaded.method_1363(nbt);
        assertEquals(300, love(loaded).getLoveTimer());
        assertEquals(200, love(loaded).getBreedingCooldown());
        assertTrue(((BredEntityAccessor) loaded).isBred());

        class_8 playerNbt = new class_8();
        player.method_1368(playerNbt);
        // The player's saved compound must not gain the LoveTimer or BreedingCooldown keys.
        assertFalse(playerNbt.method_1023("LoveTimer") || playerNbt.method_1023("BreedingCooldown"));

        GenericBabyEntity baby = spawn(new GenericBabyEntity(world), 0);
        baby.setAdultType(class_613.class);
        class_8 genes = new class_8();
        genes.method_1015("Color", 1);
        baby.setGenes(genes);
        for (int i = 0; i < 7; i++) world.tick();
        class_8 babyNbt = new class_8();
        baby.method_1368(babyNbt);
        // The baby is rebuilt from the class registered under GenericBaby through its class_18
        // constructor, taking the same path as loading a saved entity by id.
        GenericBabyEntity rebuilt = (GenericBabyEntity) StationAPI.ENTITIES.get(Identifier.of("GenericBaby")).getConstructor(class_18.class).newInstance(world);
        rebuilt.method_1363(babyNbt);
        assertEquals(class_613.class.getName(), rebuilt.adultClassName);
        assertEquals(1, rebuilt.geneData.method_1027("Color"));
        // The texture is not saved directly; it comes back because reading the adult type
        // reapplies that type's look.
        assertEquals("/mob/sheep.png", rebuilt.field_1019);
        class_8 again = new class_8();
        rebuilt.method_1368(again);
        // After 7 ticks from spawn the saved GrowthTimer is 7, and it must still be 7 after a load
        // and a second save.
        assertEquals(7, again.method_1027("GrowthTimer"));
    }

    @Test
    void bredAnimalsAndBabiesNeverDespawn() throws ReflectiveOperationException {
        class_466 wild = new class_466(world), bred = new class_466(world);
        ((BredEntityAccessor) bred).markAsBred();
        // Only a plain class_466 may despawn; a bred one and any GenericBabyEntity must not.
        assertTrue(canDespawn(wild));
        assertFalse(canDespawn(bred));
        assertFalse(canDespawn(new GenericBabyEntity(world)));
    }

    @Test
    void anotherModsAnimalBreedsToo() {
        BreedingRegistry.register(Goat.class, new BreedingStrategy() {
            @Override
            public boolean isBreedingItem(class_31 stack) {
                // Compares the stack's field_753 with field_392's id field_461, which the
                // class_124 stub sets to 295.
                return stack.field_753 == class_124.field_392.field_461;
            }

            @Override
            public class_57 createChild(class_18 world, class_57 mother, class_57 father) {
                GenericBabyEntity baby = new GenericBabyEntity(world);
                baby.setAdultType(Goat.class);
                return baby;
            }
        }, "/mob/goat.png", null, 0.9F, 1.3F, null, null);
        // Two of field_392 feed both goats, at x 2 and 5, so they can find each other and make a
        // baby.
        hold(class_124.field_392, 2);
        player.method_515(spawn(new Goat(world), 2));
        player.method_515(spawn(new Goat(world), 5));
        GenericBabyEntity baby = tickUntilBaby().get(0);
        assertEquals(Goat.class.getName(), baby.adultClassName);
        // The texture passed to register, not a built-in one, is what the goat baby shows.
        assertEquals("/mob/goat.png", baby.field_1019);
    }
}
