/*
 * One baby entity type serves every registered species: it records the adult's class name and a
 * gene compound, and takes texture, hitbox and sounds from the registry metadata for that name.
 * When the inherited growth timer runs out it builds the adult by reflection and hands it the
 * genes. The class name and Color gene go to clients in the spawn message, and name and genes are
 * saved to NBT, after which texture and size are recomputed.
 */
package dev.alvetix.animalbreeding.entity;

import dev.alvetix.animalbreeding.access.BredEntityAccessor;
import dev.alvetix.animalbreeding.api.BreedingRegistry;
import dev.alvetix.animalbreeding.api.EntityMetadata;
import dev.alvetix.animalbreeding.api.GeneticsHandler;
import dev.alvetix.animalbreeding.events.init.InitListener;
import dev.alvetix.animalbreeding.util.BreedingConstants;

import java.lang.reflect.Constructor;

import net.minecraft.class_18;
import net.minecraft.class_258;
import net.minecraft.class_57;
import net.minecraft.class_8;
import net.modificationstation.stationapi.api.network.packet.MessagePacket;
import net.modificationstation.stationapi.api.server.entity.MobSpawnDataProvider;
import net.modificationstation.stationapi.api.util.Identifier;

public class GenericBabyEntity extends AgeableEntity implements MobSpawnDataProvider {

	public static final String ENTITY_ID = "generic_baby";
	public static final String ENTITY_NAME = "GenericBaby";

	private static final String NBT_ADULT_CLASS = "AdultClass";
	private static final String NBT_GENES = "Genes";

	/**
	 * An empty name means no adult type: createAdult returns null so growUp leaves the baby in
	 * place, and updateTextureAndSize changes nothing.
	 */
	public String adultClassName = "";
	public class_8 geneData = new class_8();

	public GenericBabyEntity(class_18 world) {
		super(world);
		this.field_1632 = 0.5F;
		this.field_1633 = 0.5F;
		this.field_1036 = 5;
	}

	public void setAdultType(Class<? extends class_57> adultClass) {
		this.adultClassName = adultClass.getName();
		updateTextureAndSize();
	}

	@Override
	public class_258 createAdult() {
		if (adultClassName.isEmpty()) return null;

		try {
			Class<?> clazz = Class.forName(adultClassName);
			// The adult class needs a public constructor taking only the world; a missing
			// constructor, a failed cast or an adult not implementing BredEntityAccessor all land
			// in the catch and yield null.
			Constructor<?> constructor = clazz.getConstructor(class_18.class);
			class_258 adult = (class_258) constructor.newInstance(this.field_1596);
			
			// Apply genes to the new adult
			GeneticsHandler handler = BreedingRegistry.getGenetics(adultClassName);
			if (handler != null) {
				handler.applyGenes(adult, this.geneData);
			}

			((BredEntityAccessor) adult).markAsBred();
			return adult;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void setGenes(class_8 genes) {
		this.geneData = genes;
	}

	public Identifier getHandlerIdentifier() {
		return InitListener.NAMESPACE.id(ENTITY_ID);
	}

	public void writeToMessage(MessagePacket message) {
		// Send class name for textures
		message.strings = new String[]{message.strings[0], this.adultClassName};
		if (this.geneData.method_1023("Color")) message.ints = new int[]{this.geneData.method_1027("Color")};
	}

	public void readFromMessage(MessagePacket message) {
		// Both checks let a message without the extra fields leave the defaults untouched.
		if (message.strings.length > 1) {
			this.adultClassName = message.strings[1];
			updateTextureAndSize();
		}
		if (message.ints != null && message.ints.length > 0) this.geneData.method_1015("Color", message.ints[0]);
	}

	private void updateTextureAndSize() {
		if (this.adultClassName.isEmpty()) return;

		EntityMetadata meta = BreedingRegistry.getMetadata(this.adultClassName);
		if (meta != null) {
			this.field_1019 = meta.texture;
			// Scale down the adult size for the baby representation
			this.field_1632 = meta.width * BreedingConstants.BABY_SIZE_SCALE;
			this.field_1633 = meta.height * BreedingConstants.BABY_SIZE_SCALE;
		} else {
			// Fallback
			this.field_1019 = "/mob/char.png";
			this.field_1632 = 0.5F;
			this.field_1633 = 0.5F;
		}
	}

	@Override
	protected String method_912() {
		EntityMetadata meta = BreedingRegistry.getMetadata(this.adultClassName);
		// Falls back to the inherited sound when the species has no metadata or no hurt sound.
		return meta != null && meta.hurtSound != null ? meta.hurtSound : super.method_912();
	}

	@Override
	protected String method_913() {
		EntityMetadata meta = BreedingRegistry.getMetadata(this.adultClassName);
		return meta != null && meta.deathSound != null ? meta.deathSound : super.method_913();
	}

	@Override
	public void method_1368(class_8 nbt) {
		super.method_1368(nbt);
		nbt.method_1019(NBT_ADULT_CLASS, this.adultClassName);
		nbt.method_1018(NBT_GENES, this.geneData);
	}

	@Override
	public void method_1363(class_8 nbt) {
		super.method_1363(nbt);
		if (nbt.method_1023(NBT_ADULT_CLASS)) this.adultClassName = nbt.method_1031(NBT_ADULT_CLASS);
		if (nbt.method_1023(NBT_GENES)) this.geneData = nbt.method_1033(NBT_GENES);
		// Texture and size are not saved, so they are rebuilt from the loaded class name, even
		// when no AdultClass key was present.
		updateTextureAndSize();
	}
}
