/*
 * Renders GenericBabyEntity babies through the renderer registered for them on a remote world,
 * with world light at 0.5. draw clears the renderer's record of draws, renders one baby of the
 * given adult type and optional Color gene, and returns that record. Tests check which models and
 * textures are drawn, the wool colour scaled by the light, and the half-size scale.
 */
package dev.alvetix.animalbreeding;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import dev.alvetix.animalbreeding.entity.GenericBabyEntity;

import java.util.List;

import net.minecraft.class_112;
import net.minecraft.class_18;
import net.minecraft.class_245;
import net.minecraft.class_256;
import net.minecraft.class_464;
import net.minecraft.class_466;
import net.minecraft.class_57;
import net.minecraft.class_613;
import net.minecraft.class_8;
import net.modificationstation.stationapi.impl.StationAPI;

import org.junit.jupiter.api.Test;

class RenderTest {
    /**
     * true makes this a remote world.
     */
    final class_18 world = new class_18(true);

    List<class_245.Draw> draw(Class<? extends class_57> adult, Integer color) {
        // All colours come out scaled by this light, so a plain colour of 1 on each channel is
        // drawn as 0.5.
        world.light = 0.5F;
        GenericBabyEntity baby = new GenericBabyEntity(world);
        baby.setAdultType(adult);
        if (color != null) baby.geneData.method_1015("Color", color);
        // The renderer is one registered instance shared by every call, so its list is cleared
        // first, and the returned list is that same list, which the next draw clears.
        class_245 renderer = StationAPI.RENDERERS.get(GenericBabyEntity.class);
        renderer.drawn.clear();
        renderer.method_822(baby, 0, 0, 0, 0, 1.0F);
        return renderer.drawn;
    }

    @Test
    void sheepBabyDrawsItsWoolInItsGeneColourAtHalfSize() {
        List<class_245.Draw> drawn = draw(class_613.class, 1);
        assertEquals(2, drawn.size());
        assertInstanceOf(class_464.class, drawn.get(0).model());
        assertEquals("/mob/sheep.png", drawn.get(0).texture());
        class_245.Draw wool = drawn.get(1);
        assertInstanceOf(class_112.class, wool.model());
        assertEquals("/mob/sheep_fur.png", wool.texture());
        // Colour 1 here is 0.95, 0.7, 0.2; times the light of 0.5 that gives 0.475, 0.35 and 0.1.
        assertArrayEquals(new float[]{0.95F * 0.5F, 0.7F * 0.5F, 0.2F * 0.5F}, wool.colour());
        assertEquals(0.5F, wool.scale());
    }

    @Test
    void sheepBabyWithoutGenesDrawsItsWoolInPlainBrightness() {
        // With no Color gene the wool keeps full colour on each channel, so only the light of 0.5
        // is left.
        assertArrayEquals(new float[]{0.5F, 0.5F, 0.5F}, draw(class_613.class, null).get(1).colour());
    }

    @Test
    void cowBabyDrawsTheCowModelWithNoOverlay() {
        List<class_245.Draw> drawn = draw(class_466.class, null);
        assertEquals(1, drawn.size());
        assertInstanceOf(class_256.class, drawn.get(0).model());
        // Only one draw is recorded for this type, and it is made at 0.5 scale.
        assertEquals(0.5F, drawn.get(0).scale());
    }
}
