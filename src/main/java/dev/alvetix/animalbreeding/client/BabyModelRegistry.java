/*
 * Client-side model lookup keyed by adult class name, matching GenericBabyEntity.adultClassName;
 * the renderer queries both maps each frame and gets null for unregistered species.
 */
package dev.alvetix.animalbreeding.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_173;

public class BabyModelRegistry {
	private static final Map<String, class_173> models = new HashMap<>();
	private static final Map<String, class_173> overlayModels = new HashMap<>();

	/**
	 * Leaves any overlay model registered earlier for the class in place.
	 */
	public static void register(Class<?> entityClass, class_173 model) {
		models.put(entityClass.getName(), model);
	}

	public static void register(Class<?> entityClass, class_173 mainModel, class_173 overlayModel) {
		models.put(entityClass.getName(), mainModel);
		overlayModels.put(entityClass.getName(), overlayModel);
	}

	public static class_173 getModel(String className) {
		return models.get(className);
	}

	public static class_173 getOverlayModel(String className) {
		return overlayModels.get(className);
	}
}
