/*
 * Draws a baby with its adult species' registered model, shrunk by the baby scale, plus an
 * optional tinted overlay pass. Each render call swaps in the species and overlay models by
 * adultClassName, then the base renderer calls back into the overlay and scale hooks.
 */
package dev.alvetix.animalbreeding.client;

import dev.alvetix.animalbreeding.api.BreedingRegistry;
import dev.alvetix.animalbreeding.api.EntityMetadata;
import dev.alvetix.animalbreeding.entity.GenericBabyEntity;
import dev.alvetix.animalbreeding.util.BreedingConstants;

import net.minecraft.class_127;
import net.minecraft.class_173;
import net.minecraft.class_245;
import net.minecraft.class_613;

import org.lwjgl.opengl.GL11;

public class BabyEntityRenderer extends class_245 {

	public BabyEntityRenderer() {
		super(null, 0.3f);
	}

	@Override
	public void method_822(class_127 livingEntity, double x, double y, double z, float yaw, float pitch) {
		GenericBabyEntity baby = (GenericBabyEntity) livingEntity;

		// With no model registered for the species, the model the renderer already holds is used
		// unchanged.
		class_173 targetModel = BabyModelRegistry.getModel(baby.adultClassName);
		if (targetModel != null) {
			this.field_909 = targetModel;
		}

		class_173 overlayModel = BabyModelRegistry.getOverlayModel(baby.adultClassName);
		method_815(overlayModel);

		super.method_822(livingEntity, x, y, z, yaw, pitch);
	}

	@Override
	protected boolean method_825(class_127 mob, int layer, float tickDelta) {
		GenericBabyEntity baby = (GenericBabyEntity) mob;
		EntityMetadata metadata = BreedingRegistry.getMetadata(baby.adultClassName);

		// Only layer 0 is handled here, and only when the species has an overlay texture;
		// returning true makes that layer render.
		if (layer == 0 && metadata != null && metadata.overlayTexture != null) {
			method_2026(metadata.overlayTexture);
			
			float brightness = mob.method_1394(tickDelta);
			
			// The stored Color id picks an r,g,b row that is multiplied by brightness, so a row of
			// 1,1,1 at brightness 0.5 draws mid grey.
			if (baby.geneData.method_1023("Color")) {
				int colorId = baby.geneData.method_1027("Color");
				float[] rgb = class_613.field_2698[colorId];
				GL11.glColor3f(rgb[0] * brightness, rgb[1] * brightness, rgb[2] * brightness);
			} else {
				GL11.glColor3f(brightness, brightness, brightness);
			}
			
			return true;
		}

		return super.method_825(mob, layer, tickDelta);
	}

	protected void method_823(class_127 entity, float scale) {
		// Scales all three axes equally, on top of the shrunk hitbox set by the entity.
		GL11.glScalef(BreedingConstants.BABY_SIZE_SCALE, BreedingConstants.BABY_SIZE_SCALE, BreedingConstants.BABY_SIZE_SCALE);
	}
}
